/*
 * Loads task work items for a viewer through an ADF BC view object. doSearch resets the criteria
 * and bind variables, then scopes the query either to one project for any assignee or to the
 * current user. It applies the named search criteria only when the caller passes variable values,
 * and runs a forward-only query capped by the search row limit. Each row becomes a WorkItem, or a
 * GroupItem for group tasks, linked to Project, Task and Entity objects that are shared across
 * rows with the same id. getCriteriaItemClause swaps the generated Status clause for a SQL IN over
 * the statusCSV variable, and clearBindParams resets the filter accessors before each search.
 */
package oracle.sysman.sdkImpl.core.lm.model.task.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.RowSetIterator;
import oracle.jbo.VariableValueManager;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaItem;
import oracle.jbo.ViewCriteriaManager;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Timestamp;
import oracle.sql.RAW;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.lm.project.ProjectStatus;
import oracle.sysman.eml.ecm.lm.task.TaskActionType;
import oracle.sysman.eml.ecm.lm.task.TaskMonitorType;
import oracle.sysman.eml.ecm.lm.task.TaskType;
import oracle.sysman.eml.ecm.lm.task.TaskWorkItemStatus;
import oracle.sysman.sdkImpl.core.lm.model.applicationModule.SdkLmAMImpl;
import oracle.sysman.sdkImpl.core.lm.model.project.Project;
import oracle.sysman.sdkImpl.core.lm.model.task.Entity;
import oracle.sysman.sdkImpl.core.lm.model.task.GroupItem;
import oracle.sysman.sdkImpl.core.lm.model.task.Task;
import oracle.sysman.sdkImpl.core.lm.model.task.TaskConst;
import oracle.sysman.sdkImpl.core.lm.model.task.WorkItem;
import oracle.sysman.sdkImpl.core.lm.model.task.view.common.AllTasksVO;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelUtil;

/**
 * This class is an ADF BC View Object implementation.
 *
 * Without a project id, doSearch loads the tasks assigned to the current user;
 * with a project id, it loads the tasks of that project assigned to any user.
 * 
 */
public class AllTasksVOImpl extends EMViewObjectImpl implements AllTasksVO
{
   
   /**
    * Messages go to the logger obtained for the application module class, not a logger of this
    * class.
    */
   private static Logger s_log = Logger.getLogger(SdkLmAMImpl.class);
   

   private final static String LOGID = "AllTasksVOImpl ";

   
   /** The View Criteria name for search */
   private final static String S_SEARCH_VIEW_CRITERIA = "TaskViewerSearchVOCriteria";
   /** The Search user status (csv ready) param name */
   public static final String S_SEARCH_STATUS_CSV_PARAM_NAME = "statusCSV";
   /** The Search status attribute name */
   public static final String S_SEARCH_STATUS_CSV_ATTR_NAME = "Status";

   /** WHERE clause that matches all rows */
   public static final String S_IGNORE_WHERE = "1=1"; 
  
   /** WHERE clause of the "IN status" for database use */
   public static final String S_SEARCH_IN_STATUS_WHERE_CLAUSE =  
     "status IN (select * from TABLE (cast (ecm_util.csv_to_list ( :" 
      + S_SEARCH_STATUS_CSV_PARAM_NAME + ") as mgmt_medium_string_table)))";  

