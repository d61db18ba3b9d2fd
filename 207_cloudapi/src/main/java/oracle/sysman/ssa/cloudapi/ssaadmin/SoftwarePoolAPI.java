/*
 * Exposes software pools as a JAX-RS resource under the softwarepools admin path, with endpoints
 * to list, create, read, update and delete pools, to read a pool's properties, members, filters,
 * constraints and capacity, to read pool metadata, and to preview the targets that member
 * constraints would select. Handlers read the caller's locale from EMExecutionContext, log a
 * localized summary of their inputs, delegate the work to the static SoftwarePoolManager methods,
 * and serialize the resulting POJO to a string with a fresh Jackson ObjectMapper before wrapping
 * it in a Response. The only state shared between handlers is the injected uriInfo, whose absolute
 * request path becomes the canonical link or Location header of the returned entities. Errors map
 * to HTTP status consistently: a non-zero manager return code or an unexpected exception yields
 * 500 with a localized message, and most handlers turn SSADataValidationException into 400 with a
 * localized validation message.
 */
package oracle.sysman.ssa.cloudapi.ssaadmin;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ser.FilterProvider;
import com.fasterxml.jackson.databind.ser.impl.SimpleBeanPropertyFilter;
import com.fasterxml.jackson.databind.ser.impl.SimpleFilterProvider;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.ws.rs.DELETE;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.exception.UnSupportedOperationException;
import oracle.sysman.emInternalSDK.cloud.xaas.capacity.PoolResourceUsageData;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolManager;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolMetaData;
import oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.SoftwarePoolTargetInfo;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloudapi.pojo.common.SsaStatusMessage;
import oracle.sysman.ssa.cloudapi.pojo.pool.DatabasePoolCapacityWrapper;
import oracle.sysman.ssa.cloudapi.pojo.pool.FilteredTargetRequestEntity;
import oracle.sysman.ssa.cloudapi.pojo.pool.FilteredTargetResponseEntity;
import oracle.sysman.ssa.cloudapi.pojo.pool.PDBPoolCapacityWrapper;
import oracle.sysman.ssa.cloudapi.pojo.pool.SoftwarePoolCapacityWrapper;
import oracle.sysman.ssa.cloudapi.pojo.pool.SoftwarePoolCollection;
import oracle.sysman.ssa.cloudapi.pojo.pool.SoftwarePoolEntity;
import oracle.sysman.ssa.cloudapi.pojo.pool.SoftwarePoolMetaDataWrapper;
import oracle.sysman.ssa.cloudapi.pojo.pool.SoftwarePoolUpdate;
import oracle.sysman.ssa.cloudapi.serializers.SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod;
import oracle.sysman.ssa.cloudapi.utils.CloudAPIUtils;
import oracle.sysman.ssa.cloudapi.utils.DataTransformUtils;
import oracle.sysman.ssa.cloudapi.utils.DatabasePoolCapacityUtils;
import oracle.sysman.ssa.cloudapi.utils.PDBPoolCapacityUtils;

@Path("/extws/cloudservices/admin/cfw/v1/softwarepools")
public class SoftwarePoolAPI
{
	/**
	 * One logger shared by every handler; input summaries go out at info level, failures at
	 * warning or severe with the exception attached.
	 */
	private static final Logger s_log = Logger.getLogger("admin.restapi");
	/**
	 * Target type whose capacity request is served by DatabasePoolCapacityUtils instead of the
	 * generic SoftwarePoolManager capacity call.
	 */
	private static final String DATABASE_POOL_TYPE = "oracle_cloud_zone";
	/**
	 * Target type whose capacity request is served by PDBPoolCapacityUtils; it gets one fewer
	 * input parameter than the database branch.
	 */
	private static final String PDB_POOL_TYPE = "pdbaas_pool";

	/**
	 * Injected by the JAX-RS runtime; handlers read getAbsolutePath() from it to form canonical
	 * links, so it must be available before any handler runs.
	 */
	@Context UriInfo		uriInfo;
	
