package oracle.sysman.emgc.provision.component.properties;

/**
 * English bundle; it adds no entries and inherits every key and text from PropertiesProperties.
 */
@Deprecated
public class PropertiesProperties_en extends PropertiesProperties
{
   // Default implementation uses English
}