   /**
    * The raw Map and List in the interface signature force an unchecked cast of the incoming bind
    * values.
    */
   @SuppressWarnings("unchecked")
   @Override
   public final List doSearch(Map inBindValues, Long projectId)
   {
      // Gets one entry per fetched row, in row order, so a task with several work items appears
      // several times.
      List<WorkItem> workItemList = new ArrayList<WorkItem>();
   
      // Keys are used directly as variable names of the search criteria, so each must name a
      // variable defined there.
      Map<String,Object> bindVals = (Map<String,Object>) inBindValues;
      //firstly, reset the view object to clear previous view criteria
   
      applyViewCriteria(null);
      // Runs before scoping and criteria so that filter values from an earlier search cannot leak
      // into this query.
      clearBindParams();

      // A project id equal to the no-project constant is treated the same as null, which selects
      // user scope.
      if ( (projectId != null)  && 
           (!TaskConst.ALLTASKSVO_PARAM_NO_PROJECT_ID.equals(projectId)) )
      {
         // Project scope: assignee is set to "ANY" so the tasks of every user in that project are
         // returned.
         setproject_id(new Number(projectId.intValue()));
         setassignee("ANY");
      }
      else
      {
         // load tasks by user - provide userid
         setproject_id(new Number(TaskConst.ALLTASKSVO_PARAM_NO_PROJECT_ID.intValue()));
         // User scope: the no-project constant is bound as project_id and the current EM user as
         // assignee.
         setassignee(EMExecutionContext.getExecutionContext().getEMUser());
      }
      
      // A null or empty map leaves the search criteria unapplied, so only the project_id and
      // assignee parameters filter rows.
      if (bindVals != null && bindVals.size() != 0)
      {
         // The search criteria is looked up by its fixed name, so it must be defined on this view
         // object.
         ViewCriteriaManager vcm = getViewCriteriaManager();      
         
         //look up the search view criteria
         ViewCriteria vc = vcm.getViewCriteria(S_SEARCH_VIEW_CRITERIA);
         
         //variable manager to set the criteria bind variables
         VariableValueManager vvm = vc.ensureVariableManager();
          
         // Each entry overwrites one criteria variable; a variable not present in the map keeps
         // the value clearBindParams gave it.
         for (Map.Entry<String, Object> entry : bindVals.entrySet())
         {
            String paramName = entry.getKey();
            Object value = entry.getValue();
            
            vvm.setVariableValue(paramName, value);
         }

         //Call ViewObjectImpl's method(applyViewCriteria(ViewCriteria)) to apply the view criteria
         applyViewCriteria(vc);      
      }
      
      //create maps
      HashMap<Long, Task> taskMap = new HashMap<Long, Task>();
      // Keyed by project id so that all work items of one project share a single Project, built
      // from the first row seen.
      HashMap<Long, Project> projectMap = new HashMap<Long, Project>();
      // Keyed by target GUID; rows without a GUID never add an entry.
      HashMap<RAW, Entity> targetMap = new HashMap<RAW, Entity>();
      //exeute search query
      RowSetIterator rows =  getRowSetIterator();
      // A limit of 0 means unlimited rows; any other value caps the fetch, for example 500 stops
      // after 500 rows.
      int maxCount = SearchUtil.getMaxNumRows();

      // Always is_forward_only, but, max_row could be 0 to specify unlimited rows
      this.setForwardOnly(true);
      // Forward-only and fetch settings are set before executeQuery so that the query runs with
      // them.
      if (maxCount != 0)
      {
          this.setMaxFetchSize(maxCount);
          this.setFetchMode((byte) 1);
      }
      else
      {
          // unlimited rows: no fetch size limit, default fetch mode
          this.setMaxFetchSize(-1);
          // -1 removes the fetch size cap when the limit is 0.
          this.setFetchMode((byte) 0);
      }   
      this.executeQuery();
      try
      {
         // For each row, reuse or build the project, task and entity, then always build a new work
         // item.
         while (rows.hasNext())
         {
            // The cast requires the row class of this view object to be AllTasksVORowImpl.
            AllTasksVORowImpl workItem = (AllTasksVORowImpl) rows.next();
            // project of the task
            long longId = workItem.getProjectId().longValue();
            // Project fields come only from the first row of that project; later rows with
            // differing values are ignored.
            Project project = projectMap.get(longId);
            if (project == null)
            {
               project = new Project(longId);
               project.setName(workItem.getProjectName());
               project.setOwner(workItem.getProjectOwner());
               project.setUtcTzCreatedDate(SdkModelUtil.JboTimestampToDate(workItem.getProjectCreatedDate()));
               project.setUtcTzAnalysisStartDate(SdkModelUtil.JboTimestampToDate(workItem.getStartAnalysisDate()));
               project.setUtcTzScheduledEndDate(SdkModelUtil.JboTimestampToDate((workItem.getProjectScheduledEndDate())));
               // Any exception from decoding the status here ends the whole search through the
               // catch below.
               project.setStatus(ProjectStatus
                     .valueOfId(SdkModelUtil.getCharFromString(workItem.getProjectStatus())));
               
               project.setEntityType(workItem.getPlanType());
               
               projectMap.put(longId, project);
            }
            
            // add task to task map
            longId = workItem.getTaskId().longValue();
            // A task is built once and bound to the Project of its first row; later rows of the
            // same task reuse it.
            Task task = taskMap.get(longId);
            if(task == null)
            {
               task = new Task(longId, project);
               task.setName(workItem.getTaskName());
               task.setSourceId(workItem.getTaskSourceId());
               // charValue unboxes the decoded character, so a null result throws and fails the
               // search through the catch below.
               task.setType(TaskType.valueOfId(SdkModelUtil.getCharFromString(workItem.getTaskType()).charValue()));
               
               task.setEntityType(workItem.getTaskEntityType());
               
               task.setActionText(workItem.getActionText());
               task.setActionName(workItem.getActionName());
               task.setActionOwnerName(workItem.getActionOwnerName());
               task.setActionType(TaskActionType.valueOfId(SdkModelUtil.getCharFromString(workItem.getActionType())));
               task.setMonitorRuleId(workItem.getMonitorRuleId());
               task.setMonitorStdId(workItem.getMonitorStdId());
               task.setMonitorType(TaskMonitorType.valueOfId(SdkModelUtil.getCharFromString(workItem.getMonitorType())));
               task.setMonitorId(workItem.getMonitorId());
               task.setMonitorName(workItem.getMonitorName());
               
               taskMap.put(longId, task);
               
            }
            
            // add entity to entity map
            RAW targetGuid = workItem.getTargetGuid();
            // HashMap accepts a null key, so a row without a target GUID finds no entity and its
            // work item gets a null entity.
            Entity entity = targetMap.get(targetGuid);
            if(targetGuid != null && entity == null)
            {
               entity = new Entity(targetGuid);
               entity.setName(workItem.getTargetName());
               entity.setType(workItem.getTargetType());
               entity.setPlatformId(SdkModelUtil.NumberToLong(workItem.getTargetPlatformId()));
               entity.setVersion(workItem.getTargetVersion());
  
               targetMap.put(targetGuid, entity);
            }
            
            WorkItem wi = null;
            // A task of type GROUP yields a GroupItem; every other type yields a plain WorkItem.
            if (TaskType.GROUP.equals(task.getType()))
            {
               wi = new GroupItem(SdkModelUtil.NumberToLong(workItem.getTaskWorkItemId()), task, project);
            }
            else
            {
               wi = new WorkItem(SdkModelUtil.NumberToLong(workItem.getTaskWorkItemId()), task, project);
            }
            wi.setOwner(workItem.getAssignee());
            wi.setStatus(TaskWorkItemStatus.valueOfId(SdkModelUtil.getCharFromString(workItem.getStatus())));
            wi.setLastModifiedBy(workItem.getLastModifiedBy());
            wi.setUtcTzLastModifiedDate(SdkModelUtil.JboTimestampToDate(workItem.getLastModifiedDate()));
            wi.setUtcTzScheduledStartDate(SdkModelUtil.JboTimestampToDate(workItem.getScheduledStartDate()));
            wi.setUtcTzScheduledEndDate(SdkModelUtil.JboTimestampToDate(workItem.getScheduledEndDate()));
            wi.setUtcTzActualStartDate(SdkModelUtil.JboTimestampToDate(workItem.getActualStartDate()));
            wi.setUtcTzActualEndDate(SdkModelUtil.JboTimestampToDate(workItem.getActualEndDate()));
            
            wi.setActionId(workItem.getActionId());
            wi.setActionName(workItem.getWorkItemActionName());
            wi.setActionStatus(workItem.getWorkItemActionStatus());
            Number actionHadProblemNum = workItem.getWorkItemActionHadProblem();
            
            // True only when the value is exactly 1; null or any other number gives false.
            wi.setActionHadProblem(actionHadProblemNum != null && actionHadProblemNum.intValue() == 1);
            wi.setEntity(entity);
            wi.setIsWriteAllowed(workItem.getIsWritable());
            // booleanValue unboxes both flags, so a null in either column fails the search.
            wi.setIsDependencyPending(workItem.getIsPendingDependency().booleanValue());
            wi.setIsCompletedOutOfOrder(workItem.getIsOutOfOrderCompletion().booleanValue());
            Number sourceCount= workItem.getSourceCount();
            // A null source count is stored as 0.
            wi.setSourceEntityCount(sourceCount == null ? 0 : sourceCount.intValue());
            wi.setSourceEntityName(workItem.getSourceName());
            workItemList.add(wi);
               
         }  // end while (rows.hasNext())
         
         //update workItem objects with aggregate data that is maintained at the 'task' level.
         for(Task t : taskMap.values())
         {
            // Runs only after the loop, so the task-level aggregates are computed once every work
            // item of the result exists.
            t.updateWiSummaryData();
         }
       
      }
      catch (Exception e)
      {
         // RuntimeExceptions are also caught here and wrapped again, so callers always receive
         // this wrapper.
         s_log.severe("AllTasksVOImpl initUserTasks failed: ", e);
         throw new RuntimeException("AllTasksVOImpl initUserTasks failed", e);
      }   
      catch (Throwable t)
      {
         // Errors and other Throwables are wrapped too, with their message added to both the log
         // and the exception text.
         String msg = t.getMessage();
         s_log.severe("AllTasksVOImpl initUserTasks failed: " + msg, t);
         throw new RuntimeException("AllTasksVOImpl initUserTasks failed: " + msg, t);
      }   
      finally
      {
         // Both the local iterator and the view object's default iterator are closed, whether the
         // loop succeeded or threw.
         rows.closeRowSetIterator();
         
         closeRowSetIterator();
      }     
      
      // Returns an empty list when the query yields no rows.
      return workItemList;
   }



