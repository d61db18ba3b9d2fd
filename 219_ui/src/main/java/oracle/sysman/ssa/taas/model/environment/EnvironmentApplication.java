package oracle.sysman.ssa.taas.model.environment;

public class EnvironmentApplication {
  private String description;
  private int ID;
  private String name;
  private int status;

  public EnvironmentApplication() {
  }

  public EnvironmentApplication(String name) {
    this.name = name;
  }

  public String getDescription() {
    return description;
  }

  public int getID() {
    return ID;
  }

  public String getName() {
    return name;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setID(int ID) {
    this.ID = ID;
  }

  public void setStatus(int status) {
    this.status = status;
  }
}
