/*
 * Stores the text content of a ToOracleBase element in the sbrm namespace through JaxbNode's
 * string-value methods. The empty _ToOracleBase array given by getSchemaObject means the element
 * has no mapped children.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ToOracleBaseImpl extends JaxbNode implements ToOracleBase
{
    protected static final Object[] _ToOracleBase = new Object[0];


    public ToOracleBaseImpl()
    {
    }

    public ToOracleBaseImpl(XMLDocument ownerDoc)
    {
        super("ToOracleBase", "http://www.oracle.com/sbrm", ownerDoc);
    }

    public ToOracleBaseImpl(String name, String namespace, XMLDocument ownerDoc)
    {
        super(name, namespace, ownerDoc);
    }

    public ToOracleBaseImpl(XMLElement node)
    {
        super(node);
    }

    public void setValue(String value)
    {
        super.setJaxbStringValue(value);
    }

    public String getValue()
    {
        return super.getJaxbStringValue();
    }


    protected Object[] getSchemaObject()
    {
        return _ToOracleBase;
    }

}//<-- end ToOracleBaseImpl -->
