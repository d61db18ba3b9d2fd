// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.component.spi;

public interface Configurable {
    default java.util.Map getConfigurationProperties() throws oracle.sysman.emgc.provision.component.properties.PropertyException { return new java.util.HashMap<>(); }
    default java.util.Map getConfigurationProperties(java.lang.String pathPrefix) throws oracle.sysman.emgc.provision.component.properties.PropertyException { return new java.util.HashMap<>(); }
    default void initialize(oracle.sysman.emgc.provision.component.spi.ExtensionMetadata metadata, java.util.Map config) throws oracle.sysman.emgc.provision.component.properties.PropertyException {}
}
