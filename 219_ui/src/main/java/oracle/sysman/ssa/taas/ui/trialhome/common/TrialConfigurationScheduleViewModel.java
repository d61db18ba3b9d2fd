/*
 * Holds a trial's start time for a schedule view: regionPreTask stores the trial, initializeData
 * copies its start time, and the getter returns it, which stays null until a non-null trial is
 * given.
 */
package oracle.sysman.ssa.taas.ui.trialhome.common;

import java.util.Date;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;

public class TrialConfigurationScheduleViewModel extends EMObject {

    private Date trialScheduleTime = null;
    private Trial trial = null;

    public String regionPreTask(Trial trial) {
        this.trial = trial;
        initializeData();
        return "init_model";
    }

    @Override
    public void initializeData() {
        if (trial != null) {
            trialScheduleTime = trial.getStartTime();
        }
    }

    public Date getTrialScheduleTime() {
        return trialScheduleTime;
    }
}
