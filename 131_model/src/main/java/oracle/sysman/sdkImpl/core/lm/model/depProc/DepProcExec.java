package oracle.sysman.sdkImpl.core.lm.model.depProc;

import java.sql.SQLException;

import oracle.sql.RAW;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;

/**
 * A deployment procedure execution instance retrieved via the PAF API.
 * Note: This object can be created around a 'null' PAF object - this is done when we couldn't find
 * the execution.
 *
 */
public class DepProcExec
{
	/**
	 * May be null when the execution was not found; every method checks for this.
	 */
	private ProcedureExecutionInfo m_exec = null;
	
	private static Logger s_log = Logger.getLogger(DepProcExec.class);
	
	public DepProcExec(ProcedureExecutionInfo exec)
	{
		m_exec = exec;
	}
	
	public ProcedureExecutionInfo getExec()
	{
		return m_exec;
	}
	
	public String getStatus()
	{
		String status = null;
		try
		{
			if (m_exec != null)
			{
				// Any exception, including a null status, is turned into its toString() text as
				// the status.
				status = m_exec.getStatus().getString(NLSUtil.getClientLocale());
			}
			else
			{
				status = SdkModelNLSUtil.getString("ERROR_DP_EXEC_NOT_FOUND");
			}
		}
		catch (Exception e)
		{
			status = e.toString();
		}
		return status;
	}
	
	/**
	 * @return the job GUID as a RAW
	 */
	public RAW getGuidAsRAW()
	{
		// Returns null both when there is no execution and when the GUID is not valid hex.
		if (m_exec == null)
			return null;

		// Get execID as RAW
		RAW rawID = null;
		String id = m_exec.getGUID();
		try
		{
			// Convert the hex string to a RAW
			rawID = new RAW(RAW.hexString2Bytes(id));
		}
		catch (SQLException e)
		{
			if (s_log.isFineEnabled())
			{
				s_log.fine("CAP: Bad DP execution ID <" + id + ">");
			}
		}
		return rawID;
	}

	/**
	 * @return the job GUID as a byte array
	 */
	public byte[] getGuidAsBytes()
	{
		if (m_exec == null)
			return null;

		// Get execID as bytes
		byte[] bytes = null;
		String id = m_exec.getGUID();
		try
		{
			// Convert the hex string to bytes
			bytes = RAW.hexString2Bytes(id);
		}
		catch (SQLException e)
		{
			if (s_log.isFineEnabled())
			{
				s_log.fine("CAP: Bad DP execution ID <" + id + ">");
			}
		}
		return bytes;
	}
}
