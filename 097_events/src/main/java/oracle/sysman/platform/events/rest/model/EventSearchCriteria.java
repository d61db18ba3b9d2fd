/*
 * Carries event search filters bound from JSON: event type ids, exact, prefix and substring
 * matches on the internal event name, and two optional flags. Boolean wrappers let a flag stay
 * null as well as true or false.
 */
package oracle.sysman.platform.events.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * Unknown JSON properties are dropped during deserialization instead of failing it.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class EventSearchCriteria
{
	/**
	 * List of event type ids. 
	 */
	private List<String> eventType;
	private String internalEventName;
	private String internalEventNameStartsWith;
	private String internalEventNameContains;
	private Boolean isAssociatedWithIncident;
	private Boolean isRecordedDuringBlackout;
	
	
	public List<String> getEventType() {
		return eventType;
	}
	public void setEventType(List<String> eventType) {
		this.eventType = eventType;
	}
	
	public String getInternalEventName() {
		return internalEventName;
	}
	public void setInternalEventName(String internalEventName) {
		this.internalEventName = internalEventName;
	}
	public String getInternalEventNameStartsWith() {
		return internalEventNameStartsWith;
	}
	public void setInternalEventNameStartsWith(String internalEventNameStartsWith) {
		this.internalEventNameStartsWith = internalEventNameStartsWith;
	}
	public String getInternalEventNameContains() {
		return internalEventNameContains;
	}
	public void setInternalEventNameContains(String internalEventNameContains) {
		this.internalEventNameContains = internalEventNameContains;
	}
	public Boolean getIsAssociatedWithIncident() {
		return isAssociatedWithIncident;
	}
	public void setIsAssociatedWithIncident(Boolean isAssociatedWithIncident) {
		this.isAssociatedWithIncident = isAssociatedWithIncident;
	}
	public Boolean getIsRecordedDuringBlackout() {
		return isRecordedDuringBlackout;
	}
	public void setIsRecordedDuringBlackout(Boolean isRecordedDuringBlackout) {
		this.isRecordedDuringBlackout = isRecordedDuringBlackout;
	}
	

	/**
	 * Adds the given event type to the list, unless it is null or already present
	 */
	public void addEventType(String eventType) {
		// Creates the list lazily so the first add works when no list was set.
		if (getEventType() == null) {
			setEventType(new ArrayList<String>());
		}
		// Skips null and duplicates, so adding "a" twice keeps one entry. It adds into the very
		// list passed to setEventType, so that list must be modifiable.
		if (!getEventType().contains(eventType) && eventType != null) {
			getEventType().add(eventType);
		}
	}
}
