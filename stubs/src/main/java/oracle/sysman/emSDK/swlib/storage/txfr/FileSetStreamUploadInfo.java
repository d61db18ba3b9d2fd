// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the URN of the component it is made for and its files by path (see FileTransferManager), which the component manager's uploadFiles reads, and does no other work.
package oracle.sysman.emSDK.swlib.storage.txfr;

public class FileSetStreamUploadInfo {
    oracle.sysman.emSDK.swlib.URN urn;
    java.util.Map<java.lang.String, oracle.sysman.emSDK.swlib.storage.txfr.FileEntryStreamUploadInfo> files = new java.util.LinkedHashMap<>();
    public FileSetStreamUploadInfo() {}
    /** The URN of the component the files are for, for the component manager. */
    public oracle.sysman.emSDK.swlib.URN getUrn() { return urn; }
    /** The files by path, for the component manager. */
    public java.util.Map<java.lang.String, oracle.sysman.emSDK.swlib.storage.txfr.FileEntryStreamUploadInfo> getFiles() { return files; }
}
