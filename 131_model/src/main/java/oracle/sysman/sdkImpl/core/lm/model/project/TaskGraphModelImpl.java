package oracle.sysman.sdkImpl.core.lm.model.project;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.topology.model.adfintg.Node;
import oracle.sysman.emSDK.core.topology.model.adfintg.SimpleActionTooltip;
import oracle.sysman.emSDK.core.topology.model.adfintg.SimpleNode;
import oracle.sysman.emSDK.core.topology.model.adfintg.Text;
import oracle.sysman.emSDK.core.topology.model.adfintg.TooltipLabelValue;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.eml.ecm.lm.project.ProjectStatus;
import oracle.sysman.eml.ecm.lm.task.TaskActionType;
import oracle.sysman.eml.ecm.lm.task.TaskType;
import oracle.sysman.sdkImpl.core.lm.model.task.Task;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelConst;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelUtil;

/**
 * The UI model for the graph view.
 */
public class TaskGraphModelImpl extends TaskGraphBaseModelImpl
{
  // Node annotation text
  private Text m_actualEndDateText;
  private Text m_schedStartDateText;
  private Text m_schedEndDateText;
  private Text m_progressPercentText;
  private Text m_totalTasksText;
  private Text m_unassignedText;
  private Text m_overdueText;
  private Text m_dueSoonText;
  private Text m_completedText;
  private Text m_allActiveText;
  private Text m_linkCountText;

  private String m_annotActualEndDateMsgID;
  private String m_annotSchedStartDateMsgID;
  private String m_annotSchedEndDateMsgID;
  private String m_totalTasksMsgID;

  private Text m_taskInProgressFooter;
  private Text m_taskCanceledFooter;
  private Text m_taskCompleteFooter;
  private Text m_taskClearFooter;
  private Text m_taskUnassignedFooter;
  private Text m_taskBeyondPlanDateFooter;
  private Text m_taskAllWarningFooter;
  private Text m_taskTargetlessUnassignedFooter;
  private Text m_taskTargetlessBeyondPlanDateFooter;
  private Text m_taskTargetlessAllWarningFooter;
  private Text m_taskCriticalFooter;

  private Date   m_now;

  private String m_annotType;

  /**
   * Status footers for ordinary item tasks, keyed by node type. Several entries share the same
   * Text instances.
   */
  private Map<String, Text> m_nodeTypeDescMap = new HashMap<String, Text>();
  private Map<String, Text> m_groupNodeTypeDescMap = new HashMap<String, Text>();
  private Map<String, Text> m_targetlessNodeTypeDescMap = new HashMap<String, Text>();

  /**
   * The dependency id read for each task id, used to link dependencies once every row is loaded.
   */
  private Map<Long, Long> m_depIdMap = new HashMap<Long, Long>();

  private static final String S_NODE_TYPE_NOT_STARTED = "notStartedNode";
  private static final String S_NODE_TYPE_OVERDUE = "overdueNode";
  private static final String S_NODE_TYPE_WARNING = "warningNode";
  private static final String S_NODE_TYPE_MINOR_WARNING = "minorWarningNode";
  private static final String S_NODE_TYPE_COMPLETE = "completeNode";
  private static final String S_NODE_TYPE_IN_PROGRESS = "inProgressNode";
  private static final String S_NODE_TYPE_CANCELED = "canceledNode";
  private static final String S_NODE_TYPE_DUE_SOON = "dueSoonNode";

  /**
   * Tree icon for each node type. initNodeType looks the icon up by type, so an unmapped type gets
   * no icon.
   */
  private static Map<String, String> s_nodeTypeImageMap = new HashMap<String, String>();
  static
  {
    s_nodeTypeImageMap.put(S_NODE_TYPE_CANCELED,  "/images/cancelled_status_12.png");
    s_nodeTypeImageMap.put(S_NODE_TYPE_NOT_STARTED,  "/images/notstarted_16.png");
    s_nodeTypeImageMap.put(S_NODE_TYPE_COMPLETE,  "/images/checkmark.png");
    s_nodeTypeImageMap.put("criticalNode",  "/images/error.png");
    s_nodeTypeImageMap.put(S_NODE_TYPE_OVERDUE,  "/images/overdue_qualifier_16.png");
    s_nodeTypeImageMap.put(S_NODE_TYPE_IN_PROGRESS,  "/images/progressbar_ovr.png");
    s_nodeTypeImageMap.put(S_NODE_TYPE_MINOR_WARNING,  "/images/minor_warning_16x16.png");
    s_nodeTypeImageMap.put(S_NODE_TYPE_WARNING,  "/images/warning.png");
    s_nodeTypeImageMap.put(S_NODE_TYPE_DUE_SOON,  "/images/info.png");
  }

