package asq.pos.common;

import dtv.xst.dao.tnd.TenderCategory;

/**
 * Tender categories of the asq gift tenders.
 */
public class AsqConstant {
    public static final TenderCategory MISCELLANEOUS_GIFT = new TenderCategory("MISCELLANEOUS_GIFT");
    public static final TenderCategory MISCELLANEOUS_OWN_GIFT = new TenderCategory("MISCELLANEOUS_OWN_GIFT");
}
