package oracle.sysman.sdkImpl.core.lm.model.task;

import java.io.Serializable;
import java.util.Date;

import oracle.sql.RAW;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.eml.ecm.lm.task.TaskType;
import oracle.sysman.eml.ecm.lm.task.TaskWorkItemDependency;
import oracle.sysman.eml.ecm.lm.task.TaskWorkItemStatus;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;

/**
 * This is a model representation of a dependent task. A DependentTask is any task upon which
 * this task depends.
 *
 *
 * @see Task
 */
public class DependentTask implements Cloneable, Serializable
{
  /** Must be updated each time a change is made that would cause previous instances to fail when deserialized */
  private static final long serialVersionUID = 1L;

  // Identifiers
  private Long m_projectId = null;
  private Long m_taskId = null;
  private Long m_wiId = null;
  // Properties specific to DependentTask
  private String m_name = null;
  private String m_owner = null;
  private Entity m_entity = null;
  /** Overall end date of the dependent task. This will have different meanings for different task types */
  private Date m_scheduledEndDate = null;
  private TaskWorkItemStatus  m_status = null;
  private boolean m_isGroup = false;
  private Boolean m_isWaiting = null;
  /** Percent Complete value */
  private int m_percentComplete = 0;
  /** Simple flag to indicate whether percent complete is available */
  private boolean m_percentCompleteAvailable = false;

  private static final int HASH_PRIME = 31;
  private static Logger s_log = Logger.getLogger(DependentTask.class);

  /** Default constructor */
  public DependentTask()
  {
  }

  /** Constructor that accepts a TaskWorkItemDependency and uses it to populate the class data members */
  public DependentTask(TaskWorkItemDependency depWi)
  {
    if(depWi == null)
      throw new IllegalArgumentException("Cannot create a null dependency.");

    m_name = depWi.getTaskName();
    m_percentComplete = depWi.getPercentCompleted();
    // A dependency always supplies a percent value, so it is marked available even when it is 0.
    m_percentCompleteAvailable = true;
    // Convert the date for display
    Date utcDate = (depWi.getScheduledEndDate()) != null ? new Date(depWi.getScheduledEndDate().getTime()) : null;
    // Copies the end date into a new Date before it is converted for display, leaving the source
    // object unchanged; a missing end date stays null.
    m_scheduledEndDate = SdkModelNLSUtil.getDisplayDate(utcDate);
    m_status = depWi.getWorkItemStatus();
    m_isGroup = TaskType.GROUP.equals(depWi.getTaskType());

    // Use a temporary RAW to convert the byte array to RAW
    byte[] depTargetGuid = depWi.getWorkItemEntityGuid();
    // A dependency without an entity GUID leaves m_entity null; the entity getters below then
    // return empty strings.
    if (depTargetGuid != null)
    {
      m_entity = new Entity(new RAW(depTargetGuid));
      m_entity.setName(depWi.getWorkItemEntityName());
      m_entity.setType(depWi.getWorkItemEntityType());
    }
  }

  /** Constructor that accepts all of the attributes necessary for the DependentTask */
  public DependentTask(Long projectId, Long taskId, Long workItemId, String taskName)
  {
    // All four identifiers are required here, unlike the TaskWorkItemDependency constructor, which
    // leaves the ids null.
    if (projectId == null || taskId == null || workItemId == null || taskName == null)
      throw new IllegalArgumentException("Null params are not allowed: " +
                                         " projectId: " + projectId +
                                         " taskId: " + taskId +
                                         " workItemId: " + workItemId +
                                         " taskName: " + taskName
                                         );

    m_projectId = projectId;
    m_taskId = taskId;
    m_wiId = workItemId;
    m_name = taskName;
  }


  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  public int getPercentComplete()
  {
    return m_percentComplete;
  }

  public void setPercentComplete(int percentComplete)
  {
    m_percentComplete = percentComplete;
    // Setting any value, including 0, marks the percent as available.
    m_percentCompleteAvailable = true;
  }

  /**
   * Return whether the percent complete value is available
   *
   * @return boolean indicating whether the percent complete value is available
   */
  public boolean isPercentCompleteAvailable()
  {
    return m_percentCompleteAvailable;
  }

  public TaskWorkItemStatus  getStatus()
  {
    return m_status;
  }

  public void setStatus(TaskWorkItemStatus  status)
  {
    m_status = status;
  }

  /**
   * Return the status ordering
   *
   * @return the status ordering
   */
  public int getStatusOrder()
  {
    // Throws a NullPointerException when no status is set. The order follows the enum declaration
    // order of TaskWorkItemStatus.
    return getStatus().ordinal();
  }

  public String getDisplayStatus()
  {
    return TaskNLSUtils.getTranslatedStatus(m_status);
  }

  public Date getScheduledEndDate()
  {
    return m_scheduledEndDate;
  }

  public void setScheduledEndDate(Date clientDate)
  {
    m_scheduledEndDate = clientDate;
  }

  public String getScheduledEndDateFull()
  {
    return m_scheduledEndDate != null ? SdkModelNLSUtil.getShortDisplayDate(m_scheduledEndDate, true) : "";
  }

  public boolean isGroup()
  {
    return m_isGroup;
  }

  public void setGroup(boolean isGroup)
  {
    m_isGroup = isGroup;
  }

  public String getDependOnLabelNLSID()
  {
    return isGroup() ? "DEPENDS_ON_GROUP" : "DEPENDS_ON";
  }

  public String getStatusDetailsNLSID()
  {
    return "DEPENDS_ON_NAME_STATUS";
  }

  public String getStatusDetailsWithTargetNLSID()
  {
    return "DEPENDS_ON_NAME_WITH_TARGET_STATUS";
  }

