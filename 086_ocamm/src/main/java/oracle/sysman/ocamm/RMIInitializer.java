/*
 * Loads RMI SSL settings once and copies them into the shared PropertyFile settings used to start
 * the RMI service. getInstance creates a single instance lazily, and its constructor runs init.
 * init reads the logon user and password from the config.rmi bundle, then tries ocamm.properties
 * in the given directory. If no properties were loaded from that file, the SSL values come from
 * the bundle; otherwise they come from the file. Each non-empty value is then written to
 * PropertyFile, with the store names prefixed by the directory.
 */
package oracle.sysman.ocamm;

import com.acsera.rmi.RMISSLProperties;
import com.acsera.util.PropertyFile;
import com.acsera.util.Util;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

public class RMIInitializer 
{
  public static final String CONFIG_PACKAGE = "config.rmi";
  private static RMIInitializer instance;
  private ResourceBundle resource;

  private String user;
  private String userPassword;
  private String trustStoreName;

  private String sslEnabled;
  private String sslProtocols;
  private String sslCipherSuites;
  private String sslTrace;
  private String keyStoreName;
  private String keyStorePassword;
  private String keyStoreType;
  private String trustStorePassword;
  private String trustStoreType;
  
  /**
   * storeFileLocation is used only on the first call; later calls return the existing instance
   * whatever location they pass.
   */
  public static final RMIInitializer getInstance(String storeFileLocation) 
  {
    if (instance == null) {
      instance = new RMIInitializer(storeFileLocation);
    }
    return instance;
  }

  private RMIInitializer(String storeFileLocation) 
  {
    init(storeFileLocation);
  }

  /*
   * Reads from the resources files and transfers the information in a
   * PropertyFile so that other classes can use it to start the RMI service
   */
  private void init(String storeFileLocation) 
  {
    Locale locale = java.util.Locale.ENGLISH;

    // If the bundle cannot be found, getBundle throws MissingResourceException, which propagates
    // out of the constructor and getInstance.
    resource = ResourceBundle.getBundle(CONFIG_PACKAGE, locale);
    
    OcammLog.log("RMI resouce read isNull? "+ (resource==null), "RMI Init...");
    user = getStringResource("LOGON_USER_NAME");
    userPassword = getStringResource("LOGON_USER_PASSWORD");
    Properties p = new Properties();
    FileInputStream in = null;
    try{ 
      in = new FileInputStream(storeFileLocation+"ocamm.properties");
      p.load(in);
    }catch(IOException iexp){
      OcammLog.log("Error reading $ORACLE_HOME/sysman/config/ocamm.properties file. ", "RMI Init...");
    }finally{
      if (in != null) {
        try { in.close(); } catch (IOException cexp) { }
      }
    }

                                         
    // The source is all-or-nothing: if the file has any entry, all ten SSL values come from it and
    // the bundle is not consulted for them.
    if(p.isEmpty()){
      sslEnabled = getStringResource("RMI_SSL_ENABLED");
      sslProtocols = getStringResource("RMI_SSL_PROTOCOLS");
      sslCipherSuites = getStringResource("RMI_SSL_CIPHER_SUITES");
      sslTrace = getStringResource("RMI_SSL_TRACE");
      keyStoreName = getStringResource("RMI_SSL_KEYSTORE");
      keyStorePassword = getStringResource("RMI_SSL_KEYSTORE_PASSWORD");
      keyStoreType = getStringResource("RMI_SSL_KEYSTORE_TYPE");
      trustStoreName = getStringResource("RMI_SSL_TRUSTSTORE");
      trustStorePassword = getStringResource("RMI_SSL_TRUSTSTORE_PASSWORD");
      trustStoreType = getStringResource("RMI_SSL_TRUSTSTORE_TYPE");
    }else{
      OcammLog.log("Reading from ocamm prop file", "RMI init..");
      // Only enabled and trace have defaults ("true" and "false"); the other keys are null when
      // absent from the file.
      sslEnabled = p.getProperty("RMI.SSL.enabled", "true");
      sslProtocols = p.getProperty("RMI.SSL.Protocols");
      sslCipherSuites = p.getProperty("RMI.SSL.CipherSuites");
      sslTrace = p.getProperty("RMI.SSL.Trace", "false");
      //key and trust store attributes
      keyStoreName = p.getProperty("RMI.SSL.keyStore");
      keyStorePassword = p.getProperty("RMI.SSL.keyStore.Password");
      keyStoreType = p.getProperty("RMI.SSL.keyStore.Type");
      trustStoreName = p.getProperty("RMI.SSL.trustStore");
      trustStorePassword = p.getProperty("RMI.SSL.trustStore.Password");
      trustStoreType = p.getProperty("RMI.SSL.trustStore.Type");      
    }

    // Must set these after initializing by properties
    try{
      RMISSLProperties.indicateStoreRelativePath(false);
      String storePath = storeFileLocation;
      // Values that Util.isEmpty reports as empty are not written, so whatever PropertyFile
      // already held for that key is left in place.
      if(!Util.isEmpty(sslEnabled)){
        PropertyFile.setString("RMI.SSL.enabled", sslEnabled);
      }
      if(!Util.isEmpty(sslProtocols)){
        PropertyFile.setString("RMI.SSL.Protocols", sslProtocols);
      }
      if(!Util.isEmpty(sslCipherSuites)){
        PropertyFile.setString("RMI.SSL.CipherSuites", sslCipherSuites);
      }
      if(!Util.isEmpty(sslTrace)){
        PropertyFile.setString("RMI.SSL.Trace", sslTrace);
      }
      if(!Util.isEmpty(keyStoreName)){
        // The store name is appended to the directory, e.g. "/x/config/" plus "keystore.jks" gives
        // "/x/config/keystore.jks"; the trust store below is built the same way.
        PropertyFile.setString("javax.net.ssl.keyStore", storePath + keyStoreName);
      }
      if(!Util.isEmpty(keyStorePassword)){
        PropertyFile.setString("javax.net.ssl.keyStorePassword", keyStorePassword);
      }
      if(!Util.isEmpty(keyStoreType)){
        PropertyFile.setString("javax.net.ssl.keyStoreType", keyStoreType);
      }
      if(!Util.isEmpty(trustStoreName)){
        PropertyFile.setString("javax.net.ssl.trustStore",
                               storePath + trustStoreName);
      }
      if(!Util.isEmpty(trustStorePassword)){
        PropertyFile.setString("javax.net.ssl.trustStorePassword", trustStorePassword);
      }
      if(!Util.isEmpty(trustStoreType)){
        PropertyFile.setString("javax.net.ssl.trustStoreType", trustStoreType);
      }
    }catch(Throwable t){
      OcammLog.recordException(t, "RMI PROPERTY INIT");
    }
    
  }

