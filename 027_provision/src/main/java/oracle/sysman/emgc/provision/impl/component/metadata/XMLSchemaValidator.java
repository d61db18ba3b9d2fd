/*
 * Validates an XML document against an XSD schema loaded as a class-path resource, and collects
 * the results as formatted strings. validateXML(InputStream) clears earlier results, builds the
 * schema, wires m_validationErrorHandler into the validator through an XMLError, and then
 * validates. Parser callbacks and caught exceptions are all recorded through addError or
 * addWarning. Callers then read getErrors, getWarnings and isValid, which reflect the most recent
 * validation.
 */
package oracle.sysman.emgc.provision.impl.component.metadata;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.xml.parser.schema.XMLSchema;
import oracle.xml.parser.schema.XSDBuilder;
import oracle.xml.parser.schema.XSDException;
import oracle.xml.parser.v2.XMLError;
import oracle.xml.schemavalidator.XSDValidator;

import org.apache.log4j.Category;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class XMLSchemaValidator 
{
  
  private static final Category m_log = Category.getInstance("em.linux_provision");
  
  
  /**
   * clear replaces these lists rather than emptying them, so a list obtained earlier from
   * getErrors keeps its old contents.
   */
  private List<String> m_errors = new ArrayList<String>();
  private List<String> m_warnings = new ArrayList<String>();
  
  
  /**
   * Severity tags placed in brackets at the start of messages built by the four-argument addError
   * and addWarning.
   */
  private String  ERROR = "SAXParse:ERROR";
  private String  FATAL_ERROR = "SAXParse:FATAL ERROR";
  private String  WARNING = "SAXParse:WARNING";
  
  String LINE_SEP = System.getProperty("line.separator");
  
  /**
   * Validate the given XML string against the XSD resource of the given name.
   */
  public void  validateXML(String  xmlString, String  xsdSchema)
  {
    
    if (xmlString == null) {
      addError("XML to be validated is null");
      return;
    }
    
    if (xsdSchema == null) {
      addError("XSD is null");
      return;
    }
    
    // getBytes encodes with the platform default charset; the overload below then clears earlier
    // results before validating the stream.
    InputStream  is = new ByteArrayInputStream(xmlString.getBytes());
    validateXML(is, xsdSchema);
  }
  
  public void  validateXML(InputStream xmlStream, String  xsdSchema)
  {
    clear();
    
    XSDValidator  validator = null;
    XMLSchema     schemadoc = null;
   
    try {
      validator = new XSDValidator();
      XSDBuilder  builder = new XSDBuilder();
      
      // The schema name is resolved through this class's loader, so it is a class-path resource
      // name rather than a file path.
      URL    schemaURL = getClass().getClassLoader().getResource(xsdSchema);
      schemadoc = builder.build(schemaURL);
    }
    
    catch (XSDException e) {
      if (m_log.isDebugEnabled())
        m_log.debug("Error instantiating XSD Validator", e);
        
      addError("[FATAL ERROR]: Error instantiating XSD Validator - " + e.getLocalizedMessage());
    }
    catch (Exception e) {
      // Any other setup failure is recorded the same way, but without a debug log entry.
      addError("[FATAL ERROR]: Error instantiating XSD Validator - " + e.getLocalizedMessage());
    }
    
    // Stops here when building the validator or schema failed above; that error is already recorded.
    if (!isValid())
      return;
    validator.setSchema(schemadoc);
    // The XMLError forwards the parser's diagnostics to m_validationErrorHandler, which files them
    // into m_errors or m_warnings.
    XMLError  xmlError = new XMLError();
    xmlError.setErrorHandler(m_validationErrorHandler);
    validator.setError(xmlError);
    
    try {
      validator.validate(xmlStream);
    }
    catch(SAXParseException e) {
      if (m_log.isDebugEnabled())
        m_log.debug("Error validating XML syntax", e);
        
      // A parse exception that escapes the handler keeps its position and is tagged with the plain
      // ERROR severity.
      addError("Error validating XML syntax - " + e.getLocalizedMessage(), e.getLineNumber(), e.getColumnNumber(), ERROR); 
    }
    catch (Exception  e) {
      if (m_log.isDebugEnabled())
        m_log.debug("Error validating XML syntax", e);
        
      addError("[FATAL ERROR]: Error validating XML syntax - " + e.getLocalizedMessage());     
    }
  }
  
  public List<String> getErrors()
  {
    return m_errors;
  }  

  public List<String> getWarnings()
  {
    return m_warnings;
  }  
   
  /**
   * Each callback records the problem with its line and column and returns without throwing;
   * errors and fatal errors go to m_errors, warnings to m_warnings.
   */
  private final ErrorHandler m_validationErrorHandler = new ErrorHandler() {
    public void error(SAXParseException e) throws SAXException 
    {
      addError(e.getLocalizedMessage(), e.getLineNumber(), e.getColumnNumber(), ERROR);      
    }

    public void fatalError(SAXParseException e) throws SAXException 
    {
      addError(e.getLocalizedMessage(), e.getLineNumber(), e.getColumnNumber(), FATAL_ERROR);      
    }

    public void warning(SAXParseException e) throws SAXException  
    {
      addWarning(e.getLocalizedMessage(), e.getLineNumber(), e.getColumnNumber(), WARNING);      
    }
  };

  
  private void addError(String error, int line, int col, String severity) 
  {
    StringBuffer buf = new StringBuffer();
    buf.append("[").append(severity).append("]: ").append("At line [" + line + "], column [" + col + "],").append(error).append (LINE_SEP);
    m_errors.add(buf.toString());
  }

  /**
   * Unpositioned variant used for null input and setup failures; the text is stored as given, plus
   * a line separator.
   */
  private void addError(String error) 
  {
    StringBuffer  buf = new StringBuffer();
    buf.append(error).append(LINE_SEP);
    m_errors.add(buf.toString());  
  } 
  
  private void addWarning(String message, int line, int col, String severity) 
  {
    StringBuffer buf = new StringBuffer();
    buf.append("[").append(severity).append("]: ").append("At line [" + line + "], column [" + col + "],").append(message).append(LINE_SEP);
    m_warnings.add(buf.toString());  
  }
  
  private void  clear()
  {
    m_errors = new ArrayList<String> ();
    m_warnings = new ArrayList<String> ();
  }
  
  /**
   * Valid means no error has been recorded; warnings never affect the result.
   */
  public boolean  isValid()
  {
    if (m_errors != null && m_errors.size() > 0)
      return false;
      
    return true;
  }
}
