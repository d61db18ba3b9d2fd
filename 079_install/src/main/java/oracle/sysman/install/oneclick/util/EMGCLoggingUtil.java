package oracle.sysman.install.oneclick.util;

import com.oracle.cie.nextgen.common.logging.LoggingException;
import com.oracle.cie.nextgen.common.logging.OUILogManagerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.logging.Level;

import oracle.sysman.install.oneclick.EMGCInstallStaticVariables;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixPlatform;

/**
 * This class is used for logging.
 */

public class EMGCLoggingUtil 
{
   /**
    * Writes to the log, or to stdout if the logger is not available.
    * @param obj Object/text to be written to stdout or log
    * @return void
    */
   public static void writeToLog ( final Object obj )
   {
      // An NPE from the logger is taken to mean no log is set up yet, so the text goes to stdout
      // instead; an NPE raised for any other reason takes the same path.
      try
      {
         // Concatenating with "" turns a null obj into the text "null" rather than failing.
         OiiolTextLogger.appendText(""+obj );
      }
      catch( NullPointerException npe )
      {
         System.out.println(""+obj);
      }
   }
   
   /**
    * This function writes the stack trace to the log, from an exception object,
    * that is passed to it. 
    * @param obj An Exception type object thats passed to this function
    * @return void
    */
   public static void writeStackTraceToLog (Object obj) 
   {
     
      try
      {
          // Anything that is not an Exception, including null, is silently ignored.
          if (obj instanceof Exception)
          {
              Exception ex = (Exception) obj; 
              StringWriter sw = new StringWriter();
              PrintWriter p = new PrintWriter(sw);
              // The trace is printed through a second PrintWriter on the same StringWriter; p
              // itself is never written to.
              ex.printStackTrace(new PrintWriter(sw));
           
              String statckTrace = sw.toString();  
              
              // The exception reaches the log twice: once through appendException and once as the
              // formatted trace text.
              OiiolTextLogger.appendException( ex );
              
              writeToLog(statckTrace);
              p.flush();
              sw.flush();
          }    
         
        
      }
      catch( NullPointerException npe )
      {
         // On fallback only obj's toString is printed, not its stack trace.
         System.out.println(""+obj);
      }

      
   }

   /**
    * Appends Text to Log and writes on to the Stdout.
    * @param obj The Object to be added to log
    * @return void
    */
   public static void writeToLogAndConsole( final Object obj )
   {
      try
      {
         // The log write comes first, so if it throws, the catch prints the text once rather than
         // twice.
         OiiolTextLogger.appendText("" + obj );
         System.out.println( ""+obj );
         System.out.flush();
      }
      catch( NullPointerException npe )
      {
         System.out.println(""+obj);
         System.out.flush();
      }
   }
   /**
    * No NPE fallback here, unlike the other writers, so this throws if the logger cannot accept
    * it.
    */
   public static void writeException( final Exception e)
   {
      OiiolTextLogger.appendException(e, Level.WARNING);
   }
   
  
	/**
	 * Does nothing when the home is null or does not exist; the oui subdirectory is created on
	 * demand.
	 */
	public static void copyLogsToOracleHome(String OracleHome) 
	{
		if (OracleHome != null) 
		{
			if (new File(OracleHome).exists()) 
			{
				File ouidir = new File(OracleHome + File.separator+ "cfgtoollogs" + File.separator + "oui");
				if (!ouidir.exists()) 
				{
					ouidir.mkdirs();
				}	
				try 
				{
					// An unavailable log directory is logged as a warning and the copy is skipped.
					File logDir = OUILogManagerFactory.getInstance().getLogDir(
							false);
					File[] logDirFiles = logDir.listFiles(new FilenameFilter() 
					{ 
						@Override
                        public boolean accept(File dirname, String filename)
						{ 
							// Matches by suffix only, so a name like "catalog" or "stdout" also
							// passes the filter.
							if (filename.endsWith("log") || 					  
								filename.endsWith("out") || 
								filename.endsWith("err") || 
								filename.endsWith("html"))
							{
								
								return true;
							}
							
							return false;
						}
					} );
					
					// listFiles returns null if logDir is not a readable directory; nothing is
					// copied then.
					if (logDirFiles != null)
					for (File logfile : logDirFiles) 
					{
						// Each file is copied on its own, so one failed copy does not stop the
						// rest.
						try 
						{
							writeToLog("Copying file from " + logfile + " to "+ ouidir + File.separator + logfile.getName());
							// REPLACE_EXISTING lets repeated calls overwrite earlier copies;
							// COPY_ATTRIBUTES keeps timestamps.
							Files.copy(	Paths.get(logfile.getAbsolutePath()),
										Paths.get(ouidir + File.separator+ logfile.getName()),
										StandardCopyOption.COPY_ATTRIBUTES,
										StandardCopyOption.REPLACE_EXISTING);
						} 
						catch (IOException e) 
						{
							writeException(e);
						}
						 
					}
			     
				} 
				catch (LoggingException e) 
				{
					writeException(e);
				}
			}
		}
			
	}

