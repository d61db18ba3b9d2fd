/*
 * Wraps a list of OCIResource entries as items; setItems stores the caller's list reference, and
 * getItems returns that same list.
 */
package oracle.sysman.xa.webservice.model.outbound;

import java.util.List;

public class OCIResourceList {
  List<OCIResource> items;

  public void setItems(List<OCIResource> items) {
    this.items = items;
  }

  public List<OCIResource> getItems() {
    return items;
  }
}
