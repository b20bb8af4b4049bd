package asq.pos.register.sale;

import dtv.pos.common.TransactionHelper;
import dtv.xst.dao.inv.IStockLedger;
import dtv.xst.dao.itm.IItem;
import dtv.xst.dao.trl.ISaleReturnLineItem;

/**
 * TOLA item and stock ledger helpers of the sale.
 */
public class AsqHelper {
    /** A TOLA line carries its weight as the decimal property INVENTORY_TOLA_ITEM_WEIGHT. */
    public boolean isTOLAItem(ISaleReturnLineItem argLineItem) {
        return argLineItem.getDecimalProperty("INVENTORY_TOLA_ITEM_WEIGHT") != null;
    }

    public IItem getSuperParentItem(IItem argItem) {
        IItem item = argItem;
        while (item != null && item.getParentItem() != null) {
            item = item.getParentItem();
        }
        return item;
    }

    /** Holds the ledger once, as the latest, among what is saved with the transaction. */
    public void removeAndAddStockLedger(TransactionHelper argTransactionHelper, IStockLedger argLedger) {
        removeStockLedger(argTransactionHelper, argLedger);
        argTransactionHelper.getPersistables().add(argLedger);
    }

    public void removeStockLedger(TransactionHelper argTransactionHelper, IStockLedger argLedger) {
        argTransactionHelper.getPersistables().remove(argLedger);
    }
}
