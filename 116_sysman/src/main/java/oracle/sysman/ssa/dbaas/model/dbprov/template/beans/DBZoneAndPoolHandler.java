/*
 * Finds the reference host, host credential and pool for database pools by joining
 * dbaas_cloud_zone_oh_assoc rows with the pool's host_credential_guid target property. The two
 * extract methods fill the same inherited fields in opposite directions: from a reference target
 * name to its pool, and from a pool name to one of its members. createRfbFromSelectedPool builds
 * the remote file browser input for a chosen pool and reference host, and getHostFilterQuery
 * returns SQL that limits hosts to those in a pool.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.beans;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.RfbInputbean;
import oracle.sysman.ssa.dbaas.model.common.beans.ZoneAndPoolContentHandler;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.model.dbprov.template.rb.ServiceTemplateMsg;
import oracle.sysman.ssa.dbaas.util.DbaasService;

public  class DBZoneAndPoolHandler extends ZoneAndPoolContentHandler
{
  /**
   * Joins each Oracle home association with its parent pool's credential property. The single bind
   * parameter is compared with ohassoc.host_name.
   */
  private static final String REF_DATA_FROM_TGT_NAME =  " select ohassoc.parent_target_name POOLNAME ,ohassoc.host_name HOSTNAME, tgtprop.property_value HOSTCRED from "+
                                                        " dbaas_cloud_zone_oh_assoc ohassoc , mgmt$target_properties tgtprop where ohassoc.host_name=? and"+
                                                        " tgtprop.target_name=ohassoc.parent_target_name and tgtprop.property_name='host_credential_guid'";

  /**
   * Keyed on the pool (parent_target_name). It returns each member target, its host and the pool's
   * credential GUID.
   */
  private static final String REF_DATA_FROM_POOL =  "select ohassoc.target_name TGTNAME ,ohassoc.host_name HOSTNAME,  tgtprop.property_value HOSTCRED from "+
                                                    " dbaas_cloud_zone_oh_assoc ohassoc , mgmt$target_properties tgtprop  where ohassoc.parent_target_name=? and"+
                                                    " tgtprop.target_name=ohassoc.parent_target_name and  tgtprop.property_name='host_credential_guid'";
  
  private ResourceBundle m_rb   =  null;
  
  private Logger mLogger = Logger.getLogger(DBZoneAndPoolHandler.class);
  
  /**
   * Sets the inherited pool type from DbaasService and loads the message bundle used for the error
   * dialog in createRfbFromSelectedPool.
   */
  public DBZoneAndPoolHandler()
  {
    super();
    this.poolType =  DbaasService.getPoolTargetType();
    m_rb  =  ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(),Locale.getDefault());

  }
  
  
  /**
   * Does nothing when refTargetName is null or empty. Each row overwrites the three fields, so
   * with several rows the last one wins and with none they stay unchanged. A SQLException is
   * logged and not rethrown.
   */
  @Override
  public void extractReferenceDataFromTarget()
  {
  //get reference host and reference host credentials from a target name.
    if(!SsaCommonUtil.isNullOrEmpty(refTargetName)) 
    {
   
       PreparedStatement stmt = null;
       ResultSet rs = null;
     
       try {
         Connection conn = EMSecurityContext.getConnection();
         stmt = conn.prepareStatement(REF_DATA_FROM_TGT_NAME);
         stmt.setString(1, refTargetName);
         rs = stmt.executeQuery();
         while (rs.next()) {
           refHostCred  =  rs.getString("HOSTCRED");
           refHostName =  rs.getString("HOSTNAME");
           targetPoolName =  rs.getString("POOLNAME");
         }
       } catch (SQLException e) {
         mLogger.severe("Error extract data from " + refTargetName, e);
       } finally {
         JDBCUtil.close(stmt, rs);
       }    
    }
  } //end - extractReferenceDataFromTarget
 
  
  /**
   * No checks are made; reference target data is always reported valid.
   */
  @Override
  public boolean validateReferenceTargetData()
  {
    return true;
  }


  /**
   * Mirrors extractReferenceDataFromTarget, starting from targetPoolName and writing
   * refTargetName. Rows overwrite in order, an empty result leaves the fields as they were, and
   * SQL errors are only logged.
   */
  @Override
  public void extractDefaultReferenceDataFromPool()
  {
 // get reference host and reference host credentials from a pool name.
    if(!SsaCommonUtil.isNullOrEmpty(targetPoolName)) 
    {
      
   PreparedStatement stmt = null;
   ResultSet rs = null;
 
   try {
     Connection conn = EMSecurityContext.getConnection();
     stmt = conn.prepareStatement(REF_DATA_FROM_POOL);
     stmt.setString(1, targetPoolName);
     rs = stmt.executeQuery();
     while (rs.next()) {
       refHostCred  =  rs.getString("HOSTCRED");
       refHostName =  rs.getString("HOSTNAME");
       refTargetName =  rs.getString("TGTNAME");
     }
   } catch (SQLException e) {
     mLogger.severe("Error extract data from " + targetPoolName, e);
   } finally {
     JDBCUtil.close(stmt, rs);
   }    
    }
    
    
    
  }


  /**
   * Returns null in three cases: the pool has no credential GUID (an error dialog is shown), or a
   * credential or target lookup throws (the error is only logged). Otherwise it returns a bean for
   * the reference host with the credential chosen below.
   */
  @Override
  public RfbInputbean createRfbFromSelectedPool(ZonesAndPools zp)
  {
     

    EMCredentialReference credRef = null;
    RfbInputbean rfbInputBean = null;
    try {
      
      TargetManager tgtMgr = TargetManager.getInstance();
      TargetInstance tgtInst = tgtMgr.getTargetInstance(zp.getPoolName(),poolType);
      Collection<TargetInstance> poolMembers =  TargetManager.getInstance().getMembers(zp.getPoolName(),poolType);
      String credGuid = tgtInst.getProperties().getValue("host_credential_guid");
      String OhName =  null;
      

      // Takes the first pool member whose host equals the reference host, ignoring case, as the
      // Oracle home for preferred-credential lookup. OhName stays null if none matches.
      for(TargetInstance targetInst:poolMembers){
               //get the reference home
        String hostName = targetInst.getHost();
        
        if(hostName.equalsIgnoreCase(zp.getRefHost())){
          OhName =  targetInst.getName();
          break;  
        }          
      }
      
      
      
      
      if(SsaCommonUtil.isNullOrEmpty(credGuid)){
        String mText =  m_rb.getString("SRV_TEMPLATE_ERR_DBPOOL_CRED_MISSING");
        mLogger.severe(mText);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, mText, null); 
        return rfbInputBean;
      }
        
      
      // The literal "pref_creds", in any case, means the pool defers to preferred Normal host
      // credentials of that Oracle home. Any other GUID resolves the credential stored on the pool
      // property. A SQLException here leaves credRef null and the bean is still built.
      if("pref_creds".equalsIgnoreCase(credGuid)){
        try {
          credRef = SsaCommonUtil.getCredentialReference("",OhName,"oracle_home","HostCredsNormal");
        } catch (SQLException e) {
          mLogger.severe("Error while getting Preferred Credentials "+e.getMessage(), e);
          }
      }else{
         credRef  = SsaCommonUtil.getCredentialReferenceFromPool(zp.getPoolName(),poolType,"host_credential_guid");
      }      
        
      // The browser is limited to a single host, the selected reference host.
      Set<String> dbHosts =  null;
      if(null != zp){
        dbHosts  =  new HashSet<String>();
        dbHosts.add(zp.getRefHost());        
      }
      rfbInputBean =   new RfbInputbean(dbHosts, "", credRef); 
      
      return rfbInputBean; 
    } catch (EMCredentialException e) {
      mLogger.severe("Error constructing the remote file browser",e);
    } catch (TargetException e) {
      mLogger.severe("Error constructing the remote file browser",e);
    }
    
    return rfbInputBean;
  }

  @Override
  public String getHostFilterQuery(String poolName)
  {
    
    // The pool name is embedded directly in the SQL text. For pool O'Brien the text ends in
    // parent_target_name='O''Brien').
    StringBuilder sb =  new StringBuilder("select entity_guid from gc_manageable_entities where entity_type='host' and entity_name in " +
                                          "(select host_name from dbaas_cloud_zone_oh_assoc where  parent_target_name='");
    // quotes are doubled so the pool name stays inside the SQL literal
    sb.append(poolName == null ? null : poolName.replace("'", "''")).append("')");
    
    return sb.toString();
  }
  
  
  
}
