// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given (the timeout and each user property, however set) and gives them back, and does no other work.
package oracle.sysman.emSDK.agent.client;

public class TMMetricInput {
    private int metricTimeout;
    private final java.util.Map<java.lang.String, java.lang.Object> userProperties = new java.util.HashMap<>();
    public TMMetricInput() {}
    public TMMetricInput(int metricTimeout) { this.metricTimeout = metricTimeout; }
    public int getMetricTimeout() { return metricTimeout; }
    public java.lang.Object getUserProperty(java.lang.String name) { return userProperties.get(name); }
    public void setUserProperty(java.lang.String key, java.lang.String ipAddr) { userProperties.put(key, ipAddr); }
    public void setUserPropertyValue(java.lang.String key, oracle.sysman.emSDK.agent.client.TMPropertyValue value) { userProperties.put(key, value); }
}