	/**
	 * Copies the same logs into both the OMS and agent homes; an unset or missing home is skipped.
	 */
	public static void copyLogs() 
	{
		copyLogsToOracleHome(EMGCInstallStaticVariables.OMS_ORACLE_HOME);
		copyLogsToOracleHome(EMGCInstallStaticVariables.AGENT_ORACLE_HOME);
	}
   
   /**
    * Appends Text to Log and writes on to the Stdout as an error.
    * @param obj The Object to be added to log
    * @return void
    */
   public static void writeToLogErrAndConsole( final Object obj )
   {
      try
      {
         // The log gets the plain text, the error stream and console get an "ERROR: " prefix.
         OiiolTextLogger.appendText("" + obj );
         OiiolTextLogger.appendErrorText("ERROR: " + obj );
         
         System.out.println( "ERROR: "+obj );
         System.out.flush();
      }
      catch( NullPointerException npe )
      {
         System.out.println( ""+obj );
         System.out.flush();
      }
      
   }
   
   /**
    * Unlike the one-argument form, the main log line carries the "ERROR: " prefix and the given
    * level.
    */
   public static void writeToLogErrAndConsole( final Object obj, int logLevel )
   {
      try
      {
         OiiolTextLogger.appendText("ERROR: " +obj, logLevel);
         OiiolTextLogger.appendErrorText("ERROR: " + obj);
         
         System.out.println( "ERROR: "+obj );
         System.out.flush();
      }
      catch( NullPointerException npe )
      {
         System.out.println( ""+obj );
         System.out.flush();
      }
      
   }   
   
   
   /**
    * This function writes to the console, whatever object is sent to it.
    * @param obj The object to be written to the stdout
    */
   public static void writeToConsole( final Object obj )
   {
      System.out.println( ""+obj );
      System.out.flush();
   }   
      
   /**
    * Appends obj to the log streams.<br>
    * No log level is included in the message.<br>
    * <b>Note:</b> Pass messages without any tab indentations. TAB is added while writing to log file.
    * @param obj Object to be appended to the log streams.
    * @return void
    */
   public static void writeToLogWOLogLevel( final Object obj )
   {
      try
      {
         // The tab is added here, so callers pass unindented text.
         OiiolTextLogger.appendText( "\t"+obj, OiiolTextLogger.LOG_WITHOUT_LEVEL );
      }
      catch( NullPointerException npe )
      {
         System.out.println( "\t"+obj );
      }

      
   }
   
   /**
    * Use this function to print variables which need not be displayed on the stdout.
    * @param str The String to be printed
    * @param printAlways If True then always written to the log, else only when debugging is enabled.
    */
   public static void debug(String str , boolean printAlways)
   {
      try
      {
         // printAlways bypasses the debug property and pads the text with blank lines.
         if( printAlways )
         {
            OiiolTextLogger.appendText("\n"+str+"\n");  
         }
         else
         {
            debug( str );
         }
      }
      catch( NullPointerException npe )
      {
         System.out.println( str );
      }

   }
   
   /**
    * This Function prints the messages to the debug log depending upon the value of the
    * system property <code>oracle.sysman.install.oneclick.debug</code>
    * @param obj The object that has to be printed
    */
   public static void debug ( final Object obj )
   {
      // If the debug property is true then write to log
      if ( "TRUE".equalsIgnoreCase(System.getProperty("oracle.sysman.install.oneclick.debug") ))
      {
         // Write to log
         try
         {
            OiiolTextLogger.appendText("" +obj);
         }
         catch( NullPointerException e ) 
         {
            System.out.println(obj);
         }
      }
   }
   
