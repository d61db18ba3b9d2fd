/*
 * Builds, on first use, one registry of component type metadata and subtype metadata that every
 * instance shares, and answers ComponentSubtypeManager lookups from it. Each getter calls the
 * synchronized getTypes, which constructs the nested TypeRegistry once. The registry loads types
 * and subtypes from MetadataManagerInternal and picks out the ones it needs by numeric code. It
 * then assembles a TypeMetadata for each of them, building the directives dictionary and its two
 * dynamic types in code. Last, it lets RegisterType classes named by TypeRegistrationDAO add or
 * replace entries. putDynamicType is the shared helper that configures, instantiates and installs
 * a DynamicType in a dictionary.
 */
package oracle.sysman.emgc.provision.impl.component.spi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emgc.provision.component.BinaryUploadSupportType;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.ComponentTypeMetadata;
import oracle.sysman.emgc.provision.component.ReferenceDef;
import oracle.sysman.emgc.provision.component.properties.ConstraintConfig;
import oracle.sysman.emgc.provision.component.properties.ConstraintDefinition;
import oracle.sysman.emgc.provision.component.properties.DynamicType;
import oracle.sysman.emgc.provision.component.properties.NamedChildType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionaryFactory;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyPurposeType;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.spi.ComponentSubtypeManager;
import oracle.sysman.emgc.provision.component.spi.DynamicTypeSubtypeData;
import oracle.sysman.emgc.provision.component.spi.ExtensionMetadata;
import oracle.sysman.emgc.provision.component.spi.RegisterType;
import oracle.sysman.emgc.provision.context.ContextSensitive;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;
import oracle.sysman.emgc.provision.impl.component.dao.TypeRegistrationDAO;
import oracle.sysman.emgc.provision.impl.component.metadata.MetadataManagerInternal;
import oracle.sysman.emgc.provision.impl.component.metadata.SwlibMetadataException;
import oracle.sysman.emgc.provision.impl.component.properties.BasicValidator;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.LocalizedRuntimeException;
import oracle.sysman.emgc.provision.util.ResourceKey;

import org.apache.log4j.Category;

/** The implementation of the {@link ComponentSubtypeManager}. 
 * This will discover all {@link RegisterType} to initialize the {@link ComponentType} object. 
 * This also check the {@link TypeRegistrationDAO} to find out if there are any external {@link ComponentType} that needs to be registered.
 */
@Deprecated
public class ComponentTypeMgrImpl implements ComponentSubtypeManager, ContextSensitive
{
  /**
   * Shared factory. The default dictionary taken from it during the build is the source of every
   * per-type dictionary this class creates with newDictionary.
   */
  private static final PropertyDictionaryFactory DICT_FACTORY = PropertyDictionaryFactory.getInstance();

  /** <code>Logger</code> for logging messages */
  public static final Category        LOGGER                                      = Category.getInstance(ComponentTypeMgrImpl.class);

  /**
   * Used both as the id of the hidden command-line string type in the directives dictionary and as
   * the name and NAME_DynamicTypeDictRefId of the DynamicString extension registered for it.
   */
  private static final String         DIRECTIVES_COMMAND_LINE_TYPE_ID             = "DirectivesCommandLineTypeId";

  /**
   * Used as the id of the shared variables map type, as the target of the NAME_CmdLineVars
   * reference and as the name and NAME_DynamicTypeDictRefId of the DynamicMap extension.
   */
  private static final String         DIRECTIVES_COMMAND_LINE_VARS_TYPE_ID        = "DirectivesCommandLineVariablesTypeId";

  /**
   * Built in code with code 0 under ComponentType.COMPONENT rather than loaded from metadata. It
   * serves as the subtype of both the type-level component metadata and the extra generic subtype
   * entry.
   */
  private static final HardcodedSubtype GENERIC_SUBTYPE                             = new HardcodedSubtype(
                                                                                      ComponentType.COMPONENT, 0, CompSpiImplRsrc.SUBTYPE_COMPONENT_GENERIC);

  /**
   * Process-wide and shared by every instance. It stays null until a getTypes call builds a
   * TypeRegistry without throwing, and the shown code never replaces it afterwards.
   */
  private static TypeRegistry         _typeReg                                    = null;

  /**
   * Held per instance, unlike the static registry, and replaced by each setProvisionContext call.
   */
  private ProvisionContext            _ctx;

  /**
   * Does nothing. The type cache is populated on first use or by
   * {@link #initializeCompTypes()}.
   */
  public ComponentTypeMgrImpl() throws ComponentException
  {
  }

  /** Setter for the current {@link ProvisionContext}.
   * @param context The context to set
   * @see ContextSensitive#setProvisionContext(oracle.sysman.emgc.provision.context.ProvisionContext)
   */
  @Override
  public void setProvisionContext(final ProvisionContext context)
  {
    _ctx = context;
  }

  /**
   * @see ComponentSubtypeManager#getTypeMetadata(oracle.sysman.emgc.provision.component.ComponentType)
   */
  @Override
  public ComponentTypeMetadata getTypeMetadata(final ComponentType type)
  {
    // Every getter reaches the registry through getTypes. The first call from any instance may
    // therefore block while the whole cache is built, and it may throw LocalizedRuntimeException
    // if the build fails. An unregistered type yields null.
    final TypeMetadata data = getTypes().get(type);
    return null == data ? null : data.getMetadata();
  }

  /**
   * @see ComponentSubtypeManager#hasSubtypeMetadata(oracle.sysman.emgc.provision.component.ComponentType)
   */
  @Override
  public boolean hasSubtypeMetadata(final ComponentType type)
  {
    final TypeMetadata data = getTypes().get(type);
    // An unknown type reports false rather than null. This is the same answer given for a known
    // type whose subtype map is empty, such as the directives type, which gets no built-in
    // subtypes.
    return null == data ? false : data.hasSubtypeMetadata();
  }

