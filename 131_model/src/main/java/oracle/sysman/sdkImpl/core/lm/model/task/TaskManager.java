/*
 * Applies user edits to task work items, either in bulk or to a single item, and answers lookups
 * those edits and their screens need. The bulk methods sort the caller's WorkItem list into
 * read-only, ignored, invalid and attempted items. They send only the ids they keep to one
 * LifecycleManager call, then fold the returned per-item LifecycleManagerException list, or any
 * thrown exception, into a WiResultSummary. The bulk methods take their connection from the
 * application module through getConn, while the query helpers take it from the current
 * EMExecutionContext. The query helpers find entity type classes, member type counts, group
 * children, source and work-item entities, job name uniqueness and job completion.
 */
package oracle.sysman.sdkImpl.core.lm.model.task;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.jbo.domain.Raw;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.eml.ecm.lm.manager.LifecycleManager;
import oracle.sysman.eml.ecm.lm.manager.LifecycleManagerException;
import oracle.sysman.eml.ecm.lm.task.TaskActionType;
import oracle.sysman.eml.ecm.lm.task.TaskMonitorType;
import oracle.sysman.eml.ecm.lm.task.TaskType;
import oracle.sysman.eml.ecm.lm.task.TaskWorkItemChangeSet;
import oracle.sysman.eml.ecm.lm.task.TaskWorkItemDependency;
import oracle.sysman.eml.ecm.lm.task.TaskWorkItemStatus;
import oracle.sysman.eml.ecm.lm.util.LifecycleManagerUtil;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.util.FeatureUsageUtil;
import oracle.sysman.sdkImpl.core.lm.model.applicationModule.SdkLmAMImpl;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelUtil;
import oracle.sysman.sdkImpl.core.lm.model.util.StringCharPair;

/**
 * This class provides helper methods for executing actions against TaskWorkItem types and returning
 * bulk operation result summary instances, <code>WiResultSummary</code>.
 */
public class TaskManager
{
  /**
   * Shared by all failure paths below: operation failures log at severe, while the unique-name,
   * job-name, patch plan and job-status paths log at warning.
   */
  private static Logger s_log = Logger.getLogger(TaskManager.class);

  /**
   * Returns an empty summary when the list is null or empty or newStatus is null. Only two changes
   * are forwarded: CANCELLED for any writable item, and ACKNOWLEDGED for writable items whose
   * current status is NEW. Any other writable combination is recorded as ignored. Example:
   * writable items with statuses NEW, NEW and ACKNOWLEDGED and newStatus ACKNOWLEDGED give two
   * attempted ids and one ignored item.
   */
  public static final WiResultSummary changeWiStatus(SdkLmAMImpl lmAM, List<WorkItem> workItems, TaskWorkItemStatus newStatus)
  {
    WiResultSummary result = new WiResultSummary();

    if (workItems == null || workItems.size() == 0 || newStatus == null)
    {
      return result;
    }

    // The connection belongs to the application module and is not closed here.
    OracleConnection conn = lmAM.getConn();
    ArrayList<Long> wiIdList = new ArrayList<Long>();

    // Each item is placed in exactly one of the attempted, ignored or read-only groups of the
    // summary.
    for (WorkItem wi : workItems)
    {
      // verify it is writable and the new status is allowed as a user initiated status change:
      // the user can set the status to CANCELLED, or to ACKNOWLEDGED only for tasks of state NEW
      if (!wi.isReadOnly())
      {
        if (TaskWorkItemStatus.CANCELLED.equals(newStatus)
            || (TaskWorkItemStatus.ACKNOWLEDGED.equals(newStatus)
                && TaskWorkItemStatus.NEW.equals(wi.getStatus())))
        {
          // The id list and the attempted group are filled in the same step, so the ids sent to
          // LifecycleManager are exactly the items counted as attempted.
          wiIdList.add(wi.getId());
          result.addAttempted(wi);
        }
        else
        {
          result.addIgnored(wi);
        }
      }
      else
      {
        // tasks that are not support to allow status updates 
        // are READONLY and therefore not supported
        result.addReadOnly(wi);
      }
    }

    try
    {
      List<LifecycleManagerException> errors = null;
      // For any status other than ACKNOWLEDGED or CANCELLED, errors stays null and no API is
      // called. The filter above collects no ids for such a status anyway.
      switch (newStatus)
      {
        case ACKNOWLEDGED:
          errors = LifecycleManager.acknowledgeTaskWorkItem(conn, wiIdList);
          break;
        case CANCELLED:
          errors = LifecycleManager.cancelTaskWorkItem(conn, wiIdList);
          break;
        default:
          // not supported
          break;
      }

      // Per-item failures come back as a list rather than being thrown, and are merged into the
      // summary alongside the attempted items.
      result.addLmeExceptions(errors);
    }
    catch (LifecycleManagerException lme)
    {
      // A failure of the whole call becomes one summary-level message whose argument is the
      // exception's localized text.
      s_log.severe("Error setting task status", lme);
      String[] args = { lme.getLocalizedMessage() };
      result.addResultException(SdkModelNLSUtil.getString("ERROR_CHANGING_TASK_STATUS", args));
    }
    catch (Exception e)
    {
      s_log.severe("Unexpected error while changing task status", e);
      String[] args = { e.getMessage() };
      result.addResultException(SdkModelNLSUtil.getString("ERROR_CHANGING_TASK_STATUS", args));
    }

    // This runs in its own try so that a tracking failure is logged and cannot change the summary
    // returned to the caller.
    try
    {
      // Usage is recorded only when at least one item succeeded. A batch in which every item
      // failed or was filtered out records nothing.
      if (result.getSuccessCount() > 0)
      {
        FeatureUsageUtil.logFeatureUsage(null, "EM_ECM_CAP_EDIT_TASK", null, null, true);
      }
    }
    catch (Exception e)
    {
      // Handle any unusual exception here, e.g. log and swallow it
      Logger.getLogger(TaskManager.class).severe("Error during CAP Task Satus Edit Feature Usage Tracking: ", e);
    }

    return result;
  }

