package oracle.sysman.xa.common.restfulapi.pojo;

public class ElasticExadataCommonDetail {
    private String action;
    private String name;

    public String getAction() {
        return action;
    }

    public String getName() {
        return name;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setName(String name) {
        this.name = name;
    }
}
