// Stand-in for the host framework.
package dtv.pos.tender.misc;

import dtv.pos.framework.op.Operation;
import dtv.pos.iframework.event.IXstEvent;
import dtv.pos.iframework.op.IOpResponse;
import dtv.xst.cleandto.tnd.Tender;

public abstract class PromptMiscTenderOp extends Operation {
    @Override
    public IOpResponse handleOpExec(IXstEvent argEvent) {
        return HELPER.promptResponse("PROMPT_MISC_TENDER", getPromptList(argEvent));
    }

    protected abstract Object[] getPromptList(IXstEvent argEvent);

    protected boolean checkTender(Tender argTender) {
        return argTender.getTenderId() != null;
    }
}
