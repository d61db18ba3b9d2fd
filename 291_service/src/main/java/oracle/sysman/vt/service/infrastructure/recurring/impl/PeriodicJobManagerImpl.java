/*
 * Configures the periodic auto-refresh of storage repositories in two ways. The first way calls
 * the integration-layer manager registered under the id "periodic" directly. The second way
 * submits a job against a named OVM manager target. The two direct methods first check the manager
 * version with InfrastructureUtil and refuse anything below 3.2.1. Every failure leaves as a
 * VirtualizationException, and a communication error keeps its job list in that exception. The job
 * method builds a timestamped job name, adds one target and two string variables, submits the job
 * and returns its name and execution id.
 */
package oracle.sysman.vt.service.infrastructure.recurring.impl;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.recurring.api.PeriodicJob;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.recurring.api.PeriodicJobManager;
import oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager;
import oracle.sysman.emInternalSDK.vt.service.ovm.OVMJobResult;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.beans.recurring.PeriodicBean;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;

/*
 * Manager class for PeriodicJob.
 */
public class PeriodicJobManagerImpl implements PeriodicJobManager {
	
	private static Logger logger = Logger.getLogger(PeriodicJobManagerImpl.class);
		
	/*
	 * (non-Javadoc)
	 * @see oracle.sysman.emInternalSDK.vt.service.infrastructure.recurring.api.PeriodicJobManager#setAutoRefreshRepositories(java.lang.Boolean, java.lang.Integer)
	 */
	public OVMJobResult setAutoRefreshRepositories(Boolean enable, Integer intervalHours) throws VirtualizationException {				
		oracle.sysman.vt.ovm.integration.api.PeriodicJobManager periodicJobMgr = null;
		// Starts with an empty job list, so when no "periodic" manager is registered the caller
		// gets an empty result rather than null.
		OVMJobResult result=new OVMJobResult(new ArrayList<>());
		try {
			
			// The version check runs inside the try, so the exception it throws is caught by the
			// generic catch below and wrapped a second time before it leaves the method.
			if (!InfrastructureUtil.isGreateOrEqual321()) {
	        	logger.severe("Current OVM version is below 3.2.1, Auto-Refresh Storage Repoistories is not supported.", new Object[0]);
	        	throw new VirtualizationException("Current OVM version is below 3.2.1, Auto-Refresh Storage Repoistories is not supported.");
			}
			
			// The lookup returns a general manager object; the cast relies on the "periodic" id
			// mapping to the integration-layer PeriodicJobManager, and a null lookup skips the
			// call.
			periodicJobMgr = (oracle.sysman.vt.ovm.integration.api.PeriodicJobManager)
					EMOVMIntegrationService.getInstance().getManagerById("periodic");
			if (null != periodicJobMgr) {
				// Only the jobs from the integration result are carried over into the local
				// result.
				result.getJobs().addAll(periodicJobMgr.setAutoRefreshRepositories(enable, intervalHours).getJobs());
			}
		} catch (EMOVMCommunicationServiceException ex) {
			logger.severe("Config Storage Repositories Auto-Refresh error", ex);
			// The integration exception's job list is passed into the wrapper along with the
			// cause.
			throw new VirtualizationException(ex, ex.getJobs());
		} catch (Exception e) {
			// Every other exception, including the version-check exception above, is logged with
			// this message and wrapped.
			logger.severe("OVM Manager version not avalilable in repository", e);
		    throw new VirtualizationException(e);
		}
		return result;
	}
	
	/**
	 * Retrieve the Storage Repositories Auto-Refresh configuration.
	 * @return PeriodicJob instance
	 * @throws VirtualizationException
	 */
	public PeriodicJob getAutoRefreshRepositoriesConfiguration() throws VirtualizationException {		
		oracle.sysman.vt.ovm.integration.api.PeriodicJobManager periodicJobMgr = null;
		// Stays null when no "periodic" manager is registered, so callers must handle a null
		// configuration.
		PeriodicJob rtnVal = null;
		PeriodicBean periodicBean = null;
		try {
			
			if (!InfrastructureUtil.isGreateOrEqual321()) {
	        	logger.severe("Current OVM version is below 3.2.1, Auto-Refresh Storage Repoistories is not supported.", new Object[0]);
	        	throw new VirtualizationException("Current OVM version is below 3.2.1, Auto-Refresh Storage Repoistories is not supported.");
			}
			
			periodicJobMgr = (oracle.sysman.vt.ovm.integration.api.PeriodicJobManager)
					EMOVMIntegrationService.getInstance().getManagerById("periodic");
			if (null != periodicJobMgr) {
				periodicBean = periodicJobMgr.getAutoRefreshRepositoriesConfiguration();
				// PeriodicJobImpl copies the enable flag and interval out of the bean. A null bean
				// makes that copy throw, and the generic catch then wraps the error.
				rtnVal = new PeriodicJobImpl(periodicBean);
			}
		} catch (EMOVMCommunicationServiceException ex) {
			logger.severe("Get Storage Repositories Auto-Refresh configuration error", ex);
			throw new VirtualizationException(ex, ex.getJobs());
		} catch (Exception e) {
			logger.severe("OVM Manager version not avalilable in repository", e);
		    throw new VirtualizationException(e);
		}
		return rtnVal;
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see oracle.sysman.emInternalSDK.vt.service.infrastructure.recurring.api.PeriodicJobManager#setAutoRefreshRepositoriesJob(java.lang.Boolean, java.lang.Integer, java.lang.String)
	 */
	@Override
	public EMJobInfoBean setAutoRefreshRepositoriesJob(Boolean enable,
			Integer intervalHours, String ovmMgrName) throws VirtualizationException {
    	Connection conn = null;
		EMJobInfoBean rtnVal = new EMJobInfoBean();
		// The timestamp goes down to milliseconds, which gives a distinct name to each call unless
		// two calls land in the same millisecond.
		String jobName = "EM-AutoRefreshRepositories-" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());
        try {
        	// The connection is taken here and closed in the finally block on every path; a
        	// failure while closing is only logged.
        	conn = EMExecutionContext.getExecutionContext().getConnection();        	
        	Job createJob = Job.createForNew(jobName, "AutoRefreshRepositories", "Auto Refresh Storage Repositories");
        	
        	// The job runs against the OVM manager named by the caller, using the target type
        	// oracle_vm_manager.
        	createJob.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));

        	// Both enable and intervalHours must be non-null, because calling toString on null
        	// throws, and the catch below turns that into a VirtualizationException.
        	createJob.addVariable(new JobVariable("enable", enable.toString()));
        	createJob.addVariable(new JobVariable("interval_hours", intervalHours.toString()));
        	
            VtJobManager.submitJob(createJob, true);
            // The execution id is read from the job only after submission.
            String jobID = createJob.getExecutionId();
        
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        } catch (Exception e) {
        	// The result, even if partly filled, is dropped and only the wrapped exception reaches
        	// the caller.
        	throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn", new Object[0]);
                }
            }
        }
		return rtnVal;
	}

}
