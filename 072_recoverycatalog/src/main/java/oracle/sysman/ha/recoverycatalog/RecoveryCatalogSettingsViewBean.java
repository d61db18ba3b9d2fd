/*
 * Builds the address of the recovery catalog settings page for one database target, whose name and
 * type must be set before any getter runs. getJetUrl gathers the host name, database role, DBID
 * and version, places them in a property map, and passes the page path and map to URLUtil.getURL.
 * Host name and role are read through the repository connection of the execution context. DBID and
 * version come through the target's own connection and credential reference. Each lookup logs its
 * failure and falls back to a default rather than throwing.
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

public class RecoveryCatalogSettingsViewBean implements RefreshListener
{
    private static Logger m_logger = Logger.getLogger("oracle.sysman.ha.recoverycatalog.RecoveryCatalogSettingsViewBean.class");
    
    /**
     * Public key for the DBID property, also used for the URL parameter; m_dbversion is the
     * matching key for the version.
     */
    public static final String m_dbid = "dbid";
    private static final String m_dbversion = "dbversion";
    /**
     * Target name and type used by every lookup; if unset, null is passed to each query.
     */
    private String m_target;
    private String m_type;

    public void setTarget(String m_target) {
        this.m_target = m_target;
    }

    public String getTarget() {
        return m_target;
    }
    
    public void setType(String m_type) {
        this.m_type = m_type;
    }

    public String getType() {
        return m_type;
    }    
    
    /**
     * Returns an empty string when the repository query throws SQLException, so the page still
     * receives a hostName parameter.
     */
    public String getHostName(){
        String hostName = "";
        try {
        EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
        Connection conn = (Connection) exeContext.getConnection();
        hostName = RecUtils.getTargetHostName(conn, getTarget(), getType());     
        } catch (SQLException e) {
            m_logger.severe("RecoveryCatalogSettingsViewBean.getHostName() SQLException: ",e);
        }
        return hostName;
    }
    
    /**
     * Any exception, not only SQLException, leaves the role as "UNKNOWN", which is still passed to
     * the page.
     */
    public String getDBRole() {
        String role = "UNKNOWN";
        try
        {
            EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
            Connection repConn = (Connection)exeContext.getConnection();
            role = StandbyUtil.getDatabaseRole(repConn, getTarget(), getType());
        }
        catch(Exception e)
        {
            StandbyUtil.logger.error("RecoveryCatalogSettingsViewBean.getDBRole(): Exception occurred while fetching the role of "+getTarget()+":"+getType(), e);
        }
        if(StandbyUtil.logger.isDebugEnabled())
        {
        StandbyUtil.logger.debug("RecoveryCatalogSettingsViewBean.getDBRole(): Role - "+role);
        }
        
        return role;
    }

    /**
     * Empty refresh hooks: nothing is cached, since every value is queried again on each getJetUrl
     * call.
     */
    public void initializeData() {
        
        
    }

    public void reset() {
       
    }    
    
    /**
     * Each call runs all four lookups again; only DBID and version are left out on failure, while
     * the host name and role keep their fallback values.
     */
    public String getJetUrl() throws TargetException{
        String url = "/db/app/ha/html/recoveryCatalogSettings.html";
        Map<String, String> props = new HashMap<String, String>();
        
        props.put("target", getTarget());
        props.put("type", getType());
        props.put("hostName", getHostName());
        props.put("dbRole", getDBRole());
		String[] dbIdAndVersion = getDbIdAndVersion();
		// null when the target database could not be queried
		if (dbIdAndVersion != null) {
		props.put(m_dbid, dbIdAndVersion[0]);
		props.put(m_dbversion, dbIdAndVersion[1]);
		}
        
        String jurl = URLUtil.getURL(url, props);
        m_logger.log(LevelWrapper.DEBUG, "JetUrl : " + jurl, new Object[0]);
        
        return jurl;
    }
    
    /**
     * Reads the boolean from configuration, treating an unset property as false.
     */
    public boolean isShowClassicRCSMenuItem() 
    {
    	return (ConfigManager.getInstance().getBooleanProperty("oracle.sysman.db.showClassicRecoveryCatalogSettingsMenu", false));
    }
    
  //fetches DBID and DBVersion from target DB
    private String[] getDbIdAndVersion()
    {
    	// Stays null if any step below throws, which tells getJetUrl to leave out both properties.
    	String[] dbIdAndVersion = null;
    	try
        {
	        EMSecurityContext em = EMSecurityContext.getSecurityContext();
	        EMConnection repConn = (EMConnection)EMSecurityContext.getConnection();
	
	        if(StandbyUtil.logger.isDebugEnabled())
	        {
	        StandbyUtil.logger.debug("RecoveryCatalogSettingsViewBean.getDbIdAndVersion(): Fetching target connection for target name: "+getTarget()+":"+getType());
	        }
	        EMTargetConnection targetConn = em.getTargetConnection(getTarget(), getType());
	        
	        // A missing target connection is raised as SQLException so it ends in the same catch
	        // and the method returns null.
	        if(targetConn == null)
	        {
	            throw new SQLException("Target connection is null.");
	        }
	        StandbyUtil.logger.debug("RecoveryCatalogSettingsViewBean.getDbIdAndVersion(): Fetched target connection");
	
	        // The cast assumes the target connection is a DBMetaConnection; a ClassCastException
	        // is caught below like any other failure.
	        DBMetaConnection metaConn = (DBMetaConnection)targetConn;
	        EMCredentialReference dbCredRef = (EMCredentialReference) metaConn.getCredentialReference();
	        StandbyUtil.logger.debug("RecoveryCatalogSettingsViewBean.getDbIdAndVersion(): Fetched target Credential Reference");
	        dbIdAndVersion = RecUtils.getDbIdAndVersion(getTarget(),getType(),dbCredRef,repConn);
	        // Element 0 holds the DBID and element 1 the version, the same order getJetUrl reads
	        // them in.
	        StandbyUtil.logger.debug("RecoveryCatalogSettingsViewBean.getDbIdAndVersion(): DBID for the database " +getTarget()+" is: "+ dbIdAndVersion[0] 
	                        + " and db version is: "+dbIdAndVersion[1] );
        }
        catch(Exception e)
        {
            // Only the exception's string form goes into the message; the same message covers
            // every failure in the try block.
            StandbyUtil.logger.error("RecoveryCatalogSettingsViewBean.getDbIdAndVersion(): Exception occurred while getting dbVersion: "+e);
        }
		return dbIdAndVersion;
    }
}
