package oracle.sysman.ha.restfulapi.dg;

public class RestOutput {
  private String databaseTarget;
  private String message;
  private String status;

  public void setDatabaseTarget(String databaseTarget) {
    this.databaseTarget = databaseTarget;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
