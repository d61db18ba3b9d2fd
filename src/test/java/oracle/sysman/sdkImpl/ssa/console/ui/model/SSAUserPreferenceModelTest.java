package oracle.sysman.sdkImpl.ssa.console.ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;

import oracle.adf.share.ADFContext;
import oracle.sysman.emInternalSDK.cloud.xaas.userpreference.SsaUserPreferenceData;
import oracle.sysman.sdkImpl.ssa.console.ui.view.SSAUserPreferenceView;

import org.junit.Test;

public class SSAUserPreferenceModelTest
{
    /** The values entered on the preferences page go to the data to save; the old data handed with it stays as loaded. */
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

    /** The test e-mail goes to a valid address (information shown); another address is refused (error shown). */
    @Test
    public void testMailGoesToAValidAddressOnly()
    {
        final List<FacesMessage> shown = new ArrayList<FacesMessage>();
        FacesContext faces = new FacesContextWrapper() {
            { setCurrentInstance(this); }
            public FacesContext getWrapped() { return null; }
            public void addMessage(String clientId, FacesMessage message) { shown.add(message); }
            public void release() { setCurrentInstance(null); }
        };
        SSAUserPreferenceModel page = new SSAUserPreferenceModel();
        page.init();
        ADFContext.getCurrent().getPageFlowScope().put("ssaUserPrefModel", page);
        try {
            page.setEmailId("user1@mail.test");
            new SSAUserPreferenceView().handleEmailIdTest(null);
            page.setEmailId("user1 at mail");
            new SSAUserPreferenceView().handleEmailIdTest(null);
        } finally {
            ADFContext.getCurrent().getPageFlowScope().clear();
            faces.release();
        }

        assertEquals(FacesMessage.SEVERITY_INFO, shown.get(0).getSeverity());
        assertEquals(FacesMessage.SEVERITY_ERROR, shown.get(1).getSeverity());
    }
}
