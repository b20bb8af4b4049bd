// Stand-in for the host framework.
package dtv.pos.framework.action.type;

public enum XstDataActionKey {
    YES, NO, CANCEL
}
