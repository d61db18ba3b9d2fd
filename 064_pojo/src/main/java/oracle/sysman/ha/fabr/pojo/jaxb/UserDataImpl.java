package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Element binding that only fixes the default name UserData; all value handling is inherited.
 */
public  class UserDataImpl extends UserDataTypeImpl 
  implements UserData 
{  
    
    public UserDataImpl() 
    {        
	}
    
	/**
		* Creates an empty node in the given document.
		*
		* @param   ownerDoc    Required to construct JaxbNode.
		*/
    public UserDataImpl(XMLDocument ownerDoc) 
    {        
        // Same name and namespace as the type's own default, so either constructor yields an
        // identical element.
        super("UserData", "http://www.oracle.com/sbrm", ownerDoc);
    }      
    
	/**
		* Creates an empty node with the given name in the given document.
		*
		* @param   The qualified name of this element
		* @param   The namespace URI
		* @param   Required to construct JaxbNode.
		*/
    public UserDataImpl(String name, String namespace, XMLDocument ownerDoc) 
    {        
        super(name, namespace, ownerDoc);
    }

	/**
		* Creates a new instance from the given DOM node.
		*
		* @param   node    DOM node assumes the role of JaxbNode.
		*/
    public UserDataImpl(XMLElement node) 
    {
        super(node);        
    }

}
