/*
 * Backs the CompiledResult interface with an XML element named CompiledResult whose only data is a
 * status attribute. setStatus uses JaxbDatatypeConverter to turn the string into its lexical form
 * and stores it as an unqualified attribute, and getStatus parses it back. The element has no
 * child slots, which matches its empty schema array.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class CompiledResultImpl extends JaxbNode
  implements CompiledResult
{
  public CompiledResultImpl()
  {
  }

  /**
   * Creates a new CompiledResult element in the empty namespace, owned by ownerDoc.
   */
  public CompiledResultImpl(XMLDocument ownerDoc)
  {
    super("CompiledResult", "", ownerDoc);
  }

  public CompiledResultImpl(String name, String namespace, XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public CompiledResultImpl(XMLElement node) {
    super(node);
  }

  public void setStatus(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("status", "", lexval);
  }

  public String getStatus()
  {
    String lexval = super.getJaxbAttr("status", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void populateNodeArray(XMLNode node)
  {
    XMLNode n = (XMLNode)node.getFirstChild();
    int i = 0;
    while (n != null)
    {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();

      if (name == null)
      {
        n = (XMLNode)n.getNextSibling();
        i++;
      }
      else
      {
        if (namespace == null) namespace = "";

        n = (XMLNode)n.getNextSibling();
        i++;
      }
    }
    super.populateNodeArray(node);
  }

  /**
   * Empty because CompiledResult has no child elements; getSchemaObject returns it to the base
   * class.
   */
  protected static final Object[] _CompiledResult = new Object[0];

  protected Object[] getSchemaObject()
  {
    return CompiledResultImpl._CompiledResult;
  }
}
