// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oip.oipc.oipcp;

public class OipcpPrereqChecker {
    public OipcpPrereqChecker() {}
    public OipcpPrereqChecker(oracle.sysman.oip.oipc.oipcu.OipcuPrereqProps oProps) {}
    public void addPrereqListener(java.lang.Object a0) {}
    public boolean entryPointExists(java.lang.String a0) { return false; }
    public void executePrereqs(java.lang.String a0) {}
    public oracle.sysman.oip.oipc.oipcu.OipcuPrereqProps getPrereqProps() { return new oracle.sysman.oip.oipc.oipcu.OipcuPrereqProps(); }
    public oracle.sysman.oip.oipc.oipcp.OipcpIPrereqResultsSummary getResultsSummary() { return new oracle.sysman.oip.oipc.oipcp.OipcpIPrereqResultsSummary(); }
    public void initialize() {}
    public void notifyPrereqEvent(int a0, java.lang.Object a1) {}
    public void runChecks(java.util.Vector vChecks) {}
}
