package oracle.sysman.ha.restfulapi.dg;

public class RestOutput {
  private String databaseTarget;
  private String message;
  private String status;

  public String getDatabaseTarget() {
    return databaseTarget;
  }

  public String getMessage() {
    return message;
  }

  public String getStatus() {
    return status;
  }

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
