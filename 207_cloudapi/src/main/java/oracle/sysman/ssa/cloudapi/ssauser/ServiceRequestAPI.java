/*
 * Exposes service requests over REST: a PUT reschedules one request by id, a DELETE cancels one,
 * and a GET lists requests filtered by service type and status. Each method first binds the
 * framework context from the current execution context (connection, locale, user), then calls the
 * request manager, and removes the context in finally. Failures become 400 or 500 responses
 * carrying localized messages. The list method turns each request summary into an entity, wraps
 * the entities in a collection with a self link, and serializes it to JSON through a Jackson
 * property filter.
 */
package oracle.sysman.ssa.cloudapi.ssauser;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ser.FilterProvider;
import com.fasterxml.jackson.databind.ser.impl.SimpleBeanPropertyFilter;
import com.fasterxml.jackson.databind.ser.impl.SimpleFilterProvider;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.ws.rs.DELETE;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.annotation.XmlSeeAlso;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.common.Localizable;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.CfwRequestFilterParam;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestActionSummary;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestLifeTime;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestSummary;
import oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.SSAGenericEntryType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloudapi.pojo.common.SsaStatusMessage;
import oracle.sysman.ssa.cloudapi.pojo.request.ServiceRequestCollection;
import oracle.sysman.ssa.cloudapi.pojo.request.ServiceRequestEntity;
import oracle.sysman.ssa.cloudapi.utils.CloudAPIUtils;

/**
 * This class uses both ServiceRequestCollection and ServiceRequestEntity
 */

@Path("/extws/cloudservices/ssa/cfw/v1/servicerequests")
@XmlSeeAlso(SSAGenericEntryType.class)
public class ServiceRequestAPI {

	/**
	 * Shared by all three endpoints: input errors and listing failures are logged as warnings,
	 * reschedule and cancel failures as severe.
	 */
	private static final Logger s_log = Logger
			.getLogger("admin.restapi");
     private JAXBContext ctx;
        /**
         * Injected by JAX-RS with the URI of the current request; the list method builds each
         * entity's links and the collection's self link from it.
         */
        @Context
        UriInfo uriInfo;
     /**
      * Read once when the resource instance is created and used for every localized message in
      * this class, apart from the locale given to the context inside each method.
      */
     private Locale locale = EMExecutionContext.getExecutionContext().getLocale();
         
	/** ================= REST Methods ===================== */
	
