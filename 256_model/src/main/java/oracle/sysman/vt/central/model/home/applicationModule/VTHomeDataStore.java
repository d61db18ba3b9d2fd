/*
 * Gathers the summary figures behind a virtualization home page, mostly from repository SQL and
 * partly from storage, repository and network manager services and a software-library search.
 * Nearly every public method follows one pattern: get the SQL text from VTHomeQueryManager,
 * prepare it on the execution context's connection, bind names or dates, walk the result set into
 * view objects, and close the statement and result set in a finally block. Methods that take one
 * parent name and their "ByZone" variants that take a list both hand off to shared workers:
 * getRequestSummaryResult, getTargetFluxInfo and getVirtualServerPerf. These workers decide which
 * parameters to bind from parentTargetType. No state is kept between calls apart from the static
 * logger. Most failures are logged and swallowed, so callers get null, an empty or partly filled
 * result, zero or false; getConflictingGVMResults is the one method that rethrows.
 */
package oracle.sysman.vt.central.model.home.applicationModule;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Repository;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StoragePlugin;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServer;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.central.model.home.view.RequestSummary;
import oracle.sysman.vt.central.model.home.view.ResourceSummary;
import oracle.sysman.vt.central.model.home.view.SWLibCompSummary;
import oracle.sysman.vt.central.model.home.view.TargetFluxInfo;
import oracle.sysman.vt.central.model.home.view.TargetGeneralInfo;
import oracle.sysman.vt.central.model.home.view.VTTarget;
import oracle.sysman.vt.central.model.home.view.VTTargetStatus;
import oracle.sysman.vt.central.model.util.PerfMetric;
import oracle.sysman.vt.central.model.util.SWLibProvisionContextImpl;
import oracle.sysman.vt.central.model.util.VTCentralUtil;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

/**
 * The <code>VTHomeDataStore</code> class is used for extracting summary information for
 * the Virtual Assets Home Page.
 */
public class VTHomeDataStore
{

    /**
     * The class name is used only as the logger's name.
     */
    private static final String   CLASS_NAME          = VTHomeDataStore.class.getName();
    /**
     * A single static logger is shared by all instances. It is bound to the named resource bundle,
     * although the messages passed to it below are literal text.
     */
    private static Logger         m_log               = Logger.getLogger(CLASS_NAME, "oracle.sysman.sdkImpl.vt.logging.rb.VTLogRBMsg");

    /**
     * The query is chosen by parent type alone. The name and type are then handed to the worker,
     * which binds the name as parameter 2 only for manager, zone and server-pool parents. The
     * result has one entry per band, and each entry may be an empty list.
     */
    public Map<Integer, List<VSPerfDataBean>> getVirtualServerPerf(String parentTargetName, String parentTargetType, PerfMetric perfMetric, int noOfBands)
    {
        Map<Integer, List<VSPerfDataBean>> retVal = null;

        String query = VTHomeQueryManager.getVSPerfQuery(parentTargetType);

        retVal = getVirtualServerPerf(query, perfMetric, noOfBands, parentTargetName, parentTargetType);
        return retVal;
    }

    /**
     * The test is half-open, (llim, ulim]: a value equal to the lower limit fails and one equal to
     * the upper limit passes. For example, 25.0 lies in (0, 25] but not in (25, 50]. This is why
     * getVirtualServerPerf moves the first lower limit to -0.1, so that 0.0 still lands in band 1.
     */
    private boolean isInRange(double value, double llim, double ulim)
    {
        boolean ret = false;
        if (value > llim && value <= ulim)
        {
            ret = true;
        }
        return ret;
    }

    /**
     * The query depends on the parent type and the request application type. The worker binds
     * parentTargetName once for a manager parent, twice for a zone parent and not at all
     * otherwise. It returns null if the query could not be prepared or run.
     */
    public RequestSummary getRequestSummary(String parentTargetName, String parentTargetType, String reqAppType)
    {
        RequestSummary reqSumm = null;
        String query = VTHomeQueryManager.getRequestSummaryQuery(parentTargetType, reqAppType);
        reqSumm = getRequestSummaryResult(query, parentTargetName, parentTargetType);
        return reqSumm;
    }

    /**
     * Matches the status text against request-status enum names, ignoring case, and adds count to
     * the running total. Several rows that fall in the same bucket therefore accumulate. Execution
     * error, incomplete and scheduling error are all counted as failed. A null or unmatched status
     * changes nothing, because equalsIgnoreCase returns false for it.
     */
    private void setStatusCount(String status, int count, RequestSummary reqSumm)
    {
        if ((Request.RequestStatus.PARTIAL_SUCCEEDED.name()).equalsIgnoreCase(status))
        {
            reqSumm.setPartiallySucRequest(reqSumm.getPartiallySucRequest() + count);
        }
        else if ((Request.RequestStatus.SUCCESS.name()).equalsIgnoreCase(status))
        {
            reqSumm.setSuccessfulRequest(reqSumm.getSuccessfulRequest() + count);
        }
        else if ((Request.RequestStatus.EXECUTION_ERROR.name()).equalsIgnoreCase(status)
                || (Request.RequestStatus.INCOMPLETE.name()).equalsIgnoreCase(status)
                || (Request.RequestStatus.ERROR_SCHEDULING.name()).equalsIgnoreCase(status))
        {
            reqSumm.setFailedRequest(reqSumm.getFailedRequest() + count);
        }
        else if ((Request.RequestStatus.EXECUTING.name()).equalsIgnoreCase(status))
        {
            reqSumm.setInProgressRequest(reqSumm.getInProgressRequest() + count);
        }
        else if ((Request.RequestStatus.SCHEDULED.name()).equalsIgnoreCase(status))
        {
            reqSumm.setScheduledRequest(reqSumm.getScheduledRequest() + count);
        }
    }

