package oracle.sysman.ocamm;

public class OCAMMDebug
{
   /**
    * Constructor
    */
   private OCAMMDebug ()
   {
   }

   /**
    * Records the exception in the log
    * @param t
    */
   public static final void debug (Throwable t)
   {
      OcammLog.recordException(t,"");
   }

   /**
    * Logs a debug message
    * @param msg
    */
   public static final void debug (String msg)
   {
      OcammLog.log (msg,"");
   }



   /**
    * Returns stack trace string
    * @param aThrowable
    */
   public static String getStackTrace(Throwable aThrowable)
   {
      return OcammLog.getStackTrace(aThrowable);
   }
}
