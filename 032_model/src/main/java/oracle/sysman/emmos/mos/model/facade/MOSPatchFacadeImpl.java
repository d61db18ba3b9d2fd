/*
 * Implements the MOS patch facade by forwarding plan-template, status-text and
 * recommendation-group queries to an IMOSPatchFacade2 obtained from MOSFacadeFactory. Plan
 * creation, analysis and deployment instead load a handler class by name through reflection, build
 * it with its no-argument constructor and call its same-named method with the plan name or GUID.
 * Those three methods ignore their Connection argument, log any failure and rethrow it as a
 * MOSException.
 */
package oracle.sysman.emmos.mos.model.facade;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.mos.model.MOSException;
import oracle.sysman.emInternalSDK.core.mos.model.data.patch.PatchRecommendationGroup;
import oracle.sysman.emInternalSDK.core.mos.model.data.patch.PatchRecommendationGroupType;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSPatchFacade2;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emSDK.util.logging.Logger;

public class MOSPatchFacadeImpl extends oracle.sysman.emInternalSDK.core.mos.model.facade.MOSPatchFacade
{
  /**
   * Created when each facade instance is built, so every forwarding method below shares this one
   * delegate, and the factory's choice of implementation decides what they do.
   */
  private IMOSPatchFacade2 iMOSPatchFacade2 = MOSFacadeFactory.createMOSPatchFacade2();


  /**
   * Resolved with Class.forName on every plan call, so the handler class only has to be loadable
   * at run time; if it is absent, the ClassNotFoundException is caught and becomes a MOSException.
   */
  private static String EMMOS_PLAN_HANDLER_CLASS = "oracle.sysman.emmos.patchauto.handlers.EmPlanHandler";
  private static final Logger LOGGER = Logger.getLogger(MOSPatchFacadeImpl.class);

  public String createPatchPlanFromTemplate(Connection conn,
                                            String p_srcPlanGUID, String p_targetPlanName, List<String> p_targetList)
    throws MOSException {
    return iMOSPatchFacade2.createPatchPlanFromTemplate(conn,
                                                       p_srcPlanGUID,
                                                       p_targetPlanName,
                                                       p_targetList);
  }

  public String getNLSPatchPlanStatus(String p_status) throws MOSException {
    return iMOSPatchFacade2.getNLSPatchPlanStatus(p_status);
  }

  /**
   * The recommendation-group overloads differ only in which target filter and grouping they take,
   * and each passes its arguments unchanged to the delegate.
   */
  public PatchRecommendationGroup[] getPatchRecommendationGroups(Connection conn) throws MOSException {
    return iMOSPatchFacade2.getPatchRecommendationGroups(conn);
  }

  public PatchRecommendationGroup[] getPatchRecommendationGroups(Connection conn, String targetGUID) throws MOSException {
    return iMOSPatchFacade2.getPatchRecommendationGroups(conn,targetGUID);
  }

  public PatchRecommendationGroup[] getPatchRecommendationGroups(Connection conn,
                                                                 String target_type, String target_name) throws MOSException {
      return iMOSPatchFacade2.getPatchRecommendationGroups(conn, target_type, target_name);
  }


  public PatchRecommendationGroup[] getPatchRecommendationGroups(Connection conn,
                                                                 String target_type,
                                                                 String target_name, PatchRecommendationGroupType groupBy)
    throws MOSException {
      return iMOSPatchFacade2.getPatchRecommendationGroups(conn, target_type, target_name, groupBy);
  }

  public PatchRecommendationGroup[] getPatchRecommendationGroups(Connection conn,
                                                                 String target_type,
                                                                 String target_name,
                                                                 String memberTargetTypes, PatchRecommendationGroupType groupBy)
    throws MOSException {
    return iMOSPatchFacade2.getPatchRecommendationGroups(conn, target_type, target_name, memberTargetTypes, groupBy);
  }

