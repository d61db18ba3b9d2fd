/*
 * Extends the event summary with a root-cause status and an attribute list. The status is fixed in
 * the constructor from the event's integer flags. Attributes start absent and are added later
 * through addAttribute.
 */
package oracle.sysman.platform.events.service.model.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.sysman.platform.events.repository.model.Event;
import oracle.sysman.platform.events.service.model.Attribute;
import oracle.sysman.platform.events.service.model.EventDetails;

public class EventDetailsImpl extends EventSummaryImpl implements EventDetails {

    private String rootCauseAnalysisStatus;
    private List<Attribute> attributes;

    public EventDetailsImpl(Event event, Locale locale) {
        super(event, locale);

        // Symptom is tested first, so an event flagged as both symptom and root cause reports
        // SYSMPTOM; the stored value is the enum constant name.
        if(event.getIsSymptom() == 1) {
            rootCauseAnalysisStatus = RCA_STATUS.SYSMPTOM.toString();
        } else if(event.getIsRootCause() == 1) {
            rootCauseAnalysisStatus = RCA_STATUS.CAUSE.toString();
        } else {
            rootCauseAnalysisStatus = RCA_STATUS.NONE.toString();
        }
    }

    /**
     * Root cause analysis status (SYSMPTOM, CAUSE, NONE)
     * @return
     */
    public String getRootCauseAnalysisStatus() {
        return rootCauseAnalysisStatus;
    }


    /**
     * Event Attributes List
     * @return
     */
    public List<Attribute> getAttributes() {
        return attributes;
    }

    /**
     * Adds an attribute to the attributes collection
     * @param attribute
     */
    public void addAttribute(Attribute attribute) {
        // Created lazily, so getAttributes returns null until the first addAttribute call.
        if(attributes == null) {
            attributes = new ArrayList<Attribute>();
        }
        attributes.add(attribute);
    }
}
