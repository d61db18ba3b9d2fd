// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.auth;

public class PDPNames {
    public static final java.lang.Object POWERBROKER = null;
    public static final java.lang.Object SUDO = null;
    public PDPNames() {}
}
