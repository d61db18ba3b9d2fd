package oracle.sysman.gcagent.util.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import oracle.sysman.common.services.config.ConfigSource;
import oracle.sysman.emSDK.agent.client.TMConfigProperty;
import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.emSDK.agent.config.ConfigService;
import oracle.sysman.gcagent.common.FileUtils;
import oracle.sysman.gcagent.common.GeneralUtils;
import oracle.sysman.gcagent.common.offline.Offlineable;
import oracle.sysman.gcagent.util.crypt.CryptUtils;
import oracle.sysman.gcagent.util.logging.LoggingManager;

/**
 *  A configuration manager for agent-wide configuration values.
 */
public class ConfigManager implements ConfigService, Offlineable , ConfigSource
{
  /**
   * This is created eagerly, so the constructor's init() runs when the class is loaded.
   */
  private static ConfigManager instance = new ConfigManager();

  private static final ConfigProperty<Boolean> ALLOW_READONLY_PROPERTY_MODIFICATION = Config
    .newBooleanProperty(
        "_allowReadOnlyPropertyModification",
        false);

  private String PREFERIPV6 = "preferIPv6Addresses";

  public String getLocalEMDURL() throws MalformedURLException {
    String localListeningHost = properties.getProperty("localListeningHost");
    String localListeningPort = properties.getProperty("localListeningPort");
    String urlhost = null;
    String emdUrlStr = properties.getProperty("EMD_URL");
    // With neither local setting present, EMD_URL is used unchanged.
    if (localListeningHost == null && localListeningPort == null) {
      if (emdUrlStr != null) {
        return emdUrlStr;
      } else {
        throw new MalformedURLException("EMD_URL is null.");
      }
    }
    URL localEmdUrl = null;
    // This needs EMD_URL even when a local host is set. Its protocol and path are reused, and so
    // is its port when no local port is given.
    URL emdUrl = new URL(emdUrlStr);
    if (localListeningHost != null) {
      urlhost = localListeningHost.trim();
      int urlport;
      if (localListeningPort != null) {
        try {
          urlport = Integer.parseInt(localListeningPort.trim());
          // Zero is accepted here. Only negative ports are rejected.
          if (urlport < 0) {
            throw new MalformedURLException("Local Listening Port for the agent is negative.");
          }
        } catch (NumberFormatException e) {
          throw new MalformedURLException("Local Listening Port for the agent is not an integer.");
        }
      } else {
        urlport = emdUrl.getPort();
      }
      localEmdUrl = new URL(emdUrl.getProtocol(), urlhost, urlport, emdUrl.getPath());
    } else {
      // localListeningHost is null but localListeningPort is not.
      throw new MalformedURLException(
          "Both Local Listening Host and Local Listening Port need to be set for an " + 
          "agent in a NAT environment.");
    }

    return localEmdUrl.toString();
  }

  public String getRemoteEMDURL() {
    return properties.getProperty("EMD_URL");
  }

  /**
   *  An agent config properties file.  Contains the agent config type independent code related to reading and
   *  updating an agent config file.
   */
  public static class PropertiesFile
  {

    /** the properties file */
    private File file;

    /** a copy of the lines of the file plus information about added properties
     *  used to rewrite the file */
    private LinkedHashMap<String, String> lines;

    /** the properties in lines indexed by key */
    private Properties properties;

    private boolean loaded;

    /**
     *  Create a new Properties File.  If it exists, it is not loaded by the constructor.  Load must be called.
     *
     *  @param file
     *          The properties file
     */
    public PropertiesFile(File file)
    {
      this.file = file;

      lines = new LinkedHashMap<String, String>();
      properties = new Properties();

      loaded = false;
    }

    public File getFile()
    {
      return file;
    }

