package oracle.sysman.xa.cellpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMOperation;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;

import org.junit.After;
import org.junit.Test;

public class InitCheckTest {

    /** The repository's rows by query (its table) and bound values. */
    private final Map<String, List<String[]>> repository = new HashMap<String, List<String[]>>();
    private final StringBuilder output = new StringBuilder();
    private String agentCreds = "HostName:cellhost1;HostUserName:oracle;HostPassword:welcome1";

    @After
    public void clear() {
        EMExecutionContext.clearExecutionContext();
        new TMClientFactory().setDefaultTMClientFactory(null);
    }

    private void row(String query, String... values) {
        if (!repository.containsKey(query)) repository.put(query, new ArrayList<String[]>());
        repository.get(query).add(values);
    }

    /** Runs the step for that target, its cells each of version 19.2 monitored by an agent on cellhost1; the job's output is kept. */
    private void run(String name, String type, String... cells) {
        EMExecutionContext emCtx = new EMExecutionContext();
        emCtx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(emCtx);
        row("mgmt_target.get_target_guid[" + name + ", " + type + "]", "GUID1");
        for (String cell : cells) {
            row("XA_DBM_FLAT_MEMBERS[" + type + ", " + name + "]", cell, "oracle_exadata");
            row("mgmt$target_properties[" + cell + ", oracle_exadata, Version]", "19.2.0.0.0");
            row("mgmt$agents_monitoring_targets[oracle_exadata, " + cell + "]", "GUID2", "https://cellhost1.example.com:3872/emd/main/", "1");
        }
        ExecutionContext ctx = new ExecutionContext() {
            public Connection getConnection() {
                return new EMConnection() {
                    public PreparedStatement prepareStatement(final String sql) {
                        final Map<Object, Object> bound = new TreeMap<Object, Object>();
                        return (PreparedStatement) Proxy.newProxyInstance(InitCheckTest.class.getClassLoader(), new Class<?>[] {OraclePreparedStatement.class},
                            (p, m, a) -> {
                                if (m.getName().equals("setString")) { bound.put(a[0], a[1]); return null; }
                                if (!m.getName().equals("executeQuery")) return null;
                                List<String[]> found = null;
                                for (String query : repository.keySet())
                                    if (query.endsWith(bound.values().toString()) && sql.contains(query.substring(0, query.indexOf('[')))) found = repository.get(query);
                                final List<String[]> rows = found == null ? new ArrayList<String[]>() : found;
                                final int[] at = {-1};
                                return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                                    (p2, m2, a2) -> m2.getName().equals("next") ? (Object) (++at[0] < rows.size())
                                        : m2.getName().equals("getString") ? rows.get(at[0])[a2[0] instanceof Integer ? (Integer) a2[0] - 1 : 0] : null);
                            });
                    }
                };
            }
            public void writeOutput(String s) { output.append(s); }
        };
        String[][] inputs = {{"targetName", name}, {"targetType", type}, {"emuser", "sysman"}, {"changeAtTarget", "1"}, {"updateTgtRefs", "1"},
            {"agentCreds", agentCreds}, {"oldPassword", "old1"}, {"newPassword", "new1"},
            {"username", "celladmin"}, {"updateGlobalRefs", "0"}};
        for (final String[] input : inputs) {
            ScalarValue value = new ScalarValue();
            value.setActualValue(input[1]);
            ctx.getExecutionData().setValue(new VariableDef() { public String getName() { return input[0]; } }, value);
        }
        try {
            new InitCheck().execute(ctx, new Object[0]);
        } catch (ProcedureException e) {
            output.append(e.getMessage());
        }
    }

    /** The DB machine's cells, read from its members with their versions, are the cells to update. */
    @Test
    public void aDbMachinesCellsAreTheCellsToUpdate() {
        run("dbm1", "oracle_dbmachine", "cell1", "cell2");
        String updateList = ResourceBundle.getBundle("oracle.sysman.xa.cellpwd.rsc.UpdateCellPwdProcedureMsg", Locale.ENGLISH).getString("UPDATE_CELL_LIST");
        assertTrue(output.toString(), output.toString().contains(updateList + "\n\ncell1\ncell2\n"));
    }

    /** The agent host credential is tested on the cell's monitoring agent on that host. */
    @Test
    public void theAgentCredentialIsTestedOnTheCellsMonitoringAgent() {
        final List<Object> asked = new ArrayList<Object>();
        TMClientFactory agent = new TMClientFactory() {
            @Override public TMClient createTMClient(final Object agentUrl) {
                return new TMClient() {
                    @Override public TMOperationStatus performOperation(TMOperation op, TMAuthScheme auth, Object in, Object out) {
                        asked.add(agentUrl);
                        return TMOperationStatus.FAILED;
                    }
                };
            }
        };
        agent.setDefaultTMClientFactory(agent);
        run("cellA", "oracle_exadata", "cellA");
        assertEquals("[https://cellhost1.example.com:3872/emd/main/]", asked.toString());
    }

    /** An agent host password holding a colon is tested on the agent as given */
    @Test
    public void anAgentPasswordWithAColonIsTestedWhole() {
        final List<Object> passwords = new ArrayList<Object>();
        TMClientFactory agent = new TMClientFactory() {
            @Override public TMClient createTMClient(final Object agentUrl) {
                return new TMClient() {
                    @Override public TMOperationStatus performOperation(TMOperation op, TMAuthScheme auth, Object in, Object out) {
                        passwords.add(auth.getPassword());
                        return TMOperationStatus.SUCCEEDED;
                    }
                };
            }
        };
        agent.setDefaultTMClientFactory(agent);
        agentCreds = "HostName:cellhost1;HostUserName:celluser;HostPassword:wel:come1";
        run("cellA", "oracle_exadata", "cellA");
        assertEquals("[wel:come1]", passwords.toString());
    }
}
