/*
 * Offers maintenance REST endpoints under /cloud/dbaas/cloudmaintenance. The two attach endpoints
 * validate a JSON body, then resolve source and destination to GUIDs: pools by name and type,
 * service templates by internal name. They record the link with GIManager.upsertLineage and answer
 * 400 on a validation message, 500 on a nonzero return code or any exception, and 200 otherwise.
 * The artifact and instance endpoints look up a target GUID by a name or an OSB instance id. The
 * artifact PUT stores one scalar property on a target through a PL/SQL call and commits.
 */
package oracle.sysman.ssa.cloudapi.dbaas;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.gis.GIManager;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

@Path("/cloud/dbaas/cloudmaintenance")
public class CloudMaintenanceAPI {

    private static final Logger s_log = Logger.getLogger("admin.restapi");
    
    /**
     * The only pool type accepted, compared case-insensitively, for both source and destination.
     */
    private static final String PDBAAS_POOL = "pdbaas_pool";
    private static final String ATTACH_POOL = "ATTACH_POOL";
    private static final String ATTACH_ST = "ATTACH_ST";
    
    /**
     * Shared by all calls on this instance; each attach call replaces it with a manager on its own
     * connection before using it.
     */
    private GIManager mGIManager = null;
    
    @POST
    @Path("attachpool")
    @Produces(MediaType.APPLICATION_JSON)
    public Response attachPool(AttachPoolEntity poolObj) {

        s_log.info("Attach Pool operation executed", new Object[0]);
        String validateString = null;
        Connection mConnection = null;

        try {
            mConnection = EMSecurityContext.getConnection();
            mGIManager = new GIManager(mConnection);
            // A non-null string is a reason meant for the caller and goes back as the 400 body,
            // before any GUID lookup or write.
            validateString = validateAttachPool(poolObj);
            if (validateString != null) {
                return Response.status(Status.BAD_REQUEST).entity((validateString)).build();
            }

            String poolName = poolObj.getPoolName();
            String poolType = poolObj.getPoolType();
            String destPool = poolObj.getDestPoolName();
            String destPoolType = poolObj.getDestPoolType();
            
            // The source type is passed as given, and validation allows it to be null or empty.
            String sourcePoolGuid = SsaDbLifecycleOperationHelper.getTargetGuid(poolName, poolType);
            String destPoolGuid = SsaDbLifecycleOperationHelper.getTargetGuid(destPool, destPoolType);
            
            // Zero means success; any other code becomes a 500 whose detail goes only to the log.
            int retCode = mGIManager.upsertLineage(sourcePoolGuid, destPoolGuid);
            
            if (retCode != 0) {
                 
                String internalErrMsg = "Error occured while attching the pool. Please check the OMS log for more details.";
                s_log.severe("Error occured while attching the pool.", new Object[0]);
                return Response.status(Status.INTERNAL_SERVER_ERROR).entity((internalErrMsg)).build();
            }
            ObjectMapper oMapper = new ObjectMapper();
            // Jackson writes a Java string as a quoted JSON string, so the 200 body is valid JSON.
            String serialized = oMapper.writeValueAsString("Pools have been attached successfully..");
            return Response.ok(serialized).build();
        } catch (Exception ex) {
            String internalErrMsg = "Error occured while attching the pool";
            s_log.severe("Error occured while attching the pool: ", ex);
            return Response.status(Status.INTERNAL_SERVER_ERROR).entity((internalErrMsg)).build();
        }
   }
   
