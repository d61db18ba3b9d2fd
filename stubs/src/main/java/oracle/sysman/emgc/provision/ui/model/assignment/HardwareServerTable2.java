// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.model.assignment;

public class HardwareServerTable2 {
    public HardwareServerTable2() {}
    public void addHardwareServer(oracle.sysman.emgc.provision.URN[] selectedHardwareUrns) {}
    public oracle.sysman.emgc.provision.ui.model.CallingPage getAddHardwarePage() { return null; }
    public oracle.sysman.emgc.provision.URN[] getHardwareServerURN() { return new oracle.sysman.emgc.provision.URN[0]; }
    public oracle.sysman.emgc.provision.ui.model.CallingPage getHwPropertySetterCallingPage(oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState a0, oracle.sysman.emgc.provision.URN targetUrn) { return null; }
    public oracle.sysman.emgc.provision.component.properties.PropertySetter getTargetSpecificProperties(int[] selectedIndices) { return null; }
    public oracle.sysman.emgc.provision.URN getTargetUrn(int a0) { return null; }
    public void removeHardwareServer(int[] selectedIndices) {}
}
