package oracle.sysman.emgc.provision.component;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emgc.provision.component.spi.ComponentSubtypeManager;
import oracle.sysman.emgc.provision.component.spi.ComponentSubtypeManagerFactory;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * This class represents the different component types.  Components can be 
 * described in the following ways:<br/>
 * <bl>
 * <li>Component type (code, key and plural key)</li>
 * <li>Component subtype (code and key)</li>
 * <li><![CDATA[<Component type, subtype> pair]]></li>
 * </bl>
 * 
 */
/**
 * @deprecated
 */
public class ComponentType extends Enumerated
{
  /**
   * Subtype metadata and identifiers are always fetched through this factory's subtype manager, so
   * every type shares one source.
   */
  private static final ComponentSubtypeManagerFactory FACTORY =
    ComponentSubtypeManagerFactory.getInstance();
  
  // Static subtype keys
  public static final String SUBTYPE_IMAGE_DEFAULT_KEY = "SUB_DefaultImage";
  public static final String SUBTYPE_IMAGE_OEL_DEFAULT_KEY = "SUB_OEL_DefaultImage";
  public static final String SUBTYPE_IMAGE_SUSE_DEFAULT_KEY = "SUB_Suse_DefaultImage";
  public static final String SUBTYPE_IMAGE_CLUSTER_KEY = "SUB_ImageCluster";

  public static final int CODE_COMPONENT = 0;
  public static final ComponentType COMPONENT = new ComponentType(CODE_COMPONENT,
                                                    ComponentRsrc.COMP_COMPONENT,
                                                    ComponentRsrc.PL_COMP_COMPONENT,
                                                    ComponentRsrc.COMP_COMPONENT_DESC);
  public static final int CODE_DIRECTIVES = 1;
  public static final ComponentType DIRECTIVES = new ComponentType(CODE_DIRECTIVES,
                                                    ComponentRsrc.COMP_DIRECTIVES,
                                                    ComponentRsrc.PL_COMP_DIRECTIVES,
                                                    ComponentRsrc.COMP_DIRECTIVES_DESC);  
  public static final int CODE_NETWORK   = 2;
  public static final ComponentType NETWORK = new ComponentType(CODE_NETWORK,
                                                    ComponentRsrc.COMP_NETWORK,
                                                    ComponentRsrc.PL_COMP_NETWORK,
                                                    ComponentRsrc.COMP_NETWORK_DESC);
  public static final int CODE_IMAGE = 3;
  public static final ComponentType IMAGE = new ComponentType(CODE_IMAGE,
                                                    ComponentRsrc.COMP_IMAGE,
                                                    ComponentRsrc.PL_COMP_IMAGE,
                                                    ComponentRsrc.COMP_IMAGE_DESC);
  public static final int CODE_SUITE = 4;
  public static final ComponentType SUITE = new ComponentType(CODE_SUITE,
                                                    ComponentRsrc.COMP_SUITE,
                                                    ComponentRsrc.PL_COMP_SUITE,
                                                    ComponentRsrc.COMP_SUITE_DESC);

  private static final ComponentType[] ALL_TYPES = new ComponentType[]
  {
    COMPONENT, DIRECTIVES, NETWORK, IMAGE, SUITE
  };

  /**
   * Holds the dynamic types added through registerPluginType, after the static ones; at most one
   * entry per toString value.
   */
  private static final List ALL_PLUGIN_TYPES = new ArrayList();

  /**
   * Replaces any registered plugin type with the same toString value, so re-registering moves the
   * type to the end of the list instead of adding a duplicate. A null type throws
   * NullPointerException on the first line.
   */
  public static void registerPluginType(ComponentType type)
  {
    String typeAsString = type.toString();

    // Check for duplicate, if found, remove it
    Iterator it = ALL_PLUGIN_TYPES.iterator();
    while (it.hasNext())
    {
      ComponentType curr = (ComponentType)it.next();
      if (curr.toString().equals(typeAsString))
      {
        // Removing inside the iterator loop is only acceptable because of the break that follows;
        // continuing to iterate after a remove would throw ConcurrentModificationException.
        ALL_PLUGIN_TYPES.remove(curr);
        break;
      }
    }

    // simply add
    ALL_PLUGIN_TYPES.add(type); 
  }

