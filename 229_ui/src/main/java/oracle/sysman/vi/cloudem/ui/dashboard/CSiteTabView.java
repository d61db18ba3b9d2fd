/*
 * Holds the active compute-site display mode, "graph" by default, with action listeners that
 * switch it to "table" or back to "graph".
 */
package oracle.sysman.vi.cloudem.ui.dashboard;

import javax.faces.event.ActionEvent;

public class CSiteTabView {

  private String view = "graph";

  public void setView(String flag) {
    this.view = flag;
  }

  public String getView() {
    return view;
  }

  public void navigateToTable(ActionEvent actionEvent) {
    setView("table");
  }

  public void navigateToMap(ActionEvent actionEvent) {
    setView("graph");
  }

}
