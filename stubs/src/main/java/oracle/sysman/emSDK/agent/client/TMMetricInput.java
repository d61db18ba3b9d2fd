// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.agent.client;

public class TMMetricInput {
    private int metricTimeout;
    public TMMetricInput() {}
    public TMMetricInput(int a0) { this.metricTimeout = a0; }
    public int getMetricTimeout() { return metricTimeout; }
    public void setUserProperty(java.lang.String a0, java.lang.String ipAddr) {}
    public void setUserPropertyValue(java.lang.String a0, oracle.sysman.emSDK.agent.client.TMPropertyValue a1) {}
}
