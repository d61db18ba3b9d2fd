/*
 * Builds Oracle SQL text for event and issue searches and collects the bind values that go with
 * it. A SearchFilter given to the constructor produces the core query and fills the bind list.
 * getEventViewSQL and getIssueViewSQL each start a fresh list, may wrap the query in a ROWNUM
 * limit whose bind value is added last, and getParameters returns that list for binding in order
 * against the ? markers. The string constants are SQL pieces: templates with numbered
 * placeholders, select lists, FROM lists and join prefixes written to be combined in matching
 * pairs.
 */
package oracle.sysman.platform.events.repository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sql.NUMBER;
import oracle.sysman.platform.events.model.EventUtility;

/**
 * The bind list and row limit are instance state shared across calls, so one generator builds one
 * statement at a time and its parameters must be read before the next SQL call.
 */
public class SearchSQLGenerator
{
   /**
    * Template for open events only, with placeholders {0} to {7}. The inner query reads the OPEN
    * partition with open_status = 1 and a fixed closed_date literal. It outer-joins RCA state so
    * events without it keep null correlation columns, sorts newest first and keeps the first {3}
    * rows. Because ROWNUM is applied outside the sorted subquery, the limit keeps the most
    * recently updated events. {2} sits after complete conditions, so it must be empty or start
    * with AND. {4} and {5} are the aliases supplying message and target columns, and {6} adds
    * tables to the outer FROM.
    */
   public final static String EVENTS_DEFAULT_CLAUSE = " WITH events AS (SELECT * FROM (      SELECT {0}        seq.severity,         seq.target_guid,         seq.event_class,         seq.cat_bit_set,         seq.last_updated_date,         seq.source_obj_type,         seq.source_obj_id,         seq.incident_id,         seq.event_seq_id,         seq.open_status,         seq.closed_date,         seq.is_auto_close,         seq.is_adr_aware,         seq.curr_evt_instance_id,         seq.event_name,         seq.event_key,         seq.incident_num,        ev_rca.correlation_state,        ev_rca.is_cause,        ev_rca.is_symptom     FROM em_event_sequences PARTITION(OPEN) seq,          em_event_rca_state ev_rca {1}      WHERE(seq.open_status = 1)          AND(seq.closed_date = to_date(''20991231000000'',    ''YYYYMMDDHH24MISS''))          AND (seq.event_seq_id = ev_rca.event_seq_id(+) )          AND (seq.curr_evt_instance_id = ev_rca.event_instance_id (+))          {2}      ORDER BY last_updated_date DESC) WHERE rownum <= {3})  SELECT {4}.msg,           {4}.msg_nlsid,           {4}.msg_nlsparams,           {4}.msg_resbundle,          events.severity,           events.target_guid,          events.event_class,          ev_raw.event_reported_date AS event_creation_date,             events.cat_bit_set AS category,         events.last_updated_date,         events.source_obj_type,           events.source_obj_id,           events.incident_id,           events.event_seq_id,           events.open_status,           events.closed_date,           events.is_auto_close,           events.is_adr_aware,           events.curr_evt_instance_id,           ev_raw.display_tz,           events.event_name,           events.event_key,           {5}.target_name,           {5}.target_type,           tgt_props.target_version AS target_version,         tgt_props.lifecycle_status AS target_lifecycle_status ,         tgt_props.contact AS target_contact,         tgt_props.cost_center AS target_cost_center,         tgt_props.user_comment AS target_user_comment,         tgt_props.csi AS target_csi,         tgt_props.department AS target_dept,         tgt_props.line_of_business  AS target_line_of_business,         tgt_props.location AS target_location,         src.source_obj_name,           src.source_obj_owner,           src.source_obj_sub_type,         events.incident_num,         events.correlation_state,         events.is_cause,         events.is_symptom,         ev_raw.created_during_blackout,         ev_raw.reported_state, \t\t   {5}.type_display_name AS target_type_display_name, \t\t   src.source_obj_id, src.source_obj_type   FROM events,        {6}        em_event_raw PARTITION(OPEN) ev_raw,          em_source_obj_info src,        em_global_target_properties tgt_props   WHERE events.curr_evt_instance_id = ev_raw.event_instance_id      AND events.open_status = ev_raw.open_status      AND events.closed_date = ev_raw.closed_date     AND events.source_obj_id = src.source_obj_id(+)      AND events.source_obj_type = src.source_obj_type(+)     AND {5}.target_guid = tgt_props.target_guid(+)     {7} ";

