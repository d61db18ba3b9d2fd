package oracle.sysman.gcagent.cxl;

public class SetMasterAgentStatusRequest {
  private Object clusterTarget;
  private Object counter;
  private Object onHost;
  private Object master;

  public Object getClusterTarget() {
    return clusterTarget;
  }

  public Object getCounter() {
    return counter;
  }

  public Object getOnHost() {
    return onHost;
  }

  public Object isMaster() {
    return master;
  }
}
