// Stand-in for the host framework.
package dtv.xst.cleandto.tnd;

public class Tender {
    private final String _tenderId;

    public Tender(String argTenderId) {
        _tenderId = argTenderId;
    }

    public String getTenderId() {
        return _tenderId;
    }
}
