package oracle.sysman.emmos.mos.model.facade;

import java.sql.Connection;

import oracle.sysman.emInternalSDK.core.mos.model.MOSException;
import oracle.sysman.emInternalSDK.core.mos.model.data.patch.PatchRecommendationGroup;
import oracle.sysman.emInternalSDK.core.mos.model.data.patch.PatchRecommendationGroupType;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSPatchFacade;
import oracle.sysman.emmos.mos.model.patch.PatchWorker;

/**
 * Facade for retrieving MOS patch data
 */

public class MOSPatchFacade implements IMOSPatchFacade {
  /**
   * Get Patch and Recommendations for EM Server along with the Agent::EM versions currently being managed <br>
   * <br>
   * This is a minimalistic implementation of MOS Patch and Recommendations. It does not implement any grouping (aka consolidation) <br>
   *
   * @params conn Database connection
   * @return array of patch recomendations based on on existing targets being managed.
   *         May return a null object if no patch recommendation groups were found
   * @throws MOSException
   */
  @Override
  public PatchRecommendationGroup[] getPatchRecommendationGroups(Connection conn) throws MOSException {
    // Null in both positions gives the unfiltered EM server and agent recommendations.
    return PatchWorker.getPatchRecommendationGroups(conn, null, null);
  }


  /**
   * Get Patch and Recommendations for Target specified by the given GUID <br>
   * <br>
   * This is a minimalistic implementation of MOS Patch and Recommendations. It does not implement any grouping (aka consolidation) <br>
   * @params targetGuid OMS Target Guid of target, EXADATA
   * @params conn Database connection
   * @return array of patch recomendations for the given target.
   *         May return a null object if no patch recommendation groups were found  
   * @throws MOSException
   */
  @Override
  public PatchRecommendationGroup[] getPatchRecommendationGroups(Connection conn, String targetGuid) throws MOSException {
    // The GUID goes in the second position of PatchWorker's three-argument overload. Grouping is
    // left null, so results are not filtered by product.
    return PatchWorker.getPatchRecommendationGroups(conn, targetGuid, null);
  }

  /**
   * Get Patch and Recommendations for given target name and target type.
   * <br>
   * This is a minimalistic implementation of MOS Patch and Recommendations. It does not implement any grouping (aka consolidation) <br>
   * @params targetType Target Type
   * @params targetName Target Name
   * @return array of patch recomendations for the given target.
   *         May return a null object if no patch recommendation groups were found
   * @throws MOSException
   */
  @Override
  public PatchRecommendationGroup[] getPatchRecommendationGroups(Connection conn, String targetType, String targetName) throws MOSException {
    // Delegates to the four-argument overload with a null groupBy, so both name-based entry points
    // share one code path.
    PatchRecommendationGroup[] prGroups = getPatchRecommendationGroups(conn, targetType, targetName,
                                                                       null);
    return prGroups;
  }
  

  /**
   * Get Patch id and patch recommendation details of given targetType, targetName and product<br>
   * <br>
   * @params targetType Target Type
   * @params targetName Target Name
   * @params groupBy - Product name filter
   * @return array of patch recomendation groups  for the given target filtered by product .
   *         May return a null object if no patch recommendation groups were found 
   * @throws MOSException 
   */
  @Override
  public PatchRecommendationGroup[] getPatchRecommendationGroups(Connection conn, String targetType,
                                                                 String targetName, PatchRecommendationGroupType groupBy) throws MOSException {
    // Uses PatchWorker's four-argument overload. It is distinct from the three-argument GUID form
    // because the target is given by type and name here.
    PatchRecommendationGroup[] prGroups = PatchWorker.getPatchRecommendationGroups(conn, targetType, targetName,
                                                                         groupBy);
    return prGroups;
  }

  /**
   * Get Patch details of given targetType, targetName, member target types and product<br>
   * <br>
   * @params targetType Target Type
   * @params targetName Target Name
   * @params memberTargetTypes Member target types
   * @params groupBy - Product name filter
   * @return array of patch recomendation groups  for the given target filtered by product .
   *         May return a null object if no patch recommendation groups were found
   * @throws MOSException 
   */
  @Override
  public PatchRecommendationGroup[] getPatchRecommendationGroups(Connection conn, String targetType,
                                                                 String targetName, String memberTargetTypes, PatchRecommendationGroupType groupBy) throws MOSException {
    // Member target types narrow the recommendations to those members of the given target.
    PatchRecommendationGroup[] prGroups = PatchWorker.getPatchRecommendationGroups(conn, targetType, targetName, memberTargetTypes,
                                                                         groupBy);
    return prGroups;
  }

  /**
   * get Patch and Recommendations for EM Server along with the Agent::EM versions currently being managed filtered by given product name<br>
   * <br>
   * This is a minimalistic implementation of MOS Patch and Recommendations. It does not implement any grouping (aka consolidation) <br>
   *
   * @params conn Database connection
   * @params groupBy Product name filter
   * @return array of patch recommendation groups filtered by product name.  
   *         Null if no patch recommendation groups were found 
   * @throws MOSException
   */
  @Override
  public PatchRecommendationGroup[] getPatchRecommendationGroups(Connection conn, PatchRecommendationGroupType groupBy) throws MOSException {
    // Same as the unfiltered call, but grouped and filtered by the given product type.
    return PatchWorker.getPatchRecommendationGroups(conn, null, groupBy);
  }


  /**
   * Get Patch and Recommendations for Target specified by the given GUID filtered by product <br>
   * <br>
   * This is a minimalistic implementation of MOS Patch and Recommendations. It does not implement any grouping (aka consolidation) <br>
   * @params targetGuid OMS Target Guid of target, EXADATA
   * @params conn Database connection
   * @params groupBy Group the array of patch recomendations based on the specified parameter.
   * @return array of patch recomendations for the given target filtered by product name. 
   *         May return a null object if no patch recommendation groups were found
   * @throws MOSException
   */
  @Override
  public PatchRecommendationGroup[] getPatchRecommendationGroups(Connection conn, String targetGuid,
                                                                 PatchRecommendationGroupType groupBy) throws MOSException {
    // Combines a GUID-scoped lookup with product grouping. Null may be returned when no groups are
    // found.
    return PatchWorker.getPatchRecommendationGroups(conn, targetGuid, groupBy);
  }

}
