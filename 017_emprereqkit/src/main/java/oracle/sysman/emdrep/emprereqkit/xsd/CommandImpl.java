/*
 * Binds a Command XML element and its nested parameterList, persistInParamMatrix,
 * usePersistParamMatrix and resultCheck children to typed Java getters and setters, built on the
 * Oracle XDK JaxbNode base class. Attribute accessors use JaxbDatatypeConverter to turn Java
 * strings into their lexical form and back, and store them as unqualified attributes. Child
 * elements live in numbered slots whose order matches each class's static schema array, and a
 * setter, its getter and populateNodeArray must all use the same index. When an existing element
 * is wrapped, populateNodeArray files each recognised child into its slot, and createJaxbNode
 * picks the wrapper class for list entries.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Wraps a Command element whose slots 0 to 5 hold body, parameterList, the repeating argument
 * list, persistInParamMatrix, usePersistParamMatrix and resultCheck, in the order of _Command.
 */
public class CommandImpl extends JaxbNode
  implements Command
{
  public CommandImpl()
  {
  }

  /**
   * Creates a new element named Command, with a capital C, in the empty namespace and owned by
   * ownerDoc; XML element names are case-sensitive.
   */
  public CommandImpl(XMLDocument ownerDoc)
  {
    super("Command", "", ownerDoc);
  }

  public CommandImpl(String name, String namespace, XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  /**
   * Wraps an element that already exists, such as one from a parsed document, instead of creating
   * a new one.
   */
  public CommandImpl(XMLElement node) {
    super(node);
  }

  /**
   * Converts the value to its lexical string form and stores it as the unqualified type attribute;
   * getType reads that attribute back the same way.
   */
  public void setType(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("type", "", lexval);
  }

  public String getType()
  {
    String lexval = super.getJaxbAttr("type", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  /**
   * Unlike type, body is a child element rather than an attribute, so it is written to slot 0.
   */
  public void setBody(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("body", "", lexval, 0);
  }

  public String getBody()
  {
    String lexval = super.getJaxbElement("body", "", 0);

    return JaxbDatatypeConverter.parseString(lexval);
  }

  /**
   * The value must be a JaxbNode, such as ParameterListTypeImpl, or the cast throws
   * ClassCastException; it goes into slot 1.
   */
  public void setParameterList(Command.ParameterListType value) {
    super.setElement("parameterList", "", (JaxbNode)value, 1);
  }

  public Command.ParameterListType getParameterList()
  {
    // A new ParameterListTypeImpl on this element's owner document is passed to getElement with
    // slot 1, and the result is cast back to the interface type.
    ParameterListTypeImpl obj = new ParameterListTypeImpl(getOwnerDocument());

    return (Command.ParameterListType)super.getElement("parameterList", "", obj, 1);
  }

  public List getArgument()
  {
    // argument is the only repeating child of Command, so it is read as a list from slot 2; the
    // call passes this object, whose createJaxbNode turns argument elements into ArgumentImpl.
    return super.getList("argument", "", this, 2);
  }

  /**
   * Slot 3; usePersistParamMatrix and resultCheck below follow the same set-and-get pattern with
   * slots 4 and 5, and each getter builds its own Impl class on the owner document.
   */
  public void setPersistInParamMatrix(Command.PersistInParamMatrixType value) {
    super.setElement("persistInParamMatrix", "", (JaxbNode)value, 3);
  }

  public Command.PersistInParamMatrixType getPersistInParamMatrix()
  {
    PersistInParamMatrixTypeImpl obj = new PersistInParamMatrixTypeImpl(getOwnerDocument());

    return (Command.PersistInParamMatrixType)super.getElement("persistInParamMatrix", "", obj, 3);
  }

  public void setUsePersistParamMatrix(Command.UsePersistParamMatrixType value) {
    super.setElement("usePersistParamMatrix", "", (JaxbNode)value, 4);
  }

  public Command.UsePersistParamMatrixType getUsePersistParamMatrix()
  {
    UsePersistParamMatrixTypeImpl obj = new UsePersistParamMatrixTypeImpl(getOwnerDocument());

    return (Command.UsePersistParamMatrixType)super.getElement("usePersistParamMatrix", "", obj, 4);
  }

  public void setResultCheck(Command.ResultCheckType value) {
    super.setElement("resultCheck", "", (JaxbNode)value, 5);
  }

  public Command.ResultCheckType getResultCheck()
  {
    ResultCheckTypeImpl obj = new ResultCheckTypeImpl(getOwnerDocument());

    return (Command.ResultCheckType)super.getElement("resultCheck", "", obj, 5);
  }

  /**
   * Picks the wrapper for a child node: an argument element with no namespace becomes an
   * ArgumentImpl, and any other node is left to the base class. A null namespace URI is first
   * turned into an empty string so that unqualified elements compare equal to the empty namespace.
   */
  public Object createJaxbNode(XMLNode node)
  {
    Object obj = null;
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();
    if (namespace == null) namespace = "";

    if ((name.equals("argument")) && 
      (namespace.equals("")))
    {
      obj = new ArgumentImpl((XMLElement)(Object)node);
    }
    else obj = super.createJaxbNode(node);

    return obj;
  }

  public void populateNodeArray(XMLNode node)
  {
    // Walks the direct children in document order, stepping over nodes that have no local name,
    // and matches each unqualified named child against the six known names. Example: children
    // body, argument, argument, resultCheck put body in slot 0, add both arguments to the slot 2
    // list and put resultCheck in slot 5, while a body in another namespace matches nothing.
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

        if ((name != null) && (name.equals("body")) && (namespace.equals("")))
        {
          super.setNodeArrayValue(0, n);
        }
        if ((name != null) && (name.equals("parameterList")) && (namespace.equals("")))
        {
          super.setNodeArrayValue(1, n);
        }
        if ((name != null) && (name.equals("argument")) && (namespace.equals("")))
        {
          // Appends instead of replacing, so each argument child is kept in document order; a
          // repeated single element, such as a second body, is passed to setNodeArrayValue again
          // with the same index.
          super.setNodeVectorValue("argument", "", this, 2, n);
        }
        if ((name != null) && (name.equals("persistInParamMatrix")) && (namespace.equals("")))
        {
          super.setNodeArrayValue(3, n);
        }
        if ((name != null) && (name.equals("usePersistParamMatrix")) && (namespace.equals("")))
        {
          super.setNodeArrayValue(4, n);
        }
        if ((name != null) && (name.equals("resultCheck")) && (namespace.equals("")))
        {
          super.setNodeArrayValue(5, n);
        }
        n = (XMLNode)n.getNextSibling();
        i++;
      }
    }
    // The base class call comes after the slots are filled, whichever children were found.
    super.populateNodeArray(node);
  }

  /**
   * Wraps the parameterList child; its only slot, 0, is the repeating param list, which matches
   * _ParameterListType holding the nested _Param array.
   */
  public static class ParameterListTypeImpl extends JaxbNode
    implements Command.ParameterListType
  {
    public ParameterListTypeImpl()
    {
    }

    public ParameterListTypeImpl(XMLDocument ownerDoc)
    {
      super("parameterList", "", ownerDoc);
    }

    public ParameterListTypeImpl(String name, String namespace, XMLDocument ownerDoc) {
      super(name, namespace, ownerDoc);
    }

    public ParameterListTypeImpl(XMLElement node) {
      super(node);
    }

    public List getParam()
    {
      return super.getList("param", "", this, 0);
    }

    /**
     * Unqualified param elements become ParamTypeImpl wrappers; any other node goes to the base
     * class.
     */
    public Object createJaxbNode(XMLNode node)
    {
      Object obj = null;
      String name = node.getLocalName();
      String namespace = node.getNamespaceURI();
      if (namespace == null) namespace = "";

      if ((name.equals("param")) && 
        (namespace.equals("")))
      {
        obj = new ParamTypeImpl((XMLElement)(Object)node);
      }
      else obj = super.createJaxbNode(node);

      return obj;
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

          // Each unqualified param child is appended to the slot 0 list in document order.
          if ((name != null) && (name.equals("param")) && (namespace.equals("")))
          {
            super.setNodeVectorValue("param", "", this, 0, n);
          }

          n = (XMLNode)n.getNextSibling();
          i++;
        }
      }
      super.populateNodeArray(node);
    }

    /**
     * Wraps one param element, which carries name, value and type as unqualified attributes and
     * has no child slots, so _ParamType is empty.
     */
    public static class ParamTypeImpl extends JaxbNode
      implements Command.ParameterListType.ParamType
    {
      public ParamTypeImpl()
      {
      }

      public ParamTypeImpl(XMLDocument ownerDoc)
      {
        super("param", "", ownerDoc);
      }

      public ParamTypeImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
      }

      public ParamTypeImpl(XMLElement node) {
        super(node);
      }

      public void setName(String value) {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("name", "", lexval);
      }

      public String getName()
      {
        String lexval = super.getJaxbAttr("name", "");
        return JaxbDatatypeConverter.parseString(lexval);
      }

      public void setValue(String value) {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("value", "", lexval);
      }

      public String getValue()
      {
        String lexval = super.getJaxbAttr("value", "");
        return JaxbDatatypeConverter.parseString(lexval);
      }

      public void setType(String value) {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("type", "", lexval);
      }

      public String getType()
      {
        String lexval = super.getJaxbAttr("type", "");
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

      protected static final Object[] _ParamType = new Object[0];

      protected Object[] getSchemaObject()
      {
        return CommandImpl.ParameterListTypeImpl.ParamTypeImpl._ParamType;
      }
    }

    /**
     * Schema for parameterList: a single entry, the nested _Param array, at index 0, which is the
     * slot getParam reads.
     */
    protected static final Object[] _Param = new Object[0];

    protected static final Object[] _ParameterListType = { CommandImpl.ParameterListTypeImpl._Param };

    protected Object[] getSchemaObject()
    {
      return CommandImpl.ParameterListTypeImpl._ParameterListType;
    }
  }

  /**
   * Wraps persistInParamMatrix, which has Parameters and name attributes and a repeating valueSets
   * child list in slot 0.
   */
  public static class PersistInParamMatrixTypeImpl extends JaxbNode
    implements Command.PersistInParamMatrixType
  {
    public PersistInParamMatrixTypeImpl()
    {
    }

    public PersistInParamMatrixTypeImpl(XMLDocument ownerDoc)
    {
      super("persistInParamMatrix", "", ownerDoc);
    }

    public PersistInParamMatrixTypeImpl(String name, String namespace, XMLDocument ownerDoc) {
      super(name, namespace, ownerDoc);
    }

    public PersistInParamMatrixTypeImpl(XMLElement node) {
      super(node);
    }

    public void setParameters(String value) {
      String lexval = JaxbDatatypeConverter.printString(value);
      // Attribute names are case-sensitive, so this reads and writes Parameters with a capital P,
      // unlike the lower-case name attribute.
      super.setJaxbAttr("Parameters", "", lexval);
    }

    public String getParameters()
    {
      String lexval = super.getJaxbAttr("Parameters", "");
      return JaxbDatatypeConverter.parseString(lexval);
    }

    public void setName(String value) {
      String lexval = JaxbDatatypeConverter.printString(value);
      super.setJaxbAttr("name", "", lexval);
    }

    public String getName()
    {
      String lexval = super.getJaxbAttr("name", "");
      return JaxbDatatypeConverter.parseString(lexval);
    }

    public List getValueSets()
    {
      return super.getList("valueSets", "", this, 0);
    }

    public Object createJaxbNode(XMLNode node)
    {
      Object obj = null;
      String name = node.getLocalName();
      String namespace = node.getNamespaceURI();
      if (namespace == null) namespace = "";

      // A valueSets element becomes a plain java.lang.String built from the element's text by
      // createSimpleType, not a node wrapper.
      if ((name.equals("valueSets")) && 
        (namespace.equals("")))
      {
        obj = super.createSimpleType("java.lang.String", node.getText());
      }
      else {
        obj = super.createJaxbNode(node);
      }
      return obj;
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

          if ((name != null) && (name.equals("valueSets")) && (namespace.equals("")))
          {
            // Each unqualified valueSets child is appended to the slot 0 list.
            super.setNodeVectorValue("valueSets", "", this, 0, n);
          }

          n = (XMLNode)n.getNextSibling();
          i++;
        }
      }
      super.populateNodeArray(node);
    }

    protected static final Object[] _ValueSets = new Object[0];

    protected static final Object[] _PersistInParamMatrixType = { CommandImpl.PersistInParamMatrixTypeImpl._ValueSets };

    protected Object[] getSchemaObject()
    {
      return CommandImpl.PersistInParamMatrixTypeImpl._PersistInParamMatrixType;
    }
  }

  /**
   * Wraps usePersistParamMatrix, which has the same Parameters and name attributes as
   * persistInParamMatrix but no child slots, so its schema array is empty.
   */
  public static class UsePersistParamMatrixTypeImpl extends JaxbNode
    implements Command.UsePersistParamMatrixType
  {
    public UsePersistParamMatrixTypeImpl()
    {
    }

    public UsePersistParamMatrixTypeImpl(XMLDocument ownerDoc)
    {
      super("usePersistParamMatrix", "", ownerDoc);
    }

    public UsePersistParamMatrixTypeImpl(String name, String namespace, XMLDocument ownerDoc) {
      super(name, namespace, ownerDoc);
    }

    public UsePersistParamMatrixTypeImpl(XMLElement node) {
      super(node);
    }

    public void setParameters(String value) {
      String lexval = JaxbDatatypeConverter.printString(value);
      super.setJaxbAttr("Parameters", "", lexval);
    }

    public String getParameters()
    {
      String lexval = super.getJaxbAttr("Parameters", "");
      return JaxbDatatypeConverter.parseString(lexval);
    }

    public void setName(String value) {
      String lexval = JaxbDatatypeConverter.printString(value);
      super.setJaxbAttr("name", "", lexval);
    }

    public String getName()
    {
      String lexval = super.getJaxbAttr("name", "");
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

    protected static final Object[] _UsePersistParamMatrixType = new Object[0];

    protected Object[] getSchemaObject()
    {
      return CommandImpl.UsePersistParamMatrixTypeImpl._UsePersistParamMatrixType;
    }
  }

  /**
   * Wraps resultCheck, which holds value, OP and type as unqualified attributes and has no child
   * slots.
   */
  public static class ResultCheckTypeImpl extends JaxbNode
    implements Command.ResultCheckType
  {
    public ResultCheckTypeImpl()
    {
    }

    public ResultCheckTypeImpl(XMLDocument ownerDoc)
    {
      super("resultCheck", "", ownerDoc);
    }

    public ResultCheckTypeImpl(String name, String namespace, XMLDocument ownerDoc) {
      super(name, namespace, ownerDoc);
    }

    public ResultCheckTypeImpl(XMLElement node) {
      super(node);
    }

    public void setValue(String value) {
      String lexval = JaxbDatatypeConverter.printString(value);
      super.setJaxbAttr("value", "", lexval);
    }

    public String getValue()
    {
      String lexval = super.getJaxbAttr("value", "");
      return JaxbDatatypeConverter.parseString(lexval);
    }

    public void setOP(String value) {
      String lexval = JaxbDatatypeConverter.printString(value);
      // Stored under the upper-case attribute name OP.
      super.setJaxbAttr("OP", "", lexval);
    }

    public String getOP()
    {
      String lexval = super.getJaxbAttr("OP", "");
      return JaxbDatatypeConverter.parseString(lexval);
    }

    public void setType(String value) {
      String lexval = JaxbDatatypeConverter.printString(value);
      super.setJaxbAttr("type", "", lexval);
    }

    public String getType()
    {
      String lexval = super.getJaxbAttr("type", "");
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

    protected static final Object[] _ResultCheckType = new Object[0];

    protected Object[] getSchemaObject()
    {
      return CommandImpl.ResultCheckTypeImpl._ResultCheckType;
    }
  }

  protected static final Object[] _Argument = new Object[0];

  /**
   * Schema order for Command: each index is the slot number used by the accessors and
   * populateNodeArray above. Single elements appear as names, while argument, the only repeating
   * child, appears as the nested _Argument array. Reordering entries without changing those
   * indexes would file children in the wrong slots.
   */
  protected static final Object[] _Command = { "body", "parameterList", CommandImpl._Argument, "persistInParamMatrix", "usePersistParamMatrix", "resultCheck" };

  protected Object[] getSchemaObject()
  {
    return CommandImpl._Command;
  }
}
