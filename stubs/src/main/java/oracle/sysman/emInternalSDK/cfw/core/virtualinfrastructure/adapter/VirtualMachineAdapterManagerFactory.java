// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter;

public class VirtualMachineAdapterManagerFactory {
    public VirtualMachineAdapterManagerFactory() {}
    public static oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.VirtualMachineAdapterManagerFactory getFactoryInstance() { return new oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.VirtualMachineAdapterManagerFactory(); }
    public oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.instance.VirtualMachineAdapterManager getVirtualMachineAdapterManager() { return new oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.instance.VirtualMachineAdapterManager(); }
}
