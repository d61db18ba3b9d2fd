package oracle.sysman.sdkImpl.core.lm.model.task;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jbo.RowIterator;
import oracle.jbo.domain.Raw;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.eml.ecm.lm.task.TaskActionType;
import oracle.sysman.eml.ecm.lm.task.TaskMonitorType;
import oracle.sysman.eml.ecm.lm.task.TaskType;
import oracle.sysman.eml.ecm.lm.task.TaskWorkItemStatus;
import oracle.sysman.sdkImpl.core.ecm.model.util.UniqueNamesIDsUtil;
import oracle.sysman.sdkImpl.core.lm.model.depProc.DepProc;
import oracle.sysman.sdkImpl.core.lm.model.depProc.DepProcManager;
import oracle.sysman.sdkImpl.core.lm.model.project.Project;
import oracle.sysman.sdkImpl.core.lm.model.task.view.TaskEntityVORowImpl;
import oracle.sysman.sdkImpl.core.lm.model.task.view.TaskVORowImpl;
import oracle.sysman.sdkImpl.core.lm.model.util.AlertSeverity;
import oracle.sysman.sdkImpl.core.lm.model.util.Attachment;
import oracle.sysman.sdkImpl.core.lm.model.util.ProjectTaskBase;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelUtil;

public class Task  extends ProjectTaskBase implements Cloneable, Serializable
{
  private static final long serialVersionUID = 1L;

  private Long              m_id             = null;
  private String            m_name           = null;
  private TaskType          m_type           = null;
  private RAW               m_sourceId       = null;
  private Long              m_ordinal        = null;
  private EntityType        m_entityType     = new EntityType();

  private String            m_entityPlatformName;

  private TaskMonitorType m_monitorType = null;

  /**
   * Cached display text for the monitor type.
   */
  private String          m_monitorDisplayType;

  private RAW                m_monitorId           = null;

  private RAW                m_monitorRuleId       = null;
  private RAW                m_monitorStdId        = null;

  /**
   * m_monitorName, when populated, represents the compliance standard name
   * if m_monitorType=COMPLIANCE.
   */
  private String             m_monitorName         = null;

  private TaskActionType     m_actionType          = null;

  private String             m_actionText          = null;
  private String             m_actionName          = null;
  private String             m_actionOwnerName     = null;

  private Project            m_project             = null;
  private Long               m_projectId;

  private List<WorkItem>     m_workItems           = new ArrayList<WorkItem>();

  private Set<Entity>        m_entitySet           = new HashSet<Entity>();
  private Task               m_parent              = null;
  private Long               m_parentId;

  private Task               m_dependsOn           = null;

  private List<Task>         m_childTasks          = new ArrayList<Task>();

  /**
   * Loaded on demand.
   */
  private List<RuleParam>    m_ruleParams          = null;

  /**
   * depProc object associated with this task; note that it is populated on-demand
   */
  private transient DepProc  m_depProc      = null;

  /**
   * The depProc field is transient, so a deserialized task loads it again on demand.
   */
  private static Logger      s_log                 = Logger.getLogger(Task.class);
  private static final int   HASH_PRIME            = 37;

  private Integer            m_targetCount;

  private TaskWorkItemStatus m_wiMinStatus         = null;

  private AlertSeverity      m_wiMaxAlertSeverity  = null;

  private Integer            m_wiComplete          = null;
  private Integer            m_wiCanceled          = null;
  private Integer            m_wiOverdue           = null;
  private Integer            m_wiActive            = null;
  private Integer            m_wiDueSoon           = null;
  private Integer            m_wiExceedsProject    = null;
  private Integer            m_wiTotal             = null;
  private Integer            m_wiUnassigned        = null;
  private Integer            m_wiInProgress        = null;

  private Integer            m_linkCount           = null;

  private Date               m_wiMinScheduledStart = null;

  private Date               m_wiMaxScheduledEnd   = null;
  private Date               m_wiMinActualStart    = null;
  private Date               m_wiMaxActualEnd      = null;

  /**
   * @param taskId
   * @param project
   * 
   * @throws IllegalArgumentException - occurs when either taskId or project are null.
   */
  public Task(final Long taskId, final Project project)
  {
    // Both arguments are required; the project is needed later to resolve parents and
    // dependencies.
    if (taskId == null || project == null)
    {
      throw new IllegalArgumentException("The taskId and project cannot be null. "
                             + "Task Id: " + taskId + " Project: " + project);
    }

    m_id      = taskId;
    m_project = project; 
  }

  /**
   * Builds the task from a task view row; the parent and dependency are looked up
   * in the given project.
   *    
   * @param taskRow - task row from the project view
   * @param project - the project containing the task
   */
  public Task(final TaskVORowImpl taskRow, final Project project)
  {
    if (taskRow == null || project == null)
    {
      throw new IllegalArgumentException("The task row and project cannot be null. "
                                         + "Task Row: " + taskRow + " Project: " + project);
    }
    
    m_project = project;
    
    // The parent id is set before the id and the project is assigned first, because setParentId
    // resolves the parent through m_project.
    this.setParentId (SdkModelUtil.NumberToLong(taskRow.getParentId()));
    this.setOrdinal   (SdkModelUtil.NumberToLong(taskRow.getOrdinal()));
    this.setId         (SdkModelUtil.NumberToLong(taskRow.getTaskId()));
    this.setName        (taskRow.getName());
    this.setType        (TaskType.valueOfId (SdkModelUtil.getCharFromString(taskRow.getType())));
    this.setSourceId    (taskRow.getSourceId());

    this.setActionOwnerName(taskRow.getActionOwnerName());
    
    this.setEntityType             (taskRow.getEntityType());
    this.setEntityPlatformId   (SdkModelUtil.NumberToLong(taskRow.getEntityPlatformId()));
    this.setEntityPlatformName      (taskRow.getPlatformName());
    this.setEntityVersion           (taskRow.getEntityVersion());
    this.setMonitorType      (TaskMonitorType.valueOfId (SdkModelUtil.getCharFromString(taskRow.getMonitorType())));

    this.setMonitorRuleId   (taskRow.getMonitorRuleId());
    this.setMonitorStdId    (taskRow.getMonitorStdId());

    this.setMonitorName            (taskRow.getMonitorName());
    this.setActionType    (TaskActionType.valueOfId (SdkModelUtil.getCharFromString(taskRow.getActionType())));
    this.setMonitorId        (taskRow.getMonitorId());
    this.setActionText      (taskRow.getActionText());
    this.setActionName      (taskRow.getActionName());

    // The dependency is resolved through the project, so it is only linked if the task it depends
    // on was already built.
    oracle.jbo.domain.Number depId = taskRow.getDependencyId();
    if (depId != null)
    {
      long depIdLong = depId.longValue();
      Task dependsOnTask = project.getTaskDef(depIdLong);
      this.setDependsOn (dependsOnTask);
    }

    // Runs last, after the id and entity type are set, since the project uses this task when
    // adding the entities.
    populateEntities(taskRow);
  }

