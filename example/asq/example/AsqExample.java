/*
 * Runs each asq job once against one Guice injector and prints what it leaves behind, so the
 * results can be read from the console. main first fills the shared TransactionScope with what
 * earlier steps of a sale would have left there: a QR code, report info, an invoice bean and TOLA
 * weights keyed by super parent item id. It then drives the invoice op, the tender visibility
 * rule, both void ops, the loyalty prompt and the misc tender prompt, in that order. Before each
 * job that reads a sale, it swaps the scope's transaction. The static builders sale, couponSale,
 * tenderIds and tolaLine are also imported by the tests.
 */
package asq.example;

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

import dtv.pos.common.StationState;
import dtv.pos.common.TransactionHelper;
import dtv.pos.common.ValueKeys;
import dtv.pos.framework.action.XstDataAction;
import dtv.pos.framework.action.type.XstDataActionKey;
import dtv.pos.framework.reporting.ReportInfo;
import dtv.pos.framework.scope.TransactionScope;
import dtv.pos.iframework.op.IOpResponse;
import dtv.pos.tender.TenderHelper;
import dtv.xst.cleandto.tnd.Tender;
import dtv.xst.dao.inv.IStockLedger;
import dtv.xst.dao.itm.impl.ItemModel;
import dtv.xst.dao.trl.IRetailTransactionLineItem;
import dtv.xst.dao.trl.impl.CouponLineItemModel;
import dtv.xst.dao.trl.impl.RetailTransactionModel;
import dtv.xst.dao.trl.impl.SaleReturnLineItemModel;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.retail.xstore.countrypack.common.CountryValueKeys;
import oracle.retail.xstore.countrypack.common.invoice.reporting.InvoiceBean;
import oracle.retail.xstore.inv.impl.InventoryStockAdjuster;

/**
 * Plays the host: creates each op and the rule through an injector, sets their parameters as the
 * configuration would, builds sales and calls each job.
 */