    /**
     * Lists pools; both query parameters default to the literal "default" when absent and are
     * passed to SoftwarePoolManager unchanged, so any filtering by zone or type happens there. The
     * list is wrapped in a SoftwarePoolCollection and serialized with a property filter.
     */
    @GET    
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
    public Response getAllSoftwarePools(@DefaultValue("default") @QueryParam("zonename") String zoneName, 
                                        @DefaultValue("default") @QueryParam("pooltype") String poolType) 
    {
    	Locale locale = EMExecutionContext.getExecutionContext().getLocale();
        ObjectMapper mapper = new ObjectMapper(); 
        
        String internalMsg = CloudAPIUtils.getResourceString("GET_ALL_SOFTWARE_POOLS_INPUTS", locale, poolType, zoneName);
        s_log.info(internalMsg);        
        
        try
        {        
            // Any exception raised here, including a validation failure, falls to the single catch
            // below and yields 500; this endpoint has no 400 path.
            List<SoftwarePoolTargetInfo> poolsList = 
                   SoftwarePoolManager.getAllSoftwarePools(zoneName, poolType);
            SoftwarePoolCollection poolCollection = getPoolCollection(poolsList, this.uriInfo);                
            
            FilterProvider filter = null;
            // These are the only properties kept: the set is handed to filterOutAllExcept, so
            // every other property on the filtered beans is dropped from the JSON.
            Set<String> propsToExclude = new HashSet<String>(){{
                add("name");
                add("description");
                add("type");
                add("id");
                add("canonicalLink");
                add("zoneName");
            }};
            
            // The filter id must equal the id the serialized pool entries declare; a bean whose
            // declared filter id has no registered filter makes Jackson fail to serialize, which
            // would surface here as a 500.
            filter = new SimpleFilterProvider().addFilter("poolresourceentityfilter", SimpleBeanPropertyFilter.filterOutAllExcept(propsToExclude));         
            // writer(filter) builds an ObjectWriter that carries the filter for this one call,
            // leaving the mapper itself unconfigured.
            String poolColl = mapper.writer(filter).writeValueAsString(poolCollection);        
             
            return Response.ok(poolColl).build();
        } 
        catch(Exception e)
        {         
        	s_log.warning("Error occured while retrieving the list of software pools : ", e);        	
            String internalErrMsg = CloudAPIUtils.getResourceString("POOL_GET_ALL_FAILURE", locale);
            return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
            		.entity(CloudAPIUtils.getErrorMessage(internalErrMsg))
            		.build();	                     
        }
    }
    
    /***
     * Rest API to create a new Software Pool
     * @param pool
     * @return Software Pool Response Object
     */    
    @POST
    @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
    public Response createSoftwarePool(SoftwarePool pool) 
    {
    	Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    	
        // The four logged fields are read before the try block, so the log line appears even when
        // creation later fails.
        String internalMsg = CloudAPIUtils.getResourceString("CREATE_SOFTWARE_POOL_INPUTS", locale, pool.getName(), pool.getDescription(), pool.getTargetType(), pool.getPaasZone());
        s_log.info(internalMsg);

        try
        {
            // The manager signals success only through a zero return code; any other code yields
            // 500 with POOL_CREATE_FAILURE even though no exception was thrown.
            int retCode = SoftwarePoolManager.createPool(pool);
            if(retCode == 0)
            {
            	// createPool returns only a status, so the new pool's id is looked up afterwards
            	// by its name and target type, which together identify the pool.
            	String poolId = SoftwarePoolManager.getPoolIdForNameType(pool.getName(), pool.getTargetType());
            	// The pool URI is built from the collection path and the new id; it serves both as
            	// the Location header and as the entity's canonical link.
            	String poolUri = CloudAPIUtils.formURI(uriInfo.getAbsolutePath().toASCIIString(), poolId);
				// getting the full details of the pool
            	pool = SoftwarePoolManager.getPoolDetails(pool.getName(), pool.getTargetType());
            	// The refetched pool is given the id from the earlier lookup before it is
            	// converted.
            	pool.setId(poolId);
				// converting the pool details as per schema
            	SoftwarePoolEntity spe = DataTransformUtils.convertPoolDetails(pool,poolId,poolUri, SoftwarePoolGetDetailsMethod.GET_DETAILS_NONE_EXPANDED);
				// setting owner details
            	CloudAPIUtils.getOwnerDetails(spe);
                ObjectMapper oMapper = new ObjectMapper();
                String serializedPool = oMapper.writeValueAsString(spe);
            	// 201 Created carries the Location header and the pool rendered with no
            	// associations expanded.
            	return Response.status(Response.Status.CREATED).header("Location", poolUri).entity(serializedPool).build();
            }
            else
            {
            	String internalErrMsg = CloudAPIUtils.getResourceString("POOL_CREATE_FAILURE", locale);
            	return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
            			.entity(CloudAPIUtils.getErrorMessage(internalErrMsg))
            			.build();
            }
        }
        catch(SSADataValidationException valEx)
        {
            // Validation failures go back to the caller as 400 and, unlike the generic failure,
            // are not logged.
            return Response.status(Response.Status.BAD_REQUEST)
                    .entity(CloudAPIUtils.getLocalizeValidationMessage(valEx, locale))
                    .build();	       
        }
        catch(Exception e)
        {
            s_log.warning("Error occured while creating a software pool : ", e);
            String internalErrMsg = CloudAPIUtils.getResourceString("POOL_CREATE_FAILURE", locale);
            return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
            		.entity(CloudAPIUtils.getErrorMessage(internalErrMsg))
            		.build();	       
        }  	        
    }
    