   /**
    * Same shape as EVENTS_DEFAULT_CLAUSE, but it reads every partition with no open-status or
    * closed-date filter. Here {2} follows a bare AND, so it must hold at least one condition or
    * the SQL will not parse. Unlike the open-only template, its outer select list ends at
    * target_type_display_name without the extra src columns.
    */
   public final static String EVENTS_DEFAULT_OPEN_CLOSED_CLAUSE = " WITH events AS (SELECT * FROM (      SELECT {0}        seq.severity,         seq.target_guid,         seq.event_class,         seq.cat_bit_set,         seq.last_updated_date,         seq.source_obj_type,         seq.source_obj_id,         seq.incident_id,         seq.event_seq_id,         seq.open_status,         seq.closed_date,         seq.is_auto_close,         seq.is_adr_aware,         seq.curr_evt_instance_id,         seq.event_name,         seq.event_key,         seq.incident_num,        ev_rca.correlation_state,        ev_rca.is_cause,        ev_rca.is_symptom      FROM em_event_sequences seq ,           em_event_rca_state ev_rca {1}      WHERE seq.event_seq_id = ev_rca.event_seq_id(+)        AND (seq.curr_evt_instance_id = ev_rca.event_instance_id (+))        AND {2}      ORDER BY last_updated_date DESC) WHERE rownum <= {3})  SELECT {4}.msg,           {4}.msg_nlsid,           {4}.msg_nlsparams,           {4}.msg_resbundle,          events.severity,           events.target_guid,          events.event_class,          ev_raw.event_reported_date AS event_creation_date,             events.cat_bit_set AS category,         events.last_updated_date,         events.source_obj_type,           events.source_obj_id,           events.incident_id,           events.event_seq_id,           events.open_status,           events.closed_date,           events.is_auto_close,           events.is_adr_aware,           events.curr_evt_instance_id,           ev_raw.display_tz,           events.event_name,           events.event_key,           {5}.target_name,           {5}.target_type,           tgt_props.target_version AS target_version,         tgt_props.lifecycle_status AS target_lifecycle_status ,         tgt_props.contact AS target_contact,         tgt_props.cost_center AS target_cost_center,         tgt_props.user_comment AS target_user_comment,         tgt_props.csi AS target_csi,         tgt_props.department AS target_dept,         tgt_props.line_of_business  AS target_line_of_business,         tgt_props.location AS target_location,         src.source_obj_name,           src.source_obj_owner,           src.source_obj_sub_type,         events.incident_num,         events.correlation_state,         events.is_cause,         events.is_symptom,         ev_raw.created_during_blackout,         ev_raw.reported_state, \t\t   {5}.type_display_name AS target_type_display_name   FROM events,        {6}        em_event_raw ev_raw,          em_source_obj_info src,        em_global_target_properties tgt_props   WHERE events.curr_evt_instance_id = ev_raw.event_instance_id      AND events.open_status = ev_raw.open_status      AND events.closed_date = ev_raw.closed_date     AND events.source_obj_id = src.source_obj_id(+)      AND events.source_obj_type = src.source_obj_type(+)     AND {5}.target_guid = tgt_props.target_guid(+)     {7} ";


   /**
    * These aliases match the ones written into the SQL strings in this class, so renaming one here
    * without changing those strings breaks the joins.
    */
   public final  static String EM_PROBLEMS_ALIAS = "pbm";
   public final  static String EM_INCIDENTS_ALIAS = "inc";
   public final  static String EM_EVENTSSEQ_LATEST_ALIAS = "seq";
   public final  static String EM_SOURCE_OBJ_INFO_ALIAS = "src";
   public final  static String EM_EVENT_RCA_ALIAS = "ev_rca";

