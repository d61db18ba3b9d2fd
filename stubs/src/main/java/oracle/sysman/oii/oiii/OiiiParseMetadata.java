// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiii;

public class OiiiParseMetadata {
    public OiiiParseMetadata() {}
    public OiiiParseMetadata(java.lang.String dlo) {}
    public java.util.ArrayList getApplicableOneoffList(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public java.util.ArrayList getApplicablePatchSetList() { return new java.util.ArrayList<>(); }
    public java.util.ArrayList getInstallUpdates() { return new java.util.ArrayList<>(); }
    public oracle.sysman.oii.oiii.OPatchUpdate getOPatchUpdate() { return new oracle.sysman.oii.oiii.OPatchUpdate(); }
    public oracle.sysman.oii.oiii.OUIUpdate getOUIUpdate() { return new oracle.sysman.oii.oiii.OUIUpdate(); }
    public boolean getRestartInstall() { return false; }
    public void parseMetadata(int currentPlatform) throws java.io.FileNotFoundException, java.io.IOException, org.xml.sax.SAXException {}
}
