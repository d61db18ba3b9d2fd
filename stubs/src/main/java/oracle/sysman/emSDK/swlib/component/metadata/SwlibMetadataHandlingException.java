// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.swlib.component.metadata;

public class SwlibMetadataHandlingException extends java.lang.Exception {
    public SwlibMetadataHandlingException() {}
    public SwlibMetadataHandlingException(oracle.sysman.emSDK.swlib.component.ComponentException ce) { super(ce); }
}
