/*
 * Two-value status, incomplete (code 0) and complete (code 1); each lookup hands ALL_TYPES to an
 * Enumerated helper that matches it by resource key, display string or code.
 */
package oracle.sysman.emgc.provision.component;

import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * @deprecated
 */
public class ConfiguredStatusType extends Enumerated
{
    
  private static final ConfiguredStatusType INCOMPLETE =
    new ConfiguredStatusType(0, ComponentRsrc.STATUS_CONFIGURE_INCOMPLETE);
  private static final ConfiguredStatusType COMPLETE = 
    new ConfiguredStatusType(1, ComponentRsrc.STATUS_CONFIGURE_COMPLETE);
  private static final ConfiguredStatusType[] ALL_TYPES =
  {
    INCOMPLETE, COMPLETE
  };

  public static ConfiguredStatusType[] getAllTypes()
  {
    // Returns the shared array itself, not a copy, so callers must not write into it or every
    // later lookup will see the change.
    return ALL_TYPES;
  }
  
  public static final ConfiguredStatusType getIncomplete()
  {
    return INCOMPLETE;
  }
  
  public static final ConfiguredStatusType getComplete()
  {
    return COMPLETE;
  }

  public static final ConfiguredStatusType fromKeyString(String key)
  {
    return (ConfiguredStatusType)Enumerated.fromRsrcKey(ALL_TYPES, key);
  }

  public static final ConfiguredStatusType fromString(String str)
  {
    return (ConfiguredStatusType)Enumerated.fromString(ALL_TYPES, str);
  }

  public static final ConfiguredStatusType fromCode(int code)
  {
    return (ConfiguredStatusType)Enumerated.fromCode(ALL_TYPES, code);
  }

  private ConfiguredStatusType(int code, ResourceKey key)
  {
    super(code, key);
  }
  
  /**
   * As the serialization readResolve hook, this replaces a read-in copy with the instance in
   * ALL_TYPES that has the same code.
   */
  protected Object readResolve()
  {
    return fromCode(this._code);
  }

  public int getCode()
  {
    return _code;
  }
}
