package oracle.sysman.gcagent.cxl;

public class PerformOperationRequest extends PerformSqlOperationRequest {
  private String command;
  private Object environment;
  private String input;

  public String getCommand() {
    return command;
  }

  public Object getEnvironment() {
    return environment;
  }

  public String getInput() {
    return input;
  }
}
