/*
 * Looks up patch recommendation counts for a target and runs patch plan requests against the patch
 * service. For recommendations, a parameter map is built with a grouping flag and a filter (type,
 * guid or member-type search), using two queries on the caller's connection to map a target name
 * to its GUID or a GUID to its type. The map then goes to MOSHelper.getPatchRollupCounts, and each
 * summary row becomes a PatchRecommendationGroup. The plan methods get the service registered as
 * "PATCH" from CSPAppServer, pass the current EM user, and read the XML reply either through a
 * handler or by a substring test.
 */
package oracle.sysman.emmos.mos.model.patch;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.csp.cspserver.CSPAppServer;
import oracle.sysman.csp.view.session.UserInfo;
import oracle.sysman.emInternalSDK.core.mos.model.MOSException;
import oracle.sysman.emInternalSDK.core.mos.model.data.patch.PatchRecommendationGroup;
import oracle.sysman.emInternalSDK.core.mos.model.data.patch.PatchRecommendationGroupType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.mos.MOSPatchHelper;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emmos.impl.MOSHelper;
import oracle.sysman.emmos.mos.model.patch.plan.PatchPlanInfo;
import oracle.sysman.emmos.mos.model.patch.plan.PatchPlanInfoHandler;
import oracle.sysman.emmos.mos.model.patch.plan.PatchTargetUpgradeInfoHandler;
import oracle.sysman.emmos.mos.model.patch.plan.TargetUpgradeInfo;
import oracle.sysman.emmos.mos.model.util.MOSUtils;
import oracle.sysman.emmos.services.patch.EMMOSPatchService;

/**
 * This class provides helper methods around the management of Patch-specific
 * data within MOS.
 */
public class PatchWorker
{
    /**
     * Passed to the MOSUtils error helpers so that failures are logged under this class.
     */
    private static final Logger LOGGER = Logger.getLogger(PatchWorker.class);

    /**
     * Query string to get TARGET_TYPE for the target_type_guid
     */
    private static final String SQL_TARGET_TYPE_FROM_GUID = "select target_type \n" +
        "from mgmt_target_types \n" +
        "where target_type_guid = hextoraw(?) ";

    /**
     * Query string to get TARGET_GUID for the TARGET_TYPE/TARGET_NAME combination
     */
    private static final String SQL_GUID_FROM_TARGET_NAME = "select rawtohex(target_guid)\n" +
        "from mgmt_targets \n" +
        "where target_type = ? and target_name = ?";
        
    /**
     * A zero-length array has no elements to change, so this one instance is shared as the "no
     * groups" result and as the type hint for toArray.
     */
    private static final PatchRecommendationGroup[] EMPTY_PATCH_RECOMMENDATION_GROUP =
        new PatchRecommendationGroup[0];

    // Patch Plan Constants
    private static UserInfo userInfo = null;
    /**
     * Keys and values placed in the request maps sent to the patch service; CMD_MOS carries the
     * command name for each request.
     */
    private static final String CMD_MOS = "cmd";
    private static final String TARGET_GUID = "guid";
    private static final String GET_TARGET_UPGRADE_INFO = "getTargetUpgradeInfo";

    private static final String PATCH_PLAN_NAME = "planName";
    private static final String PATCH_PLAN_TYPE = "planType";
    private static final String TARGET_LIST = "targetList";
    private static final String UPGRADE_TO_RELEASE = "toRelease";
    private static final String PATCH_PLAN_LIST_FLAG = "listFlag";
    private static final String PATCH_PLAN_CREATE = "create";
    private static final String PATCH_PLAN_NAME_UNIQUE = "isPlanNameUnique";
    /**
     * Substring searched for in the uniqueness reply; a reply counts as unique only if it contains
     * this exact text, including the quotes.
     */
    private static final String PATCH_PLAN_NAME_UNIQUE_RESPONSE = "is_unique=\"Yes\"";

    /**
     * Only static methods exist, so no instances are created.
     */
    private PatchWorker()
    {
    }

    /**
     * Get patch recommendation groups for a target given by type and name.
     */
    public static PatchRecommendationGroup[] getPatchRecommendationGroups(Connection conn, 
                                            String targetType,
                                            String targetName, 
                                            PatchRecommendationGroupType groupBy)
            throws MOSException
    {
        // Passing null member types means only the type, name and grouping decide the filter.
        return getPatchRecommendationGroups(conn, targetType, targetName, null, groupBy);
    }

