package asq.pos.common;

import dtv.pos.framework.scope.ValueKey;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Transaction scope keys of the asq extensions.
 */
public class AsqValueKeys {
    /** The ZATCA QR code text of the Saudi invoice. */
    public static final ValueKey<String> ASQ_ZATCA_QR_CODE = new ValueKey<>("ASQ_ZATCA_QR_CODE");
    /** TOLA weight sold, by super parent item id. */
    public static final ValueKey<Map<String, BigDecimal>> ASQ_TOLA_WEIGHT = new ValueKey<>("ASQ_TOLA_WEIGHT");
    /** Whether the customer answered YES to the loyalty prompt. */
    public static final ValueKey<Boolean> ASQ_LOYALTY = new ValueKey<>("ASQ_LOYALTY");
}
