package oracle.sysman.sdkImpl.core.lm.model.task;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;

import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.sql.RAW;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.eml.ecm.lm.project.ProjectStatus;
import oracle.sysman.eml.ecm.lm.task.TaskWorkItemStatus;
import oracle.sysman.sdkImpl.core.lm.model.depProc.DepProcExec;
import oracle.sysman.sdkImpl.core.lm.model.project.Project;
import oracle.sysman.sdkImpl.core.lm.model.util.AlertMessage;
import oracle.sysman.sdkImpl.core.lm.model.util.AlertSeverity;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelUtil;
import oracle.sysman.sdkImpl.core.lm.model.util.StringCharPair;

/**
 * The WorkItem class is the basic unit of work that this service manages. Work
 * items must either have an action defined or must be marked as manual.
 * Manual tasks exist to give an administrator manual steps that must be
 * completed as well as the automated steps.
 *
 */
public class WorkItem implements Cloneable, Serializable
{
  private static final long serialVersionUID = 1L;

  /**
   * The unique identifier for this work item.  This is also the task_eio.internal_id.
   */
  private Long m_id = null;

  /**
   * The owner of the work item.  This may be a valid instance owner
   * name or may be null.  Null implies unassigned.
   */
  private String m_owner = null;

  /**
   * The status of the work item.
   */
  private TaskWorkItemStatus m_status = null;

  /**
   * The ECSDK layer
   */
  private boolean m_isWriteAllowed = true;

  /**
   * Work Item depends on another Task/WorkItem to succeed.
   */
  private boolean m_isDependencyPending = false;

  /**
   * If the Work Item is dependent on another.
   */
  private DependentTask m_dependency = null;

  /**
   * Caches presence of dependency.
   */
  private Boolean m_hasDependency = null;
  
  /**
   * The work item completed out of order? True if the plan started, the work 
   * item was completed, and then there were non-completed work items before it. 
   * False if the work item has not been in a completed state, if the work item
   * was started and completed in order, or if the work item is the first in a 
   * plan's work item list.
   */
  private boolean m_isCompletedOutOfOrder = false;

  /**
   * The target of the task.
   */
  private Entity m_entity = null;
  
  /**
   * Indicates if there is a single or multiple source target
   * for the task definition.
   */
  private String m_sourceEntityName = null;
  
  /**
   * The number of source targets when applicable.
   */
  private int m_sourceEntityCount = 0;
  
  /**
   * The associated alerts for this Work Item with
   * the highest severity alerts first  
   */
  private List<AlertMessage> m_alertMessages = null;

  /**
   * The scheduled start date of the work item.
   */
  private Date m_scheduledStartDate = null;

  /**
   * The scheduled end date of the work item.
   */
  private Date m_scheduledEndDate = null;

  /**
   * The actual start date for the work item.
   */
  private Date m_actualStartDate = null;

  /**
   * The actual end date for the work item.
   */
  private Date m_actualEndDate = null;

  /**
   * The last modified date for the work item (from plan).
   */
  private Date m_lastModifiedDate = null;

  /**
   * The name of the OMR user who made the last modification to the work item.
   */
  private String m_lastModifiedBy = null;

  /**
   * If a task has a job the internal GUID of the dpexecution, jobgroup,
   * or jobexecution.
   */
  private RAW m_actionId = null;

  /**
   * If a task has a job, the name of the dpexecution, jobgroup,
   * or jobexecution.
   */
  private String m_actionName = null;

  /**
   * The status of the performed action.
   */
  private String m_actionStatus = null;
  
  /**
   * Set to true is the action reported problems.
   */
  private boolean m_actionHadProblem = false;
  
  /**
   * The enclosing task.
   */
  private Task m_task = null;

  /**
   * The enclosing task plan.
   */
  private Project m_project = null;
  
  /**
   * The dp exec instance if one was run for the Work Item.
   */
  private transient DepProcExec m_dpExec = null;

  /**
   * Being static, the logger is not part of the serialized state.
   */
  private static Logger s_log = Logger.getLogger(WorkItem.class);
  private static final int HASH_PRIME = 31;

  /**
   * Creates a work item with the specified id, task and project
   * references.  This call should only be made when instances are being
   * created from the TaskManager as it will register the new work item with its
   * parent task.
   *
   * @param workItemId the id of the task
   * @param task the parent task
   * @param project the parent project
   */
  public WorkItem (Long workItemId, Task task, Project project)
  {
    // All three references are required because later getters dereference the task and project
    // without checks.
    if ((workItemId == null) || (task == null) || (project == null))
    {
      throw new IllegalArgumentException("A work item can only be created if a non null work item id, " + workItemId + ", non null task, " + task + " and non null project, " + project + " are provided");
    }
    m_id = workItemId;
    m_project = project;
    m_task = task;

    // Since work items can only be created from the task load
    // we need to add our self to the lists
    m_task.addWorkItem(this);
  }

  /**
   * Gets the id of the work item.
   *
   * @return the id of the work item
   */
  public Long getId()
  {
    return m_id;
  }

  /**
   * Gets the id of the work item as a jbo Number type.
   *
   * @return the id of the work item in Number format.
   */
  public Number getIdAsNumber()
  {
    // A null id gives null rather than a Number wrapping nothing.
    return ((m_id != null) ? new Number(m_id) : null);
  }

  /**
   * Gets the task reference that owns the work item.
   *
   * @return the task that will perform this work item
   */
  public Task getTask()
  {
    return m_task;
  }

  /**
   * Gets the task id.
   *
   * @return the id of the task
   */
  public Long getTaskId()
  {
    return m_task.getId();
  }

  /**
   * Gets the task id of the task as a jbo Number type.
   *
   * @return the id of the task in Number format.
   */
  public Number getTaskIdAsNumber()
  {
    return m_task.getIdAsNumber();
  }

