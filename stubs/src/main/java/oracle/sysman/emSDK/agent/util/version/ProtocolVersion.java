// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.util.version;

public class ProtocolVersion {
    public static final oracle.sysman.emSDK.agent.util.version.ProtocolVersion V_12_1_0_1_0 = new oracle.sysman.emSDK.agent.util.version.ProtocolVersion();
    public ProtocolVersion() {}
    public static java.lang.String getVersion() { return null; }
}
