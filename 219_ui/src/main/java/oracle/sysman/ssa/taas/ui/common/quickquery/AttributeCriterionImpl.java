/*
 * Adapts one SearchFieldDef to ADF's AttributeCriterion, so that a query component can show the
 * field and hold its entered value. Values are read from and written into the definition's own
 * values list. Operators come from the attribute descriptor, which is an AttributeDescriptorImpl
 * unless a different descriptor is passed in.
 */
package oracle.sysman.ssa.taas.ui.common.quickquery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.adf.view.rich.model.AttributeCriterion;
import oracle.adf.view.rich.model.AttributeDescriptor;

/**
 * AttributeCriterionImpl
 */
public class AttributeCriterionImpl extends AttributeCriterion
{
  private SearchFieldDef searchFieldDef = null;
  private AttributeDescriptor attrDesc = null;
  
  public AttributeCriterionImpl( SearchFieldDef searchFieldDef, AttributeDescriptor attrDesc )
  {
    this.searchFieldDef = searchFieldDef;
    this.attrDesc = attrDesc;
  }
  
  public AttributeCriterionImpl( SearchFieldDef searchFieldDef )
  {
    this.searchFieldDef = searchFieldDef;
    this.attrDesc = new AttributeDescriptorImpl( searchFieldDef );
  }
  
  public AttributeDescriptor getAttribute()
  {
    return attrDesc;
  }

  /**
   * Casts the descriptor to AttributeDescriptorImpl, so it needs one. That class supplies a set
   * holding a single operator, and this method returns that operator.
   */
  public AttributeDescriptor.Operator getOperator()
  { 
    Set<AttributeDescriptor.Operator> optSet = ((AttributeDescriptorImpl)attrDesc).getSupportedOperators();
    if( optSet == null )
      return null;
      
    List<AttributeDescriptor.Operator> opts = new ArrayList<AttributeDescriptor.Operator>();
    opts.addAll( optSet );
    if( opts.size() > 0 )
      return opts.get( 0 );
    return null;
  }
  
  public Map<String, AttributeDescriptor.Operator> getOperators()
  {
    return ((AttributeDescriptorImpl)attrDesc).getOperators();
  }

  public List<? extends Object> getValues()
  {
    return searchFieldDef.getValues();
  }
  
  /**
   * Writes element by element into the definition's list, which SearchFieldDef creates with one
   * slot. The incoming list may therefore hold at most as many entries as that list already has.
   */
  public void setValues(List<? extends Object> values)
  {
    for( int index = 0; index < values.size(); index++ )
    {
      searchFieldDef.getValues().set(index, values.get( index ) );
    }
  }

  public boolean isRemovable()
  {
    // Removability is taken from the search field definition
    return searchFieldDef.isRemovable();
  }

  public void setOperator(AttributeDescriptor.Operator operator)
  {
  }
  
  /**
   * Two criteria are equal when both have descriptors with the same name; labels and values are
   * not compared.
   */
  @Override
   public boolean equals(Object obj)
   {
      if ((obj != null) && (obj instanceof AttributeCriterion))
      {
         AttributeCriterion criterion = (AttributeCriterion)obj;   
         AttributeDescriptor attrDesc = criterion.getAttribute();
         if( (attrDesc != null) && (this.attrDesc != null) )
             return attrDesc.getName().equals( this.attrDesc.getName() );
         else
             return false;
      }
      else
         return false;
   }

}
