/*
 * Models a map-valued property type with a fixed set of named children, each with its own property
 * type. Child names are kept in declaration order in _names, and their types are kept by name in
 * _childTbl. That order drives path refresh, XML output and getChildrenNames. Path tokens resolve
 * as child names into MapElementPath nodes. Values convert to and from XML entry by entry through
 * each child's type. Both constructors reject null or duplicate child names and names containing
 * characters used in path text.
 */
package oracle.sysman.emgc.provision.impl.component.properties;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.sysman.emgc.provision.component.properties.NamedChildType;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.properties.TypeCode;
import oracle.sysman.emgc.provision.impl.component.properties.schema.MapType;
import oracle.sysman.emgc.provision.impl.component.properties.schema.NamedChild;
import oracle.sysman.emgc.provision.impl.component.properties.schema.PropType;
import oracle.sysman.emgc.provision.impl.component.properties.schema.PropertyValue;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlMapType;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlNamedChildType;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlPropType;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlPropertyValue;

import org.apache.log4j.Category;

@Deprecated
public class PropTypeMap extends BasePropTypeImpl
{
  static final Category LOGGER = Category.getInstance(PropTypeMap.class);
  /**
   * '.' joins names in MapElementPath.toString and brackets form list element names, so a child
   * name holding any of them would make path text ambiguous.
   */
  private static final char[] ILLEGAL_CHARS;
  private final Class _mapClass;
  /**
   * Child names in declaration order; this array is shared with clones and returned as-is by
   * getChildrenNames.
   */
  private final String[] _names;
  /**
   * Maps each child name to its PropertyType; built together with _names, so both hold the same
   * names.
   */
  private final HashMap _childTbl;
  static
  {
    char[] temp = { '.', '[', ']' };
    ILLEGAL_CHARS = temp;
  }

  /**
   * An empty child array is allowed and only logged at debug level. Each child is checked in order
   * for null, missing name, duplicate name, illegal characters and missing type before it is
   * stored.
   */
  PropTypeMap(Class mapClass, NamedChildType[] children)
    throws PropertyException
  {
    super(TypeCode.MAP, mapClass.getName());

    if (!(Map.class.isAssignableFrom(mapClass)))
    {
      throw new PropertyException(PropImplRsrc.ERR_UNEXPECTED_TYPE, new Object[] { Map.class.getName(), mapClass.getName() });
    }
    if ((null == children) || (children.length == 0))
    {
      if (LOGGER.isDebugEnabled())
      {
        LOGGER.debug(PropImplRsrc.ERR_MAP_SHOULD_HAVE_CHILDREN.localize());
      }

    }

    this._mapClass = mapClass;
    this._names = new String[children.length];
    this._childTbl = new HashMap();
    for (int i = 0; i < children.length; ++i)
    {
      if (null == children[i]) {
        throw new NullPointerException("children[" + i + "]");
      }
      String name = children[i].getName();
      if (null == name) {
        throw new PropertyException(PropImplRsrc.ERR_NAMED_CHILD_MUST_HAVE_NAME);
      }
      if (this._childTbl.containsKey(name)) {
        throw new PropertyException(PropImplRsrc.ERR_DUPLICATE_CHILD_NAME, new Object[] { name });
      }
      assertValidName(name);

      PropertyType type = children[i].getType();
      if (null == type) {
        throw new PropertyException(PropImplRsrc.ERR_NAMED_CHILD_MUST_HAVE_TYPE, new Object[] { name });
      }
      Object initialValue = children[i].getInitialValue();
      // A non-reference child with an initial value gets its type replaced by the result of
      // setInitialValueOnType, with the GUID flag passed for secret types. Any other child type is
      // cloned, so later changes to the caller's type object do not reach this map.
      if ((null != initialValue) && (!(type.isReference())))
      {
        if(type.isSecret())
        {
          type = BasePropDictImpl.setInitialValueOnType(type, initialValue, type.isGuidValue());
        }
        else
        {
          type = BasePropDictImpl.setInitialValueOnType(type, initialValue);
        }
      }
      else
      {
        type = (PropertyType)type.clone();
      }

      this._names[i] = name;
      this._childTbl.put(name, type);
    }
  }