  /**
   * @see ComponentSubtypeManager#getSubtypeMetadata(oracle.sysman.emgc.provision.component.ComponentType)
   */
  @Override
  public ComponentTypeMetadata[] getSubtypeMetadata(final ComponentType type)
  {
    final TypeMetadata data = getTypes().get(type);
    // Returns a fresh array whose order follows hash map iteration, so callers should not rely on
    // ordering. The result is null only for an unknown type and an empty array for a type with no
    // subtypes.
    return null == data ? null : data.getSubtypeMetadata();
  }

  /**
   * @see ComponentSubtypeManager#getSubtypeIdentifiers(oracle.sysman.emgc.provision.component.ComponentType)
   */
  @Override
  public ComponentSubtype[] getSubtypeIdentifiers(final ComponentType type)
  {
    final TypeMetadata data = getTypes().get(type);
    // The identifiers are the keys under which each subtype metadata was added, that is, whatever
    // its getIdentifier returned at that time.
    return null == data ? null : data.getSubtypeIdentifiers();
  }

  /**
   * @see ComponentSubtypeManager#getSubtypeMetadata(oracle.sysman.emgc.provision.component.ComponentSubtype)
   */
  @Override
  public ComponentTypeMetadata getSubtypeMetadata(final ComponentSubtype subtype)
  {
    // The parent entry is found through subtype.getType(), so a subtype is found only when it was
    // added under that same type. A null subtype throws NullPointerException.
    final TypeMetadata data = getTypes().get(subtype.getType());
    return null == data ? null : data.getSubtypeMetadata(subtype);
  }

  /** Get the product-specific class loader.
   * @return The product-specific class loader.
   * @see oracle.sysman.emgc.provision.component.spi.ComponentSubtypeManager#getExtensionClassLoader()
   */
  @Override
  public ClassLoader getExtensionClassLoader()
  {
    // Uses the runtime class, so a subclass loaded by another loader gets that loader rather than
    // the one that loaded this class.
    return this.getClass().getClassLoader();
  }

  /**
   * Synchronized on the class so that concurrent first calls build the registry only once.
   * _typeReg is assigned only after the TypeRegistry constructor returns, so a failed build leaves
   * it null and the next call tries again.
   */
  private static synchronized TypeRegistry getTypes()
  {
    if (null == _typeReg)
    {
      // Logged at error level even on an ordinary lazy first use, including the one triggered by
      // initializeCompTypes.
      ComponentTypeMgrImpl.LOGGER.error("Software Library cache not populated, populating now");
      _typeReg = new TypeRegistry();
    }

    return _typeReg;
  }

  /**
   * Exists only so this class can create GENERIC_SUBTYPE through the ComponentSubtype constructor;
   * it adds no behaviour of its own.
   */
  private static class HardcodedSubtype extends ComponentSubtype
  {
    private HardcodedSubtype(final ComponentType type, final int code, final ResourceKey key)
    {
      super(type, code, key);
    }
  }

  /**
   * Pairs one type's metadata with a map from subtype identifier to subtype metadata. Entries are
   * added while the registry is built and while registered classes extend it.
   */
  private static class TypeMetadata
  {
    private ComponentTypeMetadata _metadata;
    /**
     * Keyed by ComponentTypeMetadata.getIdentifier(), so adding a second metadata with an equal
     * identifier replaces the first one.
     */
    private HashMap               _subTypeMetadata;

    private TypeMetadata(final ComponentTypeMetadata metadata)
    {
      _metadata = metadata;
      _subTypeMetadata = new HashMap();
    }

    private void addSubtypeMetadata(final ComponentTypeMetadata metadata)
    {
      // Replaces any existing entry with an equal identifier, and a null argument throws
      // NullPointerException from getIdentifier.
      _subTypeMetadata.put(metadata.getIdentifier(), metadata);
    }

    private ComponentTypeMetadata getSubtypeMetadata(final ComponentSubtype id)
    {
      return (ComponentTypeMetadata) _subTypeMetadata.get(id);
    }

    private ComponentTypeMetadata[] getSubtypeMetadata()
    {
      // The array is sized from the map and filled by toArray, so it has exactly one slot per
      // entry, and zero entries give an empty array.
      final ComponentTypeMetadata[] metadata = new ComponentTypeMetadata[_subTypeMetadata.size()];
      _subTypeMetadata.values().toArray(metadata);
      return metadata;
    }

    private ComponentTypeMetadata getMetadata()
    {
      return _metadata;
    }

    private boolean hasSubtypeMetadata()
    {
      return _subTypeMetadata.size() > 0;
    }

    private ComponentSubtype[] getSubtypeIdentifiers()
    {
      // Built the same way as the metadata array, from the key set, so an empty map gives an empty
      // array rather than null.
      final ComponentSubtype names[] = new ComponentSubtype[_subTypeMetadata.size()];
      _subTypeMetadata.keySet().toArray(names);
      return names;
    }

  }

  /**
   * Built once per process by getTypes, and its constructor runs the whole population
   * synchronously. _types maps each registered ComponentType to its TypeMetadata.
   */
  private static class TypeRegistry
  {
    private HashMap _types;

    private TypeRegistry()
    {
      // Wrapping turns both the checked LocalizedException and any runtime failure from init into
      // an unchecked LocalizedRuntimeException. getTypes passes that on to the caller of whichever
      // getter triggered the build.
      try
      {
        init();
      }
      catch (final Exception err)
      {
        throw new LocalizedRuntimeException(err);
      }
    }

    /** Fetches the top-level {@link ComponentType} with the given code from a map
     *  of all top-level types and their subtypes.
     *
     * @param allTypesSubtypes top-level types and their subtypes.
     *
     * @param code the type code to look for.
     *
     * @return {@link ComponentType}; the type with that code, or null if none matches.
     */
    private static ComponentType getTLTFromMapCode(Map<ComponentType, List<ComponentSubtype>> allTypesSubtypes, int code)
    {
      ComponentType result = null;
      // Scans the keys in the map's iteration order, skipping null keys, and returns the first key
      // whose code matches. For example, with keys of codes 3 and 0, looking up code 0 returns the
      // second key, while code 7 returns null.
      if (allTypesSubtypes == null)
      {
        return null;
      }
      for (ComponentType ct : allTypesSubtypes.keySet())
      {
        if (ct == null)
        {
          continue;
        }
        if (ct.getCode() == code)
        {
          result = ct;
          break;
        }
      }
      return result;
    }

