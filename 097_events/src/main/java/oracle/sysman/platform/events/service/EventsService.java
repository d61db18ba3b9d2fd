/*
 * Contract for reading events: getEvents returns summaries filtered by IssuesQueryCriteria,
 * ordered by the sort parameters and windowed by start and count, and getEventDetails fetches one
 * event by GUID.
 */
package oracle.sysman.platform.events.service;

import java.util.List;

import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.events.service.model.EventDetails;
import oracle.sysman.platform.events.service.model.EventSummary;

public interface EventsService {

    /**
     * Interface fields are implicitly public static final, so these keys are shared constants.
     */
    static final String EVENT_CLASS_ATTR_KEY_NUM_KEYS        = "num_keys";
    static final String EVENT_CLASS_ATTR_KEY_KEY_COL_1_VAL   = "key_column_1_value";
    static final String EVENT_CLASS_ATTR_KEY_KEY_VAL         = "key_value";

    public List<EventSummary> getEvents(IssuesQueryCriteria criteria, List<SortParameter> sort, int start, int count) throws Exception;

    public EventDetails getEventDetails(String eventGuid) throws Exception;

}
