/*
 * Before the standard touch-screen void of a selected line runs, adjusts tracked inventory for
 * TOLA items. When the selected line is a TOLA item whose super parent has an entry in the
 * ASQ_TOLA_WEIGHT map, the parent's ON_HAND stock ledger is either updated and re-added or removed
 * through AsqHelper. The parent's new weight is then written back to the map in the transaction
 * scope. Every path ends in the inherited void handling, so the void itself always goes ahead.
 */
package asq.pos.register;

import asq.pos.common.AsqValueKeys;
import asq.pos.register.sale.AsqHelper;

import dtv.pos.iframework.event.IXstEvent;
import dtv.pos.iframework.op.IOpResponse;
import dtv.pos.register.RouteVoidLineFromTouchOp;
import dtv.xst.dao.inv.IStockLedger;
import dtv.xst.dao.itm.IItem;
import dtv.xst.dao.trl.ISaleReturnLineItem;

import java.math.BigDecimal;
import java.util.HashMap;

import javax.inject.Inject;

import oracle.retail.xstore.inv.impl.InventoryStockAdjuster;

/**
 * Op responsible for routing a void from the touch screen
 */
public class AsqRouteVoidLineFromTouchOp extends RouteVoidLineFromTouchOp {
    
    @Inject
    AsqHelper asqHelper;
    @Inject
    InventoryStockAdjuster stockAdjuster;
    
    @SuppressWarnings("unchecked")
    @Override
    public IOpResponse handleOpExec(IXstEvent argEvent) {
        
        Object o = getSelectedValue(argEvent);
        // Only sale/return lines get the TOLA handling; any other selection goes straight to the
        // standard void.
        if (o instanceof ISaleReturnLineItem ){
            ISaleReturnLineItem lineItem = (ISaleReturnLineItem) o;
            
            if(asqHelper.isTOLAItem(lineItem)){
                 // The map is keyed by super parent item id and holds the weight tracked so far;
                 // without it no inventory adjustment is made.
                 HashMap<String, BigDecimal> tolaWeight = (HashMap<String, BigDecimal>)_transactionScope.getValue(AsqValueKeys.ASQ_TOLA_WEIGHT);
                 
                 if (null != tolaWeight){
                     IItem superInventoriedItem = asqHelper.getSuperParentItem(lineItem.getItem());
                     if (null != superInventoriedItem) {
                         // With no current transaction there are no lines to count, so the ledger
                         // is left alone and the void proceeds as usual.
                         if(null==_transactionScope.getTransaction()){
                             return super.handleOpExec(argEvent);
                         }else{
                         // Counts sale lines under the same super parent, ignoring case. The line
                         // being voided is included, so 1 means it is the only one.
                         long duplicateCount = 
                         _transactionScope.getTransaction().getSaleLineItems().stream().filter(t -> asqHelper.getSuperParentItem(t.getItem()).getItemId().
                                 equalsIgnoreCase(superInventoriedItem.getItemId())).count();
                         // The ledger is fetched before the branch because both branches hand it
                         // to AsqHelper.
                         IStockLedger ledger = stockAdjuster.getStockLedger(superInventoriedItem.getItemId(), "DEFAULT", "ON_HAND", _stationState.getRetailLocationId());
                         BigDecimal calculatedWeight = BigDecimal.ZERO;
                         if(duplicateCount>1){
                             // Example: a tracked weight of 10 and a voided line weight of 3 give
                             // 7; a ledger unit count of 20 then becomes 13, and 7 is stored in
                             // the map.
                             calculatedWeight =  tolaWeight.get(superInventoriedItem.getItemId());
                             calculatedWeight = calculatedWeight.subtract(lineItem.getDecimalProperty("INVENTORY_TOLA_ITEM_WEIGHT"));
                             ledger.setUnitcount(ledger.getUnitcount().subtract(calculatedWeight));
                             asqHelper.removeAndAddStockLedger(_transactionHelper, ledger);
                         }else{
                             // For the last line of this parent the ledger is dropped, and the
                             // tracked weight below is stored as zero.
                             asqHelper.removeStockLedger(_transactionHelper, ledger);
                         }
                         
                             // The map goes back under ASQ_TOLA_WEIGHT whichever branch ran,
                             // holding either the reduced weight or zero.
                             tolaWeight.put(superInventoriedItem.getItemId(),calculatedWeight);
                             _transactionScope.setValue(AsqValueKeys.ASQ_TOLA_WEIGHT, tolaWeight);
                         }
                     }
                 }
            }
            
        }
        // Reached for non-TOLA lines, missing maps or parents, and after any adjustment, so the
        // standard void runs in every case.
        return super.handleOpExec(argEvent);
    }

}