    /**
     * Returns one pool by id. The expands parameter selects which associations are inlined via
     * getDetailsMethod; its default "default" matches no case, so a request without it gets
     * nothing expanded.
     */
    @GET
    @Path("{poolId}")
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
    public Response getSoftwarePoolDetails(@PathParam("poolId") String poolId, 
    		               @DefaultValue("default") @QueryParam("expands") String expands)
    {
	    Locale locale = EMExecutionContext.getExecutionContext().getLocale();    	
	    String internalMsg = CloudAPIUtils.getResourceString("GET_SOFTWARE_POOL_DETAILS_INPUTS", locale, poolId, expands);
	    s_log.info(internalMsg);
	
        try
        {
            ObjectMapper oMapper = new ObjectMapper();
        	// This overload looks the pool up by id, whereas create and update refetch by name and
        	// target type.
        	SoftwarePool pool = SoftwarePoolManager.getPoolDetails(poolId);
            // Here the absolute request path is already the pool URI, so it is passed as the
            // canonical link without trimming.
            SoftwarePoolEntity spe = DataTransformUtils.convertPoolDetails(pool,poolId,uriInfo.getAbsolutePath().toASCIIString(), getDetailsMethod(expands));
            CloudAPIUtils.getOwnerDetails(spe);               
            String serializedPool = oMapper.writeValueAsString(spe);
            return Response.ok(serializedPool).build();
        }
        catch(SSADataValidationException valEx)
        {
            return Response.status(Response.Status.BAD_REQUEST)
                           .entity(CloudAPIUtils.getLocalizeValidationMessage(valEx, locale))
                           .build();	       
  		}
        catch(Exception e)
		{
			s_log.warning("Error occured while getting software pool details: ", e);
			String internalErrMsg = CloudAPIUtils.getResourceString("POOL_GET_DETAILS_FAILURE", locale);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
 					   .entity(CloudAPIUtils.getErrorMessage(internalErrMsg))
 					   .build();	       
		}          	      
    }
    
    /**
     * Maps the expands value to a details mode by exact, case-sensitive comparison; for example
     * "members" gives MEMBERS_EXPANDED, while "Members", an unknown word or null all fall through
     * to NONE_EXPANDED. Calling equals on the literal keeps a null key from throwing.
     */
    private SoftwarePoolGetDetailsMethod getDetailsMethod(String key)    
    {
    	if("all".equals(key))
    		return SoftwarePoolGetDetailsMethod.GET_DETAILS_ALL_EXPANDED;
    	else if("members".equals(key))
    		return SoftwarePoolGetDetailsMethod.GET_DETAILS_MEMBERS_EXPANDED;  
    	else if("constraints".equals(key))
    		return SoftwarePoolGetDetailsMethod.GET_DETAILS_CONSTRAINTS_EXPANDED;  
    	else if("filters".equals(key))
    		return SoftwarePoolGetDetailsMethod.GET_DETAILS_FILTERS_EXPANDED;
    	else if("properties".equals(key))
    		return SoftwarePoolGetDetailsMethod.GET_DETAILS_PROPERTIES_EXPANDED;
    	else
    		return SoftwarePoolGetDetailsMethod.GET_DETAILS_NONE_EXPANDED;
    }
    
