// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emdrep.config;

public interface SDKEMSchemaConfigurable {
    default void perform(oracle.sysman.emSDK.emdrep.config.SDKIConfigurationContext configContext) throws oracle.sysman.emSDK.emdrep.config.SDKConfigurationException {}
}
