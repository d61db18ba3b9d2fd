/*
 * Looks up localized text from one fixed resource bundle in the client's locale. The varargs
 * overload reuses the single-key lookup and fills placeholders with MessageFormat only when
 * arguments are given.
 */
package oracle.sysman.emas.mwc.wlaas.model.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * Utility for getting message bundle.
 *
 */
public class ModelMsgUtil
{
    private static final String MW_BUNDLE = "oracle.sysman.emas.mwc.wlaas.model.MwcWlaasModelMsg";

    public static String getResourceString(String rbKey)
    {
       // A null or empty key returns "" without loading the bundle.
       if (rbKey == null || rbKey.isEmpty()) {
           return "";
       }

       ResourceBundle resourceBundle = ResourceBundle.getBundle(MW_BUNDLE, NLSUtil.getClientLocale());
       return resourceBundle.getString(rbKey);
   }

   public static String getResourceString(String rbKey, Object ... args)
   {
       String base = getResourceString(rbKey);

       String msg = null;
       // With no arguments the bundle text is returned unformatted, so its braces and quotes stay
       // as written.
       if (args == null || args.length == 0) {
           msg = base;
       } else {
           msg = MessageFormat.format(base, args);
       }

       return msg;
   }
}
