/*
 * Forms the abstract base for pivot table cells and headers over charge plan data: it wraps an
 * item set, a charge item and a universal rate, and subclasses supply the title, value, units and
 * currency rule. Flags such as spec, modified or tiered read the wrapped item and are false when
 * it is null. Two pivot items are equal when their item set and item match, whatever their type or
 * position, and the nested comparator sorts items for display.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.model.plan;

import java.io.Serializable;
import java.util.Comparator;

import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSet;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalRate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.FormulaType;

public abstract class PivotItem implements Serializable 
{
  protected ChargeItemSet itemSet;
  protected ChargeItem item;
  protected UniversalRate univRate;
  /**
   * Both indexes stay -1 until a caller places the item in the grid.
   */
  protected int rowIndex=-1;
  protected int colIndex=-1;
  protected String type;
  protected boolean hasFlatItemUnit; 

  public PivotItem(String type, ChargeItemSet itemSet, ChargeItem item, UniversalRate univRate)
  {
    this.type=type;
    this.itemSet=itemSet;
    this.item=item;
    this.univRate=univRate;
    // Computed once here: true only when the item's unit equals the localized flat charge unit
    // text, so a later change to the unit leaves it as it was.
    this.hasFlatItemUnit=((item!=null) && (item.getItemUnit()!=null) && (item.getItemUnit().equals(SummaryHelper.getCatCbaRegionsUiModelMsg("EP_FLAT_CHARGE_UNIT"))));
  }

  public ChargeItemSet getItemSet()
  {
    return itemSet;
  }

  public ChargeItem getItem()
  {
    return item;
  }


  public UniversalRate getUniversalRate()
  {
    return univRate;
  }

  public String getType()
  {
    return type;
  }
  
  public abstract String getTitle();
  
  public boolean isSpec()
  {
    return item!=null && item.isSpec();
  }    

  public boolean isModified()
  {
    return item!=null && item.isModified();
  }

  public boolean isUserDefined()
  {
    return item!=null && item.isUserDefined();
  }
  
  public boolean isUniversal()
  {
    return item!=null && item.isUniversal();
  }

  public abstract String getValue();
  
  public abstract boolean isCurrencyApplicable();  
 
  public boolean isUnitApplicable()
  {
    return isTimeUnitApplicable() || isItemUnitApplicable();
  }
  
  /**
   * Overage formulas count as tiered too; items with any other formula code do not.
   */
  public boolean isTiered()
  {
    return item!=null && (( FormulaType.Tiered.getCode().equals(item.getFormulaType())) || (FormulaType.Overage.getCode().equals(item.getFormulaType())));
  }  
  
  public boolean isTimeUnitApplicable()
  {
    return getTimeUnit()!=null;
  }
  
  public boolean isItemUnitApplicable()
  {
    return getItemUnit()!=null;
  }
  
  public abstract String getTimeUnit();

  public abstract String getItemUnit();

  public void setRowIndex(int rowIndex)
  {
    this.rowIndex = rowIndex;
  }

  public int getRowIndex()
  {
    return rowIndex;
  }

  public void setColIndex(int colIndex)
  {
    this.colIndex = colIndex;
  }

  public int getColIndex()
  {
    return colIndex;
  }
  
  public String getTypeName()
  {
    return this.getClass().getName();
  }

  public String getDebugInfo()
  {
    return "(" + colIndex + "." + rowIndex + ") title = " + getTitle() +
      " value = " + getValue() + " type=" + getTypeName();
  }

  /**
   * Type, indexes and rate are ignored, so a header and a cell built from the same set and item
   * compare equal; PivotList relies on this to drop duplicates.
   */
  public boolean equals( Object object )
  {
    if (this == object) return true;
    if ( !(object instanceof PivotItem) )
    {
      return false;
    }
    PivotItem other = (PivotItem) object;
    if (itemSet == null ? other.itemSet != null : !itemSet.equals(other.itemSet)) return false;
    if (item == null ? other.item != null : !item.equals(other.item)) return false;

    return true;
  }

  public int hashCode()
  {
    final int PRIME = 37;
    int result = 1;
    // Hashes only the fields that equals compares; with both null, the result is 37 * (37 * 1 + 0)
    // + 0 = 1369.
    result = PRIME * result + ((itemSet == null) ? 0 : itemSet.hashCode());
    result = PRIME * result + ((item == null) ? 0 : item.hashCode());
    return result;
  }

  public static final class PivotItemComparator implements Comparator<PivotItem>
  {
    /**
     * Both items must hold a non-null charge item. Non-universal items come before universal ones,
     * then items sort by display name with null names last, then by condition expression with null
     * expressions first.
     */
    public int compare( PivotItem p1, PivotItem p2 )
    {
      ChargeItem c1 = p1.getItem();
      ChargeItem c2 = p2.getItem();

      if (!c1.isUniversal() && c2.isUniversal()) return -1;
      if (c1.isUniversal() && !c2.isUniversal()) return 1;
      // If both names are null the items are ordered by condition expression.
      if ( c1.getItemDisplayName() == null && c2.getItemDisplayName() != null ) return 1;
      if ( c2.getItemDisplayName() == null && c1.getItemDisplayName() != null ) return -1;
      // If c1's name is null at this point, c2's is null too, so val is 0 and the condition
      // expression decides.
      int val = c1.getItemDisplayName() == null ? 0 : c1.getItemDisplayName().compareTo( c2.getItemDisplayName() );

        if (val == 0)
        {
          if ( (c1.getConditionExpression() == null) && (c2.getConditionExpression() == null) ) return 0;
          if ( (c1.getConditionExpression() == null) && (c2.getConditionExpression() != null) ) return -1;
          if ( (c1.getConditionExpression() != null) && (c2.getConditionExpression() == null) ) return 1;
          return c1.getConditionExpression().compareTo(c2.getConditionExpression());
        }
        else
        return val;
    }
  }
  
}