   @POST
   @Path("attachservicetemplate")
   @Produces(MediaType.APPLICATION_JSON)
   public Response attachServiceTemplate(AttachServiceTemplateEntity stobj) {

        s_log.info("Attach Service Template operation started....", new Object[0]);
        String validateString = null;
        Connection mConnection = null;

        try {
           mConnection = EMSecurityContext.getConnection();
           mGIManager = new GIManager(mConnection);
           
           // Only the presence of both names is checked; templates get no type check.
           validateString = validateAttachServiceTemplate(stobj);
           
           if (validateString != null) {
                return Response.status(Status.BAD_REQUEST).entity((validateString)).build();
           }

           String sourceServiceTemplateName  = stobj.getServiceTemplateName(); 
           String destServiceTemplateName = stobj.getDestServiceTemplateName();
            
           // Each name is resolved through GP_CFW_SERVICE_TEMPLATES by internal name, and an
           // unknown name gives null.
           String sourceServiceTemplateGuid = getSTGuid(sourceServiceTemplateName);
           String destServiceTemplateGuid = getSTGuid(destServiceTemplateName);
            
           int retCode = mGIManager.upsertLineage(sourceServiceTemplateGuid, destServiceTemplateGuid);
            
           if (retCode != 0) {                 
                String internalErrMsg = "Error occured while attching the service template. Please check the OMS log for more details.";
                s_log.severe("Error occured while attching the service template.", new Object[0]);
                return Response.status(Status.INTERNAL_SERVER_ERROR).entity((internalErrMsg)).build();
           }
            
           ObjectMapper oMapper = new ObjectMapper();
           String serialized = oMapper.writeValueAsString("Service Templates have been attached successfully..");
           return Response.ok(serialized).build();
        } catch (Exception ex) {
             String internalErrMsg = "Error occured while attching the pool";
             s_log.severe("Error occured while attching the pool: ", ex);
             return Response.status(Status.INTERNAL_SERVER_ERROR).entity((internalErrMsg)).build();
        }
    }
    /**
     * Runs every check in order and overwrites the message each time, so the returned text comes
     * from the last failing check, or is null when all pass. The source type is optional but must
     * be pdbaas_pool if given; the destination type is required and must be pdbaas_pool. Example:
     * a missing source name together with destination type foo returns the destination-type
     * message, not the missing-name one.
     */
    private String validateAttachPool(AttachPoolEntity poolObj) {
        String validateString = null;
        
        String srcPoolName = poolObj.getPoolName();
        String destPoolName = poolObj.getDestPoolName();
        String srcPoolType = poolObj.getPoolType();
        String destPoolType = poolObj.getDestPoolType();
        
        if(SsaCommonUtil.isNullOrEmpty(srcPoolName)) {
            validateString = "Source pool name is missing..";
        }
        if (!SsaCommonUtil.isNullOrEmpty(srcPoolType) && !PDBAAS_POOL.equalsIgnoreCase(srcPoolType)) {
            validateString = "Source pool type should be "+ PDBAAS_POOL;
        }
        
        if(SsaCommonUtil.isNullOrEmpty(destPoolName)) {
            validateString = "Destination pool name is missing..";
        }
        
        if(SsaCommonUtil.isNullOrEmpty(destPoolType)) {
            validateString = "Destination pool Type is missing..";
        } else if(!PDBAAS_POOL.equalsIgnoreCase(destPoolType)) {
            validateString = "Source and destination pool type should be same.";
        }
        
        return validateString;
    }

    /**
     * Returns null when both names are present; if both are missing, the destination message wins
     * because it is set last.
     */
    private String validateAttachServiceTemplate(AttachServiceTemplateEntity stObj) {
        String validateString = null;
        
        String srcSTName = stObj.getServiceTemplateName();
        String destSTName = stObj.getDestServiceTemplateName();
        
        if(SsaCommonUtil.isNullOrEmpty(srcSTName)) {
            validateString = "Source service template name is missing..";
        }
        
        if(SsaCommonUtil.isNullOrEmpty(destSTName)) {
            validateString = "Destination service template name is missing..";
        }       
        
        return validateString;
    }
    
    /**
     * Returns the template_guid for the given internal name, or null when no row matches; with
     * several rows the loop keeps the last one. SQL and other errors are logged and rethrown as a
     * plain Exception without the original cause, and the attach endpoint turns that into a 500.
     */
    private String getSTGuid(String templateName) throws Exception {

        String templateGuid = null;

        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        String SQL_GET_TEMPLATE_GUID = "SELECT template_guid FROM GP_CFW_SERVICE_TEMPLATES WHERE internal_name=?";
       
        try {
            conn = EMSecurityContext.getConnection();
            
            stmt = conn.prepareStatement(SQL_GET_TEMPLATE_GUID);
            stmt.setString(1, templateName);
            rs = stmt.executeQuery();
            while (rs.next()) {
              templateGuid = rs.getString(1);
             }
            JDBCUtil.close(rs);
            JDBCUtil.close(stmt);
        } catch (SQLException se) {
            // report exception
            s_log.severe("Error in target guid." + se.getMessage(), new Object[0]);
            throw new Exception("Exception while retrieving service template GUID...");
        } catch (Exception se) {
            // report exception
            s_log.severe("Error in target guid." + se.getMessage(), new Object[0]);
            throw new Exception("Exception while retrieving service template GUID...");
        } finally {
            JDBCUtil.close(rs);
            JDBCUtil.close(stmt);
        }
        return templateGuid;
    }
    
