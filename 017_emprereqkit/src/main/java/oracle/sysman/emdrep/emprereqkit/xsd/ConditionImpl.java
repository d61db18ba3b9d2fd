/*
 * Binds a condition element whose value is its text content. compare and type are unqualified
 * string attributes, converted with printString and parseString. No child elements are declared,
 * so the schema array is empty and populateNodeArray only walks the children before delegating.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

public class ConditionImpl
extends oracle.xml.jaxb.JaxbNode
implements oracle.sysman.emdrep.emprereqkit.xsd.Condition
{

  public ConditionImpl()
  {
  }

  public ConditionImpl(oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super("Condition","",ownerDoc);
  }

  public ConditionImpl(java.lang.String name,
                       java.lang.String namespace,
                       oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super(name,namespace,ownerDoc);
  }

  public ConditionImpl(oracle.xml.parser.v2.XMLElement node)
  {
    super(node);
  }

  public void setValue(java.lang.String value)
  {
    // The value is stored as the element's own text through setJaxbStringValue, with no datatype
    // conversion step, unlike the attributes.
    super.setJaxbStringValue(value);
  }

  public java.lang.String getValue()
  {
    return super.getJaxbStringValue();
  }

  public void setCompare(java.lang.String value)
  {
    java.lang.String lexval = 
                  oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);
    // compare is held as free text; nothing in this class restricts it, or type, to a fixed set of
    // operators or type names.
    super.setJaxbAttr("compare","",lexval);
  }

  public java.lang.String getCompare()
  {
    java.lang.String lexval = super.getJaxbAttr("compare","");
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }

  public void setType(java.lang.String value)
  {
    java.lang.String lexval = 
                  oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("type","",lexval);
  }

  public java.lang.String getType()
  {
    java.lang.String lexval = super.getJaxbAttr("type","");
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }

  public void populateNodeArray(oracle.xml.parser.v2.XMLNode node)
  {
    int i = 0;
    oracle.xml.parser.v2.XMLNode n = (oracle.xml.parser.v2.XMLNode)node.getFirstChild();
    while ( n != null)
    {
      java.lang.String name = n.getLocalName();
      java.lang.String namespace = n.getNamespaceURI();
      if (name == null)
      {
        n = (oracle.xml.parser.v2.XMLNode)n.getNextSibling();
        i++;
        continue;
      }
      if (namespace == null) namespace = "";
      n = (oracle.xml.parser.v2.XMLNode)n.getNextSibling();
      i++;
    }
    // The local walk matches no names, so only the superclass pass has any effect.
    super.populateNodeArray(node);
  }

  /**
   * Empty and shared by every instance, matching the absence of child slots.
   */
  protected static final java.lang.Object[] _Condition =
     new java.lang.Object[0];

  protected java.lang.Object[] getSchemaObject()
  {
    return _Condition;
  }
}
