package oracle.sysman.fa.processcontrol.util;

import java.util.Map;

import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.util.AdfUtil;

/**
 * UI related util methods for Fusion Apps Process Control.
 */
public class ProcessControlUIUtil
{
    /**
     * Writes the target into the shared page-message bean parameters, then returns the destination
     * unchanged so the caller can use it as the navigation outcome.
     */
    public static String navigate (String sDestination, String sTarget, String sTargetType)
    {
        Map oIpmParams = getIPMBeanParams ();

        /**
         * Set "sdk_ipmbean" params to original fa target
         */
        oIpmParams.put ("sdk_ipmbean.params.target", sTarget);
        oIpmParams.put ("sdk_ipmbean.params.type", sTargetType);

        /**
         * Need to set these params for breadcrumb-click by user (after navigation)
         * to work without error.
         */
        oIpmParams.put ("target", sTarget);
        oIpmParams.put ("type", sTargetType);

        return sDestination;
    }

    public static String gotoFusionInstanceHomePage (String sTarget, String sTargetType)
    {
        return navigate ("goto_fa-fa-instanceHome", sTarget, sTargetType);
    }

    public static Map getIPMBeanParams ()
    {
        InterPageMessageBean oIPMBean = (InterPageMessageBean) AdfUtil.
                resolveVariable ("sdk_ipmbean");

        // Callers write into this map directly, so the bean's own parameter map must be returned
        // here and not a copy.
        return oIPMBean.getParams();
    }

    public static Map setIPMBeanParams (Map oParams)
    {
        Map oIpmParams = getIPMBeanParams ();
        oIpmParams.putAll (oParams);
        // Returns the map that was passed in, not the merged bean map; later changes to the
        // returned map do not reach the bean.
        return oParams;
    }
}
