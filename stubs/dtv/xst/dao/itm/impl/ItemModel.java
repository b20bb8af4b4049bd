// Stand-in for the host framework.
package dtv.xst.dao.itm.impl;

import dtv.xst.dao.itm.IItem;

public record ItemModel(String getItemId, IItem getParentItem) implements IItem {
}
