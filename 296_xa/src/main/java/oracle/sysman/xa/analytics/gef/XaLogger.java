package oracle.sysman.xa.analytics.gef;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.logging.Level;

import oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFHelper;
import oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFLoadHelper;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.common.CommonUtil;

/**
 * This class is used to log during XA GEF runtime/setup operations, the input to
 * this class could be any combination of gefHelper, emlogger and dpExecutionContext objects,
 * the objects whose value is not null are used to log to.
 */
public class XaLogger
{	
	
	/** The m_prefix. */
	String m_prefix = "";
	
	/** The m_em logger. */
	private Logger m_emLogger = null;
	
	/** The m_gef helper. */
	Object m_gefHelper        = null;
	
	
	/** The m_instance. */
	private static XaLogger m_instance = null;
	
	/** The m_dp execution context. */
	private ExecutionContext m_dpExecutionContext   = null;
	
	/**
	 * Instantiates a new xa logger.
	 *
	 * @param emLogger the em logger
	 */
	public XaLogger (Logger emLogger)
	{
		m_emLogger = emLogger;
	}
	
	/**
	 * Instantiates a new xa logger.
	 */
	public XaLogger ()
	{

	}
	
	
	/**
	 * Sets the params.
	 *
	 * @param prefix the prefix
	 * @param emLogger the em logger
	 * @param gefHelper the gef helper
	 */
	public void setParams(String prefix, Logger emLogger, Object gefHelper)
	{
		m_prefix = prefix;
		m_emLogger = emLogger;
		m_gefHelper = gefHelper;
	}
	
	/**
	 * Sets the GEF helper.
	 *
	 * @param gefHelper the new GEF helper
	 */
	public void setGEFHelper (Object gefHelper) {
		m_gefHelper = gefHelper;
	}
	

	
	/**
	 * Sets the em logger.
	 *
	 * @param emLogger the new em logger
	 */
	public void setEmLogger(Logger emLogger)
	{
		m_emLogger = emLogger;
	}
	
	/**
	 * Sets the dp execution context.
	 *
	 * @param m_dpExecutionContext the new dp execution context
	 */
	public void setDpExecutionContext(ExecutionContext m_dpExecutionContext) {
		this.m_dpExecutionContext = m_dpExecutionContext;
	}

	
	/**
	 * The enum LEVEL.
	 */
	public enum LEVEL {
	    
    	/** on ERROR. */
    	ERROR ("ERROR"),
		/** on INFO. */
		INFO ("INFO"),
		/** on DEBUG. */
		DEBUG ("DEBUG"),
		/** on VERBOSE, detailed info for debug. */
		VERBOSE("VERBOSE")
	    ;
        private String value;
		
	    /**
    	 * Instantiates a new level.
    	 *
    	 * @param text the text
    	 */
    	private LEVEL(String text) {
	        this.value = text;
	    }
		
    	/**
    	 * Value.
    	 *
    	 * @return the string
    	 */
    	public String value(){
	        return value;
	    }
	};

	 
	 /**
	  * Precondition: the execution context is set. The caller checks for null. A failed write is
	  * reported to the EM logger, which throws if that logger is null.
	  */
	 private void writeToDpOutput (Level level, String msg) {
		 try {			 
			 m_dpExecutionContext.writeOutput( level.toString() + ":" + msg + "\n" );
		 } catch (SQLException e) {
			 m_emLogger.severe( "Error writing back to Deployment Procedure output", e );
		 }
	 }
	
	 
	 /**
	 * Log dp output.
	 *
	 * @param level the level
	 * @param message the message
	 * @param e the e
	 */
	private void logDpOutput( LEVEL level, String message, Exception e) {
		// Only INFO and ERROR reach the deployment procedure output. An ERROR with an exception
		// appends the full stack trace.
		if ( m_dpExecutionContext == null ) return;
		 
		
		switch (level) {
		case INFO:
			writeToDpOutput( Level.INFO, message );
			break;
		case ERROR:
			if( e == null ) {
				writeToDpOutput( Level.SEVERE, message);
			} else {
				writeToDpOutput( Level.SEVERE, message + ":" + getExceptionStackTrace( e ));
			}
			break;
	    default :
	    	// not logging highly verbose info.
	    	break;
		} // end switch case		 
	 }
	 
