/*
 * Declares the three factory calls that build pivot items: a header for an item set, a header for
 * a charge item, and a cell pairing both.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.model.plan;

import java.io.Serializable;

import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSet;

public interface PivotItemFactory extends Serializable
{
  PivotItem createItemSetHeader( ChargeItemSet itemSet );

  PivotItem createItemHeader( ChargeItem item );

  PivotItem createItem( ChargeItemSet itemSet, ChargeItem item );    
}