  /**
   * Returns an empty summary for a null or empty list or a null date. Each writable item is
   * checked against its project's analysis start date and its own scheduled end date. An item
   * outside that range gets an INVALID_START_DATE error and is not sent. The comparisons are
   * strict, so both bounds are allowed. Example: with project start day 10 and item end day 20,
   * day 5 and day 25 are rejected, while day 10 and day 20 are accepted.
   */
  public static final WiResultSummary changeWiStartDate(SdkLmAMImpl lmAM, List<WorkItem> workItems, Date newDisplayStartDate)
  {
    WiResultSummary result = new WiResultSummary();

    if (workItems == null || workItems.size() == 0 || newDisplayStartDate == null)
    {
      return result;
    }

    OracleConnection conn = lmAM.getConn();
    List<Long> wiIdList = new ArrayList<Long>();

    for (WorkItem wi : workItems)
    {
      if (!wi.isReadOnly())
      {
        Date endDate = wi.getScheduledEndDate();
        Date projStartDate = wi.getProject().getAnalysisStartDate();

        // check that the new start date is neither before the project start date nor after
        // the WI sched. end date
        if (newDisplayStartDate.compareTo(projStartDate) < 0 || newDisplayStartDate.compareTo(endDate) > 0)
        {
          // Message arguments are the item name, the requested start, the project start and the
          // item end. Only the project start is formatted with the false flag.
          String[] args = { wi.getFullName(), SdkModelNLSUtil.getShortDisplayDate(newDisplayStartDate, true),
          SdkModelNLSUtil.getShortDisplayDate(projStartDate, false),
          SdkModelNLSUtil.getShortDisplayDate(wi.getScheduledEndDate(), true) };
          String startMsg = SdkModelNLSUtil.getString("ERROR_INVALID_TASK_START_DATE", args);
          result.addError(new WiError(wi, TaskError.INVALID_START_DATE, startMsg));
        }
        else
        {
          wiIdList.add(wi.getId());
          result.addAttempted(wi);
        }
      }
      else
      {
        // tasks that are not support to allow status updates 
        // are READONLY and therefore not supported
        result.addReadOnly(wi);
      }
    }

    try
    {
      // The display date is converted through getUtcDate before it becomes a Timestamp. The same
      // instant is applied to every collected id in one call.
      List<LifecycleManagerException> errors = 
        LifecycleManager.setTaskWorkItemScheduledStartDate(conn, wiIdList, 
                                                           new Timestamp(SdkModelNLSUtil.getUtcDate(newDisplayStartDate).getTime()));

      // This overload also receives the requested display date, unlike the status and owner paths,
      // which pass only the error list.
      result.addLmeExceptions(errors, newDisplayStartDate);
    }
    catch (LifecycleManagerException lme)
    {
      s_log.severe("Error while updating task start dates", lme);
      String[] args = { lme.getLocalizedMessage() };
      result.addResultException(SdkModelNLSUtil.getString("ERROR_CHANGING_TASK_START_DATE", args));
    }
    catch (Exception e)
    {
      s_log.severe("Unexpected error while changing task start dates", e);
      String[] args = { e.getMessage() };
      result.addResultException(SdkModelNLSUtil.getString("ERROR_CHANGING_TASK_START_DATE", args));
    }

    return result;
  }

  /**
   * A null list returns an empty summary. A null or past end date fails the whole batch with one
   * summary-level message before any item is examined, so nothing is attempted. Otherwise each
   * writable item whose scheduled start is not after the new end is sent.
   */
  public static final WiResultSummary changeWiEndDate(SdkLmAMImpl lmAM, List<WorkItem> workItems, Date newDisplayEndDate)
  {
    WiResultSummary result = new WiResultSummary();

    if (workItems == null || workItems.size() == 0)
    {
      return result;
    }
    // The check is against new Date() at call time, including the time of day. A date earlier
    // today than now therefore counts as past and is rejected.
    if (newDisplayEndDate == null || newDisplayEndDate.compareTo(new Date()) < 0)
    {
      // report an error if the date is in the past, or is null
      String[] args = { SdkModelNLSUtil.getShortDisplayDate(newDisplayEndDate, true) };
      String endMsg = SdkModelNLSUtil.getString("ERROR_INVALID_BULK_TASK_END_DATE", args);
      result.addResultException(endMsg);
      return result;
    }

    OracleConnection conn = lmAM.getConn();
    List<Long> wiIdList = new ArrayList<Long>();

    for (WorkItem wi : workItems)
    {
      if (!wi.isReadOnly())
      {
        Date startDate = wi.getScheduledStartDate();

        // An end equal to the start is accepted because the test is greater-or-equal. Example: an
        // item starting day 12 accepts a new end of day 12 but rejects day 11.
        if (newDisplayEndDate.compareTo(startDate) >= 0)
        {
          wiIdList.add(wi.getId());
          result.addAttempted(wi);
        }
        else
        {
          // The message gets the item name, the requested end and the item's start. The item is
          // then excluded from the ids sent below.
          String[] args = { wi.getFullName(), SdkModelNLSUtil.getShortDisplayDate(newDisplayEndDate, true),
          SdkModelNLSUtil.getShortDisplayDate(startDate, true) };
          String endMsg = SdkModelNLSUtil.getString("ERROR_INVALID_TASK_END_DATE", args);
          result.addError(new WiError(wi, TaskError.INVALID_END_DATE, endMsg));
        }

      }
      else
      {
        // tasks that are not support to allow status updates 
        // are READONLY and therefore not supported
        result.addReadOnly(wi);
      }
    }

    
    try
    {
      // The same UTC conversion as for the start date is used, with one Timestamp shared by all
      // ids.
      List<LifecycleManagerException> errors = 
        LifecycleManager.setTaskWorkItemScheduledEndDate(conn, wiIdList, 
                                                         new Timestamp(SdkModelNLSUtil.getUtcDate(newDisplayEndDate).getTime()));

      result.addLmeExceptions(errors, newDisplayEndDate);
    }
    catch (LifecycleManagerException lme)
    {
      s_log.severe("Error while updating task end dates", lme);
      String[] args = { lme.getLocalizedMessage() };
      result.addResultException(SdkModelNLSUtil.getString("ERROR_CHANGING_TASK_END_DATE", args));
    }
    catch (Exception e)
    {
      s_log.severe("Unexpected error while changing task end dates", e);
      String[] args = { e.getMessage() };
      result.addResultException(SdkModelNLSUtil.getString("ERROR_CHANGING_TASK_END_DATE", args));
    }

    return result;
  }

  /**
   * Every writable item is attempted, with no per-item checks. newOwner is passed through
   * unchecked, so the handling of a null or unknown owner is left to assignTaskWorkItemByUser and
   * comes back as per-item errors or a thrown exception.
   */
  public static final WiResultSummary changeWiOwner(SdkLmAMImpl lmAM, List<WorkItem> workItems, String newOwner)
  {
    WiResultSummary result = new WiResultSummary();

    if (workItems == null || workItems.size() == 0)
    {
      return result;
    }

    // put work item Ids in list
    ArrayList<Long> updateWiIds = new ArrayList<Long>(workItems.size());
    // The connection comes from the application module, the same as in the other bulk methods.
    OracleConnection conn = lmAM.getConn();

    for (WorkItem wi : workItems)
    {
      if (!wi.isReadOnly())
      {
        updateWiIds.add(wi.getId());
        result.addAttempted(wi);
      }
      else
      {
        // tasks that are not support to allow status updates 
        // are READONLY and therefore not supported
        result.addReadOnly(wi);
      }
    }

    try
    {
      // One call assigns all collected ids, and its per-item failures are merged into the summary.
      List<LifecycleManagerException> errors = LifecycleManager.assignTaskWorkItemByUser(conn, updateWiIds, newOwner);
      result.addLmeExceptions(errors);
    }
    catch (LifecycleManagerException lme)
    {
      s_log.severe("Error assigning tasks", lme);
      String[] args = { lme.getLocalizedMessage() };
      result.addResultException(SdkModelNLSUtil.getString("ERROR_ASSIGNING_TASK", args));
    }
    catch (Exception e)
    {
      s_log.severe("Unexpected Error assiging tasks", e);
      String[] args = { e.getMessage() };
      result.addResultException(SdkModelNLSUtil.getString("ERROR_ASSIGNING_TASK", args));
    }

    return result;
  }

