/*
 * Backs InterfaceType with the attributes and child elements of an XML element, using an empty
 * namespace URI. Six string properties map to attributes through printString and parseString, and
 * getType defaults to normal. The bonding child sits in slot 0 of the node array, filled by
 * populateNodeArray and addressed by setBonding and getBonding. BondingTypeImpl holds the bonding
 * attributes plus a repeating interface list, and its createJaxbNode turns each interface child
 * into an InterfaceImpl, itself an InterfaceTypeImpl, so bonds can nest.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class InterfaceTypeImpl extends JaxbNode implements InterfaceType
{

	public InterfaceTypeImpl() {
		super(); 
		
	}
	/**
	 * Creates a new element named interfaceType; InterfaceImpl passes the name interface through
	 * the three-argument form instead.
	 */
	public InterfaceTypeImpl(XMLDocument ownerdoc) {
		super("interfaceType", "", ownerdoc);
		
	}
	public InterfaceTypeImpl(String localName,
                      java.lang.String namespaceURI,
                      XMLDocument ownerdoc) {
		super(localName, namespaceURI, ownerdoc); 
		
	}
	public InterfaceTypeImpl(XMLElement node) {
		super(node); 
		
	}

   /**
    * Setters store printString's lexical form under the named attribute with an empty namespace
    * URI, and getters reverse it with parseString, so each getter must use exactly the name its
    * setter writes.
    */
   public void setSubnet(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("subnet", "", lexval);
   }
   
   public java.lang.String getSubnet() {
       String lexval = super.getJaxbAttr("subnet", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   public void setVisibility(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("visibility", "", lexval);
   }
   
   public java.lang.String getVisibility() {
       String lexval = super.getJaxbAttr("visibility", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   public void setName(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("name", "", lexval);
   }
   
   public java.lang.String getName() {
       String lexval = super.getJaxbAttr("name", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   public void setSubnetNumber(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("subnetNumber", "", lexval);
   }
   
   public java.lang.String getSubnetNumber() {
       String lexval = super.getJaxbAttr("subnetNumber", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   public void setType(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("type", "", lexval);
   }
   
   /**
    * Example: a missing type attribute, or one that parses to null, gives "normal"; any other
    * value is returned as parsed. InterfaceImpl inherits this method, so bonded member interfaces
    * default the same way.
    */
   public java.lang.String getType() {
       String lexval = super.getJaxbAttr("type", "");
       java.lang.String tempLexval = (java.lang.String) JaxbDatatypeConverter.parseString(lexval);
       return (tempLexval == null) ?"normal":tempLexval;
   }
   
   public void setSubnetMask(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("subnetMask", "", lexval);
   }
   
   public java.lang.String getSubnetMask() {
       String lexval = super.getJaxbAttr("subnetMask", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   /**
    * Puts the bonding child at slot 0, the index populateNodeArray also uses and the position of
    * "bonding" in _InterfaceType; value must be a JaxbNode, such as a BondingTypeImpl, or the cast
    * throws ClassCastException.
    */
   public void setBonding(InterfaceType.BondingType value) {
       super.setElement("bonding", "", (JaxbNode)value, 0);
   }
   
   /**
    * Each call builds a new BondingTypeImpl in this element's owner document and hands it, with
    * slot 0, to getElement; the result is cast to BondingType.
    */
   public InterfaceType.BondingType getBonding() {
       BondingTypeImpl Obj = new BondingTypeImpl(this.getOwnerDocument());
       return (InterfaceType.BondingType)super.getElement("bonding", "", Obj, 0);
   }
   
   /**
    * Passes every child to JaxbNode.createJaxbNode; unlike BondingTypeImpl, this level maps no
    * child name to a concrete class.
    */
   public Object createJaxbNode(XMLNode node) {
       node.getLocalName();
       String namespace = node.getNamespaceURI();
       if( namespace == null) 
       	namespace = "";
       return super.createJaxbNode(node);
   }
   
   
   /**
    * Scans direct children in document order, skipping any with a null local name, which in DOM
    * covers text and comment nodes. Each unqualified bonding element is passed to slot 0 before
    * JaxbNode runs its own pass. InterfaceImpl inherits this method, so member interfaces record
    * their own nested bonding the same way.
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
           // A null namespace is treated as empty so that an unqualified bonding element passes
           // the equals check.
           if( namespace == null) 
           		namespace = "";
           if(name != null && name.equals("bonding") && namespace.equals("")) {
               super.setNodeArrayValue(0, (Object)nd);
           }
           nd = (XMLNode)nd.getNextSibling();
           index++;
       }
       super.populateNodeArray(node);
   }

	/**
	 * Index 0 here, "bonding", lines up with the slot 0 used by the bonding accessors.
	 */
	protected Object[] getSchemaObject() {
		return _InterfaceType;
	}

	protected static final Object[] _InterfaceType = new Object[] {
    	 "bonding"
  	};

/**
 * Bonding settings of an interface: eleven string attributes plus the list of member interface
 * elements.
 */
public static class BondingTypeImpl extends JaxbNode implements InterfaceType.BondingType
{

	public BondingTypeImpl() {
		super(); 
		
	}
	/**
	 * Creates a new element named bonding, the name that InterfaceTypeImpl's populateNodeArray
	 * looks for.
	 */
	public BondingTypeImpl(XMLDocument ownerdoc) {
		super("bonding", "", ownerdoc);
		
	}
	public BondingTypeImpl(String localName,
                      java.lang.String namespaceURI,
                      XMLDocument ownerdoc) {
		super(localName, namespaceURI, ownerdoc); 
		
	}
	public BondingTypeImpl(XMLElement node) {
		super(node); 
		
	}

   /**
    * Bonding attributes use the same printString and parseString round trip as InterfaceTypeImpl.
    * None of the bonding getters substitutes a default, so each returns whatever parseString
    * yields.
    */
   public void setMode(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("mode", "", lexval);
   }
   
   public java.lang.String getMode() {
       String lexval = super.getJaxbAttr("mode", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   public void setDnsServerList(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("dnsServerList", "", lexval);
   }
   
   public java.lang.String getDnsServerList() {
       String lexval = super.getJaxbAttr("dnsServerList", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   public void setArpInterval(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("arpInterval", "", lexval);
   }
   
   public java.lang.String getArpInterval() {
       String lexval = super.getJaxbAttr("arpInterval", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   public void setDomain(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("domain", "", lexval);
   }
   
   public java.lang.String getDomain() {
       String lexval = super.getJaxbAttr("domain", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   public void setMiiInterval(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("miiInterval", "", lexval);
   }
   
   public java.lang.String getMiiInterval() {
       String lexval = super.getJaxbAttr("miiInterval", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   public void setMiiIntervalUpDelay(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("miiIntervalUpDelay", "", lexval);
   }
   
   public java.lang.String getMiiIntervalUpDelay() {
       String lexval = super.getJaxbAttr("miiIntervalUpDelay", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   public void setNtpServer(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("ntpServer", "", lexval);
   }
   
   public java.lang.String getNtpServer() {
       String lexval = super.getJaxbAttr("ntpServer", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   public void setDefaultGateway(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("defaultGateway", "", lexval);
   }
   
   public java.lang.String getDefaultGateway() {
       String lexval = super.getJaxbAttr("defaultGateway", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   /**
    * The attribute is spelled arpIPTargets, with IP in uppercase, and the getter reads the same
    * spelling.
    */
   public void setArpIPTargets(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("arpIPTargets", "", lexval);
   }
   
   public java.lang.String getArpIPTargets() {
       String lexval = super.getJaxbAttr("arpIPTargets", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   public void setMiiIntervalDownDelay(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("miiIntervalDownDelay", "", lexval);
   }
   
   public java.lang.String getMiiIntervalDownDelay() {
       String lexval = super.getJaxbAttr("miiIntervalDownDelay", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   public void setPrimary(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("primary", "", lexval);
   }
   
   public java.lang.String getPrimary() {
       String lexval = super.getJaxbAttr("primary", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   /**
    * Returns the list kept under the name interface, the empty namespace and slot 0, the same
    * triple that populateNodeArray passes to setNodeVectorValue.
    */
   public java.util.List getInterface() {
       return super.getList("interface", "", this, 0);
   }
   
   /**
    * Case-sensitive dispatch on the local name, in the empty namespace only. An interface element
    * becomes an InterfaceImpl wrapping that element, an Interface element becomes a
    * java.lang.Object built from its text, and anything else goes to JaxbNode. For example, an
    * unqualified interface child yields an InterfaceImpl, which offers every InterfaceTypeImpl
    * accessor, bonding included.
    */
   public Object createJaxbNode(XMLNode node) {
       String nodeName = node.getLocalName();
       String namespace = node.getNamespaceURI();
       if( namespace == null) 
       	namespace = "";
       if(nodeName.equals("interface") && namespace.equals("")) { 
           InterfaceImpl isv = new InterfaceImpl((XMLElement)node);
           return isv;
       }
       else if(nodeName.equals("Interface") && namespace.equals("")) { 
           return super.createSimpleType("java.lang.Object", node.getText());
       }
       return super.createJaxbNode(node);
   }
   
   
   /**
    * Each unqualified interface child is handed to setNodeVectorValue with slot 0, matching
    * getInterface; unnamed nodes are skipped, and the base class runs after the loop.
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
           if(name != null && name.equals("interface") && namespace.equals("")) {
               super.setNodeVectorValue("interface", "", this, 0, (Object)nd);
           }
           nd = (XMLNode)nd.getNextSibling();
           index++;
       }
       super.populateNodeArray(node);
   }

	protected Object[] getSchemaObject() {
		return _BondingType;
	}

	/**
	 * Empty entry for the repeating interface element; its index 0 in _BondingType is the slot
	 * that getInterface and populateNodeArray use.
	 */
	protected static final Object[] _Interface = new Object[] {
  	};

	protected static final Object[] _BondingType = new Object[] {
    	 _Interface
  	};

/**
 * Member interface of a bond; it adds only constructors and inherits every InterfaceTypeImpl
 * accessor, including getType's normal default and a nested bonding child.
 */
public static class InterfaceImpl extends InterfaceTypeImpl implements InterfaceType.BondingType.Interface
{

	public InterfaceImpl() {
		super(); 
		
	}
	public InterfaceImpl(XMLDocument ownerdoc) {
		// Creates a new element named interface, the name that BondingTypeImpl's createJaxbNode
		// and populateNodeArray match.
		super("interface", "", ownerdoc);
		
	}
	public InterfaceImpl(String localName,
                      java.lang.String namespaceURI,
                      XMLDocument ownerdoc) {
		super(localName, namespaceURI, ownerdoc); 
		
	}
	public InterfaceImpl(XMLElement node) {
		super(node); 
		
	}
}
}
}