   /**
    * SELECT_INCIDENTS_CLAUSE concatenates this non-constant static, so it is built at class
    * initialisation in textual order. These two fields must stay declared above it, or it would be
    * built before they are set.
    */
   private static String SRPrefix = EventUtility.SR_TICKET_PREFIX;
   /**
    * Used as the SUBSTR length when splitting ticket_id into TICKET_ID and SR_ID in
    * SELECT_INCIDENTS_CLAUSE.
    */
   private static int SRPrefixLength = SRPrefix.length();

   // Default ordering for issues
   public final static String ISSUE_DEFAULT_ORDER_BY = " ORDER BY last_updated_date DESC ";
   // Default ordering for events
   public final static String EVENT_DEFAULT_ORDER_BY = " ORDER BY last_updated_date DESC ";
   /**
    * Column list for the Events, tgt, src and tgt_props aliases declared in FROM_CLAUSE_EVENTS and
    * FROM_CLAUSE_EVENTS_TGT_SEARCH. Its output names mirror the outer select of the event
    * templates.
    */
   public final static String SELECT_EVENTS_CLAUSE = "SELECT Events.MSG,       Events.MSG_NLSID,       Events.MSG_NLSPARAMS,       Events.MSG_RESBUNDLE,       Events.SEVERITY,       Events.TARGET_GUID,       Events.EVENT_CLASS,       Events.EVENT_REPORTED_DATE AS EVENT_CREATION_DATE,       Events.CAT_BIT_SET as CATEGORY,       Events.LAST_UPDATED_DATE,       Events.SOURCE_OBJ_TYPE,       Events.SOURCE_OBJ_ID,       Events.INCIDENT_ID,       Events.EVENT_SEQ_ID,       Events.OPEN_STATUS,       Events.CLOSED_DATE,       Events.IS_AUTO_CLOSE,       Events.IS_ADR_AWARE,       Events.CURR_EVT_INSTANCE_ID,       Events.DISPLAY_TZ,       Events.EVENT_NAME,       Events.EVENT_KEY,       tgt.target_name,       tgt.target_type,       tgt_props.target_version AS target_version,       tgt_props.lifecycle_status AS target_lifecycle_status ,       tgt_props.contact AS target_contact,        tgt_props.cost_center AS target_cost_center,        tgt_props.user_comment AS target_user_comment,        tgt_props.csi AS target_csi,        tgt_props.department AS target_dept,        tgt_props.line_of_business  AS target_line_of_business,        tgt_props.location AS target_location,        src.SOURCE_OBJ_NAME,       src.SOURCE_OBJ_OWNER,       src.SOURCE_OBJ_SUB_TYPE,       Events.incident_num,        Events.correlation_state,        Events.is_cause,        Events.is_symptom,        Events.created_during_blackout,        Events.reported_state, \t\ttgt.type_display_name AS target_type_display_name ";


   /**
    * Selects by name the columns that SELECT_INCIDENTS_CLAUSE and SELECT_PROBLEMS_CLAUSE both
    * produce, under identical names and in identical order, so rows from either source read the
    * same way.
    */
   public final static String SELECT_ALL_ISSUES_CLAUSE = "SELECT ISSUE_ID,      OPEN_STATUS,  CLOSED_DATE,         ISSUE_TYPE,   CREATION_DATE,       IS_ADR_AWARE, SEVERITY,            AUTO_CLEAR,   RELATED_PROBLEM_ID,  PRIORITY,   RESOLUTION_STATE,    OWNER,  SUPPRESSED,          ESCALATED, ESCALATED_LEVEL,     ASSOC_ENTITY_TOT_COUNT, to_char(ADR_INCIDENT_ID) AS ADR_INCIDENT_ID, TICKET_STATUS,  TICKET_ID, TICKET_TYPE,    ECID,    IMPACT,              SUMMARY_MSG,   SUMMARY_NLSID,       SUMMARY_NLSPARAMS, SUMMARY_RESBUNDLE,   DISPLAY_TZ, LAST_UPDATED_DATE,   CAT_BIT_SET, IS_ACK ,              SR_ID,  BUG_ID,  TARGET_NAME, TARGET_TYPE,  HOST_NAME,  TARGET_VERSION, TARGET_LIFECYCLE_STATUS, TARGET_CONTACT, TARGET_COST_CENTER, TARGET_USER_COMMENT, TARGET_CSI, TARGET_DEPT, TARGET_LINE_OF_BUSINESS, TARGET_LOCATION, SOURCE_OBJ_NAME, SOURCE_OBJ_TYPE, SOURCE_OBJ_COUNT,  ISSUE_NUM as ISSUE_NUM,  ROOT_CAUSE_COUNT,  SYMPTOM_COUNT,  NO_RCA_COUNT,  ANNOTATION_MSG,  ANNOTATION_MSG_NLSID,  ANNOTATION_MSG_NLSPARAMS,  ANNOTATION_MSG_RESBUNDLE,  ANNOTATION_DATE,  SUPPRESSION_TYPE, SUPPRESSED_UNTIL,  TARGET_GUID,  CREATED_BY_RULE_ID,  TARGET_TYPE_DISPLAY_NAME,  SOURCE_OBJ_ID, SOURCE_OBJ_SUB_TYPE ";