  /**
   * Gets the task plan reference that owns the work item.
   *
   * @return the project that owns this work item
   */
  public Project getProject()
  {
    return m_project;
  }

  /**
   * Gets the project id.
   *
   * @return the id of the project
   */
  public Long getProjectId()
  {
    return m_project.getId();
  }

  /**
   * Gets the projects id of the task plan as a jbo Number type.
   *
   * @return the id of the task plan in Number format.
   */
  public Number getProjectIdAsNumber()
  {
    // The project id is read twice, so a null id yields null rather than a Number.
    return ((getProjectId() != null) ? new Number(getProjectId()) : null);
  }

  /**
   * Gets the full name of the work item target/task name pairing.
   * @return the task/target work item name
   */
  public String getFullName()
  {
    String fullTaskName = getTask().getName();
    if (getEntity() != null)
    {
      // With a target, the name combines task and target through a localized pattern. Without one,
      // it is the bare task name.
      Object[] args = new Object[] {getTask().getName(), getEntity().getName()};
      fullTaskName = SdkModelNLSUtil.getString("TASK_NAME_AND_TARGET", args);
    }

    return fullTaskName;
  }

  /**
   * Routine to set the owner of this Work Item.
   * @param owner the name of the assigned owner
   */
  public void setOwner(String owner)
  {
    m_owner = owner;
  }

  /**
   * Routine to get the owner of this work item.
   * @return the name of the assigned owner
   */
  public String getOwner()
  {
    return m_owner;
  }

  /**
   * Routine to get the display owner of this work item.
   * @return the name of the assigned owner or Unassigned
   */
  public String getDisplayOwner()
  {
    String owner = m_owner;
    // Null and empty owners both display as the localized Unassigned text.
    if (owner == null || owner.length() == 0)
    {
      owner = SdkModelNLSUtil.getString("UNASSIGNED");
    }
    return owner;
  }


  /**
   * Sets the status of the work item.
   *
   * @param status the new status of this work item
   */
  public void setStatus(TaskWorkItemStatus status)
  {
    m_status = status;
  }

  /**
   * Gets the status of the work item.
   *
   * @return the status of this work item
   */
  public TaskWorkItemStatus getStatus()
  {
    return m_status;
  }

  /**
   * Gets the status order value.
   *
   * @return the status order as a static int.
   */
  public int getStatusOrder()
  {
    // The order follows the TaskWorkItemStatus declaration order and is used for sorting. A null
    // status throws here.
    return getStatus().ordinal();
  }
  
  /**
   * Gets the translated status of the work item.
   *
   * @return the translated status of this work item
   */
  public String getDisplayStatus()
  {
    return TaskNLSUtils.getTranslatedStatus(getStatus());
  }

  /**
   * Gets the status list for this work item that will be used for specifying
   * the active drop down menu.  This method will provide the list of only
   * valid statuses that the work item can be moved to according to the
   * ordering enumerated in TaskWorkItemStatus.  The last status on the list
   * will always be CANCELLED regardless of a cancel being processed or not.
   * When cancelling a plan (i) the plan will move to cancel; and (ii) all
   * work items/tasks that are not completed yet will be moved to
   * cancelled/skipped.  Hence the only way a plan can be moved to cancel is
   * as part of a plan cancel.  This method filters out the cancelled status
   * for uncanceled plans because unless being performed as part of a cancel
   * operation the user does not have the option to cancel a work item.
   *
   * @return the valid status list for this work item.
   */
  public List<StringCharPair> getStatusList()
  {
    ArrayList<StringCharPair> statusList = new ArrayList<StringCharPair>();

    // The first status in the range is determined by whether the work
    // item can be moved to the completed status or not.  This in turn
    // depends on the task as to whether a work item can be completed
    // manually or not.
    // Also if the task plan is being cancelled then the work items are given
    // the option to go to cancelled even though they could technically be
    // marked complete too.
    TaskWorkItemStatus startStatus =  (((getTask().isCompleteAutomatic() == false) && (isClosed() == true)) ||
                                       ((getTask().isCompleteAutomatic() == true) && (isCancelled() == true)) ?
                                       TaskWorkItemStatus.IN_PROGRESS : getStatus());

    // The end status of the range depends on whether we are cancelling or not.
    TaskWorkItemStatus endStatus = (isClosed() ? getStatus() : TaskWorkItemStatus.CANCELLED);

    // EnumSet.range walks the statuses in their declaration order, including both ends. It throws
    // if startStatus comes after endStatus, so the enum order in TaskWorkItemStatus must run from
    // IN_PROGRESS through COMPLETED up to CANCELLED. For an open item the range runs from its
    // current status up to CANCELLED. For a closed item it ends at the current status, so a
    // completed item on a manual task gets IN_PROGRESS through COMPLETED.
    for (TaskWorkItemStatus e : EnumSet.range(startStatus, endStatus))
    {
      boolean isDisabled = false;

      // A work item should never be allowed to be completed when the task is automatic
      if (TaskWorkItemStatus.COMPLETED.equals(e) == true)
      {
        // COMPLETED stays in the list so the range stays contiguous, but it is shown disabled
        // whenever the task completes itself or the item is already cancelled.
        isDisabled = (getTask().isCompleteAutomatic() || isCancelled());
      }
      statusList.add(new StringCharPair(TaskNLSUtils.getTranslatedStatus(e), e.getId(), isDisabled));
    }

    return statusList;
  }

  /**
   * Sets the scheduled start date of the work item in User/Calendar TZ.
   *
   * @param scheduledStartDate the new date in User/Calendar TZ
   */
  public void setUtcTzScheduledStartDate(Date scheduledStartDate)
  {
    m_scheduledStartDate = SdkModelNLSUtil.getDisplayDate(scheduledStartDate);
  }

