package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds the Passphrase child; slot 0 in the node array is reserved for it.
 */
public  class UserSuppliedEncryptionTypeImpl extends JaxbNode
  implements UserSuppliedEncryptionType 
{  
    
    public UserSuppliedEncryptionTypeImpl() 
    {        
	}
    
	/**
		* Creates an empty node in the given document.
		*
		* @param   ownerDoc    Required to construct JaxbNode.
		*/
    public UserSuppliedEncryptionTypeImpl(XMLDocument ownerDoc) 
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
    public UserSuppliedEncryptionTypeImpl(String name, String namespace, XMLDocument ownerDoc) 
    {        
        super(name, namespace, ownerDoc);
    }

	/**
		* Creates a new instance from the given DOM node.
		*
		* @param   node    DOM node assumes the role of JaxbNode.
		*/
    public UserSuppliedEncryptionTypeImpl(XMLElement node) 
    {
        super(node);        
    }

    public void setPassphrase(PassphraseType value)
    {
        // The value must be a JaxbNode, or the cast throws ClassCastException; index 0 matches the
        // slot in populateNodeArray.
        super.setElement("Passphrase", "http://www.oracle.com/sbrm", (JaxbNode) value, 0);
    }
            
    public PassphraseType getPassphrase()
    {
        // A fresh wrapper is built in this document on every call, so callers don't get the same
        // instance twice.
        PassphraseTypeImpl obj = new PassphraseTypeImpl(getOwnerDocument());
        return (PassphraseType) super.getElement("Passphrase", "http://www.oracle.com/sbrm", obj, 0);
    }

    // creates node array based on DOM tree
    public void populateNodeArray(XMLNode node) 
    {
        XMLNode n = (XMLNode) node.getFirstChild();
        for (int i=0; n != null; i++) 
        {
            String name = n.getLocalName();
            String namespace = n.getNamespaceURI();
            if (name == null) 
            {
                n = (XMLNode) n.getNextSibling();
                continue;
            }
            // A missing namespace becomes "" so the equals check below can't throw on null.
            if (namespace == null) namespace = "";


            // Only a Passphrase in the sbrm namespace fills slot 0; if several appear, the last
            // one wins.
            if (name != null && name.equals("Passphrase") && namespace.equals("http://www.oracle.com/sbrm"))
            {
                super.setNodeArrayValue(0, n);
            }

            n = (XMLNode) n.getNextSibling();
        }
        // Runs after the slots are filled, so the base class sees the Passphrase mapping.
        super.populateNodeArray(node);
    }

    // support for JAXB-schema-generated constants
    protected static final Object[] _UserSuppliedEncryptionType = new Object[] 
        { 
		"Passphrase"            };
    protected Object[] getSchemaObject() { return _UserSuppliedEncryptionType; }
}
