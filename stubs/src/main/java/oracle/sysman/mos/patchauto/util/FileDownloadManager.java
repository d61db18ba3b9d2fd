// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.mos.patchauto.util;

public class FileDownloadManager {
    public FileDownloadManager() {}
    public void getFile(javax.faces.context.FacesContext facesContext, java.io.OutputStream out, java.io.File file) {}
}
