package oracle.sysman.pp.siha.ui.beans;

public class Procedure {
  private Object name;

  public Object getName() {
    return name;
  }
}
