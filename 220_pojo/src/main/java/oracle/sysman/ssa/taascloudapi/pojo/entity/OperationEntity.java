package oracle.sysman.ssa.taascloudapi.pojo.entity;

import java.util.List;

public class OperationEntity {
    private List<OperationParameter> parameters;
    private String name;
    private String uri;

    public List<OperationParameter> getParameters() {
        return parameters;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParameters(List<OperationParameter> parameters) {
        this.parameters = parameters;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
