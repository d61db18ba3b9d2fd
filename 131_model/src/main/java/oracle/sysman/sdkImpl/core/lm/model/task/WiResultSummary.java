/*
 * Collects the outcome of applying one change to a set of work items: which were attempted,
 * ignored, found read-only, or failed. Callers first register attempted items with addAttempted,
 * then pass in lifecycle-manager exceptions. Each exception is matched to an attempted item by
 * work item id and either moved to the read-only list or turned into a localized WiError. Counts
 * and lists are read back afterwards, and the success count is derived from the attempted and
 * error totals.
 */
package oracle.sysman.sdkImpl.core.lm.model.task;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.eml.ecm.lm.manager.LifecycleManagerErrno;
import oracle.sysman.eml.ecm.lm.manager.LifecycleManagerException;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;

public class WiResultSummary implements Serializable
{

  /**
   * Keyed by work item id, so adding a second item with the same id replaces the first and the
   * attempted count stays at one per id.
   */
  private HashMap<Long, WorkItem> m_attemptedMap = new HashMap<Long, WorkItem>();

  private List<WorkItem> m_ignoredList = new ArrayList<WorkItem>();

  private List<WorkItem> m_readOnlyList = new ArrayList<WorkItem>();

  private List<WiError> m_errorList = new ArrayList<WiError>();

  /** The Constant serialVersionUID. */
  private static final long serialVersionUID = 1L;

  public void addAttempted(final WorkItem wi)
  {
    m_attemptedMap.put(wi.getId(), wi);
  }

  public int getAttemptedCount()
  {
    return m_attemptedMap.size();
  }

  public Collection<WorkItem> getAttemptedWorkItems()
  {
    // Returns the map's live values view, in no defined order, so later additions show through it.
    return m_attemptedMap.values();
  }

  public void addIgnored(final WorkItem wi)
  {
    m_ignoredList.add(wi);
  }

  public int getIgnoredCount()
  {
    return m_ignoredList.size();
  }

  public List<WorkItem> getIgnoredWorkItems()
  {
    // Returns the stored list itself, so a caller's edits change this summary.
    return m_ignoredList;
  }

  public void addReadOnly(final WorkItem wi)
  {
    m_readOnlyList.add(wi);
  }

  public int getReadOnlyCount()
  {
    return m_readOnlyList.size();
  }

  public List<WorkItem> getReadOnlyWorkItems()
  {
    return m_readOnlyList;
  }

  public void addError(final WiError workItemError)
  {
    m_errorList.add(workItemError);
  }

  public int getErrorCount()
  {
    return m_errorList.size();
  }

  public List<WiError> getErrors()
  {
    return m_errorList;
  }

  public int getSuccessCount()
  {
    // Subtracts every recorded error, including those from addResultException and those whose work
    // item was never attempted; for example, 5 attempted and 2 errors gives 3.
    return getAttemptedCount() - getErrorCount();
  }

  public void addResultException(final String localizedMessage)
  {
    final WiError error = new WiError(TaskError.UNEXPECTED_EXCEPTION, localizedMessage);
    m_errorList.add(error);
  }

  public void addLmeExceptions(final List<LifecycleManagerException> exceptions)
  {
    // Passes a null new date, which only the start-date and end-date messages use.
    addLmeExceptions(exceptions, null);
  }

  public void addLmeExceptions(final List<LifecycleManagerException> exceptions,
                               Date newDisplayDate)
  {
    // A null list adds nothing.
    if (exceptions != null)
    {
      for (final LifecycleManagerException e : exceptions)
      {
        final WorkItem wi = m_attemptedMap.get(e.getTaskWorkItemId());
        // An assignee change rejected because of the item's state is not an error: the item goes
        // to the read-only list and is not counted by getErrorCount.
        if (e.getErrno().equals(LifecycleManagerErrno.TASK_WORK_ITEM_ASSIGNEE_CHANGE_INVALID_STATE))
        {
          // The item may be null here, in which case nothing is stored in the read-only list.
          if (wi != null)
          {
            addReadOnly(wi);
          }
        }
        else
        {
          String error = null;
          TaskError errorType = TaskError.LIFECYCLE_MANAGER_EXCEPTION;

          // The date-specific messages need the attempted item for its name and dates; without it
          // the exception falls through to the generic message.
          if ((wi != null) &&
              e.getErrno().equals(LifecycleManagerErrno.TASK_WORK_ITEM_INVALID_SCHEDULED_START_DATE_CHANGE))
          {
            errorType = TaskError.INVALID_START_DATE;
            final Object[] args = {wi.getFullName(),
                                   SdkModelNLSUtil.getShortDisplayDate(newDisplayDate, true),
                                   SdkModelNLSUtil.getShortDisplayDate(wi.getProject()
                                                                         .getAnalysisStartDate(),
                                                                       true),
                                   SdkModelNLSUtil.getShortDisplayDate(wi.getScheduledEndDate(),
                                                                       true)};

            error = SdkModelNLSUtil.getString("ERROR_INVALID_TASK_START_DATE", args);
          }
          else if ((wi != null) &&
                   e.getErrno().equals(LifecycleManagerErrno.TASK_WORK_ITEM_INVALID_SCHEDULED_END_DATE_CHANGE))
          {
            errorType = TaskError.INVALID_END_DATE;
            final Object[] args = {wi.getFullName(),
                                   SdkModelNLSUtil.getShortDisplayDate(newDisplayDate, true),
                                   SdkModelNLSUtil.getShortDisplayDate(wi.getScheduledStartDate(),
                                                                       true)};
            error = SdkModelNLSUtil.getString("ERROR_INVALID_TASK_END_DATE", args);
          }
          else
          {
            // The work item may not be among the attempted ones
            final Object[] args = {(wi != null) ? wi.getFullName() : null, e.getLocalizedMessage()};
            error = SdkModelNLSUtil.getString("ERROR_UPDATING_TASK", args);
          }

          // The WiError holds a null work item when the exception's id was not among the attempted
          // ones.
          addError(new WiError(wi, errorType, error));
        }
      }
    }
  }
}
