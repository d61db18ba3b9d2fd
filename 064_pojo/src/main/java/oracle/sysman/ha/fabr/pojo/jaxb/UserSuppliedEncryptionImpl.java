package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Element binding that only fixes the default name UserSuppliedEncryption.
 */
public  class UserSuppliedEncryptionImpl extends UserSuppliedEncryptionTypeImpl 
  implements UserSuppliedEncryption 
{  
    
    public UserSuppliedEncryptionImpl() 
    {        
	}
    
	/**
		* Creates an empty node in the given document.
		*
		* @param   ownerDoc    Required to construct JaxbNode.
		*/
    public UserSuppliedEncryptionImpl(XMLDocument ownerDoc) 
    {        
        super("UserSuppliedEncryption", "http://www.oracle.com/sbrm", ownerDoc);
    }      
    
	/**
		* Creates an empty node with the given name in the given document.
		*
		* @param   The qualified name of this element
		* @param   The namespace URI
		* @param   Required to construct JaxbNode.
		*/
    public UserSuppliedEncryptionImpl(String name, String namespace, XMLDocument ownerDoc) 
    {        
        super(name, namespace, ownerDoc);
    }

	/**
		* Creates a new instance from the given DOM node.
		*
		* @param   node    DOM node assumes the role of JaxbNode.
		*/
    public UserSuppliedEncryptionImpl(XMLElement node) 
    {
        super(node);        
    }

}