  /**
   * These values set the severity ranking used to roll child status up into a group; higher is
   * more severe. The numbers matter only through their relative order.
   */
  private static final Integer S_NODE_TYPE_UNKNOWN_ORDER = -1;
  private static final Integer S_NODE_TYPE_CANCELED_ORDER = 0;
  private static final Integer S_NODE_TYPE_COMPLETE_ORDER = 1;
  private static final Integer S_NODE_TYPE_NOT_STARTED_ORDER = 2;
  private static final Integer S_NODE_TYPE_IN_PROGRESS_ORDER = 3;
  private static final Integer S_NODE_TYPE_DUE_SOON_ORDER= 4;
  private static final Integer S_NODE_TYPE_MINOR_WARNING_ORDER = 5;
  private static final Integer S_NODE_TYPE_WARNING_ORDER = 6;
  private static final Integer S_NODE_TYPE_OVERDUE_ORDER = 7;
  private static final Integer S_NODE_TYPE_CRITICAL_ORDER = 8;

  private static HashMap<String, Integer> s_nodeTypeOrderMap = new HashMap<String, Integer>();
  static
  {
    s_nodeTypeOrderMap.put(S_NODE_TYPE_CANCELED, S_NODE_TYPE_CANCELED_ORDER);
    s_nodeTypeOrderMap.put(S_NODE_TYPE_COMPLETE, S_NODE_TYPE_COMPLETE_ORDER);
    s_nodeTypeOrderMap.put(S_NODE_TYPE_NOT_STARTED, S_NODE_TYPE_NOT_STARTED_ORDER);
    s_nodeTypeOrderMap.put(S_NODE_TYPE_IN_PROGRESS, S_NODE_TYPE_IN_PROGRESS_ORDER);
    s_nodeTypeOrderMap.put(S_NODE_TYPE_DUE_SOON, S_NODE_TYPE_DUE_SOON_ORDER);
    s_nodeTypeOrderMap.put(S_NODE_TYPE_MINOR_WARNING, S_NODE_TYPE_MINOR_WARNING_ORDER);
    s_nodeTypeOrderMap.put(S_NODE_TYPE_WARNING, S_NODE_TYPE_WARNING_ORDER);
    s_nodeTypeOrderMap.put(S_NODE_TYPE_OVERDUE, S_NODE_TYPE_OVERDUE_ORDER);
    s_nodeTypeOrderMap.put("criticalNode", S_NODE_TYPE_CRITICAL_ORDER);
  }

  public static final String S_NOT_COMPLETE_NODE_TYPE = "notCompleteNode";


