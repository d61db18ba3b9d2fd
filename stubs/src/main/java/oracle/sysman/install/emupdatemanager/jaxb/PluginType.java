// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.emupdatemanager.jaxb;

public class PluginType {
    public PluginType() {}
    public java.lang.Object getDesc() { return null; }
    public java.lang.String getId() { return null; }
    public java.lang.String getPatchNumforDownload() { return null; }
    public java.lang.Object getPatchVersionForDownload() { return null; }
    public java.util.ArrayList<oracle.sysman.install.emupdatemanager.jaxb.PatchType> getPatches(java.lang.String a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, int a4) { return new java.util.ArrayList<>(); }
    public java.lang.String getPlatform() { return null; }
    public java.lang.Object getVersion() { return null; }
}
