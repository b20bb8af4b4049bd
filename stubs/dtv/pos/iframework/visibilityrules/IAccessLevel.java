// Stand-in for the host framework.
package dtv.pos.iframework.visibilityrules;

public interface IAccessLevel {
}
