package oracle.sysman.mos.patchauto.util;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import javax.faces.context.FacesContext;

/**
 * Writes a file on the server to the output stream of a download listener.
 */
public class FileDownloadManager {

    public void getFile(FacesContext facesContext, OutputStream out, File file) throws IOException {
        Files.copy(file.toPath(), out);
        out.flush();
    }
}