    /**
     *  Load the file using key-value pairs and comments as defined in java.util.Properties. It is parsed
     *  somewhat like Emctl or AgProperties, but without all of the handling of cases like commented
     *  properties, spaces, and multi-line values.
     *
     *  @throws FileNotFoundException
     * @throws IOException 
     */
    public synchronized void load() throws FileNotFoundException, IOException
    {
      // Both maps are cleared first, so a reload reflects only the file's current contents and
      // drops entries set in memory earlier.
      lines.clear();
      properties.clear();

      BufferedReader br = new BufferedReader(new FileReader(file));
      try {
        String line;

        while ((line = br.readLine()) != null) {
          // extract the property name and value, if any
          int eqPos = line.indexOf('=');
          int startPos = 0;
          String name;
          if (eqPos >= 0) {
            // check for a commented property
            if (line.trim().startsWith("#")) {
              // don't include comments to properties starting with # to properties
              startPos = line.indexOf('#') + 1;
            }
            // For a line such as "#foo=bar", startPos skips the '#' and the name is "foo". The
            // line is stored under "foo" in lines but is not added to properties.
            name = line.substring(startPos, eqPos).trim();
            // only include property without space

            if (name.indexOf(' ') <= 0 && startPos == 0) {
              int valueStartPos = eqPos + 1;
              // Leading spaces after '=' are dropped, but trailing spaces stay in the value. For
              // "a= x ", the value is "x ".
              while ((valueStartPos < line.length()) && (line.charAt(valueStartPos) == ' ')) {
                valueStartPos++;
              }
              String value = line.substring(valueStartPos);
              properties.setProperty(name, value);
            }
          } else {
            name = null;
          }

          // every line is included in lines and uncommented, defined
          // properties add to properties
          // uniquely identify non-property lines for updating / removing
          if (name == null) {
            // Lines without '=' get a unique key from the current map size, for example "__3__"
            // for the fourth stored line. This lets duplicate comment or blank lines all survive a
            // rewrite.
            name = "__" + lines.size() + "__";
          }
          // A commented-out property never replaces a line already stored under the same name. So
          // the live definition, or the first commented form, keeps its place in the file.
          if (lines.containsKey(name) && startPos > 0) {
            continue;
          }

          // When the same live property name appears twice, the later line replaces the earlier
          // entry's text but keeps the earlier position. The later value also wins in properties.
          lines.put(name, line);
        }
      }
      finally {
        br.close();
      }

      // loaded stays false if reading throws, even after the maps were cleared.
      loaded = true;
    }

    public boolean isLoaded()
    {
      return loaded;
    }

    /**
     *  Store properties back to the properties file.
     *
     *  @throws IOException
     */
    public synchronized void store() throws IOException
    {
      final String lineSeparator = System.getProperty("line.separator");

      // The whole file is rewritten from lines in insertion order, using the platform line
      // separator.
      FileUtils.safeSetContents(file, new FileUtils.ContentUpdater() {
        public void write(Writer writer) throws Exception {
          for (String line : lines.values()) {
            writer.write(line);
            writer.write(lineSeparator);
          }
        }
      });
    }

    /**
     *  Get all currently known properties from the properties file
     *
     *  @returns the properties file properties.
     */
    public synchronized Properties getProperties()
    {
      return properties;
    }

    /**
     *  Update the properties in the properties file
     *
     *  @param updates
     *          properties to set
     */
    public synchronized void setProperties(Properties updates)
    {
      for (Map.Entry<Object, Object> entry : updates.entrySet()) {
        String name = (String)entry.getKey();
        String value = (String)entry.getValue();

        // update properties and lines
        setProperty(name, value);
      }
    }

    /**
     *  Update a property in the properties file
     *
     *  @param name
     *          the name of the property to be updated
     *  @param value
     *          the value to which the property is to be updated
     */
    public synchronized void setProperty(String name, String value)
    {
      properties.setProperty(name, value);

      // override any entry for the same property in the lines
      // new ones are added to the end of the file
      lines.put(name, name + '=' + value);
    }

    /**
     *  Remove properties from a properties file.
     *
     *  @param removes
     *          the names of properties to be removed
     */
    public synchronized void removeProperties(Collection<String> removes)
    {
      for (String name : removes) {
        // these removes do not throw exceptions even when nothing is specified to be deleted
        properties.remove(name);
        lines.remove(name);
      }
    }

    /**
     * Sets properties as commented lines. Only the lines are updated, not the loaded properties.
     * 
     * @param commentedProps
     */
    public synchronized void setCommentedProperties(Properties commentedProps)
    {
      for (Map.Entry<Object, Object> entry : commentedProps.entrySet()) {
        String name = (String)entry.getKey();
        String value = (String)entry.getValue();

        // update lines
        lines.put(name, '#' + name + '=' + value);
      }
    }
  }

  /** the current properties file */
  private PropertiesFile propertiesFile;

  /** the current properties */
  private Properties properties; // loaded

  /** the current encrypted properties cache - plaintext mapped to name */
  private Properties secureProperties;

  /** mappings for non-canonical property names */
  private Map<String, String> aliases;

  /** listeners for changes to property values */
  private Map<String, List<ChangeListener>> changeListenerMap;

  /** listeners for a fresh reload of properties */
  private List<ReloadListener> reloadListeners;

  /** true when a load has been attempted (either load() or loadDefault() called) */
  private boolean loadAttempted;

  /** Config metadata */
  private Map<String, TMConfigProperty> metadata = null;

  public static ConfigManager getInstance()
  {
    return instance;
  }

  /**
   *  Constructor - use getInstance() to get the static instance.
   *
   */
  private ConfigManager()
  {
    init();
  }

  boolean offlineMode = false;

  // in offline mode encrypted values are cached without decryption
  public void ol_init()
  {
    offlineMode = true;
  }