    /** Fetches the subtype with the given code from a map
     *  of all top-level types and their subtypes.
     *
     * @param allTypesSubtypes top-level types and their subtypes.
     *
     * @param code the subtype code to look for.
     *
     * @return {@link ComponentSubtype}; the subtype with that code, or null if none matches.
     */
    private static ComponentSubtype getSubtypeFromMapCode(Map<ComponentType, List<ComponentSubtype>> allTypesSubtypes, int code)
    {
      ComponentSubtype result = null;
      if (allTypesSubtypes == null)
      {
        return null;
      }
      // Looks through the subtypes of every type, so a code is matched across all types rather
      // than within one. The inner break only leaves the inner loop.
      for (ComponentType ct : allTypesSubtypes.keySet())
      {
        if (ct == null)
        {
          continue;
        }
        for (ComponentSubtype cst : allTypesSubtypes.get(ct))
        {
          if (cst == null)
          {
            continue;
          }
          if (cst.getCode() == code)
          {
            result = cst;
            break;
          }
        }
        // Stops the outer loop once a match is found, so the first match is kept. Without it, a
        // later type holding a subtype with the same code would overwrite the result.
        if (result != null)
        {
          break;
        }
      }
      return result;

    }

    /**
     * The steps run in a fixed order. It loads everything, resolves the needed types and subtypes
     * by code, and builds the component, directives, network, image and suite entries. Registered
     * classes run last, so their definitions win over the built-in ones.
     */
    private void init() throws LocalizedException
    {
      // Logged once per build attempt, so a retry after a failed build logs it again.
      ComponentTypeMgrImpl.LOGGER.info("Software Library cache population starting");

      MetadataManagerInternal mmi = null;
      Map<ComponentType, List<ComponentSubtype>> allTypesSubtypes = null;
      try
      {
        // A SwlibMetadataException here is fatal. It becomes a RuntimeException, which the
        // constructor wraps again, so no registry is stored and the next getTypes call starts
        // over.
        mmi = new MetadataManagerInternal();
        allTypesSubtypes = mmi.getAllComponentTypesSubtypes();
      }
      catch (SwlibMetadataException e)
      {
        e.printStackTrace();
        throw new RuntimeException("Error in MetadataManagerInternal ", e);
      }

      // Each type is found by its numeric code in the loaded map. A code with no match gives null
      // here instead of failing at this point.
      ComponentType COMPONENT_TLT = this.getTLTFromMapCode(allTypesSubtypes, 0);
      ComponentType IMAGE_TLT = this.getTLTFromMapCode(allTypesSubtypes, 3);
      ComponentType DIRECTIVE_TLT = this.getTLTFromMapCode(allTypesSubtypes, 1);
      ComponentType NETWORK_TLT = this.getTLTFromMapCode(allTypesSubtypes, 2);
      ComponentType SUITE_TLT = this.getTLTFromMapCode(allTypesSubtypes, 4);

      // Subtype codes are searched across all loaded types, so each local holds the first subtype
      // anywhere with that code, not one limited to the type it is later paired with.
      ComponentSubtype ORA_SOFT_UPDATES_SUBTYPE = this.getSubtypeFromMapCode(allTypesSubtypes, 10);
      ComponentSubtype ORACLE_DB_SUBTYPE = this.getSubtypeFromMapCode(allTypesSubtypes, 1);
      ComponentSubtype ORACLE_AS_SUBTYPE = this.getSubtypeFromMapCode(allTypesSubtypes, 2);
      ComponentSubtype ORACLE_CRS_SUBTYPE = this.getSubtypeFromMapCode(allTypesSubtypes, 9);
      ComponentSubtype HARDWARE_PROFILE_SUBTYPE = this.getSubtypeFromMapCode(allTypesSubtypes, 3);
      ComponentSubtype DISK_LAYOUT_SUBTYPE = this.getSubtypeFromMapCode(allTypesSubtypes, 4);
      ComponentSubtype LINUX_OS_SUBTYPE = this.getSubtypeFromMapCode(allTypesSubtypes, 5);
      ComponentSubtype SUSE_OS_SUBTYPE = this.getSubtypeFromMapCode(allTypesSubtypes, 11);
      ComponentSubtype OEL_OS_SUBTYPE = this.getSubtypeFromMapCode(allTypesSubtypes, 13);
      ComponentSubtype SINGLE_SERVER_IMAGE_SUBTYPE = this.getSubtypeFromMapCode(allTypesSubtypes, 6);
      ComponentSubtype CLUSTERED_IMAGE_SUBTYPE = this.getSubtypeFromMapCode(allTypesSubtypes, 7);
      ComponentSubtype DEFAULT_IMAGE_SUBTYPE = this.getSubtypeFromMapCode(allTypesSubtypes, 8);
      ComponentSubtype DEFAULT_IMAGE_SUSE_SUBTYPE = this.getSubtypeFromMapCode(allTypesSubtypes, 12);
      ComponentSubtype DEFAULT_IMAGE_OEL_SUBTYPE = this.getSubtypeFromMapCode(allTypesSubtypes, 14);
      ComponentTypeMgrImpl.LOGGER.info("created all ComponentTypes and ComponentSubtypes. Getting their metadata now.");
      // A new map is created on every init, so each build starts with no entries.
      _types = new HashMap();

      new HashMap();

      // Base types such as TYPE_String, TYPE_Long and TYPE_Boolean are read from this dictionary,
      // and each per-type dictionary below is created from it with newDictionary.
      final PropertyDictionary dict = DICT_FACTORY.getDefaultDictionary();

      // register the dynamic extension metadata
      final PropertyType fieldFormatterConfigType = FieldFormatter.getConfigurationDataType(dict);
      // These configuration types are later handed to the ExtensionMetadata of the two directive
      // dynamic types. The DynamicEnum and DynamicEnumMultiList results are not kept.
      final PropertyType valueLookupFormatterConfigType = ValueLookupFormatter.getConfigurationDataType(dict);
      final PropertyType appendFormatterConfigType = AppendFormatter.getConfigurationDataType(dict);
      DynamicEnum.getConfigurationDataType(dict);
      DynamicEnumMultiList.getConfigurationDataType(dict);
      final PropertyType dynamicMapConfigType = DynamicMap.getConfigurationDataType(dict);
      final PropertyType dynamicStringConfigType = DynamicString.getConfigurationDataType(dict);

      // define the component type
      final ReferenceDef[] COMP_REFS = new ReferenceDef[] {
          new ReferenceDef(ReferenceDef.REF_STAGE_DIRECTIVES, DIRECTIVE_TLT, null),
          new ReferenceDef(ReferenceDef.REF_PRE_INSTALL_DIRECTIVES, DIRECTIVE_TLT, null),
          new ReferenceDef(ReferenceDef.REF_INSTALL_DIRECTIVES, DIRECTIVE_TLT, null),
          new ReferenceDef(ReferenceDef.REF_POST_INSTALL_DIRECTIVES, DIRECTIVE_TLT, null)};

      // A dictionary of its own for the type-level component metadata, separate from the one later
      // given to the generic subtype entry.
      final PropertyDictionary compPropDict = dict.newDictionary();

      // The type-level component metadata uses GENERIC_SUBTYPE, no edit or view forms, and the
      // four directive references above, each of which points at DIRECTIVE_TLT.
      final TypeMetadata compTypeMetadata = new TypeMetadata(new ComponentTypeMetadataImpl(COMPONENT_TLT, GENERIC_SUBTYPE,
          null, null, compPropDict, null, true, BinaryUploadSupportType.getUploadUITabType(), true, COMP_REFS, null));
      // Both return values are discarded, so these calls only leave behind whatever
      // declareConstrainedType does to dict.
      getNotNullStringPropertyType(dict);
      getNotNullLongPropertyType(dict);

      // Cloned so that marking it secret does not change the shared TYPE_String type read by other
      // properties.
      final PropertyType secretStringType = (PropertyType) dict.getType("TYPE_String").clone();
      secretStringType.setSecret(true);

      try
      {
        // Each subtype loads in its own try, so a SwlibMetadataException drops only that subtype.
        // The error is logged, the rest are still added, and the type is registered with a partial
        // subtype list.
        final ComponentTypeMetadata ora_soft_updates_component = mmi.getSubtypeMetadata(COMPONENT_TLT, ORA_SOFT_UPDATES_SUBTYPE);
        compTypeMetadata.addSubtypeMetadata(ora_soft_updates_component);
      }
      catch (final SwlibMetadataException sme)
      {
        sme.printStackTrace();
        ComponentTypeMgrImpl.LOGGER.error("Could not register Software Update Component subtype metadata, reason="
            + sme.getMessage(), sme);
      }
      try
      {
        final ComponentTypeMetadata db_component = mmi.getSubtypeMetadata(COMPONENT_TLT, ORACLE_DB_SUBTYPE);
        compTypeMetadata.addSubtypeMetadata(db_component);
      }
      catch (final SwlibMetadataException sme)
      {
        sme.printStackTrace();
        ComponentTypeMgrImpl.LOGGER.error("Could not register DB Clone Component subtype metadata, reason=" + sme.getMessage(),
            sme);
      }
      try
      {
        final ComponentTypeMetadata as_component = mmi.getSubtypeMetadata(COMPONENT_TLT, ORACLE_AS_SUBTYPE);
        compTypeMetadata.addSubtypeMetadata(as_component);
      }
      catch (final SwlibMetadataException sme)
      {
        sme.printStackTrace();
        ComponentTypeMgrImpl.LOGGER.error("Could not register AS Clone Component subtype metadata, reason=" + sme.getMessage(),
            sme);
      }
      try
      {
        final ComponentTypeMetadata crs_component = mmi.getSubtypeMetadata(COMPONENT_TLT, ORACLE_CRS_SUBTYPE);
        compTypeMetadata.addSubtypeMetadata(crs_component);
      }
      catch (final SwlibMetadataException sme)
      {
        sme.printStackTrace();
        ComponentTypeMgrImpl.LOGGER.error("Could not register CRS Component subtype metadata, reason=" + sme.getMessage(), sme);
      }
      try
      {
        final ComponentTypeMetadata hw_component = mmi.getSubtypeMetadata(COMPONENT_TLT, HARDWARE_PROFILE_SUBTYPE);
        compTypeMetadata.addSubtypeMetadata(hw_component);
      }
      catch (final SwlibMetadataException sme)
      {
        sme.printStackTrace();
        ComponentTypeMgrImpl.LOGGER.error("Could not register Hardware Profile Component subtype metadata, reason="
            + sme.getMessage(), sme);
      }

      try
      {
        final ComponentTypeMetadata disk_component = mmi.getSubtypeMetadata(COMPONENT_TLT, DISK_LAYOUT_SUBTYPE);
        compTypeMetadata.addSubtypeMetadata(disk_component);
      }
      catch (final SwlibMetadataException sme)
      {
        sme.printStackTrace();
        ComponentTypeMgrImpl.LOGGER.error("Could not register Disk Layout Component subtype metadata, reason="
            + sme.getMessage(), sme);
      }

      // A fresh dictionary keeps the generic entry's properties apart from compPropDict.
      final PropertyDictionary genericPropDict = dict.newDictionary();
      // The generic subtype is built in code rather than loaded. It matches the type-level
      // metadata except for its own dictionary and a ninth argument of false instead of true.
      compTypeMetadata.addSubtypeMetadata(new ComponentTypeMetadataImpl(COMPONENT_TLT, GENERIC_SUBTYPE, null, null,
          genericPropDict, null, true, BinaryUploadSupportType.getUploadUITabType(), false, COMP_REFS, null));

      try
      {
        final ComponentTypeMetadata linux_os_component = mmi.getSubtypeMetadata(COMPONENT_TLT, LINUX_OS_SUBTYPE);
        compTypeMetadata.addSubtypeMetadata(linux_os_component);
      }
      catch (final SwlibMetadataException sme)
      {
        sme.printStackTrace();
        ComponentTypeMgrImpl.LOGGER.error("Could not register RHEL OS Component subtype metadata, reason=" + sme.getMessage(),
            sme);
      }
      try
      {
        final ComponentTypeMetadata suse_os_component = mmi.getSubtypeMetadata(COMPONENT_TLT, SUSE_OS_SUBTYPE);
        compTypeMetadata.addSubtypeMetadata(suse_os_component);
      }
      catch (final SwlibMetadataException sme)
      {
        sme.printStackTrace();
        ComponentTypeMgrImpl.LOGGER.error("Could not register SUSE OS Component subtype metadata, reason=" + sme.getMessage(),
            sme);
      }
      try
      {
        final ComponentTypeMetadata oel_os_component = mmi.getSubtypeMetadata(COMPONENT_TLT, OEL_OS_SUBTYPE);
        compTypeMetadata.addSubtypeMetadata(oel_os_component);
      }
      catch (final SwlibMetadataException sme)
      {
        sme.printStackTrace();
        ComponentTypeMgrImpl.LOGGER
            .error("Could not register OEL OS Component subtype metadata, reason=" + sme.getMessage(), sme);
      }

      // Stored only after all its subtypes have been attempted, under whatever type was found for
      // code 0.
      _types.put(COMPONENT_TLT, compTypeMetadata);

      // build the directives dictionary
      final PropertyDictionary directivesPropDict = dict.newDictionary();

      // Cloned before hiding, so only this dictionary's command-line type is hidden and the base
      // TYPE_String keeps its UI hints.
      final PropertyType hiddenPropType = (PropertyType) dict.getType("TYPE_String").clone();
      hiddenPropType.setUiHintHidden(true);
      directivesPropDict.putType(DIRECTIVES_COMMAND_LINE_TYPE_ID, hiddenPropType);

      // A map declared with no fixed children and put as a shared type. NAME_CmdLineVars below
      // refers to it by id instead of declaring its own map.
      final PropertyType cmdLineVarsType = directivesPropDict.declareMap(HashMap.class, new NamedChildType[] {});
      directivesPropDict.putType(DIRECTIVES_COMMAND_LINE_VARS_TYPE_ID, cmdLineVarsType, PropertyPurposeType.SHARED_TYPE);

      directivesPropDict.putType("NAME_CmdLineVars",
          directivesPropDict.declareReference(DIRECTIVES_COMMAND_LINE_VARS_TYPE_ID));

      // Each list element is a map of three string fields: prefix, name and suffix. The dynamic
      // types registered below read NAME_ArgsList and these field names through their
      // configuration paths.
      final PropertyType argsListType = directivesPropDict.declareList(
          ArrayList.class,
          directivesPropDict.declareMap(HashMap.class, new NamedChildType[] {
              new NamedChildType("NAME_ArgsPrefix", dict.getType("TYPE_String")),
              new NamedChildType("NAME_ArgsName", dict.getType("TYPE_String")),
              new NamedChildType("NAME_ArgsSuffix", dict.getType("TYPE_String"))}));
      directivesPropDict.putType("NAME_ArgsList", argsListType);

      // Refers to the hidden command-line type by id and is marked read-only for the UI.
      final PropertyType cmdLinePropType = directivesPropDict.declareReference(DIRECTIVES_COMMAND_LINE_TYPE_ID);
      cmdLinePropType.setUiHintReadOnly(true);
      directivesPropDict.putType("NAME_CmdLine", cmdLinePropType);

      // The executor is limited to the three enumerated values given here.
      final PropertyType executor = directivesPropDict.declareEnumeration(new String[] {"SUB_Exec", "SUB_Bash", "SUB_Perl"});
      directivesPropDict.putType("NAME_Executor", executor);
      directivesPropDict.putType("NAME_RunPrivileged", dict.getType("TYPE_Boolean"));

      // Registers a DynamicMap under the variables type id, configured with list path
      // NAME_ArgsList and element path NAME_ArgsName, both of which are already put into
      // directivesPropDict above.
      ComponentTypeMgrImpl.putDynamicType(directivesPropDict, new ExtensionMetadata(
          DIRECTIVES_COMMAND_LINE_VARS_TYPE_ID, DynamicMap.class.getName(),
          dynamicMapConfigType, null), new String[][] {
          {"NAME_DynamicTypeDictRefId", DIRECTIVES_COMMAND_LINE_VARS_TYPE_ID},
          {"NAME_DynamicListPath", "NAME_ArgsList"}, {"NAME_DynamicElementPath", "NAME_ArgsName"}});
      // Registers a DynamicString under the command-line type id with an AppendFormatter holding
      // three children named _0_, _1_ and _2_. Dotted keys such as
      // NAME_DynamicStringFormatter._1_.NAME_DynamicStringFieldName address those children by the
      // same names, so renaming a child means changing its keys too. _0_ and _2_ read
      // NAME_ArgsPrefix and NAME_ArgsSuffix, _1_ reads NAME_ArgsName with path prefix
      // NAME_CmdLineVars, and the delimiter is one space.
      ComponentTypeMgrImpl.putDynamicType(directivesPropDict, new ExtensionMetadata(DIRECTIVES_COMMAND_LINE_TYPE_ID,
          DynamicString.class.getName(), dynamicStringConfigType,
          new ExtensionMetadata[] {new ExtensionMetadata("NAME_DynamicStringFormatter",
              AppendFormatter.class.getName(),
              appendFormatterConfigType, new ExtensionMetadata[] {
                  new ExtensionMetadata("_0_",
                      FieldFormatter.class.getName(),
                      fieldFormatterConfigType, null),
                  new ExtensionMetadata("_1_",
                      ValueLookupFormatter.class.getName(),
                      valueLookupFormatterConfigType, null),
                  new ExtensionMetadata("_2_",
                      FieldFormatter.class.getName(),
                      fieldFormatterConfigType, null)})}), new String[][] {
          {"NAME_DynamicTypeDictRefId", DIRECTIVES_COMMAND_LINE_TYPE_ID},
          {"NAME_DynamicListPath", "NAME_ArgsList"},
          {"NAME_DynamicStringDependentPaths", "NAME_CmdLineVars"},
          {"NAME_DynamicStringDelimiter", " "},
          {"NAME_DynamicStringFormatter._0_.NAME_DynamicStringFieldName", "NAME_ArgsPrefix"},
          {"NAME_DynamicStringFormatter._1_.NAME_DynamicStringFieldName", "NAME_ArgsName"},
          {"NAME_DynamicStringFormatter._1_.NAME_DynamicStringPathPrefix", "NAME_CmdLineVars"},
          {"NAME_DynamicStringFormatter._2_.NAME_DynamicStringFieldName", "NAME_ArgsSuffix"}});

      // create the directive metadata object
      final TypeMetadata directivesTypeMetadata = new TypeMetadata(new ComponentTypeMetadataImpl(DIRECTIVE_TLT, null,
          "/provision/components/edit_directives_properties.jsp", "/provision/components/view_directives_properties.jsp",
          directivesPropDict, null, false, BinaryUploadSupportType.getUploadUITabType(), true, null, null));
      // The directives entry gets no built-in subtypes, carries edit and view JSP forms, and is
      // registered whatever happened to the loaded types.
      _types.put(DIRECTIVE_TLT, directivesTypeMetadata);

      // The network type has only type-level metadata. If loading fails it is left out of _types,
      // and the getters return null or false for it.
      TypeMetadata networkTypeMetadata = null;
      try
      {
        networkTypeMetadata = new TypeMetadata(mmi.getTypeMetadata(NETWORK_TLT));
        _types.put(NETWORK_TLT, networkTypeMetadata);
      }
      catch (final SwlibMetadataException sme)
      {
        ComponentTypeMgrImpl.LOGGER.error("Could not register NETWORK type metadata, reason=" + sme.getMessage(), sme);
      }

      // Image subtypes are tried only if the type itself loaded, because without it there is no
      // TypeMetadata to attach them to.
      TypeMetadata imageTypeMetadata = null;
      try
      {
        imageTypeMetadata = new TypeMetadata(mmi.getTypeMetadata(IMAGE_TLT));
      }
      catch (final SwlibMetadataException sme)
      {
        sme.printStackTrace();
        ComponentTypeMgrImpl.LOGGER.error("Could not register IMAGE type metadata, reason=" + sme.getMessage(), sme);
      }
      if (imageTypeMetadata != null)
      {

        try
        {
          final ComponentTypeMetadata ss_image_component = mmi.getSubtypeMetadata(IMAGE_TLT, SINGLE_SERVER_IMAGE_SUBTYPE);
          imageTypeMetadata.addSubtypeMetadata(ss_image_component);
        }
        catch (final SwlibMetadataException sme)
        {
          sme.printStackTrace();
          ComponentTypeMgrImpl.LOGGER.error(
              "Could not register Single Server IMAGE subtype metadata, reason=" + sme.getMessage(), sme);
        }
        try
        {
          final ComponentTypeMetadata cluster_image_component = mmi.getSubtypeMetadata(IMAGE_TLT, CLUSTERED_IMAGE_SUBTYPE);
          imageTypeMetadata.addSubtypeMetadata(cluster_image_component);
        }
        catch (final SwlibMetadataException sme)
        {
          sme.printStackTrace();
          ComponentTypeMgrImpl.LOGGER.error(
              "Could not register Cluster IMAGE subtype metadata, reason=" + sme.getMessage(), sme);
        }
        try
        {
          final ComponentTypeMetadata rhel_image_component = mmi.getSubtypeMetadata(IMAGE_TLT, DEFAULT_IMAGE_SUBTYPE);
          imageTypeMetadata.addSubtypeMetadata(rhel_image_component);
        }
        catch (final SwlibMetadataException sme)
        {
          sme.printStackTrace();
          ComponentTypeMgrImpl.LOGGER.error("Could not register RHEL IMAGE subtype metadata, reason=" + sme.getMessage(),
              sme);
        }
        try
        {
          final ComponentTypeMetadata suse_image_component = mmi.getSubtypeMetadata(IMAGE_TLT, DEFAULT_IMAGE_SUSE_SUBTYPE);
          imageTypeMetadata.addSubtypeMetadata(suse_image_component);
        }
        catch (final SwlibMetadataException sme)
        {
          sme.printStackTrace();
          ComponentTypeMgrImpl.LOGGER.error("Could not register SUSE IMAGE subtype metadata, reason=" + sme.getMessage(),
              sme);
        }
        try
        {
          final ComponentTypeMetadata oel_image_component = mmi.getSubtypeMetadata(IMAGE_TLT, DEFAULT_IMAGE_OEL_SUBTYPE);
          imageTypeMetadata.addSubtypeMetadata(oel_image_component);
        }
        catch (final SwlibMetadataException sme)
        {
          sme.printStackTrace();
          ComponentTypeMgrImpl.LOGGER.error("Could not register OEL IMAGE subtype metadata, reason=" + sme.getMessage(), sme);
        }
        // Put into _types only after all five image subtypes have been attempted.
        _types.put(IMAGE_TLT, imageTypeMetadata);
      }
      else
      {
        ComponentTypeMgrImpl.LOGGER.error("Could not register IMAGE type metadata, see log files for details");
      }

      TypeMetadata suiteTypeMetadata = null;
      try
      {
        suiteTypeMetadata = new TypeMetadata(mmi.getTypeMetadata(SUITE_TLT));
      }
      catch (final SwlibMetadataException sme)
      {
        sme.printStackTrace();
        ComponentTypeMgrImpl.LOGGER.error("Could not register SUITE type metadata, reason=" + sme.getMessage(), sme);
      }

      if (suiteTypeMetadata != null)
      {
        // Keyed by the ComponentType.SUITE constant, so a lookup finds it only with a key equal to
        // that constant.
        _types.put(ComponentType.SUITE, suiteTypeMetadata);
      }
      else
      {
        ComponentTypeMgrImpl.LOGGER.error("Could not register SUITE type metadata, see log files for details");
      }
      ComponentTypeMgrImpl.LOGGER.info("Software Library cache population: registering Dynamic Types");
      // Runs after every built-in entry is in _types, so registered classes can replace built-in
      // types or add subtypes to them. A PropertyException raised here leaves init and fails the
      // whole build.
      registerDynamicTypes();
      ComponentTypeMgrImpl.LOGGER.info("Software Library cache population: done registering Dynamic Types");
    }

