// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent;

public class TargetID {
    public TargetID() {}
    public static oracle.sysman.emSDK.agent.TargetID generateID(java.lang.String a0) { return new oracle.sysman.emSDK.agent.TargetID(); }
    public static <T> T generateID(java.lang.Object a0, java.lang.Object wlsConnectHost) { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getTypeName() { return null; }
    public static void setUseCache(boolean a0) {}
}
