/*
 * Binds the configurationTemplate root element by reusing ConfigurationTemplateTypeImpl and adds
 * only constructors. The owner-document constructor names the element configurationTemplate in no
 * namespace.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 *
 * /xsd:schema/xsd:element[@name='configurationTemplate']
 *
 */
public class ConfigurationTemplateImpl extends ConfigurationTemplateTypeImpl implements ConfigurationTemplate {
  public ConfigurationTemplateImpl()
  {
    super();
  }
  public ConfigurationTemplateImpl(final XMLDocument ownerDoc)
  {
    super( "configurationTemplate", "", ownerDoc );
  }
  public ConfigurationTemplateImpl(final String name, final String namespace, final XMLDocument ownerDoc)
  {
    super( name, namespace, ownerDoc );
  }
  public ConfigurationTemplateImpl(final XMLElement node)
  {
    super( node );
  }
}
