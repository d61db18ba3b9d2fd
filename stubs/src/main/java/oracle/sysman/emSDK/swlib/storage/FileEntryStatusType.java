// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.storage;

public class FileEntryStatusType {
    public static final java.lang.Object READY = new oracle.sysman.emSDK.swlib.storage.FileEntryStatusType();
    public FileEntryStatusType() {}
    public oracle.sysman.emSDK.swlib.storage.Key getKey() { return new oracle.sysman.emSDK.swlib.storage.Key(); }
}