    /**
     * Resolves an id to a target GUID by matching it, ignoring case, against a PDB Name property,
     * a database service SERVICE_NAME property, or a PDB or DB service name stored with a DBaaS
     * request. The same id fills all three placeholders.
     */
    @GET
    @Path("artifact")
    @Consumes({ MediaType.APPLICATION_JSON })
    @Produces(MediaType.APPLICATION_JSON)
    public String getArtifactGuid(@QueryParam("osbInstanceId") String id) {
        String instanceGuid = "";
        String ARTIFACT_GUID_QUERY = "SELECT \n" +
            "      tgtprop.TARGET_GUID\n" +
            "     FROM\n" +
            "      MGMT$TARGET_PROPERTIES tgtprop\n" +
            "    WHERE TARGET_TYPE = 'oracle_pdb'\n" +
            "      AND property_name = 'Name'\n" +
            "      AND upper(property_value) = upper(?)\n" +
            "  \n" +
            "     UNION\n" +
            "      SELECT\n" +
            "        tgtprop.TARGET_GUID\n" +
            "      FROM\n" +
            "        MGMT$TARGET tgt,\n" +
            "        MGMT$TARGET_PROPERTIES tgtprop\n" +
            "      WHERE\n" +
            "        tgt.TARGET_TYPE = 'oracle_dbsvc'\n" +
            "        AND tgt.TARGET_GUID = tgtprop.TARGET_GUID\n" +
            "        AND tgtprop.PROPERTY_NAME = 'SERVICE_NAME'\n" +
            "        AND upper(tgtprop.PROPERTY_VALUE) = upper(?)\n" +
            "      UNION\n" +
            "      SELECT\n" +
            "        rp.TARGET_GUID\n" +
            "      FROM ssa_dbaas$request_properties rp\n" +
            "      WHERE property_name IN ('PDBSERVICE_NAME','DB_SERVICE_NAME')\n" +
            "        AND upper(property_value) = upper(?)"; 

        Connection connection = null;
        EMExecutionContext execContext = null;
        PreparedStatement ps =null;
        ResultSet rs = null;
        try {
            execContext = EMExecutionContext.getExecutionContext();
            connection = execContext.getConnection();
            if (connection != null) {
                ps = connection.prepareStatement(ARTIFACT_GUID_QUERY);
                ps.setString(1, id);
                ps.setString(2, id);
                ps.setString(3, id);
                rs = ps.executeQuery();
                // UNION drops duplicate GUIDs but has no ORDER BY, so when branches find different
                // targets, the database decides which row comes first. No row, or no connection,
                // leaves the empty string.
                if (rs.next()) {
                    instanceGuid = rs.getString(1);
                }

            }
        } catch (SQLException e) {
            s_log.severe("Error while retrieving artifact guid: ", e);
            // SQL errors reach the client as a 500.
            throw new WebApplicationException(e, Status.INTERNAL_SERVER_ERROR);
        }
        finally 
        {
            JDBCUtil.close(rs);
            JDBCUtil.close(ps);
        }
        return instanceGuid;
    }
    
    /**
     * Parses a JSON body with string fields tgtGuid, propName and propValue, and passes them to
     * ssa_dbaas_request.add_db_tgt_prop_scalar_prop.
     */
    @PUT
    @Path("artifact")
    @Consumes({ MediaType.APPLICATION_JSON })
    @Produces(MediaType.APPLICATION_JSON)
    public void saveProp(String requestPayload) throws SQLException, JSONException {
        String tgtGuid = "";
        String propName = "";
        String propValue = "";
        // An empty body skips parsing, so the procedure is called with three empty strings. A
        // missing key makes JSONObject.get throw JSONException, and a non-string value fails the
        // String cast.
        if (!"".equals(requestPayload)){
            JSONObject rPayload = new JSONObject(requestPayload);
            tgtGuid = (String) rPayload.get("tgtGuid");
            propName = (String) rPayload.get("propName");
            propValue = (String) rPayload.get("propValue");
        }
        CallableStatement cStmt = null;
        ResultSet rSet = null;
        Connection conn = null;
        EMExecutionContext execContext = null;
        try {
            execContext = EMExecutionContext.getExecutionContext();
            conn = execContext.getConnection();

            cStmt = conn.prepareCall("BEGIN ssa_dbaas_request.add_db_tgt_prop_scalar_prop(?,?,?); END;");
            cStmt.setString(1, tgtGuid);
            cStmt.setString(2, propName);
            cStmt.setString(3, propValue);
            cStmt.execute();
            // The commit is explicit, so the property is saved only once execute returns without
            // error; SQL and JSON exceptions propagate to the JAX-RS runtime.
            conn.commit();
        } finally {
            JDBCUtil.close(cStmt,rSet);
        }
    }
     
    /**
     * Static, unlike the other endpoints. Returns the TARGET_GUID of the request property
     * OSB_INSTANCE_ID whose value equals id exactly. The loop keeps the last row when several
     * match, and the result is the empty string when none do or there is no connection.
     */
    @GET
    @Path("/instance")
    @Consumes({ MediaType.APPLICATION_JSON })
    @Produces(MediaType.APPLICATION_JSON)
    public static String getInstanceGuid(@QueryParam("osbInstanceId") String id) {
        String instanceGuid = "";
        String BASED_ON_BY_REQUEST_ID_QUERY = "select TARGET_GUID from ssa_dbaas$request_properties where PROPERTY_NAME='OSB_INSTANCE_ID' and PROPERTY_VALUE=?";
        
        Connection connection = null;
        EMExecutionContext execContext = null;
        PreparedStatement ps =null;
        ResultSet rs = null;
        try {
            execContext = EMExecutionContext.getExecutionContext();
            connection = execContext.getConnection();
            if (connection != null) {
                ps = connection.prepareStatement(BASED_ON_BY_REQUEST_ID_QUERY);
                ps.setString(1, id);
                rs = ps.executeQuery();
                while (rs.next()) {
                    instanceGuid = rs.getString(1);
                }

            }
        } catch (SQLException e) {
            s_log.severe("Error while retrieving instance guid: ", e);
            throw new WebApplicationException(e, Status.INTERNAL_SERVER_ERROR);
        }
        finally 
        {
            JDBCUtil.close(rs);
            JDBCUtil.close(ps);
        }
        return instanceGuid;
    }
}
