package oracle.sysman.vt.central.ui.util;

/**
 * Utility class for VT Central
 */
public class VTCentralUtil 
{
   /**
    * Always returns true, so callers never take a not-installed branch.
    */
   public static boolean isSSAAddOnInstalled() 
   {
       return true;
   }
 
   
}
