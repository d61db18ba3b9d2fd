package oracle.sysman.sdkImpl.core.aslm.ui.util;

import oracle.sysman.emSDK.core.aslm.AslmException;
import oracle.sysman.emSDK.util.logging.Logger;

/**
  * <code><b>TrainViewMetadataGen</b></code> class will be used to  
  * get the corr object based on the target type i.e., 
  * svcType name in our case
  * Used by Generic/Aggregate Service creation pages
  */
public class TrainViewMetadataGen {
  
  /**
   * Views are loaded by class name so that this package has no compile-time dependency on the
   * wizard UI classes.
   */
  private static Logger s_log = Logger.getLogger(TrainViewMetadataGen.class);
  
  public TrainViewMetadataGen() {
    super();
  }
  
  /**
   * 
   * @param targetType Current Target Type for which we need the actual derived train view impl
   * @return Object of type TrainViewMetadata 
   * @throws AslmException unable to get the corr TrainViewMetadata obj for the current target type
   */
  
  public static Object getTrainViewObject(String targetType) throws AslmException{
    // Any other target type returns null rather than throwing, so callers have to check for null.
    Object obj = null;
    try{
      if (s_log.isFineEnabled())
        s_log.fine("getTrainViewObject Called with :"+targetType);
      
      if ("generic_service".equals(targetType)){
        // Needs a public no-argument constructor. Any loading or instantiation failure is wrapped
        // in AslmException below.
        Class c = Class.forName("oracle.sysman.core.serviceswizard.ui.view.GenericServiceTrainView");
        obj = c.newInstance();
      }else if ("aggregate_service".equals(targetType)){
        Class c = Class.forName("oracle.sysman.core.serviceswizard.ui.view.AggregateServiceTrainView");
        obj = c.newInstance();
      }
      
      if (s_log.isFineEnabled())
        s_log.fine("getTrainViewObject returned successfully with :"+obj);
    }catch(Exception e){
      // The exception is logged as severe before being wrapped, so it is recorded even if the
      // caller swallows it.
      s_log.severe(e.getLocalizedMessage(), e);
      throw new AslmException(e.getLocalizedMessage(), e);      
    }
    return obj;
  }
}
