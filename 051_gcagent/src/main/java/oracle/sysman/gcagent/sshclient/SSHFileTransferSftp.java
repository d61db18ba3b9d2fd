/*
 * Moves files and directory trees between this host and a remote host over an existing SSH
 * session, using an SFTP client. The public operations open a new SftpClient into the shared
 * sftpclient field through connectSftp, do their work through private helpers that need that
 * client to be open, and close it in a finally block through releaseSftp. Each copy runs through a
 * StreamUtils.Juncture, whose byte counts and recorded exceptions the progress monitor checks
 * afterwards to decide between OK and ERROR. Relative remote paths are resolved against the
 * session's current directory by makeAbsolute, and optional octal permission strings are applied
 * after a copy or mkdir with setStat. Failures are wrapped in SSHException with a numeric code
 * that tells which operation failed.
 */
package oracle.sysman.gcagent.sshclient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.gcagent.common.DirectoryUtils;
import oracle.sysman.gcagent.common.FileUtils;
import oracle.sysman.gcagent.common.StringUtils;
import oracle.sysman.gcagent.common.streams.StreamUtils;

import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.client.subsystem.sftp.SftpClient;
import org.apache.sshd.client.subsystem.sftp.SftpClientFactory;

/**
 * Implementation of remote file transfer over ssh using an sftp client
 * 
 *  TODO handle symlinks and special files like devices etc
 */
public class SSHFileTransferSftp extends SSHFileTransfer
{

    private static final Logger logger = LoggerFactory.getLogger(SSHFileTransferSftp.class);

    private static final String JSCH_SFTP_CHANNEL = "sftp";

    /**
     * Status codes of the filetransfer
     */
    public enum SftpTransferStatus
    {
        /**
         * The numeric codes matter where a transfer ends in NOT_STARTED, IN_PROGRESS or ERROR:
         * putDirFile, getFiles and putFile pass getErrorCode() as the code of the SSHException
         * they throw.
         */
        OK(0), NOT_STARTED(13), IN_PROGRESS(14), ERROR(15), SKIPPED(24);

        private int errorCode;

        SftpTransferStatus(int code)
        {
            errorCode = code;
        }

        public int getErrorCode()
        {
            return errorCode;
        }
    };

    /**
     * Determines the status of a file transfer from the juncture used to copy the data.
     */

    public static class SSHFileTransferProgressMonitor
    {

        private long max = 0L;

        private long percent = -1L;

        private String operation = "<Unknown>";

        /**
         * getStatus resets this to OK on every call before checking the juncture, so the value
         * reflects only the latest check.
         */
        private SftpTransferStatus fileTransferStatus = SftpTransferStatus.NOT_STARTED;

        private String src = "";

        private String dest = "";

        private StreamUtils.Juncture jct = null;

        public SSHFileTransferProgressMonitor(String operation, String src, String dest, StreamUtils.Juncture jct)
        {
            this.operation = operation;
            this.src = src;
            this.dest = dest;
            this.jct = jct;
        }

        /**
         * Must be called after the copy through jct has finished, because it judges the juncture's
         * final state. For example, if 100 bytes were read but only 80 written, or the source was
         * not read to its end, or a read or write exception was recorded, the result is ERROR and
         * the juncture is logged; only a full, equal, exception-free copy gives OK.
         */
        public SftpTransferStatus getStatus()
        {
            fileTransferStatus = SftpTransferStatus.OK;

            /**
             * To determine errors 
             */
            if (jct.isCompletelyRead() == false || (jct.getTotalBytesRead() != jct.getTotalBytesWritten())
                            || jct.getReadException() != null || jct.getWriteException() != null)
            {
                logger.info("Sftp File Transfer failure : " + jct.toString());
                fileTransferStatus = SftpTransferStatus.ERROR;
            }

            return fileTransferStatus;
        }

    }

