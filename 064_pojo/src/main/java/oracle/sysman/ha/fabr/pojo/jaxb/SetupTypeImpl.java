/*
 * Maps a setup element's Callback children onto JaxbNode's storage. When an element is loaded,
 * populateNodeArray registers each Callback child in the sbrm namespace under slot 0.
 * createJaxbNode wraps such children as CallbackTypeImpl objects, and getCallback reads the same
 * slot back as a list. The static schema arrays are shared by every instance.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class SetupTypeImpl extends JaxbNode implements SetupType
{
    protected static final Object[] _Callback = new Object[0];
    /**
     * Slot 0 holds the _Callback array itself rather than a name string, and both getCallback and
     * populateNodeArray use index 0 to reach it.
     */
    protected static final Object[] _SetupType = {_Callback};

    public SetupTypeImpl()
    {
    }

    public SetupTypeImpl(XMLDocument ownerDoc)
    {
        super("Setup", "http://www.oracle.com/sbrm", ownerDoc);
    }

    public SetupTypeImpl(String name, String namespace, XMLDocument ownerDoc)
    {
        super(name, namespace, ownerDoc);
    }

    public SetupTypeImpl(XMLElement node)
    {
        super(node);
    }

    public List getCallback()
    {
        return super.getList("Callback", "http://www.oracle.com/sbrm", this, 0);
    }//getCallback()

    protected Object[] getSchemaObject()
    {
        return _SetupType;
    }

    public Object createJaxbNode(XMLNode node)
    {
        String name = node.getLocalName();
        String namespace = node.getNamespaceURI();

        if (namespace == null)
            namespace = "";

        // A missing namespace has already become an empty string, so an unqualified Callback
        // element does not match here and goes to the base factory instead.
        if (name.equals("Callback") && namespace.equals("http://www.oracle.com/sbrm"))
        {
            CallbackTypeImpl obj = new CallbackTypeImpl((XMLElement)node);
            return obj;
        }
        return super.createJaxbNode(node);
    }

    public void populateNodeArray(XMLNode node)
    {
        XMLNode n = (XMLNode)node.getFirstChild();
        int i = 0;
        while (n != null)
        {
            String name = n.getLocalName();
            String namespace = n.getNamespaceURI();

            // In DOM, nodes without a local name, such as text and comment nodes, are passed over
            // before any name is compared.
            if (name == null)
            {
                n = (XMLNode)n.getNextSibling();
                i++;
                continue;
            }

            if (namespace == null)
                namespace = "";

            if (name != null && name.equals("Callback") && namespace.equals("http://www.oracle.com/sbrm"))
            {
                super.setNodeVectorValue("Callback", "http://www.oracle.com/sbrm", this, 0, n);
            }

            n = (XMLNode)n.getNextSibling();
            i++;
        }
        // The base class gets the node only after every child has been registered.
        super.populateNodeArray(node);
    }
}//<-- end SetupTypeImpl -->
