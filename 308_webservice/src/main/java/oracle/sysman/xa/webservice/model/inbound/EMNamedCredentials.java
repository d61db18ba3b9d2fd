/*
 * Wraps named credentials as an items list that starts empty and that setItems replaces.
 */
package oracle.sysman.xa.webservice.model.inbound;

import java.util.ArrayList;
import java.util.List;

public class EMNamedCredentials {

  List<EMNamedCredential> items =
    new ArrayList<EMNamedCredential>();

  public void setItems(List<EMNamedCredential> items) {
    this.items = items;
  }

  public List<EMNamedCredential> getItems() {
    return items;
  }

}
