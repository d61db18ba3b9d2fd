/*
 * Wraps an XML element of the BackupSpecXML 12.1 schema as a JaxbNode with four string attributes
 * and one mixed list of child elements. The getters and setters keep their values as attributes in
 * the empty namespace and convert them with JaxbDatatypeConverter. When a node is loaded,
 * populateNodeArray walks its children and files each BackupData and TargetItem element into slot
 * 0. createJaxbNode turns each child into its wrapper class, and getBackupDataAndTargetItem
 * returns the contents of that same slot.
 */
package oracle.sysman.ha.fabr.pojo.backupSpecJaxb;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class TargetItemTypeImpl
  extends JaxbNode
  implements TargetItemType
{
  public TargetItemTypeImpl() {}
  /**
   * Fixes the element name to TargetItemType in the 12.1 namespace, unlike the three-argument
   * form, which lets the caller pick both.
   */
  public TargetItemTypeImpl(XMLDocument ownerDoc) { super("TargetItemType", "http://www.oracle.com/ha/BackupSpecXML/12.1", ownerDoc); }
  public TargetItemTypeImpl(String name, String namespace, XMLDocument ownerDoc) { super(name, namespace, ownerDoc); }
  public TargetItemTypeImpl(XMLElement node) { super(node); }
  /**
   * The value is turned into its lexical form before it is stored, and the attribute namespace is
   * empty, so the attribute is unqualified; the other three setters work the same way.
   */
  public void setTargetName(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("TargetName", "", lexval);
  }
  public String getTargetName() {
    String lexval = super.getJaxbAttr("TargetName", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }
  public void setTargetType(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("TargetType", "", lexval);
  }
  public String getTargetType() {
    String lexval = super.getJaxbAttr("TargetType", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }
  public void setDisplayName(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("DisplayName", "", lexval);
  }
  public String getDisplayName() {
    String lexval = super.getJaxbAttr("DisplayName", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }
  public void setTypeDisplayName(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("TypeDisplayName", "", lexval);
  }
  public String getTypeDisplayName() {
    String lexval = super.getJaxbAttr("TypeDisplayName", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }
  /**
   * Reads slot 0, the only slot declared in _TargetItemType, so the list holds BackupData and
   * TargetItem children together.
   */
  public List getBackupDataAndTargetItem() {
    return super.getList("", "", this, 0);
  }
  public Object createJaxbNode(XMLNode node) {
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();
    // Turning a null namespace into an empty string lets the equals checks below run without a
    // NullPointerException and match unqualified names against "".
    if (namespace == null) namespace = "";
    if ((name.equals("BackupData")) && (namespace.equals("http://www.oracle.com/ha/BackupSpecXML/12.1"))) {
      BackupDataImpl obj = new BackupDataImpl((XMLElement)node);
      return obj;
    }
    if ((name.equals("TargetItem")) && (namespace.equals("http://www.oracle.com/ha/BackupSpecXML/12.1"))) {
      TargetItemImpl obj = new TargetItemImpl((XMLElement)node);
      return obj;
    }
    if ((name.equals("BackupDataAndTargetItem")) && (namespace.equals(""))) {
      return super.createSimpleType("java.lang.Object", node.getText());
    }
    return super.createJaxbNode(node);
  }
  public void populateNodeArray(XMLNode node) {
    XMLNode n = (XMLNode)node.getFirstChild();
    int i = 0;
    while (n != null) {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();
      // Children whose local name is null are skipped before any name comparison.
      if (name == null) { n = (XMLNode)n.getNextSibling(); i++; continue; }
      if (namespace == null) namespace = "";
      if (name != null) {
        // Both BackupData and TargetItem go to slot 0, so a BackupData, TargetItem, BackupData
        // sequence all ends up in the one list that getBackupDataAndTargetItem reads.
        if ((name.equals("BackupData")) && (namespace.equals("http://www.oracle.com/ha/BackupSpecXML/12.1"))) {
          super.setNodeVectorValue("BackupData", "http://www.oracle.com/ha/BackupSpecXML/12.1", this, 0, n);
        }
        if ((name.equals("TargetItem")) && (namespace.equals("http://www.oracle.com/ha/BackupSpecXML/12.1"))) {
          super.setNodeVectorValue("TargetItem", "http://www.oracle.com/ha/BackupSpecXML/12.1", this, 0, n);
        }
      }

      n = (XMLNode)n.getNextSibling(); i++;
    }
    super.populateNodeArray(node);
  }

  protected static final Object[] _BackupDataAndTargetItem = new Object[0];
  /**
   * The schema array has one entry, so index 0 is the only valid slot for this class.
   */
  protected static final Object[] _TargetItemType = { _BackupDataAndTargetItem };

  protected Object[] getSchemaObject() { return _TargetItemType; }
}
