/*
 * Defines the shared behaviour of a property type: a type code plus an attribute map whose "Class"
 * entry names the Java class of values, with "InitialValue" and "ValueGeneratorId" as optional
 * further entries. A type is built directly, copied from another, or read from an XML schema
 * element, and getXmlPropertyType writes it back to XML. Constraint configs are resolved against
 * the definitions a subclass reports as supported. Values go through createValueFromString and
 * valueToString with spaces escaped, and assertValid runs a validator list built on first use. For
 * secret string types, clear text is swapped for an MD5-hex GUID held in a caller-supplied
 * guid-to-clear map, and encrypted values are decrypted through the component manager.
 */
package oracle.sysman.emgc.provision.impl.component.properties;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.sysman.emCfg.support.Formatter;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.properties.ConstraintDefinition;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.properties.TypeCode;
import oracle.sysman.emgc.provision.component.properties.Validator;
import oracle.sysman.emgc.provision.component.spi.ValueGeneratorID;
import oracle.sysman.emgc.provision.impl.XmlProcessor;
import oracle.sysman.emgc.provision.impl.component.ComponentManagerImpl;
import oracle.sysman.emgc.provision.impl.component.properties.schema.ConstraintConfig;
import oracle.sysman.emgc.provision.impl.component.properties.schema.Constraints;
import oracle.sysman.emgc.provision.impl.component.properties.schema.PropType;
import oracle.sysman.emgc.provision.impl.component.properties.schema.PropertyValue;
import oracle.sysman.emgc.provision.impl.component.properties.schema.SimpleType;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlBasePropertyType;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlConstraintConfig;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlConstraints;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlPropertyValue;

import org.apache.log4j.Category;

/**
 * Abstract base for property types; subclasses supply clone and may override the child,
 * constraint, validator and string-conversion hooks, which by default here describe a leaf with no
 * children and no supported constraints.
 */
@Deprecated
public abstract class BasePropTypeImpl implements PropertyType
{
  /**
   * Parameter list used to look up a public constructor taking one String, which is how
   * createValueFromString turns text into a value.
   */
  static final Class[]        ONE_STRING              = { String.class };
  /**
   * Empty parameter list, used by hasInitialValue to test for a public no-argument constructor.
   */
  private static final Class[]        EMPTY                   = new Class[0];

  /**
   * Name expected on the XML value element that holds a constraint's configuration map, both when
   * it is written and when it is read.
   */
  private static final String CONSTRAINT_CONFIG       = "ConstraintConfig";
  /**
   * Attribute key under which the generator id is kept as a string.
   */
  private static final String VALUE_GENERATOR_ID      = "ValueGeneratorId";

  private static final Class  CONSTRAINT_CONFIG_CLASS = ConstraintConfig.class;

  private static final String NON_BREAKING_SPACE      = "&#xA0;";

  /**
   * Type code; equals compares only this field.
   */
  private final TypeCode      _code;
  /**
   * Attribute map; "Class" is set by every constructor, and getPropertyClass loads the class it
   * names.
   */
  private final Map           _attrs;

  private boolean             _uiHintReadOnly         = false;
  private boolean             _uiHintHidden           = false;

  /**
   * For string types, a secret value is replaced by a GUID when read from or written to XML, and
   * validators see a masked value.
   */
  private boolean             _isSecret               = false;

  /**
   * True when the stored InitialValue is a GUID key rather than the clear text.
   */
  private boolean             _isGuidValue            = false;

  private static final Category LOGGER                = Category.getInstance(BasePropTypeImpl.class.getName());

  /**
   * Map from constraint uid to definition, built from getSupportedConstraints on the first lookup.
   */
  private Map                 _supportedConstraints;
  /**
   * Constraints configured on this type; may be null, and a copy made by the copy constructor
   * shares the same array.
   */
  private oracle.sysman.emgc.provision.component.properties.ConstraintConfig[]  _actualConstraints;

  /**
   * Validator list built on the first assertValid; it is null until then and null again in a copy.
   */
  private ArrayList           _validators;

  /**
   * Both arguments are required. The class name is stored as the "Class" attribute without loading
   * it, so a bad name only fails later, in getPropertyClass.
   */
  protected BasePropTypeImpl(TypeCode code, String className)
  {
    if (null == code)
    {
      throw new NullPointerException("code");
    }

    if (null == className)
    {
      throw new NullPointerException("className");
    }
    _code = code;
    _supportedConstraints = null;
    _actualConstraints = null;
    _attrs = new HashMap();
    _attrs.put("Class", className);
    _validators = null;
  }

