// Stand-in for the host framework.
package dtv.pos.common;

import javax.inject.Singleton;

@Singleton
public class StationState {
    private int _retailLocationId;
    private int _workstationId;

    public int getRetailLocationId() {
        return _retailLocationId;
    }

    public void setRetailLocationId(int argRetailLocationId) {
        _retailLocationId = argRetailLocationId;
    }

    public int getWorkstationId() {
        return _workstationId;
    }
}