    /**
     * @return TargetGeneralInfo
     */
    public TargetGeneralInfo getTargetGenInfo(String parentTargetName, String parentTargetType)
    {
        // Each row of the first query carries a target type, a status and a count. Every row adds
        // its count to a per-type total and to an overall per-status total. Guest rows under a
        // zone parent also add to the guest-only status totals. For a zone parent, a second query
        // then fills in memory, storage, the SSA flag and the description. The result is null only
        // if the first query fails before the result set is read.
        TargetGeneralInfo genInfo = null;
        String query = VTHomeQueryManager.getTargetGenInfoQuery();
        ResultSet rs = null;
        PreparedStatement stmt = null;

        try
        {
            stmt = getConnection().prepareStatement(query);
            stmt.setString(1, parentTargetName);
            stmt.setString(2, parentTargetType);

            rs = stmt.executeQuery();

            // genInfo is created only here, so a failure while preparing or executing the first
            // query leaves the returned value null.
            if (rs != null)
            {
                String targetType = null;
                int count = 0;
                int updatedCount = 0;
                String status = null;
                genInfo = new TargetGeneralInfo();

                while (rs.next())
                {
                    targetType = rs.getString(1);
                    status = rs.getString(2);
                    count = rs.getInt(3);
                    // A row with an empty type is skipped completely, including the status tally
                    // below. A row with any other type outside the five listed still counts toward
                    // the overall status totals.
                    if (VTCentralUtil.isEmpty(targetType))
                    {
                        continue;
                    }
                    else if ("oracle_vm_manager".equals(targetType))
                    {
                        // The count is added to the stored value instead of replacing it, because
                        // one type comes back as several rows, one per status. For example, rows
                        // (oracle_vm_server, UP, 3) and (oracle_vm_server, DOWN, 1) give four
                        // servers.
                        updatedCount = count + genInfo.getNoOfOVMManagers();
                        genInfo.setNoOfOVMManagers(updatedCount);
                    }
                    else if ("oracle_vm_zone".equals(targetType))
                    {
                        updatedCount = count + genInfo.getNoOfZones();
                        genInfo.setNoOfZones(updatedCount);
                    }
                    else if ("oracle_vm_server_pool".equals(targetType))
                    {
                        updatedCount = count + genInfo.getNoOfVSP();
                        genInfo.setNoOfVSP(updatedCount);
                    }
                    else if ("oracle_vm_server".equals(targetType))
                    {
                        updatedCount = count + genInfo.getNoOfVS();
                        genInfo.setNoOfVS(updatedCount);
                    }
                    else if ("oracle_vm_guest".equals(targetType))
                    {
                        updatedCount = count + genInfo.getNoOfGVM();
                        genInfo.setNoOfGVM(updatedCount);

                        // The guest-only status breakdown is kept only when the page is for a
                        // zone. For other parents, guest rows affect just the guest count and the
                        // overall status totals.
                        if ("oracle_vm_zone".equals(parentTargetType))
                        {
                            // Status text is mapped through VTTargetStatus. Any mapped value other
                            // than the four named ones falls into the other-status bucket.
                            switch (VTTargetStatus.getTargetStatus(status))
                            {
                            case STATUS_UP:
                                genInfo.setNoOfGvmUpTargets(count + genInfo.getNoOfGvmUpTargets());
                                break;
                            case STATUS_DOWN:
                                genInfo.setNoOfGvmDownTargets(count + genInfo.getNoOfGvmDownTargets());
                                break;
                            case STATUS_BLACKOUT:
                                genInfo.setNoOfGvmBlackoutTargets(count + genInfo.getNoOfGvmBlackoutTargets());
                                break;
                            case STATUS_AGENT_DOWN:
                                genInfo.setNoOfGvmAgentDownTargets(count + genInfo.getNoOfGvmAgentDownTargets());
                                break;
                            default:
                                genInfo.setNoOfGvmOtherStatusTargets(count + genInfo.getNoOfGvmOtherStatusTargets());
                                break;
                            }
                        }
                    }

                    // Runs for every row whose type is not empty, so the overall status totals add
                    // up the counts of all such rows whatever their type.
                    switch (VTTargetStatus.getTargetStatus(status))
                    {
                    case STATUS_UP:
                        updatedCount = count + genInfo.getNoOfUpTargets();
                        genInfo.setNoOfUpTargets(updatedCount);
                        break;
                    case STATUS_DOWN:
                        updatedCount = count + genInfo.getNoOfDownTargets();
                        genInfo.setNoOfDownTargets(updatedCount);
                        break;
                    case STATUS_BLACKOUT:
                        updatedCount = count + genInfo.getNoOfBlackoutTargets();
                        genInfo.setNoOfBlackoutTargets(updatedCount);
                        break;
                    case STATUS_AGENT_DOWN:
                        updatedCount = count + genInfo.getNoOfAgentDownTargets();
                        genInfo.setNoOfAgentDownTargets(updatedCount);
                        break;
                    default:
                        updatedCount = count + genInfo.getNoOfOtherStatusTargets();
                        genInfo.setNoOfOtherStatusTargets(updatedCount);
                        break;
                    }
                    
                }
            }
            
            // The zone details come from a separate query, run only after the first result set has
            // been fully read. It has its own try/finally, so its statement is closed before the
            // outer finally closes the first one.
            if("oracle_vm_zone".equals(parentTargetType)){
                ResultSet rs1 = null;
                PreparedStatement stmt1 = null;
                query = VTHomeQueryManager.getZoneDetailsQuery();
                try
                {
                stmt1 = getConnection().prepareStatement(query);
                stmt1.setString(1, parentTargetName);
                rs1 = stmt1.executeQuery();
                // Only the first row is used. If there is no row, total memory, storage, the SSA
                // flag and the description keep their defaults.
                if (rs1.next())
                {
                    int memAvail = rs1.getInt(1);
                    int storageAvail = rs1.getInt(2);
                    // The SSA flag is true only when the column text is "true" in any case. Any
                    // other text, or null, gives false.
                    boolean isSSAZone = Boolean.TRUE.toString().equalsIgnoreCase(rs1.getString(3));
                    String zoneDescription = rs1.getString(4);
                    genInfo.setTotalMemory(memAvail);
                    genInfo.setTotalStorage(storageAvail);                  
                    genInfo.setSsaZone(isSSAZone);
                    genInfo.setDescription(zoneDescription);
                }
                }
                finally
                {
            	// Closes the second statement and result set even when reading them fails, so that
            	// the failure reaches the outer catch without leaking them.
            	JDBCUtil.close(stmt1, rs1);            
                }
            }
        }
        catch (Exception e)
        {
            // Any exception, including one from the zone-details query, is logged and swallowed.
            // The caller then receives genInfo as far as it was filled, possibly with counts but
            // no zone details.
            m_log.severe("An Exception occurred in getTargetGenInfo() method! TargetName='" + parentTargetName + "',TargetType='" + parentTargetType + "'", e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        return genInfo;
    }

    /**
     * If several rows come back, the last one's URL wins. It returns null when there is no row or
     * an SQLException occurs.
     */
    public String getOvmManagerURL(String targetName, String targetType)
    {
        String query = VTHomeQueryManager.getOVMManagerURL();
        ResultSet rs = null;
        PreparedStatement stmt = null;
        String url = null;
        try
        {
            stmt = getConnection().prepareStatement(query);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            rs = stmt.executeQuery();
            if (rs != null)
            {
                while (rs.next())
                {
                    url = rs.getString(1);
                }
            }
        }
        catch (SQLException e)
        {
            m_log.severe("An Exception occurred in getOvmManagerURL() method! TargetName='" + targetName + "',TargetType='" + targetType + "'", e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return url;
    }

    /**
     * Only the name is bound. The type is used just in the log message. The last row's value is
     * returned, or null if there are no rows or the query fails.
     */
    public String getELZoneNameForOVMM(String parentTargetName, String parentTargetType)
    {
        String elZoneName = null;
        String query = VTHomeQueryManager.getELZoneNameForOVMM();
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try
        {
            stmt = getConnection().prepareStatement(query);
            stmt.setString(1, parentTargetName);
            rs = stmt.executeQuery();
            if (rs != null)
            {
                while (rs.next())
                {
                    elZoneName = rs.getString(1);
                }
            }
        }
        catch (SQLException e)
        {
            m_log.severe("An Exception occurred in getELZoneNameForOVMM() method! TargetName='" + parentTargetName + "',TargetType='" + parentTargetType + "'",
                    e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return elZoneName;
    }

    
    /**
     * Reads only the first row's first column and returns true only for "true" in any case. No
     * row, another value or an SQLException gives false. The early return still passes through the
     * finally block, so the statement and result set are closed.
     */
    public boolean isExalogic(String targetName, String targetType)
    {
        String query = VTHomeQueryManager.isExalogic();
        ResultSet rs = null;
        PreparedStatement stmt = null;
        String isel = null;

        try
        {
            stmt = getConnection().prepareStatement(query);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);

            rs = stmt.executeQuery();

            if (rs != null && rs.next())
            {
                isel = rs.getString(1);
                if ("true".equalsIgnoreCase(isel))
                    return true;
            }

        }
        catch (SQLException e)
        {
            m_log.severe("An Exception occurred in isExalogicZoneConfigured() method! TargetName ='" + targetName + "',TargetType='" + targetType + "'", e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return false;
    }
    
    /**
     * Same first-row "true" test as isExalogic, but run against the zone-configuration query with
     * the parent name and type bound.
     */
    public boolean isExalogicZoneConfigured(String parentTargetName, String parentTargetType)
    {
        String query = VTHomeQueryManager.getIsExalogicZoneConfigured();
        ResultSet rs = null;
        PreparedStatement stmt = null;
        String isel = null;

        try
        {
            stmt = getConnection().prepareStatement(query);
            stmt.setString(1, parentTargetName);
            stmt.setString(2, parentTargetType);

            rs = stmt.executeQuery();

            if (rs != null && rs.next())
            {
                isel = rs.getString(1);
                if ("true".equalsIgnoreCase(isel))
                    return true;
            }

        }
        catch (SQLException e)
        {
            m_log.severe("An Exception occurred in isExalogic() method! TargetName ='" + parentTargetName + "',TargetType='" + parentTargetType + "'", e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return false;

    }

    
    
    /**
     * Same first-row "true" test again, against the override-deployment-credentials query.
     * Anything but "true" in any case, or a query failure, gives false.
     */
    public boolean isOverrideDeploymentCredentials(String parentTargetName, String parentTargetType)
    {
        String query = VTHomeQueryManager.getIsOverrideDeploymentCredentials();
        ResultSet rs = null;
        PreparedStatement stmt = null;
        String isel = null;

        try
        {
            stmt = getConnection().prepareStatement(query);
            stmt.setString(1, parentTargetName);
            stmt.setString(2, parentTargetType);

            rs = stmt.executeQuery();

            if (rs != null && rs.next())
            {
                isel = rs.getString(1);
                if ("true".equalsIgnoreCase(isel))
                    return true;
            }

        }
        catch (SQLException e)
        {
            m_log.severe("An Exception occurred in isExalogic() method! TargetName ='" + parentTargetName + "',TargetType='" + parentTargetType + "'", e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return false;

    }

    
    /**
     * The start date is taken noOfDays back from now, using the GMT zone and the utility locale.
     * The time of day is kept, and the worker binds that instant to every placeholder. The parent
     * name and types are passed to the query builder here rather than bound later.
     */
    public TargetFluxInfo[] getTargetFluxInfo(String parentTargetName, String parentTargetType, String tfTargetType, int noOfDays)
    {
        Calendar cal = Calendar.getInstance(VTCentralUtil.getGMT(), VTCentralUtil.getLocale());
        cal.add(Calendar.DATE, -noOfDays);
        Date date = cal.getTime();
        String query = VTHomeQueryManager.getTargetFluxInfoQuery(parentTargetName, parentTargetType, tfTargetType);
        return getTargetFluxInfo(query, noOfDays, date);
    }

    /**
     * Returns null both for an empty map and for a map whose entries are all zero, so callers see
     * "no data" instead of an all-zero series. The map built by getTargetFluxInfo is a TreeMap, so
     * the returned array is in ascending date order.
     */
    private TargetFluxInfo[] getTargetFluxInfoArrFrmMap(Map<Date, TargetFluxInfo> map)
    {
        TargetFluxInfo[] targetFluxInfos = null;
        if (map == null || map.isEmpty())
        {
            return targetFluxInfos;
        }
        boolean isAllZero = isValueAllZeroOfMap(map);
        if (!isAllZero)
        {
            Collection<TargetFluxInfo> col = map.values();
            targetFluxInfos = col.toArray(new TargetFluxInfo[0]);
        }
        return targetFluxInfos;
    }

    /**
     * Stops at the first entry with a non-zero new or deleted count. An empty map would give true,
     * but the only caller checks for emptiness first.
     */
    private boolean isValueAllZeroOfMap(Map<Date, TargetFluxInfo> map)
    {
        Collection<TargetFluxInfo> col = map.values();
        TargetFluxInfo[] targetFluxInfos = col.toArray(new TargetFluxInfo[0]);
        for (int itr = 0; itr < targetFluxInfos.length; ++itr)
        {
            int deletedTargets = targetFluxInfos[itr].getNoOfDeletedTargets();
            int newTargets = targetFluxInfos[itr].getNoOfNewTargets();
            if (deletedTargets != 0 || newTargets != 0){
                return false;
            }
        }
        return true;
    }

    /**
     * Works in two phases. First, a repository query yields source-binary URN strings with
     * instance counts; each non-empty URN becomes a summary stored by URN string, and its parsed
     * URN goes into a search list. Second, a software-library search over those URNs fills in the
     * display name, location, revision, description and type. Only summaries matched by the search
     * are returned, and the result is null when none match or phase one finds nothing.
     */
    public SWLibCompSummary[] getSWLibSummary(String parentTargetName, String parentTargetType)
    {
        SWLibCompSummary[] swLibCompSummaries = null;
        List<URN> urnList = new ArrayList<URN>();
        Map<String, SWLibCompSummary> swLibCompMap = new HashMap<String, SWLibCompSummary>();
        String query = VTHomeQueryManager.getSWLibSummaryQuery(parentTargetType);
        SWLibCompSummary comp = null;
        String strUrn = null;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try
        {
            Connection conn = getConnection();
            String user = VTCentralUtil.getEMUser();
            // Installs a provisioning context built from the current connection and EM user before
            // any library work. This context is set even if the query below then fails.
            ProvisionContext provContext = new SWLibProvisionContextImpl(conn, user);
            ProvisioningRequest.setContext(provContext);
            stmt = getConnection().prepareStatement(query);
            // Only the manager-scoped query has a placeholder. For other parent types the SQL is
            // run with nothing bound.
            if ("oracle_vm_manager".equals(parentTargetType))
            {
                stmt.setString(1, parentTargetName);
            }
            rs = stmt.executeQuery();
            if (rs != null)
            {
                int count = 0;
                while (rs.next())
                {

                    strUrn = rs.getString("SOURCE_BINARY_ID");

                    count = rs.getInt("NO_OF_INSTANCES");

                    // Rows with an empty URN are ignored. If a URN string appears twice, the later
                    // row's summary replaces the earlier one in the map, so its count wins.
                    if (!VTCentralUtil.isEmpty(strUrn))
                    {
                        comp = new SWLibCompSummary();
                        comp.setUrn(strUrn);
                        comp.setNoOfInstances(count);
                        // The URN is parsed before the map entry is stored. If parsing throws, the
                        // catch-all ends the loop, but phase two still runs with the URNs
                        // collected before that row.
                        urnList.add(URN.fromString(strUrn));
                        swLibCompMap.put(strUrn, comp);
                    }
                }
            }
        }
        catch (Exception e)
        {
            m_log.severe("An Exception occurred in getSWLibSummary() method! TargetName='" + parentTargetName + "',TargetType='" + parentTargetType + "'", e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        // The search runs only when at least one URN was collected. Otherwise the method returns
        // null straight away.
        if (!urnList.isEmpty())
        {
            try
            {
                SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
                List<SWLibCompSummary> swLibComplist = new ArrayList<SWLibCompSummary>();
                URN urn = null;
                strUrn = null;
                comp = null;
                Filter filter = sm.createUrnFilter(urnList, true);

                ComponentSummary[] compSummArr = sm.search(filter, false);
                if (compSummArr != null)
                {
                    // The display name and the subtype name are localized with the execution
                    // context's locale, not the utility locale used elsewhere.
                    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
                    ComponentSubtype compSubType = null;
                    for (ComponentSummary compSumm : compSummArr)
                    {
                        if (compSumm != null)
                        {
                            urn = compSumm.getUrn();
                            if (urn != null)
                            {
                                strUrn = urn.toString();
                                // A search result is used only if its URN, turned back into a
                                // string, equals a string read in phase one. Components with no
                                // matching map entry are skipped.
                                comp = swLibCompMap.get(strUrn);
                                if (comp != null)
                                {
                                    comp.setName(compSumm.getDisplayName(locale));
                                    comp.setLocation(compSumm.getParentCategoryDisplayName());
                                    comp.setRevision(compSumm.getVersion());
                                    comp.setDescription(compSumm.getDescription());
                                    compSubType = compSumm.getSubtype();
                                    // A component without a subtype keeps its type unset but is
                                    // still returned.
                                    if (compSubType != null)
                                    {
                                        comp.setType(compSubType.getDisplayName(locale));
                                    }
                                    swLibComplist.add(comp);
                                }
                            }
                        }
                    }
                }
                // Returns null rather than an empty array when the search matched nothing.
                if (!swLibComplist.isEmpty())
                {
                    swLibCompSummaries = swLibComplist.toArray(new SWLibCompSummary[0]);
                }

            }
            catch (Exception e)
            {
                m_log.severe("An Exception occurred in getSWLibSummary() method! TargetName='" + parentTargetName + "',TargetType='" + parentTargetType + "'", e);
            }

        }
        return swLibCompSummaries;
    }

    /**
     * Only a cloud parent, compared ignoring case, produces anything. It lists every manager
     * target and builds one resource summary for each. Any other parent type, no managers or an
     * early failure gives null rather than an empty array.
     */
    public ResourceSummary[] getResourceSummaryForAllDirectMembers(String parentTargetName, String parentTargetType)
    {
        ResourceSummary[] resourceSummaries = null;
        List<ResourceSummary> resSumlist = new ArrayList<ResourceSummary>();

        if ("oracle_vm_cloud".equalsIgnoreCase(parentTargetType))
        {
            String query = VTHomeQueryManager.getALLOVMManagerQuery();
            ResultSet rs = null;
            PreparedStatement stmt = null;

            try
            {
                stmt = getConnection().prepareStatement(query);
                rs = stmt.executeQuery();

                if (rs != null)
                {
                    String targetName = null;
                    String targetType = null;
                    ResourceSummary resourceSummary = null;

                    while (rs.next())
                    {
                        targetName = rs.getString("target_name");
                        targetType = rs.getString("target_type");
                        // Each getResourceSummary call makes its own service lookups, so the work
                        // grows with the number of manager rows.
                        resourceSummary = getResourceSummary(targetName, targetType);
                        if (resourceSummary != null)
                        {
                            resSumlist.add(resourceSummary);
                        }
                    }
                }


            }
            catch (Exception e)
            {
                m_log.severe("An Exception occurred in getResourceSummaryForAllDirectMembers() method! TargetName='" + parentTargetName + "',TargetType='"
                        + parentTargetType + "'", e);
            }
            finally
            {
                JDBCUtil.close(stmt, rs);
            }

        }

        if (!resSumlist.isEmpty())
        {
            resourceSummaries = resSumlist.toArray(new ResourceSummary[0]);
        }

        return resourceSummaries;

    }

    /**
     * Starts from a summary with every count and size set to zero. Only cloud or manager types go
     * on to query the services, so other types come back as zeros. targetType must not be null,
     * because equals is called on it. The LUN count is always zero.
     */
    public ResourceSummary getResourceSummary(String targetName, String targetType)
    {

        ResourceSummary resourceSummary = new ResourceSummary();
        resourceSummary.setTargetName(targetName);
        resourceSummary.setTargetType(targetType);
        resourceSummary.setNoOfLUNs(0);
        long totStorage = 0L;
        long usedStorage = 0L;
        int nStorageArrays = 0;
        int nStorageRepos = 0;
        int nNetworks = 0;

        List<StoragePlugin> sPluginsService = new ArrayList<StoragePlugin>();

        if (targetType.equals("oracle_vm_cloud") || targetType.equals("oracle_vm_manager"))
        {
            try
            {
                // Points the OVM read context at this target before the storage, repository and
                // network managers are used. If this fails, the failure is only logged and the
                // lookups below still run.
                EMOVMIntegrationContext.setOMSReadContext(targetName, targetType);
            }
            catch (EMOVMCommunicationServiceException ce)
            {
                m_log.warning("An Exception occurred while setting the OMS context", ce);
            }

            try
            {

                StorageManagerFactory storageMgrFact = StorageManagerFactory.getInstance();
                // Each manager and factory is checked for null. A missing one just leaves its
                // counts at zero and lets the next section run.
                if (storageMgrFact != null)
                {
                    StorageManager storageMgr = StorageManagerFactory.getStorageManager();
                    if (storageMgr != null)
                    {
                        sPluginsService = storageMgr.getAllPlugins(true);

                        for (StoragePlugin sp : sPluginsService)
                        {
                            List<StorageServer> sssList = sp.getStorageServers();
                            if (sssList != null)
                            {
                                // The array count takes in every server in the list, but sizes are
                                // summed only for servers with a storage name. For example, three
                                // servers where one has a null name give three arrays and the
                                // totals of two.
                                nStorageArrays += sssList.size();

                                String storageName = null;
                                StorageServer storageServer = null;

                                for (StorageServer ss : sssList)
                                {
                                    storageName = ss.getStorageName();
                                    storageServer = ss;
                                    if (storageName != null && storageServer != null)
                                    {
                                        // The used and total sizes are kept as long values, so
                                        // totals summed over many servers do not overflow an int.
                                        usedStorage += ss.getStorageUsedSize();
                                        totStorage += ss.getStorageTotalSize();
                                    }
                                }
                            }
                        }
                    }
                }

                VtStorageRepositoryManagerFactory reposMgrFact = VtStorageRepositoryManagerFactory.getFactoryInstance();
                if (reposMgrFact != null)
                {
                    VtStorageRepositoryManager reposMgr = reposMgrFact.getVtStorageRepositoryManager();
                    if (reposMgr != null)
                    {
                        List<Repository> reposList = null;
                        reposList = reposMgr.getRepositories();
                        if (reposList != null)
                        {
                            // The repository count is the size of the list returned by the
                            // manager, not a sum over plugins.
                            nStorageRepos = reposList.size();
                        }
                    }
                }

                NetworkManagerFactory nwMgrFact = NetworkManagerFactory.getInstance();
                if (nwMgrFact != null)
                {
                    NetworkManager nwMgr = nwMgrFact.getNetworkManager();
                    if (nwMgr != null)
                    {
                        List<Network> nwMgrList = new ArrayList<Network>();
                        nwMgrList = nwMgr.getNetworks();
                        if (nwMgrList != null)
                        {
                            // The network count is likewise the size of the list returned by the
                            // manager.
                            nNetworks = nwMgrList.size();
                        }
                    }
                }
            }

            catch (VirtualizationException ve)
            {
                // A virtualization failure is logged only as a warning. Figures gathered before it
                // are kept.
                m_log.warning("An Exception has occurred while getting the resource summary", ve);
            }

            catch (Exception e)
            {
                // Any other exception is handled the same way: a warning, with the partial figures
                // kept.
                m_log.warning("An Exception has occurred while getting the resource summary", e);
            }
        }

        // These fields are set after the try, so a partly failed lookup still reports whatever was
        // added up before the failure.
        resourceSummary.setTotalStorage(totStorage);
        resourceSummary.setUsedStorage(usedStorage);
        resourceSummary.setNoOfStorageRepos(nStorageRepos);
        resourceSummary.setNoOfStorageArrays(nStorageArrays);
        resourceSummary.setNoOfNetwork(nNetworks);

        return resourceSummary;
    }

    /**
     * Keeps the guid from the last row read. It returns null when the query returns nothing or
     * fails.
     */
    public String getCloudTargetGuid()
    {
        String query = VTHomeQueryManager.getCloudTargetGuidQuery();
        String cloudTargetGuid = null;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try
        {
            stmt = getConnection().prepareStatement(query);
            rs = stmt.executeQuery();
            if (rs != null)
            {
                while (rs.next())
                {
                    cloudTargetGuid = rs.getString("target_guid");
                }
            }

        }
        catch (Exception e)
        {
            m_log.severe("An exception occurred in getCloudTargetGuid() while getting the target guid for the Cloud target", e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        return cloudTargetGuid;

    }

    /**
     * Turns every row into a VTTargetImpl whose parent is the nearest ancestor present in the row.
     * Guest rows also get a platform state. A fetch size of 100 lets the driver bring rows back in
     * batches. On failure, the targets read so far are returned, never null.
     */
    public List<VTTarget> getAllVTTargetsForTargetNav()
    {
        String query = VTHomeQueryManager.getAllVTTargetsQuery();
        List<VTTarget> allVtTargets = new ArrayList<VTTarget>();
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try
        {
            stmt = getConnection().prepareStatement(query);
            stmt.setFetchSize(100);
            rs = stmt.executeQuery();

            if (rs != null)
            {
                String targetName = null;
                String targetType = null;
                String targetGuid = null;
                String targetStatus = null;
                String gvmState = null;
                String isExalogic = null;
                String parentTargetName = null;
                String parentTargetType = null;
                String parentTargetGuid = null;

                String vsTargetGuid = null;
                String vspTargetGuid = null;
                String zoneTargetGuid = null;
                String ovmMgrTargetGuid = null;

                while (rs.next())
                {
                    targetName = rs.getString("target_name");
                    targetType = rs.getString("target_type");
                    targetGuid = rs.getString("target_guid");
                    targetStatus = rs.getString("status");
                    isExalogic = rs.getString("is_exalogic");
                    vsTargetGuid = rs.getString("pvs_target_guid");
                    vspTargetGuid = rs.getString("pvsp_target_guid");
                    zoneTargetGuid = rs.getString("pzone_target_guid");
                    ovmMgrTargetGuid = rs.getString("povm_manager_target_guid");

                    // The parent is chosen in a fixed order: server, then server pool, then zone,
                    // then manager, checked by which guid is non-null. For example, a row that has
                    // both a server guid and a zone guid is placed under the server.
                    if (vsTargetGuid != null)
                    {
                        parentTargetName = rs.getString("pvs_target_name");
                        parentTargetType = rs.getString("pvs_target_type");
                        parentTargetGuid = rs.getString("pvs_target_guid");

                    }
                    else if (vspTargetGuid != null)
                    {
                        parentTargetName = rs.getString("pvsp_target_name");
                        parentTargetType = rs.getString("pvsp_target_type");
                        parentTargetGuid = rs.getString("pvsp_target_guid");
                    }
                    else if (zoneTargetGuid != null)
                    {
                        parentTargetName = rs.getString("pzone_target_name");
                        parentTargetType = rs.getString("pzone_target_type");
                        parentTargetGuid = rs.getString("pzone_target_guid");
                    }
                    else if (ovmMgrTargetGuid != null)
                    {
                        parentTargetName = rs.getString("povm_manager_target_name");
                        parentTargetType = rs.getString("povm_manager_target_type");
                        parentTargetGuid = rs.getString("povm_manager_target_guid");
                    }
                    else
                    {
                        // A row with no ancestor guid is placed under a made-up cloud root that
                        // has a null guid.
                        parentTargetName = "Infrastructure Cloud";
                        parentTargetType = "oracle_vm_cloud";
                        parentTargetGuid = null;

                    }
        
                    VTTargetImpl vtt = new VTTargetImpl(targetName, targetType, targetGuid, parentTargetName, parentTargetType, parentTargetGuid, targetStatus);

                    // status is reset on every row, so non-guest targets always get a null
                    // platform state instead of one carried over from an earlier guest row.
                    VTTargetStatus status = null;
                    if ("oracle_vm_guest".equals(targetType))
                    {
                        gvmState = rs.getString("gvm_state");
                        status = VTTargetStatus.getTargetStatus(gvmState);
                    }
                    vtt.setVtPlatformState(status);
                    // The flag is true only when the column text is "true" in any case. A null
                    // value gives false.
                    vtt.setIsExalogic("true".equalsIgnoreCase(isExalogic));
                    allVtTargets.add(vtt);
                }
            }

        }
        catch (Exception e)
        {
            m_log.severe("An exception occurred in getAllVTTargetsForTargetNav() while getting all the VT targets for targetNav", e);
        }

        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        return allVtTargets;

    }

    public List<VTTarget> getNYMEntitiesForTargetNav()
    {
        // Builds navigation entries for entities that are not yet targets, taking the OVM columns
        // as their parent. It returns null only if the result set itself is null. Otherwise it
        // returns a list that is empty when there are no rows and partial after an error.
        String query = VTHomeQueryManager.getAllNYMEntitiesQuery();
        List<VTTarget> allNYMEntities = new ArrayList<VTTarget>();
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try
        {
            stmt = getConnection().prepareStatement(query);
            rs = stmt.executeQuery();
            if (rs == null)
            {
                return null;
            }
            else
            {
                while (rs.next())
                {

                    String targetName = rs.getString("ENTITY_NAME");
                    String targetType = rs.getString("ENTITY_TYPE");
                    String targetGuid = rs.getString("ENTITY_GUID");
                    String parentTargetName = rs.getString("OVM_NAME");
                    String parentTargetType = rs.getString("OVM_TYPE");
                    String parentTargetGuid = rs.getString("OVM_GUID");
                    String targetStatus = "CREATING"; // All NYM entities are
                                                      // reported in the
                                                      // intermediate
                                                      // creating state.
                    VTTarget vtt = new VTTargetImpl(targetName, targetType, targetGuid, parentTargetName, parentTargetType, parentTargetGuid, targetStatus);
                    allNYMEntities.add(vtt);
                }
            }
        }
        catch (Exception e)
        {
            m_log.severe("An exception occurred in getNYMEntitiesForTargetNav() while getting all the NYM Entities for targetNav", e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        return allNYMEntities;

    }

    /**
     * Returns the list of VS Pool names
     * 
     * @return List<String>
     * @param ovmManagerName
     *            OVM Manager Name
     */

    public List<String> getListVSPsUnderOVMManager(String ovmManagerName)
    {
        // Binds the manager name as the only parameter and collects the target_name column from
        // each row. On error it returns the names gathered so far, possibly none.
        String query = VTHomeQueryManager.getVSPsUnderOVMManagerQuery();
        List<String> listZones = new ArrayList<String>();
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try
        {
            stmt = getConnection().prepareStatement(query);
            stmt.setString(1, ovmManagerName);
            rs = stmt.executeQuery();
            String zoneName = null;
            if (rs != null)
            {
                while (rs.next())
                {
                    zoneName = rs.getString("target_name");
                    listZones.add(zoneName);
                }
            }
        }
        catch (Exception e)
        {
            m_log.severe("An exception occurred in getListVSPsUnderOVMManager() while getting the list of VSPs under OVM manager", e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return listZones;
    }

    /**
     * @return Connection
     */
    private Connection getConnection() throws SQLException
    {
        // Asks the execution context for its connection on every call. The methods here close only
        // their statements and result sets, never the connection, which stays owned by the
        // execution context.
        return EMExecutionContext.getExecutionContext().getConnection();
    }

    /**
     * Get All Zones under OVM Manager
     * 
     * @param parentTargetName
     * @param parentTargetType
     * @return List of Zones
     */
    public List<String> getAllZone(String parentTargetName, String parentTargetType)
    {
        // Binds the parent name only for a manager parent. Other parent types run a query with no
        // parameters. It returns an empty list on no rows or on failure.
        Connection conn = null;
        PreparedStatement stmt = null;
        List<String> zoneNameList = new ArrayList<String>();
        String query = VTHomeQueryManager.getAllZonesQuery(parentTargetType);
        ResultSet rst = null;
        try
        {
            conn = getConnection();
            stmt = conn.prepareStatement(query);
            stmt.setFetchSize(100);
            if ("oracle_vm_manager".equals(parentTargetType))
            {
                stmt.setString(1, parentTargetName);
            }
            rst = stmt.executeQuery();
            while (rst.next())
            {
                zoneNameList.add(rst.getString("target_name"));
            }
        }
        catch (Exception ex)
        {
            m_log.severe("Exception in getAllZone() while performing get zone names" + ex.getMessage(), ex);
        }
        finally
        {
            JDBCUtil.close(stmt, rst);
        }
        return zoneNameList;
    }

    /**
     * Get All SSA Zones under OVM Manager
     * 
     * @param parentTargetName
     * @param parentTargetType
     * @return List of SSA Zones
     */
    public List<String> getAllSSAZone(String parentTargetName, String parentTargetType)
    {
        // Same as getAllZone but for SSA zones, and without a fetch-size hint.
        Connection conn = null;
        PreparedStatement stmt = null;
        List<String> zoneNameList = new ArrayList<String>();
        String query = VTHomeQueryManager.getAllSSAZonesQuery(parentTargetType);
        ResultSet rst = null;
        try
        {
            conn = getConnection();
            stmt = conn.prepareStatement(query);
            if ("oracle_vm_manager".equals(parentTargetType))
            {
                stmt.setString(1, parentTargetName);
            }
            rst = stmt.executeQuery();
            while (rst.next())
            {
                zoneNameList.add(rst.getString("target_name"));
            }
        }
        catch (Exception ex)
        {
            m_log.severe("Exception in getAllSSAZone() while performing get ssa zone names" + ex.getMessage(), ex);
        }
        finally
        {
            JDBCUtil.close(stmt, rst);
        }
        return zoneNameList;
    }

    /**
     * Get the Request Summary by Zone
     * 
     * @param parentTargetName
     * @param parentTargetType
     * @param reqAppType
     * @return RequestSummary object
     */
    public RequestSummary getRequestSummaryByZone(List<String> parentTargetName, String parentTargetType, String reqAppType)
    {
        // The list of zone names goes into the query text, and the type and name passed on are
        // null. That makes the worker bind no parameters at all.
        RequestSummary reqSumm = null;
        String query = VTHomeQueryManager.getRequestSummaryQuery(parentTargetName, parentTargetType, reqAppType);
        reqSumm = getRequestSummaryResult(query,null, null);
        return reqSumm;
    }

    /**
     * Get the Request Summary for the given query
     * 
     * @param query
     * @param parentTargetType
     * @param parentTargetName
     * @return requestSummary object
     */
    public RequestSummary getRequestSummaryResult(String query, String parentTargetName, String parentTargetType)
    {
        // Binding follows the parent type: nothing for a null or unrecognized type, the name once
        // for a manager and twice for a zone. A summary is created once the result set exists, and
        // each (status, count) row is folded in by setStatusCount. Null is returned only if the
        // query fails before that point; a later failure returns partial totals.
        RequestSummary reqSumm = null;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try
        {
            stmt = getConnection().prepareStatement(query);
            if (null != parentTargetType)
            {
                if ("oracle_vm_manager".equals(parentTargetType))
                {
                    stmt.setString(1, parentTargetName);
                }
                else if ("oracle_vm_zone".equals(parentTargetType))
                {
                    // The zone query has two placeholders, and both take the zone name.
                    stmt.setString(1, parentTargetName);
                    stmt.setString(2, parentTargetName);
                }
            }
            rs = stmt.executeQuery();
            if (rs != null)
            {
                reqSumm = new RequestSummary();
                String status = null;
                int count = 0;
                while (rs.next())
                {
                    status = rs.getString(1);
                    count = rs.getInt(2);
                    setStatusCount(status, count, reqSumm);
                }
            }
        }
        catch (Exception e)
        {
            m_log.severe("Exception in getRequestSummaryResult() while performing get RequestSummary", e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return reqSumm;
    }

    /**
     * Get Target Flux Info for Targets by Zone
     * 
     * @param parentTargetName
     * @param parentTargetType
     * @param tfTargetType
     * @param noOfDays
     * @return TargetFluxInfo object
     */
    public TargetFluxInfo[] getTargetFluxInfoByZone(List<String> parentTargetName, String parentTargetType, String tfTargetType, int noOfDays)
    {
        // Same start-date calculation as the single-parent version, but the list of zone names
        // goes into the query text.
        Calendar cal = Calendar.getInstance(VTCentralUtil.getGMT(), VTCentralUtil.getLocale());
        cal.add(Calendar.DATE, -noOfDays);
        Date date = cal.getTime();
        String query = VTHomeQueryManager.getTargetFluxInfoQuery(parentTargetName, parentTargetType, tfTargetType);
        return getTargetFluxInfo(query, noOfDays, date);
    }

    /**
     * Get Target Flux Info result
     * 
     * @param query
     * @param noOfDays
     * @param queryDate
     * @return TargetFluxInfo object
     */
    public TargetFluxInfo[] getTargetFluxInfo(String query, int noOfDays, Date queryDate)
    {
        // First fills a TreeMap with one zeroed entry per day, each keyed by GMT midnight,
        // covering the last noOfDays days up to today. Then each result row's timestamp is cut to
        // GMT midnight and its count is added to that day's entry. For example, noOfDays 3 gives
        // keys for two days ago, yesterday and today. Every placeholder is bound to queryDate.
        Map<Date, TargetFluxInfo> map = new TreeMap<Date, TargetFluxInfo>();
        TargetFluxInfo targetFluxInfo = new TargetFluxInfo();
        DateFormat.getDateInstance(DateFormat.MEDIUM, EMExecutionContext.getExecutionContext().getLocale());
        Calendar cal = null;
        TimeZone gmt = VTCentralUtil.getGMT();
        Locale locale = VTCentralUtil.getLocale();
        cal = Calendar.getInstance(gmt, locale);
        Date date = null;
        int count = 0;
        Timestamp ts=null;

        // A noOfDays of zero or less creates no days. Every row is then dropped, and the method
        // returns null.
        for (int i = 0; i < noOfDays; i++)
        {
            targetFluxInfo = new TargetFluxInfo();
            cal = Calendar.getInstance(gmt, locale);
            // The offset runs from -(noOfDays-1) up to 0. With noOfDays 3, i = 0, 1, 2 gives
            // offsets -2, -1 and 0.
            cal.add(Calendar.DATE, i - noOfDays + 1);
            // Cutting the time to exact midnight is needed because the map lookup depends on Date
            // equality down to the millisecond. Row dates are cut in the same way below.
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);

            date = cal.getTime();
            targetFluxInfo.setDate(date);
            targetFluxInfo.setNoOfNewTargets(0);
            targetFluxInfo.setNoOfDeletedTargets(0);
            map.put(date, targetFluxInfo);
        }

        ResultSet rs = null;
        PreparedStatement stmt = null;
        Date dateTime = null;
        String createOrDel = null;
        date = null;
        int nTargets = 0;
        targetFluxInfo = new TargetFluxInfo();
        try
        {	ts = new java.sql.Timestamp(queryDate.getTime());
            stmt = getConnection().prepareStatement(query);
            stmt.setFetchSize(100);
            int index = 0;
            // Logic to see how many variable are present in query.
            while ((index = query.indexOf('?', index)) > 0)
            {
                ++count;
                // Moves past the '?' just found and stops when that character was the last in the
                // text.
                if (++index >= query.length())
                    break;
            }

            for (int i = 1; i <= count; i++)
            {
                stmt.setTimestamp(i, ts);
            }
            rs = stmt.executeQuery();

            if (rs != null)
            {
                while (rs.next())
                {

                    createOrDel = rs.getString(1);
                    nTargets = rs.getInt(2);
                    dateTime = rs.getTimestamp(3);
                    cal = Calendar.getInstance(gmt, locale);
                    cal.setTime(dateTime);
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 0);
                    date = cal.getTime();
                    // Rows whose day falls outside the pre-filled window find no entry and are
                    // skipped.
                    targetFluxInfo = map.get(date);

                    if (targetFluxInfo != null)
                    {
                        // Only the exact values "created" and "deleted" are counted. Any other
                        // value is ignored, and counts from several rows on the same day add up.
                        if (createOrDel.equals("created"))
                        {
                            targetFluxInfo.setNoOfNewTargets(nTargets + (targetFluxInfo.getNoOfNewTargets()));

                        }
                        else if (createOrDel.equals("deleted"))
                        {
                            targetFluxInfo.setNoOfDeletedTargets(nTargets + (targetFluxInfo.getNoOfDeletedTargets()));
                        }
                        map.put(date, targetFluxInfo);
                    }
                }
            }
        }

        catch (SQLException se)
        {
            // Only SQL errors are caught. The map keeps whatever rows were merged before the error
            // and is still converted below.
            m_log.severe("An Exception occurred in getTargetFluxInfo() while getting the target flux info by zone. Query: " + query + "\n count of variable:"
                    + count+"\n timestamp:"+ts, se);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        // The conversion gives null when no day has any change, so an all-zero window looks the
        // same as no data.
        return getTargetFluxInfoArrFrmMap(map);
    }

    /**
     * Get Performance object for Virtual Servers By Zone
     * 
     * @param parentTargetName
     * @param parentTargetType
     * @param perfMetric
     * @param noOfBands
     * @return Map<Integer, List<VSPerfDataBean>> Map containing performance
     *         data for Virtual Server
     */
    public Map<Integer, List<VSPerfDataBean>> getVirtualServerPerfByZone(List<String> parentTargetName, String parentTargetType, PerfMetric perfMetric,
            int noOfBands)
    {
        // The list of names goes into the query text and the type passed on is null. The worker
        // therefore binds only the metric name.
        Map<Integer, List<VSPerfDataBean>> retVal = null;

        String query = VTHomeQueryManager.getVSPerfQuery(parentTargetName, parentTargetType);

        retVal = getVirtualServerPerf(query, perfMetric, noOfBands, null, null);
        return retVal;
    }

    /**
     * Get Performance object for Virtual Servers
     * 
     * @param query
     * @param perfMetric
     * @param noOfBands
     * @param parentTargetName :Pass Null
     *            if By Zone
     * @param parentTargetType :Pass Null
     *            if By Zone
     * @return Map<Integer, List<VSPerfDataBean>> Map containing performance
     *         data for Virtual Server
     */

    public Map<Integer, List<VSPerfDataBean>> getVirtualServerPerf(String query, PerfMetric perfMetric, int noOfBands, String parentTargetName,
            String parentTargetType)
    {
        // Divides 0–100 into noOfBands equal bands, each with an exclusive lower and inclusive
        // upper limit, and files each server's metric under its 1-based band number. A count of
        // zero or less is treated as one band. The top limit is set to exactly 100 instead of
        // being summed, so that adding bandSize cannot drift and leave 100.0 outside the last
        // band.
        if (noOfBands <= 0)
        {
            noOfBands = 1;
        }
        double[] interval = new double[noOfBands + 1];
        interval[0] = 0.0;
        interval[noOfBands] = 100.0;
        double bandSize = 100.0 / (noOfBands * 1.0);

        // Every band key from 1 to noOfBands is created up front with an empty list, so callers
        // can read every band even when it holds no servers.
        Map<Integer, List<VSPerfDataBean>> perfMap = new HashMap<Integer, List<VSPerfDataBean>>();

        for (int i = 1; i <= noOfBands; i++)
        {
            if (i != noOfBands)
            {
                // For example, with 4 bands the limits become 0, 25, 50, 75 and 100, and the first
                // is then lowered to -0.1.
                interval[i] = interval[i - 1] + bandSize;
            }

            perfMap.put(i, new ArrayList<VSPerfDataBean>());
        }

        // Initial lower limit is -ve to avoid 0-0 intervals
        interval[0] = -0.1;

        ResultSet rs = null;
        PreparedStatement stmt = null;

        try
        {
            stmt = getConnection().prepareStatement(query);
            stmt.setFetchSize(100);
            String metricValue = null;
            String vsName = null;
            // Only memory and CPU utilization map to a metric name. For any other PerfMetric,
            // metricValue stays null and that null is passed to setString as parameter 1.
            switch (perfMetric)
            {
            case MEMORY_UTIL:
                metricValue = "memutil";
                break;
            case CPU_UTIL:
                metricValue = "cpuutil";
                break;
            default:
                break;
            }
            stmt.setString(1, metricValue);
            // The parent name is bound as parameter 2 only for manager, zone or server-pool
            // parents. The ByZone path passes a null type, so only the metric is bound.
            if (null != parentTargetType
                    && ("oracle_vm_manager".equals(parentTargetType) || "oracle_vm_zone".equals(parentTargetType) || "oracle_vm_server_pool"
                            .equals(parentTargetType)))
            {
                stmt.setString(2, parentTargetName);
            }
            rs = stmt.executeQuery();

            if (rs != null)
            {

                double dbValue = 0.0;

                while (rs.next())
                {
                    VSPerfDataBean dataBean = new VSPerfDataBean();
                    dbValue = rs.getDouble("metric_value");
                    vsName = rs.getString("vs_name");

                    // Setting dbValue to 100/0 if >100/<0
                    if (dbValue > 100.0)
                    {
                        dbValue = 100.0;
                    }
                    // Clamping keeps every value inside (-0.1, 100], so the band search below
                    // always finds a band.
                    if (dbValue < 0.0)
                    {
                        dbValue = 0.0;
                    }

                    dataBean.setMetricValue(dbValue);
                    dataBean.setVsName(vsName);
                    // The first band whose range contains the value receives it, under key i + 1.
                    // With 4 bands, 0.0 and 25.0 go to band 1, 25.01 to band 2, and 100.0 to band
                    // 4.
                    for (int i = 0; i < noOfBands; i++)
                    {
                        if (isInRange(dbValue, interval[i], interval[i + 1]))
                        {
                            List<VSPerfDataBean> vsPerfList = perfMap.get(i + 1);
                            vsPerfList.add(dataBean);
                            break;
                        }
                    }

                }
            }
        }
        catch (Exception e)
        {
            // Any failure is logged, and the bands as filled so far are returned. The map is never
            // null.
            m_log.severe("An Exception occurred in getVirtualServerPerf() while getting the VirtualServerPerf", e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        return perfMap;

    }

    /**
     * If several rows come back, the last one wins. It returns a two-element array of guid and the
     * flag text, and the flag text may be null. The result is null when no row has a guid or the
     * query fails.
     */
    public String[] getTargetGuidAndExalogic(String targetName, String targetType)
    {
        String query = VTHomeQueryManager.getTargetGuidAndExalogicByTargetNameAndTypeQuery();
        ResultSet rs = null;
        PreparedStatement stmt = null;
        String[] ret = null;
        
        try
        {
            stmt = getConnection().prepareStatement(query);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            rs = stmt.executeQuery();
            String targetGuid = null;
            String isExalogic = null;
            if (rs != null)
            {
                while (rs.next())
                {
                    targetGuid = rs.getString("target_guid");
                    isExalogic = rs.getString("is_exalogic");
                }
            }

            if (targetGuid != null){
                ret = new String[2];
                ret[0] = targetGuid;
                ret[1] = isExalogic;
            }
        }
        catch (SQLException e)
        {
            m_log.severe("Error when get target guid and is exalogic by target name ("+targetName+") and type("+targetType+")", e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return ret;
    }

    /**
     * Method :checkGVMMacConflicts is Used to check for GVM mac address conflicts
     * 
     * @return boolean result
     */

    public boolean checkGVMMacConflicts()
    {
        // Keeps the first column of the last row and reports a conflict only when it reads
        // "CONFLICT" in any case. With no rows, the starting value never matches, so the result
        // stays false. An SQL failure also gives false.
        boolean result = false;
        String query = VTHomeQueryManager.getCheckGvmMacConflictQuery();

        ResultSet rs = null;
        PreparedStatement stmt = null;
        String resultString = "";

        try
        {
            stmt = getConnection().prepareStatement(query);
            rs = stmt.executeQuery();
            while (rs.next())
            {
                resultString = rs.getString(1);
            }
            if (resultString.equalsIgnoreCase("CONFLICT"))
            {
                result = true;
            }
            
        }
        catch (SQLException e)
        {
            m_log.severe("checkGVMMacConflicts: Error occurred while checking GVM Mac address conflicts for the Infrastructure Cloud", e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        
        return result;
    }
    
    /**
     * Method : getConflictingGVMResults(GVMMacAddConflictsDataBean dataBean, int maxRowCount)
     * Input : dataBean containing additional filter parameters
     * Returns a list of dataBeans matching the filter criteria
     */
    public ArrayList<GVMMacAddConflictsDataBean> getConflictingGVMResults(GVMMacAddConflictsDataBean dataBean, int maxRowCount) throws SQLException
    {
        // The query builder adds a condition for each filter field that is set. Because parameters
        // are positional, each non-empty field takes the next index in a fixed order: guest name,
        // manager name, conflicting guest name, conflicting manager name, MAC address. For
        // example, with only the guest name and MAC address set, they go to 1 and 2 and the row
        // limit to 3.
        String query = VTHomeQueryManager.getGvmMacAddressConflictResultsQuery(dataBean, maxRowCount);
        ResultSet rs = null;
        PreparedStatement stmt = null;
        ArrayList<GVMMacAddConflictsDataBean> results = new ArrayList<GVMMacAddConflictsDataBean>();
        int paramIndex = 1;
        
        try
        {
            stmt = getConnection().prepareStatement(query);
            
            if (!VTCentralUtil.isEmpty(dataBean.getGvmName()))
            {
                // Each filter value is wrapped in percent signs so that it matches anywhere in the
                // column, not just as an exact value.
                stmt.setString(paramIndex, getStringWithWildCards(dataBean.getGvmName()));
                paramIndex++;
            }
            if (!VTCentralUtil.isEmpty(dataBean.getOvmmName()))
            {
                stmt.setString(paramIndex, getStringWithWildCards(dataBean.getOvmmName()));
                paramIndex++;
            }
            if (!VTCentralUtil.isEmpty(dataBean.getConflictingGvmName()))
            {
                stmt.setString(paramIndex, getStringWithWildCards(dataBean.getConflictingGvmName()));
                paramIndex++;
            }
            if (!VTCentralUtil.isEmpty(dataBean.getConflictingOvmmName()))
            {
                stmt.setString(paramIndex, getStringWithWildCards(dataBean.getConflictingOvmmName()));
                paramIndex++;
            }
            if (!VTCentralUtil.isEmpty(dataBean.getMacAddress()))
            {
                stmt.setString(paramIndex, getStringWithWildCards(dataBean.getMacAddress()));
                paramIndex++;
            }
            // The row limit is always bound, and always after the filter values.
            stmt.setInt(paramIndex, maxRowCount);
            paramIndex++;
            
            rs = stmt.executeQuery();
            
            while (rs.next())
            {
                // Each row becomes a new bean filled from five named columns, kept in the order
                // the query returns them.
                results.add(new GVMMacAddConflictsDataBean(rs.getString("gvm_name"), rs.getString("ovmm_name"), rs.getString("conflicting_gvm_name"), rs.getString("conflicting_ovmm_name"), rs.getString("mac_address")));
            }

        }
        catch (SQLException e)
        {
            m_log.severe("getConflictingGVMResults: Error occurred while fetching conflicting results", e);
            // Unlike the other methods, this one rethrows after logging, so callers must handle
            // the SQLException. The finally block still closes the statement and result set.
            throw e;
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        
        return results;
    }
    
    public int getNumberOfMACAddressConflicts()
    {
        // Returns the first column of the last row read. No rows or an SQL failure give zero.
        String query = VTHomeQueryManager.getNumberOfMacAddConflictsQuery();
        ResultSet rs = null;
        PreparedStatement stmt = null;
        int results = 0;
        
        try
        {
            stmt = getConnection().prepareStatement(query);
            rs = stmt.executeQuery();
            
            while (rs.next())
            {
                results = rs.getInt(1);
            }
        }
        catch (SQLException se)
        {
            m_log.severe("getNumberOfMacAddressConflicts: Error occurred while retrieving number of GVM Mac address conflicts ", se);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        
        return results;
    }

    private String getStringWithWildCards(String string)
    {
        // Wraps the value in the SQL pattern wildcard on both sides. For example, "vm1" becomes
        // "%vm1%" and matches any text that contains vm1.
        return "%" + string + "%";
    }
}
