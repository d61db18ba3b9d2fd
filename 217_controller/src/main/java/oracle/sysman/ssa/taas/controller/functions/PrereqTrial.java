/*
 * Runs every prerequisite check that applies to the current trial and stops the procedure if any
 * of them fails at ERROR level. Each check runs either as the cloud engine user or as the trial
 * owner, and its outcome is written to the job output. A warning-level failure is reported but
 * does not stop the run. All applicable checks run before the decision is made.
 */
package oracle.sysman.ssa.taas.controller.functions;

import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.controller.prereqs.TaasPrereq;
import oracle.sysman.ssa.taas.controller.prereqs.TaasPrereqException;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;

//  AN EXTENDED PROCEDURE FOR THE Trial JOB

public class PrereqTrial extends AbstractTaasFunction {

	/**
	 * Used to log the full exception of each failed check, alongside the shorter job-output line.
	 */
	protected final static Logger LOGGER = Logger.getLogger(PrereqTrial.class);

    @Override
    protected Object execute(Object[] params) throws ProcedureException {

        TrialData trialData = TaasDPContext.getContext().getTrialData();

        try {
            // A null list means no checks apply; the method then returns an empty string without
            // writing anything.
            List<TaasPrereq> applicablePrereqs = TrialUtils.getApplicablePrereqs(trialData);
            if(applicablePrereqs != null) {
                int errorCounts=0;
                for(TaasPrereq pReq : applicablePrereqs) {
                    // Each check gets its own buffer, so lines from one check never mix with
                    // another's.
                    StringBuffer preReqResult = new StringBuffer();

                    try {
                        preReqResult.append("Running prereq: ");
                        preReqResult.append(pReq.getDisplayName());
                        // Checks that ask to run as the cloud engine user use execute(); all
                        // others are run as the trial owner from the context.
                        if (pReq.isRunAsCloudEngineUser()) {
                        	pReq.execute();
                        } else {
                        	pReq.executeAs(TaasDPContext.getContext().getTrialOwner());
                        }
                        preReqResult.append(" : ");
                        preReqResult.append(pReq.getResult());

                    } catch (TaasPrereqException tpe) {
                        writeToJobOutput("Error while running prereq: "+pReq.getDisplayName(), true);
                        LOGGER.severe("Error while running prereq: " + pReq.getDisplayName(), tpe);
                        preReqResult.append(pReq.getResult());
                        // Only ERROR-level failures are counted. Example: with three checks where
                        // one warns and one errors, all three run and print, errorCounts ends at
                        // 1, and the procedure stops.
                        if(TaasPrereqException.PrereqFailureLevel.ERROR.equals(tpe.getFailureLevel())) {
                            //failure level set to error for this prereq.
                            preReqResult.append(System.getProperty("line.separator"));
                            preReqResult.append("Error Details: " + tpe.getMessage());
                            // Counting instead of throwing here lets the remaining checks still
                            // run and report.
                            errorCounts++;
                        } else {
                            preReqResult.append(System.getProperty("line.separator"));
                            preReqResult.append("Warning Details: " + tpe.getMessage());
                            //failure level set to warning, so dont mark.
                        }

                    } finally {
                        // This runs even if a check throws something other than
                        // TaasPrereqException. In that case the partial buffer is printed and the
                        // exception leaves the loop, so later checks do not run.
                        writeToJobOutput(preReqResult.toString(), false);
                    }
                }

                // The blank line separates the per-check output from the final verdict.
                if(errorCounts > 0) {
                    writeToJobOutput("", false);
                    writeToJobOutput("One of more prereqs failed. The procedure execution will be stopped.", false);
                    // The outer catch turns this exception into a ProcedureException, so the
                    // verdict appears in the job output twice, once plain and once as an error.
                    throw new Exception("One of more prereqs failed. The procedure execution will be stopped.");
                }
            }
        } catch (Exception e) {
            // This also catches failures from getApplicablePrereqs and any unexpected exception
            // from a check.
            writeToJobOutput("One of more prereqs failed. The procedure execution will be stopped.", true);
            throw new ProcedureException("One of more prereqs failed. The procedure execution will be stopped.", e);
        }

        return "";
    }
}
