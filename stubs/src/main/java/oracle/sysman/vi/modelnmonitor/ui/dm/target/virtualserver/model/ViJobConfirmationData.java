// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model;

public class ViJobConfirmationData {
    public ViJobConfirmationData() {}
    public ViJobConfirmationData(java.lang.String jobConfirmationMessage, java.lang.Object a1, java.lang.String a2) {}
    public java.lang.String getCloseOutcome() { return null; }
    public java.lang.Object getJobPageUrl() { return null; }
}
