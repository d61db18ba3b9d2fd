package oracle.sysman.emgc.provision.component;

import java.util.Locale;

import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Defines a component reference: its display name key, the referenced
 * component type and subtype, and whether the reference is required.
 * 
 */
/**
 * @deprecated
 */
public class ReferenceDef
{

  /*
   * The string keys of these well-known reference definitions are used to
   * look up reference definitions (see getWellKnownRefName). Do not change
   * them without also changing their usage.
   */
  public static final ResourceKey REF_SHUTDOWN_DIRECTIVES = 
    ComponentRsrc.REF_SHUTDOWN_DIRECTIVES;
  public static final ResourceKey REF_STAGE_DIRECTIVES = 
    ComponentRsrc.REF_STAGE_DIRECTIVES;
  public static final ResourceKey REF_STAGE_DIRECTIVES2 = 
    ComponentRsrc.REF_STAGE_DIRECTIVES2;
  public static final ResourceKey REF_PRE_INSTALL_DIRECTIVES =
    ComponentRsrc.REF_PRE_INSTALL_DIRECTIVES;
  public static final ResourceKey REF_INSTALL_DIRECTIVES = 
    ComponentRsrc.REF_INSTALL_DIRECTIVES;
  public static final ResourceKey REF_POST_INSTALL_DIRECTIVES =
    ComponentRsrc.REF_POST_INSTALL_DIRECTIVES;
  public static final ResourceKey REF_DIAGNOSTICS_DIRECTIVES =
    ComponentRsrc.REF_DIAGNOSTICS_DIRECTIVES;
  public static final ResourceKey REF_CLEANUP_DIRECTIVES =
    ComponentRsrc.REF_CLEANUP_DIRECTIVES;
  public static final ResourceKey REF_ADD_NODE_DIRECTIVES =
    ComponentRsrc.REF_ADD_NODE_DIRECTIVES;
  public static final ResourceKey REF_REMOVE_NODE_DIRECTIVES=
    ComponentRsrc.REF_REMOVE_NODE_DIRECTIVES;
  public static final ResourceKey REF_HARDWARE_PROFILE_COMPONENT =
    ComponentRsrc.REF_HARDWARE_PROFILE_COMPONENT;
  public static final ResourceKey REF_DISK_LAYOUT_COMPONENT =
    ComponentRsrc.REF_DISK_LAYOUT_COMPONENT;
  public static final ResourceKey REF_SUSE_OS_COMPONENT =
    ComponentRsrc.REF_SUSE_OS_COMPONENT;
  public static final ResourceKey REF_OEL_OS_COMPONENT=
    ComponentRsrc.REF_OEL_OS_COMPONENT;
  public static final ResourceKey REF_OS_COMPONENT=
    ComponentRsrc.REF_OS_COMPONENT;
  public static final ResourceKey REF_NETWORK_PROFILE =
    ComponentRsrc.REF_NETWORK_PROFILE;
  
  /**
   * Every key added above must also be listed here, or getWellKnownRefName will not find it.
   */
  private static final ResourceKey[] ALL_WELL_KNOWN_REFS = new ResourceKey[]
  {
    REF_SHUTDOWN_DIRECTIVES, REF_STAGE_DIRECTIVES, REF_STAGE_DIRECTIVES2, 
    REF_PRE_INSTALL_DIRECTIVES, REF_INSTALL_DIRECTIVES, 
    REF_POST_INSTALL_DIRECTIVES, REF_DIAGNOSTICS_DIRECTIVES,
    REF_CLEANUP_DIRECTIVES, REF_ADD_NODE_DIRECTIVES, REF_REMOVE_NODE_DIRECTIVES,
    REF_HARDWARE_PROFILE_COMPONENT, REF_DISK_LAYOUT_COMPONENT,
    REF_OS_COMPONENT, REF_SUSE_OS_COMPONENT, REF_OEL_OS_COMPONENT,
    REF_NETWORK_PROFILE
  };

  /**
   * Returns the well-known reference name whose string key equals the given
   * key, or null if there is none.
   */
  public static ResourceKey getWellKnownRefName(String key)
  {
    // A null key matches nothing and returns null instead of throwing.
    if (null == key)
      return null;
    
    for (int i = 0; i < ALL_WELL_KNOWN_REFS.length; i ++)
    {
      // Compares against the key string, not the localized name, so the result does not depend on
      // locale.
      if (key.equals(ALL_WELL_KNOWN_REFS[i].toString()))
        return ALL_WELL_KNOWN_REFS[i];
    }
    return null;
  }
  
  /**
   * The reference name used to identify the referenced component.
   */
  private ResourceKey       _displayName;

  /**
   * The target component type for this reference.
   */
  private ComponentType     _type;

  /**
   * The target component subtype for this reference.
   */
  private ComponentSubtype _subType;
  
  /**
   * Whether the referenced component is required.
   */
  private boolean _required = false;

  /**
   * Empty constructor.
   */
  public ReferenceDef()
  {
  }

  /**
   * Convenience ctor
   * 
   * @param displayName
   * @param refType
   * @param refSubType
   */
  public ReferenceDef(ResourceKey displayName, ComponentType refType, ComponentSubtype refSubType)
  {
    // The three-argument form leaves the reference not required.
    this._displayName = displayName;
    this._type = refType;
    this._subType = refSubType;
  }
  
  /**
   * Convenience ctor
   * 
   * @param displayName
   * @param refType
   * @param refSubType
   * @param required
   */
  public ReferenceDef(ResourceKey displayName, ComponentType refType, ComponentSubtype refSubType,
                      boolean required)
  {
    this._displayName = displayName;
    this._type = refType;
    this._subType = refSubType;
    this._required = required;
  }

  /**
   * Copy Ctor
   * @param other the ReferenceDef object to be copied
   */
  public ReferenceDef(ReferenceDef other)
  {
    // The fields are copied one by one, so the copy shares the key, type and subtype objects with
    // the original.
    this._displayName = other._displayName;
    this._type = other._type;
    this._subType = other._subType;
    this._required = other._required;
  }

  public boolean isRequired()
  {
    return this._required;
  }
  /**
   * A unique identifier for the reference: the string key of the display
   * name, or null if no display name is set.
   */
  public String getReferenceId()
  {
    // Two definitions with the same display-name key get the same id.
    return (null == this._displayName ? null : this._displayName.toString());
  }

  public String getDisplayName(Locale locale)
  {
    // Returns null instead of throwing when no display name has been set, as the empty constructor
    // leaves it.
    return (null == this._displayName ? null : this._displayName.localize(locale));
  }

  public ResourceKey getDisplayNameKey()
  {
    return this._displayName;
  }

  public void setDisplayName(ResourceKey nameResource)
  {
    this._displayName = nameResource;
  }

  public ComponentType getReferencedType()
  {
    return this._type;
  }
  
  public void setReferencedType(ComponentType type)
  {
    this._type = type;
  }

  public ComponentSubtype getReferencedSubType()
  {
    return this._subType;
  }
  
  public void setReferencedSubTtpe(ComponentSubtype subType)
  {
    this._subType = subType;
  }

}
