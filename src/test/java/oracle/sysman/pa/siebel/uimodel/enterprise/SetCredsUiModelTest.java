package oracle.sysman.pa.siebel.uimodel.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** J092.2: saving an enterprise's credentials first lists its member targets in the repository. */
public class SetCredsUiModelTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
        EMExecutionContext.clearExecutionContext();
    }

    @Test
    public void aFailedTargetListingIsReportedOnThePage() throws Exception {
        final PreparedStatement stmt = (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class},
            (p, m, a) -> {
                if (m.getName().equals("executeQuery")) throw new SQLException("table or view does not exist");
                return null;
            });
        EMExecutionContext.setExecutionContext(new EMExecutionContext());
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getName().equals("prepareStatement") ? stmt : null));
        SetCredsUiModel model = new SetCredsUiModel();
        model.setEntName("ent1");
        try {
            model.setCreds();
            fail("the enterprise's targets could not be listed");
        } catch (SQLException e) {
            assertEquals("table or view does not exist", model.getErrMsg());
        }
    }
}
