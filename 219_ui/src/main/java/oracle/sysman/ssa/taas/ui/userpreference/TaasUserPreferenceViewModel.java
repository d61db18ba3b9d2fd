/*
 * Loads the signed-in user's stored preference data when the model is created and hands it to the
 * page through a value holder found in an injected map. If nothing is stored, it uses a new record
 * built from the user name. The password and trial-notification accessors forward to whichever
 * preference object the model holds, so the page edits that object directly.
 */
package oracle.sysman.ssa.taas.ui.userpreference;

import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.userpreference.TaasUserPreferenceData;
import oracle.sysman.ssa.taas.model.userpreference.TaasUserPreferenceUtil;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

/**
 * This is the view model for user preference UI.
 */
public class TaasUserPreferenceViewModel
{
    /**
     * Injected page map. Whenever it is non-empty, it must hold a ValueHolder under
     * TAAS_USER_PREF_DATA.
     */
    private Map<String, Object> m_userPreferenceMap;
    
    /**
     * Built at construction so the forwarding accessors always have an object, even when loading
     * is skipped.
     */
    private TaasUserPreferenceData m_taasUserPrefereceData = new TaasUserPreferenceData(EMExecutionContext.getExecutionContext().getEMUser());

    private static Logger logger = Logger.getLogger(TaasUserPreferenceViewModel.class);

    /**
     * Runs once after construction and property injection, so the map set through
     * setUserPreferenceMap is already in place.
     */
    @PostConstruct
    public void initializeUserPreference()
    {
        TaasUserPreferenceData taasUsrData = null;
        EMExecutionContext ctx = null;
        String userName = null;
        try
        {
            // With a null or empty map nothing is loaded, and the field-initializer object stays
            // in use.
            if (m_userPreferenceMap != null && !m_userPreferenceMap.isEmpty())
            {
                
                ctx = EMExecutionContext.getExecutionContext();
                userName = ctx.getEMUser();
                
                taasUsrData = TaasUserPreferenceUtil.getTaasUserPreferenceForUser(ctx.getConnection(), userName);
                // No stored preference for this user, so a new record is used and the accessors
                // never see null.
                if (taasUsrData == null)
                {
                    taasUsrData = new TaasUserPreferenceData(userName);
                }
                m_taasUserPrefereceData = taasUsrData;
    
                // Publish the loaded preference data to the page through the value holder
                ValueHolder valueholder = (ValueHolder)m_userPreferenceMap.get("TAAS_USER_PREF_DATA");
                // If the key is absent, the holder is null and this call throws; the catch below
                // reports it like any load failure.
                valueholder.setValue(m_taasUserPrefereceData);
            }
            
        }
        catch (Exception exp)
        {
            // Any failure is logged with its stack trace and rethrown unchecked, using the same
            // localized text as both summary and detail.
            logger.severe("Error loading Taas User Preference region", exp);
            String msg = MessageUtil.getDefaultBundleString("TAAS_USER_PREFERENCE_INITIAL_ERROR");
            LocalizedMessage summaryMsg = new LocalizedMessage(msg);
            EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(MessageType.ERROR, summaryMsg, summaryMsg);
            EMApplicationException emAppEx = new EMApplicationException(emAppExMsg);
            
            throw emAppEx;
        }
    }

    public void setTaasUserPrefereceData(TaasUserPreferenceData taasUserPrefereceData)
    {
        this.m_taasUserPrefereceData = taasUserPrefereceData;
    }

    public TaasUserPreferenceData getTaasUserPrefereceData()
    {
        return m_taasUserPrefereceData;
    }

    public void setUserPreferenceMap(Map<String, Object> userPreferenceMap)
    {
        this.m_userPreferenceMap = userPreferenceMap;
    }

    public Map<String, Object> getUserPreferenceMap()
    {
        return m_userPreferenceMap;
    }

    /**
     * Each accessor from here on reads or writes the current preference object, which is the
     * loaded record once initialization has run.
     */
    public void setRootPassword(String rootPassword)
    {
        m_taasUserPrefereceData.setRootPassword(rootPassword);
    }

    public String getRootPassword()
    {
        return m_taasUserPrefereceData.getRootPassword();
    }

    public void setConfirmRootPassword(String confirmRootPassword)
    {
        m_taasUserPrefereceData.setConfirmRootPassword(confirmRootPassword);
    }

    public String getConfirmRootPassword()
    {
        return m_taasUserPrefereceData.getConfirmRootPassword();
    }

    public void setNotifyTrialComplete(boolean notifyTrialComplete)
    {
        m_taasUserPrefereceData.setNotifyTrialComplete(notifyTrialComplete);
    }

    public boolean isNotifyTrialComplete()
    {
        return m_taasUserPrefereceData.isNotifyTrialComplete();
    }
}
