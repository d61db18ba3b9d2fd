package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** The delete-database procedure's first step fills the cleanup procedure's data for the database and its host. */
public class DeleteDatabaseInitializeDPTest {

    private final ManageableEntity db = new ManageableEntity("oracle_database", "db1");
    private final ManageableEntity host = new ManageableEntity("host", "host1");
    private final EMCredentialService cs = EMSecurityContext.getCredentialService();
    private String saved;

    @After
    public void clear() throws Exception {
        EntityManager.instance().deleteEntity(null, db, true);
        EntityManager.instance().deleteEntity(null, host, true);
        cs.deleteCredential(null, saved);
        cs.clearPreferredCredential(null, "host1", "host", "HostCredsNormal");
        EMSecurityContext.setConnection(null);
    }

    /** No host credential named for the request: the host's preferred normal credential is passed on by its GUID. */
    @Test
    public void theHostsPreferredCredentialIsPassedOnByItsGuid() throws Exception {
        db.setProperties(new TargetProperty[] {new TargetProperty("OracleHome", "/u01/db"), new TargetProperty("DBName", "db1"), new TargetProperty("AdrBase", "/u01/base")});
        db.setHostName("host1");
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {db, host});
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName("host1cred");
        saved = cs.createCredential(null, info, EMCredentialObjectFactory.createCredential("host", "HostCreds",
            Arrays.asList(EMCredentialObjectFactory.createCredentialAttribute("HostUserName", "oracle"), EMCredentialObjectFactory.createCredentialAttribute("HostPassword", "pw1"))));
        cs.setPreferredCredential(null, "host1", "host", "HostCredsNormal", info.getCredOwner(), "host1cred");
        // the repository answers only the database's GUID, asked with its name and type
        final Connection repo = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            final Map<Object, Object> binds = new TreeMap<Object, Object>();
            return !m.getName().equals("prepareStatement") ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) binds.put(a2[0], a2[1]);
                if (!m2.getName().equals("executeQuery")) return null;
                final boolean[] read = {!((String) a[0]).contains("mgmt$target") || !binds.values().toString().equals("[db1, oracle_database]")};
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, (p3, m3, a3) ->
                    m3.getName().equals("next") ? (Object) (!read[0] && (read[0] = true)) : m3.getName().equals("getString") ? "DB1GUID" : null);
            });
        });
        EMSecurityContext.setConnection(repo);
        ExecutionContext ctx = new ExecutionContext() {
            public Connection getConnection() { return repo; }
        };
        ProvCommonProcedureUtil.setConfigDataStr(ctx.getExecutionData(), "SRC_TARGET_NAME", "db1");
        ProvCommonProcedureUtil.setConfigDataStr(ctx.getExecutionData(), "SRC_TARGET_TYPE", "oracle_database");
        ProvCommonProcedureUtil.setConfigDataStr(ctx.getExecutionData(), "SRC_HOST_NAME", "host1");
        ctx.getExecutionData().declareVariable("DELETE_DYNAMIC_CONFIG_DATA");

        new DeleteDatabaseInitializeDP().execute(ctx, new Object[0]);

        ConfigData cleanup = (ConfigData) ctx.getExecutionData().getVar("DELETE_DYNAMIC_CONFIG_DATA").getValue();
        assertEquals("DB1GUID", ProvCommonProcedureUtil.getVariableValueAsString(cleanup, "DB_TARGET_GUID"));
        assertEquals(saved, ProvCommonProcedureUtil.getVariableValueAsString(cleanup, "HOST_CREDS"));
    }
}