  public void init()
  {
    // Alias keys map old or misspelled names to the canonical name. Several keys may map to the
    // same target, as with httpTimeout.
    aliases = new HashMap<String, String>() {
      {
        put("emd_root", "emdRoot");
        put("perlbin", "perlBin");
        put("scriptsdir", "scriptsDir");
        put("coreScriptsDir", "scriptsDir");
        put("SnnmpTableMaxNumRowsFetch", "SnmpTableMaxNumRowsFetch");
        put("UploadMaxBytesXML", "UploadMaxMegaBytesXML");
        put("UploadMaxBytesXMLFloor", "UploadMaxMegaBytesXMLFloor");

        put("httpTimeoutBody", "httpTimeout");
        put("httpTimeoutPrimaryHeader", "httpTimeout");
      }
    };

    changeListenerMap = new HashMap<String, List<ChangeListener>>();
    reloadListeners = new ArrayList<ReloadListener>();
    properties = new Properties();
    secureProperties = new Properties();
    loadAttempted = false;
    metadata = null;

    // the properties file is located relative to EMSTATE
    initialize(System.getenv("EMSTATE"));
    initCommonConfigService();
  }

  /**
   *  Initialize the config manager - set the directory relative to which the configuration file is found. The name
   *  of the properties file is determined by ConfigDefaults.getDefaultPropFileLocation(). Does not load the
   *  properties file.
   *
   *  @param emStatePath
   *          the EMSTATE (or standin) directory.
   */
  public synchronized void initialize(String emStatePath)
  {
    // Changing the location resets the loaded state, so the next read loads the new file.
    propertiesFile = getDefaultPropFile(emStatePath);
    properties = new Properties();
    loadAttempted = false;
  }

  public File getPropertiesFile()
  {
    if (propertiesFile == null) {
      return null;
    }
    return propertiesFile.getFile();
  }

  public static PropertiesFile getDefaultPropFile()
  {
    return getDefaultPropFile(System.getenv("EMSTATE"));
  }

  public static PropertiesFile getDefaultPropFile(String emStatePath)
  {
    String defaultPropFileLocation = ConfigDefaults.getDefaultPropFileLocation();
    return new PropertiesFile(new File(emStatePath, defaultPropFileLocation));
  }

  /**
   *  Get a string version code derived from the properties.
   *
   *  @param properties
   *          the current Properties
   *
   *  @return a version code identifying the current version of the properties
   */
  private static String getVersionCode(Properties properties)
  {
    // The version code is the hash of the current property contents. Equal contents give the same
    // code, so a client can detect a change made between its read and its write. Different
    // contents can still collide.
    return "" + properties.hashCode();
  }

  private Properties getPropertiesInternal()
  {
    ensureLoadAttempted();
    return properties;
  }

  /**
   *  Get the value of a property, if it is set. Abstracting all property value gets across the agent through
   *  this call gives us the ability to encrypt/decrypt secured configuration properties easily.
   *
   *  @param name
   *          the property to get
   *
   *  @return the value of that property, or null if not defined
   */
  public String getProperty(String name)
  {
    return getProperty(name, null);
  }

  /**
   *  Get the value of a property. Abstracting all property value gets across the agent through this call gives
   *  us the ability to encrypt/decrypt secured configuration properties easily.
   *
   *  @param name
   *          the property to get
   *  @param defaultValue
   *          to return if the property is not set
   *
   *  @return the value of that property, or defaultValue if not defined
   */
  public String getProperty(String name, String defaultValue)
  {
    String trueName = aliasResolved(name);
    String value = getPropertiesInternal().getProperty(trueName, defaultValue);
    String secureValue = secureProperties.getProperty(trueName);
    // A decrypted value from secureProperties takes precedence over the stored value, which holds
    // ciphertext for encrypted properties. A secure value is returned even when defaultValue was
    // given.
    return (secureValue != null) ? secureValue : value;
  }

  /**
   *  Checks if the property value supplied is valid.
   *
   *  @param propertyValue
   *          value of property given by user
   *
   *  @return valid supplied value of property (null if invalid)
   */
  public String suppliedPropertyValue(String propertyValue)
  {
    return ((propertyValue != null) && propertyValue.trim().isEmpty()) ? null : propertyValue;
  }

  /**
   *  Get the agent's config properties from the properties file, joined with their meta data where it exists.
   *
   *  @return the config properties
   */
  public synchronized VersionedProperties getTMConfigProperties()
  {
    // Fetch internal properties once, so we always get the same values for the version
    Properties internalProperties = getPropertiesInternal();
    String versionCode = getVersionCode(internalProperties);
    List<TMConfigProperty> resultProperties = new ArrayList<TMConfigProperty>();

    if (metadata != null) {
      // Add all metadata properties that are in a category
      for (Map.Entry<String, TMConfigProperty> entry : metadata.entrySet()) {
        String propertyName = entry.getKey();
        TMConfigProperty propertyMetadata = entry.getValue();
        // Skip properties not assigned to a category
        if (propertyMetadata.getCategory() == null || propertyMetadata.getCategory().length() == 0) {
          continue;
        }

        String propertyValue = internalProperties.getProperty(propertyName);
        resultProperties.add(new TMConfigProperty(propertyMetadata, propertyValue, versionCode));
      }
      // For properties not in metadata add without metadata
      for (String propertyName : internalProperties.stringPropertyNames()) {
        // Properties that have metadata were either listed above or deliberately hidden, so they
        // are not added twice.
        if (metadata.containsKey(propertyName)) {
          continue;
        }
        String propertyValue = internalProperties.getProperty(propertyName);
        resultProperties.add(new TMConfigProperty(propertyName, propertyValue, versionCode));
      }
    } else {
      // Add all properties without metadata
      for (String propertyName : internalProperties.stringPropertyNames()) {
        String propertyValue = internalProperties.getProperty(propertyName);
        resultProperties.add(new TMConfigProperty(propertyName, propertyValue, versionCode));
      }
    }

    return new VersionedProperties(resultProperties, versionCode);
  }

