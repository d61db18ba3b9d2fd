// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.util;

public class SoftwareLibraryHandler {
    public SoftwareLibraryHandler() {}
    public static class FileItem {
        public FileItem() {}
        public FileItem(java.lang.String path) {}
        public void setContentType(java.lang.String contentType) {}
        public void setSource(java.lang.String source) {}
    }
}
