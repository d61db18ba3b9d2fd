package oracle.sysman.sdkImpl.ssa.console.ui.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SSAUserPreferenceModelTest
{
    /** A quota threshold entered on the preferences page is shown back once quota notification is on. */
    @Test
    public void quotaThresholdIsShownBack()
    {
        SSAUserPreferenceModel page = new SSAUserPreferenceModel();
        page.init();

        page.setQuotaNotificationEnabled(true);
        page.setQuotaThresholdValue(80);

        assertEquals(Integer.valueOf(80), page.getQuotaThresholdValue());
    }
}
