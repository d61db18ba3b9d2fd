// Stand-in for a class of the project's own package ssa.cloudapi.servicedata (part 206) that is not in this source tree: it holds only the members this code uses; getCompleteUrlSpace answers the cloud root (206 CloudUriSpace.cloudURI, under which the tree's resources lie), as 206 IaasServiceProvider answers its root for a resource class with no space of its own (no file shows a blackout or TAS space); the rest does no real work.
package oracle.sysman.ssa.cloudapi.servicedata;

public class OpcServiceProvider {
    public OpcServiceProvider() {}
    public java.net.URI getCompleteUrlSpace(java.lang.Class a0) { return oracle.sysman.ssa.cloudapi.CloudUriSpace.cloudURI; }
    public static class MediaType {
        public static final java.lang.Object mBlackout = null;
        public static final java.lang.Object mTASSystemService = null;
        public MediaType() {}
    }
}
