// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.entities.plans;

public class PlanSoftware {
    public PlanSoftware() {}
    public java.lang.Object getAbstract() { return null; }
    public java.lang.Object getInstallStep() { return null; }
    public java.lang.Object getInstallType() { return null; }
    public java.lang.Object getPatchUpi() { return null; }
    public java.lang.Object getPlatformId() { return null; }
    public java.lang.Object getReleaseId() { return null; }
    public java.lang.Object getSWId() { return null; }
    public java.lang.Object getSWName() { return null; }
    public java.lang.Object getSWType() { return null; }
}
