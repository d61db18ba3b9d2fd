/*
 * Backs the lifecycle-management project and task pages. It exposes the module's named view
 * objects and view links through typed getters, and it runs project operations through
 * LifecycleManager, ProjectRepos, JobManager or direct SQL. Most operations take an Oracle
 * connection from the EM execution context, call the repository layer, then re-execute
 * AllProjectsVO, ProjectTaskMsg2 or ProjectMessagesVO so the pages show the new state. Activation
 * goes through submitPlanJob: it marks the project pending, submits or edits a scheduled job, then
 * stores the job id. Attachment saves instead roll back and commit the module's own DBTransaction.
 * Failures are rethrown as the exception SdkModelNLSUtil.getSystemException builds from a message
 * key.
 */
package oracle.sysman.sdkImpl.core.lm.model.applicationModule;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewObject;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.DBTransaction;
import oracle.jbo.server.ViewLinkImpl;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.eml.ecm.lm.command.ActivateProjectCmd;
import oracle.sysman.eml.ecm.lm.manager.LifecycleManager;
import oracle.sysman.eml.ecm.lm.manager.LifecycleManagerErrno;
import oracle.sysman.eml.ecm.lm.manager.LifecycleManagerException;
import oracle.sysman.eml.ecm.lm.project.ProjectStatus;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.sdkImpl.core.lm.model.applicationModule.common.SdkLmAM;
import oracle.sysman.sdkImpl.core.lm.model.project.Project;
import oracle.sysman.sdkImpl.core.lm.model.project.ProjectRepos;
import oracle.sysman.sdkImpl.core.lm.model.project.view.AllProjectsTargetTypeVORowImpl;
import oracle.sysman.sdkImpl.core.lm.model.project.view.AllProjectsVOImpl;
import oracle.sysman.sdkImpl.core.lm.model.project.view.AllProjectsVORowImpl;
import oracle.sysman.sdkImpl.core.lm.model.project.view.ProjectAddComplianceTasksVOImpl;
import oracle.sysman.sdkImpl.core.lm.model.project.view.ProjectAddEntityVOImpl;
import oracle.sysman.sdkImpl.core.lm.model.project.view.ProjectAddJobTasksVOImpl;
import oracle.sysman.sdkImpl.core.lm.model.project.view.ProjectAddPatchingTasksVOImpl;
import oracle.sysman.sdkImpl.core.lm.model.project.view.ProjectProgressTrendVOImpl;
import oracle.sysman.sdkImpl.core.lm.model.project.view.ProjectResRefVOImpl;
import oracle.sysman.sdkImpl.core.lm.model.project.view.ProjectStatusVOImpl;
import oracle.sysman.sdkImpl.core.lm.model.project.view.ProjectStatusVORowImpl;
import oracle.sysman.sdkImpl.core.lm.model.project.view.ProjectTaskMsgVOImpl;
import oracle.sysman.sdkImpl.core.lm.model.project.view.ProjectVOImpl;
import oracle.sysman.sdkImpl.core.lm.model.task.EntityType;
import oracle.sysman.sdkImpl.core.lm.model.task.Task;
import oracle.sysman.sdkImpl.core.lm.model.task.view.AssocParamOverrideVOImpl;
import oracle.sysman.sdkImpl.core.lm.model.task.view.TaskCountsVOImpl;
import oracle.sysman.sdkImpl.core.lm.model.task.view.TaskCountsVORowImpl;
import oracle.sysman.sdkImpl.core.lm.model.task.view.TaskDepRefVOImpl;
import oracle.sysman.sdkImpl.core.lm.model.task.view.TaskEntityVOImpl;
import oracle.sysman.sdkImpl.core.lm.model.task.view.TaskResRefVOImpl;
import oracle.sysman.sdkImpl.core.lm.model.task.view.TaskRuleParamOvrVOImpl;
import oracle.sysman.sdkImpl.core.lm.model.task.view.TaskVOImpl;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;
import oracle.sysman.sdkImpl.core.lm.model.util.StringPair;
import oracle.sysman.sdkImpl.core.lm.model.view.MemberTargetsVOImpl;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Holds no fields of its own beyond the logger and SQL constants. The state that methods share is
 * the view-object instances registered in the module, above all the current row of AllProjectsVO,
 * which several refresh methods read and restore.
 */
public class SdkLmAMImpl extends EMApplicationModuleImpl implements SdkLmAM
{
  private static Logger            s_log = Logger.getLogger(SdkLmAMImpl.class);

