/*
 * Maps an ArchivedLogOption element with two ordered sbrm children onto JaxbNode slots:
 * ArchivedLogRetention in slot 0 and NumberOfBackups in slot 1. populateNodeArray fills those
 * slots from a loaded node. The accessors read and write the same indexes, converting the backup
 * count between BigInteger and its lexical form.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import java.math.BigInteger;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ArchivedLogOptionTypeImpl
  extends JaxbNode
  implements ArchivedLogOptionType
{
  public ArchivedLogOptionTypeImpl() {}
  public ArchivedLogOptionTypeImpl(XMLDocument ownerDoc) { super("ArchivedLogOption", "http://www.oracle.com/sbrm", ownerDoc); }
  public ArchivedLogOptionTypeImpl(String name, String namespace, XMLDocument ownerDoc) { super(name, namespace, ownerDoc); }
  public ArchivedLogOptionTypeImpl(XMLElement node) { super(node); }
  public void setArchivedLogRetention(ArchivedLogRetentionType value) {
    // The value is cast to JaxbNode, so it must be a JaxbNode-based implementation such as
    // ArchivedLogRetentionTypeImpl, or the cast throws ClassCastException.
    super.setElement("ArchivedLogRetention", "http://www.oracle.com/sbrm", (JaxbNode)value, 0);
  }
  public ArchivedLogRetentionType getArchivedLogRetention() {
    // A new ArchivedLogRetentionTypeImpl in this node's owner document is built on each call and
    // handed to getElement along with slot 0.
    ArchivedLogRetentionTypeImpl obj = new ArchivedLogRetentionTypeImpl(getOwnerDocument());
    return (ArchivedLogRetentionType)super.getElement("ArchivedLogRetention", "http://www.oracle.com/sbrm", obj, 0);
  }
  public void setNumberOfBackups(BigInteger value) {
    String lexval = JaxbDatatypeConverter.printInteger(value);
    // The count goes to slot 1 in lexical form; for example, BigInteger 7 is stored through
    // printInteger and read back with parseInteger.
    super.setJaxbElement("NumberOfBackups", "http://www.oracle.com/sbrm", lexval, 1);
  }
  public BigInteger getNumberOfBackups() {
    String lexval = super.getJaxbElement("NumberOfBackups", "http://www.oracle.com/sbrm", 1);
    return JaxbDatatypeConverter.parseInteger(lexval);
  }
  public void populateNodeArray(XMLNode node) {
    XMLNode n = (XMLNode)node.getFirstChild();
    int i = 0;
    while (n != null) {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();
      if (name == null) { n = (XMLNode)n.getNextSibling(); i++; continue; }
      if (namespace == null) namespace = "";
      // The element is placed only when both the name and the sbrm namespace match; an unqualified
      // ArchivedLogRetention or NumberOfBackups is not placed in any slot.
      if ((name != null) && (name.equals("ArchivedLogRetention"))) {
        if (namespace.equals("http://www.oracle.com/sbrm")) { super.setNodeArrayValue(0, n);
        }
      }
      if ((name != null) && (name.equals("NumberOfBackups"))) {
        if (namespace.equals("http://www.oracle.com/sbrm")) super.setNodeArrayValue(1, n);
      }
      n = (XMLNode)n.getNextSibling(); i++;
    }
    super.populateNodeArray(node);
  }

  /**
   * The order of this array sets the slot indexes: 0 is ArchivedLogRetention and 1 is
   * NumberOfBackups, matching the numbers passed in the accessors and in populateNodeArray.
   */
  protected static final Object[] _ArchivedLogOptionType = { "ArchivedLogRetention", "NumberOfBackups" };

  protected Object[] getSchemaObject() { return _ArchivedLogOptionType; }
}
