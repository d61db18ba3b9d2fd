/*
 * Wraps an element of arbitrary content as a JaxbNode that is marked as any-type. On loading, the
 * package name is passed to populateAnyType before the base pass. Content children and text nodes
 * then come back from createJaxbNode as strings through getContent.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class AnyTypeImpl
  extends JaxbNode
  implements AnyType
{
  public AnyTypeImpl() {}
  /**
   * Each constructor that takes arguments calls setAnyType after the base constructor; the
   * no-argument one does not.
   */
  public AnyTypeImpl(XMLDocument ownerDoc) { super("anyType", "http://www.w3.org/2001/XMLSchema-instance", ownerDoc); super.setAnyType(); }
  public AnyTypeImpl(String name, String namespace, XMLDocument ownerDoc) { super(name, namespace, ownerDoc); super.setAnyType(); }
  public AnyTypeImpl(XMLElement node) { super(node); super.setAnyType(); }
  public List getContent() {
    return super.getList("Content", "", this, 0);
  }
  public Object createJaxbNode(XMLNode node) {
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();
    if (namespace == null) namespace = "";
    // Only a Content child in the empty namespace becomes a String here; a Content child in any
    // other namespace falls through to the base class.
    if ((name.equals("Content")) && (namespace.equals(""))) {
      return super.createSimpleType("java.lang.String", node.getText());
    }
    // Text nodes, whose local name is #text, are also returned as strings, so mixed text sits in
    // the content list.
    if (name.equals("#text")) return createSimpleType("String", node.getText());
    return super.createJaxbNode(node);
  }
  public void populateNodeArray(XMLNode node) {
    super.populateAnyType("oracle.sysman.ha.fabr.pojo.jaxb", node);
    super.populateNodeArray(node);
  }

  protected static final Object[] _Content = new Object[0];
  /**
   * The single schema slot, Content at index 0, is the slot that getContent reads.
   */
  protected static final Object[] _AnyType = { _Content };

  protected Object[] getSchemaObject() { return _AnyType; }
}
