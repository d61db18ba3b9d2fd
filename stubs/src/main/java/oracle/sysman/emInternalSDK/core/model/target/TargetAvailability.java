// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the current status and the target set on it and answers them (a status not set: null; a target not set: a blank one), and does no other work.
package oracle.sysman.emInternalSDK.core.model.target;

public class TargetAvailability {
    private java.lang.Long currentStatus;
    private oracle.sysman.emInternalSDK.core.model.target.Target target = new oracle.sysman.emInternalSDK.core.model.target.Target();
    public TargetAvailability() {}
    public java.lang.Long getCurrentStatus() { return currentStatus; }
    public oracle.sysman.emInternalSDK.core.model.target.Target getTarget() { return target; }
    public void setCurrentStatus(java.lang.Long currentStatus) { this.currentStatus = currentStatus; }
    public void setTarget(oracle.sysman.emInternalSDK.core.model.target.Target target) { this.target = target; }
}