  /**
   * Creates a new activation job when the bean carries no job id; otherwise it rebuilds the
   * existing job from name and owner and edits it. In both cases it moves the project to pending
   * activation, attaches the project id as a job variable and applies the bean's schedule. After
   * the submit or edit it saves the resulting job id on the project row. A null bean does nothing.
   */
  private void submitPlanJob(ActivateProjectBean projBean) throws JboException
  {
    Job job = null;
    if (projBean != null)
    {
      long projectId = projBean.getProjectId();
      String jobIdToEdit = projBean.getJobId();
      Schedule sched = projBean.getSchedule();
      String name = projBean.getProjectName();
      String owner = projBean.getOwner();

      try
      {
        EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
        // The connection comes from the EM execution context, not the module's DBTransaction, so
        // LifecycleManager, JobManager and setActivationJobId all work on this same connection
        // here.
        OracleConnection conn = (OracleConnection) emCtx.getConnection();

        // A null job id selects new-job mode; the same test is repeated below to choose submitJob
        // or editJob, so the two checks must stay in step.
        if (jobIdToEdit == null)
        {
          /*
           * Create the job and set the parameters either for New or for Exist  mode
           */
          job = Job.createForNew(name, ActivateProjectCmd.PROJECT_ACTIVATION_JOB_TYPE, ActivateProjectCmd.PROJECT_ACTIVATION_JOB_TYPE);
        } else
        {
          job = Job.createForExisting(name, owner);
        }

        /*
         * Mark the project as pending activation
         */
        LifecycleManager.pendingActivationProject(conn, projectId);

        // The project id travels to the job as a string variable; for example id 42 is passed as
        // "42".
        job.addVariable(new JobVariable(ActivateProjectCmd.PROJECT_ID_PARM, new Long(projectId).toString()));

        job.setSchedule(sched);

        if (jobIdToEdit == null)
        {
          JobManager.instance().submitJob(conn, job);
          s_log.warning("SubmitJob done.");
        } else
        {
          JobManager.instance().editJob(conn, job);
          s_log.warning("EditJob done for jobId=" + jobIdToEdit + ".");
        }

        String jobId = job.getJobId();
        String executionId = job.getExecutionId();
        s_log.warning(name + " submitted, job id=" + jobId + " execution id=" + executionId);

        // Both ids are read back from the job after the submit or edit. The project row is updated
        // only when both are present, so if either is null, ACTIVATION_JOB_ID is left unchanged.
        if (jobId != null && executionId != null)
        {
          setActivationJobId(conn, projectId, job.getJobId(), job.getExecutionId());
        }
      } catch (SQLException sqe)
      {
        // SQLException is caught separately only for its log text; both branches raise
        // ERROR_DURING_JOB_SUBMIT with the original as cause.
        s_log.warning("Error during get connection: " + sqe);
        throw SdkModelNLSUtil.getSystemException("ERROR_DURING_JOB_SUBMIT", null, sqe);
      } catch (Exception e)
      {
        s_log.warning("Error during submit plan job: " + e);
        throw SdkModelNLSUtil.getSystemException("ERROR_DURING_JOB_SUBMIT", null, e);
      }
    }
  }

  // Updates the project status to specification in progress
    public void setSpecInProgress(long projectId)
    {
      try
      {
        EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
        OracleConnection conn = (OracleConnection) emCtx.getConnection();
        // The state change is delegated to LifecycleManager on the execution-context connection;
        // this method issues no commit itself, and any failure becomes ERROR_STATE_CHANGE.
        LifecycleManager.specificationInProgressProject(conn, projectId);
        } catch (SQLException sqe)
        {
          s_log.warning("Error during get connection: " + sqe);
          throw SdkModelNLSUtil.getSystemException("ERROR_STATE_CHANGE", null, sqe);
        } catch (Exception e)
        {
          s_log.warning("Error during submit plan job: " + e);
          throw SdkModelNLSUtil.getSystemException("ERROR_STATE_CHANGE", null, e);
        }
      }


    /**
     * Stores the job id in EM_LM_PROJECT.ACTIVATION_JOB_ID for the given project and commits the
     * given connection. The execution id is not written; it only appears in the failure log. A
     * SQLException is logged and rethrown to the caller, while any other exception is only logged.
     * The statement is closed in every case.
     */
    public void setActivationJobId(OracleConnection connection, long projectId, String jobId, String executionId)
                throws SQLException
    {
      PreparedStatement statement = null;
      try
      {
        statement = connection.prepareStatement("UPDATE EM_LM_PROJECT SET    ACTIVATION_JOB_ID = ? WHERE  ID = ?");

        statement.setString(1, jobId);
        statement.setLong(2, projectId);
        statement.executeUpdate();

        // Commit applies to everything pending on the caller's connection, including any
        // uncommitted change the caller made on it before this call.
        connection.commit();
      } catch (Exception e)
      {
        s_log.warning(
              "Failed to save activation id, " + "job: " + jobId + " " + "execution: " + executionId + ": ",
                          new Object[]{
                            e.getMessage()
                          });
        if (e instanceof SQLException)
        {
          throw (SQLException) e;
        }
      } finally
      {
        JDBCUtil.close(statement);
      }
    }

    /**
     * Reaches the JDBC connection behind the module's DBTransaction by creating a temporary
     * statement and asking it for its connection. Closing that statement in finally closes only
     * the statement, not the connection being returned. If the statement cannot be created,
     * ERROR_NO_CONN is raised.
     */
    public OracleConnection getConn()
    {
      Statement st = null;
      OracleConnection conn = null;
      try
      {
        st = this.getDBTransaction().createStatement(-1);
        conn = (OracleConnection) st.getConnection();
      } catch (SQLException f)
      {
        s_log.warning("SQL Exception ", f);
        throw SdkModelNLSUtil.getSystemException("ERROR_NO_CONN", null, f);
      } finally
      {
        JDBCUtil.close(st);
      }
      return conn;
    }

  /**
   * Records the comment as an annotation by the current EM user against the project and task work
   * item, and commits it. It then re-executes ProjectTaskMsg2 so the new comment appears in the
   * message list. Any failure, the commit included, becomes ERROR_ADDING_COMMENT.
   */
  public void addUserComment(String comment, long projectId, long taskWorkItemId)
  {
    try
    {
      EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
      OracleConnection conn = (OracleConnection) emCtx.getConnection();
      LifecycleManager.insertUserAnnotation(conn, projectId, taskWorkItemId, emCtx.getEMUser(), comment);
      conn.commit();
      // The refresh runs only if the named instance is found; the comment is already committed at
      // this point either way.
      EMViewObjectImpl vo = getProjectTaskMsg2();
      if (vo != null)
      {
        vo.executeQuery();
      }
    } catch (Exception e)
    {
      throw SdkModelNLSUtil.getSystemException("ERROR_ADDING_COMMENT", null, e);
    }
  }

  /**
   * Clones the project under the new name and returns the clone's id. The initial -1 never reaches
   * the caller, because any failure throws ERROR_CREATELIKE before the return.
   */
  public Long createLikeProject(long projectId, String newName)
  {
    long newpid = -1;
    try
    {
      EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
      OracleConnection conn = (OracleConnection) emCtx.getConnection();
      newpid = LifecycleManager.cloneProject(conn, projectId, newName);
    } catch (Exception e)
    {
      throw SdkModelNLSUtil.getSystemException("ERROR_CREATELIKE", null, e);
    }
    return new Long(newpid);
  }

