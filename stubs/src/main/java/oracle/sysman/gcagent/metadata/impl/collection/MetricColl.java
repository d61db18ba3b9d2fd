// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.impl.collection;

public class MetricColl {
    public MetricColl() {}
    public static class MetricCollTaskName {
        public MetricCollTaskName() {}
        public java.lang.String getCollectionName() { return null; }
        public java.lang.String getMetricName() { return null; }
        public oracle.sysman.emSDK.agent.TargetID getTargetId() { return new oracle.sysman.emSDK.agent.TargetID(); }
    }
}
