/*
 * Defines two purpose constants, shared and top-level, each pairing an int code with a resource
 * key. The static fromCode, fromKey and fromString methods search ALL_TYPES through the inherited
 * Enumerated helpers, and deserialization goes through fromCode.
 */
package oracle.sysman.emgc.provision.component.properties;

import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/** @deprecated */
@Deprecated
public class PropertyPurposeType extends Enumerated
{
  private static final int CODE_SHARED_TYPE = 0;
  public static final PropertyPurposeType SHARED_TYPE = new PropertyPurposeType(CODE_SHARED_TYPE, PropRsrc.PURPOSE_SHARED);
  private static final int CODE_TOP_LEVEL_TYPE = 1;
  public static final PropertyPurposeType TOP_LEVEL_TYPE = new PropertyPurposeType(CODE_TOP_LEVEL_TYPE, PropRsrc.PURPOSE_TOP_LEVEL);
  
  /**
   * Must stay below both constants: static fields are set in text order, so declaring this array
   * earlier would fill it with nulls.
   */
  private static final PropertyPurposeType[] ALL_TYPES = new PropertyPurposeType[] 
  { SHARED_TYPE, TOP_LEVEL_TYPE };
  public static final PropertyPurposeType fromCode(int code) 
  { return (PropertyPurposeType)fromCode(ALL_TYPES, code); }
  public static final PropertyPurposeType fromKey(String key)
  { return (PropertyPurposeType)fromRsrcKey(ALL_TYPES, key); }
  public static final PropertyPurposeType fromString(String s) 
  { return (PropertyPurposeType)fromString(ALL_TYPES, s); }

  private PropertyPurposeType(int code, ResourceKey key)
  { super(code, key); }
  protected Object ReadResolve()
  { return fromCode(_code); }
  /**
   * Serialization calls readResolve after reading an object; the result of ReadResolve,
   * fromCode(_code), takes the place of the freshly read copy.
   */
  protected Object readResolve()
  { return ReadResolve(); }
}
