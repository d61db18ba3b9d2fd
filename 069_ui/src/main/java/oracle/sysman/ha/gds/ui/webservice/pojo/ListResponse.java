package oracle.sysman.ha.gds.ui.webservice.pojo;

import java.util.HashMap;
import java.util.List;

public class ListResponse {
    private List<Object> items;
    private int limit;
    private HashMap<String,Links.Link> links;
    private int offset;
    private HashMap<String,String> linkStrings;

    public List<Object> getItems() {
        return items;
    }

    public int getLimit() {
        return limit;
    }

    public HashMap<String,Links.Link> getLinks() {
        return links;
    }

    public HashMap<String,String> getLinkStrings() {
        return linkStrings;
    }

    public int getOffset() {
        return offset;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setLinkStrings(HashMap<String, String> linkStrings) {
        this.linkStrings = linkStrings;
    }

    public void setLinks(HashMap<String, Links.Link> links) {
        this.links = links;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
