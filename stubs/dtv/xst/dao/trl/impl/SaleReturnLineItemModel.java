// Stand-in for the host framework.
package dtv.xst.dao.trl.impl;

import dtv.pos.register.type.LineItemType;
import dtv.xst.dao.itm.IItem;
import dtv.xst.dao.trl.ISaleReturnLineItem;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class SaleReturnLineItemModel implements ISaleReturnLineItem {
    private final IItem _item;
    private final Map<String, BigDecimal> _decimalProperties = new HashMap<>();

    public SaleReturnLineItemModel(IItem argItem) {
        _item = argItem;
    }

    @Override
    public IItem getItem() {
        return _item;
    }

    @Override
    public BigDecimal getDecimalProperty(String argName) {
        return _decimalProperties.get(argName);
    }

    public void setDecimalProperty(String argName, BigDecimal argValue) {
        _decimalProperties.put(argName, argValue);
    }

    @Override
    public String getLineItemTypeCode() {
        return LineItemType.ITEM.getName();
    }
}