  /**
   * Gets the scheduled start date of the work item in UTC TZ.
   *
   * @return date in UTC TZ
   */
  public Date getUtcTzScheduledStartDate()
  {
    return SdkModelNLSUtil.getUtcDate(m_scheduledStartDate);
  }

  /**
   * Sets the scheduled start date of the work item in User/Calendar TZ.
   *
   * @param displayDate the new date in User/Calendar TZ
   */
  public void setScheduledStartDate(Date displayDate)
  {
    m_scheduledStartDate = displayDate;
  }

  /**
   * Gets the scheduled start date of the work item in User/Calendar TZ.
   *
   * @return date in User/Calendar TZ
   */
  public Date getScheduledStartDate()
  {
    return m_scheduledStartDate;
  }

  /**
   * Get the scheduled start date in short format.
   * @return the formatted date, or an empty string if not set
   */
  public String getScheduledStartDateFull()
  {
    return (m_scheduledStartDate != null ?
            SdkModelNLSUtil.getShortDisplayDate(m_scheduledStartDate, true) : "");
  }

  /**
   * Sets the scheduled end date of the work item in User/Calendar TZ.
   *
   * @param scheduledEndDate the new date in User/Calendar TZ
   */
  public void setUtcTzScheduledEndDate(Date scheduledEndDate)
  {
    m_scheduledEndDate = SdkModelNLSUtil.getDisplayDate(scheduledEndDate);
  }

  /**
   * Gets the scheduled end date of the work item in UTC TZ.
   *
   * @return date in UTC TZ
   */
  public Date getUtcTzScheduledEndDate()
  {
    return SdkModelNLSUtil.getUtcDate(m_scheduledEndDate);
  }

  /**
   * Sets the scheduled end date of the work item in User/Calendar TZ.
   *
   * @param displayDate the new date in User/Calendar TZ, not null
   */
  public void setScheduledEndDate(Date displayDate)
  {
    if (displayDate == null)
    {
      // Null is rejected because isOverdue, isPastProjectEndDate and the alert checks call methods
      // on this date.
      throw new IllegalArgumentException("Work Item " + getId() + " cannot have a scheduled end date of null.");
    }
    // Setting the same date again leaves the alerts untouched. Only a real change rebuilds them,
    // because overdue, due-soon and past-plan-end alerts all depend on this date.
    if (!displayDate.equals(m_scheduledEndDate))
    {
      m_scheduledEndDate = displayDate;

      // Update the alerts as the scheduled end date has changed
      initAlertMessages();
    }
  }

  /**
   * Gets the scheduled end date of the work item in User/Calendar TZ.
   *
   * @return date in User/Calendar TZ
   */
  public Date getScheduledEndDate()
  {
    return m_scheduledEndDate;
  }

  /**
   * Get the scheduled end date in short format.
   * @return the formatted date, or an empty string if not set
   */
  public String getScheduledEndDateFull()
  {
    return (m_scheduledEndDate != null ?
            SdkModelNLSUtil.getShortDisplayDate(m_scheduledEndDate, true) : "");
  }

  /**
   * Sets the actual start date of the work item in User/Calendar TZ.
   *
   * @param actualStartDate the new date in User/Calendar TZ
   */
  public void setUtcTzActualStartDate(Date actualStartDate)
  {
    m_actualStartDate = SdkModelNLSUtil.getDisplayDate(actualStartDate);
  }

  /**
   * Gets the actual start date of the work item in UTC TZ.
   *
   * @return date in UTC TZ
   */
  public Date getUtcTzActualStartDate()
  {
    return SdkModelNLSUtil.getUtcDate(m_actualStartDate);
  }

  /**
   * Sets the actual start date of the work item in User/Calendar TZ.
   *
   * @param displayDate the new date in User/Calendar TZ
   */
  public void setActualStartDate(Date displayDate)
  {
    m_actualStartDate = displayDate;
  }

  /**
   * Gets the actual start date of the work item in User/Calendar TZ.
   *
   * @return date in User/Calendar TZ
   */
  public Date getActualStartDate()
  {
    return m_actualStartDate;
  }
  
  /**
   * Sets the actual end date of the work item in User/Calendar TZ.
   *
   * @param actualEndDate the new date in User/Calendar TZ
   */
  public void setUtcTzActualEndDate(Date actualEndDate)
  {
    m_actualEndDate = SdkModelNLSUtil.getDisplayDate(actualEndDate);
  }

  /**
   * Gets the actual end date of the work item in UTC TZ.
   *
   * @return date in UTC TZ
   */
  public Date getUtcTzActualEndDate()
  {
    return SdkModelNLSUtil.getUtcDate(m_actualEndDate);
  }

  /**
   * Sets the actual end date of the work item in User/Calendar TZ.
   *
   * @param displayDate the new date in User/Calendar TZ
   */
  public void setActualEndDate(Date displayDate)
  {
    m_actualEndDate = displayDate;
  }

  /**
   * Gets the actual end date of the work item in User/Calendar TZ.
   *
   * @return date in User/Calendar TZ
   */
  public Date getActualEndDate()
  {
    return m_actualEndDate;
  }

  /**
   * Sets the last modified date of the work item in User/Calendar TZ.
   *
   * @param lastModifiedDate the new date in User/Calendar TZ
   */
  public void setUtcTzLastModifiedDate(Date lastModifiedDate)
  {
    m_lastModifiedDate = SdkModelNLSUtil.getDisplayDate(lastModifiedDate);
  }

  /**
   * Gets the last modified date of the work item in UTC TZ.
   *
   * @return date in UTC TZ
   */
  public Date getUtcTzLastModifiedDate()
  {
    return SdkModelNLSUtil.getUtcDate(m_lastModifiedDate);
  }

  /**
   * Sets the last modified date of the work item in User/Calendar TZ.
   *
   * @param displayDate the new date in User/Calendar TZ
   */
  public void setLastModifiedDate(Date displayDate)
  {
    m_lastModifiedDate = displayDate;
  }

