// Stand-in for the host framework.
package dtv.pos.register;

import dtv.pos.framework.op.Operation;
import dtv.pos.iframework.action.IXstDataAction;
import dtv.pos.iframework.event.IXstEvent;
import dtv.pos.iframework.op.IOpResponse;

public class RouteVoidLineOp extends Operation {
    @Override
    public IOpResponse handleOpExec(IXstEvent argEvent) {
        return HELPER.completeResponse();
    }

    protected Object getSelectedValue(IXstEvent argEvent) {
        return (argEvent instanceof IXstDataAction) ? ((IXstDataAction) argEvent).getData() : null;
    }
}
