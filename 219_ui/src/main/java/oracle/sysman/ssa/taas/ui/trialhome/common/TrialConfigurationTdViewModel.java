/*
 * Backs a read-only view of a trial's test driver settings. regionPreTask stores the trial and
 * runs initializeData, which copies the test driver instance name and turns the test driver stop
 * and delete delays into labels. With a null trial the other fields are left unchanged.
 */
package oracle.sysman.ssa.taas.ui.trialhome.common;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;

public class TrialConfigurationTdViewModel extends EMObject {

    private String instanceName = null;
    private String stopInstanceConfig = null;
    private String deleteInstanceConfig = null;

    private Trial trial = null;

    /**
     * Always returns "init_model". The trial is stored before initializeData runs so that the
     * label helpers can read it.
     */
    public String regionPreTask(Trial trial) {
        this.trial = trial;
        initializeData();
        return "init_model";
    }

    @Override
    public void initializeData() {
        // The trial must be non-null here, since both label helpers read it without a null check.
        if (trial != null) {
            instanceName = trial.getTdInstanceName();
            stopInstanceConfig = getStopInstanceConfigurationLabel();
            deleteInstanceConfig = getDeleteInstanceConfigurationLabel();
        }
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

    public Trial getTrial() {
        return trial;
    }

    /**
     * Exactly one of the three branches matches any delay. A negative delay gives the
     * TRIAL_STATUS_LABEL string and zero gives the trial-complete string. A positive delay is cut
     * to whole days, so 172800 seconds gives "2" and 86399 gives "0".
     */
    private String getStopInstanceConfigurationLabel() {
        String label = "";

        boolean neverStop = true;
        boolean stopAfterDays = false;
        boolean stopAfterComplete = false;
        String delaySeconds = null;

        if (trial.getTdStopDelaySeconds() < 0) {
            neverStop = true;
            stopAfterDays = false;
            stopAfterComplete = false;
        } else if (trial.getTdStopDelaySeconds() > 0) {
            neverStop = false;
            stopAfterDays = true;
            stopAfterComplete = false;
            delaySeconds = String.valueOf(trial.getTdStopDelaySeconds() / 86400);
        } else if (trial.getTdStopDelaySeconds() == 0) {
            neverStop = false;
            stopAfterDays = false;
            stopAfterComplete = true;
        }

        if (neverStop) {
            label = TcUiMsgUtil.getString("TRIAL_STATUS_LABEL");
        } else if (stopAfterDays) {
            label = TcUiMsgUtil.getString("TAAS_TEST_TRIAL_STOP_DAYS", delaySeconds);
        } else if (stopAfterComplete) {
            label = TcUiMsgUtil.getString("TAAS_TEST_TRIAL_CREATE_DIALOG_STOP_TRIAL_COMPLETE");
        }

        return label;
    }

    /**
     * Follows the stop label's rules on getTdDeleteDelaySeconds. For example, -1 gives the
     * TRIAL_STATUS_LABEL string and 604800 seconds gives "7" days.
     */
    private String getDeleteInstanceConfigurationLabel() {
        String label = "";

        boolean neverDelete = true;
        boolean deleteAfterDays = false;
        boolean deleteAfterComplete = false;
        String delaySeconds = null;

        if (trial.getTdDeleteDelaySeconds() < 0) {
            neverDelete = true;
            deleteAfterDays = false;
            deleteAfterComplete = false;
        } else if (trial.getTdDeleteDelaySeconds() > 0) {
            neverDelete = false;
            deleteAfterDays = true;
            deleteAfterComplete = false;
            delaySeconds = String.valueOf(trial.getTdDeleteDelaySeconds() / 86400);
        } else if (trial.getTdDeleteDelaySeconds() == 0) {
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