  /**
   * Gets the last modified date of the work item in User/Calendar TZ.
   *
   * @return date in User/Calendar TZ
   */
  public Date getLastModifiedDate()
  {
    return m_lastModifiedDate;
  }

  /**
   * Sets the name of the OMR user who made the last modification to the work
   * item.
   *
   * @param lastModifiedBy the name of the user just modified the work item
   */
  public void setLastModifiedBy(String lastModifiedBy)
  {
    m_lastModifiedBy = lastModifiedBy;
  }

  /**
   * Gets the name of the OMR user who made the last modification to the work
   * item.
   *
   * @return the name of the user who modified the work item
   */
  public String getLastModifiedBy()
  {
    return m_lastModifiedBy;
  }

  /**
   * Routine to set the target of the task.
   * @param target the target
   */
  public void setEntity(Entity target)
  {
    m_entity = target;
  }

  /**
   * Task meta data gets the target of the task.
   * @return the target
   */
  public Entity getEntity()
  {
    return m_entity;
  }

  /**
   * Returns whether an action has been performed for this work item.
   * @return if an action has been performed for the work item
   */
  public boolean isActionPerformed()
  {
    // Whether an action was performed is decided only by the presence of the action id, not by its
    // name or status.
    return (m_actionId != null);
  }

  /**
   * Sets the internal substrate object ID, if any, of the job or patch plan
   * associated with the work item.
   * @param actionId the action id
   */
  public void setActionId(RAW actionId)
  {
    m_actionId = actionId;
  }

  /**
   * Gets the internal substrate object ID, if any, of the job or patch plan
   * associated with the task.  The method retreives and returns the
   * raw format of the data. Null otherwise.
   *
   * @return the action id
   */
  public RAW getActionId()
  {
    return m_actionId;
  }

  /**
   * Gets the internal substrate object ID, if any, of the job or patch plan
   * associated with the work item.  The method retreives and returns the
   * raw format of the data. Null otherwise.
   *
   * @return the id of the action
   */
  public Raw getActionIdAsRaw()
  {
    return SdkModelUtil.RAWToRaw(m_actionId);
  }

  /**
   * Gets the internal substrate object ID, if any, of the job or patch plan
   * associated with the work item.  The method retreives and returns the
   * byte array format of the data. Null otherwise.
   *
   * @return the id of the action
   */
  public byte[] getActionIdAsBytes()
  {
    byte[] actionIdBytes = null;
    if (m_actionId != null)
    {
      // The bytes come straight from the RAW object. A null id gives null, not an empty array.
      actionIdBytes = m_actionId.getBytes();
    }

    return actionIdBytes;
  }
  /**
   * Gets the internal substrate object ID, if any, of the job or patch plan
   * associated with the work item.  The method retreives and returns the
   * string format of the data. Null otherwise.
   * @return the id of the action
   */
  public String getActionIdAsString()
  {
    return (m_actionId != null ? m_actionId.toString() : null);
  }

  /**
   * Sets the name of, if any, of the job or patch plan
   * associated with the task.
   *
   * @param actionName the name of the job or patch plan, null value if type is DP
   */
  public void setActionName(String actionName)
  {
    m_actionName = actionName;
  }

  /**
   * Gets the name of, if any, of the job or patch plan
   * associated with the task.
   *
   * @return the name of the job or patch plan, null value if type is DP
   */
  public String getActionName()
  {
    return m_actionName;
  }
  
  /**
   * Gets the NLS String value of the Action Object associated with the
   * task.
   *
   * @return the NLS String value of the patch plan or job
   */
  public String getDisplayActionObject()
  {
    String actionLabel = null;
    Task task = getTask();
    if (task.isJobActionType() == true)
    {
      actionLabel = SdkModelNLSUtil.getString("JOB");
    }
    else if (task.isDpActionType() == true)
    {
      actionLabel = SdkModelNLSUtil.getString("PROCEDURE_RUN");
    }
    else if (task.isPatchActionType() == true)
    {
      actionLabel = SdkModelNLSUtil.getString("PATCH_PLAN");
    }
    return actionLabel;
  }

  /**
   * Gets the lowercase NLS String value of the Action Object associated
   * with the task.
   *
   * @return the NLS String value of the patch plan or job
   */
  public String getDisplayActionObjectLowerCase()
  {
    String actionLabel = null;
    Task task = getTask();
    if (task.isJobActionType() == true)
    {
      actionLabel = SdkModelNLSUtil.getString("JOB_LOWERCASE");
    }
    else if (task.isDpActionType() == true)
    {
      actionLabel = SdkModelNLSUtil.getString("DP_LOWERCASE");
    }
    else if (task.isPatchActionType() == true)
    {
      actionLabel = SdkModelNLSUtil.getString("PATCH_PLAN_LOWERCASE");
    }
    return actionLabel;
  }

  /**
   * Sets the status of, if any, of the job or patch plan
   * associated with the task.
   *
   * @param actionStatus the status of the job or patch plan, null value if type is DP
   */
  public void setActionStatus(String actionStatus)
  {
    m_actionStatus = actionStatus;
  }

  /**
   * Gets the status of, if any, of the job or patch plan
   * associated with the task.
   *
   * @return the status of the job or patch plan, null value if type is DP
   */
  public String getActionStatus()
  {
    return m_actionStatus;
  }

  /**
   * Gets the display label of the status of, if any, of the job or patch plan
   * associated with the task.
   *
   * @return the display label of the status of the job or patch plan,
   *          null value if type is DP
   */
  public String getDisplayActionStatus()
  {
    // A null action status maps straight to null, without looking at the task's action type.
    if (m_actionStatus == null)
    {
      return null;
    }

    String displayActionStatus = null;
    
    if (m_task.isJobActionType() == true)
    {
      displayActionStatus = TaskNLSUtils.getNLSJobStatus(m_actionStatus);
    }
    else if (m_task.isPatchActionType() == true)
    {
      displayActionStatus = TaskNLSUtils.getNLSPatchPlanStatus(m_actionStatus);
    }
    
    // When no localized form exists, or the task is neither a job nor a patch type, the raw action
    // status string is returned as is.
    return (displayActionStatus != null ? displayActionStatus : m_actionStatus);
  }

