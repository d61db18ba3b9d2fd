package oracle.sysman.ssa.taas.ui.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;

import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.taas.model.common.instance.TDInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;

import org.junit.After;
import org.junit.Test;

/** Unsharing an instance of my environments. */
public class MyEnvironmentViewModelTest {

    @After
    public void release() {
        EMSecurityContext.setConnection(null);
    }

    /** A repository that refuses every statement with the given error. */
    public static Connection refusing(final SQLException refused) {
        return (Connection) Proxy.newProxyInstance(MyEnvironmentViewModelTest.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> {
                if (m.getName().equals("prepareStatement"))
                    throw refused;
                return null;
            });
    }

    @Test
    public void aFailedUnshareReachesTheCaller() {
        final SQLException refused = new SQLException("ORA-00054: resource busy");
        EMSecurityContext.setConnection(refusing(refused));
        MyEnvironmentViewModel model = new MyEnvironmentViewModel();
        model.setSelectedEnvIns(new TDInstance(new TestDriverInstance()));

        try {
            model.unShareSelectedObjectToGrantees(Collections.singletonList(new EMUserRolePrincipal()));
            fail("the unshare failed but was reported as done");
        } catch (Exception e) {
            assertEquals(refused, e);
        }
    }
}