  /**
   * Reads a type from its XML element: initial value, UI hints, secret and GUID flags, generator
   * id and constraints. Null is passed as the guid map, so a secret initial value is taken as
   * written, without GUID substitution.
   */
  protected BasePropTypeImpl(TypeCode typeCode, XmlBasePropertyType xmlType) throws PropertyException
  {
    this(typeCode, xmlType.getClassName());

    final XmlPropertyValue valueElement = xmlType.getPropertyValue();
    _isGuidValue = xmlType.isGuid();
    if (null != valueElement)
    {
      final Object initialValue = getObjectFromXmlValue("InitialValue", valueElement, null);
      _attrs.put("InitialValue", initialValue);
    }

    _uiHintReadOnly = xmlType.isUiHintReadOnly();
    _uiHintHidden = xmlType.isUiHintHidden();
    _isSecret = xmlType.isSecret();
    final String generatorIdStr = xmlType.getGeneratorId();
    // Setting a generator id also marks the property hidden; because this runs after the hidden
    // hint is read, it overrides a false hint from the XML.
    if (null != generatorIdStr)
    {
      setValueGeneratorId(generatorIdStr);
    }

    // Each XML constraint is turned into a ConstraintConfig whose configuration map is parsed by
    // the definition's config type; the array keeps the XML order.
    final XmlConstraints constraintSet = xmlType.getConstraints();
    final List constraints = constraintSet.getConstraintConfig();
    _actualConstraints = new oracle.sysman.emgc.provision.component.properties.ConstraintConfig[constraints.size()];

    int i = 0;
    for (final Iterator it = constraints.iterator(); it.hasNext();)
    {
      final XmlConstraintConfig constraint = (XmlConstraintConfig) it.next();

      // An id with no supported definition aborts the whole constructor.
      final ConstraintDefinition def = getSupportedConstraint(constraint.getConstraintDefinitionID());
      if (null == def)
      {
        throw new PropertyException(PropImplRsrc.ERR_UNSUPPORTED_CONSTRAINT, new Object[] { constraint.getConstraintDefinitionID(), _code });
      }
      final XmlPropertyValue configValues = constraint.getPropertyValue();

      // The definition's config properties are cast to this class so their XML reader can be
      // reused.
      final BasePropTypeImpl configType = (BasePropTypeImpl) def.getConfigProperties();
      final Object props = configType.getObjectFromXmlValue(CONSTRAINT_CONFIG, configValues, null);
      _actualConstraints[i] = new oracle.sysman.emgc.provision.component.properties.ConstraintConfig(def, (Map) props);
      i++;
    }
  }

  /**
   * Attributes are copied into the new map, but the constraint array is shared by reference. The
   * supported-constraint cache and the validators are not copied; both are rebuilt on first use.
   */
  protected BasePropTypeImpl(BasePropTypeImpl other)
  {
    this(other._code, (String) other._attrs.get("Class"));
    _attrs.putAll(other._attrs);
    _uiHintReadOnly = other.isUiHintReadOnly();
    _uiHintHidden = other.isUiHintHidden();
    _isSecret = other.isSecret();
    _isGuidValue = other.isGuidValue();
    _actualConstraints = other._actualConstraints;
    _validators = null;
  }

  /**
   * Returns null for an unknown uid. The cache is filled once; if getSupportedConstraints returns
   * null the map stays empty, so every lookup gives null and every constraint is rejected.
   */
  protected ConstraintDefinition getSupportedConstraint(String uid)
  {
    if (null == _supportedConstraints)
    {
      _supportedConstraints = new HashMap();

      final ConstraintDefinition[] supported = getSupportedConstraints();
      for (int i = 0; (null != supported) && (i < supported.length); i++)
      {
        _supportedConstraints.put(supported[i].getUid(), supported[i]);
      }
    }

    return (ConstraintDefinition) _supportedConstraints.get(uid);
  }

  /**
   * Passes the dictionary down to each child in turn; a leaf does nothing because getChildrenNames
   * returns null here.
   */
  protected void setPropertyDictionary(PropertyDictionary dict) throws PropertyException
  {
    final String[] children = getChildrenNames();
    for (int i = 0; (null != children) && (i < children.length); i++)
    {
      final BasePropTypeImpl child = (BasePropTypeImpl) getChildType(children[i]);
      child.setPropertyDictionary(dict);
    }
  }

  abstract public Object clone();

  /**
   * A leaf accepts only an exhausted tokenizer and then returns the parent path unchanged; a
   * leftover token is named in the error.
   */
  protected BasePath getPath(BasePath parentPath, StringTokenizer tokens) throws PropertyException
  {
    if (!tokens.hasMoreTokens())
    {
      return parentPath;
    }

    throw new PropertyException(PropImplRsrc.ERR_INVALID_PROPERTY_VALUE_PATH, new Object[] { parentPath, _code, tokens.nextToken() });
  }

