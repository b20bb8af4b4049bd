// Stand-in for the host framework.
package dtv.pos.framework.op;

import dtv.pos.iframework.op.IOpResponse;

public class OpResponseHelper {
    public IOpResponse completeResponse() {
        return new OpResponse(null, null);
    }

    public IOpResponse promptResponse(String argPromptKey, Object[] argList) {
        return new OpResponse(argPromptKey, argList);
    }
}
