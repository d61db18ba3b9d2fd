/*
 * Defines string keys for attributes, each value starting with sys_, grouped under headings, and
 * maps each key to an external name. getKeyName is the only lookup. It compares its argument with
 * the constants one after another and returns the first match's result. That result is a non-empty
 * external name, an empty string for a key declared here that has no external name, or null for
 * any other input. A caller can therefore tell an undeclared attribute (null) from a declared one
 * with no external name (empty). The class keeps no state beyond these constants.
 */
package oracle.sysman.platform.events.model;

/**
 * All members are static, so callers use the constants and getKeyName without creating an
 * instance. Each constant value is also one of the cases getKeyName tests.
 */
public class SystemAttributes
{
  /**
   * Event Classification:
   */
  public static final String EVENT_CLASS = "sys_event_class";
  /**
   * Of the date keys in this group, only EVENT_CREATION_DATE has a non-empty external name
   * (timeCreated). The occurrence, reported, first/last occurrence and first/last occurred dates
   * all map to the empty string.
   */
  public static final String EVENT_OCCURRENCE_DATE = "sys_event_occurrence_date";
  public static final String EVENT_REPORTED_DATE = "sys_event_reported_date";
  public static final String EVENT_CREATION_DATE = "sys_event_creation_date";
  public static final String FIRST_OCCURRENCE_DATE = "sys_first_occurrence_date";
  public static final String LAST_OCCURRENCE_DATE = "sys_last_occurrence_date";
  /**
   * getKeyName maps this key to eventName.
   */
  public static final String EVENT_NAME= "sys_event_name";
  public static final String EVENT_KEY = "sys_event_key";
  public static final String EVENT_INSTANCE_ID = "sys_event_instance_id";
  public static final String SIGNATURE_ID = "sys_signature_id";
  /**
   * getKeyName maps this key to summary, the same external name SUMMARY gets, so that name alone
   * does not show which key produced it.
   */
  public static final String EVENT_MSG = "sys_event_msg";
  /**
   * The nlsid, nlsparams and resbundle keys for event messages, action messages and summaries all
   * map to the empty string in getKeyName.
   */
  public static final String EVENT_MSG_NLSID =  "sys_event_msg_nls_id";
  public static final String EVENT_MSG_NLSPARAMS = "sys_event_msg_nlsparams";
  public static final String EVENT_MSG_RESBUNDLE =  "sys_event_msg_resbundle";
  public static final String ACTION_MSG = "sys_action_msg";
  public static final String ACTION_MSG_NLSID = "sys_action_msg_nlsid";
  public static final String ACTION_MSG_NLSPARAMS = "sys_action_msg_nlsparams";
  public static final String ACTION_MSG_RESBUNDLE = "sys_action_msg_resbundle";
  /**
   * Of the CA keys, only CA_STATUS has a non-empty external name, the plain word status.
   * HAS_CA_JOB and CA_EXECUTION_ID map to the empty string.
   */
  public static final String HAS_CA_JOB = "sys_has_ca_job";
  public static final String CA_EXECUTION_ID = "sys_ca_execution_id";
  public static final String CA_STATUS = "sys_ca_status";
  public static final String HAS_CORRELATION = "sys_has_correlation";
  /**
   * The count keys and PREV_DUPLICATE_COUNT all map to the empty string. getKeyName matches the
   * value sys_occurrence_count exactly as written here.
   */
  public static final String OCCURENCE_COUNT = "sys_occurrence_count";
  public static final String TOTAL_OCCURRENCE_COUNT = "sys_total_occurrence_count";
  public static final String FIRST_EVENT_OCCURRED_DATE = "sys_first_event_occurred_date";
  public static final String LAST_EVENT_OCCURRED_DATE = "sys_last_event_occurred_date";
  public static final String PREV_DUPLICATE_COUNT = "sys_prev_duplicate_count";

