// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client;

public class TMInputString extends oracle.sysman.emSDK.agent.client.TMOperationInput {
    public TMInputString() {}
    public TMInputString(java.lang.String wlsPassword) {}
}
