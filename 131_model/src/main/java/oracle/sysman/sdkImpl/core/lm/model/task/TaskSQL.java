package oracle.sysman.sdkImpl.core.lm.model.task;

import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelConst;

/**
 * Utility class for grouping together all of the common SQL definitions used by
 * more than one place in the task management API.
 */
@SuppressWarnings("PMD.SingularField")
public final class TaskSQL
{

  public static final String                  S_INTEGER_TABLE_TYPE = "MGMT_INTEGER_TABLE";
  /**
   * Both source-target queries below fetch at most one row more than this limit, so a caller can
   * tell that the results were cut off.
   */
  private static final int            S_MAX_ROWS = SdkModelConst.S_MAX_ROWS;

  /**************************** ETC Constants ***************************/
  /* ***** Maps a target entity type to its entity class.
   */

  // #0 - target type (String)
  protected static final int    ETC_IN_TARGET_TYPE                 = 0;
  /**
   * The TYPES arrays give one type code for each bind or column, in order. Each must stay the same
   * length as the matching index constants.
   */
  protected static final int [] ETC_TYPES_IN = { 1 };

  // #0 - entity class (String)
  protected static final int    ETC_OUT_ME_CLASS                   = 0;
  protected static final int [] ETC_TYPES_OUT = { 1 };

  // parameterized SQL to map target classes to types
  protected static final String ETC_ENTITY_TYPE_CLASS = 
          "SELECT tt.me_class " +
          " FROM mgmt_target_types tt " +
          " WHERE tt.target_type = ?";

  /**************************** MTCBT Constants ***************************/
  /* ***** Retrieves the count of members for the given aggregate targets,
   * grouped by member type.
   * ***** These constants deal with PL/SQL arrays *****
   */

  // #0 - agg target guid array (MGMT_TARGET_GUID_ARRAY)
  protected static final int    MTCBT_IN_TARGET_GUID_ARRAY         = 0;
  /**
   * The single bind is an Oracle collection, so the statement must be run with a
   * MGMT_TARGET_GUID_ARRAY value.
   */
  protected static final int [] MTCBT_TYPES_IN = { 7 };

  // #0 - source target guid (RAW)   #1 -   member target type (String)
  protected static final int    MTCBT_OUT_SOURCE_TARGET_GUID       = 0;
  protected static final int    MTCBT_OUT_MEMBER_TARGET_TYPE       = 1;
  // #2 - count (Number)
  protected static final int    MTCBT_OUT_MEMBER_TARGET_COUNT      = 2;
  /**
   * Rows are ordered by aggregate guid, so all the counts for one aggregate come out next to each
   * other.
   */
  protected static final int [] MTCBT_TYPES_OUT = { 5, 1, 2 };

  // the SQL - Note that this requires an Oracle MGMT_TARGET_GUID_ARRAY object
  protected static final String MTCBT_MEMBER_TARGET_COUNTS_BY_TYPE =
        "SELECT  f.aggregate_target_guid," +
        " f.member_target_type," +
        " count(f.member_target_name) " +
        "FROM  MGMT$TARGET_FLAT_MEMBERS f," +
        "  TABLE(CAST(? as MGMT_TARGET_GUID_ARRAY)) g " +
        "WHERE  f.aggregate_target_guid = g.column_value " +
        "GROUP BY  f.aggregate_target_guid, f.member_target_type " +
        "ORDER BY  f.aggregate_target_guid ";

  /**************************** GWIC Constants ***************************/
  /* ***** Retrieves the set of child work items for the given group
   * work item.
   */

  // #0 - group work item ID (int)
  protected static final int    GWIC_IN_GROUP_WI_ID                = 0;
  protected static final int [] GWIC_TYPES_IN = { 3 };

