/*
 * English-locale bundle; it inherits every entry from ConfigurationTemplateProperties unchanged.
 */
package oracle.sysman.emgc.provision.impl.component.metadata.copy;

public class ConfigurationTemplateProperties_en extends ConfigurationTemplateProperties 
{
}
