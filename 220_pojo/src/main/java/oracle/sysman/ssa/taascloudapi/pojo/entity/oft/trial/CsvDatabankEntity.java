package oracle.sysman.ssa.taascloudapi.pojo.entity.oft.trial;

public class CsvDatabankEntity {
    private String contents;
    private String name;

    public String getContents() {
        return contents;
    }

    public String getName() {
        return name;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setName(String name) {
        this.name = name;
    }
}
