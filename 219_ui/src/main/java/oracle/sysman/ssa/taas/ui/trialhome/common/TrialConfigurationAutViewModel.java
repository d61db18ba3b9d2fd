/*
 * Backs a read-only view of a trial's application-under-test settings. regionPreTask stores the
 * trial and runs initializeData, which loads the trial's test. When that test has no positive
 * environment id and names a system or server GUID, both GUIDs are resolved into "name (type)"
 * strings and the system is marked as existing. It then copies the environment instance name and
 * turns the stop and delete delays into labels. Fields filled here are only assigned, never
 * cleared, so a later call that skips a branch keeps the earlier values.
 */
package oracle.sysman.ssa.taas.ui.trialhome.common;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.ui.testconsole.util.TargetUtil;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;

public class TrialConfigurationAutViewModel extends EMObject {

    private static final Logger s_logger = Logger.getLogger(TrialConfigurationAutViewModel.class);

    private boolean existingSystem = false;
    private String targetName = null;
    private String webServer = null;
    private String instanceName = null;
    private String stopInstanceConfig = null;
    private String deleteInstanceConfig = null;

    private Trial trial = null;

    /**
     * Returns the fixed outcome "init_model" whatever initializeData did; with a null trial
     * nothing is loaded.
     */
    public String regionPreTask(Trial trial) {
        this.trial = trial;
        initializeData();
        return "init_model";
    }

    @Override
    public void initializeData() {
        if (trial != null) {
            try {
                long testId = trial.getTestId();
                Test test = null;
                TestConsoleManager tcMgr = TestConsoleManager.getInstanceByTestId( testId );
                test = tcMgr.getTest( testId );
                // Only a test without a positive environment id is checked for an existing system;
                // a null test skips straight to the instance name.
                if (test != null && test.getEnvironmentId() <= 0) {
                    String systemguid = test.getString("SYSTEM_GUID");
                    String serverguid = test.getString("SERVER_GUID");
                    // Either GUID is enough to enter this branch, yet both target strings are
                    // still built from both GUIDs.
                    boolean isSystem = systemguid != null || serverguid != null;
                    if (isSystem) {
                        existingSystem = true;
                        try {
                        	String sName = null;
                        	sName = TargetUtil.getTargetNamebyGuid( systemguid ) + " (" + TargetUtil.getTargetTypebyGuid( systemguid ) + ")";
	                        targetName = sName;
	                        
	                        webServer = TargetUtil.getTargetNamebyGuid( serverguid ) + " (" + TargetUtil.getTargetTypebyGuid( serverguid ) + ")";
                        } catch (Exception e) {
                            s_logger.severe( "An error encountered while fetching target guid", e );
                        }
                    }
                }
                instanceName = trial.getEnvInstanceName();
                stopInstanceConfig = getStopInstanceConfigurationLabel();
                deleteInstanceConfig = getDeleteInstanceConfigurationLabel();
            } catch (Exception e) {
                s_logger.severe( "initializeData", e );
            }
        }
    }

    public String getTargetName() {
        return targetName;
    }

    public String getWebServer() {
        return webServer;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public String getStopInstanceConfig() {
        return stopInstanceConfig;
    }

    public String getDeleteInstanceConfig() {
        return deleteInstanceConfig;
    }

    public boolean isExistingSystem() {
        return existingSystem;
    }

    /**
     * The three branches cover every delay value, so exactly one flag ends up true. A positive
     * delay is turned into whole days by integer division: 259200 seconds gives "3", and 43200
     * gives "0". A negative delay gets the TRIAL_STATUS_LABEL string, and zero gets the
     * trial-complete string.
     */
    private String getStopInstanceConfigurationLabel() {
        String label = "";

        boolean neverStop = true;
        boolean stopAfterDays = false;
        boolean stopAfterComplete = false;
        String delaySeconds = null;

        if (trial.getEnvStopDelaySeconds() < 0) {
            neverStop = true;
            stopAfterDays = false;
            stopAfterComplete = false;
        } else if (trial.getEnvStopDelaySeconds() > 0) {
            neverStop = false;
            stopAfterDays = true;
            stopAfterComplete = false;
            delaySeconds = String.valueOf(trial.getEnvStopDelaySeconds() / 86400);
        } else if (trial.getEnvStopDelaySeconds() == 0) {
            neverStop = false;
            stopAfterDays = false;
            stopAfterComplete = true;
        }

        if (neverStop) {
            label = TcUiMsgUtil.getString("TRIAL_STATUS_LABEL");
        } else if (stopAfterDays) {
            label = TcUiMsgUtil.getString("TAAS_TEST_TRIAL_STOP_DAYS",delaySeconds);
        } else if (stopAfterComplete) {
            label = TcUiMsgUtil.getString("TAAS_TEST_TRIAL_CREATE_DIALOG_STOP_TRIAL_COMPLETE");
        }

        return label;
    }

    /**
     * Chooses a label for the delete delay with the same three cases and the same day division as
     * the stop label, reading getEnvDeleteDelaySeconds instead.
     */
    private String getDeleteInstanceConfigurationLabel() {

        String label = "";

        boolean neverDelete = true;
        boolean deleteAfterDays = false;
        boolean deleteAfterComplete = false;
        String delaySeconds = null;

        if (trial.getEnvDeleteDelaySeconds() < 0) {
            neverDelete = true;
            deleteAfterDays = false;
            deleteAfterComplete = false;
        } else if (trial.getEnvDeleteDelaySeconds() > 0) {
            neverDelete = false;
            deleteAfterDays = true;
            deleteAfterComplete = false;
            delaySeconds = String.valueOf(trial.getEnvDeleteDelaySeconds() / 86400);
        } else if (trial.getEnvDeleteDelaySeconds() == 0) {
            neverDelete = false;
            deleteAfterDays = false;
            deleteAfterComplete = true;
        }

        if (neverDelete) {
            label = TcUiMsgUtil.getString("TRIAL_STATUS_LABEL");
        } else if (deleteAfterDays) {
            label = TcUiMsgUtil.getString("TAAS_TEST_TRIAL_STOP_DAYS", delaySeconds);
        } else if (deleteAfterComplete) {
            label = TcUiMsgUtil.getString("TAAS_TEST_TRIAL_CREATE_DIALOG_STOP_TRIAL_COMPLETE");
        }

        return label;
    }
}
