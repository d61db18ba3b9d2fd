package oracle.sysman.vi.iaas.pojo.data;

public class Base {
    private String description;
    private String name;
    private String guid;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setName(String name) {
        this.name = name;
    }
}
