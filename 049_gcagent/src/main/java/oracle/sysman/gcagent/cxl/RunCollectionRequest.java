package oracle.sysman.gcagent.cxl;

import java.util.HashMap;
import java.util.Map;
import oracle.sysman.emSDK.agent.CollectionID;
import oracle.sysman.emSDK.agent.client.TMMetricInput;

public class RunCollectionRequest {
  private Map<CollectionID,TMMetricInput> map = new HashMap<>();

  public Map<CollectionID,TMMetricInput> getMap() {
    return map;
  }
}
