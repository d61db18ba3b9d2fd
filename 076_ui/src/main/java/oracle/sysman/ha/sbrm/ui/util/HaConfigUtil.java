/*
 * Provides static helpers for the console UI. One finds the web application's root folder on disk
 * from the current JSF request. The other reads a target's recorded version from the repository
 * and checks it against a required major.minor number.
 */
package oracle.sysman.ha.sbrm.ui.util;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;
import java.sql.Connection;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emo.hamanager.HALogger;
import oracle.sysman.emo.ob.TargetObject;
import oracle.sysman.emo.util.EMLogger;

public class HaConfigUtil extends HaUiUtil
{
    private static final String INST_PARAM_VERSION = "version";

    /**
     * Needs an active FacesContext, since the servlet context is reached through the current
     * request's session.
     */
    public static String getConsolePath()
    {
        FacesContext context = FacesContext.getCurrentInstance();
        HttpServletRequest request = (HttpServletRequest)context.getExternalContext().getRequest();
        ServletContext servletContext = request.getSession().getServletContext();

        try {
            // locate a known file under WEB-INF to derive the console root directory
            final String path = "/WEB-INF/perl/db/ob/ob_o.pl";
            URL furl = servletContext.getResource(path);
            if (furl == null)
                return null;

            File f = null;
            try {
                // toURI fails for a URL that is not a valid URI, so the raw URL path is used
                // instead.
                f = new File(furl.toURI());
            } catch (URISyntaxException e) {
                f = new File(furl.getPath());
            }

            if (f == null)
                return null;

            String ap = f.getAbsolutePath();
            if (ap == null)
                return null;

            // Keeps everything before WEB-INF, so /app/console/WEB-INF/perl/db/ob/ob_o.pl gives
            // /app/console/ with its trailing separator. A path without WEB-INF makes substring
            // throw, and the catch below turns that into null.
            return ap.substring(0, ap.indexOf("WEB-INF"));
        } catch (Exception e) {
            HALogger logger = new EMLogger(HaConfigUtil.class);
            logger.error("getConsolePath() failed: " + e.getMessage());
            return null;
        }
    }

    // compares only the major.minor part of the target's version property
    public static boolean isVerEqlOrAbove(Connection repConn, String targetname, String targettype, double dVersion)
    {
        String osbVersion = TargetObject.getTargetInstanceProperty(repConn, targetname, targettype,
                                                                   INST_PARAM_VERSION , new EMLogger(HaConfigUtil.class));

        if (osbVersion == null) return false;

        String[] arrVer = osbVersion.split("[.]");
        String[] arrReq = String.valueOf(dVersion).split("[.]");
        int major = Integer.parseInt(arrVer[0].trim()), reqMajor = Integer.parseInt(arrReq[0]);
        if (major != reqMajor) return major > reqMajor;

        if (Integer.parseInt(arrVer[1].trim()) >= Integer.parseInt(arrReq[1])) return true;
        else return false;
    }

}
