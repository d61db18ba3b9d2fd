/*
 * Builds the query-string URL of the VM cluster home JET page for the target in the current EM
 * page context. The constructor takes the target name and type from the page context, then
 * getClusterType fetches the target's ClusterType property together with its GUID from
 * mgmt$target_properties and stores both. The four values go into the props map and URLUtil
 * appends them to the fixed page path.
 */
package oracle.sysman.xa.csdiscovery.ui.view;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class VMClusterHomeViewBean
{
    
  String targetName = null;
  String targetType = null;
  String clusterType = null;
  String targetGUID = null;

  private String jetUrl;
  private Logger logger = Logger.getLogger(VMClusterHomeViewBean.class.getName());

  public VMClusterHomeViewBean()
  {
        EMContext         emContext   = EMContext.getCurrentEMContext();
        ContextObject     pageContext = emContext.getPageContext();
        
        // These setters must run before getClusterType, whose query binds the target type and
        // name.
        setTargetType(pageContext.getType());
        setTargetName(pageContext.getName());

      HashMap<String, String>  props = new HashMap<String, String>();

      props.put("target", this.targetName);
      props.put("type", this.targetType);
      if (this.getClusterType() != null)
      {
        props.put("ClusterType", this.clusterType);
      }
      // targetGUID is put after the lookup because getClusterType is what assigns it; with no
      // matching row it is still null here.
      props.put("targetGUID", this.targetGUID);

        String url = "/xa/vmClusterHome/vmClusterHome.html";
        jetUrl = URLUtil.appendQueryParams(url, props);
  }

  public String getJetUrl()
  {
      return this.jetUrl;
  }

  public String getClusterType()
  {
      // Once a cluster type is found it is returned without another query; a null result is not
      // cached.
      if ( this.clusterType != null )
        {
          return clusterType;
        }
        
        EMConnection    repConn = null;
        PreparedStatement   ps = null;
        ResultSet               rs = null;

        String sql = "select property_value, target_guid  from mgmt$target_properties where target_type=? and target_name=? and property_name='ClusterType'";
                  
        try
        {
          repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
          ps = repConn.prepareStatement(sql);
          ps.setString(1,this.getTargetType());
          ps.setString(2,this.getTargetName());
          rs = ps.executeQuery();

          // Only the first matching row is used, and both fields are set from that same row.
          if (rs.next())
          {
              this.clusterType = rs.getString(1);
              this.targetGUID = rs.getString(2);
          }
          
      } catch(SQLException e)
      {
              // On SQLException the error is logged and null is returned, so the URL omits
              // ClusterType.
              logger.severe("Exception while getting cluster type: "+e.getMessage(),e);
      } finally {
        JDBCUtil.close(ps, rs);
      }
      return this.clusterType;
  }

  public void setJetUrl(String jetUrl)
  {
     this.jetUrl = jetUrl;
  }

  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  public String getTargetName()
  {
    return this.targetName;
  }

  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  public String getTargetType()
  {
    return this.targetType;
  }
}
