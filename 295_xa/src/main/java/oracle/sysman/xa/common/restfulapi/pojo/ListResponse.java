package oracle.sysman.xa.common.restfulapi.pojo;

import java.util.HashMap;
import java.util.List;

public class ListResponse {
    private List items;
    private int limit;
    private HashMap<String,String> linkStrings;
    private HashMap<String,Links.Link> links;
    private int offset;

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public HashMap<String, String> getLinkStrings() {
        return linkStrings;
    }

    public void setLinkStrings(HashMap<String, String> linkStrings) {
        this.linkStrings = linkStrings;
    }

    public HashMap<String, Links.Link> getLinks() {
        return links;
    }

    public void setLinks(HashMap<String, Links.Link> links) {
        this.links = links;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
