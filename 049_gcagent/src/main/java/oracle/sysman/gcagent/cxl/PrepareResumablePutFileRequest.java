package oracle.sysman.gcagent.cxl;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;

public class PrepareResumablePutFileRequest {
  private TMAuthScheme authScheme;
  private String fileName;
  private long fullChecksum;
  private TargetID targetId;

  public TMAuthScheme getAuthScheme() {
    return authScheme;
  }

  public String getFileName() {
    return fileName;
  }

  public long getFullChecksum() {
    return fullChecksum;
  }

  public TargetID getTargetId() {
    return targetId;
  }
}
