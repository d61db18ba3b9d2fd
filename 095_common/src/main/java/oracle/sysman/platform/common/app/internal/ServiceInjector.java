package oracle.sysman.platform.common.app.internal;

import java.io.File;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.util.StringUtil;

public class ServiceInjector {
  private static Logger log = LoggerFactory.getLogger(ServiceInjector.class);

  private static final String SERVICE_MAPPINGS_DIRECTORY_IN_SRC = "src/main/webapp/WEB-INF/service_mappings";
  private static final String SERVICE_MAPPINGS_DIRECTORY_IN_DEPLOYED_APP = "../service_mappings";
  private static final String MAPPING_FILE_SUFFIX = "_service_mappings.json";

  private static Map<String, String> servicesMapByConfiguration = null;
  private static Map<String, String> servicesMapByConvention = Collections.synchronizedMap(new HashMap<String, String>());

  /**
   * Get implementation object for the given class.
   * 
   * This method first searches for class-to-class mapping in 
   * the *_service_mappings.json files of the service_mappings directory. If found the mapped 
   * class is instantiated and reference to the object is returned.
   * 
   * Otherwise, convention is applied and an implementation class name 
   * derived from passed class name is searched in the "impl" and "internal" 
   * sub-packages and in the package of the passed class.
   * If found the class is instantiated and reference to the object is returned.
   * 
   * @param clazz  Service (Interface) class.
   * @return reference to the service implementation.
   */
  public static <T> T getImplementation(Class clazz) {
    // Configuration mappings take priority over convention; each call returns a new instance,
    // never a cached object.
    if (clazz == null)
      throw new IllegalArgumentException("Null class not allowed");

    // search for class mapping from configuration 
    String implClassName = getImplementationClassByConfiguration(clazz);

    if (implClassName == null) {
      // search for class by convention 
      implClassName = getImplementationClassByConvention(clazz);
      log.debug("Convention based: interface={} implClass={}", clazz.getName(), implClassName);
    } else {
      log.debug("Configuration based: interface={} implClass={}", clazz.getName(), implClassName);
    }

    if (implClassName == null)
      throw new IllegalArgumentException("No implementation exists for " + clazz.getName());

    return instantiateService(implClassName);
  }

  /**
   * Uses the passed class to find a mapping from configuration.
   * Service mappings, lazy loaded at the first search.
   * @param clazz Interface class to be mapped
   * @return Implementation class name mapped from passed interface class
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  private static String getImplementationClassByConfiguration(Class clazz) {
    // lazy initialize mappings
    if (servicesMapByConfiguration == null)
      initServiceMap();

    // Keys are fully qualified interface names, as in {"pkg.Service":"pkg.impl.ServiceImpl"}.
    return servicesMapByConfiguration.get(clazz.getName());
  }

  /**
   * Lazy initialize mapping is being made thread safe.
   */
  private static synchronized void initServiceMap() {
    // Rechecked inside the lock so only the first caller loads the files; the map is never
    // reloaded afterwards.
    if (servicesMapByConfiguration  == null)
      servicesMapByConfiguration = getAllServiceMappings();
  }


  private static String getServiceMappingDirectory() {

    ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
    // The relative path is resolved through the context class loader; if it cannot be found, the
    // source tree path relative to the working directory is used.
    URL resource = classLoader.getResource(SERVICE_MAPPINGS_DIRECTORY_IN_DEPLOYED_APP);

    String dirPath = null;
    if (resource != null) {
      try {
        dirPath = new File(resource.toURI()).getPath();
      } catch (Exception e) {
        dirPath = resource.getPath();
      }
    } else {
      dirPath = SERVICE_MAPPINGS_DIRECTORY_IN_SRC;  // the default dev directory when using for development
    }

    return dirPath;
  }



  /**
   * Search files under service mappings directory that end with "_service_mappings.json" suffix.
   * @return List of files that contains mappings
   */
  private static List<File> getFilesFromServiceMappingsDirectory() {

    String configDirectory = getServiceMappingDirectory();

    File configDir = new File(configDirectory);
    List<File> configFiles = new ArrayList<File>();

    if (configDir.isDirectory()) {

      File[] files = configDir.listFiles();

      // listFiles can return null on an I/O error, which is treated as no files.
      if (files != null) {

        log.debug("file count: {}", files.length);

        for (int i = 0; i < files.length; i++) {
          if (files[i].getName().endsWith(MAPPING_FILE_SUFFIX)) {
            log.debug("add file: {}", files[i].getName());
            configFiles.add(files[i]);
          } else {
            log.debug("skip file: {}", files[i].getName());
          }
        }
      }
    } else {
      log.warn("Configuration directory does not exist: {}", configDirectory);

    }
    return configFiles;
  }


