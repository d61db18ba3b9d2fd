package oracle.sysman.gcagent.upload;

/**
 * Thrown when messages cannot be handed to an upload destination.
 */
public class UploadException extends Exception
{
   public UploadException(String msg)
   {
      super(msg);
   }
}