   /**
    * This function uses the debug function and does not write the log-level in the logfile.
    * @param obj The object that has to be printed
    */
   public static void debugMsgWOLogLevel( final Object obj )
   {
      // If the debug property is true then write to log
      if ( "TRUE".equalsIgnoreCase(System.getProperty("oracle.sysman.install.oneclick.debug") ))
      {
         // Write to log
         try
         {
            OiiolTextLogger.appendText("" +obj, OiiolTextLogger.LOG_WITHOUT_LEVEL );
         }
         catch(   NullPointerException e )
         {
            System.out.println(obj);
         }
      }
     
   }   
   
   /**
    * This function writes the obj to the logs as an error and exits with return code 1.
    * It always writes to the logs.
    * @param obj The object that has to be written to logs
    */
   public static void error ( Object obj )
   {
       // Never returns; the JVM exits with code 1.
       error( obj, 1 );
   }
   /**
    * Always logs; the console echo happens only in silent install mode, or when the logger is
    * unavailable.
    */
   public static void warning ( Object obj )
   {
       // Write to log
       try
       {
           OiiolTextLogger.appendText("Warning: " + obj);
           if ( "TRUE".equalsIgnoreCase( System.getProperty( "oracle.sysman.install.oneclick.silentinstall" ) ) )
           {
               System.out.println(  "Warning: " + obj );
           }
        
       }
       catch(   NullPointerException e )
       {
           System.out.println( "Warning: " + obj );
       }
   }   
   
   /**
    * This function writes the obj to the logs as an error and exits with the returnCode.
    * It always writes to the logs.
    * @param obj The object that has to be written to logs
    */
   public static void error ( Object obj, int returnCode )
   {
      // Write to log
      try
      {
         // Output goes to the log, the error log and the console before any prompt or exit.
         OiiolTextLogger.appendText("ERROR: " +obj);
         OiiolTextLogger.appendErrorText("ERROR: " +obj);
         System.out.println("\n\n\n");
         System.out.println( "ERROR: " +obj );
         System.out.println("\n");
         System.out.flush();
      }
      catch(   NullPointerException e )
      {
         System.out.println( "ERROR: " + obj );
      }      
      
      // show the console to user with error message
      
      if( "TRUE".equalsIgnoreCase( System.getProperty( "oracle.sysman.install.oneclick.silentinstall" ) ) && 
          ( OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform())==-3 ) ||
          ( OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform())==-3  && 
          	EMGCInstallStaticVariables.errorPromptForWindows ))
      {
       
          System.out.println("\n\n"+ResourceBundleManager.getString("cs_enterKeytoExit"));
       
          // Ask for User Input
          /**Read user input
           * loop 
           * if user is idle for x sec (120 sec), stop waiting
           * if user has entered something, stop waiting
           */
          int x = 120;
          // Busy-waits up to x = 120 seconds (120000 ms) polling in.ready(), keeping a CPU busy
          // until input or timeout.
          try {
     
              BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
              long startTime = System.currentTimeMillis();
              /* loop for X seconds */
              while ((System.currentTimeMillis() - startTime) < (x * 1000) &&
                     !in.ready()) {
              }
     
              // A partial line without a newline makes ready() true, and readLine may then block.
              if (in.ready()) {
                  System.out.println("You entered: " + in.readLine());
              }
              else {
                  System.out.println("No input from User");
              }
          }
          catch (Exception e) {
              e.printStackTrace();
          }
     
      }
      // Exits in every case, including when the prompt read fails.
      System.exit( returnCode );
   }   
   
   
   /**
    * This function prints the stack trace in the logs.
    * @param e The exception whose stack trace has to be written to logs
    */
   public static void printStackTraceInlogs(Exception e){
	 //Writes the complete stack trace into the log file.
	  
       StringWriter sw = new StringWriter();
       PrintWriter pw = new PrintWriter(sw);
       e.printStackTrace(pw);
       String sStackTrace = sw.toString(); // stack trace as a string
       // Unlike writeStackTraceToLog, this writes only the text and skips appendException.
       writeToLog(sStackTrace);
   }

   
}
