// Stand-in for the host framework.
package dtv.pos.framework.action.access;

import dtv.pos.framework.scope.TransactionScope;
import dtv.pos.iframework.visibilityrules.IAccessLevel;
import dtv.xst.dao.trl.IRetailTransaction;

import javax.inject.Inject;

public abstract class AbstractVisibilityRule {
    @Inject protected TransactionScope _transactionScope;

    public IAccessLevel checkVisibility() throws Exception {
        return checkVisibilityImpl();
    }

    protected abstract IAccessLevel checkVisibilityImpl() throws Exception;

    public void setParameter(String argName, String argValue) {
    }

    protected IRetailTransaction getCurrentRetailTransaction() {
        return _transactionScope.getTransaction();
    }
}