    /**
     * Returns the pool rendered in GET_ASSOC_PROPERTIES mode; the members, filters and constraints
     * endpoints below follow the same steps with their own mode and path segment.
     */
    @GET
    @Path("{poolId}/properties")
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
    public Response getSoftwarePoolProperties(@PathParam("poolId") String poolId)
    {    	    
        Locale locale = EMExecutionContext.getExecutionContext().getLocale();    	
        String internalMsg = CloudAPIUtils.getResourceString("GET_POOL_ASSOCIATION_DETAILS_INPUTS", locale, poolId, "properties");
        s_log.info(internalMsg);

        try
        {
            ObjectMapper mapper = new ObjectMapper();
        	SoftwarePool pool = SoftwarePoolManager.getPoolDetails(poolId); 
            String poolPropsUri = uriInfo.getAbsolutePath().toASCIIString();
            // The canonical pool URI is recovered by cutting the request path at the last
            // "properties"; lastIndexOf keeps an earlier occurrence of the word, such as inside a
            // pool id, from cutting too soon. For example .../softwarepools/P1/properties becomes
            // .../softwarepools/P1/, keeping the trailing slash.
            String poolUri = poolPropsUri.substring(0, poolPropsUri.lastIndexOf("properties"));
            SoftwarePoolEntity spe = DataTransformUtils.convertPoolDetails(pool,poolId,poolUri,SoftwarePoolGetDetailsMethod.GET_ASSOC_PROPERTIES);
            CloudAPIUtils.getOwnerDetails(spe);
            String serializedPool = mapper.writeValueAsString(spe);
            return Response.ok(serializedPool).build();        
        }
        catch(SSADataValidationException valEx)
        {
            return Response.status(Response.Status.BAD_REQUEST)
                           .entity(CloudAPIUtils.getLocalizeValidationMessage(valEx, locale))
                           .build();	       
  		}
        catch(Exception e)
		{
			s_log.warning("Error occured while getting software pool filters: ", e);
			String internalErrMsg = CloudAPIUtils.getResourceString("POOL_GET_DETAILS_FAILURE", locale);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
 					   .entity(CloudAPIUtils.getErrorMessage(internalErrMsg))
 					   .build();	       
		}          	      
    }
	
    /**
     * Returns the pool rendered in GET_ASSOC_MEMBERS mode, with the same validation-to-400 and
     * other-failure-to-500 handling as the other association endpoints.
     */
    @GET
    @Path("{poolId}/members")
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
    public Response getSoftwarePoolMembers(@PathParam("poolId") String poolId)
    {
        Locale locale = EMExecutionContext.getExecutionContext().getLocale();    	
        String internalMsg = CloudAPIUtils.getResourceString("GET_POOL_ASSOCIATION_DETAILS_INPUTS", locale, poolId, "members");
        s_log.info(internalMsg);

        try
        {
            ObjectMapper mapper = new ObjectMapper();
        	SoftwarePool pool = SoftwarePoolManager.getPoolDetails(poolId); 
            String poolmembersUri = uriInfo.getAbsolutePath().toASCIIString();
            // Trims the trailing "members" segment so the entity links to the pool itself rather
            // than to this sub-resource.
            String poolUri = poolmembersUri.substring(0, poolmembersUri.lastIndexOf("members"));
            SoftwarePoolEntity spe = DataTransformUtils.convertPoolDetails(pool,poolId,poolUri,SoftwarePoolGetDetailsMethod.GET_ASSOC_MEMBERS);
            CloudAPIUtils.getOwnerDetails(spe);
            String serializedPool = mapper.writeValueAsString(spe);
            return Response.ok(serializedPool).build();        
        }
        catch(SSADataValidationException valEx)
        {
            return Response.status(Response.Status.BAD_REQUEST)
                           .entity(CloudAPIUtils.getLocalizeValidationMessage(valEx, locale))
                           .build();	       
  		}
        catch(Exception e)
		{
			s_log.warning("Error occured while getting software pool filters: ", e);
			String internalErrMsg = CloudAPIUtils.getResourceString("POOL_GET_DETAILS_FAILURE", locale);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
 					   .entity(CloudAPIUtils.getErrorMessage(internalErrMsg))
 					   .build();	       
		}          	      
    }
    