  /**
   * Set if the action exited with an error.
   * @param actionHadProblem true if the action reported a problem
   */
  public void setActionHadProblem(boolean actionHadProblem)
  {
    m_actionHadProblem = actionHadProblem;
  }

  /**
   * Returns if the action reported any errors.
   * @return true if the action reported a problem
   */
  public boolean isActionHadProblem()
  {
    return m_actionHadProblem;
  }
  
  /**
   * Genrate a unique action name to distinguish this instance of the
   * task.
   * 
   * @return a unique based on the original action name
   */
  public String generateUniqueActionName()
  {
    String uniqueActionName  = null;
    // Job and patch plan names are made unique across the instance by TaskManager from the task's
    // action name. Any other action type falls through to the last branch or to null.
    if (m_task.isJobActionType() == true)
    {
      // Job names must be unique for the instance
      uniqueActionName = TaskManager.getUniqueJobName(m_task.getActionName());
    }
    else if (m_task.isPatchActionType() == true)
    {
      // Patch plan names must be unique for the instance
      uniqueActionName = TaskManager.getUniquePatchPlanName(m_task.getActionName());
    }
    else if (m_task.isDpActionType() == true)
    {
      uniqueActionName = "TODO: Need to generate unique name";
    }
    return uniqueActionName;
  }

  /**
   * Gets flag signifying whether the work item is completed or not.
   *
   * @return true if task is current complete
   */
  public final boolean isCompleted ()
  {
    return TaskWorkItemStatus.COMPLETED.equals(getStatus());
  }

  /**
   * Gets flag signifying whether the work item is cancelled or not.
   *
   * @return true if the work item is currently cancelled
   */
  public final boolean isCancelled()
  {
    return TaskWorkItemStatus.CANCELLED.equals(getStatus());
  }
  
  /**
   * Gets flag signifying whether the work item is closed or not.
   * A closed work item is one that is either Completed or Cancelled
   *
   * @return true if the work item is closed
   */
  public final boolean isClosed()
  {
    return (isCompleted() || isCancelled());
  }

  /**
   * Is the work item overdue?
   * @return true if overdue
   */
  public final boolean isOverdue()
  {
    // The scheduled end date must be set for any open item, because before() is called on it
    // directly. A closed item short-circuits and never touches it.
    return !isClosed() && m_scheduledEndDate.before(new Date());
  }

  /**
   * Is the work item due soon?
   * @return true if due soon
   */
  public final boolean isDueSoon()
  {
    return !isClosed() && SdkModelUtil.isDueSoon(m_scheduledEndDate);
  }

  /**
   * Is the work item's scheduled end date past the task plan end date?
   * @return true if work item's scheduled end date is past task plan end date
   */
  public final boolean isPastProjectEndDate()
  {
    // False for Completed Work Item
    return !isClosed() && getScheduledEndDate().after(getProject().getScheduledEndDate());
  }

  /**
   * Routine to indicate whether the work item is writable
   * @return the read only indication
   */
  public boolean isReadOnly()
  {
      boolean isReadOnly = true;

      // An item is read-only if writes are disallowed, or if the plan or the item itself is
      // closed, meaning completed or cancelled.
      isReadOnly = (!isWriteAllowed() || getProject().isClosed() || isClosed());

      return isReadOnly;
  }

  /**
   * Routine to return whether this work item has a writable status.
   * @return the boolean status indication
   */
  public boolean isStatusWritable()
  {
    boolean statusWritable = false;

    // Status can be edited only when the ECSDK layer allows writes and the plan is not
    // DEACTIVATED. A completed item is editable only if its task is completed manually, since an
    // automatic task would reassert completion.
    statusWritable = ((isWriteAllowed()) &&
                      (ProjectStatus.DEACTIVATED.equals(getProject().getStatus()) == false) &&
                      ((isCompleted() == false) || (getTask().isCompleteAutomatic() == false)));

    return statusWritable;
  }

  /**
   * Gets the retry job desc.
   *
   * @return the job desc
   */
  public String getRetryJobDesc ()
  {
    Object[] args = new Object[]{getTask().getActionName()};
    return SdkModelNLSUtil.getString("ACTION_RETRY_JOB", args);
  }
  
  /**
   * Gets the fullest severity of the alerts on the task.
   * If not alerts are associated with this task instance 
   * then CLEAR will be returned as the highest severity level.
   * Note, info alerts which are defined for work items that are
   * in a final state are internal or backend alerts, to assist developers,
   * and hence do not impact the visible alert severity.
   * 
   * @return the most critical severity level
   */
  public AlertSeverity getAlertSeverity()
  {
    AlertSeverity severity = AlertSeverity.CLEAR;

    // Only the first alert is read, because the list is kept with the highest severity first. An
    // empty list reports CLEAR.
    if (getAlertMessages().size() > 0)
    {
      // Alerts sorted by highest to lowest severity         
      AlertSeverity maxSeverity = getAlertMessages().get(0).getSeverity();
      
      // Reported as clear if not in progress, info-level alerts are for
      // internal errors only 
      severity = (AlertSeverity.INFO.equals(maxSeverity) ? AlertSeverity.CLEAR : maxSeverity); 
    }

    return severity;
  }

  /**
   * Does this work item have an alert associated with the task
   * indicating there is some exception condition.
   * 
   * @return true if the work item has an alert against it
   */
  public boolean getHasAlert()
  {
    // This relies on AlertSeverity being declared from least to most severe. Any severity above
    // INFO counts as an alert, and getAlertSeverity never returns INFO itself.
    return (getAlertSeverity().compareTo(AlertSeverity.INFO) > 0);
  }

