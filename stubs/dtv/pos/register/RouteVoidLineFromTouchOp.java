// Stand-in for the host framework.
package dtv.pos.register;

public class RouteVoidLineFromTouchOp extends RouteVoidLineOp {
}