  /**
   * Hook for container types; the default has no children whose paths could change.
   */
  protected void refreshChildrenPaths(BasePath parentPath, Object value) throws PropertyException
  {
  }

  public oracle.sysman.emgc.provision.component.properties.ConstraintConfig[] getActualConstraints()
  {
    return _actualConstraints;
  }

  /**
   * Every definition uid is checked before anything is assigned, so a rejected array leaves the
   * old constraints in place. Null removes all constraints.
   */
  final void setConstraints(oracle.sysman.emgc.provision.component.properties.ConstraintConfig[] constraints) throws PropertyException
  {
    for (int i = 0; (null != constraints) && (i < constraints.length); i++)
    {
      final ConstraintDefinition def = constraints[i].getDefinition();
      if (null == getSupportedConstraint(def.getUid()))
      {
        throw new PropertyException(PropImplRsrc.ERR_UNSUPPORTED_CONSTRAINT, new Object[] { def.getNameKey(), _code });
      }
    }

    _actualConstraints = constraints;
  }

  protected final void putAttribute(String name, Object value)
  {
    _attrs.put(name, value);
  }

  /**
   * Unlike putAttribute, naming an absent attribute here is an error.
   */
  protected final void clearAttribute(String name) throws PropertyException
  {
    if (!_attrs.containsKey(name))
    {
      throw new PropertyException(PropImplRsrc.ERR_NO_SUCH_ATTR, new Object[] { _code, name });
    }

    _attrs.remove(name);
  }

  /**
   * Calls the property class's public String constructor, so class Integer with "42" gives Integer
   * 42. Any reflection or constructor failure, a missing constructor included, is wrapped as
   * ERR_CREATING_VALUE_FROM_STRING.
   */
  protected Object createValueFromString(String value) throws PropertyException
  {
    if (value == null)
    {
      return null;
    }

    final Class theClass = getPropertyClass();
    try
    {
      final Constructor con = theClass.getConstructor(ONE_STRING);
      if (null == con)
      {
        throw new PropertyException(PropImplRsrc.ERR_INVALID_OPERATION);
      }

      return con.newInstance(value);
    }
    catch (Exception err)
    {
      throw new PropertyException(PropImplRsrc.ERR_CREATING_VALUE_FROM_STRING, new Object[] { _code, value }, err);
    }
  }

  /**
   * Counterpart to createValueFromString; the default relies on toString giving text that the
   * String constructor can read back.
   */
  protected String valueToString(Object obj) throws PropertyException
  {
    if (null == obj)
    {
      return null;
    }

    return obj.toString();
  }

  /**
   * Creates the PropType wrapper, stamps the type code key on it, then lets
   * populateXmlPropertyType fill in the body. guidClearMap must be non-null when a secret string
   * type has an initial value.
   */
  final PropType getXmlPropertyType(Map guidClearMap, Map encryptedSecretValMap) throws PropertyException
  {
    final PropType xmlPropertyType = (PropType) BasePropDictImpl.newPropTypeElement(PropType.class, _code);
    xmlPropertyType.setTypeCode(_code.getKey().toString());

    populateXmlPropertyType(xmlPropertyType, guidClearMap, encryptedSecretValMap);

    return xmlPropertyType;
  }

  /**
   * Default body for simple types: a SimpleType element filled by populateXmlBasePropertyType.
   */
  protected void populateXmlPropertyType(PropType xmlPropertyType, Map guidClearMap, Map encryptedSecretValMap) throws PropertyException
  {
    final SimpleType element = (SimpleType) BasePropDictImpl.newPropTypeElement(SimpleType.class, _code);
    populateXmlBasePropertyType(element, guidClearMap, encryptedSecretValMap);

    xmlPropertyType.setSimpleType(element);
  }