  /**
   * The child tasks of this task, if any.
   * <p>
   *
   * Returned result is an unmodifiable list.
   * 
   * @return the list of child task within this task.
   */
  public List<Task> getChildTasks()
  {
    return Collections.unmodifiableList(m_childTasks);
  }

  /**
   * Add the task to the end of list of child tasks contained by this task.
   * 
   * @param childTask  - the child task to add to this task's list of children
   */
  public void addChildTask(final Task childTask)
  {
    m_childTasks.add(childTask);
  }

  /**
   * Add the task to the list of child tasks directly after the selected 
   * task. If no selected task, equivalent to addChildTask(..).
   * 
   * @param selectedChild     - the selected task; if non-null and in list of children, then
   *                                      the new task will be added directly behind it, otherwise
   *                                      it will be added to the end.
   * @param newChild       - the child task to add
   */
  public void addChildTaskAfterSelection(final Task selectedChild, final Task newChild)
  {
    // indexOf returns -1 when the selected child is null or absent, so the position becomes 0 and
    // the task goes to the end instead.
    int insertPosition = m_childTasks.indexOf(selectedChild) + 1;
    if (insertPosition > 0)
    {
      m_childTasks.add(insertPosition, newChild);
    }
    else 
    {
      m_childTasks.add(newChild);
    }
  }
  
  /**
   * Add the task to the list of child tasks directly before the selected 
   * task. If no selected task, it will be added to the front of the list
   * of children.
   * 
   * @param selectedChild     - the selected task; if non-null and in list of children, then
   *                                      the new task will be added directly in front of it, otherwise
   *                                      it will be added to the front of the list.
   * @param newChild       - the child task to add
   */
  public void addChildTaskBeforeSelection(final Task selectedChild, final Task newChild)
  {
    int insertPosition = m_childTasks.indexOf(selectedChild);
    // A match at index 0 also falls through to the front insert, which gives the same result as
    // inserting at that index.
    if (insertPosition > 0)
    {
      m_childTasks.add(insertPosition, newChild);
    }
    else 
    {
      m_childTasks.add(0, newChild);
    }
  }

  /**
   * Removes first so the later lookup of afterTask finds positions in the list without childTask;
   * if afterTask is absent, childTask ends up last.
   */
  public void reorderChildTasks(Task childTask, Task afterTask)
  {
    removeChildTask(childTask);
    addChildTaskAfterSelection(afterTask, childTask);
  }
  
  /**
   * Remove the specified child task.
   * 
   * @param childTask -  the task to remove.
   */
  public void removeChildTask(final Task childTask)
  {
    m_childTasks.remove(childTask);
  }
  
  /**
   * This call will simply clear the collection of child tasks.
   */
  public void clearChildTasks()
  {
    m_childTasks.clear();
  }

  /**
   * True, if the task has no parent.
   * 
   * @return True, if the task has no parent.
   */
  public boolean isRootTask()
  {
    // A task is a root only when both the parent id and the parent object are null.
    return (getParentId() == null && getParent() == null);
  }

  /**
   * True, if the task has child tasks.
   * 
   * @return True, if the task has child tasks, otherwise false.
   */
  public boolean hasChildTasks()
  {
    return (m_childTasks.size() > 0);
  }

  @Override
  protected void initAttachments()
  {
    try
    {
      EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
      OracleConnection conn = (OracleConnection) emCtx.getConnection();
      addAttachments(SdkModelUtil.getAttachments(conn, this.getId()));
    }
    catch(Exception e)
    {
      throw SdkModelNLSUtil.getSystemException("ERROR_ADD_ATTACH", null, e);
    }
  }

  public List<RuleParam> getRuleParams()
  {
    return Collections.unmodifiableList(getWriteRuleParams());
  }

  public void addRuleParam(final RuleParam param)
  {
    getWriteRuleParams().add(param);
  }

  public void addRuleParams(final List<RuleParam> params)
  {
    getWriteRuleParams().addAll(params);
  }

  public void removeRuleParam(final RuleParam param)
  {
    getWriteRuleParams().remove(param);
  }

  public void clearRuleParams()
  {
    getWriteRuleParams().clear();
  }
  
  public void setRuleParams(List<RuleParam> rparams)
  {
    clearRuleParams();
    addRuleParams(rparams);
  }

  /**
   * Lazily loads the rule parameters on first access; every reader and writer of the list goes
   * through here, so the first access needs an execution context with a connection.
   */
  private List<RuleParam> getWriteRuleParams()
  {
    if (m_ruleParams == null)
    {
      initRuleParams();
    }
    return m_ruleParams;
  }    

  public Integer getRuleParamCount()
  {
      return getWriteRuleParams().size();
  }
  
