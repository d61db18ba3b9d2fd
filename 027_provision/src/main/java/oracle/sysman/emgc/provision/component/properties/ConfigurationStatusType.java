package oracle.sysman.emgc.provision.component.properties;

import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * The possible states of configuration for a {@link PropertyTree} instance
 * relative to the immediate configuration properties declared by
 * a given item.
 */
@Deprecated
public class ConfigurationStatusType extends Enumerated
{
  /**
   * All configuration properties are complete and satisfie 
   * Configuration property value leaves are accessible
   * Declared children are accessible.
   */
  public static final ConfigurationStatusType FULLY_CONFIGURED = new ConfigurationStatusType(0,PropRsrc.CFG_FULLY_CONFIGURED);
  
  /**
   * Some but not all declared configuration properties exist
   * Some or all configuration property value leaves are accessible
   * Some or all declared children may be accessible.
   */
  public static final ConfigurationStatusType PARTIALLY_CONFIGURED = new ConfigurationStatusType(1,PropRsrc.CFG_PARTIALLY_CONFIGURED);
  
  /** 
   * No declared configuration properties exist
   * Declared children are not accessible
   */
  public static final ConfigurationStatusType REQUIRES_CONFIGURATION = new ConfigurationStatusType(2,PropRsrc.CFG_REQUIRES_CONFIGURATION);
  
  /** Array of all supported types. */
  private static final ConfigurationStatusType[] ALL_TYPES = 
  {
    FULLY_CONFIGURED,
    PARTIALLY_CONFIGURED,
    REQUIRES_CONFIGURATION
  };
  
  /** Retrieves a type with the given code */
  public static final ConfigurationStatusType fromCode(int code)
  {
    // The codes 0 to 2 given to the constants above are the values matched here.
    return (ConfigurationStatusType) Enumerated.fromCode(ALL_TYPES, code);
  }
  
  /** Retrieves a type with the given properties resource key */
  public static final ConfigurationStatusType fromKey(String key)
  {
    return (ConfigurationStatusType) Enumerated.fromRsrcKey(ALL_TYPES, key);
  }
  
  /** Retrieves a type with the given string representation */
  public static final ConfigurationStatusType fromString(String str)
  {
    return (ConfigurationStatusType) Enumerated.fromString(ALL_TYPES, str);
  }
  
  /**
   * Constructs ConfigurationStatusType from a code and key
   */
  private ConfigurationStatusType(final int code, final ResourceKey key)
  {
    super(code, key);
  }

  /**
   * Returns the canonical instance for this type's code
   */
  protected Object ReadResolve() { return fromCode(_code); }

  /**
   * Returns the canonical instance when this type is deserialized
   */
  protected Object readResolve() { return ReadResolve(); }

}
