package oracle.sysman.pp.dn.dp;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.Collections;
import java.util.List;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.RAW;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;

import org.junit.After;
import org.junit.Test;

/** The blackout step keeps the GUID the repository answers in the procedure's BLACK_OUT_GUID variable. */
public class DeleteNodeBlackOutNGTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void startBlackoutKeepsTheGuidOfTheNewBlackout() throws Exception {
        final OracleCallableStatement stmt = (OracleCallableStatement) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {OracleCallableStatement.class}, (p, m, a) -> m.getName().equals("getRAW")
                ? new RAW(new byte[] {0x0A, 0x1B}) : m.getReturnType() == boolean.class ? false : null);
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {Connection.class}, (p, m, a) -> m.getName().equals("prepareCall") ? stmt : null));
        ExecutionContext ctx = new ExecutionContext() {
            public Procedure getCurrentProcedure() {
                return new Procedure() {
                    public List<VariableDef> getVariableDefs() {
                        return Collections.singletonList(new VariableDef() { public String getName() { return "BLACK_OUT_GUID"; } });
                    }
                };
            }
        };

        new DeleteNodeBlackOutNG().execute(ctx, new Object[] {"", "startBlackout", "host1,host2", "host", "1", "30"});

        assertEquals("0A1B", ProvCommonProcedureUtil.getVariableValueAsString(ctx.getExecutionData(), "BLACK_OUT_GUID"));
    }
}