  /**
   * Must stay index-aligned with ALL_TYPES: fromPluralKey returns ALL_TYPES[i] for a match on
   * PLURAL_KEYS[i].
   */
  private static final ResourceKey[] PLURAL_KEYS = new ResourceKey[]
  {
    ComponentRsrc.PL_COMP_COMPONENT, ComponentRsrc.PL_COMP_DIRECTIVES,
    ComponentRsrc.PL_COMP_NETWORK,ComponentRsrc.PL_COMP_IMAGE,ComponentRsrc.PL_COMP_SUITE
  };

  /**
   * Holds the highest code in use; each dynamic constructor call increments it first, so the first
   * dynamic type gets code 5, the next 6.
   */
  public static int MAX_CODE = CODE_SUITE;

  private final ResourceKey _pluralKey;
  private final ResourceKey _descKey;
 
  /**
   * Get the component type for the specified integer code.
   * 
   * @param code the integer code corresponding to the Enumerated type
   * @return the corresponding Enumerated type
   */
  public final static ComponentType fromCode(int code)
  {
    // Searches static and plugin types together, so plugin types resolve by code as well.
    return (ComponentType)Enumerated.fromCode(getAllTypes(), code);
  }

  /**
   * Get the Enumerated object for the specified Globalized Resource key string
   * 
   * @param key the string representation of the Enumerated type key.
   * @return the corresponding Enumerated type
   */
  public final static ComponentType fromKey(String key)
  {
    return (ComponentType)Enumerated.fromRsrcKey(getAllTypes(), key);
  }

  /**
   * Get the Enumerated object for the specified  plural name key string.  
   * 
   * @param key String key.
   * @return the matching Enumerated object, null if not found.
   * @see #getPluralNameResourceKey()
   */
  public final static ComponentType fromPluralKey(String key)
  {
    // Look into static types first
    {
      // Static types are searched first, so a plugin type whose plural key equals a static one is
      // never returned.
      for (int i=0; i < PLURAL_KEYS.length; i++)
        if (PLURAL_KEYS[i].toString().equals(key))
          return ALL_TYPES[i];
    }

    // If not found, check into dynamic types
    {
      for (int i=0; i < ALL_PLUGIN_TYPES.size(); i++)
      {
        ComponentType curr = (ComponentType)ALL_PLUGIN_TYPES.get(i);
        ResourceKey rkey = curr.getPluralNameResourceKey();
        // Plugin types may carry a null plural key; those are skipped rather than compared.
        if (rkey != null) 
          if ((rkey.toString().equals(key)))
            return curr;
      }
    }

    // If still not found, return null
    return null;
  }

  /**
   * Get the Enumerated object for the specified String.  
   * 
   * @param str String value.
   * @return the matching Enumerated object.
   * @see #fromKey(String)
   */
  public final static ComponentType fromString(String str)
  {
    return (ComponentType)Enumerated.fromString(getAllTypes(), str);
  }

  /**
   * Get all static types
   * 
   * @return the static component types
   * @see #getAllTypes
   * @see #getAllPluginTypes
   */
  public final static ComponentType[] getAllStaticTypes()
  {
    return ALL_TYPES;
  }

  /**
   * Get all component types.  It will return all component types, including STATIC types defined 
   * at the beginning of this class, and any DYNAMIC types.
   * 
   * @return all component types.
   * @see #getAllPluginTypes
   * @see #getAllStaticTypes
   */
  public final static ComponentType[] getAllTypes()
  {
    // Builds a fresh array on each call, static types first in ALL_TYPES order, then plugin types
    // in registration order.
    int size = ALL_TYPES.length + ALL_PLUGIN_TYPES.size();
    ComponentType[] compTypes = new ComponentType[size];

    // Fill in static first
    for (int i = 0; i < ALL_TYPES.length; i++)
      compTypes[i] = ALL_TYPES[i];

    // Then the DYNAMIC types
    for (int i = 0; i < ALL_PLUGIN_TYPES.size(); i++)
      compTypes[ALL_TYPES.length + i] = (ComponentType)ALL_PLUGIN_TYPES.get(i);
    
    return compTypes;
  }

