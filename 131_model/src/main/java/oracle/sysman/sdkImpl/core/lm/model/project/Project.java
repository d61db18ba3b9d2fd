package oracle.sysman.sdkImpl.core.lm.model.project;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jbo.RowIterator;
import oracle.jbo.domain.Timestamp;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.eml.ecm.lm.manager.LifecycleManager;
import oracle.sysman.eml.ecm.lm.project.ProjectCalcEndDateType;
import oracle.sysman.eml.ecm.lm.project.ProjectPriority;
import oracle.sysman.eml.ecm.lm.project.ProjectStatus;
import oracle.sysman.eml.ecm.lm.task.TaskAssignmentType;
import oracle.sysman.eml.ecm.lm.task.TaskType;
import oracle.sysman.sdkImpl.core.ecm.model.util.UniqueNamesIDsUtil;
import oracle.sysman.sdkImpl.core.lm.model.project.view.ProjectAddEntityVORowImpl;
import oracle.sysman.sdkImpl.core.lm.model.project.view.ProjectResRefVORowImpl;
import oracle.sysman.sdkImpl.core.lm.model.project.view.ProjectVORowImpl;
import oracle.sysman.sdkImpl.core.lm.model.task.Entity;
import oracle.sysman.sdkImpl.core.lm.model.task.EntityTypeClass;
import oracle.sysman.sdkImpl.core.lm.model.task.Task;
import oracle.sysman.sdkImpl.core.lm.model.task.TaskManager;
import oracle.sysman.sdkImpl.core.lm.model.task.view.TaskVORowImpl;
import oracle.sysman.sdkImpl.core.lm.model.util.Attachment;
import oracle.sysman.sdkImpl.core.lm.model.util.ProjectTaskBase;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelConst;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelUtil;

public class Project extends ProjectTaskBase implements Cloneable, Serializable
{
  // Project fields
  private Long m_id = null;
  private String m_name = null;
  private String m_owner = null;
  private String m_desc = null;
  private ProjectStatus m_status = null;
  private Boolean m_isWritable = null;
  private Boolean m_isOwnerOrSuper = null;
  private String m_entityType = null;
  private EntityTypeClass m_entityTypeClass = null;
  private Map<RAW, Entity> m_entities = null;
  private Date m_analysisStartDate = null;
  private Date m_scheduledEndDate = null;
  private Date m_createdDate = null;
  private ProjectPriority m_priority;
  private RAW m_activationJobId;
  private ProjectCalcEndDateType m_calcEndDateType = ProjectCalcEndDateType.WEEKS;
  private oracle.jbo.domain.Number m_calcEndDateInterval = new oracle.jbo.domain.Number(1);
  private TaskAssignmentType m_taskAssignmentType;
  private String             m_taskAssignmentProperty;
  private String m_createdBy;
  private List<Task> m_rootTaskDefs = new ArrayList<Task>();

  public static final Long S_NEW_PROJECT_ID = new Long(-1);
  private static final long S_NEW_TASK_ID_START = -1000;
  private Long m_newTaskID = new Long(S_NEW_TASK_ID_START);
  private HashMap<Long, Task> m_allTaskDefs = new HashMap<Long, Task>();

  private static final int S_DEFAULT_ENTITY_MAP_SIZE = 16;

  private static final long serialVersionUID = 1L;

  public static enum TaskLoc 
  {
    AFTER                ("after"),
    BEFORE               ("before"), 
    PARALLEL             ("parallel"), 
    INSIDE               ("inside");

    private static final long serialVersionUID = 1L;
    private String m_strVal;
    private static final Map<String, TaskLoc> S_STR_TO_TASKLOC_MAP =
      new HashMap<String, TaskLoc>();

    static 
    { // Initialize reverse mapping of string values to task type
      for (TaskLoc taskLoc : EnumSet.allOf(TaskLoc.class))
        S_STR_TO_TASKLOC_MAP.put(taskLoc.m_strVal, taskLoc);
    }

    private TaskLoc(String strVal)
    {
      m_strVal = strVal;
    }

    public String getStrVal()
    {
      return m_strVal;
    }

    public static TaskLoc valueOfStr(String strVal)
    {
      TaskLoc taskLoc = S_STR_TO_TASKLOC_MAP.get(strVal);
      // An unknown string is logged and returned as null; callers must handle null.
      if (taskLoc == null)
        s_log.severe("Bad TaskLoc value " + strVal);
      return taskLoc;
    }
  }

  // Initialize logger
  private static final Logger s_log = Logger.getLogger(Project.class);

  public Project(Long id)
  {
    if (id == null)
      throw new IllegalArgumentException("A non-null id must be passed to create a Project");
    m_id = id;
  }

