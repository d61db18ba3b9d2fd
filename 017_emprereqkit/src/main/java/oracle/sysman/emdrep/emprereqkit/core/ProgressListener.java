/*
 * Copies progress text into a list of Writers, starting with two per-component log files. The
 * constructor takes its logger from the arguments and makes two componentLog directories under the
 * log location, one in the run's timestamp folder and one in LATEST. It opens an appending
 * FileWriter to componentName.log in each, the LATEST one first. addListener appends more writers,
 * and updateProgress writes each message plus a newline to every writer in list order.
 * updateProgress never flushes, so text may stay buffered until close, which must be called once
 * the work is done.
 */
package oracle.sysman.emdrep.emprereqkit.core;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emdrep.emprereqkit.logger.EMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.logger.IEMPrereqKitLogger;

public class ProgressListener implements IProgressListener
{

    /**
     * Each instance keeps its own logger and its own component's writers.
     */
    private EMPrereqKitLogger logger = null;
    /**
     * A raw list that only ever holds Writers; updateProgress and close cast each element to
     * Writer.
     */
    private List listeners           = null;

    /**
     *
     * @param componentName : name of the component log file
     * @param emPrereqKitArguments : EMPrereqKitArguments
     * @throws EMPKException
     */
    public ProgressListener(  String componentName,
               EMPrereqKitArguments emPrereqKitArguments )
            throws EMPKException
    {
        // This cast sits outside the try, so a logger of another type throws ClassCastException
        // without the EMPKException wrapping.
        logger = (EMPrereqKitLogger) emPrereqKitArguments.getLogger();
        listeners = new ArrayList();
      try
            {
         // For log location L, timestamp T and component "repo", the file becomes
         // L/T/componentLog/repo.log.
         String logFilePath = emPrereqKitArguments.getLogLocation() + File.separator + 
                              emPrereqKitArguments.getTimeStamp()+File.separator + "componentLog";
         File file = new File(logFilePath);
         // The result of mkdirs is not checked; if the directory can't be made, the FileWriter
         // below fails and the catch wraps that error.
         if (!file.exists())
           file.mkdirs();
         logFilePath=file.getAbsolutePath()+File.separator+componentName+".log";
         
         // LATEST does not depend on the timestamp, so every run writes to the same repo.log
         // there. Because the writers append, each run adds to that file.
         String logLatestDirPath = emPrereqKitArguments.getLogLocation() +
                             File.separator + "LATEST" + File.separator + "componentLog";
         file = new File(logLatestDirPath);
         if (!file.exists())
           file.mkdirs();
         logLatestDirPath=file.getAbsolutePath()+File.separator+componentName+".log";
         
         FileWriter fileWriter = new FileWriter(logLatestDirPath , true);
         listeners.add(fileWriter);
         
         // If this second open fails, the catch closes the LATEST writer that was already added.
         listeners.add(new FileWriter(logFilePath,true));
        
      }
      catch(Exception e )
      {
         logger.logError("Exception in adding progress listener",e);
         // Any failure, including directory or file creation, is wrapped; writers already opened
         // are closed.
         for (int i = 0; i < listeners.size(); i++)
         {
           try
           {
             ((Writer) listeners.get(i)).close();
           }
           catch (IOException closeError)
           {
             logger.logException( closeError );
           }
         }
         // The original failure is kept as the cause.
         throw new EMPKException( "EXCEPTION_ADDING_LISTENER", "ProgressListener", "Constructor", e );
      }
    }

    /**
     *
     * @param writer : java.io.Writer
     * @throws EMPKException
     */
    public
    void addListener( Writer writer )
      throws EMPKException
    {
      try
        {
         listeners.add( writer );
      }
         catch(Exception e )
         {
            logger.logError("Exception in adding progress listener",e);
            // The caught exception is logged but not attached as the cause, since null is passed.
            throw new EMPKException( "EXCEPTION_ADDING_LISTENER", "ProgressListener",
                  "addListener", null );
         }
    }

    /**
     * Writes the progress text to every registered listener.
     *
     * @param progressMsg : Text to be written
     * @throws EMPKException
     */
    public int updateProgress( String progressMsg )
      throws EMPKException
    {
      // The loop stops at the first IOException: writers earlier in the list already have the
      // message and later ones don't. Writing after close also fails this way, because closed
      // FileWriters throw IOException.
      ListIterator listIter = listeners.listIterator();

      try
         {
         while ( listIter.hasNext() )
      {
       Writer writer =  (Writer) listIter.next() ;
            writer.write( progressMsg + "\n" );
      }
         }
      catch ( IOException e)
      {
        logger.logException( e );
        throw new EMPKException("IOEXCEPTION_UPDATE_PROGRESS",
                    "ProgressListener", "updateProgress",e);
      }
      // The return value is always 0; failures are signalled only by the exception.
      return 0;
    }

    /**
     * Errors passed here are ignored.
     */
    public void error( Throwable throwable )
    {
    }

    /**
     * Closes every writer; an IOException does not stop the loop, and the first one is reported
     * after all writers have been tried.
     */
    public void close ( IEMPrereqKitLogger logger)
      throws EMPKException
    {
      // Logging below uses the logger parameter, which hides the field of the same name.
      ListIterator listIter = listeners.listIterator();
      IOException e = null;

         while ( listIter.hasNext() )
      {
        Writer writer = (Writer)listIter.next() ;
        try
        {
            writer.close();
        }
        catch ( IOException closeError )
        {
            if ( e == null )
              e = closeError;
        }
      }
      if ( e != null )
      {
        logger.logException( e );
        // The first close failure becomes the cause; any later ones are dropped.
        throw new EMPKException("IOEXCEPTION_CLOSING_LISTENERS",
                        "ProgressListener", "updateProgress", e );
      }
    }
}