  /**
   *  Get a specified subset of the agent's config properties joined with their meta data.
   *
   *  @param propertyNames
   *          list of property names
   *
   *  @return the selected config properties
   */
  public synchronized VersionedProperties getTMConfigProperties(Collection<String> propertyNames)
  {
    Properties internalProperties = getPropertiesInternal();
    String versionCode = getVersionCode(internalProperties);
    List<TMConfigProperty> resultProperties = new ArrayList<TMConfigProperty>();
    for (String propertyName : propertyNames) {
      String propertyValue = internalProperties.getProperty(propertyName);
      TMConfigProperty newProp;
      if (metadata != null) {
        TMConfigProperty metadataProperty = metadata.get(propertyName);
        if ((propertyValue == null) && (metadataProperty == null)) {
          // A name that is neither set nor described by metadata is reported with an error code in
          // place of its value.
          propertyValue = ConfigManager.ERROR_INVALID_PROP_NAME;
        } else if ((metadataProperty != null) &&
          (metadataProperty.getCategory() == null || metadataProperty.getCategory().length() == 0)) {
          // A property that exists but has no category is masked with an error code, so its value
          // is not exposed.
          propertyValue = ConfigManager.ERROR_NON_VIEWABLE;
        }
        if (metadataProperty != null) {
          newProp = new TMConfigProperty(metadataProperty, propertyValue, versionCode);
        } else {
          newProp = new TMConfigProperty(propertyName, propertyValue, versionCode);
        }
      } else {
        newProp = new TMConfigProperty(propertyName, propertyValue, versionCode);
      }
      resultProperties.add(newProp);
    }

    return new VersionedProperties(resultProperties, versionCode);
  }

  /**
   * 
   * @param   categoryName the category name
   * @return  versioned-properties for the particular category
   * @throws InvalidCategoryException Invalid category name
   */
  public synchronized VersionedProperties getTMConfigPropertiesForCategory(String categoryName)
    throws InvalidCategoryException
  {
    List<String> propertyNames = getPropertyNamesInCategory(categoryName);
    if (propertyNames == null) {
      throw new InvalidCategoryException(categoryName);
    }
    return getTMConfigProperties(propertyNames);
  }

  /**
   *  Set a single property value, allowing new properties and persisting the change.
   *
   *  @param name
   *          the property to set
   *  @param value
   *          the value to which to set it
   *
   *  @throws IOException
   * @throws ModificationException 
   */
  public void setProperty(String name, String value)
    throws IOException, ModificationException
  {
    setProperty(name, value, true, true);
  }

  /**
   *  Set a single property value. Convenience method for the Properties version.
   *
   *  @param name
   *          the property to set
   *  @param value
   *          the value to which to set it
   *  @param allowNew
   *          if true, new property values may be added, if false, they may not, but may overwrite existing
   *          values
   *  @param persist
   *          if true, changes are immediately written to the configuration file, if false, they are applied to
   *          the current runtime but not immediately persisted
   *
   *  @throws IOException
   * @throws ModificationException 
   */
  public void setProperty(String name, String value, boolean allowNew, boolean persist)
    throws IOException, ModificationException
  {
    String trueName = aliasResolved(name);
    Properties updates = new Properties();
    updates.setProperty(trueName, value);
    Properties result = setProperties(updates, allowNew, persist);
    // A mismatch means the name came back with an error code such as ERROR_NON_MODIFIABLE, which
    // is passed on as the exception message.
    if (!result.getProperty(trueName).equals(value))
    {
      throw new ModificationException(result.getProperty(trueName));
    }
  }
  
  public static final String ERROR_INVALID_PROP_NAME = "ERROR_INVALID_PROP_NAME";
  public static final String ERROR_INVALID_VALUE = "ERROR_INVALID_VALUE";
  public static final String ERROR_NON_VIEWABLE = "ERROR_NON_VIEWABLE";
  public static final String ERROR_NON_MODIFIABLE = "ERROR_NON_MODIFIABLE";

  /**
   *  Sets specified config properties with values and returns status of each property after update.
   * 
   *  @param updates the properties to set
   *  @return the status of the properties set in the request
   * @throws IOException 
   */
  public Properties setProperties(Properties updates)
    throws IOException
  {
    return setProperties(updates, true, true);
  }

