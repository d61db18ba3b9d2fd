// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses.
// A warning of a discovery run: the script (or error code) it comes from and its message.
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

public class DiscoveryWarning {
    private java.lang.String scriptName;
    private java.lang.String warning;

    public DiscoveryWarning() {}
    public DiscoveryWarning(java.lang.Object scriptName, java.lang.String message) {
        this.scriptName = scriptName == null ? null : scriptName.toString();
        this.warning = message;
    }
    public java.lang.String getScriptName() { return scriptName; }
    public java.lang.Object getTagName() { return null; }
    public java.lang.String getWarning() { return warning; }

    /** Writes {@code <DiscoveryWarning SCRIPT_NAME="...">message</DiscoveryWarning>}. */
    public void printXml(XmlPrintWriter xml) {
        xml.println("<DiscoveryWarning SCRIPT_NAME=\"" + XmlPrintWriter.escape(scriptName) + "\">"
                    + XmlPrintWriter.escape(warning) + "</DiscoveryWarning>");
    }
}
