// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent;

public class MetricID {
    public MetricID() {}
    public static oracle.sysman.emSDK.agent.MetricID generateID(java.lang.Object tgtID, java.lang.String a1) { return new oracle.sysman.emSDK.agent.MetricID(); }
}
