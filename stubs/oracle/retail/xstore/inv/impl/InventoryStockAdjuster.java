// Stand-in for the host framework.
package oracle.retail.xstore.inv.impl;

import dtv.xst.dao.inv.IStockLedger;
import dtv.xst.dao.inv.impl.StockLedgerModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class InventoryStockAdjuster {
    private final Map<List<Object>, IStockLedger> _ledgers = new HashMap<>();

    public IStockLedger getStockLedger(String argItemId, String argBucketId, String argLedgerType,
            int argRetailLocationId) {
        return _ledgers.computeIfAbsent(List.of(argItemId, argBucketId, argLedgerType, argRetailLocationId),
                k -> new StockLedgerModel());
    }
}
