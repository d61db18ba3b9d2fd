package oracle.sysman.ssa.dbaas.model.sch.template.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;

import org.junit.After;
import org.junit.Test;

/** The details step of the schema service template saves a profile that lists no tablespace. */
public class SchaasTemplateDetailsStateTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void aProfileWithoutTablespacesIsSaved() throws Exception {
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getName().startsWith("prepare") ? Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CallableStatement.class}, (s, m2, a2) -> m2.getReturnType() == boolean.class ? false : null) : null));
        final Map<String, Object> saved = new HashMap<String, Object>();
        StateRuntimeBean procedure = (StateRuntimeBean) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {StateRuntimeBean.class},
            (p, m, a) -> {
                if (m.getName().startsWith("set")) saved.put((String) a[0], a[1]);
                return "getListValue".equals(m.getName()) ? new ArrayList<String>() : null;
            });
        SchaasTemplateDetailsState state = new SchaasTemplateDetailsState("details", Locale.ENGLISH);
        state.loadData();
        state.setRoleSelectOption("CUSTOM_NEW_ROLE");
        state.initializeStoreTablespaceDetailsFromProfile(procedure);
        state.saveStateData(procedure);
        assertEquals("false", saved.get("ENFORCE_STORAGE_CONSTRAINT"));
        assertFalse(saved.containsKey("REMAP_TABLESPACE_LIST"));
    }
}
