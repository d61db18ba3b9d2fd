// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.instance;

public class VirtualMachineAdapterManager {
    public VirtualMachineAdapterManager() {}
    public oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.instance.VirtualMachineAdapter getAssociatedAdapter(java.lang.Object a0) { return new oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.instance.VirtualMachineAdapter(); }
}