    /**
     * Holds the client opened by connectSftp and is set to null by releaseSftp. Every helper reads
     * this field, so calls on one instance share a single client, and the helpers work only
     * between a connect and the matching release.
     */
    private SftpClient sftpclient;

    /**
     * Sets up a new remote fileTranfer receiver on top of an SSH session.
     * 
     * @param sshSession the ssh session (required)
     */

    public SSHFileTransferSftp(ClientSession sshSession)
    {
        super(sshSession);
    }

    @Override
    public void getRemoteFiles(String src, String dest, boolean isDelete)
                    throws SSHException
    {
        // Stays null unless getValidatedFilePath accepts dest; a null result makes the whole call
        // do nothing, with no exception.
        String destPath = null;
        if (StringUtils.isEmpty(src) || StringUtils.isEmpty(dest))
            throw new IllegalArgumentException("source and destination files must be provided");

        destPath = getValidatedFilePath(dest);

        if (null != destPath) // equivalent to iff there is valid destPath
        {
            try
            {
                connectSftp();
                // Copies exactly one remote file, src, into the validated local path; getFiles
                // throws if the copy is incomplete.
                getFiles(src, destPath);
                if (logger.isDebugEnabled())
                    logger.debug("SSHFileTransferScp: files transfer complete");

                // The remote source is removed only after the copy succeeded, since any failure in
                // getFiles throws before this point.
                if (isDelete)
                {
                    // remove the remote file
                    releaseSftp();
                    removeRemoteFiles(src);
                }
            }
            catch (Exception e)
            {
                // SSHException passes through with its own code; anything else, including a bare
                // IOException, is wrapped with code 1.
                if (e instanceof SSHException)
                    throw (SSHException) e;
                throw new SSHException(1, "Get file operation failed", e);
            }
            finally
            {
                releaseSftp();
            }
        }
    }

    @Override
    public void putRemoteFile(String src, String dest, String octalPermission)
                    throws SSHException
    {
        if (StringUtils.isEmpty(src) || StringUtils.isEmpty(dest))
            throw new IllegalArgumentException("source and destination files must be provided");

        try
        {
            connectSftp();
            // The file is written first and its mode set afterwards; a null or empty
            // octalPermission leaves the mode as the server created it, because chmodDest returns
            // early.
            putFile(src, dest);
            chmodDest(dest, octalPermission);
        }
        catch (Exception e)
        {
            if (e instanceof SSHException)
                throw (SSHException) e;
            throw new SSHException(1, String.format(
                            "Put file operation failed: src=%s, dest=%s, permission=%s", src, dest,
                            octalPermission), e);
        }
        finally
        {
            releaseSftp();
        }
    }

    @Override
    public void putRemoteFile(String src, String dest)
                    throws SSHException
    {
        // Passing null makes chmodDest skip the permission change.
        putRemoteFile(src, dest, null);
    }

    private void removeRemoteFiles(String remoteFilePath)
                    throws SSHException
    {
        // the remote file to be removed must be provided
        if (StringUtils.isEmpty(remoteFilePath))
            throw new IllegalArgumentException("remote file path must be provided");

        try
        {
            connectSftp();
            if (null == sftpclient || !sftpclient.isOpen())
                throw new SSHException(5, "sftpclient is not connected");

            // Only a single path is removed here; the method does not walk directories.
            sftpclient.remove(makeAbsolute(remoteFilePath));
        }
        catch (Exception e)
        {
            // The IOException check comes first, so a failed remote call is reported with code 19
            // rather than the generic code 1.
            if (e instanceof IOException)
                throw new SSHException(19, "Remove operation failed",
                                e);
            if (e instanceof SSHException)
                throw (SSHException) e;

            throw new SSHException(1, "Remove operation failed", e);
        }
        finally
        {
            releaseSftp();
        }
    }

