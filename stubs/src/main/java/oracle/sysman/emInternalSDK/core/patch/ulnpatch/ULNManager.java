// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.ulnpatch;

public class ULNManager {
    public ULNManager() {}
    public static oracle.sysman.emInternalSDK.core.patch.ulnpatch.ChannelInfoGetter getChannelInfoGetter(java.sql.Connection conn) throws java.sql.SQLException { return new oracle.sysman.emInternalSDK.core.patch.ulnpatch.ChannelInfoGetter(); }
}
