/*
 * Contract for reading events. It returns a filtered page or the page of one incident's events,
 * each sorted and bounded by offset and limit, and the full detail of one event looked up by its
 * GUID.
 */
package oracle.sysman.platform.events.repository;

import java.util.List;

import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.events.repository.model.Event;

public interface EventDataAccess extends BaseDataAccess {
    public List<Event> getEvents(
            SearchFilter filter,
            List<SortParameter> sortBy,
            int offset,
            int limit)
            throws Exception;

    public List<Event> getEventsForIncident(
            String incidentGuid,
            List<SortParameter> sortBy,
            int offset,
            int limit)
            throws Exception;

    public Event getEventDetail(String eventGuid) throws Exception;
}