  /**
   *  Set the current agent config properties from the provided set of properties. Properties updated will get
   *  the values of the new ones, and properties not mentioned in the new properties will be unchanged.
   *
   *  @param updates
   *          the new set of properties for updating the current set
   *  @param allowNew
   *          if true, new property values may be added, if false, they may not, but may overwrite existing
   *          values
   *  @param persist
   *          if true, changes are immediately written to the configuration file, if false, they are applied to
   *          the current runtime but not immediately persisted
   *
   *  @returns a Properties object containing each property name for which the update was last done, with the
   *           value being either the error code describing why it was not updated, or the new value
   *
   *  @throws IOException
   *           if the config cannot be persisted
   */
  public synchronized Properties setProperties(Properties updates, boolean allowNew, boolean persist)
    throws IOException
  {
    return setProperties(updates, allowNew, persist, false);
  }

  public synchronized Properties setProperties(Properties updates, boolean allowNew, boolean persist, boolean skipMetadataChecks)
    throws IOException
  {
     // An empty update set is rejected here, before any load or comparison.
     if ((updates == null) || updates.isEmpty()) {
        throw new IllegalArgumentException("Input Properties cannot be empty");
     }
    
    Properties oldProperties = getPropertiesInternal();
    
    // Short circuit if starting and goal state are the same
    if (!changeExists(updates, oldProperties)) {
      return updates;
    }
    
    Properties errors = new Properties();
    Properties secureUpdates = new Properties(); //Values that we store internally in secureProperties of the ConfigManager

    if (!skipMetadataChecks) {
       // This may remove rejected entries from the caller's updates object. Their error codes go
       // into errors instead.
       cleanseForUpdate(updates, oldProperties, allowNew, errors);
    }
    
    // After this call, updates holds ciphertext for changed encrypted properties, so that is what
    // gets persisted and kept in properties. secureUpdates holds the plaintext.
    encryptSecureUpdates(updates, oldProperties, secureUpdates);
    
    // The file is written before the in-memory state changes. If store() throws, properties and
    // listeners stay unchanged, although propertiesFile's lines already carry the updates.
    if (persist) {
      propertiesFile.setProperties(updates);
      propertiesFile.store();
    }
    
    Properties newProperties = new Properties();
    newProperties.putAll(oldProperties);
    newProperties.putAll(updates);
    // A new Properties object is swapped in rather than modifying the old one. Callers holding the
    // previous object, and oldProperties passed to listeners, keep a consistent snapshot.
    properties = newProperties;

    Properties newSecureProperties = new Properties();
    newSecureProperties.putAll(secureProperties);
    newSecureProperties.putAll(secureUpdates);
    secureProperties = newSecureProperties;
    
    notifyListeners(oldProperties, newProperties);
    
    Properties result = new Properties();
    result.putAll(updates);
    result.putAll(secureUpdates);
    // Entries are layered so that plaintext overrides ciphertext and error codes override
    // everything. This lets the single-property setProperty compare the result against the value
    // the caller passed.
    result.putAll(errors);
    return result;
  }
  
  /**
   * An update counts as a change only if its value differs from the current one or the name is
   * new.
   */
  private boolean changeExists(Properties updates, Properties oldProperties) {
    for (String propertyName : updates.stringPropertyNames()) {
      String oldValue = oldProperties.getProperty(propertyName);
      String newValue = updates.getProperty(propertyName);
      if (oldValue == null) {
        if (newValue != null) {
          return true;
        }
      }
      else {
        if (!oldValue.equals(newValue)) {
          return true;
        }
      }
    }
    return false;
  }
  
  /**
   *  Remove properties from the current agent config properties.
   *
   *  @param removes
   *          collection of property names to be removed from the current set
   *
   *  @throws IOException
   *           if the config cannot be persisted
   */
  public synchronized void removeProperties(Collection<String> removes)
    throws IOException
  {
    if ((removes == null) || removes.isEmpty()) {
      throw new IllegalArgumentException("The set of properties cannot be empty");
    }
    
    propertiesFile.removeProperties(removes);
    propertiesFile.store();

    for (String name : removes) {
      // Names are removed as given. Aliases are not resolved here, and change listeners are not
      // called.
      properties.remove(name);
      secureProperties.remove(name);
    }
  }

  /**
   *  Set the current agent config properties from the provided set of properties, if the versions match.
   *  Properties not mentioned in the new properties will be unchanged.
   *
   *  @param updates
   *          the new values of properties to be updated in the file
   *  @param versionCode
   *          the current version code of the config - if this does not match the current config state, an
   *          exception is thrown, and the properties are not updated
   *  @param allowNew
   *          if true, new property values may be added, if false, they may not, but may overwrite existing
   *          values
   *  @param persist
   *          if true, changes are immediately written to the configuration file, if false, they are applied to
   *          the current runtime but not immediately persisted
   *
   *  @returns a Properties object containing each property name for which the update was last done, with the
   *           value being either the error code describing why it was not updated, or the new value
   *
   *  @throws IOException
   *           if the config cannot be persisted
   */
  public synchronized Properties setProperties(Properties updates,
    String versionCode,
    boolean allowNew,
    boolean persist)
    throws IOException, VersionMismatchException
  {
    return setProperties(updates, versionCode, allowNew, persist, false);
  }

