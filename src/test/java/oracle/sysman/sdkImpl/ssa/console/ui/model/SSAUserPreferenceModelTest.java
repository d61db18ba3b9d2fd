package oracle.sysman.sdkImpl.ssa.console.ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import oracle.sysman.emInternalSDK.cloud.xaas.userpreference.SsaUserPreferenceData;

import org.junit.Test;

public class SSAUserPreferenceModelTest
{
    /** J120.2: the values entered on the preferences page go to the data to save; the old data handed with it stays as loaded. */
    @Test
    public void enteredValuesGoToTheNewDataNotTheOld()
    {
        SSAUserPreferenceModel page = new SSAUserPreferenceModel();
        page.init();

        page.setQuotaNotificationEnabled(true);
        page.setQuotaThresholdValue(80);

        assertEquals(Float.valueOf(80), ((SsaUserPreferenceData) page.getUserPreferenceMap().get("SSA_USER_PREF_DATA")).getQuotaThresholdValue());
        assertNull(((SsaUserPreferenceData) page.getUserPreferenceMap().get("SSA_USER_PREF_DATA_OLD")).getQuotaThresholdValue());
    }
}
