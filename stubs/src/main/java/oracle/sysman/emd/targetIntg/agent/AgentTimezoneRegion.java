// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emd.targetIntg.agent;

public class AgentTimezoneRegion {
    public AgentTimezoneRegion() {}
    public static java.lang.String getSupportedTZ(java.lang.Object a0) throws java.io.IOException { return null; }
    public static class CallingContext {
        public static final java.lang.Object INSTALL_PREREQ = null;
        public CallingContext() {}
    }
}
