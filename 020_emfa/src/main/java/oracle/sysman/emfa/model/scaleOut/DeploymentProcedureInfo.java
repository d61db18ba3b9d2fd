package oracle.sysman.emfa.model.scaleOut;

public class DeploymentProcedureInfo {
    private String id;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
