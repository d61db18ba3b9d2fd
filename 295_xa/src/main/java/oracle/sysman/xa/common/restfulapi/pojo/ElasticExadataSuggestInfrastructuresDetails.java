package oracle.sysman.xa.common.restfulapi.pojo;

public class ElasticExadataSuggestInfrastructuresDetails {
    private String name;

    public String getName() {
        return name;
    }
}
