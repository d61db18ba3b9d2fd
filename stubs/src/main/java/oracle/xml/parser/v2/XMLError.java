// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.xml.parser.v2;

public class XMLError {
    public XMLError() {}
    public void setErrorHandler(org.xml.sax.ErrorHandler m_validationErrorHandler) {}
}
