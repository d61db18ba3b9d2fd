// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.auth;

public class TMCredAuthScheme extends oracle.sysman.emSDK.agent.auth.TMAuthScheme {
    public TMCredAuthScheme() {}
    public TMCredAuthScheme(java.lang.String credType, java.util.Map<java.lang.String, java.lang.String> credAttribs, java.lang.Object a2) {}
    public java.util.Map<java.lang.String, java.lang.String> getAttributes() { return new java.util.HashMap<>(); }
    public java.lang.Object getCredType() { return null; }
}
