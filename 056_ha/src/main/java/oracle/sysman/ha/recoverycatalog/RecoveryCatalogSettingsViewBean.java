/*
 * Backs the Recovery Catalog Settings page by turning a target name and type into the page URL.
 * getJetUrl calls getHostName, getDBRole and getDBID in turn, and puts their results with the
 * target and type into the URL's query parameters. Each of those lookups reads the current
 * request's repository connection and keys on m_target and m_type, so setTarget and setType must
 * be called before getJetUrl. Each lookup logs its failure and returns a fallback instead ("" for
 * the host, "UNKNOWN" for the role, null for the DBID), so a URL is still built. getHostName
 * catches only SQLException.
 */
package oracle.sysman.ha.recoverycatalog;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.model.RefreshListener;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.targetauth.EMTargetConnection;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.LevelWrapper;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emo.util.rec.RecUtils;

/**
 * View Bean class for Recovery Catalog Settings page.
 * 
 * Render Recovery Catalog Settings page.
 */
public class RecoveryCatalogSettingsViewBean implements RefreshListener
{
  /**
   * Only getHostName and getJetUrl log here; getDBRole and getDBID log through StandbyUtil.logger.
   */
  private static Logger m_logger = Logger.getLogger(
              "oracle.sysman.ha.recoverycatalog.RecoveryCatalogSettingsViewBean.class");

  // HTML request parameter passed in URL construction.
  public final static String m_dbid = "dbid";


  /**
   * Target name and type are the keys for every lookup below; both stay null until their setters
   * run.
   */
  private String m_target;
  private String m_type;
  
  /**
   * Default Constructor.
   */
  public RecoveryCatalogSettingsViewBean()
  {
  }

  /**
   * Setter method for target.
   * @param target
   */
  public void setTarget(String target)
  {
    m_target = target;
  }
  
  /**
   * Getter method for target.
   * @return
   */
  public String getTarget()
  {
    return m_target;
  }
  
  /**
   * Setter method for target type.
   * @param type
   */
  public void setType(String type)
  {
    m_type = type;
  }
  
  /**
   * Getter method for target type.
   * @return
   */
  public String getType()
  {
    return m_type;
  }

  /**
   * Getter method for hostName.
   * @return
   */
  public String getHostName()
  {
    // Stays empty when the lookup throws SQLException, so the hostName parameter is still sent.
    String hostName = "";
    try
    {
      EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
      Connection conn = exeContext.getConnection();
      hostName = RecUtils.getTargetHostName(conn, getTarget(), getType());
    }
    catch (SQLException e)
    {
      m_logger.severe("RecoveryCatalogSettingsViewBean.getHostName() " +
                      "SQLException: ", e);
    }
    return hostName;
  }

  /**
   * Fetches the role of the database in context, used for checking the
   * applicability of the page for that particular role.
   *
   * @return DB Role
   */
  public String getDBRole()
  {
    // Returned as is when the role lookup throws, since any Exception is caught below.
    String role = "UNKNOWN";
    try  
    {
      EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
      Connection repConn = exeContext.getConnection();
      role = StandbyUtil.getDatabaseRole(repConn, getTarget(), getType());
    }
    catch (Exception e)
    {
      StandbyUtil.logger.error(
              "RecoveryCatalogSettingsViewBean.getDBRole(): Exception occurred " +
              "while fetching the role of " + getTarget() + ":" + getType(), e);
    }
    if(StandbyUtil.logger.isDebugEnabled())
      StandbyUtil.logger.debug("RecoveryCatalogSettingsViewBean.getDBRole(): " +
                               "Role - " + role);
    return role;
  }
  
  /**
   * Getter method for dbid.
   * @return  DBID
   */
  public String getDBID()
  {
    // Stays null if any step below throws, so getJetUrl then puts null under the dbid key.
    String dbID = null;
    try 
    {
      EMSecurityContext em = EMSecurityContext.getSecurityContext();
      EMConnection repConn = (EMConnection)EMSecurityContext.getConnection();
      if(StandbyUtil.logger.isDebugEnabled())
        StandbyUtil.logger.debug("RecoveryCatalogSettingsViewBean.getDBID(): " +
                                 "Fetching target connection for target name: " 
                                 + getTarget() + ":" + getType());
      EMTargetConnection targetConn = em.getTargetConnection(getTarget(), getType());
      // Turns a missing target connection into a logged error with a plain message, rather than a
      // failure further down.
      if (targetConn == null)
        throw new SQLException("Target connection is null.");
      StandbyUtil.logger.debug("RecoveryCatalogSettingsViewBean.getDBID(): " +
                               "Fetched target connection");
      // Assumes a database target connection; any other kind fails the cast and is caught and
      // logged below.
      DBMetaConnection metaConn = (DBMetaConnection)targetConn;
      EMCredentialReference dbCredRef = metaConn.getCredentialReference();
      StandbyUtil.logger.debug("RecoveryCatalogSettingsViewBean.getDBID(): " + 
                               "Fetched target Credential Reference");
      dbID = RecUtils.getDBID(this.getTarget(), this.getType(), dbCredRef, repConn);
      StandbyUtil.logger.debug("RecoveryCatalogSettingsViewBean.getDBID(): " + 
                               "DBID for the database " + getTarget() + " is: " + dbID);
    } 
    catch (Exception e)
    {
      StandbyUtil.logger.error("RecoveryCatalogSettingsViewBean.getDBID(): " + 
                               "Exception occurred while getting DBID: " + e);
    }
    return dbID;
  }
    
  /**
   * The RefreshListener hooks do nothing because the bean caches no data; every getter queries
   * again.
   */
  public void initializeData()
  {   
  }
  
  public void reset()
  {
  }

  /**
   * Builds the URL of the Recovery Catalog Settings page with the
   * target parameters.
   *
   * @return the page URL
   * @throws TargetException
   */
  public String getJetUrl() throws TargetException
  {
    String url = "/db/app/ha/html/recoveryCatalogSettings.html";

    // Each call runs the three lookups again, so one URL costs a host query, a role query and a
    // DBID fetch over a target connection.
    Map<String, String> props = new HashMap<String, String>();
    props.put("target", getTarget());
    props.put("type", getType());
    props.put("hostName", getHostName());
    props.put("dbRole", getDBRole());
    props.put(m_dbid, getDBID());

    String jurl = URLUtil.getURL(url, props);
    m_logger.log(LevelWrapper.DEBUG, "JetUrl : " + jurl);

    return jurl;
  }
  
  /**
   * Reads the menu flag from configuration on each call; it is false when the property is not set.
   */
  public boolean isShowClassicRCSMenuItem()
  {
    return ConfigManager.getInstance().getBooleanProperty(
                   "oracle.sysman.db.showClassicRecoveryCatalogSettingsMenu",
                                                          false);
  }   
}