  protected final void populateXmlBasePropertyType(XmlBasePropertyType xmlType, Map guidClearMap, Map encryptedSecretValMap) throws PropertyException
  {
    xmlType.setClassName((String) _attrs.get("Class"));
    xmlType.setUiHintReadOnly(isUiHintReadOnly());
    xmlType.setUiHintHidden(isUiHintHidden());
    xmlType.setSecret(isSecret());
    xmlType.setGuid(isGuidValue());
    if (hasValueGeneratorId())
    {
      xmlType.setGeneratorId(getValueGeneratorId().toString());
    }

    // A type that is not a string, or a string that is not secret, writes its initial value as is;
    // a secret string is written as a GUID that keys its clear text in guidClearMap.
    if (hasAttribute("InitialValue"))
    {
      if (this instanceof PropTypeString)
      {
        if (isSecret())
        {
          // A secret value still in clear text gets a new GUID. This type itself is changed: the
          // GUID flag is set and InitialValue is replaced by the GUID, so later exports take the
          // GUID branch.
          if (!isGuidValue()) {
            String strValue = (String) getAttribute("InitialValue");
            // An empty secret value gets no GUID and, because the next block also skips "", no
            // property value element is written.
            if (!strValue.equals("")) {
              String tempGuid = null;
              boolean loop = true;
              // Hashes the current time in milliseconds and repeats until the hash is a key in
              // neither guidClearMap nor, when given, encryptedSecretValMap, so a new GUID never
              // clashes with a key already in those maps.
              while (loop) {
                final long systemTime = System.currentTimeMillis();
                final String propName = String.valueOf(systemTime);
                try {
                  tempGuid = Formatter.normalStringToHexStringMD5(propName, "UTF8");
                } catch (Exception e) {
                  throw new PropertyException(e);
                }
                if (!guidClearMap.containsKey(tempGuid)) {
                  if (encryptedSecretValMap != null) {
                    if (!encryptedSecretValMap.containsKey(tempGuid)) {
                      loop = false;
                    }
                  } else {
                    loop = false;
                  }
                }
              }

              setGuid(true);
              xmlType.setGuid(true);
              putAttribute("InitialValue", tempGuid);
              guidClearMap.put(tempGuid, strValue);
            }
          }

          // Resolves the GUID to clear text, first through guidClearMap and then by decrypting an
          // entry of encryptedSecretValMap; if neither has it, the export fails.
          String guidValue = (String) _attrs.get("InitialValue");
          if (guidValue != null && !"".equals(guidValue)) {
            String actualValue = (String) guidClearMap.get(guidValue);
            if (actualValue == null) {
              actualValue = getClearTextValue(guidValue, encryptedSecretValMap);
            }

            if (actualValue == null) {
              LOGGER.error("Guid value exists for secret property. However, no actual value exists in any of the available maps.");

              throw new PropertyException(PropImplRsrc.ERR_CREATING_XML_CLASS_FOR_TYPE, new Object[] { TypeCode.STRING.getKey().toString(),
                  XmlBasePropertyType.class.getName() });
            }
            // The clear text is put back briefly so that createValue and getXmlValueFromObject
            // validate and convert the real value. The element text is then overwritten with the
            // GUID, and the attribute is restored to the GUID.
            putAttribute("InitialValue", actualValue);
            XmlPropertyValue xmlVal = getXmlValueFromObject("InitialValue", createValue());
            xmlVal.setValue(guidValue);
            xmlVal.setGuidValue(true);
            putAttribute("InitialValue", guidValue);
            xmlType.setPropertyValue(xmlVal);
          }

        } else {
          xmlType.setPropertyValue(getXmlValueFromObject("InitialValue", createValue()));
        }
      } else {
        xmlType.setPropertyValue(getXmlValueFromObject("InitialValue", createValue()));
      }
    }

    // An empty constraint set is still created and set, even when this type has no constraints.
    final XmlConstraints constraintSet = (XmlConstraints) BasePropDictImpl.newPropTypeElement(Constraints.class, getTypeCode());
    final List constraints = constraintSet.getConstraintConfig();

    for (int i = 0; (null != _actualConstraints) && (i < _actualConstraints.length); i++)
    {
      XmlConstraintConfig config = null;
      try
      {
        config = (XmlConstraintConfig) BasePropDictImpl.getXmlProcessor().newInstance(CONSTRAINT_CONFIG_CLASS);
      }
      catch (Exception err)
      {
        throw new PropertyException(PropImplRsrc.ERR_CREATING_XML_CLASS_FOR_TYPE, new Object[] { _code, XmlConstraintConfig.class.getName() }, err);
      }
      // Each element carries the definition uid and, when the constraint has a configuration, that
      // map written by the definition's config type under CONSTRAINT_CONFIG.
      config.setConstraintDefinitionID(_actualConstraints[i].getDefinition().getUid());

      final Map props = _actualConstraints[i].getConfiguration();
      if (null != props)
      {
        final BasePropTypeImpl type = (BasePropTypeImpl) _actualConstraints[i].getDefinition().getConfigProperties();
        final XmlPropertyValue map = type.getXmlValueFromObject(CONSTRAINT_CONFIG, props);
        config.setPropertyValue(map);
      }

      constraints.add(config);
    }

    xmlType.setConstraints(constraintSet);
  }

  /**
   * Null gives null. The value must pass assertValid before it is written, and its text is
   * escaped. A non-empty secret value is flagged as a GUID value, so getObjectFromXmlValue will
   * not substitute it again when it is read.
   */
  protected XmlPropertyValue getXmlValueFromObject(String name, Object obj) throws PropertyException
  {
    if (null == obj)
    {
      return null;
    }

    assertValid(obj);

    final PropertyValue xmlValue = BasePropDictImpl.newPropValueElement(_code);
    xmlValue.setName(name);

    final String strValue = valueToString(obj);
    xmlValue.setValue(escapeString(strValue));
    if (isSecret() && strValue != null && !"".equals(strValue)) {
      xmlValue.setGuidValue(true);
    }

    return xmlValue;
  }

