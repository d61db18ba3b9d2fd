package oracle.sysman.vt.ovsprovisioning.ui.deployment;

public class HttpsCertificateTable {
  private Object selectedRowData;

  public Object getSelectedRowData() {
    return selectedRowData;
  }
}
