/*
 * Maps an image-source XML element to typed accessors. Three string attributes, referenceHost,
 * sourceDatabase and referenceHostWorkDir, are written through JaxbDatatypeConverter.printString
 * and read back through parseString, all with an empty namespace URI. The one parameters child is
 * kept in slot 0 of the node array: populateNodeArray fills that slot while scanning children, and
 * setParameters and getParameters address it by the same index. The nested ParametersTypeImpl
 * holds a repeating list of parameter children, which its createJaxbNode turns into ParameterImpl
 * wrappers.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ImageSourceTypeImpl extends JaxbNode implements ImageSourceType
{

	public ImageSourceTypeImpl() {
		super(); 
		
	}
	/**
	 * Creates a new element named imageSourceType with an empty namespace URI in the given
	 * document; the three-argument form takes any other name or namespace.
	 */
	public ImageSourceTypeImpl(XMLDocument ownerdoc) {
		super("imageSourceType", "", ownerdoc);
		
	}
	public ImageSourceTypeImpl(String localName,
                      java.lang.String namespaceURI,
                      XMLDocument ownerdoc) {
		super(localName, namespaceURI, ownerdoc); 
		
	}
	public ImageSourceTypeImpl(XMLElement node) {
		super(node); 
		
	}

   /**
    * Setters convert the value to lexical form with printString and store it under the named
    * attribute with an empty namespace URI, so each getter must read exactly the attribute name
    * its setter writes.
    */
   public void setReferenceHost(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("referenceHost", "", lexval);
   }
   
   public java.lang.String getReferenceHost() {
       String lexval = super.getJaxbAttr("referenceHost", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   public void setSourceDatabase(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("sourceDatabase", "", lexval);
   }
   
   public java.lang.String getSourceDatabase() {
       String lexval = super.getJaxbAttr("sourceDatabase", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   public void setReferenceHostWorkDir(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("referenceHostWorkDir", "", lexval);
   }
   
   public java.lang.String getReferenceHostWorkDir() {
       String lexval = super.getJaxbAttr("referenceHostWorkDir", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   /**
    * Stores the child at slot 0, the index populateNodeArray also uses and the position of
    * "parameters" in _ImageSourceType; value must be a JaxbNode, such as a ParametersTypeImpl, or
    * the cast throws ClassCastException.
    */
   public void setParameters(ImageSourceType.ParametersType value) {
       super.setElement("parameters", "", (JaxbNode)value, 0);
   }
   
   /**
    * Each call builds a new ParametersTypeImpl in this element's owner document and passes it with
    * slot 0 to getElement; the result is cast to ParametersType.
    */
   public ImageSourceType.ParametersType getParameters() {
       ParametersTypeImpl Obj = new ParametersTypeImpl(this.getOwnerDocument());
       return (ImageSourceType.ParametersType)super.getElement("parameters", "", Obj, 0);
   }
   
   public Object createJaxbNode(XMLNode node) {
       node.getLocalName();
       String namespace = node.getNamespaceURI();
       if( namespace == null) 
       	namespace = "";
       return super.createJaxbNode(node);
   }
   
   
   /**
    * Walks direct children in document order and skips nodes whose local name is null, which in
    * DOM covers text and comment nodes. Each unqualified parameters element is passed to slot 0,
    * and JaxbNode runs its own pass after the loop.
    */
   public void populateNodeArray(XMLNode node) {
       XMLNode nd = (XMLNode)node.getFirstChild();
       int index = 0;
       while(nd != null) {
           String name = nd.getLocalName();
           String namespace = nd.getNamespaceURI();
           if(name == null) {
               nd = (XMLNode)nd.getNextSibling();
               index++;
               continue;
           }
           if( namespace == null) 
           		namespace = "";
           if(name != null && name.equals("parameters") && namespace.equals("")) {
               super.setNodeArrayValue(0, (Object)nd);
           }
           nd = (XMLNode)nd.getNextSibling();
           index++;
       }
       super.populateNodeArray(node);
   }

	/**
	 * Index positions in this table line up with the slot numbers used above: index 0 is
	 * "parameters".
	 */
	protected Object[] getSchemaObject() {
		return _ImageSourceType;
	}

	protected static final Object[] _ImageSourceType = new Object[] {
    	 "parameters"
  	};

public static class ParametersTypeImpl extends JaxbNode implements ImageSourceType.ParametersType
{

	public ParametersTypeImpl() {
		super(); 
		
	}
	public ParametersTypeImpl(XMLDocument ownerdoc) {
		super("parameters", "", ownerdoc);
		
	}
	public ParametersTypeImpl(String localName,
                      java.lang.String namespaceURI,
                      XMLDocument ownerdoc) {
		super(localName, namespaceURI, ownerdoc); 
		
	}
	public ParametersTypeImpl(XMLElement node) {
		super(node); 
		
	}

   /**
    * The "parameter" name, empty namespace and slot 0 select the list at _ParametersType index 0.
    */
   public java.util.List getParameter() {
       return super.getList("parameter", "", this, 0);
   }
   
   /**
    * Case-sensitive dispatch on the local name, in the empty namespace only. A parameter element
    * becomes a ParameterImpl around that element, a Parameter element becomes a java.lang.Object
    * built from its text, and anything else goes to JaxbNode. For example, an unqualified
    * parameter child yields a ParameterImpl, while the same element in any non-empty namespace
    * goes to the base class.
    */
   public Object createJaxbNode(XMLNode node) {
       String nodeName = node.getLocalName();
       String namespace = node.getNamespaceURI();
       if( namespace == null) 
       	namespace = "";
       if(nodeName.equals("parameter") && namespace.equals("")) { 
           ParameterImpl isv = new ParameterImpl((XMLElement)node);
           return isv;
       }
       else if(nodeName.equals("Parameter") && namespace.equals("")) { 
           return super.createSimpleType("java.lang.Object", node.getText());
       }
       return super.createJaxbNode(node);
   }
   
   
   /**
    * Each unqualified parameter child is handed to setNodeVectorValue under the same name,
    * namespace and slot 0 that getParameter reads, before the base class runs.
    */
   public void populateNodeArray(XMLNode node) {
       XMLNode nd = (XMLNode)node.getFirstChild();
       int index = 0;
       while(nd != null) {
           String name = nd.getLocalName();
           String namespace = nd.getNamespaceURI();
           if(name == null) {
               nd = (XMLNode)nd.getNextSibling();
               index++;
               continue;
           }
           if( namespace == null) 
           		namespace = "";
           if(name != null && name.equals("parameter") && namespace.equals("")) {
               super.setNodeVectorValue("parameter", "", this, 0, (Object)nd);
           }
           nd = (XMLNode)nd.getNextSibling();
           index++;
       }
       super.populateNodeArray(node);
   }

	protected Object[] getSchemaObject() {
		return _ParametersType;
	}

	protected static final Object[] _Parameter = new Object[] {
  	};

	protected static final Object[] _ParametersType = new Object[] {
    	 _Parameter
  	};

/**
 * Element type for one parameter entry; it adds only constructors, and all its accessors come from
 * ParameterTypeImpl.
 */
public static class ParameterImpl extends ParameterTypeImpl implements ImageSourceType.ParametersType.Parameter
{

	public ParameterImpl() {
		super(); 
		
	}
	public ParameterImpl(XMLDocument ownerdoc) {
		super("parameter", "", ownerdoc);
		
	}
	public ParameterImpl(String localName,
                      java.lang.String namespaceURI,
                      XMLDocument ownerdoc) {
		super(localName, namespaceURI, ownerdoc); 
		
	}
	public ParameterImpl(XMLElement node) {
		super(node); 
		
	}
}
}
}