    /**
     * Get patch recommendation groups for a target given by type and name,
     * optionally restricted to the given member target types.
     */
    public static PatchRecommendationGroup[] getPatchRecommendationGroups(Connection conn,
                                            String targetType,
                                            String targetName,
                                            String memberTargetTypes, 
                                            PatchRecommendationGroupType groupBy)
            throws MOSException
    {
        HashMap paramsMap = new HashMap();

        // A null groupBy falls back to grouping by classification.
        String strGroupBy = "classification"; //Default value
        if(groupBy != null)
            strGroupBy = groupBy.toString();
            
         paramsMap.put("flag", strGroupBy);

        // targetType is needed both for the GUID lookup and for the type-only filter below.
        if(targetType == null)
            MOSUtils.throwUnexpectedError(LOGGER, "Target Type must not be null.", null);
        
        // Member types need a named parent target: the search filter limits results to members of
        // the listed type, and the parent is given by the guid added further down.
        if(memberTargetTypes != null && memberTargetTypes.length() > 0)
        {
            if(targetName == null)
                MOSUtils.throwUnexpectedError(LOGGER, "Target Name must not be null.", null);
            else
            {
                // memberTargetTypes goes into the XML filter attribute exactly as given. For
                // example, "db" gives <search><Filter name="type" op="is" value="db"/></search>.
                String search = "<search><Filter name=\"type\" op=\"is\" value=\"" + 
                    memberTargetTypes + "\"/></search>";
                paramsMap.put("search", search);                
            }
        }
        else
        {
            // With no member types and no name, the filter is the type alone. With a name, the
            // guid set below takes the place of the type key.
            if(targetName == null)
                paramsMap.put("type", targetType);            
        }
        
        if(targetName != null)
        {
            String targetGuid = null;
            // The same message serves when no row is found and when the query fails, so both cases
            // name the type and name that were looked up.
            String msgTargetGuidNotFound =
                "Unable to get target guid from targetType and TargetName: " + targetType + ", " + targetName;
            try
            {
                // get the target GUID from the targetType and targetName
                targetGuid = getTargetGuid(conn, targetType, targetName);
                // A null GUID means no row in mgmt_targets matched the type and name pair; this is
                // reported with the "patch.InvalidTargetName" key and both values as arguments.
                if (targetGuid == null)
                    MOSUtils.throwMOSException(LOGGER, "patch.InvalidTargetName",
                                               msgTargetGuidNotFound, null, new Object[] { targetType, targetName });
            }
            catch (SQLException e)
            {
                MOSUtils.throwUnexpectedError(LOGGER, msgTargetGuidNotFound, e);
            }
            
            // The map now holds flag plus guid, and also search when member types were given. type
            // is only set on the no-name path.
            paramsMap.put("guid", targetGuid);
        }
        
        // Delegates to the map-based overload, which does the actual rollup query.
        PatchRecommendationGroup prGroups[] = getPatchRecommendationGroups(conn, paramsMap);

        return prGroups;
    }

    /**
     * Get patch recommendation groups for the given GUID.
     */
    public static PatchRecommendationGroup[] getPatchRecommendationGroups(Connection conn,
                                            String guid, 
                                            PatchRecommendationGroupType groupBy)
            throws MOSException
    {
        // A null guid leaves only the flag in the map, so the rollup runs with no target filter.
        HashMap paramsMap = new HashMap();
        
        String strGroupBy = "classification"; //Default value
        if(groupBy != null)
            strGroupBy = groupBy.toString();
            
        paramsMap.put("flag", strGroupBy);

        if(guid != null)
        {
            // get the target type from the GUID
            String targetType = null;
            try
            {
                // getTargetType expects a hex string because the query applies hextoraw to it.
                targetType = getTargetType(conn, guid);
            }
            catch (SQLException e)
            {
                final String internalMsg = "Unable to get target type from GUID";
                MOSUtils.throwUnexpectedError(LOGGER, internalMsg, e);
            }
            
            // When the type lookup finds a row, the filter gets the target's type and the guid is
            // not added. The guid key is set only when no row matches.
            if(targetType != null)
                paramsMap.put("type", targetType);
            else
                paramsMap.put("guid", guid);
        }
        
        PatchRecommendationGroup prGroups[] = getPatchRecommendationGroups(conn, paramsMap);

        return prGroups;
    }


    
    /**
     * Get patch recommendation groups given a filter
     */
    private static PatchRecommendationGroup[] getPatchRecommendationGroups(Connection conn, 
                                                  HashMap paramsMap)
        throws MOSException
    {
        // The caller's connection is passed through and is not closed here.
        MOSHelper mosHelper = MOSHelper.getInstance();    
        ArrayList<MOSPatchHelper.RecommendationSummaryObj> recSummList;
        try {
            // A SQLException is logged as severe and rethrown as a MOSException with the
            // "unexpectedError" key, keeping the cause.
            recSummList = mosHelper.getPatchRollupCounts(conn, paramsMap);
        } catch (SQLException e) {
            final String internalMsg = "Unable to retrieve Patch Recommendation Summary";
            LOGGER.severe(internalMsg, e);
            throw new MOSException("unexpectedError", internalMsg, e);
        }
            
        // A null or empty summary list gives the shared empty array, so callers never receive
        // null.
        PatchRecommendationGroup prGroups[] = EMPTY_PATCH_RECOMMENDATION_GROUP;
        
        if(recSummList != null && !recSummList.isEmpty())
            prGroups = createPatchRecommendationGroups(recSummList);
        
        return prGroups;
    }


