package oracle.sysman.emgc.provision.impl.component.properties;

import java.util.Map;

import oracle.sysman.emgc.provision.component.properties.DynamicType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.spi.ComponentSubtypeManager;
import oracle.sysman.emgc.provision.component.spi.ComponentSubtypeManagerFactory;
import oracle.sysman.emgc.provision.component.spi.ExtensionMetadata;

/**
 * This class is a holder for a dynamic-type's configuration information. The copy constructor makes a deep copy
 * of the configuration properties.
 *
 */
@Deprecated
public class DynamicTypeConfig
{

  /**
   * The factory is taken once when the class loads, while the subtype manager is looked up again
   * on each newInstance call.
   */
  private static final ComponentSubtypeManagerFactory FACTORY = ComponentSubtypeManagerFactory.getInstance();

  /**
   * Invokes a constructor on the specified class, calls initialize to configure the instance, then returns
   * the instance.
   */
  public static DynamicType newInstance(ExtensionMetadata metadata, Map config) throws PropertyException
  {
    String classname = metadata.getClassname();
    DynamicType instance = null;
    try
    {
      ComponentSubtypeManager mgr = FACTORY.getSubtypeManager();
      // Dynamic type classes are loaded and initialized through the extension class loader rather
      // than this class's loader. They need a public no-arg constructor.
      Class dynamicTypeClass = Class.forName(classname, true, mgr.getExtensionClassLoader());
      instance = (DynamicType) dynamicTypeClass.newInstance();
    }
    catch (Exception err)
    {
      // Any loading, access, instantiation or cast failure is reported as one creation error
      // naming the class.
      throw new PropertyException(PropImplRsrc.ERR_CREATING_DYNAMIC_TYPE, new Object[] {classname}, err);
    }
    // Initialize with configuration information:
    instance.initialize(metadata, config);
    return instance;
  }

  private final ExtensionMetadata _metadata;
  private final Map _config;

  private DynamicType _instance;

  /**
   * Create a DynamicTypeConfig object with a Map of configuration properties. The input config argument should
   * not be modified after being passed to this constructor.
   *
   * @param metadata     The metadata for this dynamic type identifier
   * @param config The map of configuration properties
   */
  DynamicTypeConfig(ExtensionMetadata metadata, Map config)
  {
    // The map is kept by reference, so callers must not change it afterwards.
    _metadata = metadata;
    _config = config;
    _instance = null;
  }

  /**
   * This constructor wraps an existing DynamicType instance, taking its configuration properties.
   *
   * @param metadata     The metadata for this dynamic type identifier
   * @param instance The instance to be wrapped
   */
  DynamicTypeConfig(ExtensionMetadata metadata, DynamicType instance) throws PropertyException
  {
    _metadata = metadata;
    // Configuration is taken from the live instance, and that instance is then reused rather than
    // recreated.
    _config = instance.getConfigurationProperties();
    _instance = instance;
  }

  /**
   * Copies another configuration, deep-copying its configuration properties through the configuration type
   * defined in the given dictionary.
   */
  DynamicTypeConfig(DynamicTypeConfig other, PropertyDictionary dict) throws PropertyException
  {
    _metadata = other._metadata;
    _instance = null;
    // The deep copy goes through the configuration type from dict, so the copy follows that type's
    // structure. The instance is left null and is built lazily from the new map.
    PropertyType type = _metadata.getConfigurationTypeDefinition(dict);
    final PropertySetter props = type.newProperty();
    props.set(other._config);
    _config = (Map) props.getDeepCopy().get();
  }

  final ExtensionMetadata getMetadata()
  { return _metadata; }

  /**
   * @return The map of configuration properties.
   */
  final Map getConfigurationProperties()
  { return _config; }

  /**
   * Create or return the single instance of this dynamic type identifier. This method constructs the instance if
   * necessary, and then invokes its initialize method.
   */
  final DynamicType getInstance() throws PropertyException
  {
    // The instance is created lazily on first call and cached after that. There is no
    // synchronization.
    if (null == _instance)
    { _instance = newInstance(_metadata, _config); }
    return _instance;
  }
}
