// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.xml.schemavalidator;

public class XSDValidator {
    public XSDValidator() {}
    public void setError(oracle.xml.parser.v2.XMLError xmlError) {}
    public void setSchema(oracle.xml.parser.schema.XMLSchema schemadoc) {}
    public void validate(java.io.InputStream xmlStream) throws org.xml.sax.SAXParseException {}
}
