package oracle.sysman.xa.common.restfulapi.pojo;

import java.util.HashMap;
import java.util.List;

public class ListResponse {
    private List items;
    private int limit;
    private HashMap<String,String> linkStrings;
    private HashMap<String,Links.Link> links;
    private int offset;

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