   /** 
    * Unset all bind parameters 
    */
   public void clearBindParams()
   {
      // Clears every filter variable; assignee and project_id are left alone because doSearch sets
      // them right after this call.
      setname(null);  
      setequalsName(null);  
      settargetName(null);  
      // source_target is reset to "ANY" rather than null, unlike the other filters.
      setsource_target("ANY");
      setstatusCSV(null);
      
      setisDueSoon(null);
      setisOverdue(null);
   
      setisException(null);
      setisUnassigned(null);
      setisCompletedOOO(null);
   
      setSchedStartDateAfter(null);
      setSchedStartDateBefore(null);  
      setSchedEndDateAfter(null);  
      setSchedEndDateBefore(null);  
   
      // owner is a named where-clause parameter rather than a criteria variable, but it is still
      // cleared here.
      setowner(null);  
      setprojectName(null);  
      
      sethideWaitingTasks(null);
      sethideGroupTasks(null);
   }
   
   @Override
   /** Insert Oracle SQL functions into the view criteria query. */
   public String getCriteriaItemClause(ViewCriteriaItem vci)
   {
       // Only the Status item of a criteria whose name contains the search criteria name is
       // replaced, and only while statusCSV is non-null; every other item uses the default clause.
       if ((vci.getAttributeDef().getName().equals(S_SEARCH_STATUS_CSV_ATTR_NAME)) && 
      (vci.getViewCriteria().getName().contains(S_SEARCH_VIEW_CRITERIA)) && getstatusCSV() != null)
       {
             
           // Whether the root criteria is used for the SQL query chooses between the database
           // clause and the in-memory one.
           if (vci.getViewCriteria().getRootViewCriteria().isCriteriaForQuery())
           {
        	   // match the status against the comma-separated status values
                return getINClauseForDatabaseUse(vci);
            }
            else
            {
                return getINClauseForCache(vci);
            }
       }
       else
       {
          return super.getCriteriaItemClause(vci);
       }
       
   }

   
   /**
    * Get the IN-Clause to be used in the statement for extracting rows from the database.  
    * The status is compared against a table expression built from the comma-separated
    * values bound to the statusCSV variable. With no status values, all rows match.
    *
    * @param vci the current view criteria item
    * @return the "IN" clause 
    */
   protected String getINClauseForDatabaseUse(ViewCriteriaItem vci)
   {
        // For example, a statusCSV of "  " gives the match-all clause, while a non-blank list
        // gives the IN clause that binds :statusCSV.
        String bindVarValue = this.getstatusCSV();
        String whereClause;

        if(bindVarValue == null || bindVarValue.trim().length() == 0) {
            whereClause = S_IGNORE_WHERE;
        } else {
            whereClause = S_SEARCH_IN_STATUS_WHERE_CLAUSE;
        }
        return whereClause;
   }

   
   /**
    * Get the IN-Clause to be used in the statement for extracting rows from the entity cache.
    * A properly formated IN clause can be obtained with the following call:
    * <pre>
    * return super.getINClauseForCache(vci);
    * </pre>
    *
    * @param vci the current view criteria item
    * @return the "IN" clause
    */
   protected String getINClauseForCache(ViewCriteriaItem vci)
   {
        // In-memory filtering matches every row, so status is filtered only in the SQL query.
        return S_IGNORE_WHERE;
   }


