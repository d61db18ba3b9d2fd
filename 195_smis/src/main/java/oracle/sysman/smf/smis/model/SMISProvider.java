package oracle.sysman.smf.smis.model;

import java.net.URL;

import javax.security.auth.Subject;

/**
 * Base class for SMISProvider / agents
 */
public abstract class SMISProvider {
  // Used by sub-classes
  protected URL url;
  protected String user;
  protected SMISLogListener log;
  /**
   * Query language name for subclasses to pass with queries.
   */
  public static final String QUERY_LANGUAGE_CQL      = "CQL";

  public SMISProvider() {}
  
  public abstract String getNameSpace();

  /**
   * Constructor for SMISProvider base class.
   * @param wbemUrl
   * @param usr
   * @param passwd
   * @param logObj
   * @throws Exception
   */
  @SuppressWarnings("unused")
  public SMISProvider(URL wbemUrl, String usr, String passwd, SMISLogListener logObj)
    throws Exception {
    
    // Fields are set before any logging so the log lines below can read them.
    this.user = usr;
    this.url = wbemUrl;
    this.log = logObj;
    
    // logObj must be non-null, or this line throws NullPointerException.
    log.logInfo("Initializing WBEM Client ...");    
    // Throws NullPointerException when wbemUrl is null; the password is never logged.
    log.logInfo("URL: " + this.url.toString());
    log.logInfo("Username: " + this.user);

    Subject subject = new Subject();

    log.logInfo("Initialized connection.");
  }

  public void logout() {
  }


  public void setUrl(URL url) {
    this.url = url;
  }

  public URL getUrl() {
    return url;
  }

  public void setUser(String user) {
    this.user = user;
  }

  public String getUser() {
    return user;
  }
}
