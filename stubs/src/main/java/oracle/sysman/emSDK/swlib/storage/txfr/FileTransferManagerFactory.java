// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.storage.txfr;

public class FileTransferManagerFactory {
    public FileTransferManagerFactory() {}
    public oracle.sysman.emSDK.swlib.storage.txfr.FileTransferManager getFileTransferManager() { return new oracle.sysman.emSDK.swlib.storage.txfr.FileTransferManager(); }
    public static oracle.sysman.emSDK.swlib.storage.txfr.FileTransferManagerFactory getInstance() { return new oracle.sysman.emSDK.swlib.storage.txfr.FileTransferManagerFactory(); }
}
