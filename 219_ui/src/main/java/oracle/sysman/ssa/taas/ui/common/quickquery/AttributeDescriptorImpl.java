/*
 * Exposes a SearchFieldDef through ADF's AttributeDescriptor, so the query component knows each
 * field's label, type, input component, list of values and limits. Most getters forward to the
 * definition, while description and format are reported as null. The operator set and map each
 * hold one freshly created operator that takes one operand.
 */
package oracle.sysman.ssa.taas.ui.common.quickquery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.model.SelectItem;

import oracle.adf.view.rich.model.AttributeDescriptor;

/**
 * AttributeDescriptorImpl
 */
public class AttributeDescriptorImpl extends AttributeDescriptor
{
  private SearchFieldDef searchFieldDef;
  
  public AttributeDescriptorImpl( SearchFieldDef searchFieldDef )
  {
    this.searchFieldDef = searchFieldDef;
  }
  
  public String getDescription()
  {
    return null;
  }


  public String getFormat()
  {
     return null;
  }

  public String getLabel()
  {
    return searchFieldDef.getLabel();
  }
  
  /**
   * Matches any AttributeDescriptor that has the same name and label as the wrapped definition.
   */
  @Override
   public boolean equals(Object obj)
   {
      if ((obj != null) && (obj instanceof AttributeDescriptor))
      {
         AttributeDescriptor attrDesc = (AttributeDescriptor)obj;
         return attrDesc.getName().equals( searchFieldDef.getName() ) &&
                attrDesc.getLabel().equals( searchFieldDef.getLabel() );
      }
      else
         return false;
   }

  /**
   * Only a selectOneChoice field marked as a list of values gets a model: one SelectItem per
   * stored value, labelled by the entry at the same index in the labels array, which must be at
   * least as long. Every other field returns null.
   */
  public Object getModel()
  {
    ComponentType cmpType = searchFieldDef.getComponentType();
    if( (cmpType.equals(ComponentType.selectOneChoice) ) &&
        ( searchFieldDef.isLOV() ) )
    {
      List<SelectItem> selectItems = new ArrayList<SelectItem>();
      for( int i = 0; i < searchFieldDef.getListOfValues().length; i++ )
      {
        Object item = searchFieldDef.getListOfValues()[i];
        SelectItem selItem = new SelectItem();
        selItem.setLabel( searchFieldDef.getLovLabels()[i] ); 
        selItem.setValue( item );
        selectItems.add( selItem ); 
      }
      return selectItems;
    }
    else
      return null;
  }

  public String getName()
  {
    return searchFieldDef.getName();
  }


  /**
   * Each call builds a new set and a new operator instance.
   */
  public Set<Operator> getSupportedOperators()
  {
    Set<Operator> optrSet = new HashSet<Operator>();
    Operator opt = new OperatorImpl();
    optrSet.add( opt );
    return optrSet;
  }


  public Map<String, Operator> getOperators()
  {
    Map<String, Operator> optrMap = new HashMap<String, Operator>();
    Operator opt = new OperatorImpl();
    optrMap.put( opt.getLabel(), opt );
    return optrMap;
  }


  public Class getType()
  {
    return searchFieldDef.getType();
  }

  public ComponentType getComponentType()
  {
    return searchFieldDef.getComponentType();
  }

  /**
   * Read-only is the inverse of the definition's updateable flag.
   */
  public boolean isReadOnly()
  {
    return !searchFieldDef.isUpdateable();
  }

  public boolean isRequired()
  {
    return searchFieldDef.isRequired();
  }

  public int getLength()
  {
     return searchFieldDef.getLength();
  }

  public int getMaximumLength()
  {
    return searchFieldDef.getMaximumLength();
  }
  
  /**
   * Single operator bound to the enclosing descriptor that reports one operand.
   */
  private class OperatorImpl extends Operator
  {
    public OperatorImpl()
    {
      super( AttributeDescriptorImpl.this );
    }
    
    public String getLabel()
    {
      return "";
    }


    public Object getValue()
    {
      return "";
    }


    public int getOperandCount()
    {
      return 1;
    }
    
  }
}
