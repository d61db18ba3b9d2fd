// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client;

public class TMMetricInput {
    public TMMetricInput() {}
    public TMMetricInput(int a0) {}
    public int getMetricTimeout() { return 0; }
    public void setUserProperty(java.lang.String a0, java.lang.String ipAddr) {}
    public void setUserPropertyValue(java.lang.String a0, oracle.sysman.emSDK.agent.client.TMPropertyValue a1) {}
}