  /**
   * Get all dynamic types
   * 
   * @return the dynamic component types
   * @see #getAllTypes
   * @see #getAllStaticTypes
   */
  public final static ComponentType[] getAllPluginTypes()
  {
    // Returns a new array, so changes to it do not reach the registry.
    return (ComponentType[])ALL_PLUGIN_TYPES.toArray(new ComponentType[0]);
  }

  /**
   * Get the localized plural resource key.
   * 
   * @return plural resource key.
   */
  public final ResourceKey getPluralNameResourceKey()
  {
    return this._pluralKey;
  }

  /**
   * Get the display plural name.
   * 
   * @return plural name.
   */
  public final String getPluralDisplayName()
  {
    // Throws NullPointerException if the type was built with a null plural key.
    return this._pluralKey.localize();
  }

  /**
   * Get the display plural name for the specified locale.
   * 
   * @param locale the locale for which the name is desired.
   * @return plural name.
   */
  public final String getPluralDisplayName(Locale locale)
  {
    return this._pluralKey.localize(locale);
  }

  /**
   * Get the description
   * 
   * @return description.
   */
  public final String getDescription()
  {
    // Throws NullPointerException if the type was built with a null description key.
    return this._descKey.localize();
  }

  /**
   * Get the description ResourceKey object.
   * 
   * @return description.
   */
  public final ResourceKey getDescriptionKey()
  {
    return this._descKey;
  }

  /**
   * Get the metadata associated with this ComponentType
   * 
   * @return metadata associated with the component
   * @throws ComponentException
   */
  public final ComponentTypeMetadata getMetadata()
    throws ComponentException
  {
    // Obtain the subtype manager
    ComponentSubtypeManager metadataMgr = FACTORY.getSubtypeManager();

    // Retrieve and return the metadata for this type
    return metadataMgr.getTypeMetadata(this);
  }

  /**
   * Get the component subtypes associated with this component type  
   * 
   * @return component subtype identifiers
   * @throws ComponentException
   */
  public final ComponentSubtype[] getSubtypeIdentifiers()
    throws ComponentException
  {
    // Obtain the subtype manager
    ComponentSubtypeManager metadataMgr = FACTORY.getSubtypeManager();

    // Retrieve and return subtype identifiers
    return metadataMgr.getSubtypeIdentifiers(this);
  }

  /**
   * Get the subtype reference for the specified subtype key. 
   * 
   * @param subtypeKey resource key string for the subtype
   * @return subtype identifier
   * @throws ComponentException
   */
  public final ComponentSubtype getSubtypeFromKey(String subtypeKey)
    throws ComponentException
  {
    // Resolves against the subtype manager's current identifiers on every call, so each lookup
    // goes through the factory again.
    return (ComponentSubtype)Enumerated.fromRsrcKey(getSubtypeIdentifiers(), subtypeKey);
  }

  /**
   * Get the subtype reference for the specified globalized display name.
   * 
   * @param displayValue globalized display name
   * @param locale the locale with which to compare the display value
   * @return subtype identifier
   * @throws ComponentException
   */
  public final ComponentSubtype getSubtypeFromString(String displayValue, Locale locale)
    throws ComponentException
  {
    return (ComponentSubtype)Enumerated.fromString(getSubtypeIdentifiers(), displayValue, locale);
  }

  /**
   * Constructor for component (internally used)
   * 
   * @param code the type integer code
   * @param key display name resource key.
   * @param pluralKey plural display name resource key.
   * @param descKey description resource key.
   */
  protected ComponentType(int code, ResourceKey key, ResourceKey pluralKey, ResourceKey descKey)
  {
    super(code, key);
    this._pluralKey = pluralKey;
    this._descKey = descKey;
  }

  /**
   * Constructor to create a dynamic component type.
   * 
   * @param key display name resource key.
   * @param pluralKey plural display name resource key.
   * @param descKey description resource key.
   */
  public ComponentType(ResourceKey key, ResourceKey pluralKey, ResourceKey descKey)
  {
    // MAX_CODE is incremented before the code is assigned, so dynamic codes never collide with the
    // static codes 0 to 4. The increment is not synchronized.
    this(++MAX_CODE, key, pluralKey, descKey);
  }
  
  /**
   * Returns the registered instance with the same code; the capital R means serialization does not
   * call it as readResolve.
   */
  protected Object ReadResolve()
  {
    return fromCode(this._code);
  }
}
