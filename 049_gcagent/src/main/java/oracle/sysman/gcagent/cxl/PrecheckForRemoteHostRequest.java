package oracle.sysman.gcagent.cxl;

import java.util.HashMap;
import java.util.Map;
import oracle.sysman.emSDK.agent.auth.TMSSHAuthScheme;

public class PrecheckForRemoteHostRequest {
  private TMSSHAuthScheme authScheme;
  private int timeout;
  private boolean useProxy;
  private Map<String,String> validationCmds = new HashMap<>();

  public TMSSHAuthScheme getAuthScheme() {
    return authScheme;
  }

  public int getTimeout() {
    return timeout;
  }

  public boolean getUseProxy() {
    return useProxy;
  }

  public Map<String,String> getValidationCmds() {
    return validationCmds;
  }
}
