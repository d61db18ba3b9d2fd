package oracle.sysman.pp.common.ui.insthomeselector.util;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.pp.common.ui.insthomeselector.rb.InstHomeDetailsResourceBundle;

/**
 * A util class for the installed home selector.
 *
 */
public class InstalledHomeUtil
{


    /**
     * Return a resource bundle containing installed home selector resource strings.
     * @param request the HttpServletRequest
     * @return the ResourceBundle containing installed home selector strings
     */
    public static ResourceBundle getResourceBundle(HttpServletRequest request)
    {
        // The class name is used as the base name, so locale variants such as the _en subclass are
        // found by the usual suffix lookup.
        String baseName = InstHomeDetailsResourceBundle.class.getName();
        ResourceBundle instHomeRb = NLSUtil.getBundle(baseName, request);
        return instHomeRb;
    }

}
