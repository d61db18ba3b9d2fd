package oracle.sysman.vi.iaasjob.pojo.command.volume;

import static org.junit.Assert.assertArrayEquals;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class GetResourceProviderNameCmdTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    /** A virtual server registered under site site2 (as instance discovery registers it) is answered with that site's name. */
    @Test
    public void anInstanceIsAnsweredWithItsSite() throws Exception {
        final ResultSet none = (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
            (p, m, a) -> m.getReturnType() == boolean.class ? false : null);
        final PreparedStatement query = (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
            (p, m, a) -> m.getName().equals("executeQuery") ? none : null);
        Connection conn = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getName().equals("prepareStatement") ? query : null);
        EMSecurityContext.setConnection(conn);
        ManageableEntity site = new ManageableEntity("oracle_nimbula_site", "site2");
        new EntityManager().createEntities(conn, new ManageableEntity[] {site}, false);
        RequestManagerFactory.getInstance().getRequestManager().registerServiceInstance(7,
            Collections.singletonMap(site.getEntityGuid(), Collections.singleton(new CfwServiceInstance("vm2", "oracle_si_virtual_server"))));
        final List<Parameter> added = new ArrayList<Parameter>();
        final StringWriter out = new StringWriter();
        CommandManager manager = new CommandManager() {
            public void addJobParams(Object params) { Collections.addAll(added, (Parameter[]) params); }
            public Writer getOutputWriter(Connection c) { return out; }
            public Writer getErrorWriter(Connection c) { return out; }
        };
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("service_instance_names", new String[] {"vm2"});
        params.put("service_instance_type", "oracle_si_virtual_server");

        assertArrayEquals(out.toString(), new int[] {5, 0}, new GetResourceProviderNameCmd().executeCommand("GetResourceProviderName", params, manager));
        assertArrayEquals(new String[] {"site2"}, added.get(0).getVectorValues());
    }
}
