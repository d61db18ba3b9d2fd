package oracle.sysman.xa.dbmdiscovery.procedure.DBMachineSnmpV3Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;

import org.junit.After;
import org.junit.Test;

public class DBMachineSnmpSubscriptionPreRequisiteCheckTest
{
  private static ScalarValue scalar(String value)
  {
    ScalarValue s = new ScalarValue();
    s.setActualValue(value);
    return s;
  }

  /** The check reads the procedure's config and credential maps and echoes the names it will check. */
  @Test
  public void checkReadsItsConfigAndCredentialMaps() throws Exception
  {
    final StringBuilder out = new StringBuilder();
    ExecutionContext ctx = new ExecutionContext() {
      public java.sql.Connection getConnection() { return new EMConnection(); }
      public void writeOutput(String s) { out.append(s); }
    };
    MapValue config = new MapValue();
    config.setProperty("dbmTargetName", scalar("machine1"));
    MapValue creds = new MapValue();
    creds.setProperty("agentCred", scalar("AGENT_CRED:SYSMAN"));
    ctx.getExecutionData().setValue(variable("configMap"), config);
    ctx.getExecutionData().setValue(variable("credMap"), creds);

    try {
      new DBMachineSnmpSubscriptionPreRequisiteCheck().execute(ctx, new Object[0]);
      fail("machine1 is no DB machine of the (empty) repository");
    } catch (ProcedureException e) {
      assertTrue(out.toString(), out.toString().contains("-configMap.dbmTargetName=machine1"));
      assertTrue(out.toString(), out.toString().contains("-credMap.agentCred=AGENT_CRED:SYSMAN"));
    }
  }

  private final ManageableEntity cell1 = new ManageableEntity("oracle_exadata", "cell1");
  private final ManageableEntity cell2 = new ManageableEntity("oracle_exadata", "cell2");

  @After
  public void clear() throws Exception
  {
    EntityManager.instance().deleteEntity(null, cell1, false);
    EntityManager.instance().deleteEntity(null, cell2, false);
    EMExecutionContext.setConnection(null);
    EMExecutionContext.clearExecutionContext();
  }

  /** Cell2, registered with SupportExacli=0, takes the CellCLI route (an ExaCLI credential is refused for it); cell1, with 1, the ExaCLI route (a CellCLI one is refused). */
  @Test
  public void eachCellTakesTheRouteOfItsMonitoringMechanism() throws Exception
  {
    cell1.setProperties(new TargetProperty[] { new TargetProperty("SupportExacli", "1") });
    cell2.setProperties(new TargetProperty[] { new TargetProperty("SupportExacli", "0") });
    EntityManager.instance().promoteEntities(null, new ManageableEntity[] { cell1, cell2 });
    EMExecutionContext emCtx = new EMExecutionContext();
    emCtx.setLocale(Locale.ENGLISH);
    EMExecutionContext.setExecutionContext(emCtx);
    // the repository: the DB machine's two cells, each monitored by its agent
    EMExecutionContext.setConnection(new EMConnection() {
      public PreparedStatement prepareStatement(final String sql) {
        return (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] { PreparedStatement.class },
          (p, m, a) -> {
            if (!m.getName().equals("executeQuery")) return null;
            final List<String[]> rows = new ArrayList<String[]>();
            for (String cell : new String[] { "cell1", "cell2" }) {
              if (sql.contains("xa_dbm_flat_members")) rows.add(new String[] { cell, "oracle_exadata" });
              if (sql.contains("gc_agents_monitoring_targets")) rows.add(new String[] { "https://" + cell + "agent:3872/emd/main/", cell, "oracle_exadata" });
            }
            final int[] row = { -1 };
            return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] { ResultSet.class },
              (p2, m2, a2) -> m2.getName().equals("next") ? (Object) (++row[0] < rows.size())
                : m2.getName().equals("getString") && a2[0] instanceof Integer ? rows.get(row[0])[(Integer) a2[0] - 1] : null);
          });
      }
    });
    ResourceBundle rb = ResourceBundle.getBundle(SnmpSubscriptionModel.MODEL_RSC, Locale.ENGLISH);

    Map<String, String> failed = testCredentials("ExaCLICred");
    assertEquals("\ncell2 : " + MessageFormat.format(rb.getString("ERROR_MON_MECH_CELL"), "ExaCreds/ExaSSHCreds", "CellCLI"), failed.get("cell2"));
    failed = testCredentials("ExaCreds");
    assertEquals("\ncell1 : " + MessageFormat.format(rb.getString("ERROR_MON_MECH_CELL"), "ExaCLICred", "ExaCLI"), failed.get("cell1"));
  }

  /** The pre-check's credential test of the DB machine's targets, with a cell credential of that type. */
  private static Map<String, String> testCredentials(String cellCredType) throws Exception
  {
    Map<String, EMCredential> creds = new HashMap<String, EMCredential>();
    creds.put("cellMonitorCred", EMCredentialObjectFactory.createCredential(null, cellCredType, Collections.emptyList()));
    SnmpSubscriptionModel model = new SnmpSubscriptionModel("dbm1", creds);
    model.setAgentCred(new EMCredentialReference());
    return SnmpSubscriptionHelper.testCredentials(model, new HashSet<String>(), Collections.singletonMap("cellMonitorCred", "CELL_CRED:SYSMAN"), true);
  }

  /** The procedure's variable of that name, as the job engine hands the step its inputs. */
  private static VariableDef variable(final String name)
  {
    return new VariableDef() { public String getName() { return name; } };
  }
}
