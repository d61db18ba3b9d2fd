// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public enum FileSystemType {
    ;
    public static final oracle.sysman.emInternalSDK.core.provbmp.common.api.FileSystemType CUSTOM = null;
    public static final oracle.sysman.emInternalSDK.core.provbmp.common.api.FileSystemType EXT2 = null;
    public static final oracle.sysman.emInternalSDK.core.provbmp.common.api.FileSystemType EXT3 = null;
    public static final oracle.sysman.emInternalSDK.core.provbmp.common.api.FileSystemType LVM = null;
    public static final oracle.sysman.emInternalSDK.core.provbmp.common.api.FileSystemType RAID = null;
    public static final oracle.sysman.emInternalSDK.core.provbmp.common.api.FileSystemType SWAP = null;
    public static oracle.sysman.emInternalSDK.core.provbmp.common.api.FileSystemType getFromString(java.lang.Object a0) { return null; }
    public static java.lang.String getValue() { return null; }
}
