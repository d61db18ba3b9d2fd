package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Binds the boolean UseWalletEncryption element in the sbrm namespace; its content is the whole
 * value, with no child elements.
 */
public class UseWalletEncryptionImpl extends JaxbNode
  implements UseWalletEncryption
{  
    /**
     * No-argument form leaves the node without an owner document; it must be attached before use.
     */
    public UseWalletEncryptionImpl() 
    {        
	}
    
	/**
		* Creates an empty node in the given document.
		*
		* @param   ownerDoc    Required to construct JaxbNode.
		*/
    public UseWalletEncryptionImpl(XMLDocument ownerDoc) 
    {        
        super("UseWalletEncryption", "http://www.oracle.com/sbrm", ownerDoc);
    }      
    
	/**
		* Creates an empty node with the given name in the given document.
		*
		* @param   The qualified name of this element
		* @param   The namespace URI
		* @param   Required to construct JaxbNode.
		*/
    public UseWalletEncryptionImpl(String name, String namespace, XMLDocument ownerDoc) 
    {        
        super(name, namespace, ownerDoc);
    }

	/**
		* Creates a new instance from the given DOM node.
		*
		* @param   node    DOM node assumes the role of JaxbNode.
		*/
    public UseWalletEncryptionImpl(XMLElement node) 
    {
        super(node);        
    }

    public void setValue(boolean value) 
    {
        // The boolean is stored as the element's text content through JaxbNode.
        super.setJaxbBooleanValue(value);
    }

    public boolean isValue() 
    {
        return super.getJaxbBooleanValue();
    }

    // support for JAXB-schema-generated constants
    protected static final Object[] _UseWalletEncryption = new Object[0];
    protected Object[] getSchemaObject() { return _UseWalletEncryption; }
}
