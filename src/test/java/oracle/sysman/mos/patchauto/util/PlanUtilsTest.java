package oracle.sysman.mos.patchauto.util;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.mos.patch.model.entities.enums.PlanStatus;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanStatus;

import org.junit.Test;

/** A plan's stored status is read back as the status of that text. */
public class PlanUtilsTest {

    private static Connection repositoryWithPlanStatus(final String status) {
        final boolean[] read = {false};
        final ResultSet rs = (ResultSet) Proxy.newProxyInstance(PlanUtilsTest.class.getClassLoader(), new Class<?>[] {ResultSet.class},
            (p, m, a) -> "next".equals(m.getName()) ? (Object) (!read[0] && (read[0] = true)) : "getString".equals(m.getName()) ? status : null);
        final PreparedStatement ps = (PreparedStatement) Proxy.newProxyInstance(PlanUtilsTest.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
            (p, m, a) -> "executeQuery".equals(m.getName()) ? rs : null);
        return (Connection) Proxy.newProxyInstance(PlanUtilsTest.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> "prepareStatement".equals(m.getName()) ? ps : null);
    }

    @Test
    public void theStoredStatusIsReadAsThatStatus() throws Exception {
        assertEquals(DeployablePlanStatus.DEPLOY_SUCCESS, PlanUtils.getPlanStatus("AB12", repositoryWithPlanStatus("DEPLOY_SUCCESS")));
        assertEquals(PlanStatus.SWITCH_BACK_SCHEDULED, PlanUtils.getPlanStatusFromDB("AB12", repositoryWithPlanStatus("switch_back_scheduled")));
    }

    /** A plan's stored type is read back as the type of that text; a text no type has gives none. */
    @Test
    public void theStoredTypeIsReadAsThatType() throws Exception {
        assertEquals(PlanType.PATCH_TEMPLATE, PlanUtils.getPlanType("AB12", repositoryWithPlanStatus("PATCH_TEMPLATE")));
        assertEquals(PlanType.UPGRADE, PlanUtils.getPlanType("AB12", repositoryWithPlanStatus("UPGRADE")));
        assertEquals(null, PlanUtils.getPlanType("AB12", repositoryWithPlanStatus("PATCH_PLAN")));
    }
}
