package oracle.sysman.ssa.taas.model.environment;

public class Target {
  private String displayName;
  private String name;
  private String type;
  private String typeDisplayName;

  public String getDisplayName() {
    return displayName;
  }

  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }

  public String getTypeDisplayName() {
    return typeDisplayName;
  }
}