    /**
     * Returns the pool rendered in GET_ASSOC_FILTERS mode.
     */
    @GET
    @Path("{poolId}/filters")
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
    public Response getSoftwarePoolFilters(@PathParam("poolId") String poolId)
    {    	    
        Locale locale = EMExecutionContext.getExecutionContext().getLocale();    	
        String internalMsg = CloudAPIUtils.getResourceString("GET_POOL_ASSOCIATION_DETAILS_INPUTS", locale, poolId, "filters");
        s_log.info(internalMsg);

        try
        {
            ObjectMapper mapper = new ObjectMapper();
        	SoftwarePool pool = SoftwarePoolManager.getPoolDetails(poolId); 
            String poolfiltersUri = uriInfo.getAbsolutePath().toASCIIString();
            // Same trimming as the other association endpoints; the @Path template guarantees the
            // segment is present, so lastIndexOf does not return -1 for a matched request.
            String poolUri = poolfiltersUri.substring(0, poolfiltersUri.lastIndexOf("filters"));
            SoftwarePoolEntity spe = DataTransformUtils.convertPoolDetails(pool,poolId,poolUri,SoftwarePoolGetDetailsMethod.GET_ASSOC_FILTERS);
            CloudAPIUtils.getOwnerDetails(spe);
            String serializedPool = mapper.writeValueAsString(spe);
            return Response.ok(serializedPool).build();        
        }
        catch(SSADataValidationException valEx)
        {
            return Response.status(Response.Status.BAD_REQUEST)
                           .entity(CloudAPIUtils.getLocalizeValidationMessage(valEx, locale))
                           .build();	       
  		}
        catch(Exception e)
		{
			s_log.warning("Error occured while getting software pool filters: ", e);
			String internalErrMsg = CloudAPIUtils.getResourceString("POOL_GET_DETAILS_FAILURE", locale);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
 					   .entity(CloudAPIUtils.getErrorMessage(internalErrMsg))
 					   .build();	       
		}          	      
    }
    
    /**
     * Returns the pool rendered in GET_ASSOC_CONSTRAINTS mode.
     */
    @GET
    @Path("{poolId}/constraints")
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
    public Response getSoftwarePoolConstraints(@PathParam("poolId") String poolId)
    {    	    
        Locale locale = EMExecutionContext.getExecutionContext().getLocale();    	
        String internalMsg = CloudAPIUtils.getResourceString("GET_POOL_ASSOCIATION_DETAILS_INPUTS", locale, poolId, "constraints");
        s_log.info(internalMsg);

        try
        {       
            ObjectMapper mapper = new ObjectMapper();
        	SoftwarePool pool = SoftwarePoolManager.getPoolDetails(poolId); 
            String poolConstraintsUri = uriInfo.getAbsolutePath().toASCIIString();
            String poolUri = poolConstraintsUri.substring(0, poolConstraintsUri.lastIndexOf("constraints"));                        
            // Only the mode passed here differs between the four association endpoints;
            // DataTransformUtils decides what each mode includes.
            SoftwarePoolEntity spe = DataTransformUtils.convertPoolDetails(pool,poolId,poolUri,SoftwarePoolGetDetailsMethod.GET_ASSOC_CONSTRAINTS);            
            CloudAPIUtils.getOwnerDetails(spe);
            String serializedPool = mapper.writeValueAsString(spe);
            return Response.ok(serializedPool).build();        
        }
        catch(SSADataValidationException valEx)
        {
            return Response.status(Response.Status.BAD_REQUEST)
                           .entity(CloudAPIUtils.getLocalizeValidationMessage(valEx, locale))
                           .build();	       
  		}
        catch(Exception e)
		{
			s_log.warning("Error occured while getting software pool Constraints: ", e);
			String internalErrMsg = CloudAPIUtils.getResourceString("POOL_GET_DETAILS_FAILURE", locale);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
 					   .entity(CloudAPIUtils.getErrorMessage(internalErrMsg))
 					   .build();	       
		}          	      
    }
    
    /**
     * Updates a pool identified by the name and target type in the request body; the path carries
     * no id. Success returns 200 with a status message rather than the pool entity.
     */
    @PUT
    @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
    public Response updateSoftwarePool(SoftwarePoolUpdate poolUpdate) 
    {
    	Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    	
        String internalMsg = CloudAPIUtils.getResourceString("UPDATE_POOL_INPUTS", locale, poolUpdate.getName(), poolUpdate.getDescription(), poolUpdate.getTargetType());
        s_log.info(internalMsg);

        try
        {        
        	// The update object is copied into a SoftwarePool holding name, description, type,
        	// members to add, constraints and properties; members to remove are not part of that
        	// object and go to updatePool as a separate argument.
        	SoftwarePool pool = getSoftwarePoolObject(poolUpdate);        	
            int retCode = SoftwarePoolManager.updatePool(pool, poolUpdate.getMembersToRemove());
            // As with create, only a zero return code counts as success.
            if(retCode == 0)
            {
            	pool = SoftwarePoolManager.getPoolDetails(pool.getName(), pool.getTargetType());            	            	
            	String successMsg = CloudAPIUtils.getResourceString("POOL_UPDATE_SUCCESS", locale, poolUpdate.getName());
            	// The success message is built from the name in the request body.
            	return Response.status(Response.Status.OK).entity(new SsaStatusMessage(successMsg)).build();
            }
            else
            {
            	String internalErrMsg = CloudAPIUtils.getResourceString("POOL_CREATE_FAILURE", locale);
            	return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
            			.entity(CloudAPIUtils.getErrorMessage(internalErrMsg))
            			.build();
            }
        }
        catch(SSADataValidationException valEx)
        {
            return Response.status(Response.Status.BAD_REQUEST)
                    .entity(CloudAPIUtils.getLocalizeValidationMessage(valEx, locale))
                    .build();	       
        }
        catch(Exception e)
        {
            s_log.warning("Error occured while creating a software pool : ", e);
            String internalErrMsg = CloudAPIUtils.getResourceString("POOL_CREATE_FAILURE", locale);
            return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
            		.entity(CloudAPIUtils.getErrorMessage(internalErrMsg))
            		.build();	       
        }  	        
    }
    