  /**
   * Gets the alert image for the given severity.
   * 
   * @return the icon image name
   */
  public String getAlertSeverityIcon()
  {
    return AlertSeverity.getSeverityIcon(getAlertSeverity());
  }

  /**
   * Gets the alert order; used in table sorting.
   * @return the alert order
   */
  public int getAlertSeverityOrder()
  {
    // The sort order follows the AlertSeverity declaration order, which runs from least to most
    // severe, as getHasAlert also assumes.
    return getAlertSeverity().ordinal();
  }

  /**
   * Gets the latest localized message.
   * @return the localized description of the event
   */
  public String getDisplayAlertShortMessage()
  {
    // The short message is taken from the first alert, which carries all appended texts. No alerts
    // gives an empty string.
    return (getAlertMessages().size() > 0 ?
            getAlertMessages().get(0).getDisplayMessage() : "");
  }
  
  /**
   * Gets the full set of associated alert messages for this task
   * instance sorted with the highest severity alert first.
   * Alerts include any exception conditions for the task instance.
   * 
   * @return the list of localized message
   */
  public List<AlertMessage> getAlertMessages()
  {
    // The alerts are built lazily on first access. After that they are rebuilt only through
    // initAlertMessages, for example when the scheduled end date changes.
    if (m_alertMessages == null)
    {
      m_alertMessages = initAlertMessages();
    }
    
    return m_alertMessages;
  }

  /**
   * Are the source items associated with the work item missing?
   * @return true if missing
   */
  private boolean isSourceActionNotExists()
  {
    return (!isActionPerformed() &&
             getTask().getActionName() == null);
  }

  /**
   * Are the associated resources associated with the work item missing?
   * @return true if missing
   */
  private boolean isPerformedActionNotExists()
  {
    return (isActionPerformed() && getActionName() == null);
  }

  /**
   * Init the alert messages. This method will set any
   * current attentions needed for this instance.
   */
  protected List<AlertMessage> initAlertMessages()
  {
    List<AlertMessage> alerts = null;

    // The existing list is cleared and refilled rather than replaced, so any caller still holding
    // the list from getAlertMessages sees the rebuilt alerts.
    if (m_alertMessages == null)
    {
      alerts = new ArrayList<AlertMessage>();
    }
    else
    {
      m_alertMessages.clear();
      alerts = m_alertMessages;
    }
    
    // At most one AlertMessage is ever added per call. The first condition that fires creates it
    // and fixes its severity, and every later condition only appends its text. The checks are
    // ordered so that the most severe condition claims the message first: missing job or patch
    // action, then overdue, then unassigned, then past the plan end, then due soon. Reordering
    // them changes the severity the item reports.
    AlertMessage msg = null;

    // Check for alerts against jobs and patch plans only
    // if the work item is not completed or cancelled
    if (!isClosed())
    {
      // A job or patch task raises a critical alert when it has no action yet and the task's
      // source action name is null. It also raises one when an action was performed but its name
      // is null. The source-missing message wins when both hold.
      if ((getTask().isJobActionType() == true) &&
          (isSourceActionNotExists() || isPerformedActionNotExists()))
      {
        // Check if the source job or job execution exists
        String message = (isSourceActionNotExists() ?
                          SdkModelNLSUtil.getString("ERR_JOB_NO_LONGER_EXISTS") :
                          SdkModelNLSUtil.getString("ERR_JOB_EXECUTION_NO_LONGER_EXISTS"));
        msg = new AlertMessage(AlertSeverity.CRITICAL, message);
        alerts.add(msg);
      }
      else if ((getTask().isPatchActionType() == true) &&
               (isSourceActionNotExists() || isPerformedActionNotExists()))
      {
        String message = (isSourceActionNotExists() ?
                          SdkModelNLSUtil.getString("ERR_PATCH_TEMPLATE_NO_LONGER_EXISTS") :
                          SdkModelNLSUtil.getString("ERR_PATCH_PLAN_NO_LONGER_EXISTS"));
        // msg is always null at this point because the job branch above is exclusive. The same
        // create-or-append shape is kept so the blocks can be moved.
        if (msg == null)
        {
          msg = new AlertMessage(AlertSeverity.CRITICAL, message);
          alerts.add(msg);
        }
        else
        {
          msg.appendDisplayMessage(message);
        }
      }

      // Show an alert if the work item is overdue
      if (isOverdue() == true)
      {
        String message = SdkModelNLSUtil.getString("ERR_TASK_OVERDUE");
        if (msg == null)
        {
          msg = new AlertMessage(AlertSeverity.WARNING, message);
          alerts.add(msg);
        }
        else
        {
          msg.appendDisplayMessage(message);
        }
      }
      
      // Show an alert if the work item is unassigned
      if (isAssigned() == false)
      {
        String message = SdkModelNLSUtil.getString("WARN_WORK_ITEM_IS_UNASSIGNED");
        if (msg == null)
        {
          msg = new AlertMessage(AlertSeverity.WARNING, message);
          alerts.add(msg);
        }
        else
        {
          msg.appendDisplayMessage(message);
        }
      }

      // Show an alert if the work item is in jeopardy
      Date wiEndDate = SdkModelNLSUtil.getShortDate(getScheduledEndDate());
      Date projEndDate = SdkModelNLSUtil.getShortDate(getProject().getScheduledEndDate());
      // Both dates are cut to day precision before comparing, so an item ending later on the same
      // day as the plan is not flagged. The project end date must be non-null here.
      if ((wiEndDate != null) && (wiEndDate.after(projEndDate) == true))
      {
        Object[] args = new Object[]{SdkModelNLSUtil.getShortDisplayDate(projEndDate)};
        String message = SdkModelNLSUtil.getString("WARN_TASK_END_DATE_AFTER_PROJECT", args);
        if (msg == null)
        {
          msg = new AlertMessage(AlertSeverity.MINOR_WARNING, message);
          alerts.add(msg);
        }
        else
        {
          msg.appendDisplayMessage(message);
        }
      }

      // Show info alert if the work item is due soon
      if ((isOverdue() == false) && (isDueSoon() == true))
      {
        // If the work item is due soon but not yet in jeopardy
        // less severe icon
        String message = SdkModelNLSUtil.getString("WARN_TASK_DUE_SOON");
        if (msg == null)
        {
          msg = new AlertMessage(AlertSeverity.INFO_WARNING, message);
          alerts.add(msg);
        }
        else
        {
          msg.appendDisplayMessage(message);
        }
      }
    }
    else
    {
      // Work item is in a final state to show an informational
      // alert as a minor severity
      if ((getTask().isJobActionType() == true) &&
          (isSourceActionNotExists() || isPerformedActionNotExists()))
      {
        // Check if the source job or job execution exists
        String message = (isSourceActionNotExists() ?
                          SdkModelNLSUtil.getString("ERR_JOB_NO_LONGER_EXISTS") :
                          SdkModelNLSUtil.getString("ERR_JOB_EXECUTION_NO_LONGER_EXISTS"));
        if (msg == null)
        {
          msg = new AlertMessage(AlertSeverity.INFO_WARNING, message);
          alerts.add(msg);
        }
        else
        {
          msg.appendDisplayMessage(message);
        }
      }
      else if ((getTask().isPatchActionType() == true) &&
               (isSourceActionNotExists() || isPerformedActionNotExists()))
      {
        String message = (isSourceActionNotExists() ?
                          SdkModelNLSUtil.getString("ERR_PATCH_TEMPLATE_NO_LONGER_EXISTS") :
                          SdkModelNLSUtil.getString("ERR_PATCH_PLAN_NO_LONGER_EXISTS"));
        if (msg == null)
        {
          msg = new AlertMessage(AlertSeverity.INFO_WARNING, message);
          alerts.add(msg);
        }
        else
        {
          msg.appendDisplayMessage(message);
        }
      }

      if (isCompletedOutOfOrder() == true)
      {
        String message = SdkModelNLSUtil.getString("WARN_WORK_ITEM_COMPLETED_OOO");
        if (msg == null)
        {
          msg = new AlertMessage(AlertSeverity.INFO_WARNING, message);
          alerts.add(msg);
        }
        else
        {
          msg.appendDisplayMessage(message);
        }
      }
    }
    
    return alerts;
  }

