// Stand-in for a class of the project's own package oip.oipc.oipcp (part 079) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oip.oipc.oipcp;

public class OipcpPrereqCheckerFactory {
    public OipcpPrereqCheckerFactory() {}
    public static oracle.sysman.oip.oipc.oipcp.OipcpIPrereqChecker getPrereqChecker(oracle.sysman.oip.oipc.oipcu.OipcuPrereqProps prereqProps) { return new oracle.sysman.oip.oipc.oipcp.OipcpIPrereqChecker(); }
}
