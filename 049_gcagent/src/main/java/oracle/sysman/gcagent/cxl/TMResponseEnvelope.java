package oracle.sysman.gcagent.cxl;

import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.gcagent.comm.TMEnvelope;

public class TMResponseEnvelope extends TMEnvelope {
  private TMExchangeException firstException;

  public TMExchangeException getFirstException() {
    return firstException;
  }
}
