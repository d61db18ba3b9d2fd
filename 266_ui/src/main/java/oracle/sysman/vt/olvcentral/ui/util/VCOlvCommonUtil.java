/*
 * Provides null and blank checks used across the view utilities, and looks up message text from
 * one UI message bundle, optionally filled in with MessageFormat arguments.
 */
package oracle.sysman.vt.olvcentral.ui.util;

import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;

/**
 * VC common util
 */
public class VCOlvCommonUtil {

    private static final String MSG_FILE = "oracle.sysman.vt.olvcentral.ui.VtOlvcentralUiMsg";

    /**
     * True for any non-null reference, so an empty collection or string still counts as not null.
     */
    public static boolean isObjNotNull(Object obj) {
        boolean result = true;
        if (obj == null) // currently not consider that the obj is not empty, but it have no data inside obj.
            result = false;
        return result;
    }

    public static boolean isEmptyList(List list) {
        boolean result = false;
        if (!isObjNotNull(list))
            result = true;
        else {
            if (list.isEmpty())
                result = true;
        }

        return result;
    }

    public static boolean isNotEmptyList(List list) {
        return !isEmptyList(list);
    }

    /**
     * Whitespace-only text counts as empty, so "  " gives true.
     */
    public static boolean isEmptyString(String str) {
        boolean result = false;
        if (str == null)
            result = true;
        else {
            if (str.trim().length() == 0)
                result = true;
        }

        return result;
    }

    public static boolean isNotEmptyString(String str) {
        return !isEmptyString(str);
    }

    public static String getMsgFromRscBundle(String key) {
        String msg = "";
        // The bundle is resolved on each call using the locale of the current execution context,
        // so every lookup depends on that context being set.
        ResourceBundle rb = ProxyUtil.getBundle(MSG_FILE, EMExecutionContext.getExecutionContext().getLocale ());
        msg = rb.getString(key);
        return msg;
    }

    public static String getMsgFromRscBundle(String key, Object[] params) {
        String msg = "";
        ResourceBundle rb = ProxyUtil.getBundle(MSG_FILE, EMExecutionContext.getExecutionContext().getLocale ());
        // Parameters fill the numbered placeholders in order: a pattern with {0} and {1} and
        // params {a, b} places a, then b.
        msg = MessageFormat.format(rb.getString(key), params);
        return msg;
    }
}
