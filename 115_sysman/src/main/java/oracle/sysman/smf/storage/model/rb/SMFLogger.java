/*
 * Writes job-step messages to the step output of an ExecutionContext and to one of its loggers:
 * the user logger for info, fine, finer, warning, severe and incident, and the support logger for
 * finest, entering and exiting. Keyed warning, severe and incident messages are first translated
 * through NLSUtil's SMFDpMsg lookup, and SQLException text through its SMFOraMsg lookup. Info and
 * fine-to-finest text passes through mask first, and fine-to-finest text reaches step output
 * whatever the log level.
 */
package oracle.sysman.smf.storage.model.rb;

import java.sql.SQLException;

import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;

public class SMFLogger
{
	/**
	 * Every method takes its loggers and step output from this context.
	 */
	protected ExecutionContext executionContext;
	
	public SMFLogger(ExecutionContext executionContext)
	{
		this.executionContext = executionContext;
	}
	
	//Returns the text to be logged. Masks password or passwd
	public String mask(String msgText)
	{
		if(msgText.matches("(?is).*(password|passwd).*"))
		{
			return "<masked>";
		}
		
		return msgText;
	}
	
	/**
	 * A failed write is recorded as an incident on the user logger and not rethrown, so a logging
	 * call does not fail because of step output.
	 */
	public void writeToStepOutput(String msgTxt)
	{
		try
		{
			executionContext.writeOutput(msgTxt + "\n");
		}
		catch(Exception e)
		{
			Logger logger = executionContext.getUserLogger();
			logger.incident("Error writing the step output : " + msgTxt, null, e);
		}
	}
	public void logInfo(String msgTxt)
	{
		Logger logger = executionContext.getUserLogger();
		
		msgTxt = mask(msgTxt);
		logger.info("SMF: " + msgTxt, new Object[] {});
		writeToStepOutput(msgTxt);
	}
	
	
	public void logFine(String msgTxt)
	{
		Logger logger = executionContext.getUserLogger();
		
		msgTxt = mask(msgTxt);
		writeToStepOutput(msgTxt);
		// Step output is written before this check, so the user sees the message even when fine
		// logging is off.
		if(logger.isFineEnabled())
		{
			logger.fine("SMF: " + msgTxt);
		}
	}

	public void logFiner(String msgTxt)
	{
		Logger logger = executionContext.getUserLogger();
		
		msgTxt = mask(msgTxt);
		writeToStepOutput(msgTxt);
		if(logger.isFinerEnabled())
		{
			// Index 0 is normally getStackTrace itself and 1 is this method, so 4 and 5 are three
			// and four frames above the direct caller; the message shows the outer frame, then the
			// inner one.
			StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
			String fileName = caller.getFileName();
			int lineNo = caller.getLineNumber();
			caller = Thread.currentThread().getStackTrace()[5];
			String fileName1 = caller.getFileName();
			int lineNo1 = caller.getLineNumber();
			logger.finer("SMF: " + fileName1 + ":" + lineNo1 +"->" + fileName + ":" + lineNo + " - "+ msgTxt);
		}
	}

	public void logFinest(String msgTxt)
	{
		// Going through the two-argument overload adds a frame, so the stack indices there point
		// one level closer to the code that called this method.
		logFinest(msgTxt,null);
	}

	public void logFinest(String msgTxt,Throwable t)
	{
		Logger logger = executionContext.getSupportLogger();
		
		msgTxt = mask(msgTxt);
		writeToStepOutput(msgTxt);
		if(logger.isFinestEnabled())
		{
			StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
			String fileName = caller.getFileName();
			String methodName =caller.getMethodName();
			int lineNo = caller.getLineNumber();
			caller = Thread.currentThread().getStackTrace()[5];
			String fileName1 = caller.getFileName();
			String methodName1 =caller.getMethodName();
			int lineNo1 = caller.getLineNumber();
			logger.finest("SMF: " + fileName1 + ":" + methodName1 + "():" + lineNo1 +"->" + fileName + ":" + methodName + "():" + lineNo + " - "+ msgTxt);
		}


	}

