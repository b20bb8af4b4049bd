// Stand-in for the host framework.
package dtv.pos.iframework.visibilityrules;

public enum AccessLevel implements IAccessLevel {
    GRANTED, DENIED
}
