package oracle.sysman.gcagent.util.auth.os.nativeagent;

import java.util.HashMap;
import java.util.Map;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.gcagent.util.auth.os.AuthProcessWorkingDirectory;

public class AuthProcessConfigParameters {
  private TMAuthScheme authScheme;
  private AuthProcessWorkingDirectory childWorkingDirectory;
  private Map<String,String> env = new HashMap<>();
  private boolean redirectError;

  public TMAuthScheme getAuthScheme() {
    return authScheme;
  }

  public AuthProcessWorkingDirectory getChildWorkingDirectory() {
    return childWorkingDirectory;
  }

  public Map<String,String> getEnv() {
    return env;
  }

  public boolean isRedirectError() {
    return redirectError;
  }
}
