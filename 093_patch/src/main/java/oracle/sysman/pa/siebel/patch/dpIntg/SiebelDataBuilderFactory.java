/*
 * Supplies the runtime data builder for Siebel patch procedures. Each call creates a new
 * SiebelRuntimeDataBuilder on the caller's connection, does not use procData, and reports
 * construction failures as SubmitFailedException.
 */
package oracle.sysman.pa.siebel.patch.dpIntg;

import java.sql.Connection;

import oracle.sysman.emInternalSDK.core.patch.dpIntg.DataBuilderFactory;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.ProcedureData;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.RuntimeDataBuilder;
import oracle.sysman.emInternalSDK.core.patch.exception.SubmitFailedException;
import oracle.sysman.emSDK.util.logging.Logger;

public class SiebelDataBuilderFactory implements DataBuilderFactory {

    private Logger LOGGER = Logger.getLogger(SiebelDataBuilderFactory.class);
    
    @Override
    public RuntimeDataBuilder getRuntimeDataBuilder(Connection conn, ProcedureData procData) throws SubmitFailedException
    {
    	// Entry is logged at severe level on every call.
    	LOGGER.severe("Inside SiebelDataBuilderFactory getRuntimeDataBuilder");
        RuntimeDataBuilder dataBuilder;
        try
        {
            // Any construction failure is logged and wrapped as SubmitFailedException.
            dataBuilder = new SiebelRuntimeDataBuilder(conn);
            return dataBuilder;
        }
        catch (Exception e)
        {
            LOGGER.severe("Failed to create SiebelRuntimeDataBuilder", e);
            // The original exception is kept as the cause, after it has been logged with its stack
            // trace.
            throw new SubmitFailedException(e);
        }
    }
}