  /**
   * Removes a single project, such as one made by createLikeProject, by wrapping its id in a
   * one-element list for deleteProjects. The per-project error text that deleteProjects returns is
   * not passed on; only thrown errors reach the caller.
   */
  public void deleteCreateLikeProject(Long clprojId)
  {
    ArrayList<Long> proj = new ArrayList<Long>(1);
    proj.add(clprojId);
    deleteProjects(proj);
  }

  /**
   * Get the vo for all projects
   * @return ViewObjectImpl
   */
  public AllProjectsVOImpl getAllProjectsVO()
  {
    // AllProjectsVO is the list most operations here re-execute after a change and search by Id
    // for project names, write permission and the current row.
    return (AllProjectsVOImpl) findViewObject("AllProjectsVO");
  }

  /**
   * Get the vo for all tasks
   * @return ViewObjectImpl
   */
  public EMViewObjectImpl getAllTasksVO()
  {
    return (EMViewObjectImpl)findViewObject("AllTasksVO");
  }

  /**
   * Get the vo for project status
   * @return ViewObjectImpl
   */
  public EMViewObjectImpl getProjectStatusVO()
  {
    // getProjectCounts casts this instance to ProjectStatusVOImpl, so the registered instance must
    // be of that class.
    return (EMViewObjectImpl)findViewObject("ProjectStatusVO");
  }

  /**
   * Get the vo for total counts
   * @return ViewObjectImpl
   */
  public EMViewObjectImpl getTaskCountsVO()
  {
    // getTaskCounts casts this instance to TaskCountsVOImpl and binds its project_id and assignee
    // parameters.
    return (EMViewObjectImpl)findViewObject("TaskCountsVO");
  }

  /**
   * Get the vo for project history
   * @return ViewObjectImpl
   */
  public EMViewObjectImpl getProjectHistoryVO()
  {
    return (EMViewObjectImpl)findViewObject("ProjectHistoryVO");
  }
  
  /**
   * Get the vo for projects
   * @return ViewObjectImpl
   */
  public ProjectVOImpl getProjectVO()
  {
    return (ProjectVOImpl)findViewObject("ProjectVO");
  }   

  /**
   * UI entry point for activation. It bundles the arguments into an ActivateProjectBean and hands
   * it to submitPlanJob, which chooses between a new and an edited job by whether jobid is null.
   */
  public void setActivateProjectData(String projName, oracle.jbo.domain.Number projId, String owner, Schedule sched, 
                                     String jobid, int activateStatus)
  {
    ActivateProjectBean projBean = new ActivateProjectBean(projName, projId, owner, sched, jobid, activateStatus);
    submitPlanJob(projBean);    
  }

  /**
   * Returns task counts keyed by status NLS id, plus a derived ALL_ACTIVE total. With a null
   * project id, it binds the current EM user as assignee and the VO's default project id. With a
   * project id, it binds that id and the assignee value ANY.
   */
  public Map getTaskCounts(Integer projectId)
  {
    HashMap<String, Integer> counts = new HashMap<String, Integer>();
    TaskCountsVOImpl tcVO = (TaskCountsVOImpl)getTaskCountsVO();
    String pAssignee = "ANY";
    oracle.jbo.domain.Number pProjectId = TaskCountsVOImpl.S_DEFAULT_TASKVO_PROJECT_ID;
    if (projectId == null)
    {
      pAssignee = EMExecutionContext.getExecutionContext().getEMUser();
    }
    else
    {
      try
      {
        // An id that cannot be converted is reported as ERROR_BAD_PROJECT_ID rather than running
        // the query.
        pProjectId = new oracle.jbo.domain.Number(projectId);
      }
      catch (Exception e)
      {
        s_log.finest("Invalid project ID (" + projectId + ")", e);
        throw SdkModelNLSUtil.getSystemException("ERROR_BAD_PROJECT_ID", null, e);
      }
    }
    tcVO.setproject_id(pProjectId);
    tcVO.setassignee(pAssignee);
    tcVO.executeQuery();
    while (tcVO.hasNext())
    {
      TaskCountsVORowImpl tcRow = (TaskCountsVORowImpl) tcVO.next();
      // A null count in a row is stored as 0; if a status id came back twice, the later row's
      // count would replace the earlier one.
      int taskCount = (tcRow.getTaskCount() != null) ? tcRow.getTaskCount().intValue() : 0;
      counts.put(tcRow.getStatusNlsId(), taskCount);
    }
    Integer unacknowledged = counts.get("UNACKNOWLEDGED");
    if (unacknowledged == null) unacknowledged = 0;
    Integer acknowledged = counts.get("ACKNOWLEDGED");
    if (acknowledged == null)  acknowledged = 0;
    Integer in_progress = counts.get("IN_PROGRESS");
    if (in_progress == null) in_progress = 0;
    Integer unassigned = counts.get("UNASSIGNED");
    if (unassigned == null) unassigned = 0;
    // ALL_ACTIVE sums the four active states and treats absent ones as 0. For example,
    // UNACKNOWLEDGED=2 and IN_PROGRESS=3, with no rows for the other two, give ALL_ACTIVE=5.
    counts.put("ALL_ACTIVE", unacknowledged + acknowledged + in_progress + unassigned);

    // reset moves the VO back before its first row, so the next hasNext/next loop over this shared
    // instance starts from the top.
    tcVO.reset();
    return counts;
  }

