package oracle.sysman.emgc.provision.ui.model.component.property;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emgc.provision.component.properties.NamedChildType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.properties.TypeCode;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchCriteria;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeNodeData;
import oracle.sysman.util.cabo.PageUtil;

/**
 * Class for the treenode for Properties in the Property editor tree<br>
 */
public class PropertyTypeTreeNode extends TreeNodeData
{
  public static final String TYPE_KEY = "type";
  public static final String INIT_VALUE_KEY = "initValue";
  public static final String IS_SELECTABLE_KEY = "isSelectable";

  private String _name;
  private PropertyType _propType;
  private PropertyDictionary _dict;
  private boolean _isDirty;

  /**
   * Constructor.
   * @param dict the dictionary where the property types are stored
   */
  PropertyTypeTreeNode(PropertyDictionary dict)
  {
    super(null, null, null);
    _dict  = dict;
  }

  /**
   * Constructor.
   * @param name name of the node
   * @param propType property type of the node
   * @param parent parent node
   * @param isExpanded expanded state of the node
   * @param dict the dictionary where the property types are stored
   */
  PropertyTypeTreeNode(String name, PropertyType propType, PropertyTypeTreeNode parent, 
      String isExpanded, PropertyDictionary dict)
  {
    // Building a node with a typed child structure also builds its child nodes at once, so a new
    // map, array or list arrives already expanded into its slots.
    super(null, (TreeNodeData) parent, isExpanded);
    this._propType = propType;
    this._name = name;
    this._dict  = dict;
    
    // The child types are read from the PropertyType, not from any existing tree.
    if(this._propType != null && this._propType.getChildTypeCount() > 0)
      populateChildNodes(this, this._propType);
    
  }

  /**
   * Copy Constructor.
   * @param parent the parent to attach the cloned node to
   * @param other the node to clone
   */
  PropertyTypeTreeNode(PropertyTypeTreeNode parent, PropertyTypeTreeNode other)
  {
    // The copy shares the same PropertyType and dictionary objects, and the dirty flag is not
    // copied.
    super((TreeNodeData) parent, other);
    this._propType = other._propType;
    this._name = other._name;
    this._dict = other._dict;
  }

  /**
   * The type's child names are recursively turned into child nodes. A child that fails to build is
   * logged and left out of the children.
   */
  private void populateChildNodes(PropertyTypeTreeNode parent, PropertyType type)
  {
    if (type == null || parent == null)
      return;
    
    String []childNames = type.getChildrenNames();
    
    if (childNames == null || childNames.length < 1)
      return;
    
    PropertyTypeTreeNode[] childNodes = new PropertyTypeTreeNode[childNames.length];
    for (int i=0; i < childNames.length; i++)
    {
      try
      {
        PropertyType childType = type.getChildType(childNames[i]);
        childNodes[i] = new PropertyTypeTreeNode(childNames[i], childType, 
            parent, childType.getChildTypeCount() > 0 ? "collapsed" : "no", this._dict);
        populateChildNodes(childNodes[i], childType);
      }
      catch (Exception err)
      {
        ProvisionContext.LOGGER.error(err);
      }
    }
    
    ArrayList builtNodes = new ArrayList();
    for (int i=0; i < childNodes.length; i++)
      if (childNodes[i] != null)
        builtNodes.add(childNodes[i]);
    parent.setChildren((PropertyTypeTreeNode[]) builtNodes.toArray(new PropertyTypeTreeNode[builtNodes.size()]));
  }

  /**
   * @return name of the node
   */
  public String getName()
  {
    return _name;
  }

  /**
   * Get the name for this node in the specified locale.
   * @param locale The locale.
   * @return The name for this node in the specified locale.
   */
  public String getName(Locale locale)
  {
    // Nodes with no property type are the fixed root labels, so their names are resource keys to
    // be localized; typed nodes show their names as they are.
    if(this._propType == null)
      return PropEditRsrc.LOCALIZER.localize(locale, getName());
    
    return getName();
  }
  
  /**
   * @return id of the node
   */
  public String getId()
  {
    // Ids are parent id, "_", then name, for example "root_shared_Address". Renaming or moving a
    // node therefore changes its id and the ids of all nodes below it.
    if(this.getParent() == null)
      return this._name;
    
    return this.getParent().getId() + "_" + this._name;
  }

