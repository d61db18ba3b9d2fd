package oracle.sysman.ssa.console.service.userpreference;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.cloud.xaas.Context;
import oracle.sysman.ssa.console.service.SSAUserPreference;

import org.junit.Test;

public class IaasUserPreferenceHandlerTest {

    @Test
    public void handleReplacesTheStoredPreferencesOfTheUser() throws Exception {
        final List<String> sql = new ArrayList<>();
        final List<Object> binds = new ArrayList<>();
        final PreparedStatement ps = (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { PreparedStatement.class }, (p, m, a) -> {
                if (m.getName().equals("setString")) binds.add(a[1]);
                return m.getReturnType() == int.class ? 1 : null;
            });
        final Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { Connection.class }, (p, m, a) -> {
                if (m.getName().equals("prepareStatement")) { sql.add((String) a[0]); return ps; }
                return null;
            });
        SSAUserPreference pref = new SSAUserPreference("jdoe");

        new IaasUserPreferenceHandler().handle(new Context() {
            @Override public Connection getConnection() { return conn; }
        }, Collections.<String, Object>singletonMap(IaasUserPreferenceHandler.IAAS_USER_PREF_DATA, pref));

        assertEquals(2, sql.size());
        assertEquals("delete from SSA_IAAS_USER_PREFERENCES where upper(user_name) = upper(?)", sql.get(0));
        assertEquals("jdoe", binds.get(0));
        assertEquals("jdoe", binds.get(1));
    }

    /** A root password with a leading space, confirmed with the same text, is accepted. */
    @Test
    public void identicalPasswordWithSpacesPassesValidation() throws Exception {
        SSAUserPreference pref = new SSAUserPreference("jdoe");
        pref.setDefaultRootPassword(" secret1");
        pref.setConfirmDefaultRootPassword(" secret1");

        new IaasUserPreferenceHandler().validateUserPreferences(new Context() {},
            Collections.<String, Object>singletonMap(IaasUserPreferenceHandler.IAAS_USER_PREF_DATA, pref));
    }
}
