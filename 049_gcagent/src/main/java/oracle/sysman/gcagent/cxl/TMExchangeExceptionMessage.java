package oracle.sysman.gcagent.cxl;

import oracle.sysman.emSDK.agent.client.TMExchangeException;

public class TMExchangeExceptionMessage {
  private TMExchangeException exception;

  public TMExchangeException getException() {
    return exception;
  }
}
