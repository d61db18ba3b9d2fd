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
 * Backs the Exacloud home page; the Jet URL is built once in the constructor from the page context
 * and target properties.
 */
public class ExaCloudHomeViewBean
{
  private String                jetUrl;                                                           //Jet URL for Exacloud Home Page which is rendered using client side Jet APIs
  String targetName = null;
  String targetType = null;
  String serviceType = null;
  String deploymentType = null;
  String targetGUID = null;
  Boolean isFeatureEnabled = false;
  Boolean isLicenseEnabled = false;
  private Logger logger = Logger.getLogger(ExaCloudHomeViewBean.class.getName());

  public ExaCloudHomeViewBean()
  {
    EMContext emContext = EMContext.getCurrentEMContext();
    ContextObject pageContext = emContext.getPageContext();
    setTargetType(pageContext.getType()); 
    setTargetName(pageContext.getName());

    String url = "/xa/exacloudHome/exacloudHome.html";
    // Loads serviceType, deploymentType and targetGUID before the map is filled; the later call
    // returns the cached value unless nothing was found, in which case it queries again.
    getServiceType();  //fetch the service type from the target properties

    HashMap<String, String> props = new HashMap<String, String>();
    props.put("target", targetName);
    props.put("type", targetType);
    if(getServiceType() != null) {
      // DeploymentType is added only when a ServiceType row exists, so it is left out of the URL
      // for a target with a deployment type but no service type.
      props.put( "DeploymentType" , deploymentType ); 
    }
    // targetGUID comes only from the ServiceType row, so it is null when that property is missing.
    props.put( "targetGUID" , targetGUID );
    props.put("ServiceType", this.serviceType);
    isFeatureEnabled = EngSysMgmtLicenseUtil.isMgmtSysPackFeaturesReleased ("oracle.sysman.xa.ExaCloud_DBInventory");
    isLicenseEnabled = EngSysMgmtLicenseUtil.isLicenseSubscribed (targetName, targetType, "exa_mgmt_pack");
    props.put(Constants.IS_FEATURE_ENABLED, isFeatureEnabled.toString());
    props.put(Constants.IS_LICENSE_ENABLED, isLicenseEnabled.toString());
    jetUrl = URLUtil.appendQueryParams(url, props);
  }

  /**
   * Gets the Jet URL required to display the Exacloud Home Page
   * @return Jet URL
   */
  public String getJetUrl()
  {
     return this.jetUrl;
  }

  /**
   * Gets the service type of the target, reading it (with the deployment type and target GUID) from the target properties on first use
   * @return service type
   */
  public String getServiceType()
  {
    if(this.serviceType != null) {
       return this.serviceType;
    }
    EMConnection repConn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;

    try
    {
       // The connection is owned by the execution context and is not closed here.
       repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();

       ps = repConn.prepareStatement("select property_name, property_value, target_guid  from mgmt$target_properties where target_type=? and target_name=? and property_name IN ('ServiceType', 'DeploymentType')");
       ps.setString(1, getTargetType());
       ps.setString(2, getTargetName());

       rs = ps.executeQuery();

       // Rows come in no fixed order; when a property appears more than once, the last row read
       // wins.
       while (rs.next())
       {
           //check for ServiceType 
           if( (rs.getString(1)).equals("ServiceType") ) {
               this.serviceType = rs.getString(2);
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
      // Errors are logged and swallowed, so the page still renders with whatever values were read.
      logger.severe("Exception while getting service type: " + e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(ps,rs);
    }
    return this.serviceType;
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
