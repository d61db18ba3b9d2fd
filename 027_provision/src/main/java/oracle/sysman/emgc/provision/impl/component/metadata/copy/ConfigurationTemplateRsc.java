/*
 * Defines resource keys whose text is looked up in ConfigurationTemplateProperties through a
 * localizer built with this class's loader. ComponentDefinition passes COMP_CONFIG_TMPL when it
 * creates its subtype.
 */
package oracle.sysman.emgc.provision.impl.component.metadata.copy;

import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class ConfigurationTemplateRsc extends ResourceKey
{
  final static Class THIS_CLASS = ConfigurationTemplateRsc.class;
  
  private static final String RSRC_BUNDLE = ConfigurationTemplateProperties.class.getName();
  
  protected final static MessageLocalizer LOCALIZER = MessageLocalizer.createMessageLocalizer(RSRC_BUNDLE, THIS_CLASS.getClassLoader());
  
  private static final String COMP_PREFIX = "COMP_";
  private static final String DESC_SUFFIX = "_DESC";
  private static final String SUB_PREFIX = "SUB_";
  
  /**
   * Evaluates to "SUB_ConfigTmpl", the key that ConfigurationTemplateProperties maps to its text.
   */
  public static final String COMP_CONFIG_TMPL_KEY = SUB_PREFIX + "ConfigTmpl";
  public static final ResourceKey COMP_CONFIG_TMPL = new ConfigurationTemplateRsc(COMP_CONFIG_TMPL_KEY);
  
  
  protected ConfigurationTemplateRsc(String key)
  {
    super(key);
  }
  
  protected MessageLocalizer getMessageLocalizer()
  {
    return LOCALIZER;
  }
}
