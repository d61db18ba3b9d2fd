// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.client.exception;

public class MetadataException extends oracle.sysman.emSDK.agent.client.TMExchangeException {
    public MetadataException() {}
    public MetadataException(java.lang.Exception e, java.lang.Object a1) { super(e); }
    public static class Manner {
        public static final java.lang.Object PERSISTING = null;
        public static final java.lang.Object PROCESSING = null;
        public Manner() {}
    }
}
