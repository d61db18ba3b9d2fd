package oracle.sysman.pp.common.config.xml.jaxb;

import javax.xml.bind.Element;

/**
 *
 * /xsd:schema/xsd:element[@name='configurationTemplate']
 *
 */
public interface ConfigurationTemplate extends ConfigurationTemplateType,Element {
}
