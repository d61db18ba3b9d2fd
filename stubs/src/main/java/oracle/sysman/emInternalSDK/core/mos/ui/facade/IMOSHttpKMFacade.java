// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.mos.ui.facade;

public class IMOSHttpKMFacade {
    public IMOSHttpKMFacade() {}
    public java.lang.String getSearchKMUrl(javax.servlet.http.HttpServletRequest servletRequest, java.lang.String problemKey) { return null; }
}
