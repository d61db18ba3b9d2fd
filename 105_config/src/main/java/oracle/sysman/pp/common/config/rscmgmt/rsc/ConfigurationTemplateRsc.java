package oracle.sysman.pp.common.config.rscmgmt.rsc;

import oracle.sysman.emSDK.swlib.util.MessageLocalizer;
import oracle.sysman.emSDK.swlib.util.ResourceKey;

/**
 * This file contains java keys required for the configuration template
 * resource bundle.
 */
public class ConfigurationTemplateRsc extends ResourceKey
{
    /**
     * The class loader of this class is handed to the localizer so the bundle is looked up from
     * the same loader that holds these classes.
     */
    final static Class THIS_CLASS =
            oracle.sysman.pp.common.config.rscmgmt.rsc.ConfigurationTemplateRsc.class;                    
    private static final String RSRC_BUNDLE = ConfigurationTemplateProperties.class.getName();
    protected static final MessageLocalizer LOCALIZER =
            MessageLocalizer.createMessageLocalizer(RSRC_BUNDLE, THIS_CLASS.getClassLoader());

    private static final String COMP_PREFIX = "COMP_";
    private static final String DESC_SUFFIX = "_DESC";
    private static final String SUB_PREFIX = "SUB_";

    /**
     * Despite the COMP_ name, the key is built with SUB_PREFIX, giving "SUB_ConfigTmpl", the one
     * key that ConfigurationTemplateProperties defines.
     */
    public static final String COMP_CONFIG_TMPL_KEY = SUB_PREFIX + "ConfigTmpl";
    public static final ResourceKey COMP_CONFIG_TMPL =
                new ConfigurationTemplateRsc(COMP_CONFIG_TMPL_KEY);
    /**
     * Creates a resource key.
     *
     * @param key The key which uniquely identifies this resource in the
     * resource bundles.
     */
    protected ConfigurationTemplateRsc(String key)
    {
        super(key);
    }

    protected MessageLocalizer getMessageLocalizer()
    {
        return LOCALIZER;
    }
}
