/*
 * Serves one provisioned database as a REST resource, reading and writing the request and target
 * tables directly over JDBC. A GET takes the last URI segment as either a target GUID or, under
 * the request URI space, a request id, and fills the inherited attribute map from
 * one-column-per-field repository queries. A DELETE resolves the same target, reschedules the
 * request's end procedure to run immediately and records the new procedure instance and end date
 * on the request row in one transaction. generateDbPlatformInstanceFromDeployment creates a new
 * request from a JSON body: it clones the template's procedure configuration, inserts request and
 * destination-zone rows through an application module, then submits the clone. The fields
 * targetName, targetType and resolvedTargetGuid are filled by
 * populateBasicDbPlatformInstanceAttributes and read later by getConnectDescriptor and the delete
 * path, so that method must succeed first.
 */
package oracle.sysman.ssa.cloudapi;

import java.math.BigDecimal;
import java.net.URI;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;
import oracle.jbo.domain.Raw;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.lifecycle.ProcedureLifecycleManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.ssa.action.util.SSAProcedureExecutionManager;
import oracle.sysman.ssa.console.model.pojo.SsaServiceTemplateUtils;
import oracle.sysman.ssa.console.util.SSADateUtil;
import oracle.sysman.ssa.dbaas.model.appModule.SsaDbaasModelAM;
import oracle.sysman.ssa.dbaas.model.home.RequestStatus;
import oracle.sysman.ssa.dbaas.model.home.beans.SSADatabaseTargetDataBean;

/**
 * Supplies the attribute enum, URI attribute, resource-state attribute and media type to the
 * inherited resource machinery, and stores every resolved value in the inherited attributeToValue
 * map keyed by Attr constants.
 */
public class DbPlatformInstance extends AbstractCloudResource
{
    // Resource attributes
    enum Attr {
        /**
         * Each constant's toString() is also the JSON key:
         * generateDbPlatformInstanceFromDeployment reads based_on, name, description and params
         * from the request body through these names.
         */
        uri,
        name,
        description,
        created,
        params,
        status,
        resource_state,
        based_on,
        connect_string,
        destination_zone;

        private static final long serialVersionUID = 1L;

    }
    /**
     * Stored in Attr.status as its name string. populateAttributesFromTargetGuid picks STOPPED,
     * RUNNING, UNREACHABLE or UNKNOWN from a numeric availability value. SCHEDULED is set only by
     * the private constructor used for requests that were just created.
     */
    enum Status {
        STOPPED,        //down --Service Down
        RUNNING,        //up --Service Up
        UNREACHABLE,    // error --Host not Reachable, Unknown status, Broken and Blackout
        SCHEDULED,      // Used for not-yet-instantiated resources
        UNKNOWN;        //pending, Agent down

        private static final long serialVersionUID = 1L;
    }
    /**
     * Set only by processRequest. Instances built with the GUID constructor keep it null, so
     * basicTargetQueryById takes its connection from EMSecurityContext instead of the request's
     * execution context.
     */
    private HttpServletRequest _httpRequest;

    
    // Attributes Target Regarding     
    private String targetName = null;
    /**
     * Both are cached from the name/type lookup and read later by getConnectDescriptor, which
     * therefore works only after populateBasicDbPlatformInstanceAttributes has resolved a target.
     */
    private String targetType = null ;
    /**
     * The GUID that actually resolved to a target. The delete path prefers it over the raw URI
     * tail, because when the URI carried a request id that tail is not a GUID.
     */
    private String resolvedTargetGuid = null;
    /**
     * Each GUID query binds the id as a hex string, and hextoraw turns it into a raw value for the
     * comparison, because basicTargetQueryById binds parameter 1 with setString.
     */
    private static final String TARGET_NAME_AND_TYPE_BY_GUID = 
            "SELECT ENTITY_NAME, ENTITY_TYPE FROM GC_MANAGEABLE_ENTITIES WHERE ENTITY_GUID=hextoraw(?)";
    /**
     * LOAD_TIMESTAMP comes back through getString, so the created attribute holds the driver's
     * text form of the timestamp, not a formatted date.
     */
    private static final String CREATED_DATE_BY_GUID = 
            "SELECT LOAD_TIMESTAMP FROM GC_MANAGEABLE_ENTITIES WHERE ENTITY_GUID=hextoraw(?)";

    // Attributes Request Regarding
  private static final String REQUEST_ID_BY_TARGET_GUID = 
            "SELECT REQUEST_ID FROM SSA_REQUEST_TARGETS WHERE TARGET_GUID=hextoraw(?)";
    /**
     * A request can map to several targets, so every row is returned.
     * populateDbPlatformInstanceAttributes chooses among them.
     */
    private static final String TARGET_GUID_BY_REQUEST_ID = 
            "SELECT TARGET_GUID FROM SSA_REQUEST_TARGETS WHERE REQUEST_ID=?";
    /**
     * Only the first destination row is used, by populateDestinationZone.
     */
    private static final String DESTINATION_ZONE_BY_REQUEST_ID =
            "SELECT DEST_TARGET_GUID FROM SSA_REQUEST_DEST_TARGETS WHERE REQUEST_ID=?";
    /**
     * Joins availability to the targets table. getStatusByTargetGuid treats more than one row as a
     * server error.
     */
    private static final String TARGET_STATUS_BY_GUID = 
            "SELECT a.CURRENT_STATUS FROM MGMT_CURRENT_AVAILABILITY a, MGMT_TARGETS b WHERE a.TARGET_GUID = b.TARGET_GUID AND b.TARGET_GUID = hextoraw(?)";
    /**
     * Returns, in order, the end procedure instance GUID, the request id and the request's
     * timezone. Only database targets owned, compared case-insensitively, by the current
     * repository user match, and the request must have a destination row whose zone exists. The
     * delete path reads just the first row.
     */
    private static final String FETCH_DB_DETAILS =
            "SELECT Request.END_INSTANCE_GUID, Target.REQUEST_ID, Request.TIMEZONE" +
              " FROM GC_MANAGEABLE_ENTITIES Database, SSA_REQUESTS Request, SSA_REQUEST_TARGETS Target, SSA_REQUEST_DEST_TARGETS Destination, GC_MANAGEABLE_ENTITIES Zone" + 
              " WHERE Database.ENTITY_TYPE IN ('oracle_database','rac_database')" +
              " AND UPPER(Database.OWNER) = UPPER((SELECT MGMT_USER.GET_CURRENT_EM_USER FROM DUAL))" +
              " AND Database.ENTITY_GUID = Target.TARGET_GUID" + 
              " AND Target.REQUEST_ID = Request.REQUEST_ID" + 
              " AND Destination.REQUEST_ID = Request.REQUEST_ID" + 
              " AND Destination.DEST_TARGET_GUID = Zone.ENTITY_GUID" + 
              " AND Target.TARGET_GUID=hextoraw(?) ORDER BY Database.DISPLAY_NAME";
    /**
     * Parameter 1 is a hex GUID, parameter 2 the end timestamp, parameter 3 the request id. The
     * delete path fills all three and commits them together with the reschedule.
     */
    private static final String UPDATE_SSA_REQUESTS =
            "update SSA_REQUESTS set END_INSTANCE_GUID = hextoraw(?)" + " , END_DATE = ? where REQUEST_ID = ?";
 // Attributes Template Regarding
    private static final String REQUEST_DETAILS_BY_REQUEST_ID = 
            "SELECT REQUEST_NAME, DESCRIPTION, CREATED_DATE, STATUS FROM SSA_REQUESTS WHERE REQUEST_ID=?";
    /**
     * The service template GUID returned here becomes the based_on URI under the template URI
     * space.
     */
    private static final String BASED_ON_BY_REQUEST_ID =
            "SELECT SERVICE_TEMPLATE_GUID FROM SSA_REQUESTS WHERE REQUEST_ID=?";
    // SCAN related queries
    private static final String GET_SCAN_DETAILS =
               "  SELECT " + 
               "      mt.target_name target_name, " +
               "      UPPER(prop.property_name) property_name, " + 
               "      prop.property_value   property_value " +
               "   FROM " + 
               "      GC$ASSOC_INSTANCES ga, " + 
               "      MGMT$TARGET rac_tgt, " + 
               "      MGMT$TARGET mt, " + 
               "      MGMT$TARGET_PROPERTIES prop " +
               "   WHERE " + 
               "      rac_tgt.target_name=? " + 
               "     AND rac_tgt.target_type='rac_database' " + 
               "     AND rac_tgt.target_guid=ga.source_me_guid " + 
               "     AND ga.assoc_type='runs_on_cluster' " + 
               "     AND ga.dest_me_guid=mt.target_guid " + 
               "     AND mt.target_name=prop.target_name " + 
               "     AND mt.target_type=prop.target_type " + 
               "     AND UPPER(PROPERTY_NAME) IN('SCANNAME','SCANPORT')";
    /**
     * Lists the instances linked to a cluster database through the rac_instance association,
     * compared in lower case. Parameters are the cluster's name, then its type.
     */
    private static final String RAC_NODE_LIST = 
            " select " +
            "    assoc_target_name, assoc_target_type from " +
            "    mgmt$target_associations assoc where " +
            "    assoc.source_target_name = ? " +
            "    and assoc.source_target_type = ? " +
            "    and lower(assoc.assoc_def_name)='rac_instance'";

