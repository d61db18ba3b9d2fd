package oracle.sysman.mos.patchauto.bean.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.PlanWizard;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.mos.patchauto.model.entities.PrivUser;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

import org.junit.After;
import org.junit.Test;

/** 083's plan privileges step offers the plan privileges and the users the repository finds for a search. */
public class PlanPrivilegeModelTest {

    private final Locale locale = ResourceBundleUtil.getLocale();

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
        ResourceBundleUtil.setLocale(locale);
    }

    @Test
    public void offersPrivilegesAndTheUsersFound() {
        ResourceBundleUtil.setLocale(Locale.US);
        // the repository holds the users SYSADMIN and OPS1; a search binds the wizard's plan and its text as the name pattern
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement")) return null;
            final List<Object> bound = new ArrayList<Object>();
            return Proxy.newProxyInstance(OraclePreparedStatement.class.getClassLoader(), new Class<?>[] {OraclePreparedStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) bound.add(a2[1]);
                if (!m2.getName().equals("executeQuery")) return null;
                final List<String> rows = new ArrayList<String>();
                for (String name : Arrays.asList("SYSADMIN", "OPS1")) if ("ABCD".equals(bound.get(0)) && name.toLowerCase().contains(String.valueOf(bound.get(1)).replace("%", ""))) rows.add(name);
                final int[] row = {-1};
                return Proxy.newProxyInstance(OracleResultSet.class.getClassLoader(), new Class<?>[] {OracleResultSet.class},
                    (p3, m3, a3) -> m3.getName().equals("next") ? ++row[0] < rows.size() : m3.getName().equals("getString") ? rows.get(row[0]) : null);
            });
        }));
        PlanPrivilegeModel model = new PlanPrivilegeModel();
        model.setStep(new Step(new PlanWizard("plan1", "ABCD", null, null), 1, null, null, null, null, false));
        model.init();

        List<String> privileges = new ArrayList<String>();
        for (SelectItem item : model.getPrivilegeAccessList()) privileges.add((String) item.getValue());
        assertEquals(Arrays.asList("VIEW_PATCH_PLAN", "FULL_PATCH_PLAN"), privileges);

        RichInputText search = new RichInputText();
        search.setValue("adm");
        model.setSearchInputText(search);
        List<PrivUser> users = model.getUnAssignedUserList();
        assertEquals(1, users.size());
        assertEquals("SYSADMIN", users.get(0).getName());
    }

    /** The privileges load as work on a pooled thread; when it ends, the thread keeps neither the requesting user nor the connection. */
    @Test
    public void workLeavesNoUserOnItsThread() throws Exception {
        EMUserInfo user = new EMUserInfo();
        user.setEMUser("admin1");
        EMSecurityContext.setSecurityContext(new EMSecurityContext(user));
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> null));
        try {
            PlanPrivilegeModel model = new PlanPrivilegeModel();
            model.setStep(new Step(new PlanWizard("plan1", "ABCD", null, null), 1, null, null, null, null, false));
            EMSecurityContext.clearSecurityContext();
            EMSecurityContext.setConnection(null);
            model.run();
            assertNull(EMSecurityContext.getSecurityContext().getEMUser());
            assertNull(EMSecurityContext.getConnection());
        } finally {
            EMSecurityContext.clearSecurityContext();
            EMSecurityContext.setConnection(null);
        }
    }
}