  private String getStringResource(String resName) 
  {
    // For a key that the bundle lacks, ResourceBundle.getString throws MissingResourceException
    // rather than returning null, so init fails on any missing key.
    String value = resource.getString(resName);
    if (value != null) {
      value = value.trim();
    }

    return value;
  }

  /**
   * Returns true only for a case-insensitive "true" after trimming; any other text gives false.
   */
  private boolean getBooleanResource(String key) 
  {
    String value = getStringResource(key);

    if (value != null && value.equalsIgnoreCase("true")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * The setters change only this object's fields; PropertyFile keeps the values that init wrote,
   * so the RMI service does not see later changes.
   */
  public void setUser(String user) {
    this.user = user;
  }

  public String getUser() {
    return user;
  }

  public void setUserPassword(String userPassword) {
    this.userPassword = userPassword;
  }

  public String getUserPassword() {
    return userPassword;
  }

  public void setTrustStoreName(String trustStoreName) {
    this.trustStoreName = trustStoreName;
  }

  public String getTrustStoreName() {
    return trustStoreName;
  }

  public void setSslEnabled(String sslEnabled) {
    this.sslEnabled = sslEnabled;
  }

  public String getSslEnabled() {
    return sslEnabled;
  }

  public void setSslProtocols(String sslProtocols) {
    this.sslProtocols = sslProtocols;
  }

  public String getSslProtocols() {
    return sslProtocols;
  }

  public void setSslCipherSuites(String sslCipherSuites) {
    this.sslCipherSuites = sslCipherSuites;
  }

  public String getSslCipherSuites() {
    return sslCipherSuites;
  }

  public void setSslTrace(String sslTrace) {
    this.sslTrace = sslTrace;
  }

  public String getSslTrace() {
    return sslTrace;
  }

  public void setKeyStoreName(String keyStoreName) {
    this.keyStoreName = keyStoreName;
  }

  public String getKeyStoreName() {
    return keyStoreName;
  }

  public void setKeyStorePassword(String keyStorePassword) {
    this.keyStorePassword = keyStorePassword;
  }

  public String getKeyStorePassword() {
    return keyStorePassword;
  }

  public void setKeyStoreType(String keyStoreType) {
    this.keyStoreType = keyStoreType;
  }

  public String getKeyStoreType() {
    return keyStoreType;
  }

  public void setTrustStorePassword(String trustStorePassword) {
    this.trustStorePassword = trustStorePassword;
  }

  public String getTrustStorePassword() {
    return trustStorePassword;
  }

  public void setTrustStoreType(String trustStoreType) {
    this.trustStoreType = trustStoreType;
  }

  public String getTrustStoreType() {
    return trustStoreType;
  }
}
