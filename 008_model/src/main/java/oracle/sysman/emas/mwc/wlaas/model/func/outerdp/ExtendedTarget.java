package oracle.sysman.emas.mwc.wlaas.model.func.outerdp;

public class ExtendedTarget {
  private String name;
  private String type;

  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }
}
