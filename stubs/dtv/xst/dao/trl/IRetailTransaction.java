// Stand-in for the host framework.
package dtv.xst.dao.trl;

import java.util.List;

public interface IRetailTransaction {
    List<IRetailTransactionLineItem> getLineItemsByTypeCode(String argTypeCode);

    List<ISaleReturnLineItem> getSaleLineItems();
}
