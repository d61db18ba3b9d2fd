/*
 * Binds a corrective-actions element with one unqualified string attribute, onFailure, and two
 * child slots: slot 0 is the repeatable action list and slot 1 a single compiledResult.
 * populateNodeArray files children into those slots by name, and createJaxbNode wraps each action
 * child in an ActionImpl. The slot numbers must match the positions in _CorrectiveActions.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

public class CorrectiveActionsImpl
extends oracle.xml.jaxb.JaxbNode
implements oracle.sysman.emdrep.emprereqkit.xsd.CorrectiveActions
{

  public CorrectiveActionsImpl()
  {
  }

  public CorrectiveActionsImpl(oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super("CorrectiveActions","",ownerDoc);
  }

  public CorrectiveActionsImpl(java.lang.String name,
                               java.lang.String namespace,
                               oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super(name,namespace,ownerDoc);
  }

  public CorrectiveActionsImpl(oracle.xml.parser.v2.XMLElement node)
  {
    super(node);
  }

  public void setOnFailure(java.lang.String value)
  {
    java.lang.String lexval = 
                  oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("onFailure","",lexval);
  }

  public java.lang.String getOnFailure()
  {
    java.lang.String lexval = super.getJaxbAttr("onFailure","");
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }

  public java.util.List getAction()
  {
    // The entries of this list are the ActionImpl objects that createJaxbNode makes for action
    // children in no namespace.
    return super.getList("action","",this,0);
  }

  public void setCompiledResult(oracle.sysman.emdrep.emprereqkit.xsd.CompiledResult value)
  {
    // A non-null value must be a JaxbNode subclass such as CompiledResultImpl, or the cast throws
    // ClassCastException; a null value passes the cast.
    super.setElement("compiledResult","",(oracle.xml.jaxb.JaxbNode)value,1);
  }

  public oracle.sysman.emdrep.emprereqkit.xsd.CompiledResult getCompiledResult()
  {
    // Every call makes a new CompiledResultImpl in the same owner document and gives it to
    // getElement together with slot 1.
    oracle.sysman.emdrep.emprereqkit.xsd.CompiledResultImpl obj =
      new oracle.sysman.emdrep.emprereqkit.xsd.CompiledResultImpl(
        this.getOwnerDocument());
    return (oracle.sysman.emdrep.emprereqkit.xsd.CompiledResult)super.getElement("compiledResult","",obj,1);
  }

  public java.lang.Object createJaxbNode(oracle.xml.parser.v2.XMLNode node)
  {
    java.lang.String name = node.getLocalName();
    java.lang.String namespace = node.getNamespaceURI();
    if (namespace == null) namespace = "";
    // The node must be an element with a local name; names other than action, or other namespaces,
    // go to the superclass.
    if (name.equals("action") && namespace.equals(""))
    {
      oracle.sysman.emdrep.emprereqkit.xsd.ActionImpl obj =
        new oracle.sysman.emdrep.emprereqkit.xsd.ActionImpl(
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
      // Each action child is appended to the slot 0 list, and a compiledResult child fills slot 1.
      if ((name != null) && (name.equals("action")) && (namespace.equals("")))
        super.setNodeVectorValue("action","",this,0,n);
      if ((name != null) && (name.equals("compiledResult")) && (namespace.equals("")))
        super.setNodeArrayValue(1,n);
      n = (oracle.xml.parser.v2.XMLNode)n.getNextSibling();
      i++;
    }
    super.populateNodeArray(node);
  }

  protected static final java.lang.Object[] _Action =
     new java.lang.Object[0];

  /**
   * Slot 0 is the empty array standing for the action list, and slot 1 is the name compiledResult.
   */
  protected static final java.lang.Object[] _CorrectiveActions =
     new java.lang.Object[]
     {
       _Action,
       "compiledResult"
     };

  protected java.lang.Object[] getSchemaObject()
  {
    return _CorrectiveActions;
  }
}
