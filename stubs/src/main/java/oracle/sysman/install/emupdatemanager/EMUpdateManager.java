// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.emupdatemanager;

public class EMUpdateManager {
    public EMUpdateManager() {}
    public oracle.sysman.install.emupdatemanager.EMSystemDefinitionInfo getEMSystemDefInfo(java.io.File a0) throws java.io.FileNotFoundException { return new oracle.sysman.install.emupdatemanager.EMSystemDefinitionInfo(); }
    public static oracle.sysman.install.emupdatemanager.EMUpdateManager getEMUpdateManager() { return new oracle.sysman.install.emupdatemanager.EMUpdateManager(); }
}