  /**
   * The list is reset first so that a failed load still leaves an empty list through the finally
   * block, though the system exception is still thrown.
   */
  private void initRuleParams()
  {
    m_ruleParams = null;
    try
    {
      EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
      OracleConnection conn = (OracleConnection)emCtx.getConnection();
      m_ruleParams = SdkModelUtil.getRuleParams(conn, this.getId());
    }
    catch(Exception e)
    {
      throw SdkModelNLSUtil.getSystemException("ERROR_ADD_RULEPARAM", null, e);
    }
    finally
    {
      m_ruleParams = (m_ruleParams == null)? new ArrayList<RuleParam>() : m_ruleParams;
    }
  }

  /**
   * Set the parent task, which also will set the parentId.
   * 
   * @param parent
   */
  public void setParent(final Task parent)
  {
    m_parent = parent;

    Long parentId = null;
    if (parent != null)
    {
      parentId = parent.getId();
    }
    m_parentId = parentId; 
  }

  /**
   * Returns the parent of this task if one exists, otherwise null if this is the root task.
   * 
   * @return the parent of this task, or null if this is a root task.
   */
  public Task getParent()
  {
    return m_parent;
  }

  public String getDisplayEntityType()
  {
    return m_entityType.getDisplayType();
  }

  /**
   * Set m_dependsOn to null.
   * 
   */
  public void clearDependency()
  {
    setDependsOn(null);
  }

  public String getDepTaskName()
  {
    return (m_dependsOn !=  null? m_dependsOn.getName() : null);
  }

  public void setActionName(String actionName)
  {
    m_actionName = actionName;
  }

  public String getActionName()
  {
    return m_actionName;
  }

  public void setActionOwnerName(String actionOwnerName)
  {
    m_actionOwnerName = actionOwnerName;
  }

  public String getActionOwnerName()
  {
    return m_actionOwnerName;
  }

  public String getFullActionName()
  {
    String[] args = {this.getActionName(), this.getActionOwnerName()};
    return SdkModelNLSUtil.getString("ACTION_NAME_AND_OWNER", args);
  }

  public void setId(Long id)
  {
    m_id = id;
  }

  public Long getId()
  {
    return m_id;
  }
  
  public oracle.jbo.domain.Number getIdAsNumber()
  {
    return m_id != null ? new oracle.jbo.domain.Number (m_id) : null;
  }
  
  public void setProjectId(Long projectId)
  {
    m_projectId = projectId;
  }

  public Long getProjectId()
  {
    return m_projectId;
  }

  public oracle.jbo.domain.Number getProjectIdAsNumber()
  {
    return m_projectId != null ? new oracle.jbo.domain.Number (m_projectId) : null;
  }  
  
  public void setName(String taskName)
  {
    m_name = taskName;
  }

  public String getName()
  {
    return m_name;
  }

  public void setType(String taskTypeStr)
  {
    // Only the first character of the string is used; an empty string throws
    // StringIndexOutOfBoundsException.
    TaskType taskType = TaskType.valueOfId(taskTypeStr.charAt(0));
    this.setType(taskType);
  }

  public void setType(TaskType type)
  {
    m_type = type;
  }

  public TaskType getType()
  {
    return m_type;
  }
  
  public String getTypeAsString()
  {
    String type = null;
    if(m_type != null)
    {
      type = Character.toString(m_type.getId());
    }
    return type;
  }

  public String getDisplayType()
  {
    String displayType = null;
    // Switching on a null type throws a NullPointerException; every type other than GROUP shows as
    // a plain task.
    switch (m_type)
    {
    case GROUP:
      displayType = SdkModelNLSUtil.getString("TASKGROUP");
      break;
    default:
      displayType = SdkModelNLSUtil.getString("TASK");      
    }
    return displayType;
  }

  public void setSourceId(RAW sourceId)
  {
    m_sourceId = sourceId;
  }

  public RAW getSourceId()
  {
    return m_sourceId;
  }

  public Raw getSourceIdRaw()
  {
    return SdkModelUtil.RAWToRaw(m_sourceId);
  }

  public String getSourceIdAsString()
  {
    String id = null;
    if (m_sourceId != null)
    {
      id = m_sourceId.stringValue();
    }
    return id;
  }

  public Project getProject()
  {
    return m_project;
  }

  public void setOrdinal(Long ordinal)
  {
    m_ordinal = ordinal;
  }

  public Long getOrdinal()
  {
    return m_ordinal;
  }

  public oracle.jbo.domain.Number getOrdinalAsNumber()
  {
    return m_ordinal!= null ? new oracle.jbo.domain.Number(m_ordinal) : null;
  }

  public EntityType getEntityTypeObject()
  {
    return m_entityType;
  }

  public void setEntityTypeObject(EntityType newType)
  {
    m_entityType = newType;
  }

  public void setEntityType(String entityType)
  {
    if (m_entityType == null)
    {
      m_entityType = new EntityType();
    }

    m_entityType.setType(entityType);
  }

  public String getEntityType()
  {
    return (m_entityType != null ? m_entityType.getType() : null);
  }

  public void setEntityPlatformId(Long entityPlatformId)
  {
    m_entityType.setPlatformId(entityPlatformId);
  }

  public Long getEntityPlatformId()
  {
    return m_entityType.getPlatformId();
  }

  public oracle.jbo.domain.Number getEntityPlatformIdAsNumber()
  {
    return m_entityType.getPlatformIdAsNumber();
  }

  public void setEntityPlatformName(String entityPlatformName)
  {
    m_entityPlatformName = entityPlatformName;
  }

  public String getEntityPlatformName()
  {
    return m_entityPlatformName;
  }

  public void setEntityPlatformDisplay(String pd)
  {
    m_entityType.setPlatformDisplay(pd);
  }

  public String getEntityPlatformDisplay()
  {
    return m_entityType.getPlatformDisplay();
  }

  public void setEntityVersion(String entityVersion)
  {
    m_entityType.setVersion(entityVersion);
  }

