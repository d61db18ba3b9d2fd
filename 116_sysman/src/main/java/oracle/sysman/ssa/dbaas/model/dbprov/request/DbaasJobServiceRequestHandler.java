/*
 * Claims job-based requests whose job type is StartupDB, ShutdownDB, Backup, Recovery or
 * SQLScript, and on submission rewrites the RMAN script parameter of Backup and Recovery jobs.
 * recognize decides by the Job carried in a JobServiceExecutable. submitRequest lets the base
 * class submit first, then builds a script with SsaDbLifecycleOperationHelper and passes it to
 * setClobData, which writes it into the job's large parameter through the context's connection.
 * Recovery jobs carry their inputs in the job description: the text after ":-" and, for pluggable
 * databases, the name between "target " and " to".
 */
package oracle.sysman.ssa.dbaas.model.dbprov.request;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;

import oracle.sql.CLOB;
import oracle.sysman.emInternalSDK.cloud.request.RequestException;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.xaas.Context;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable;
import oracle.sysman.emInternalSDK.cloud.xaas.request.Request;
import oracle.sysman.emInternalSDK.cloud.xaas.request.action.RequestAction;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.util.DbaasService;
import oracle.sysman.ssa.xaas.model.executable.JobServiceExecutable;
import oracle.sysman.ssa.xaas.model.request.AbstractJobServiceRequestHandler;

public class DbaasJobServiceRequestHandler extends AbstractJobServiceRequestHandler
{
  private static Logger LOGGER                      = Logger.getLogger(DbaasJobServiceRequestHandler.class);
  /**
   * Bundle holding the orphan-backup restore message; XAAS_MODEL_MSG below names the bundle for
   * the generic submit-failure message.
   */
  private static final String DBAAS_MODEL_MSG = "oracle.sysman.ssa.dbaas.model.SsaDbaasModelMsg";
  private static final String XAAS_MODEL_MSG = "oracle.sysman.xaas.model.SsaXaasModelMsg";
  /**
   * Only a non-null JobServiceExecutable whose data is a Job can match, and only on its job type.
   */
  @Override
    public boolean recognize(ServiceExecutable serviceExecutable)
    {

       try{
           if(serviceExecutable == null || 
                   !(serviceExecutable instanceof JobServiceExecutable) ||
                   serviceExecutable.getData() == null ||
                   !(serviceExecutable.getData() instanceof Job))
                   {
                       return false;
                   }
           Job job = (Job) serviceExecutable.getData();
           // Job types are compared case-insensitively, so "backup" and "BACKUP" both match; all
           // other types are left to other handlers.
           if("StartupDB".equalsIgnoreCase(job.getJobType()) || "ShutdownDB".equalsIgnoreCase(job.getJobType()) ||
                   "Backup".equalsIgnoreCase(job.getJobType()) || "Recovery".equalsIgnoreCase(job.getJobType()) ||
                   "SQLScript".equalsIgnoreCase(job.getJobType()))
           {
               return true;
           }
           else return false;
         
       }
       catch(Exception e)
       {
           // Any failure while inspecting the executable is printed and treated as "not
           // recognized" rather than propagated.
           e.printStackTrace();
           return false;
       }
   }
 
  /**
   * Returns null, as do getAppModuleClassName and getTaskflowRef below.
   */
  public Context.ContextType getContextType()
  {
    return null;
  }

  public String getAppModuleClassName()
  {
    return null;
  }

  public String getTaskflowRef()
  {
    return null;
  }

  public String getServiceFamily()
  {
    return DbaasService.getServiceFamily();
  }

  public String getServiceType()
  {
    return DbaasService.getServiceType();
  }


  public LocalizableString getDisplayName()
  {
    return LocalizableString.getLocalizableString(
            "DBAAS_SERVICE_REQUEST_HANDLER_NAME",
            DbaasService.getResBundle());
  }

  public LocalizableString getDescription()
  {
    return LocalizableString.getLocalizableString(
            "DBAAS_SERVICE_REQUEST_HANDLER_DESC",
            DbaasService.getResBundle());
  }
  
