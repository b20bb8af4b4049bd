/*
 * Checks each asq job through the same wiring the example uses, and then the branches those jobs
 * take. Every test method gets a new outer instance under JUnit's default lifecycle, and so a new
 * injector. Its singleton scope, persistables list, ledger and tender registry therefore never
 * carry over between tests. setUp seeds the ledger, the weights map and the tenders before each
 * test. The nested groups reuse the example's static builders to put a sale in scope, run one op
 * or rule, and assert on the bean, access level, weights, ledger, persistables or prompt list.
 */
package asq.pos;

import static asq.example.AsqExample.couponSale;
import static asq.example.AsqExample.sale;
import static asq.example.AsqExample.tenderIds;
import static asq.example.AsqExample.tolaLine;
import static dtv.pos.iframework.visibilityrules.AccessLevel.DENIED;
import static dtv.pos.iframework.visibilityrules.AccessLevel.GRANTED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import asq.pos.common.AsqConstant;
import asq.pos.common.AsqValueKeys;
import asq.pos.loyalty.AsqPromptLoyalty;
import asq.pos.register.AsqRouteVoidLineFromTouchOp;
import asq.pos.register.AsqRouteVoidLineOp;
import asq.pos.shared.visibilityrules.ASQTenderOnSaleVisibilityRule;
import asq.pos.tender.misc.ASQPromptMiscTenderOp;
import asq.retail.xstore.countrypack.sa.register.op.AsqSaInvoiceAddReportParametersOp;

import com.google.inject.Guice;
import com.google.inject.Injector;

import dtv.pos.common.TransactionHelper;
import dtv.pos.common.ValueKeys;
import dtv.pos.framework.action.XstDataAction;
import dtv.pos.framework.action.type.XstDataActionKey;
import dtv.pos.framework.op.Operation;
import dtv.pos.framework.reporting.ReportInfo;
import dtv.pos.framework.scope.TransactionScope;
import dtv.pos.iframework.visibilityrules.IAccessLevel;
import dtv.pos.tender.TenderHelper;
import dtv.xst.cleandto.tnd.Tender;
import dtv.xst.dao.inv.IStockLedger;
import dtv.xst.dao.itm.impl.ItemModel;
import dtv.xst.dao.tnd.TenderCategory;
import dtv.xst.dao.trl.impl.SaleReturnLineItemModel;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.retail.xstore.countrypack.common.CountryValueKeys;
import oracle.retail.xstore.countrypack.common.invoice.reporting.InvoiceBean;
import oracle.retail.xstore.inv.impl.InventoryStockAdjuster;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Each job through the stand-in host as the example joins it, then the branches they rest on. */
class AsqJobsTest {
    /**
     * Instance fields rather than static ones, so each test builds its own injector and the
     * singletons start empty.
     */
    final Injector injector = Guice.createInjector();
    final TransactionScope scope = injector.getInstance(TransactionScope.class);
    /**
     * This is the live list held by the injected TransactionHelper, so assertions on it see
     * exactly what the void ops add or remove.
     */
    final List<Object> persistables = injector.getInstance(TransactionHelper.class).getPersistables();
    /**
     * Location 0 is requested because the test never sets a location id, so StationState keeps the
     * int default of 0.
     */
    final IStockLedger ledger = injector.getInstance(InventoryStockAdjuster.class).getStockLedger("GOLD", "DEFAULT",
            "ON_HAND", 0);
    /**
     * The map is copied so its entries can be changed. Assertions read this same object, so they
     * see the changes the void ops make in place.
     */
    final Map<String, BigDecimal> weights = new HashMap<>(Map.of("GOLD", new BigDecimal(30)));

    @BeforeEach
    void setUp() {
        // The count is reset to 50 before each test, so the void tests all start from 50 units and
        // a weight of 30.
        ledger.setUnitcount(new BigDecimal(50));
        scope.setValue(AsqValueKeys.ASQ_TOLA_WEIGHT, weights);
        // Registration order matters: the misc tender assertions expect the ids in the order added
        // here. MISCELLANEOUS_CRDSALE is registered under both the gift and the plain
        // MISCELLANEOUS category, and OWN is the only tender under MISCELLANEOUS_OWN_GIFT.
        TenderHelper tenders = injector.getInstance(TenderHelper.class);
        tenders.addTender(AsqConstant.MISCELLANEOUS_GIFT, new Tender("GIFTCARD"));
        tenders.addTender(AsqConstant.MISCELLANEOUS_GIFT, new Tender("MISCELLANEOUS_CRDSALE"));
        tenders.addTender(TenderCategory.MISCELLANEOUS, new Tender("MISCELLANEOUS_CRDSALE"));
        tenders.addTender(AsqConstant.MISCELLANEOUS_OWN_GIFT, new Tender("OWN"));
    }

    @Nested
    class Invoice {
        final InvoiceBean bean = new InvoiceBean();