  /**
   * Re-executes ProjectStatusVO and maps each status NLS id to its project count. Unlike
   * getTaskCounts, it adds no derived totals and binds no parameters.
   */
  public HashMap getProjectCounts()
  {
    HashMap<String, Integer> counts = new HashMap<String, Integer>();

    ProjectStatusVOImpl psVO = (ProjectStatusVOImpl)getProjectStatusVO();
    psVO.executeQuery();
    while (psVO.hasNext())
    {
      ProjectStatusVORowImpl psRow = (ProjectStatusVORowImpl) psVO.next();
      counts.put(psRow.getStatusNlsId(), psRow.getStatcount().intValue());
    }
    return counts;
  }


  /**
   * Removes the listed projects. Returns null when removeProject reports no failures, or one
   * localized message describing every reported failure. A null or empty list returns the NO_PLAN
   * message without touching the database. Failures that removeProject reports come back as a list
   * of exceptions rather than being thrown.
   */
  public String deleteProjects(ArrayList<Long> projects)
  {
    StringBuilder errorMsg = null;
    if ((projects == null) || (projects.size() == 0))
    {
      return SdkModelNLSUtil.getString("NO_PLAN");
    }

    try
    {
      OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();

      List<LifecycleManagerException> removeExceptions = LifecycleManager.removeProject(conn, projects);
      
      if( (removeExceptions != null) && (removeExceptions.size() != 0) )
      {
        boolean first = true;
        String comma = SdkModelNLSUtil.getString("COMMA");
        // The header key depends on how many projects failed, not how many were requested. Each
        // failure is then appended as ERROR_PLAN_MESSAGE filled with name and reason, separated by
        // the localized comma. With two failures the text is the header, message one, the comma,
        // then message two.
        errorMsg = new StringBuilder(SdkModelNLSUtil.getString((removeExceptions.size() == 1) ? "ERROR_DELETING_PROJECT" : "ERROR_DELETING_PROJECTS"));
        for(LifecycleManagerException removeException : removeExceptions)
        {
          LifecycleManagerErrno projErrno = removeException.getErrno(); 
            String reason = null;
          // Known error numbers get a specific reason; any other errno falls back to the generic
          // delete-project text.
          if (LifecycleManagerErrno.PROJECT_INVALID_STATE_CHANGE.equals(projErrno))
          {
            reason = SdkModelNLSUtil.getString("ERROR_PROJECT_DELETE_INVALID_STATE_CHANGE");
          }
          else if (LifecycleManagerErrno.PROJECT_NOT_RESOLVED_FOR_ID.equals(projErrno))
          {
            reason = SdkModelNLSUtil.getString("ERROR_PROJECT_NOT_RESOLVED_FOR_ID");
          }
          else if (LifecycleManagerErrno.PROJECT_USER_PRIV_INSUFFICIENT.equals(projErrno))
          {
            reason = SdkModelNLSUtil.getString("ERROR_PROJECT_USER_PRIV_INSUFFICIENT");
          }
          else
          {
              reason = SdkModelNLSUtil.getString("ERROR_DELETING_PROJECT");
            }
            long projectId = removeException.getProjectId();
            String projName = null;
            try
            {
              // The name lookup runs before AllProjectsVO is re-executed below. getProjectName
              // traps its own errors and falls back to the id text, so UNKNOWN is used only if
              // something escapes it.
              projName = getProjectName(projectId);
            }
            catch (Exception e)
            {
              projName = SdkModelNLSUtil.getString("UNKNOWN");
            }
          String args[] = new String[]
          {
           projName, reason
          };

          if (!first)
          {
            errorMsg.append(comma);
          }
          first = false;
          errorMsg.append(SdkModelNLSUtil.getString("ERROR_PLAN_MESSAGE", args));        
        }
      }
      // Re-executing after removal updates the project list, whether or not some removals were
      // reported as failed.
      AllProjectsVOImpl projVO = getAllProjectsVO();
      projVO.executeQuery();
    } catch (Exception e)
    {
      // This key follows the number of requested projects, whereas the header of the collected
      // message follows the number of failures.
      throw SdkModelNLSUtil.getSystemException((projects.size() == 1) ? "ERROR_DELETING_PROJECT" : "ERROR_DELETING_PROJECTS", null, e);
    }

    if (errorMsg != null)
    {
      return errorMsg.toString();
    } else
    {
      return null;
    }
  }

  /**
   * Finds a project's name among AllProjectsVO rows whose Id matches. Returns an empty string when
   * no row matches. If the lookup throws, it returns the id as text, or an empty string for a null
   * id.
   */
  private String getProjectName(Long id)
  {
    String projectName = "";
    try
    {
      AllProjectsVOImpl allProjects = getAllProjectsVO();
      Row[] rows = allProjects.getFilteredRows("Id", new oracle.jbo.domain.Number(id));
      if ((rows != null) && (rows.length != 0))
      {
        projectName = ((AllProjectsVORowImpl)rows[0]).getName();
      }
    }
    catch (Exception se)
    {
      projectName = (id == null) ? "" : id.toString();
    }
    return projectName;
  }

  /**
   * Deactivates each listed project in list order, then re-executes AllProjectsVO. If one fails,
   * earlier ids have already been passed to deactivateProject, and this method does not undo them;
   * the error names the project that failed.
   */
  public void cancelProjects(ArrayList<Long> projects)
  {
    // Never assigned; the error message names the project from the id being deactivated.
    AllProjectsVORowImpl proj = null;
    Long projectId = null;
    try
    {
      OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();

      for (Long id : projects)
      {
        // The id is recorded before the call, so if deactivateProject throws, the catch block
        // names the failing project.
        projectId = id;
        LifecycleManager.deactivateProject(conn, id);
      }
      AllProjectsVOImpl projVO = getAllProjectsVO();
      projVO.executeQuery();
    } catch (Exception e)
    {
      String projectName = getProjectName(projectId);
      if (proj != null)
      {
        projectName = proj.getName();
      }
      String[] args = {
        projectName
      };
      throw SdkModelNLSUtil.getSystemException("ERROR_CANCELLING_PROJECT", args, e);
    }
  }

