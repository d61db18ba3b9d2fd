package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import static org.junit.Assert.assertEquals;

import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;

import org.junit.Test;

/** The first step of a database request works out the memory and storage the database needs. */
public class DbaasInitializationTest {

    /** No total memory and no PGA size given: the memory needed is the SGA size alone. */
    @Test
    public void aMissingPgaSizeCountsAsNothing() throws Exception {
        ExecutionContext ctx = new ExecutionContext();
        ConfigData data = ctx.getExecutionData();
        ProvCommonProcedureUtil.setConfigDataStr(data, "USER_NAME", "appuser");
        ProvCommonProcedureUtil.setConfigDataStr(data, "SGA_MEMORY", "2048");
        ProvCommonProcedureUtil.setConfigDataStr(data, "MEM_SIZE", "");
        ProvCommonProcedureUtil.setConfigDataStr(data, "STORAGE_SIZE", "");

        new DbaasInitialization().execute(ctx, new Object[0]);

        assertEquals("2048", ProvCommonProcedureUtil.getVariableValueAsString(data, "MEM_SIZE"));
        assertEquals("2048", ProvCommonProcedureUtil.getVariableValueAsString(data, "STORAGE_SIZE"));
    }
}