    /**
     * Looks in the type registry database to see if there are any other component types and subtypes that need to be registered.
     * If there are, then the metadata object for the type is obtained and maintained along with the metadate objects for the
     * subtypes that belong to it.
     */
    private void registerDynamicTypes() throws PropertyException
    {
      // TypeRegistry is a static nested class with no outer instance, so it takes the current
      // ProvisioningRequest context rather than an instance's _ctx.
      final TypeRegistrationDAO dao = new TypeRegistrationDAO(ProvisioningRequest.getContext());
      String[] classes = null;
      try
      {
        // Failing to read the class list aborts registration and, through init, the whole cache
        // build.
        classes = dao.getTypeRegistryClassses();
      }
      catch (final ComponentException e)
      {
        ComponentTypeMgrImpl.LOGGER
            .error(
                "ComponentException occurred while fetching type registry classes from repository.", e);
        throw new PropertyException(e);
      }
      // A null or empty list leaves the cache with only the built-in entries.
      if ((classes != null) && (classes.length > 0))
      {
        for (int k = 0; k < classes.length; k++)
        {
          final String currClass = classes[k];
          RegisterType typeClass = null;
          DynamicTypeSubtypeData typeSubtypeData = null;
          try
          {
            // Each name is loaded with Class.forName and needs a no-argument constructor. Any
            // failure, including a class that is not a RegisterType, skips only that class.
            typeClass = (RegisterType) Class.forName(currClass).newInstance();
          }
          catch (final Exception e)
          {
            ComponentTypeMgrImpl.LOGGER
                .error(
                    "Exception occurred while creating an instance of "
                        + currClass
                        + " class to register dynamic types/subtypes. Component types and subtypes defined in this class have not been registered. Continuing to register types/subtypes defined by other classes.",
                    e);
            // going to continue processing the remaining classes
            continue;
          }
          try
          {
            // Unlike an instantiation failure, a failure in initialize ends the loop, so classes
            // after this one are not processed.
            typeSubtypeData = typeClass.initialize();
          }
          catch (final ComponentException e)
          {
            ComponentTypeMgrImpl.LOGGER.error(
                "ComponentException occurred while initializing type/subtypes defined in " + currClass + " class", e);
            throw new PropertyException(e);
          }

          // A null result from initialize adds nothing, and the loop moves on to the next class.
          if (typeSubtypeData != null)
          {
            final ComponentType[] newTypes = typeSubtypeData.getNewTopLevelTypes();
            if ((newTypes != null) && (newTypes.length > 0))
            {
              for (int i = 0; i < newTypes.length; i++)
              {
                final ComponentType curr = newTypes[i];
                // Uniqueness is tested by display name against every type known to ComponentType,
                // not only those already in _types.
                final boolean isUnique = isTypeUnique(curr);
                final ComponentTypeMetadata metadata = typeSubtypeData.getComponentTypeDataForType(curr);
                if (!isUnique)
                {
                  // Component type is already registered: the existing definition and its subtypes
                  // are dropped and replaced by the new one.
                  ComponentTypeMgrImpl.LOGGER.warn("Component type, " + curr.toString() + ", defined by '" + currClass
                      + ", class is already registered. Currently defined Component type defintion will be overridden "
                      + "by the new one. All subtype definitions will be overridden too.");
                  // The old entry is found by name through ComponentType.fromString. Removing it
                  // drops its subtypes, and the new entry starts with none.
                  final ComponentType oldType = ComponentType.fromString(curr.toString());
                  _types.remove(oldType);
                }
                // Need to register this component type with the ComponentType class so that it can be retrieved later
                // by applications
                ComponentType.registerPluginType(curr);
                // The new entry wraps only the type-level metadata supplied by the class. If that
                // metadata is null, it is stored anyway and getTypeMetadata returns null for the
                // type.
                _types.put(curr, new TypeMetadata(metadata));
              }
            }
            // Handled after the same class's new types, so a class may add subtypes to a type it
            // has only just defined.
            final ComponentType[] existingTopLevelTypes = typeSubtypeData.getExistingTypesForAddingSubtypes();
            if ((existingTopLevelTypes != null) && (existingTopLevelTypes.length > 0))
            {
              for (int i = 0; i < existingTopLevelTypes.length; i++)
              {
                final ComponentType curr = existingTopLevelTypes[i];
                final TypeMetadata metadata = (TypeMetadata) _types.get(curr);
                // Subtypes meant for a type that is not in _types are skipped without any log
                // entry.
                if (metadata != null)
                {
                  final ComponentTypeMetadata[] subtypeMetadataList = typeSubtypeData.getNewSubtypesForType(curr);
                  if (subtypeMetadataList != null)
                  {
                    for (int j = 0; j < subtypeMetadataList.length; j++)
                    {
                      // Each element must be a ComponentTypeMetadataImpl; any other implementation
                      // throws ClassCastException, which is not caught here.
                      metadata.addSubtypeMetadata((ComponentTypeMetadataImpl) subtypeMetadataList[j]);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    /**
     * Checks to see if the component type is unique. i.e. whether or not it has been already registered
     * 
     * @param type the type to check
     * @return true if no registered type has the same display name
     */
    private boolean isTypeUnique(final ComponentType type)
    {
      boolean returnVal = true;
      // Compares toString values one by one and skips null display names. For example, a new type
      // whose toString equals that of an existing type makes this return false.
      final ComponentType allTypes[] = ComponentType.getAllTypes();
      if (allTypes != null)
      {
        for (int i = 0; i < allTypes.length; i++)
        {
          final String displayName = allTypes[i].toString();
          if ((displayName != null) && (displayName.equals(type.toString())))
          {
            returnVal = false;
            break;
          }
        }
      }
      return returnVal;
    }

    private PropertyType getNotNullStringPropertyType(final PropertyDictionary dict) throws PropertyException
    {
      // Picks the NOT_NULL_VALUE constraint from the supported constraints of TYPE_String, with
      // the last match winning. It then declares a constrained String type with that constraint;
      // if none matches, the config still holds a null definition.
      final PropertyType strType = dict.getType("TYPE_String");
      final ConstraintDefinition[] defs = strType.getSupportedConstraints();
      ConstraintDefinition emptyValDef = null;
      for (int i = 0; (null != defs) && (i < defs.length); i++)
      {
        if (BasicValidator.NOT_NULL_VALUE.getKey().equals(defs[i].getNameKey()))
        {
          emptyValDef = defs[i];
        }
      }
      final ConstraintConfig[] configs = new ConstraintConfig[1];
      configs[0] = new ConstraintConfig(emptyValDef, null);
      return dict.declareConstrainedType(strType, configs);
    }

    private PropertyType getNotNullLongPropertyType(final PropertyDictionary dict) throws PropertyException
    {
      // Same steps as for strings, applied to TYPE_Long.
      final PropertyType longType = dict.getType("TYPE_Long");
      final ConstraintDefinition[] defs = longType.getSupportedConstraints();
      ConstraintDefinition emptyValDef = null;
      for (int i = 0; (null != defs) && (i < defs.length); i++)
      {
        if (BasicValidator.NOT_NULL_VALUE.getKey().equals(defs[i].getNameKey()))
        {
          emptyValDef = defs[i];
        }
      }
      final ConstraintConfig[] configs = new ConstraintConfig[1];
      configs[0] = new ConstraintConfig(emptyValDef, null);
      return dict.declareConstrainedType(longType, configs);
    }

    private TypeMetadata get(final ComponentType key)
    {
      // Returns null both for a key that was never registered and for an entry deleted during
      // registration of a plugin type.
      return (TypeMetadata) _types.get(key);
    }
  }

  /**
   * Helper method to load value meta data.
   * 
   * @param dict dictionary that receives the dynamic type
   * @param metadata extension metadata naming the dynamic type class
   * @param props key/value pairs of metadata configuration parameters.
   * @throws PropertyException if the dynamic type cannot be created
   */
  public static void putDynamicType(final PropertyDictionary dict, final ExtensionMetadata metadata, final String[][] props)
      throws PropertyException
  {
    // The configuration property is built from the extension's configuration type in the target
    // dictionary. extendLists runs before the setFromString loop, and a null props array skips
    // that loop.
    final PropertyType type = metadata.getConfigurationTypeDefinition(dict);
    final PropertySetter config = type.newProperty();
    TreeNodeHelper.extendLists(props, config);
    for (int i = 0; (null != props) && (i < props.length); i++)
    {
      config.setFromString(props[i][0], props[i][1]);
    }

    // now instantiate and initialize
    DynamicType dynamicType = null;
    try
    {
      // Loaded through this class's own class loader. Any failure, including a missing class, no
      // accessible no-argument constructor or a class that is not a DynamicType, becomes a
      // PropertyException naming the class.
      final Class extClass = Class.forName(metadata.getClassname(), true, ComponentTypeMgrImpl.class.getClassLoader());
      dynamicType = (DynamicType) extClass.newInstance();
    }
    catch (final Exception err)
    {
      throw new PropertyException(CompSpiImplRsrc.ERR_CREATING_EXTENSION, new Object[] {metadata.getClassname()}, err);
    }
    // Initialized with the filled configuration map before it is put into the dictionary, so the
    // dictionary only receives an initialized instance.
    dynamicType.initialize(metadata, (Map) config.get());
    dict.putDynamicType(metadata, dynamicType);

  }

  /**
   * Creates a new {@link ComponentTypeMetadataImpl} from the given values.
   */
  @Override
  public ComponentTypeMetadata createComponentTypeMetadata(final ComponentType type, final ComponentSubtype subtype,
      final String configForm, final String viewForm, final PropertyDictionary dict, final DynamicType[] dynamicTypes,
      final boolean supportsCustomProperties, final BinaryUploadSupportType binaryUploadSupport,
      final boolean uploadRequired, final ReferenceDef[] refs, final String job, final boolean validationRequired)
  {

    // Only builds the metadata. The result is not added to the registry, so the getters here do
    // not see it.
    return new ComponentTypeMetadataImpl(type, subtype, configForm, viewForm, dict, dynamicTypes, supportsCustomProperties,
        binaryUploadSupport, uploadRequired, refs, job, validationRequired);
  }

  /**
   * @see oracle.sysman.emgc.provision.component.spi.ComponentSubtypeManager#initializeCompTypes()
   */
  @Override
  public void initializeCompTypes()
  {
    // Forces the lazy build. After a successful build further calls return at once, and a failed
    // build shows up as LocalizedRuntimeException.
    getTypes();
  }
}
