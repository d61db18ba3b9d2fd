// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class StatusForNotifyOptionValue extends oracle.sysman.emInternalSDK.core.patch.common.OptionValue {
    public StatusForNotifyOptionValue() {}
    public StatusForNotifyOptionValue(java.lang.String optionVal) {}
    public java.lang.Object getStatusForNotify() { return null; }
    public boolean isEnabled() { return false; }
    public void setEnabled(java.lang.Boolean newValue) {}
    public void setStatusForNotify(java.util.HashSet<oracle.sysman.emSDK.job.model.Status> selectedStatus) {}
}
