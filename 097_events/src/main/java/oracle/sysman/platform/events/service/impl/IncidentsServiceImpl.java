/*
 * Serves incident operations on top of several repository objects. It reads an incident's details,
 * events and annotations, suppresses and unsuppresses incidents, clears them through a handler
 * class loaded by name with reflection, and builds a runbook context from an incident's first
 * event. Data access objects and the events service are resolved from ExecutionContext for each
 * instance. The runbook attribute mapping is a static map, read once from a classpath JSON
 * resource and shared by all instances. clearIncident and getIncidentRunbookContext both start
 * from getIncidentDetails, and most methods log each failure and rethrow it, remapping a few
 * cases.
 */
package oracle.sysman.platform.events.service.impl;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.core.common.events.model.rsc.EventsServiceMsgID;
import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.common.rest.ResourceNotFoundException;
import oracle.sysman.platform.common.rest.ServiceUnavailableException;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.common.util.ThreadWatcher;
import oracle.sysman.platform.events.model.AttributeDataType;
import oracle.sysman.platform.events.model.IssueType;
import oracle.sysman.platform.events.repository.AnnotationDataAccess;
import oracle.sysman.platform.events.repository.EventDataAccess;
import oracle.sysman.platform.events.repository.IncidentsDataAccess;
import oracle.sysman.platform.events.repository.IssuesDataAccess;
import oracle.sysman.platform.events.repository.model.Annotation;
import oracle.sysman.platform.events.repository.model.Event;
import oracle.sysman.platform.events.repository.model.Incident;
import oracle.sysman.platform.events.repository.model.Issue;
import oracle.sysman.platform.events.service.EventsService;
import oracle.sysman.platform.events.service.IncidentsService;
import oracle.sysman.platform.events.service.model.AnnotationSummary;
import oracle.sysman.platform.events.service.model.Attribute;
import oracle.sysman.platform.events.service.model.EventDetails;
import oracle.sysman.platform.events.service.model.EventSummary;
import oracle.sysman.platform.events.service.model.IncidentDetails;
import oracle.sysman.platform.events.service.model.IncidentRunbookContext;
import oracle.sysman.platform.events.service.model.impl.AnnotationSummaryImpl;
import oracle.sysman.platform.events.service.model.impl.EventSummaryImpl;
import oracle.sysman.platform.events.service.model.impl.IncidentDetailsImpl;
import oracle.sysman.platform.events.service.model.impl.IncidentRunbookContextImpl;

public class IncidentsServiceImpl implements IncidentsService, EventsServiceMsgID {
	
	private static Logger logger = LoggerFactory.getLogger(IncidentsServiceImpl.class);
	
	private IssuesDataAccess oIssuesDataAccess = 
			(IssuesDataAccess) ExecutionContext.getImplementation(IssuesDataAccess.class);
	private IncidentsDataAccess oIncidentDataAccess = 
			(IncidentsDataAccess) ExecutionContext.getImplementation(IncidentsDataAccess.class);
	private EventDataAccess oEventDataAccess = 
			(EventDataAccess) ExecutionContext.getImplementation(EventDataAccess.class);
	private AnnotationDataAccess oAnnotationDataAccess = 
			(AnnotationDataAccess) ExecutionContext.getImplementation(AnnotationDataAccess.class);
	private EventsService oEventsService =
			(EventsService) ExecutionContext.getImplementation(EventsService.class);
	/**
	 * Shared across all instances and loaded lazily on first runbook request; loading is guarded
	 * by the class lock.
	 */
	private static volatile Map<String, Map<String, Object>> RUNBOOK_EVENT_ATTRIBUTES_MAP = new HashMap<>();
	/**
	 * Fully qualified name of the handler class loaded by initHandlerMethods. The class must be
	 * loadable at call time and must declare a static no-argument getInstance and a
	 * clearIncident(long, boolean, String).
	 */
	private final static String EVENT_MANAGER_HANDLER_CLASS = "oracle.sysman.core.app.events.EventManager";
	
