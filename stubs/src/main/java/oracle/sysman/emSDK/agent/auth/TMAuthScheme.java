// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.auth;

public class TMAuthScheme extends oracle.sysman.emSDK.agent.auth.TMCredAuthScheme {
    public TMAuthScheme() {}
    public oracle.sysman.emSDK.agent.auth.Type getType() { return new oracle.sysman.emSDK.agent.auth.Type(); }
}
