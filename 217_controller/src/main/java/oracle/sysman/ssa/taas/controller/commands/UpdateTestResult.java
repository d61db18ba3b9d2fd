/*
 * Job command that reads the result a custom monitoring script printed and records it on the
 * trial. It opens the job's context connection and fetches the step statuses for this execution.
 * It takes the first step named ExecuteMonitoringDirective and maps the last line of its output to
 * a code stored as the trial's CUSTOM_TRIAL_RESULT property. Progress messages go to the job
 * output log through writeOutput, which uses the manager and connection held in fields, so it
 * works only after executeCommand has set them. The connection is closed when the command ends.
 */
package oracle.sysman.ssa.taas.controller.commands;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.StepStatus;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;

public class UpdateTestResult implements CommandExecutor {
    protected static final Logger LOGGER = Logger.getLogger(AbstractTaasFunction.class);
    /**
     * Both fields are set at the start of executeCommand and read by writeOutput; they are
     * per-call state kept on the instance.
     */
    CommandManager manager;
    Connection conn;

    public int[] executeCommand(String commandName, HashMap cmdParams,
                                CommandManager manager) {
        this.manager = manager;
        try {
            conn = manager.getContextConnection();
        }
        catch (SQLException sqe) {
            LOGGER.severe("Error extracting connection for the job. [" +
                          sqe.getMessage() + "]", sqe);
            // Failing to get a connection returns {4, 7}, distinct from the {4, 3} used for later
            // failures.
            return new int[]{4, 7};
        }

        String trialIdStr = (String)cmdParams.get("trial_id");
        Integer trial_id = Integer.parseInt(trialIdStr);

        String execId = manager.getExecutionId();
        JobManager jobMan = JobManager.instance();
        try {

            List<StepStatus> steps = jobMan.getStepStatus(conn, execId);

            for (StepStatus step : steps) {
                if ("ExecuteMonitoringDirective".equals(step.getName())) {
                    String output = step.getOutput();
                    writeOutput("Retrieved output from the monitoring script. " +
                            "Beginning to parse the output.");
                    // A null output makes the StringReader constructor throw NullPointerException,
                    // which ends in the {4, 3} result.
                    BufferedReader reader = new BufferedReader(new StringReader(output));
                    String lastLine = null;
                    String currLine;
                    // Only the final line counts: output of a line Running checks followed by a
                    // line PASSED leaves lastLine as PASSED, which maps to code 0.
                    while ((currLine = reader.readLine()) != null) {
                        lastLine = currLine;
                    }
                    // Stays -1 when the output has no lines at all; that case skips the matching
                    // and still updates the trial with -1.
                    int code = -1;
                    if (lastLine != null) {
                        if ("Passed".equalsIgnoreCase(lastLine)) {
                            code = 0;
                        } else if ("Failed".equalsIgnoreCase(lastLine)) {
                            code = 1;
                        } else if ("Warning".equalsIgnoreCase(lastLine)) {
                            code = 2;
                        } else {
                            writeOutput("Could not determine a valid test result. Trial updation will be skipped.");
                            // Leaves the step loop without touching the trial, so an unrecognized
                            // last line still ends with success {5, 0}.
                            break;
                        }
                    }
                    writeOutput("Determined the result of test to be: " +
                                lastLine + ". Updating the trial.");
                    TestConsoleManager tcm =
                        TestConsoleManager.getInstanceByTrialId(trial_id);
                    Trial trial = tcm.getTrial(trial_id);
                    trial.setProperty("CUSTOM_TRIAL_RESULT", code);
                    tcm.updateTrial(trial);
                    // Only the first matching step is used; if no step matches, the trial is not
                    // updated and the command still returns {5, 0}.
                    break;
                }
            }


        } catch (Exception e) {
            LOGGER.severe("Error while determing the test results. [" +
                          e.getMessage() + "]", e);
            return new int[] { 4, 3 };
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (java.sql.SQLException sqle) {
                    LOGGER.warning("Error while trying to close job owner connection",
                                   sqle);
                }
            }
        }
        return new int[] { 5, 0 };
    }

    protected boolean writeOutput(String output) {
        Writer outputWriter = null;
        try {
            outputWriter = manager.getOutputWriter(conn);
            outputWriter.write(output);
            outputWriter.write(System.getProperty("line.separator"));
            return true;
        } catch (SQLException sqle) {
            LOGGER.severe("Error writing job output writer", sqle);
            return false;
        } catch (IOException ioe) {
            LOGGER.severe("Error extracing job output writer.", ioe);
            return false;
        } finally {
            try {
                if (outputWriter != null) {
                    outputWriter.close();
                    // Each message is committed on the shared connection right after its writer
                    // closes, before executeCommand continues.
                    conn.commit();
                }
            } catch (SQLException sqle) {
                LOGGER.severe("Error commiting output writer", sqle);
                return false;
            } catch (IOException ioe) {
                LOGGER.severe("Error closing job output writer", ioe);
                return false;
            }
        }
    }
}
