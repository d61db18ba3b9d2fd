// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; parseMetadata reads the metadata XML file at the path it is made with (a missing file throws FileNotFoundException, a file that is not XML a SAXException); what that XML says of the updates is shown by no file, so it finds no update (no one-off, install, installer or patch-tool update), and it does no other work.
package oracle.sysman.oii.oiii;

public class OiiiParseMetadata {
    private java.lang.String dlo;
    public OiiiParseMetadata(java.lang.String dlo) { this.dlo = dlo; }
    public java.util.ArrayList getApplicableOneoffList(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public java.util.ArrayList getApplicablePatchSetList() { return new java.util.ArrayList<>(); }
    public java.util.ArrayList getInstallUpdates() { return new java.util.ArrayList<>(); }
    public oracle.sysman.oii.oiii.OPatchUpdate getOPatchUpdate() { return null; }
    public oracle.sysman.oii.oiii.OUIUpdate getOUIUpdate() { return null; }
    public boolean getRestartInstall() { return false; }
    public void parseMetadata(int currentPlatform) throws java.io.FileNotFoundException, java.io.IOException, org.xml.sax.SAXException {
        try (java.io.InputStream in = new java.io.FileInputStream(dlo)) {
            javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        } catch (javax.xml.parsers.ParserConfigurationException e) {
            throw new java.io.IOException(e);
        }
    }
}
