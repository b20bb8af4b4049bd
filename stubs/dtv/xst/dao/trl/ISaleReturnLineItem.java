// Stand-in for the host framework.
package dtv.xst.dao.trl;

import dtv.xst.dao.itm.IItem;

import java.math.BigDecimal;

public interface ISaleReturnLineItem extends IRetailTransactionLineItem {
    IItem getItem();

    BigDecimal getDecimalProperty(String argName);
}