  /**
   * Returns the base class's RequestAction unchanged; only Backup and Recovery jobs get extra
   * work, and StartupDB, ShutdownDB and SQLScript jobs pass through as submitted.
   */
  @Override
  public RequestAction submitRequest(
            Context  context,
            long requestId,
            Request request,
            String targetName,
            String targetType,
            String zoneName,
            String zoneType)
            throws RequestException {
      // The base submission runs first; the script rewrite below then uses this job's job ID and
      // execution ID.
      RequestAction requestAction = super.submitRequest(context, requestId, request, targetName, targetType, zoneName, zoneType);
      Job job = (Job) request.getServiceExecutable().getData();     
      if("Backup".equalsIgnoreCase(job.getJobType()))
      {
        setClobData(job, context.getConnection(), "rman_perl_script", SsaDbLifecycleOperationHelper.getOriginalRmanPerlScript());
      }
      else if("Recovery".equalsIgnoreCase(job.getJobType()))
      {
         String jobDesc = job.getDescription();
         // Everything after the first ":-" up to any next ":-" becomes descParts[1], the value
         // handed to the restore script builders below.
         String[] descParts = jobDesc.split(":-");
         if(jobDesc.contains("pluggable database"))
         {
            // Takes the text between the first "target" plus one space and " to", e.g. "... target
            // sales to backup:-tag1" gives "sales", upper-cased to "SALES", with descParts[1]
            // "tag1".
            String pdbName = jobDesc.substring(jobDesc.indexOf("target") + "target ".length(), jobDesc.indexOf(" to"));           
            setClobData(job, context.getConnection(), "rman_perl_script", SsaDbLifecycleOperationHelper.getOriginalRmanPDBRestorePerlScript(descParts[1],
                    pdbName.toUpperCase(Locale.US), job.getJobTargetType()));
         }
         else
         {
             try
             {              
                 // A "Full Restore" passes descParts[1] as the fourth argument with null third;
                 // any other restore passes it as the third with null fourth.
                 if(jobDesc.contains("Full Restore"))
                 {
                    setClobData(job, context.getConnection(), "rman_perl_script", SsaDbLifecycleOperationHelper.getOriginalRmanRestorePerlScript(targetName, targetType, 
                    null, descParts[1]));
                 }
                 else
                 {
                    setClobData(job, context.getConnection(), "rman_perl_script", SsaDbLifecycleOperationHelper.getOriginalRmanRestorePerlScript(targetName, targetType, 
                    descParts[1], null));
                 }
             }
             catch(ServiceRequestException ex)
             {               
                 // A ServiceRequestException or SQLException from building the restore script is
                 // logged and reported with the generic submit-failure message from the XAAS
                 // bundle.
                 LOGGER.severe("Unable to submit the job for request ID " + requestId + " (" + request.getRequestName() + ")", ex);
                 LocalizableString message = 
                LocalizableString.getLocalizableStringWithParams("JOB_REQUEST_SUBMIT_ERROR_MSG", XAAS_MODEL_MSG, new String[] {request.getRequestName()});
                 throw new RequestException(message, requestId, ex);
             }
             catch(SQLException sqle)
             {
                 LOGGER.severe("Unable to submit the job for request ID " + requestId + " (" + request.getRequestName() + ")", sqle);
                 LocalizableString message = 
                LocalizableString.getLocalizableStringWithParams("JOB_REQUEST_SUBMIT_ERROR_MSG", XAAS_MODEL_MSG, new String[] {request.getRequestName()});
                 throw new RequestException(message, requestId, sqle);
             }
             catch(StateValidationException e)
             {
                 // A StateValidationException gets its own message,
                 // RESTORE_FROM_ORPHAN_BACKUP_SELECTED from the DBaaS bundle, naming the request.
                 LOGGER.severe("Unable to submit the job for request ID " + requestId + " (" + request.getRequestName() + ")", e);
                 LocalizableString message = 
                LocalizableString.getLocalizableStringWithParams("RESTORE_FROM_ORPHAN_BACKUP_SELECTED", DBAAS_MODEL_MSG, new String[] {request.getRequestName()});
                 throw new RequestException(message, requestId, e);
             }
         }
      }
      
      return requestAction;
  }
  /**
   * Overwrites the job's named large parameter with variableValue; IO and SQL failures become
   * RequestExceptions keyed by the job's execution ID.
   */
  private void setClobData(Job job, Connection conn, String variableName, String variableValue) throws RequestException
  {
      try
      {
            // Fetches the parameter as a CLOB for update; it is truncated before writing so a
            // shorter new script leaves none of the old text behind.
            CLOB clob = JobManager.instance().getLargeParameterForUpdate(conn, job.getJobId(), job.getExecutionId(), variableName);
            clob.truncate(0);     // clear any existing content
            // CLOB positions are 1-based, so writing starts at the first character.
            Writer outstream = clob.setCharacterStream(1L);
            // If no writer is returned, nothing is written and no error is raised, leaving the
            // parameter empty after the truncate.
            if(outstream != null)
            {
                int chunkSize = clob.getChunkSize();
                SsaDbLifecycleOperationHelper.writeDataToClob(outstream, chunkSize, variableValue);
            }                           
      }
      catch(IOException ioException)
      {
          LOGGER.warning("Unable to update clob data for the job ID " + job.getJobId(), ioException);
          // The execution ID string is parsed as a long for the exception's request ID.
          throw new RequestException("Unable to update clob data for the job ID ", Long.parseLong(job.getExecutionId()), ioException);
      }
      catch(SQLException sqle)
      {
          LOGGER.warning("Unable to update clob data for the job ID " + job.getJobId(), sqle);
          throw new RequestException("Unable to update clob data for the job ID ", Long.parseLong(job.getExecutionId()), sqle);
      }
      
  }
  
}