  public PropTypeMap(XmlPropType xmlElement)
    throws PropertyException
  {
    // Same checks as the Class-based constructor, but child types come from the nested XML prop
    // types and no initial values are applied.
    super(TypeCode.MAP, xmlElement.getMapType());

    this._childTbl = new HashMap();

    XmlMapType map = xmlElement.getMapType();
    List list = map.getNamedChild();

    // An empty child list is only logged, as in the other constructor.
    if ((null == list) || (list.isEmpty()))
    {
      if (LOGGER.isDebugEnabled())
      {
        LOGGER.debug(PropImplRsrc.ERR_MAP_SHOULD_HAVE_CHILDREN.localize());
      }

    }

    this._names = new String[list.size()];

    int i = 0;
    for (Iterator it = list.iterator(); it.hasNext(); ++i)
    {
      Object obj = it.next();
      XmlNamedChildType childElement = null;
      try
      {
        // A list entry of the wrong class is reported as an unexpected type rather than a raw
        // ClassCastException.
        childElement = (XmlNamedChildType)obj;
      }
      catch (ClassCastException err)
      {
        throw new PropertyException(PropImplRsrc.ERR_UNEXPECTED_TYPE, new Object[] { XmlNamedChildType.class.getName(), obj.getClass().getName() }, err);
      }

      String name = childElement.getName();
      if (null == name) {
        throw new PropertyException(PropImplRsrc.ERR_NAMED_CHILD_MUST_HAVE_NAME);
      }
      if (this._childTbl.containsKey(name)) {
        throw new PropertyException(PropImplRsrc.ERR_DUPLICATE_CHILD_NAME, new Object[] { name });
      }
      assertValidName(name);

      XmlPropType xmlType = childElement.getPropType();
      PropertyType childType = null;
      try
      {
        // Failures while building a child type are rewrapped with the child's name so the error
        // says which entry was bad.
        childType = BasePropDictImpl.typeFromXmlType(xmlType);
      }
      catch (PropertyException err) {
        throw new PropertyException(PropImplRsrc.ERR_CREATING_MAP_CHILD_FROM_XML, new Object[] { name }, err);
      }

      if (null == childType) {
        throw new PropertyException(PropImplRsrc.ERR_NAMED_CHILD_MUST_HAVE_TYPE, new Object[] { name });
      }
      this._names[i] = name;
      this._childTbl.put(name, childType);
    }

    // The map class is read back from the base type after super has been set up from the XML
    // element.
    this._mapClass = super.getPropertyClass();
  }

  private PropTypeMap(PropTypeMap other)
  {
    // Shares the names array but clones every child type, so type changes on a copy do not affect
    // the original.
    super(other);

    this._mapClass = other._mapClass;

    this._names = other._names;

    this._childTbl = new HashMap();
    Iterator it = other._childTbl.keySet().iterator();
    while (it.hasNext())
    {
      Object key = it.next();
      this._childTbl.put(key, ((BasePropTypeImpl)other._childTbl.get(key)).clone());
    }
  }

  public Object clone()
  {
    return new PropTypeMap(this);
  }

  /**
   * The token is taken whole as a child name. getChildType throws for an unknown name before any
   * node is created, and an existing node is reused.
   */
  protected BasePath getPath(BasePath parentPath, StringTokenizer tokens)
    throws PropertyException
  {
    String childName = tokens.nextToken();
    BasePath childPath = parentPath.getChild(childName);
    if (null == childPath)
    {
      BasePropTypeImpl childType = (BasePropTypeImpl)getChildType(childName);

      childPath = new MapElementPath(parentPath, childName, childType);
      parentPath.addChild(childPath);
    }
    return childPath.getPath(tokens);
  }

  /**
   * Unlike lists, a node is added for every declared child whether or not the map holds a value
   * for it.
   */
  protected void refreshChildrenPaths(BasePath parentPath, Object value)
    throws PropertyException
  {
    if (null == value) {
      return;
    }
    assertValid(value);

    Map map = (Map)value;

    for (int i = 0; i < this._names.length; ++i)
    {
      String childName = this._names[i];

      BasePropTypeImpl childType = (BasePropTypeImpl)getChildType(childName);

      parentPath.addChild(new MapElementPath(parentPath, childName, childType));
    }
  }

  /**
   * Maps have no single-string form, so parsing and formatting both always refuse.
   */
  protected final Object createValueFromString(String value)
    throws PropertyException
  {
    throw new PropertyException(PropImplRsrc.ERR_OPERATION_NOT_SUPPORTED, new Object[] { getTypeCode() });
  }