  /**
   * Compares an original and an edited copy of one work item and validates only the dates that
   * changed. If the summary then reports no errors, it writes every field in one change set. A
   * null argument throws IllegalArgumentException. A read-only original returns a summary with a
   * not-writable message and nothing attempted.
   */
  public static final WiResultSummary commitWiChanges(SdkLmAMImpl lmAM, WorkItem origWi, WorkItem updatedWi)
  {
    WiResultSummary result = new WiResultSummary();
        
    if ((origWi == null) || (updatedWi == null) || origWi.isReadOnly())
    {
      if (updatedWi == null || origWi == null)
      {
        throw new IllegalArgumentException( 
                              "The original Work Item, " + origWi +
                              ", and the updated Work Item, " + updatedWi +
                              ", cannot be null.");
      }
      else if(origWi.isReadOnly())
      {
          String[] args = { origWi.getFullName() };
          result.addResultException(SdkModelNLSUtil.getString("ERROR_TASK_NOT_WRITABLE", args));
      }
     
      return result;
    }
    
    // The item is counted as attempted before validation, so a date validation failure still shows
    // it as attempted.
    result.addAttempted(updatedWi);

    try
    {
      // start date validation:
      // 1. check that the new start date is neither before the project start date nor after 
      //    the WI sched. end date (if it is in fact changing)
      if (!updatedWi.getScheduledStartDate().equals(origWi.getScheduledStartDate()))
      {
        // The start must not be before the project's analysis start and must not be after the
        // updated end date, not the original one. This lets the start and end be moved together in
        // one edit.
        if(updatedWi.getScheduledStartDate().compareTo(origWi.getProject().getAnalysisStartDate()) < 0 ||
            updatedWi.getScheduledStartDate().compareTo(updatedWi.getScheduledEndDate()) > 0)
        {
            String[] args = { origWi.getFullName(), 
                SdkModelNLSUtil.getShortDisplayDate(updatedWi.getScheduledStartDate(), true),
                SdkModelNLSUtil.getShortDisplayDate(origWi.getProject().getAnalysisStartDate(), false),
                SdkModelNLSUtil.getShortDisplayDate(updatedWi.getScheduledEndDate(), true) };
            
            result.addResultException(SdkModelNLSUtil.getString("ERROR_INVALID_TASK_START_DATE", args));
        }
      }
      
      // end date validation:
      // 1. check that the new task end date is not before the task start 
      //    date (if it is in fact changing) but allow for before project
      //    start date
      // 2. check that the new task end date is not before the current date
      //    if the task is being changed
      if (!updatedWi.getScheduledEndDate().equals(origWi.getScheduledEndDate()))
      {
          // The first test blocks an end before the updated start. Ending before the project start
          // is not checked.
          if(updatedWi.getScheduledEndDate().compareTo(updatedWi.getScheduledStartDate()) < 0)
          {
              String[] args = { origWi.getFullName(), 
                  SdkModelNLSUtil.getShortDisplayDate(updatedWi.getScheduledEndDate(), true),
                  SdkModelNLSUtil.getShortDisplayDate(updatedWi.getScheduledStartDate(), true) };
              
              result.addResultException(SdkModelNLSUtil.getString("ERROR_INVALID_TASK_END_DATE", args));
          }
          else if(updatedWi.getScheduledEndDate().compareTo(new Date()) < 0 )
          {
              String[] args = { origWi.getFullName(), 
                  SdkModelNLSUtil.getShortDisplayDate(updatedWi.getScheduledEndDate(), true)};
              
              result.addResultException(SdkModelNLSUtil.getString("ERROR_OLD_TASK_END_DATE", args));
          }
      }
      
      // The change set is built and sent only when the summary reports no errors after validation.
      if (result.getErrorCount() == 0)
      {
        // The change set is keyed by the original id, and each setter below receives the original
        // value and the updated value.
        TaskWorkItemChangeSet cs = new TaskWorkItemChangeSet(origWi.getId());

        // add assignee 
        cs.setTaskWorkItemAssignee(origWi.getOwner(), updatedWi.getOwner());

        // add action id and name
        cs.setTaskWorkItemActionId(origWi.getActionIdAsBytes(),updatedWi.getActionIdAsBytes());
        cs.setTaskWorkItemActionName(origWi.getActionName(),updatedWi.getActionName());
        
        // start date: convert to utc and add to validated changes list for processing
        Timestamp origTime = new Timestamp(origWi.getUtcTzScheduledStartDate().getTime());
        // The persisted start comes from the UTC-adjusted getters, not the display dates validated
        // above.
        Timestamp updatedTime = new Timestamp(updatedWi.getUtcTzScheduledStartDate().getTime());
        String origString = SdkModelNLSUtil.getShortDisplayDate(origWi.getUtcTzScheduledStartDate(), true);
        String updatedString = SdkModelNLSUtil.getShortDisplayDate(updatedWi.getUtcTzScheduledStartDate(), true);
        // Start and end are both always added to the change set, whether or not they changed.
        cs.setTaskWorkItemScheduledStartDate(origTime, updatedTime);

        // end date: convert to utc and add to validated changes list for processing
        origString = SdkModelNLSUtil.getShortDisplayDate(origWi.getUtcTzScheduledEndDate(), true);
        updatedString = SdkModelNLSUtil.getShortDisplayDate(updatedWi.getUtcTzScheduledEndDate(), true);
        origTime = new Timestamp(origWi.getUtcTzScheduledEndDate().getTime());
        updatedTime = new Timestamp(updatedWi.getUtcTzScheduledEndDate().getTime());
        cs.setTaskWorkItemScheduledEndDate(origTime, updatedTime);

        // status
        cs.setTaskWorkItemStatus(origWi.getStatus(),  updatedWi.getStatus());

        // update the work item
        LifecycleManager.updateTaskWorkItemState(SdkModelUtil.getAMConnection(lmAM), cs);
        
        // Increment the Feature Usage counter for single task status change
        if(origWi.getStatus() != null && !origWi.getStatus().equals(updatedWi.getStatus()))
        {
            String trgName = null;
            String trgType = null;
            Entity taskEntity = updatedWi.getEntity();
            // When the item has an entity, its name and type are included in the usage record.
            // Otherwise both stay null.
            if(taskEntity != null)
            {
                trgName = taskEntity.getName();
                trgType = taskEntity.getType();
            }
            // A tracking failure is logged and swallowed, so the already persisted update still
            // reports as successful.
            try
            {
                FeatureUsageUtil.logFeatureUsage(null, "EM_ECM_CAP_EDIT_TASK", trgName, trgType, true);
            }
            catch (Exception e)
            {
                // Handle any unusual exception here, e.g. log and swallow it
                Logger.getLogger(TaskManager.class).severe("Error during CAP Task Satus Single Edit Feature Usage Tracking: ", e);
            }
        }
      }
    }
    catch (LifecycleManagerException lme)
    {
        // Both catch paths add one summary-level message with the item name and the failure text.
        // Any exception raised during validation or the update ends here.
        String wiName = origWi.getFullName();
        s_log.severe("Error updating task, " + wiName + ", with task work item id: " + origWi.getId(), lme);
        Object[] args = new Object[] { wiName, lme.getLocalizedMessage() };
        result.addResultException(SdkModelNLSUtil.getString("ERROR_UPDATING_TASK", args));
    }    
    catch (Exception e)
    {
        String wiName = origWi.getFullName();
        s_log.severe("Unexpected error while updating task, " + wiName + ", with task work item id: " + origWi.getId(), e);
        Object[] args = new Object[] { wiName, e.getMessage() };
        result.addResultException(SdkModelNLSUtil.getString("ERROR_UPDATING_TASK", args));
    }

    return result;
  }

