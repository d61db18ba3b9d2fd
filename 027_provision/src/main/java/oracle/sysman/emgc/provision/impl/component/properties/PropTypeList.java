/*
 * Models a list-valued property type whose elements all share one member type. Construction checks
 * the list class and builds or checks the member type. Path resolution reads the next token as an
 * index and caches a ListElementPath under the parent path. XML conversion hands each element to
 * the member type under the positional name "[i]". The single child name "[]" stands for every
 * element. ListElementPath reads, replaces or removes by index, and can append only at the current
 * size.
 */
package oracle.sysman.emgc.provision.impl.component.properties;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.properties.TypeCode;
import oracle.sysman.emgc.provision.impl.component.properties.schema.ListType;
import oracle.sysman.emgc.provision.impl.component.properties.schema.PropType;
import oracle.sysman.emgc.provision.impl.component.properties.schema.PropertyValue;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlListType;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlPropType;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlPropertyValue;

@Deprecated
public class PropTypeList
  extends BasePropTypeImpl
{
  private final BasePropTypeImpl _memberType;
  
  /**
   * Rejects a class that is not a List, a null member type, or a member type that is not a
   * BasePropTypeImpl. The protected methods of BasePropTypeImpl are called on _memberType
   * throughout.
   */
  PropTypeList(Class listClass, PropertyType memberType)
    throws PropertyException
  {
    super(TypeCode.LIST, listClass.getName());
    if (!List.class.isAssignableFrom(listClass)) {
      throw new PropertyException(PropImplRsrc.ERR_UNEXPECTED_TYPE, new Object[] { List.class.getName(), listClass.getName() });
    }
    if (null == memberType) {
      throw new PropertyException(PropImplRsrc.ERR_INDEXED_TYPES_MUCH_HAVE_MEMBER_TYPE);
    }
    if (!(memberType instanceof BasePropTypeImpl)) {
      throw new PropertyException(PropImplRsrc.ERR_UNEXPECTED_TYPE, new Object[] { BasePropTypeImpl.class.getName(), memberType.getClass().getName() });
    }
    this._memberType = ((BasePropTypeImpl)memberType);
  }
  
  public PropTypeList(XmlPropType xmlElement)
    throws PropertyException
  {
    // The member type is built from the prop type nested inside the XML list element; a null
    // result is rejected with the same error as the other constructor.
    super(TypeCode.LIST, xmlElement.getListType());
    
    XmlListType list = xmlElement.getListType();
    
    XmlPropType elementType = list.getPropType();
    
    this._memberType = BasePropDictImpl.typeFromXmlType(elementType);
    if (null == this._memberType) {
      throw new PropertyException(PropImplRsrc.ERR_INDEXED_TYPES_MUCH_HAVE_MEMBER_TYPE);
    }
  }
  
  private PropTypeList(PropTypeList other)
  {
    super(other);
    
    // Clones the member type too, so a copy and its original never share a member type object.
    this._memberType = ((BasePropTypeImpl)other._memberType.clone());
  }
  
  public Object clone()
  {
    return new PropTypeList(this);
  }
  
  /**
   * Takes the next token as the element index, so "tasks.2" style paths reach here with token "2"
   * and get child "[2]". Non-numeric and negative tokens give the same invalid-index error. The
   * child name keeps the token text as given. An existing child node is reused, and the remaining
   * tokens go on to that node.
   */
  protected BasePath getPath(BasePath parentPath, StringTokenizer tokens)
    throws PropertyException
  {
    String indexStr = tokens.nextToken();
    int index = -1;
    try
    {
      index = Integer.parseInt(indexStr);
    }
    catch (Exception err)
    {
      throw new PropertyException(PropImplRsrc.ERR_INVALID_INDEX, new Object[] { parentPath, getTypeCode(), indexStr });
    }
    if (index < 0) {
      throw new PropertyException(PropImplRsrc.ERR_INVALID_INDEX, new Object[] { parentPath, getTypeCode(), indexStr });
    }
    String childName = "[" + indexStr + "]";
    BasePath childPath = parentPath.getChild(childName);
    if (null == childPath)
    {
      childPath = new ListElementPath(parentPath, index, this._memberType);
      parentPath.addChild(childPath);
    }
    return childPath.getPath(tokens);
  }
  
  /**
   * Adds one element path per non-null element, but the counter advances on nulls as well. For [a,
   * null, c] the nodes are "[0]" and "[2]".
   */
  protected void refreshChildrenPaths(BasePath parentPath, Object value)
    throws PropertyException
  {
    if (null == value) {
      return;
    }
    assertValid(value);
    
    List list = (List)value;
    
    int i = 0;
    for (Iterator it = list.iterator(); it.hasNext(); i++)
    {
      Object o = it.next();
      if (null != o) {
        parentPath.addChild(new ListElementPath(parentPath, i, this._memberType));
      }
    }
  }
  
  /**
   * Lists have no string form, so building one from text is always refused.
   */
  protected final Object createValueFromString(String value)
    throws PropertyException
  {
    throw new PropertyException(PropImplRsrc.ERR_OPERATION_NOT_SUPPORTED, new Object[] { getTypeCode() });
  }
  
  /**
   * Fills the ListType with the base attributes first, then nests the member type's XML
   * definition, then attaches it to the given PropType.
   */
  protected void populateXmlPropertyType(PropType xmlPropertyType, Map guidClearMap, Map encryptedSecretValMap)
    throws PropertyException
  {
    ListType element = (ListType)BasePropDictImpl.newPropTypeElement(ListType.class, TypeCode.LIST);
    
    super.populateXmlBasePropertyType(element, guidClearMap, encryptedSecretValMap);
    
    element.setPropType(this._memberType.getXmlPropertyType(guidClearMap, encryptedSecretValMap));
    
    xmlPropertyType.setListType(element);
  }
  
  /**
   * A null list gives no XML value. Each element, null or not, is passed to the member type under
   * "[i]", and the result is added in order, so XML positions match list positions.
   */
  protected XmlPropertyValue getXmlValueFromObject(String name, Object obj)
    throws PropertyException
  {
    if (null == obj) {
      return null;
    }
    assertValid(obj);
    
    List list = (List)obj;
    
    PropertyValue xmlValue = BasePropDictImpl.newPropValueElement(TypeCode.LIST);
    
    xmlValue.setName(name);
    
    List xmlList = xmlValue.getPropertyValue();
    
    int i = 0;
    for (Iterator it = list.iterator(); it.hasNext(); i++)
    {
      Object value = it.next();
      
      xmlList.add(this._memberType.getXmlValueFromObject("[" + i + "]", value));
    }
    return xmlValue;
  }
  
  /**
   * The name is checked only when expectedName is non-null. The list comes from the property
   * class's no-arg constructor. Each XML child is converted with expected name "[i]" by position,
   * so children must appear in index order with matching names.
   */
  protected Object getObjectFromXmlValue(String expectedName, XmlPropertyValue value, Map guidClearMap)
    throws PropertyException
  {
    if (null == value) {
      return null;
    }
    String listName = value.getName();
    if ((null != expectedName) && (!expectedName.equals(listName))) {
      throw new PropertyException(PropImplRsrc.ERR_UNEXPECTED_VALUE, new Object[] { expectedName, listName });
    }
    List list = null;
    Class listClass = super.getPropertyClass();
    try
    {
      list = (List)listClass.newInstance();
    }
    catch (Exception err)
    {
      throw new PropertyException(PropImplRsrc.ERR_CREATING_VALUE, new Object[] { getTypeCode(), listClass.getName() });
    }
    List xmlElements = value.getPropertyValue();
    int i = 0;
    for (Iterator it = xmlElements.iterator(); it.hasNext(); i++)
    {
      XmlPropertyValue childValue = (XmlPropertyValue)it.next();
      
      list.add(this._memberType.getObjectFromXmlValue("[" + i + "]", childValue, guidClearMap));
    }
    return list;
  }
  
  /**
   * A null value counts as an empty list.
   */
  protected int getValueSize(Object indexedValue)
    throws PropertyException
  {
    if (null == indexedValue) {
      return 0;
    }
    assertValid(indexedValue);
    
    return ((List)indexedValue).size();
  }
  
  public boolean isSimpleType()
  {
    return false;
  }
  
  /**
   * Returns a fresh empty list of the configured class; any instantiation failure becomes a
   * PropertyException naming the class.
   */
  public Object createValue()
    throws PropertyException
  {
    List newList = null;
    Class listClass = super.getPropertyClass();
    try
    {
      newList = (List)listClass.newInstance();
    }
    catch (Exception err)
    {
      throw new PropertyException(PropImplRsrc.ERR_CREATING_VALUE, new Object[] { getTypeCode(), listClass.getName() });
    }
    return newList;
  }
  
  /**
   * One placeholder name, "[]", represents every element position.
   */
  public String[] getChildrenNames()
  {
    String[] names = new String[1];
    names[0] = "[]";
    
    return names;
  }
  
  public int getChildTypeCount()
  {
    return 1;
  }
  
  public PropertyType getChildType(String name)
    throws PropertyException
  {
    if (!("[]".equals(name))) {
      throw new PropertyException(PropImplRsrc.ERR_NO_SUCH_CHILD, new Object[] { super.getTypeCode(), name });
    }
    return this._memberType;
  }
  
  public boolean hasChild(String name)
  {
    return "[]".equals(name);
  }
  
  /**
   * Path node for one list position, named "[index]"; the index is fixed for the node's lifetime.
   */
  static class ListElementPath
    extends BasePath
  {
    private final int _index;
    
    private ListElementPath(BasePath parentPath, int index, BasePropTypeImpl type)
    {
      super(parentPath, "[" + index + "]", type);
      
      this._index = index;
    }
    
    /**
     * The error reports the last valid index as size - 1, which is -1 for an empty list.
     */
    final Object getElement(Object parent)
      throws PropertyException
    {
      List list = (List)parent;
      if (this._index >= list.size()) {
        throw new PropertyException(
          PropImplRsrc.ERR_INDEX_OUT_OF_RANGE, 
          new Object[] { getParentPath(), super.getType().getTypeCode(), Integer.toString(this._index), Integer.toString(list.size() - 1) });
      }
      return list.get(this._index);
    }
    
    /**
     * Index equal to size appends, smaller replaces, larger fails. With size 3, index 3 appends,
     * index 1 replaces, index 5 throws, so a list grows one position at a time.
     */
    final void setElement(Object parent, Object value)
      throws PropertyException
    {
      List list = (List)parent;
      if (this._index == list.size()) {
        list.add(value);
      } else if (this._index < list.size()) {
        list.set(this._index, value);
      } else {
        throw new PropertyException(
          PropImplRsrc.ERR_INDEX_OUT_OF_RANGE, 
          new Object[] { getParentPath(), super.getType().getTypeCode(), Integer.toString(this._index), Integer.toString(list.size() - 1) });
      }
    }
    
    final Object removeElement(Object parent)
      throws PropertyException
    {
      List list = (List)parent;
      if (this._index >= list.size()) {
        throw new PropertyException(
          PropImplRsrc.ERR_INDEX_OUT_OF_RANGE, 
          new Object[] { getParentPath(), super.getType().getTypeCode(), Integer.toString(this._index), Integer.toString(list.size() - 1) });
      }
      // List.remove shifts later elements down, so any other ListElementPath with a higher index
      // now refers to a different element.
      return list.remove(this._index);
    }
  }
}