  public boolean isLegalStateChange(ProjectStatus currentStatus, ProjectStatus requestedStatus)
  {
    // Delegates the transition check to LifecycleManager; this method takes no connection.
    return LifecycleManager.isLegalStateChange(currentStatus, requestedStatus);
  }

  /**
   * Sets newOwner on every listed project, then refreshes the UI data. With exactly one project,
   * it refreshes the manage-project view for that id. Any other size, an empty list included,
   * refreshes the dashboard. A null list returns without doing anything.
   */
  public void changeProjectOwner(ArrayList<Long> projects, String newOwner)
  {
    if (projects == null)
    {
      return;
    }

    OracleConnection conn = null;
    Long projectId = null;
    try
    {
      conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
      int numProjects = projects.size();
      for (int i = 0; i < numProjects; i++)
      {
        // The current id is recorded so a failure names the project being changed; earlier ids in
        // the list have already been passed to setProjectOwner by then.
        projectId = projects.get(i);

        LifecycleManager.setProjectOwner(conn, projectId, newOwner);
      }
      if (projects.size() == 1)
      {
        refreshManageProjectData(projects.get(0));
      }
      else
      {
        initProjectDashboardData();
      }
    } catch (Exception e)
    {
      // Appends the LifecycleManager errno to the log text when the failure carries one, otherwise
      // an empty suffix.
      s_log.severe("Error changing owner " + ((e instanceof LifecycleManagerException) ? ((LifecycleManagerException) e).getErrno() : ""), e);
      String projectName = getProjectName(projectId);
      String[] args = {
        projectName
      };
      throw SdkModelNLSUtil.getSystemException("ERROR_CHANGING_OWNER", args, e);
    }
  }

  /**
   * Re-queries the project list and the project messages while keeping the user's selected
   * project. The current row's id is captured before executeQuery because re-execution resets the
   * row currency. Afterwards the row with that key, if it still exists, is made current again.
   */
  public void initProjectDashboardData()
  {
    AllProjectsVOImpl vo = getAllProjectsVO();
    oracle.jbo.domain.Number projectId = null;
    AllProjectsVORowImpl row = (AllProjectsVORowImpl) vo.getCurrentRow();
    if (row != null)
    {
      projectId = row.getId();
    }
    vo.executeQuery();

    EMViewObjectImpl messageVO = getProjectMessagesVO();
    if (messageVO != null)
    {
      // clearCache drops rows the VO already holds, so the following query reads the messages
      // fresh instead of reusing cached rows.
      messageVO.clearCache();
      messageVO.executeQuery();
    }

    if (projectId != null)
    {
      Key key = new Key(new Object[]{
        projectId
      });
      // findByKey with a limit of 1 returns at most one row; if the project is gone, no row is
      // re-selected and the currency stays as executeQuery left it.
      Row[] rows = vo.findByKey(key, 1);
      if (rows != null && rows.length > 0)
      {
        vo.setCurrentRow(rows[0]);
      }
    }
  }

  /**
   * Clears any search on ProjectTaskMsg2 before loading the page, then does the same work as
   * refreshManageProjectData. The cast requires that instance to be a ProjectTaskMsgVOImpl.
   */
  public void initManageProjectData(long projectId)
  {
    ((ProjectTaskMsgVOImpl) getProjectTaskMsg2()).resetSearch();
    refreshManageProjectData(projectId);
  }


  /**
   * Re-queries AllProjectsVO, binds the project id into ProjectTaskMsg2 and re-queries it, then
   * makes the matching project the current row of AllProjectsVO.
   */
  public void refreshManageProjectData(long projectId)
  {
    AllProjectsVOImpl vo = getAllProjectsVO();
    vo.executeQuery();

    ProjectTaskMsgVOImpl msgVO = (ProjectTaskMsgVOImpl) getProjectTaskMsg2();
    msgVO.setproject_id(new oracle.jbo.domain.Number(projectId));
    msgVO.executeQuery();

    Row[] rows = vo.getFilteredRows("Id", new oracle.jbo.domain.Number(projectId));

    // Retry without view criteria if the project was filtered out
    if (rows == null || rows.length == 0)
    {
      // Passing null removes whatever criteria are applied, so the project list stays unfiltered
      // after this call.
      vo.applyViewCriteria(null);
      vo.executeQuery();
      rows = vo.getFilteredRows("Id", new oracle.jbo.domain.Number(projectId));
    }

    if (rows != null && rows.length != 0)
    {
      // If the project is still absent after the retry, the current row is left as executeQuery
      // set it.
      vo.setCurrentRow(rows[0]);
    }
  }



  /**
   * Writes the task's attachments through ProjectRepos inside the module's DBTransaction. The
   * rollback first discards any uncommitted changes in that transaction, so the commit that
   * follows carries only the attachment update. Any failure becomes ERROR_SAVING_ATTACHMENTS.
   */
  public void replaceTaskAttachements(Task task) throws JboException
  {
    try
    {
      DBTransaction dbt = getDBTransaction();
      dbt.rollback();
      ProjectRepos.updateTaskAttachments(dbt, task);

      dbt.commit();
    } catch (Exception e)
    {
      s_log.severe("CAP: Error saving attachments", e);
      throw SdkModelNLSUtil.getSystemException("ERROR_SAVING_ATTACHMENTS", null, e);
    }
  }

  /**
   * Follows the same rollback, update and commit sequence as replaceTaskAttachements, applied to
   * the project's attachments.
   */
  public void replaceProjectAttachements(Project project) throws JboException
  {
    try
    {
      DBTransaction dbt = getDBTransaction();
      dbt.rollback();
      ProjectRepos.updateProjectAttachments(dbt, project);
      dbt.commit();
    } catch (Exception e)
    {
      s_log.severe("CAP: Error saving attachments", e);
      throw SdkModelNLSUtil.getSystemException("ERROR_SAVING_ATTACHMENTS", null, e);
    }
  }