    /**
     * From an ArrayList of RecommendationSummaryObj objects, create an array of
     * PatchRecommendationGroup objects.
     */
    private static PatchRecommendationGroup[] createPatchRecommendationGroups(
            ArrayList<MOSPatchHelper.RecommendationSummaryObj> recSummList)
    {
        // Repeats the caller's empty check, so a direct call with null or an empty list also
        // returns the shared empty array.
        if(recSummList == null || recSummList.isEmpty())
        {
            return EMPTY_PATCH_RECOMMENDATION_GROUP;
        }
        
        List<PatchRecommendationGroup> prGroupList = new ArrayList<PatchRecommendationGroup>();
        
        for (Iterator<MOSPatchHelper.RecommendationSummaryObj> it = recSummList.iterator(); it.hasNext();)
        {
            // Each summary row maps one to one onto a group: internal name, display name and the
            // count from getValue, in list order.
            MOSPatchHelper.RecommendationSummaryObj recSumm = it.next();
            PatchRecommendationGroup prGroup = new PatchRecommendationGroup();
            prGroup.setInternalName(recSumm.getIName());
            prGroup.setDisplayName(recSumm.getDName());
            prGroup.setCount(recSumm.getValue());                                    
        
            prGroupList.add(prGroup);
        }
    
        // Passing a zero-length array makes toArray allocate a correctly sized
        // PatchRecommendationGroup array. For example, three rows give a new array of length 3.
        return prGroupList.toArray(EMPTY_PATCH_RECOMMENDATION_GROUP);
    }



    /**
     * Get the target type from the target GUID
     */
    private static String getTargetType(Connection conn, String guid)
            throws SQLException
    {
        // A null guid returns null without touching the connection.
        if(guid == null)
            return null;
            
        PreparedStatement ps = null;
        ResultSet rs = null;

        String targetType = null;

        try
        {
            ps = conn.prepareStatement(SQL_TARGET_TYPE_FROM_GUID);
            ps.setString(1, guid);
            rs = ps.executeQuery();

            // Only the first row is read; with no row the result stays null.
            if (rs.next())
                targetType = rs.getString(1);
        }
        finally
        {
            // Statement and result set are closed even when the query throws, and the connection
            // stays open for the caller.
            JDBCUtil.close(ps, rs);
        }

        return targetType;
    }

    /**
     * Get the target GUID from the target type and target name
     */
    public static String getTargetGuid(Connection conn, String targetType, String targetName)
            throws SQLException
    {
        PreparedStatement ps = null;
        ResultSet rs = null;

        String targetGuid = null;

        try
        {
            // Reads target_guid through rawtohex, so the returned GUID is a hex string in the same
            // form getTargetType and the "guid" filter key use.
            ps = conn.prepareStatement(SQL_GUID_FROM_TARGET_NAME);
            ps.setString(1, targetType);
            ps.setString(2, targetName);
            rs = ps.executeQuery();

            // Returns null when no target has this type and name; only the first matching row is
            // used.
            if (rs.next())
                targetGuid = rs.getString(1);
        }
        finally
        {
            JDBCUtil.close(ps, rs);
        }

        return targetGuid;
    }

    /**
     * Builds user info from the current EM execution context. Any failure is rethrown as an
     * unchecked exception, so no call is made to the patch service without a user.
     */
    private static UserInfo getUserInfo() {
        UserInfo currentUserInfo = null;
        try
        {
            EMExecutionContext emCtxt= oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext();

            String userName = emCtxt.getEMUser();

            currentUserInfo = new UserInfo();
            currentUserInfo.setEMUsername(userName);
        } catch (Exception ex){
            throw new IllegalStateException("Unable to get user info from execution context", ex);
        }
        return currentUserInfo;
    }
    
