/*
 * Turns a service request whose executable holds a Job into a submitted or rescheduled job, and
 * reports it as a RequestAction. submitRequest checks the request and uses recognize to confirm
 * the executable carries a Job. It then adds request, user, target and zone variables through
 * configureForSsa, submits the job, grants the SSA admin access to it, and builds the result from
 * the job's schedule. rescheduleRequest first looks up the stored request row, replaces the job's
 * schedule, edits the job and finds its GUID by name and owner, then reports it the same way. In
 * both paths a failure to grant privileges is only logged, while SQL failures become
 * RequestException.
 */
package oracle.sysman.ssa.xaas.model.request;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.cloud.model.view.common.SdkssaRequestsVORow;
import oracle.sysman.emInternalSDK.cloud.request.RequestException;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.util.CloudJobManager;
import oracle.sysman.emInternalSDK.cloud.xaas.Context;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable;
import oracle.sysman.emInternalSDK.cloud.xaas.request.AbstractServiceRequestHandler;
import oracle.sysman.emInternalSDK.cloud.xaas.request.Request;
import oracle.sysman.emInternalSDK.cloud.xaas.request.ServiceRequestHandler;
import oracle.sysman.emInternalSDK.cloud.xaas.request.action.RequestAction;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyException;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.Variable;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.xaas.model.executable.JobServiceExecutable;
import oracle.sysman.ssa.xaas.service.SsaXaasPrivileges;

public abstract class AbstractJobServiceRequestHandler extends AbstractServiceRequestHandler implements ServiceRequestHandler 
{

	// Logger
	private static Logger LOGGER = Logger.getLogger(AbstractJobServiceRequestHandler.class);
	
	public AbstractJobServiceRequestHandler() 
	{
	}

	public void saveRequest(Context context, long requestId, Request request) throws RequestException 
	{
	}

	/**
	 * Returns an action whose ID is the new job's GUID, whose name is the job name, whose type is
	 * JOB and whose status is Scheduled. It throws RequestException when request is null, when its
	 * executable is not recognized, or when submission fails. The target and zone arguments are
	 * only copied into job variables.
	 */
	public RequestAction submitRequest(Context context, long requestId, Request request, String targetName, String targetType, String zoneName, String zoneType) throws RequestException 
	{
		/*
		 * Validate the request
		 */
		if (request == null)
		{
			// Checked first because every later step dereferences request; the exception thrown
			// here carries no cause.
			LOGGER.warning("request object is null for request ID " + requestId, new Object[] {});			
			LocalizableString message = LocalizableString.getLocalizableString("INVALID_REQUEST_ERR_MSG", "oracle.sysman.xaas.model.SsaXaasModelMsg");
			throw new RequestException(message, requestId, null);
		}
		
		/*
		 * Submit the request
		 */
		RequestAction result = null;
		// The cast and getData below rely on recognize having confirmed a JobServiceExecutable
		// whose data is a Job.
		if (recognize(request.getServiceExecutable()))
		{
			try
			{	
				// get the job
				JobServiceExecutable executable = (JobServiceExecutable)request.getServiceExecutable();
				Job job = executable.getData();

			    // Runs before submitJob, so the SSA variables are part of the submitted job.
			    configureForSsa(job, requestId, targetName, targetType, zoneName, zoneType);

				// submit the job
			    String jobGUID = CloudJobManager.instance().submitJob(context.getConnection(), job);
			    
			    // grant job privileges to the SSA admin so it can see the job
			    try{
			    	// Any exception from the grant is caught and logged at fine level only, so the
			    	// job stays submitted and the caller still gets a result.
			    	SsaXaasPrivileges.grantJobPrivToSsaAdmin(jobGUID);
			    }catch(Exception ex){
			    	//Let us not fail the request if we get an exception while granting privs 
			    	//to SSA_ADMIN. Just log it.
			    	LOGGER.fine("AbstractJobServiceRequestHandler: Error occured while granting privs for jobGUID: "+jobGUID,ex);
			    }
    		
			    // format the RequestAction result
			    result = new RequestAction();
			    // The GUID returned by submitJob becomes the action ID, which is how later calls
			    // can refer to this job.
			    result.setActionID(jobGUID);
			    result.setActionName(job.getJobName());
			    result.setActionType("JOB");
			    Schedule schedule = job.getSchedule();
			    // A job with a start time is reported with that time and the schedule's zone. If
			    // the schedule has no time zone info, the timezone is left unset. Without a start
			    // time, the job is reported as scheduled now in the JVM default zone.
			    if( schedule!=null && schedule.getStartTime()!=null )
			    {
				    result.setScheduled(schedule.getStartTime());
				    if( schedule.getTimeZoneInfo()!=null )
				    	result.setTimezone(schedule.getTimeZoneInfo().getJavaTimeZone());
			    }
			    else
			    {
				    result.setScheduled(new java.sql.Date(System.currentTimeMillis()));
				    result.setTimezone(TimeZone.getDefault());
			    }
			    result.setStatus("Scheduled");
			}
			catch(SQLException sqle)
			{
				LOGGER.warning("Unable to submit the job for request ID " + requestId + " (" + request.getRequestName() + ")", sqle);
			    // The SQL and access-policy failures use the same message key with the request
			    // name as parameter, and both keep the original exception as the cause.
			    LocalizableString message = LocalizableString.getLocalizableStringWithParams("JOB_REQUEST_SUBMIT_ERROR_MSG", "oracle.sysman.xaas.model.SsaXaasModelMsg", new String[]{ request.getRequestName() });
				throw new RequestException( message , requestId, sqle);
			}
			catch(EMAccessPolicyException emape)
			{
				LOGGER.warning("Unable to submit the job for request ID " + requestId + " (" + request.getRequestName() + "): Error while granting privileges", emape);
			    LocalizableString message = LocalizableString.getLocalizableStringWithParams("JOB_REQUEST_SUBMIT_ERROR_MSG", "oracle.sysman.xaas.model.SsaXaasModelMsg", new String[]{ request.getRequestName() });
				throw new RequestException( message , requestId, emape);
			}
		}
		else
		{
			// Also reached when the request's executable is null, because recognize returns false
			// for null.
			LOGGER.warning("No Job data found in the service executable for request ID " + requestId, new Object[] {});			
			LocalizableString message = LocalizableString.getLocalizableString("INVALID_SE_ERR_MSG", "oracle.sysman.xaas.model.SsaXaasModelMsg");
			throw new RequestException(message, requestId, null);
		}

		// Never null here, since every path that leaves result unset throws first.
		return result;
	}

