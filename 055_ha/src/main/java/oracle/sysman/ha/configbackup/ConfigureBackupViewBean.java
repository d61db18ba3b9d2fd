/*
 * Builds the link to the configure-backup JET page for one database target. Callers set the target
 * name and type first. getJetUrl then runs queryForTargetGUID, which reads the database credential
 * name through the target connection and the target GUID and version from the repository, and
 * stores them in fields. getJetUrl combines those fields with the EM user, the target home page
 * URL, the host name and two ConfigManager flags into query parameters on the HTML path. A failed
 * query is logged, and the URL is still built from whatever the fields hold.
 */
package oracle.sysman.ha.configbackup;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.model.RefreshListener;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.targetauth.EMTargetConnection;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emo.util.rec.RecUtils;

/*
 * View bean for the configure backup JET UI
 */

public class ConfigureBackupViewBean implements RefreshListener {

  private static Logger m_logger = oracle.sysman.emSDK.util.logging.Logger.getLogger(ConfigureBackupViewBean.class);
  /**
   * Page path that URLUtil.getURL extends with the collected properties in getJetUrl.
   */
  private String htmlFilePath = "/db/app/ha/html/configureBackup.html";
  private String m_target;
  private String m_type;
  private String targetGuid;
  private String dbCredName;
  /**
   * Starts as "true", but every getJetUrl call overwrites it from the support_immutable_buckets
   * config property, which also defaults to "true".
   */
  private String supportImmutableBuckets = "true";
  private String dbVersion;
  
  public String getTargetGuid() {
    return targetGuid;
  }

  public void setTargetGuid(String targetGuid) {
    this.targetGuid = targetGuid;
  }

  public String getDbVersion() {
    return dbVersion;
  }

  public void setDbVersion(String dbVersion) {
    this.dbVersion = dbVersion;
  }

  public void setTarget(String p_paramVal) {
    m_target = p_paramVal;
  }

  public String getTarget() {
    return (m_target);
  }

  public void setType(String paramVal) {
    m_type = paramVal;
  }

  public String getType() {
    return (m_type);
  }

  public String getDbCredName() {
    return dbCredName;
  }

  public void setDbCredName(String dbCredName) {
    this.dbCredName = dbCredName;
  }

  public String getSupportImmutableBuckets() {
    return supportImmutableBuckets;
  }

  public void setSupportImmutableBuckets(String supportImmutableBuckets) {
    this.supportImmutableBuckets = supportImmutableBuckets;
  }

  /**
   * Nothing is cleared on refresh, because getJetUrl re-runs the target query on every call.
   */
  public void reset() { }
  
  public void queryForTargetGUID() throws EMCredentialException {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      EMSecurityContext em = EMSecurityContext.getSecurityContext();
      EMConnection repConn = (EMConnection) EMSecurityContext.getConnection();
      
      m_logger.fine("ConfigureBackupViewBean.setTargetGUID(): Fetching target conn for target name: " + getTarget());
      m_logger.fine("ConfigureBackupViewBean.setTargetGUID(): Fetching target conn for target type: " + getType());
    
      EMTargetConnection targetConn = em.getTargetConnection(getTarget(), getType());
      // A missing target connection is turned into a SQLException so that the catch below logs it
      // and returns before any field is set.
      if(targetConn == null) {
        throw new SQLException("Target connection is null.");
      }
      m_logger.fine("ConfigureBackupViewBean.setTargetGUID(): Fetched target conn");
      DBMetaConnection metaConn = (DBMetaConnection) targetConn;
      EMCredentialReference dbCredRef = metaConn.getCredentialReference();
      m_logger.fine("ConfigureBackupViewBean.setTargetGUID(): Fetched target cred ref");
      // A credential-set reference is bound to this target's name and type before
      // RecUtils.getCredName resolves a name from it.
      if (dbCredRef instanceof EMCredentialReferenceForCredSet) {
        EMCredentialReferenceForCredSet refset = (EMCredentialReferenceForCredSet) dbCredRef;
        refset.setTargetName(getTarget(), getType());
      }
      String dbCredName = RecUtils.getCredName(dbCredRef, getTarget());
      m_logger.fine("ConfigureBackupViewBean.setTargetGUID(): DB Cred name: " + dbCredName);
      setDbCredName(dbCredName);
      setTargetGuid(RecUtils.getTargetGuidFromMgmtTargets(repConn, getTarget(), getType()));
      // Only element 0 of the returned array is kept, as the version.
      setDbVersion(RecUtils.getTargetVersionAndPlatform(repConn, getTarget(), getType())[0]);

    }
    catch(SQLException e) {
      m_logger.severe("ConfigureBackupViewBean.setTargetGUID() SQLException: "+e, new Object[0]);
      // Returns normally rather than rethrowing, so getJetUrl continues and puts the old field
      // values into the URL, which are null after a first failure.
      return;
    }
    finally {
      JDBCUtil.close(stmt,rs);
    }

  }
  
  /**
   * Looks up the host through the execution-context connection. On SQLException it logs and
   * returns an empty string, so the hostName parameter is empty rather than missing.
   */
  public String getHostName(){
    String hostName="";
    try {
      EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
      Connection conn = (Connection) exeContext.getConnection();
      hostName = RecUtils.getTargetHostName(conn, getTarget(), getType());
    } catch (SQLException e) {
      m_logger.severe("RecoveryCatalogSettingsViewBean.getHostName() SQLException: ", e);
    }
    return hostName;
  }
  
  public String getJetUrl() throws EMCredentialException {
    HashMap props = new HashMap();
    // Must run before the puts below, since targetGuid, dbCredName and dbVersion are the fields
    // this query fills.
    queryForTargetGUID();
    props.put("targetGuid", getTargetGuid());
    props.put("emUser", EMExecutionContext.getExecutionContext().getEMUser());
    props.put("target",getTarget());
    props.put("type", getType());
    props.put("homeUrl",getHomeUrl());
    props.put("hostName", getHostName());
    props.put("dbCredName",getDbCredName());
    setSupportImmutableBuckets(ConfigManager.getInstance().getProperty("oracle.sysman.db.support_immutable_buckets", "true"));
    props.put("supportImmutableBuckets", getSupportImmutableBuckets());
    // Read fresh on each call with default "true"; unlike the immutable-buckets flag, it is not
    // stored in a field.
    props.put("showConfigAllDGInConfigureUI", ConfigManager.getInstance().getProperty("oracle.sysman.db.ha.showConfigAllDGInConfigureUI", "true"));
    props.put("dbVersion", getDbVersion());
    String jurl = URLUtil.getURL(htmlFilePath, props);
    m_logger.severe("ConfigureBackupViewBean.getJetUrl() JET URL :" + jurl , new Object[0]);
    return jurl;
  }
  
  /**
   * Asks IntegrationManager for the target home page, keyed by type. Hashtable rejects null
   * values, so target and type must both be set before this runs.
   */
  private String getHomeUrl() {
    Hashtable props = new Hashtable();
    
    props.put("target", getTarget());
    props.put("type", getType());
    
    return IntegrationManager.getTargetHomepageURL(m_type, props);
  }

}
