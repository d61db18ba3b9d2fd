/*
 * Carries the list of storage server discovery requests in one find request; the list starts empty
 * and setItems replaces it.
 */
package oracle.sysman.xa.webservice.model.inbound;

import java.util.ArrayList;
import java.util.List;

public class EMFindStorageServersRequest {

  List<EMStorageServerDiscoveryRequest> items =
    new ArrayList<EMStorageServerDiscoveryRequest>();

  public void setItems(List<EMStorageServerDiscoveryRequest> items) {
    this.items = items;
  }

  public List<EMStorageServerDiscoveryRequest> getItems() {
    return items;
  }
}
