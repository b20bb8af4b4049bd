// Stand-in for the host framework.
package dtv.pos.framework.op;

import dtv.pos.iframework.op.IOpResponse;

public record OpResponse(String promptKey, Object[] promptList) implements IOpResponse {
}