	public IncidentsServiceImpl() {
    }
    @Override
	public IncidentDetails getIncidentDetails(String incidentId, int openStatus,Date closedDate,Date creationDate) throws Exception{	

    	IncidentDetails incidentDetails = null;
		try {
			// openStatus, closedDate and creationDate go to the repository unchanged. The result
			// is cast to Incident, so the repository must return that subtype here.
			Issue incident = oIncidentDataAccess.getIncidentDetails(incidentId,openStatus, closedDate, creationDate);
			incidentDetails = new IncidentDetailsImpl((Incident)incident, ExecutionContext.getClientLocale());
			
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			// A cause whose text contains this database error marker is reported as
			// ResourceNotFoundException. Every other failure is rethrown as it is after logging.
			if (ex.getCause() != null && ex.getCause().toString().contains("ORA-20392")) {

				throw new ResourceNotFoundException(ex.getMessage());
			} 
			throw ex;
		}
		return incidentDetails;
	}

	@Override
    public List<EventSummary> getEventsForIncident(String incidentId, List<SortParameter> sortBy,
            int offset, int limit) throws Exception {	
		
		List<EventSummary> eventSummaryList = new ArrayList<>();
		try {
			// A null list from the repository produces an empty result. Annotations below are
			// handled differently: an empty list there is treated as a missing incident.
			List<Event> eventList = oEventDataAccess.getEventsForIncident(incidentId, sortBy, offset,limit);
			if (eventList != null) {
				eventList.forEach((event) -> 
					eventSummaryList.add(new EventSummaryImpl(event, ExecutionContext.getClientLocale())));
			}			
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			throw ex;
		}
		return eventSummaryList;
	}

	
	@Override
	public List<AnnotationSummary> getAnnotationForIncident(String incidentId, List<SortParameter> sortBy,
			int offset, int limit) throws Exception {
		List<AnnotationSummary> annotationSummaryList = new ArrayList<>();
		try {
			List<Annotation> annotationList = oAnnotationDataAccess.getAnnotationsForIncident(incidentId, sortBy, offset,limit);
			// A null or empty annotation list reports the incident as not found, with a localized
			// message that carries the incident id. The catch below logs that exception before it
			// propagates.
			if (annotationList == null || annotationList.isEmpty()) {
				throw new ResourceNotFoundException(
						NLSProvider.getLocalizedMessage("INCIDENT_NOT_FOUND_ERROR_MSG", "EventsServiceMsg", new String[]{incidentId}));
			}
			annotationList.forEach((annotation) -> 
			annotationSummaryList.add(new AnnotationSummaryImpl(annotation, ExecutionContext.getClientLocale())));
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			throw ex;
		}
		return annotationSummaryList;
	}

	@Override
	public void suppressIncident(String incidentId, int suppressionType, Date suppressedUntil, String comment) throws Exception {
		try {
			oIncidentDataAccess.suppressIncident(incidentId, suppressionType, suppressedUntil, comment);
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			// Here the marker is searched in the exception's own message, not in its cause. The
			// resulting not-found error carries the localized message instead of the original
			// text.
			if (ex.getMessage() != null && ex.getMessage().toString().contains("ORA-06512")) {
				throw new ResourceNotFoundException(
						NLSProvider.getLocalizedMessage("INCIDENT_NOT_FOUND_ERROR_MSG", "EventsServiceMsg", new String[]{incidentId}));
			} 
			throw ex;
		}
		
	}

	@Override
	public void unSuppressIncident(String incidentId) throws Exception {
		try {
			// The return value of the existence check is ignored, so only an exception from it can
			// stop the unsuppress call that follows.
			oIncidentDataAccess.isIncidentExist(incidentId);
			oIncidentDataAccess.unSuppressIncident(incidentId);
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			throw ex;
		}
		
	}
	
	/**
	 * The handler singleton and the reflective method handles are filled in by initHandlerMethods
	 * and kept per service instance.
	 */
	private Object handlerInstance = null;
	private final static String CLEAR_INCIDENT_METHOD = "clearIncident";
	private final static String GET_INSTANCE = "getInstance";
	
	private Method deleteIncidentMethod = null;
	 Method getInstanceMethod =null;
	
	/**
	 * Init the events handler
	 * 
	 * @throws Exception
	 */
	private synchronized void initHandlerMethods() throws Exception {
		logger.info("Starting init handler");	
		
		Class<?> clazz;		
		// Class.forName throws ClassNotFoundException if the handler class cannot be loaded.
		// clearIncident wraps that failure in a RuntimeException.
		clazz = Class.forName(EVENT_MANAGER_HANDLER_CLASS);
        
		
		getInstanceMethod = clazz.getDeclaredMethod(GET_INSTANCE);
		 // Passing null as the receiver works only because getInstance is static. The returned
		 // object becomes the receiver for the clearIncident call later.
		 handlerInstance = getInstanceMethod.invoke(null);
		
		// The lookup needs the exact parameter types: primitive long, primitive boolean, String.
		// The method must be declared on the handler class itself, not inherited.
		this.deleteIncidentMethod = clazz.getDeclaredMethod(CLEAR_INCIDENT_METHOD, new Class[] {long.class,boolean.class,String.class});	
		logger.info("Ending initHandler");
	}
	
