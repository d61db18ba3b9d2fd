// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public enum FileSystemType {
    CUSTOM, EXT2, EXT3, LVM, RAID, SWAP;
    public static oracle.sysman.emInternalSDK.core.provbmp.common.api.FileSystemType getFromString(java.lang.Object a0) { return null; }
    public static java.lang.String getValue() { return null; }
}