    @Override
    public void moveRemoteFile(String src, String dest)
                    throws SSHException
    {
        if (StringUtils.isEmpty(src) || StringUtils.isEmpty(dest))
            throw new IllegalArgumentException("source and destination must be provided.");

        try
        {
            connectSftp();
            if (null == sftpclient || !sftpclient.isOpen())
                throw new SSHException(5, "sftpclient is not connected");

            // Both names go through makeAbsolute, so a relative source and destination are both
            // taken from the session's current directory.
            sftpclient.rename(makeAbsolute(src), makeAbsolute(dest));
        }
        catch (Exception e)
        {
            // A failed rename on the server surfaces as an IOException and is reported with code
            // 16.
            if (e instanceof IOException)
                throw new SSHException(16, "Rename operation failed", e);
            if (e instanceof SSHException)
                throw (SSHException) e;

            throw new SSHException(1, "Rename operation failed", e);
        }
        finally
        {
            releaseSftp();
        }
    }

    @Override
    public void mkdirRemote(List<String> dirpaths, String octalPermission)
                    throws SSHException
    {
        if (dirpaths == null || dirpaths.size() == 0)
            throw new IllegalArgumentException("directory must be provided.");
        try
        {
            connectSftp();
            if (null == sftpclient || !sftpclient.isOpen())
                throw new SSHException(5, "sftpclient is not connected");

            // Directories are created and chmodded in list order, so a parent must come before its
            // children; the first failure stops the loop and leaves the earlier directories in
            // place.
            for (String dirpath : dirpaths)
            {
                sftpclient.mkdir(makeAbsolute(dirpath));
                chmodDest(dirpath, octalPermission);
            }
        }
        catch (Exception e)
        {
            // Unlike putDirFile, an existing directory is not tolerated here: its IOException ends
            // the call with code 20.
            if (e instanceof IOException)
                throw new SSHException(20, "mkdir operation failed", e);
            if (e instanceof SSHException)
                throw (SSHException) e;

            throw new SSHException(1, "mkdir operation failed", e);
        }
        finally
        {
            releaseSftp();
        }
    }

    @Override
    public Map<String, String> putDir(String dirpath, String destDir, String octalFilePermission,
                    String octalDirPermission, DirectoryUtils.ListingFileFilter filter, MODE executionMode)
                    throws SSHException
    {
        if (StringUtils.isEmpty(dirpath))
            throw new IllegalArgumentException("directory must be provided.");

        File sourceDirPath = new File(dirpath);
        // Only a local directory is accepted as the source; a plain file is rejected here before
        // any connection is opened.
        if (!sourceDirPath.exists() || !sourceDirPath.isDirectory())
        {
            throw new IllegalArgumentException(String.format(
                            "source directory (%s) must exist and must be a directory", dirpath));
        }
        Map<String, String> statusMap = null;

        try
        {
            connectSftp();
            if (null == sftpclient || !sftpclient.isOpen())
            {
                throw new SSHException(5, "sftpclient is not connected");
            }

            // A null destDir is turned into a non-null string; when that root is empty, putDirFile
            // names the top directory by its own name, which makeAbsolute then resolves against
            // the current directory.
            String destRootDir = StringUtils.nonNullString(destDir);
            // A TreeMap keeps the returned status entries sorted by remote path.
            statusMap = new TreeMap<String, String>();
            putDirFile(destRootDir, sourceDirPath, octalFilePermission, octalDirPermission, statusMap,
                            filter, executionMode);

        }
        catch (Exception e)
        {
            if (e instanceof SSHException)
                throw (SSHException) e;
            throw new SSHException(1, "putdir operation failed", e);
        }
        finally
        {
            releaseSftp();
        }

        return statusMap;
    }

    private void _mkdir(SftpClient sftpclient, String dirName, String octalDirPermission, MODE execMode)
                    throws SSHException
    {
        assert sftpclient != null;
        assert !StringUtils.isEmpty(dirName);

        // Outside MODE.EXEC nothing is created, yet putDirFile still records "mkdir ok", so a
        // non-executing run reports the directories it would create.
        if (execMode == MODE.EXEC)
        {
            try
            {
                sftpclient.mkdir(makeAbsolute(dirName));
                chmodDest(dirName, octalDirPermission);
            }
            catch (IOException e)
            {
                // Code 21 wraps the IOException as its cause; putDirFile relies on that cause to
                // tell a tolerable mkdir failure from other errors.
                throw new SSHException(21, String.format("mkdir %s failed", dirName),
                                e);
            }
        }
    }