  public String getEntityVersion()
  {
    return m_entityType.getVersion(); 
  }

  public void setMonitorType(TaskMonitorType monitorType)
  {
    m_monitorType = monitorType;
    m_monitorDisplayType = null;
  }

  public TaskMonitorType getMonitorType()
  {
    return m_monitorType;
  }
  
  public String getMonitorTypeAsString()
  {
    String monitorType = null;
    if(m_monitorType != null)
    {
      monitorType = Character.toString(m_monitorType.getId());
    }
    return monitorType;
  }
  
  public void setMonitorRuleId(RAW monitorRuleId)
  {
    m_monitorRuleId = monitorRuleId;
  }

  public RAW getMonitorRuleId()
  {
    return m_monitorRuleId;
  }

  public Raw getMonitorRuleIdAsRaw()
  {
    return SdkModelUtil.RAWToRaw(m_monitorRuleId);
  }

  /**
   * The display text is computed once and cached; setting the monitor type or monitor name clears
   * the cache.
   */
  public String getMonitorDisplayType()
  {
    if (m_monitorDisplayType == null)
    {
      String msgKey = "UNKNOWN";
      TaskMonitorType monitorType = this.getMonitorType();
      if (monitorType != null)
      {
        switch (monitorType)
        {
          case MANUAL:
            msgKey = "MANUAL";
            break;
          case COMPLIANCE:
            msgKey = "MONITOR_RULE";
            break;
          case JOB:
            msgKey = "MONITOR_JOB";
            break;
          case DEPLOYMENT_PROCEDURE:
            msgKey = "MONITOR_DP";
            break;
          case SUBTASK_COMPLETION:
            msgKey = "MONITOR_SUBTASKS";
            break;
          default:
            break;
        }
      }

      // Only the compliance message takes an argument, the monitor name.
      if (TaskMonitorType.COMPLIANCE.equals(monitorType))
      {
        String[] args = { this.getMonitorName() };
        m_monitorDisplayType = SdkModelNLSUtil.getString(msgKey, args);
      }
      else
      {
        m_monitorDisplayType = SdkModelNLSUtil.getString(msgKey);
      }
    }
    return m_monitorDisplayType;
  }

  
  public void setMonitorStdId(RAW monitorStdId)
  {
    m_monitorStdId = monitorStdId;
  }

  public RAW getMonitorStdId()
  {
    return m_monitorStdId;
  }
  
  public Raw getMonitorStdIdAsRaw()
  {
    return SdkModelUtil.RAWToRaw(m_monitorStdId);
  }

  public void setActionType (TaskActionType actionType)
  {
    m_actionType = actionType;
  }

  public TaskActionType getActionType()
  {
    return m_actionType;
  }
  
  public String getActionTypeAsString()
  {
    String actionType = null;
    if(m_actionType != null)
    {
      actionType = Character.toString(m_actionType.getId());
    }
    return actionType;
  }
  
  public boolean isJobActionType()
  {
    
    return TaskActionType.JOB.equals(m_actionType);
  }
  public boolean isDpActionType()
  {
    return TaskActionType.DEPLOYMENT_PROCEDURE.equals(m_actionType);
  }
  
  public boolean isPatchActionType()
  {
    return TaskActionType.PATCH_PLAN.equals(m_actionType) || 
           TaskActionType.UPGRADE_PLAN.equals(m_actionType);
  }
  
  public boolean isManualActionType()
  {
    return TaskActionType.MANUAL.equals(m_actionType);
  }
  
  public String getDisplayActionType()
  {
    String actionType = "";
    if (m_actionType != null)
    {
      switch (m_actionType)
      {
        case MANUAL:
          actionType = SdkModelNLSUtil.getString("CUSTOM");
          break;
        case PATCH_PLAN:
          actionType = SdkModelNLSUtil.getString("PATCH");
          break;
        case UPGRADE_PLAN:
          actionType = SdkModelNLSUtil.getString("UPGRADE");
          break;
        case JOB:
          actionType = SdkModelNLSUtil.getString("JOB");
          break;
        case DEPLOYMENT_PROCEDURE:
          actionType = SdkModelNLSUtil.getString("DEPLOYMENT_PROCEDURE");
          break;
        default:
		  break;
      }
    }
    else {
    	if (s_log.isFineEnabled())
    		s_log.fine("CAP TASK " + this.getName() + " (" +
        		 this.getId() + ") has no action type", null);
    }
    return actionType;
  }

  public String getDisplayVerificationType()
  {
      String verifyType = null;
      // A null action type gives an empty string, as getDisplayActionType does.
      if (m_actionType == null) {
          return "";
      }
      switch (m_actionType) {
      case MANUAL : 
          verifyType = SdkModelNLSUtil.getString("TYPE_MANUAL");
          break;
      default :
          verifyType = SdkModelNLSUtil.getString("TYPE_AUTOMATIC");
      }
      return verifyType;
  }

  /**
   * Sets the id of the monitor.
   *    
   * @param monitorId 
   */
  public void setMonitorId(RAW monitorId)
  {
    m_monitorId = monitorId;
  }

  /**
   *  Returns the id of the monitor.
   */
  public RAW getMonitorId()
  {
    return m_monitorId;
  }

  public Raw getMonitorIdRaw()
  {
    return SdkModelUtil.RAWToRaw(m_monitorId);
  }

  public void setActionText(String actionText)
  {
    m_actionText = actionText;
  }

  public String getActionText()
  {
    return m_actionText;
  }

  /**
   * Derived attribute based on whether actionText is non-empty and non-null.
   */
  public boolean isActionAvailable ()
  {
    return (m_actionText != null && m_actionText.length() > 0);
  }

  /**
   * Does nothing; the value is derived from the action text.
   */
  public void setIsActionAvailable (boolean isActionAvailable)
  {
  }

