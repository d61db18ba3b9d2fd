// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.model.environment;

public class Gvm {
    public Gvm() {}
    public int getCpuCount() { return 0; }
    public java.lang.Integer getMemory() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualDisk> getVirtualDisks() { return new java.util.ArrayList<>(); }
}
