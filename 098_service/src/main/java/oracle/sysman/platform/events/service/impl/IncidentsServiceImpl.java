/*
 * Implements the incident service by handing reads and updates to repository data-access objects
 * taken from ExecutionContext, and wraps their results in service model objects built with the
 * client locale. Most public methods log any exception and rethrow it, in a few cases turned into
 * ResourceNotFoundException. Clearing an incident first checks that it exists and that the user
 * may manage it, then posts a translated JSON payload to a REST endpoint and turns error fields in
 * the reply into exceptions. The runbook context builds on getIncidentDetails and the first
 * event's details, adding properties chosen by a JSON mapping that is loaded once into a shared
 * static map.
 */
package oracle.sysman.platform.events.service.impl;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.Response;

import oracle.sysman.core.common.events.model.rsc.EventsServiceMsgID;
import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.common.rest.ErrorCode;
import oracle.sysman.platform.common.rest.InvalidRestRequestException;
import oracle.sysman.platform.common.rest.ResourceNotFoundException;
import oracle.sysman.platform.common.rest_client.RestClient;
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

/**
 * Also implements EventsServiceMsgID, so its message-ID constants are in scope here; the only
 * instance state is the dependency references below.
 */
public class IncidentsServiceImpl implements IncidentsService, EventsServiceMsgID
{

	private static Logger logger = LoggerFactory.getLogger(IncidentsServiceImpl.class);
	/** Data access class - gets data from Issues data access class(implementation in repository layer). */
	private IssuesDataAccess oIssuesDataAccess = (IssuesDataAccess) ExecutionContext.getImplementation(IssuesDataAccess.class);
	/**
	 * Each dependency is looked up from ExecutionContext once, when the instance is built, not on
	 * every call.
	 */
	private IncidentsDataAccess oIncidentDataAccess = (IncidentsDataAccess) ExecutionContext.getImplementation(IncidentsDataAccess.class);
	private EventDataAccess oEventDataAccess = (EventDataAccess) ExecutionContext.getImplementation(EventDataAccess.class);
	private AnnotationDataAccess oAnnotationDataAccess = (AnnotationDataAccess) ExecutionContext.getImplementation(AnnotationDataAccess.class);
	/**
	 * Used only by getIncidentRunbookContext, to read the details of an incident's first event.
	 */
	private EventsService oEventsService = (EventsService) ExecutionContext.getImplementation(EventsService.class);

	/**
	 * Shared cache of the runbook mapping file, keyed by event type; each value maps attribute
	 * ids, plus the key "recommendationMetadata", to their config. An empty map means the file is
	 * not loaded yet, and volatile lets other threads see the map once it is replaced.
	 */
	private static volatile Map<String, Map<String, Object>> RUNBOOK_EVENT_ATTRIBUTES_MAP = new HashMap<>();

	/**
	 * Get Incident Details
	 */
	@Override
	public IncidentDetails getIncidentDetails(String incidentId, int openStatus, Date closedDate, Date creationDate) throws Exception
	{

		IncidentDetails incidentDetails = null;
		try
		{
			// The status and dates are passed through unchanged, and the result is cast to
			// Incident, so the data access must return an Incident for this to succeed.
			Issue incident = oIncidentDataAccess.getIncidentDetails(incidentId, openStatus, closedDate, creationDate);
			incidentDetails = new IncidentDetailsImpl((Incident) incident, ExecutionContext.getClientLocale());
		}
		catch (Exception ex)
		{
			logger.error(ex.getMessage(), ex);
			// Only the cause's text is checked for this database error code; a match is rethrown
			// as ResourceNotFoundException with the outer message, and every other failure is
			// rethrown as is.
			if (ex.getCause() != null && ex.getCause().toString().contains("ORA-20392"))
			{
				throw new ResourceNotFoundException(ex.getMessage());
			}
			else
			{
				throw ex;
			}
		}

		return incidentDetails;
	}

