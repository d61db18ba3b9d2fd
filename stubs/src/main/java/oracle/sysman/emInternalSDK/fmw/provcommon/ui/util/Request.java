// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.fmw.provcommon.ui.util;

public class Request {
    public Request() {}
    public oracle.sysman.emInternalSDK.fmw.provcommon.ui.util.Session getSession() { return new oracle.sysman.emInternalSDK.fmw.provcommon.ui.util.Session(); }
}
