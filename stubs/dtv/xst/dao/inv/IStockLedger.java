// Stand-in for the host framework.
package dtv.xst.dao.inv;

import java.math.BigDecimal;

public interface IStockLedger {
    BigDecimal getUnitcount();

    void setUnitcount(BigDecimal argUnitcount);
}
