package oracle.sysman.ssa.xaas.model.executable;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.exception.ServiceExecutableException;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.xaas.Context;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutableHandler;
import oracle.sysman.emInternalSDK.cloud.xaas.request.ExecutionStep;
import oracle.sysman.emInternalSDK.cloud.xaas.request.ExecutionStepImpl;
import oracle.sysman.emInternalSDK.cloud.xaas.request.RequestInfo;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * An abstract implementation of ServiceExecutableHandler for Jobs.
 */
public abstract class AbstractJobServiceExecutableHandler implements ServiceExecutableHandler
{
  /**
   * Logger
   */
  protected final static Logger          LOGGER                           = Logger.getLogger(AbstractJobServiceExecutableHandler.class);

  /**
   * This method returns a String identifying the details of the JobServiceExecutable
   * 
   * @param Context context
   * @param String name
   * @param String description
   * @param ServiceExecutable executable
   * @returns A reference of the form "(jobOwner)^^^jobName". It returns null if it cannot identify a supported ServiceExecutable
   * @throws ServiceExecutableException
   */

  public String saveServiceExecutable(Context context, String name, String description, ServiceExecutable executable) throws ServiceExecutableException
  {
    String referenceId = null;

    // Unrecognized executables give a null reference rather than an exception.
    if (recognize(executable))
    {
      Job job = (Job)executable.getData();
      StringBuilder sb = new StringBuilder();
      sb.append("(");
      String jobOwner = job.getJobOwner();
      
      if (jobOwner == null) {
        // Without a stored owner, the current EM user becomes the owner in the reference.
        jobOwner = EMExecutionContext.getExecutionContext().getEMUser();
      }
      
      // Example: owner "SYSMAN" and job "J1" produce "(SYSMAN)^^^J1", which parseReference splits
      // back into those two values.
      sb.append(jobOwner);
      sb.append(")");    
      sb.append("^^^");
      sb.append(job.getJobName());
      referenceId = sb.toString();
    }

    return referenceId;
  }
  

  /**
   * This method updates a JobServiceExecutable
   * 
   * @param Context context
   * @param String description
   * @param ServiceExecutable executable
   * @returns A reference of the form "(jobOwner)^^^jobName". It returns null if it cannot identify a supported ServiceExecutable
   * @throws ServiceExecutableException
   */
  
  public String updateServiceExecutable(Context context, String description, ServiceExecutable executable) throws ServiceExecutableException
  {
    // The job's own name is passed on, so an update gives the same reference as the first save.
    return saveServiceExecutable(context, executable.getName(), description, executable);
  }

  /**
   * This method restores a JobServiceExecutable
   * 
   * @param Context context
   * @param String className
   * @param String referenceId
   * @returns the JobServiceExecutable of the job the reference names, or null if the reference is not recognized
   * @throws ServiceExecutableException
   */

  public ServiceExecutable restoreServiceExecutable(Context context, String className, String referenceId) throws ServiceExecutableException
  {
    // A reference that is not recognized gives null.
    if (recognize(className, referenceId, context))
    {
      String refs[] = parseReference(referenceId);
      if (refs != null)
      {
        String jobOwner = refs[0];
        return createJobServiceExecutable(refs[1], jobOwner);
      }
    }

    return null;
  }

  protected JobServiceExecutable createJobServiceExecutable(String jobName, String jobOwner) throws ServiceExecutableException
  {
    return new JobServiceExecutable(this.getServiceFamily(), this.getServiceType(), jobName, jobOwner);
  }

  /**
   * This method returns the Job Owner and the Job Name
   * 
   * @param referenceId
   * @returns String
   */
  
  protected String[] parseReference(String referenceId)
  {
    if (referenceId != null)
    {
      StringBuilder sb = new StringBuilder(referenceId);
      int index1 = sb.indexOf("(");
      int index2 = sb.indexOf(")");
      // Each indexOf finds the first match, so an owner containing ")" makes the next check fail
      // and the reference is rejected.
      int index3 = sb.indexOf("^^^");

      // The reference must start with "(" and have "^^^" right after the first ")". "x(A)^^^B"
      // fails the first test, and "(A) ^^^B" fails the last.
      if (index1 != 0 || index2 <= index1 || index3 != (index2 + 1)) { return null; }
      String jobOwner = sb.substring(index1 + 1, index2);
      // The job name is everything after the first "^^^" and may itself contain "^^^".
      String jobName = sb.substring(index3 + 3 );

      // An empty owner such as "()^^^J" or an empty name such as "(A)^^^" is rejected.
      if (jobOwner != null && jobOwner.length() > 0)
      {
        if (jobName != null && jobName.length() > 0) { return new String[] { jobOwner, jobName }; }
      }

    }
    return null;
  }

/**
 * This method does nothing
 */
  public void deleteServiceExecutable(Context context, String className, String referenceId) throws ServiceExecutableException
  {
    // no OP
  }

/**
 * This method does nothing
 */
  public void deleteServiceExecutable(Context context, ServiceExecutable executable) throws ServiceExecutableException
  {
    // no OP
  }

