// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.setup;

public class VmSizeObject {
    public VmSizeObject() {}
    public java.lang.String getDescription() { return null; }
    public long getLocalStorage() { return 0; }
    public int getMemory() { return 0; }
    public java.lang.String getName() { return null; }
    public int getVcpu() { return 0; }
}
