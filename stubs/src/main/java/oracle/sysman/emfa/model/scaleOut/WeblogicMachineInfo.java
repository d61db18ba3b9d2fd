// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emfa.model.scaleOut;

public class WeblogicMachineInfo {
    public WeblogicMachineInfo() {}
    public void setName(java.lang.String a0) {}
    public void setObjectName(javax.management.ObjectName machineON) {}
}