  public String getPercentDetailsNLSID()
  {
    return "DEPENDS_ON_NAME_PCT_COMPLETE";
  }

  /**
   * Whether the percent complete details should be displayed for this dependent task
   *
   * @return boolean whether the percent complete details should be displayed for this task
   */
  public boolean isPercentDetailsAvailable()
  {
    // Details show for groups, for any progress above 0, or when the status is unknown.
    return isGroup() || getPercentComplete() > 0 || getStatus() == null;
  }

  /**
   * Check whether the passed in date is after the dependent task end date.
   *
   * @param compareDate          the date to compare
   * @return boolean whether the date is after
   */
  public boolean getIsDateAfterDepTaskEndDate(Date compareDate)
  {
    // A null end date counts as "after", so a dependency with no end date never blocks. An equal
    // date also counts as after.
    return m_scheduledEndDate != null ? (m_scheduledEndDate.compareTo(compareDate) <= 0) : true;
  }

  public void setProjectId(Long projectId)
  {
    m_projectId = projectId;
  }

  public Long getProjectId()
  {
    return m_projectId;
  }

  public void setTaskId(Long taskId)
  {
    m_taskId = taskId;
  }

  public Long getTaskId()
  {
    return m_taskId;
  }

  public void setWiId(Long wiId)
  {
    m_wiId = wiId;
  }

  public Long getWiId()
  {
    return m_wiId;
  }

  public void setOwner(String owner)
  {
    m_owner = owner;
  }

  public String getOwner()
  {
    return m_owner;
  }

  public void setEntity(Entity entity)
  {
    m_entity = entity;
  }

  public Entity getEntity()
  {
    return m_entity;
  }

  public String getEntityName()
  {
    return m_entity != null ? m_entity.getName() : "";
  }

  public String getEntityType()
  {
    return m_entity != null ? m_entity.getType() : "";
  }

  public String getDisplayEntityType()
  {
    return m_entity != null ?  m_entity.getDisplayType(): "";
  }

  public void setWaiting(boolean isWaiting)
  {
    m_isWaiting = isWaiting;
  }

  /**
   * m_isWaiting is a Boolean, so "never set" and "false" read the same here.
   */
  public boolean isWaiting()
  {
    // An unset waiting flag counts as not waiting
    return m_isWaiting != null && m_isWaiting.booleanValue();
  }

  public String getWaitingIcon()
  {
    return "/images/processWind_ena.png";
  }

  public Object clone()
  {
    DependentTask cloned = null;

    try
    {
      // Shallow copy: the Entity, Date and status objects are shared with the original.
      cloned = (DependentTask) super.clone();
    }
    catch (CloneNotSupportedException cne)
    {
      String projectId = getProjectId() != null ? String.valueOf(
        getProjectId()) : "n/a";
      String taskId = getTaskId() != null ? String.valueOf(getTaskId()) : "n/a";
      String wiId = getWiId() != null ? String.valueOf(getWiId()) : "n/a";
      String owner = getOwner() != null ? getOwner() : "n/a";
      String entity = getEntity() != null ?  getEntity().getFullDisplayName() : "n/a";
      String isWaiting = isWaiting() ? "true" : "false";
      String status = getStatus() != null ?  String.valueOf(getStatus().getId()) : "";
      String endDate = getScheduledEndDate() != null ? getScheduledEndDate().toString() : "";
      s_log.severe("Failed to clone the DependentTask object.  " +
                " Task: " + getName() +
                " Percent Complete: " + getPercentComplete() +
                " Scheduled End Date: " + endDate +
                " Status: " + status +
                " Is Group: " + isGroup() +
                " Project ID: " + projectId +
                " Task ID: " + taskId +
                " Work Item ID: " + wiId +
                " Is Waiting: " + isWaiting +
                " Owner: " + owner +
                " Entity: " + entity,
                cne);
    }

    // Returns null if the clone fails; callers have to handle that.
    return cloned;
  }

  public boolean equals(Object otherObj)
  {
    if (this == otherObj) {
        return true;
    }
    if (!(otherObj instanceof DependentTask)) {
        return false;
    }

    DependentTask otherDepTask = (DependentTask)otherObj;

    // Compares every field, but hashCode uses only four of them; equal objects still always get
    // equal hashes.
    return areEqual(getName(), otherDepTask.getName()) &&
           areEqual(getPercentComplete(), otherDepTask.getPercentComplete()) &&
           areEqual(getScheduledEndDate(), otherDepTask.getScheduledEndDate()) &&
           areEqual(getStatus(), otherDepTask.getStatus()) &&
           isGroup() == otherDepTask.isGroup() &&
           areEqual(getProjectId(), otherDepTask.getProjectId()) &&
           areEqual(getTaskId(), otherDepTask.getTaskId()) &&
           areEqual(getWiId(), otherDepTask.getWiId()) &&
           areEqual(getOwner(), otherDepTask.getOwner()) &&
           areEqual(getEntity(), otherDepTask.getEntity()) &&
           isWaiting() == otherDepTask.isWaiting();
  }

  private boolean areEqual(Object a, Object b)
  {
    return (a == null ? b == null : a.equals(b));
  }

  public int hashCode()
  {
    int hashCode = 1;

    // Mixes task id, work item id, name and entity in that order with prime 31; null fields add 0.
    hashCode = HASH_PRIME * hashCode + (getTaskId() == null ? 0 : getTaskId().hashCode());
    hashCode = HASH_PRIME * hashCode + (getWiId() == null ? 0 : getWiId().hashCode());
    hashCode = HASH_PRIME * hashCode + (getName() == null ? 0 : getName().hashCode());
    hashCode = HASH_PRIME * hashCode + (getEntity() == null ? 0 : getEntity().hashCode());

    return hashCode;
  }
}
