package oracle.sysman.emgc.provision.impl.component.properties;

import java.math.BigDecimal;
import java.math.BigInteger;

import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyPurposeType;
import oracle.sysman.emgc.provision.component.properties.PropertyType;

/**
 * This is the root dictionary of built-in primitive types. It has no parent, and once constructed
 * it refuses all changes.
 */
@Deprecated
public class PropDictImpl extends BasePropDictImpl
{

  /**
   * Constructs an empty property dictionary with default properties.
   */
  public PropDictImpl() throws PropertyException
  {
    // Registration must go through super.putType, because this class's own putType always throws,
    // and that would abort the constructor.
    super((PropertyDictionary) null);
    super.putType("TYPE_String", new PropTypeString(), PropertyPurposeType.SHARED_TYPE);
    // Every numeric wrapper type shares PropTypeNumeric, keyed by the Java class it holds.
    super.putType("TYPE_Long", new PropTypeNumeric(Long.class), PropertyPurposeType.SHARED_TYPE);
    super.putType("TYPE_Integer", new PropTypeNumeric(Integer.class), PropertyPurposeType.SHARED_TYPE);
    super.putType("TYPE_Short", new PropTypeNumeric(Short.class), PropertyPurposeType.SHARED_TYPE);
    super.putType("TYPE_Byte", new PropTypeNumeric(Byte.class), PropertyPurposeType.SHARED_TYPE);
    super.putType("TYPE_Double", new PropTypeNumeric(Double.class), PropertyPurposeType.SHARED_TYPE);
    super.putType("TYPE_Float", new PropTypeNumeric(Float.class), PropertyPurposeType.SHARED_TYPE);
    super.putType("TYPE_BigDecimal", new PropTypeNumeric(BigDecimal.class), PropertyPurposeType.SHARED_TYPE);
    super.putType("TYPE_BigInteger", new PropTypeNumeric(BigInteger.class), PropertyPurposeType.SHARED_TYPE);
    super.putType("TYPE_Boolean", new PropTypeBoolean(), PropertyPurposeType.SHARED_TYPE);
    super.putType("TYPE_Date", new PropTypeDate(), PropertyPurposeType.SHARED_TYPE);
  }

  /**
   * Since the default dictionary provides an immutable set of primitive property types, this method always throws
   * a PropertyException with the ERR_MODIFYING_DEFAULT_DICTIONARY error code.
   */
  public void putType(String refId, PropertyType type, PropertyPurposeType purpose) throws PropertyException
  { throw new PropertyException(PropImplRsrc.ERR_MODIFYING_DEFAULT_DICTIONARY); }

  /**
   * Since the default dictionary provides an immutable set of primitive property types, this method always throws
   * a PropertyException with the ERR_MODIFYING_DEFAULT_DICTIONARY error code.
   *
   * @param fromDictionary       The dictionary whose types would be imported.
   * @param refId The reference identifier to assign sub-dictionary.
   * @throws PropertyException Always.
   */
  public void importPropertyTypes(PropertyDictionary fromDictionary, String refId) throws PropertyException
  { throw new PropertyException(PropImplRsrc.ERR_MODIFYING_DEFAULT_DICTIONARY); }

  /**
   * Since the default dictionary provides an immutable set of primitive property types, this method always throws
   * a PropertyException with the ERR_MODIFYING_DEFAULT_DICTIONARY error code.
   *
   * @param refId The reference identifier of the property type to be removed.
   * @return Never returns normally.
   */
  public PropertyType removeType(String refId) throws PropertyException
  { throw new PropertyException(PropImplRsrc.ERR_MODIFYING_DEFAULT_DICTIONARY); }
}
