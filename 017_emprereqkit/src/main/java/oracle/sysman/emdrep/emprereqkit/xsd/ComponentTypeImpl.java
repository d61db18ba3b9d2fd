/*
 * Binds a component element that combines unqualified string attributes with six child-element
 * slots numbered 0 to 5. Slots 0 to 3 hold the repeatable parameter, parameterRef, prerequisiteSet
 * and prerequisite children, read through getList. Slot 4 holds one componentResult child and slot
 * 5 one dsaSignature child carrying Base64 text. When a tree is loaded, populateNodeArray files
 * each child into its slot, and createJaxbNode picks the wrapper class for list entries. The slot
 * numbers in the accessors, in populateNodeArray and in the positions of _ComponentType must
 * agree.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

public class ComponentTypeImpl
extends oracle.xml.jaxb.JaxbNode
implements oracle.sysman.emdrep.emprereqkit.xsd.ComponentType
{

  public ComponentTypeImpl()
  {
  }

  public ComponentTypeImpl(oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super("ComponentType","",ownerDoc);
  }

  public ComponentTypeImpl(java.lang.String name,
                           java.lang.String namespace,
                           oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super(name,namespace,ownerDoc);
  }

  public ComponentTypeImpl(oracle.xml.parser.v2.XMLElement node)
  {
    super(node);
  }

  public void setId(java.lang.String value)
  {
    java.lang.String lexval = 
                  oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("id","",lexval);
  }

  public java.lang.String getId()
  {
    java.lang.String lexval = super.getJaxbAttr("id","");
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }

  public void setDependedBy(java.lang.String value)
  {
    java.lang.String lexval = 
                  oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);
    // dependedBy and dependsOn are independent plain strings; nothing in this class links them to,
    // or checks them against, other components' ids.
    super.setJaxbAttr("dependedBy","",lexval);
  }

  public java.lang.String getDependedBy()
  {
    java.lang.String lexval = super.getJaxbAttr("dependedBy","");
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }

  public void setDependsOn(java.lang.String value)
  {
    java.lang.String lexval = 
                  oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("dependsOn","",lexval);
  }

  public java.lang.String getDependsOn()
  {
    java.lang.String lexval = super.getJaxbAttr("dependsOn","");
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }

  public void setLastRunScenario(java.lang.String value)
  {
    java.lang.String lexval = 
                  oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("lastRunScenario","",lexval);
  }

  public java.lang.String getLastRunScenario()
  {
    java.lang.String lexval = super.getJaxbAttr("lastRunScenario","");
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }

  public void setVersion(java.lang.String value)
  {
    java.lang.String lexval = 
                  oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("version","",lexval);
  }

  public java.lang.String getVersion()
  {
    java.lang.String lexval = super.getJaxbAttr("version","");
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }

  public java.util.List getParameter()
  {
    // Slot 0 matches the first entry of _ComponentType and the index that populateNodeArray uses
    // for parameter children.
    return super.getList("parameter","",this,0);
  }

  public java.util.List getParameterRef()
  {
    return super.getList("parameterRef","",this,1);
  }

  public java.util.List getPrerequisiteSet()
  {
    return super.getList("prerequisiteSet","",this,2);
  }

  public java.util.List getPrerequisite()
  {
    return super.getList("prerequisite","",this,3);
  }

  public void setComponentResult(oracle.sysman.emdrep.emprereqkit.xsd.ComponentResultType value)
  {
    // Stores the child in slot 4; because of the cast, a non-null value must be a JaxbNode
    // subclass such as ComponentResultTypeImpl, or a ClassCastException follows.
    super.setElement("componentResult","",(oracle.xml.jaxb.JaxbNode)value,4);
  }

  public oracle.sysman.emdrep.emprereqkit.xsd.ComponentResultType getComponentResult()
  {
    // Every call builds a fresh ComponentResultTypeImpl in this element's owner document and
    // passes it to getElement with slot 4, then casts the result back to the interface type.
    oracle.sysman.emdrep.emprereqkit.xsd.ComponentResultTypeImpl obj =
      new oracle.sysman.emdrep.emprereqkit.xsd.ComponentResultTypeImpl(
        this.getOwnerDocument());
    return (oracle.sysman.emdrep.emprereqkit.xsd.ComponentResultType)super.getElement("componentResult","",obj,4);
  }

  public void setDsaSignature(byte[] value)
  {
    // A null array stays a null lexical value instead of being encoded; other bytes become Base64
    // text, for example {1, 2, 3} becomes "AQID", stored as element content in slot 5.
    java.lang.String lexval = null;
    if (value != null)
      lexval = oracle.xml.jaxb.JaxbDatatypeConverter.printBase64Binary(value);
    super.setJaxbElement("dsaSignature", "", lexval,5);
  }

  public byte[] getDsaSignature()
  {
    // Reads the slot 5 element text and decodes the Base64, so "AQID" returns {1, 2, 3}.
    java.lang.String lexval = super.getJaxbElement("dsaSignature","",5);
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseBase64Binary(lexval);
  }

  public java.lang.Object createJaxbNode(oracle.xml.parser.v2.XMLNode node)
  {
    java.lang.String name = node.getLocalName();
    java.lang.String namespace = node.getNamespaceURI();
    // A missing namespace URI becomes "" so that unqualified child elements match the
    // empty-namespace checks below.
    if (namespace == null) namespace = "";
    // name.equals assumes the node has a local name, and each branch casts the node to XMLElement,
    // so it must be an element; other names or namespaces fall through to the superclass.
    if (name.equals("parameter") && namespace.equals(""))
    {
      oracle.sysman.emdrep.emprereqkit.xsd.ParameterImpl obj =
        new oracle.sysman.emdrep.emprereqkit.xsd.ParameterImpl(
          (oracle.xml.parser.v2.XMLElement)node);
      return obj;
    }
    if (name.equals("parameterRef") && namespace.equals(""))
    {
      oracle.sysman.emdrep.emprereqkit.xsd.ParameterRefImpl obj =
        new oracle.sysman.emdrep.emprereqkit.xsd.ParameterRefImpl(
          (oracle.xml.parser.v2.XMLElement)node);
      return obj;
    }
    if (name.equals("prerequisiteSet") && namespace.equals(""))
    {
      oracle.sysman.emdrep.emprereqkit.xsd.PrerequisiteSetImpl obj =
        new oracle.sysman.emdrep.emprereqkit.xsd.PrerequisiteSetImpl(
          (oracle.xml.parser.v2.XMLElement)node);
      return obj;
    }
    if (name.equals("prerequisite") && namespace.equals(""))
    {
      oracle.sysman.emdrep.emprereqkit.xsd.PrerequisiteImpl obj =
        new oracle.sysman.emdrep.emprereqkit.xsd.PrerequisiteImpl(
          (oracle.xml.parser.v2.XMLElement)node);
      return obj;
    }
    return super.createJaxbNode(node);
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
      // The six names are distinct, so at most one branch fires per child: list children are
      // appended with setNodeVectorValue, and single children go to setNodeArrayValue, where a
      // second componentResult or dsaSignature reaches the same slot again.
      if ((name != null) && (name.equals("parameter")) && (namespace.equals("")))
        super.setNodeVectorValue("parameter","",this,0,n);
      if ((name != null) && (name.equals("parameterRef")) && (namespace.equals("")))
        super.setNodeVectorValue("parameterRef","",this,1,n);
      if ((name != null) && (name.equals("prerequisiteSet")) && (namespace.equals("")))
        super.setNodeVectorValue("prerequisiteSet","",this,2,n);
      if ((name != null) && (name.equals("prerequisite")) && (namespace.equals("")))
        super.setNodeVectorValue("prerequisite","",this,3,n);
      if ((name != null) && (name.equals("componentResult")) && (namespace.equals("")))
        super.setNodeArrayValue(4,n);
      if ((name != null) && (name.equals("dsaSignature")) && (namespace.equals("")))
        super.setNodeArrayValue(5,n);
      n = (oracle.xml.parser.v2.XMLNode)n.getNextSibling();
      i++;
    }
    super.populateNodeArray(node);
  }

  protected static final java.lang.Object[] _Parameter =
     new java.lang.Object[0];

  protected static final java.lang.Object[] _ParameterRef =
     new java.lang.Object[0];

  protected static final java.lang.Object[] _PrerequisiteSet =
     new java.lang.Object[0];

  protected static final java.lang.Object[] _Prerequisite =
     new java.lang.Object[0];

  /**
   * Position i describes slot i: the empty arrays at 0 to 3 stand for the list slots, and the
   * strings at 4 and 5 name the single-element slots; reordering the entries breaks their
   * agreement with the accessors.
   */
  protected static final java.lang.Object[] _ComponentType =
     new java.lang.Object[]
     {
       _Parameter,
       _ParameterRef,
       _PrerequisiteSet,
       _Prerequisite,
       "componentResult",
       "dsaSignature"
     };

  protected java.lang.Object[] getSchemaObject()
  {
    return _ComponentType;
  }
}