   /**
    * Incident select list. If ticket_id starts with the SR prefix, TICKET_ID becomes NULL and
    * SR_ID gets the rest. For example, with a three-character prefix, a ticket_id of prefix plus
    * 42 yields SR_ID '42' from SUBSTR at position 4. Target and source columns come from the
    * joined rows only when assoc_src_entity_count is 1; any other count, including 0 or 3, shows
    * the literal 'MULTIPLE'.
    */
   public final static String SELECT_INCIDENTS_CLAUSE = " SELECT inc.INCIDENT_ID AS ISSUE_ID,    inc.OPEN_STATUS,    inc.CLOSED_DATE,    inc.ISSUE_TYPE,    inc.CREATION_DATE,    inc.IS_ADR_AWARE,    inc.SEVERITY,    inc.IS_AUTO_CLOSE AS AUTO_CLEAR,    inc.RELATED_PROBLEM_ID,    inc.PRIORITY,    inc.RESOLUTION_STATE,    inc.OWNER,    inc.IS_SUPPRESSED AS SUPPRESSED,    inc.IS_ESCALATED AS ESCALATED,    inc.ESCALATED_LEVEL,    inc.ASSOC_ENTITY_TOT_COUNT,    to_char(inc.ADR_INCIDENT_ID) AS ADR_INCIDENT_ID,    inc.TICKET_STATUS,    DECODE(SUBSTR(inc.ticket_id,1," + SRPrefixLength + "), \'" + SRPrefix + "\', NULL, inc.ticket_id) AS TICKET_ID,    inc.TICKET_TYPE,     inc.ECID,    inc.IMPACT,    inc.SUMMARY_MSG,    inc.SUMMARY_NLSID,    inc.SUMMARY_NLSPARAMS,    inc.SUMMARY_RESBUNDLE,    inc.DISPLAY_TZ AS DISPLAY_TZ,    inc.LAST_UPDATED_DATE AS LAST_UPDATED_DATE,    inc.CAT_BIT_SET AS CAT_BIT_SET,    inc.IS_ACK AS IS_ACK,     DECODE(SUBSTR(inc.ticket_id,1," + SRPrefixLength + "), \'" + SRPrefix + "\', SUBSTR(inc.ticket_id," + (SRPrefixLength+1) + "), null) AS SR_ID,    NULL AS BUG_ID,     DECODE(inc.assoc_src_entity_count, 1, tgt.target_name, \'MULTIPLE\') AS target_name,     DECODE(inc.assoc_src_entity_count, 1, tgt.target_type, \'MULTIPLE\') AS target_type,     DECODE(inc.assoc_src_entity_count, 1, tgt.host_name, \'MULTIPLE\') AS host_name,     DECODE(inc.assoc_src_entity_count, 1, tgt_props.target_version, \'MULTIPLE\') AS target_version,     DECODE(inc.assoc_src_entity_count, 1, tgt_props.lifecycle_status, \'MULTIPLE\') AS target_lifecycle_status,     DECODE(inc.assoc_src_entity_count, 1, tgt_props.contact, \'MULTIPLE\') AS target_contact,     DECODE(inc.assoc_src_entity_count, 1, tgt_props.cost_center, \'MULTIPLE\') AS target_cost_center,     DECODE(inc.assoc_src_entity_count, 1, tgt_props.user_comment, \'MULTIPLE\') AS target_user_comment,     DECODE(inc.assoc_src_entity_count, 1, tgt_props.csi, \'MULTIPLE\') AS target_csi,     DECODE(inc.assoc_src_entity_count, 1, tgt_props.department, \'MULTIPLE\') AS target_dept,     DECODE(inc.assoc_src_entity_count, 1, tgt_props.line_of_business, \'MULTIPLE\') AS target_line_of_business,     DECODE(inc.assoc_src_entity_count, 1, tgt_props.location, \'MULTIPLE\') AS target_location,    DECODE(inc.assoc_src_entity_count, 1, src.source_obj_name, \'MULTIPLE\') AS source_obj_name,     DECODE(inc.assoc_src_entity_count, 1, src.source_obj_type, \'MULTIPLE\') AS source_obj_type,     inc.assoc_src_entity_count AS SOURCE_OBJ_COUNT,     inc.INCIDENT_NUM as ISSUE_NUM,     CAUSE_EVENT_COUNT as ROOT_CAUSE_COUNT,     SYMPTOM_EVENT_COUNT as SYMPTOM_COUNT,     NEITHER_EVENT_COUNT as NO_RCA_COUNT,     eia.annotation_msg as ANNOTATION_MSG,     eia.annotation_msg_nlsid as ANNOTATION_MSG_NLSID,     eia.annotation_msg_nlsparams as ANNOTATION_MSG_NLSPARAMS,     eia.annotation_msg_resbundle as ANNOTATION_MSG_RESBUNDLE,     eia.annotation_date as ANNOTATION_DATE,     inc.SUPPRESSION_TYPE AS SUPPRESSION_TYPE,    inc.SUPPRESSED_UNTIL AS SUPPRESSED_UNTIL,\t inc.TARGET_GUID AS TARGET_GUID,    inc.creation_rule_id AS created_by_rule_id,\t tgt.type_display_name AS target_type_display_name,\t src.source_obj_id AS source_obj_id, \t src.source_obj_sub_type AS source_obj_sub_type";