  /**
   * Source Object Details
   */
  public static final String SOURCE_OBJ_TYPE = "sys_source_obj_type";
  /**
   * None of the source object keys has an external name; getKeyName returns the empty string for
   * each of them.
   */
  public static final String SOURCE_OBJ_ID = "sys_source_obj_id";
  public static final String SOURCE_OBJ_NAME = "sys_source_obj_name";
  public static final String SOURCE_OBJ_NLSID = "sys_source_obj_nlsid";
  public static final String SOURCE_OBJ_RESBUNDLE = "sys_source_obj_resbundle";
  public static final String SOURCE_OBJ_OWNER = "sys_source_obj_owner";
  public static final String SOURCE_OBJ_SUB_TYPE = "sys_source_obj_sub_type";

  /**
   * Target Details
   */
  public static final String TARGET_TYPE = "sys_target_type";
  /**
   * Only TARGET_TYPE, TARGET_NAME and TARGET_LIFECYCLE_STATUS in the target group have external
   * names. The GUID, label, owner, host, version, TZ, URL and all five catprop keys map to empty.
   */
  public static final String TARGET_GUID = "sys_target_guid";
  public static final String TARGET_NAME = "sys_target_name";
  public static final String TARGET_LABEL = "sys_target_label";
  public static final String TARGET_OWNER = "sys_target_owner";
  public static final String TARGET_HOST = "sys_target_host";
  public static final String TARGET_VERSION = "sys_target_version";
  public static final String TARGET_TZ = "sys_target_tz";
  public static final String TARGET_LIFECYCLE_STATUS = "sys_target_lifecycle_status";
  public static final String TARGET_CATPROP_1 = "sys_target_catprop_1";
  public static final String TARGET_CATPROP_2 = "sys_target_catprop_2";
  public static final String TARGET_CATPROP_3 = "sys_target_catprop_3";
  public static final String TARGET_CATPROP_4 = "sys_target_catprop_4";
  public static final String TARGET_CATPROP_5 = "sys_target_catprop_5";
  public static final String TARGET_URL = "sys_target_url";

  /**
   * Event URL and Incident URL.
   */
  public static final String EVENT_URL = "sys_event_url";
  /**
   * All four URL keys map to the empty string in getKeyName.
   */
  public static final String SOURCE_OBJECT_URL = "sys_source_object_url";
  public static final String INCIDENT_URL = "sys_incident_url";
  public static final String PROBLEM_URL = "sys_problem_url";
  