  protected final String valueToString(Object obj)
    throws PropertyException
  {
    throw new PropertyException(PropImplRsrc.ERR_OPERATION_NOT_SUPPORTED, new Object[] { getTypeCode() });
  }

  /**
   * One NamedChild is emitted per declared name in declaration order, each carrying that child's
   * own XML type definition.
   */
  protected void populateXmlPropertyType(PropType xmlPropertyType, Map guidClearMap, Map encryptedSecretValMap)
    throws PropertyException
  {
    MapType element = (MapType)BasePropDictImpl.newPropTypeElement(MapType.class, TypeCode.MAP);

    super.populateXmlBasePropertyType(element, guidClearMap, encryptedSecretValMap);

    List list = element.getNamedChild();

    for (int i = 0; i < this._names.length; ++i)
    {
      BasePropTypeImpl childType = (BasePropTypeImpl)this._childTbl.get(this._names[i]);

      NamedChild namedChild = (NamedChild)BasePropDictImpl.newPropTypeElement(NamedChild.class, TypeCode.MAP);
      namedChild.setName(this._names[i]);
      namedChild.setPropType(childType.getXmlPropertyType(guidClearMap, encryptedSecretValMap));

      list.add(namedChild);
    }

    xmlPropertyType.setMapType(element);
  }

  /**
   * Only declared names with non-null values are written, each under its own key; extra keys in
   * the map are ignored.
   */
  protected XmlPropertyValue getXmlValueFromObject(String name, Object obj)
    throws PropertyException
  {
    if (null == obj) {
      return null;
    }
    assertValid(obj);

    Map map = (Map)obj;

    PropertyValue xmlValue = BasePropDictImpl.newPropValueElement(TypeCode.MAP);

    xmlValue.setName(name);

    List list = xmlValue.getPropertyValue();

    for (int i = 0; i < this._names.length; ++i) {
      Object value = map.get(this._names[i]);
      if (null != value) {
        BasePropTypeImpl type = (BasePropTypeImpl)this._childTbl.get(this._names[i]);

        XmlPropertyValue xmlChildValue = type.getXmlValueFromObject(this._names[i], value);
        list.add(xmlChildValue);
      }
    }

    return xmlValue;
  }

  /**
   * A missing or empty child list yields an empty map. Each XML child must carry a declared name,
   * otherwise the error lists the expected names such as "{host, port}". Children are converted
   * with a null expected name because the name was already checked here. Undeclared children are
   * rejected, absent ones are simply left out, and a repeated name overwrites the earlier entry.
   */
  protected Object getObjectFromXmlValue(String expectedName, XmlPropertyValue value, Map guidClearValMap)
    throws PropertyException
  {
    if (null == value) {
      return null;
    }
    String mapName = value.getName();
    if ((null != expectedName) && (!(expectedName.equals(mapName)))) {
      throw new PropertyException(PropImplRsrc.ERR_UNEXPECTED_VALUE, new Object[] { expectedName, mapName });
    }
    Map map = null;
    try
    {
      map = (Map)getPropertyClass().newInstance();
    }
    catch (Exception err)
    {
      throw new PropertyException(PropImplRsrc.ERR_CREATING_VALUE, new Object[] { getTypeCode(), getPropertyClass().getName() });
    }

    List list = value.getPropertyValue();

    if ((null == list) || (list.isEmpty())) {
      return map;
    }
    Iterator it = list.iterator();
    while (it.hasNext())
    {
      XmlPropertyValue childValue = (XmlPropertyValue)it.next();

      String name = childValue.getName();
      if (null == name) {
        throw new PropertyException(PropImplRsrc.ERR_NAMED_CHILD_MUST_HAVE_NAME);
      }
      if (!(this._childTbl.containsKey(name))) {
        throw new PropertyException(PropImplRsrc.ERR_UNEXPECTED_VALUE, new Object[] { getChildNamesString(), name });
      }
      BasePropTypeImpl childType = (BasePropTypeImpl)this._childTbl.get(name);

      map.put(name, childType.getObjectFromXmlValue(null, childValue, guidClearValMap));
    }

    return map;
  }

  public boolean isSimpleType()
  {
    return false;
  }

