// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client;

public class TMVersion {
    public static final java.lang.Object V_12_1_0_1 = null;
    public TMVersion() {}
    public static java.lang.String print(java.lang.Object a0) { return null; }
}
