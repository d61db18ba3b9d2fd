package oracle.sysman.sdkImpl.core.aslm.ui.util;

/**
 * <code>ServiceUIConstants</code> class has the constants required for
 * <code>ui</code> classes
 */
public class ServiceUIConstants 
{
  /**
   * Max length of the total service name
   */
  public static final Integer SERVICE_MAX_LENGTH = 256 ;
  
  
}
