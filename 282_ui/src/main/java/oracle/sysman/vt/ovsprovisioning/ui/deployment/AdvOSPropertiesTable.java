package oracle.sysman.vt.ovsprovisioning.ui.deployment;

public class AdvOSPropertiesTable {
  private Object selectedRowData;

  public Object getSelectedRowData() {
    return selectedRowData;
  }
}
