/*
 * Describes one quick-query search field: its name, label, value type and input component, an
 * optional list of values, and flags for required, updateable, indexed and removable. It also
 * holds the field's entered value in a mutable list that AttributeCriterionImpl reads and writes.
 */
package oracle.sysman.ssa.taas.ui.common.quickquery;

import java.util.ArrayList;
import java.util.List;

import oracle.adf.view.rich.model.AttributeDescriptor;

/**
 * SearchField describes search parameter
 */
public class SearchFieldDef
{
  private String name;
  private String label;
  private String description;
  private AttributeDescriptor.ComponentType componentType;
  private Class type;
  private boolean isLOV;
  private String format; 
  private boolean isIndexed;
  private Object[] lovValues;
  private String[] lovLabels;
  private boolean isRequired;
  private boolean isUpdateable;
  
  /**
   * Created with one null element so that index 0 can be set before any value is entered.
   */
  private List<Object> values;
  
  private boolean isRemovable = false;
  
  /**
   * Fields made through this constructor are not removable.
   */
  public SearchFieldDef(String name, 
                       String label,
                       String description,
                       Class type, 
                       AttributeDescriptor.ComponentType componentType,
                       boolean isLOV,
                       Object[] lovValues,
                       String[] lovLabels,
                       boolean isMandatory,
                       boolean isUpdateable,
                       boolean isIndexed)                       
  {
    this( name, label, description, type, componentType, isLOV, lovValues, lovLabels, isMandatory, isUpdateable, isIndexed, false );
  }
  
  public SearchFieldDef(String name, 
                       String label,
                       String description,
                       Class type, 
                       AttributeDescriptor.ComponentType componentType,
                       boolean isLOV,
                       Object[] lovValues,
                       String[] lovLabels,
                       boolean isMandatory,
                       boolean isUpdateable,
                       boolean isIndexed, 
                       boolean isRemovable )
  {
    this.name = name;
    this.label = label;
    this.description = description;
    this.type = type;
    this.isLOV = isLOV;
    // Values and labels are kept only for a list-of-values field with at least one value;
    // otherwise both stay null even when passed in. The arrays are stored by reference, not
    // copied.
    if( isLOV && lovValues != null && lovValues.length > 0 )
    {
      this.lovValues = lovValues;
      this.lovLabels = lovLabels;
    }
    this.isRequired = isMandatory;
    this.isUpdateable = isUpdateable;
    this.componentType = componentType;
    this.isIndexed = isIndexed;
    this.values = new ArrayList<Object>();
    this.values.add( null );
    
    this.isRemovable = isRemovable;
  }
  
  
  public String getName()
  {
    return name;
  }
  
  public String getLabel()
  {
    return label;
  }

  public String getDescription()
  {
    return description;
  }

  public Class getType()
  {
    return type;
  }

  public AttributeDescriptor.ComponentType getComponentType()
  {
    return componentType;
  }

  public Object[] getListOfValues()
  {
     return lovValues;
  }
  
  public String[] getLovLabels()
  {
    return lovLabels;
  }
  
  public int getLength()
  {
    return 0;
  }

  /**
   * inputText fields report 100; every other component type reports 0.
   */
  public int getMaximumLength()
  {
    if( componentType.equals(AttributeDescriptor.ComponentType.inputText ) )
        return 100;
    else
        return 0;
  }

  public String getFormat()
  {
    return format;
  }

  public boolean isLOV()
  {
    return isLOV;
  }

  public boolean isIndexed()
  {
    return isIndexed;
  }

  public boolean isRequired()
  {
    return isRequired;
  }
  
  public boolean isUpdateable()
  {
    return isUpdateable;
  }

  private void setFormat(String format)
  {
    this.format = format;
  }
  
  /**
   * Returns the live list, so changes made through it update this definition.
   */
  public List<Object> getValues()
  {
    return values;
  }
  
  /**
   * False unless the twelve-argument constructor was given true.
   */
  public boolean isRemovable()
  {
    return isRemovable;
  }
  
}