  public Project(ProjectVORowImpl row)
  {
    this(Long.valueOf(row.getId().longValue()));
    try 
    {
      setName(row.getName());
      setDesc(row.getDescription());
      setOwner(row.getOwner());
      setEntityType(row.getEntityType());
      setPriority(ProjectPriority.valueOfId(SdkModelUtil.
                    getCharFromString(row.getPriority())));
      setStatus(ProjectStatus.valueOfId(SdkModelUtil.
                    getCharFromString(row.getStatus())));
      setActivationJobId(row.getActivationJobId());
      String endDateType = row.getCalcEndDateType();
      if (endDateType != null) 
      {
        setCalcEndDateType(ProjectCalcEndDateType.valueOfId(SdkModelUtil.
                             getCharFromString(row.getCalcEndDateType())));
        setCalcEndDateInterval(row.getCalcEndDateInterval());
      }
      Timestamp endTimestamp = row.getScheduledEndDate();
      if (endTimestamp != null) 
      {
        // An explicit scheduled end date takes precedence: the calculated end date type and
        // interval are cleared, even if they were set just above.
        setUtcTzScheduledEndDate(endTimestamp.dateValue());
        setCalcEndDateType(null);
        setCalcEndDateInterval(null);
      }
      // The created date is required; a row with a null created date throws here.
      setUtcTzCreatedDate(row.getCreatedDate().dateValue());
      Timestamp startAnalysisTimestamp = row.getStartAnalysisDate();
      if (startAnalysisTimestamp != null) 
      {
        setUtcTzAnalysisStartDate(startAnalysisTimestamp.dateValue());
      }
      char assignmentType=SdkModelUtil.getCharFromString(
          row.getTaskAssignmentType());
      setTaskAssignmentType(
          TaskAssignmentType.valueOfId(assignmentType));
      setTaskAssignmentProperty(row.getTaskAssignmentProperty());
      setCreatedBy(row.getCreatedBy());
      
      // Fill in attachments
      RowIterator ri = row.getProjectResRef();
      // Resets the detail iterator so that every attachment row is read, even if the iterator was
      // used before.
      ri.reset();
      clearAttachments();
      Attachment attachment = null;
      while (ri != null && ri.hasNext())
      {
        ProjectResRefVORowImpl arow = (ProjectResRefVORowImpl) ri.next();
        attachment = new Attachment();
        attachment.setName(arow.getName());
        attachment.setUrl(arow.getUrl());
        addAttachment(attachment);
      }
      
      // Fill in all task definitions and set up relationships
      populateTaskDefinitions(row);
    } 
    catch (SQLException e) 
    {
      // Turns SQLException into a system exception, so callers of the constructor need not handle
      // checked exceptions.
      throw SdkModelNLSUtil.getSystemException("ERROR_GETTING_PROJECT_PROPERTIES", null, e);
    }
  }

  // Build up tasks and instantiate new objects for all task definitions. 
  // Create all associations between tasks and projects
  private void populateTaskDefinitions(ProjectVORowImpl projRow)
  {
    m_allTaskDefs.clear();
    m_rootTaskDefs.clear();

    RowIterator rowIter = projRow.getTask();
    while (rowIter.hasNext())
    {
      TaskVORowImpl voRow = (TaskVORowImpl) rowIter.next();
      Task newTask = new Task(voRow, this);
      popAddTaskDefinition(newTask);
    }
  }

  /**
   * Add a task definition to the project. When adding a list of
   * tasks, the POP algorithm ensures that any task can be added before any of its 
   * dependencies. This method does not try to resolve forward links.
   * 
   * @param task Valid task to add. 
   */
  public void popAddTaskDefinition(Task task)
  {
    // Registers the task before resolving links, so a task can be found by later tasks that depend
    // on it or are its children. A dependency or parent not yet added resolves to null, which is
    // why callers must add tasks in dependency and parent order.
    m_allTaskDefs.put(task.getId(), task);
    
    // Resolve dependencies for provided task
    Long depId = task.getDepId();
    if (depId != null && !SdkModelConst.S_NO_TASK.equals(depId) &&
        (task.getDependsOn() == null)) // Don't override direct dependency usage
      task.setDependsOn(m_allTaskDefs.get(depId));
    
    // Resolve parents. For POP algorithm to work, the parent must have already
    // been added before any child is added.
    Long pid = task.getParentId();
    if (pid != null && !SdkModelConst.S_NO_TASK.equals(pid))
    {
      Task parent = m_allTaskDefs.get(pid);
      task.setParent(parent);
    }
    // Same as above, but now that we have a resolved task ref, use it.
    Task parent = task.getParent();
    if (parent != null)
    {
      parent.addChildTask(task);
      task.setParent(parent);
    }
    else
    {
      m_rootTaskDefs.add(task);
    }
  }
  
  private void addTasksToList(Task newTask)
  {
    m_allTaskDefs.put(newTask.getId(), newTask);
    List<Task> children = newTask.getChildTasks();
    // newTask may have null children when the task was copied.
    if (children != null && children.size() != 0)
    {
      for (Task child : children)
        addTasksToList(child);
    }
  }