  /**
   * Event Severity + Tracking:
   */
  public static final String EVENT_LAST_SEVERITY = "sys_event_last_severity";
  /**
   * Only ACKNOWLEDGE, ESCALATED, PRIORITY, SUMMARY, ISSUE_TYPE, LAST_UPDATED_DATE, SEVERITY and
   * CATEGORY in this group have non-empty external names. Every other key here maps to empty.
   */
  public static final String EVENT_SEQ_ID = "sys_event_seq_id";
  public static final String AUTO_CLOSE = "sys_auto_close";
  public static final String TICKET_ID = "sys_ticket_id";
  public static final String TICKET_STATUS = "sys_ticket_status";
  public static final String TICKET_TYPE = "sys_ticket_type";
  public static final String CREATION_RULE_GUID = "sys_creation_rule_guid";
  public static final String INCIDENT_ID = "sys_incident_id";
  public static final String ADR_INCIDENT_ID = "sys_adr_incident_id";
  public static final String ECID = "sys_ecid";
  public static final String IMPACT_DESC = "sys_impact_desc";
  public static final String OWNER = "sys_owner";
  public static final String RESOLUTION_STATE = "sys_resolution_state";
  public static final String ACKNOWLEDGE = "sys_acknowledge";
  public static final String ESCALATED = "sys_escalated";
  public static final String ESCALATION_LEVEL = "sys_escalation_level";
  public static final String PRIORITY = "sys_priority";
  public static final String SUPPRESSION_TYPE = "sys_suppression_type";
  public static final String SUPPRESSION_UNTIL = "sys_suppression_until";
  /**
   * These LAST_*_CHANGE keys, along with LAST_SUPPRESS_CHANGE and LAST_SEVERITY_CHANGE further
   * down, all map to the empty string.
   */
  public static final String LAST_OWNER_CHANGE = "sys_last_owner_change";
  public static final String LAST_ACK_CHANGE = "sys_last_ack_change";
  public static final String LAST_PRIORITY_CHANGE = "sys_last_priority_change";
  public static final String LAST_RES_STATE_CHANGE = "sys_last_res_state_change";
  public static final String LAST_ESCALATED_CHANGE = "sys_last_escalated_change";
  public static final String IS_ADR_AWARE = "sys_is_adr_aware";
  public static final String SUMMARY = "sys_summary";
  public static final String HAS_SUMMARY_EDITED = "sys_has_summary_edited";
  public static final String SUMMARY_NLSID = "sys_summary_nlsid";
  public static final String SUMMARY_NLSPARAMS = "sys_summary_nlsparams";
  public static final String SUMMARY_RESBUNDLE = "sys_summary_resbundle";
  public static final String ASSOC_ENTITY_COUNT = "sys_assoc_entity_count";
  public static final String TRIGGERED_OBJ_ID = "sys_triggered_obj_id";
  public static final String ISSUE_TYPE = "sys_issue_type";
  public static final String ISSUE_ID = "sys_issue_id";
  public static final String PROBLEM_ID = "sys_problem_id";
  public static final String LAST_SUPPRESS_CHANGE = "sys_last_suppress_change";
  /**
   * CREATION_DATE is a separate key from EVENT_CREATION_DATE, with a different value. It maps to
   * the empty string, while EVENT_CREATION_DATE maps to timeCreated.
   */
  public static final String CREATION_DATE = "sys_creation_date";
  public static final String LAST_UPDATED_DATE = "sys_last_updated_date";
  /**
   * SEVERITY is the only severity key with an external name (severity). EVENT_SEVERITY,
   * EVENT_LAST_SEVERITY and PREVIOUS_SEVERITY all map to empty.
   */
  public static final String SEVERITY = "sys_severity";
  public static final String CATEGORY = "sys_category";

  public static final String LAST_MODIFIED_BY = "sys_last_modified_by";
  public static final String LAST_SEVERITY_CHANGE = "sys_last_severity_change";
  /**
   * SUPPRESSED is the only key in this unheaded group with an external name, isSuppressed.
   */
  public static final String SUPPRESSED = "sys_suppressed";
  public static final String OPEN_STATUS = "sys_open_status";
  public static final String ADR_PROBLEM_ID = "sys_adr_problem_id";
  public static final String SR_ID = "sys_sr_id";
  public static final String BUG_ID = "sys_bug_id";
  public static final String IS_PACKAGED = "sys_is_packaged";

  /**
   * Correlation
   */
  public static final String HAS_ROOT_CAUSE = "sys_has_root_cause";
  /**
   * No correlation key has an external name; each returns the empty string from getKeyName.
   */
  public static final String HAS_SYMPTOM = "sys_has_symptom";
  public static final String HAS_NO_LONGER_RC = "sys_has_no_longer_rc";
  public static final String HAS_NO_LONGER_SYMPTOM = "sys_has_no_longer_symptom";
  public static final String PROBLEM_KEY = "sys_problem_key";
  public static final String CORRELATION_STATE = "sys_correlation_state";
  public static final String IS_ROOT_CAUSE = "sys_is_root_cause";
  public static final String IS_SYMPTOM = "sys_is_symptom";
  public static final String IS_CAUSE = "sys_is_cause";
  public static final String RCA_RESULT = "sys_rca_result";

