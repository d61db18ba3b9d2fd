package oracle.sysman.emdrep.emprereqkit.xsd.config;

import javax.xml.bind.Element;

/**
 * Root element interface for a configurations document.
 */
public interface Configurations extends ConfigurationsType, Element {
// the root jaxb element
}
