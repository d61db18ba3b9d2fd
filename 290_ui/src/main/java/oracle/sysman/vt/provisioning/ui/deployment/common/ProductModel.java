/*
 * Abstract node of a product property tree: each node holds its child nodes plus product data such
 * as version, vendor, URLs and category. Subclasses supply the per-property attributes through the
 * abstract accessors: value, type, id, type flags, choices, length limits, required and read-only.
 * Those subclass accessors write the protected fields declared here, so all of this state lives on
 * each node. Callers walk the tree with getChildNodes and getChildCount. setChildNodes stores the
 * caller's list as is, without copying it.
 */
package oracle.sysman.vt.provisioning.ui.deployment.common;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 *
 * Abstract base class for the nodes of the product property tree
 *
 */
public abstract class ProductModel
{
  protected String               name;
  protected boolean              root;
  /**
   * Product-level flag; stays false unless the three-argument constructor or setProductLevel sets
   * it.
   */
  protected boolean              productLevel = false;
  /**
   * Starts as an empty list, so getChildNodes returns non-null until setChildNodes replaces it,
   * possibly with null.
   */
  protected List<ProductModel>   childNodes   = new ArrayList<ProductModel>();

  protected String               version;
  protected String              fullVersion;
  protected String              vendor;

  protected String              productUrl;
  protected String              vendorUrl;
  
  /**
   * Defaults to an empty string, so getDescription returns "" rather than null until a description
   * is set.
   */
  protected String              description = "";

  protected String              category;

  protected boolean              emAgent;
  protected boolean              hasConfigurated = false;
  protected boolean              readOnly;
   
  protected String              value;
  protected String defaultValue;
  protected String              type;
  protected String              id;

  /**
   * The type flags are independent booleans. The subclass's typed constructor turns on one of
   * them, and for passwords also secret; the rest stay false.
   */
  protected boolean              stringType      = false;
  protected boolean              booleanType     = false;
  protected boolean              secret          = false;
  protected boolean              listType        = false;
  protected boolean              numberType      = false;
  /**
   * Defaults to true, so a property counts as required unless setRequired(false) is called.
   */
  protected boolean              required        = true;
  protected int                  maxLen;
  protected int                  minLen;
  protected boolean            assemblyLevelProperty;
  /**
   * choices holds SelectItem entries for the UI and choiceList holds plain strings. They are set
   * separately, and nothing here keeps them in step.
   */
  protected List<SelectItem>   choices         = new ArrayList<SelectItem>();
  protected List<String>         choiceList    = new ArrayList<String>();

  /**
   * Sets only name, root and productLevel; every other field keeps its default.
   */
  public ProductModel(String name, boolean isProductLevel, boolean isRoot)
  {
    this.name = name;
    this.root = isRoot;
    this.productLevel = isProductLevel;
  }

  public ProductModel(String name, ProductPropertyType type)
  {
    super();
  }

  public ProductModel()
  {
  }

  /**
   * Stores the given list itself, so later changes to that list show up in the tree. Null is
   * accepted, and getChildCount then returns 0.
   */
  public void setChildNodes(List<ProductModel> productProperties)
  {
    this.childNodes = productProperties;
  }

  public List<ProductModel> getChildNodes()
  {
    return childNodes;
  }

  public void setVersion(String version)
  {
    this.version = version;
  }

  public String getVersion()
  {
    return this.version;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return this.name;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public String getDescription()
  {
    return this.description;
  }

  public void setRoot(boolean isRoot)
  {
    this.root = isRoot;
  }

  public boolean isRoot()
  {
    return this.root;
  }

  public void setHasConfigurated(boolean hasConfigurated)
  {
    this.hasConfigurated = hasConfigurated;
  }

  public boolean isHasConfigurated()
  {
    return hasConfigurated;
  }

  /**
   * The per-property accessors from here on are implemented in ProductPropertyModel as plain reads
   * and writes of the protected fields above.
   */
  public abstract void setValue(String value);

  public abstract String getValue();

  public abstract void setType(String type);

  public abstract String getType();

  public abstract void setId(String id);

  public abstract String getId();

  public abstract void setStringType(boolean isString);

  public abstract boolean isStringType();

  public abstract void setBooleanType(boolean isBoolean);

  public abstract boolean isBooleanType();

  public abstract void setSecret(boolean isSecret);

  public abstract boolean isSecret();

  public abstract void setListType(boolean isList);

  public abstract boolean isListType();

  public abstract void setChoices(List<SelectItem> choices);

  public abstract List<SelectItem> getChoices();

  public abstract void setRequired(boolean isRequired);

  public abstract boolean isRequired();
  
  public abstract void setReadOnly(boolean readOnly);
  
  public abstract boolean isReadOnly();

  public abstract void setMaxLen(int maxLen);

  public abstract int getMaxLen();

  public abstract void setMinLen(int minLen);

  public abstract int getMinLen();

  public abstract void setNumberType(boolean isNumber);

  public abstract boolean isNumberType();

  public abstract void setAssemblyLevelProperty(boolean isAssemblyLevel);

  public abstract boolean isAssemblyLevelProperty();

  public void setVendor(String vendor)
  {
    this.vendor = vendor;
  }

  public String getVendor()
  {
    return vendor;
  }

  public void setProductUrl(String ProductUrl)
  {
    this.productUrl = ProductUrl;
  }

  public String getProductUrl()
  {
    return productUrl;
  }

  public void setVendorUrl(String VendorUrl)
  {
    this.vendorUrl = VendorUrl;
  }

  public String getVendorUrl()
  {
    return vendorUrl;
  }

  public void setProductLevel(boolean isProductLevel)
  {
    this.productLevel = isProductLevel;
  }

  public boolean isProductLevel()
  {
    return productLevel;
  }

  public void setCategory(String category)
  {
    this.category = category;
  }

  public String getCategory()
  {
    return category;
  }

  /**
   * Counts direct children only, not deeper descendants. It goes through getChildNodes, so a
   * subclass override is honoured. A null list gives 0, for example after setChildNodes(null).
   */
  public int getChildCount()
  {
    if (getChildNodes() == null)
    {
      return 0;
    }
    else
    {
      return getChildNodes().size();
    }
  }

  public void setFullVersion(String fullVersion)
  {
    this.fullVersion = fullVersion;
  }

  public String getFullVersion()
  {
    return fullVersion;
  }

  public void setEmAgent(boolean emAgent)
  {
    this.emAgent = emAgent;
  }

  public boolean isEmAgent()
  {
    return emAgent;
  }

  /**
   * Keeps the list reference without copying it and does not rebuild choices from it.
   */
  public void setChoiceList(List<String> choiceList)
  {
    this.choiceList = choiceList;
  }

  public List<String> getChoiceList()
  {
    return choiceList;
  }

  public void setDefaultValue(String defaultValue)
  {
    this.defaultValue = defaultValue;
  }
  
  public String getDefaultValue()
  {
    return this.defaultValue;
  }
  
  
  

}
