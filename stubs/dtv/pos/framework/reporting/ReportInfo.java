// Stand-in for the host framework.
package dtv.pos.framework.reporting;

public class ReportInfo {
}