        @Test
        void putsTheQrCodeOnTheInvoiceBean() {
            scope.setValue(AsqValueKeys.ASQ_ZATCA_QR_CODE, "QR");
            scope.setValue(ValueKeys.REPORT_INFO, new ReportInfo());
            scope.setValue(CountryValueKeys.INVOICE_BEAN, bean);
            injector.getInstance(AsqSaInvoiceAddReportParametersOp.class).handleOpExec(null);
            assertEquals("QR", bean.getProperty("ASQ_ZATCA_QR_CODE"));
        }

        /**
         * The first run has no REPORT_INFO and expects the bean to stay without the QR code. The
         * second run has report info but a null bean and expects the scope's bean to stay null
         * rather than be filled in.
         */
        @Test
        void noReportInfoOrNoBeanLeavesTheScope() {
            scope.setValue(AsqValueKeys.ASQ_ZATCA_QR_CODE, "QR");
            scope.setValue(CountryValueKeys.INVOICE_BEAN, bean);
            AsqSaInvoiceAddReportParametersOp op = injector.getInstance(AsqSaInvoiceAddReportParametersOp.class);
            op.handleOpExec(null);
            assertNull(bean.getProperty("ASQ_ZATCA_QR_CODE"));
            scope.setValue(CountryValueKeys.INVOICE_BEAN, null);
            scope.setValue(ValueKeys.REPORT_INFO, new ReportInfo());
            op.handleOpExec(null);
            assertNull(scope.getValue(CountryValueKeys.INVOICE_BEAN));
        }
    }

    @Nested
    class VisibilityRule {
        /**
         * The transaction is installed before the rule is created and checked, because the rule
         * reads the current sale from scope. A null coupon gives a sale with no lines.
         */
        IAccessLevel check(String tender, String coupon) throws Exception {
            scope.setTransaction(couponSale(coupon));
            ASQTenderOnSaleVisibilityRule rule = injector.getInstance(ASQTenderOnSaleVisibilityRule.class);
            rule.setParameter("tender", tender);
            return rule.checkVisibility();
        }

        @Test
        void companyGiftCouponShowsOnlyTheGiftTender() throws Exception {
            // The lower-case coupon id expects the company gift match to ignore case. Any tender
            // other than the gift tender is expected to be denied.
            assertEquals(GRANTED, check("MISCELLANEOUS_GIFT", "company_gift"));
            assertEquals(DENIED, check("CASH", "COMPANY_GIFT"));
        }

        @Test
        void ownerGiftCouponShowsOnlyTheConfiguredTenders() throws Exception {
            // An owner gift coupon is expected to grant the own gift tender and deny plain
            // MISCELLANEOUS.
            assertEquals(GRANTED, check("MISCELLANEOUS_OWN_GIFT", "OWNER_GIFT"));
            assertEquals(DENIED, check("MISCELLANEOUS", "OWNER_GIFT"));
        }

        @Test
        void managerPromoShowsAndOtherCouponsHide() throws Exception {
            // A MANAGER_GIFT coupon is expected to leave CASH visible, and an unknown coupon to
            // hide it.
            assertEquals(GRANTED, check("CASH", "MANAGER_GIFT"));
            assertEquals(DENIED, check("CASH", "OTHER"));
        }

        @Test
        void noCouponHidesOnlyTheGiftTender() throws Exception {
            // With no coupon, only the gift tender is expected to be hidden.
            assertEquals(DENIED, check("MISCELLANEOUS_GIFT", null));
            assertEquals(GRANTED, check("CASH", null));
        }
    }

    @Nested
    class VoidLine {
        /**
         * A TOLA line of weight 10 under the GOLD parent, made anew for each test. Every void in
         * this group targets this line.
         */
        final SaleReturnLineItemModel line = tolaLine("GOLD", "10");

        /**
         * Builds the sale from the given lines, then runs the op with the field line as the
         * selected data. Lines not passed in are not part of the sale.
         */
        void voidLine(Class<? extends Operation> opClass, SaleReturnLineItemModel... lines) {
            scope.setTransaction(sale(lines));
            injector.getInstance(opClass).handleOpExec(new XstDataAction(null, line));
        }

        @ParameterizedTest
        @ValueSource(classes = {AsqRouteVoidLineOp.class, AsqRouteVoidLineFromTouchOp.class})
        void voidOfOneOfTwoLinesKeepsTheRest(Class<? extends Operation> opClass) {
            // The starting values are weight 30 and ledger 50. After voiding the 10 line with a 20
            // line left, the test expects weight 20 and ledger 30. It also expects the ledger to
            // appear exactly once in persistables, even though the list started empty.
            voidLine(opClass, line, tolaLine("GOLD", "20"));
            // BigDecimal equality includes scale, so 20 and 20.00 would not match here.
            assertEquals(new BigDecimal(20), weights.get("GOLD"));
            assertEquals(new BigDecimal(30), ledger.getUnitcount());
            assertEquals(List.of(ledger), persistables);
        }