  /**
   * Insert a new task (steady state case), typically into somewhere in the hierarchy,
   * but may also be the root of the hierarchy. Note that if the passed task has 
   * pre-existing children, their ID's are expected to be valid. Also, each
   * task being inserted should have a valid relationship to other tasks in the
   * hierarchy.
   * <p>
   * Note that this method is not designed for creating new projects.
   * 
   * @param task New task object to insert into the hierarchy.
   * @param contextTask Task (current selected task from UI) in which to base the 
   * insertion of the new task.
   * @param location Where to insert the new task into the hierarchy, in relation to
   * contextTask (inside, after, before or parallel)
   * @return The List of tasks that used to depend on task, or null. These now
   * depend on the former dependency of task.
   */
  public List<Task> insertTaskDefinition(Task task, Task contextTask, TaskLoc location)
  {
    List<Task> removedDependencies = null;
    m_allTaskDefs.put(task.getId(), task);

    if (contextTask == null)
    {
      m_rootTaskDefs.add(task);
      return removedDependencies;
    }
    
    // Detaches the task from its old position first; the tasks that depended on it are moved onto
    // its old dependency and returned to the caller.
    removedDependencies = pullTaskDefOut(task);

    switch (location)
    {
    case INSIDE: // insert as new child
      contextTask.addChildTask(task); // Note that contextTask becomes parent here
      task.setParent(contextTask);
      // A first child starts its own chain, so it depends on nothing.
      task.setDependsOn(null);
      break;
    case BEFORE: // insert before selected task
      // Takes over contextTask's former dependency and becomes contextTask's new one, splicing
      // itself into the chain just ahead of it.
      task.setDependsOn(contextTask.getDependsOn());
      contextTask.setDependsOn(task);
      Task parent = contextTask.getParent();
      task.setParent(parent);
      if (parent != null)
      {
        parent.addChildTaskBeforeSelection(contextTask, task);
      }
      else
      {
        // indexOf cannot be -1 here because a root contextTask is in m_rootTaskDefs; the new task
        // takes its slot and pushes it one place right.
        int pos = m_rootTaskDefs.indexOf(contextTask);
        m_rootTaskDefs.add(pos, task);
      }
      break;
    case AFTER: // insert after selected task
      parent = contextTask.getParent();
      task.setParent(parent);
      if (parent != null)
      {
        parent.addChildTaskAfterSelection(contextTask, task);
      }
      else
      {
        int insertPos = m_rootTaskDefs.indexOf(contextTask);
        // insertPos+1 equals the list size when contextTask is last, which List.add accepts as an
        // append.
        m_rootTaskDefs.add(insertPos+1, task); // Allow insertion at end of list
      }
      // Tasks that used to follow contextTask now follow the new task. Their links are moved
      // before the new task's own dependency is set, so the new task is not found among
      // contextTask's dependents.
      List<Task> contextTaskDeps = getTasksDependingOn(contextTask);
      if (contextTaskDeps != null)
      {
        for (Task ctxTaskDep : contextTaskDeps)
          ctxTaskDep.setDependsOn(task);
      }
      task.setDependsOn(contextTask);
      break;
    case PARALLEL: // parallel to selected, including parent and dependency
    default:
      parent = contextTask.getParent();
      task.setParent(parent);
      if (parent != null)
      {
        parent.addChildTaskAfterSelection(contextTask, task);
      }
      else
      {
        int pos = m_rootTaskDefs.indexOf(contextTask);
        m_rootTaskDefs.add(pos+1, task); // Allow insertion at end of list
      }
      // A parallel task shares contextTask's dependency, so both can start after the same
      // predecessor.
      task.setDependsOn(contextTask.getDependsOn());
      break;
    }
    
    return removedDependencies;
  }
  
  /**
   * This method pulls the specified task out of its place in the hierarchy.
   * It preserves all old child relationships of the task.
   * <p>
   * Specifically, this breaks up relationship to the following:
   * <ul>
   * <li>parent (including root of hierarchy)
   * <li>peer tasks dependent on task
   * </ul> 
   *  
   * @param task Task objects to pull out of the hierarchy.
   * @return List of tasks that used to depend on the passed task. These now
   * depend on the old dependency, of task, if present.
   */
  private List<Task> pullTaskDefOut(Task task)
  {
    // save old dependency, if any
    Task oldDep = task.getDependsOn();
    List<Task> removedDependencies = null;

    // clean up parents
    Task curParent = task.getParent();
    if (curParent != null)
      curParent.removeChildTask(task);
    else
      m_rootTaskDefs.remove(task);
    
    // tasks depending on task now depend on oldDep (could be null)
    removedDependencies = getTasksDependingOn(task);
    if (removedDependencies != null)
      for (Task depTask : removedDependencies)
        depTask.setDependsOn(oldDep);
    return removedDependencies;
  }

  /**
   * Removes a single task definition from the object. Recursively calls itself
   * if there are child tasks. Dependencies amongst other tasks are removed
   * as well.
   * 
   * @param removeTask Task descends from this project that is to be removed.
   */
  public void removeTaskDefinition(Task removeTask)
  {
    Long removeTaskId = removeTask.getId();
    // The task must be registered in m_allTaskDefs; an unknown id gives null here and the next
    // line fails.
    Task removedTask = m_allTaskDefs.remove(removeTaskId);
    if (removedTask.getChildTasks() != null)
    {
      // Get a copy of the List of tasks, to avoid concurrent modification
      List<Task> childTasks = new ArrayList<Task>(removedTask.getChildTasks());
      for (Task task : childTasks)
        removeTaskDefinition(task);
    }
    Task parentTask = removeTask.getParent();
    if (parentTask != null)
      parentTask.removeChildTask(removeTask);
    else
      m_rootTaskDefs.remove(removedTask);
    // Drops links to the removed id from every remaining task, including tasks at other levels, so
    // no task keeps pointing to a deleted one.
    for (Task task : m_allTaskDefs.values())
    {
      if (removeTaskId.equals(task.getDepId()))
        task.clearDependency();
    }
  }

  /**
   * @param id Valid task ID to look up
   * @return Corresponding task definition to the passed in id.
   */
  public Task getTaskDef(Long id)
  {
    Task taskDef = null;
    if (m_allTaskDefs != null)
      taskDef = m_allTaskDefs.get(id);
    return taskDef;
  }

