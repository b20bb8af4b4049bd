// Stand-in for the host framework.
package dtv.pos.framework.action;

import dtv.pos.framework.action.type.XstDataActionKey;
import dtv.pos.iframework.action.IXstDataAction;

public record XstDataAction(XstDataActionKey getActionKey, Object getData) implements IXstDataAction {
}