  public Object createValue()
    throws PropertyException
  {
    Map map = null;
    try
    {
      map = (Map)getPropertyClass().newInstance();
    }
    catch (Exception err)
    {
      throw new PropertyException(PropImplRsrc.ERR_CREATING_VALUE, new Object[] { getTypeCode(), getPropertyClass().getName() });
    }
    return map;
  }

  /**
   * Returns the internal array itself, not a copy.
   */
  public String[] getChildrenNames()
  {
    return this._names;
  }

  public int getChildTypeCount()
  {
    return this._names.length;
  }

  public PropertyType getChildType(String name)
    throws PropertyException
  {
    if (!(this._childTbl.containsKey(name))) {
      throw new PropertyException(PropImplRsrc.ERR_NO_SUCH_CHILD, new Object[] { super.getTypeCode(), name });
    }
    return (PropertyType)this._childTbl.get(name);
  }

  /**
   * Pushes the clear-text replacement down to every declared child in declaration order;
   * getChildType cannot fail here because _names and _childTbl hold the same keys.
   */
  public void replaceInitValueWithClearText(Map encryptedSecretValMap)
    throws PropertyException
  {
    if(_names == null)
      return;
    for (int i = 0; i < _names.length; i++)
    {
      String childName = _names[i];
      BasePropTypeImpl childType = null;

      childType = (BasePropTypeImpl)getChildType(childName);

      childType.replaceInitValueWithClearText(encryptedSecretValMap);
    }
  }

  public boolean hasChild(String name)
  {
    return this._childTbl.containsKey(name);
  }

  /**
   * Builds the declared-name list for error messages, e.g. names a and b give "{a, b}" and no
   * names give "{}".
   */
  private final String getChildNamesString()
  {
    StringBuffer buf = new StringBuffer("{");
    for (int i = 0; i < this._names.length; ++i)
    {
      buf.append(this._names[i]);
      if (i < this._names.length - 1)
        buf.append(", ");
    }
    buf.append("}");
    return buf.toString();
  }

  /**
   * Stops at the first illegal character found, checking '.' then '[' then ']', and reports that
   * character with the name.
   */
  private static final void assertValidName(String name)
    throws PropertyException
  {
    for (int i = 0; i < ILLEGAL_CHARS.length; ++i)
      if (name.indexOf(ILLEGAL_CHARS[i]) >= 0)
        throw new PropertyException(PropImplRsrc.ERR_INVALID_CHILD_NAME, new Object[] { name, new Character(ILLEGAL_CHARS[i]) });
  }

  /**
   * Path node for one named map entry; it is keyed by the child name.
   */
  static class MapElementPath extends BasePath
  {
    private MapElementPath(BasePath parentPath, String name, BasePropTypeImpl type)
    {
      super(parentPath, name, type);
    }

    /**
     * A dot is added only when the parent text is non-empty, so a top-level child has no leading
     * dot, while parent "db" and child "port" give "db.port".
     */
    public final String toString()
    {
      BasePath parent = getParentPath();
      StringBuffer parentPath = new StringBuffer();

      if (null != parent) {
        parentPath.append(parent.toString());
      }

      if (parentPath.length() > 0) {
        parentPath.append(".");
      }
      parentPath.append(getName());

      return parentPath.toString();
    }

    /**
     * Same joining rule as toString(), but with localized parent text and name.
     */
    public final String toString(Locale locale)
    {
      BasePath parent = getParentPath();
      StringBuffer parentPath = new StringBuffer();

      if (null != parent) {
        parentPath.append(parent.toString(locale));
      }

      if (parentPath.length() > 0) {
        parentPath.append(".");
      }

      parentPath.append(getName(locale));

      return parentPath.toString();
    }

    /**
     * An absent key yields null rather than an error.
     */
    final Object getElement(Object parent)
      throws PropertyException
    {
      Map map = (Map)parent;
      return map.get(getName());
    }

    /**
     * Setting null removes the key instead of storing a null value, so an unset entry and a null
     * entry look the same.
     */
    final void setElement(Object parent, Object value)
      throws PropertyException
    {
      Map map = (Map)parent;
      if (null == value)
        map.remove(getName());
      else
        map.put(getName(), value);
    }

    /**
     * Returns the removed value, or null if the key was absent.
     */
    final Object removeElement(Object parent)
      throws PropertyException
    {
      Map map = (Map)parent;
      return map.remove(getName());
    }
  }
}
