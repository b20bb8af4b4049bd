// Stand-in for the host framework.
package dtv.pos.tender;

import dtv.pos.common.TransDateProvider;
import dtv.xst.cleandto.tnd.Tender;
import dtv.xst.dao.tnd.TenderCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class TenderHelper {
    private final Map<TenderCategory, List<Tender>> _tenders = new HashMap<>();

    public void addTender(TenderCategory argCategory, Tender argTender) {
        _tenders.computeIfAbsent(argCategory, k -> new ArrayList<>()).add(argTender);
    }

    public Tender[] getAvailableTendersForCategory(TransDateProvider argDateProvider, TenderCategory argCategory,
            long argWorkstationId) {
        return _tenders.getOrDefault(argCategory, List.of()).toArray(new Tender[0]);
    }
}