  /**
   * Initializes this instance.
   */
  @Override
  protected void initResources()
  {
    super.initResources();

    m_annotSchedStartDateMsgID = "GRAPH_ANNOT_SCHED_START";
    m_annotActualEndDateMsgID = "GRAPH_ANNOT_END";
    m_annotSchedEndDateMsgID = "GRAPH_ANNOT_SCHED_END";
    m_totalTasksMsgID = "GRAPH_ANNOT_TOTAL_TASKS";

    m_actualEndDateText = m_uiFactory.createText(SdkModelNLSUtil.getString("ACTUAL_END_DATE"));
    m_schedStartDateText = m_uiFactory.createText(SdkModelNLSUtil.getString("SCHEDULED_START_DATE"));
    m_schedEndDateText = m_uiFactory.createText(SdkModelNLSUtil.getString("SCHEDULED_END_DATE"));
    m_progressPercentText = m_uiFactory.createText(SdkModelNLSUtil.getString("PROGRESS"));
    m_totalTasksText = m_uiFactory.createText(SdkModelNLSUtil.getString("TOTAL_TASKS"));
    m_unassignedText = m_uiFactory.createText(SdkModelNLSUtil.getString("UNASSIGNED"));
    m_overdueText = m_uiFactory.createText(SdkModelNLSUtil.getString("OVERDUE"));
    m_dueSoonText = m_uiFactory.createText(SdkModelNLSUtil.getString("DUE_SOON"));
    m_completedText = m_uiFactory.createText(SdkModelNLSUtil.getString("COMPLETED"));
    m_allActiveText = m_uiFactory.createText(SdkModelNLSUtil.getString("ACTIVE"));
    m_linkCountText = m_uiFactory.createText(SdkModelNLSUtil.getString("LINKS"));

    m_taskInProgressFooter = createFooterText("GRAPH_TASK_IN_PROGRESS");
    m_taskCanceledFooter = createFooterText("GRAPH_TASK_CANCELED");
    m_taskCompleteFooter = createFooterText("GRAPH_TASK_COMPLETE");
    m_taskClearFooter = createFooterText("GRAPH_TASK_CLEAR");
    m_taskUnassignedFooter = createFooterText("GRAPH_TASK_UNASSIGNED");
    m_taskBeyondPlanDateFooter = createFooterText("GRAPH_TASK_BEYOND_PLAN_DATE");
    m_taskAllWarningFooter = createFooterText("GRAPH_TASK_ALL_WARN");

    m_taskTargetlessUnassignedFooter = createFooterText("GRAPH_TARGETLESS_UNASSIGNED");
    m_taskTargetlessBeyondPlanDateFooter = createFooterText("GRAPH_TARGETLESS_BEYOND_PLAN_DATE");
    m_taskTargetlessAllWarningFooter = createFooterText("GRAPH_TARGETLESS_ALL_WARN");

    m_taskCriticalFooter = createFooterText("CRITICAL");

    m_groupNodeTypeDescMap.put(S_NODE_TYPE_OVERDUE, createFooterText("GRAPH_TG_OVERDUE"));
    m_groupNodeTypeDescMap.put(S_NODE_TYPE_DUE_SOON, createFooterText("GRAPH_TG_DUE_SOON"));
    m_groupNodeTypeDescMap.put(S_NODE_TYPE_WARNING, createFooterText("GRAPH_TG_WARNING"));
    m_groupNodeTypeDescMap.put(S_NODE_TYPE_MINOR_WARNING, createFooterText("GRAPH_TG_MINOR_WARNING"));
    m_groupNodeTypeDescMap.put(S_NODE_TYPE_IN_PROGRESS, createFooterText("GRAPH_TG_IN_PROGRESS"));
    m_groupNodeTypeDescMap.put(S_NODE_TYPE_CANCELED, createFooterText("GRAPH_TG_CANCELED"));
    m_groupNodeTypeDescMap.put(S_NODE_TYPE_COMPLETE, createFooterText("GRAPH_TG_COMPLETE"));
    m_groupNodeTypeDescMap.put(S_NODE_TYPE_NOT_STARTED, createFooterText("GRAPH_TG_CLEAR"));
    m_groupNodeTypeDescMap.put("criticalNode", m_taskCriticalFooter);

    m_targetlessNodeTypeDescMap.put(S_NODE_TYPE_OVERDUE, createFooterText("GRAPH_TARGETLESS_TASK_OVERDUE"));
    m_targetlessNodeTypeDescMap.put(S_NODE_TYPE_WARNING, m_taskAllWarningFooter);
    m_targetlessNodeTypeDescMap.put(S_NODE_TYPE_DUE_SOON, createFooterText("GRAPH_TARGETLESS_TASK_DUE_SOON"));
    m_targetlessNodeTypeDescMap.put(S_NODE_TYPE_MINOR_WARNING, createFooterText("GRAPH_TARGETLESS_BEYOND_PLAN_DATE"));
    m_targetlessNodeTypeDescMap.put(S_NODE_TYPE_IN_PROGRESS, m_taskInProgressFooter);
    m_targetlessNodeTypeDescMap.put(S_NODE_TYPE_CANCELED, m_taskCanceledFooter);
    m_targetlessNodeTypeDescMap.put(S_NODE_TYPE_COMPLETE, m_taskCompleteFooter);
    m_targetlessNodeTypeDescMap.put(S_NODE_TYPE_NOT_STARTED, m_taskClearFooter);
    m_targetlessNodeTypeDescMap.put("criticalNode", m_taskCriticalFooter);

    m_nodeTypeDescMap.put(S_NODE_TYPE_OVERDUE, createFooterText("GRAPH_TASK_OVERDUE"));
    m_nodeTypeDescMap.put(S_NODE_TYPE_WARNING, m_taskAllWarningFooter);
    m_nodeTypeDescMap.put(S_NODE_TYPE_DUE_SOON, createFooterText("GRAPH_TASK_DUE_SOON"));
    m_nodeTypeDescMap.put(S_NODE_TYPE_MINOR_WARNING, createFooterText("GRAPH_TASK_BEYOND_PLAN_DATE"));
    m_nodeTypeDescMap.put(S_NODE_TYPE_IN_PROGRESS, m_taskInProgressFooter);
    m_nodeTypeDescMap.put(S_NODE_TYPE_CANCELED, m_taskCanceledFooter);
    m_nodeTypeDescMap.put(S_NODE_TYPE_COMPLETE, m_taskCompleteFooter);
    m_nodeTypeDescMap.put(S_NODE_TYPE_NOT_STARTED, m_taskClearFooter);
    m_nodeTypeDescMap.put("criticalNode", m_taskCriticalFooter);

    // Captured once per model, so every node in one rendering is measured against the same day.
    m_now = SdkModelNLSUtil.getClientStartOfToday();

    // Secondary labels carry dates or counts and are shown in full rather than cut off.
    getTVView().setSecondaryLabelTruncate(false);
  }


