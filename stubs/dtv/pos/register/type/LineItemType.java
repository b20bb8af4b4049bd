// Stand-in for the host framework.
package dtv.pos.register.type;

public enum LineItemType {
    ITEM, COUPON;

    public String getName() {
        return name();
    }
}
