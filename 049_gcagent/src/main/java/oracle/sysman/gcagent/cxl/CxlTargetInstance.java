package oracle.sysman.gcagent.cxl;

import oracle.sysman.emSDK.agent.TargetID;

/**
 * A target instance as exchanged in agent protocol messages: its identity and the XML content it
 * is written to and read from.
 */
public abstract class CxlTargetInstance {

  public abstract TargetID getTargetID();

  public abstract String getType();

  public abstract String getName();

  public abstract String getEmdUrl();

  public abstract void populate(String content) throws Exception;

  public abstract String getContent();
}
