/*
 * Static helpers shared by the Nimbula provisioning code: repository lookups of target names,
 * GUIDs and display names, preferred credential retrieval, CFW service instance and service
 * template calls, and software library folder and deployment plan uploads. Most lookups take their
 * connection from the current EMExecutionContext, while the site listing methods take an explicit
 * Connection; the JDBC helpers close what they open in finally blocks. getListOfTargetsInSite
 * chooses between an unfiltered and a tenant-filtered query and returns a map from target name to
 * target GUID.
 */
package oracle.sysman.vi.iaas.pojo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.viplan.api.DeploymentPlanManager;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentDescriptionState;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class Util {

    /**
     * Anonymous PL/SQL block: parameter 1 receives the function's numeric result, and parameters 2
     * to 4 carry the entity kind, name and class.
     */
    static final String QUERY_ENTITY_AVAILABLE = "begin ? := mgmt_user.check_object_existance(?,?,?); end;";
    
    private static final Logger logger = Logger.getLogger(Util.class);

    /**
     * Checks if the entity name(Service instance name, Service template name,
     * etc) is in use. false is returned if the entity already exists.
     * 
     * @param targetType
     * @param targetName
     * @param conn
     * @throws SQLException
     */
    public static boolean isEntityNameAvailable(String targetType,
            String targetName, Connection conn) throws SQLException {
        String query = QUERY_ENTITY_AVAILABLE;
        OracleCallableStatement stmt = null;
        try {
            stmt = (OracleCallableStatement) conn.prepareCall(query);
            stmt.registerOutParameter(1, Types.NUMERIC);
            stmt.setString(2, "TARGET"); // type of entity (target)
            stmt.setString(3, targetName); // entity name
            stmt.setString(4, targetType); // entity class (target type)
            stmt.execute();
            int i = stmt.getInt(1);
            // Only a result of exactly 1 means the name is taken; 0 or any other number reports it
            // as free, and a SQL NULL result also reads as 0 through getInt.
            if (1 == i) { // name used
                return false;
            } else { // name is unused
                return true;
            }
        } finally {
            // Runs on both return paths and when execute throws.
            JDBCUtil.close(stmt);
        }
    }
    
    /**
     * Resolves the preferred Nimbula credential for any target in two steps, first the credential
     * info and then the credential by its GUID. Unlike getNimbulaPreferredCredential, a missing
     * credential raises an exception here instead of giving null.
     */
    public static ViCredential getPrefCredentials(String targetName, String targetType) throws EMCredentialException, Exception{
    	EMCredentialInfo emCredInfo = ViServiceUtil.getPreferredCredentialInfo(targetName, targetType, ResourceManager.Type.Nimbula);
        if(emCredInfo == null){
        	throw new Exception("Credentials Not Set");
        }
        ViCredential viCredential=ViServiceUtil.getCredentialsFromGuid(targetName, targetType, emCredInfo.getCredentialGuid());
        return viCredential;
    }

    /**
     * Returns the display name from the first matching repository row, or null when no target has
     * that name and type; the connection comes from the current execution context, not from a
     * parameter.
     */
    public static String getTargetDisplayName(String targetName,
            String targetType) throws SQLException {
        String displayName = null;
        String query = "select display_name from mgmt$target where target_type = ? and target_name = ?";
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
        	Connection conn =  EMExecutionContext.getExecutionContext().getConnection();
            stmt = conn.prepareStatement(query);
            stmt.setString(1, targetType);
            stmt.setString(2, targetName);
            rs = stmt.executeQuery();
            if (rs.next())
                displayName = rs.getString(1);
        } finally {
            JDBCUtil.close(stmt);
            JDBCUtil.close(rs);
        }
        return displayName;
    }
    
    /**
     * Reads the stream as UTF-8 line by line and appends the joined text to output in one call.
     * Line terminators are dropped, so the two lines "a" and "b" are written as "ab". Neither
     * stream is closed and output is not flushed here.
     */
    public static void copy(InputStream input, Writer output) throws IOException {
        InputStreamReader is = new InputStreamReader(input,"UTF-8");
        StringBuilder sb=new StringBuilder();
        BufferedReader br = new BufferedReader(is);
        String read = br.readLine();
        while(read != null) {
            sb.append(read);
            read = br.readLine();
        }
        output.append(sb);
    }
    
    /**
     * Fetches CFW service instances by serviceInstanceName and returns the first whose target name
     * equals targetName. It returns null when nothing matches or when any step throws, and in that
     * case the error is only logged at fine level.
     */
    public static CfwServiceInstance getServiceInstance(String targetName, String serviceInstanceName){
        try{
            CfwContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                                  EMExecutionContext.getExecutionContext().getLocale(),
                                  EMExecutionContext.getExecutionContext().getEMUser());
            RequestManager rqMgr = RequestManagerFactory.getInstance().getRequestManager();
            List<CfwServiceInstance> lstServiceInstances =  rqMgr.getServiceInstances(serviceInstanceName);
            for (CfwServiceInstance instance : lstServiceInstances) {
                if (instance.getTargetName().equals(targetName)) { 
                    return instance;
                }
            }  
            return null;
        }catch(Exception e){
            logger.fine("Error in creating CFW request to get Service Instances");
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Looks up the GUID by both name and type and returns null when no target matches;
     * getTargetGuidFromName below matches on the name alone.
     */
    public static String getTargetGuid(String targetName,
            String targetType) throws SQLException {
        String targetGuid = null;
        String query = "select target_guid from mgmt$target where target_type = ? and target_name = ?";
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
        	Connection conn =  EMExecutionContext.getExecutionContext().getConnection();
            stmt = conn.prepareStatement(query);
            stmt.setString(1, targetType);
            stmt.setString(2, targetName);
            rs = stmt.executeQuery();
            if (rs.next())
                targetGuid = rs.getString(1);
        } finally {
            JDBCUtil.close(stmt);
            JDBCUtil.close(rs);
        }
        return targetGuid;
    }
    
    /**
     * Reverse of getTargetGuidFromName: maps a GUID to a target name, or to null when the GUID is
     * unknown.
     */
    public static String getTargetNameFromGuid(String targetGuid) throws SQLException {
        String targetName = null;
        String query = "select target_name from mgmt$target where target_guid = ?";
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
        	Connection conn =  EMExecutionContext.getExecutionContext().getConnection();
            stmt = conn.prepareStatement(query);
            stmt.setString(1, targetGuid);
            rs = stmt.executeQuery();
            if (rs.next())
            	targetName = rs.getString(1);
        } finally {
            JDBCUtil.close(stmt);
            JDBCUtil.close(rs);
        }
        return targetName;
    }
    
    /**
     * Matches on name only, so if targets of different types share a name, the GUID comes from
     * whichever row the database returns first.
     */
    public static String getTargetGuidFromName(String targetName) throws SQLException {
        String targetGuid = null;
        String query = "select target_guid from mgmt$target where target_name = ?";
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
        	Connection conn =  EMExecutionContext.getExecutionContext().getConnection();
            stmt = conn.prepareStatement(query);
            stmt.setString(1, targetName);
            rs = stmt.executeQuery();
            if (rs.next())
                targetGuid = rs.getString(1);
        } finally {
            JDBCUtil.close(stmt);
            JDBCUtil.close(rs);
        }
        return targetGuid;
    }
    
    /**
     * Whitespace counts as empty: null, "" and "   " all give true, while " x " gives false.
     */
    public static boolean isEmpty(String str){
    	if(str == null || str.trim().isEmpty()){
    		return true;
    	}
    	return false;
    }
    
    /**
     * Builds a new service template from the executable's template context: it renames the
     * template, sets the named payload to the software library URN and creates it. Any failure
     * gives false instead of an exception, including a payloadName missing from the payload map,
     * where get returns null and setValue then throws.
     */
    public static boolean createCustomServiceTemplateWithSWLibURNPayload(String custServiceTemplateName,  Executable exec,String payloadName, URN swLibURN){
    	try {
           ServiceTemplateManagerFactory templateFactory =
                   ServiceTemplateManagerFactory.getFactoryInstance();
           ServiceTemplateManager templateManager =
                   templateFactory.getServiceTemplateManager(CfwContext.getContext());

           // Get the ServiceTemplateContext
           ServiceTemplateContext templateContext = templateManager.getTemplateContext(exec);
           templateContext.getCurrentTemplate().getSummary().setDisplayName(custServiceTemplateName);
           Map<String, ValueHolder> payloads = templateContext.getCurrentTemplate().getPayloads();

           ValueHolder valueHolder = payloads.get(payloadName);
           valueHolder.setValue(swLibURN);
           templateContext.getCurrentTemplate().setPayloads(payloads);
           templateManager.createTemplate(templateContext);
           return true;
       }catch (Exception e) {
           logger.fine("Error in creating Custom Service Template.");
           e.printStackTrace();
           return false;
       }
    }
    
    /**
     * Saves the deployment plan XML as a software library component in swLibFolder and returns its
     * URN. The folder is checked or created first, with its name also used as its description; if
     * that step reports failure, the plan is not saved and an exception is thrown.
     */
    public static URN uploadDeploymentPlanXMLToSWLib(VirtualizationContext context, String deploymentPlanXML, String swLibEntityName,
    		String swLibFolder, String description) throws Exception{
    	try {
			DeploymentPlanManager deployplanMgr = DeploymentPlanManager.getInstance();
			if(!verifyAndCreateSwLibFolder(swLibFolder,swLibFolder)){
				throw new Exception("Error in saving the Deployment Plan..");
			}
			URN urn = deployplanMgr.saveDeploymentAsSwlibComponent(swLibEntityName,swLibFolder,description,deploymentPlanXML);
			return urn;
        } catch (ViServiceException e){
        	throw e;
        }
    }
    
    
    /**
     * Returns true when a folder with this internal path already exists or has just been created
     * under the library root, and false if any call throws. Nothing is created when the path
     * already resolves to a URN.
     */
    public static boolean verifyAndCreateSwLibFolder(String newFolderName, String newFolderDesc) {
        try {
            ViServiceUtil.setSwLibContext();
            ComponentManager mgr = ComponentManagerFactory.getInstance().getComponentManager();
            if (mgr.getURNForInternalPath(newFolderName) == null) {
                ComponentDescriptionState newFoldr = new ComponentDescriptionState();
                newFoldr.setParentUrn(mgr.getRootCategory().getUrn());
                newFoldr.setDisplayName(newFolderName);
                newFoldr.setDescription(newFolderDesc);
                mgr.newCategory(newFoldr);
            }
            return true;
        } catch (Exception e) {
           logger.fine("Error in creating swlib folder.");
           return false;
        }
    }
    
    /**
     * Builds a VirtualizationContext for a site from the execution context's connection, an
     * EMTarget typed as a Nimbula site, and the site's preferred credential, which is null when
     * none is set.
     */
    public static VirtualizationContext getVirtualizationContext(String nimbulaSite) throws SQLException, Exception{
        Connection conn = null;
        conn = EMExecutionContext.getExecutionContext().getConnection();
        ViCredential credentials = getNimbulaPreferredCredential(nimbulaSite);
        EMTarget siteEMTarget = new EMTarget(nimbulaSite, Constants.NIMBULA_SITE_TT);
        return new VirtualizationContext(conn, siteEMTarget, credentials);
    }
    
    /**
     * Returns null for a null site name, and also when the site has no preferred credential or
     * that credential has no GUID; only otherwise is the credential fetched by its GUID.
     */
    public static ViCredential getNimbulaPreferredCredential (String siteTargetName) throws Exception {
        ViCredential rtnVal = null;
        if (null == siteTargetName) {
            return null;
        }
        
        EMCredentialInfo cred = ViServiceUtil.getPreferredCredentialInfo(siteTargetName,Constants.NIMBULA_SITE_TT, ResourceManager.Type.Nimbula );
            if (cred!=null && cred.getCredentialGuid()!=null) {
                rtnVal = ViServiceUtil.getCredentialsFromGuid(siteTargetName, Constants.NIMBULA_SITE_TT, cred.getCredentialGuid());
            }
        return rtnVal;
}
    
    /**
     * A tenant that is null, "cloud" or "root" (in any case) means no tenant filter, so every
     * target of the type in the site is returned; any other tenant narrows the list by name
     * prefix.
     */
    public static Map<String,String> getListOfTargetsInSite(Connection c, String siteName,String targetType, String tenant) throws SQLException {
        if (null==tenant || "cloud".equalsIgnoreCase(tenant) || "root".equalsIgnoreCase(tenant)) {
            return getListOfTargetsInSite(c,siteName, targetType);
        } else {
            return getListOfTenantTargetsInSite(c,siteName, targetType, tenant);
        }
    }
    
    /**
     * Returns a map from target name to GUID for targets of targetType linked to the named site by
     * a managedBy association whose source is the target and whose destination is the site. Any
     * null argument gives an empty map without touching the database, and a name seen twice keeps
     * the GUID from the later row.
     */
    public static Map<String,String> getListOfTargetsInSite(Connection c, String siteName,String targetType) throws SQLException {
        
        Map<String,String> vms = new HashMap<String,String>();
        
        if (null==c || null==siteName || null==targetType) {
            return vms;
        }
        
        String query = 
                "select orch.target_name,orch.target_guid from gc_agent_assoc_instances orch_site, mgmt_targets site, mgmt_targets orch " +
                "where site.target_type = '"+Constants.NIMBULA_SITE_TT+"' and " + 
                "  orch_site.assoc_type = 'managedBy' and "+
                "  site.target_name = ? and " +
                "  orch_site.dest_me_guid = site.target_guid and " + 
                "  orch.target_guid = orch_site.source_me_guid and " + 
                "  orch.target_type = ?";
   
    
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = c.prepareStatement(query);
            stmt.setString(1, siteName);
            stmt.setString(2, targetType);
        
            rs = stmt.executeQuery();
        
            while(rs.next()) {
                    vms.put(rs.getString(1), rs.getString(2));
            }
        } finally {
            // Closes both the statement and the result set, including when the query throws.
            JDBCUtil.close(stmt,rs);
        }
        return vms;
    }
    
    // Does not retrieve VMs that are on different sites but in same tenancy space
    public static Map<String,String> getListOfTenantTargetsInSite(Connection c, String siteName,String targetType, String tenant) throws SQLException{
        Map<String,String> vms = new HashMap<String,String>();

        // A null tenant here also gives an empty map, unlike the dispatcher above, which treats a
        // null tenant as no filter.
        if (null==c || siteName==null || targetType==null || tenant==null) {
            return vms;
        }

        String query = 
                "select orch.target_name,orch.target_guid from gc_agent_assoc_instances orch_site, mgmt_targets site, mgmt_targets orch " +
                "where site.target_type = '"+Constants.NIMBULA_SITE_TT+"' and " + 
                "  site.target_name = ? and " +
                "  orch_site.dest_me_guid = site.target_guid and " +
                "  orch_site.assoc_type = 'managedBy' and " +
                "  orch.target_guid = orch_site.source_me_guid and " + 
                "  orch.target_type = ?" +
                "and   orch.target_name like ?";        

        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = c.prepareStatement(query);
            stmt.setString(1, siteName);
            stmt.setString(2, targetType);
            // LIKE pattern site/tenant/%: site "s1" and tenant "acme" give "s1/acme/%", which
            // matches "s1/acme/orch1" but not "s1/other/orch1", so the filter relies on target
            // names starting with the site and tenant.
            stmt.setString(3, siteName+"/"+tenant+"/%");
    
            rs = stmt.executeQuery();
    
            while(rs.next()) {
                    vms.put(rs.getString(1), rs.getString(2));            
            }
        } finally {
            JDBCUtil.close(stmt,rs);
        }
        return vms;
    }
}