  /**
   * Reads one XML value back into an object of the property class. The name check applies only
   * when expectedName is non-null, and propertyFromXml passes null.
   */
  protected Object getObjectFromXmlValue(String expectedName, XmlPropertyValue value, Map guidClearValMap) throws PropertyException
  {
    if (null == value)
    {
      return null;
    }

    final String name = value.getName();
    if ((null != expectedName) && !expectedName.equals(name))
    {
      throw new PropertyException(PropImplRsrc.ERR_UNEXPECTED_VALUE, new Object[] { "InitialValue", name });
    }

    String strValue = value.getValue();
    // A non-empty secret string that is not yet flagged as a GUID is swapped for a new GUID when a
    // map is given, and the clear text is stored in that map under the GUID. Without a map, the
    // clear text is converted as is.
    if (strValue != null && !"".equals(strValue) && isSecret() && TypeCode.STRING.equals(getTypeCode()) && !value.isGuidValue()) {
      if (guidClearValMap != null) {
        String tempGuid = null;
        boolean loop = true;
        while (loop) {
          final long systemTime = System.currentTimeMillis();
          final String propName = String.valueOf(systemTime);
          try {
            tempGuid = Formatter.normalStringToHexStringMD5(propName, "UTF8");
          } catch (Exception e) {
            if (LOGGER.isDebugEnabled()) {
              LOGGER.error("Error occurred while generating guid for storing property value.", e);
            }

            throw new PropertyException(e);
          }
          if ((guidClearValMap == null) || !guidClearValMap.containsKey(tempGuid)) {
            loop = false;
          }

        }

        guidClearValMap.put(tempGuid, strValue);
        strValue = tempGuid;
      }
    }

    // Escaped spaces are restored before the String constructor builds the value.
    return createValueFromString(unescapeString(strValue));
  }

  /**
   * Only types whose values are indexed can report a size; the base rejects the call.
   */
  protected int getValueSize(Object indexedValue) throws PropertyException
  {
    throw new PropertyException(PropImplRsrc.ERR_OPERATION_NOT_SUPPORTED, new Object[] { _code });
  }

  /**
   * Null skips validation. A String given for a class that is not String is converted first, so
   * "5" for Integer is checked as Integer 5; any other mismatched type reaches assertValid
   * unchanged.
   */
  final void assertValidInitialValue(Object initialValue) throws PropertyException
  {
    if (null == initialValue)
    {
      return; // skip validation for null initial value
    }

    Object value = initialValue;
    final Class theClass = getPropertyClass();
    if ((!theClass.isAssignableFrom(initialValue.getClass())) && (initialValue instanceof String))
    {
      value = createValueFromString((String) initialValue);
    }
    assertValid(value);
  }

  protected void gatherValidators(List validators) throws PropertyException
  {
  }

  /**
   * Collects dictionary reference ids depth-first without duplicates. When a reference id is
   * already in the list, the method returns at once and its children are not visited again.
   */
  final void gatherReferences(List refIds) throws PropertyException
  {
    if (this instanceof PropTypeReference)
    {
      final String refId = ((PropTypeReference) this).getDictRefId();
      if (refIds.contains(refId))
      {
        return;
      }

      refIds.add(refId);
    }

    final String[] children = getChildrenNames();
    for (int i = 0; (null != children) && (i < children.length); i++)
    {
      final BasePropTypeImpl child = (BasePropTypeImpl) getChildType(children[i]);
      child.gatherReferences(refIds);
    }
  }

  /**
   * Rewrites reference ids through the old-to-new map. A reference whose id has no entry ends the
   * walk at that node, so its children are left unchanged.
   */
  final void updateReferences(Map newRefIds) throws PropertyException
  {
    if (isReference())
    {
      final String refId = ((PropTypeReference) this).getDictRefId();
      final String newRefId = (String) newRefIds.get(refId);
      if (null == newRefId)
      {
        return;
      }

      ((PropTypeReference) this).setDictRefId(newRefId);
    }

    final String[] children = getChildrenNames();
    for (int i = 0; (null != children) && (i < children.length); i++)
    {
      final BasePropTypeImpl child = (BasePropTypeImpl) getChildType(children[i]);
      child.updateReferences(newRefIds);
    }
  }

  public TypeCode getTypeCode()
  {
    return _code;
  }

    /**
     * Leaf by default; replaceInitValueWithClearText acts only when this is true.
     */
    public boolean isSimpleType()
  {
    return true;
  }

  public boolean isReference()
  {
    return false;
  }

