/*
 * Root configurations element that reuses all of ConfigurationsTypeImpl's behaviour. When created
 * from a document it names the element configurations instead of ConfigurationsType, and it adds
 * the Configurations element interface.
 */
package oracle.sysman.emdrep.emprereqkit.xsd.config;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ConfigurationsImpl extends ConfigurationsTypeImpl implements Configurations {

    public ConfigurationsImpl() {

    }

    public ConfigurationsImpl(XMLDocument ownerDoc) {
        super("configurations", "", ownerDoc);
    }

    public ConfigurationsImpl(String name, String namespace,
                              XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public ConfigurationsImpl(XMLElement node) {
        super(node);
    }

}