	@Override
	public String clearIncident(String incidentId,String json) throws Exception {
		
		String response="Incident Cleared successfully";
		try {
			oIncidentDataAccess.isIncidentExist(incidentId);			
			// Before anything changes, the incident must exist and the caller must pass the
			// manage-privilege check for the incident issue type. The details must also load with
			// open status 1.
			int issueType = IssueType.INCIDENT.getInternalValue();
			oIssuesDataAccess.checkManageIssuePriv(issueType, incidentId);
			IncidentDetails oIncidentDetails = getIncidentDetails(incidentId, 1,null,null);
			// The handler receives the display number taken from the details, not the incidentId
			// string.
			int incidentNum = oIncidentDetails.getDisplayId();
			logger.info("Inside ClearIncident Method of class IncidentsServiceImpl");
	
		      try
                {
                    String emUser = ExecutionContext.getEMUser();
                    initHandlerMethods();
                    logger.info("Invoking deleteIncident Method");
                    // Reflection unwraps the boxed int display id and widens it to long to fit the
                    // signature. The other two arguments are true and the current user from
                    // ExecutionContext.
                    deleteIncidentMethod.invoke(handlerInstance,incidentNum,true,emUser);
                    logger.info("Invoking deleteIncident Method is completed");   
        			return response;
                }
                catch (Exception e)
                {
                   logger.error(e.getMessage(), e);
                   // Every failure in the reflective block is wrapped here, including an
                   // InvocationTargetException raised by the handler itself. The outer catch then
                   // sees a RuntimeException whose cause is the original exception.
                   throw new RuntimeException("Failed to delete incident, errMsg=" + e.getMessage(), e); //TODO: localize 
                }
         	
		}catch(Exception ex){
			// A ConnectException directly as the cause, or one level deeper under the invocation
			// exception, maps to service unavailable.
			if(ex.getCause() instanceof ConnectException
					|| (ex.getCause() != null && ex.getCause().getCause() instanceof ConnectException)){

				// For example, a handler that throws ConnectException arrives as RuntimeException,
				// then InvocationTargetException, then ConnectException, which matches the second
				// test. The original exception is logged but not passed to the new one.
				logger.error(ex.getMessage(), ex);
				throw new ServiceUnavailableException("Service is Unavailable");
				
			}else{
				logger.error(ex.getMessage(), ex);
				throw ex;
			}
			
	
		}
		
		
		
	
	}