  public boolean hasAttribute(String name)
  {
    return _attrs.containsKey(name);
  }

  /**
   * Unlike hasAttribute, an absent name throws here; a name mapped to null returns null.
   */
  public Object getAttribute(String name) throws PropertyException
  {
    if (!_attrs.containsKey(name))
    {
      throw new PropertyException(PropImplRsrc.ERR_NO_SUCH_ATTR, new Object[] { _code, name });
    }

    return _attrs.get(name);
  }

  /**
   * Copies the key set in HashMap iteration order, which is unspecified.
   */
  public String[] getAttributeNames()
  {
    final String[] names = new String[_attrs.size()];
    _attrs.keySet().toArray(names);
    return names;
  }

  public void setValueGeneratorId(ValueGeneratorID generatorId)
  {
    setValueGeneratorId(generatorId.toString());
  }
  
  /**
   * Whenever a generator id is set, whether from XML or from the public setter, the property is
   * also hidden.
   */
  private void setValueGeneratorId(String generatorIdString)
  {
    putAttribute(VALUE_GENERATOR_ID, generatorIdString);
    setUiHintHidden(true);  //if generator id then hide the property
  }
  
  public boolean hasValueGeneratorId()
  {
    if (hasAttribute(VALUE_GENERATOR_ID))    
      return true;
    else
      return false;
  }
  
  /* (non-Javadoc)
   * @see oracle.sysman.emgc.provision.component.properties.PropertyType#getValueGeneratorId()
   */
  public ValueGeneratorID getValueGeneratorId() throws PropertyException
  {
    // Returns null when no id is set; a stored string that the ValueGeneratorID constructor
    // rejects is wrapped in a PropertyException.
    if (!hasValueGeneratorId())
      return null;
    else
    {
      String valueGeneratorIdStr = (String)getAttribute(VALUE_GENERATOR_ID);
      ValueGeneratorID genId = null;
      try {
        genId = new ValueGeneratorID(valueGeneratorIdStr);
        return genId;
      }
      catch(Exception e){
        throw new PropertyException(e);
      }
    }
  }
  
