package oracle.sysman.ssa.cloudapi.pojo.template;

public class Pool {
    private String id;
    private String name;
    private String type;
    private Zone zone;
    private Object description;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Zone getZone() {
        return zone;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setZone(Zone zone) {
        this.zone = zone;
    }
}
