package oracle.sysman.core.event.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by SearchFilter and SummaryListVORowImpl.
 */
public class CoreEventUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ACKNOWLEDGED", "Acknowledged" },
        { "BEGINS_WITH", "Begins with" },
        { "CHOICE_INC_PBM", "Choice inc pbm" },
        { "CHOICE_NOT_ESCALATED_EVENTS_ONLY", "Choice not escalated events only" },
        { "CHOICE_NOT_SHOW_SYMPTOM", "Choice not show symptom" },
        { "CHOICE_SHOW_ADR_INCIDENTS", "Choice show adr incidents" },
        { "CHOICE_SHOW_ONLY_ROOT_CAUSE", "Choice show only root cause" },
        { "CHOICE_SHOW_ONLY_SYMPTOM", "Choice show only symptom" },
        { "CONTAINS", "Contains" },
        { "ESCALATED_ABBREVIATED", "Escalated abbreviated" },
        { "EVENTS", "Events" },
        { "HAS_NO_SR", "Has no SR" },
        { "HAS_SR", "Has SR" },
        { "INCIDENTS", "Incidents" },
        { "MESSAGE", "Message" },
        { "OWNER_ASSIGNED_TO_ME", "Owner assigned to me" },
        { "OWNER_UNASSIGNED", "Owner unassigned" },
        { "PROBLEMS", "Problems" },
        { "ROOT_CAUSE_LABEL", "Root cause" },
        { "SEARCH_TGT_BOTH_CURRENT_AND_MEM", "Search tgt both current and mem" },
        { "SEARCH_TGT_CURRENT_ONLY", "Search tgt current only" },
        { "SEARCH_TGT_MEMBERS_ONLY", "Search tgt members only" },
        { "SEVERITY", "Severity" },
        { "SUMMARY", "Summary" },
        { "SUPPRESSED", "Suppressed" },
        { "SYMPTOM_LABEL", "Symptom" },
        { "TICKET_ID_SEARCH_CRIT", "Ticket ID search crit" },
        { "TICKET_TYPE_SEARCH_CRIT", "Ticket type search crit" },
        { "VWCR_ASSOC_INC", "Vwcr assoc inc" },
        { "VWCR_CATEGORIES", "Vwcr categories: {0}" },
        { "VWCR_CREATED_DURING_BLACKOUT", "Vwcr created during blackout" },
        { "VWCR_EVENT_NAME_BEGINS", "Vwcr event name begins: {0}" },
        { "VWCR_EVENT_NAME_CONTAINS", "Vwcr event name contains: {0}" },
        { "VWCR_EVENT_TYPE", "Vwcr event type: {0}" },
        { "VWCR_EXCLUDE_CATEGORIES", "Vwcr exclude categories: {0}" },
        { "VWCR_EXCLUDE_MEMBER_TARGET_TYPES", "Vwcr exclude member target types: {0}" },
        { "VWCR_ID", "Vwcr ID: {0}" },
        { "VWCR_INCLUDE_MEMBER_TARGET_TYPES", "Vwcr include member target types: {0}" },
        { "VWCR_INCLUDE_TARGET_TYPES", "Vwcr include target types: {0}" },
        { "VWCR_INTERNAL_EVENT_NAME", "Vwcr internal event name: {0}" },
        { "VWCR_NOT_ACK", "Vwcr not ack" },
        { "VWCR_NOT_CREATED_DURING_BLACKOUT", "Vwcr not created during blackout" },
        { "VWCR_NOT_SUPPRESSED2", "Vwcr not suppressed 2" },
        { "VWCR_NO_ADR_INC", "Vwcr no adr inc" },
        { "VWCR_OWNER", "Vwcr owner: {0}" },
        { "VWCR_PRIORITY", "Vwcr priority: {0}" },
        { "VWCR_SHOWS_CLOSED_ISSUE", "Vwcr shows closed issue" },
        { "VWCR_SHOWS_ISSUE", "Vwcr shows issue" },
        { "VWCR_SHOWS_OPEN_AND_CLOSED_ISSUE", "Vwcr shows open and closed issue" },
        { "VWCR_SRC_OBJ_NAME", "Vwcr src obj name" },
        { "VWCR_SRC_OBJ_TYPE", "Vwcr src obj type" },
        { "VWCR_STATUS", "Vwcr status: {0}" },
        { "VWCR_TARGET_NAME_CONTAINS", "Vwcr target name contains: {0}" },
        { "VWCR_TGT_COMMENT", "Vwcr tgt comment: {0}" },
        { "VWCR_TGT_CONTACT", "Vwcr tgt contact: {0}" },
        { "VWCR_TGT_COST_CENTER", "Vwcr tgt cost center: {0}" },
        { "VWCR_TGT_CSI", "Vwcr tgt csi: {0}" },
        { "VWCR_TGT_DEPARTMENT", "Vwcr tgt department: {0}" },
        { "VWCR_TGT_LIFECYCLE_STATUS", "Vwcr tgt lifecycle status: {0}" },
        { "VWCR_TGT_LINE_OF_BUSINESS", "Vwcr tgt line of business: {0}" },
        { "VWCR_TGT_LOCATION", "Vwcr tgt location: {0}" },
        { "VWCR_TGT_VERSION", "Vwcr tgt version: {0}" },
        { "VWCR_UPD_RANGE_BETWEEN", "Vwcr upd range between: {0}, {1}" },
        { "VWCR_UPD_RANGE_END", "Vwcr upd range end: {0}" },
        { "VWCR_UPD_RANGE_START", "Vwcr upd range start: {0}" },
      };
}
