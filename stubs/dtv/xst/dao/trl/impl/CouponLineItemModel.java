// Stand-in for the host framework.
package dtv.xst.dao.trl.impl;

import dtv.pos.register.type.LineItemType;
import dtv.xst.dao.trl.IRetailTransactionLineItem;

public class CouponLineItemModel implements IRetailTransactionLineItem {
    private final String _couponId;

    public CouponLineItemModel(String argCouponId) {
        _couponId = argCouponId;
    }

    public String getCouponId() {
        return _couponId;
    }

    @Override
    public String getLineItemTypeCode() {
        return LineItemType.COUPON.getName();
    }
}