	@Override
	public IncidentRunbookContext getIncidentRunbookContext(String incidentId) throws Exception{		
		Map<String,String> prefixLookupMap = new HashMap<>();
		IncidentRunbookContext oIncidentRunbookContext = null;
		try {
			// Details are loaded here with open status 0, whereas clearIncident uses 1.
			IncidentDetails oIncidentDetails = getIncidentDetails(incidentId, 0, null, null);		
			oIncidentRunbookContext = new IncidentRunbookContextImpl(oIncidentDetails);
			// With no first event sequence id, the context holds only what it builds from the
			// incident details, and the mapping file is never loaded.
			if (!StringUtil.isEmpty(oIncidentDetails.getFirstEventSequenceId())) {
				initRunbookEventAttributesMap();	
				// The first event is read through the EventsService registered in
				// ExecutionContext, not through the repository directly.
				EventDetails eventDetails = oEventsService.getEventDetails(oIncidentDetails.getFirstEventSequenceId());
				oIncidentRunbookContext.setEventType(eventDetails.getType());
				Map<String, String> propsMap = oIncidentRunbookContext.getPropsMap("ora_incident_event_type", "true");
				oIncidentRunbookContext.addProperty(propsMap, "Event Type", "Type of the event", eventDetails.getType(), eventDetails.getTypeLabel(), AttributeDataType.STRING, null);
				oIncidentRunbookContext.addProperty("ora_event_time","Event time","Event occurrence time",eventDetails.getTimeCreated(),AttributeDataType.DATE);
				
				// The mapping is keyed by event type. Each entry holds "recommendationMetadata"
				// plus a property map for each attribute id. Attributes whose id is absent from
				// the entry are left out of the context.
				if (RUNBOOK_EVENT_ATTRIBUTES_MAP.containsKey(eventDetails.getType()) && eventDetails.getAttributes() != null) {
					Map<String, Object> oAttributesMap = RUNBOOK_EVENT_ATTRIBUTES_MAP.get(eventDetails.getType());
					oIncidentRunbookContext.setRecommendationMetadata(oAttributesMap.get("recommendationMetadata"), oIncidentDetails);
					for (Attribute attribute: eventDetails.getAttributes()) {
						if (oAttributesMap.containsKey(attribute.getId())) {
							Map<String, String> oAttributePropsMap = (Map<String, String>)oAttributesMap.get(attribute.getId());
							
							// NamePrefixLookupKey names another attribute whose value becomes the
							// name prefix. For example, if "metric_column" points at
							// "metric_group", the value of "metric_group" is found by scanning the
							// attributes and cached in prefixLookupMap. Later attributes that
							// point at the same key reuse that cached value.
							if (oAttributePropsMap.containsKey("NamePrefixLookupKey")) {
								String namePrefixLookupKeyConfig = oAttributePropsMap.get("NamePrefixLookupKey");
							
								if (namePrefixLookupKeyConfig.equals(attribute.getId())) {							
									prefixLookupMap.put(attribute.getId(), attribute.getValue());
								} else if (!prefixLookupMap.containsKey(namePrefixLookupKeyConfig)) {
									eventDetails.getAttributes().forEach((oAttr) -> {
										if (oAttr.getId().equals(namePrefixLookupKeyConfig)) {
											prefixLookupMap.put(oAttr.getId(), oAttr.getValue());
											return;
										}
									});
								}
							}
							
							// The prefix is null when the entry has no NamePrefixLookupKey, or
							// when no attribute with that id was found.
							oIncidentRunbookContext.addProperty(oAttributePropsMap, attribute.getName(), attribute.getDescription(), attribute.getValue(), attribute.getDisplayValue(), attribute.getDataType(),
									prefixLookupMap.get(oAttributePropsMap.get("NamePrefixLookupKey")));
						}
					}
				}
			}				
		} catch (Exception ex) {
			logger.error(ex.getMessage(),ex);		
			throw ex;
		}
		return oIncidentRunbookContext;
	}
		 
	private void initRunbookEventAttributesMap() {
		synchronized (IncidentsServiceImpl.class) {
		// The first caller to pass the empty check under the class lock loads the resource, and
		// later callers skip it. The map reference is replaced whole, and since the field is
		// volatile, readers outside the lock see the completed map.
		if (RUNBOOK_EVENT_ATTRIBUTES_MAP.isEmpty()) {
			ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
			InputStream input = classLoader.getResourceAsStream("runnbook-event-attributes-mapping.json");
			StringBuilder sb = new StringBuilder();
			try (Reader reader = new BufferedReader(new InputStreamReader(input, Charset.forName(StandardCharsets.UTF_8.name())))){
				int c = 0;
				// The resource is decoded as UTF-8 and read one character at a time through the
				// buffered reader.
				while ((c = reader.read()) != -1) {
					sb.append((char) c);
				}
			} catch (Exception e) {
				// A read failure is only logged, and parsing then proceeds with whatever text had
				// been collected.
				logger.error("Exception reading the runnbook-event-attributes-mapping file",e);
			}
			
			RUNBOOK_EVENT_ATTRIBUTES_MAP = StringUtil.getMapFromJson(sb.toString());
		}
		}
		
	}
	
	@Override
	public String getIncidentGuid(int incidentNum) throws Exception {
		try{
			// The stopwatch started under this label is stopped in the finally block, so it closes
			// on both success and failure.
			ThreadWatcher.startStopWatch("IncidentsServiceImpl.getIncidentGuid");
			return oIncidentDataAccess.getIncidentGuid(incidentNum);		
		}catch(Exception ex){
			logger.error(ex.getMessage(), ex);
			throw ex;
		} finally {
			ThreadWatcher.stopStopWatch("IncidentsServiceImpl.getIncidentGuid");
		}
	}
	
	@Override
	public boolean currentUserCanViewIncident(String issueGuid) throws Exception {
		// This is the only method in the class that neither logs nor remaps failures from the
		// repository.
		return oIncidentDataAccess.currentUserCanViewIncident(issueGuid);
	}
}
