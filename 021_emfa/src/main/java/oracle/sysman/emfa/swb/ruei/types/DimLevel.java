package oracle.sysman.emfa.swb.ruei.types;

public class DimLevel {
  private String displayName;
  private String name;
  private String value;

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
