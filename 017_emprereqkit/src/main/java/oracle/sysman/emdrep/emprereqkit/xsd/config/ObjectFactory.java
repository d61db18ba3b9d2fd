/*
 * Creates the config binding objects, each built against the owner XMLDocument the factory holds.
 * The create methods build one object of each type, newInstance builds one only for the
 * Configurations interface, and unmarshal wraps an existing configurations element as a
 * ConfigurationsImpl. Failures inside newInstance and unmarshal are rethrown as JAXB exceptions
 * carrying the original exception's toString text. getProperty and setProperty keep no properties.
 */
package oracle.sysman.emdrep.emprereqkit.xsd.config;

import java.io.File;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

public class ObjectFactory {

    public ParameterType createParameterType() {
        return new ParameterTypeImpl(ownerDocument);
    }

    public Configurations createConfigurations() {
        return new ConfigurationsImpl(ownerDocument);
    }

    public ConfigurationsType createConfigurationsType() {
        return new ConfigurationsTypeImpl(ownerDocument);
    }

    public ConfigurationType createConfigurationType() {
        return new ConfigurationTypeImpl(ownerDocument);
    }

    /**
     * Compares the fully qualified name of the class, so only Configurations itself yields an
     * object; ConfigurationsType or any other class returns null instead of throwing.
     */
    public Object newInstance(Class javaContentInterface)
        throws JAXBException  {
        Object newInstance = null;

        String elemName = javaContentInterface.getName();
        try {
            if (elemName.equals("oracle.sysman.emdrep.emprereqkit.xsd.config.Configurations")) 
                newInstance = new ConfigurationsImpl(ownerDocument);
            else
                return null;
        }
        catch (Exception e) {
            throw new JAXBException(e.toString());
        }      
        return newInstance;
    }

    public Object getProperty(String name) {
        return null;
    }

    public void setProperty(String name, Object value) {
    }

    /**
     * Matches on local name only and ignores the namespace. A node that is not an XMLElement fails
     * the cast, and a null local name fails the equals call; both surface as UnmarshalException.
     */
    public Object unmarshal(Node node)
        throws UnmarshalException {

        String elemName = node.getLocalName();
        try {
             if (elemName.equals("configurations"))
                { Configurations unode = new ConfigurationsImpl((XMLElement)node); return unode; }
            
            return null;
        }
        catch (Exception e) {
            throw new UnmarshalException(e.toString());
        }
    }


    /**
     * Only objects created after this call are built with doc.
     */
    public void setOwnerDocument(XMLDocument doc) {
        ownerDocument = doc;
    }

    public XMLDocument getOwnerDocument() {
        return ownerDocument;
    }

    public Object getSchemaLocation() throws Exception {
        java.net.URL url=
           new File("/scratch/builduser/view_storage/builduser_label28_view/emcore/source/oracle/sysman/emdrep/emprereqkit/requisites/resources/genxsd/config/config.xsd").toURL();
        return url;
    }

    /**
     * A fresh empty document per factory, used until setOwnerDocument replaces it.
     */
    private XMLDocument ownerDocument = new XMLDocument();
}
