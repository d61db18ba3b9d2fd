/*
 * Holds the quick-query model built from the ordered search field list: one conjunction criterion
 * that wraps all fields, and a current criterion that the user is working with.
 */
package oracle.sysman.ssa.taas.ui.common.quickquery;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.adf.view.rich.model.AttributeCriterion;
import oracle.adf.view.rich.model.ConjunctionCriterion;
import oracle.adf.view.rich.model.Criterion;
import oracle.adf.view.rich.model.QueryDescriptor;

/**
 * QueryDescriptorImpl
 */
public class QueryDescriptorImpl extends QueryDescriptor
{
  private ConjunctionCriterion conjunctionCriterion;
  private AttributeCriterion currentAttrCriterion;
  
  /**
   * The first criterion of the conjunction becomes the current one, so the conjunction's criterion
   * list must have at least one entry.
   */
  public QueryDescriptorImpl( List<SearchFieldDef> searchFields ) 
  {
     this.conjunctionCriterion = new ConjunctionCriterionImpl( searchFields );
     this.currentAttrCriterion = (AttributeCriterion)this.conjunctionCriterion.getCriterionList().get(0);
  } 
  
  public void addCriterion(String name)
  {
  }

  public void changeMode(QueryMode mode)
  {
  }

  public ConjunctionCriterion getConjunctionCriterion()
  {
    return conjunctionCriterion;
  }

  public void setConjunctionCriterion(ConjunctionCriterion criterion)
  {
     this.conjunctionCriterion = criterion;
  }

  public String getName()
  {
    return null;
  }

  public void removeCriterion(Criterion criterion)
  {
  }

  public AttributeCriterion getCurrentCriterion()
  {
    return currentAttrCriterion;
  }
  
  public void setCurrentCriterion(AttributeCriterion attrCriterion)
  {
    this.currentAttrCriterion = attrCriterion;
  }

  /**
   * Returns an immutable empty map, so no UI hints are given.
   */
  public Map<String, Object> getUIHints()
  {
    return Collections.emptyMap();
  }
}
