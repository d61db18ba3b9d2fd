/*
 * Concrete leaf property of the product property tree: each abstract accessor of ProductModel is a
 * plain read or write of the matching protected field. The typed constructor turns a
 * ProductPropertyType into the boolean type flags and stores the type name in type.
 * setChoicesUsingStringList builds the UI choices from plain strings.
 */
package oracle.sysman.vt.provisioning.ui.deployment.common;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 *  Specific implementation of ProductModel, concrete model object for a single (ProductPropertyModel) property, not the tree
 *
 */
public class ProductPropertyModel extends ProductModel
{

  /**
   * Leaves productLevel and every type flag false, so a node built this way is neither string,
   * boolean, list nor number until a setter marks it.
   */
  public ProductPropertyModel(String name, boolean isRoot)
  {
    super();
    super.name = name;
    super.root = isRoot;
  }

  /**
   * type must be non-null, because equals is called on it. PASSWORD sets both stringType and
   * secret, BOOLEAN sets only booleanType, and the final else maps any other constant to
   * stringType. root stays false.
   */
  public ProductPropertyModel(String name, ProductPropertyType type)
  {
    super();
    super.name = name;
    if (type.equals(ProductPropertyType.BOOLEAN))
    {
      setBooleanType(true);
    }
    else if (type.equals(ProductPropertyType.LIST))
    {
      setListType(true);
    }
    else if (type.equals(ProductPropertyType.STRING))
    {
      setStringType(true);
    }
    else if (type.equals(ProductPropertyType.NUMBER))
    {
      setNumberType(true);
    }
    else if (type.equals(ProductPropertyType.PASSWORD))
    {
      setStringType(true);
      setSecret(true);
    }
    else
    {
      setStringType(true);
    }
    // Enum toString gives the constant name, for example "LIST", which getType later returns.
    super.type = type.toString();
  }

  public ProductPropertyModel()
  {
    super();
  }

  @Override
  public void setValue(String value)
  {
    this.value = value;
  }

  @Override
  public String getValue()
  {
    return value;
  }

  @Override
  public void setType(String type)
  {
    this.type = type;
  }

  @Override
  public String getType()
  {
    return type;
  }

  @Override
  public void setId(String id)
  {
    this.id = id;
  }

  @Override
  public String getId()
  {
    return id;
  }

  @Override
  public void setStringType(boolean isString)
  {
    stringType = isString;
  }

  @Override
  public boolean isStringType()
  {
    return stringType;
  }

  @Override
  public void setBooleanType(boolean isBoolean)
  {
    booleanType = isBoolean;
  }

  @Override
  public boolean isBooleanType()
  {
    return booleanType;
  }

  @Override
  public void setSecret(boolean isSecret)
  {
    secret = isSecret;
  }

  @Override
  public boolean isSecret()
  {
    return secret;
  }

  @Override
  public void setListType(boolean isList)
  {
    listType = isList;
  }

  @Override
  public boolean isListType()
  {
    return listType;
  }

  /**
   * Replaces the list reference as given; use setChoicesUsingStringList to build the list from
   * strings instead.
   */
  @Override
  public void setChoices(List<SelectItem> choices)
  {
    this.choices = choices;
  }

  /**
   * Each string becomes one SelectItem with the same label and value, in list order; for example
   * ["small","large"] gives two items. A null list yields an empty choices list rather than null.
   * choiceList is left unchanged.
   */
  public void setChoicesUsingStringList(List<String> stringConstraintList)
  {
    List<SelectItem> selItems = new ArrayList<SelectItem>();
    if (stringConstraintList != null)
    {
      for (String val : stringConstraintList)
      {
        SelectItem selItem = new SelectItem();
        selItem.setLabel(val);
        selItem.setValue(val);
        selItems.add(selItem);
      }
    }
    this.choices = selItems;
  }

  @Override
  public List<SelectItem> getChoices()
  {
    return choices;
  }

  @Override
  public void setRequired(boolean isRequired)
  {
    required = isRequired;
  }

  @Override
  public boolean isRequired()
  {
    return required;
  }
  
  @Override
  public void setReadOnly(boolean readOnly)
  {
   this.readOnly = readOnly;  
  }
  
  @Override
  public boolean isReadOnly()
  {
   return readOnly;  
  }

  @Override
  public void setMaxLen(int maxLen)
  {
    this.maxLen = maxLen;
  }

  @Override
  public int getMaxLen()
  {
    return maxLen;
  }

  @Override
  public void setMinLen(int minLen)
  {
    this.minLen = minLen;
  }

  @Override
  public int getMinLen()
  {
    return minLen;
  }

  @Override
  public void setNumberType(boolean isNumber)
  {
    numberType = isNumber;
  }

  @Override
  public boolean isNumberType()
  {
    return numberType;
  }

  @Override
  public void setAssemblyLevelProperty(boolean isAssemblyLevel)
  {
    assemblyLevelProperty = isAssemblyLevel;
  }

  @Override
  public boolean isAssemblyLevelProperty()
  {
    return assemblyLevelProperty;
  }


}