	/**
	 * Get Events list for Incident
	 */
	@Override
	public List<EventSummary> getEventsForIncident(String incidentId, List<SortParameter> sortBy, int offset, int limit) throws Exception
	{
		List<EventSummary> eventSummaryList = new ArrayList<EventSummary>();
		try
		{
			List<Event> eventList = oEventDataAccess.getEventsForIncident(incidentId, sortBy, offset, limit);
			// A null list from the repository gives an empty result rather than an error.
			if (eventList != null)
			{
				eventList.forEach(event -> eventSummaryList.add(new EventSummaryImpl(event, ExecutionContext.getClientLocale())));
			}
		}
		catch (Exception ex)
		{
			logger.error(ex.getMessage(), ex);
			throw ex;
		}

		return eventSummaryList;
	}

	/**
	 * Get Annotation list for Incident
	 */
	@Override
	public List<AnnotationSummary> getAnnotationForIncident(String incidentId, List<SortParameter> sortBy, int offset, int limit) throws Exception
	{
		List<AnnotationSummary> annotationSummaryList = new ArrayList<AnnotationSummary>();
		try
		{
			List<Annotation> annotationList = oAnnotationDataAccess.getAnnotationsForIncident(incidentId, sortBy, offset, limit);
			// Unlike the events lookup, an empty page is reported as incident not found, so an
			// offset past the last annotation also ends in ResourceNotFoundException.
			if (annotationList == null || annotationList.isEmpty())
			{
				throw new ResourceNotFoundException(NLSProvider.getLocalizedMessage("INCIDENT_NOT_FOUND_ERROR_MSG", "EventsServiceMsg",
						new String[] { incidentId }));
			}
			annotationList
					.forEach(annotation -> annotationSummaryList.add(new AnnotationSummaryImpl(annotation, ExecutionContext.getClientLocale())));
		}
		catch (Exception ex)
		{
			logger.error(ex.getMessage(), ex);
			throw ex;
		}

		return annotationSummaryList;
	}

	/**
	 * Suppress Incident
	 */
	@Override
	public void suppressIncident(String incidentId, int suppressionType, Date suppressedUntil, String comment) throws Exception
	{

		try
		{
			oIncidentDataAccess.suppressIncident(incidentId, suppressionType, suppressedUntil, comment);
		}
		catch (Exception ex)
		{
			logger.error(ex.getMessage(), ex);
			// Here the exception's own message is searched, not its cause, and a match becomes the
			// localized incident-not-found error.
			if (ex.getMessage() != null && ex.getMessage().toString().contains("ORA-06512"))
			{
				throw new ResourceNotFoundException(
						NLSProvider.getLocalizedMessage("INCIDENT_NOT_FOUND_ERROR_MSG", "EventsServiceMsg", new String[] { incidentId }));
			}
			else
			{
				throw ex;
			}
		}
	}

	@Override
	public void unSuppressIncident(String incidentId) throws Exception
	{
		try
		{
			// The return value is not used; the call matters only for any exception it raises,
			// which stops the unsuppress from running.
			oIncidentDataAccess.isIncidentExist(incidentId);
			oIncidentDataAccess.unSuppressIncident(incidentId);
		}
		catch (Exception ex)
		{
			logger.error(ex.getMessage(), ex);
			throw ex;
		}

	}