  /**
   * The parent is looked up in the project by id, so the parent task must already be known to the
   * project for m_parent to be set.
   */
  public void setParentId (Long m_parentId)
  {
    this.m_parentId = m_parentId;
    this.m_parent = m_project.getTaskDef(m_parentId);
  }

  public Long getParentId()
  {
    return m_parentId;
  }
  
  public oracle.jbo.domain.Number getParentIdAsNumber()
  {
    return m_parentId != null ? new oracle.jbo.domain.Number (m_parentId) : null;
  }
  
  public Task getDependsOn()
  {
    return m_dependsOn;
  }

  public void setDependsOn(Task dependsOnTask)
  {
    m_dependsOn = dependsOnTask;
  }
  
  public Long getDepId()
  {
    Long depId = null;
    
    Task dependsOnTask = getDependsOn();
    if (dependsOnTask != null)
    {
      depId = dependsOnTask.getId();
    }
    return depId;
  }
  
  public oracle.jbo.domain.Number getDepIdAsNumber()
  {
    // Builds the number from the dependency's id; a dependency with a null id reaches the Number
    // constructor with null.
    return m_dependsOn != null ?  new oracle.jbo.domain.Number (m_dependsOn.getIdAsNumber()) : null;
  }
  
  public final boolean isCompleteManual()
  {
    return TaskMonitorType.MANUAL.equals(m_monitorType);
  }

  /**
   * A task with no monitor type counts as completing automatically.
   */
  public final boolean isCompleteAutomatic()
  {
    return !TaskMonitorType.MANUAL.equals(m_monitorType);
  }
  
  /**
   * A task that is not a group and has no entity type is a targetless task.
   * 
   * @return boolean telling us whether this is a targetless task or not
   */
  public final boolean getIsTargetless()
  {
      // Group tasks are never targetless, whatever their entity type.
      boolean isTargetless = (!isTypeGroup() && (m_entityType == null || m_entityType.getType() == null) );

      return isTargetless;
  }
  
  /**
   * Returns true if this task is a task group.
   * 
   * @return true if this task is a task group.
   */
  public final boolean isTypeGroup()
  {
    return TaskType.GROUP.equals(m_type);
  }

  /* WI Related Code */
  public List<WorkItem> getWorkItems()
  {
    return Collections.unmodifiableList(m_workItems);
  }

  public void addWorkItem(WorkItem wi)
  {
    m_workItems.add(wi);
  }

  public void removeWorkItem(WorkItem wi)
  {
    m_workItems.remove(wi);
  }

  public void clearWorkItems()
  {
    m_workItems.clear();
  }

  /**
   * Recomputes the summary fields from the current work items. With an empty list every counter is
   * 0, the total is 0 and all dates and the status stay null.
   */
  public void updateWiSummaryData()
  {
    m_wiMinStatus = null;
    m_wiMaxAlertSeverity = null;
    m_wiComplete   = 0;
    m_wiCanceled   = 0;
    m_wiActive     = 0;
    m_wiOverdue    = 0;
    m_wiDueSoon    = 0;
    m_wiExceedsProject = 0;
    m_wiTotal      = m_workItems.size();

    m_wiMinScheduledStart = null;
    m_wiMaxScheduledEnd   = null;
    
    m_wiMinActualStart    = null;

    /**
     * 
     * Only get the Max ActualEnD if ALL the WI have actual start dates
     * 
     */
    boolean foundUnstartedTask = false;
    
    // Actual start and end are only aggregated while every work item seen so far has an actual
    // start; once one without a start is met, later items are skipped and values gathered from
    // earlier items are cleared.
    m_wiMaxActualEnd = null;

    for(WorkItem wi : m_workItems)
    {
      /**
       * Update Minimum Status value.
       */
      if (m_wiMinStatus == null)
      {
        m_wiMinStatus = wi.getStatus();
      }
      else if (m_wiMinStatus.compareTo(wi.getStatus()) > 0)
      {
        m_wiMinStatus = wi.getStatus();
      }

      /**
       * Update maximum AlertSeverity value.
       */
      if (m_wiMaxAlertSeverity == null)
      {
        m_wiMaxAlertSeverity = wi.getAlertSeverity();
      }
      else if (m_wiMaxAlertSeverity.compareTo(wi.getAlertSeverity()) < 0)
      {
        m_wiMaxAlertSeverity = wi.getAlertSeverity();
      }
      
      /**
       * Update counts
       */
      switch(wi.getStatus())
      {
        case NEW :
        case ACKNOWLEDGED:
        case IN_PROGRESS:
          m_wiActive++;

          m_wiOverdue        = wi.isOverdue()? m_wiOverdue+1 : m_wiOverdue;
          m_wiDueSoon        = wi.isDueSoon()? m_wiDueSoon+1 : m_wiDueSoon;
          m_wiExceedsProject = wi.isPastProjectEndDate()? m_wiExceedsProject+1 : m_wiExceedsProject;
          break;
        case COMPLETED :
          m_wiComplete++;
          break;
        case CANCELLED :
          m_wiCanceled++;
          break;
      }
      
      /**
       * Update scheduled start (min) and end (max)
       */
      if (m_wiMinScheduledStart == null || m_wiMinScheduledStart.after(wi.getScheduledStartDate()))
      {
        m_wiMinScheduledStart = wi.getScheduledStartDate();
      }

      if (m_wiMaxScheduledEnd == null || m_wiMaxScheduledEnd.before(wi.getScheduledEndDate()))
      {
        m_wiMaxScheduledEnd = wi.getScheduledEndDate();
      }

      /**
       * Update Actual start/end...if all wi have actual starts.
       */
      if (wi.getActualStartDate() == null)
      {
        foundUnstartedTask = true;
        m_wiMinActualStart = null;
        m_wiMaxActualEnd = null;
      }
      
      if (!foundUnstartedTask)
      {
        if (m_wiMinActualStart == null || m_wiMinActualStart.after(wi.getActualStartDate()))
        {
          m_wiMinActualStart = wi.getActualStartDate();
        }
        
        // The max actual end is taken over every started item that has ended, independent of the
        // min actual start.
        if (wi.getActualEndDate() != null &&
            (m_wiMaxActualEnd == null || m_wiMaxActualEnd.before(wi.getActualEndDate())))
        {
          m_wiMaxActualEnd = wi.getActualEndDate();
        }
      }
    }
  }
  
