/*
 * Gives typed access to the three optional children of a tape backup element: OSBAdminServer,
 * DBTapeBackup and FSTapeBackup, which JaxbNode keeps in slots 0, 1 and 2. The slot each accessor
 * passes matches that name's position in _TapeBackupType, which getSchemaObject hands to the base
 * class. populateNodeArray fills the slots from a parsed element, and each getter then reads its
 * own slot through getElement.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class TapeBackupTypeImpl extends JaxbNode implements TapeBackupType
{
    protected static final Object[] _TapeBackupType = {"OSBAdminServer", "DBTapeBackup", "FSTapeBackup"};

    public TapeBackupTypeImpl()
    {
    }

    public TapeBackupTypeImpl(XMLDocument ownerDoc)
    {
        super("TapeBackup", "http://www.oracle.com/sbrm", ownerDoc);
    }

    public TapeBackupTypeImpl(String name, String namespace, XMLDocument ownerDoc)
    {
        super(name, namespace, ownerDoc);
    }

    public TapeBackupTypeImpl(XMLElement node)
    {
        super(node);
    }

    public void setOSBAdminServer(OSBAdminServerType value)
    {
        // Because of the cast, value must be null or a JaxbNode subclass; any other implementation
        // of the interface throws ClassCastException.
        super.setElement("OSBAdminServer", "http://www.oracle.com/sbrm",
            (JaxbNode)value, 0);
    }//setOSBAdminServer()

    public OSBAdminServerType getOSBAdminServer()
    {
        // Every call builds a new, empty instance on the same owner document and passes it to
        // getElement together with slot 0.
        OSBAdminServerTypeImpl obj = new OSBAdminServerTypeImpl(getOwnerDocument());
        return (OSBAdminServerType)super.getElement("OSBAdminServer", "http://www.oracle.com/sbrm", obj, 0);

    }//getOSBAdminServer()

    public void setDBTapeBackup(DBTapeBackupType value)
    {
        // Slot 1 must stay aligned with DBTapeBackup's position in _TapeBackupType, and slot 2
        // below with FSTapeBackup's.
        super.setElement("DBTapeBackup", "http://www.oracle.com/sbrm",
            (JaxbNode)value, 1);
    }//setDBTapeBackup()

    public DBTapeBackupType getDBTapeBackup()
    {
        DBTapeBackupTypeImpl obj = new DBTapeBackupTypeImpl(getOwnerDocument());
        return (DBTapeBackupType)super.getElement("DBTapeBackup", "http://www.oracle.com/sbrm", obj, 1);

    }//getDBTapeBackup()

    public void setFSTapeBackup(FSTapeBackupType value)
    {
        super.setElement("FSTapeBackup", "http://www.oracle.com/sbrm",
            (JaxbNode)value, 2);
    }//setFSTapeBackup()

    public FSTapeBackupType getFSTapeBackup()
    {
        FSTapeBackupTypeImpl obj = new FSTapeBackupTypeImpl(getOwnerDocument());

        return (FSTapeBackupType)super.getElement("FSTapeBackup", "http://www.oracle.com/sbrm", obj, 2);

    }//getFSTapeBackup()


    protected Object[] getSchemaObject()
    {
        return _TapeBackupType;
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
                continue;
            }

            // An unqualified child gets an empty namespace here, so it matches none of the three
            // names below.
            if (namespace == null)
                namespace = "";

            // The three tests are independent, so each named child is compared against all three.
            // A repeated child, for example two DBTapeBackup elements, calls setNodeArrayValue
            // twice for slot 1.
            if (name != null && name.equals("OSBAdminServer") && namespace.equals("http://www.oracle.com/sbrm"))
            {
                super.setNodeArrayValue(0, n);
            }
            if (name != null && name.equals("DBTapeBackup") && namespace.equals("http://www.oracle.com/sbrm"))
            {
                super.setNodeArrayValue(1, n);
            }
            if (name != null && name.equals("FSTapeBackup") && namespace.equals("http://www.oracle.com/sbrm"))
            {
                super.setNodeArrayValue(2, n);
            }

            n = (XMLNode)n.getNextSibling();
            i++;
        }
        // The base class is called only after the whole child list has been scanned.
        super.populateNodeArray(node);
    }
}//<-- end TapeBackupTypeImpl -->
