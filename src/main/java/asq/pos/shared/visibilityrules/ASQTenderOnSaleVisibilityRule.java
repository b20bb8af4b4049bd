/*
 * Decides whether the tender named by the "tender" parameter is shown, based on the coupon lines
 * in the current retail transaction. Company gift, owner gift and manager gift promo coupon codes
 * from AsqConfigurationMgr each open different tenders. MISCELLANEOUS_GIFT is hidden when the
 * transaction has no coupon lines. With no transaction, the tender is granted.
 */
package asq.pos.shared.visibilityrules;

import asq.pos.common.AsqConfigurationMgr;

import dtv.pos.framework.action.access.AbstractVisibilityRule;
import dtv.pos.iframework.visibilityrules.AccessLevel;
import dtv.pos.iframework.visibilityrules.IAccessLevel;
import dtv.pos.register.type.LineItemType;
import dtv.xst.dao.trl.IRetailTransaction;
import dtv.xst.dao.trl.IRetailTransactionLineItem;
import dtv.xst.dao.trl.impl.CouponLineItemModel;

import java.util.List;

import javax.inject.Inject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Checks whether the Tender should be visible or not.
 */
public class ASQTenderOnSaleVisibilityRule extends AbstractVisibilityRule {
    /**
     * Set through setParameter from the "tender" parameter and compared by every visibility check
     * below.
     */
    private String tenderName_;
    @Inject private AsqConfigurationMgr _sysConfig;
    private static final Logger LOG = LogManager.getLogger(ASQTenderOnSaleVisibilityRule.class);
    
    @SuppressWarnings("javadoc")
    @Override
    public void setParameter(String argName, String argValue) {
        // The parameter name match ignores case; other names go to the parent rule.
        if ("tender".equalsIgnoreCase(argName)) {
            tenderName_ = argValue.toString();
        } else {
            super.setParameter(argName, argValue);
        }
    }

    @Override
    protected IAccessLevel checkVisibilityImpl()throws Exception   {
        IRetailTransaction trans = getCurrentRetailTransaction();
        if (null != trans) {
            List<IRetailTransactionLineItem> couponLines = trans.getLineItemsByTypeCode(LineItemType.COUPON.getName());
            if (null != couponLines&&couponLines.size()>0) {
                // Only the first coupon line that is a CouponLineItemModel is examined, because
                // every branch inside returns; other coupon line types are skipped.
                for(IRetailTransactionLineItem couponLine:couponLines){
                    if(couponLine instanceof CouponLineItemModel){
                        CouponLineItemModel model = (CouponLineItemModel)couponLine;
                       // A company gift coupon grants only MISCELLANEOUS_GIFT; for any other
                       // tender the same coupon goes on to the owner and manager checks and is
                       // denied if neither matches.
                       if(_sysConfig.getCompanyGiftTenderCode().equalsIgnoreCase(model.getCouponId())&&"MISCELLANEOUS_GIFT".equalsIgnoreCase(tenderName_)){
                            LOG.debug("Compnay Gift Tender");
                            return AccessLevel.GRANTED;
                        }
                        if(_sysConfig.getOwnerGiftTenderCode().equalsIgnoreCase(model.getCouponId())){
                            LOG.debug("Owner Gift Tender");
                                // With an owner gift coupon, the tender is shown only when its
                                // name is contained in the configured misc gift tenders on sale.
                                if( _sysConfig.getMiscGiftTenderOnSale().contains(tenderName_)){
                                    return AccessLevel.GRANTED;
                                } else{
                                return AccessLevel.DENIED;
                            }
                        }
                        if(_sysConfig.getManagerGiftPromoCode().equalsIgnoreCase(model.getCouponId())){
                            return AccessLevel.GRANTED;
                        }
                        // A coupon matching none of the configured codes hides the tender.
                        return AccessLevel.DENIED;
                    }
                }
            }else{
                // With no coupon lines, whether null or empty, only MISCELLANEOUS_GIFT is hidden
                // and every other tender is granted below.
                if("MISCELLANEOUS_GIFT".equalsIgnoreCase(tenderName_)){
                    return AccessLevel.DENIED;
                }
            }
        }
        return AccessLevel.GRANTED;
    }
    

}
