package oracle.sysman.emmos.mos.model.facade;

import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSCertifyFacade;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSKMFacade;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSPatchFacade;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSPatchFacade2;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSSelfUpdateFacade;

/**
 * Factory class for all facades.<br>
 * All methods in this class are static (or depedent upon static methods being called by this class).
 * Client should not get an instance of this object, just use it directly. 
 */
public class MOSFacadeFactory {

    /**
     * @return IMOSCertifyFacade
     */
      static IMOSCertifyFacade createMOSCertifyFacade()
      {
          // Every factory method builds a new instance per call. Nothing is cached or shared,
          // which matters because the facades are not thread safe.
          return new MOSCertifyFacade();
      }
          
  
    /**
     * @return IMOSKMFacade
     */
    static IMOSKMFacade createMOSKMFacade()
    {
        return new MOSKMFacade();
    }

  /**
   * @return IMOSPatchFacade
   */
  static IMOSPatchFacade createMOSPatchFacade()
  {
    return new MOSPatchFacade();
  }

    /**
     * @return IMOSPatchFacade2
     */
  static IMOSPatchFacade2 createMOSPatchFacade2()
  {
        return new MOSPatchFacade2();
  }

   /**
    * @return IMOSSelfUpdateFacade
    */
   static IMOSSelfUpdateFacade createMOSSelfUpdateFacade()
   {
     return new MOSSelfUpdateFacade();
   }
   
}
