/*
 * Base resource bundle that maps the configuration-template subtype key to its display text
 * through ListResourceBundle.
 */
package oracle.sysman.emgc.provision.impl.component.metadata.copy;

import java.util.ListResourceBundle;

/**
 * Resource bundle class for ConfigurationTemplateRsc
 */
public class ConfigurationTemplateProperties extends ListResourceBundle
{
  /**
   * Keys must match ConfigurationTemplateRsc constants.
   */
  private final static String[][] CONTENTS = 
  {
    { ConfigurationTemplateRsc.COMP_CONFIG_TMPL_KEY,             "Configuration Template" },
  };
  
  protected Object[][] getContents()
  {
    return CONTENTS;
  }
}