	 /**
 	 * Log em.
 	 *
 	 * @param level the level
 	 * @param message the message
 	 * @param e the e
 	 */
 	private void logEm( LEVEL level, String message, Exception e)
	 {
		 if (m_emLogger != null)
		 {
			
			switch (level)
			{
			  // VERBOSE and DEBUG both map to fine(), so the EM logger cannot tell them apart.
			  case VERBOSE:
			  case DEBUG:
				  m_emLogger.fine(message);
			      break;
			  case INFO:
				  m_emLogger.info( message );
			      break;
			  case ERROR:
				  if( e == null )
				  {
					  m_emLogger.severe( message );
				  }
				  else
				  {
					  m_emLogger.severe( message, e );
				  }
				  break;
		      default :
		    	  break;
			}//end switch		    		 
		 }		 
	 }
	
	 
	 /**
 	 * Log gef helper.
 	 *
 	 * @param level the level
 	 * @param message the message
 	 * @param e the e
 	 * @param gefHelper the gef helper
 	 */
 	private void logGefHelper(LEVEL level, String message, Exception e, GEFHelper gefHelper)
	 {				 
		 // Only INFO and ERROR are forwarded. For an exception, only its message is appended, not
		 // the stack trace.
		 if (gefHelper != null)
		 {
			 switch (level) {
			 case INFO:
				 gefHelper.log(  GEFHelper.LEVEL.INFO, message );
				 break;
			 case ERROR:
				 if( e == null )
				 {
					 gefHelper.log( GEFHelper.LEVEL.ERROR , message);
				 }
				 else
				 {
					 gefHelper.log( GEFHelper.LEVEL.ERROR , message + " " + e.getMessage() );
				 }
			    break;
		     default :
		 		// verbose and debug info is not logged to the GEF helper.
		 	   	break;
		 	}//end switch
		    		 
		 } // end if gefHelper
	 } // end logGefHelper()
	
	 /**
 	 * Log gef helper.
 	 *
 	 * @param level the level
 	 * @param message the message
 	 * @param e the e
 	 * @param gefHelper the gef helper
 	 */
 	private void logGefHelper(LEVEL level, String message, Exception e, GEFLoadHelper gefHelper)
	 {				 
		 // Same mapping as the GEFHelper overload, applied to the load helper's own LEVEL type.
		 if (gefHelper != null)
		 {
			 switch (level) {
			 case INFO:
				 gefHelper.log(  GEFLoadHelper.LEVEL.INFO, message );
				 break;
			 case ERROR:
				 if( e == null )
				 {
					 gefHelper.log( GEFLoadHelper.LEVEL.ERROR , message);
				 }
				 else
				 {
					 gefHelper.log( GEFLoadHelper.LEVEL.ERROR , message + " " + e.getMessage() );
				 }
			    break;
		     default :
		 	   	break;
		 	}//end switch
		    		 
		 } // end if gefHelper
	 } // end logGefHelper()
	
	 
	 /**
 	 * Log.
 	 *
 	 * @param level the level
 	 * @param message the message
 	 * @param e the e
 	 */
 	public void log( LEVEL level, String message, Exception e)
	 {
		 // log in EM log file.
		 logEm( level, message, e);

		 // logs in the Deployment Procedure output
		 logDpOutput( level, message, e);
		 
		 // log to GEF helper.
		 if( m_gefHelper != null )
		 {
			 // The helper is stored as Object so that either helper type can be used. A helper of
			 // any other type is silently not logged to.
			 if( m_gefHelper instanceof GEFHelper) 
			 {
			 	logGefHelper( level, message, e, (GEFHelper) m_gefHelper );
			 }
			 else if( m_gefHelper instanceof GEFLoadHelper )
			 {
			    logGefHelper( level, message, e, (GEFLoadHelper) m_gefHelper );
			 }
		}	
	 }
	 
