// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.model.environment;

public class EnvironmentAppliance {
    public EnvironmentAppliance() {}
    public EnvironmentAppliance(java.lang.String appliance) {}
    public java.lang.Long getDiskSize() { return null; }
    public oracle.sysman.ssa.taas.model.environment.Gvm getGvm() { return new oracle.sysman.ssa.taas.model.environment.Gvm(); }
    public java.lang.String getName() { return null; }
    public java.lang.Integer getStatus() { return null; }
    public oracle.sysman.ssa.taas.model.environment.Target getTarget() { return new oracle.sysman.ssa.taas.model.environment.Target(); }
    public void setGvm(oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM gm) {}
    public void setTarget(oracle.sysman.emSDK.emd.dtd.TargetInstance ti, int a1) {}
}
