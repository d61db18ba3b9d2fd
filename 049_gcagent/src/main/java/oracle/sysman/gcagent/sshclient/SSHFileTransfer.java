package oracle.sysman.gcagent.sshclient;

import java.io.File;
import java.util.List;
import java.util.Map;

import oracle.sysman.gcagent.common.DirectoryUtils;

import org.apache.sshd.client.session.ClientSession;

/**
 * Base of the remote file transfers made over an SSH session: keeps the session the transfer
 * runs on; the subclass moves the files.
 */
public abstract class SSHFileTransfer
{
    /** EXEC transfers the files; a transfer in any other mode touches nothing remote. */
    public enum MODE { EXEC }

    private final ClientSession session;

    public SSHFileTransfer(ClientSession sshSession)
    {
        this.session = sshSession;
    }

    public ClientSession getSession()
    {
        return session;
    }

    /**
     * The remote directory relative paths are resolved against; none is kept, so paths are used
     * as given.
     */
    public String getCurrentDirectory()
    {
        return null;
    }

    /**
     * The local destination of a get as an absolute path, or null when its directory does not
     * exist.
     */
    public String getValidatedFilePath(String dest)
    {
        File f = new File(dest).getAbsoluteFile();
        File dir = f.getParentFile();
        return (dir == null || dir.isDirectory()) ? f.getPath() : null;
    }

    public abstract void getRemoteFiles(String src, String dest, boolean isDelete) throws SSHException;

    public abstract void putRemoteFile(String src, String dest) throws SSHException;

    public abstract void putRemoteFile(String src, String dest, String octalPermission) throws SSHException;

    public abstract void moveRemoteFile(String src, String dest) throws SSHException;

    public abstract void mkdirRemote(List<String> dirpaths, String octalPermission) throws SSHException;

    public abstract Map<String, String> putDir(String dirpath, String destDir, String octalFilePermission,
                    String octalDirPermission, DirectoryUtils.ListingFileFilter filter, MODE executionMode)
                    throws SSHException;
}
