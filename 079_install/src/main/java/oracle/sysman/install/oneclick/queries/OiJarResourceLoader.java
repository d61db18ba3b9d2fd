/*
 * Loads the resources/libRes bundle once at class initialization and serves it through the
 * OiixJarResourceIF method and static key lookups.
 */
package oracle.sysman.install.oneclick.queries;

import java.util.ResourceBundle;

import oracle.sysman.oii.oiix.OiixJarResourceIF;

public class OiJarResourceLoader implements OiixJarResourceIF {
  private static ResourceBundle s_rb = ResourceBundle.getBundle("resources/libRes");

  public ResourceBundle getJarBundle() {
    return s_rb;
  }

  public static String getString(String key) {
    // A missing key throws MissingResourceException.
    return s_rb.getString(key);
  }

  public static Object getObject(String key) {
    return s_rb.getObject(key);
  }

}//OiJarResourceLoader
