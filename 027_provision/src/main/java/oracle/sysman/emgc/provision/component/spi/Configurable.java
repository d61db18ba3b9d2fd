package oracle.sysman.emgc.provision.component.spi;

import java.util.Map;

import oracle.sysman.emgc.provision.component.properties.PropertyException;

/**
 * An extension (a dynamic type, formatter or filter) that is set up from a configuration map
 * and gives that configuration back.
 *
 * @see ExtensionMetadata
 */
public interface Configurable
{
    /**
     * Sets up this extension from its metadata and its configuration.
     */
    public void initialize(ExtensionMetadata metadata, Map config) throws PropertyException;

    /**
     * Returns the configuration of this extension.
     */
    public Map getConfigurationProperties() throws PropertyException;

    /**
     * Returns the configuration of this extension, with paths under the given prefix.
     */
    public Map getConfigurationProperties(String pathPrefix) throws PropertyException;
}
