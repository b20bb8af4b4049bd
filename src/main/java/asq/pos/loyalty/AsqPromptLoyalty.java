/*
 * Asks a yes/no loyalty question and records the answer as a boolean under ASQ_LOYALTY in the
 * transaction scope, where later code in the transaction can read it.
 */
package asq.pos.loyalty;

import asq.pos.common.AsqValueKeys;

import dtv.pos.framework.action.type.XstDataActionKey;
import dtv.pos.framework.op.AbstractPromptOp;
import dtv.pos.iframework.action.IXstDataAction;
import dtv.pos.iframework.event.IXstEvent;
import dtv.pos.iframework.op.IOpResponse;

public class AsqPromptLoyalty  extends AbstractPromptOp {
    @SuppressWarnings("javadoc")
    public String getDefaultPromptKey() {
        return "PROMPT_ASQ_LOYALTY";
    }

    @SuppressWarnings("javadoc")
    @Override
    public IOpResponse handlePromptResponse(IXstEvent argEvent) {
        // YES stores true and NO stores false, while any other action key leaves the flag as it
        // was; every path completes the op, so the prompt never repeats.
        if (XstDataActionKey.YES.equals(((IXstDataAction)argEvent).getActionKey())) {
            _transactionScope.setValue(AsqValueKeys.ASQ_LOYALTY, true);
            return HELPER.completeResponse();
        }else if (XstDataActionKey.NO.equals(((IXstDataAction)argEvent).getActionKey())) {
            _transactionScope.setValue(AsqValueKeys.ASQ_LOYALTY, false);
            return HELPER.completeResponse();
        }
        return HELPER.completeResponse();
    }
}
