/*
 * Contract for incident operations keyed by incident GUID: details for an issue type and time
 * window, suppression with a reason code, start time and message, and lifting it. It also declares
 * a void existence check, mapping a numeric id to its GUID, and a visibility check for the current
 * user.
 */
package oracle.sysman.platform.events.repository;

import java.util.Date;

import oracle.sysman.platform.events.repository.model.Incident;

public interface IncidentsDataAccess extends BaseDataAccess {
    public Incident getIncidentDetails(
            String incidentGuid,
            int issueType,
            Date startTime,
            Date endTime)
            throws Exception;

    public void suppressIncident(
            String incidentGuid,
            int reason,
            Date startTime,
            String suppressionMessage)
            throws Exception;

    public void unSuppressIncident(String incidentGuid) throws Exception;

    public void isIncidentExist(String incidentGuid) throws Exception;

    public String getIncidentGuid(int incidentId) throws Exception;
    
    public boolean currentUserCanViewIncident(String guid) throws Exception;
}
