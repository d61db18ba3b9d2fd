package oracle.sysman.emfa.swb.ruei.types;

public class DimLevel {
  private String displayName;
  private String name;
  private String value;

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public void setName(String m_dimLevelName) {
    this.name = m_dimLevelName;
  }

  public void setValue(String m_dimLevelValue) {
    this.value = m_dimLevelValue;
  }
}
