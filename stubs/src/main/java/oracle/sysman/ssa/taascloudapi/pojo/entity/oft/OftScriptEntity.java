// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taascloudapi.pojo.entity.oft;

public class OftScriptEntity {
    public OftScriptEntity() {}
    public void setEncrypted(boolean a0) {}
    public void setModules(java.util.List<oracle.sysman.ssa.taascloudapi.pojo.entity.oft.OftScriptModuleEntity> mes) {}
    public void setName(java.lang.String scriptName) {}
    public void setType(java.lang.String a0) {}
    public void setVersion(java.lang.String a0) {}
}