  /**
   * These keys and the ones from EVENT_SEVERITY to the end have no external name.
   */
  public static final String PREVIOUS_SEVERITY = "sys_previous_severity";
  public static final String PROCESSING_STATUS = "sys_processing_status";
  public static final String RELATED_PROBLEM_ID= "sys_related_problem_id";

  public static final String EVENT_SEVERITY = "sys_event_severity";
  public static final String INCIDENT_NUM = "sys_incident_num";
  public static final String PROBLEM_NUM = "sys_problem_num";
  public static final String LAST_COMMENT = "sys_last_comment";
  public static final String CAUSE_EVENT_COUNT = "sys_cause_event_count";
  public static final String SYMPTOM_EVENT_COUNT = "sys_symptom_event_count";
  public static final String NEITHER_EVENT_COUNT = "sys_neither_event_count";
  public static final String NEW_EVENT_ASSOCIATED = "sys_new_event_associated";
  /**
   * This is the last constant. A key added after it also needs its own branch in getKeyName;
   * without one the lookup returns null and reports it as not a system attribute.
   */
  public static final String CREATED_DURING_BLACKOUT = "sys_created_during_blackout";
  
	/**
	 * 
	 * @param attrName
	 *          (AttributeName)
	 * @return null if 'attrName' is not system attribute. else returns the
	 *         externally known attr name.
	 */
  public static String getKeyName(String attrName){
     
    /**
     * Event Classification:
     */
    if(EVENT_CLASS.equals(attrName))return "eventType";
    // Each test calls equals on the constant, not on attrName, so a null argument never throws and
    // falls through to the final null. Matching is exact and case-sensitive: sys_event_class gives
    // eventType, but SYS_EVENT_CLASS gives null. No two constants share a value, so at most one
    // branch can match and the order of tests never changes the result.
    if(EVENT_OCCURRENCE_DATE.equals(attrName))return "";
    if(EVENT_REPORTED_DATE.equals(attrName))return "";
    // An empty result marks a declared key with no external name. A caller that checks only for
    // null will treat these keys as mapped.
    if(EVENT_CREATION_DATE.equals(attrName)) return "timeCreated";
    if(FIRST_OCCURRENCE_DATE.equals(attrName)) return "";
    if(LAST_OCCURRENCE_DATE.equals(attrName))return "";
    if(EVENT_NAME.equals(attrName)) return "eventName";
    if(EVENT_KEY.equals(attrName))  return "";
    if(EVENT_INSTANCE_ID.equals(attrName)) return "";
    if(SIGNATURE_ID.equals(attrName)) return "";
    // EVENT_MSG and SUMMARY are the only keys returning summary, so the mapping cannot be reversed
    // uniquely from that name.
    if(EVENT_MSG.equals(attrName)) return "summary";
    if(EVENT_MSG_NLSID.equals(attrName)) return "";
    if(EVENT_MSG_NLSPARAMS.equals(attrName)) return "";
    if(EVENT_MSG_RESBUNDLE.equals(attrName)) return "";
    if(ACTION_MSG.equals(attrName))return "";
    if(ACTION_MSG_NLSID.equals(attrName)) return "";
    if(ACTION_MSG_NLSPARAMS.equals(attrName)) return "";
    if(ACTION_MSG_RESBUNDLE.equals(attrName)) return "";
    if(HAS_CA_JOB.equals(attrName))return "";
    if(CA_EXECUTION_ID.equals(attrName)) return "";
    if(CA_STATUS.equals(attrName)) return "status";
    if(HAS_CORRELATION.equals(attrName)) return "";
    if(OCCURENCE_COUNT.equals(attrName)) return "";
    if(TOTAL_OCCURRENCE_COUNT.equals(attrName)) return "";
    if(FIRST_EVENT_OCCURRED_DATE.equals(attrName)) return "";
    if(LAST_EVENT_OCCURRED_DATE.equals(attrName)) return "";
    if(PREV_DUPLICATE_COUNT.equals(attrName)) return "";

    /**
     * Source Object Details
     */
    if(SOURCE_OBJ_TYPE.equals(attrName)) return "";
    if(SOURCE_OBJ_ID.equals(attrName)) return "";
    if(SOURCE_OBJ_NAME.equals(attrName)) return "";
    if(SOURCE_OBJ_NLSID.equals(attrName)) return "";
    if(SOURCE_OBJ_RESBUNDLE.equals(attrName)) return "";
    if(SOURCE_OBJ_OWNER.equals(attrName)) return "";
    if(SOURCE_OBJ_SUB_TYPE.equals(attrName)) return "";

    /**
     * Target Details
     */
    if(TARGET_TYPE.equals(attrName)) return "targetType";
    // For example, getKeyName("sys_target_guid") returns "" while getKeyName("sys_target_name")
    // returns "targetName".
    if(TARGET_GUID.equals(attrName)) return "";
    if(TARGET_NAME.equals(attrName)) return "targetName";
    if(TARGET_LABEL.equals(attrName)) return "";
    if(TARGET_OWNER.equals(attrName)) return "";
    if(TARGET_HOST.equals(attrName))return "";
    if(TARGET_VERSION.equals(attrName)) return "";
    if(TARGET_TZ.equals(attrName))return "";
    // The external name is spelled targetLifeCycleStatus, with a capital C, and callers comparing
    // against it must match that spelling.
    if(TARGET_LIFECYCLE_STATUS.equals(attrName)) return "targetLifeCycleStatus";
    if(TARGET_CATPROP_1.equals(attrName)) return "";
    if(TARGET_CATPROP_2.equals(attrName)) return "";
    if(TARGET_CATPROP_3.equals(attrName)) return "";
    if(TARGET_CATPROP_4.equals(attrName)) return "";
    if(TARGET_CATPROP_5.equals(attrName)) return "";
    if(TARGET_URL.equals(attrName)) return "";

    /**
     * Event URL and Incident URL.
     */
    if(EVENT_URL.equals(attrName)) return "";
    if(SOURCE_OBJECT_URL.equals(attrName)) return "";
    if(INCIDENT_URL.equals(attrName)) return "";
    if(PROBLEM_URL.equals(attrName)) return "";
    
    /**
     * Event Severity + Tracking:
     */
    if(EVENT_LAST_SEVERITY.equals(attrName)) return "";
    if(EVENT_SEQ_ID.equals(attrName)) return "";
    if(AUTO_CLOSE.equals(attrName)) return "";
    if(TICKET_ID.equals(attrName)) return "";
    if(TICKET_STATUS.equals(attrName)) return "";
    if(TICKET_TYPE.equals(attrName)) return "";
    if(CREATION_RULE_GUID.equals(attrName)) return "";
    if(INCIDENT_ID.equals(attrName)) return "";
    if(ADR_INCIDENT_ID.equals(attrName)) return "";
    if(ECID.equals(attrName)) return "";
    if(IMPACT_DESC.equals(attrName)) return "";
    if(OWNER.equals(attrName)) return "";
    if(RESOLUTION_STATE.equals(attrName)) return "";
    // ACKNOWLEDGE, ESCALATED and, further down, SUPPRESSED are the only keys whose external names
    // take an is prefix.
    if(ACKNOWLEDGE.equals(attrName)) return "isAcknowledged";
    if(ESCALATED.equals(attrName)) return "isEscalated";
    if(ESCALATION_LEVEL.equals(attrName)) return "";
    if(PRIORITY.equals(attrName)) return "priority";
    if(SUPPRESSION_TYPE.equals(attrName)) return "";
    if(SUPPRESSION_UNTIL.equals(attrName)) return "";
    if(LAST_OWNER_CHANGE.equals(attrName)) return "";
    if(LAST_ACK_CHANGE.equals(attrName)) return "";
    if(LAST_PRIORITY_CHANGE.equals(attrName)) return "";
    if(LAST_RES_STATE_CHANGE.equals(attrName)) return "";
    if(LAST_ESCALATED_CHANGE.equals(attrName)) return "";
    if(IS_ADR_AWARE.equals(attrName)) return "";
    // This is the second route to summary. Because the values differ, sys_summary reaches only
    // this branch and sys_event_msg only the earlier one.
    if(SUMMARY.equals(attrName)) return "summary";
    if(HAS_SUMMARY_EDITED.equals(attrName)) return "";
    if(SUMMARY_NLSID.equals(attrName)) return "";
    if(SUMMARY_NLSPARAMS.equals(attrName)) return "";
    if(SUMMARY_RESBUNDLE.equals(attrName)) return "";
    if(ASSOC_ENTITY_COUNT.equals(attrName)) return "";
    if(TRIGGERED_OBJ_ID.equals(attrName)) return "";
    if(ISSUE_TYPE.equals(attrName)) return "issueType";
    if(ISSUE_ID.equals(attrName)) return "";
    if(PROBLEM_ID.equals(attrName)) return "";
    if(LAST_SUPPRESS_CHANGE.equals(attrName)) return "";
    if(CREATION_DATE.equals(attrName)) return "";
    // LAST_UPDATED_DATE and EVENT_CREATION_DATE are the only keys mapped to time-prefixed names,
    // timeUpdated and timeCreated.
    if(LAST_UPDATED_DATE.equals(attrName)) return "timeUpdated";
    if(SEVERITY.equals(attrName)) return "severity";
    if(CATEGORY.equals(attrName)) return "category";

    if(LAST_MODIFIED_BY.equals(attrName)) return "";
    if(LAST_SEVERITY_CHANGE.equals(attrName)) return "";
    if(SUPPRESSED.equals(attrName)) return "isSuppressed";
    // From here to the last branch, every match returns the empty string.
    if(OPEN_STATUS.equals(attrName)) return "";
    if(ADR_PROBLEM_ID.equals(attrName)) return "";
    if(SR_ID.equals(attrName)) return "";
    if(BUG_ID.equals(attrName)) return "";
    if(IS_PACKAGED.equals(attrName)) return "";
    if(HAS_ROOT_CAUSE.equals(attrName)) return "";
    if(HAS_SYMPTOM.equals(attrName)) return "";
    if(HAS_NO_LONGER_RC.equals(attrName)) return "";
    if(HAS_NO_LONGER_SYMPTOM.equals(attrName)) return "";
    if(PROBLEM_KEY.equals(attrName)) return "";
    if(CORRELATION_STATE.equals(attrName)) return "";
    if(IS_ROOT_CAUSE.equals(attrName)) return "";
    if(IS_SYMPTOM.equals(attrName)) return "";
    if(IS_CAUSE.equals(attrName)) return "";
    if(RCA_RESULT.equals(attrName)) return "";
    if(PREVIOUS_SEVERITY.equals(attrName)) return "";
    if(PROCESSING_STATUS.equals(attrName)) return "";
    if(RELATED_PROBLEM_ID.equals(attrName)) return "";
    if(EVENT_SEVERITY.equals(attrName)) return "";
    if(INCIDENT_NUM.equals(attrName)) return "";
    if(PROBLEM_NUM.equals(attrName)) return "";
    if(LAST_COMMENT.equals(attrName)) return "";
    if(CAUSE_EVENT_COUNT.equals(attrName)) return "";
    if(SYMPTOM_EVENT_COUNT.equals(attrName)) return "";
    if(NEITHER_EVENT_COUNT.equals(attrName)) return "";
    if(NEW_EVENT_ASSOCIATED.equals(attrName)) return "";
    if(CREATED_DURING_BLACKOUT.equals(attrName)) return "";
 
    // Reached only when attrName is null or equals no declared constant. Examples are
    // "sys_unknown", or "eventType" itself, because external names are not accepted as input.
    return null;
  }
  
}
