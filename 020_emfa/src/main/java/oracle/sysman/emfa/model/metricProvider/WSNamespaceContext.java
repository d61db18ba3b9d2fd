package oracle.sysman.emfa.model.metricProvider;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.NamespaceContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Utility for mapping namespace prefixes to URI's in SOAP requests.
 */
public class WSNamespaceContext
  implements NamespaceContext
{
  private Map<String, String> m_nsMap = new HashMap<String, String>();

  /**
   * Creates the context with the default SOAP and XML prefixes plus the namespaces
   * declared in the input strings.
   * 
   * @param targetNamespaceInput XML element declaring the target namespace
   * @param additionalNamespacesInput XML document with further namespace elements
   * 
   * @throws ParserConfigurationException
   * @throws SAXException
   * @throws IOException
   */
  WSNamespaceContext(String targetNamespaceInput,
                     String additionalNamespacesInput)
    throws ParserConfigurationException, SAXException,
           IOException
  {
    super();
    m_nsMap.put("soapenv",
                "http://schemas.xmlsoap.org/soap/envelope/");
    // Maps the empty prefix to the empty URI, so unprefixed XPath names resolve to no namespace.
    m_nsMap.put("", "");
    m_nsMap.put("xml", "http://www.w3.org/XML/1998/namespace");
    m_nsMap.put("xmlns", "http://www.w3.org/2000/xmlns/");
    buildNamespaceContext(targetNamespaceInput,
                          additionalNamespacesInput);
  }

  /**
   * Adds an entry to the namespace map of prefix to uri.
   * 
   * @param prefix the namespace prefix
   * @param uri the URI to map to
   */
  public void addNamespace(String prefix,
                           String uri)
  {
    m_nsMap.put(prefix, uri);
  }

  /* (non-Javadoc)
   * @see javax.xml.namespace.NamespaceContext#getNamespaceURI(java.lang.String)
   */
  @Override
  public String getNamespaceURI(String prefix)
  {
    // Unknown prefixes yield the empty string rather than null, so they are treated as no
    // namespace.
    String uri = m_nsMap.get(prefix);
    if (uri == null)
    {
      uri = "";
    }

    return uri;
  }

  /* (non-Javadoc)
   * @see javax.xml.namespace.NamespaceContext#getPrefix(java.lang.String)
   */
  @Override
  public String getPrefix(String uri)
  {
    if (uri == null)
    {
      throw new IllegalArgumentException();
    }

    // With several prefixes bound to one URI, which prefix is returned depends on HashMap
    // iteration order.
    for (Map.Entry<String, String> entry : m_nsMap.entrySet())
    {
      if (uri.equals(entry.getValue()))
      {
        return entry.getKey();
      }
    }

    return null;
  }

  /**
   * Adds the (prefix, uri) mapping given by the attributes of a namespace element.
   * 
   * @param namespaceElement the element with "prefix" and "uri" attributes
   */
  private void addMapping(Element namespaceElement)
  {
    // A missing attribute gives an empty string, so an element without "prefix" rebinds the
    // default prefix.
    String targetNamespace = namespaceElement.getAttribute("uri");
    String prefix = namespaceElement.getAttribute("prefix");
    // Declared mappings are added after the defaults and override them on a duplicate prefix.
    addNamespace(prefix, targetNamespace);
  }

  /*
   * (non-Javadoc)
   * @see javax.xml.namespace.NamespaceContext#getPrefixes(java.lang.String)
   */
  @Override
  public Iterator getPrefixes(String uri)
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Loads the namespace map with a (prefix, uri) mapping for each namespace declared in 
   * the input strings.
   * 
   * @param targetNamespaceInput 
   * @param additionalNamespacesInput 
   * @throws ParserConfigurationException 
   * @throws SAXException 
   * @throws IOException 
   */
  private void buildNamespaceContext(String targetNamespaceInput,
                                     String additionalNamespacesInput)
    throws ParserConfigurationException, SAXException,
           IOException
  {
    // parse the target namespace definition
    Document doc = createDocFromString(targetNamespaceInput);
    // map the target namespace
    addMapping(doc.getDocumentElement());
    // create the document from the namespaces definition
    doc = createDocFromString(additionalNamespacesInput);
    // pull all namespace tag elements
    NodeList nsNodes =
      doc.getDocumentElement().getElementsByTagName("namespace");

    // getElementsByTagName searches all descendants, not just direct children, so nested namespace
    // elements are also mapped.
    for (int i = 0; i < nsNodes.getLength(); i++)
    {
      Element namespace = (Element)nsNodes.item(i);
      addMapping(namespace);
    }

  }

  /**
   * Parses an XML string into a DOM document.
   * @param stringDoc the XML text
   * 
   * @return the parsed document
   * @throws SAXException 
   * @throws ParserConfigurationException 
   * @throws IOException 
   */
  static Document createDocFromString(String stringDoc)
    throws IOException, SAXException,
           ParserConfigurationException
  {
    // Create DocumentBuilder that does not load external entities or DTDs
    DocumentBuilderFactory domFactory =
      DocumentBuilderFactory.newInstance();
    // Each feature call may be unsupported by the installed parser; one failure skips the
    // remaining settings, so later features stay at their defaults.
    try
    {
      domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      domFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    }
    catch (ParserConfigurationException e)
    {
      // the parser does not support these features; keep its defaults
    }
    // The factory is not namespace aware, so the input is parsed by plain element and attribute
    // names.
    DocumentBuilder builder = domFactory.newDocumentBuilder();

    // parse the string
    Document doc =
      builder.parse(new InputSource(new StringReader(stringDoc)));
    return doc;
  }
}
