// Stand-in for the host framework.
package dtv.xst.dao.itm;

public interface IItem {
    String getItemId();

    IItem getParentItem();
}