    // Constants Regarding
    private static final int MAX_REQUEST_NAME_LENGTH= 60;
    /**
     * The string constants are variable names written into the cloned procedure configuration
     * before it is submitted.
     */
    private static final String SELECTED_ZONE = "SEL_ZONE";
    private static final String SERVICE_TEMPLATE_FLAG = "IS_SRV_TEMPLATE";
    private static final String SSA_USER_ID = "SSA_USER_ID";
    private static final String SSA_REQUEST_ID = "REQUEST_ID";
    private static final String SSA_REQUEST_END_DATE = "END_DATE";
    private static final String SSA_DB_USER_NAME = "USER_NAME";
    private static final String SSA_DB_USER_PASSWORD = "USER_PASSWORD";
    /**
     * Written as RequestTypeId on every new request row.
     */
    private static final int DBAAS_REQUEST_ID = 2;


    // Constructors
    DbPlatformInstance(URI base, URI request, HttpConstant.Method method) throws RestServletException
    {
        // Only the request is recorded here. All repository lookups wait until processRequest.
        initRequest(base, request, method);
    }

    DbPlatformInstance(String targetGuid) throws RestServletException
    {
        // Used without an HTTP request, so the lookups go through EMSecurityContext's connection.
        // Only name and uri are set, and a GUID that does not resolve raises a 400.
        populateBasicDbPlatformInstanceAttributes(targetGuid);
    }

    @Override
    protected Object[] getAttributeValues()
    {
        // The inherited resource code enumerates attributes through these hooks, so adding an Attr
        // constant exposes it without further changes here.
        return (Attr.values());
    }

    @Override
    protected Class getAttributeClass()
    {
        return (Attr.class);
    }

    @Override
    protected Object getUriAttribute()
    {
        return Attr.uri;
    }

    @Override
    public String getContentType()
    {
        return CloudMediaType.DbPlatformInstance.getMediaType();
    }

    @Override
    protected Object getResourceStateAttribute()
    {
        return (Attr.resource_state);
    }

    @Override
    public RestResponse processRequest(HttpServletRequest httpServletRequest) throws RestServletException
    {
        // This must be stored before the GET or DELETE work runs, because basicTargetQueryById and
        // the delete path take their security context and connection from it.
        _httpRequest = httpServletRequest;
        // Methods other than GET and DELETE do nothing here and fall through to the response
        // below.
        switch (requestMethod) {
            case GET:
                populateDbPlatformInstanceAttributes(false);
                break;
            case DELETE:
                deleteDbPlatformInstance();
                break;
            default:
        }
        // Without a resource_state attribute, for example after a GET by target GUID whose target
        // has no request row, the response stays 200. Otherwise the code comes from the state for
        // the current method.
        HttpConstant.Code code = HttpConstant.Code.C200;
        ResourceState resourceState = (ResourceState) getAttributeValue(Attr.resource_state.toString());
        if (resourceState != null) {
            code = resourceState.getProbableResponseCode(requestMethod);
        }
        return (RestResponse.createResponse(code, null, this, this, null));
    }

    private String getRequestIdFromURI()
    {
        // relativize returns its argument unchanged when the URI is not under the request prefix.
        // Equality therefore means a plain instance URI and yields null. A URI under the prefix
        // yields the remainder, for example the prefix plus "/42" gives "42".
        URI resolved = URI.create(baseURI.toString() + "/" + requestURI.toString()).normalize();
        if (!resolved.equals(CloudUriSpace.dbPlatformInstanceRequestURI.relativize(resolved))) {
            return CloudUriSpace.dbPlatformInstanceRequestURI.relativize(resolved).toString();
        }
        return null;
    }
    /**
     * With simplify set, only name and uri are resolved. The delete path uses that to avoid
     * status, connect-string and request lookups.
     */
    private void populateDbPlatformInstanceAttributes(boolean simplify) throws RestServletException
    {

        String targetGuid = null;
        String requestId = getRequestIdFromURI();

        if (requestId == null) {
            // With no request id in the URI, the last segment is taken as the target GUID.
            targetGuid = requestURI.toString();
            populateBasicDbPlatformInstanceAttributes(targetGuid);

            if (!simplify) {
                populateAttributesFromTargetGuid(targetGuid);

                // Only the first request row for the GUID is used. A target with no request row
                // gets no zone, based_on or resource_state.
                String[] requestIdByTargetGuid = getRequestIdByTargetGuid(targetGuid);
                if (requestIdByTargetGuid != null && requestIdByTargetGuid.length > 0) {
                    requestId = requestIdByTargetGuid[0];
                }
                if (requestId != null) {
                    populateDestinationZone(requestId );
                    populateBasedOnFromRequestId(requestId );
                    populateResourceStateFromRequestId(requestId );
                }

            }
        }
        else {
            // A null result means the request has no target yet, for example one still being
            // scheduled. Name and uri then come from the request row alone.
            List<String[]> targetGuidByRequestId = getTargetGuidByRequestId(requestId);

            if (targetGuidByRequestId == null) {
                // Throws a 400 when the request id has no request row.
                populateAttributesByRequestId(requestId);

                if (!simplify) {
                    populateRequestDetailsByRequestId(requestId);
                }



            }
            else {
                // For a request with several targets the RAC database is chosen; targets that are
                // not RAC are skipped.
                if(targetGuidByRequestId.size()==1){
                    // With more than one target, each GUID is checked in order and the last RAC
                    // database found wins.
                    targetGuid = targetGuidByRequestId.get(0)[0];
                }else{
                    for (int i = 0; i < targetGuidByRequestId.size(); i++) {
                        if(isRacDB(targetGuidByRequestId.get(i)[0])){
                           targetGuid = targetGuidByRequestId.get(i)[0];
                        }
                    }
                }
                // The uri set here is the target URI, so a GET through a request URI answers with
                // the target's own URI once a target exists.
                populateBasicDbPlatformInstanceAttributes(targetGuid);

                if (!simplify) {
                    populateAttributesFromTargetGuid(targetGuid);
                    populateDestinationZone(requestId);
                    populateBasedOnFromRequestId(requestId);
                    populateResourceStateFromRequestId(requestId);
                }
            }

        }
    }
    
