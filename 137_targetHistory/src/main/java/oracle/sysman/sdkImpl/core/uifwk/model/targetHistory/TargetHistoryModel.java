/*
 * Keeps a target history current for the page being shown, and works out once per instance whether
 * target search should be offered. The constructor reads the current page context's target name
 * and type and passes them to TargetHistorySessionCache.addShortcut. isDisplayTargetSearch turns
 * the option off when the server runs without a repository, when the OMSDecommissioned property is
 * true, or when SSAUtil hides global contents. It then caches the answer in m_displayTargetSearch.
 * Exceptions in both paths are logged at finer level rather than thrown.
 */
package oracle.sysman.sdkImpl.core.uifwk.model.targetHistory;

import oracle.sysman.core.app.menu.SSAUtil;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class TargetHistoryModel
{
    /**
     * Recording the page's target is a side effect of building the model, and any Exception from
     * the context lookup or the cache update is caught so it does not escape the constructor.
     */
    public TargetHistoryModel()
    {
        try
        {
            EMContext emContext = EMContext.getCurrentEMContext();

            if (emContext != null)
            {
                ContextObject context = emContext.getPageContext();
                if (context != null)
                {
                    String targetName = context.getName();
                    String targetType = context.getType();
                    // Both values must be non-blank after trimming, so a page whose name is "  "
                    // records nothing.
                    if ((targetName != null && !targetName.trim().equals(""))
                            && (targetType != null && !targetType.trim().equals("")))
                    {
                        TargetHistorySessionCache.addShortcut(targetName, targetType);
                    }
                }
            }
        } catch (Exception e)
        {
            s_log.finer("Can't initialize target context.", e);
        }
    }

    /**
     * Always true; the history update already ran in the constructor, so callers can use this as a
     * cue that construction happened.
     */
    public boolean isInit()
    {
        return true;
    }

    public boolean isDisplayTargetSearch()
    {
        // Null means not yet computed; once set, later calls return the cached value without
        // re-running the checks.
        if (m_displayTargetSearch == null)
        {
            boolean displayTargetSearch = true;

            try
            {
                if (EMServletUtil.isEMRepositoryless())
                {
                    displayTargetSearch = false;
                }

                ConfigManager cm = ConfigManager.getInstance();

                // Boolean.FALSE is passed as the default, so a missing property leaves search
                // enabled.
                boolean isOMSDecommissioned = cm.getBooleanProperty("OMSDecommissioned", Boolean.FALSE);

                if (isOMSDecommissioned)
                {
                    displayTargetSearch = false;
                }

                if (!SSAUtil.showGlobalContents())
                {
                    displayTargetSearch = false;
                }
            } catch (Exception e)
            {
                s_log.finer("Error determining display mode.", e);
            } finally
            {
                // Runs even when a check throws, so the value reached before the failure is cached
                // and no later call retries the checks.
                m_displayTargetSearch = displayTargetSearch;
            }
        }

        return m_displayTargetSearch;
    }

    // -----------------------------------------------------------------------
    // Data Members
    // -----------------------------------------------------------------------

    private Boolean                         m_displayTargetSearch = null;

    // -----------------------------------------------------------------------
    // Private Static Constants
    // -----------------------------------------------------------------------

    private static final Logger             s_log                 = Logger
                                                                          .getLogger(TargetHistoryModel.class);
}