	@Override
	public String clearIncident(String incidentId, String json) throws Exception
	{
		String response = null;
		try
		{
			/* 1. check if the incident exist */
			oIncidentDataAccess.isIncidentExist(incidentId);

			/* 2. check if the user has manage priv on the incident */
			int issueType = IssueType.INCIDENT.getInternalValue();
			// The privilege check runs with the incident issue type, after the existence check, so
			// a missing incident fails before any privilege lookup.
			oIssuesDataAccess.checkManageIssuePriv(issueType, incidentId);

			/*
			 * 3. Clear the incident
			 * Translate the payload for EMCC Clear Incidents REST API request.
			 */
			Map<String, Object> inputPayloadMap = StringUtil.getMapFromJson(json);

			Map<String, Object> translatedPayloadMap = new HashMap<>();
			// The caller's plural key becomes the endpoint's singular key, defaulting to true when
			// absent; the comment is copied as is and is null when missing.
			translatedPayloadMap.put("skipNotification", inputPayloadMap.getOrDefault("skipNotifications", true));
			translatedPayloadMap.put("comment", inputPayloadMap.get("comment"));

			String strPayload = StringUtil.convertToJson(translatedPayloadMap);

			String resourcePath = String.format("em/websvcs/restful/emws/emcore/eventsvc/v1/incident/%s/clear", incidentId);
			// The raw JSON reply is read as a String and, if no error field is found below,
			// returned to the caller unchanged.
			response = (String) RestClient.builder().resourcePath(resourcePath).method(RestClient.Method.POST).header("Content-Type", "application/json")
					.body(strPayload).build().getPojo(String.class);

			Map<String, Object> responseMap = StringUtil.getMapFromJson(response);
			// A reply without statusCode passes; with one, any value other than 200 fails. For
			// example, statusCode 409 with status "already cleared" throws
			// InvalidRestRequestException carrying "already cleared".
			if (responseMap.containsKey("statusCode") && Response.Status.OK.getStatusCode() != (int) responseMap.get("statusCode"))
			{
				final String errMsg = (String) responseMap.get("status");
				throw new InvalidRestRequestException(ErrorCode.INCORRECT_STATE, errMsg);
			}

			// handling Runtime REST client exception
			if (responseMap.containsKey("httpStatus"))
			{
				// A reply holding httpStatus is treated as a failure, whatever its value, and
				// httpMessage becomes the exception text.
				throw new Exception((String) responseMap.get("httpMessage"));
			}

		}
		catch (Exception ex)
		{
			// This also logs the exceptions thrown just above before rethrowing them.
			logger.error(ex.getMessage(), ex);
			throw ex;
		}

		return response;
	}

	@Override
	public IncidentRunbookContext getIncidentRunbookContext(String incidentId) throws Exception
	{

		// Holds, for this call only, the value of each attribute named as a NamePrefixLookupKey,
		// so later attributes that share a key reuse it.
		Map<String, String> prefixLookupMap = new HashMap<String, String>();
		IncidentRunbookContext oIncidentRunbookContext = null;

		try
		{
			/* Invoke the incident details method to fetch the incident and event details model object */
			IncidentDetails oIncidentDetails = getIncidentDetails(incidentId, 0, null, null);
			// Details are fetched with status 0 and no dates, and the runbook context starts from
			// those details.
			oIncidentRunbookContext = new IncidentRunbookContextImpl(oIncidentDetails);

			/* Set the event type in the incident runbook context object */
			if (!StringUtil.isEmpty(oIncidentDetails.getFirstEventSequenceId()))
			{
				// this will initialize and store the json config file contents into a map
				initRunbookEventAttributesMap();
				// Only the first event is consulted, and the mapping is loaded just before so the
				// lookups below can use it.
				EventDetails eventDetails = oEventsService.getEventDetails(oIncidentDetails.getFirstEventSequenceId());
				oIncidentRunbookContext.setEventType(eventDetails.getType());

				// Add event type and event time attributes as default
				Map<String, String> propsMap = oIncidentRunbookContext.getPropsMap("ora_incident_event_type", "true");
				oIncidentRunbookContext.addProperty(propsMap, "Event Type", "Type of the event", eventDetails.getType(), eventDetails.getTypeLabel(),
						AttributeDataType.STRING,null);
				oIncidentRunbookContext.addProperty("ora_event_time", "Event time", "Event occurrence time", eventDetails.getTimeCreated(),
						AttributeDataType.DATE);

				/*
				 * For the given event type, iterate through all the attributes if mapping is provided in the JSON
				 */
				if (RUNBOOK_EVENT_ATTRIBUTES_MAP.containsKey(eventDetails.getType()) && eventDetails.getAttributes() != null)
				{
					// Mapped properties are added only when the mapping knows this event type and
					// the event has attributes; otherwise the context keeps just the two defaults.
					Map<String, Object> oAttributesMap = RUNBOOK_EVENT_ATTRIBUTES_MAP.get(eventDetails.getType());
					oIncidentRunbookContext.setRecommendationMetadata(oAttributesMap.get("recommendationMetadata"), oIncidentDetails);

					for (Attribute attribute : eventDetails.getAttributes())
					{
						// If the attribute is found in the stored json config file
						if (oAttributesMap.containsKey(attribute.getId()))
						{
							// Each attribute's config is read as a map of strings; its keys, such
							// as NamePrefixLookupKey, steer how the property is built.
							Map<String, String> oAttributePropsMap = (Map<String, String>) oAttributesMap.get(attribute.getId());

							// check if the namePrefixLookupKey is configured in the JSON config
							if (oAttributePropsMap.containsKey("NamePrefixLookupKey"))
							{
								String namePrefixLookupKeyConfig = oAttributePropsMap.get("NamePrefixLookupKey");
								// If the attribute is itself the lookup key, its own value is
								// stored. Otherwise all attributes are searched for that id once.
								// For example, with attribute A keyed to B and A met first, B's
								// value is stored while A is handled and reused when B or others
								// are reached.
								if (namePrefixLookupKeyConfig.equals(attribute.getId()))
								{
									prefixLookupMap.put(attribute.getId(), (String) attribute.getValue());
								}
								else
								{
									if (!prefixLookupMap.containsKey(namePrefixLookupKeyConfig))
									{
										eventDetails.getAttributes().forEach((oAttr) -> {
											if (oAttr.getId().equals(namePrefixLookupKeyConfig))
											{
												prefixLookupMap.put(oAttr.getId(), (String) oAttr.getValue());
												return;
											}
										});
									}
								}
							}

							// The prefix passed is null when no lookup key is configured or when
							// no attribute carries that id.
							oIncidentRunbookContext.addProperty(oAttributePropsMap, attribute.getName(), attribute.getDescription(),
									attribute.getValue(), attribute.getDisplayValue(), attribute.getDataType(),
									prefixLookupMap.get((oAttributePropsMap.get("NamePrefixLookupKey"))));

						}
					}
				}

			}

		}
		catch (Exception ex)
		{
			logger.error(ex.getMessage(), ex);
			throw ex;
		}

		return oIncidentRunbookContext;
	}