  /**
   * Inserts or updates the project through ProjectRepos on the execution-context connection, and
   * commits that connection. The module transaction is rolled back before the write to drop
   * pending UI changes. On failure, both the module transaction and the connection are rolled
   * back, each in its own try. A rollback error is therefore only logged, and the original failure
   * still surfaces as ERROR_SAVING_PLAN.
   */
  public void replaceProject(Project project)
  {
    DBTransaction dbt = getDBTransaction();
    OracleConnection conn = null;
    try
    {
      dbt.rollback();
      conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
      ProjectRepos.upsertProject(conn, project);
      conn.commit();

    } catch (Exception e)
    {
      try
      {
        dbt.rollback();
      } catch (Exception dbte)
      {
        s_log.severe("CAP: Error in rollback of save error", dbte);
      }

      try
      {
        // conn is still null if obtaining the connection failed, in which case there is nothing to
        // roll back on it.
        if (conn != null)
        {
          conn.rollback();
        }
      } catch (SQLException sexc)
      {
        s_log.severe("CAP save : Error in save sql rollback error", sexc);
      }
        s_log.severe("CAP: Error saving project", e);
        throw SdkModelNLSUtil.getSystemException("ERROR_SAVING_PLAN", null, e);
    }
  }

  /**
   * Builds one EntityType per row of AllProjectsTargetTypeVO and sorts the list by EntityType's
   * natural ordering. A separate iterator walks the rows, leaving the VO's default row currency
   * untouched, and finally closes it on both normal and error paths. On an error, the list
   * gathered so far gets one extra empty EntityType and is returned instead of throwing.
   */
  public ArrayList<EntityType> getAllProjectsTargetList()
  {
    ArrayList<EntityType> targetList = new ArrayList<EntityType>();
    ViewObject allProjectsTTVO = getAllProjectsTargetTypeVO();
    allProjectsTTVO.executeQuery();
    RowSetIterator rsi = allProjectsTTVO.createRowSetIterator(null);
    try
    {
      while (rsi.hasNext())
      {
        EntityType type = new EntityType();
        AllProjectsTargetTypeVORowImpl row = (AllProjectsTargetTypeVORowImpl) rsi.next();
        type.setType(row.getEntityType());
        targetList.add(type);
      }
      Collections.sort(targetList);
    } catch (Exception e)
    {
      s_log.severe("Error getting all plans target list", e);
      EntityType entType = new EntityType();
      targetList.add(entType);
      return targetList;
    } finally
    {
      if (rsi != null)
        rsi.closeRowSetIterator();
    }

    return targetList;
  }


  public ProjectProgressTrendVOImpl getProjectProgressTrend1()
  {
    return (ProjectProgressTrendVOImpl) findViewObject("ProjectProgressTrend1");
  }

  /**
   * Container's getter for AllProjectsSearchDueVO.
   * @return AllProjectsSearchDueVO
   */
  public EMViewObjectImpl getAllProjectsSearchDueVO()
  {
    return (EMViewObjectImpl) findViewObject ("AllProjectsSearchDueVO");
  }

  /**
   * Container's getter for AllProjectsSearchStatusVO.
   * @return AllProjectsSearchStatusVO
   */
  public EMViewObjectImpl getAllProjectsSearchStatusVO()
  {
    return (EMViewObjectImpl) findViewObject ("AllProjectsSearchStatusVO");
  }

  /**
   * Container's getter for ProjectAddEntityVO.
   * @return ProjectAddEntityVO
   */
  public ProjectAddEntityVOImpl getProjectAddEntityVO()
  {
    return (ProjectAddEntityVOImpl) findViewObject ("ProjectAddEntityVO");
  }

  /**
   * Container's getter for TaskVO.
   * @return TaskVO
   */
  public TaskVOImpl getTaskVO()
  {
    return (TaskVOImpl) findViewObject ("TaskVO");
  }

  /**
   * Container's getter for ProjectVOToTaskVOLink.
   * @return ProjectVOToTaskVOLink
   */
  public ViewLinkImpl getProjectVOToTaskVOLink()
  {
    return (ViewLinkImpl) findViewLink("ProjectVOToTaskVOLink");
  }

  /**
   * Container's getter for ProjectAddComplianceTasksVO.
   * @return ProjectAddComplianceTasksVO
   */
  public ProjectAddComplianceTasksVOImpl getProjectAddComplianceTasksVO()
  {
    return (ProjectAddComplianceTasksVOImpl) findViewObject ("ProjectAddComplianceTasksVO");
  }

  /**
   * Container's getter for ProjectAddPatchingTasksVO.
   * @return ProjectAddPatchingTasksVO
   */
  public ProjectAddPatchingTasksVOImpl getProjectAddPatchingTasksVO()
  {
    return (ProjectAddPatchingTasksVOImpl) findViewObject ("ProjectAddPatchingTasksVO");
  }

  /**
   * Container's getter for ProjectPatchingTargetTypeVO.
   * @return ProjectPatchingTargetTypeVO
   */
  public EMViewObjectImpl getProjectPatchingTargetTypeVO()
  {
    return (EMViewObjectImpl) findViewObject ("ProjectPatchingTargetTypeVO");
  }

  /**
   * Container's getter for ProjectComplianceTargetTypeVO.
   * @return ProjectComplianceTargetTypeVO
   */
  public EMViewObjectImpl getProjectComplianceTargetTypeVO()
  {
    return (EMViewObjectImpl) findViewObject ("ProjectComplianceTargetTypeVO");
  }

  /**
   * Container's getter for AllTasksSearchDueVO.
   * @return AllTasksSearchDueVO
   */
  public EMViewObjectImpl getAllTasksSearchDueVO()
  {
    return (EMViewObjectImpl) findViewObject ("AllTasksSearchDueVO");
  }