  // #0 - task ID (int)    #1 -  WI ID (int)    #2 -  Task Name (String)
  protected static final int    GWIC_OUT_TASK_ID                   = 0;
  protected static final int    GWIC_OUT_WI_ID                     = 1;
  protected static final int    GWIC_OUT_TASK_NAME                 = 2;
  // #3 - Task Type (String)
  protected static final int    GWIC_OUT_TASK_TYPE                 = 3;
  // #4 - WI Owner (String)
  protected static final int    GWIC_OUT_WI_OWNER                  = 4;
  // #5 - WI Target MEID (raw)   #6 - WI Target Name (String)    #7 - WI Target Type (String)
  protected static final int    GWIC_OUT_WI_TARGET_GUID            = 5;
  protected static final int    GWIC_OUT_WI_TARGET_NAME            = 6;
  protected static final int    GWIC_OUT_WI_TARGET_TYPE            = 7;
  // #8 - is_pending_dependency (Number)
  protected static final int    GWIC_OUT_WI_IS_WAITING             = 8;
  // #9 - work item status
  protected static final int    GWIC_OUT_WI_STATUS                 = 9;
  // #10 - work item Scheduled end date
  protected static final int    GWIC_OUT_WI_SCHEDULED_END_DATE     = 10;
  /**
   * Eleven codes, one for each selected column, in the order of the GWIC_OUT indexes 0 to 10.
   */
  protected static final int [] GWIC_TYPES_OUT = { 3, 3,
    1, 1, 1, 
    5, 1, 1, 2, 1,
    4 };

  // the SQL to get all of the work items 
  protected static final String GWIC_GROUPWI_CHILDREN =
      "SELECT  t.id as task_id, wi.id as wi_id, " + 
              " t.name as task_name, t.type as task_type, wi.assignee as owner, " + 
              " mt.target_guid, mt.target_name, mt.target_type, " +
              " wi.is_pending_dependency, wi.status, wi.scheduled_end_date" +
      " FROM " + 
      " EM_LM_TASK_WORK_ITEM_REF ref, " +
      " EM_LM_TASK_WORK_ITEM wi, " + 
      " EM_LM_TASK t, " + 
      " MGMT_TARGETS mt" +
      " WHERE ref.parent_id = ? " + 
        "  AND wi.id = ref.task_work_item_id " + 
        "  AND wi.task_id = t.id " +
        "  AND wi.entity_guid = mt.target_guid(+)" + 
      " ORDER BY wi.scheduled_end_date, t.ordinal, mt.target_name";

  // Prevent instantiation
  protected TaskSQL()
  {
    // Do nothing
  }

  /****  Get Source Targets For List of Tasks ********/

  /**
   * Parameter that specifies a list of task ids.
   */
  static final String GET_SOURCE_TARGETS_TASK_IDS_BIND   = "task_ids";

  /**
   * Variable specifying the entity name column retrieved by the statement.
   */
  static final int    GET_SOURCE_TARGETS_TARGET_NAME_COL = 1;

  /**
   * Variable specifying the entity guid column retrieved by the statement.
   */
  static final int    GET_SOURCE_TARGETS_TARGET_GUID_COL = 2;

  /**
   * SQL statement that is used to get the entity_name and the entity_guid for
   * the source targets of a list of tasks. The query returns entity name and
   * guid which are directly useable by the api.
   */
  static final String GET_SOURCE_TARGETS_SQL             =
                                                           "SELECT /* FIRST_ROWS "
                                                           + TaskSQL.S_MAX_ROWS
                                                           + " */ " +
                                                           "      me.entity_name, te.entity_guid " +
                                                           "FROM em_lm_task_entity te, " +
                                                           "    mgmt$manageable_entities me " +
                                                           "WHERE task_id IN (SELECT * FROM " +
                                                           "TABLE (SELECT " +
                                                           "CAST(:" +
                                                           GET_SOURCE_TARGETS_TASK_IDS_BIND
                                                           +
                                                           " AS "
                                                           + S_INTEGER_TABLE_TYPE
                                                           + ") FROM DUAL)"
                                                           +
                                                           ")" +
                                                           "  AND te.entity_guid = me.entity_guid "
                                                           +
                                                           "  AND rownum <= "
                                                           + TaskSQL.S_MAX_ROWS + " + 1 " +
                                                           "order by entity_name";
  
