// Stand-in for a class of the project's own package oip.oipc.oipcp (part 045) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oip.oipc.oipcp;

public class OipcpIPrereqChecker {
    public OipcpIPrereqChecker() {}
    public void addPrereqListener(java.lang.Object oLogListener) {}
    public void executePrereqs(java.lang.String entryPoint) {}
    public oracle.sysman.oip.oipc.oipcp.ResultsSummary getResultsSummary() { return new oracle.sysman.oip.oipc.oipcp.ResultsSummary(); }
    public void initialize() {}
}