  public synchronized Properties setProperties(Properties updates,
    String versionCode,
    boolean allowNew,
    boolean persist,
    boolean skipMetadataChecks)
    throws IOException, VersionMismatchException
  {
    Properties oldProperties = getPropertiesInternal();

    // A null versionCode skips the optimistic check. Any other value must equal the hash of the
    // contents as they are now.
    if ((versionCode != null) && !(getVersionCode(oldProperties).equals(versionCode))) {
      throw new VersionMismatchException();
    }

    return setProperties(updates, allowNew, persist, skipMetadataChecks);
  }

  private void cleanseForUpdate(Properties updates,
    Properties oldProperties,
    boolean allowNew,
    Properties errors)
  {
    if (metadata == null) {
      return;
    }
    for (String propertyName : updates.stringPropertyNames()) {
      String propertyValue = updates.getProperty(propertyName);

      TMConfigProperty p = metadata.get(propertyName);
      if (p == null) {
        // An unknown name is accepted only when new properties are allowed or it already exists.
        // Otherwise it is dropped with ERROR_INVALID_PROP_NAME.
        if (allowNew || oldProperties.containsKey(propertyName)) {
          continue;
        }
        updates.remove(propertyName);
        errors.setProperty(propertyName, ConfigManager.ERROR_INVALID_PROP_NAME);
        continue;
      } else {

        // A read-only property is rejected unless the _allowReadOnlyPropertyModification override
        // is true. A null modifiable flag counts as modifiable.
        if (p.getModifiable() != null && !p.getModifiable() && !ALLOW_READONLY_PROPERTY_MODIFICATION.get()) {
          updates.remove(propertyName);
          errors.setProperty(propertyName, ConfigManager.ERROR_NON_MODIFIABLE);
          continue;
        }

        // may need to perform validity checks on  the value
        if (propertyValue.isEmpty()) {
          continue;
        }

        if (!p.checkValidValues(propertyValue)) {
          updates.remove(propertyName);
          errors.setProperty(propertyName, ConfigManager.ERROR_INVALID_VALUE);
          continue;
        }

        if (!p.checkType(propertyValue)) {
          updates.remove(propertyName);
          errors.setProperty(propertyName, ConfigManager.ERROR_INVALID_VALUE);
        }
      }
    }
  }

  /**
   *  Encrypt secure updates
   *
   *  @param updates
   *          updates; changed encrypted properties get their encrypted value
   *  @param oldProperties
   *          original properties
   *  @param secureUpdates
   *          receives the plaintext values of the encrypted properties
   */
  private void encryptSecureUpdates(Properties updates, Properties oldProperties, Properties secureUpdates)
  {
    if (metadata != null) {
      for (String propertyName : updates.stringPropertyNames()) {
        TMConfigProperty p = metadata.get(propertyName);
        if ((p != null) && p.getEncrypted()) {
          String incomingValue = updates.getProperty(propertyName);
          String currentValue = oldProperties.getProperty(propertyName);
          // Re-submitting the current stored value is not re-encrypted.
          if (!incomingValue.equals(currentValue)) {
            try {
              String encryptedValue = CryptUtils.encrypt(incomingValue);
              if (incomingValue == null) {
                throw new IllegalStateException("Property Value cannot be null");
              }
              if (encryptedValue == null) {
                // A null ciphertext aborts the whole update before anything is persisted.
                throw new IllegalStateException("Encrypted properties can only be set when agent is UP");
              }
              secureUpdates.setProperty(propertyName, incomingValue);
              updates.setProperty(propertyName, encryptedValue);
            } catch (GeneralSecurityException e) {
              LoggingManager.getLogger(this.getClass())
                .error("Failed to encrypt config property " + p.getName(), e);
              throw new IllegalStateException("Failed to encrypt config property " + p.getName(), e);
            }
          }
        }
      }
    }
  }

  /**
   *  Get properties that all have a common prefix.
   *
   *  @param prefix
   *          the common property name prefix to look for
   *
   *  @returns a Properties object consisting of all the properties that start with the specified prefix
   */
  public Properties getPropertiesWithPrefix(String prefix)
  {
    return getPropertiesWithPrefix(prefix, false);
  }

  /**
   *  Get properties that all have a common prefix, and optionally remove that prefix from the property names.
   *
   *  @param prefix
   *          the common property name prefix to look for
   *  @param stripPrefix
   *          remove the matching prefix if true
   *
   *  @returns a Properties object consisting of all the properties that start with the specified prefix
   */
  public Properties getPropertiesWithPrefix(String prefix, boolean stripPrefix)
  {
    return GeneralUtils.getPropertiesWithPrefix(getPropertiesInternal(), prefix, stripPrefix);
  }

