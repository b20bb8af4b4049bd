// Stand-in for the host framework.
package dtv.xst.dao.trl.impl;

import dtv.xst.dao.trl.IRetailTransaction;
import dtv.xst.dao.trl.IRetailTransactionLineItem;
import dtv.xst.dao.trl.ISaleReturnLineItem;

import java.util.ArrayList;
import java.util.List;

public class RetailTransactionModel implements IRetailTransaction {
    private final List<IRetailTransactionLineItem> _lineItems = new ArrayList<>();

    public void addRetailTransactionLineItem(IRetailTransactionLineItem argLineItem) {
        _lineItems.add(argLineItem);
    }

    @Override
    public List<IRetailTransactionLineItem> getLineItemsByTypeCode(String argTypeCode) {
        return _lineItems.stream().filter(l -> argTypeCode.equals(l.getLineItemTypeCode())).toList();
    }

    @Override
    public List<ISaleReturnLineItem> getSaleLineItems() {
        return _lineItems.stream().filter(ISaleReturnLineItem.class::isInstance)
                .map(ISaleReturnLineItem.class::cast).toList();
    }
}