	private void initRunbookEventAttributesMap()
	{
		// The map is filled only while empty, so if the file is missing or empty the read is tried
		// again on every call. The static map is checked and replaced under the class lock, so
		// concurrent first calls load it only once.
		synchronized (IncidentsServiceImpl.class)
		{
		if (RUNBOOK_EVENT_ATTRIBUTES_MAP.isEmpty())
		{
			ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
			// The file is read from the context class loader one character at a time as UTF-8.
			InputStream input = classLoader.getResourceAsStream("runnbook-event-attributes-mapping.json");
			StringBuilder sb = new StringBuilder();
			try (Reader reader = new BufferedReader(new InputStreamReader(input, Charset.forName(StandardCharsets.UTF_8.name()))))
			{
				int c = 0;
				while ((c = reader.read()) != -1)
				{
					sb.append((char) c);
				}
			}
			catch (Exception e)
			{
				logger.error("Exception reading the runnbook-event-attributes-mapping file", e);
			}
			// Whatever was read before any failure is still parsed and replaces the shared map.
			RUNBOOK_EVENT_ATTRIBUTES_MAP = StringUtil.getMapFromJson(sb.toString());
		}
		}
	}

	@Override
	public String getIncidentGuid(int incidentNum) throws Exception
	{
		try
		{
			// Timing starts before the lookup and stops in finally under the same label, so it
			// ends on both success and failure.
			ThreadWatcher.startStopWatch("IncidentsServiceImpl.getIncidentGuid");
			return oIncidentDataAccess.getIncidentGuid(incidentNum);
		}
		catch (Exception ex)
		{
			logger.error(ex.getMessage(), ex);
			throw ex;
		}
		finally
		{
			ThreadWatcher.stopStopWatch("IncidentsServiceImpl.getIncidentGuid");
		}

	}

	@Override
	public boolean currentUserCanViewIncident(String issueGuid) throws Exception
	{
		// No try/catch here, so failures propagate without being logged, unlike the other methods.
		return oIncidentDataAccess.currentUserCanViewIncident(issueGuid);
	}

}
