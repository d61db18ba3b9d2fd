/*
 * Binds an init-actions element that declares no attribute accessors, only two child slots: slot 0
 * for repeatable action children and slot 1 for one compiledResult. It loads the same way as
 * CorrectiveActionsImpl: populateNodeArray sorts children into slots by name, and createJaxbNode
 * wraps action children in ActionImpl.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

public class InitActionsImpl
extends oracle.xml.jaxb.JaxbNode
implements oracle.sysman.emdrep.emprereqkit.xsd.InitActions
{

  public InitActionsImpl()
  {
  }

  public InitActionsImpl(oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super("InitActions","",ownerDoc);
  }

  public InitActionsImpl(java.lang.String name,
                         java.lang.String namespace,
                         oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super(name,namespace,ownerDoc);
  }

  public InitActionsImpl(oracle.xml.parser.v2.XMLElement node)
  {
    super(node);
  }

  public java.util.List getAction()
  {
    // Index 0 must match the first entry of _InitActions and the slot that populateNodeArray uses
    // for action.
    return super.getList("action","",this,0);
  }

  public void setCompiledResult(oracle.sysman.emdrep.emprereqkit.xsd.CompiledResult value)
  {
    super.setElement("compiledResult","",(oracle.xml.jaxb.JaxbNode)value,1);
  }

  public oracle.sysman.emdrep.emprereqkit.xsd.CompiledResult getCompiledResult()
  {
    // Each call builds a new CompiledResultImpl in the owner document and returns what getElement
    // gives for slot 1, cast to CompiledResult.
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
    // Expects an element node with a local name; anything other than action in no namespace goes
    // to the superclass.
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
      if ((name != null) && (name.equals("action")) && (namespace.equals("")))
        super.setNodeVectorValue("action","",this,0,n);
      // Only the compiledResult name reaches slot 1; other unrecognised children are left to the
      // superclass pass.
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
   * The order, list slot first and then compiledResult, is what the indexes 0 and 1 in the
   * accessors refer to.
   */
  protected static final java.lang.Object[] _InitActions =
     new java.lang.Object[]
     {
       _Action,
       "compiledResult"
     };

  protected java.lang.Object[] getSchemaObject()
  {
    return _InitActions;
  }
}
