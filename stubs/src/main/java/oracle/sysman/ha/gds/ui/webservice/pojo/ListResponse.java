// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.gds.ui.webservice.pojo;

public class ListResponse {
    public ListResponse() {}
    public java.util.List<java.lang.Object> getItems() { return new java.util.ArrayList<>(); }
    public int getLimit() { return 0; }
    public java.util.HashMap<java.lang.String, oracle.sysman.ha.gds.ui.webservice.pojo.Links.Link> getLinks() { return new java.util.HashMap<>(); }
    public int getOffset() { return 0; }
    public void setItems(java.util.List a0) {}
    public void setLimit(int limit) {}
    public void setLinkStrings(java.util.HashMap<java.lang.String, java.lang.String> a0) {}
    public void setLinks(java.util.HashMap<java.lang.String, oracle.sysman.ha.gds.ui.webservice.pojo.Links.Link> mapLinks) {}
    public void setOffset(int offsetValue) {}
}