    /**
     * Returns false when the GUID has no entity row or is not a RAC database; any lookup error
     * becomes a 500.
     */
    private boolean isRacDB(String targetGuid) throws RestServletException{
        
        boolean isRacDB;
        try{
        String[] targetDetailsByTargetId = getTargetDetailsByGuid(targetGuid);
        if (targetDetailsByTargetId != null && targetDetailsByTargetId.length > 0) {
                        
            // Index 1 is ENTITY_TYPE from the name/type query. Because the catch below takes any
            // Exception, a lookup failure's own RestServletException is also replaced by this
            // method's 500.
            isRacDB = targetDetailsByTargetId[1].equals("rac_database");
        }else{
            return false;
           }
        
        } catch (Exception exception) {
           String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-51"), requestURI.toString());
            throw new RestServletException(HttpConstant.Code.C500, errMsg);
        
    }
        
        return isRacDB;
    
    }

    private void populateBasicDbPlatformInstanceAttributes(String targetGuid) throws RestServletException
    {
        // The name/type lookup returns name at index 0 and type at index 1, or null when the GUID
        // has no entity row.
        String[] targetDetailsByTargetId = getTargetDetailsByGuid(targetGuid);
        if(targetDetailsByTargetId != null && targetDetailsByTargetId.length > 0){
            targetName = targetDetailsByTargetId[0];
            targetType = targetDetailsByTargetId[1];
        }
        // A missing row or an empty name or type raises a 400 that quotes the requested URI.
        if (targetName != null && targetType != null && !"".equals(targetName) && !"".equals(targetType)) {
            attributeToValue.put(Attr.name, targetName);
            attributeToValue.put(Attr.uri, 
                        URI.create(CloudUriSpace.dbPlatformInstanceURI.toString() + "/" + targetGuid).normalize().toString());
            // Recorded only on success, so later steps of the delete path use a GUID known to
            // resolve.
            resolvedTargetGuid = targetGuid;
        }else{
            String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03630-18"), 
                                                 CloudUriSpace.dbPlatformInstanceURI.toString() + "/" + requestURI.toString());
            throw new RestServletException(HttpConstant.Code.C400, errMsg);
        }
    }
    private void deleteDbPlatformInstance() throws RestServletException
    {
        String msg;
        // The simplified pass still throws a 400 for a URI that does not resolve, before any
        // connection is opened.
        populateDbPlatformInstanceAttributes(true);
        if (getAttributeValue(Attr.name.toString()) != null) {
         Connection conn = null;
         boolean exceptionOccured = false;
         PreparedStatement pst = null;
         PreparedStatement pst1 = null;
         boolean origAutoCommit = false;  
            try {
                EMSecurityContext securityContext = getSecurityContext(_httpRequest);
                if (securityContext == null) {
                    String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03625-120"), _httpRequest.getAttribute(HttpConstant.ATTRIBUTE_resourceURI));
                    msg = MessageFormat.format(_ssaBundle.getString("EM-03625") , errMsg);
                    addExceptionToMessages(errMsg, new RestServletException(HttpConstant.Code.C500, msg));
                }
                EMExecutionContext execContext = EMExecutionContext.getExecutionContext();
                conn = execContext.getConnection();
                // Auto-commit is turned off so the reschedule and the request update commit
                // together. The finally block restores the saved setting before closing.
                origAutoCommit = conn.getAutoCommit();
                conn.setAutoCommit(false);
                //pick up the end procedure instance guid, request id and timezone for the target guid
                String targetGuid = (resolvedTargetGuid != null) ? resolvedTargetGuid : requestURI.toString();

                Schedule now = new Schedule();
                
                pst =
 conn.prepareStatement (FETCH_DB_DETAILS);
                pst.setString(1, targetGuid);

                // Only the first row is read. Without a row both ids stay empty and the check
                // below rejects the call.
                ResultSet rs = pst.executeQuery();
                String endInstanceId = ""; 
                String requestId = ""; 
                String timezone = null;
                if (rs.next()) {
                    endInstanceId = rs.getString(1);
                    requestId = rs.getString(2);
                    timezone = rs.getString(3);
                }
                
                // A request with no end procedure instance or no request id cannot be ended, so
                // this is a client error (400). The generic catch below rethrows it unchanged.
                if (endInstanceId == null || "".equals(endInstanceId) || requestId == null || "".equals(requestId)) {
                    msg = MessageFormat.format(_ssaBundle.getString("EM-03630-2"), new Object[0]);
                    throw new RestServletException(HttpConstant.Code.C400, msg);
                }
                //reschedule the end procedure instance to run now

                String newEndInstanceGUID = SSAProcedureExecutionManager.reschedule(conn, endInstanceId, now);
                // A null from reschedule is stored and reported as an empty string, so the update
                // and the message always get a non-null value.
                if(newEndInstanceGUID == null){
                    newEndInstanceGUID = "";
                }
                
                //update the end instance guid and end date of the request
                TimeZone javaTZ = TimeZone.getDefault();
                if(timezone != null){
                    javaTZ = TimeZone.getTimeZone(timezone);
                }  
                // The current instant is shifted into the request's timezone before it is stored,
                // so END_DATE reads as wall-clock time in that zone.
                Date dateInRequestTimezone = SSADateUtil.getDateInTimezone(new Date(), javaTZ);
                
                pst1 = conn.prepareStatement(UPDATE_SSA_REQUESTS);
                pst1.setString(1, newEndInstanceGUID);
                pst1.setTimestamp(2, new Timestamp(dateInRequestTimezone.getTime()));    
                pst1.setString(3, requestId);
                pst1.executeUpdate();
                // Committing here makes the reschedule and the END_INSTANCE_GUID/END_DATE update
                // durable as one unit.
                conn.commit();

                //construct message and status messages and return
                MessageResource message = new MessageResource();
                // The message quotes the method, media type, resolved name and new end instance
                // GUID. Its uri points at the request URI, so clients follow the request rather
                // than the target.
                String msg1 = MessageFormat.format(_ssaBundle.getString("EM-03627-57"), "DELETE", getContentType(),
                        getAttributeValue(Attr.name.toString()).toString(), newEndInstanceGUID);
                message.setAttribute(MessageResource.Attr.text, msg1);
                message.setAttribute(MessageResource.Attr.uri, createURIBasedOnRequest(String.valueOf(requestId)).toString());

                
                // Registers the message with state DESTROYING, which processRequest then reads to
                // choose the response code.
                addMessage(message, ResourceState.State.DESTROYING);
            } catch (SQLException e) {
                // Rollback errors are swallowed so the original failure is the one reported. The
                // flag stops the finally block from committing.
                if (conn !=null ){
                    try { 
                        conn.rollback();     
                    }
                    catch(SQLException e1){
                        
                    }
                    exceptionOccured = true;
                }
                msg = MessageFormat.format(_ssaBundle.getString("EM-03630-5"), requestURI.toString());
                throw new RestServletException(HttpConstant.Code.C500, msg, e);
            }
            catch (Exception e) {
                if (conn !=null ){
                    try { 
                        conn.rollback();     
                           }
                    catch(SQLException e1){}
                    exceptionOccured = true;
                }
                // RestServletExceptions, such as the 400 above, keep their own code. Any other
                // failure becomes a 500.
                if (e instanceof RestServletException)
                    throw (RestServletException) e;
                msg = MessageFormat.format(_ssaBundle.getString("EM-03630-5"), requestURI.toString());
                throw new RestServletException(HttpConstant.Code.C500, msg, e);
        } finally
           {
                try{
                    if(pst != null ){
                        pst.close();
                    }
                    
                    if(pst1 != null ){
                        pst1.close();
                    }
                    
                    
                    // On success the try block has already committed, and committing again is
                    // harmless. After a failure the commit is skipped, then auto-commit is
                    // restored and the connection closed, with close errors ignored.
                    if (conn != null){
                        if (!exceptionOccured)
                            conn.commit();
                        conn.setAutoCommit(origAutoCommit);
                        conn.close();
                    }
                }
                catch(SQLException e) 
                {
                  // ignoring this exception
                  }
            }
        } else {
            // Reached when the simplified lookup set no name.
            String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03630-4"), requestURI.toString());
            throw new RestServletException(HttpConstant.Code.C500, errMsg);
        }
    }

    /**
     * Sets based_on only when the request row has a non-null template GUID. The URI is the
     * template URI space plus "/" plus that GUID.
     */
    private void populateBasedOnFromRequestId(String requestId) throws RestServletException
    {
        String[] basedOnByRequestId = getBasedOnByRequestId(requestId);
        if (basedOnByRequestId != null && basedOnByRequestId.length > 0) {
            String basedOn = basedOnByRequestId[0];
            if (basedOn != null) {
                attributeToValue.put(Attr.based_on, 
                            URI.create(CloudUriSpace.dbPlatformTemplateURI.toString() + "/" + basedOn).normalize().toString());
            }
        }
    }

    /**
     * Sets only resource_state, for the target-based path where name, description and created come
     * from the target instead.
     */
    private void populateResourceStateFromRequestId(String requestId) throws RestServletException
    {
        String[] requestDetailsByRequestId = getRequestDetailsByRequestId(requestId);
        if (requestDetailsByRequestId != null && requestDetailsByRequestId.length > 0) {
            String requestStatus = requestDetailsByRequestId[3];
            if (requestStatus != null) {
                ResourceState.State state = null;
                state = mapRequestStatusToResourceState(requestStatus);
                if (state != null) {
                    attributeToValue.put(Attr.resource_state, new ResourceState(state));
                }

            }
        }
    }

    /**
     * Used on the request-only path. Columns 1 to 3 give description, created date and raw request
     * status, and status is kept both as text and as its mapped resource state.
     */
    private void populateRequestDetailsByRequestId(String requestId) throws RestServletException
    {
        String[] requestDetailsByRequestId = getRequestDetailsByRequestId(requestId);
        if (requestDetailsByRequestId != null && requestDetailsByRequestId.length > 0) {
            String desc = requestDetailsByRequestId[1];
            if (desc != null) {
                attributeToValue.put(Attr.description, desc);
            }
            String created_date = requestDetailsByRequestId[2];
            if (created_date != null) {
                attributeToValue.put(Attr.created, created_date);
            }
            String requestStatus = requestDetailsByRequestId[3];
            if (requestStatus != null) {
                attributeToValue.put(Attr.status, requestStatus);
                ResourceState.State state = null;
                state = mapRequestStatusToResourceState(requestStatus);
                if (state != null) {
                    attributeToValue.put(Attr.resource_state, new ResourceState(state));
                }

            }
        }
    }

    /**
     * RequestStatus.valueOf throws IllegalArgumentException for text that is not a constant name,
     * so callers pass only non-null stored values. As an example, "SCHEDULED" and "SCHEDULING"
     * both give INITIATED, "PARTIAL_SUCCEEDED" gives EXCEPTION and "ENDED" gives DESTROYED.
     * Constants without a case return null, and no resource_state is then set.
     */
    private ResourceState.State mapRequestStatusToResourceState(String requestStatus)
    {
        ResourceState.State state = null;
        RequestStatus reqStatus = RequestStatus.valueOf(requestStatus);
        switch (reqStatus) {
            case INCOMPLETE:
                state = ResourceState.State.UNKNOWN;
                break;
            case SCHEDULING:
                state = ResourceState.State.INITIATED;
                break;
            case ERROR_SCHEDULING:
                state = ResourceState.State.EXCEPTION;
                break;
            case SCHEDULED:
                state = ResourceState.State.INITIATED;
                break;
            case CANCELED:
                state = ResourceState.State.OBSOLETE;
                break;
            case IN_PROGRESS:
                state = ResourceState.State.CREATING;
                break;
            case EXECUTION_ERROR:
                state = ResourceState.State.EXCEPTION;
                break;
            case PARTIAL_SUCCEEDED:
                state = ResourceState.State.EXCEPTION;
                break;
            case SUCCESS:
                state = ResourceState.State.READY;
                break;
            case ENDING:
                state = ResourceState.State.DESTROYING;
                break;
            case ERROR_ENDING:
                state = ResourceState.State.EXCEPTION;
                break;
            case ENDED:
                state = ResourceState.State.DESTROYED;
                break;
            case NO_QUOTA_ERROR:
                state = ResourceState.State.UNKNOWN;
                break;
            case NO_RESOURCE_ERROR:
                state = ResourceState.State.UNKNOWN;
                break;
            default:
        }
        return state;
    }

    /**
     * Column 0 is REQUEST_NAME. A request id with no row raises a 400 naming the requested URI.
     */
    private void populateAttributesByRequestId(String requestId) throws RestServletException
    {
        String[] requestDetailsByRequestId = getRequestDetailsByRequestId(requestId);

        if (requestDetailsByRequestId != null && requestDetailsByRequestId.length > 0) {
            String requestName = requestDetailsByRequestId[0];     
            attributeToValue.put(Attr.name, requestName);
            attributeToValue.put(Attr.uri, createURIBasedOnRequest(requestId).toString());
            } else {
            String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03630-27"), 
                                                 CloudUriSpace.dbPlatformInstanceURI.toString() + "/" + requestURI.toString());
            throw new RestServletException(HttpConstant.Code.C400, errMsg);
        }
    }


    /**
     * Only the first destination row is used, and the zone URI is the zone URI space plus "/" plus
     * its GUID.
     */
    private void populateDestinationZone(String requestId) throws RestServletException
    {
        String[] destinationZoneFromRequestId = getDestinationZoneFromRequestId(requestId);
        if (destinationZoneFromRequestId != null && destinationZoneFromRequestId.length > 0) {
            String destinationZone = destinationZoneFromRequestId[0];
            attributeToValue.put(Attr.destination_zone, 
                        URI.create(CloudUriSpace.dbZoneURI.toString() + "/" + destinationZone).normalize().toString());
        }

    }

    /**
     * Combines three lookups for one target: availability status, connect string and load
     * timestamp. Each attribute is set only when its lookup yields a value.
     */
    private void populateAttributesFromTargetGuid(String targetGuid) throws RestServletException
    {
        String[] targetStatusByGuid = getStatusByTargetGuid(targetGuid);
        if (targetStatusByGuid != null && targetStatusByGuid.length > 0) {
            // CURRENT_STATUS is parsed as an int. For example 1 gives RUNNING, 3 gives UNREACHABLE
            // and 6 gives UNKNOWN. Values outside 0 to 6 leave the status attribute unset.
            int status = Integer.parseInt(targetStatusByGuid[0]);
            Status targetStatus = null;
            switch (status) {
                case 0:
                    targetStatus = Status.STOPPED;
                    break;
                case 1:
                    targetStatus = Status.RUNNING;
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    targetStatus = Status.UNREACHABLE;
                    break;
                case 6:
                    targetStatus = Status.UNKNOWN;
                    break;
                default:
            }

            if (targetStatus != null) {
                attributeToValue.put(Attr.status, targetStatus.toString());
            }

        }
        // Relies on targetName and targetType cached by populateBasicDbPlatformInstanceAttributes.
        // A failure here turns the whole GET into a 500.
        String connectString = getConnectDescriptor();
        if (connectString != null) {
            attributeToValue.put(Attr.connect_string, connectString);
        }

        // created here is the target's load timestamp, not the request's creation date used on the
        // request-only path.
        String[] createdDateByTargetGuid = getCreatedDateByTargetGuid(targetGuid);
        if (createdDateByTargetGuid != null && createdDateByTargetGuid.length > 0) {
            String createdDate = createdDateByTargetGuid[0];
            attributeToValue.put(Attr.created, createdDate);
        }
    }

    /**
     * Returns all rows, or null instead of an empty list, so callers test only for null.
     */
    public List<String[]> getTargetGuidByRequestId(String requestId) throws RestServletException
    {
       List<String[]> list = basicTargetQueryById(TARGET_GUID_BY_REQUEST_ID, requestId);
        if (list.size() >= 1) {
            return list;
        }
        return null;
    }

    /**
     * Like the other single-row getters below, it returns the first row's columns in SELECT order,
     * here name then type, or null when there are no rows.
     */
    public String[] getTargetDetailsByGuid(String targetGuid) throws RestServletException
    {
        List<String[]> list = basicTargetQueryById(TARGET_NAME_AND_TYPE_BY_GUID, targetGuid);
        if (list.size() >= 1) {
            return list.get(0);
        }
        return null;
    }

    public String[] getRequestIdByTargetGuid(String targetGuid) throws RestServletException
    {
        List<String[]> list = basicTargetQueryById(REQUEST_ID_BY_TARGET_GUID, targetGuid);
        if (list.size() >= 1) {
            return list.get(0);
        }
        return null;
    }

    public String[] getDestinationZoneFromRequestId(String requestId) throws RestServletException
    {
        List<String[]> list = basicTargetQueryById(DESTINATION_ZONE_BY_REQUEST_ID, requestId);
        if (list.size() >= 1) {
            return list.get(0);
        }
        return null;
    }

    public String[] getBasedOnByRequestId(String requestId) throws RestServletException
    {
        List<String[]> list = basicTargetQueryById(BASED_ON_BY_REQUEST_ID, requestId);
        if (list.size() >= 1) {
            return list.get(0);
        }
        return null;
    }

    /**
     * The row holds REQUEST_NAME, DESCRIPTION, CREATED_DATE and STATUS at indices 0 to 3, all as
     * strings.
     */
    public String[] getRequestDetailsByRequestId(String requestId) throws RestServletException
    {
        List<String[]> list = basicTargetQueryById(REQUEST_DETAILS_BY_REQUEST_ID, requestId);
        if (list.size() >= 1) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Exactly one row is the expected case. No row gives null and status stays unset, while
     * several rows raise a 500 quoting the count and GUID.
     */
    public String[] getStatusByTargetGuid(String guid) throws RestServletException
    {

        List<String[]> list = basicTargetQueryById(TARGET_STATUS_BY_GUID, guid);
        if (list.size() == 1) {
            return list.get(0);
        }
        else if (list.size() > 1) {
            String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03630-17"), list.size(), guid);
            throw new RestServletException(HttpConstant.Code.C500, errMsg);
        }
        return null;
    }

    /**
     * Chooses a RAC or single-instance descriptor from the cached targetType. Any exception,
     * checked or not, becomes a 500 naming the target.
     */
    public String getConnectDescriptor() throws RestServletException
    {
        String connectDescriptor = null;
        try{
            if(targetType.equals("rac_database")){
                SSADatabaseTargetDataBean tgtBean = fetchRACNodeList(targetName , targetType);
                connectDescriptor = getRACConnectString(tgtBean);
            }
            else{
                connectDescriptor =getSIConnectString(targetName , targetType);
            }
            return connectDescriptor;
        }catch(Exception exc){
            String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03630-19"), targetName);
            throw new RestServletException(HttpConstant.Code.C500, errMsg);
        }
           
    }
    /**
     * Fills host, the Port property and the SID property into a SID-based descriptor. For example
     * host "h1", port "5000" and SID "db1" give
     * (DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=h1)(PORT=5000)))(CONNECT_DATA=(SID=db1))).
     */
    private static String getSIConnectString(String targetName, String targetType) throws TargetException {
        // Constructs the connect string for a single instance database from its host, port and SID
        String connectDescriptor = null;
        String connDescTemplate = 
            "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST={0})(PORT={1})))(CONNECT_DATA=(SID={2})))"; 

            TargetInstance tgt = TargetManager.getInstance().getTargetInstance(targetName, targetType);
            String[] props = new String[3];
            props[0] = tgt.getHost();
            props[1] = tgt.getProperty("Port");
            props[2] = tgt.getProperty("SID");
            // The properties are Strings, so MessageFormat inserts them as they are, with no
            // number grouping applied to the port.
            connectDescriptor = MessageFormat.format(connDescTemplate, (Object[])props);;
        return connectDescriptor;
}
    /**
     * Returns an empty string when DBVersion is missing or empty, or when a newer database has no
     * SCAN properties. Otherwise it returns one SCAN address for databases later than the base
     * version, and for older ones a load-balanced list with one address per instance.
     */
    private static String getRACConnectString(SSADatabaseTargetDataBean tgtBean) throws TargetException, SQLException {
        String connectString = "";
        String CONNECT_STRING_TEMPLATE = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST={0})(PORT={1})))(CONNECT_DATA=(SERVICE_NAME={2})))";
        String DESC_STRING = "(DESCRIPTION=(LOAD_BALANCE=on)(FAILOVER=ON)(ADDRESS_LIST=";
        String ADDR_STRING = "(ADDRESS=(PROTOCOL=tcp)(HOST={0})(PORT={1}))";
        String CONN_DATA = ")(CONNECT_DATA=(SERVICE_NAME= {0})))";

        TargetInstance tgtInstance =
            TargetManager.getInstance().getTargetInstance(tgtBean.getTargetName(), tgtBean.getTargetType());
        String version = tgtInstance.getProperty("DBVersion");
        String serviceName = tgtInstance.getProperty("ServiceName");
        String BASE_VERSION = "11.2.0.0.0";
        if (version != null && !version.isEmpty()) {
            OiiiVersion baseVersion = new OiiiVersion(BASE_VERSION);
            OiiiVersion tgtVersion = new OiiiVersion(version);
            // pick up the scan details if database versions 11g R2
            if (tgtVersion.laterThan(baseVersion)) {
                Map<String, String> scanDetails = getScanDetails(tgtBean.getTargetName());
                if (scanDetails != null && !scanDetails.isEmpty()) {
                    String scanName = scanDetails.get("SCANNAME");
                    String scanPort = scanDetails.get("SCANPORT");
                    // The descriptor uses SCAN name, SCAN port and the parent's ServiceName. The
                    // map keys match because the query upper-cases property names.
                    connectString = MessageFormat.format(CONNECT_STRING_TEMPLATE, scanName, scanPort, serviceName);
                }
            } else {
                StringBuffer tgtConnString = new StringBuffer();
                tgtConnString.append(DESC_STRING);
                // Each child instance adds (ADDRESS=(PROTOCOL=tcp)(HOST=machine)(PORT=port)). Two
                // children give two ADDRESS entries, then CONN_DATA closes the address list and
                // the description.
                for (SSADatabaseTargetDataBean child : tgtBean.getChildren()) {
                    TargetInstance tgtchildInstance =
                        TargetManager.getInstance().getTargetInstance(child.getTargetName(), 
                                                                      child.getTargetType());
                    String machineName = tgtchildInstance.getProperty("MachineName");
                    String port = tgtchildInstance.getProperty("Port");
                    tgtConnString.append(MessageFormat.format(ADDR_STRING, machineName , port)) ;
                }
                tgtConnString.append(MessageFormat.format(CONN_DATA, serviceName));
                connectString = tgtConnString.toString();
            }
        }
        return connectString;
    }
    /**
     * Returns null when no open connection is available, and an empty map when no cluster
     * properties match. If several cluster rows come back, a later value for the same property
     * overwrites an earlier one. Only the statement and result set are closed, not the connection.
     */
    private static Map<String, String> getScanDetails(String targetName) throws SQLException
{
    // get the SCAN details related to RAC database admin managed
    Connection conn = EMSecurityContext.getConnection();
    PreparedStatement pstmt = null;
    Map<String,String> scanMap = null;
    ResultSet rs = null;
    try {
        if(conn != null && !conn.isClosed()){
            pstmt= conn.prepareStatement(GET_SCAN_DETAILS);
            pstmt.setString(1, targetName);
            rs= pstmt.executeQuery();
            scanMap=new HashMap<String,String>();
            while(rs.next()){
                String propName = rs.getString("property_name");
                String propValue = rs.getString("property_value");
                if(propName != null && !propName.isEmpty())
                    scanMap.put(propName, propValue);
            }
        }
    }finally {
        JDBCUtil.close(pstmt, rs);
    }
    return scanMap;
}
    /**
     * Builds a bean tree with the cluster database as parent and one child for each associated
     * instance, each resolved through TargetManager for its name, type and display name.
     * getRACConnectString walks these children on the node-list path.
     */
    public static SSADatabaseTargetDataBean fetchRACNodeList(String targetName, String targetType) throws TargetException ,SQLException{
        EMSecurityContext.getSecurityContext();
        Connection conn = EMSecurityContext.getConnection();
        PreparedStatement pStmt = null;
        ResultSet rs = null;
       TargetInstance tgtInst = null;
       TargetInstance tgtParent = TargetManager.getInstance().getTargetInstance(targetName, targetType);
       SSADatabaseTargetDataBean parent = new SSADatabaseTargetDataBean(targetName, targetType);
       parent.setTargetDisplayName(tgtParent.getDisplayName());
       // fetch the list of children
       List<SSADatabaseTargetDataBean> tgtInstances = null;
       
       try {
           // fetch the Instaces list associated to the selected cluster database
            
           pStmt = conn.prepareStatement(RAC_NODE_LIST);
           // Parameter 1 is the cluster's name and parameter 2 its type, matching the association
           // query.
           pStmt.clearParameters();
           pStmt.setString(1, targetName);
           pStmt.setString(2, targetType);
           rs = pStmt.executeQuery();
           tgtInstances=new ArrayList<SSADatabaseTargetDataBean>();
           while (rs.next()) {
               tgtInst =
                   TargetManager.getInstance().getTargetInstance(rs.getString("assoc_target_name"), rs.getString("assoc_target_type"));
               SSADatabaseTargetDataBean databean = new SSADatabaseTargetDataBean(tgtInst.getName(), tgtInst.getType());
               databean.setTargetDisplayName(tgtInst.getDisplayName());
               parent.addChild(databean);
           }
  

       } finally {
           // allow to propagate
           JDBCUtil.close(pStmt, rs); // this should dispose the rs as well
       }          
        
        return parent;
    }
    
    /**
     * Returns the load timestamp only when exactly one row matches. No row, or several, gives null
     * and created is then left unset.
     */
    public String[] getCreatedDateByTargetGuid(String guid) throws RestServletException
    {
        List<String[]> list = basicTargetQueryById(CREATED_DATE_BY_GUID, guid);
        if (list.size() == 1) {
            return list.get(0);
        }
        else if (list.size() > 1) {
            
        }
        return null;
    }

    /**
     * Runs a one-parameter query and returns every row as a String array in column order, with
     * numbers and dates converted by getString. The result is never null: it is empty when no
     * connection is available or no row matches. A failure to get a connection or to run the query
     * becomes a 500. The connection is not closed here.
     */
    private List<String[]> basicTargetQueryById(String query, String id) throws RestServletException
    {
        ArrayList<String[]> results = new ArrayList();
        Connection connection = null;
        EMSecurityContext securityContext = null;
        EMExecutionContext execContext = null;
        try {
            // Without an HTTP request, as with the GUID constructor, the connection comes from
            // EMSecurityContext. Otherwise it comes from the current execution context after the
            // request's security context has been set up.
            if (_httpRequest == null) {
                connection = EMSecurityContext.getConnection();
            }
            else {
                securityContext = getSecurityContext(_httpRequest);
                execContext = EMExecutionContext.getExecutionContext();
                connection = execContext.getConnection();
            }

        } catch (SQLException exception) {
            String msg = MessageFormat.format(_ssaBundle.getString("EM-03625-02"), new Object[0]);
              throw new RestServletException(HttpConstant.Code.C500, msg);
        }
        if (connection != null) {
            PreparedStatement ps = null;
            ResultSet rs = null;
            try {
                ps = connection.prepareStatement(query);
                // Every query used with this method has exactly one placeholder, bound here as a
                // string.
                ps.setString(1, id);
                rs = ps.executeQuery();
                int columns = rs.getMetaData().getColumnCount();
                while (rs.next()) {
                    String[] resultInfo = new String[columns];
                    for (int i = 1; i <= columns; i++) {
                        resultInfo[i - 1] = rs.getString(i);
                    }
                    results.add(resultInfo);
                }
            } catch (SQLException exception) {
                String msg = MessageFormat.format(_ssaBundle.getString("EM-03630-3"),id);
                throw new RestServletException(HttpConstant.Code.C500, msg, exception);
            } finally {
                JDBCUtil.close(ps, rs);
            }
        }
        return results;
    }
    /**
     * Builds the response for a request just created. Status is always SCHEDULED while
     * resource_state reflects the real request status, so a failed submission shows status
     * SCHEDULED with resource_state EXCEPTION.
     */
    private DbPlatformInstance(String requestId,String requestName,String requestStatus )
    {        
        attributeToValue.put(Attr.uri, createURIBasedOnRequest(requestId).toString());
        attributeToValue.put(Attr.name, requestName);
        attributeToValue.put(Attr.status, Status.SCHEDULED.toString());
        ResourceState.State state = null;
        state = mapRequestStatusToResourceState(requestStatus);
        if (state != null) 
            attributeToValue.put(Attr.resource_state, new ResourceState(state));
   
    }

    private URI createURIBasedOnRequest(String requestId)
    {
       // For example request id "42" gives the request URI space plus "/42", the same form
       // getRequestIdFromURI parses back.
       return URI.create(CloudUriSpace.dbPlatformInstanceRequestURI.toString()+ "/" + requestId).normalize();
    }
    /**
     * Validates the body, resolves the template's procedure configuration, saves a named clone,
     * inserts the request and destination rows and commits them. It then submits the clone and
     * records SCHEDULED or ERROR_SCHEDULING on the request. A submission failure does not raise an
     * error: the returned instance carries the ERROR_SCHEDULING state instead.
     */
    static DbPlatformInstance generateDbPlatformInstanceFromDeployment(JsonObject object, VDC vdc, HttpServletRequest request) throws RestServletException
    {
        //throw exception if the input parameters are incomplete (empty service template guid- based_on , username and password )
        ArrayList<String> parameters = new ArrayList();
        String based_on = null ;
        String requestName = null;
        String requestDescription = null;
        String requestStatus = null;
        String masterUser = null;
        String masterPassword = null; 
        Connection conn = null;
        BigDecimal requestId = null;
        // read the parameters from the request body
        based_on = (String) object.getAttributeValue(Attr.based_on.toString());
        // Missing fields are collected rather than reported one at a time. A body with based_on
        // and params {"username":""} and no password fails once with the list [username,
        // password].
        if (based_on == null)
            parameters.add(Attr.based_on.toString());
        requestName = (String) object.getAttributeValue(Attr.name.toString());
        requestDescription = (String) object.getAttributeValue(Attr.description.toString());
        try {
            //params may be absent from the request body
            JsonObject params = (JsonObject) object.getAttributeValue(Attr.params.toString());
            // When params is absent, username and password are not checked and stay null when
            // written into the clone.
            if (params!=null){
                masterUser =
                        (String)params.getAttributeValue("username");
                
                // For an empty or missing username the parameter name is added to the error list.
                if (masterUser==null ||
                        masterUser.length()==0)
                    parameters.add("username");
                
                masterPassword =
                        (String)params.getAttributeValue("password");
                
                if (masterPassword==null ||
                        masterPassword.length()==0)
                    parameters.add("password");
            }

        }
        catch (ClassCastException exception) {
            // Raised when params, username or password is not of the expected type. The message
            // reports params' runtime class against the expected JsonObject, and the result is a
            // 400.
            String errMsg = MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", EMExecutionContext.getExecutionContext().getLocale()

                ).getString("EM-03627-27"), Attr.params.toString(),
                                                 object.getAttributeValue(Attr.params.toString()).getClass().getName(),
                                                 "JsonObject");
            throw new RestServletException(HttpConstant.Code.C400,
                                           errMsg);
        }        
        if(parameters.size() > 0){
            String errMsg =
                MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", EMExecutionContext.getExecutionContext().getLocale()
)

                .getString("EM-03627-26"), parameters.toString(),
                                     CloudMediaType.DbPlatformInstance.getMediaType());
            throw new RestServletException(HttpConstant.Code.C400,
                                           errMsg);
        }
        // A based_on outside the template URI space is rejected with a 400 before any connection
        // is taken.
        String configGUID = getConfigGUID(based_on);
        EMSecurityContext securityContext = getSecurityContext(request);
        EMExecutionContext execContext = EMExecutionContext.getExecutionContext();
       try {
            conn = execContext.getConnection();
        } catch (SQLException e) {
          String msg = MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", EMExecutionContext.getExecutionContext().getLocale()

               ).getString("EM-03625-02"), new Object[0]);
            throw new RestServletException(HttpConstant.Code.C500, msg, e);
        }
        ProcedureManagerFactory factory = ProcedureManagerFactory.instance(conn);

        ProcedureConfigurationManager confMgr = factory.getConfigurationManager();
        ProcedureConfiguration procedureConfiguration = null;
        try {
            // The configuration is looked up by the GUID taken from based_on. A lookup failure is
            // a server error (500).
            procedureConfiguration = confMgr.getConfiguration(configGUID);
        } catch (PAFException e) {
            String msg =
                MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", EMExecutionContext.getExecutionContext().getLocale()

                        ).getString("EM-03630-22"), configGUID);
            throw new RestServletException(HttpConstant.Code.C500, msg, e);
        }
        // if request name is not specified then generate a request name
        String emUser = securityContext.getEMUser();
        // An empty or literal "null" name is replaced by the user name, " - " and Date.toString()
        // of the current time.
        if (requestName == null || requestName.equals("") || requestName.equals("null")) {
            requestName = emUser + " - " + new Date();
        }
        // Names are cut to their first 60 characters, so a 75-character name keeps characters 0 to
        // 59. The default name can be cut as well.
        if (requestName.length() > MAX_REQUEST_NAME_LENGTH){
            requestName= requestName.substring(0,MAX_REQUEST_NAME_LENGTH);
        }
        
        // if request description is not specified then use the name
        if (requestDescription == null || requestDescription.equals("") || requestDescription.equals("null")) {
            requestDescription = requestName;
        }
        // clone the procedure configuration with the procedure id for the provided request name        
       ProcedureConfiguration clone;
       try {
           // A PAFException while cloning is reported as a 400 naming the request, and any other
           // failure as a 500 naming the configuration.
           clone = createClone(conn, requestName, requestDescription , procedureConfiguration);            
       } catch (PAFException e) {
            String msg = MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", EMExecutionContext.getExecutionContext().getLocale()

               ).getString("EM-03630-28"),requestName);
            throw new RestServletException(HttpConstant.Code.C400, msg, e);
        } catch (Exception e) {
            String msg =
                MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", EMExecutionContext.getExecutionContext().getLocale()

               ).getString("EM-03630-29"), configGUID);
           throw new RestServletException(HttpConstant.Code.C500, msg, e);
       }
        // Create the CloudDB request and set the values
        SsaDbaasModelAM dbaasAm = null;
        String amDef = "oracle.sysman.ssa.dbaas.model.appModule.SsaDbaasModelAM";
        String config = "SsaDbaasModelAMLocal";
        // Read before the try, so a failure here propagates without the rollback handling below.
        String zoneName = vdc.getZone().getName();
        DbPlatformInstance instance;
        try {
            dbaasAm = (SsaDbaasModelAM) Configuration.createRootApplicationModule(amDef, config);
            ViewObject vo = dbaasAm.findViewObject("SsaDbaasRequests1");
            Row row = vo.createRow();
            // Populate Task regarding fields
            Timestamp startTimeStamp = new Timestamp(System.currentTimeMillis());
            // No end date for the request
            Timestamp endTimeStamp = null;
            
            row.setAttribute("RequestName", requestName);
            row.setAttribute("Description", requestDescription);
            row.setAttribute("RequestTypeId", DBAAS_REQUEST_ID);
            // The request records the GUID of the original template configuration, not of the
            // clone.
            row.setAttribute("ServiceTemplateGuid", procedureConfiguration.getGUID());
            row.setAttribute("CreatedBy", emUser);
            row.setAttribute("BeginDate", startTimeStamp);
            row.setAttribute("EndDate", endTimeStamp);
            // Set request Status as Incomplete
            row.setAttribute("Status", RequestStatus.INCOMPLETE.name());
            requestStatus = RequestStatus.INCOMPLETE.name();
            String timezone = TimeZone.getDefault().getID();
            row.setAttribute("Timezone", timezone);
            vo.insertRow(row);
            // The request id is read back from the inserted row, and every later step depends on
            // it: the clone's request variable, the destination row and the response URI.
            requestId = (BigDecimal) row.getAttribute("RequestId");              
            SsaServiceTemplateUtils.setStringValueToDPVariable(clone.getConfigData(), SELECTED_ZONE, zoneName, false);            
            SsaServiceTemplateUtils.setStringValueToDPVariable(clone.getConfigData(), SERVICE_TEMPLATE_FLAG, "NO", true);    
            SsaServiceTemplateUtils.setStringValueToDPVariable(clone.getConfigData(), SSA_USER_ID, emUser, true);                        
            SsaServiceTemplateUtils.setStringValueToDPVariable(clone.getConfigData(), SSA_REQUEST_ID, requestId.toPlainString(), true);
            SsaServiceTemplateUtils.setStringValueToDPVariable(clone.getConfigData(), SSA_DB_USER_NAME, masterUser, true);
            SsaServiceTemplateUtils.setStringValueToDPVariable(clone.getConfigData(), SSA_DB_USER_PASSWORD, masterPassword, true);
            // With no end date, the procedure's end is set one day after the start. A request
            // started on the last day of a month at 10:00 gets the next month's first day at
            // 10:00, since Calendar rolls the month.
            Timestamp dpExecutionEndTime = endTimeStamp;
            if(endTimeStamp == null) {
                Calendar c = Calendar.getInstance(Locale.US);
                c.setTimeInMillis(startTimeStamp.getTime());
                c.add(Calendar.DATE, 1); 
                dpExecutionEndTime = new Timestamp(c.getTimeInMillis());
            }
            // Timestamp.toString gives yyyy-mm-dd hh:mm:ss.fffffffff, and that text is what the
            // procedure variable receives.
            SsaServiceTemplateUtils.setStringValueToDPVariable(clone.getConfigData(), SSA_REQUEST_END_DATE, (dpExecutionEndTime != null? dpExecutionEndTime.toString():""), true);
            
            
            // create the association between request and destination Zone
            Key key = row.getKey();

            String zoneGuid = null;
            vo = dbaasAm.findViewObject("SsaDbaasPools1");
            try {
                // The zone GUID is looked up by zone name through named view criteria. The finally
                // block clears the criteria so later queries on this view object are not filtered.
                ViewCriteria vc = vo.getViewCriteriaManager().getViewCriteria("SsaDbaasPoolVOCriteria");
                vo.applyViewCriteria(vc, false);
                vo.setNamedWhereClauseParam("ZoneName", zoneName);
                vo.executeQuery();
                row = vo.first();
                Raw guid = (Raw)row.getAttribute("EntityGuid");
                zoneGuid = (guid != null)?guid.stringValue():null ;
            } finally {
                if (vo != null) {
                    vo.applyViewCriteria(null);
                }
            }
           vo = dbaasAm.findViewObject("SsaDbaasRequestDestTargets1");
           row = vo.createRow();
           row.setAttribute("RequestId", requestId);
           row.setAttribute("DestTargetGuid", zoneGuid);
           vo.insertRow(row);
           // The request and its destination row are committed before submission, so they persist
           // even when submission fails.
           dbaasAm.getTransaction().commit();

            Row dpRequestRow = null;

            String guid = null;
            Throwable submitProcedureException = null;
            // A submission failure is kept rather than thrown, so the request row can still be
            // marked ERROR_SCHEDULING below.
            try {
                guid = SSAProcedureExecutionManager.submitProcedure(conn, clone, requestName);
            } catch (Exception e) {
                 //do not throw exception immediately. Now need to update the status into request table.
                submitProcedureException = e;                
            }
            try {  
                vo = dbaasAm.findViewObject("SsaDbaasRequests1");
                vo.executeQuery();
                // The view object was requeried, so the current row is reset through the saved key
                // before it is updated.
                vo.setCurrentRow(vo.getRow(key));
                dpRequestRow = vo.getCurrentRow();             
                if (guid != null){                                    
                    dpRequestRow.setAttribute("BeginInstanceGuid", 
                                              guid);
                    dpRequestRow.setAttribute("Status",RequestStatus.SCHEDULED.name());
                    requestStatus = RequestStatus.SCHEDULED.name();
                }else{
                     ////update status as Error scheduling
                    dpRequestRow.setAttribute("Status",RequestStatus.ERROR_SCHEDULING.name());
                    requestStatus = RequestStatus.ERROR_SCHEDULING.name();
                }
                              
                dbaasAm.getTransaction().commit();               
                // Commits the submission's work on the JDBC connection after the request row's new
                // status has been committed.
                conn.commit();
                instance = new DbPlatformInstance(requestId.toPlainString(),requestName , requestStatus);

            } catch(Exception e) {
                String msg = MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", EMExecutionContext.getExecutionContext().getLocale()

                               ).getString("EM-03630-24"),requestName);
                throw new RestServletException(HttpConstant.Code.C500, msg, e);                
            } 
        }catch (Exception e) {
            if (dbaasAm == null) {
                String msg = MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", EMExecutionContext.getExecutionContext().getLocale()

                                               ).getString("EM-03630-21"), new Object[0]);
                throw new RestServletException(HttpConstant.Code.C500, msg);
            }
            dbaasAm.getTransaction().rollback();
            if (conn != null) {
                try {
                    conn.rollback();
                } catch (SQLException sqle) {
                    String msg = MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", EMExecutionContext.getExecutionContext().getLocale()

                                                       ).getString("EM-03630-25"), new Object[0]);
                    throw new RestServletException(HttpConstant.Code.C500, msg, sqle);
                }
            }
            String msg = MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", EMExecutionContext.getExecutionContext().getLocale()

                ).getString("EM-03630-26"), new Object[0]);
            throw new RestServletException(HttpConstant.Code.C500, msg, e);
       } catch (Throwable e) {
            String msg = MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", EMExecutionContext.getExecutionContext().getLocale()

                ).getString("EM-03630-20"), new Object[0]);
           throw new RestServletException(HttpConstant.Code.C500, msg, e);
       }finally{
            Configuration.releaseRootApplicationModule(dbaasAm, false);
        }
        return instance;
    }
    // Extracts the service template id from a template URI
    static String getConfigGUID(String uriS) throws RestServletException
    {
        // URI.create throws IllegalArgumentException for malformed text, so that also becomes the
        // 400 below. Callers pass only non-null values, because a missing based_on is rejected
        // earlier.
        try {
            URI uri = URI.create(uriS).normalize();
            URI baseURI = CloudUriSpace.matchingURISpace(uri);
            // Both a missing match and any other URI space are rejected. For example the template
            // space plus "/ABC" yields "ABC".
            if (baseURI == null || baseURI != CloudUriSpace.dbPlatformTemplateURI) {
                throw new IllegalArgumentException("Not a valid URI in the Service Template URI space");
            }
            // Convert the uri to relative uri from base uri
            URI relativeURI = baseURI.relativize(uri);
            return relativeURI.toString();
        }
        catch (IllegalArgumentException exception) {
            // return error to Client
            String msg = MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", EMExecutionContext.getExecutionContext().getLocale()

               ).getString("EM-03625-101"), uriS);
            throw new RestServletException(HttpConstant.Code.C400, msg, exception);
        }
    }
    /**
     * This is used to clone the procedure with the specified new name to the repository.
     */
    private static ProcedureConfiguration createClone(Connection conn, String name, String description, ProcedureConfiguration procedureConfiguration) throws Exception
    {

        ProcedureManagerFactory factory = ProcedureManagerFactory.instance(conn);
        ProcedureLifecycleManager lifeMgr = factory.getLifecycleManager();
        ProcedureConfigurationManager confMgr = factory.getConfigurationManager();

        // Clone with new parameters
        ProcedureConfiguration clone = confMgr.copyProcedureConfiguration(procedureConfiguration, true);
        clone.setSchedule(new Schedule());
        clone.setName(name);
        clone.setDescription(description);

        lifeMgr.saveProcedureConfiguration(clone);

        return clone;
    }



}