  /**
   * Container's getter for AllTasksSearchStatusVO.
   * @return AllTasksSearchStatusVO
   */
  public EMViewObjectImpl getAllTasksSearchStatusVO()
  {
    return (EMViewObjectImpl) findViewObject ("AllTasksSearchStatusVO");
  }

  /**
   * Container's getter for TaskMessagesVO.
   * @return TaskMessagesVO
   */
  public EMViewObjectImpl getTaskMessagesVO()
  {
    return (EMViewObjectImpl) findViewObject ("TaskMessagesVO");
  }

  /**
   * Container's getter for ProjectMessagesVO.
   * @return ProjectMessagesVO
   */
  public EMViewObjectImpl getProjectMessagesVO()
  {
    // initProjectDashboardData looks this instance up, checks it for null, then clears its cache
    // and re-queries it.
    return (EMViewObjectImpl) findViewObject ("ProjectMessagesVO");
  }

  /**
   * Container's getter for AllProjectsVOToProjectMessagesVOLink.
   * @return AllProjectsVOToProjectMessagesVOLink
   */
  public ViewLinkImpl getAllProjectsVOToProjectMessagesVOLink()
  {
    return (ViewLinkImpl) findViewLink("AllProjectsVOToProjectMessagesVOLink");
  }

  /**
   * Container's getter for SystemOrGroupLOV.
   * @return SystemOrGroupLOV
   */
  public EMViewObjectImpl getSystemOrGroupLOV()
  {
    return (EMViewObjectImpl) findViewObject ("SystemOrGroupLOV");
  }

  /**
   * Container's getter for TargetTypeVO.
   * @return TargetTypeVO
   */
  public EMViewObjectImpl getTargetTypeVO()
  {
    return (EMViewObjectImpl) findViewObject ("TargetTypeVO");
  }

  /**
   * Container's getter for AllTaskEntitiesVO.
   * @return AllTaskEntitiesVO
   */
  public EMViewObjectImpl getAllTaskEntitiesVO()
  {
    return (EMViewObjectImpl) findViewObject ("AllTaskEntitiesVO");
  }
  /**
   * Set end date for specified project
   * @param projectId
   * @param clientEndDate
   */
  public void setProjectEndDate(long projectId, Date clientEndDate)
  {
    AllProjectsVOImpl vo = getAllProjectsVO();
    // Write permission is read from the project's AllProjectsVO row, so a project not found there
    // is treated the same as one without write access.
    Row[] rows = vo.getFilteredRows("Id", new oracle.jbo.domain.Number(projectId));
    String projectName = null;
    boolean isAllowed = false;
    if ((rows != null) && (rows.length != 0))
    {
      AllProjectsVORowImpl proj = (AllProjectsVORowImpl)rows[0];
      if (proj.isWriteAllowed())
      {
        isAllowed = true;
      }
      else
      {
        projectName = proj.getName();
      }
    }
    if (isAllowed)
    {
      try
      {
        OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
        // The value stored is what SdkModelNLSUtil.getEndOfDay derives from the client date, not
        // the raw date passed in.
        Timestamp endOfDay = SdkModelNLSUtil.getEndOfDay(clientEndDate);
        LifecycleManager.setProjectScheduledEndDate(conn, projectId, endOfDay.timestampValue());
        // Reloads the project list and messages so the new end date shows on the current project.
        refreshManageProjectData(projectId);
      }
      catch (Exception e)
      {
        throw SdkModelNLSUtil.getSystemException("ERROR_SETTING_END_DATE", null, e);
      }
    }
    else
    {
      // Reached both for a missing row and for lack of write permission; no cause exception is
      // attached.
      throw SdkModelNLSUtil.getSystemException("ERROR_PROJECT_OWNER_ONLY", null, null);
    }
  }

  /**
   * Container's getter for ProjectResRefVO.
   * @return ProjectResRefVO
   */
  public ProjectResRefVOImpl getProjectResRefVO()
  {
    return (ProjectResRefVOImpl) findViewObject ("ProjectResRefVO");
  }

  /**
   * Container's getter for ProjectVOTOProjectResRefVOLink1.
   * @return ProjectVOTOProjectResRefVOLink1
   */
  public ViewLinkImpl getProjectVOTOProjectResRefVOLink1()
  {
    return (ViewLinkImpl) findViewLink("ProjectVOTOProjectResRefVOLink1");
  }


  /**
   * Container's getter for LifecycleStatusLOV.
   * @return LifecycleStatusLOV
   */
  public EMViewObjectImpl getLifecycleStatusLOV()
  {
    return (EMViewObjectImpl) findViewObject ("LifecycleStatusLOV");
  }

  /**
   * Container's getter for MemberTargetsVO.
   * @return MemberTargetsVO
   */
  public MemberTargetsVOImpl getMemberTargetsVO()
  {
    return (MemberTargetsVOImpl) findViewObject ("MemberTargetsVO");
  }

  /**
   * Container's getter for AllTargetTypesLOVVO.
   * @return AllTargetTypesLOVVO
   */
  public EMViewObjectImpl getAllTargetTypesLOVVO()
  {
    return (EMViewObjectImpl) findViewObject ("AllTargetTypesLOVVO");
  }

  /**
   * Container's getter for GraphTableDisplayVO.
   * @return GraphTableDisplayVO
   */
  public EMViewObjectImpl getGraphTableDisplayVO()
  {
    return (EMViewObjectImpl) findViewObject ("GraphTableDisplayVO");
  }

  /**
   * Container's getter for TaskEntityVO.
   * @return TaskEntityVO
   */
  public TaskEntityVOImpl getTaskEntityVO()
  {
    return (TaskEntityVOImpl) findViewObject ("TaskEntityVO");
  }

  /**
   * Container's getter for TaskResRefVO.
   * @return TaskResRefVO
   */
  public TaskResRefVOImpl getTaskResRefVO()
  {
    return (TaskResRefVOImpl) findViewObject ("TaskResRefVO");
  }

