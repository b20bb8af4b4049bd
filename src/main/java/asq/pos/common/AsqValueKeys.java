package asq.pos.common;

import dtv.pos.framework.scope.ValueKey;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Transaction scope keys of the asq extensions.
 */
public class AsqValueKeys {
    public static final ValueKey<String> ASQ_ZATCA_QR_CODE = new ValueKey<>("ASQ_ZATCA_QR_CODE");
    /** TOLA weight sold, by super parent item id. */
    public static final ValueKey<Map<String, BigDecimal>> ASQ_TOLA_WEIGHT = new ValueKey<>("ASQ_TOLA_WEIGHT");
    public static final ValueKey<Boolean> ASQ_LOYALTY = new ValueKey<>("ASQ_LOYALTY");
}
