// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.emupdatemanager;

public class EMSystemDefinitionInfo {
    public EMSystemDefinitionInfo() {}
    public java.util.ArrayList<oracle.sysman.install.emupdatemanager.jaxb.PluginType> getAllPlugins(boolean a0, int a1) { return new java.util.ArrayList<>(); }
    public java.util.ArrayList<oracle.sysman.install.emupdatemanager.jaxb.PatchType> getComponentPatches(java.lang.String a0, java.lang.String a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, int a6) { return new java.util.ArrayList<>(); }
    public java.util.HashMap<java.lang.String, java.util.ArrayList<oracle.sysman.install.emupdatemanager.jaxb.PatchType>> getDatabasePatches(java.lang.String dbVersion, java.lang.String config, java.lang.String deployType, java.lang.Object a3, java.lang.Object a4) { return new java.util.HashMap<>(); }
}
