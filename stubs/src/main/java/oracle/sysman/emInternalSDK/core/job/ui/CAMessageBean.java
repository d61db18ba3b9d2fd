// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.job.ui;

public class CAMessageBean {
    public CAMessageBean() {}
    public oracle.sysman.emInternalSDK.core.job.ui.Action getAction() { return new oracle.sysman.emInternalSDK.core.job.ui.Action(); }
    public java.lang.String getEventId() { return null; }
    public java.lang.String getOwner() { return null; }
    public java.lang.Object getTargetName() { return null; }
    public java.lang.Object getTargetType() { return null; }
    public void setSelectedCA(java.util.List<oracle.sysman.emSDK.job.model.CAData> createdRefCAs) {}
}