    private SftpTransferStatus _put(SftpClient sftpclient, String sourceFilePath, String destFilePath,
                    String octalFilePermission, MODE execMode, boolean ignoreMissing)
                    throws SSHException
    {
        SftpTransferStatus transferStatus = SftpTransferStatus.OK;
        // Outside MODE.EXEC no stream is opened and OK is returned, so putDirFile records the file
        // as OK without copying it.
        if (execMode != MODE.EXEC)
            return SftpTransferStatus.OK;

        final StreamUtils.Juncture jct = new StreamUtils.Juncture();
        SSHFileTransferProgressMonitor monitor = new SSHFileTransferProgressMonitor("Put", sourceFilePath,
                        destFilePath, jct);
        try
        {
            OutputStream dos = sftpclient.write(makeAbsolute(destFilePath));
            FileUtils.copy(new File(sourceFilePath), dos, jct);
            // Permissions are applied before the copy status is checked, so the mode may change
            // even on a file whose copy is then reported as ERROR.
            chmodDest(destFilePath, octalFilePermission);
            transferStatus = monitor.getStatus();
        }
        catch (IOException e)
        {
            IOException toThrow = e;
            // A FileNotFoundException with ignoreMissing set becomes SKIPPED instead of an error;
            // this covers a local file that vanished between listing and copying.
            if (e instanceof FileNotFoundException && ignoreMissing)
            {
                // we are permissive of missing files
                if (logger.isDebugEnabled())
                {
                    logger.debug(String.format("put file: %s - SKIPPED as it was missing.", sourceFilePath));
                }
                toThrow = null;
                transferStatus = SftpTransferStatus.SKIPPED;
            }

            if (null != toThrow)
            {
                throw new SSHException(21, String.format("put %s failed", destFilePath),
                                toThrow);
            }
        }
        return transferStatus;
    }

    /**
     * Puts a file, or a directory and its contents recursively, below the given remote directory.
     * @param currRootDir
     * @param f
     * @param status 
     * @param octalDirPermission 
     * @param octalFilePermission 
     * @throws SSHException
     */
    private void putDirFile(String currRootDir, File f, String octalFilePermission, String octalDirPermission,
                    Map<String, String> status, DirectoryUtils.ListingFileFilter filter, SSHFileTransfer.MODE execMode)
                    throws SSHException
    {
        // Returns at once on null so the recursion can be handed any child without a check.
        if (null == f)
            return;

        if (f.isDirectory())
        {
            // Create directory, but don't throw an exception if the
            // directory is already existing on the remote machine
            String dirName = f.getName();
            // With an empty root the bare name is used, so the top level becomes e.g. "conf";
            // below that each level is joined onto its parent, e.g. "conf/sub".
            if (!StringUtils.isEmpty(currRootDir))
                dirName = FileUtils.connect(currRootDir, f.getName());

            // apply the filter
            if (filter == null || filter.canInclude(f))
            {

                // Create this directory
                try
                {
                    _mkdir(sftpclient, dirName, octalDirPermission, execMode);
                    status.put(dirName, "mkdir ok");
                }
                catch (SSHException se)
                {
                    // Only mkdir failures caused by an IOException, such as a directory that
                    // already exists, are tolerated and recorded as "mkdir ignored"; the copy then
                    // continues into that directory.
                    if (!(se.getCause() instanceof IOException))
                        throw se;
                    // otherwise, ignore the error
                    status.put(dirName, "mkdir ignored");
                }

                // Push all files recursively
                for (File child : f.listFiles())
                {
                    putDirFile(dirName, child, octalFilePermission, octalDirPermission, status, filter,
                                    execMode);
                }
            }
        }
        else
        {
            if (filter == null || filter.canInclude(f))
            {
                if (f.exists())
                {
                    // Files are placed directly under the parent's remote path, e.g. "conf" and
                    // "app.xml" give the joined remote path for "conf" and "app.xml".
                    String destFilePath = FileUtils.connect(currRootDir, f.getName());
                    SftpTransferStatus xferStatus = _put(sftpclient, f.getAbsolutePath(), destFilePath,
                                    octalFilePermission, execMode, true);

                    // The status is recorded before the switch, so a failing file is entered in
                    // the map even though the exception then ends the walk.
                    status.put(destFilePath, xferStatus.name());

                    // OK and SKIPPED let the walk continue; any other status stops it with that
                    // status's code.
                    switch (xferStatus)
                    {
                        case NOT_STARTED:
                        case IN_PROGRESS:
                        case ERROR:
                            throw new SSHException(xferStatus.getErrorCode(), String.format(
                                            "File put operation failed for %s", destFilePath));
                        default:
                            // Nothing to do
                            break;
                    }
                }
                else if (logger.isDebugEnabled())
                {
                    logger.debug(String.format("put file: %s - SKIPPED as it does not exist.",
                                    f.getAbsolutePath()));
                }
            }

        }
    }

