package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Binds the string-valued User element in the sbrm namespace.
 */
public  class UserImpl extends JaxbNode
  implements User 
{  
    
    /**
     * Leaves the node without an owner document; attach it before use.
     */
    public UserImpl() 
    {        
	}
    
	/**
		* Creates an empty node in the given document.
		*
		* @param   ownerDoc    Required to construct JaxbNode.
		*/
    public UserImpl(XMLDocument ownerDoc) 
    {        
        super("User", "http://www.oracle.com/sbrm", ownerDoc);
    }      
    
	/**
		* Creates an empty node with the given name in the given document.
		*
		* @param   The qualified name of this element
		* @param   The namespace URI
		* @param   Required to construct JaxbNode.
		*/
    public UserImpl(String name, String namespace, XMLDocument ownerDoc) 
    {        
        super(name, namespace, ownerDoc);
    }

	/**
		* Creates a new instance from the given DOM node.
		*
		* @param   node    DOM node assumes the role of JaxbNode.
		*/
    public UserImpl(XMLElement node) 
    {
        super(node);        
    }

    public void setValue(java.lang.String value)
    {
        // Stores the string as the element's text content.
        super.setJaxbStringValue(value);
    }
    
    public java.lang.String getValue() 
    {
        return super.getJaxbStringValue();
    }

    // support for JAXB-schema-generated constants
    protected static final Object[] _User = new Object[0];
    protected Object[] getSchemaObject() { return _User; }
}
