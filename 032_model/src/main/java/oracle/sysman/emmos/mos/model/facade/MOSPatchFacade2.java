package oracle.sysman.emmos.mos.model.facade;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.List;

import oracle.sysman.emInternalSDK.core.mos.model.MOSException;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSPatchFacade2;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Extended facade class for MOS Patching operations
 * A 12c specific facade class see MOSPatchFacade for all methods <br>
 * Enhancements to MOSPatchFacade tailored for EM 12c
 */
public class MOSPatchFacade2 extends MOSPatchFacade implements IMOSPatchFacade2 
{
  /**
   * Not final, so the handler class name is a mutable static field. Both reflective methods read
   * it on every call.
   */
  private static  String EMMOS_PLAN_HANDLER_CLASS = "oracle.sysman.emmos.patchauto.handlers.EmPlanHandler";
  private static final Logger LOGGER = Logger.getLogger(MOSPatchFacade2.class);
  public MOSPatchFacade2()
  {
        }


  /**
   * Creates a new patch plan from an existing patch plan for the given target guids.
   *
   * @param conn Enterprise Manager database connection
   * @param existingPlanGUID patch plan to be duplicated from (source plan)
   * @param newPlanName name of the new patch plan
   * @param targetGuidsList list of target guids
   * @return guid of the new patch plan
   */
  @Override
  public String createPatchPlanFromTemplate(Connection conn, String existingPlanGUID, String newPlanName, List<String> targetGuidsList) throws MOSException {
    try{
      // The plan handler is loaded and invoked reflectively
	  Class emPlanHandlerClass = Class.forName(EMMOS_PLAN_HANDLER_CLASS);
      Constructor argsConstructor = emPlanHandlerClass.getConstructor();
      Object emPlanhandler =argsConstructor.newInstance();
      // getDeclaredMethod matches the exact parameter types. If the handler changes its signature,
      // the result is NoSuchMethodException, which is wrapped as MOSException.
      Method m = emPlanHandlerClass.getDeclaredMethod("createPatchPlanFromTemplate",Connection.class,String.class,String.class,List.class);
      String planGuid = (String)
        m.invoke(emPlanhandler,conn,existingPlanGUID,newPlanName,targetGuidsList); 
      return planGuid;
     
    }catch(InvocationTargetException ex){
      // InvocationTargetException is unwrapped so that the handler's own exception message reaches
      // the log and the MOSException text.
      String msg = "Error Occured in createPatchPlanFromTemplate API ";
      LOGGER.severe(msg + ex.getTargetException().getMessage(),ex.getTargetException());
      throw new MOSException(msg +ex.getTargetException().getMessage(),msg +ex.getTargetException().getMessage());
      
    }catch(Exception ex1){
      String msg = "Error Occured in createPatchPlanFromTemplate API ";
      LOGGER.severe(msg + ex1.getMessage(),ex1);
      throw new MOSException( msg + ex1.getMessage(), msg +ex1.getMessage());
    }
    
  }

  /**
   * This converts the input plan status from DB NLSid to clientLocale
   * supported by this product.
   * 
   * @param planStatus
   * @return
   */
  @Override 
  public String getNLSPatchPlanStatus(String planStatus) throws MOSException{
    // The initial empty value is never returned: the method either returns the handler result or
    // throws.
    String deplPlanStatus ="";
    try{
      Class emPlanHandlerClass = Class.forName(EMMOS_PLAN_HANDLER_CLASS);
      Constructor argsConstructor = emPlanHandlerClass.getConstructor();
      Object emPlanhandler =argsConstructor.newInstance();
      Method m = emPlanHandlerClass.getDeclaredMethod("getNLSPatchPlanStatus",String.class);
      deplPlanStatus =   (String)
        m.invoke(emPlanhandler,planStatus);
      return deplPlanStatus;
    }catch(Exception ex1){
      String msg = "Error Occured in getNLSPatchPlanStatus API ";
      LOGGER.severe(msg + ex1.getMessage(),ex1);
      throw new MOSException(msg + ex1.getMessage(),msg + ex1.getMessage());
    }
  }
}
