package oracle.sysman.vt.central.ui.target.gvm.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import oracle.jbo.domain.Raw;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.sdkImpl.vt.service.target.entity.VTTargetStatus;
import oracle.sysman.vt.central.model.region.view.VTTarget;

import org.junit.After;
import org.junit.Test;

/** The live-migrate page reads the VMs its calling page selected from the inter-page message bean. */
public class LiveMigratePageModelTest {

    @After
    public void clear() {
        VirtualizationContext.removeContext();
        InterPageMessageBean.getCurrentInstance().getParams().clear();
        EMExecutionContext.clearExecutionContext();
        EMSecurityContext.setConnection(null);
    }

    /** A proxy of the given JDBC type whose answers come from the handler; anything else answers null (false). */
    private static <T> T jdbc(Class<T> type, final java.util.function.BiFunction<String, Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            Object r = answer.apply(m.getName(), a);
            return r == null && m.getReturnType() == boolean.class ? (Object) false : r;
        }));
    }

    /** A repository whose every query answers one row: the server server1 and its guid. */
    private static Connection repository() {
        return jdbc(Connection.class, (m, a) -> !m.equals("prepareStatement") ? null
            : jdbc(PreparedStatement.class, (m2, a2) -> {
                final int[] row = {0};
                return !m2.equals("executeQuery") ? null : jdbc(ResultSet.class, (m3, a3) -> m3.equals("next")
                    ? (Object) (row[0]++ == 0) : m3.equals("getString") ? ((Integer) a3[0] == 1 ? "server1" : "5E1") : null);
            }));
    }

    @Test
    public void aRunningVmSelectedOnTheCallingPageIsListedAsTheOneToMigrate() {
        final Connection repo = repository();
        EMSecurityContext.setConnection(repo);
        EMExecutionContext ctx = new EMExecutionContext() {
            public Connection getConnection() { return repo; }
        };
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        VTTarget vm = new VTTarget() {
            public String getTargetName() { return "vm1"; }
            public String getTargetType() { return GVM_TYPE_NAME; }
            public VTTargetStatus getTargetStatus() { return VTTargetStatus.STATUS_UP; }
            public Raw getTargetGuid() { return new Raw((Object) "A1"); }
            public VTTargetStatus getVtPlatformState() { return null; }
            public List<VTTarget> getChildTarget() { return null; }
            public VTTarget getParentTarget() { return null; }
        };
        InterPageMessageBean.getCurrentInstance().getParams().put("SELECTED_TARGET", Collections.singletonList(vm));
        InterPageMessageBean.getCurrentInstance().getParams().put("target", "pool1");

        LiveMigratePageModel page = new LiveMigratePageModel();

        assertEquals(1, page.getUpGvmBeans().size());
        assertTrue(page.getDownGvmBeans().isEmpty());
        assertEquals("vm1", page.getCurrentGVMData().getGuestvmName());
        assertEquals("server1", page.getCurrentGVMData().getCurrentServerName());
        assertEquals("pool1", page.getParentPageTargetName());
    }
}
