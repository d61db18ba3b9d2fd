package oracle.sysman.ssa.dbaas.model.pdb.func.cleanup;

import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** The first step of a PDB cleanup, which prepares the unplug of the PDB. */
public class PDBUnplugInitDpTest {

    private final ManageableEntity pool = new ManageableEntity("oracle_cloud_zone", "pool1");
    private final ManageableEntity cdb = new ManageableEntity("oracle_database", "cdb1");
    private final List<String> saved = new ArrayList<String>();

    @After
    public void clear() throws Exception {
        EntityManager.instance().deleteEntity(null, pool, false);
        EntityManager.instance().deleteEntity(null, cdb, false);
        EMExecutionContext.setConnection(null);
        EMSecurityContext.setConnection(null);
        CfwContext.removeContext();
        for (String guid : saved) EMSecurityContext.getCredentialService().deleteCredential(null, guid);
    }

    /** A forced cleanup of a failed request writes the unplug files under its service template's payload location. */
    @Test
    public void aForcedCleanupUnplugsIntoTheTemplatesPayloadLocation() throws Exception {
        ServiceTemplateManager templates = new ServiceTemplateManager();
        ServiceTemplateContext template = templates.getTemplateContext(new Executable(ExecutableType.DP));
        ((ProcedureConfiguration) template.getCurrentTemplate().getConfiguration().getConfigDataObject()).getConfigData()
            .getVar("PDBAAS_PAYLOAD_LOCATION").setValue(scalar("/u01/pdbdumps"));
        templates.createTemplate(template);
        final String templateGuid = template.getCurrentTemplate().getSummary().getGuid();

        pool.setProperties(new TargetProperty[] {new TargetProperty("host_credential_guid", saved("HOSTCRED", "host", "HostCreds")),
            new TargetProperty("cdb_credential_guid", saved("DBCRED", "oracle_database", "DBCreds"))});
        cdb.setHostName("host1.example.com");
        cdb.setProperties(new TargetProperty[] {new TargetProperty("DBName", "cdb1"), new TargetProperty("DBVersion", "19.0.0.0.0"),
            new TargetProperty("OracleHome", "/u01/app/oracle/product/19.0.0/dbhome_1")});

        // The failed request 11 discovered the PDB service cdb1_PDB1 of the container database cdb1 from the pool's template.
        Map<String, Object> request = new HashMap<String, Object>();
        request.put("SERVICE_TEMPLATE_GUID", templateGuid);
        request.put("POOL_NAME", "pool1");
        request.put("POOL_TYPE", "oracle_cloud_zone");
        final Map<String, List<Object>> rows = new HashMap<String, List<Object>>();
        rows.put("GP_CFW_ALL_SVC_INST_REQUESTS", Arrays.<Object>asList(Collections.singletonMap(1, "DISCOVER")));
        rows.put("GP_CFW_SVC_INSTANCES", Arrays.<Object>asList(map(1, "cdb1_PDB1", 2, "oracle_pdb")));
        rows.put("CDBTargetGuid", Arrays.<Object>asList(map("tgtGuid", "cdb1", "target_type", "oracle_database")));
        rows.put("fetch_request_details", Arrays.<Object>asList(request));
        Connection repo = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().startsWith("prepare") ? null : statement((String) a[0], rows));
        EMExecutionContext.setConnection(repo);
        EMSecurityContext.setConnection(repo);
        EntityManager.instance().createEntities(repo, new ManageableEntity[] {pool, cdb});

        final StringWriter log = new StringWriter();
        ExecutionContext ctx = new ExecutionContext() {
            @Override public Connection getConnection() { return repo; }
            @Override public Writer getOutputWriter(Connection c) { return log; }
        };
        ExecutionData data = ctx.getExecutionData();
        for (String name : new String[] {"ssaParentRequestId", "REF_DB_NAME", "REF_DB_TYPE", "HOST_NAME", "DB_TARGET_NAME", "DB_TARGET_TYPE",
                "ssaTargetName", "ssaTargetType", "PDB_NAME", "PDB_SERVICE_NAME", "HOST_NAMED_CRED", "DATABASE_CREDS", "UNPLUG_PDB_CONFIG_DATA"}) {
            data.declareVariable(name);
            data.getVar(name).setValue(scalar(""));
        }
        data.getVar("ssaParentRequestId").setValue(scalar("11"));

        new PDBUnplugInitDp().execute(ctx, new Object[0]);

        ConfigData unplug = (ConfigData) data.getVar("UNPLUG_PDB_CONFIG_DATA").getValue();
        String metadataFile = ((ScalarValue) unplug.getVar("DUMP_METADATA_FILE").getValue()).getActualValue();
        assertTrue(metadataFile, metadataFile.startsWith("/u01/pdbdumps/"));
    }

    private static Map<Object, Object> map(Object... kv) {
        Map<Object, Object> row = new HashMap<Object, Object>();
        for (int i = 0; i < kv.length; i += 2) row.put(kv[i], kv[i + 1]);
        return row;
    }

    /** A statement of the repository: a query answers the rows kept for a text its SQL holds (none for any other). */
    private Object statement(final String sql, final Map<String, List<Object>> rows) {
        List<Object> answer = Collections.emptyList();
        for (Map.Entry<String, List<Object>> e : rows.entrySet()) if (sql.contains(e.getKey())) answer = e.getValue();
        final Object result = resultSet(answer);
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OracleCallableStatement.class},
            (p, m, a) -> m.getName().equals("executeQuery") || m.getName().equals("getObject") ? result
                : m.getReturnType() == boolean.class ? Boolean.FALSE : m.getReturnType() == int.class ? Integer.valueOf(0) : null);
    }

    private Object resultSet(final List<Object> answer) {
        final int[] at = {-1};
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OracleResultSet.class},
            (p, m, a) -> m.getName().equals("next") ? (Object) (++at[0] < answer.size())
                : m.getName().equals("getString") ? ((Map<?, ?>) answer.get(at[0])).get(a[0])
                : m.getReturnType() == boolean.class ? Boolean.FALSE : m.getReturnType() == int.class ? Integer.valueOf(0) : null);
    }

    private static ScalarValue scalar(String text) {
        ScalarValue value = new ScalarValue();
        value.setActualValue(text);
        return value;
    }

    /** A named credential kept in the credential store; answers its GUID. */
    private String saved(String name, String targetType, String credType) {
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName(name);
        String guid = EMSecurityContext.getCredentialService().createCredential(null, info, EMCredentialObjectFactory.createCredential(targetType, credType,
            new ArrayList<oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute>()));
        saved.add(guid);
        return guid;
    }
}
