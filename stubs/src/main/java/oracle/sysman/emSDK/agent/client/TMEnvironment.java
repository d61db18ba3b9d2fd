// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client;

public class TMEnvironment {
    public TMEnvironment() {}
    public java.lang.String get(java.lang.String a0) { return null; }
    public void putAll(java.util.Map<java.lang.String, java.lang.String> envVariables) {}
}
