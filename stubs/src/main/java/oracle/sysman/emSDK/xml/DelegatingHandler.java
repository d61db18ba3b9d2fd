// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; parseObj reads a <Targets> document as TargetInstance.printXml writes it (each <Target TYPE NAME DISPLAY_NAME> with its <Property NAME VALUE> and <AssocTargetInstance ...> children) into the Targets given.
package oracle.sysman.emSDK.xml;

public class DelegatingHandler {
    public DelegatingHandler() {}
    public static void parseObj(org.xml.sax.InputSource is, final oracle.sysman.emSDK.emd.dtd.Targets targets) throws java.io.IOException, org.xml.sax.SAXException {
        try {
            javax.xml.parsers.SAXParserFactory.newInstance().newSAXParser().parse(is, new org.xml.sax.helpers.DefaultHandler() {
                private oracle.sysman.emSDK.emd.dtd.TargetInstance current;
                public void startElement(java.lang.String uri, java.lang.String local, java.lang.String qName, org.xml.sax.Attributes at) {
                    if ("Target".equals(qName)) {
                        current = new oracle.sysman.emSDK.emd.dtd.TargetInstance(at.getValue("TYPE"), at.getValue("NAME"));
                        current.setDisplayName(at.getValue("DISPLAY_NAME"));
                        targets.getTargets().add(current);
                    } else if (current != null && "Property".equals(qName)) {
                        current.addProperty(new oracle.sysman.emSDK.emd.dtd.TargetProperty(at.getValue("NAME"), at.getValue("VALUE")));
                    } else if (current != null && "AssocTargetInstance".equals(qName)) {
                        current.addAssocTargetInstance(new oracle.sysman.emSDK.emd.dtd.AssocTargetInstance(at.getValue("ASSOCIATION_NAME"), at.getValue("ASSOC_TGT_NAME"),
                            at.getValue("ASSOC_TGT_TYPE"), at.getValue("SOURCE_TGT_NAME"), at.getValue("SOURCE_TGT_TYPE")));
                    }
                }
                public void endElement(java.lang.String uri, java.lang.String local, java.lang.String qName) {
                    if ("Target".equals(qName)) current = null;
                }
            });
        } catch (javax.xml.parsers.ParserConfigurationException e) {
            throw new org.xml.sax.SAXException(e);
        }
    }
}