  /**
   * Container's getter for TaskDepRefVO.
   * @return TaskDepRefVO
   */
  public TaskDepRefVOImpl getTaskDepRefVO()
  {
    return (TaskDepRefVOImpl) findViewObject ("TaskDepRefVO");
  }

  /**
   * Container's getter for AssocParamOverrideVO.
   * @return AssocParamOverrideVO
   */
  public AssocParamOverrideVOImpl getAssocParamOverrideVO()
  {
    return (AssocParamOverrideVOImpl) findViewObject ("AssocParamOverrideVO");
  }

  /**
   * Container's getter for TaskRuleParamOvrVO.
   * @return TaskRuleParamOvrVO
   */
  public TaskRuleParamOvrVOImpl getTaskRuleParamOvrVO()
  {
    return (TaskRuleParamOvrVOImpl) findViewObject ("TaskRuleParamOvrVO");
  }

  /**
   * Container's getter for TaskEntityList.
   * @return TaskEntityList
   */
  public TaskEntityVOImpl getTaskEntityList()
  {
    return (TaskEntityVOImpl) findViewObject ("TaskEntityList");
  }

  /**
   * Container's getter for TaskVOToTaskEntityVOLink1.
   * @return TaskVOToTaskEntityVOLink1
   */
  public ViewLinkImpl getTaskVOToTaskEntityVOLink1()
  {
    return (ViewLinkImpl) findViewLink("TaskVOToTaskEntityVOLink1");
  }

  /**
   * Container's getter for AllProjectsTargetTypeVO.
   * @return AllProjectsTargetTypeVO
   */
  public EMViewObjectImpl getAllProjectsTargetTypeVO()
  {
    // getAllProjectsTargetList re-executes this instance and walks it with its own row-set
    // iterator.
    return (EMViewObjectImpl) findViewObject ("AllProjectsTargetTypeVO");
  }

  /**
   * Container's getter for ProjectTaskMsg2.
   * @return ProjectTaskMsg2
   */
  public EMViewObjectImpl getProjectTaskMsg2()
  {
    // addUserComment, initManageProjectData and refreshManageProjectData all use this instance;
    // the latter two cast it to ProjectTaskMsgVOImpl and bind the project id on it.
    return (EMViewObjectImpl) findViewObject ("ProjectTaskMsg2");
  }


  /**
   * Builds the assign-to choices from target property definitions whose display name starts with
   * CAP, as (display name, property name) pairs in display-name order. Rows without a property
   * name are skipped. SQL and repository errors are logged and yield an empty list rather than an
   * exception.
   */
  public List<StringPair> initAssignToList()
  {
    List<StringPair> assignToList = new ArrayList<StringPair>();
    try
    {
      OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
      // Each returned row is an Object array whose positions follow the select list; they are read
      // through the SQL_ABL_OUT index constants.
      ArrayList results = TrackUtilities.executePreparedStatement(conn, SQL_ABL_ASSIGN_BY_LIST, null, null,
                                                                  SQL_ABL_TYPES_OUT, null, false);

      if (results != null)
      {
        for (int i = 0; i < results.size(); i++)
        {
          Object row[] = (Object[]) results.get(i);
          String paramName = (String) row[SQL_ABL_OUT_PROPERTY_NAME];
          String displayName = (String) row[SQL_ABL_OUT_DISPLAY_NAME];
          if (paramName != null)
          {
            // StringPair receives the display name first and the property name second.
            StringPair sp = new StringPair(displayName, paramName);
            assignToList.add(sp);
          }
        }
      }
    }
    catch (java.sql.SQLException e)
    {
      s_log.severe("SQL Exception initializing CAP Assign By List", e);
    }
    catch (RepositoryOperationException roe)
    {
      s_log.severe("Repository Operation Exception while initializing CAP Assign By List", roe);
    }
    return assignToList;
  }

  /**
   * Positions within each result row; they must match the column order of SQL_ABL_ASSIGN_BY_LIST.
   */
  private static final int            SQL_ABL_OUT_PROPERTY_NAME = 0;
  private static final int            SQL_ABL_OUT_DISPLAY_NAME = 1;
  /**
   * One entry per selected column, in select-list order, passed to TrackUtilities along with the
   * query.
   */
  private static final int[]          SQL_ABL_TYPES_OUT =
  {
    1, 1
  };
  /**
   * DISTINCT removes repeated name and display-name pairs, and the LIKE pattern keeps only display
   * names beginning with CAP.
   */
  private static final String         SQL_ABL_ASSIGN_BY_LIST =
      "SELECT distinct p.property_name, p.property_display_name "
      + " FROM MGMT_TARGET_PROP_DEFS p "
      + " WHERE p.property_display_name like 'CAP%' ORDER BY p.property_display_name";

  /**
   * Container's getter for SystemMemberTypeVO.
   * @return SystemMemberTypeVO
   */
  public EMViewObjectImpl getSystemMemberTypeVO()
  {
    return (EMViewObjectImpl) findViewObject ("SystemMemberTypeVO");
  }

  /**
   * Container's getter for ProjectAddJobTasksVO.
   * @return ProjectAddJobTasksVO
   */
  public ProjectAddJobTasksVOImpl getProjectAddJobTasksVO()
  {
    return (ProjectAddJobTasksVOImpl) findViewObject ("ProjectAddJobTasksVO");
  }

  /**
   * Container's getter for JobExecutionVO.
   * @return JobExecutionVO
   */
  public EMViewObjectImpl getJobExecutionVO()
  {
    return (EMViewObjectImpl) findViewObject ("JobExecutionVO");
  }

  /**
   * Container's getter for PatchPlanVO.
   * @return PatchPlanVO
   */
  public EMViewObjectImpl getPatchPlanVO()
  {
    return (EMViewObjectImpl) findViewObject ("PatchPlanVO");
  }
}
