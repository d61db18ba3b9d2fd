package oracle.sysman.sdkImpl.core.jobs.ui.correctiveActions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.job.model.CAData;
import oracle.sysman.resources.eml.jobs.JobsResource;

import org.junit.Test;

public class CASelectMBeanTest {

    // A corrective action selected on the selector asks for its credentials under a header naming it
    @Test
    public void selectedActionGetsACredentialsHeaderNamingIt() throws Exception {
        CASelectMBean bean = new CASelectMBean();
        CAData ca = new CAData("restartAgent", null, "OSCommand", true, "OWNER1", new ArrayList<Object>(), "host", 1);
        bean.getModelBean().setSelectedCA(ca);

        bean.setCredentialsHeader();

        // the jobs bundle's header texts, formatted with the action's type and name
        ResourceBundle jobs = ResourceBundle.getBundle(JobsResource.class.getName());
        assertEquals(MessageFormat.format(jobs.getString("SET_CREDENTIALS_HEADER"), ca.getNlsCAType(), "restartAgent"),
            bean.getCredentialsHeader().get("restartAgent"));
        assertTrue(bean.getCredentialsHeader2().startsWith(
            MessageFormat.format(jobs.getString("CRED_INSTR_TEXT_EVENT_CA"), ca.getNlsCAType(), "restartAgent")));
    }
}
