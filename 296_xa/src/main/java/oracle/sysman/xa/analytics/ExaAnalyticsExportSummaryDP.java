/*
 * Writes the end-of-job summary for an Exadata analytics export. execute gets the target list from
 * the base class and splits the targets by their status property. It then prints one overall
 * status line and, when results are mixed, the names of the failed targets. For a file-system
 * export it also counts the files under the full export directory with the recursive getFilesCount
 * and prints that number. Any error is logged and rethrown as a ProcedureException.
 */
package oracle.sysman.xa.analytics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;

public class ExaAnalyticsExportSummaryDP extends ExaAnalyticsBaseDP {

    private static Logger mLogger = Logger.getLogger(ExaAnalyticsExportSummaryDP.class.getName());

    public ExaAnalyticsExportSummaryDP() {
        super();
    }


    @Override
    public Object execute(ExecutionContext execContext, Object[] arglist) throws ProcedureException {
    	String msg = "";
    	
        try {
            // Count the targets that succeeded and collect the ones that failed
            List<Target> targetItems = geTargetInfo(execContext);
            List<Target> failedTargets = new ArrayList<>();
            int successfulTargetCount = 0;
            int failedTargetCount = 0;
            
            for (int i = 0; i < targetItems.size(); i++) {
            	Target target = targetItems.get(i);
            	
            	ValueObject property = target.getProperty(ExaAnalyticsConstants.EXA_ANALYTICS_TARGETLIST_STATUS_PROP);
            	String propVal = ((ScalarValue) property).getActualValue();
            	
            	// Any status other than the exact succeeded string, not only the failed string,
            	// puts the target in the failed list.
            	if (propVal.equals(ExaAnalyticsConstants.EXA_ANALYTICS_TARGETLIST_STATUS_PROP_SUCCEEDED)) {
            		successfulTargetCount++;
            	} else {
            		failedTargets.add(target);
            		failedTargetCount++;
            	}
            }
            
            // Exactly one status line is printed: with 3 successes and 2 failures the mixed branch
            // reports the total 5, then a label with 2 and the two failed names; an empty target
            // list takes this first branch and reports success with 0.
            if (failedTargetCount == 0) {
            	// All targets succeeded
            	displayNLSMessage(execContext, "EXA_ANAL_EXPORT_SUMMARY_STATUS", new String[]{mResourceBundle.getString("EXA_ANAL_STATUS_SUCCESSFUL"), String.valueOf(successfulTargetCount)});
            } else if (successfulTargetCount == 0) {
            	// All targets failed
            	displayNLSMessage(execContext, "EXA_ANAL_EXPORT_SUMMARY_STATUS", new String[]{mResourceBundle.getString("EXA_ANAL_STATUS_FAILED"), String.valueOf(failedTargetCount)});
            } else {
            	// Some targets succeeded and some targets failed
            	displayNLSMessage(execContext, "EXA_ANAL_EXPORT_SUMMARY_STATUS", new String[]{mResourceBundle.getString("EXA_ANAL_STATUS_COMPLETED_WITH_ERRORS"), String.valueOf(failedTargetCount + successfulTargetCount)});
            	
            	// Print the list of failed targets
            	displayNLSMessage(execContext, "EXA_ANAL_FAILED_EXPORT_TARGET_LIST_LABEL", new String[]{String.valueOf(failedTargetCount)});
            	
            	for (int i = 0; i < failedTargets.size(); i++) {
            		displayMessage(execContext, failedTargets.get(i).getName());
            	}
            	
            	displayNewline(execContext);
            }
            
            if (isExportToFileSystem(execContext)) {
            	// Print number of files exported
            	String exportDestDir = extractStringVariable(execContext, ExaAnalyticsConstants.EXA_ANALYTICS_INTERNAL_FULL_DIR);
            	File exportDir = new File(exportDestDir);
            	int fileCount = getFilesCount(exportDir);
            	displayNLSMessage(execContext, "EXA_ANAL_EXPORT_SUMMARY_FILESYSTEM", new String[]{String.valueOf(fileCount)});
            	displayNewline(execContext);
            }            
        } catch (Throwable ex) {
            // Because Throwable is caught, Errors and runtime exceptions, such as a failed cast of
            // a status property, are also logged and wrapped, so the job framework sees one
            // ProcedureException with the original as its cause.
            mLogger.severe(ex.getMessage(), ex);
            throw new ProcedureException(ex.getMessage(), ex);
        }
        // Returns null; the step's only output is the messages shown above.
        return null;
    }
    
    
    /**
     * Return the number of files in a directory.
     * 
     * @param file  directory to count the number of files in
     * @return  number of files
     */
    public static int getFilesCount(File file) {
        // Counts regular entries at every depth, and directories add only their contents, so a
        // folder holding a.csv and a sub folder with two files returns 3.
        File[] files = file.listFiles();
        int count = 0;

        // listFiles returns null when the directory does not exist or cannot be read
        if (files == null) {
            return count;
        }

        // Recursion depth follows the directory nesting, and an unreadable subdirectory adds 0
        // rather than failing the count.
        for (File f : files) {
            if (f.isDirectory()) {
                count += getFilesCount(f);
            } else {
                count++;
            }
        }

        return count;
    }
}
