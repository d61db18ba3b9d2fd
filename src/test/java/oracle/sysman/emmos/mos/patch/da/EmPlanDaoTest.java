package oracle.sysman.emmos.mos.patch.da;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.mos.patch.model.entities.enums.PlanAction;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

import org.junit.After;
import org.junit.Test;

/** 029's plan check (083's analyze box asks it) lets a user view or analyze a plan as the repository grants. */
public class EmPlanDaoTest {

    private final Locale locale = ResourceBundleUtil.getLocale();

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
        ResourceBundleUtil.setLocale(locale);
    }

    /** The repository session of a user: gc$user.check_priv answers 1 for FULL_PATCH_PLAN of OPS1 and VIEW_PATCH_PLAN of OPS2 on plan ABCD. */
    private static Connection session(final String user) {
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareCall")) return null;
            final Map<Object, Object> bound = new HashMap<Object, Object>();
            return Proxy.newProxyInstance(CallableStatement.class.getClassLoader(), new Class<?>[] {CallableStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) bound.put(a2[0], a2[1]);
                if (!m2.getName().equals("getInt")) return m2.getName().equals("execute") ? false : null;
                String grant = user + " " + bound.get(2) + " " + bound.get(3);
                return grant.equals("OPS1 FULL_PATCH_PLAN ABCD") || grant.equals("OPS2 VIEW_PATCH_PLAN ABCD") ? 1 : 0;
            });
        });
    }

    @Test
    public void aUserGrantedFullOnThePlanMayAnalyzeItAViewerMayNot() {
        ResourceBundleUtil.setLocale(Locale.US);
        EMExecutionContext.setConnection(session("OPS1"));
        assertNull(new EmPlanDao().canPerformAction((PlanAction) PlanAction.ANALYZE_PLAN, "ABCD"));
        EMExecutionContext.setConnection(session("OPS2"));
        assertNull(new EmPlanDao().canPerformAction(PlanAction.VIEW_PLAN, "ABCD"));
        assertEquals("Empatch plans performaction nocrederr: Empatch plans action analyzeplan",
            new EmPlanDao().canPerformAction((PlanAction) PlanAction.ANALYZE_PLAN, "ABCD"));
    }
}
