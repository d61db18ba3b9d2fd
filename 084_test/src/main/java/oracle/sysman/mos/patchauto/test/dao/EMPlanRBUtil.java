package oracle.sysman.mos.patchauto.test.dao;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.mos.patchauto.util.ObjectUtil;

public class EMPlanRBUtil 
{
  public static final String NO_RESOURCE_FOUND = "Missing resource: ";
  
  /**
   * Held in a static field, so setLocale changes the locale for every caller in the JVM, not just
   * the current thread.
   */
  private static Locale m_locale = new Locale("en", "US");
  
  /**
   * Method to set a new locale
   * @param locale
   */
  public static void setLocale(Locale locale)
  {
    m_locale = locale;
  }
  
  public static Locale getLocale()
  {
    return m_locale;
  }
  
  /**
   * Loads the given bundle for the current locale using the context class loader.
   */
  private static ResourceBundle getBundle(EMPlanRB bundle)
  {
      // The context class loader is used so the bundle is found wherever the calling thread's
      // resources live.
      ClassLoader ldr= Thread.currentThread().getContextClassLoader();
      String res=bundle.getBundleName();
      ResourceBundle rb=null;
      if(res!=null) 
      {
          // Throws MissingResourceException if the bundle is absent; the key lookup fallback does
          // not cover this case.
          rb=ResourceBundle.getBundle(res,m_locale,ldr);
      }
      return rb;
  }
   

  
  public static String getMessage(EMPlanRB bundleName, String code, String[] args)
  {
    String message = getStringFromBundle(bundleName, code);
    // Args are applied only when present, so a message with unfilled placeholders like "{0}" is
    // returned as written.
    if (ObjectUtil.notEmpty(args))
    {
      message = MessageFormat.format(message, (Object[]) args);
    }
    return message;
  }

  /*
   * Method to fetch the String property from resource bundle specified
   */
  public static String getStringFromBundle(EMPlanRB bundleName, String key)
  {
      return getStringFromBundle(bundleName, key, null);
  }

  /*
  * Method to fetch the String property from resource bundle specified
  */
  public static String getStringFromBundle(EMPlanRB bundleName, String key, String[] args)
   {
    ResourceBundle bundle = getBundle(bundleName);
    // A missing key yields "Missing resource: " plus the key rather than an exception; with args,
    // that text then goes through MessageFormat.
    String message = getStringSafely(bundle, key, null);
    if (ObjectUtil.notEmpty(args))
    {
      message = MessageFormat.format(message, (Object[]) args);
    }
    return message;
   }

  /**
   * A safe way of getting a bundle text. In case the text cannot be read,
   * returns default value, in case if its null too returns
   * "Missing resource: key-name" by concatenating NO_RESOURCE_FOUND
   * and string resource key passed on to the API.
   * @param bundle   - Locale specific bundle
   * @param key      - The String resource name
   * @param defaultValue - The default text to be returned in case the text cannot be read
   * @return   Bundle text.
   */
  private static String getStringSafely(ResourceBundle bundle, String key, String defaultValue)
  {
    String resource = null;
    try
    {
      // Catching every exception also covers a null bundle or key, which then give the same
      // fallback text.
      resource = bundle.getString(key);
    }
    catch( Exception mrex )
    {
      if( defaultValue != null )
      {
        resource = defaultValue;
      }
      else
      {
        resource = NO_RESOURCE_FOUND + key;
      }
    }
  
    return resource;
  }

}
