// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component.metadata;

public interface SwlibMetadataHandler {
    default void after(java.util.Map map) throws oracle.sysman.emSDK.swlib.component.metadata.SwlibMetadataHandlingException {}
    default void before(java.util.Map map) throws oracle.sysman.emSDK.swlib.component.metadata.SwlibMetadataHandlingException {}
}
