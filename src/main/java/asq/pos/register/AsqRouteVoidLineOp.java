/*
 * Applies the TOLA inventory adjustment of the touch-screen void to the ordinary void-line route.
 * For a selected TOLA sale line whose super parent has a tracked weight in ASQ_TOLA_WEIGHT, it
 * updates or removes that parent's ON_HAND stock ledger and stores the parent's new weight back in
 * the transaction scope. It then delegates to the inherited RouteVoidLineOp, which performs the
 * void on every path.
 */
package asq.pos.register;

import asq.pos.common.AsqValueKeys;
import asq.pos.register.sale.AsqHelper;

import dtv.pos.iframework.event.IXstEvent;
import dtv.pos.iframework.op.IOpResponse;
import dtv.pos.register.RouteVoidLineOp;
import dtv.xst.dao.inv.IStockLedger;
import dtv.xst.dao.itm.IItem;
import dtv.xst.dao.trl.ISaleReturnLineItem;

import java.math.BigDecimal;
import java.util.HashMap;

import javax.inject.Inject;

import oracle.retail.xstore.inv.impl.InventoryStockAdjuster;

public class AsqRouteVoidLineOp  extends RouteVoidLineOp {
    
    @Inject
    AsqHelper asqHelper;
    @Inject
    InventoryStockAdjuster stockAdjuster;
    
    @SuppressWarnings("unchecked")
    @Override
    public IOpResponse handleOpExec(IXstEvent argEvent) {
        
        Object o = getSelectedValue(argEvent);
        if (o instanceof ISaleReturnLineItem ){
            ISaleReturnLineItem lineItem = (ISaleReturnLineItem) o;
            
            // Non-TOLA lines skip the inventory step and are voided normally.
            if(asqHelper.isTOLAItem(lineItem)){
                 HashMap<String, BigDecimal> tolaWeight = (HashMap<String, BigDecimal>)_transactionScope.getValue(AsqValueKeys.ASQ_TOLA_WEIGHT);
                 
                 if (null != tolaWeight){
                     IItem superInventoriedItem = asqHelper.getSuperParentItem(lineItem.getItem());
                     // A missing parent or a missing transaction both skip the adjustment and fall
                     // through to the standard void at the end.
                     if (null != superInventoriedItem&&null!=_transactionScope.getTransaction()) {
                            
                          // Counts lines under the same super parent, ignoring case and including
                          // the line being voided.
                          long duplicateCount = 
                         _transactionScope.getTransaction().getSaleLineItems().stream().filter(t -> asqHelper.getSuperParentItem(t.getItem()).getItemId().
                                 equalsIgnoreCase(superInventoriedItem.getItemId())).count();
                         // The ledger comes from the stock adjuster for the parent item at the
                         // station's retail location, and both branches then pass it to AsqHelper.
                         IStockLedger ledger = stockAdjuster.getStockLedger(superInventoriedItem.getItemId(), "DEFAULT", "ON_HAND", _stationState.getRetailLocationId());
                         BigDecimal calculatedWeight = BigDecimal.ZERO;
                         if(duplicateCount>1){
                             // Example: a map entry of 12 and a voided line weight of 5 give 7, so
                             // a ledger unit count of 30 becomes 23 before the ledger is re-added.
                             calculatedWeight =  tolaWeight.get(superInventoriedItem.getItemId());
                             calculatedWeight = calculatedWeight.subtract(lineItem.getDecimalProperty("INVENTORY_TOLA_ITEM_WEIGHT"));
                             ledger.setUnitcount(ledger.getUnitcount().subtract(calculatedWeight));
                             asqHelper.removeAndAddStockLedger(_transactionHelper, ledger);
                         }else{
                             // Only one line of this parent, so its ledger is removed and the map
                             // entry for the parent is set to zero.
                             asqHelper.removeStockLedger(_transactionHelper, ledger);
                         }                         
                             // Writing the map back after either branch keeps the scope's value
                             // current for the next void or sale of the same parent.
                             tolaWeight.put(superInventoriedItem.getItemId(),calculatedWeight);
                             _transactionScope.setValue(AsqValueKeys.ASQ_TOLA_WEIGHT, tolaWeight);
                         }
                     }
                 }
            
        }
        // Always delegates to the standard void, whether or not inventory was adjusted.
        return super.handleOpExec(argEvent);
    }

}
