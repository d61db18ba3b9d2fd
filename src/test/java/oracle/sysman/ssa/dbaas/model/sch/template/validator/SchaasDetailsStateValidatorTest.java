package oracle.sysman.ssa.dbaas.model.sch.template.validator;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.dbaas.model.common.beans.RoleInput;
import oracle.sysman.ssa.dbaas.model.sch.template.beans.SchaasTablespaceBean;
import oracle.sysman.ssa.dbaas.model.sch.template.beans.SchaasWorkLoadInput;
import oracle.sysman.ssa.dbaas.model.sch.template.states.SchaasTemplateDetailsState;

import org.junit.After;
import org.junit.Test;

/** The details step of the schema service template takes tablespace shares that add up to 100. */
public class SchaasDetailsStateValidatorTest {

    /** A repository that holds no row. */
    private static Connection repository() {
        final ResultSet none = (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
            (p, m, a) -> m.getReturnType() == boolean.class ? false : null);
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getName().startsWith("prepare") ? Proxy.newProxyInstance(CallableStatement.class.getClassLoader(),
                new Class<?>[] {CallableStatement.class}, (s, m2, a2) -> "executeQuery".equals(m2.getName()) ? none
                    : m2.getReturnType() == boolean.class ? false : null) : null);
    }

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    /** Shares 0.1 + 66.6 + 33.3 add up to 99.99999999999999 in doubles. */
    @Test
    public void decimalSharesAddingUpTo100Pass() throws Exception {
        EMSecurityContext.setConnection(repository());
        SchaasTemplateDetailsState state = new SchaasTemplateDetailsState("details", Locale.ENGLISH);
        state.loadData();
        state.setRoleSelectOption("CUSTOM_NEW_ROLE");
        state.setCustomRole(new RoleInput("APP_ROLE", "", "CREATE SESSION"));
        state.setWorkloadChars(new ArrayList<SchaasWorkLoadInput>(Arrays.asList(new SchaasWorkLoadInput("small", "", "Y", null))));
        final List<String> remapSizes = new ArrayList<String>();
        state.initializeStoreTablespaceDetailsFromProfile((StateRuntimeBean) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {StateRuntimeBean.class}, (p, m, a) -> "getListValue".equals(m.getName()) ? remapSizes : null));
        state.setConstraintStorage(true);
        state.setEnableAutoExtend(false);
        List<SchaasTablespaceBean> tablespaces = new ArrayList<SchaasTablespaceBean>();
        for (String share : new String[] {"0.1", "66.6", "33.3"}) {
            SchaasTablespaceBean tablespace = new SchaasTablespaceBean();
            tablespace.setOldTableSpaceName("TS" + tablespaces.size());
            tablespace.setTableSpaceMaxSizePercentage(share);
            tablespaces.add(tablespace);
        }
        state.setTableSpaceList(tablespaces);
        state.getValidator().validate();
    }
}