  /**
   * Get class to class mappings from the content of the specified file.
   * Content of the file is expected to be <code>Map</code> object in JSON format: {"som.pkg.AClass":"som.impl.ImplAClass", ...}.
   * @param f mapping file
   * @return mappings read from the file, empty if none could be read
   */
  private static Map<String, String> getServiceMappingsFromFile(File f) {

    // An unreadable, empty or malformed file yields an empty map, so one bad file does not stop
    // the others from loading.
    Map<String, String> map = Collections.emptyMap();
    String json = null;

    try {

      json = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);

      if (json != null) {
        json = json.trim();
        if (json.isEmpty() == false)
          map = StringUtil.getMapFromJson(json);
      }
    }
    catch (Exception e) {
      log.error("Failed to load from file={} json={}", f.getPath(), json, e);
    }

    log.debug("file:{} json:{} map:{}", f.getPath(), json, map);
    return map;
  }

  /**
   * Loads mappings from configuration files.
   * 
   * @return Map of class to class mappings. 
   */
  private static Map<String, String> getAllServiceMappings() {

    Map<String, String> map = new HashMap<String, String>();

    try {
      List<File> files = getFilesFromServiceMappingsDirectory();
      for (File f : files) 
        map.putAll(getServiceMappingsFromFile(f));

    } catch (Exception e) {
      log.error("loadServiceMappings Failed: errMsg={}", e, e);
    }

    log.info("service configuration map:{}", map);

    return map;
  }


  /**
   * Order matters: impl, then internal, then the interface's own package; the first match wins.
   */
  private static final List<String> directoriesToSearchByConvention = Arrays.asList(new String[]{".impl.",".internal.","."});

  private static String getImplementationClassByConvention(Class clazz, String dirName) {

    String className = clazz.getName();
    // A class in the default package has no period, so lastIndexOf returns -1 and the prefix is
    // the empty string.
    int lastPeriod = className.lastIndexOf(".");

    // e.g. "pkg.Service" with ".impl." gives "pkg.impl.ServiceImpl"
    return className.substring(0, lastPeriod) + dirName + className.substring(lastPeriod + 1) + "Impl";    
  }

  /**
   * Add implementation class for the passed class by convention.
   * The candidates &lt;package&gt;.impl.&lt;Name&gt;Impl, &lt;package&gt;.internal.&lt;Name&gt;Impl
   * and &lt;package&gt;.&lt;Name&gt;Impl are checked in this order; the first one implementing
   * the passed interface is cached, or null if none does.
   * @param clazz interface class undergoes convention based mapping
   */
  private static synchronized void initImplClassByConvention(Class clazz) {

    // Rechecked under the lock; a null result is cached too, so failed lookups are not repeated.
    if (servicesMapByConvention.containsKey(clazz.getName()) == false) {
      String implClassName = null;

      for (String dirName : directoriesToSearchByConvention) {
        String nextImplClassName = getImplementationClassByConvention(clazz, dirName);
        log.debug("check {}", nextImplClassName);

        try {
          // check class exists and implements the interface
          Class<?> c = Class.forName(nextImplClassName);

          // let see it implements passed interface class
          for (Class<?> intf : c.getInterfaces()) {
            // Only interfaces declared directly on the candidate class count; one inherited from a
            // superclass is not matched.
            if (intf.getName().equals(clazz.getName())) {
              implClassName = nextImplClassName;
              break;
            }
          }

          if (implClassName == null) {
            log.debug("{} did not implement {}", nextImplClassName, clazz.getName()); 
            continue;
          }
        }
        catch (Exception e) {
          log.debug("Implementation class not found: {}", nextImplClassName);
          continue; 
        }
        break;
      }
      servicesMapByConvention.put(clazz.getName(), implClassName);
    }
  }

  /**
   * Function checks mapping by convention. If found returns the mapped class and caches it.
   * Otherwise retrieves mapped class from the cache.
   * @param clazz  interface class subject to convention based mapping.
   * @return class name.
   */
  @SuppressWarnings({ "rawtypes", "unchecked" })
  private static String getImplementationClassByConvention(Class clazz) {

    // lazy initialize mappings
    if (servicesMapByConvention.containsKey(clazz.getName()) == false)
      initImplClassByConvention(clazz);

    return servicesMapByConvention.get(clazz.getName());
  }

  @SuppressWarnings("unchecked")
  private static <T> T instantiateService(String className) {

    // get an instance of the service implementation

    try {
      Class<?> clazz = Class.forName(className);
      // The implementation needs a public no-argument constructor.
      Constructor<?> constructor = clazz.getConstructor();
      T object = (T) constructor.newInstance();

      return object;
    }
    catch (RuntimeException re) {
      log.error("Failed to instantiate an object from {} errMsg={}", className, re);
      // Runtime exceptions pass through as is; checked ones are wrapped below.
      throw re;
    }
    catch (Exception e) {
      log.error("Failed to instantiate an object from {} errMsg={}", className,  e);
      throw new RuntimeException("Failed to instantiate an object from " + className,  e);
    }
  }
}