public class AsqExample {
    public static void main(String[] args) throws Exception {
        // Every op and helper below comes from this one injector. The ops read what main puts into
        // the TransactionScope fetched next because TransactionScope, StationState,
        // TransactionHelper and TenderHelper are singletons of the injector, so each caller gets
        // the same instance.
        Injector injector = Guice.createInjector();
        TransactionScope scope = injector.getInstance(TransactionScope.class);
        // Both stock ledgers below are requested with this same location id, 101.
        injector.getInstance(StationState.class).setRetailLocationId(101);
        // State that earlier steps of the sale leave in scope.
        scope.setValue(AsqValueKeys.ASQ_ZATCA_QR_CODE, "ZATCA-QR-0001");
        scope.setValue(ValueKeys.REPORT_INFO, new ReportInfo());
        InvoiceBean bean = new InvoiceBean();
        scope.setValue(CountryValueKeys.INVOICE_BEAN, bean);
        // Map.of alone gives an immutable map, so it is copied into a HashMap. The void steps then
        // change entries of this same object, and the later prints read the new totals straight
        // from weights.
        Map<String, BigDecimal> weights = new HashMap<>(Map.of("GOLD", new BigDecimal(30), "SILVER", BigDecimal.TEN));
        scope.setValue(AsqValueKeys.ASQ_TOLA_WEIGHT, weights);

        // The op runs with a null event, the way a host would start it without a prompt answer.
        // The print shows whether the QR code reached the bean, which the tests expect once report
        // info and bean are both in scope.
        AsqSaInvoiceAddReportParametersOp invoiceOp = injector.getInstance(AsqSaInvoiceAddReportParametersOp.class);
        invoiceOp.setParameter("reportName", "SA_INVOICE");
        invoiceOp.handleOpExec(null);
        System.out.println("1. invoice ASQ_ZATCA_QR_CODE: " + bean.getProperty("ASQ_ZATCA_QR_CODE"));

        // One rule instance checks the gift tender against three sales: a company gift coupon, an
        // owner gift coupon and no coupon. The rule reads the current transaction from scope at
        // check time, so the transaction is replaced before each call.
        ASQTenderOnSaleVisibilityRule rule = injector.getInstance(ASQTenderOnSaleVisibilityRule.class);
        rule.setParameter("tender", "MISCELLANEOUS_GIFT");
        for (String coupon : new String[] {"COMPANY_GIFT", "OWNER_GIFT", null}) {
            scope.setTransaction(couponSale(coupon));
            System.out.println("2. MISCELLANEOUS_GIFT with coupon " + coupon + ": " + rule.checkVisibility());
        }

        // The gold ledger starts at 50 and the gold weight at 30. Two TOLA lines of 10 and 20 are
        // then sold and the 10 line is voided. From these same numbers the tests expect a weight
        // of 20 and a ledger count of 30.
        InventoryStockAdjuster adjuster = injector.getInstance(InventoryStockAdjuster.class);
        IStockLedger gold = adjuster.getStockLedger("GOLD", "DEFAULT", "ON_HAND", 101);
        gold.setUnitcount(new BigDecimal(50));
        SaleReturnLineItemModel ring = tolaLine("GOLD", "10");
        scope.setTransaction(sale(ring, tolaLine("GOLD", "20")));
        // The line to void travels as the data of an action with a null key; getSelectedValue
        // returns it from there.
        injector.getInstance(AsqRouteVoidLineOp.class).handleOpExec(new XstDataAction(null, ring));
        System.out.println("3. void 10 of 30: weight total " + weights.get("GOLD") + ", ledger " + gold.getUnitcount());

        IStockLedger silver = adjuster.getStockLedger("SILVER", "DEFAULT", "ON_HAND", 101);
        // This is the live persistables list of the injected TransactionHelper, so the contains
        // check below sees what the op removed. The silver ledger is added first so that its
        // removal can be observed.
        List<Object> persistables = injector.getInstance(TransactionHelper.class).getPersistables();
        persistables.add(silver);
        SaleReturnLineItemModel chain = tolaLine("SILVER", "10");
        scope.setTransaction(sale(chain));
        injector.getInstance(AsqRouteVoidLineFromTouchOp.class).handleOpExec(new XstDataAction(null, chain));
        // The voided chain is the only line of the sale. For that case the tests expect the ledger
        // to leave the persistables and the weight to drop to zero.
        System.out.println("4. touch void of the only line: ledger held " + persistables.contains(silver) + ", weight "
                + weights.get("SILVER"));

        AsqPromptLoyalty loyalty = injector.getInstance(AsqPromptLoyalty.class);
        // YES and NO come as action keys with no data. The tests expect ASQ_LOYALTY to print true,
        // then false.
        for (XstDataActionKey answer : new XstDataActionKey[] {XstDataActionKey.YES, XstDataActionKey.NO}) {
            loyalty.handleOpExec(new XstDataAction(answer, null));
            System.out.println("5. loyalty " + answer + ": ASQ_LOYALTY " + scope.getValue(AsqValueKeys.ASQ_LOYALTY));
        }

        // Both tenders go under the MISCELLANEOUS_GIFT category, which is the category that the
        // tenderType parameter names below. They are registered once, before the loop, so repeated
        // runs do not add them twice.
        TenderHelper tenders = injector.getInstance(TenderHelper.class);
        tenders.addTender(AsqConstant.MISCELLANEOUS_GIFT, new Tender("MISCELLANEOUS_GIFTCARD"));
        tenders.addTender(AsqConstant.MISCELLANEOUS_GIFT, new Tender("MISCELLANEOUS_CRDSALE"));
        ASQPromptMiscTenderOp miscOp = injector.getInstance(ASQPromptMiscTenderOp.class);
        miscOp.setParameter("tenderType", "MISCELLANEOUS_GIFT");
        // A run with no coupon comes first, then a run with an owner gift coupon. The tests expect
        // MISCELLANEOUS_CRDSALE to appear only in the first run.
        for (String coupon : new String[] {null, "OWNER_GIFT"}) {
            scope.setTransaction(couponSale(coupon));
            System.out.println("6. misc tenders with coupon " + coupon + ": " + tenderIds(miscOp.handleOpExec(null)));
        }
    }

    /**
     * Adds the lines in argument order. A call with no arguments gives a transaction with no
     * lines, which couponSale uses for a sale without a coupon.
     */
    public static RetailTransactionModel sale(IRetailTransactionLineItem... lines) {
        RetailTransactionModel trans = new RetailTransactionModel();
        Arrays.stream(lines).forEach(trans::addRetailTransactionLineItem);
        return trans;
    }

    public static RetailTransactionModel couponSale(String couponId) {
        // A null id stands for no coupon at all, so callers can loop over null next to real coupon
        // ids.
        return couponId == null ? sale() : sale(new CouponLineItemModel(couponId));
    }

    public static List<String> tenderIds(IOpResponse response) {
        // Every prompt entry is cast to Tender and its id is kept in order. A response whose
        // promptList is null, as completeResponse gives, makes Arrays.stream throw
        // NullPointerException. Stream.toList returns an unmodifiable list.
        return Arrays.stream(response.promptList()).map(t -> ((Tender) t).getTenderId()).toList();
    }

    public static SaleReturnLineItemModel tolaLine(String parentId, String weight) {
        // The item has a parent with no parent of its own, so AsqHelper.getSuperParentItem stops
        // at that parent. For example, tolaLine("GOLD", "10") gives item GOLD_ITEM under GOLD, and
        // GOLD is the key used in the weights map.
        ItemModel item = new ItemModel(parentId + "_ITEM", new ItemModel(parentId, null));
        SaleReturnLineItemModel line = new SaleReturnLineItemModel(item);
        // Setting this property is what makes AsqHelper.isTOLAItem true for the line. The weight
        // string is parsed by the BigDecimal constructor, so "10" has scale 0 and text that is not
        // a number throws NumberFormatException.
        line.setDecimalProperty("INVENTORY_TOLA_ITEM_WEIGHT", new BigDecimal(weight));
        return line;
    }
}
