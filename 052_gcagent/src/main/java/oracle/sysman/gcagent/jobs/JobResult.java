package oracle.sysman.gcagent.jobs;

import oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID;

public class JobResult
{
  private int exitValue;
  private AgentOperationMsgID msgID;
  private String strStderr;
  private String strStdout;

  public int getExitValue()
  {
    return exitValue;
  }

  public AgentOperationMsgID getMsgID()
  {
    return msgID;
  }

  public String getStrStderr()
  {
    return strStderr;
  }

  public String getStrStdout()
  {
    return strStdout;
  }
}
