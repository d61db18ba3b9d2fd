package oracle.sysman.ssa.cloudapi.dbaas;

import java.net.URI;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ServiceInstance;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.cloudapi.dbaas.utils.MessageUtil;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;

public class DbPlatformInstance extends ServiceInstance {
	
	// localized message bundle
    protected ResourceBundle	_ssaBundle = ResourceBundle.getBundle( "oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",EMExecutionContext.getExecutionContext().getLocale());

    enum EmTargetStatus {
        STOPPED,                     // stopped
        RUNNING,                     // running
        UNREACHABLE,
        SCHEDULED,                   // maps to request in flight
        UNKNOWN 
	}

    private String requestId = null;
    private String contextId = null;
    private HttpServletRequest _httpRequest;

    // the provider instance associated with this instance
    private DbaasServiceProvider provider;
    
    /**
     * Runs the query selected by queryId with id as its only bind parameter.
     * @param queryId
     * @param id
     * @return one String array per result row, holding the row's column values
     * @throws RestServletException
     */
    private List<String[]> basicTargetQueryById(String queryId, String id) throws RestServletException
    {
	ArrayList<String[]> results = new ArrayList<String[]>();

      	Connection connection = null;
      	EMExecutionContext execContext = null;
      	
      	try
      	{
      		// A null _httpRequest means no servlet request is attached, so the connection comes
      		// from the security context; otherwise it comes from the current execution context.
      		if(this._httpRequest == null)
      			connection = EMSecurityContext.getConnection();
      		else
      		{
      			execContext = EMExecutionContext.getExecutionContext();
      			connection = execContext.getConnection();
      		}
      	}
      	catch (java.sql.SQLException s)
      	{
      		// The connection failure is reported as HTTP 500 with a message that takes no
      		// arguments, and the SQLException is not chained.
      		String msg = MessageFormat.format(_ssaBundle.getString("EM-03625-02"), new Object[0]);
      		throw new RestServletException(HttpConstant.Code.C500, msg );
      	}

      	// With no connection, no query runs and the caller gets an empty list rather than an
      	// error.
      	if ( connection != null )
      	{
      		PreparedStatement ps = null;
      		ResultSet rs = null;
      		try {
      			if(queryId.equalsIgnoreCase("BASED_ON_BY_REQUEST_ID_QUERY")){
      				ps = connection.prepareStatement("select TEMPLATE_ID from GP_CFW_REQUESTS SR, GP_CFW_SERVICE_TEMPLATES SST where SST.TEMPLATE_GUID = SR.ACTION_TEMP_GUID and SR.REQUEST_ID = ?");
      			}
      			else if(queryId.equalsIgnoreCase("CREATED_DATE_BY_GUID")){
      				// hextoraw converts the bind value to RAW, so id must be a GUID in hex text
      				// form for the GUID-keyed queries.
      				ps = connection.prepareStatement("SELECT LOAD_TIMESTAMP FROM GC_MANAGEABLE_ENTITIES WHERE ENTITY_GUID=hextoraw(?)");
      			}
      			else if(queryId.equalsIgnoreCase("DESTINATION_ZONE_BY_REQUEST_ID")){
      				ps = connection.prepareStatement("SELECT RSC_PROV_GUID FROM GP_CFW_SVC_INSTANCES WHERE CREATE_REQ_ID=?");
      			}
      			else if(queryId.equalsIgnoreCase("REQUEST_DETAILS_BY_REQUEST_ID")){
      				// The description column is a constant literal, so every row carries the same
      				// placeholder text in its second position.
      				ps = connection.prepareStatement("SELECT REQUEST_NAME, 'DESCRITION_NOT_AVAILABLE_VIEW' as description, CREATED_DATE_UTC as CREATED_DATE, REQUEST_STATUS as STATUS FROM GP_CFW_REQUESTS  where REQUEST_ID=?");
      			}
      			else if(queryId.equalsIgnoreCase("REQUEST_ID_BY_TARGET_GUID")){
					ps = connection.prepareStatement("SELECT CREATE_REQ_ID FROM GP_CFW_SVC_INSTANCES WHERE INSTANCE_GUID=hextoraw(?)");
				}
				else if(queryId.equalsIgnoreCase("TARGET_STATUS_BY_GUID")){
					ps = connection.prepareStatement("SELECT a.CURRENT_STATUS FROM MGMT_CURRENT_AVAILABILITY a, MGMT_TARGETS b WHERE a.TARGET_GUID = b.TARGET_GUID AND b.TARGET_GUID = hextoraw(?)");
				}
				else if(queryId.equalsIgnoreCase("TARGET_NAME_AND_TYPE_BY_GUID")){
					ps = connection.prepareStatement("SELECT ENTITY_NAME, ENTITY_TYPE FROM GC_MANAGEABLE_ENTITIES WHERE ENTITY_GUID=hextoraw(?)");
				}

				//queryid TARGET_GUID_BY_REQUEST_ID; -- get the target_guid from the requestId for the latest request
				else if(queryId.equalsIgnoreCase("TARGET_GUID_BY_REQUEST_ID")){
					ps = connection.prepareStatement("select si.instance_guid from GP_CFW_SVC_INSTANCES si, GP_CFW_REQUESTS req where si.CREATE_REQ_ID=req.request_id and si.CREATE_REQ_ID=?  and   rownum=1 order by req.created_date_utc desc");
				}

				else if(queryId.equalsIgnoreCase("GET_STANDBY_DATABASES_BY_GUID")){
					ps = connection.prepareStatement("select property_value from ssa_dbaas$request_properties where property_name='standby_database' and target_guid=hextoraw(?)");
				}
				else if(queryId.equalsIgnoreCase("GET_TARGET_TYPE")){
					ps = connection.prepareStatement("select target_type from mgmt$target where target_name=?");
				}
      			
      			// Each query has exactly one placeholder, and it always receives id as a string.
      			ps.setString(1, id);
      			rs = ps.executeQuery();
      			// Each row becomes an array sized to the column count, so callers read columns by
      			// position. A two-column query such as TARGET_NAME_AND_TYPE_BY_GUID yields arrays
      			// of length 2.
      			int columns = rs.getMetaData().getColumnCount();
      			
      			while (rs.next()) {
      				String[] resultInfo = new String[columns];
      				for(int i=1; i<=columns; i++)
      					resultInfo[i-1] = rs.getString(i);
      				results.add(resultInfo);
      			}
      			
      		}catch (java.sql.SQLException s)
      		{
      			// The id is included in the message so the failing lookup can be identified, and
      			// the SQLException is kept as the cause.
      			String msg = MessageFormat.format(_ssaBundle.getString("EM-03630-3"), new Object[] {id}); 
      			throw new RestServletException( HttpConstant.Code.C500, msg, s );
      		}
      		finally
      		{
      			// The statement and result set are closed on both success and failure.
      			JDBCUtil.close(ps, rs);
      		}		
      	}
    	
    	return results;
    }
    
