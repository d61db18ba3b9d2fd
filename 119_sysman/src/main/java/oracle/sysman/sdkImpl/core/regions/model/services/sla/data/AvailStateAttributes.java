package oracle.sysman.sdkImpl.core.regions.model.services.sla.data;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.corrChart.StateAttributes;

/**
 * State attributes for availability states, with the model resource bundle
 * loaded for the locale of the current execution context.
 */
public class AvailStateAttributes extends StateAttributes
{

    /**
     * This matches SlmUtil.TRANSPARENT, which getStateDescriptor maps to an empty label on the
     * background colour.
     */
    public static final int TRANSPARENT = -1;

    /**
     * The locale and bundle are fixed when the object is created, from the execution context
     * current at that time. A bundle missing for that locale makes construction fail with
     * MissingResourceException.
     */
    private Locale m_locale = EMExecutionContext.getExecutionContext().getLocale();

    private ResourceBundle m_rb =
            ResourceBundle.getBundle("oracle.sysman.sdkImpl.core.regions.model.SdkcoreRegionsUiModelMsg", m_locale);

}
