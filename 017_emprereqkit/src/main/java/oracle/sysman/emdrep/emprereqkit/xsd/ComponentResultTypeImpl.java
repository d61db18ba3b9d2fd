/*
 * Binds one XML element whose state is held entirely in unqualified string attributes. Each setter
 * runs its value through JaxbDatatypeConverter.printString and stores it with setJaxbAttr under a
 * fixed name, and the matching getter reads that name back and applies parseString. The type
 * declares no child elements, so its schema array is empty and populateNodeArray adds nothing
 * before delegating. ComponentTypeImpl.getComponentResult builds an instance through the
 * owner-document constructor.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

public class ComponentResultTypeImpl
extends oracle.xml.jaxb.JaxbNode
implements oracle.sysman.emdrep.emprereqkit.xsd.ComponentResultType
{

  /**
   * Runs only the superclass no-argument constructor, with no element name or owner document
   * supplied.
   */
  public ComponentResultTypeImpl()
  {
  }

  public ComponentResultTypeImpl(oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    // Uses the type name "ComponentResultType" as the element name, with an empty namespace
    // string, in the given document; ComponentTypeImpl.getComponentResult uses this form.
    super("ComponentResultType","",ownerDoc);
  }

  public ComponentResultTypeImpl(java.lang.String name,
                                 java.lang.String namespace,
                                 oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    // Lets a caller choose the element name and namespace instead of the defaults above.
    super(name,namespace,ownerDoc);
  }

  public ComponentResultTypeImpl(oracle.xml.parser.v2.XMLElement node)
  {
    // Binds to an element that is passed in, such as one found in a parsed tree.
    super(node);
  }

  public void setPrereqEndTime(java.lang.String value)
  {
    // The empty namespace string makes the attribute unqualified, so the getter must read the same
    // pair, "prereqEndTime" and "", to see this value.
    java.lang.String lexval = 
                  oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("prereqEndTime","",lexval);
  }

  public java.lang.String getPrereqEndTime()
  {
    // Reads the raw lexical attribute text and converts it back with parseString, mirroring
    // printString in the setter.
    java.lang.String lexval = super.getJaxbAttr("prereqEndTime","");
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }

  public void setPrereqStartTime(java.lang.String value)
  {
    java.lang.String lexval = 
                  oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("prereqStartTime","",lexval);
  }

  public java.lang.String getPrereqStartTime()
  {
    java.lang.String lexval = super.getJaxbAttr("prereqStartTime","");
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }

  public void setTimestamp(java.lang.String value)
  {
    java.lang.String lexval = 
                  oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("timestamp","",lexval);
  }

  public java.lang.String getTimestamp()
  {
    java.lang.String lexval = super.getJaxbAttr("timestamp","");
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }

  public void setResult(java.lang.String value)
  {
    java.lang.String lexval = 
                  oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("result","",lexval);
  }

  public java.lang.String getResult()
  {
    java.lang.String lexval = super.getJaxbAttr("result","");
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }

  public void setLogInDB(java.lang.String value)
  {
    // The value is stored as the given text, and nothing in this class checks it against a boolean
    // or enumerated form.
    java.lang.String lexval = 
                  oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("logInDB","",lexval);
  }

  public java.lang.String getLogInDB()
  {
    java.lang.String lexval = super.getJaxbAttr("logInDB","");
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }

  public void setStopOnFirstError(java.lang.String value)
  {
    java.lang.String lexval = 
                  oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("stopOnFirstError","",lexval);
  }

  public java.lang.String getStopOnFirstError()
  {
    java.lang.String lexval = super.getJaxbAttr("stopOnFirstError","");
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }

  public void setExecutionType(java.lang.String value)
  {
    java.lang.String lexval = 
                  oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("executionType","",lexval);
  }

  public java.lang.String getExecutionType()
  {
    java.lang.String lexval = super.getJaxbAttr("executionType","");
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }

  public void setRunAsUser(java.lang.String value)
  {
    java.lang.String lexval = 
                  oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("runAsUser","",lexval);
  }

  public java.lang.String getRunAsUser()
  {
    java.lang.String lexval = super.getJaxbAttr("runAsUser","");
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }

  public void setRunOcrrectiveAction(java.lang.String value)
  {
    // The attribute name "runOcrrectiveAction" is spelled the same in this setter and its getter;
    // changing one without the other would make reads miss writes.
    java.lang.String lexval = 
                  oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("runOcrrectiveAction","",lexval);
  }

  public java.lang.String getRunOcrrectiveAction()
  {
    java.lang.String lexval = super.getJaxbAttr("runOcrrectiveAction","");
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }

  public void setContextName(java.lang.String value)
  {
    java.lang.String lexval = 
                  oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("contextName","",lexval);
  }

  public java.lang.String getContextName()
  {
    java.lang.String lexval = super.getJaxbAttr("contextName","");
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }

  public void setResultXMLused(java.lang.String value)
  {
    java.lang.String lexval = 
                  oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("resultXMLused","",lexval);
  }

  public java.lang.String getResultXMLused()
  {
    java.lang.String lexval = super.getJaxbAttr("resultXMLused","");
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }

  public void populateNodeArray(oracle.xml.parser.v2.XMLNode node)
  {
    int i = 0;
    oracle.xml.parser.v2.XMLNode n = (oracle.xml.parser.v2.XMLNode)node.getFirstChild();
    // Walks the direct children in document order, and the continue branch steps over nodes
    // without a local name, such as text or comment nodes.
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
    // This type declares no child slots, so the local walk records nothing and the outcome rests
    // on the superclass pass.
    super.populateNodeArray(node);
  }

  /**
   * Empty because every property of this type is an attribute; getSchemaObject returns this one
   * array, which every instance shares.
   */
  protected static final java.lang.Object[] _ComponentResultType =
     new java.lang.Object[0];

  protected java.lang.Object[] getSchemaObject()
  {
    return _ComponentResultType;
  }
}
