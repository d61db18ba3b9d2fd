package oracle.sysman.gcagent.cxl;

public class PerformSqlOperationRequest extends TMRequest {
  private Object arguments;
  private Object sql;

  public Object getArguments() {
    return arguments;
  }

  public Object getSql() {
    return sql;
  }
}