      /**
       * Problem select list aligned column by column with the incident one. Fields problems lack
       * are filled with NULL or constants: AUTO_CLEAR 0, SOURCE_OBJ_COUNT 1 and null source
       * columns. ADR_INCIDENT_ID goes through rawtohex so it is text, as the incident side's
       * to_char is.
       */
      public final static String SELECT_PROBLEMS_CLAUSE = "   SELECT pbm.PROBLEM_ID AS ISSUE_ID,    pbm.OPEN_STATUS,    pbm.CLOSED_DATE,    pbm.ISSUE_TYPE,    pbm.CREATION_DATE,    pbm.IS_ADR_AWARE,    pbm.SEVERITY AS SEVERITY,    0 AS AUTO_CLEAR,    NULL AS RELATED_PROBLEM_ID,    pbm.PRIORITY,    pbm.RESOLUTION_STATE,    pbm.OWNER,    pbm.IS_SUPPRESSED AS SUPPRESSED,    pbm.IS_ESCALATED AS ESCALATED,    pbm.ESCALATED_LEVEL,    pbm.ASSOC_ENTITY_TOT_COUNT,    rawtohex(pbm.TRIGGER_INCIDENT_ID) AS ADR_INCIDENT_ID,    NULL AS  TICKET_STATUS,    NULL AS TICKET_ID,    NULL AS TICKET_TYPE,     NULL AS ECID,    NULL AS IMPACT,    pbm.SUMMARY_MSG,    pbm.SUMMARY_NLSID,    pbm.SUMMARY_NLSPARAMS,    pbm.SUMMARY_RESBUNDLE,    pbm.DISPLAY_TZ AS DISPLAY_TZ,    pbm.LAST_UPDATED_DATE AS LAST_UPDATED_DATE,    pbm.CAT_BIT_SET AS CAT_BIT_SET,    pbm.IS_ACK AS IS_ACK,     pbm.SR_ID AS SR_ID,     pbm.BUG_ID AS BUG_ID,     tgt.target_name AS target_name,     tgt.target_type AS target_type,     tgt.host_name AS host_name,     tgt_props.target_version AS target_version,    tgt_props.lifecycle_status AS target_lifecycle_status ,    tgt_props.contact AS target_contact,     tgt_props.cost_center AS target_cost_center,     tgt_props.user_comment AS target_user_comment,     tgt_props.csi AS target_csi,     tgt_props.department AS target_dept,     tgt_props.line_of_business  AS target_line_of_business,     tgt_props.location AS target_location,     NULL AS source_obj_name,     NULL AS source_obj_type,    1 AS SOURCE_OBJ_COUNT,     PROBLEM_NUM as ISSUE_NUM,     CAUSE_EVENT_COUNT as ROOT_CAUSE_COUNT,     SYMPTOM_EVENT_COUNT as SYMPTOM_COUNT,     NEITHER_EVENT_COUNT as NO_RCA_COUNT,     eia.annotation_msg as ANNOTATION_MSG,     eia.annotation_msg_nlsid as ANNOTATION_MSG_NLSID,     eia.annotation_msg_nlsparams as ANNOTATION_MSG_NLSPARAMS,     eia.annotation_msg_resbundle as ANNOTATION_MSG_RESBUNDLE,     eia.annotation_date as ANNOTATION_DATE,     pbm.SUPPRESSION_TYPE AS SUPPRESSION_TYPE,    pbm.SUPPRESSED_UNTIL AS SUPPRESSED_UNTIL,\t pbm.TARGET_GUID AS TARGET_GUID,    NULL AS created_by_rule_id,    tgt.type_display_name AS target_type_display_name,\t NULL AS source_obj_id, NULL AS source_obj_sub_type";




