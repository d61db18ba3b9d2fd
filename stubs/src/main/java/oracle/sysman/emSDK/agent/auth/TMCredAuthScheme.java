// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.agent.auth;

public class TMCredAuthScheme extends oracle.sysman.emSDK.agent.auth.TMAuthScheme {
    private java.lang.String credType;
    private java.util.Map<java.lang.String, java.lang.String> attributes = new java.util.HashMap<>();
    public TMCredAuthScheme() {}
    public TMCredAuthScheme(java.lang.String credType, java.util.Map<java.lang.String, java.lang.String> credAttribs, java.lang.Object a2) { this.credType = credType; this.attributes = credAttribs; }
    public java.util.Map<java.lang.String, java.lang.String> getAttributes() { return attributes; }
    public java.lang.Object getCredType() { return credType; }
}