  /**
   * Reads the me_class column for a target type and maps it to a class. GROUP, SYSTEM and SERVICE
   * map to the matching constant, and any other non-null value maps to BASIC. The result is null
   * when no row matches, when me_class is null, or when a SQL or repository error occurs, which is
   * only logged. A null targetType throws IllegalArgumentException.
   */
  public static EntityTypeClass getEntityTypeClass(String targetType)
  {
    EntityTypeClass etClass = null;
    
    if (targetType == null)
    {
      throw new IllegalArgumentException("Target Type cannot be null.");
    }

    try
    {
      OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
     
      ArrayList<Object[]> sqlParams = new ArrayList<Object[]>();
      // The parameter array is sized from TaskSQL.ETC_TYPES_IN, and its first slot holds the
      // target type. The single entry in sqlParams means the statement runs once.
      Object[] params = new Object[TaskSQL.ETC_TYPES_IN.length];
      params[0] = targetType;
      sqlParams.add(params);
      ArrayList results = TrackUtilities.executePreparedStatement(conn, 
          "SELECT tt.me_class  FROM mgmt_target_types tt  WHERE tt.target_type = ?", TaskSQL.ETC_TYPES_IN, sqlParams, TaskSQL.ETC_TYPES_OUT, null, false);

      // Only the first returned row is read.
      if (results != null && results.size() > 0)
      {
        Object[] row = (Object[]) results.get(0);
        String  meClass = (String)row[0];
        if (meClass != null)
        {
            if ("GROUP".equals(meClass))
            {
              etClass = EntityTypeClass.GROUP;
            }
            else if ("SYSTEM".equals(meClass))
            {
                etClass = EntityTypeClass.SYSTEM;
            }
            else if ("SERVICE".equals(meClass))
            {
                etClass = EntityTypeClass.SERVICE;
            }
            else
            {
              // Any class value not matched above falls through to BASIC rather than null.
              etClass = EntityTypeClass.BASIC;
            }
         }
      }
    }
    catch (SQLException e)
    {
      s_log.severe("Error getting entity type class, for target type " + targetType, e);
    }
    catch(RepositoryOperationException roe)
    {
      s_log.severe("Repository Operation Exception getting entity type class, for target type " + targetType, roe);        
    }

    return etClass;
  }
  
  /**
   * Loads per-member-type counts for many aggregate entities in one query and stores them on each
   * Entity with setMemberTypeCount. A null or empty list only logs and returns. SQL and repository
   * errors are logged and leave the entities partly or wholly without counts.
   */
  public static void  initEntityCounts(List<Entity> initEntities)
  {
      if (initEntities == null || initEntities.size() == 0)
      {
          Object[] arg = { "0"};
          s_log.info("No entities were passed for initialization: ?", arg);
          return;
      }
      
      String fullSql = null;
      
      try
      {
          OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
         
          // There is one array slot per input entity. A null entity or a null guid leaves its slot
          // null in the bound array.
          String[] inGuids = new String[initEntities.size()];
          for (int i = 0; i < initEntities.size(); i++)
          {
              Entity e = initEntities.get(i);
              if(e != null && e.getGuid() != null)
              {
                  inGuids[i] = e.getGuid().stringValue();
              }
          }
      
          ArrayList<Object[]> sqlParams = new ArrayList<Object[]>();
          Object[] params = new Object[TaskSQL.MTCBT_TYPES_IN.length];    

          // The guid strings are bound as a collection of the named database type. The query can
          // then join against TABLE(CAST(?)) and cover every guid in a single execution.
          ArrayDescriptor arrayDescriptor = ArrayDescriptor.createDescriptor("MGMT_TARGET_GUID_ARRAY", conn);
          ARRAY guidArray = new ARRAY(arrayDescriptor ,conn,inGuids);
          
          // set the guid array
          params[0] = guidArray;          
          sqlParams.add(params);
          ArrayList results = TrackUtilities.executePreparedStatement(conn, 
              "SELECT  f.aggregate_target_guid, f.member_target_type, count(f.member_target_name) FROM  MGMT$TARGET_FLAT_MEMBERS f,  TABLE(CAST(? as MGMT_TARGET_GUID_ARRAY)) g WHERE  f.aggregate_target_guid = g.column_value GROUP BY  f.aggregate_target_guid, f.member_target_type ORDER BY  f.aggregate_target_guid ",
              TaskSQL.MTCBT_TYPES_IN, sqlParams, TaskSQL.MTCBT_TYPES_OUT, null, false);

          int numEntities = initEntities.size();
          // Maps the Raw guid to its entity so that each result row can be matched back. If two
          // entities share a guid, the later one replaces the earlier one in the map.
          Map<Raw, Entity> initEntitiesRaw = new HashMap<Raw, Entity>(numEntities);
          Iterator<Entity> iter = initEntities.iterator();
          
          while (iter.hasNext())
          {
              Entity ent = iter.next();
              if (ent != null)
              {
                  initEntitiesRaw.put(ent.getGuidAsRaw(), ent);
              }
          }

          Entity updateEntity = null;
          
          // Rows are ordered by aggregate guid, so a run of rows for the same aggregate reuses
          // updateEntity. Example: rows (A, host, 3), (A, database, 2) and (B, host, 1) need two
          // map lookups, and entity A receives two type counts.
          if (results != null && results.size() > 0)
          {
              for (int i = 0; i < results.size(); i++)
              {
                  Object[] row = (Object[]) results.get(i);                
                  RAW sourceGuid = (RAW) row[0];
                  // The driver's RAW is converted to the Raw type used as the map key, so equals
                  // compares against the keys built from getGuidAsRaw.
                  Raw guidRaw = SdkModelUtil.RAWToRaw(sourceGuid);
                  String targetType = (String) row[1];
                  Integer count = (Integer)row[2];

                  // avoid a map lookup for consecutive rows with same parent...                  
                  if (updateEntity == null || !guidRaw.equals(updateEntity.getGuidAsRaw()))
                  {
                      updateEntity = initEntitiesRaw.get(guidRaw);
                  }             
                  
                  // add the type and count to the entity
                  updateEntity.setMemberTypeCount(targetType, count);
              }
          }
      }
      catch(SQLException e)
      {
          s_log.severe("Error initializing member target type counts." + fullSql, e);
      }    
      catch(RepositoryOperationException roe)
      {
          s_log.severe("Repository Operation Exception getting member target type counts", roe);        
      }
  }

  
  /**
   * Finds the work items that this one depends on and returns one of them. It picks the first item
   * in list order that has an active status or a percent completed between 0 and 99. If none
   * qualifies, it falls back to the first item. It returns null when the list is empty or when any
   * exception occurs, which is logged.
   */
  public static DependentTask getDependentTask(long workItemId)
  {
      DependentTask depTask = null;

      try
      {
          OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
          List<TaskWorkItemDependency> depList = LifecycleManager.listRefsDependsOnTaskWorkItem(conn, workItemId);

          if (!depList.isEmpty())
          {
              // scan the list for a work item in an active status or partially completed;
              // if none are found, then use the first(nearest) task in the list
              for(TaskWorkItemDependency dep : depList)
              {
                  // A percent of -1 fails the lower bound and 100 fails the upper bound. Example:
                  // with no active statuses and percents -1, 40 and 100, the second dependency is
                  // chosen.
                  if(LifecycleManager.isActiveStatus(dep.getWorkItemStatus()) 
                          || (dep.getPercentCompleted() > -1 && dep.getPercentCompleted() < 100))
                  {
                      depTask = new DependentTask(dep);
                      break;
                  }
              }
              
              if(depTask == null)
              {
                  // none are in an active state, so just return the first one
                  depTask = new DependentTask(depList.get(0));
              }
          }
      }
      catch(LifecycleManagerException lme)
      {
          s_log.severe("Error initializing work item depends on details for work item: " + workItemId, lme);            
      }
      catch(Exception e)
      {
          s_log.severe("Unexpected error initializing work item depends on details for work item: " + workItemId, e);            
      }
      
      return depTask;
  }

