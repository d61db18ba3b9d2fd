/*
 * Builds the query-string URL of the ExaCloud home JET page for the target in the current EM page
 * context. The constructor reads the target name and type, then calls getServiceType, which looks
 * up the target's ServiceType property and GUID in the repository and keeps both in fields. Those
 * values become the target, type, ServiceType and targetGUID query parameters of jetUrl, which the
 * getter then returns unchanged.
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

public class ExaCloudHomeViewBean
{
    
  String targetName = null;
  String targetType = null;
  String serviceType = null;
  String targetGUID = null;

  private String jetUrl;
  private Logger logger = Logger.getLogger(ExaCloudHomeViewBean.class.getName());

  public ExaCloudHomeViewBean()
  {
                
        EMContext         emContext   = EMContext.getCurrentEMContext();
        ContextObject     pageContext = emContext.getPageContext();
        
        // Name and type must be set before getServiceType runs, because its query binds them as
        // parameters.
        setTargetType(pageContext.getType());
        setTargetName(pageContext.getName());

        String         url = "/xa/exacloudHome/exacloudHome.html";
        
        String         servicetype = this.getServiceType();
        
        HashMap<String, String>  props = new HashMap<String, String>();

        props.put("target", this.targetName);
        props.put("type", this.targetType);
        // ServiceType is added only when found; targetGUID comes from the same lookup, so it stays
        // null when no property row exists or the query fails.
        if (this.getServiceType() != null)  
        {
                props.put("ServiceType", this.serviceType);
        }
        props.put("targetGUID", this.targetGUID);

        jetUrl = URLUtil.appendQueryParams(url, props);
        
  }

  public String getJetUrl()
  {
        return this.jetUrl;
  }

  public String getServiceType()
  {
        // A found value is cached, but a null result leaves the field null, so the next call
        // queries the repository again.
        if ( this.serviceType != null )
        {
          return serviceType;
        }
        
        EMConnection    repConn = null;
        PreparedStatement   ps = null;
        ResultSet               rs = null;

        String sql = "select property_value, target_guid  from mgmt$target_properties where target_type=? and target_name=? and property_name='ServiceType'";
                  
        try
        {
           repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
                   ps = repConn.prepareStatement(sql);
                   ps.setString(1,this.getTargetType());
                   ps.setString(2, this.getTargetName());
                   rs = ps.executeQuery();

            // Only the first row is read, and the query has no ORDER BY, so with several matches
            // which row is used is not fixed.
            if (rs.next())
            {
                  this.serviceType = rs.getString(1);
                  this.targetGUID = rs.getString(2);
            }

        } catch(SQLException e)
        {
                // A SQL failure is logged and not rethrown, leaving serviceType null.
                logger.severe("Exception while getting service type: "+e.getMessage(),e);
        } finally {
          JDBCUtil.close(ps, rs);
        }
        return this.serviceType;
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
