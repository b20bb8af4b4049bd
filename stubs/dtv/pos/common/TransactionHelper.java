// Stand-in for the host framework.
package dtv.pos.common;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class TransactionHelper {
    private final List<Object> _persistables = new ArrayList<>();

    public List<Object> getPersistables() {
        return _persistables;
    }
}