  /**
   * Do a deep copy of a task def, given enough information to insert the 
   * copy into correct location.
   * 
   * @param origTaskDef Valid task definition, never null.
   * @param contextTaskId Corresponding task ID of the task to be used as
   * the basis of the insertion, as in the task id to insert before, after
   * or as parent.
   * @param location Location to insert copied task(s).
   */
  public void copyTaskDef(Task origTaskDef, Long contextTaskId, TaskLoc location)
  {
    // Names of all existing tasks are passed to copy so that the copied tasks can be given names
    // that do not clash with them.
    HashSet<String> allNames = new HashSet<String>(m_allTaskDefs.size());
    for (Task task : m_allTaskDefs.values())
      allNames.add(task.getName());
    Task contextTask = getTaskDef(contextTaskId);
    HashMap<Long, Long> origToCopyMap = new HashMap<Long, Long>();
    Task newTask = origTaskDef.copy(allNames, origToCopyMap);
    // The copied subtree is registered by id before insertion, so its children can be looked up
    // too; insertTaskDefinition adds only the top task.
    addTasksToList(newTask);
    // A null contextTask, for an unknown contextTaskId, puts the copy at the root, and location is
    // then ignored.
    insertTaskDefinition(newTask, contextTask, location);
  }

  /**
   * Release all task definition references.
   */
  public void removeAllTaskDefs()
  {
    m_rootTaskDefs.clear();
    m_allTaskDefs.clear();
  }
  
  /**
   * @return the id
   */
  public Long getId()
  {
    return m_id;
  }

  public oracle.jbo.domain.Number getIdAsNumber()
  {
    return m_id != null ? new oracle.jbo.domain.Number(m_id) : null;
  }

  /**
   * @param taskName the name to set
   */
  public void setName(String taskName)
  {
    m_name = taskName;
  }

  /**
   * @return the name
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * @return A internationalized string of the project name and owner
   */
  public String getFullProjectName()
  {
    String[] args =
    { getName(), getOwner() };
    return SdkModelNLSUtil.getString("PROJECT_NAME_AND_OWNER", args);
  }

  /**
   * @param m_desc the desc to set
   */
  public void setDesc(String m_desc)
  {
    this.m_desc = m_desc;
  }

  /**
   * @return the desc
   */
  public String getDesc()
  {
    return m_desc;
  }

  /**
   * @param owner the owner to set
   */
  public void setOwner(String owner)
  {
    this.m_owner = owner;
  }

  /**
   * @return the owner
   */
  public String getOwner()
  {
    return m_owner;
  }

  /**
   * @param status the status to set
   */
  public void setStatus(ProjectStatus status)
  {
    this.m_status = status;
  }

  /**
   * @return the status
   */
  public ProjectStatus getStatus()
  {
    return m_status;
  }

  /**
   * @param isWritable the isWritable to set
   */
  public void setIsWriteAllowed(boolean isWritable)
  {
    this.m_isWritable = isWritable;
  }

  /**
   * @return true if write access is allowed for this project. The result
   * is calculated once and cached.
   */
  public boolean isWriteAllowed()
  {
    if (m_isWritable == null)
    {
      // FALSE is cached before the check, so a denied result is also computed only once. Later
      // changes to owner or status are not reflected until setIsWriteAllowed is called.
      m_isWritable = Boolean.FALSE; // Keep from recalculating false
      String owner = getOwner();
      ProjectStatus status = getStatus();
      if (isWriteAllowed(owner, status))
        m_isWritable = Boolean.TRUE;
    }
    return m_isWritable;
  }

  /**
   * Check if owner and status pass write check.
   * 
   * @param owner Project owner
   * @param status Project status
   * @return true if write permission allowed, otherwise false.
   */
  public static boolean isWriteAllowed(String owner, ProjectStatus status)
  {
    boolean writable = false;
    if (owner == null || status == null)
      return false; // instead of assert
    String user = EMExecutionContext.getExecutionContext().getEMUser();
    // Write needs an active status, and the caller must either be the owner or a super user.
    if (LifecycleManager.isActiveStatus(status)
        && (owner.equals(user) || EMSecurityContext.getSecurityContext()
            .isSuperUser()))
    {
      writable = true;
    }
    return writable;
  }

  /**
   * @param analysisStartDate analysis start date in UTC, stored as a display date
   */
  public void setUtcTzAnalysisStartDate(Date analysisStartDate)
  {
    this.m_analysisStartDate = SdkModelNLSUtil.getDisplayDate(analysisStartDate);
  }

  /**
   * @return the analysis start date in UTC
   */
  public Date getUtcTzAnalysisStartDate()
  {
    return SdkModelNLSUtil.getUtcDate(m_analysisStartDate);
  }
  
  public void setAnalysisStartDate(Date analysisStartDate)
  {
    m_analysisStartDate = analysisStartDate;
  }
  
  public Date getAnalysisStartDate()
  {
    return m_analysisStartDate;
  }

  /**
   * @param scheduledEndDate scheduled end date in UTC, stored as a display date
   */
  public void setUtcTzScheduledEndDate(Date scheduledEndDate)
  {
    this.m_scheduledEndDate = SdkModelNLSUtil.getDisplayDate(scheduledEndDate);
  }

  /**
   * @return the scheduled end date in UTC
   */
  public Date getUtcTzScheduledEndDate()
  {
    return SdkModelNLSUtil.getUtcDate(m_scheduledEndDate);
  }

  public void setScheduledEndDate(Date displayDate)
  {
    m_scheduledEndDate = displayDate;
  }
  
  public Date getScheduledEndDate()
  {
    return m_scheduledEndDate;
  }
  