  /**
   * @return the Propertydictionary instance where the property type is stored
   *
   */
  public PropertyDictionary getDictionary()
  {
    return this._dict;
  }
  /**
   * @return the property type
   *
   */
  public PropertyType getPropertyType()
  {
    return this._propType;
  }

  /**
   * @return the fully described property type all the way down the hierarchy
   *
   */
  public PropertyType getFullyDescribedPropertyType()
  {
    // Returns the type rebuilt from the current child nodes, so edits to children are picked up.
    // Leaf or childless nodes return their own type. Unhandled codes with children, and any
    // PropertyException, return null.
    PropertyType newType = null;
    try
    {
      if (this._propType == null || this.getChildren() == null || this.getChildren().length < 1)
        return this._propType;

      // Arrays and lists are assumed to have exactly one child node. The array size is taken from
      // the "ArraySize" attribute of the current type.
      if (TypeCode.ARRAY.equals(this.getTypeCode()))
      {
        // array has exactly 1 subtype; get the subname type, and declare a 
        // new array so that it can have its own sub property 
        PropertyType childType = 
            ((PropertyTypeTreeNode) this.getChildren()[0]).getFullyDescribedPropertyType();
        newType = this._dict.declareArray(childType, (Integer) this._propType.getAttribute("ArraySize"));
      }
      else if (TypeCode.LIST.equals(this.getTypeCode()))
      {
        // list has exactly 1 subtype; get the subname type, and declare a 
        // new list so that it can have its own sub property
        PropertyType childType = 
            ((PropertyTypeTreeNode) this.getChildren()[0]).getFullyDescribedPropertyType();
        newType = this._dict.declareList(java.util.ArrayList.class, childType);
      }
      else if (TypeCode.MAP.equals(this.getTypeCode()))
      {
        TreeNodeData[] childNodes = this.getChildren();
        NamedChildType [] childTypes = new NamedChildType[childNodes.length];
        for(int i=0; i<childNodes.length; i++)
        {
          PropertyTypeTreeNode node = (PropertyTypeTreeNode) childNodes[i];
          childTypes[i] = new NamedChildType(node.getName(),  node.getFullyDescribedPropertyType());
        }
        newType = this._dict.declareMap(HashMap.class, childTypes);
      }
    }
    catch (PropertyException err)
    {
      ProvisionContext.LOGGER.error(err);
    }
    return newType;
  }

  /**
   * @return the type code
   *
   */
  public TypeCode getTypeCode()
  {
    return this._propType != null ? this._propType.getTypeCode() : null;
  }
  
  /**
   * @return Initial Value of the property
   *
   */
  public Object getInitValue()
  {
    try {
      // Any failure reading the attribute is treated as having no initial value.
      return this._propType instanceof PropertyType ? this._propType.getAttribute("InitialValue") : null;
    }
    catch(Exception e)
    {
      return null;
    }
  }
  
  /**
   * Copy the children of this node.
   * @param toParent - The new parent for the node being copied.
   * @return Always null; children are not copied.
   */
  protected TreeNodeData[] copyChildren(TreeNodeData toParent)
  {
    // Children are never copied, so a clone made through the base copy has no children.
    return null;
  }

  /**
   * Refresh the children of this node. Does nothing.
   * @param filter The data filter used to specify the children to refresh.
   */
  public void refreshChildren(AbstractSearchCriteria filter)
  {
  }
  
  /**
   * Appends at the end of the array, but getChildren on a non-root node re-sorts by name on the
   * next read. The node and all its ancestors are marked dirty.
   */
  public void appendChild(TreeNodeData node)
  {
    if(node == null)
      return;
    
    int noOfChildren = 1;
    TreeNodeData []children = this.getChildren();
    if(children != null)
      noOfChildren += children.length;
    
    TreeNodeData [] newChildren = new TreeNodeData[noOfChildren];
    
    for(int i=0; i<noOfChildren-1; i++)
      newChildren[i] = children[i];
    
    newChildren[noOfChildren-1] = node;
    this.setChildren(newChildren);
    setDirty();
  }
  
