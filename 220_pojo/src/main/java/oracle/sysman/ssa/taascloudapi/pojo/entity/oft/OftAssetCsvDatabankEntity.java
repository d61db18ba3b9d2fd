package oracle.sysman.ssa.taascloudapi.pojo.entity.oft;

public class OftAssetCsvDatabankEntity {
    private String contents;
    private String name;

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
