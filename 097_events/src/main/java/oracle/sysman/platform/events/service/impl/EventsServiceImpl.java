/*
 * Builds service-level event views from the repository. getEventDetails loads one event and turns
 * its raw class attributes into localized, typed attribute entries, using metadata kept for each
 * event type. getEvents turns a query criteria object into a search filter and maps each returned
 * event into a summary. Both methods stamp their results with the client locale and log every
 * failure before rethrowing it. Only getEventDetails maps one database error marker to a not-found
 * exception.
 */
package oracle.sysman.platform.events.service.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.common.rest.ResourceNotFoundException;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.events.model.AttributeDataType;
import oracle.sysman.platform.events.repository.EventDataAccess;
import oracle.sysman.platform.events.repository.SearchFilter;
import oracle.sysman.platform.events.repository.SearchFilterFactory;
import oracle.sysman.platform.events.repository.model.Event;
import oracle.sysman.platform.events.service.EventsService;
import oracle.sysman.platform.events.service.IssuesQueryCriteria;
import oracle.sysman.platform.events.service.model.EventDetails;
import oracle.sysman.platform.events.service.model.EventSummary;
import oracle.sysman.platform.events.service.model.impl.AttributeImpl;
import oracle.sysman.platform.events.service.model.impl.EventDetailsImpl;
import oracle.sysman.platform.events.service.model.impl.EventSummaryImpl;

public class EventsServiceImpl implements EventsService {
	private static Logger logger = LoggerFactory.getLogger(EventsServiceImpl.class);
	
	/**
	 * Resolved once for each instance when the service is constructed, so ExecutionContext must
	 * already hold an implementation registered for EventDataAccess.
	 */
	private EventDataAccess oEventDataAccess =
			(EventDataAccess) ExecutionContext.getImplementation(EventDataAccess.class);

	public EventsServiceImpl() {
    }

     /*returns event details object whose sequenceId has been passed 
       to this API*/

	@Override
	public EventDetails getEventDetails(String sequenceId) throws Exception {
		EventDetails eventDetails = null;


		try {
			Event event = oEventDataAccess.getEventDetail(sequenceId);		
			// The metadata JSON for the event's type is parsed into a map from attribute id to its
			// properties (name, description, dataType). Only attributes present as keys in that
			// map are exposed.
			String strEventClassAttributes = NLSProvider.getLocalizedEventClassAttributes(event.getType());
			Map<String,Map<String,String>> oEventClassAttributesMap = StringUtil.getMapFromJson(strEventClassAttributes);
			eventDetails = new EventDetailsImpl(event, ExecutionContext.getClientLocale());

			

			if (event.getClassAttributes() != null) {
				for (Map.Entry<String, String> attrEntry : event.getClassAttributes().entrySet()) {
					// Raw attributes without metadata are skipped, and so are those whose value is
					// null or blank after trimming. Companion entries such as the _nlsid and
					// _resbundle keys therefore appear only if the metadata also lists them.
					if (oEventClassAttributesMap != null && oEventClassAttributesMap.containsKey(attrEntry.getKey())) {
						if (attrEntry.getValue() != null && !StringUtil.isEmpty(attrEntry.getValue().trim())) {
							String displayValue = null;
							// For an attribute "severity", the localized display text is looked up
							// through its sibling entries "severity_nlsid" and
							// "severity_resbundle". Both must be present; otherwise displayValue
							// stays null.
							String nlsidKey = attrEntry.getKey() + "_nlsid";
							String resbundleKey = attrEntry.getKey() + "_resbundle";
							if (event.getClassAttributes().containsKey(nlsidKey) && event.getClassAttributes().containsKey(resbundleKey)) {
								displayValue = NLSProvider.getLocalizedMessage(event.getClassAttributes().get(nlsidKey), event.getClassAttributes().get(resbundleKey), new String[0]);
								// When the localized lookup returns an empty message, the raw
								// attribute value is used as the display value instead.
								if(StringUtil.isEmpty(displayValue)&&!StringUtil.isEmpty(attrEntry.getValue())){
									displayValue = attrEntry.getValue();
								}
							}
							eventDetails.addAttribute(new AttributeImpl(attrEntry.getKey(),
									oEventClassAttributesMap.get(attrEntry.getKey()).get("name"),
									oEventClassAttributesMap.get(attrEntry.getKey()).get("description"),
									attrEntry.getValue(),
									displayValue,
									AttributeDataType.getDataType(oEventClassAttributesMap.get(attrEntry.getKey()).get("dataType"))));
						}
					}
				}
				
				String keyVal = event.getClassAttributes().get("key_value");
				// With a single key column, "key_value" is exposed as "key_column_1_value" when
				// that attribute is absent and the metadata map describes that entry.
				if (event.getClassAttributes().containsKey("num_keys") && "1".equals(event.getClassAttributes().get("num_keys"))) {
					// The synthesized entry has no display value and is added after the loop.
					// Because it requires key_column_1_value to be absent from the raw attributes,
					// it never duplicates a real attribute of that id.
					if (!event.getClassAttributes().containsKey("key_column_1_value") && 
							event.getClassAttributes().containsKey("key_value") && 
							keyVal != null && !StringUtil.isEmpty(keyVal.trim()) &&
							oEventClassAttributesMap != null && oEventClassAttributesMap.containsKey("key_column_1_value")) {
						eventDetails.addAttribute(new AttributeImpl("key_column_1_value",
								oEventClassAttributesMap.get("key_column_1_value").get("name"),
								oEventClassAttributesMap.get("key_column_1_value").get("description"),
								keyVal,
								null,
								AttributeDataType.getDataType(oEventClassAttributesMap.get("key_column_1_value").get("dataType"))));
					}
				}
			}
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			// Only a cause whose text contains this database error marker becomes
			// ResourceNotFoundException. Any other failure, including one from the metadata
			// lookup, is rethrown unchanged after logging.
			if (ex.getCause() != null && ex.getCause().toString().contains("ORA-20392")) {					
				throw new ResourceNotFoundException(ex.getMessage());
			} 
			throw ex;
		}
		return eventDetails;
	}
	

	@Override
    public List<EventSummary> getEvents(IssuesQueryCriteria queryCrit, List<SortParameter> sortByList,
    		int offset, int limit) throws Exception {	
		
		List<EventSummary> eventsSummaryList = new ArrayList<>();

		SearchFilter searchFilter = null;
		try {
			searchFilter = SearchFilterFactory.generateSearchFilterFromParams(queryCrit);
			
			// The filter, sort list, offset and limit are passed to the repository as given. A
			// null result yields an empty list rather than null.
			List<Event> eventsList = oEventDataAccess.getEvents(searchFilter,sortByList, offset,limit);
			if (eventsList != null) {
				eventsList.forEach((issue) -> 
					eventsSummaryList.add(new EventSummaryImpl(issue, ExecutionContext.getClientLocale())));
			}			
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			throw ex;
		}
		return eventsSummaryList;
	}

}
