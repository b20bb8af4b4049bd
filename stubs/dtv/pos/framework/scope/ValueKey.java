// Stand-in for the host framework.
package dtv.pos.framework.scope;

public record ValueKey<T>(String name) {
}
