// Stand-in for a class of the project's own package oip.oipc.oipcp (part 045) that is not in this source tree: it holds only the members this code uses; it keeps the properties it is given and gives them back, and does no other work.
package oracle.sysman.oip.oipc.oipcp;

public class OipcpPrereqChecker {
    public OipcpPrereqChecker() {}
    private oracle.sysman.oip.oipc.oipcu.OipcuPrereqProps prereqProps = new oracle.sysman.oip.oipc.oipcu.OipcuPrereqProps();
    public OipcpPrereqChecker(oracle.sysman.oip.oipc.oipcu.OipcuPrereqProps oProps) { this.prereqProps = oProps; }
    public void addPrereqListener(java.lang.Object a0) {}
    public boolean entryPointExists(java.lang.String a0) { return false; }
    public void executePrereqs(java.lang.String a0) {}
    public oracle.sysman.oip.oipc.oipcu.OipcuPrereqProps getPrereqProps() { return prereqProps; }
    public oracle.sysman.oip.oipc.oipcp.OipcpIPrereqResultsSummary getResultsSummary() { return new oracle.sysman.oip.oipc.oipcp.OipcpIPrereqResultsSummary(); }
    public void initialize() {}
    public void notifyPrereqEvent(int a0, java.lang.Object a1) {}
    public void runChecks(java.util.Vector vChecks) {}
}
