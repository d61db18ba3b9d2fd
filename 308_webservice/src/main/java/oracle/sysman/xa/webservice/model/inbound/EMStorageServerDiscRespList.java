/*
 * Wraps storage server discovery responses as an items list that starts empty; setItems puts in
 * another list reference.
 */
package oracle.sysman.xa.webservice.model.inbound;

import java.util.ArrayList;
import java.util.List;

public class EMStorageServerDiscRespList {

  List<EMStorageServerDiscResponse> items =
    new ArrayList<EMStorageServerDiscResponse>();

  public void setItems(List<EMStorageServerDiscResponse> items) {
    this.items = items;
  }

  public List<EMStorageServerDiscResponse> getItems() {
    return items;
  }

}