  /**
   * Auto assign by Property
   * @param lmAM - operation performed on this 
   * @param workItems - work items to reassign
   * @param targetProperty - property name to use to get assigned users
   * @return WiResultSummary populated with any error (error or warning) messages.
   */

  public static final WiResultSummary assignTaskWorkItemByProperty(SdkLmAMImpl lmAM, List<WorkItem> workItems,
                                                                   String targetProperty)
  {
    // Returns an empty summary for a null or empty list or a null property. Writable items with an
    // entity are attempted. Writable items without one are ignored, because there is no target to
    // read the property from.
    WiResultSummary result = new WiResultSummary();

    if (workItems == null || workItems.size() == 0 || targetProperty == null)
    {
      return result;
    }

    OracleConnection conn = lmAM.getConn();
    ArrayList<Long> wiIdList = new ArrayList<Long>();

    // prepare the arrays for batch processing
    for (WorkItem wi : workItems)
    {
      // don't try to auto-reassign if target does not exist 
      if(!wi.isReadOnly())
      {
          if(wi.getEntity() != null)
          {
              wiIdList.add(wi.getId());
              result.addAttempted(wi);
          }
          else
          {
              // no target so don't reassign
              result.addIgnored(wi);
          }
      }
      else
      {
        // tasks that are not support to allow status updates 
        // are READONLY and therefore not supported
        result.addReadOnly(wi);        
      }
    }

    try
    {
      List<LifecycleManagerException> errors = null;
      
      // One call assigns all collected ids. The property name is also passed into any
      // summary-level error message below.
      errors = LifecycleManager.assignTaskWorkItemByProperty(conn,wiIdList,targetProperty);
      result.addLmeExceptions(errors);      

    }
    catch (LifecycleManagerException lme)
    {
      s_log.severe("Error automatically assigning tasks by target property", lme);
      String[] args = { targetProperty, lme.getLocalizedMessage() };
      result.addResultException(SdkModelNLSUtil.getString("ERROR_BULK_TASK_AUTO_ASSIGN", args));
    }
    catch (Exception e)
    {
      s_log.severe("Unexpected error while automatically assigning tasks by target property", e);
      String[] args = { targetProperty, e.getMessage() };
      result.addResultException(SdkModelNLSUtil.getString("ERROR_BULK_TASK_AUTO_ASSIGN", args));
    }

    return result;
  }
  
  /**
   * Auto Assign by Owner
   * @param lmAM - operation performed on this 
   * @param workItems - work items to reassign
   * @return WiResultSummary populated with any error (error or warning) messages.
   */

  public static final WiResultSummary assignTaskWorkItemByOwner(SdkLmAMImpl lmAM, List<WorkItem> workItems)
  {
    // Uses the same filtering as the property-based assignment: writable items with an entity are
    // attempted, those without are ignored, and read-only items are recorded as such.
    WiResultSummary result = new WiResultSummary();

    if (workItems == null || workItems.size() == 0)
    {
      return result;
    }

    OracleConnection conn = lmAM.getConn();
    ArrayList<Long> wiIdList = new ArrayList<Long>();

    // prepare the arrays for batch processing
    for (WorkItem wi : workItems)
    {
      // don't try to auto-reassign if target does not exist 
      if(!wi.isReadOnly())
      {
          if(wi.getEntity() != null)
          {
              wiIdList.add(wi.getId());
              result.addAttempted(wi);
          }
          else
          {
              // no target so don't reassign
              result.addIgnored(wi);
          }
      }
      else
      {
        // tasks that are not support to allow status updates 
        // are READONLY and therefore not supported
        result.addReadOnly(wi);
      }
    }

    try
    {
      List<LifecycleManagerException> errors = null;
      
      // One call assigns all collected ids, and its per-item failures are merged into the summary.
      errors = LifecycleManager.assignTaskWorkItemByOwner(conn,wiIdList);
 
      result.addLmeExceptions(errors);      

    }
    catch (LifecycleManagerException lme)
    {
      s_log.severe("Error automatically assigning tasks to target owners", lme);
      String[] args = { lme.getLocalizedMessage() };
      result.addResultException(SdkModelNLSUtil.getString("ERROR_BULK_TASK_AUTO_ASSIGN_TO_OWNER", args));
    }
    catch (Exception e)
    {
      s_log.severe("Unexpected error while automatically assigning tasks to target owners", e);
      String[] args = { e.getMessage() };
      result.addResultException(SdkModelNLSUtil.getString("ERROR_BULK_TASK_AUTO_ASSIGN_TO_OWNER", args));
    }

    return result;
  }
  
