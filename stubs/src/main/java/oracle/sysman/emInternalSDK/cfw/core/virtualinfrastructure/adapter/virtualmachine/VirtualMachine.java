// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.virtualmachine;

public class VirtualMachine {
    public VirtualMachine() {}
    public oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.virtualmachine.Summary getSummary() { return new oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.virtualmachine.Summary(); }
    public oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.virtualmachine.VMConfiguration getVmConfiguration() { return new oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.virtualmachine.VMConfiguration(); }
}
