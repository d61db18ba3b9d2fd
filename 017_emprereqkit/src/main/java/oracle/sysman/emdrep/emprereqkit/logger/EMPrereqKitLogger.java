/*
 * Wraps a java.util.logging Logger behind the kit's logger interface and also writes exception
 * traces to files. getEMPrereqKitLogger must be called first, because it binds the named Logger;
 * until then every logging and handler method throws NullPointerException. The bound Logger is set
 * to FINEST and cut off from parent handlers, so output reaches only the handlers added through
 * addHandler. logStacktrace opens both error files and calls log2file, which prints the
 * throwable's message and frames and up to three frames of its cause through printstack.
 */
package oracle.sysman.emdrep.emprereqkit.logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;

public class EMPrereqKitLogger implements IEMPrereqKitLogger {
    	
	private Logger logger = null;
    	
    /**
     * Calling this again with another name rebinds this same instance to a different Logger. It
     * returns this so the call can be chained at creation.
     */
    public EMPrereqKitLogger getEMPrereqKitLogger(String name) {
    	
    	//create logger with name 
    	logger = Logger.getLogger(name);
    	
    	//set default log level to FINEST
    	logger.setLevel(Level.FINEST);
    	
    	//disable default logger 
    	logger.setUseParentHandlers(false);
    	
    	return this;    	
    	
    	
    }
    
    @Override
	public void log(String message) {
		logger.info(message);
		;
	}

	@Override
	public void logException(Throwable t) {
		
		logger.severe(t.getMessage());
		
	}

	@Override
	public void logDebug(String message) {
		logger.fine(message);
		;
		
	}

	@Override
	public void logInfo(String info) {
		
		logger.info(info);
	}
	
	@Override
	public void logError(String error) {
		
		logger.severe(error);
	}
	
	@Override
	public void logError(String error, Exception ex) {
		
		logger.severe(error);
		
		// The error line is always logged, and the exception's message is added only when it is
		// non-null; ex itself must not be null.
		if(ex.getMessage() !=null)
		    logger.severe(ex.getMessage());
	}

	@Override
	public void logWarning(String warning) {
		
		logger.warning(warning);
	}

	
	@Override
	public void readLogConfig(String logConfigLocation) {
		//not implemented
		
	}
	
	public void addHandler(Handler handler) {
		logger.addHandler(handler);
	}
	
	public Handler[] getHandlers(){
		return logger.getHandlers();
	}
	
   // Writes the trace to emprereqkit.err in both the timestamped and the LATEST log directories
   public void logStacktrace(Throwable e, EMPrereqKitArguments emPrereqKitArguments)
   {

     String logDirPath = emPrereqKitArguments.getLogLocation();

     File latestDir = new File(logDirPath+File.separator+"LATEST");
     
     String timeStamp = emPrereqKitArguments.getTimeStamp();
     
     File timeStampDir = new File(logDirPath+File.separator+timeStamp);
     
     
     
     try
     {

       // Opening with append set to false truncates any earlier emprereqkit.err in each directory.
       // Try-with-resources closes both streams. A missing directory makes the open fail with
       // FileNotFoundException, which lands in the catch below.
       try (FileOutputStream log1 = new FileOutputStream(timeStampDir.getAbsolutePath()+File.separator+"emprereqkit.err",false);
       
            FileOutputStream log2 = new FileOutputStream(latestDir.getAbsolutePath()+File.separator+"emprereqkit.err",false))
       {
         log2file(log1,e);
         log2file(log2,e);
       }

     }
     catch(Exception ex)
     {
       ((EMPrereqKitLogger)emPrereqKitArguments.getLogger()).logWarning("Not able to print in emprereqkit.err file"+ex.getMessage());
       
     }

   }
   
   
   public static void log2file(FileOutputStream log, Throwable e)
   {

     
     PrintStream ps = new PrintStream(log);
     
     // An EMPKException contributes its own traceBack text; any other throwable contributes only
     // its message, which prints as null when absent.
     if (e instanceof EMPKException)
     {
       EMPKException pke = (EMPKException) e;
       ps.println(pke.traceBack());
     }
     else
      {
        ps.println(e.getMessage());
      }
     
     printstack(e.getStackTrace(),ps,-1);
  
     // This line is printed even when there is no cause, as "Caused by: null"; only the cause's
     // frames depend on the check below.
     ps.println("\n Caused by: "+e.getCause());
     

     if (e.getCause() != null)
     {
       
       // Cause frames are capped at three. For example, a cause with 10 frames prints 3 "at" lines
       // followed by "... 7 more".
       printstack(e.getCause().getStackTrace(),ps,3);  
       

     }
     
   }
   
   
   // lines == -1 prints the whole trace, otherwise only the first 'lines' frames
   public static void printstack(StackTraceElement[] ste, PrintStream ps, int lines)
   {
     // A null array prints nothing, not even the "... more" line.
     if (ste == null)
       return;
     int length;
     if (lines == -1)
     {
       length = ste.length;
     }
     else
     {
       length = Math.min(lines, ste.length);
     }
     for (int i = 0; i<length; i++)
     {
       ps.println("\t at "+ste[i].toString());
     }
     if (lines != -1)
     {
       ps.println("\t ... "+(ste.length-length)+" more");
     }
     
   }
	
}
