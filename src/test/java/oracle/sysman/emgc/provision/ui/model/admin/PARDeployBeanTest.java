package oracle.sysman.emgc.provision.ui.model.admin;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Proxy;
import java.sql.Connection;

import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisionContextException;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;

import org.junit.After;
import org.junit.Test;

/** The software library page deploys the provisioning archives chosen, each a step of its progress. */
public class PARDeployBeanTest {

    @After
    public void tearDown() {
        ProvisioningRequest.setContext(null);
    }

    @Test
    public void theArchivesAreDeployedAndNoneFails() {
        Connection connection = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {Connection.class}, (p, m, a) -> null);
        PARDeployBean bean = new PARDeployBean(new SoftwareLibContext.UserProvisionContext(connection));
        bean.setParFiles(new File[] {new File("a.par"), new File("b.par")});

        bean.execPARDeploy();

        assertEquals(0, bean.getParDeployResult());
        assertEquals(0, bean.getFailedPARFiles().length);
    }

    @Test
    public void noRepositoryConnectionFailsEveryArchive() {
        ProvisionContext noConnection = (ProvisionContext) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {ProvisionContext.class}, (p, m, a) -> {
                if (m.getName().equals("getRepositoryConnection"))
                    throw new ProvisionContextException(new java.sql.SQLException("no connection"));
                return null;
            });
        PARDeployBean bean = new PARDeployBean(noConnection);
        bean.setParFiles(new File[] {new File("a.par"), new File("b.par")});

        bean.execPARDeploy();

        assertEquals(1, bean.getParDeployResult());
        assertEquals(2, bean.getFailedPARFiles().length);
    }
}