	public void updateRequest(Context context, long requestId, Request request) throws RequestException 
	{
	}

	public void deleteRequest(Context context, long requestId) throws RequestException 
	{	
	}

	/**
	 * Re-saves the executable's job with a Schedule built from newBeginDate and newTimezone and
	 * reports it as rescheduled.
	 */
	public RequestAction rescheduleRequest(Context context, long requestId, ServiceExecutable executable,
			Timestamp newBeginDate, TimeZone newTimezone) throws RequestException 
	{
		/*
		 * Validate the request ID & get the request data
		 */		
		SdkssaRequestsVORow requestRow = this.getRequestRow(context, requestId);
		// The row is looked up before the executable is examined, so an unknown request ID fails
		// even when the executable is valid; its name is used only in the error message.
		if(requestRow == null)
		{
			LocalizableString message = LocalizableString.getLocalizableString("REQUEST_NOT_FOUND_ERR_MSG", "oracle.sysman.xaas.model.SsaXaasModelMsg");
			throw new RequestException(message, requestId, null);
		}
		String requestName = requestRow.getRequestName();
		
		/*
		 * Submit the request
		 */
		RequestAction result = null;
		if (recognize(executable))
		{
			try
			{	
				// get the Job
				JobServiceExecutable jobService = (JobServiceExecutable)executable;
				Job job = jobService.getData();			

				// compute the new schedule and apply it to the job
				Schedule schedule = getSchedule(newBeginDate, newTimezone);
				job.setSchedule(schedule);
				// editJob stores the job with its new schedule; the GUID is looked up afterwards
				// from the job's name and owner.
				JobManager.instance().editJob(context.getConnection(), job);
							
				String jobGUID = null;
				try
				{
					jobGUID = JobManager.instance().getJobId(context.getConnection(), job.getJobName(), job.getJobOwner(), false);
				}
				catch(SQLException sqe)
				{
					LOGGER.warning("Error while getting job GUID for job " + job.getJobName() + " (" + job.getJobOwner() + ")", sqe);
					// Rethrown after logging so the outer catch turns it into a RequestException
					// with the reschedule message.
					throw sqe;
				}
				
				// grant job privileges to the SSA admin so it can see the job
			    try{
			    	SsaXaasPrivileges.grantJobPrivToSsaAdmin(jobGUID);
			    }catch(Exception ex){
			    	//Let us not fail the request if we get an exception while granting privs 
			    	//to SSA_ADMIN. Just log it.
			    	LOGGER.fine("AbstractJobServiceRequestHandler: Error occured while granting privs for jobGUID: "+jobGUID,ex);
			    }
			    
			    // format the RequestAction result
			    result = new RequestAction();
			    result.setActionID(jobGUID);
			    result.setActionName(job.getJobName());
			    result.setActionType("JOB");
			    // The result reflects the schedule now carried by the job.
			    schedule = job.getSchedule();
			    // Usually reports the schedule just built by getSchedule; the now-in-default-zone
			    // fallback covers a null schedule or one with no start time.
			    if( schedule!=null && schedule.getStartTime() != null)
			    {
			    	result.setScheduled(schedule.getStartTime());
				    if( schedule.getTimeZoneInfo()!=null )
				    	result.setTimezone(schedule.getTimeZoneInfo().getJavaTimeZone());
			    }
			    else
			    {
			    	result.setScheduled(new java.sql.Date(System.currentTimeMillis()));
			    	result.setTimezone(TimeZone.getDefault());
			    }
			    result.setStatus("Scheduled");
			}
			catch(SQLException sqle)
			{
				LOGGER.warning("Error while rescheduling job for request ID " + requestId, sqle);
			    LocalizableString message = LocalizableString.getLocalizableStringWithParams("JOB_REQUEST_RESCHEDULE_ERROR_MSG", "oracle.sysman.xaas.model.SsaXaasModelMsg", new String[]{ requestName });
				// Unlike submitRequest, the SQLException is logged but not attached as the cause.
				throw new RequestException( message , requestId, null );
			}
		}
		else
		{
			LOGGER.warning("No Job data found in the service executable for request ID " + requestId, new Object[] {});			
			LocalizableString message = LocalizableString.getLocalizableString("INVALID_SE_ERR_MSG", "oracle.sysman.xaas.model.SsaXaasModelMsg");
			throw new RequestException(message, requestId, null);
		}

		return result;
	}

