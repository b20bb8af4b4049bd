// Stand-in for the host framework.
package dtv.pos.framework.op;

import dtv.pos.iframework.action.IXstDataAction;
import dtv.pos.iframework.event.IXstEvent;
import dtv.pos.iframework.op.IOpResponse;

public abstract class AbstractPromptOp extends Operation {
    public abstract String getDefaultPromptKey();

    public abstract IOpResponse handlePromptResponse(IXstEvent argEvent);

    @Override
    public IOpResponse handleOpExec(IXstEvent argEvent) {
        if (argEvent instanceof IXstDataAction) {
            return handlePromptResponse(argEvent);
        }
        return HELPER.promptResponse(getDefaultPromptKey(), null);
    }
}
