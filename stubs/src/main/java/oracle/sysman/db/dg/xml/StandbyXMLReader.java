// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.dg.xml;

public class StandbyXMLReader {
    public StandbyXMLReader() {}
    public oracle.sysman.db.dg.xml.StandbyXMLDoc getXMLDoc() { return new oracle.sysman.db.dg.xml.StandbyXMLDoc(); }
    public void parseDocFromByteArray(byte[] b, java.util.ResourceBundle dgBundle) throws org.xml.sax.SAXException {}
}