    public DbPlatformInstance(DbaasServiceProvider provider, URI uri, EMSecurityContext context)
    		throws CloudServiceException {
    	
    	setMediaType(MediaType.DB_PLATFORM_INSTANCE.getMediaType("json"));
    	
    	DbaasUriSpace space = provider.getUriSpace(uri);
    	// Only the two platform-instance URI spaces are accepted; any other or unresolved space is
    	// rejected before any state is set.
    	if(space == null || !(space == DbaasUriSpace.DB_PLATFORM_INSTANCE || space == DbaasUriSpace.DB_PLATFORM_INSTANCE_REQUEST))
    		throw new CloudServiceException(HttpConstant.Code.C500, MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_DBAASURI"));

    	this.provider = provider;
    	       
    	// extract context id from the uri
    	URI contextURI = provider.getRelative(uri, space);
    	if(contextURI == null)
    		throw new CloudServiceException(HttpConstant.Code.C500, MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_MISSING_CONTEXT_URI"));;

    	
    	// Exactly one of contextId and requestId is set, depending on whether the URI addresses an
    	// instance or a request.
    	if(space == DbaasUriSpace.DB_PLATFORM_INSTANCE){
    		contextId = contextURI.toString();
    		requestId = null;
    	}
    	else if(space == DbaasUriSpace.DB_PLATFORM_INSTANCE_REQUEST){
    		contextId = null;
    		requestId = contextURI.toString();
    	}
    	
    	// CONTEXT_ID holds the relative URI in both cases, so it may be an instance id or a
    	// request id.
    	setAttribute(CONTEXT_ID, contextURI.toString());	
    }
    
    /**
     * Builds a placeholder instance for a request that is still being processed.
     */
    private DbPlatformInstance(DbaasServiceProvider provider, String requestId, String requestName, String requestStatus){
    	this.provider = provider;        
        this.setAttribute(RESOURCE_URI, createURIBasedOnRequest(requestId).toString());
		this.setAttribute(NAME, requestName);
		// STATUS is always SCHEDULED here whatever requestStatus is; the actual progress goes only
		// into RESOURCE_STATE.
		this.setAttribute(ServiceInstance.STATUS, EmTargetStatus.SCHEDULED.toString());
		this.setAttribute(ServiceInstance.MEDIA_TYPE, MediaType.DB_PLATFORM_INSTANCE.getMediaType("json"));		
        ResourceState.State state = null;
        state = mapRequestStatusToResourceState(requestStatus);
        setMediaType(MediaType.DB_PLATFORM_INSTANCE.getMediaType("json"));
        
        // RESOURCE_STATE is left unset when the request status has no mapping.
        if (state != null) {
            this.setAttribute(ServiceInstance.RESOURCE_STATE, new ResourceState(state));
        }
        
        // Return a message if there is delete request
        String delRequestId = SsaCommonUtil.getDeleteRequestId(requestId);
		// When a delete request exists for this request, a message linking to the delete request's
		// URI is attached.
		if(delRequestId != null){
	      	// Add a message if there is a delete in process
			MessageResource message = new MessageResource();
			String msg1 = MessageUtil.getStringFromResourceBundle("DBAAS_API_DELETE_REQUEST_ID", new Object[] {delRequestId});
			message.setAttribute(MessageResource.Attr.text, msg1);
			message.setAttribute(MessageResource.Attr.uri, createURIBasedOnRequest(delRequestId).toString());
			this.addMessage(message);					
		}

    }
    
    private DbPlatformInstance() {
    	// constructor is only used to access statics
    	
    }
    
    /**
     * The URI is the request space URL, a slash and the id. For example, a space ending in
     * "/requests" and id "42" give ".../requests/42"; normalize removes "." and ".." segments.
     */
    private URI createURIBasedOnRequest(String requestId) {
    	return URI.create(    			
    			provider.getCompleteUrlSpace(DbaasUriSpace.DB_PLATFORM_INSTANCE_REQUEST) +"/"+requestId).normalize();
    	
    }    
    
    /**
     * A shared instance created through the no-argument constructor.
     */
    static private DbPlatformInstance STATIC = new DbPlatformInstance();

    
    private static final String SSA_REQUEST_END_DATE = "END_DATE";
    private static final String SSA_DB_USER_NAME = "USER_NAME";
    private static final String SSA_DB_USER_PASSWORD = "USER_PASSWORD";
    private static final String SSA_DB_STANDBY_REQUIRED = "STANDBY_REQUIRED";
    private static final String SSA_DB_STANDBY_REQUIRED_LOCK = "STANDBY_REQUIRED_LOCK";
    private static final String SSA_DATABASE_SID = "DB_SID";
    private static final String SSA_DB_SERVICE_NAME = "DB_SERVICE_NAME";
    public static final String DBAAS_SSA_STANDBY_DB_DETAILS = "STANDBY_DB_DETAILS";
    private static final String SSA_DB_SID_OPTION = "SID_OPTION";
    private static final String DBAAS_SSA_LOCK_DOMAIN_NAME = "LOCK_DOMAIN_NAME";

  //Component details
    private static final String  PROFILE_VERSION_URN = "PROFILE_VERSION_URN";
    private static final String  PROFILE_COMPONENT_URN = "PROFILE_COMPONENT_URN";
    private static final String  PROFILE_VERSION= "PROFILE_VERSION";
    
    public static final String  OSB_INSTANCE_ID= "OSB_INSTANCE_ID";

    public static final String SSA_COMMON_DOMAIN_NAME = "COMMON_DOMAIN_NAME";

}
