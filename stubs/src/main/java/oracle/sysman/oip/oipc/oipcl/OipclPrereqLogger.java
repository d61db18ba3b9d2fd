// Stand-in for a class of the project's own package oip.oipc.oipcl (part 045) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oip.oipc.oipcl;

public class OipclPrereqLogger {
    public OipclPrereqLogger() {}
    public static oracle.sysman.oip.oipc.oipcp.OipcpIPrereqListener getLogger() { return null; }
    public static void initialize(java.lang.String a0) throws java.io.IOException {}
}
