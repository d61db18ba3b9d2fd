package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds the string content of UserData and its subtypes.
 */
public  class UserDataTypeImpl extends JaxbNode
  implements UserDataType 
{  
    
    public UserDataTypeImpl() 
    {        
	}
    
	/**
		* Creates an empty node in the given document.
		*
		* @param   ownerDoc    Required to construct JaxbNode.
		*/
    public UserDataTypeImpl(XMLDocument ownerDoc) 
    {        
        super("UserData", "http://www.oracle.com/sbrm", ownerDoc);
    }      
    
	/**
		* Creates an empty node with the given name in the given document.
		*
		* @param   The qualified name of this element
		* @param   The namespace URI
		* @param   Required to construct JaxbNode.
		*/
    public UserDataTypeImpl(String name, String namespace, XMLDocument ownerDoc) 
    {        
        super(name, namespace, ownerDoc);
    }

	/**
		* Creates a new instance from the given DOM node.
		*
		* @param   node    DOM node assumes the role of JaxbNode.
		*/
    public UserDataTypeImpl(XMLElement node) 
    {
        super(node);        
    }

    public void setValue(java.lang.String value)
    {
        // Stores the string as text content through JaxbNode.
        super.setJaxbStringValue(value);
    }
    
    public java.lang.String getValue() 
    {
        return super.getJaxbStringValue();
    }

    // creates node array based on DOM tree
    public void populateNodeArray(XMLNode node) 
    {
        // The loop registers nothing because this type has no child elements; only the base call
        // does work.
        XMLNode n = (XMLNode) node.getFirstChild();
        for (int i=0; n != null; i++) 
        {
            String name = n.getLocalName();
            String namespace = n.getNamespaceURI();
            // Nodes without a local name, such as text, are skipped.
            if (name == null) 
            {
                n = (XMLNode) n.getNextSibling();
                continue;
            }
            if (namespace == null) namespace = "";


            n = (XMLNode) n.getNextSibling();
        }
        // The base class must still run so JaxbNode builds its own node state from the DOM.
        super.populateNodeArray(node);
    }

    // support for JAXB-schema-generated constants
    protected static final Object[] _UserDataType = new Object[0];
    protected Object[] getSchemaObject() { return _UserDataType; }
}
