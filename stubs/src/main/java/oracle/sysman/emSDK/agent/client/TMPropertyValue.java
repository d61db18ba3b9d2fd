// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the value it is made with (and whether that value is a secret) for the agent that reads it, and does no other work.
package oracle.sysman.emSDK.agent.client;

public class TMPropertyValue {
    private java.lang.String value;
    private java.lang.Object secret;
    public TMPropertyValue() {}
    public TMPropertyValue(java.lang.String endPointType) { this.value = endPointType; }
    public TMPropertyValue(java.lang.String credentialsJSON, java.lang.Object secret) { this.value = credentialsJSON; this.secret = secret; }
}