   /**
    * Pairs with WHERE_CLAUSE_PREFIX_EVENTS; the alias Events is the qualifier used by
    * SELECT_EVENTS_CLAUSE and EVT_TABLE_PREFIX.
    */
   public final static String FROM_CLAUSE_EVENTS = " FROM em_eventsseq_latest Events, mgmt_targets tgt, em_source_obj_info src, em_global_target_properties tgt_props ";
   /**
    * Names a bare tgt instead of mgmt_targets, so a relation called tgt must already be in scope,
    * such as a WITH subquery placed ahead of the statement. Pairs with
    * WHERE_CLAUSE_PREFIX_EVENTS_TGT_SEARCH.
    */
   public final static String FROM_CLAUSE_EVENTS_TGT_SEARCH = " FROM em_eventsseq_latest Events, tgt, em_source_obj_info src, em_global_target_properties tgt_props ";

   /**
    * Joins em_issues_annotations as eia for the annotation columns of SELECT_INCIDENTS_CLAUSE;
    * pairs with WHERE_CLAUSE_PREFIX_INCIDENTS.
    */
   public final static String FROM_CLAUSE_INCIDENTS = " FROM em_incidents inc, mgmt_targets tgt, em_source_obj_info src, em_global_target_properties tgt_props, em_issues_annotations eia";
   /**
    * Like FROM_CLAUSE_INCIDENTS, but tgt must be supplied by the surrounding statement.
    */
   public final static String FROM_CLAUSE_INCIDENTS_TGT_SEARCH = " FROM em_incidents inc, tgt, em_source_obj_info src, em_global_target_properties tgt_props, em_issues_annotations eia";

   /**
    * Has no em_source_obj_info, matching the NULL source columns in SELECT_PROBLEMS_CLAUSE and the
    * absence of src joins in the problem WHERE prefixes.
    */
   public final static String FROM_CLAUSE_PROBLEMS = " FROM em_problems pbm, mgmt_targets tgt, em_global_target_properties tgt_props, em_issues_annotations eia";
   /**
    * Problem FROM list that expects a tgt relation in scope; pairs with
    * WHERE_CLAUSE_PREFIX_PROBLEMS_TGT_SEARCH.
    */
   public final static String FROM_CLAUSE_PROBLEMS_TGT_SEARCH = " FROM em_problems pbm, tgt, em_global_target_properties tgt_props, em_issues_annotations eia";