  /****  Get Source Targets For A Single Task_ID ********/

  /**
   * Parameter that specifies the task id
   */
  public static final String GET_TARGETS_FROM_SOURCE_TASK_ID_BIND   = "task_id";

  /**
   * Parameter that specifies source guid
   */
  public static final String GET_TARGETS_FROM_SOURCE_SOURCE_GUID_BIND = "source_guid";

  /**
   * Variable specifying the entity name column retrieved by the statement.
   */
  public static final int    GET_TARGETS_FROM_SOURCE_ENTITY_NAME_COL = 1;

  /**
   * Variable specifying the entity guid column retrieved by the statement.
   */
  public static final int    GET_TARGETS_FROM_SOURCE_ENTITY_GUID_COL = 2;

  /**
   * SQL statement that is used to get the entity_name and the entity_guid for
   * the managed targets of that belong to the given task and souce. The query returns entity name and
   * guid which are directly useable by the api.
   */
  public static final String GET_TARGETS_FROM_SOURCE_SQL 
      =
        "SELECT /* FIRST_ROWS " + TaskSQL.S_MAX_ROWS + " */ " +
        "      me.entity_name, me.entity_guid " +
        "FROM em_lm_task_work_item_ref wir, " +
        "    em_lm_task_work_item wi, " +
        "    mgmt$manageable_entities me " +
        "WHERE wir.task_work_item_id = wi.ID " +
        " AND wi.task_id = :" + GET_TARGETS_FROM_SOURCE_TASK_ID_BIND + " " +
        " AND wir.source_entity_guid = :" + GET_TARGETS_FROM_SOURCE_SOURCE_GUID_BIND + " " +
        " AND wir.entity_guid = me.entity_guid " +
        " AND rownum <= " + TaskSQL.S_MAX_ROWS + " + 1 " +
        "order by me.entity_name";
  /****  Get Source Targets for List of Entities For A Single Task_ID ********/

  /**
   * Parameter that specifies the workitem id
   */
  public static final String GET_SOURCE_TARGETS_FOR_ENTITY_WI_ID_BIND   = "wi_id";

  /**
   * Parameter that specifies the entityguid
   */
  public static final String GET_SOURCE_TARGETS_FOR_ENTITY_ENTITY_BIND   = "entity_guid";


  /**
   * SQL statement that is used to get the source targets of a work item. The query returns 
   * a list of source target names
   */
  public static final String GET_SOURCE_TARGETS_FOR_ENTITY_SQL  =
        "SELECT t.target_name " +
        "FROM em_lm_task_work_item_ref wir, " +
        "    mgmt_targets t " +
        "WHERE wir.entity_guid = :" + GET_SOURCE_TARGETS_FOR_ENTITY_ENTITY_BIND + 
        "  AND wir.task_work_item_id = :" + GET_SOURCE_TARGETS_FOR_ENTITY_WI_ID_BIND +
        "  and wir.source_entity_guid = t.target_guid";

  /****  Get boolean result whether Job Name exists or not  ********/

  /**
   * Parameter that specifies the job name to be searched. Job names are stored
   * as uppercase in the table
   */
  public static final String GET_JOB_NAME_EXISTS_NAME_BIND     = "job_name";

  /**
   * Parameter that specifies the user that owns the job
   */
  public static final String GET_JOB_NAME_EXISTS_USER_BIND   = "job_owner";

  /**
   * SQL statement that is used to find out if the given job name exists or not
   */
  public static final String GET_JOB_NAME_EXISTS =
      "select 1 " +
      " from mgmt$job_execution_history j where job_name = nls_upper(:" + GET_JOB_NAME_EXISTS_NAME_BIND + ")" +
          "    and job_owner = :" + GET_JOB_NAME_EXISTS_USER_BIND;
}
