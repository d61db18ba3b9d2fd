// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiix;

public class OiixEnvironmentOps {
    public OiixEnvironmentOps() {}
    public static java.lang.String getEnv(java.lang.String a0) { return null; }
    public static java.lang.String[] getUnixGroups() { return new java.lang.String[0]; }
}