   // Target-wise restriction joins; use each with its matching FROM clause
   public final static String WHERE_CLAUSE_PREFIX_EVENTS = " WHERE Events.target_guid = tgt.target_guid (+)    AND tgt.target_guid = tgt_props.target_guid (+)    AND Events.source_obj_id = src.source_obj_id (+)    AND Events.source_obj_type = src.source_obj_type (+) ";
   /**
    * Inner join on tgt, unlike the outer join in WHERE_CLAUSE_PREFIX_EVENTS, so only events whose
    * target appears in tgt survive. The other tables stay outer-joined.
    */
   public final static String WHERE_CLAUSE_PREFIX_EVENTS_TGT_SEARCH = " WHERE Events.target_guid = tgt.target_guid    AND tgt.target_guid = tgt_props.target_guid (+)    AND Events.source_obj_id = src.source_obj_id (+)    AND Events.source_obj_type = src.source_obj_type (+) ";

   /**
    * All joins are outer, so incidents with no target, source or annotation still appear with
    * nulls. Matching on last_annotation_seq pulls at most the latest annotation row per issue.
    */
   public final static String WHERE_CLAUSE_PREFIX_INCIDENTS = "  WHERE inc.target_guid = tgt.target_guid (+)  AND tgt.target_guid = tgt_props.target_guid (+)   AND inc.source_obj_type = src.source_obj_type (+)   AND inc.source_obj_id = src.source_obj_id (+)   AND inc.incident_id = eia.issue_id (+)   AND inc.issue_type = eia.issue_type (+)   AND inc.last_annotation_seq = eia.annotation_seq (+) ";
   /**
    * Restricts incidents to those linked through em_events_incident to a target in tgt. The IN
    * subquery's parenthesis is left open, so the caller must append any further evinc conditions
    * and a closing parenthesis.
    */
   public final static String TGT_LIMIT_WHERE_CLAUSE_INCIDENTS = " AND inc.incident_id IN (select distinct incident_id  FROM em_events_incident evinc, tgt  WHERE evinc.target_guid = tgt.target_guid ";
   /**
    * Column qualifier for conditions added inside TGT_LIMIT_WHERE_CLAUSE_INCIDENTS, matching its
    * evinc alias.
    */
   public final static String EVT_INC_MAP_TABLE_PREFIX = "evinc.";
   /**
    * Column qualifier matching the Events alias of the event FROM clauses.
    */
   public final static String EVT_TABLE_PREFIX = "Events.";

   /**
    * Outer joins keep problems that have no target or annotation; annotations are matched on
    * last_annotation_seq as for incidents.
    */
   public final static String WHERE_CLAUSE_PREFIX_PROBLEMS = " WHERE pbm.target_guid = tgt.target_guid (+)  AND tgt.target_guid = tgt_props.target_guid (+)   AND pbm.problem_id = eia.issue_id (+)   AND pbm.issue_type = eia.issue_type (+)   AND pbm.last_annotation_seq = eia.annotation_seq (+) ";
   /**
    * Inner join on tgt keeps only problems whose target is in the caller-supplied tgt relation.
    */
   public final static String WHERE_CLAUSE_PREFIX_PROBLEMS_TGT_SEARCH = " WHERE pbm.target_guid = tgt.target_guid   AND tgt.target_guid = tgt_props.target_guid (+)  AND pbm.problem_id = eia.issue_id (+)   AND pbm.issue_type = eia.issue_type (+)   AND pbm.last_annotation_seq = eia.annotation_seq (+) ";

   // for rownum filtering for n records
   private static final String ROW_NUM_SELECT = "SELECT /*+FIRST_ROWS(1000)*/ * FROM (";
   /**
    * Closes the subquery opened by ROW_NUM_SELECT; its single ? is bound by the parameter appended
    * last in the view methods.
    */
   private static final String LIMIT_REC_CLAUSE = " ) WHERE ROWNUM <= ? ";

   // Common elements
   protected SearchFilter mSearchFilter = null;
   /**
    * Recreated by each view-SQL call and filled by the SearchFilter; position in the list must
    * match the order of ? markers in the generated text.
    */
   protected List<SearchSQLParam> mSQLFilterParams = null;
   /**
    * Zero or negative means no row limit is added.
    */
   protected int mMaxRows = 0;

   /**
    * The filter must be non-null because every SQL method calls into it.
    */
   public SearchSQLGenerator(SearchFilter filter)
   {
      mSearchFilter = filter;
   }



