package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.util.ArrayList;
import java.util.List;

import oracle.adf.view.rich.model.ConjunctionCriterion;
import oracle.adf.view.rich.model.Criterion;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.SearchQueryPageDef.SavedSearchDef;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.SearchQueryPageDef.SearchFieldDef;

/**
 *  <B>ConjunctionCriterion.</B>
 *  A view of a saved search: one attribute criterion per search field, in the saved search's
 *  order.
 */
public class SearchConjunctionCriterion extends ConjunctionCriterion
{
  private SavedSearchDef _savedSearchDef;
  private List<Criterion> _criteria = new ArrayList<Criterion>();

  public SearchConjunctionCriterion(SavedSearchDef savedSearchDef)
  {
    _savedSearchDef = savedSearchDef;
    if (savedSearchDef.getSearchFields() != null)
    {
      for (SearchFieldDef field : savedSearchDef.getSearchFields())
      {
        _criteria.add(new SearchAttributeCriterion(field));
      }
    }
  }

  @Override
  public List<Criterion> getCriterionList()
  {
    return _criteria;
  }

  /**
   * Removes the criterion and its field from the saved search.
   */
  public void removeCriterion(SearchAttributeCriterion attrCriterion)
  {
    _savedSearchDef.removeSearchFieldDef(attrCriterion.getSearchFieldDef());
    _criteria.remove(attrCriterion);
  }
}