  public void setTargetCount(Integer m_targetCount)
  {
    this.m_targetCount = m_targetCount;
  }

  public Integer getTargetCount()
  {
    return m_targetCount;
  }

  public void setWiMinStatus(TaskWorkItemStatus wiStatus)
  {
    m_wiMinStatus = wiStatus;
  }

  public TaskWorkItemStatus getWiStatus()
  {
    return m_wiMinStatus;
  }

  public void setWiMaxAlertStatus(AlertSeverity wiAlertStatus)
  {
    m_wiMaxAlertSeverity = wiAlertStatus;
  }

  public AlertSeverity getWiMaxAlertStatus()
  {
    return m_wiMaxAlertSeverity;
  }

  public void setWiMinScheduledStart(Date wiScheduledStart)
  {
    m_wiMinScheduledStart = wiScheduledStart;
  }

  public Date getWiMinScheduledStart()
  {
    return this.m_wiMinScheduledStart;
  }

  public void setWiMaxScheduledEnd(Date wiScheduledEnd)
  {
    m_wiMaxScheduledEnd = wiScheduledEnd;
  }

  public Date getWiMaxScheduledEnd()
  {
    return this.m_wiMaxScheduledEnd;
  }

  public void setWiMinActualStart(Date wiActualStart)
  {
    m_wiMinActualStart = wiActualStart;
  }

  public Date getWiMinActualStart()
  {
    return this.m_wiMinActualStart;
  }

  public void setWiMaxActualEnd(Date wiActualEnd)
  {
    m_wiMaxActualEnd = wiActualEnd;
  }

  public Date getWiMaxActualEnd()
  {
    return this.m_wiMaxActualEnd;
  }

  public void setWiComplete(Integer wiComplete)
  {
    m_wiComplete = wiComplete;
  }

  public Integer getWiComplete()
  {
    return m_wiComplete;
  }

  public void setWiCanceled(Integer wiCanceled)
  {
    m_wiCanceled = wiCanceled;
  }

  public Integer getWiCanceled()
  {
    return m_wiCanceled;
  }

  public void setWiUnassigned(Integer m_wiUnassigned)
  {
    this.m_wiUnassigned = m_wiUnassigned;
  }

  public Integer getWiUnassigned()
  {
    return m_wiUnassigned;
  }

  public void setWiInProgress(Integer m_wiInProgress)
  {
    this.m_wiInProgress = m_wiInProgress;
  }

  public Integer getWiInProgress()
  {
    return m_wiInProgress;
  }
  
  public void setLinkCount(Integer linkCount)
  {
    this.m_linkCount = linkCount;
  }

  public Integer getLinkCount()
  {
    return m_linkCount;
  }
  
  public boolean isCanceled()
  {
    boolean canceled      = false;
    int     canceledCount = this.getWiCanceled();

    // A task counts as canceled only when at least one work item is canceled and the canceled
    // count reaches the total. Throws a NullPointerException if the counters were never set, since
    // they unbox from Integer.
    if (canceledCount > 0 && canceledCount >= this.getWiTotal())
    {
      canceled = true;
    }

    return canceled;
  }
  
  public void setWiOverdue(Integer wiOverdue)
  {
    m_wiOverdue = wiOverdue;
  }

  public Integer getWiOverdue()
  {
    return m_wiOverdue;
  }

  public void setWiActive(Integer wiActive)
  {
    m_wiActive = wiActive;
  }

  public Integer getWiActive()
  {
    return m_wiActive;
  }

  public void setWiDueSoon(Integer wiDueSoon)
  {
    m_wiDueSoon = wiDueSoon;
  }

  public Integer getWiDueSoon()
  {
    return m_wiDueSoon;
  }

  public void setWiExceedsProject(Integer wiExceedsProject)
  {
    m_wiExceedsProject = wiExceedsProject;
  }

  public Integer getWiExceedsProject()
  {
    return m_wiExceedsProject;
  }

  public void setWiTotal(Integer wiTotal)
  {
    m_wiTotal = wiTotal;
  }

  public Integer getWiTotal()
  {
    return m_wiTotal;
  }
  
  public int getWiPercentComplete()
  {
    int percent = 0;
    // Unboxing throws a NullPointerException unless the complete and canceled counts were set.
    // Example: 3 complete, 1 canceled of 8 gives (4 * 100) / 8 = 50; integer division rounds down.
    int closed = this.m_wiComplete + this.m_wiCanceled;
    if (m_wiTotal != null && m_wiTotal != 0)
    {
      percent = (closed * 100) / m_wiTotal;
    }
    return percent;
  }

  public void updateTaskData(Task updatedTask)
  {
    // Equality is by id only, so this guards that the incoming data belongs to the same task.
    if (!equals(updatedTask))
    {
      throw new IllegalArgumentException("A task can only be auto updated if the task ids match");
    }
    // setParentId resolves the parent through this task's project, not the project of updatedTask.
    setParentId(updatedTask.getParentId());
    setOrdinal(updatedTask.getOrdinal());
    setName(updatedTask.getName());
    setType(updatedTask.getType());
    setSourceId(updatedTask.getSourceId());
    // The entity type object is shared with updatedTask, not copied, so the platform id and
    // version set next also write into updatedTask's object.
    setEntityTypeObject(updatedTask.getEntityTypeObject());
    setEntityPlatformId(updatedTask.getEntityPlatformId());
    setEntityVersion(updatedTask.getEntityVersion());
    setMonitorType(updatedTask.getMonitorType());
    setMonitorRuleId(updatedTask.getMonitorRuleId());
    setMonitorStdId(updatedTask.getMonitorStdId());
    setMonitorName(updatedTask.getMonitorName());
    setActionType(updatedTask.getActionType());
    setMonitorId(updatedTask.getMonitorId());
    setActionText(updatedTask.getActionText());
    setActionName(updatedTask.getActionName());
    setActionOwnerName(updatedTask.getActionOwnerName());
    setDependsOn(updatedTask.getDependsOn());
  }
  
