// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the stream upload infos it makes keep what they are made with (a file's path, size, content type and the content read from its stream; a file set's component URN and files by path); the rest does no real work.
package oracle.sysman.emSDK.swlib.storage.txfr;

public class FileTransferManager {
    public FileTransferManager() {}
    public oracle.sysman.emSDK.swlib.storage.txfr.FileEntryLocationUploadInfo createFileEntryLocationUploadInfo(java.lang.String entryPath, java.lang.String a1, int a2, java.lang.Object a3, java.lang.String a4) { return new oracle.sysman.emSDK.swlib.storage.txfr.FileEntryLocationUploadInfo(); }
    public oracle.sysman.emSDK.swlib.storage.txfr.FileEntryStreamUploadInfo createFileEntryStreamUploadInfo(java.lang.String path, java.io.InputStream a1, java.lang.Object size, byte[] a3, java.lang.String contentType) {
        oracle.sysman.emSDK.swlib.storage.txfr.FileEntryStreamUploadInfo file = new oracle.sysman.emSDK.swlib.storage.txfr.FileEntryStreamUploadInfo();
        file.path = path;
        file.size = size instanceof java.lang.Number ? ((java.lang.Number) size).floatValue() : 0;
        file.contentType = contentType;
        java.io.ByteArrayOutputStream content = new java.io.ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            for (int n; a1 != null && (n = a1.read(buffer)) != -1; ) content.write(buffer, 0, n);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        file.content = content.toByteArray();
        return file;
    }
    public oracle.sysman.emSDK.swlib.storage.txfr.FileEntryURLUploadInfo createFileEntryURLUploadInfo(java.lang.String entryPath, java.net.URL a1, int a2, java.lang.Object a3, java.lang.String a4) { return new oracle.sysman.emSDK.swlib.storage.txfr.FileEntryURLUploadInfo(); }
    public java.lang.Object createFileSetLocationUploadInfo(oracle.sysman.emSDK.swlib.URN a0, java.util.Map<java.lang.String, oracle.sysman.emSDK.swlib.storage.txfr.FileEntryLocationUploadInfo> pathMap, java.lang.String hostname, java.lang.String credentialGUID, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6) { return null; }
    public oracle.sysman.emSDK.swlib.storage.txfr.FileSetStreamUploadInfo createFileSetStreamUploadInfo(oracle.sysman.emSDK.swlib.URN entityUrn, java.util.Map<java.lang.String, oracle.sysman.emSDK.swlib.storage.txfr.FileEntryStreamUploadInfo> streamMap) {
        oracle.sysman.emSDK.swlib.storage.txfr.FileSetStreamUploadInfo files = new oracle.sysman.emSDK.swlib.storage.txfr.FileSetStreamUploadInfo();
        files.urn = entityUrn;
        files.files.putAll(streamMap);
        return files;
    }
    public oracle.sysman.emSDK.swlib.storage.txfr.FileSetStreamUploadInfo createFileSetStreamUploadInfo(oracle.sysman.emSDK.swlib.URN compURN, java.lang.String fileName, java.io.ByteArrayInputStream inStream, int size, java.lang.Object a4, java.lang.String mimeType) { return createFileSetStreamUploadInfo(compURN, java.util.Collections.singletonMap(fileName, createFileEntryStreamUploadInfo(fileName, inStream, size, null, mimeType))); }
    public java.lang.Object createFileSetURLUploadInfo(oracle.sysman.emSDK.swlib.URN a0, java.util.Map<java.lang.String, oracle.sysman.emSDK.swlib.storage.txfr.FileEntryURLUploadInfo> pathMap, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4) { return null; }
    public java.lang.String[] submitUploadJob(java.lang.Object a0) { return new java.lang.String[0]; }
    public java.lang.String[] submitUploadJobEx(java.lang.Object a0) { return new java.lang.String[0]; }
}
