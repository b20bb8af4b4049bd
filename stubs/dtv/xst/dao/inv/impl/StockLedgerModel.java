// Stand-in for the host framework.
package dtv.xst.dao.inv.impl;

import dtv.xst.dao.inv.IStockLedger;

import java.math.BigDecimal;

public class StockLedgerModel implements IStockLedger {
    private BigDecimal _unitcount = BigDecimal.ZERO;

    @Override
    public BigDecimal getUnitcount() {
        return _unitcount;
    }

    @Override
    public void setUnitcount(BigDecimal argUnitcount) {
        _unitcount = argUnitcount;
    }
}
