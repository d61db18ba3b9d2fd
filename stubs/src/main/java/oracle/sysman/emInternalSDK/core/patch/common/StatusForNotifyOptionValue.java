// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class StatusForNotifyOptionValue extends oracle.sysman.emInternalSDK.core.patch.common.OptionValue {
    private java.lang.Boolean enabled;
    private java.util.HashSet<oracle.sysman.emSDK.job.model.Status> statusForNotify;
    public StatusForNotifyOptionValue() {}
    public StatusForNotifyOptionValue(java.lang.String optionVal) { super(optionVal); }
    public java.lang.Object getStatusForNotify() { return statusForNotify; }
    public boolean isEnabled() { return enabled != null && enabled; }
    public void setEnabled(java.lang.Boolean newValue) { this.enabled = newValue; }
    public void setStatusForNotify(java.util.HashSet<oracle.sysman.emSDK.job.model.Status> selectedStatus) { this.statusForNotify = selectedStatus; }
}