  public void removeChild(String id)
  {
    TreeNodeData []children = this.getChildren();
    if(children == null)
      return;
    
    // Removal matches on id, so every child with that id is dropped. When none are left, the base
    // children are flushed instead of storing an empty array.
    ArrayList newChildrenList = new ArrayList();
    for(int i=0; i<children.length; i++)
    {
      if(!children[i].getId().equals(id))
        newChildrenList.add(children[i]);
    }
    
    if(newChildrenList.size() == 0)
    {
      super.flushChildren();
      setDirty();
      return;
    }
      
    TreeNodeData []newChildren = new TreeNodeData[newChildrenList.size()];
    newChildrenList.toArray(newChildren);
    this.setChildren(newChildren);
    setDirty();
  }

  /**
   * The dirty flag propagates up to the root so a change anywhere in the tree marks the whole
   * path. The flag is never cleared here.
   */
  private void setDirty()
  {
    this._isDirty = true;
    if(this.getParent() != null)
      ((PropertyTypeTreeNode) this.getParent()).setDirty();
  }
  
  protected boolean isDirty()
  {
    return this._isDirty;
  }
  
  /**
   * This override keeps children when callers flush them, because the only intended flush is the
   * base call in removeChild.
   */
  public void flushChildren()
  {
    // Children are kept; removeChild flushes them when the last one is removed.
  }

  /**
   * Clone this node.
   * @return The clone.
   */
  public Object clone()
  {
    return new PropertyTypeTreeNode((PropertyTypeTreeNode) this.getParent(), this);
  }

  /**
   * Selector value callback.<br>
   * <br>Overrides: selectValue(RenderingContext, Object) in TreeNodeData<br>
   * @param rc The current rendering context.
   * @param key The selector key used in the current request.
   * @return The selected value or null if not found.<br>
   */
  public Object selectValue(RenderingContext rc, Object key)
  {
    Object result = null;
    Locale locale = rc.getLocaleContext().getLocale();

    try
    {
      if ("text".equals(key))
      {
        result = getName(locale);
      }
      else if (TYPE_KEY.equals(key))
      {
        // This assumes a property type; root label nodes would throw here and be logged, returning
        // null.
        result = this._propType.getTypeCode().toString(locale);
      }
      else if (INIT_VALUE_KEY.equals(key))
      {
        result = this.getInitValue();
        // Secret values are masked for display; null and empty values are shown unchanged.
        if(this._propType.isSecret() && result != null && !"".equals(result))
          result = "*****";
      }
      else if ("expandDestination".equals(key)
          || "collapseDestination".equals(key))
      {
        // Expand and collapse both post an "expand" event carrying the node id, so the editor can
        // find the node again by id.
        Hashtable eventParams = new Hashtable();
        eventParams.put("event", "expand");
        eventParams.put("nodeId", getId());
        eventParams.put("source", "PropTypeEditor");
        result = PageUtil.getDestination(getEventHandlerPage(), null, eventParams);
      }
      else
      {
        result = super.selectValue(rc, key);
      }
    }
    catch (Exception err)
    {
      rc.getErrorLog().logError(err);
    }
    return result;
  }

  /**
   * Returns the children of this node; for non-root nodes they are sorted by name.<br>
   */
  @Override
  public TreeNodeData[] getChildren()
  {
    TreeNodeData []superChildren = super.getChildren();
    
    // Sorting is done in place on the base array, so the stored order changes too. Children of the
    // root are left in insertion order.
    if(superChildren != null && this.getParent() != null)
      Arrays.sort(superChildren, new PropNodeComparator());
    
    return superChildren;
  }
  
  private static class PropNodeComparator implements Comparator
  {
    public int compare(Object o1, Object o2)
    {
      // Non-node entries and null names compare as equal, so they stay in no particular order
      // relative to named nodes.
      if(!(o1 instanceof PropertyTypeTreeNode) || !(o2 instanceof PropertyTypeTreeNode) ||
          o1 == null || o2 == null)
        return 0;
        
      String name1 = ((PropertyTypeTreeNode) o1).getName();
      if(name1 == null)
        return 0;
      String name2 = ((PropertyTypeTreeNode) o2).getName();
      if(name2 == null)
        return 0;
        
      return name1.compareTo(name2);
    }
  }
}
