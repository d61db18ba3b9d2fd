/*
 * Builds the localized text that confirms which jobs were submitted for an action.
 */
package oracle.sysman.vt.olvcentral.ui.job;

import java.util.Iterator;
import java.util.List;

import oracle.sysman.vt.olvcentral.ui.util.VtOlvCentralUiUtil;

/**
 * This is utility class to get confirmation message for OLV Job
 *
 */
public class OlvJobConfirmMessageUtil {
    /**
     * Joins the job names in list order with ", " and passes the localized action and that list to
     * a singular or plural message key; for jobs "A" and "B" the plural key gets "A, B". The
     * action is itself a message key, resolved first. An empty list returns the empty string, and
     * a null list throws NullPointerException.
     */
    public static String getConfirmationMessage(List<OlvJobExecutionData> jobExeData,String action) {
        String message = "";
        String jobDetails = "";

        Iterator<OlvJobExecutionData> iterator = jobExeData.iterator();
        boolean first = true;

        while (iterator.hasNext()) {
            OlvJobExecutionData jei = iterator.next();
            if (first) {
                jobDetails += jei.getJobName();
                first = false;
            } else {
                jobDetails += ", " + jei.getJobName();
            }
        }

        int length = jobExeData.size(); 
        if ( length == 1 ) {
            message = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("JOB_SUBMISSION_INFORMATION",        
            		new String[] { VtOlvCentralUiUtil.getVtOlvCentralUIMsg(action), jobDetails });        
        } else if ( length > 1 ) {
            message = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("JOBS_SUBMISSION_INFORMATION",
            		new String[] { VtOlvCentralUiUtil.getVtOlvCentralUIMsg(action), jobDetails });        
        }

        return message;
    }
}
