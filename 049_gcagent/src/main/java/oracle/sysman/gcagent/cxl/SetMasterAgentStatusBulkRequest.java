package oracle.sysman.gcagent.cxl;

public class SetMasterAgentStatusBulkRequest extends SetMasterAgentStatusRequest {
  private Object clusterTargets;
  private Object counters;
  private Object masters;
  private Object onHosts;

  public Object getClusterTargets() {
    return clusterTargets;
  }

  public Object getCounters() {
    return counters;
  }

  public Object getMasters() {
    return masters;
  }

  public Object getOnHosts() {
    return onHosts;
  }
}
