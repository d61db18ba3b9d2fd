package oracle.sysman.gcagent.cxl;

public class LaunchCommandRequest extends PerformStreamedOperationRequestBase {
  private Object arguments;
  private String command;

  public Object getArguments() {
    return arguments;
  }

  public String getCommand() {
    return command;
  }

  public void setArguments(Object arguments) {
    this.arguments = arguments;
  }

  public void setCommand(String command) {
    this.command = command;
  }
}
