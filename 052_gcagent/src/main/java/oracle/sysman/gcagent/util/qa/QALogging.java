package oracle.sysman.gcagent.util.qa;

import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;

/**
 * Hands out the agent's QA loggers: one logger per QA name, so each can be enabled on its own.
 */
public class QALogging
{
  public static Logger getQALogger(String name)
  {
    return LoggingManager.getLogger(name);
  }
}