    /**
     * assignee and project_id are named where-clause parameters of the base query; doSearch sets
     * both on every call.
     */
    public String getassignee() {
        return (String)getNamedWhereClauseParam("assignee");
    }

    public void setassignee(String value) {
        setNamedWhereClauseParam("assignee", value);
    }

    public Number getproject_id() {
        return (Number)getNamedWhereClauseParam("project_id");
    }

    public void setproject_id(Number value) {
        setNamedWhereClauseParam("project_id", value);
    }

    /**
     * The name and other filter accessors below read and write variables through the view object's
     * variable manager, and clearBindParams nulls them.
     */
    public String getname() {
        return (String)ensureVariableManager().getVariableValue("name");
    }

    public void setname(String value) {
        ensureVariableManager().setVariableValue("name", value);
    }

    public String gettargetName() {
        return (String)ensureVariableManager().getVariableValue("targetName");
    }

    public void settargetName(String value) {
        ensureVariableManager().setVariableValue("targetName", value);
    }

    /**
     * Read by getCriteriaItemClause and getINClauseForDatabaseUse; a null value keeps the
     * generated Status clause.
     */
    public String getstatusCSV() {
        return (String)ensureVariableManager().getVariableValue("statusCSV");
    }

    public void setstatusCSV(String value) {
        ensureVariableManager().setVariableValue("statusCSV", value);
    }