	@Override
	public boolean recognize(ServiceExecutable serviceExecutable) 
	{
		// True only for a JobServiceExecutable whose data is a non-null Job; instanceof alone
		// already rejects null.
		if( serviceExecutable!=null && serviceExecutable instanceof JobServiceExecutable )
		{
			JobServiceExecutable assoc = (JobServiceExecutable)serviceExecutable;
			if( assoc.getData()!=null && assoc.getData() instanceof Job )
			{
				return true;
			}
		}
		return false;
	}

	public void validateProvisioningRequest(Context context, Request create, Request cleanup) throws RequestException {
	}

		
	/**
	 * Adds a set of parameters identifying the SSA request, user, target and zone to the job
	 * @param job
	 * @param requestId
	 */
	private void configureForSsa( Job job, long requestId, String targetName, String targetType, String zoneName, String zoneType )
	{
		// A null job is skipped silently, with no variables added and no error raised.
		if( job!=null )
		{
			// configure parameters defining the SSA request ID and user responsible for the schedule
			Parameter p1 = new Parameter( "ssaRequestId", String.valueOf(requestId) );
			// Records the user of the current execution context, not a user stored on the request,
			// so this must run in the requesting user's context.
			Parameter p2 = new Parameter( "ssaUser", EMExecutionContext.getExecutionContext().getEMUser() );
			Parameter p3 = new Parameter( "ssaTargetName", targetName );
			Parameter p4 = new Parameter( "ssaTargetType", targetType );
			Parameter p5 = new Parameter( "zoneTargetName", zoneName );
			Parameter p6 = new Parameter( "zoneTargetType", zoneType );
			
			job.addVariables( (Variable[]) (Object) new Parameter[]{ p1,p2,p3,p4,p5,p6 } );			
		}
	}
	
}
