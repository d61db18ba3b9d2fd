// Stand-in for a class of the project's own package emgc.provision.ui.model.hardware (part 027) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.model.hardware;

public class HardwareOpHistTableItem {
    public HardwareOpHistTableItem() {}
    public HardwareOpHistTableItem(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) {}
}
