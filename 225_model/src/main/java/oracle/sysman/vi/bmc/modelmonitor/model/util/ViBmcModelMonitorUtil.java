/*
 * Offers static helpers for blank-string checks and for reading localized messages from the
 * module's message bundle.
 */
package oracle.sysman.vi.bmc.modelmonitor.model.util;

import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;

public class ViBmcModelMonitorUtil {
    
    private static Logger _logger = Logger.getLogger(ViBmcModelMonitorUtil.class);

    private static final String MSG_FILE =  "oracle.sysman.vi.bmc.modelmonitor.ui.ViBmcmodelmonitorUiMsg";
    
    
    /**
     * Returns true for null, empty or whitespace-only input, so "  " counts as empty.
     */
    public static boolean isEmpty(String s) {
        boolean ret = false;
        if(s == null || s.trim().equals("")) {
            ret =  true; 
        } 
        
        return ret;
    }
   
    /**
     * Loads the bundle for the current execution context's locale on every call. A missing key
     * makes getString throw MissingResourceException.
     */
    public static String getMsgFromRscBundle(String key) {
        ResourceBundle rb = ProxyUtil.getBundle(MSG_FILE, EMExecutionContext.getExecutionContext().getLocale());
        return rb.getString(key);
    }
}
