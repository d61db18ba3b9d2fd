package oracle.sysman.gcagent.cxl;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;

public class PrepareResumableCopyFileFromPeerRequest {
  private TMAuthScheme authScheme;
  private String fileName;
  private Object peerAgentId;
  private TargetID targetId;

  public TMAuthScheme getAuthScheme() {
    return authScheme;
  }

  public String getFileName() {
    return fileName;
  }

  public Object getPeerAgentId() {
    return peerAgentId;
  }

  public TargetID getTargetId() {
    return targetId;
  }
}