  /**
   * Clones this object. The entity type object, the attachments and the rule
   * parameters are cloned as well; the entity set is copied into a new set.
   * 
   * @return the cloned task, or null if cloning failed
   */
  @Override
  public Object clone()
  {
    Task clonedTask=null;
    
    try
    {
      // For the top level object, we used "clone" which doesn't
      // invoke the constructor
      clonedTask = (Task)super.clone();
  
      // super.clone is shallow, so the entity type, the attachment and rule parameter lists and
      // the entity set are replaced here to keep the clone from sharing them. The child list and
      // parent are still shared.
      EntityType clonedType = (EntityType)clonedTask.getEntityTypeObject().clone();
      clonedTask.setEntityTypeObject(clonedType);
      
      // the attachment and rule parameter lists get fresh lists of cloned elements
      List<Attachment> attachments = this.getAttachments();
      if(attachments !=null)
      {
        ArrayList<Attachment> copy = new ArrayList<Attachment>();
        clonedTask.m_attachments = copy;
        for(Attachment att: attachments)
        {
          copy.add((Attachment)att.clone());
        }
      }
  
      // Reading through getWriteRuleParams loads the rule parameters from the database if they
      // were not loaded yet.
      List<RuleParam> ruleParams = this.getWriteRuleParams();
      if(ruleParams !=null)
      {
        ArrayList<RuleParam> copy = new ArrayList<RuleParam>();
        clonedTask.m_ruleParams = copy;
        for(RuleParam ruleParam: ruleParams)
        {
          copy.add((RuleParam)ruleParam.clone());
        }
      }
  
      // Shallow copy of the entity set.
      Set<Entity> entities = this.getEntitySet();
      if(entities != null)
        clonedTask.m_entitySet = new HashSet<Entity>(entities);
    }
    catch(CloneNotSupportedException cne)
    {
      // On failure this logs and returns null, so callers such as copy fail later with a
      // NullPointerException.
      s_log.severe("Failed to clone the Task object.   Project: " + this.getProject().getName() + " Task: " + this.getName(),cne);
    }
      
    return clonedTask;
    
  }

  /**
   * Returns a read-only view over the live set, so later changes to the task show through it.
   */
  public Set<Entity> getEntitySet()
  {
    Set<Entity> entities = null;
    
    if (m_entitySet != null)
    {
      entities = Collections.unmodifiableSet(m_entitySet);
    }

    return entities;
  }

  public void removeEntity (Entity target)
  {
    m_entitySet.remove(target);
  }

  public void removeEntities (List<Entity> targetList)
  {
    for (Entity e : targetList)
    {
      removeEntity(e);
    }
  }

  public void clearEntitySet()
  {
    m_entitySet.clear();
  }
  
  /**
   * Counts this task's own entities plus the union of its ancestors' entities; targetless tasks
   * count 0.
   */
  public int getEntityCount()
  {
    int targetCount = 0;

    if (!this.getIsTargetless())
    {
        targetCount = m_entitySet.size() + this.getParentEntitySet().size();
    }
    return targetCount;
  }
  
  public int getEntityTypeMemberCount()
  {
    int estMemberCount = 0; 
        
    /**
     * Don't count targetless tasks.
     */
    if (!this.getIsTargetless())
    {
      if (TaskType.ITEM.equals(this.getType())) 
      {
        String taskEntityType    = this.getEntityType();
        String projectEntityType = this.getProject().getEntityType();

        // Project targets exist, task has no type yet
        if (projectEntityType != null && taskEntityType == null)
        {
           if (!m_entitySet.isEmpty())
           {
              Entity testEntity = m_entitySet.iterator().next();
              if (testEntity != null)
              {
                 this.setEntityType(testEntity.getType());
                 taskEntityType = this.getEntityType();

              }
           }
        }

        // When the task type matches the project type, each entity counts as one member; otherwise
        // each entity reports how many members of the task type it holds.
        if (taskEntityType != null && taskEntityType.equals(projectEntityType))
        {
            estMemberCount = this.getEntityCount();
        }
        else
        {
            /**
             * Count task-level targets using task-level target type
             */
            for (Entity e : m_entitySet)
            {
                estMemberCount += e.getMemberTypeCount(this.getEntityType()); 
                
            }
    
            /**
             * Add in ancestor targets using task-level target type.
             */
            Set<Entity> parentEntities = getParentEntitySet();
            for (Entity e : parentEntities)
            {
                estMemberCount += e.getMemberTypeCount(this.getEntityType());
            }
        }
      }
    }
    
    return estMemberCount;
  }
  
  /**
   * Returns all the entities for the this task's ancestor tasks. An empty set is returned if there are no
   * ancestor tasks.
   * <p>
   * NB: the union of all the entities of the parent tasks is returned.
   * <p>
   * The returned set is unmodifiable.
   *
   * @return an unmodifiable set containing the entities of the parent tasks of this task.
   */
  public Set<Entity> getParentEntitySet()
  {
    // Walks up through m_parent until reaching a task with no parent; a cycle in the parent chain
    // would never end.
    Set<Entity> targetSet = new HashSet<Entity>();

    Task parentTask = m_parent;
    while(parentTask != null)
    {
      targetSet.addAll(parentTask.getEntitySet());
      parentTask = parentTask.getParent();
    }

    return Collections.unmodifiableSet(targetSet);
  }