    /**
     * Deletes the pool with the given id; a zero return code yields 200 with a localized status
     * message naming the id, any other code yields 500.
     */
    @DELETE
    @Path("{poolId}")
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
    public Response deletePool(@PathParam("poolId") String poolId)
    {
        Locale locale = EMExecutionContext.getExecutionContext().getLocale();    	
        String internalMsg = CloudAPIUtils.getResourceString("DELETE_POOL_INPUTS", locale, poolId);
        s_log.info(internalMsg);
        
        try
        {
            int retCode = SoftwarePoolManager.deletePool(poolId);
            if(retCode == 0)
            {
            	String successMsg = CloudAPIUtils.getResourceString("POOL_DELETE_SUCCESS", locale, poolId);
            	return Response.status(Response.Status.OK)
  			   		    .entity(new SsaStatusMessage(successMsg))   
  			   		    .build();
            }
            else
            {
            	String internalErrMsg = CloudAPIUtils.getResourceString("POOL_DELETE_FAILURE", locale);
            	return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
            			.entity(CloudAPIUtils.getErrorMessage(internalErrMsg))
            			.build();
            }         	
        }
        catch(SSADataValidationException valEx)
        {
            // A validation failure from deletePool, for example an id the manager rejects, becomes
            // 400.
            return Response.status(Response.Status.BAD_REQUEST)
                    .entity(CloudAPIUtils.getLocalizeValidationMessage(valEx, locale))
                    .build();	       
        }
        catch(Exception e)
        {
            s_log.warning("Error occured while deleting a software pool: ", e);
            String internalErrMsg = CloudAPIUtils.getResourceString("POOL_DELETE_FAILURE", locale);
            return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
            		.entity(CloudAPIUtils.getErrorMessage(internalErrMsg))
            		.build();	       
        }  	            	        	    
    }
    