  public PatchRecommendationGroup[] getPatchRecommendationGroups(Connection conn,
                                                                 PatchRecommendationGroupType groupBy)
    throws MOSException {
    return iMOSPatchFacade2.getPatchRecommendationGroups(conn,  groupBy);
  }

  public PatchRecommendationGroup[] getPatchRecommendationGroups(Connection conn,
                                                                 String targetGUID, PatchRecommendationGroupType groupBy)
    throws MOSException {
    return iMOSPatchFacade2.getPatchRecommendationGroups(conn, targetGUID, groupBy);
  }



  /**
   * The handler's createPatchPlan(String, Map) receives only the plan name and the
   * target-to-patches map; its result is cast to String, so a result of another type fails with
   * ClassCastException, which the catch also turns into a MOSException.
   */
  public String createPatchPlan(Connection conn, String planName, Map<Target, List<Patch>> target2PatchMap)
    throws MOSException {

    try
    {

      Class emPlanHandlerClass = Class.forName(EMMOS_PLAN_HANDLER_CLASS);
      Constructor argsConstructor = emPlanHandlerClass.getConstructor();
      // A new handler instance is built for every call, so no handler state carries over from one
      // plan operation to the next.
      Object emPlanhandler = argsConstructor.newInstance();
      // getDeclaredMethod finds only methods declared on the handler class itself, not inherited
      // ones, and the parameter types must match String and Map exactly.
      Method m = emPlanHandlerClass.getDeclaredMethod("createPatchPlan",
                                                      String.class, Map.class);

      // An exception thrown inside the handler arrives wrapped in InvocationTargetException, so
      // the handler's own error sits one level further down the cause chain of the resulting
      // MOSException.
      return (String)m.invoke(emPlanhandler, planName, target2PatchMap);

    }
    catch (Exception ex)
    {
        LOGGER.severe("Error occurred while creating a specified patch plan",ex);
        // The message quotes the plan name followed by the caught exception's message, and ex is
        // kept as the cause.
        throw new MOSException("Unable to create a new patch plan with the name \"" + planName + "\" : " + ex.getMessage(), ex.getMessage(), ex);
    }

  }

  /**
   * Follows the same reflective steps with analyzePatchPlan(String); only the plan GUID is passed
   * on and nothing is returned.
   */
  public void analyzePatchPlan(Connection conn, String planGuid)
    throws MOSException {
        try
        {

          Class emPlanHandlerClass = Class.forName(EMMOS_PLAN_HANDLER_CLASS);
          Constructor argsConstructor = emPlanHandlerClass.getConstructor();
          Object emPlanhandler = argsConstructor.newInstance();
          Method m = emPlanHandlerClass.getDeclaredMethod("analyzePatchPlan",
                                                          String.class);

          m.invoke(emPlanhandler, planGuid);

        }
        catch (Exception ex)
        {
            LOGGER.severe("Error occurred while analyzing a specified patch plan", ex);
            throw new MOSException("Unable to analyze the patch plan that has GUID \"" + planGuid + "\" : " + ex.getMessage(), ex.getMessage(), ex);
        }
    }
    /**
     * Same pattern with deployPatchPlan(String); a failure at any step, from loading the class to
     * the handler's own error, surfaces as one MOSException naming the GUID.
     */
    public void deployPatchPlan(Connection conn, String planGuid)
        throws MOSException {
            try
            {

              Class emPlanHandlerClass = Class.forName(EMMOS_PLAN_HANDLER_CLASS);
              Constructor argsConstructor = emPlanHandlerClass.getConstructor();
              Object emPlanhandler = argsConstructor.newInstance();
              Method m = emPlanHandlerClass.getDeclaredMethod("deployPatchPlan",
                                                              String.class);

              m.invoke(emPlanhandler, planGuid);

            }
            catch (Exception ex)
            {
                LOGGER.severe("Error occurred while deploying a specified patch plan", ex);
                throw new MOSException("Unable to deploy the patch plan that has GUID \"" + planGuid + "\" : " + ex.getMessage(), ex.getMessage(), ex);
            }
        }

}
