package oracle.sysman.gcagent.metadata.impl.collection;

import oracle.sysman.emSDK.agent.TargetID;

public class MetricColl {
  public static class MetricCollTaskName {
    private String collectionName;
    private String metricName;
    private TargetID targetId;

    public String getCollectionName() {
      return collectionName;
    }

    public String getMetricName() {
      return metricName;
    }

    public TargetID getTargetId() {
      return targetId;
    }
  }
}
