package oracle.sysman.ssa.taas.ui.common.quickquery;

import java.util.ArrayList;
import java.util.List;

import oracle.adf.view.rich.model.ConjunctionCriterion;
import oracle.adf.view.rich.model.Criterion;

/**
 * ConjunctionCriterionImpl: one attribute criterion per search field, in the fields' order.
 */
public class ConjunctionCriterionImpl extends ConjunctionCriterion
{
  private List<Criterion> criteria = new ArrayList<Criterion>();

  public ConjunctionCriterionImpl( List<SearchFieldDef> searchFields )
  {
    for ( SearchFieldDef searchFieldDef : searchFields )
    {
      criteria.add( new AttributeCriterionImpl( searchFieldDef ) );
    }
  }

  public List<Criterion> getCriterionList()
  {
    return criteria;
  }
}
