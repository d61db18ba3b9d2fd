// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the online mode set through any facade (one setting for the process, false until set) and answers it, and does no other work.
package oracle.sysman.emInternalSDK.core.mos.ui.facade;

public class IMOSHttpFacade {
    private static volatile boolean onlineMode;
    public IMOSHttpFacade() {}
    public oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession createMOSSession(javax.servlet.http.HttpServletRequest request, java.lang.String mosUserId, char[] mosPassword, boolean saveAsPreferred) { return new oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession(); }
    public void destroyMOSSession(javax.servlet.http.HttpServletRequest request) {}
    public oracle.sysman.emInternalSDK.core.mos.ui.facade.IMOSHttpKMFacade getIMOSHttpKMFacade() { return new oracle.sysman.emInternalSDK.core.mos.ui.facade.IMOSHttpKMFacade(); }
    public oracle.sysman.emInternalSDK.core.mos.ui.facade.IMOSHttpPatchFacade getIMOSHttpPatchFacade() { return new oracle.sysman.emInternalSDK.core.mos.ui.facade.IMOSHttpPatchFacade(); }
    public oracle.sysman.emInternalSDK.core.mos.ui.facade.IMOSHttpSRFacade getIMOSHttpSRFacade() { return new oracle.sysman.emInternalSDK.core.mos.ui.facade.IMOSHttpSRFacade(); }
    public oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession getMOSSession(javax.servlet.http.HttpServletRequest request) { return new oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession(); }
    public boolean isOnlineMode(javax.servlet.http.HttpServletRequest servletRequest) { return onlineMode; }
    public void setOnlineMode(javax.servlet.http.HttpServletRequest request, boolean onlineMode) { this.onlineMode = onlineMode; }
}
