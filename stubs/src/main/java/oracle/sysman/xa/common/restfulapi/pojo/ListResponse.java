// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.xa.common.restfulapi.pojo;

public class ListResponse {
    public ListResponse() {}
    public void setItems(java.util.List items) {}
    public void setLimit(int limit) {}
    public void setLinkStrings(java.util.HashMap<java.lang.String, java.lang.String> a0) {}
    public void setLinks(java.util.HashMap<java.lang.String, oracle.sysman.xa.common.restfulapi.pojo.Links.Link> a0) {}
    public void setOffset(int offset) {}
}
