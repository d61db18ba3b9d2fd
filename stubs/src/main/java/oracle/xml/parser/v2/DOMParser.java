// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses, and they do their plain work.
package oracle.xml.parser.v2;

/** Parses XML with the JDK's DOM parser (namespace aware) into an XMLDocument. */
public class DOMParser {
    private org.xml.sax.EntityResolver entityResolver;
    private oracle.xml.parser.v2.XMLDocument document;

    public DOMParser() {}
    public oracle.xml.parser.v2.XMLDocument getDocument() { return document; }

    /** Parses a URL, a system id (String), an InputStream, a Reader or an InputSource. */
    public void parse(java.lang.Object in) throws org.xml.sax.SAXException {
        org.xml.sax.InputSource source;
        if (in instanceof org.xml.sax.InputSource) source = (org.xml.sax.InputSource) in;
        else if (in instanceof java.net.URL) source = new org.xml.sax.InputSource(((java.net.URL) in).toExternalForm());
        else if (in instanceof java.lang.String) source = new org.xml.sax.InputSource((java.lang.String) in);
        else if (in instanceof java.io.InputStream) source = new org.xml.sax.InputSource((java.io.InputStream) in);
        else if (in instanceof java.io.Reader) source = new org.xml.sax.InputSource((java.io.Reader) in);
        else throw new org.xml.sax.SAXException("Cannot parse " + in);
        try {
            javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            javax.xml.parsers.DocumentBuilder builder = factory.newDocumentBuilder();
            if (entityResolver != null) builder.setEntityResolver(entityResolver);
            document = new oracle.xml.parser.v2.XMLDocument(builder.parse(source));
        } catch (javax.xml.parsers.ParserConfigurationException | java.io.IOException e) {
            throw new org.xml.sax.SAXException(e);
        }
    }
    public void setEntityResolver(org.xml.sax.EntityResolver resolver) { this.entityResolver = resolver; }
}
