/*
 * Base for pivot templates that pair a ChargeTemplate with a PivotItemFactory and leave item
 * extraction to subclasses. The nested comparator puts item sets with a condition expression
 * before sets without one, then orders by item set order.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.model.plan;

import java.io.Serializable;
import java.util.Comparator;

import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSet;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeTemplate;

public abstract class PivotTemplate implements Serializable
{
  protected ChargeTemplate template;
  protected PivotItemFactory pivotItemFactory;

  public PivotTemplate(PivotItemFactory pivotItemFactory, ChargeTemplate template)
  {
    this.template = template;
    this.pivotItemFactory = pivotItemFactory;
  }
  public ChargeTemplate getTemplate()
  {
    return template;
  }

  protected abstract void extractItems();

  public final static class PivotItemSetComparator implements Comparator<ChargeItemSet>
  {
    public int compare(ChargeItemSet c1, ChargeItemSet c2)
    {
      int val = 0;
      if (c1.getConditionExpression() == null && c2.getConditionExpression() != null)
      {
        val = 1;
      }
      else
      {
        if (c1.getConditionExpression() != null && c2.getConditionExpression() == null)
        {
          val = -1;
        }
      }
      // Ties on condition presence fall back to item set order. With orders 2 and 5 the result is
      // negative; a null order on either side leaves 0.
      if (val == 0)
      {
        if (c1.getItemSetOrder() != null && c2.getItemSetOrder() != null)
        {
          val = c1.getItemSetOrder().compareTo(c2.getItemSetOrder());
        }
      }
      return val;
    }

  }
}