    /**
     * Returns capacity data for one pool. All query values arrive as strings, with "no", "no" and
     * "7" as defaults; diskGroups is a repeatable query parameter that JAX-RS gathers into a list,
     * empty when none is given. The pool's target type picks one of three ways to compute the
     * result.
     */
    @GET
    @Path("{poolId}/capacity")
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
    public Response getSoftwarePoolCapacity(@PathParam("poolId") String poolId,                                    
    		@DefaultValue("no") @QueryParam("showUsageSummary") String showUsageSummary,
    		@DefaultValue("no") @QueryParam("showMemberLevelUsage") String showMemberLevelUsage,
    		@DefaultValue("7") @QueryParam("cpuMemAveUtilDays") String cpuMemAveUtilDays,
    		@QueryParam("diskGroups") List<String> diskGroups)
    {
    	Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    	
        String internalMsg = CloudAPIUtils.getResourceString("GET_POOL_CAPACITY_INPUTS", locale, poolId, 
        		                                             showUsageSummary, showMemberLevelUsage, cpuMemAveUtilDays,
        		                                             diskGroups);
        s_log.info(internalMsg);
        
        // Assigned by whichever branch runs; each branch either sets it or throws, so the ok
        // response always gets a value.
        String capacityString = null;
        
        try
        {
        	// The pool is fetched first only to learn its name and target type, which drive the
        	// branch below and the wrapper constructors.
        	SoftwarePool pool = SoftwarePoolManager.getPoolDetails(poolId);                       
        	
        	ObjectMapper oMapper = new ObjectMapper();
        	
        	// Calling equals on the constant means a null target type takes the generic branch
        	// instead of throwing.
        	if(DATABASE_POOL_TYPE.equals(pool.getTargetType()))
            {
            	// Options for the database capacity helper go in a map keyed by the query
            	// parameter names, so the keys must match what the wrapper and
            	// DatabasePoolCapacityUtils read.
            	Map<String, Object> inputParams = new HashMap<String, Object>();
            	inputParams.put("showUsageSummary", showUsageSummary);
            	inputParams.put("showMemberLevelUsage", showMemberLevelUsage);
            	inputParams.put("diskGroups", diskGroups);
            	inputParams.put("cpuMemAveUtilDays", cpuMemAveUtilDays);
            	DatabasePoolCapacityWrapper poolCapacity =                                             
                		new DatabasePoolCapacityWrapper(pool.getName(), pool.getTargetType(), inputParams, uriInfo);
            	// The populate call fills the wrapper in place; the same object is then
            	// serialized.
            	DatabasePoolCapacityUtils.populateDBPoolCapacity(poolCapacity);
            	capacityString = oMapper.writeValueAsString(poolCapacity);
            }
            else if(PDB_POOL_TYPE.equals(pool.getTargetType()))
            {
            	// The PDB branch passes the same keys except cpuMemAveUtilDays, so that parameter
            	// has no effect for PDB pools.
            	Map<String, Object> inputParams = new HashMap<String, Object>();
            	inputParams.put("showUsageSummary", showUsageSummary);
            	inputParams.put("showMemberLevelUsage", showMemberLevelUsage);
            	inputParams.put("diskGroups", diskGroups);
            	PDBPoolCapacityWrapper poolCapacity =                                             
            			new PDBPoolCapacityWrapper(pool.getName(), pool.getTargetType(), inputParams, uriInfo);
            	PDBPoolCapacityUtils.populateDBPoolCapacity(poolCapacity);
            	capacityString = oMapper.writeValueAsString(poolCapacity);
            }
            else
            {                                         
	            // Pools of any other type use the manager's own capacity calculation, which takes
	            // the pool id and the caller's locale.
	            PoolResourceUsageData poolCapacity = SoftwarePoolManager.getPoolCapacity(poolId, locale );
	            SoftwarePoolCapacityWrapper wrapperCapacity = new SoftwarePoolCapacityWrapper(poolCapacity, uriInfo);
	            capacityString = oMapper.writeValueAsString(wrapperCapacity);
            }
            
            return Response.ok(capacityString).build();
        } 
        catch(SSADataValidationException valEx)
        {
            return Response.status(Response.Status.BAD_REQUEST)
                    .entity(CloudAPIUtils.getLocalizeValidationMessage(valEx, locale))
                    .build();	       
        }
        catch(UnSupportedOperationException ue)
        {
        	 s_log.warning("UnsupportedOperationException Error occured while getting software pool capacity details: ", ue);
        	 String internalErrMsg = CloudAPIUtils.getResourceString("POOL_CAPACITY_NOT_IMPLEMENTED_FAILURE_ERROR", locale);
        	 return Response.status(Response.Status.NOT_FOUND)
        	 		.entity(CloudAPIUtils.getErrorMessage(internalErrMsg))
        	 		.build();
        }
        catch(Exception e)
        {
            
            // Any other failure, including one from the populate helpers, becomes 500 with
            // POOL_CAPACITY_FAILURE.
            s_log.warning("Error occured while getting software pool capacity details: ", e);
            String internalErrMsg = CloudAPIUtils.getResourceString("POOL_CAPACITY_FAILURE", locale);
            return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
            		.entity(CloudAPIUtils.getErrorMessage(internalErrMsg))
            		.build();
        }                                
    }     
        
