// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery;

public class M_discoInput {
    public M_discoInput() {}
    public static java.lang.Object getDebugFileName() { return null; }
    public static java.lang.Object getEmdURLDisco() { return null; }
    public static java.lang.String getFarmPrefix() { return null; }
    public static java.lang.String getHostname() { return null; }
    public static java.lang.String getPassword() { return null; }
    public static java.lang.String getPort() { return null; }
    public static java.lang.Object getProtocol() { return null; }
    public static java.lang.Object getSystemParam() { return null; }
    public static java.lang.String getUsername() { return null; }
    public static void setDebugFileName(java.lang.Object a0) {}
    public static void setDiscoAgentTargetName(java.lang.Object a0) {}
    public static void setNMPassword(java.lang.Object a0) {}
    public static void setNMUsername(java.lang.Object a0) {}
    public static void setSystemParam(java.lang.Object a0) {}
    public static void setTargetTypesToDisable(java.lang.Object a0) {}
    public static java.lang.Object shallDiscoverDownServers() { return null; }
}