   /**
    * Takes effect only for SQL generated after this call.
    */
   public void setMaxRowsToFetch(int maxRows)
   {
      mMaxRows = maxRows;
   }

   /**
    * Returns the event query and leaves its bind values in mSQLFilterParams. For example, with
    * mMaxRows 50 and filter SQL S, the result is the FIRST_ROWS select, then S, then " ) WHERE
    * ROWNUM <= ? ". The list ends with NUMBER 50 after the filter's own values.
    */
   public String getEventViewSQL(HashMap<String, Object> params)
   {
      // Discards bind values from any earlier call so they cannot leak into this statement.
      mSQLFilterParams = new ArrayList<>();

     
         String sqlFromSearchGenerator = null;
         // Only generated when the filter has event criteria
         if (mSearchFilter.hasEventSearch())
         {
            // The filter appends its own bind values to the list before the row-limit value is
            // added.
            sqlFromSearchGenerator = mSearchFilter.generateCustomViewSQLForEvents(mSQLFilterParams, params);
         }

         StringBuilder sBuilder = new StringBuilder();
         // The same mMaxRows test guards both the opening and the closing wrapper, keeping the
         // parentheses balanced.
         if (mMaxRows > 0)
         {
            sBuilder.append(ROW_NUM_SELECT);
         }
         sBuilder.append(sqlFromSearchGenerator);

         if (mMaxRows > 0)
         {
            sBuilder.append(LIMIT_REC_CLAUSE);
            // Wraps the limit as an Oracle NUMBER so it is bound like the other SearchSQLParam
            // values.
            NUMBER mRows = new NUMBER(mMaxRows);
            SearchSQLParam param = new SearchSQLParam(mRows);
            // Added after the filter's parameters because the limit's ? is the last marker in the
            // text.
            mSQLFilterParams.add(param);
         }
         return sBuilder.toString();
         
   }

   /**
    * Same wrapping and bind-order rules as getEventViewSQL, but the core query always comes from
    * the filter's issue SQL, with no precondition check.
    */
   public String getIssueViewSQL(HashMap<String, Object> params)
   {
      mSQLFilterParams = new ArrayList<>();
      
         // The filter fills the fresh list with its bind values as it builds the SQL.
         String searchSQL = mSearchFilter.generateCustomViewSQLForIssues(mSQLFilterParams,params);

         StringBuilder sBuilder = new StringBuilder();
         if (mMaxRows > 0)
         {
            sBuilder.append(ROW_NUM_SELECT);
         }

         sBuilder.append(searchSQL);

         if (mMaxRows > 0)
         {
            sBuilder.append(LIMIT_REC_CLAUSE);
            NUMBER mRows = new NUMBER(mMaxRows);
            SearchSQLParam param = new SearchSQLParam(mRows);
            mSQLFilterParams.add(param);
         }
         return sBuilder.toString();
      
   }

   /**
    * Returns the list from the most recent view-SQL call; calling it first yields null.
    */
   public List<SearchSQLParam> getParameters()
   {
      return mSQLFilterParams;
   }
   
   /**
    * Builds only a WITH clause named data, selecting incident ids from em_issues_internal under
    * the filter's conditions, ordering and pagination. The caller must append the main query that
    * reads data.
    */
   public String getIncidentsSearchOptimizeWithClause(final String orderByClause, final String pagination, HashMap<String, Object> params)
   {
      final StringBuilder queryBuf = new StringBuilder();
      queryBuf.append("with data as ( select ISSUE_ID incident_id from em_issues_internal inc where (");
      // The list is not recreated here, so bind values are appended after those of the latest
      // view-SQL call; one must have run for a list to exist.
      String whereClause = mSearchFilter.generateWhereClause(true, mSQLFilterParams, 2, params);
      // A condition such as " AND (inc.severity = ?)" loses its first six characters and becomes
      // "inc.severity = ?)". The already written "where (" supplies the opening parenthesis. Any
      // other form is appended unchanged.
      if(whereClause.startsWith(" AND (")){
    	  whereClause = whereClause.substring(6);
      }
      queryBuf.append(whereClause);
      queryBuf.append(orderByClause);
      // The final " )" closes the "data as (" subquery opened at the start.
      queryBuf.append(pagination + " )");
      return queryBuf.toString();
   }
   
}
