// Stand-in for the host framework.
package dtv.pos.iframework.action;

import dtv.pos.framework.action.type.XstDataActionKey;
import dtv.pos.iframework.event.IXstEvent;

public interface IXstDataAction extends IXstEvent {
    XstDataActionKey getActionKey();

    Object getData();
}
