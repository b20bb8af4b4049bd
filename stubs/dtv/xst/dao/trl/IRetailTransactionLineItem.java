// Stand-in for the host framework.
package dtv.xst.dao.trl;

public interface IRetailTransactionLineItem {
    String getLineItemTypeCode();
}
