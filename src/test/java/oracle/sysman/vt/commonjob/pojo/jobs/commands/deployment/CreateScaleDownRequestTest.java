package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vt.ovm.integration.api.EMJobInfoContext;

import org.junit.After;
import org.junit.Test;

public class CreateScaleDownRequestTest {

    private static final ManageableEntity TIER = new ManageableEntity("oracle_tier_instance", "tier1");

    private static <T> T jdbc(Class<T> type, final java.util.function.BiFunction<String, Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            Object r = answer.apply(m.getName(), a);
            return r == null && m.getReturnType() == boolean.class ? (Object) false : r == null && m.getReturnType() == int.class ? (Object) 0 : r;
        }));
    }

    @After
    public void clear() throws Exception {
        EMJobInfoContext.removeContext();
        EMSecurityContext.setConnection(null);
        VirtualizationContext.removeContext();
        EntityManager.instance().deleteEntity(null, TIER, true);
    }

    /** A tier of two running VMs (minimum one) is scaled down by one; the request passes its checks and is refused only because the tier names no deployment request. */
    @Test
    public void theScaleDownRequestLooksUpTheTiersDeploymentRequest() {
        TIER.setProperties(new TargetProperty[] {new TargetProperty("min_instances", "1")});
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {TIER});
        EMSecurityContext.setConnection(jdbc(Connection.class, (m, a) -> !m.equals("prepareStatement") ? null
            : jdbc(PreparedStatement.class, (m2, a2) -> {
                final int[] row = {0};
                final boolean vms = ((String) a[0]).contains("vt_gvm_tier_assoc");
                return !m2.equals("executeQuery") ? null : jdbc(ResultSet.class, (m3, a3) -> m3.equals("next") ? (Object) (vms && row[0]++ < 2)
                    : m3.equals("getString") ? "vm" + row[0] : m3.equals("getInt") ? (Object) 1 : null);
            })));
        final StringWriter out = new StringWriter();
        CommandManager manager = new CommandManager() {
            @Override public String getJobOwner() { return "SYSMAN"; }
            @Override public Writer getErrorWriter(Connection c) { return getOutputWriter(c); }
            @Override public Writer getOutputWriter(Connection c) {
                return new Writer() {
                    public void write(char[] b, int off, int len) { out.write(b, off, len); }
                    public void flush() { }
                    public void close() { }
                };
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("targetName", "tier1");
        params.put("targetType", "oracle_tier_instance");
        params.put("vms_to_scale", "1");
        assertArrayEquals(new int[] {4, 2}, new CreateScaleDownRequest().executeCommand("CreateScaleDownRequest", params, manager));
        assertEquals("Failed to create request [Error while validating the metadata: Unable to find assembly deployment request for Tier Instance tier1]",
            out.toString().trim());
    }
}