  /* (non-Javadoc)
   * @see oracle.sysman.emgc.provision.component.properties.PropertyType#isUiHintReadOnly()
   */
  public boolean isUiHintReadOnly()
  {
    return _uiHintReadOnly;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emgc.provision.component.properties.PropertyType#setUiHintReadOnly(boolean)
   */
  public void setUiHintReadOnly(boolean uiHintReadOnly)
  {
    _uiHintReadOnly = uiHintReadOnly;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emgc.provision.component.properties.PropertyType#isUiHintHidden()
   */
  public boolean isUiHintHidden()
  {
    return _uiHintHidden;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emgc.provision.component.properties.PropertyType#setUiHintHidden(boolean)
   */
  public void setUiHintHidden(boolean uiHintHidden)
  {
    _uiHintHidden = uiHintHidden;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emgc.provision.component.properties.PropertyType#isSecret()
   */
  public boolean isSecret()
  {
    return _isSecret;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emgc.provision.component.properties.PropertyType#setSecret(boolean)
   */
  public void setSecret(boolean isSecret)
  {
    _isSecret = isSecret;
  }

  /**
   * populateXmlBasePropertyType sets this flag and replaceInitValueWithClearText clears it, each
   * time InitialValue changes between GUID and clear text.
   */
  public void setGuid(boolean isGuidValue)
  {
    _isGuidValue = isGuidValue;
  }

  public boolean isGuidValue()
  {
    return _isGuidValue;
  }

  /**
   * Two types are equal when their type codes are equal; attributes, flags and constraints are
   * ignored.
   */
  public boolean equals(Object other)
  {
    if (null == other)
    {
      return false;
    }

    if (this == other)
    {
      return true;
    }

    if (!(other instanceof BasePropTypeImpl))
    {
      return false;
    }

    final BasePropTypeImpl that = (BasePropTypeImpl) other;
    return (_code.equals(that._code));
  }

  /**
   * True when an InitialValue attribute exists, even if it is null, or when the property class has
   * a public no-argument constructor. A missing constructor or a class that cannot be loaded
   * throws, which is caught and gives false.
   */
  public boolean hasInitialValue()
  {
    try
    {
      return (_attrs.containsKey("InitialValue") || (null != getPropertyClass().getConstructor(EMPTY)));
    }
    catch (Exception ignore)
    {
      return false;
    }
  }

  /**
   * An absent or null initial value gives null. An instance of the property class is returned
   * itself; a String is converted through the String constructor; any other value fails. Every
   * failure, the ERR_IMPROPER_INITIAL_VALUE thrown inside included, is wrapped again as
   * ERR_CREATING_VALUE.
   */
  public Object createValue() throws PropertyException
  {
    final Class theClass = getPropertyClass();
    try
    {
      final Object initialValue = _attrs.get("InitialValue");
      if (null == initialValue)
      {
        return null;
      }

      if (theClass.isAssignableFrom(initialValue.getClass()))
      {
        return initialValue;
      }

      if (!(initialValue instanceof String))
      {
        throw new PropertyException(PropImplRsrc.ERR_IMPROPER_INITIAL_VALUE, new Object[] { _code, initialValue });
      }

      return createValueFromString((String) initialValue);
    }
    catch (Exception err)
    {
      throw new PropertyException(PropImplRsrc.ERR_CREATING_VALUE, new Object[] { _code, _attrs.get("Class") }, err);
    }
  }

  /**
   * The new setter has an empty path and takes its value from createValue.
   */
  public PropertySetter newProperty() throws PropertyException
  {
    return new PropertySetterImpl("", this, createValue());
  }
  
  /**
   * Undoes GUID storage for a simple secret type: the GUID in InitialValue keys an encrypted byte
   * array in encryptedValues, the component manager decrypts it, and the GUID flag is cleared.
   * Otherwise nothing changes.
   */
  protected void replaceInitValueWithClearText(Map encryptedValues) throws PropertyException
  {
    if (isSimpleType() && isSecret() && isGuidValue()) {
      String ctv = null;
      try {
        final ComponentManager compManager = ComponentManagerFactory.getInstance().getComponentManager();
        final String guid = (String) _attrs.get("InitialValue");
        ctv = ((ComponentManagerImpl)compManager).getValue((byte[]) encryptedValues.get(guid));
      } catch (ComponentException e) {
        throw new PropertyException(e);
      }
      
      _attrs.put("InitialValue",ctv);
      setGuid(false);
    }    
  }

  public PropertySetter propertyFromXml(String xmlString) throws PropertyException
  {
    return propertyFromXml(xmlString, null, null);
  }
  
  /**
   * Null XML gives a property holding the initial value. Otherwise the XML is parsed and read with
   * GUID substitution through guidClearValMap, and both maps are handed to the setter.
   */
  public PropertySetter propertyFromXml(String xmlString, Map encryptedSecretValMap, Map guidClearValMap) throws PropertyException
  {
    if (null == xmlString)
    {
      return newProperty();
    }

    Object obj = null;
    PropertyValue xmlValue;
    try
    {
      final XmlProcessor processor = BasePropDictImpl.getXmlProcessor();
      obj = processor.objFromXml(xmlString);
      xmlValue = null;
    }
    catch (Exception err)
    {
      throw new PropertyException(PropImplRsrc.ERR_INTERNALIZING_XML, new Object[] { PropertyValue.class.getName(), xmlString }, err);
    }

    // The cast is kept apart from parsing, so well-formed XML of another element type is reported
    // as ERR_UNEXPECTED_TYPE rather than as a parse error.
    try
    {
      xmlValue = (PropertyValue) obj;
    }
    catch (ClassCastException err)
    {
      throw new PropertyException(PropImplRsrc.ERR_UNEXPECTED_TYPE, new Object[] { PropertyValue.class.getName(), obj.getClass().getName() }, err);
    }

    final Object value = getObjectFromXmlValue(null, xmlValue, guidClearValMap);

    return new PropertySetterImpl("", this, value, encryptedSecretValMap, guidClearValMap);
  }

  /**
   * The list is built once, in this order: subclass validators, the class check, then one
   * validator per actual constraint. For a secret string, validators see a string of asterisks of
   * the same length, so "pw12" is checked as "****": length checks still hold, but content checks
   * see only asterisks.
   */
  public void assertValid(Object value) throws PropertyException
  {
    Object newValue = value;
    if (null == _validators)
    {
      _validators = new ArrayList();

      gatherValidators(_validators);
      _validators.add(new ClassValidator((String) _attrs.get("Class")));

      for (int i = 0; (null != _actualConstraints) && (i < _actualConstraints.length); i++)
      {
        _validators.add(_actualConstraints[i].newValidator());
      }
    }
    if (TypeCode.STRING.equals(getTypeCode()) && isSecret() && value != null && value instanceof String) {
      int length = ((String)value).length();
      StringBuffer stb = new StringBuffer();
      for (int i=0; i < length; i++) {
        stb.append("*");
      }
      
      newValue = stb.toString();
      
    }
    

    for (int i = 0; i < _validators.size(); i++)
    {
      ((Validator) _validators.get(i)).assertValid(newValue);
    }
  }

  /**
   * Leaf defaults: no children, a count of zero, getChildType throws and hasChild is false.
   */
  public String[] getChildrenNames()
  {
    return null;
  }

  public int getChildTypeCount()
  {
    return 0;
  }

  public PropertyType getChildType(String name) throws PropertyException
  {
    throw new PropertyException(PropImplRsrc.ERR_CHILDREN_NOT_SUPPORTED, new Object[] { _code });
  }

  public boolean hasChild(String name)
  {
    return false;
  }

  /**
   * Null by default, so a base leaf type rejects every constraint unless a subclass lists some.
   */
  public ConstraintDefinition[] getSupportedConstraints()
  {
    return null;
  }

  /**
   * Loads the class named by "Class" on every call; a load failure becomes ERR_LOADING_CLASS.
   */
  final protected Class getPropertyClass() throws PropertyException
  {
    try
    {
      return Class.forName((String) _attrs.get("Class"));
    }
    catch (Exception err)
    {
      throw new PropertyException(PropImplRsrc.ERR_LOADING_CLASS, new Object[] { _attrs.get("Class") }, err);
    }
  }

  /**
   * Each space is written as the literal text "&#xA0;", so "a b" is stored as "a&#xA0;b".
   * unescapeString reverses this on read.
   */
  private final static String escapeString(String strValue)
  {
    if (null == strValue)
    {
      return null;
    }

    final StringBuffer buf = new StringBuffer();
    for (int i = 0; (null != strValue) && (i < strValue.length()); i++)
    {
      final char chr = strValue.charAt(i);
      if (chr == ' ')
      {
        buf.append(NON_BREAKING_SPACE);
      }
      else
      {
        buf.append(chr);
      }
    }

    return buf.toString();
  }

  /**
   * Every occurrence of "&#xA0;" becomes a single space, including one that was typed literally in
   * the original value. The text between matches is copied as it is. An empty string returns "".
   */
  private final static String unescapeString(String strValue)
  {
    if (null == strValue)
    {
      return null;
    }

    final StringBuffer buf = new StringBuffer();
    int lastStartNdx = 0;
    while ((null != strValue) && (lastStartNdx >= 0) && (lastStartNdx < strValue.length()))
    {
      // Each pass copies the text up to the next entity and adds a space; for "a&#xA0;b" the first
      // pass gives "a" and a space, and the next pass copies "b" in the else branch.
      final int startNdx = strValue.indexOf(NON_BREAKING_SPACE, lastStartNdx);
      // indexOf returns -1 when no entity remains, which fails this test and sends the rest of the
      // string to the else branch.
      if (startNdx >= lastStartNdx)
      {
        buf.append(strValue.substring(lastStartNdx, startNdx));
        buf.append(' ');

        lastStartNdx = startNdx + NON_BREAKING_SPACE.length();
      }
      else
      {
        buf.append(strValue.substring(lastStartNdx));
        lastStartNdx = strValue.length();
      }
    }

    return buf.toString();
  }

  /**
   * Checks that a non-null value is an instance of the named class, loading that class on first
   * use and keeping it; initialize ignores its configuration.
   */
  private static class ClassValidator implements Validator
  {
    private final String _className;
    private Class        _theClass;

    private ClassValidator(String className)
    {
      _className = className;
    }

    public final void initialize(Map config)
    {
    }

    public final void assertValid(Object value) throws PropertyException
    {
      if (null == value)
      {
        return;
      }

      if (null == _theClass)
      {
        try
        {
          _theClass = Class.forName(_className);
        }
        catch (Exception err)
        {
          throw new PropertyException(PropImplRsrc.ERR_LOADING_CLASS, new Object[] { _className }, err);
        }
      }

      if ((null != value) && !_theClass.isInstance(value))
      {
        throw new PropertyException(PropImplRsrc.ERR_UNEXPECTED_TYPE, new Object[] { _className, value.getClass().getName() });
      }
    }
  }
  
  /**
   * Returns null when the map is null or lacks the GUID. Otherwise it decrypts the stored bytes
   * through the component manager, and logs and wraps any failure.
   */
  private String getClearTextValue(String strValue, Map guidEncryptedValMap) throws PropertyException {
    String returnValue = null;
    if (guidEncryptedValMap != null) {
      if (guidEncryptedValMap.containsKey(strValue)) {
        if (LOGGER.isDebugEnabled()) 
          LOGGER.debug("Finding property value of a property. Guid value is: " + strValue);
        
        byte[] encryptedValue = (byte[]) guidEncryptedValMap.get(strValue);
        ComponentManager compMgr;
        try {
          compMgr = ComponentManagerFactory.getInstance().getComponentManager();
          returnValue = ((ComponentManagerImpl)compMgr).getValue(encryptedValue);
        } catch (ComponentException e) {
          LOGGER.error("Error occurred while retrieving property value for guid: " + strValue, e);
          
          throw new PropertyException(e);
        }
      }
    }
    
    return returnValue;
  }
}