  /**
   * Loads the project's task data from the DB and fills up the project.
   * @throws SQLException
   */
  @Override
  protected void getData() throws SQLException
  {
    // Cleared first because addNode skips any task id already registered, so stale definitions
    // from an earlier load would otherwise survive and hide the fresh rows.
    m_project.removeAllTaskDefs();
    m_depIdMap.clear();

    /**
     * Aggregates the work items of each task, computing values such as
     * min sched start and max sched end for a single task, and counts of
     * targets, work items, overdue items, etc.
     * It also pulls the task name, type, parent and dependency.
     */
    String sql = "SELECT t.id as task_id, t.name, t.type, t.entity_type, t.action_text, "
                  + "      t.action_type, t.monitor_type, "
                  + "       nvl(t.parent_id, -1) as parent_id, "
                  + "      nvl(d.task_dep_id, -1) as task_dep_id, "
                  + "       min(wi.scheduled_start_date) as scheduled_start_date, "
                  + "      max(wi.scheduled_end_date) as scheduled_end_date, "
                  + "      decode(count(*)-count(wi.actual_end_date),0,max(wi.actual_end_date),null) as actual_end_date, "
                  + "      count(case when (wi.entity_guid is not null) "
                  + "                 then 1 end) as target_count, "
                  + "      count(case when (wi.task_id is not null) then 1 end) as wi_count, "
                  + "      count(case when (wi.status NOT IN (EM_LM_TASK_WORK_ITEM_STATUS.COMPLETED(), "
                  + "                                         EM_LM_TASK_WORK_ITEM_STATUS.CANCELLED()) "
                  + "                       and wi.scheduled_end_date < sys_extract_utc(SYSTIMESTAMP)) "
                  + "                 then 1 end) as overdue_count, "
                  + "      count(case when (wi.status NOT IN (EM_LM_TASK_WORK_ITEM_STATUS.COMPLETED(), "
                  + "                                         EM_LM_TASK_WORK_ITEM_STATUS.CANCELLED()) "
                  + "                       and wi.scheduled_end_date >= sys_extract_utc(SYSTIMESTAMP) "
                  + "                       and wi.scheduled_end_date < sys_extract_utc(SYSTIMESTAMP) + 7) "
                  + "                 then 1 end) as due_soon_count, "
                  + "      count(case when (wi.status NOT IN (EM_LM_TASK_WORK_ITEM_STATUS.COMPLETED(), "
                  + "                                         EM_LM_TASK_WORK_ITEM_STATUS.CANCELLED()) "
                  + "                       and wi.scheduled_end_date > p.scheduled_end_date) "
                  + "                 then 1 end) as exceeds_proj_count, "
                  + "      count(case when (wi.assignee is null "
                  + "                       and wi.id is not null "
                  + "                       and t.type = EM_LM_TASK_TYPE.ITEM()) "
                  + "                 then 1 end) as unassigned_count, "
                  + "      count(case when (wi.status = EM_LM_TASK_WORK_ITEM_STATUS.COMPLETED()) "
                  + "                 then 1 end) as completed_count, "
                  + "      count(case when (wi.status = EM_LM_TASK_WORK_ITEM_STATUS.CANCELLED()) "
                  + "                 then 1 end) as canceled_count, "
                  + "      count(case when (wi.status IN (EM_LM_TASK_WORK_ITEM_STATUS.NEW(), "
                  + "                                     EM_LM_TASK_WORK_ITEM_STATUS.IN_PROGRESS(), "
                  + "                                     EM_LM_TASK_WORK_ITEM_STATUS.ACKNOWLEDGED())) "
                  + "                 then 1 end) as all_active_count, "
                  + "      count(case when (wi.status = EM_LM_TASK_WORK_ITEM_STATUS.IN_PROGRESS()) "
                  + "                 then 1 end) as in_progress_count, "
                  + "      lc.link_count as link_count, "
                  + "      (select count(*) from em_lm_task_entity where task_id = t.id) as source_count "
                  + "FROM em_lm_task_work_item wi, "
                  + "    em_lm_task t, "
                  + "    em_lm_task_dep_ref d, "
                  + "    em_lm_project p, "
                  + "    (select t.id as task_id, count(l.name) as link_count "
                  + "     from em_lm_task_res_ref l, em_lm_task t "
                  + "     where t.project_id = ? and t.id = l.task_id(+) "
                  + "     group by t.id) lc "
                  + "WHERE t.project_id = ? "
                  + " and t.id = wi.task_id(+) "
                  + " AND t.id = d.task_id(+) "
                  + " AND p.id = t.project_id "
                  + " AND d.type(+) = EM_LM_TASK_DEPENDENCY_TYPE.EXPLICIT() "
                  + " AND t.id = lc.task_id "
                  + "GROUP BY t.id, t.name, t.type, t.entity_type, t.parent_id, task_dep_id, " //NOPMD
                  + "        t.action_type, t.monitor_type, t.action_text, t.ordinal, lc.link_count "
                  + "ORDER BY t.ordinal";

    ResultSet rs = null;
    OraclePreparedStatement stmt = null;

    try
    {
      EMConnection conn = (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
      stmt = (OraclePreparedStatement)conn.prepareCall(sql);
      // The same project id is bound twice: once for the link-count inline view and once for the
      // outer WHERE clause.
      stmt.setLong(1, m_project.getId());
      stmt.setLong(2, m_project.getId());
      rs = stmt.executeQuery();

      // With the outer joins every task of the project yields at least one row, so an empty result
      // means the project has no tasks or no longer exists.
      if (rs == null || !rs.next())
      {
        createErrorNode("oracle.sysman.sdkImpl.core.lm.model.SdkcoreLmPublicModelMsg",
                        "ERROR_PLAN_NO_LONGER_EXISTS");
      }
      else
      {
        // Accumulated work item counts for each summary task.
        Map<TaskGraphNode, double[]> parentTaskCounts = new HashMap<TaskGraphNode, double[]>(32);

        // Create a default Calendar to use when computing date of work items.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());

        // A do-while, because the rs.next() in the emptiness check above already moved onto the
        // first row.
        do
        {
          addNode(rs, parentTaskCounts, calendar);
        }
        while (rs.next());
        // Runs only after every row is loaded, because a dependency may point at a task whose row
        // comes later in ordinal order and so did not exist when the depending task was built.
        setDepNames();
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }


  /**
   * Creates a task record from the result set and adds it to the project's list.
   * @param rs The result set record containing the data about one task.
   * @param parentTaskCounts A Map relating each Task in the Project with an array of
   * doubles that indicates the number of completed work items in the task followed by
   * the number of canceled work items followed by the total number of work items in the task.
   * @param calendar The calendar used to read the dates.
   * @throws SQLException
   */
  private void addNode(ResultSet rs, Map<TaskGraphNode, double[]> parentTaskCounts,
                       Calendar calendar)
    throws SQLException
  {
    Long id = rs.getLong("TASK_ID"); //NOPMD
    // One task can come back on several rows, since task_dep_id is in the GROUP BY and a task may
    // have more than one explicit dependency row; only the first row seen for an id builds the
    // node.
    TaskGraphNode task = (TaskGraphNode)m_project.getTaskDef(id);

    if (task == null)
    {
      String name = rs.getString("NAME");
      String taskType = rs.getString("TYPE");
      String entityType = rs.getString("ENTITY_TYPE");
      String action = rs.getString("ACTION_TEXT");
      String actionType = rs.getString("ACTION_TYPE");
      Long parentId = rs.getLong("PARENT_ID");
      Long dependId = rs.getLong("TASK_DEP_ID");
      // Dates are read through the given default-zone calendar, so every row is converted the same
      // way.
      Date schedStart = rs.getDate("SCHEDULED_START_DATE", calendar);
      Date schedEnd = rs.getDate("SCHEDULED_END_DATE", calendar);
      Date actEnd = rs.getDate("ACTUAL_END_DATE", calendar);
      int targets = rs.getInt("TARGET_COUNT");
      int wiCount = rs.getInt("WI_COUNT");
      int overdue = rs.getInt("OVERDUE_COUNT");
      int dueSoon = rs.getInt("DUE_SOON_COUNT");
      int exceedsProj = rs.getInt("EXCEEDS_PROJ_COUNT");
      int wiUnassigned = rs.getInt("UNASSIGNED_COUNT");
      int completed = rs.getInt("COMPLETED_COUNT");
      int canceled = rs.getInt("CANCELED_COUNT");
      int active = rs.getInt("ALL_ACTIVE_COUNT");
      int inProgress = rs.getInt("IN_PROGRESS_COUNT");
      int linkCount = rs.getInt("LINK_COUNT");
      int sourceCount = rs.getInt("SOURCE_COUNT");

      task = new TaskGraphNode(id, m_project);
      task.setName(name);
      task.setType(taskType);
      task.setEntityType(entityType);
      task.setActionText(action);
      task.setParentId(parentId);
      task.setActionType(TaskActionType.valueOfId(SdkModelUtil.getCharFromString(actionType)));

      if (dependId != null)
      {
        m_depIdMap.put(id, dependId);
        task.setDependsOn(m_project.getTaskDef(dependId));
      }

      // The parent is found only if its row was added earlier; the query orders by t.ordinal, so
      // parents are expected to come before their children.
      TaskGraphNode parentTask = (TaskGraphNode)m_project.getTaskDef(parentId);
      task.setParent(parentTask);
      task.setSourceTargetCount(sourceCount);

      // Group tasks keep no work-item dates, counts or percent of their own; only their ancestors'
      // rollup is skipped too.
      if (!task.isTypeGroup())  // Group tasks do not contain any work items.
      {
        task.setWiMinScheduledStart(schedStart);
        task.setWiMaxScheduledEnd(schedEnd);
        task.setWiMaxActualEnd(actEnd);
        task.setTargetCount(targets);
        task.setWiTotal(wiCount);
        task.setWiOverdue(overdue);
        task.setWiDueSoon(dueSoon);
        task.setWiExceedsProject(exceedsProj);
        task.setWiUnassigned(wiUnassigned);
        task.setWiComplete(completed);
        task.setWiCanceled(canceled);
        task.setWiActive(active);
        task.setWiInProgress(inProgress);
        task.setLinkCount(linkCount);

        // Set the task's percentage
        double dCompleted = completed;
        double dCanceled = canceled;
        double dWiCount = wiCount;

        // When wiCount is 0 this divides 0 by 0, giving NaN, and the int cast below turns NaN into
        // 0. Example: 2 completed + 1 canceled of 4 gives 75.0.
        double dProgressPercent = ((( dCompleted+ dCanceled)/dWiCount)*100);
        // Note the use of Math.floor rather than round:
        // 3/3 => 100, 3/4 => 75, 2/3 => 66.
        int progressPercent = (int) Math.floor(dProgressPercent);
        task.setWiProgressPercent(progressPercent);

        // Add these totals to all the summary tasks.
        while (parentTask != null)
        {
          // The counts are added to every ancestor up to the root, so a summary task's percent
          // covers all work items beneath it. The parent percent is rewritten after each child,
          // and the last write holds the full sum. Example: child A has 2 completed of 4 and child
          // B has 1 canceled of 2, so the parent gets (2+1)/6*100 = 50.
          double[] counts = parentTaskCounts.get(parentTask);

          if (counts == null)
          {
            // The layout is [0] completed, [1] canceled, [2] total work items, and the entry is
            // created on the first child that reaches this parent.
            counts = new double[3];
	    parentTaskCounts.put(parentTask, counts);
          }
          counts[0] += (double)completed;
          counts[1] += (double)canceled;
          counts[2] += (double)wiCount;
          parentTask.setWiProgressPercent((int)Math.floor(((counts[0] + counts[1])/counts[2])*100));

         parentTask = (TaskGraphNode)parentTask.getParent();
        }
      }

      m_project.popAddTaskDefinition(task);
    }
  }


  private Text createFooterText(String msgID)
  {
    // All status footers are bold, which sets them apart from the label/value rows of the tooltip.
    Text footer = m_uiFactory.createText(SdkModelNLSUtil.getString(msgID));
    footer.setBold(true);
    return footer;
  }


  /**
   * Creates a new graph node for the specified task.
   * @param task The task to create a node for.
   * @return The node for the task.
   */
  @Override
  protected Node createTaskNode(Task task)
  {
    TaskGraphNode tgn = (TaskGraphNode)task;

    // Let the superclass do the real work.
    SimpleNode node = (SimpleNode)super.createTaskNode(task);

    // This must run before getTaskStatusDesc, which reads the node type stored on the task by
    // initNodeType.
    String nodeType = initNodeType(tgn);
    // The return value is not used; the call matters because it stores the status description that
    // setTooltipValues reads back for the footer.
    getTaskStatusDesc(tgn);

    if (!task.isTypeGroup())
    {
      setAnnotation(tgn, node);
    }

    setNodeType(node, nodeType);
    setTooltipValues(tgn, node);

    return node;
  }


  /**
   * Sets the node's type.
   * @param node The node.
   * @param nodeType The type of the node.
   */
  private void setNodeType(SimpleNode node, String nodeType)
  {
    node.setNodeType(nodeType);
  }


  /**
   * Initializes a TaskGraphNode's public nodeType and image properties, which
   * indicates the status of a task.
   * @param task The task to analyze.
   * @return The node type.
   */
  private String initNodeType(TaskGraphNode task)
  {
    String nodeType = null;

    // A project that failed activation marks every node critical, whatever its work items say.
    if (m_project.getStatus().equals(ProjectStatus.FAILED_ACTIVATION))
    {
      nodeType = "criticalNode";
    }
    else if (TaskType.ITEM.equals(task.getType()))
    {
      nodeType = initNonGroupNodeType(task);
    }
    else
    {
      nodeType = initGroupNodeType(task);
    }

    task.setNodeType(nodeType);
    task.setTaskStatusTreeIcon(s_nodeTypeImageMap.get(nodeType));

    return nodeType;
  }


  /**
   * Computes the node type for a non-group task.
   * @param task The task to analyze.
   * @return The node type.
   */
  private String initNonGroupNodeType(TaskGraphNode task)
  {
    // The type may already be cached, because a group evaluating its children calls initNodeType
    // on a child before that child's own node is built.
    String nodeType = task.getNodeType();

    if (nodeType == null)  // If nodeType hasn't been set yet.
    {
      Date scheduledEnd = task.getWiMaxScheduledEnd();
      int wiTotal = task.getWiTotal();

      // Default to not started; updated below.
      nodeType = S_NODE_TYPE_NOT_STARTED;

      // Determine the node type for this task.
      if (task.getWiMaxActualEnd() != null || wiTotal == 0 || task.getWiComplete().equals(wiTotal))
      {
        nodeType = S_NODE_TYPE_COMPLETE;
      }
      else if (task.isCanceled())
      {
        nodeType = S_NODE_TYPE_CANCELED;
      }
      else if (scheduledEnd != null && scheduledEnd.before(m_now))
      {
        nodeType = S_NODE_TYPE_OVERDUE;
      }
      else if (task.getWiOverdue().intValue() > 0 || task.getWiUnassigned().intValue() > 0)
      {
        nodeType = S_NODE_TYPE_WARNING;
      }
      else if (task.getWiExceedsProject().intValue() > 0)
      {
        nodeType = S_NODE_TYPE_MINOR_WARNING;
      }
      else if (task.getWiDueSoon().intValue() > 0)
      {
        nodeType = S_NODE_TYPE_DUE_SOON;
      }
      else if (task.getWiInProgress().intValue() > 0)
      {
        nodeType = S_NODE_TYPE_IN_PROGRESS;
      }
    }

    return nodeType;
  }


  /**
   * Sets the description of a task's status.
   * @param task The task to analyze.
   * @return The description for the task's status.
   */
  private Text getTaskStatusDesc(TaskGraphNode task)
  {
    Text desc = task.getTaskStatusDesc();

    if (desc == null)
    {
      String nodeType = task.getNodeType();
      Text nodeTypeDesc = null;

      if (task.isTypeGroup())
      {
        nodeTypeDesc = m_groupNodeTypeDescMap.get(nodeType);
      }
      else if (task.getIsTargetless())
      {
        nodeTypeDesc = m_targetlessNodeTypeDescMap.get(nodeType);

        // For a warning, the generic footer is swapped for one that says whether items run past
        // the plan date, are unassigned, or both. If only overdue items caused the warning, the
        // generic footer stays.
        if (nodeType.equals(S_NODE_TYPE_WARNING))
        {
          if (task.getWiExceedsProject().intValue() > 0 && task.getWiUnassigned().intValue() > 0)
          {
            nodeTypeDesc = m_taskTargetlessAllWarningFooter;
          }
          else if (task.getWiExceedsProject().intValue() > 0)
          {
            nodeTypeDesc = m_taskTargetlessBeyondPlanDateFooter;
          }
          else if (task.getWiUnassigned().intValue() > 0)
          {
            nodeTypeDesc = m_taskTargetlessUnassignedFooter;
          }
        }
      }
      else
      {
        nodeTypeDesc = m_nodeTypeDescMap.get(nodeType);

        // The same refinement as the targetless case, using the footers for tasks that have
        // targets.
        if (nodeType.equals(S_NODE_TYPE_WARNING))
        {
          if (task.getWiExceedsProject().intValue() > 0 && task.getWiUnassigned().intValue() > 0)
          {
            nodeTypeDesc = m_taskAllWarningFooter;
          }
          else if (task.getWiExceedsProject().intValue() > 0)
          {
            nodeTypeDesc = m_taskBeyondPlanDateFooter;
          }
          else if (task.getWiUnassigned().intValue() > 0)
          {
            nodeTypeDesc = m_taskUnassignedFooter;
          }
        }
      }

      task.setTaskStatusDesc(nodeTypeDesc);
    }

    return desc;
  }


  /**
   * Sets the tooltip values for the node.
   * @param task The task.
   * @param node The node for the task.
   */
  private void setTooltipValues(TaskGraphNode task, SimpleNode node)
  {
    // Create the tooltip
    SimpleActionTooltip tooltip = node.getActionTooltip();
    TooltipLabelValue tlv;
    Text nodeTypeDesc = task.getTaskStatusDesc();

    // Add the tooltip attributes
    if (nodeTypeDesc != null)
    {
      tooltip.setFooter(nodeTypeDesc);
    }

    if (!task.isTypeGroup())
    {
      // The start date is always shown. Below it comes either the actual end, when every work item
      // has finished, or else the latest scheduled end.
      tooltip.setLabelValue(createTooltip(m_schedStartDateText, task.getWiMinScheduledStart()));

      Date endDate = task.getWiMaxActualEnd();
      if (endDate != null)
      {
        tlv = createTooltip(m_actualEndDateText, endDate);
      }
      else
      {
        tlv = createTooltip(m_schedEndDateText, task.getWiMaxScheduledEnd());
      }
      tooltip.setLabelValue(tlv);
      tooltip.setLabelValue(createTooltip(m_progressPercentText, task.getWiProgressPercent()));
      tooltip.setLabelValue(createTooltip(m_totalTasksText, task.getWiTotal()));
      tooltip.setLabelValue(createTooltip(m_unassignedText, task.getWiUnassigned()));
      tooltip.setLabelValue(createTooltip(m_overdueText, task.getWiOverdue()));
      tooltip.setLabelValue(createTooltip(m_dueSoonText, task.getWiDueSoon()));
      tooltip.setLabelValue(createTooltip(m_completedText, task.getWiComplete()));
      tooltip.setLabelValue(createTooltip(m_allActiveText, task.getWiActive()));
      tooltip.setLabelValue(createTooltip(m_linkCountText, task.getLinkCount()));
    }

    // Set the tooltip.
    node.setActionTooltip(tooltip);
  }


  /**
   * Sets the annotation type.  This can be "mstart", "mend", or "mtasks", corresponding
   * to the message keys: GRAPH_ANNOT_SCHED_START, GRAPH_ANNOT_END, and GRAPH_ANNOT_TOTAL_TASKS.
   * @param annotType
   */
  public void setAnnotationType(String annotType)
  {
    m_annotType = annotType;
  }


  /**
   * Creates the node annotation specified by m_annotType for the task.
   * @param task The task to which the annotation applies
   * @param node The node object used by the UI to represent the task
   */
  private void setAnnotation(TaskGraphNode task, SimpleNode node)
  {
    String annot = null;
    String label = null;
    // Starts as an empty string so that the "no tasks" message still receives an argument. The
    // label stays null when no mode matches, and then no secondary label is set.
    Object value = "";

    // In end-date mode a canceled task shows the canceled footer instead of a date.
    if (task.isCanceled() && "mend".equals(m_annotType))
    {
      node.setSecondaryLabel(m_taskCanceledFooter);
    }
    else
    {
      if ("mstart".equals(m_annotType))
      {
        Date startDate = task.getWiMinScheduledStart();
        label = m_annotSchedStartDateMsgID;

        if (startDate != null)
        {
          value = m_dateFormat.format(startDate);
        }
        else
        {
          label = "GRAPH_ANNOT_NO_TASKS";
        }
      }
      else if ("mend".equals(m_annotType))
      {
        Date endDate = task.getWiMaxActualEnd();
        label = m_annotActualEndDateMsgID;

        if (endDate == null)
        {
          endDate = task.getWiMaxScheduledEnd();
          label = m_annotSchedEndDateMsgID;

          // There are neither actual nor scheduled end dates, which happens when the task has no
          // work items.
          if (endDate == null)
          {
            label = "GRAPH_ANNOT_NO_TASKS";
          }
        }

        if (endDate != null)
        {
          value = m_dateFormat.format(endDate);
        }
      }
      else if ("mtasks".equals(m_annotType) && TaskType.ITEM.equals(task.getType()))
      {
        label = m_totalTasksMsgID;
        value = task.getWiTotal();
      }

      // Create a secondary label for the node from the message and its value.
      if (label != null && value != null)
      {
        Object[] args = {value};
        annot = SdkModelNLSUtil.getString(label, args);
        node.setSecondaryLabel(m_uiFactory.createText(annot));
      }
    }
  }


  /**
   * Links each task to the task it depends on.
   */
  private void setDepNames()
  {
    // Assign the task on which each task depends
    Map<Long, Task> tasks = m_project.getAllTaskDefs();

    for (Map.Entry<Long, Task> entry : tasks.entrySet())
    {
      Task task = entry.getValue();
      Long depId = m_depIdMap.containsKey(entry.getKey()) ? m_depIdMap.get(entry.getKey())
                                                          : task.getDepId();

      // S_NO_TASK marks "no dependency"; the query maps a missing dependency to -1 through nvl.
      if (!SdkModelConst.S_NO_TASK.equals(depId))
      {
        TaskGraphNode depTask = (TaskGraphNode)tasks.get(depId);
        task.setDependsOn(depTask);
      }
    }
  }


  /**
   * Computes the node type of a group task from its child tasks.
   *  This uses the most severe status from the children as the node status.
   *  <ul>
   *   <li>If any child tasks are overdue, then the group task is overdue.</li>
   *   <li>If any child tasks are in warning then the group task is in warning.</li>
   *   <li>Same for due soon.</li>
   *   <li>If all child tasks are complete then the group task is complete.</li>
   *   <li>A mix of complete and not started child tasks is in progress.</li>
   *  </ul>
   * @param task The group task.
   * @return The node type.
   */
  private String initGroupNodeType(TaskGraphNode task)
  {
    List<Task> children = task.getChildTasks();

    // A group with no children is shown as complete.
    if (children == null || children.size() == 0)
    {
      return S_NODE_TYPE_COMPLETE;
    }

    String nodeType = null;
    // Starting at -1 lets the first child's order always win the comparison below.
    Integer statusOrder = S_NODE_TYPE_UNKNOWN_ORDER;

    for (Task childTask : children)
    {
      TaskGraphNode child = (TaskGraphNode)childTask;
      String childNodeType = child.getNodeType();

      if (childNodeType == null)
      {
        childNodeType = initNodeType(child);
      }

      // Every type that initNodeType can return must be a key here; a missing key gives null, and
      // the equals call below would then throw.
      Integer childNodeStatusOrder = s_nodeTypeOrderMap.get(childNodeType);

      // If the current task nodeType is NOT_STARTED and the child task is COMPLETE or
      // if the current task nodeType is COMPLETE and the child task is NOT_STARTED then
      // the whole group is IN_PROGRESS.

      if ((childNodeStatusOrder.equals(S_NODE_TYPE_NOT_STARTED_ORDER) &&
           statusOrder.equals(S_NODE_TYPE_COMPLETE_ORDER)) ||
          (childNodeStatusOrder.equals(S_NODE_TYPE_COMPLETE_ORDER) &&
           statusOrder.equals(S_NODE_TYPE_NOT_STARTED_ORDER)))

      {
        statusOrder = S_NODE_TYPE_IN_PROGRESS_ORDER;
        nodeType = S_NODE_TYPE_IN_PROGRESS;
      }
      else if (childNodeStatusOrder > statusOrder)
      {
        statusOrder = childNodeStatusOrder;
        nodeType = childNodeType;
      }
    }

    return nodeType;
  }


  @Override
  protected String getCompleteNodeType()
  {
    // Anything short of a completed project is reported with the not-complete type.
    String status = S_NOT_COMPLETE_NODE_TYPE;

    if (m_project.getStatus().equals(ProjectStatus.COMPLETED))
    {
      status = S_NODE_TYPE_COMPLETE;
    }

    return status;
  }

}
