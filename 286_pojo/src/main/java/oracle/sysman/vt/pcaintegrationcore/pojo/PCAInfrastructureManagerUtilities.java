package oracle.sysman.vt.pcaintegrationcore.pojo;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAJobInfoContext;

/**
 * Utility class for performing common operations
 * 
 */
public class PCAInfrastructureManagerUtilities
{
    private static final Logger logger = LoggerFactory
            .getLogger(PCAInfrastructureManagerUtilities.class);

    /**
     * Log enter into the method
     */
    public static void logEntry()
    {
    	// Job info may be absent for calls outside a job; then nothing is logged.
    	EMPCAJobInfoContext jobInfo = EMPCAJobInfoContext.getJobInfo();
        // The level check comes first to skip building the message string when trace is off.
        if ((jobInfo != null) && logger.isTraceEnabled()) {
            logger.trace("Invoking method " + jobInfo.getMethodName() + " on "
                    + jobInfo.getManagerId());
        }
    }

    /**
     * Log exit from the method with success or failure output
     * 
     * @param success
     *        param to indicate success or failure
     */
    public static void logExit(final boolean success)
    {
    	// Same null and trace-level guards as logEntry; success only chooses the Finished or
    	// Failed wording.
    	EMPCAJobInfoContext jobInfo = EMPCAJobInfoContext.getJobInfo();
        if ((jobInfo != null) && logger.isTraceEnabled()) {
            if (success) {
                logger.trace("Finished method " + jobInfo.getMethodName() + " on "
                        + jobInfo.getManagerId());
            }
            else {
                logger.trace("Failed method " + jobInfo.getMethodName() + " on "
                        + jobInfo.getManagerId());
            }
        }
    }

}
