// Stand-in for the host framework.
package dtv.pos.iframework.op;

public interface IOpResponse {
    String promptKey();

    Object[] promptList();
}
