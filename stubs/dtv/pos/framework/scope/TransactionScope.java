// Stand-in for the host framework.
package dtv.pos.framework.scope;

import dtv.xst.dao.trl.IRetailTransaction;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class TransactionScope {
    private final Map<ValueKey<?>, Object> _values = new HashMap<>();
    private IRetailTransaction _transaction;

    @SuppressWarnings("unchecked")
    public <T> T getValue(ValueKey<T> argKey) {
        return (T) _values.get(argKey);
    }

    public <T> void setValue(ValueKey<T> argKey, T argValue) {
        _values.put(argKey, argValue);
    }

    public IRetailTransaction getTransaction() {
        return _transaction;
    }

    public void setTransaction(IRetailTransaction argTransaction) {
        _transaction = argTransaction;
    }
}
