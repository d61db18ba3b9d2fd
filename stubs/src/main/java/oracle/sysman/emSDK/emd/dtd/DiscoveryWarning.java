// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emd.dtd;

public class DiscoveryWarning {
    public DiscoveryWarning() {}
    public DiscoveryWarning(java.lang.Object a0, java.lang.String message) {}
    public java.lang.String getScriptName() { return null; }
    public java.lang.Object getTagName() { return null; }
    public java.lang.String getWarning() { return null; }
    public void printXml(oracle.sysman.emSDK.xml.XmlPrintWriter xml) {}
}