        @ParameterizedTest
        @ValueSource(classes = {AsqRouteVoidLineOp.class, AsqRouteVoidLineFromTouchOp.class})
        void otherChildOfTheSameParentKeepsTheLedger(Class<? extends Operation> opClass) {
            // GOLD_CHAIN shares the very parent instance but has no weight property. The weight is
            // still expected to fall from 30 to 20 and the ledger to stay held.
            voidLine(opClass, line,
                    new SaleReturnLineItemModel(new ItemModel("GOLD_CHAIN", line.getItem().getParentItem())));
            assertEquals(new BigDecimal(20), weights.get("GOLD"));
            assertEquals(List.of(ledger), persistables);
        }

        @ParameterizedTest
        @ValueSource(classes = {AsqRouteVoidLineOp.class, AsqRouteVoidLineFromTouchOp.class})
        void voidOfTheOnlyLineDropsTheLedger(Class<? extends Operation> opClass) {
            // The ledger is added beforehand so that its removal can be seen when the only line of
            // the sale is voided. The weight is expected to be exactly BigDecimal.ZERO, with scale
            // 0.
            persistables.add(ledger);
            voidLine(opClass, line);
            assertEquals(List.of(), persistables);
            assertEquals(BigDecimal.ZERO, weights.get("GOLD"));
        }

        @ParameterizedTest
        @ValueSource(classes = {AsqRouteVoidLineOp.class, AsqRouteVoidLineFromTouchOp.class})
        void noTolaLineNoWeightsOrNoTransactionLeaveBothAlone(Class<? extends Operation> opClass) {
            // Three runs on one op instance: first a line with no weight property, then no
            // transaction at all, then no weights map in scope. After all three, the weights and
            // the ledger are expected to be untouched at 30 and 50.
            line.setDecimalProperty("INVENTORY_TOLA_ITEM_WEIGHT", null);
            voidLine(opClass, line, tolaLine("GOLD", "20"));
            // The weight is restored before the no-transaction run, so that run differs from a
            // normal void only by the missing sale.
            line.setDecimalProperty("INVENTORY_TOLA_ITEM_WEIGHT", BigDecimal.TEN);
            scope.setTransaction(null);
            injector.getInstance(opClass).handleOpExec(new XstDataAction(null, line));
            scope.setValue(AsqValueKeys.ASQ_TOLA_WEIGHT, null);
            voidLine(opClass, line, tolaLine("GOLD", "20"));
            assertEquals(new BigDecimal(30), weights.get("GOLD"));
            assertEquals(new BigDecimal(50), ledger.getUnitcount());
        }
    }

    @Test
    void loyaltyAnswerLandsInScopeAndOtherKeysKeepIt() {
        AsqPromptLoyalty op = injector.getInstance(AsqPromptLoyalty.class);
        op.handleOpExec(new XstDataAction(XstDataActionKey.YES, null));
        assertEquals(true, scope.getValue(AsqValueKeys.ASQ_LOYALTY));
        op.handleOpExec(new XstDataAction(XstDataActionKey.NO, null));
        op.handleOpExec(new XstDataAction(XstDataActionKey.CANCEL, null));
        assertEquals(false, scope.getValue(AsqValueKeys.ASQ_LOYALTY));
    }

    @Nested
    class MiscTender {
        /**
         * One op per nested instance. Each call to tenders sets the tenderType parameter again
         * before running the op.
         */
        final ASQPromptMiscTenderOp op = injector.getInstance(ASQPromptMiscTenderOp.class);

        List<String> tenders(String tenderType, String coupon) {
            op.setParameter("tenderType", tenderType);
            scope.setTransaction(couponSale(coupon));
            return tenderIds(op.handleOpExec(null));
        }

        @Test
        void ownerGiftCouponLeavesCreditSaleOutUntilItIsGone() {
            // The owner gift coupon is expected to drop the credit sale tender. With no coupon,
            // both gift tenders are expected back, in registration order.
            assertEquals(List.of("GIFTCARD"), tenders("MISCELLANEOUS_GIFT", "OWNER_GIFT"));
            assertEquals(List.of("GIFTCARD", "MISCELLANEOUS_CRDSALE"), tenders("MISCELLANEOUS_GIFT", null));
        }

        @Test
        void tenderTypeNamesTheCategory() {
            // A MISCELLANEOUS tender type is expected to keep its credit sale tender even with an
            // owner gift coupon. A null tender type is expected to list OWN, the tender that sits
            // only in MISCELLANEOUS_OWN_GIFT.
            assertEquals(List.of("MISCELLANEOUS_CRDSALE"), tenders("MISCELLANEOUS", "OWNER_GIFT"));
            assertEquals(List.of("OWN"), tenders(null, null));
        }
    }
}