    /**
     * Reads the current EM user, asks the patch service for upgrade info by GUID, and parses the
     * XML reply into the handler, whose TargetUpgradeInfo is returned.
     */
    public static TargetUpgradeInfo getTargetUpgradeInfo(String targetGuid) throws MOSException {
        HashMap<String,String> paramsMap = new HashMap<String,String>();
        paramsMap.put(TARGET_GUID, targetGuid);
        paramsMap.put(CMD_MOS, GET_TARGET_UPGRADE_INFO);
        
        String response = null;
        EMMOSPatchService emmosPatchService = null;
        PatchTargetUpgradeInfoHandler patchTargetUpgradeInfoHandler = new PatchTargetUpgradeInfoHandler();
        try {
            CSPAppServer as = CSPAppServer.getInstance();
            emmosPatchService = (EMMOSPatchService)as.getReference("PATCH");
            response = emmosPatchService.getTargetUpgradeInfo(getUserInfo(), targetGuid);
            MOSUtils.parseXML(response, patchTargetUpgradeInfoHandler);
        } catch (Exception ex){
            // Any failure here becomes a MOSException with the cause's message as internal text.
            // This includes a missing service, the IllegalStateException from getUserInfo and a
            // parse error.
            throw new MOSException("Error in getting target upgrade info", ex.getMessage(), ex);
        }
        
        return patchTargetUpgradeInfoHandler.getTargetUpgradeInfo();    
    }

    /**
     * Sends plan name, type, target list, target release, list flag and the "create" command as
     * one map. The service's XML reply is parsed into a PatchPlanInfo.
     */
    public static PatchPlanInfo createPatchPlan(String patchPlanName, String patchPlanType, String targetList, String releaseInfo, String patchListFlag)
    throws MOSException {
        HashMap<String,String> paramsMap = new HashMap<String,String>();
        paramsMap.put(PATCH_PLAN_NAME, patchPlanName);
        paramsMap.put(PATCH_PLAN_TYPE, patchPlanType);
        paramsMap.put(TARGET_LIST, targetList);
        paramsMap.put(UPGRADE_TO_RELEASE, releaseInfo);
        paramsMap.put(PATCH_PLAN_LIST_FLAG, patchListFlag);
        paramsMap.put(CMD_MOS, PATCH_PLAN_CREATE);
        EMMOSPatchService emmosPatchService = null;
        PatchPlanInfoHandler patchPlanInfoHandler = new PatchPlanInfoHandler();
        try {
            CSPAppServer as = CSPAppServer.getInstance();
            emmosPatchService = (EMMOSPatchService)as.getReference("PATCH");
            // getUserInfo runs on each call, so the plan is created as whichever EM user is
            // current in the execution context.
            String response = emmosPatchService.createPlan(getUserInfo(), paramsMap);
            MOSUtils.parseXML(response, patchPlanInfoHandler);
        } catch (Exception ex){
            throw new MOSException("Error in creating patch plan", ex.getMessage(), ex);
        }
        
        return patchPlanInfoHandler.getPatchPlanInfo();
    }

    public static Boolean isPatchPlanNameUnique(String patchPlanName)
    throws MOSException {
        HashMap<String,String> paramsMap = new HashMap<String,String>();
        EMMOSPatchService emmosPatchService = null;
        // Starts false, so a null reply or a reply without the marker means "not unique".
        Boolean isUnique = false;
        paramsMap.put(PATCH_PLAN_NAME, patchPlanName);
        paramsMap.put(CMD_MOS, PATCH_PLAN_NAME_UNIQUE);
        try{
            CSPAppServer as = CSPAppServer.getInstance();
            emmosPatchService = (EMMOSPatchService)as.getReference("PATCH");
            String responseXML = emmosPatchService.isPlanNameUnique(getUserInfo(), paramsMap);
            // This is a plain substring test, so is_unique="Yes" anywhere in the reply gives true,
            // and any other value, such as is_unique="No", gives false.
            if(responseXML!=null && responseXML.contains(PATCH_PLAN_NAME_UNIQUE_RESPONSE))
                isUnique = true;
        }catch(Exception ex){
            // Service lookup, user lookup and call failures are all wrapped in one MOSException
            // that keeps the cause.
            throw new MOSException("Error in checking whether patch plan name is unique or not", ex.getMessage(), ex);
        }
        return isUnique;
    }

}