  /**
   * Returns the child work items of a group work item, one DependentTask per row. The rows are
   * ordered by scheduled end date, then task ordinal, then target name. A null argument throws
   * IllegalArgumentException. SQL and repository errors are logged and yield whatever list was
   * built, possibly empty.
   */
  public static List<DependentTask> getGroupChildren(Long projectId, Long groupWiId)
  {
    List<DependentTask> groupChildren = new ArrayList<DependentTask>();

    if (projectId == null || groupWiId == null)
    {
      throw new IllegalArgumentException("Null Params are not supported: "
                                         + " project Id: " + projectId
                                         + " group WI Id: " + groupWiId);
    }

    try
    {
      OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();

      ArrayList<Object[]> sqlParams = new ArrayList<Object[]>();
      Object[] params = new Object[TaskSQL.GWIC_TYPES_IN.length];
      // Only the group work item id is bound. projectId is copied onto each child rather than used
      // in the query.
      params[0] = groupWiId;
      sqlParams.add(params);
      ArrayList results = TrackUtilities.executePreparedStatement(conn, 
          "SELECT  t.id as task_id, wi.id as wi_id,  t.name as task_name, t.type as task_type, wi.assignee as owner,  mt.target_guid, mt.target_name, mt.target_type,  wi.is_pending_dependency, wi.status, wi.scheduled_end_date FROM  EM_LM_TASK_WORK_ITEM_REF ref,  EM_LM_TASK_WORK_ITEM wi,  EM_LM_TASK t,  MGMT_TARGETS mt WHERE ref.parent_id = ?   AND wi.id = ref.task_work_item_id   AND wi.task_id = t.id   AND wi.entity_guid = mt.target_guid(+) ORDER BY wi.scheduled_end_date, t.ordinal, mt.target_name",
          TaskSQL.GWIC_TYPES_IN, sqlParams, TaskSQL.GWIC_TYPES_OUT, null, false);

      if (results != null)
      {
        for (int i = 0; i < results.size(); i++)
        {
          Object[] row = (Object[]) results.get(i);
         
          Long taskId = (Long) row[0];
          Long wiId = (Long) row[1];
          String taskName = (String) row[2];
          DependentTask child = new DependentTask(projectId, taskId, wiId, taskName);

          // The stored task type is a one-character code, converted through getCharFromString and
          // valueOfId. Only GROUP marks the child as a group.
          TaskType type = TaskType.valueOfId(SdkModelUtil.getCharFromString((String)row[3]));
          child.setGroup(TaskType.GROUP.equals(type));

          child.setOwner((String)row[4]);

          RAW trgGuid = (RAW) row[5];
          // The outer join to the targets table gives a null guid for work items without a target.
          // Such children get no entity.
          if(trgGuid != null)
          {
            Entity wiEntity = new Entity(trgGuid);
            wiEntity.setName((String)row[6]);
            wiEntity.setType((String)row[7]);
            child.setEntity(wiEntity);
          }
          
          // An is_pending_dependency value of 1 marks the child as waiting. Any other value leaves
          // it not waiting.
          child.setWaiting(((Integer)row[8]).intValue() == 1);

          // convert the status to a TaskWorkItemStatus enum and set it
          String status = (String)row[9];
          child.setStatus(TaskWorkItemStatus.valueOfId(SdkModelUtil.getCharFromString(status)));

          // translate the sched end date to local time and format for display in
          // the locale/timezone format
          java.sql.Timestamp ts = (java.sql.Timestamp)row[10];
          // A null scheduled end leaves the child's end date unset instead of failing the row.
          if (ts != null)
          {
            // The stored timestamp is converted to a local display date by getDisplayDate before
            // it is stored on the child.
            child.setScheduledEndDate(SdkModelNLSUtil.getDisplayDate(new java.util.Date(ts.getTime())));
          }

          groupChildren.add(child);
        }
      }
    }
    catch (SQLException e)
    {
      s_log.severe("Error getting children for group work item: " + groupWiId, e);
    }
    catch(RepositoryOperationException roe)
    {
      s_log.severe("Repository Operation Exception getting children for group work item: " + groupWiId, roe);        
    }

    return groupChildren;
  }