  public Properties getProperties()
  {
    Properties result = new Properties();
    // The result is a copy, so changes the caller makes do not affect the manager's state.
    Properties properties = getPropertiesInternal(); // do the lazy load if necessary
    for (String name : properties.stringPropertyNames()) {
      String value = properties.getProperty(name);
      result.setProperty(name, value);
    }
    return result;
  }

  private String aliasResolved(String name)
  {
    if (aliases.containsKey(name)) {
      return aliases.get(name);
    } else {
      return name;
    }
  }

  /**
   *  Loads the properties file. It needs to be previously initalized by a call to initialize().
   *
   *  @throws FileNotFoundException
   * @throws IOException 
   */
  public synchronized void loadDefault()
    throws FileNotFoundException, IOException
  {
    load();
  }

  /** when true, file syncing will be disabled */
  private static final ConfigProperty<Boolean> DISABLE_FILE_SYNCING_PROPERTY = Config.newBooleanProperty("_disableFileSyncing", Boolean.FALSE);

  /**
   *  Load the agent config properties. This is the properties file, the emd.properties file.
   * @throws IOException 
   */
  public synchronized void load() throws FileNotFoundException, IOException
  {
    // This is set before reading, so a failed load is not retried lazily by ensureLoadAttempted.
    loadAttempted = true;
    propertiesFile.load();
    Properties properties = new Properties();
    properties.putAll(propertiesFile.getProperties());
    this.properties = properties;
    // If the preferIPv6Addresses is specified then set the value when loading emd.properties
    String preferIpv6 = getProperty(PREFERIPV6, "true");
    if (Boolean.parseBoolean(preferIpv6))	
    {
      System.setProperty("java.net.preferIPv6Addresses", "true");
    }

    // This reads a config property, so it must run after the new properties are in place.
    FileUtils.setSyncingDisabled(DISABLE_FILE_SYNCING_PROPERTY.get());
  }

  /**
   *  Set the agent version property if it differs from the current one.
   * @throws IOException 
   */
  public synchronized void setAgentVersion(String version)
    throws IOException
  {
    if ((version != null) && !version.equals(getProperty("agentVersion"))) {
      Properties av = new Properties();
      av.setProperty("agentVersion", version);
      // Metadata checks are skipped, so agentVersion is set even if it is marked read-only or
      // unknown.
      setProperties(av, true, true, true); // skip metadata checks
    }
  }

  /**
   * IO failures are swallowed, so readers see an empty property set if the file cannot be read.
   */
  private synchronized void ensureLoadAttempted()
  {
    if (loadAttempted) {
      return; // already loaded or attempted to load
    }
    try {
      load();
    } catch (FileNotFoundException e) {
      return;
    } catch (IOException e) {
      return;
    }
  }

  /**
   *  Is the default properties file loaded?
   *
   *  @returns true iff the default properties file is loaded
   */
  public synchronized boolean isDefaultLoaded()
  {
    return propertiesFile.isLoaded();
  }

  /**
   *  Forces a reload of the properties, and calls reload listeners.
   *
   *  @throws FileNotFoundException
   * @throws IOException 
   */
  public synchronized void reload() throws FileNotFoundException, IOException
  {
    // The old object is kept for comparison. load() replaces properties with a new object rather
    // than changing this one.
    Properties oldProperties = properties;

    // reload from the properties file
    load();

    Properties newProperties = properties;

    /*
     *  Initialize empty mandatory properties
     */
    Properties missingMandatoryProperties = new Properties();
    for (String propertyName : SystemProperties.getMandatoryProperties()) {
      // A mandatory property that is missing or blank in the file keeps its previous runtime
      // value, so it is not left unset after a reload.
      if (suppliedPropertyValue((String)newProperties.get(propertyName)) == null) {
        newProperties.put(propertyName, oldProperties.get(propertyName));
        missingMandatoryProperties.put(propertyName, oldProperties.get(propertyName));
      }
    }

    for (ReloadListener reloadListener : reloadListeners) {
      try {
        // A listener that throws does not stop the other listeners or the reload.
        reloadListener.onReload(oldProperties, newProperties);
      } catch (Exception e) {
      }
    }

    notifyListeners(oldProperties, newProperties);

    /*
     *  In case mandatory properties were not provided, use current configuration
     */
    if (!missingMandatoryProperties.isEmpty()) {
      // The restored mandatory values are written back to the file. Because they already match in
      // memory, the no-change check in setProperties makes this a no-op.
      setProperties(missingMandatoryProperties, true, true);
    }
  }


  private void initCommonConfigService()
  {
    oracle.sysman.common.services.config.ConfigService.getInstance()
      .setSource(this);
  }
  
  ////////////////////////////////////////////////////////////////////////////////////////////
  //
  // ConfigService property value change support

