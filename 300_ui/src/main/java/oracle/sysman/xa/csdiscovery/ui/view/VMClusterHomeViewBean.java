package oracle.sysman.xa.csdiscovery.ui.view;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.db.EngSysMgmtLicenseUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.Constants;

/**
 * Backs the VM cluster home page; the Jet URL is built once in the constructor from the page
 * context and target properties.
 */
public class VMClusterHomeViewBean
{
  private String                jetUrl;                                                           //Jet URL for vmCluster Home Page which is rendered using client side Jet APIs
  String targetName = null;
  String targetType = null;
  String clusterType = null;
  String deploymentType = null;
  String targetGUID = null;
  Boolean isFeatureEnabled = false;
  Boolean isLicenseEnabled = false;
  private Logger logger = Logger.getLogger(VMClusterHomeViewBean.class.getName());

  public VMClusterHomeViewBean()
  {
    EMContext emContext = EMContext.getCurrentEMContext();
    ContextObject pageContext = emContext.getPageContext();
    setTargetType(pageContext.getType()); 
    setTargetName(pageContext.getName());

    HashMap<String, String> props = new HashMap<String, String>();
    props.put("target", targetName);
    props.put("type", targetType);
    // This call also loads deploymentType and targetGUID, so it must run before they are put in
    // the map.
    if(getClusterType() != null) {
      props.put( "ClusterType" , clusterType );
    }
    // targetGUID is set only from the ClusterType row, so it is null when that property is absent.
    props.put( "targetGUID" , targetGUID );
    // Unlike the Exacloud bean, DeploymentType is always added, even when it is null.
    props.put( "DeploymentType" , deploymentType );
    isFeatureEnabled = EngSysMgmtLicenseUtil.isMgmtSysPackFeaturesReleased ("oracle.sysman.xa.ExaCloud_DBInventory");
    isLicenseEnabled = EngSysMgmtLicenseUtil.isLicenseSubscribed (targetName, targetType, "exa_mgmt_pack");
    props.put(Constants.IS_FEATURE_ENABLED, isFeatureEnabled.toString());
    props.put(Constants.IS_LICENSE_ENABLED, isLicenseEnabled.toString());
    
    String url = "/xa/vmClusterHome/vmClusterHome.html";
    jetUrl = URLUtil.appendQueryParams(url, props);
  }

  /**
   * Gets the Jet URL required to display the vmCluster Home Page
   * @return Jet URL
   */
  public String getJetUrl()
  {
     return this.jetUrl;
  }

  /**
   * Gets the cluster type of the target, reading it (with the deployment type and target GUID) from the target properties on first use
   * @return cluster type
   */
  public String getClusterType()
  {
    if(this.clusterType != null) {
       return this.clusterType;
    }

    EMConnection repConn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;

    try
    {
       // The connection belongs to the execution context; only the statement and result set are
       // closed.
       repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();

       ps = repConn.prepareStatement("select property_name, property_value, target_guid  from mgmt$target_properties where target_type=? and target_name=? and property_name IN ('ClusterType', 'DeploymentType')");
       ps.setString(1, getTargetType());
       ps.setString(2, getTargetName());

       rs = ps.executeQuery();

       // When a property name repeats, the last row read overwrites earlier values.
       while (rs.next())
       {
           //check for ClusterType 
           if( (rs.getString(1)).equals("ClusterType") ) {
               this.clusterType = rs.getString(2);
               this.targetGUID = rs.getString(3); 
           }
           else {
               if( (rs.getString(1)).equals("DeploymentType")) {
                  this.deploymentType = rs.getString(2);
               }              
           }
       }
    }
    
    catch(SQLException e)
    {
      // Errors are logged and swallowed so page construction continues with the values read so
      // far.
      logger.severe("Exception while getting cluster type: " + e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(ps,rs);
    }
    return this.clusterType;
  }

  //Setter Method for Jet URL
  public void setJetUrl(String url)
  {
    this.jetUrl = url;
  }

  /* target name & type related */
  //Setter method for targetName
  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  //Getter method for targetName
  public String getTargetName()
  {
    return this.targetName;
  }

  //Setter method for targetType
  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  //Getter Method for targetType
  public String getTargetType()
  {
    return this.targetType;
  }
}
