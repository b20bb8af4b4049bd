// Stand-in for the host framework.
package dtv.pos.iframework.event;

public interface IXstEvent {
}