  /**
   * Needed from ECSDK layer when evaluating from read only/write state.
   * @param isWriteAllowed the write indication
   */
  public void setIsWriteAllowed(boolean isWriteAllowed)
  {
      // This flag feeds both isReadOnly and isStatusWritable.
      m_isWriteAllowed = isWriteAllowed;
  }

  /**
   * Routine to indicate if the ECSDK command filterning allows the work
   * item to be open.
   * @return the write indication
   */
  protected boolean isWriteAllowed()
  {
    return m_isWriteAllowed;
  }

  /**
   * Routine to indicate that the project is still executing an action and thus
   * the next execution has not yet been triggered.
   * @param isDependencyPending indication of next pending
   */
  public void setIsDependencyPending(boolean isDependencyPending)
  {
    m_isDependencyPending = isDependencyPending;
  }
 
  /**
   * Routine to iindicate if the project is executing an action and thus a
   * subsequent action has not yet been initiated.
   * @return the pending indication
   */
  public boolean isDependencyPending()
  {
    return m_isDependencyPending;
  }
  
  /**
   * Routine to return the dependency waiting icon to be displayed
   * when a given task is still pending dependency completion.
   * @return the waiting icon to be displayed
   */
  public String getWaitingIcon()
  {
    return "/images/processWind_ena.png";
  }
  
  /**
   * Gets the dependent task for pending executions managed by dependency actions.
   * @return the DependentTask for this work item.
   */
  public final DependentTask getDependency()
  {
    // m_hasDependency records that the lookup has been done. Once it is set to false, a null
    // m_dependency no longer triggers another TaskManager lookup.
    if ((m_hasDependency == null) && (m_dependency == null))
    {
      m_dependency = TaskManager.getDependentTask(getId());
      m_hasDependency = (m_dependency != null);
    }
    return m_dependency;
  }
  
  /**
   * Does this work item have a dependency. Pending dependencies signify that
   * the action is waiting to execute on some other action to complete first.
   * @return true is the work item has a pending dependent task and false otherwise.
   */
  public final boolean getHasDependency()
  {
    // If dependency has not been examined, get it.
    if (m_hasDependency == null)
    {
      // The lookup must run first because the return below unboxes m_hasDependency, and unboxing a
      // null Boolean throws.
      getDependency();
    }
    // getDependency always leaves m_hasDependency non-null on the path above, so this unboxing is
    // only reached with a value.
    return m_hasDependency;
  }
  
  /**
   * Label for the dependent task percent complete.
   * @return the NLS message display away of the dependent task label.
   */
  public final String getDependencyLabel()
  {
    // With no dependency an empty key is passed to the NLS lookup, and whatever it returns for
    // that key is the label.
    String nlsID = (getHasDependency() ? getDependency().getDependOnLabelNLSID() : "");

    return SdkModelNLSUtil.getString(nlsID);
  }
  
  
  /**
   * Gets the details of the dependency. The format will vary depending on the
   * type of dependency. 
   * @return the dependency details for display
   */
  public final String getDependencyDetails()
  {
    // Show the message for the dependency details
    String message = "";

    if (getHasDependency())
    {
      DependentTask dependency = getDependency();
      Entity entity = dependency.getEntity();
      
      // Use the percent details when they are available
      if (dependency.isPercentDetailsAvailable())
      {
        Object[] args = new Object[]{dependency.getName(), dependency.getPercentComplete()};
        message = SdkModelNLSUtil.getString("DEPENDS_ON_NAME_PCT_COMPLETE", args);
      }
      else if (entity != null)
      {
        Object[] args = new Object[]{dependency.getName(), entity.getName(),
                                     TaskNLSUtils.getTranslatedStatus(dependency.getStatus())};
        message = SdkModelNLSUtil.getString("DEPENDS_ON_NAME_WITH_TARGET_STATUS", args);
      }
      else
      {
        Object[] args = new Object[]{dependency.getName(), TaskNLSUtils.getTranslatedStatus(dependency.getStatus())};
        message = SdkModelNLSUtil.getString("DEPENDS_ON_NAME_STATUS", args);
      }
    }
    return message;
  }