    /**
     * Relative paths are joined onto the current directory: with a current directory of "/home/u",
     * "logs/a.txt" becomes that directory joined with "logs/a.txt", while "/tmp/a.txt" is returned
     * unchanged. If there is no current directory the path is used as given.
     */
    private String makeAbsolute(String remoteFilePath)
    {
        String curdir = getCurrentDirectory();
        if (StringUtils.isEmpty(curdir))
            return remoteFilePath;
        return remoteFilePath.startsWith("/") ? remoteFilePath : FileUtils.connect(curdir, remoteFilePath);
    }

    /**
     * Connects the SFTP client so that file and/or directory can be transferred.
     * @throws SSHException
     * @throws IOException
     */
    protected void connectSftp()
                    throws SSHException, IOException
    {
        if (getSession() == null)
            throw new IllegalStateException("session is null");
        if (logger.isDebugEnabled())
            logger.debug("SSHFileTransferSftp: Opening a sftpclient");
        // Each call creates a new client on the session and stores it in the shared field used by
        // all helpers.
        sftpclient =  SftpClientFactory.instance().createSftpClient(getSession());
    }

    /**
     * Close errors are only logged, and the field is cleared in every case, so calling this again,
     * or after a failed connect, does no harm.
     */
    private void releaseSftp()
    {
        if (logger.isDebugEnabled())
            logger.debug("SSHFileTransferSftp: Releasing sftpclient");
        if (sftpclient != null)
        {
            try
            {
                sftpclient.close();
                logger.debug("SSHFileTransferSftp:\tReleased sftpclient");
            }
            catch (IOException ioe)
            {
                logger.warn("SSHFileTransferSftp:\tException in releasing sftpclient " + ioe, ioe);
            }
        }
        sftpclient = null;
    }

    private void getFiles(String src, String destFilePath)
                    throws SSHException
    {
        // Needs connectSftp to have run first; without an open client it fails with code 5 before
        // touching the remote path.
        if (null == sftpclient || !sftpclient.isOpen())
            throw new SSHException(5,
                            "SSH sftpclient is not connected.");

        try
        {
            final StreamUtils.Juncture jct = new StreamUtils.Juncture();
            SSHFileTransferProgressMonitor monitor = new SSHFileTransferProgressMonitor("Get", src,
                            destFilePath, jct);

            // download the file
            InputStream sis = sftpclient.read(makeAbsolute(src));

            // The remote stream is copied into the local file through jct, whose counts the
            // monitor then checks.
            FileUtils.copy(sis, new File(destFilePath), jct);
            SftpTransferStatus status = monitor.getStatus();

            switch (status)
            {
                case NOT_STARTED:
                case IN_PROGRESS:
                case ERROR:
                    throw new SSHException(status.getErrorCode(), "File get operation failed");
                default:
                    break;
            }
        }
        catch (IOException se)
        {
            logger.warn("File get operation failed: " + se.toString());
            if (logger.isDebugEnabled())
                logger.debug("Exception stack:", se);
            // IOExceptions from the read or the local write are logged and wrapped with code 17,
            // while a bad transfer status keeps its own status code.
            throw new SSHException(17, "File get operation failed", se);
        }
    }

