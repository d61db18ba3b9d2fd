/*
 * Commonj Work that runs a patch plan analysis on a work-manager thread. The constructor captures
 * the scheduling thread's security context into an EmPlanDao and keeps the plan id, MOS session
 * and schedule. run publishes the session in the thread-local, runs the analysis and logs business
 * failures. It then always clears both the security context and the session so a pooled thread
 * keeps neither.
 */
package oracle.sysman.emmos.mos.patch.da;

import commonj.work.Work;

import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emmos.mos.model.util.MosModelConstants;

public class AnalysisWorker  implements Work{

	private final Logger LOGGER = Logger.getLogger(AnalysisWorker.class);

	private EmPlanDao dao = null;
	private String planId = null;
	private MOSSession mosSession = null;
        private Schedule schedule;
	
	/**
	 * @param planId
	 * @param mosSession
	 * @param schedule
	 */
	public AnalysisWorker(String planId, MOSSession mosSession, Schedule schedule) {
		super();
		// The security context is read here, on the thread that creates the worker, not on the
		// thread that later runs it.
		dao = new EmPlanDao(true, EMSecurityContext.getSecurityContext());
		this.mosSession = mosSession;
		this.planId = planId;
                this.schedule = schedule;
	}
	@Override
	public void release() {
	}

	@Override
	public void run() {
	    try {
	        // The session is placed in the thread-local before the DAO runs, so code reached from
	        // runPerformAnalysis can read it from CURRENT_MOS_SESSION.
	        MafThreadLocal.set(MosModelConstants.CURRENT_MOS_SESSION, mosSession);
			dao.runPerformAnalysis(planId, schedule);
		} catch (PatchBusinessException e) {
			LOGGER.log(Level.SEVERE, "Error running patch plan analysis for " + planId + " - " + e.getMessage(), e);
		} finally {
			// This runs in finally, so the context and session are cleared even when the analysis
			// throws.
			EMSecurityContext.clearSecurityContext();
			MafThreadLocal.set(MosModelConstants.CURRENT_MOS_SESSION, null);
		}
	}

	@Override
	public boolean isDaemon() {
		return true;
	}
}
