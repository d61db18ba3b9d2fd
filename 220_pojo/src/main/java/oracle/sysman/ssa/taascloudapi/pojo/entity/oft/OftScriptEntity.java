package oracle.sysman.ssa.taascloudapi.pojo.entity.oft;

import java.util.List;

public class OftScriptEntity {
    private boolean encrypted;
    private List<OftScriptModuleEntity> modules;
    private String name;
    private String type;
    private String version;

    public boolean getEncrypted() {
        return encrypted;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public List<OftScriptModuleEntity> getModules() {
        return modules;
    }

    public void setModules(List<OftScriptModuleEntity> modules) {
        this.modules = modules;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
