// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.servicedata;

public class OpcServiceProvider {
    public OpcServiceProvider() {}
    public java.net.URI getCompleteUrlSpace(java.lang.Class a0) { return null; }
    public static class MediaType {
        public static final java.lang.Object mBlackout = null;
        public static final java.lang.Object mTASSystemService = null;
        public MediaType() {}
    }
}
