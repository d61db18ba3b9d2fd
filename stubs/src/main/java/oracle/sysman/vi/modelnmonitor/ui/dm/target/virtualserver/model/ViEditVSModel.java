// Stand-in for a class of the project's own package vi.modelnmonitor.ui.dm.target.virtualserver.model (part 240) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model;

public class ViEditVSModel {
    public ViEditVSModel() {}
    public oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model.ViRegisterVSCredentialData getCredentialData() { return null; }
    public oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model.JobData getJobData() { return new oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model.JobData(); }
    public java.lang.Object getTargetName() { return null; }
    public java.lang.Object getTargetType() { return null; }
    public boolean submitEditVSJob() { return false; }
}