    private void putFile(String src, String dest)
                    throws SSHException
    {
        // Same precondition as getFiles: an open client from connectSftp, otherwise code 5.
        if (null == sftpclient || !sftpclient.isOpen())
            throw new SSHException(5,
                            "SSH sftpclient is not connected.");

        try
        {
            final StreamUtils.Juncture jct = new StreamUtils.Juncture();
            SSHFileTransferProgressMonitor monitor = new SSHFileTransferProgressMonitor("Put", src, dest, jct);

            // upload the file

            OutputStream dos = sftpclient.write(makeAbsolute(dest));

            // The local file is streamed through jct into the remote output stream; the monitor
            // then compares bytes read and written.
            FileUtils.copy(new File(src), dos, jct);
            SftpTransferStatus status = monitor.getStatus();

            switch (status)
            {
                case NOT_STARTED:
                case IN_PROGRESS:
                case ERROR:
                    throw new SSHException(status.getErrorCode(), String.format(
                                    "File put operation failed for src=%s, dest=%s", src, dest));
                default:
            }
        }
        catch (IOException se)
        {
            logger.warn("File put operation failed: " + se.toString());
            if (logger.isDebugEnabled())
                logger.debug("Exception stack:", se);

            // Code 18 marks an IOException during the upload, separate from the status codes
            // thrown from the switch above.
            throw new SSHException(18, String.format(
                            "File put operation failed for src=%s, dest=%s", src, dest), se);
        }
    }

    /**
     * Parses the string as base 8, so "755" gives 493 and "644" gives 420; anything that is not
     * octal, such as "9" or "rwx", becomes an SSHException.
     */
    private int getPermissionFromOctal(String octalPermissions)
                    throws SSHException
    {
        int decimal = 0;
        try
        {
            decimal = Integer.parseInt(octalPermissions, 8);
        }
        catch (NumberFormatException nfe)
        {
            throw new SSHException(String.format("Invalid octal permission(%s)", octalPermissions));
        }

        return decimal;
    }

    private void chmodDest(String dest, String octalPermissions)
                    throws SSHException
    {
        // Null or empty permissions mean "leave the mode alone" and need no connection.
        if (StringUtils.isEmpty(octalPermissions))
            return;
        if (null == sftpclient || !sftpclient.isOpen())
            throw new SSHException(5,
                            "SSH sftpclient is not connected.");
        try
        {
            int decimal = getPermissionFromOctal(octalPermissions);
            // A parsed value of 0, e.g. "0" or "000", is skipped, so a mode can't be cleared to
            // nothing through this method.
            if (decimal > 0)
            {
                SftpClient.Attributes attr = new SftpClient.Attributes();
                attr.setPermissions(decimal);
                // Sets the permission attribute on the path resolved by makeAbsolute, e.g. "644"
                // sets mode 420.
                sftpclient.setStat(makeAbsolute(dest), attr);
                if (logger.isDebugEnabled())
                    logger.debug(String.format("Permission updated to %s for %s", octalPermissions, dest));
            }
            return;
        }
        catch (IOException se)
        {
            logger.warn("File chmod operation failed: " + se.toString());
            if (logger.isDebugEnabled())
                logger.debug("Exception stack:", se);
            // Server-side chmod failures are wrapped with code 23 after being logged.
            throw new SSHException(23, "File chmod operation failed", se);
        }
    }
}
