// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swb.console;

public class PageId {
    public static final oracle.sysman.emSDK.swb.console.PageId INC_FILE_DOWNLOAD = new oracle.sysman.emSDK.swb.console.PageId();
    public static final oracle.sysman.emSDK.swb.console.PageId PKG_ADD_EXTFILE = new oracle.sysman.emSDK.swb.console.PageId();
    public static final oracle.sysman.emSDK.swb.console.PageId PKG_COPYOUT = new oracle.sysman.emSDK.swb.console.PageId();
    public static final oracle.sysman.emSDK.swb.console.PageId TRACE = new oracle.sysman.emSDK.swb.console.PageId();
    public PageId() {}
}