  /**
   * This method checks of a JobServiceExecutable can be recognised
   * 
   * @param String className
   * @param String ref
   * @param Context context
   * @return true if the class name and reference are valid
   */
  public boolean recognize(String className, String ref, Context context)
  {
    // Only the class name and reference format are checked; whether the job exists is never
    // queried.
    if (JobServiceExecutable.class.getName().equals(className) && ref != null && parseReference(ref) != null) { return true; }
    return false;
  }

  /**
   * This method take ServiceExecutableInterface and validates it.
   */
  @Override
  public boolean recognize(ServiceExecutable serviceExecutable)
  {
    if (serviceExecutable != null)
    {
      if (serviceExecutable.getData() instanceof Job)
      {
        return true;
      }
    }

    return false;
  }

/**
 * This method will not validate anything
 * @param executable
 * @throws SSADataValidationException
 * @deprecated
 */
  @Deprecated
  public void validateExecutable(ServiceExecutable executable) throws SSADataValidationException
  {
    // No validation is done.
  }

  /**
   * This method will not validate anything
   * 
   * @param executable
   * @param payloadUrnWithPurposes
   * @throws SSADataValidationException
   */
  public void validateExecutable(ServiceExecutable executable, Map<String, String> payloadUrnWithPurposes) throws SSADataValidationException
  {
    validateExecutable(executable);
  }

public Context.ContextType getContextType() {
	   return Context.ContextType.CONNECTION;  }

/**
 * This method should return the Application Class
 * @return null
 */
  public String getAppModuleClassName()
  {
    return null;
  }

/**
 * This method should return the Task Reference
 * @return null
 */
  public String getTaskflowRef()
  {
    return null;
  }

/**
 * This method should return the Display Name
 * @return null
 */
  public LocalizableString getDisplayName()
  {
    return null;
  }

/**
 * This method returns the Display Name as the Description
 */
  public LocalizableString getDescription()
  {
    return getDisplayName();
  }

  /**
   * This method gets the execution step
   */
  public List<ExecutionStep> getExecutionSteps(RequestInfo reqInfo)
  {
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    List<ExecutionStep> steps = Collections.emptyList();

    if (reqInfo != null)
    {
      try
      {
        conn = EMExecutionContext.getExecutionContext().getConnection();

        String executionId = reqInfo.getBeginInstanceGuid();
          
        // The bind value is converted with hextoraw, so the begin-instance GUID has to be a hex
        // string.
        String sql = "select  step_name, start_time, end_time, status_internal, step_job_id from mgmt$job_step_history where job_id = hextoraw(?)";
        stmt = conn.prepareStatement(sql);
        stmt.setString(1, executionId);

        steps = new ArrayList<ExecutionStep>();
        rs = stmt.executeQuery();

        while (rs.next())
        {
          Locale locale = EMExecutionContext.getExecutionContext().getLocale();
          // Timestamps are read in the JVM default time zone, with week rules taken from the
          // caller's locale.
          Calendar cal = new GregorianCalendar(TimeZone.getDefault(), locale);
          ExecutionStepImpl step = new ExecutionStepImpl();
          step.setName(rs.getString(1));
          step.setBeginDate(rs.getTimestamp(2, cal));
          step.setEndDate(rs.getTimestamp(3, cal));
          // The internal status code is mapped through Status.get.
          step.setStatus(Status.get(rs.getInt(4)));
          step.setStepId(rs.getString(5));
          // steps was replaced by a new ArrayList before the query, so it is mutable by this
          // point.
          if (steps.isEmpty())
          {
            steps = new ArrayList<ExecutionStep>();
          }
          steps.add(step);
        }
      }

      catch (SQLException e)
      {
        LOGGER.severe("SQLException occured while fetching execution steps", e);
      }
      finally
      {
        // Closing happens even after an error; the connection belongs to the execution context and
        // is left open.
        try
        {
          if (rs != null)
          {
            rs.close();
          }
          if (stmt != null)
          {
            stmt.close();
          }
        }
        catch (SQLException e)
        {
          LOGGER.finer("Error while closing statement", e);
        }
      }
    }
    return steps;
  }

}