	 /**
 	 * Log info.
 	 *
 	 * @param message the message
 	 */
 	public void logInfo( String message)
	 {
		 log( LEVEL.INFO, message, null);		 
	 }
	 
	 /**
 	 * Log verbose.
 	 *
 	 * @param className the class name
 	 * @param proc the proc
 	 * @param msg the msg
 	 */
 	public void logVerbose( String className, String proc, String msg)
	 {
		 logVerbose( className + ":" + proc + ":" + msg );
	 }

	 /**
 	 * Log verbose.
 	 *
 	 * @param className the class name
 	 * @param proc the proc
 	 * @param msg the msg
 	 * @param e the e
 	 */
 	public void logVerbose( String className, String proc, String msg, Exception e)
	 {
		 logVerbose( className + ":" + proc + ":" + msg, e );
	 }
	 
	 /**
 	 * Log verbose.
 	 *
 	 * @param message the message
 	 */
 	public void logVerbose( String message)
	 {
		 logVerbose(message, null);

	 }	 

	 /**
 	 * Log verbose.
 	 *
 	 * @param message the message
 	 * @param e the e
 	 */
 	public void logVerbose( String message, Exception e)
	 {
		 log( LEVEL.VERBOSE, message, e);		 
	 }

	 /**
 	 * Log debug.
 	 *
 	 * @param message the message
 	 */
 	public void logDebug( String message)
	 {
		 log( LEVEL.DEBUG, message, null);		 
	 }
	 
     /**
 	 * Log debug.
 	 *
 	 * @param proc the proc
 	 * @param msg the msg
 	 */
 	public void logDebug( String proc, String msg)
	 {
		 // An empty class name yields messages that start with ":", for example ":proc:msg".
		 logDebug ("", proc, msg, null);
	 }
	 
	 /**
 	 * Log debug.
 	 *
 	 * @param className the class name
 	 * @param proc the proc
 	 * @param msg the msg
 	 */
 	public void logDebug( String className, String proc, String msg)
	 {
		 logDebug ( className, proc, msg, null );
	 }
	 
	 /**
 	 * Log debug.
 	 *
 	 * @param className the class name
 	 * @param proc the proc
 	 * @param msg the msg
 	 * @param e the e
 	 */
 	public void logDebug( String className, String proc, String msg, Exception e)
	 {
		 log( LEVEL.DEBUG, className + ":" + proc + ":" + msg, e);		 
	 }
	 
	 /**
 	 * Log error.
 	 *
 	 * @param message the message
 	 */
 	public void logError( String message)
	 {
		 logError(message, null);		 
	 }
	 
	 /**
 	 * Log error.
 	 *
 	 * @param message the message
 	 * @param e the e
 	 */
 	public void logError( String message, Exception e)
	 {
		 log( LEVEL.ERROR, message, e);		 
	 }
	 
	 /**
 	 * Log entering.
 	 *
 	 * @param procName the proc name
 	 */
 	public void logEntering(String procName) {
		 logVerbose("Entering: " + procName );
	 }
	 
	 /**
 	 * Log entering.
 	 *
 	 * @param procName the proc name
 	 * @param params the params
 	 */
 	public void logEntering(String procName, Object[] params ) {
		 // The double colon after "Entering" differs from the other overload, for example
		 // "Entering: :load:[a, b]".
		 logVerbose("Entering: :" + procName + ":" + CommonUtil.printArray(params) );
	 }

	 /**
 	 * Log completion.
 	 *
 	 * @param procName the proc name
 	 */
 	public void logCompletion( String procName ) {
		 logVerbose("Completed: :" + procName);
		 
	 }
	 
	 /**
 	 * Gets the exception stack trace.
 	 *
 	 * @param e the e
 	 * @return the exception stack trace
 	 */
 	public static String getExceptionStackTrace( Exception e )
	 {
		 StringWriter sw = new StringWriter();
		 // Captures the full trace, including causes, as text so it can go to sinks that take only
		 // strings.
		 e.printStackTrace( new PrintWriter( sw ) );
		 String exceptionAsString = sw.toString();
		 
		 return exceptionAsString;
	 		 
	 }
	
}//end XaLogger