  /**
   *  Notify property value change listeners of properties that have changed value.
   *
   *  @param oldProperties
   *          the previous property value set
   *  @param newProperties
   *          the new property value set
   */
  private void notifyListeners(Properties oldProperties, Properties newProperties)
  {
    /*
     *  Compose a set of all property names found in the original and replacement properties
     */
    Set<String> propertyNames = new HashSet<String>();
    // The union of old and new names means removed properties are also reported, with a null new
    // value.
    propertyNames.addAll(oldProperties.stringPropertyNames());
    propertyNames.addAll(newProperties.stringPropertyNames());

    /*
     *  Check whether properties were updated and notify listeners
     */
    for (String propertyName : propertyNames) {
      String oldValue = oldProperties.getProperty(propertyName);
      String newValue = newProperties.getProperty(propertyName);

      boolean changed = false;
      if (oldValue == null) {
        changed = (newValue != null);
      } else {
        // Listeners are keyed by exact name, so a listener registered under an alias is not
        // resolved through aliases.
        changed = !oldValue.equals(newValue);
      }

      if (changed) {
        List<ChangeListener> listeners = changeListenerMap.get(propertyName);
        if (listeners != null) {
          callListeners(listeners, oldValue, newValue);
        }
      }
    }
  }

  private void callListeners(List<ChangeListener> listeners, String oldValue, String newValue)
  {
    for (ChangeListener listener : listeners) {
      try {
        listener.onChange(oldValue, newValue);
      } catch (Exception e) {
      }
    }
  }

  //////////////////////////////////////////////////////////////////////////////////////////////////////////////
  //
  // ConfigService interface methods

  public synchronized void addChangeListener(String name, ChangeListener listener)
  {
    List<ChangeListener> listeners = changeListenerMap.get(name);
    if (listeners == null) {
      // Listeners are kept in registration order and called in that order. The same listener can
      // be registered twice.
      listeners = new ArrayList<ChangeListener>(1);
      changeListenerMap.put(name, listeners);
    }

    listeners.add(listener);
  }

  public void addReloadListener(ReloadListener listener)
  {
    reloadListeners.add(listener);
  }

  public void listProperties(PrintWriter writer)
  {
    Properties properties = getPropertiesInternal(); // do the lazy load if necessary
    for (String name : properties.stringPropertyNames()) {
      String value = properties.getProperty(name);
      writer.println(name + "=" + value);
    }
  }

  public synchronized void setMetadata(List<TMConfigProperty> metadata)
  {
    Map<String, TMConfigProperty> metadataMap = new LinkedHashMap<String, TMConfigProperty>(metadata.size());
    for (TMConfigProperty p : metadata) {
      metadataMap.put(p.getName(), p);
    }

    // Replacing the metadata changes the checks, encryption and category listings used by later
    // calls.
    this.metadata = metadataMap;

    // The properties may not have the default values in the emd.properties file,
    // so collect them into a copy
    Properties oldProperties = getPropertiesInternal();
    Properties newProperties = new Properties();
    newProperties.putAll(oldProperties);

    for (TMConfigProperty p : metadata) {
      if (p.getDefaultValue() != null && !newProperties.containsKey(p.getName())) {
        newProperties.setProperty(p.getName(), p.getDefaultValue());
      }
    }
    
    for (TMConfigProperty p : metadata) {
      // Encrypted values already in the loaded properties are decrypted into the secure cache. In
      // offline mode the ciphertext itself is cached.
      if (p.getEncrypted() && properties.containsKey(p.getName()))
      {
        try {
          String encryptedValue = properties.getProperty(p.getName());         
          if (offlineMode) {
            secureProperties.setProperty(p.getName(), encryptedValue);
          }
          else {
            String plaintextValue = CryptUtils.decrypt(encryptedValue);
            secureProperties.setProperty(p.getName(), plaintextValue);
          }
        } catch (GeneralSecurityException e) {
          LoggingManager.getLogger(this.getClass())
            .error("Failed to decrypt config property " + p.getName(), e);
        }
      }
    }
    properties = newProperties;
  }

  
  
  public List<String> getPropertyNamesInCategory(String category) throws InvalidCategoryException
  {
    if (category == null) {
      throw new IllegalArgumentException("category == null");
    }
    // no metadata assigned
    if(metadata == null) {
      // This returns null rather than an empty list when no metadata has been set.
      return null;
    }
    List<String> result = new ArrayList<String>();
    for (TMConfigProperty p : metadata.values()) {
      if (category.equals(p.getCategory())) {
        result.add(p.getName());
      }
    }

    // A category with no member properties is treated as unknown.
    if (result.size() == 0) {
      throw new ConfigManager.InvalidCategoryException(category);
    }
    return result;
  }

  public static class InvalidCategoryException extends Exception
  {

    public InvalidCategoryException(String category)
    {
      super(category + " is not a valid configuration property category");
    }
  }
}