  /**
   * Binds the task ids as a database collection and returns one Entity for each source target row.
   * allEntities acts as a shared cache keyed by guid string: existing entities are reused, and new
   * ones are created, named and added to it. Any failure is logged and rethrown as a system
   * exception. The statement and result set are always closed in finally.
   */
  public static List<Entity> getSourceEntitiesForTask(List<Long> taskIds, Map<String, Entity> allEntities)
  {
    OracleResultSet rs = null;
    OraclePreparedStatement stmt = null;
    ArrayList<Entity> sourceEntities = new ArrayList<Entity>();

    try
    {
      EMConnection conn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
      
      ArrayDescriptor taskIdDesc = ArrayDescriptor.createDescriptor("MGMT_INTEGER_TABLE", conn);
      // taskIds must be non-null because its elements become the bound array.
      ARRAY taskIdArray = new ARRAY(taskIdDesc, conn, taskIds.toArray());

      stmt = (OraclePreparedStatement) conn.prepareStatement(TaskSQL.GET_SOURCE_TARGETS_SQL);
      stmt.setARRAYAtName("task_ids", taskIdArray);
      rs = (OracleResultSet) stmt.executeQuery();

      // The first row is consumed by the if test, so the do-while processes it before advancing.
      // An empty result returns an empty list.
      if (rs != null && rs.next())
      {
        do
        {
          String compositeTgtName = rs.getString(1);
          RAW compositeTgtGuid = rs.getRAW(2);
          // The lookup uses the RAW's string form, the same key used by put below and in
          // getWorkItemEntitiesForSourceEntity.
          Entity entity = (Entity)allEntities.get(compositeTgtGuid.stringValue());
          String guidVal = compositeTgtGuid.stringValue();
          if(entity == null)
          {
            entity = new Entity(compositeTgtGuid);
            entity.setName(compositeTgtName);
            allEntities.put(guidVal, entity);
          }
          // A guid returned more than once adds the same Entity instance to the list again.
          sourceEntities.add(entity);
        }
        while (rs.next());
      }
    }
    catch (Exception e)
    {
      s_log.severe("CAP: Error getting source entities", e);
      throw SdkModelNLSUtil.getSystemException("ERROR_GETTING_TARGETS", null, e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    return sourceEntities;
  }

  
  /**
   * Returns the work-item entities that a task derives from one source entity. It uses the same
   * guid-keyed cache as getSourceEntitiesForTask, so both calls share Entity instances when given
   * the same map. Any failure is logged and rethrown as a system exception.
   */
  public static List<Entity> getWorkItemEntitiesForSourceEntity(Long taskId, RAW sourceGuid, 
                                                                Map<String, Entity> allEntities)
  {
    OracleResultSet rs = null;
    OraclePreparedStatement stmt = null;
    ArrayList<Entity> workItemEntities = new ArrayList<Entity>();
    
    try
    {
      EMConnection conn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();

      stmt = (OraclePreparedStatement) conn.prepareStatement(TaskSQL.GET_TARGETS_FROM_SOURCE_SQL);
      // Both values are bound by name, matching the named placeholders in
      // TaskSQL.GET_TARGETS_FROM_SOURCE_SQL.
      stmt.setLongAtName("task_id", taskId);
      stmt.setRAWAtName("source_guid", sourceGuid);
      rs = (OracleResultSet) stmt.executeQuery();
      if (rs != null && rs.next())
      {
        do
        {
            String entityName = rs.getString(1);
            RAW entityGuid = rs.getRAW(2);
            
            String guidStr = entityGuid.stringValue();
            Entity entity = allEntities.get(guidStr);
            if(entity == null)
            {
              entity = new Entity(entityGuid);
              entity.setName(entityName);
              allEntities.put(guidStr, entity);
            }
              
            workItemEntities.add(entity);
        }
        while (rs.next());
      }
    }
    catch (Exception e)
    {
      s_log.severe("CAP: Error creating source entity node", e);
      throw SdkModelNLSUtil.getSystemException("ERROR_GETTING_TARGETS", null, e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    return workItemEntities;
  }

  /**
   * Returns the target names of the source entities recorded in the reference rows for one work
   * item and entity. Each name is wrapped in a StringCharPair with a space character. Any failure
   * is logged and rethrown as a system exception.
   */
  public static List<StringCharPair> getSourceEntitiesForWorkItemEntity(Long workItemID, RAW entityGuid)
  {
    OracleResultSet rs = null;
    OraclePreparedStatement stmt = null;

    ArrayList<StringCharPair> sourceEntities = new ArrayList<StringCharPair>();

    try
    {
      EMConnection conn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
        
      stmt = (OraclePreparedStatement) conn.prepareStatement(
            "SELECT t.target_name " +
            "FROM em_lm_task_work_item_ref wir, " +
            "    mgmt_targets t " +
            "WHERE wir.entity_guid = :entity_guid  " +
            "AND wir.task_work_item_id = :wi_id  " +
            "and wir.source_entity_guid = t.target_guid");    
      // The binds are named, so their order does not matter relative to the placeholders in the
      // SQL text.
      stmt.setLongAtName("wi_id", workItemID);
      stmt.setRAWAtName("entity_guid", entityGuid);
      
      rs = (OracleResultSet)stmt.executeQuery();
      if (rs != null && rs.next())
      {
        do
        {
          sourceEntities.add(new StringCharPair(rs.getString(1), ' '));
        }
        while (rs.next());
      }
    }
    catch (Exception e)
    {
      s_log.severe("CAP: Error fetching source entities", e);
      throw SdkModelNLSUtil.getSystemException("ERROR_GETTING_TARGETS", null, e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    return sourceEntities;
  }
  

  /**
   * Returns a unique job name derived from the given base job name.
   * @param libJobName - the base job name
   * @return - unique job name
   */
  public static final String getUniqueJobName(String libJobName)
  {
      String uniqueName = null;
      
      try
      {
          EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
          OracleConnection conn = (OracleConnection) emCtx.getConnection();

          // The base name and the connection are passed straight through. A SQLException is
          // rethrown below as a system exception keyed to the job-submit message.
          uniqueName = LifecycleManagerUtil.getUniqueJobName(conn, libJobName);
      }
      catch(SQLException se)
      {
          s_log.warning("Error getting unique name for library job: " + se, new Object[0]);
          throw SdkModelNLSUtil.getSystemException("ERROR_DURING_JOB_SUBMIT", null, se);
      }

      return uniqueName;
  }
  
  /**
   * Returns false as soon as the execution history has any row with the given name for the current
   * EM user. Otherwise it returns true. A SQL error is logged and rethrown as a system exception.
   */
  public static final boolean isJobNameUnique(String jobExecName)
  {
    boolean nameIsUnique = true;
    
    String user = EMExecutionContext.getExecutionContext().getEMUser();
    ResultSet rs = null;
    OraclePreparedStatement stmt = null;
    try 
    {
      EMConnection conn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
      // nls_upper is applied to the bound name only, so the given name is looked up in upper case.
      // Example: myJob is checked as MYJOB. The owner is compared exactly as given.
      stmt = (OraclePreparedStatement) conn.prepareStatement(
          "select 1 " +
          " from mgmt$job_execution_history j where job_name = nls_upper(:job_name) " +
          "   and job_owner = :job_owner");
      stmt.setStringAtName("job_name", jobExecName);
      stmt.setStringAtName("job_owner", user);
      rs = stmt.executeQuery();
      if (rs != null && rs.next())
      {
        nameIsUnique = false;
      }
    }
    catch (SQLException e)
    {
      s_log.warning("CAP - Error determining if job name is unique", e);
      throw SdkModelNLSUtil.getSystemException("ERROR_DURING_JOB_SUBMIT", null, e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return nameIsUnique;
  }
  
  public static WiResultSummary submitJobForWorkItems(SdkLmAMImpl lmAM, String newJobName, 
                                                      Schedule sched, List<WorkItem> workItems)
  {
    // Returns an empty summary for a null or empty list or a null job name. Unlike the other bulk
    // methods, writable items are sent but not recorded as attempted. Every exception, including a
    // LifecycleManagerException, goes to the single catch below.
    WiResultSummary  result = new WiResultSummary();
    
    if (workItems == null || workItems.size() == 0 || newJobName == null)
    {
        return result;
    }
    
    try
    {
      OracleConnection conn = lmAM.getConn();
      ArrayList<Long> twiList = new ArrayList<Long>(workItems.size());
      for (WorkItem workItem : workItems)
      {
        if(!workItem.isReadOnly())
        {
            twiList.add(workItem.getId());
        }
        else
        {
            result.addReadOnly(workItem);
        }
      }
      // One job is submitted for all writable ids with the given schedule. Per-item failures are
      // merged into the summary.
      List<LifecycleManagerException> errors = 
        LifecycleManager.submitTaskWorkItemJob(conn, twiList, newJobName, sched);

      result.addLmeExceptions(errors);
    }
    catch (Exception e)
    {
      s_log.severe("CAP Error during submit library job: " + e, e);
      String[] args = { e.getMessage() };
      result.addResultException(SdkModelNLSUtil.getString("ERROR_DURING_JOB_SUBMIT", args));
    }
    return result;
  }
  
  /**
   * Returns a unique patch plan name derived from the given base patch plan name.
   * @param patchTemplateName - the base patch plan name
   * @return - unique patch plan name
   */
  public static final String getUniquePatchPlanName(String patchTemplateName)
  {
      String uniqueName = null;
      
      try
      {
          EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
          OracleConnection conn = (OracleConnection) emCtx.getConnection();
          
          // The base name and the connection are passed straight through. A SQLException is
          // rethrown as a system exception.
          uniqueName = LifecycleManagerUtil.getUniquePatchPlanName(conn, patchTemplateName);
      }
      catch(SQLException se)
      {
          s_log.warning("Error getting unique name for patch plan: " + se, new Object[0]);
          throw SdkModelNLSUtil.getSystemException("ERROR_DURING_JOB_SUBMIT", null, se);
      }
      
      return uniqueName;
  }
  
  public static final WiResultSummary createTaskWorkItemPatchPlan(SdkLmAMImpl lmAM, String patchPlanName, 
                                                                  List<WorkItem> workItems)
  {
   
    // workItems must be non-null, because this method does not test it before reading its size.
    // Per-item failures go into the summary. A whole-call SQL or LifecycleManager exception is
    // logged and rethrown as a system exception, so no summary is returned in that case.
    WiResultSummary results = new WiResultSummary();
    
    try
    {
      ArrayList<Long> wiIDs = new ArrayList<Long>(workItems.size());
      
      for(WorkItem wi : workItems)
      {
          if(!wi.isReadOnly())
          {
              wiIDs.add(wi.getId());
          }
          else
          {
        	  results.addReadOnly(wi);
          }
      }
      
      OracleConnection conn = lmAM.getConn();
      List<LifecycleManagerException> exceptions =
        LifecycleManager.createTaskWorkItemPatchPlan(conn, wiIDs, patchPlanName);
      
      results.addLmeExceptions(exceptions);

      // The application module connection is committed even when some items reported errors. No
      // other method in this class commits.
      conn.commit();
    }
    catch(SQLException se)
    {
      s_log.warning("Error creating patch plan: " + se, new Object[0]);
      throw SdkModelNLSUtil.getSystemException("ERROR_DURING_ACTION_CREATE_PLAN", null, se);
    }
    catch(LifecycleManagerException lme)
    {
      s_log.warning("Error creating patch plan: " + lme, new Object[0]);
      throw SdkModelNLSUtil.getSystemException("ERROR_DURING_ACTION_CREATE_PLAN", null, lme);
    }
    
    return results;
  }
  
  public static WiResultSummary associateActionWithWis(SdkLmAMImpl lmAM, List<WorkItem> workItems, byte[] execId, String execName)
  {
    // Returns an empty summary for a null or empty list. Writable ids are sent and read-only items
    // are recorded, but nothing is marked attempted.
    WiResultSummary result = new WiResultSummary();
    
    if (workItems == null || workItems.size() == 0)
    {
        return result;
    }
    
    // the action type of the first entry is used for all work items
    WorkItem wki = workItems.get(0);
    // The first item's task action type decides the API and the error message for the whole batch.
    TaskActionType actionType = wki.getTask().getActionType();
    
    try
    {
      ArrayList<Long> wiIDs = new ArrayList<Long>(workItems.size());
      
      for(WorkItem wi : workItems)
      {
          if (!wi.isReadOnly())
          {
              wiIDs.add(wi.getId());
          }
          else
          {
              result.addReadOnly(wi);
          }
      }

      List<LifecycleManagerException> exceptions;

      // Deployment procedure items with an execution id are linked through
      // associateTaskWorkItemDp. Every other case, including a deployment procedure with a null
      // execId, goes through setTaskWorkItemAction with both the id and the name.
      if (TaskActionType.DEPLOYMENT_PROCEDURE.equals(actionType) && execId != null)
      {
          exceptions = LifecycleManager.associateTaskWorkItemDp(lmAM.getConn(), wiIDs, execId);
      }
      else
      {
          exceptions = LifecycleManager.setTaskWorkItemAction(lmAM.getConn(), wiIDs, execId, execName);
      }

      result.addLmeExceptions(exceptions);
    }
    catch(LifecycleManagerException lme)
    {
      String msgId = getAssocTaskErrMsgID(actionType); 

      s_log.severe("CAP error associating action with work items", lme);
      String[] args = { lme.getLocalizedMessage() };
      result.addResultException(SdkModelNLSUtil.getString(msgId, args));
    }
    catch (Exception e)
    {
      String msgId = getAssocTaskErrMsgID(actionType); 
        
      s_log.severe("CAP Error associating job with work items", e);
      // When the exception has no localized message, its toString text is used so the message
      // argument is never null.
      String[] args = { (e.getLocalizedMessage() == null) ? e.toString() : e.getLocalizedMessage() };
      result.addResultException(SdkModelNLSUtil.getString(msgId, args));
    }
    
    return result;
  }
  
  private static String getAssocTaskErrMsgID(TaskActionType actionType)
  {
    // PATCH_PLAN maps to ERROR_ASSOC_PATCH and DEPLOYMENT_PROCEDURE maps to ERROR_ASSOC_DP. Every
    // other value, including null, keeps ERROR_ASSOC_JOB.
    String msgID = "ERROR_ASSOC_JOB";
    if (TaskActionType.PATCH_PLAN.equals(actionType))
    {
      msgID = "ERROR_ASSOC_PATCH";
    }
    else if (TaskActionType.DEPLOYMENT_PROCEDURE.equals(actionType))
    {
      msgID = "ERROR_ASSOC_DP";
    }
    return msgID;
  }
  
  /**
   * Only tasks with a JOB action type and a JOB monitor type are checked. Items that are
   * completed, cancelled or have no action id return false at once. Otherwise the job's internal
   * status is read, stored on the item with setActionStatus, and mapped through Status. The method
   * returns true only for COMPLETED and does not change the work item's own status.
   */
  public static boolean checkCompletedJobTask(WorkItem wi)
  {
      boolean wiUpdated = false;
      
      final String sql = "select to_char(j.status_internal) " +
                            " from mgmt$job_execution_history j where j.execution_id = ?";
      
      Task task = wi.getTask();
      
      // only tasks with a job action and a job monitor type are checked
      if(TaskActionType.JOB.equals(task.getActionType()) && TaskMonitorType.JOB.equals(task.getMonitorType()))
      {
          TaskWorkItemStatus wiStatus = wi.getStatus();
          if(TaskWorkItemStatus.COMPLETED.equals(wiStatus)
                  || TaskWorkItemStatus.CANCELLED.equals(wiStatus)
                  || wi.getActionId() == null)
          {
              // don't update if status is complete or cancelled or action id has not been associated
              // with it yet
              return false;
          }
          
          ResultSet rs = null;
          OraclePreparedStatement stmt = null;
          
          try
          {
              EMConnection conn = (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
              stmt = (OraclePreparedStatement)conn.prepareCall(sql);
              // The work item's action id is the job execution id bound to the single placeholder.
              stmt.setRAW(1,wi.getActionId());
              rs = stmt.executeQuery();
              if (rs != null && rs.next())
              {
                  String jobStatusInternal = rs.getString(1);
                  wi.setActionStatus(jobStatusInternal);
              }
          }
          catch(SQLException e)
          {
              // A SQL error is only logged. The check below then uses whatever action status the
              // item already held.
              s_log.warning("CAP - Error updating work item job status " + wi.getId(), e);
          }
          finally
          {
              JDBCUtil.close(stmt, rs);
          }
          
          // The value is read back from the item, so a status stored earlier is still used when
          // the query returned no row.
          String jobStatusString = wi.getActionStatus();
          if(jobStatusString != null)
          {
              // check to see if job status would make this task complete
              int jobInternalStatus = Integer.parseInt(jobStatusString);
              Status jobStatus = Status.get(jobInternalStatus);
              if(Status.COMPLETED.equals(jobStatus))
              {
                  wiUpdated = true;
              }
          }
      }
      
      return wiUpdated;
  }
  
  public static void markWorkItemsAsComplete(SdkLmAMImpl lmAM, List<WorkItem>workItems)
  {
    // Every item's id is sent, including read-only ones, because this method does no filtering.
    ArrayList<Long> wiList = new ArrayList<Long>(workItems.size());
    for(WorkItem wi : workItems)
    {
      wiList.add(wi.getId());
    }
    
    try
    {
      // The result is not returned, and any failure is logged only when fine logging is enabled,
      // so callers get no signal of failure.
      LifecycleManager.completeTaskWorkItem(lmAM.getConn(), wiList);
    } 
    catch (Exception e)
    {
      if (s_log.isFineEnabled())
      {
        s_log.fine("CAP Error completing job work items", e);
      }
    } 
  }
}
