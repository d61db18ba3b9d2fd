// Stand-in for a class of the project's own package pp.racprov.ui (part 111) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.racprov.ui;

public class RacProvisioningXMLHelper {
    public RacProvisioningXMLHelper() {}
    public java.util.ArrayList getAsmDiskList(java.util.List docList) { return new java.util.ArrayList<>(); }
    public java.util.List parseXMLFiles(java.lang.Object a0) { return new java.util.ArrayList<>(); }
    public java.util.List populateAvailableDriveLetters(java.util.List docList) { return new java.util.ArrayList<>(); }
    public java.util.List populateDiskList(java.util.List docList) { return new java.util.ArrayList<>(); }
    public void setInterfaces(java.lang.String firstHost, oracle.sysman.pp.racprov.ui.beans.InterfaceBean iBean, java.util.List docList) {}
}