  /**
   * @param createdDate Date database created this project, in UTC, stored as a display date
   */
  public void setUtcTzCreatedDate(Date createdDate)
  {
    this.m_createdDate = SdkModelNLSUtil.getDisplayDate(createdDate);
  }

  /**
   * @return the date database created this project, in UTC timezone
   */
  public Date getUtcTzCreatedDate()
  {
    return SdkModelNLSUtil.getUtcDate(m_createdDate);
  }

  public void setCreatedDate(Date displayDate)
  {
    m_createdDate = displayDate;
  }
  
  public Date getCreatedDate()
  {
    return m_createdDate;
  }
  
  /**
   * @return true if a project has been completed or deactivated.
   */
  public final boolean isClosed()
  {
    boolean isClosed = ProjectStatus.DEACTIVATED.equals(getStatus())
        || ProjectStatus.COMPLETED.equals(getStatus());
    return isClosed;
  }

  // Overridden java.lang.Object methods
  public Object clone()
  {
    try
    {
      // Shallow copy: the task maps, lists and entity map are shared with the original.
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return null;
  }

  public void setPriority(ProjectPriority m_priority) {
    this.m_priority = m_priority;
  }

  public ProjectPriority getPriority() {
    return m_priority;
  }
  
  public String getPriorityAsString()
  {
    String priorityType = null;
    if (m_priority != null)
      priorityType =  Character.toString(m_priority.getId());
    return priorityType;
  }
  
  public void setActivationJobId(RAW m_activationJobId) {
    this.m_activationJobId = m_activationJobId;
  }

  public RAW getActivationJobId() {
    return m_activationJobId;
  }

  public void setCalcEndDateType(ProjectCalcEndDateType m_endDateType) {
    this.m_calcEndDateType = m_endDateType;
  }

  public ProjectCalcEndDateType getCalcEndDateType() {
    return m_calcEndDateType;
  }
  
  public String getCalcEndDateTypeAsString()
  {
    String endDateType = null;
    if (m_calcEndDateType != null)
      endDateType =  Character.toString(m_calcEndDateType.getId());
    return endDateType;
  }

  public void setCalcEndDateInterval(oracle.jbo.domain.Number m_endDateInterval) {
    this.m_calcEndDateInterval = m_endDateInterval;
  }

  public oracle.jbo.domain.Number getCalcEndDateInterval() {
    return m_calcEndDateInterval;
  }

  /**
   * @param assignmentType the assignmentType to set
   */
  public void setTaskAssignmentType(TaskAssignmentType assignmentType)
  {
    m_taskAssignmentType = assignmentType;
  }

  /**
   * @return the assignmentType
   */
  public TaskAssignmentType getTaskAssignmentType()
  {
    return m_taskAssignmentType;
  }

  public String getTaskAssignmentTypeAsString()
  {
    return m_taskAssignmentType != null ? String.valueOf(m_taskAssignmentType.getId())
                                             : "";
  }
  
  /**
   * @param targetProperty the targetProperty to set
   */
  public void setTaskAssignmentProperty(String targetProperty)
  {
    m_taskAssignmentProperty = targetProperty;
  }

  /**
   * @return the targetProperty
   */
  public String getTaskAssignmentProperty()
  {
    return m_taskAssignmentProperty;
  }

  public void setCreatedBy(String m_createdBy) {
    this.m_createdBy = m_createdBy;
  }

  public String getCreatedBy() {
    return m_createdBy;
  }

  public void setEntityType(String entityType)
  {
    // The cached class is cleared only when an existing type actually changes, and
    // getEntityTypeClass then looks it up again.
    if (m_entityType != null && !m_entityType.equals(entityType))
    {
      // null entity Type class so it can be recalculated.
      m_entityTypeClass = null;
    }
    m_entityType = entityType;
  }
  
  public String getEntityType()
  {
    return m_entityType;
  }
  
  public boolean isEntityTypeComposite()
  {
    EntityTypeClass etClass = getEntityTypeClass();
    return (etClass != null) ? etClass.isComposite() : false;
  }

  /**
   * Add an array of entity rows to the list of selected entities for 
   * the provided tasks. This list may contain duplicates of existing entities. The 
   * method ensures that the model is updated properly when applied to contained tasks.
   * 
   * @param tasks List of tasks, must be valid and non-null
   * @param entityRows Entity list of entities to add to project.
   */
  public void addTaskEntitiesFromRows(List<Task> tasks, List<ProjectAddEntityVORowImpl> entityRows)
  {
    if (entityRows == null || tasks == null || tasks.size() == 0)
      throw new IllegalArgumentException("Wizard addTaskEntities: A " +
        "valid, non zero, list of tasks and entities must be passed in. " +
        "Tasks: " + (tasks == null ? "null" : String.valueOf(tasks.size())) + " " +
        "Entities: " + (entityRows == null ? "null" : String.valueOf(entityRows.size())));
    // A null entity list is an error, but an empty one is allowed and does nothing.
    if (entityRows.size() == 0)
      return;

    // Figure out which of the entities need to be added to the project's master entity list
    Set<Entity> addEntitySet = new HashSet<Entity>();
    Map<RAW, Entity> projEntities = getWritableEntities();
    List<Entity> newEntities = new ArrayList<Entity>();
    for(ProjectAddEntityVORowImpl e: entityRows)
    {
    	RAW entityGuid = e.getPeguid();
    	// look to see if the entity already exists in the list of those added to the project.
    	Entity projectEntity = projEntities.get(entityGuid);
    	if(projectEntity != null)
    	{
    		// it already exists, add the project entity to the list to add to tasks.
    		addEntitySet.add(projectEntity);
    	}
    	else
    	{
    		// it does not yet exist.  First create a new Entity.
        Entity newEntity= new Entity(e);
    		newEntities.add(newEntity);
    		projEntities.put(entityGuid, newEntity);
    		addEntitySet.add(newEntity);
    	}
    }

    if(newEntities.size() > 0)
    {
      // Counts are initialized only for entities new to the project; entities already present keep
      // their counts.
      TaskManager.initEntityCounts(newEntities);
    }
    setTaskEntities(tasks, addEntitySet);
  }

  /**
   * Add a set of entities to the list of selected entities for the
   * provided tasks. This list may contain duplicates of existing entities. The
   * method ensures that the model is updated properly when applied to contained
   * tasks.
   * 
   * @param tasks List of tasks, must be valid and non-null
   * @param entitySet Set of entities to add to project.
   */
  public void addTaskEntities(List<Task> tasks, Set<Entity> entitySet)
  {
    if (entitySet == null || tasks == null || tasks.size() == 0)
      throw new IllegalArgumentException("addTaskEntities: A " +
        "valid, non zero, list of tasks and set of entities must be passed in. " +
        "Tasks: " + (tasks == null ? "null" : String.valueOf(tasks.size())) + " " +
        "Entities: " + (entitySet == null ? "null" : String.valueOf(entitySet.size())));
    if (entitySet.size() == 0)
      return;

    // Figure out which of the entities need to be added to the project's master entity list
    Set<Entity> addEntitySet = new HashSet<Entity>();
    List<Entity> newEntities = new ArrayList<Entity>();
    Map<RAW, Entity> projEntities = getWritableEntities();
    for(Entity e:entitySet)
    {
       // look to see if the entity already exists in the list of those added
       // to the project.
       Entity projectEntity =  projEntities.get(e.getGuid());
       if(projectEntity != null)
          addEntitySet.add(projectEntity);
       else
       {
          newEntities.add(e);
          projEntities.put(e.getGuid(), e);
          addEntitySet.add(e);
       }
    }
    if(newEntities.size() > 0)
    {
      TaskManager.initEntityCounts(newEntities);
    }
    setTaskEntities(tasks, addEntitySet);
  }
  
  /**
   * Empty all entities and add a set of entities into the provided task
   * 
   * @param task Valid non-null task to hold the set of entities
   * @param entitySet Valid non-null set of entity objects
   */
  public void replaceTaskEntities(Task task, Set<Entity> entitySet)
  {
    if (entitySet == null || task == null)
      throw new IllegalArgumentException("replaceTaskEntities: A " +
          "valid task and a non zero set of entities must be passed in. " +
          "Task: " + (task == null ? "null" : task.getName()) + " " +
          "Entities: " + (entitySet == null ? "null" : String.valueOf(entitySet.size())));
    
    // Entities are cleared even when the new set is empty, so an empty set leaves the task with no
    // entities.
    task.clearEntitySet();
    if (entitySet.size() > 0)
    {
      List<Task> taskList = new ArrayList<Task>(1);
      taskList.add(task);
      addTaskEntities(taskList, entitySet);
    }
  }
  
  /**
   * Add a set of entities to the passed tasks. Top level tasks and group tasks
   * whose parent is not in the list get the entities first; child tasks only get
   * them when their parent was not among the processed tasks.
   * 
   * @param tasks List of tasks to set entities to. Must be non-null and non-empty.
   * @param entities Set of entities to set to the tasks. Must be non-null and non-empty.
   */
  private void setTaskEntities(List<Task> tasks, Set<Entity> entities)
  {
    if (entities == null || tasks == null || 
        entities.size() == 0 || tasks.size() == 0)
      throw new IllegalArgumentException("addTaskEntities: A " +
          "valid, non zero, list of tasks and entities must be passed in. " +
          "Tasks: " + (tasks == null ? "null" : "0") + " " +
          "Entities: " + (entities == null ? "null" : "0"));
    Map<Long, Task> parentTasks = new HashMap<Long, Task>();
    List<Task> childTasks = new ArrayList<Task>();
    // loop through the tasks twice since not all parent tasks will necessarily be processed first.
    // the first loop adds only parent tasks and top level tasks.
    for(Task t : tasks)
    {
      // A task gets the entities directly if it is top level, or if it is a group whose parent was
      // not handled earlier in this loop. Groups with children are recorded so that their listed
      // children are skipped in the second pass.
      if(t.getParent() == null || (TaskType.GROUP.equals(t.getType()) && 
           parentTasks.get(t.getParent().getId()) == null))
      {
        t.addTaskEntitiesFromProject(entities);
        if(t.hasChildTasks())
           parentTasks.put(t.getId(), t);
      }
      else
        childTasks.add(t);
    }
  
    if(childTasks.size() > 0)
    {
       // loop a second time and check if the parent Task node is in the list.
       for(Task t : childTasks) 
       {
          // A child whose parent handled the entities is skipped. This relies on the parent's
          // addTaskEntitiesFromProject covering its children.
          Task tParent = parentTasks.get(t.getParent().getId());
          if(tParent == null)
        	  t.addTaskEntitiesFromProject(entities);
       }
    }
  }
  
  /**
   * Prevent unlocked access to stored task definitions.
   * 
   * @return Unmodifiable view of all task definitions, or null.
   */
  public Map<Long, Task> getAllTaskDefs()
  {
    Map<Long, Task> tasks = null;
    // The returned view follows later changes to the map but cannot be used to modify it.
    if (m_allTaskDefs != null)
      tasks = Collections.unmodifiableMap(m_allTaskDefs);
    return tasks;
  }

  /**
   * @param tasks All task definitions, keyed by task id.
   */
  public void setAllTaskDefs(HashMap<Long, Task> tasks)
  {
    m_allTaskDefs = tasks;
  }
  
  /**
   * Find tasks that have the specified task listed as having its dependency. 
   * 
   * @param task Task to find dependencies on.
   * @return List of tasks depending on the specified task or null.
   */
  public List<Task> getTasksDependingOn(Task task)
  {
    ArrayList<Task> depTasks = null;
    Task parent = task.getParent();
    // Only siblings are searched, since dependencies link tasks at the same level; if the task has
    // a parent, the parent's child list must be non-null.
    List<Task> siblings = m_rootTaskDefs;
    if (parent != null)
      siblings = parent.getChildTasks();
    Long taskId = task.getId();
    for (Task sibling : siblings)
    {
      if (taskId.equals(sibling.getDepId()))
      {
        if (depTasks == null)
          depTasks = new ArrayList<Task>();
        depTasks.add(sibling);
      }
    }
    return depTasks;
  }
  
  /**
   * Clear all dependencies from other tasks to the passed in task. Typically is 
   * used when removing a task but keeping dependent tasks.
   * <p>
   * Note that this method only removes dependencies existing at the same hierarchy
   * level of the passed in task. 
   *  
   * @param task Task to remove dependencies from.
   * @return List of tasks that were dependent on the passed in task.
   */
  private List<Task> clearTaskDependenciesOn(Task task)
  {
    List<Task> depTasks = getTasksDependingOn(task);
    if (depTasks != null)
    {
      for (Task depTask : depTasks)
        depTask.clearDependency();      
    }
    return depTasks;
  }
  
  /**
   * This method retrieves the entity type class data for the entity type of this project.
   * The result is cached until the entity type changes.
   * 
   * @return EntityTypeClass object specific to this project, or null if no entity type is set.
   */
  private EntityTypeClass getEntityTypeClass()
  {
    if (m_entityTypeClass == null && m_entityType != null)
    {
      m_entityTypeClass = TaskManager.getEntityTypeClass(m_entityType);
    }
    return m_entityTypeClass;
  }
  /**
   * When necessary, create the entities map
   * 
   * @return Valid, non null entities map.
   */
  private Map<RAW, Entity> getWritableEntities()
  {
    if (m_entities == null)
      m_entities = new HashMap<RAW, Entity>(S_DEFAULT_ENTITY_MAP_SIZE);
    return m_entities; 
  }
  
  protected void initAttachments()
  {
    try
    {
      EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
      OracleConnection conn = (OracleConnection)emCtx.getConnection();
      // Any failure, including an unavailable connection, is rethrown as a system exception.
      addAttachments(SdkModelUtil.getPlanAttachments(conn, getId()));
    }
    catch(Exception e)
    {
      throw SdkModelNLSUtil.getSystemException("ERROR_ADD_ATTACH", null, e);
    }
  }
  /**
   * Two projects are equal if their ids are equal.
   */
  public boolean equals(Object otherObj)
  {
    if (this == otherObj)
    {
      return true;
    }
    else if (!(otherObj instanceof Project))
    { // covers null
      return false;
    }

    Project otherProject = (Project) otherObj;
    return areEqual(getId(), otherProject.getId());
  }

  private boolean areEqual(Object a, Object b)
  {
    return a == null ? b == null : a.equals(b);
  }

  /**
   * Prime multiplier used in hashCode.
   */
  private static final int HASH_PRIME = 53;

  /**
   * Hash based on the project id.
   */
  public int hashCode()
  { // do it simple and right...
    int hashCode = 1;
    // Uses only the id, to match equals; a null id throws here, though the constructor never
    // allows one.
    hashCode = hashCode * HASH_PRIME + getId().hashCode();
    return hashCode;
  }

  /**
   * @param m_isOwnerOrSuper the isOwnerOrSuper to set
   */
  public void setIsOwnerOrSuper(Boolean m_isOwnerOrSuper)
  {
    this.m_isOwnerOrSuper = m_isOwnerOrSuper;
  }

  /**
   * @return the isOwnerOrSuper
   */
  public Boolean getIsOwnerOrSuper()
  {
    if (m_isOwnerOrSuper == null)
    {
      m_isOwnerOrSuper = SdkModelUtil.isOwnerOrSuper(getOwner(), true);
    }
    return m_isOwnerOrSuper;
  }

  public void setRootTaskDefs(List<Task> m_rootTaskDefs)
  {
    this.m_rootTaskDefs = m_rootTaskDefs;
  }

  public List<Task> getRootTaskDefs()
  {
    return m_rootTaskDefs;
  }

  /**
   * Get a List of Task objects in their m_ordinal assigned order to be saved.
   * 
   * @return Flattened list of all tasks in save order.
   */
  public List<Task> getTaskDefsInOrdinalOrder()
  {
    ArrayList<Task> flattenedTasks = new ArrayList<Task>();
    // use m_rootTaskDefs for saving task mapping
    buildFlattenedTasks(getRootTaskDefs(), flattenedTasks);
    return flattenedTasks;
  }
  
  /**
   * Recursively calculate which order tasks in the project should be saved
   * in order for constraints to be validated.
   * 
   * @param addTasks List of current tasks to add, or null.
   * @param flattenedTasks List of tasks appended to.
   */
  private void buildFlattenedTasks(List<Task> addTasks, ArrayList<Task> flattenedTasks)
  {
    if (addTasks == null || addTasks.size() == 0)
      return;
    for (Task task : addTasks)
    {
      // A task may already have been added early as another task's dependency; skipping it keeps
      // each task once in the list and keeps its ordinal stable.
      if (flattenedTasks.contains(task))
        continue; // Already been mapped. No need to invoke again
      Task depTask = task.getDependsOn();
      // Pulls an unsaved dependency (and its subtree) ahead of the dependent task. Example: root
      // list [B, A] with B depending on A gives A, A's children, B, B's children.
      if (depTask != null && flattenedTasks.indexOf(depTask) == -1)
      {
        flattenedTasks.add(depTask);
        buildFlattenedTasks(depTask.getChildTasks(), flattenedTasks);
      }
      flattenedTasks.add(task);
      buildFlattenedTasks(task.getChildTasks(), flattenedTasks);
    }
  }

  /**
   * A new negative id is needed when copying or creating a task before it
   * is saved.
   * 
   * @return A negative id, that is unique to this object only.
   */
  public Long getNewTaskID()
  {
    // Post-decrement: returns the current value, then moves the counter down by one, so the first
    // call returns -1000, the next -1001, and so on; every id handed out satisfies isNewTaskID.
    Long m_newTaskID = this.m_newTaskID;
    this.m_newTaskID -= 1;
    return m_newTaskID;
  }
  
  /**
   * This function does not verify the task already exists in this project. It
   * simply determines whether the task ID is in the range of new task ids.
   * 
   * @param id Task id to check if its new.
   * @return true if the ID specified has been created by method getNewTaskID.
   */
  public static boolean isNewTaskID(long id)
  {
    // Any id at or below -1000 counts as new, so S_NEW_PROJECT_ID (-1) and other small negatives
    // are never mistaken for unsaved task ids.
    return id <= S_NEW_TASK_ID_START;
  }
  
  /**
   * Determine if object represents a new project object (id has not been set)
   * 
   * @return true if this object has the new project ID.
   */
  public boolean isNewProject()
  {
    // A project keeps this id until assignIDsAndOrdinals replaces it with a sequence value.
    return S_NEW_PROJECT_ID.equals(getId());
  }

  /**
   * Assigns all of the tasks in the project, and itself with real guids and ordinal numbers
   * which are needed for storage to the database.
   * 
   * @throws SQLException If unable to retrieve any sequence values.
   */
  public void assignIDsAndOrdinals() throws SQLException
  {
    Long projectGuid = getId();
    if(isNewProject())
    {
      projectGuid = UniqueNamesIDsUtil.generateUniqueID(
        EMExecutionContext.getExecutionContext().getConnection(), 
        "EM_LM_PROJECT_SEQ");
      m_id = projectGuid;
    }
    // Ordinals follow save order: a dependency and its children are placed before the task that
    // depends on it, so constraints hold when rows are written in this order.
    List<Task> flattenedTasks = getTaskDefsInOrdinalOrder();
    long ordinal = 0;
    int numTempIds = 0;
    for(Task task: flattenedTasks)
    {
      task.setOrdinal(ordinal++);
      task.setProjectId(projectGuid);
      // Any negative id is treated as temporary here, which is wider than isNewTaskID; each one
      // consumes one sequence value.
      if(task.getId() < 0)
       ++numTempIds;
    }
    if(numTempIds > 0)
    { 
      // set up a mapping from -guid to real guid numbers.
      List<Long> guids = UniqueNamesIDsUtil.generateUniqueIDs(
          EMExecutionContext.getExecutionContext().getConnection(),
          "EM_LM_TASK_SEQ", numTempIds);
      int idpos = 0;
      HashMap<Long,Long> guidMap = new HashMap<Long,Long>(numTempIds);
      // Walks the list in the same order as the counting loop, so exactly numTempIds values are
      // taken from guids and idpos never runs past the end.
      for(Task task: flattenedTasks)
      {
        Long taskId = task.getId();
        if(taskId < 0)
          guidMap.put(taskId, guids.get(idpos++));
      }
      // now map all temporary guids to real guids.  This will assign both temporary id's to tasks and the resulting
      // parent ids to changed task ids.  This code cannot be performed in the above guids for loop because a task 
      // assigned an id may occur later in the loop than a child task for that id.
      for(Task task:flattenedTasks)
      {
        Long taskId = task.getId();
        Long parentId = task.getParentId();
        if( taskId < 0)
          task.setId(guidMap.get(taskId));
        if( parentId != null && parentId < 0)
          task.setParentId(guidMap.get(parentId));
      }
    }
  }

  /**
   * Return true if contextTask directly depends upon movingTask.
   * 
   * @param contextTask Task to check.
   * @param movingTask Task that may be depended on.
   * @return true if contextTask depends on movingTask.
   */
  private boolean dependsOn(Task contextTask, Task movingTask)
  {
    boolean dependsOn = false;
    
    List<Task> depTasks = getTasksDependingOn(movingTask);
    if (depTasks != null && depTasks.contains(contextTask))
      dependsOn = true;
    
    return dependsOn;
  }
}
