package oracle.sysman.xa.dbmdiscovery.procedure.DBMachineSnmpV3Subscription;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;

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

  /** The procedure's variable of that name, as the job engine hands the step its inputs. */
  private static VariableDef variable(final String name)
  {
    return new VariableDef() { public String getName() { return name; } };
  }
}
