/*
 * Chart state attributes for SLI states. TRANSPARENT (-1) matches SlmUtil.TRANSPARENT, which
 * getStateDescriptor draws unlabelled in the background colour.
 */
package oracle.sysman.sdkImpl.core.regions.model.services.sla.data;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.model.corrChart.StateAttributes;

/** 
 * State attributes for SLI states.
 */
public class SlmStateAttributes extends StateAttributes
{
    public static final int TRANSPARENT = -1;

    private Locale m_locale;
    private ResourceBundle m_rb;
}
