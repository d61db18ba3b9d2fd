package oracle.sysman.emgc.provision.impl.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;

import org.junit.After;
import org.junit.Test;

/** Looking up the staging service of a host. */
public class StagingManagerImplTest {

    private static Object empty(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) ->
            m.getName().equals("prepareStatement") ? empty(PreparedStatement.class)
                : m.getName().equals("executeQuery") ? empty(ResultSet.class)
                : m.getReturnType() == boolean.class ? false : null);
    }

    @After
    public void tearDown() {
        ProvisioningRequest.setContext(null);
    }

    @Test
    public void aHostWithoutStagingServiceIsReportedWithTheBundleText() throws Exception {
        final Connection connection = (Connection) empty(Connection.class);
        ProvisioningRequest.setContext((ProvisionContext) Proxy.newProxyInstance(ProvisionContext.class.getClassLoader(),
            new Class<?>[] {ProvisionContext.class}, (p, m, a) -> m.getName().equals("getRepositoryConnection") ? connection : null));
        try {
            StagingManagerFactory.getInstance().getStagingManager().getService(new StagingServiceUrn("stage.example"));
            fail();
        } catch (StagingException e) {
            assertEquals("Error: Multiple Stage service returned for a host.", e.getMessage());
        }
    }
}