	public void logEntering(Object[] params)
	{
		Logger logger = executionContext.getSupportLogger();
		if(logger.isFinerEnabled())
		{
			// Uses the same fixed index 4 as logFiner, so the reported class and method are three
			// frames above the direct caller.
			StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
			String sourceClass = caller.getClassName();
			String methodName = caller.getMethodName();
			logger.entering(sourceClass, methodName, params);
		}
	}


	/**
	 * Logs the exit of the calling method.
	 */
	public void logExiting(Object[] params)
	{
		Logger logger = executionContext.getSupportLogger();

		if(logger.isFinerEnabled())
		{
			StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
			String sourceClass = caller.getClassName();
			String methodName = caller.getMethodName();
			logger.exiting(sourceClass, methodName, params);
		}

	}

	/**
	 * The key is translated before anything is written, so an unknown key throws
	 * MissingResourceException and nothing is logged.
	 */
	public void logWarning(String msgKey, Object[] params)
	{
		Logger logger = executionContext.getUserLogger();
		String nlsString = NLSUtil.getNLSedString(msgKey, params);
		writeToStepOutput(nlsString);
		logger.warning(nlsString, new Object[] {});
	}

	public void logWarning(String msgKey, Object[] params, Throwable t)
	{
		Logger logger = executionContext.getUserLogger();
		String nlsString = NLSUtil.getNLSedString(msgKey, params);
		logger.warning(nlsString,null,t);
		// If the throwable has no message the output ends with "Error Message: null".
		writeToStepOutput(nlsString + "\nError Message: " + t.getMessage());
	}

	public void logSevere(String msgKey, Object[] params)
	{
		Logger logger = executionContext.getUserLogger();
		String nlsString = NLSUtil.getNLSedString(msgKey, params);
		logger.severe(nlsString, new Object[] {});
		writeToStepOutput(nlsString);
	}

	public void logSevere(String msgKey, Object[] params, Throwable t)
	{
		Logger logger = executionContext.getUserLogger();
		String nlsString = NLSUtil.getNLSedString(msgKey, params);
		logger.severe(nlsString,null,t);
		writeToStepOutput(nlsString + "\nError Message: " + t.getMessage());
	}
	
	public void logSevere(String msgTxt)
	{
		Logger logger = executionContext.getUserLogger();
		logger.severe(msgTxt, new Object[] {});
		writeToStepOutput(msgTxt);
	}
	/**
	 * Returns the translated text so the caller can reuse it, for example in its own exception; if
	 * translation fails it is the raw SQLException message.
	 */
	public String logOraErrSevere(SQLException sqle)
	{
		String eOraErrMessage = NLSUtil.getNLSedOraError(sqle.getMessage());
		logSevere(eOraErrMessage);
		return eOraErrMessage;
	}

	public String logOraErrSevere(SQLException sqle, String addnlErrToken)
	{
		String eOraErrMessage = NLSUtil.getNLSedOraError(sqle.getMessage());
		// The translated database error becomes {0} of the extra key's pattern, so a pattern "Sync
		// failed: {0}" gives "Sync failed: " followed by that error.
		eOraErrMessage = NLSUtil.getNLSedString(addnlErrToken, new Object[]
																						{
																								eOraErrMessage}
		);
		logSevere(eOraErrMessage);
		return eOraErrMessage;
	}

	/*
	 * Log exception for incidents
	 */
	public void logIncident(String msgKey, Object[] params, Throwable t)
	{
		Logger logger = executionContext.getUserLogger();
		String nlsString =
				NLSUtil.getNLSedString(msgKey, params);
		logger.incident(nlsString, null, t);
		writeToStepOutput(nlsString + "\nError Message: " + t.getMessage());
	}

	/**
	 * Unlike the keyed overload, the text is logged as given, without translation.
	 */
	public void logIncident(String msgTxt, Throwable t)
	{
		Logger logger = executionContext.getUserLogger();
		logger.incident(msgTxt, t);
		writeToStepOutput(msgTxt + "\nError Message: " + t.getMessage());
	}
}
