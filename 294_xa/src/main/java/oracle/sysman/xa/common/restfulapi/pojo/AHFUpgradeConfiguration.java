/*
 * Settings for automatic upgrades on one AHFTarget. They cover where to stage and how that
 * location is typed, whether auto upgrade is on and how often, whether to remove the installer, a
 * temporary location and a file system type, plus an optional schedule and install location.
 * Accessors store and return values as given. toString writes the target's text followed by
 * stageLocation, autoUpgrade, frequency, removeInstaller, tempLocation and fsType; schedule,
 * ahfLocation and stageLocationType are not written.
 */
package oracle.sysman.xa.common.restfulapi.pojo;

public class AHFUpgradeConfiguration implements AHFPayload {

    private AHFTarget           target;
    private AHFSchedule         schedule;
    private String              ahfLocation;
    private String              stageLocationType;
    private String              stageLocation;
    private String              autoUpgrade;
    private String              removeInstaller;
    private String              fsType;
    private String              tempLocation;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int                 frequency;

    @Override
    public AHFTarget getTarget() { return target; }
    public void      setTarget(AHFTarget target) { this.target = target; }

    public AHFSchedule  getSchedule() { return schedule; }
    public void         setSchedule(AHFSchedule schedule) { this.schedule = schedule; }

    /**
     * The getters for these four fields are grouped here, while their setters sit further down the
     * class.
     */
    public String getStageLocationType() { return stageLocationType; }

    public String getRemoveInstaller() { return removeInstaller; }

    public String getTempLocation() { return tempLocation; }

    public String getFsType() { return fsType; }
    public void   setStageLocationType(String stageLocationType) { this.stageLocationType = stageLocationType; }

    public String getAhfLocation() { return ahfLocation; }
    public void setAhfLocation(String ahfLocation) { this.ahfLocation = ahfLocation; }

    public String getStageLocation() { return stageLocation; }
    public void setStageLocation(String stageLocation) { this.stageLocation = stageLocation; }

    public String getAutoUpgrade() { return autoUpgrade; }
    public void   setAutoUpgrade(String autoUpgrade) { this.autoUpgrade = autoUpgrade; }

    public int  getFrequency() { return frequency; }
    public void setFrequency(int frequency) { this.frequency = frequency; }

    public void setFsType(String fsType) { this.fsType = fsType; }

    public void setTempLocation(String tempLocation) { this.tempLocation = tempLocation; }

    public void setRemoveInstaller(String removeInstaller) { this.removeInstaller = removeInstaller; }

    @Override
    public String toString() {
        // frequency is an int but is written inside quotes, so 7 becomes "frequency":"7", a string
        // value.
        return "{" + target + ",\"stageLocation\":\"" + stageLocation + "\"" + ",\"autoUpgrade\":\"" + autoUpgrade + "\"" +
                ",\"frequency\":\"" + frequency + "\"" + ",\"removeInstaller\":\"" + removeInstaller + "\"" +
                ",\"tempLocation\":\"" + tempLocation + "\"" + ",\"fsType\":\"" + fsType + "\"" + "}";
    }
}
