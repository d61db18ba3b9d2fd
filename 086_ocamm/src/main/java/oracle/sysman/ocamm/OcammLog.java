package oracle.sysman.ocamm;

import com.acsera.util.Debug;
import com.acsera.util.Log;
import com.acsera.util.PropertyFile;

import java.io.File;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;

import oracle.sysman.emSDK.util.logging.Logger;

/**
 * This class is the implementation of the logging module for this package.
 *
 *
 */
public class OcammLog implements Serializable
{
  private static final String INSTANCE_HOME = "INSTANCE_HOME";
  private static final Logger logger = Logger.getLogger(OcammLog.class);

  /**
   * Runs on first use of the class, so a failed init is only logged and never stops class loading.
   */
  static
  {
    try
    {
      init();
    }
    catch (Throwable th)
    {
      logger.severe("Error initializing OcammLog:", new Object[]{th.getMessage()});
    }
  }
  
	/**
	 * Use this method to log messages when you can't use an object instance
	 */
	public static void log(String msg,String prefix)
	{
		Log.info.msg(msg,prefix);
	}
	
	/**
	 * Use this method to log caught exceptions
	 */
	public static void recordException(Throwable t,String prefix)
	{
		String stack = getStackTrace(t);
		// Also goes to stdout, so a trace stays visible when Log itself failed to initialize.
		System.out.println(prefix+"=>\n"+stack);
		Log.err.msg("Exception", prefix + "=>\n" + stack);

	}
  
  /**
   * This method initializes the log
   */
  public static void init()
  {
    // With no INSTANCE_HOME set, the value is null and the path becomes "null/sysman/ocamm".
    String oracle_home = System.getProperty(INSTANCE_HOME,null);
    String homePath = oracle_home + File.separator + "sysman" + File.separator + "ocamm";
    
    try
    {
      PropertyFile.init(null,null,false,true);
      // The first init makes Log usable; the rotation settings below take effect only through the
      // second init.
      Log.init(homePath,"Log");
      
      /*
       *	Let's set some properties to rotate the logs.
       */
      PropertyFile.setString("Log.MaxFiles","10");
      // Up to 10 files of 30 MB each, so about 300 MB of logs at most.
      PropertyFile.setString("Log.MaxFileSizeMB","30");
      PropertyFile.setString("RotatingFileImpl.DispatchQueueMax", "10");
      //Set "Log.CopyOut" property to true to display logs on standard-out 
      PropertyFile.setString("Log.CopyOut","false");
      
      //initialize the log file anew after putting in all the rotating file properties
      Log.init(homePath,"Log");
      
      Debug.init(homePath,"Debug");
    }
    catch (Throwable ex)
    {
      // Uses stdout in addition to the logger, because Log may be the part that failed.
      System.out.println("Error while initializing log in "+ homePath +"=>" + getStackTrace(ex));

      /*
       * Report the error and continue operation...
       */
      logger.severe("Got exception in OcammLog.init=>"+getStackTrace(ex), new Object[0]);
    }
  }
 
  /**
   * This method formats a stack trace
   */
  public static String getStackTrace(Throwable aThrowable)
  {
		 final StringWriter result = new StringWriter();
		 final PrintWriter printWriter = new PrintWriter(result);
		 aThrowable.printStackTrace(printWriter);
		 printWriter.flush();
		 String stackTrace = result.getBuffer().toString();
		 return stackTrace;
	}
}
