// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.core.utils.agent.pojo.network;

public class ArpUtils {
    public ArpUtils() {}
    public java.lang.String getIPAddrFromArp(java.lang.String hostName) { return null; }
    public static class Linux extends oracle.sysman.si.core.utils.agent.pojo.network.ArpUtils {
        public Linux() {}
        public Linux(java.util.Properties requestEnv) {}
    }
}
