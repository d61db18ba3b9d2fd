/*
 * Looks up localized text in resource bundles named by an RbName, using one locale shared by all
 * callers, and fills MessageFormat placeholders when arguments are given. getMessage and
 * getStringFromBundle load the bundle through getBundle and then read the key through
 * getStringSafely, which turns a failed lookup into "Missing resource: " plus the key. setLocale
 * must set a non-null locale before any lookup, since ResourceBundle.getBundle rejects a null
 * locale.
 */
package oracle.sysman.mos.patchauto.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.mos.patchauto.rb.RbName;

public class ResourceBundleUtil
{

    // --------------------------------------------------------------- CONSTANTS

    public static final String NO_RESOURCE_FOUND = "Missing resource: ";

    // ------------------------------------------------------------------ FIELDS

    // Locale used when loading the resource bundles
    private static Locale m_locale = null;

    // --------------------------------------------------------- METHODS

    public static void setLocale(Locale locale)
    {
        m_locale = locale;
    }

    public static Locale getLocale()
    {
        return m_locale;
    }

    private static ResourceBundle getBundle(RbName bundle)
    {
        // The thread's context class loader is used so that bundles visible to the calling code
        // are found.
        ClassLoader ldr = Thread.currentThread().getContextClassLoader();
        String res = bundle.getBundleName();
        ResourceBundle rb = null;
        if (res != null)
        {
            rb = ResourceBundle.getBundle(res, m_locale, ldr);
        }

        return rb;
    }

    public static String getMessage(RbName bundleName, String code, Object[] args)
    {
        String message = getStringFromBundle(bundleName, code);

        if (ObjectUtil.notEmpty(args))
        {
            // For example, the text "{0} of {1}" with args 1 and 3 becomes "1 of 3"; fallback text
            // is formatted too.
            message = MessageFormat.format(message, args);
        }

        return message;
    }

    public static String getStringFromBundle(RbName bundleName, String key)
    {
        return getStringFromBundle(bundleName, key, null);
    }

    public static String getStringFromBundle(RbName bundleName, String key, String[] args)
    {
        ResourceBundle bundle = getBundle(bundleName);
        String message = getStringSafely(bundle, key, null);

        if (ObjectUtil.notEmpty(args))
        {
            message = MessageFormat.format(message, (Object[]) args);
        }

        return message;
    }

    private static String getStringSafely(ResourceBundle bundle, String key, String defaultValue)
    {
        String resource = null;
        try
        {
            resource = bundle.getString(key);
        }
        catch (Exception mrex)
        {
            // This is reached for a missing key, and also when getBundle returned null for a null
            // bundle name, so the result is the default or the fallback text.
            if (defaultValue != null)
            {
                resource = defaultValue;
            }
            else
            {
                resource =  NO_RESOURCE_FOUND + key;
            }
        }
        return resource;
    }

}
