/*
 * Holds the text content of a ToFiles element in the sbrm namespace. setValue and getValue
 * delegate to JaxbNode's string value. Because the schema array is empty, no child elements are
 * mapped.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ToFilesImpl extends JaxbNode implements ToFiles
{
    protected static final Object[] _ToFiles = new Object[0];


    public ToFilesImpl()
    {
    }

    public ToFilesImpl(XMLDocument ownerDoc)
    {
        super("ToFiles", "http://www.oracle.com/sbrm", ownerDoc);
    }

    public ToFilesImpl(String name, String namespace, XMLDocument ownerDoc)
    {
        super(name, namespace, ownerDoc);
    }

    public ToFilesImpl(XMLElement node)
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
        return _ToFiles;
    }

}//<-- end ToFilesImpl -->
