// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.auth;

public class TMAuthSchemeType {
    public static final oracle.sysman.emSDK.agent.auth.TMAuthSchemeType NATIVE_AGENT = new oracle.sysman.emSDK.agent.auth.TMAuthSchemeType();
    public TMAuthSchemeType() {}
    public static java.lang.Object name() { return null; }
}
