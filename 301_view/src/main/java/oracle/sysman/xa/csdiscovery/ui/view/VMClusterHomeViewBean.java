/*
 * Builds the address of the VM cluster home HTML page for the target in the current page context,
 * with query parameters attached. The constructor stores the target type and name, then calls
 * getClusterType, which reads the ClusterType, DeploymentType and InfraType properties and the
 * target GUID from the repository into fields. The constructor then copies those fields and two
 * licensing flags into a parameter map and fixes the URL. getJetUrl only returns it.
 */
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
 * VM Cluster Home View Bean implementation
 *
 */
public class VMClusterHomeViewBean 
{
    private String               jetUrl;
    String                       targetName            = null;
    String                       targetType            = null;
    String                       clusterType           = null;
    String                       deploymentType        = null;
    /**
     * Set only from the ClusterType row, so it stays null when the target has no ClusterType
     * property.
     */
    String                       targetGUID            = null;
    /**
     * These start as false and are replaced in the constructor by the license utility results;
     * toString turns them into "true" or "false" parameter values.
     */
    Boolean                      isFeatureEnabled      = false;
    Boolean                      isLicenseEnabled      = false;
    String                       infraType             = null;

    private Logger               logger                = Logger.getLogger (VMClusterHomeViewBean.class
                                                               .getName ());

    /**
     * Constructor
     */

    public VMClusterHomeViewBean () {
        //get targetType and targetName from context
        
        EMContext emContext = EMContext.getCurrentEMContext ();
     
        ContextObject pageContext = emContext.getPageContext();
        // Must be set before getClusterType runs, because its query binds type and name as
        // parameters.
        setTargetType(pageContext.getType( ));
        setTargetName(pageContext.getName( ));

        HashMap < String, String > props = new HashMap < String, String > ();

        props.put ("target", targetName);
        props.put ("type", targetType);

        // This single call both runs the repository query and decides whether ClusterType is
        // added; the other property fields are read after it, so they are already filled.
        if (getClusterType () != null) {
            props.put ("ClusterType", clusterType);
        }

        // Unlike ClusterType, these three keys are always put, with a null value when the property
        // or GUID was not found.
        props.put ("targetGUID", targetGUID);
        props.put ("DeploymentType", deploymentType);
        props.put ("InfraType", infraType);
        isFeatureEnabled = EngSysMgmtLicenseUtil
                .isMgmtSysPackFeaturesReleased ("oracle.sysman.xa.ExaCloud_DBInventory");
        // Checked against the same name and type read from the page context.
        isLicenseEnabled = EngSysMgmtLicenseUtil.isLicenseSubscribed (targetName,
                targetType, "exa_mgmt_pack");
        props.put (Constants.IS_FEATURE_ENABLED, isFeatureEnabled.toString ());
        props.put (Constants.IS_LICENSE_ENABLED, isLicenseEnabled.toString ());

        String url = "/xa/vmClusterHome/vmClusterHome.html";

        // Built once per bean; changing fields afterwards does not alter it unless setJetUrl is
        // called.
        jetUrl = URLUtil.appendQueryParams (url, props);
    }

    /**
     * Getter for the Jet url attribute.
     * 
     * @return The URL of a HTML page
     * 
     */
    public String getJetUrl ()
    {
        return jetUrl;
    }

    /**
     * Retrieve the clusterType for this page from either an internal variable
     * or the repository
     * 
     * @return The clusterType
     */
    public String getClusterType ()
    {
        // Only a non-null result is cached; no matching row or a failed query leaves the field
        // null, so the next call queries again.
        if (clusterType != null) {
            return clusterType;
        }

        EMConnection repConn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {

            repConn = (EMConnection) EMExecutionContext
                    .getExecutionContext ().getConnection ();
            ps = repConn
                    .prepareStatement ("select property_name, property_value, target_guid  from mgmt$target_properties where target_type=? and target_name=? and property_name IN ('ClusterType', 'DeploymentType', 'InfraType')");

            // prepare the stmt
            ps.setString (1, getTargetType ());
            ps.setString (2, getTargetName ());
            
            rs = ps.executeQuery ();
            
            // One row per matching property; if a name repeats, the last row read wins.
            while (rs.next ()) {
                if (rs.getString (1).equals ("ClusterType")) {
                    clusterType = rs.getString (2);
                    // Every row carries the GUID, but it is taken only from the ClusterType row.
                    targetGUID = rs.getString (3);
                }
                else if (rs.getString (1).equals ("DeploymentType")) {
                    deploymentType = rs.getString (2);
                }
                else if (rs.getString (1).equals ("InfraType")) {
                    infraType = rs.getString (2);
                }
            }

        }
        catch (SQLException e) {
            // Logged and not rethrown, so the method returns whatever was read before the failure,
            // possibly null.
            logger.severe ("Exception while getting cluster type: "
                    + e.getMessage (), e);
        } finally {
            // Only the statement and result set are closed here; the connection comes from the
            // execution context.
            JDBCUtil.close (ps, rs);
        }

        return clusterType;
    }

    /**
     * Setter for the Jet url attribute.
     * 
     * @param url the URL where the required HTML resource is.
     */
    public void setJetUrl (String url)
    {

        this.jetUrl = url;
    }

    /**
     * Setter for the targetName attribute.
     * 
     * @param targetName 
     */
    public void setTargetName (String targetName)
    {
     
        this.targetName = targetName;
    }

    /**
     * Getter for the targetName attribute.
     * 
     * @return targetName
     */
    public String getTargetName ()
    {
     
        return this.targetName;
    }
    
    /**
     * Setter for the targetType attribute.
     * 
     * @param targetType 
     */
    public void setTargetType (String targetType)
    {
     
        this.targetType = targetType;
    }

    /**
     * Getter for the targetType attribute.
     * 
     * @return targetType
     */
    public String getTargetType ()
    {
     
        return this.targetType;
    }    
}
