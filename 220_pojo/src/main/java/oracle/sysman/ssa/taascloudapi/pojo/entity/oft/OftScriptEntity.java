package oracle.sysman.ssa.taascloudapi.pojo.entity.oft;

import java.util.List;

public class OftScriptEntity {
    private boolean encrypted;
    private List<OftScriptModuleEntity> modules;
    private String name;
    private String type;
    private String version;

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public void setModules(List<OftScriptModuleEntity> mes) {
        this.modules = mes;
    }

    public void setName(String scriptName) {
        this.name = scriptName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