  private void recalculateTaskEntities(Set<Entity> parentEntitySet) 
  {
    // Root tasks keep all their entities; other tasks drop those already held by an ancestor so
    // that an entity is not kept twice on one path.
    if  (m_parent != null)// it is not the root task
    {
      // remove all of the parent's entities from this task's entities
      if (parentEntitySet != null && parentEntitySet.size() > 0)
      {
        m_entitySet.removeAll(parentEntitySet);
      }

    }     
  }
  
  /**
   * The entities are added first and then those inherited from ancestors are removed, so only
   * entities new to this branch remain on this task.
   */
  public void addTaskEntitiesFromProject(Set<Entity> newEntitySet)
  {
    m_entitySet.addAll(newEntitySet);
    Set<Entity> parentEntitySet = getParentEntitySet();
    this.recalculateTaskEntities(parentEntitySet);
    if (this.hasChildTasks())
    {
      recalculateChildEntities(newEntitySet);
    }
  }  

  /**
   * Recursively recalculates the child tasks entities.
   * 
   * @param newEntitySet  the entities added to this task
   */
  protected void recalculateChildEntities(Set<Entity> newEntitySet)
  {
    // Descendants drop the newly added entities because they now inherit them from this task.
    List<Task> childTaskList = getChildTasks();
    for (Task child : childTaskList)
    {
      child.recalculateTaskEntities(newEntitySet);
      if (child.hasChildTasks())
      {
        child.recalculateChildEntities(newEntitySet);
      }
    } 
  }
    
  
  /**
   * When the row has no target iterator the project is not called at all; otherwise the project
   * gets the set even when it is empty.
   */
  private void populateEntities(TaskVORowImpl row)
  {
      Set<Entity> entitySet = new HashSet<Entity>();
      RowIterator targets = row.getTaskEntity();
      if (targets != null)
      {
          while(targets.hasNext())
          {
              TaskEntityVORowImpl targetRow = (TaskEntityVORowImpl) targets.next();
              Entity target = new Entity(targetRow.getEntityGuid()); 
              target.setName (targetRow.getTargetName());
              target.setType (targetRow.getTargetType());
              entitySet.add (target);
          }
    
          List<Task> taskList = new ArrayList<Task>(1);
          taskList.add(this); 
          m_project.addTaskEntities(taskList, entitySet);
      }
  }
  
    
  @Override
  public boolean equals(Object otherObj)
  {
    if (this == otherObj)
    {
      return true;
    }
    if (!(otherObj instanceof Task))
    {
      return false;
    }
    Task otherTask = (Task)otherObj;
    return areEqual(getId(), otherTask.getId());
  }

  private boolean areEqual(Object first, Object second)
  {
    return first == null ? second == null : first.equals(second);
  }

  /**
   * Throws a NullPointerException for a task with a null id, although equals accepts two null ids
   * as equal.
   */
  @Override
  public int hashCode() 
  {
    int hashCode = 1;
    hashCode = hashCode * HASH_PRIME + getId().hashCode();
    return hashCode;
  }

/**
 * Creates a deep copy of this task.
 * @param allNames - the full list of names used by other tasks in the project
 * @param idMap - map mapping the ids for tasks that have already been copied, this deals with
 *                task dependency
 * @return the copied task
 */
public Task copy(HashSet<String> allNames, Map<Long, Long> idMap)
{
   // The clone shares the original child and work item lists until they are replaced below.
   Task taskCopy = (Task)clone();
   // Clear the old depId, to be set later
   taskCopy.clearDependency();
   String newName = UniqueNamesIDsUtil.generateUniqeName(this.getName(), allNames);
   taskCopy.setName(newName);
   Long taskIDForCopy = this.getProject().getNewTaskID();
   // Records old id to new id so later siblings can find the copy of a task they depend on.
   idMap.put(this.getId(), taskIDForCopy);
   taskCopy.setId(taskIDForCopy); 

   
   // Now Copy the child tasks
   List<Task> childTasks = this.getChildTasks();
   HashMap<Long, Task> childCopies = new HashMap<Long, Task>();
   taskCopy.m_childTasks = new ArrayList<Task>();
   taskCopy.m_workItems = new ArrayList<WorkItem>(m_workItems);
   if(childTasks != null && childTasks.size() != 0)
   {
      for(Task child : childTasks)
      {
         Task childCopy = child.copy(allNames, idMap);
         childCopies.put(childCopy.getId(), childCopy);
         
         Task dependency = child.getDependsOn();
         if(dependency != null)
         {
            // A dependency is only linked when it points to a sibling copied earlier in this loop;
            // one that points elsewhere or to a later sibling ends up null.
            Long copyDepId = idMap.get(dependency.getId());
            childCopy.setDependsOn(childCopies.get(copyDepId));
         }
         childCopy.setParent(taskCopy);
         taskCopy.addChildTask(childCopy);
      }
   }

   return taskCopy;
}

  public void setMonitorName(String monitorName)
  {
    this.m_monitorName = monitorName;
    this.m_monitorDisplayType = null;
  }

  public String getMonitorName()
  {
    return this.m_monitorName;
  }

  /**
   * Sets depProc object; note that this method should be invoked very selectively...
   * m_depProc is normally lazily loaded
   * @param m_depProc
   */
  public void setDepProc(DepProc m_depProc)
  {
    this.m_depProc = m_depProc;
  }

  /**
   * Returns associated DepProc object ; note that returning is done lazily so client
   * may get null
   * @return DepProc object associated with this task or null)
   */
  public DepProc getDepProc()
  {
    // Only tasks with a deployment procedure action load one, using the source id as the key; for
    // other types this stays null unless set directly.
    if (this.m_depProc == null && TaskActionType.DEPLOYMENT_PROCEDURE.equals(this.getActionType())) 
    {
       this.m_depProc = DepProcManager.getDepProc(this.getSourceIdAsString());
    }
    return this.m_depProc;
  }


}
