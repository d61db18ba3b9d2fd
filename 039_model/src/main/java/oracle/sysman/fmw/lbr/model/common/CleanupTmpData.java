package oracle.sysman.fmw.lbr.model.common;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.fmw.lbr.pojo.util.LBREntry;
import oracle.sysman.fmw.lbr.pojo.util.LBRUtil;

/*
 * The ports identified for the LBR are reserved through temporary entries
 * until the LBR configuration is persisted. This function cleans up those
 * temporary port reservations.
 */
public class CleanupTmpData extends CommonCompute {
	@Override
	public Object execute(Object[] strings) throws ProcedureException {
		try{
			String lbrIdStr = getVariableValueAsString("lbrId");
			Integer lbrId = Integer.parseInt(lbrIdStr);
			LBREntry lbr = LBRUtil.getLBREntry(getConn(), lbrId);
			
			String httpPort = getVariableValueAsString("httpPort");
			String httpsPort = getVariableValueAsString("httpsPort");
			writeDebugMsgToJobLog(String.format("Data cleanup for LBR Id: %s, HTTP Port : %s, HTTPS Port: %s \n", lbrIdStr,httpPort,httpsPort));
			
			// "NA" is the marker ProcessFreePortsOutput stores when no port was found for a
			// protocol; it becomes null so only real ports are passed to the cleanup call.
			if(httpPort.equals("NA"))
				httpPort = null;
			if(httpsPort.equals("NA"))
				httpsPort = null;

			LBRUtil.cleanupPortsFromTmpTable(getConn(), lbr, new String[]{httpPort,httpsPort});
		}catch(Exception e){
			// Any failure, including a missing lbrId (parseInt of null), ends up here and is
			// rethrown as a ProcedureException.
			throwException("Error while performing data cleanup " , e);
		}
		
		return "";
	}
}