    public Number getisDueSoon() {
        return (Number)ensureVariableManager().getVariableValue("isDueSoon");
    }

    public void setisDueSoon(Number value) {
        ensureVariableManager().setVariableValue("isDueSoon", value);
    }

    public Number getisOverdue() {
        return (Number)ensureVariableManager().getVariableValue("isOverdue");
    }

    public void setisOverdue(Number value) {
        ensureVariableManager().setVariableValue("isOverdue", value);
    }
    
    
    public Timestamp getSchedEndDateAfter() {
        return (Timestamp)ensureVariableManager().getVariableValue("SchedEndDateAfter");
    }

    public void setSchedEndDateAfter(Timestamp value) {
        ensureVariableManager().setVariableValue("SchedEndDateAfter", value);
    }

    public Timestamp getSchedEndDateBefore() {
        return (Timestamp)ensureVariableManager().getVariableValue("SchedEndDateBefore");
    }

    public void setSchedEndDateBefore(Timestamp value) {
        ensureVariableManager().setVariableValue("SchedEndDateBefore", value);
    }

    
    /**
     * Unlike most filters, owner is stored as a named where-clause parameter.
     */
    public String getowner() {
        return (String)getNamedWhereClauseParam("owner");
    }

    public void setowner(String value) {
        setNamedWhereClauseParam("owner", value);
    }

    public String getprojectName() {
        return (String)ensureVariableManager().getVariableValue("projectName");
    }

    public void setprojectName(String value) {
        ensureVariableManager().setVariableValue("projectName", value);
    }


    public Timestamp getSchedStartDateAfter() {
        return (Timestamp)ensureVariableManager().getVariableValue("SchedStartDateAfter");
    }

    public void setSchedStartDateAfter(Timestamp value) {
        ensureVariableManager().setVariableValue("SchedStartDateAfter", value);
    }

    public Timestamp getSchedStartDateBefore() {
        return (Timestamp)ensureVariableManager().getVariableValue("SchedStartDateBefore");
    }

    public void setSchedStartDateBefore(Timestamp value) {
        ensureVariableManager().setVariableValue("SchedStartDateBefore", value);
    }

    public Number getisException() {
        return (Number)ensureVariableManager().getVariableValue("isException");
    }

    public void setisException(Number value) {
        ensureVariableManager().setVariableValue("isException", value);
    }

    public Number gethideWaitingTasks() {
        return (Number)ensureVariableManager().getVariableValue("hideWaitingTasks");
    }

    public void sethideWaitingTasks(Number value) {
        ensureVariableManager().setVariableValue("hideWaitingTasks", value);
    }

    public Number getisUnassigned() {
        return (Number)ensureVariableManager().getVariableValue("isUnassigned");
    }

    public void setisUnassigned(Number value) {
        ensureVariableManager().setVariableValue("isUnassigned", value);
    }

    public Number getisCompletedOOO() {
        return (Number)ensureVariableManager().getVariableValue("isCompletedOOO");
    }

    public void setisCompletedOOO(Number value) {
        ensureVariableManager().setVariableValue("isCompletedOOO", value);
    }


    public Number gethideGroupTasks() {
        return (Number)ensureVariableManager().getVariableValue("hideGroupTasks");
    }

    public void sethideGroupTasks(Number value) {
        ensureVariableManager().setVariableValue("hideGroupTasks", value);
    }

    public String getequalsName() {
        return (String)ensureVariableManager().getVariableValue("equalsName");
    }

    public void setequalsName(String value) {
        ensureVariableManager().setVariableValue("equalsName", value);
    }


    /**
     * Set to "ANY" by clearBindParams before every search.
     */
    public String getsource_target() {
        return (String)getNamedWhereClauseParam("source_target");
    }

    public void setsource_target(String value) {
        setNamedWhereClauseParam("source_target", value);
    }


}