  /**
   * Routine to indicate if the work item was completed out 
   * of order or not. If it was not available at the time the 
   * work item was moved to completed, this will be set as 
   * false.
   * @param isCompletedOutOfOrder indication if the work item
   * obtained completed out-of-order or not.
   */
  public void setIsCompletedOutOfOrder(boolean isCompletedOutOfOrder)
  {
    m_isCompletedOutOfOrder = isCompletedOutOfOrder;
  }

  /**
   * Routine to report if the work item was completed out of order.
   * @return indication of out-of-order complete
   */
  public boolean isCompletedOutOfOrder()
  {
    return m_isCompletedOutOfOrder;
  }

  /**
   * Routine to show/hide the work item comments column for cases
   * where there is no target assigned.
   * @return true if the comments are allowed to be viewed for 
   * this work item
   */
  public boolean getCommentsAllowed()
  {
    // Comments are allowed when the task has no entity type. When it has one, the item needs an
    // entity with a non-null name.
    boolean isAllowed = ((m_task.getEntityType() == null) ||
                         ((m_task.getEntityType() != null) && 
                          (m_entity != null && (m_entity.getName() != null))));

    return isAllowed;
  }
  
  /**
   * Is this work item assigned to someone or not.
   * @return true if assigned and false otherwise
   */
  public boolean isAssigned()
  {
    // An empty owner string counts as unassigned, the same rule getDisplayOwner uses to show the
    // Unassigned label.
    return (m_owner != null && m_owner.length() > 0 ? true : false);
  }

  @Override
  public Object clone() 
  {  
    WorkItem clonedWi = null;
    try
    {
      // Object.clone makes a shallow copy. The clone shares the same Task, Project, Entity, alert
      // list, dates and dependency objects with the original.
      clonedWi = (WorkItem) super.clone();
    }
    catch(CloneNotSupportedException cne)
    {
      s_log.severe("Failed to clone the WI object.   Project: " + getProject().getName() + " Task: " + getTask().getName() + 
                   " Work Item target: " + getEntity().getName(), cne);
    }
    
    return clonedWi;  
  }
  
  @Override
  public boolean equals(Object otherObj)
  {
    if (this == otherObj)
    {
      return true;
    }
    if (!(otherObj instanceof WorkItem))
    {
      return false;
    }

    WorkItem otherWi = (WorkItem) otherObj;

    // Two work items are equal exactly when their ids are equal. Task, project, status and dates
    // play no part, so a clone and its original compare equal.
    return areEqual(getId(), otherWi.getId());
  }

  protected boolean areEqual(Object a, Object b)
  {
    return (a == null ? b == null : a.equals(b));
  }

  @Override
  public int hashCode()
  {
    int hashCode = 1;
    // The id is never null, because the constructor rejects null, so this cannot throw. Only the
    // id feeds the hash, matching equals. For example, id 7 gives 1*31 + 7 = 38.
    hashCode = (hashCode*HASH_PRIME + getId().hashCode());

    return hashCode;
  }
  
  /**
   * Store the source target name, single value or multiple
   * @param sourceEntityName the source target name or the multiple source marker
   */
  public void setSourceEntityName(String sourceEntityName)
  {
    m_sourceEntityName = sourceEntityName;
  }
  
  /**
   * Print out the source targets associated the work item
   * associated with the task instance. 
   * @return single name or "Multiple Associations"
   */
  public String getSourceEntityName()
  {
    // Load alternate text for multiple associations option
    String sourceName = m_sourceEntityName;
    // This marker value in the source name stands for several sources. It is replaced by a
    // localized text that includes the count from setSourceEntityCount, so the count must be set
    // for the text to be right.
    if ("_ECM_LM_MULITPLE_SOURCE".equals(m_sourceEntityName))
    {
      Object[] args = new Object[]{getSourceEntityCount()};
      sourceName = SdkModelNLSUtil.getString("MULTIPLE_ASSOC_TARGET", args);
    }
    
    // Default sourceEntityName value as passed in
    return sourceName;
  }
  
  /**
   * Store the source targets count value associated with the work item
   * in order to render the Multiple Associations text with the
   * correct number of targets.
   * @param sourceEntityCount the non null number of source target names
   */
  public void setSourceEntityCount(int sourceEntityCount)
  {
    m_sourceEntityCount = sourceEntityCount;
  }

  /**
   * Gets the number of source targets when multiple 
   * associations exist for the task definition.
   * @return the number of source targets associated with
   * the task definition.
   */
  public int getSourceEntityCount()
  {
    return m_sourceEntityCount;
  }
  
  /**
   * Sets the DPExecution instance
   * @param m_dpExec the dp exec instance
   */
  public void setDpExec(DepProcExec m_dpExec)
  {
    // The execution is held in a transient field, so it does not survive serialization and is null
    // after deserializing.
    this.m_dpExec = m_dpExec;
  }

  /**
   * Gets the DPExecution instance
   * @return the dpexec instance
   */
  public DepProcExec getDepProcExec()
  {
    return m_dpExec;
  }

}
