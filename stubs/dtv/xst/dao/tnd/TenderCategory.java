// Stand-in for the host framework.
package dtv.xst.dao.tnd;

public record TenderCategory(String name) {
    public static final TenderCategory MISCELLANEOUS = new TenderCategory("MISCELLANEOUS");
}
