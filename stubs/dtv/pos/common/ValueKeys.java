// Stand-in for the host framework.
package dtv.pos.common;

import dtv.pos.framework.reporting.ReportInfo;
import dtv.pos.framework.scope.ValueKey;

public class ValueKeys {
    public static final ValueKey<ReportInfo> REPORT_INFO = new ValueKey<>("REPORT_INFO");
}
