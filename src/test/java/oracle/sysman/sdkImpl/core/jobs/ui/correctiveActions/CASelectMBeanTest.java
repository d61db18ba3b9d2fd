package oracle.sysman.sdkImpl.core.jobs.ui.correctiveActions;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import oracle.sysman.emSDK.job.model.CAData;

import org.junit.Test;

public class CASelectMBeanTest {

    // J130.1: a corrective action selected on the selector asks for its credentials under a header naming it
    @Test
    public void selectedActionGetsACredentialsHeaderNamingIt() throws Exception {
        CASelectMBean bean = new CASelectMBean();
        bean.getModelBean().setSelectedCA(new CAData("restartAgent", null, "OSCommand", true, "OWNER1", new ArrayList<Object>(), "host", 1));

        bean.setCredentialsHeader();

        assertTrue(bean.getCredentialsHeader().get("restartAgent").endsWith("restartAgent"));
        assertTrue(bean.getCredentialsHeader2().contains("restartAgent"));
    }
}
