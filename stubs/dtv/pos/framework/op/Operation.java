// Stand-in for the host framework.
package dtv.pos.framework.op;

import dtv.pos.common.StationState;
import dtv.pos.common.TransDateProvider;
import dtv.pos.common.TransactionHelper;
import dtv.pos.framework.scope.TransactionScope;
import dtv.pos.framework.scope.ValueKey;
import dtv.pos.iframework.event.IXstEvent;
import dtv.pos.iframework.op.IOpResponse;
import dtv.xst.dao.trl.IRetailTransaction;

import javax.inject.Inject;

public abstract class Operation {
    protected static final OpResponseHelper HELPER = new OpResponseHelper();
    @Inject protected TransactionScope _transactionScope;
    @Inject protected StationState _stationState;
    @Inject protected TransactionHelper _transactionHelper;
    @Inject protected TransDateProvider _transDateProvider;

    public abstract IOpResponse handleOpExec(IXstEvent argEvent);

    public void setParameter(String argName, String argValue) {
    }

    protected <T> T getScopedValue(ValueKey<T> argKey) {
        return _transactionScope.getValue(argKey);
    }

    protected <T> void setScopedValue(ValueKey<T> argKey, T argValue) {
        _transactionScope.setValue(argKey, argValue);
    }

    protected IRetailTransaction getCurrentRetailTransaction() {
        return _transactionScope.getTransaction();
    }
}
