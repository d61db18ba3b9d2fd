// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; safeSetContents writes the file through a temporary file, and setContents writes the content given so; connect joins path parts, copy copies a file or stream and getFileByLines reads a file's lines; the rest does no real work.
package oracle.sysman.gcagent.common;

public class FileUtils {
    public FileUtils() {}
    /** Joins the path parts with the file separator (one between two parts). */
    public static java.lang.String connect(java.lang.String currRootDir, java.lang.String a1) { return connect((java.lang.Object) currRootDir, a1); }
    public static java.lang.String connect(java.lang.Object first, java.lang.String a1, java.lang.String a2) { return connect(first, new java.lang.String[] {a1, a2}); }
    public static java.lang.String connect(java.lang.Object first, java.lang.String a1, java.lang.String a2, java.lang.String a3) { return connect(first, new java.lang.String[] {a1, a2, a3}); }
    private static java.lang.String connect(java.lang.Object first, java.lang.String... rest) {
        StringBuilder sb = new StringBuilder(java.lang.String.valueOf(first));
        for (java.lang.String part : rest) {
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) != java.io.File.separatorChar) sb.append(java.io.File.separatorChar);
            sb.append(part.startsWith(java.io.File.separator) ? part.substring(1) : part);
        }
        return sb.toString();
    }
    /** Copies a file or stream to a file or stream, closing both ends, and records the bytes and failures on the juncture. */
    public static void copy(java.lang.Object a0, java.lang.Object dos, oracle.sysman.gcagent.common.streams.StreamUtils.Juncture jct) throws java.io.IOException {
        try (java.io.InputStream in = a0 instanceof java.io.File ? new java.io.FileInputStream((java.io.File) a0) : (java.io.InputStream) a0;
             java.io.OutputStream out = dos instanceof java.io.File ? new java.io.FileOutputStream((java.io.File) dos) : (java.io.OutputStream) dos) {
            jct.pipe(in, out);
        }
    }
    public static java.lang.String getFileAsString(java.io.File a0) { return null; }
    /** The lines of the text file. */
    public static java.lang.String[] getFileByLines(java.io.File file) throws java.io.IOException {
        try (java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader(file))) {
            return reader.lines().toArray(java.lang.String[]::new);
        }
    }
    public static void safeClose(java.io.InputStream m_uploadContent) {}
    /** Writes the file through a temporary file beside it that then replaces it, so readers never see it half written. */
    public static void safeSetContents(java.io.File file, oracle.sysman.gcagent.common.FileUtils.ContentUpdater updater) throws java.io.IOException {
        java.io.File dir = file.getAbsoluteFile().getParentFile();
        java.io.File tmp = java.io.File.createTempFile(file.getName(), ".tmp", dir);
        try {
            try (java.io.Writer writer = new java.io.BufferedWriter(new java.io.FileWriter(tmp))) {
                updater.write(writer);
            } catch (java.io.IOException e) {
                throw e;
            } catch (Exception e) {
                throw new java.io.IOException(e);
            }
            try {
                java.nio.file.Files.move(tmp.toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING,
                                         java.nio.file.StandardCopyOption.ATOMIC_MOVE);
            } catch (java.nio.file.AtomicMoveNotSupportedException e) {
                java.nio.file.Files.move(tmp.toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        } finally {
            tmp.delete();
        }
    }
    /** Writes the content as the file's contents, as safeSetContents writes. */
    public static void setContents(java.io.File updateLogFile, final java.lang.String content, boolean a2, boolean a3) throws java.io.IOException {
        safeSetContents(updateLogFile, new ContentUpdater() { public void write(java.io.Writer writer) throws java.io.IOException { writer.write(content); } });
    }
    public static void setSyncingDisabled(boolean a0) {}
    public static void silentClose(java.lang.Object fis) {}
    /** Writes the new contents of a file. */
    public abstract static class ContentUpdater {
        public ContentUpdater() {}
        public abstract void write(java.io.Writer writer) throws Exception;
    }
}
