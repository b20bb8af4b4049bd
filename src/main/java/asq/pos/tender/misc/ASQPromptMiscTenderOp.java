/*
 * Builds the list of miscellaneous tenders offered to the cashier. The tender category is picked
 * from the tenderType parameter, and an unset or unrecognised value selects
 * MISCELLANEOUS_OWN_GIFT. Before filtering, getPromptList calls validateOwnerGiftInTrx, which
 * resets and recomputes the shared ownerGiftPrsnt field. This keeps the flag tied to the current
 * transaction each time the list is built. While the flag is set, tenders that pass checkTender
 * and have the id MISCELLANEOUS_CRDSALE are left out of the list.
 */
package asq.pos.tender.misc;

import asq.pos.common.AsqConfigurationMgr;
import asq.pos.common.AsqConstant;

import dtv.pos.iframework.event.IXstEvent;
import dtv.pos.register.type.LineItemType;
import dtv.pos.tender.TenderHelper;
import dtv.pos.tender.misc.PromptMiscTenderOp;
import dtv.xst.cleandto.tnd.Tender;
import dtv.xst.dao.tnd.TenderCategory;
import dtv.xst.dao.trl.IRetailTransaction;
import dtv.xst.dao.trl.IRetailTransactionLineItem;
import dtv.xst.dao.trl.impl.CouponLineItemModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ASQPromptMiscTenderOp  extends PromptMiscTenderOp {
    private static final Logger LOG = LogManager
            .getLogger(ASQPromptMiscTenderOp.class);
    private @Inject
    TenderHelper tenderHelper;
    /**
     * Set only through setParameter and read both when choosing the category and when checking the
     * configured gift tenders.
     */
    private String tenderType; 
    private @Inject AsqConfigurationMgr _sysConfig;
    /**
     * State shared between validateOwnerGiftInTrx and getPromptList; it is recomputed on each
     * prompt, so a value from an earlier transaction does not carry over.
     */
    Boolean ownerGiftPrsnt = false;
    
    @SuppressWarnings("javadoc")
    @Override
    protected Object[] getPromptList(IXstEvent argEvent) {
        Tender[] miscTenders;
        // The category names are matched ignoring case, so "miscellaneous_gift" selects the same
        // category.
        if("MISCELLANEOUS_GIFT".equalsIgnoreCase(tenderType)){
        miscTenders = tenderHelper.getAvailableTendersForCategory(
                        _transDateProvider, AsqConstant.MISCELLANEOUS_GIFT,
                        _stationState.getWorkstationId());
        }else if("MISCELLANEOUS".equalsIgnoreCase(tenderType)){
            miscTenders = tenderHelper.getAvailableTendersForCategory(
                    _transDateProvider, TenderCategory.MISCELLANEOUS,
                    _stationState.getWorkstationId());
        }else{
            // Reached for any other value, including an unset tenderType, since equalsIgnoreCase
            // returns false for null.
            miscTenders = tenderHelper.getAvailableTendersForCategory(
                    _transDateProvider, AsqConstant.MISCELLANEOUS_OWN_GIFT,
                    _stationState.getWorkstationId());
        }

        List<Tender> validTenders = new ArrayList<>();
        // A null tender array yields an empty prompt list, and the owner gift check is skipped.
        if (null != miscTenders) {
            // Must run before the loop so ownerGiftPrsnt reflects the current transaction's
            // coupons.
            validateOwnerGiftInTrx();
            for (Tender tender : miscTenders) {
                // credit sale is not offered while an owner gift coupon is on the transaction
                if (checkTender(tender) && tender.getTenderId().equalsIgnoreCase("MISCELLANEOUS_CRDSALE")
                        && ownerGiftPrsnt) {
                    continue;
                }
                validTenders.add(tender);
            }
        }
        // Returns the kept tenders in the order the helper supplied them.
        return validTenders.toArray(new Tender[validTenders.size()]);
    }
    /**
     * Sets ownerGiftPrsnt when an owner gift coupon is on the transaction and tenderType is in the
     * configured misc gift tender list, and clears it otherwise.
     */
    private boolean validateOwnerGiftInTrx() {
        // Cleared first so the flag is set only by a coupon on this transaction.
        ownerGiftPrsnt = false;
        IRetailTransaction trans = getCurrentRetailTransaction();
        List<IRetailTransactionLineItem> couponLines = trans.getLineItemsByTypeCode(LineItemType.COUPON.getName());
        if (null != couponLines&&couponLines.size()>0) {
            // Every coupon line is checked here, and once the flag is set it stays true for the
            // rest of the loop.
            for(IRetailTransactionLineItem couponLine:couponLines){
                if(couponLine instanceof CouponLineItemModel){
                    CouponLineItemModel model = (CouponLineItemModel)couponLine;
                        if(_sysConfig.getOwnerGiftTenderCode().equalsIgnoreCase(model.getCouponId())){
                            LOG.debug("Owner Gift Tender");
                           if( _sysConfig.getMiscGiftTenderOnSale().contains(tenderType)){
                               ownerGiftPrsnt = true;
                           }
                        
                    }
                }
            }
        }
        return ownerGiftPrsnt;
    } 
    @Override
    public void setParameter(String argName, String argValue) {
        // The parameter name match ignores case; unrecognised names are passed to the parent op.
        if ("tenderType".equalsIgnoreCase(argName)) {
            tenderType = argValue;
        } else {
            super.setParameter(argName, argValue);
        }
    }
}
