/*
 * Base handler for scaling Kubernetes clusters out or in, where subclasses supply only the job
 * type and description. processRequest calls submitKubeScaleJob when a job is wanted. That method
 * names the job through KubeClusterUtil and passes the request id as the "request_id" variable. It
 * builds a schedule from the request lifetime's start date, end date and timezone region, targets
 * the cluster named in the config data, and submits the job through VtJobManager. The job's
 * execution id and name are written onto the request, and a VirtualizationContext must be set.
 */
package oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.scale;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.pcaservice.provisioning.kubecluster.util.KubeClusterUtil;
import oracle.sysman.vt.service.provisioning.deployment.assembly.impl.ScalingRequestHandler;
import oracle.sysman.vt.service.request.impl.RequestHandler;
import oracle.sysman.vt.service.request.impl.RequestImpl;

/**
 * Common to scaling out and in Kube clusters.
 *
 */
public abstract class KubeScalingRequestHandler extends RequestHandler {

	private final static Logger _logger = Logger.getLogger( ScalingRequestHandler.class );

	@Override
	public Request processRequest(Request request, boolean submitJob) throws Exception {

		if (request != null) {
			try {
				RequestImpl reqImpl = (RequestImpl) request;
				if (submitJob) {
					// submitKubeScaleJob returns the request itself as the summary, so these
					// setters write back the same GUID and name it already stored.
					RequestSummary rs = submitKubeScaleJob(reqImpl);
					reqImpl.setStartJobGUID(rs.getStartJobGUID());
					reqImpl.setStartJobName(rs.getStartJobName());
				}
				return reqImpl;
			} catch (Exception rme) {
				throw rme;
			}
		} else {
			return null;
		}
	}

	/**
	 * Used as the job type when the job is created, so each subclass chooses which job runs.
	 */
	protected abstract String getJobType();

	protected abstract String getJobDescription();

	@Override
	protected void validateRequestInternal() {

	}

	/**
	 * Precondition: req must be a KubeScalingRequestImpl whose config data holds a cluster name,
	 * or the cast or the target lookup fails.
	 */
	protected RequestSummary submitKubeScaleJob(Request req) throws Exception {

		VirtualizationContext context = VirtualizationContext.getContext();
		if ( context == null )
			throw RequestMgmtException.EXCEPTION_CONTEXT_NOT_SET;

		try {
			if (req != null) {
				String jobName = KubeClusterUtil.generateJobName(req);
				
				Job job = Job.createForNew(jobName, getJobType(), getJobDescription());
				if (job != null) {
					// The request id goes in as a string variable so the running job can load this
					// request.
					job.addVariable(new JobVariable("request_id", Integer.toString(req.getRequestId())));

					KubeScalingRequestImpl scalingReq = (KubeScalingRequestImpl) req;

					Timestamp startTime = null;
					TimeZoneInfo timezone = null;
					Calendar cal;
					// With no start date, startTime stays null and is passed to Schedule like
					// that.
					if (req.getLifeTime().getStartDate() != null) {

						// A cleared US-locale Calendar set to the start date's milliseconds gives
						// a Timestamp of the same instant, so a start of 5000 ms becomes
						// Timestamp(5000).
						cal = Calendar.getInstance(Locale.US);
						cal.clear();
						cal.setTimeInMillis(req.getLifeTime().getStartDate().getTime());
						startTime = new Timestamp(cal.getTimeInMillis());
					}
					String timezone_s = req.getLifeTime().getTimezoneRegion();

					// A null region or the string "1" gives a TimeZoneInfo built with no
					// arguments, and any other value is passed on as the region name.
					if (timezone_s == null || timezone_s.equals("1"))
						timezone = new TimeZoneInfo();
					else
						timezone = new TimeZoneInfo(timezone_s);

					Schedule sch = new Schedule(startTime, timezone);
					if (sch != null) {
						sch.setEndDate(req.getLifeTime().getEndDate());
						
						job.setSchedule(sch);
						
						// The job targets the cluster being scaled
						job.addTarget(new JobTarget(scalingReq.getRequestConfigData().getClusterName(), "oracle_vt_kubernetes_cluster"));

						VtJobManager.submitJob(job, true);

						((RequestImpl) req).setStartJobGUID(job.getExecutionId());
						((RequestImpl) req).setStartJobName(jobName);
					} else {
						// Each failure point uses its own error code: 8006 for scheduling, 8005
						// for job creation and 8004 for a null request.
						_logger.severe( "Error while submitting the Kubernetes Cluster Scaling job: Failed to schedule the job", new Object[]{});						
						throw new RequestMgmtException(8006,
								"Error while submitting the Kubernetes Cluster Scaling job: Failed to schedule the job",
								null);
					}
				} else {
					_logger.severe( "Error while submitting the Kubernetes Cluster Scaling job: Failed to create the job", new Object[]{});						
					throw new RequestMgmtException(8005,
							"Error while submitting the Kubernetes Cluster Scaling job: Failed to create the job",
							null);
				}
			} else {
				_logger.severe( "Error while submitting the Kubernetes Cluster Scaling job: The request is null", new Object[]{});
				throw new RequestMgmtException(8004,
						"Error while submitting the Kubernetes Cluster Scaling job: The request is null",
						null);
			}
		} catch (SQLException sqe) {
			throw sqe;
		}
		// The request is returned as the RequestSummary that processRequest reads the job GUID and
		// name from.
		return req;
	}
}