	/**
	 * Reschedule a service request
	 * @param serviceRequestId
	 * @param serviceRequestEntity
	 */
	@PUT
	@Path("{serviceRequestId}")
	@Produces( { MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response rescheduleRequest(
			@PathParam("serviceRequestId") String serviceRequestId,
			ServiceRequestEntity serviceRequestEntity) {
		
		try {
			// The context must be set before any request manager call; the finally block removes
			// it, so it does not outlive this call even when an early return or exception ends it.
			CfwContext.setContext(EMExecutionContext.getExecutionContext()
					.getConnection(), 
					EMExecutionContext.getExecutionContext().getLocale(),
					EMExecutionContext.getExecutionContext().getEMUser());
			
                        // A missing body skips the reschedule entirely and still returns the
                        // success response.
                        if (serviceRequestEntity != null) {                                
                            
                            // Check if the beginDate is specified
                            if( serviceRequestEntity.getBeginDate() == null ) {
                                // A body without beginDate is rejected with 400 before the id is
                                // parsed or any manager is called.
                                String internalErrMsg = CloudAPIUtils.getResourceString(
                                                "REQUEST_RESCHEDULE_PAYLOAD_ERROR",locale);

                                return Response.status( Response.Status.BAD_REQUEST )
                                            .entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
                            }
                            
                            // check for the requestId here and throw an error back if its invalid
                            int requestId = Integer.parseInt(serviceRequestId);
                            // If there is no JSON payload.. no reschedule needed 
                            // and no error needed

                            // Parse the time for any absolute timezone like UTC+5.30.. etc
                            Schedule schedule = CloudAPIUtils.getZoneAndTimestampFromString(serviceRequestEntity.getBeginDate());
                            // The begin date has already been parsed by this point; a malformed
                            // date raises ParseException, which is answered with 400.
                            schedule.setStartDateAvailable(true);                            
                                    
                            // The manager is fetched only after the payload, id and date have all
                            // been checked, so bad input never reaches it.
                            RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();
                            reqMgr.rescheduleRequest(requestId, schedule);
                        }
			
                        // The success message embeds the raw id string from the path, e.g. "42",
                        // and is sent with status 204.
                        String rescheduleSuccess = CloudAPIUtils.getResourceString(
                                        "REQUEST_RESCHEDULE_SUCCESS",locale, serviceRequestId);
                                         
                        return Response.status( Response.Status.NO_CONTENT )
                            .entity(new SsaStatusMessage(rescheduleSuccess)).build(); 
		} catch (ParseException e) {
			
                     // Only date parsing errors are treated as client errors here.
                     s_log.warning(
						"Error occured while rescheduling  service request : ", e);
			String internalErrMsg = CloudAPIUtils.getResourceString(
					"REQUEST_PARSE_DATE_ERROR",locale);
			return Response.status( Response.Status.BAD_REQUEST )
                    .entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
			
		} catch (Exception e) {
			// Any other failure gives 500, including a non-numeric id, where parseInt throws
			// NumberFormatException.
			s_log.severe("Error occured while rescheduling  service request : ", e);
			String internalErrMsg = CloudAPIUtils.getResourceString(
					"REQUEST_RESCHEDULE_FAILURE",locale);
			return Response.status( Response.Status.INTERNAL_SERVER_ERROR )
                    .entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
		} finally {
			CfwContext.removeContext();
		}
	}
	
	
	/**
	 * Cancel a service request
	 * @param serviceRequestId
	 */
	@DELETE
	@Path("{serviceRequestId}")
	@Produces( { MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response cancelRequest(
			@PathParam("serviceRequestId") String serviceRequestId) {
		
		try {
			CfwContext.setContext(EMExecutionContext.getExecutionContext()
					.getConnection(), 
					EMExecutionContext.getExecutionContext().getLocale(),
					EMExecutionContext.getExecutionContext().getEMUser());
			
			
			// When the id is null, no cancel is attempted, yet the success response below is still
			// built.
			if (serviceRequestId != null) {
				RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();
				int requestId = Integer.parseInt(serviceRequestId);
				// The manager takes a list, so the single id is wrapped in a one-element list; the
				// false flag is passed to cancelRequests unchanged.
				List<Integer> reqIds = new ArrayList<Integer>();
				reqIds.add(requestId);
				reqMgr.cancelRequests(reqIds, false);
			}
            String cancelSuccess = CloudAPIUtils.getResourceString(
            "REQUEST_CANCEL_SUCCESS",locale, serviceRequestId);
                       
            return Response.status( Response.Status.NO_CONTENT )
                .entity(new SsaStatusMessage(cancelSuccess)).build();

		} catch(Exception e) {
			 // Every failure gives 500 with the delete-failure message, including a non-numeric id
			 // (NumberFormatException from parseInt).
			 s_log.severe("Error occured while cancelling the service request : ", e);
   			 String internalErrMsg = CloudAPIUtils.getResourceString(
					"REQUEST_DELETE_FAILURE",locale);
			 return Response.status( Response.Status.INTERNAL_SERVER_ERROR )
                .entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
		} finally {
			CfwContext.removeContext();
		}
	}
	
	/**
	 *getAllRequestsForType
	 * @param type
	 * @param status
	 */
        @GET
	@Produces({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response getAllRequestsForType(@QueryParam("type") String type, 
                @DefaultValue("ALL") @QueryParam("status") String status){

		// Gets one entity per summary returned by the manager, in the order the manager returns
		// them.
		List<ServiceRequestEntity> requestEntities = new ArrayList<ServiceRequestEntity>();
        try{
			CfwContext.setContext(EMExecutionContext.getExecutionContext()
					.getConnection(), 
					EMExecutionContext.getExecutionContext().getLocale(),
					EMExecutionContext.getExecutionContext().getEMUser());
			RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();
			
			CfwRequestFilterParam reqFilter = new CfwRequestFilterParam();
			// A null or empty type leaves the service type unfiltered.
			if(type != null && !type.isEmpty()){
				reqFilter.setServiceType(type);
			}

            // Accepts the one-L spelling as an alias: status=CANCELED becomes CANCELLED before the
            // enum lookup, and the rewritten value also goes into the self link below.
            if( null != status && status.equals("CANCELED")){
                status = "CANCELLED";
            }
			// ALL in any case, an empty status or a null status adds no status filter. Otherwise
			// valueOf is case-sensitive, so any name that is not exactly an enum constant throws
			// IllegalArgumentException and yields 400.
			if(status != null && !status.isEmpty() && !status.equalsIgnoreCase("ALL")){
				List<RequestStatus> list = new ArrayList<RequestStatus>();
				list.add(RequestStatus.valueOf(status));
				reqFilter.setRequestStatus(list);
			}
			
			List<RequestSummary> requests = reqMgr.getRequests(reqFilter);
			
			ServiceRequestEntity entity;
			for(RequestSummary serviceRequest : requests){
				entity = new ServiceRequestEntity();
				// A null request id leaves id null, and that null also reaches the links built
				// below.
				Integer idInt = serviceRequest.getRequestId();
                                String id = null;
                                if( null != idInt ){
                                    id = String.valueOf(idInt);
                                }
				entity.setId(id);
                entity.setName(serviceRequest.getName());
				if(serviceRequest.getStatus() != null)
				entity.setStatus(serviceRequest.getStatus().toString());
				// The begin date is set only when the summary has a lifetime, with the time zone's
				// display name or null passed for formatting; a ParseException from formatting
				// ends the whole listing with 400.
				if (serviceRequest.getLifeTime()!=null) {
					RequestLifeTime lifetime = serviceRequest.getLifeTime(); 
					Date startDate = lifetime.getStartDate();
					String timezone = null != lifetime.getTimeZone()? lifetime.getTimeZone().getDisplayName() : null;
					entity.setBeginDate(CloudAPIUtils.getFormattedTimestamp(startDate, timezone));
				}
				// Canonical and self link hold the same value, built from this request's absolute
				// path and the entity id.
				String canonicalLink = CloudAPIUtils.formURI(uriInfo.getAbsolutePath().toASCIIString(), id);
				entity.setCanonicalLink(canonicalLink);
                entity.setSelfLink(canonicalLink);
						
                RequestActionSummary action = serviceRequest.getAction();
				String lifeCycle = null;
				// The life cycle prefers the action's localized display name, falls back to its
				// internal name, and stays null when there is no action or no display data.
				if(null != action){
                    Localizable displayData = action.getActionDisplayData();
                    if( null != displayData ) {
                        LocalizableString display = displayData.getDisplayName();
                        if( null != display ){
                            lifeCycle = display.toString();
                        } else{
                            lifeCycle = displayData.getInternalName();
                        }
                    }
                         
				}
			     
                entity.setLifeCycle(lifeCycle);
				entity.setServiceFamily(serviceRequest.getServiceFamily());
				
				// Only the first service instance's target name is reported; with no instances the
				// field is null.
				List<CfwServiceInstance> serviceInstaces = serviceRequest.getServiceInstances();
				String targetName = null;
				if(serviceInstaces != null && serviceInstaces.size() > 0){
					targetName = serviceInstaces.get(0).getTargetName();
				}
				entity.setServiceInstance(targetName);
				requestEntities.add(entity);
			}
			
            ServiceRequestCollection requestCollection = new ServiceRequestCollection(requestEntities, uriInfo);
                      
            // Names and values are paired by index, so type goes with values[0] and status with
            // values[1], the possibly rewritten status.
            String[] queryParams = {"type", "status"}; 
            String[] values = {type, status};                
            requestCollection.setSelfLink(CloudAPIUtils.getSelfLinkForQueryParams(uriInfo, queryParams, values));
            ObjectMapper oMapper = new ObjectMapper();
            FilterProvider filter = null;
           
            // The set is passed to filterOutAllExcept, so it lists the only properties kept on
            // beans that use the filter; every other property is dropped from the output.
            Set<String> propsToExclude = new HashSet<String>(){{
                add("serviceInstance");
                add("lastModifiedTime");
                add("beginDate");
                add("status");
                add("serviceFamily");
                add("lifeCycle");
                add("items");
                add("name");
                add("count");
                add("type");
                add("items");
                add("id");
                add("canonicalLink");
                add("selfLink");
              
            }};
          
 	    // Jackson applies this filter to beans whose @JsonFilter names this id; writing such a
 	    // bean with no filter registered under that id would fail.
 	    filter = new SimpleFilterProvider().addFilter("ssaresourceentityfilter", 
                    SimpleBeanPropertyFilter.filterOutAllExcept(propsToExclude));
            // The body is this pre-built JSON string, so the filter above decides which fields the
            // client sees.
            String reqCollectionString  = oMapper.writer(filter).writeValueAsString(requestCollection);
           	
            return Response.ok(reqCollectionString).build();
		} catch(IllegalArgumentException e){
			// An unknown status name reaches here as IllegalArgumentException and gives 400.
			s_log.warning("Error occured while retrieving the list of service requests : ", e);
			String internalErrMsg = CloudAPIUtils.getResourceString(
					"REQUEST_ILLEGAL_STATUS__ERROR",locale);
			return Response.status( Response.Status.BAD_REQUEST )
                    .entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
		} catch(ParseException e) {
			s_log.warning("Error occured while formatting the timestamp : ", e);
			String internalErrMsg = CloudAPIUtils.getResourceString(
					"REQUEST_PARSE_DATE_ERROR",locale);
			return Response.status( Response.Status.BAD_REQUEST )
                    .entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
		} catch(Exception e) {
			// Any other failure, such as a manager or serialization error, gives 500.
			s_log.warning("Error occured while retrieving the list of service requests : ", e);
			String internalErrMsg = CloudAPIUtils.getResourceString(
					"REQUEST_GET_ALL_FAILURE",locale);
			return Response.status( Response.Status.INTERNAL_SERVER_ERROR )
                    .entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
		}
		finally {
			CfwContext.removeContext();
		}
	}
}
