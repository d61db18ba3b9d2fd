package oracle.sysman.gcagent.jobs;

public class CmdJobDetails extends JobDetails
{
  private String command;
  private Object arguments;
  private Object environment;

  public CmdJobDetails()
  {
  }

  public CmdJobDetails(String command, Object arguments)
  {
    this.command = command;
    this.arguments = arguments;
  }

  public String getCommand()
  {
    return command;
  }

  public void setArguments(Object arguments)
  {
    this.arguments = arguments;
  }

  public void setCommand(String command)
  {
    this.command = command;
  }

  public void setEnvironment(Object environment)
  {
    this.environment = environment;
  }
}