    /**
     * Returns metadata for the supported pool types. The SoftwarePoolManager list is wrapped
     * together with uriInfo and serialized without a property filter.
     */
    @GET
    @Path("metadata")
    @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
    public Response getSoftwarePoolMetadata()
    {        
        FilterProvider filter = null;
        Set<String> propsToExclude = null;
        
        propsToExclude = new HashSet<String>() {{
            add("poolTypes");
            add("dbPoolMetaData");
            add("schemaPoolMetaData");
            add("weblogicPoolMetaData");
            add("message");
        }};
       		
          ObjectMapper mapper = new ObjectMapper();
          
       	  Locale locale = EMExecutionContext.getExecutionContext().getLocale();
       	  try
       	  {
	       	  // Every failure here, including a validation exception, is caught by the single
	       	  // catch below, logged at severe and returned as 500.
	       	  List<SoftwarePoolMetaData> mdList = SoftwarePoolManager.getSoftwarePoolMetaData();
              SoftwarePoolMetaDataWrapper wrapperMetaData = new SoftwarePoolMetaDataWrapper(mdList, uriInfo);  
              ObjectMapper oMapper = new ObjectMapper();
              String mdString = oMapper.writeValueAsString(wrapperMetaData);
	       	  		      		    
	          return Response.ok(mdString).build();
       	  }
       	  catch (Exception e)
	       	{
	       	   s_log.severe("Error occured while getting Software pool metadata info : ", e);
	       	   // The empty string fills the message's placeholder argument, if it has one.
	       	   String internalErrMsg = CloudAPIUtils.getResourceString("POOL_METADATA_FAILURE", locale, "");
	       	   return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
	       			   .entity(CloudAPIUtils.getErrorMessage(internalErrMsg))
	       			   .build();	       	   
	        }       	     		       		       
    }  
    
    /**
     * Previews pool members: the request body supplies a target type, a zone name and member
     * constraints, and the manager returns a map of string keys to lists of strings. The result is
     * returned with status 201 even though nothing is stored.
     */
    @POST
    @Path("filteredtargets")
    @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
    public Response getFilteredTargets(FilteredTargetRequestEntity fte)
    {
        Locale locale = EMExecutionContext.getExecutionContext().getLocale();        
        try
        {
            // The three request fields go to the manager exactly as received; any validation of
            // them happens there and surfaces as 400.
            Map<String, List<String>> responseMap =
                    SoftwarePoolManager.getFilteredPoolMembers(fte.getTargetType(), fte.getPaasZoneName(), fte.getMemberConstraints());                    
            FilteredTargetResponseEntity r = new FilteredTargetResponseEntity();
            
            r.setTargets(responseMap);
            // The request's own absolute path serves as the response's canonical link.
            r.setCanonicalLink(uriInfo.getAbsolutePath().toASCIIString());
            ObjectMapper oMapper = new ObjectMapper();            
            FilterProvider filter = null;
            // The only properties kept in the response; everything else on the entity is dropped
            // by filterOutAllExcept.
            Set<String> propsToExclude = new HashSet<String>(){{                
                add("targets");
                add("description");
                add("type");
                add("id");
                add("canonicalLink");
            }};                        
            // This filter id differs from the one used for pool listings, so it must equal the id
            // the response entity declares.
            filter = new SimpleFilterProvider().addFilter("ssaresourceentityfilter", SimpleBeanPropertyFilter.filterOutAllExcept(propsToExclude));
            String response = oMapper.writer(filter).writeValueAsString(r);
            
            return Response.status(Response.Status.CREATED).entity(response.toString()).build(); 
        }
        catch(SSADataValidationException valEx)
        {
            return Response.status(Response.Status.BAD_REQUEST)
                    .entity(CloudAPIUtils.getLocalizeValidationMessage(valEx, locale))
                    .build();	       
        }
        catch(Exception e)
        {
            s_log.severe("Error occured while getting Filtered Targets: ", e);
            String internalErrMsg = CloudAPIUtils.getResourceString("POOL_FILTERED_TARGET_FAILURE", locale, "");
            // Unlike the other handlers, the error body here is an SsaStatusMessage built directly
            // from the resource string.
            return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
	       			   .entity(new SsaStatusMessage(internalErrMsg))
    		           .build();   
        }
    }
         
    /**
     * Static helper, so it receives uriInfo as an argument; the collection uses it to build its
     * links.
     */
    private static SoftwarePoolCollection getPoolCollection(List<SoftwarePoolTargetInfo> poolsList, UriInfo uriInfo)
    {
        SoftwarePoolCollection poolCollection = new SoftwarePoolCollection(poolsList, uriInfo);                
        return poolCollection;
    }
    
    /**
     * Builds the SoftwarePool passed to updatePool from the update request's fields; the
     * constructor argument order must follow the SoftwarePool constructor, and the members to
     * remove are left out because the caller passes them on their own.
     */
    private SoftwarePool getSoftwarePoolObject(SoftwarePoolUpdate poolUpdate) 
    {
    	SoftwarePool pool = new SoftwarePool(poolUpdate.getName(), poolUpdate.getDescription(), poolUpdate.getTargetType(), 
    			                             poolUpdate.getMembersToAdd(), poolUpdate.getConstraints(), poolUpdate.getProperties());
    	return pool;
    }	
    
}
