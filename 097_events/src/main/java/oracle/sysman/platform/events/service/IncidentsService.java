/*
 * Contract for incident operations keyed by incident GUID: reading details, runbook context,
 * events and annotations, changing suppression, clearing, resolving a GUID from a numeric id, and
 * checking whether the current user may view an incident. The list methods take sort parameters
 * plus start and count for paging. Every method declares throws Exception, so callers must handle
 * any failure.
 */
package oracle.sysman.platform.events.service;

import java.util.Date;
import java.util.List;

import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.events.service.model.AnnotationSummary;
import oracle.sysman.platform.events.service.model.EventSummary;
import oracle.sysman.platform.events.service.model.IncidentDetails;
import oracle.sysman.platform.events.service.model.IncidentRunbookContext;

public interface IncidentsService {

  /**
   * The %s placeholder needs one format argument before this path can be used; the constants below
   * name the payload and response attributes of the same clear call.
   */
  public static final String EM_CONSOLE_INCIDENT_CLEAR_SVC_RESOURCE_PATH         = "em/websvcs/restful/emws/emcore/eventsvc/v1/incident/%s/clear";
  public static final String EM_CONSOLE_INCIDENT_CLEAR_SVC_PAYLOAD_ATTR_SKIPNOTIFICATION  = "skipNotification";
  public static final String EM_CONSOLE_INCIDENT_CLEAR_SVC_PAYLOAD_ATTR_COMMENT  = "comment";
  public static final String EM_CONSOLE_INCIDENT_CLEAR_SVC_RESPONSE_ATTR_STATUS_CODE = "statusCode";
  public static final String EM_CONSOLE_INCIDENT_CLEAR_SVC_RESPONSE_ATTR_STATUS = "status";
  public static final String EM_CONSOLE_INCIDENT_CLEAR_SVC_RESPONSE_ATTR_HTTP_STATUS = "httpStatus";
  public static final String EM_CONSOLE_INCIDENT_CLEAR_SVC_RESPONSE_ATTR_HTTP_MSG = "httpMessage";

  public IncidentDetails getIncidentDetails(String incidentGuid, int summaryCount, Date fromDate, Date toDate) throws Exception;

  public IncidentRunbookContext getIncidentRunbookContext(String incidengGuid) throws Exception;

  public List<EventSummary> getEventsForIncident(String incidentGuid, List<SortParameter> sort, int start, int count) throws Exception;

  public List<AnnotationSummary> getAnnotationForIncident(String incidentGuid, List<SortParameter> sort, int start, int count) throws Exception;

  /**
   * suppressType is a raw int code rather than an enum, so callers must supply the code itself.
   */
  public void suppressIncident(String incidentGuid, int suppressType, Date suppressUntil, String reason) throws Exception;

  public void unSuppressIncident(String incidentGuid) throws Exception;

  public String clearIncident(String incidentGuid, String message) throws Exception;

  public String getIncidentGuid(int id) throws Exception;

  public boolean currentUserCanViewIncident(String guid) throws Exception;

}
