/*
 * Computes placement data for pluggable databases in a database pool by calling repository PL/SQL
 * functions and queries, and records in-progress rows for each provisioning request.
 * getDbTargetsInPool is the main read path. It merges per-database capacity from
 * getDatabaseSystemResources, current usage from fetchDbResourcesUsedByPool, in-progress usage
 * from getInProgressData and usage of lineage databases into TargetNode objects, with every map
 * keyed by target name concatenated with target type. Pool name and type come from a constructor
 * and select the pool for every call; the storage fields and m_requestId steer optional host
 * storage measurements. getPdbName and getPdbServiceName query the chosen CDB remotely to build
 * unique names, and addTgtToInProgress and delTgtFromInProgress write and remove the in-progress
 * rows.
 */
package oracle.sysman.ssa.dbaas.model.pdb.placement;

import java.io.IOException;
import java.io.Writer;
import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleTypes;
import oracle.sysman.emInternalSDK.core.provapp.ProvAppAdapterFactory;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataDetails;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataHandlerManager;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.PlacementConstraintDescriptor;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.PlacementTargetDiscardedReason;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.ResourceConstraint;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNode;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNodeData;
import oracle.sysman.ssa.dbaas.model.dbprov.util.QueryEngine;
import oracle.sysman.ssa.dbaas.model.gis.GIManager;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;
import oracle.sysman.ssa.dbaas.util.UniqueSIDGenerator;

/**
 * CLASS DESCRIPTION: This class is used create the prepared statement for the DBMS package ssa_pdbaas.
 */
public class PdbaasPlacementModel {

    /**
     * Call strings that begin with "? =" return a REF CURSOR through parameter 1, which callers
     * register as OracleTypes.CURSOR. The remaining placeholders take pool name and pool type, and
     * fetch_in_progress takes the service type "PDBAAS" before them.
     */
    private static final String FETCH_DB_SYS_RSC_IN_POOL                = "{? = call ssa_pdbaas.fetchDbMemoryCPUInPool(?,?)}";
    private static final String FETCH_DB_PLCMT_CONSTRAINT_IN_POOL       = "{? = call ssa_pdbaas.fetchDbPoolConstrainValues(?,?)}";
    private static final String FETCH_DB_SYS_RSC_USED_BY_POOL           = "{? = call ssa_pdbaas.fetchDbResources(?,?)}";
    private static final String FETCH_INPROG_RSC_USED_BY_POOL           = "{? = call ssa_dbaas_request.fetch_in_progress(?,?,?)}";
    private static final String FETCH_DISCARDABLE_TARGETS_FROM_POOL     = "{? = call ssa_pdbaas.fetchDiscardableTgtsFromPool(?,?)}";
    /**
     * add_in_progress takes target GUID, request id, service type and two parallel string arrays
     * of attribute names and values. add_list_in_progress takes the same first three values, then
     * one attribute name and one string array of list values.
     */
    private static final String ADD_TARGET_TO_IN_PROGRESS               = "{call ssa_dbaas_request.add_in_progress(?,?, ?, ?,?)}";
    private static final String ADD_PDB_NAME_TO_IN_PROGRESS             = "{call ssa_dbaas_request.add_list_in_progress(?,?, ?, ?,?)}";
    /**
     * del_in_progress takes only target GUID and request id, the same pair passed when the rows
     * were added.
     */
    private static final String DEL_TARGET_FROM_IN_PROGRESS             = "{call ssa_dbaas_request.del_in_progress(?,?)}";
    /**
     * Name of the pool target property whose value is the credential GUID used to open remote
     * connections to member CDBs when their data file location must be read.
     */
    private static final String POOL_DB_CREDENTIAL_GUID_PROP = "cdb_credential_guid";

    private static final Logger s_logger = Logger.getLogger(PdbaasPlacementModel.class);

    /**
     * Zone name, set only by the six-argument constructor. It is used to build QueryEngine and to
     * fetch the host credential for file-system storage queries.
     */
    private String       m_zoneName;
    private String       m_poolName = null;
    private String       m_poolType = null;
    /**
     * Cache of one CDB's service names, filled by getAllServiceNamesInCDB on first use and
     * extended by getPdbServiceName. It lives as long as this instance.
     */
    List<String> m_allServiceNamesList = null;
    /**
     * Storage settings from the six-argument constructor. m_enforceStorage must equal "true" in
     * any case for storage to be measured at all. An empty m_storageType is inferred from the data
     * file location, and an empty m_pdbDbFileLoc is read from each CDB.
     */
    String m_storageType;
    String m_enforceStorage;
    String m_pdbDbFileLoc;
    /**
     * Set only by getDbTargetsInPool(conn, requestId). The storage branches call
     * m_requestId.toString(), so with storage enforced and this still null, the exception is
     * caught and that target gets no storage value.
     */
    Long m_requestId;

    /**
     * This form leaves zone and storage fields null, so m_enforceStorage is never "true" and no
     * storage is measured.
     */
    public PdbaasPlacementModel (String poolName, String poolType)
    {
        m_poolName = poolName;
        m_poolType = poolType;
    }

    public PdbaasPlacementModel (String zoneName, String poolName, String poolType, String storageType, String enforceStorage, String pdbDbFileLoc)
    {
        m_zoneName = zoneName;
        m_poolName = poolName;
        m_poolType = poolType;

        m_storageType = storageType;
        m_enforceStorage = enforceStorage;
        m_pdbDbFileLoc = pdbDbFileLoc;

    }

    /**
     * This method is to fetch the database target's name/type, CPU and Memory co-relating to a pdb pool.
     * It internally calls the dbms package ssa_pdbaas.fetchDbResources.
     *
     * @param conn
     * @param requestId
     * @return list of database target's nodes with CPU and Memory details
     * @throws SQLException
     */

    public List<TargetNode> getDbTargetsInPool (Connection conn, long requestId) throws SQLException
    {   
       // The request id is stored before delegating so the storage paths can build their
       // QueryEngine. The field stays set for later calls on this instance.
       m_requestId = requestId;
       return getDbTargetsInPool(conn); 
    }

    /**
     * This method is to fetch the database target's name/type, CPU and Memory co-relating to a pdb pool.
     * It internally calls the dbms package ssa_pdbaas.fetchDbResources.
     *
     * @param conn
     * @return list of database target's nodes with CPU and Memory details
     * @throws SQLException
     */
    public List<TargetNode> getDbTargetsInPool(Connection conn) throws SQLException
    {
        List<TargetNode>             dbTgts                 = null;
        TargetNode                   node                   = null;
        TargetNodeData               usedDataNode           = null;
        TargetNodeData               inactiveNodeusedDataNode = null;
        Map<ResourceConstraint,Object>  usedRscConst           = null;
        Map<ResourceConstraint,Object>  inProgRscConst           = null;
        List<Map<ResourceConstraint,Object>>  inactiveNoderscConstList = new ArrayList<Map<ResourceConstraint,Object>>();

        // The four lookups run in this order. Each map is keyed by target name plus target type
        // with no separator: "cdb1" and "oracle_database" give "cdb1oracle_database". Only the
        // capacity map decides which targets can appear in the result.
        Map<String, TargetNodeData> dbNodes                = getDatabaseSystemResources(conn);
        Map<String, TargetNodeData> dbNodesUsedList        = fetchDbResourcesUsedByPool(conn);

        Map<String, TargetNodeData> inProgressData         = getInProgressData(conn);
        // getActiveMembers returns null when no pool member is ACTIVE, and the filter below then
        // keeps every target. Otherwise only targets whose name is in the list are kept.
        List<String>                activeMembers         = getActiveMembers(conn);

        // When the capacity cursor was null, dbNodes is null and this method returns null rather
        // than an empty list.
        if (dbNodes != null) {
            dbTgts = new ArrayList<TargetNode>();
            for (Map.Entry<String,TargetNodeData> entry : dbNodes.entrySet()) {
    
                TargetNodeData dbNode = entry.getValue();
                // The per-target variables are declared outside the loop, so they are reset on
                // each pass. Without the reset, a previous target's used or in-progress map, or
                // its lineage list, would be merged into this target's total.
                usedRscConst    = null;
                inProgRscConst  = null;
                inactiveNoderscConstList.clear();
    
                if ((dbNodesUsedList != null) && (dbNodesUsedList.get(entry.getKey()) != null)) {
                    usedDataNode   = dbNodesUsedList.get(entry.getKey());
                    usedRscConst   = usedDataNode.getResourceDetails();
                }

    
                // In-progress usage is used twice. It is folded into the total, and it is also
                // kept on the TargetNode so getPdbName and getPdbServiceName can read reserved
                // names through getInProgressUsageMap.
                if ((inProgressData != null) && (inProgressData.get(entry.getKey()) != null)) {
                    inProgRscConst = inProgressData.get(entry.getKey()).getResourceDetails();
                }
                if((null==activeMembers)||((null!=activeMembers) && activeMembers.contains(dbNode.getTargetName()))){
                    // GIManager is built on the execution context's connection, not on conn.
                    // getAllLineage returns a comma-separated string, and each element is looked
                    // up as-is in the used map. An element therefore contributes only when it
                    // equals one of that map's name-plus-type keys.
                    GIManager manager = new GIManager(EMExecutionContext.getExecutionContext().getConnection());
                    String inactiveNodes = manager.getAllLineage(dbNode.getTargetName(),dbNode.getTargetType());
                    if ( inactiveNodes != null  && !inactiveNodes.isEmpty() ) {
                        String[] inactiveNodeslist = inactiveNodes.split(",");
                        for(String inactiveNode : inactiveNodeslist){
                            if ( (dbNodesUsedList != null) && (dbNodesUsedList.get(inactiveNode) != null)) {
                                inactiveNodeusedDataNode   = dbNodesUsedList.get(inactiveNode);
                                inactiveNoderscConstList.add(inactiveNodeusedDataNode.getResourceDetails());
    
                            }
                        }
                    }
    
                    // The TargetNode's total usage is used plus in-progress plus each lineage
                    // entry's usage, as merged by computeTotalUsage. Its capacity is the
                    // system-resources map built for this target.
                    node = new TargetNode(dbNode.getTargetName(), dbNode.getTargetType(), 
                         computeTotalUsage(usedRscConst,inProgRscConst,inactiveNoderscConstList),
                         dbNode.getResourceDetails(), inProgRscConst);
    
                    dbTgts.add(node);
                }
            }
        }
        return dbTgts;
    }

    /**
     * add the target to the in-progress table on which the provisioning of db-as-a-service has been started
     *
     * @param conn
     * @param targetGuid
     * @param requestId
     * @throws SQLException
     */
    public void addTgtToInProgress (Connection conn,String targetGuid, long requestId, Map<ResourceConstraint, Object> resourceValues,
    String pdbName, String pdbServiceName)
     throws SQLException
    {
        CallableStatement           cstmt = null;
        int                         index = 1;
        List<String> rscKey = new ArrayList<String>();
        List<String> rscValue = new ArrayList<String>();
 
        try {
            cstmt = conn.prepareCall(ADD_TARGET_TO_IN_PROGRESS);
            cstmt.clearParameters();
            // Constraints whose units are "list" are left out of the scalar call. Scalar names and
            // values go into two arrays at matching positions, with values sent through toString,
            // so a Double 2.0 is stored as "2.0".
            for (Map.Entry<ResourceConstraint, Object> entrySet: resourceValues.entrySet()) {
                if (entrySet.getKey().getUnits().equals("list") == false) {
                    rscKey.add(entrySet.getKey().getName());
                    rscValue.add(entrySet.getValue().toString());
                }
            }
            // Parameter order must match add_in_progress: target GUID, request id, service type
            // "PDBAAS", the names array, then the values array.
            cstmt.setString(index++, targetGuid);
            cstmt.setLong(index++, requestId);
            cstmt.setString(index++, "PDBAAS");
            cstmt.setArray(index++, JDBCUtil.getArray(conn, "MGMT_MEDIUM_STRING_ARRAY",rscKey.toArray()));
            cstmt.setArray(index++, JDBCUtil.getArray(conn, "MGMT_MEDIUM_STRING_ARRAY",rscValue.toArray()));
            cstmt.execute();

            // Each of the three calls uses its own CallableStatement. The previous one is closed
            // and the index reset to 1 before the next is prepared.
            JDBCUtil.close(cstmt);
            index = 1;
            //Add PDB name
            cstmt = conn.prepareCall(ADD_PDB_NAME_TO_IN_PROGRESS);
            cstmt.setString(index++, targetGuid);
            cstmt.setLong(index++, requestId);
            cstmt.setString(index++, "PDBAAS");
            cstmt.setString(index++, ResourceConstraint.PDB_NAME_IN_USE.getName());
            cstmt.setArray (index++, JDBCUtil.getArray(conn,"MGMT_MEDIUM_STRING_ARRAY", new String[] {pdbName}));
            cstmt.execute();
            
            JDBCUtil.close(cstmt);
            index = 1;
            //Add PDB service name
            cstmt = conn.prepareCall(ADD_PDB_NAME_TO_IN_PROGRESS);
            cstmt.setString(index++, targetGuid);
            cstmt.setLong(index++, requestId);
            cstmt.setString(index++, "PDBAAS");
            cstmt.setString(index++, ResourceConstraint.PDB_SERVICE_NAME_IN_USE.getName());
            cstmt.setArray (index++, JDBCUtil.getArray(conn,"MGMT_MEDIUM_STRING_ARRAY", new String[] {pdbServiceName}));
            cstmt.execute();
        }
        finally {
            JDBCUtil.close(cstmt);
        }
       

    }

    /**
     * Builds a PDB name that differs from every PDB name in the CDB, every service name there and
     * every PDB or service name reserved in progress on this node. The exclusion list and a length
     * argument are passed to UniqueSIDGenerator.generateSID.
     */
    public String getPdbName(TargetNode node,String pdbPrefix, 
            String dbCredGuid, Writer writer) throws IOException, SQLException, TargetException, EMCredentialException
    {

        if (SsaCommonUtil.isNullOrEmpty(pdbPrefix)) {
            pdbPrefix = "PDB";
        }

        // A prefix longer than 26 characters keeps only its first 25; for example, a 30-character
        // prefix becomes 25 characters, and the "_" below makes it 26.
        if (pdbPrefix.length() > 26){
            pdbPrefix = pdbPrefix.substring(0, 25);
        }
        pdbPrefix = pdbPrefix + "_";

        List<String> allPdbNamesList = getAllPdbNamesInCDB(node,dbCredGuid);
        Map<ResourceConstraint, Object> inProgressResourceUsage  = node.getInProgressUsageMap();

        if (inProgressResourceUsage!=null)
        {
            // Reserved PDB names and reserved service names are both excluded, because a new PDB
            // name must not match either kind. getInProgressData stores list-unit values as
            // List<String>, which these casts expect.
            List<String> inProgressPdbNames = (List<String>)inProgressResourceUsage.get(ResourceConstraint.PDB_NAME_IN_USE);
            if(inProgressPdbNames!=null)
            {
                for(String s:inProgressPdbNames)
                {
                }
                allPdbNamesList.addAll(inProgressPdbNames);
            }

            List<String> inProgressServiceNames = (List<String>)inProgressResourceUsage.get(ResourceConstraint.PDB_SERVICE_NAME_IN_USE);
            if(inProgressServiceNames!=null)
            {
                for(String s:inProgressServiceNames)
                {
                }
                allPdbNamesList.addAll(inProgressServiceNames);
            }
        }

        // The service name list may be the instance cache. addAll copies its elements into this
        // method's own list, so the cache is not changed here.
        List<String> allServiceNamesList = getAllServiceNamesInCDB(node,dbCredGuid);
        allPdbNamesList.addAll(allServiceNamesList);
        
        // The second argument is the prefix length plus 3: the default "PDB_" gives 7.
        String pdbName = new UniqueSIDGenerator().generateSID(pdbPrefix, pdbPrefix.length()+3, allPdbNamesList);

        return pdbName;

    }

    /**
     * Opens a new remote connection to the CDB on each call and closes it together with the
     * statement and result set. Every row of v$pdbs contributes its name.
     */
    private List<String> getAllPdbNamesInCDB(TargetNode node, String dbCredGuid) throws SQLException, TargetException, EMCredentialException {

        List<String> allPdbNamesList=new ArrayList<String>();

        Connection cdbConn = getRemoteConnection(node.getTargetName(),node.getTargetType(),dbCredGuid);
        ResultSet rs = null;
        PreparedStatement pstmt = null;

        String sql = "select name from v$pdbs";

        try{
            pstmt = cdbConn.prepareStatement(sql);
            rs = pstmt.executeQuery();

            while(rs.next())
            {
                allPdbNamesList.add(rs.getString("name"));
            }
        }finally
        {
            JDBCUtil.close(cdbConn, pstmt, rs);
        }

        return allPdbNamesList;
    }

    /**
     * Builds a service name that differs from the CDB's service names, the given pdbName and names
     * reserved in progress on this node. A null or empty prefix becomes "PDBService", and one
     * longer than 60 characters keeps its first 59. "PDBService_" has length 11, so generateSID
     * receives 14.
     */
    public String getPdbServiceName(TargetNode node,  String pdbServicePrefix,
            String dbCredGuid, Writer writer,String pdbName) throws IOException, SQLException, TargetException, EMCredentialException {

        if (SsaCommonUtil.isNullOrEmpty(pdbServicePrefix)) {
            pdbServicePrefix = "PDBService";
        }
        if (pdbServicePrefix.length() > 60){
            pdbServicePrefix = pdbServicePrefix.substring(0, 59);
        }
        pdbServicePrefix = pdbServicePrefix + "_";

        //Fetch the existing services
        List<String> allServiceNamesList = getAllServiceNamesInCDB(node,dbCredGuid);
        //Add pdb name to this list
        allServiceNamesList.add(pdbName);

        // Like getPdbName, this reads getInProgressUsageMap.
        Map<ResourceConstraint, Object> inProgressResourceUsage  = node.getInProgressUsageMap();
        // allServiceNamesList is the m_allServiceNamesList field itself, not a copy. pdbName and
        // the in-progress names added to it therefore stay in the cache and are excluded again by
        // later getPdbName and getPdbServiceName calls on this instance.
        if(inProgressResourceUsage!=null)
        {
            List<String> inProgressServiceNames = (List<String>)inProgressResourceUsage.get(ResourceConstraint.PDB_SERVICE_NAME_IN_USE);
            if(inProgressServiceNames!=null)
                allServiceNamesList.addAll(inProgressServiceNames);

            List<String> inProgressPdbNames = (List<String>)inProgressResourceUsage.get(ResourceConstraint.PDB_NAME_IN_USE);
            if(inProgressPdbNames!=null)
                allServiceNamesList.addAll(inProgressPdbNames);
        }
        
        String pdbServiceName = new UniqueSIDGenerator().generateSID(pdbServicePrefix, pdbServicePrefix.length()+3, allServiceNamesList);

        return pdbServiceName;

    }


    /**
     * The remote query runs only when the cache is null or empty. Once the cache is filled, it is
     * returned for any node and credential passed in. The query unions v$services, cdb_services
     * and dba_services, drops null names and removes duplicates.
     */
    private List<String> getAllServiceNamesInCDB(TargetNode node, String dbCredGuid) throws SQLException, TargetException, EMCredentialException {

        if(m_allServiceNamesList ==null || m_allServiceNamesList.isEmpty())
        {
            m_allServiceNamesList=new ArrayList<String>();

            Connection cdbConn = getRemoteConnection(node.getTargetName(),node.getTargetType(),dbCredGuid);
            ResultSet rs = null;

            PreparedStatement pstmt = null;
            String sql = "select distinct name from \n" +
                         "( \n" +
                         "select name from v$services where name is not null \n" +
                         "union \n" +
                         "select name from cdb_services where name is not null \n" +
                         "union \n" +
                         "select name from dba_services where name is not null \n" +
                         ")";

            try{
                pstmt = cdbConn.prepareStatement(sql);
                rs = pstmt.executeQuery();
                while(rs.next())
                {
                    String serviceName = rs.getString("name");
                    m_allServiceNamesList.add(serviceName);

                    // Each domain-qualified name is also added without its domain: "svc1.dom" adds
                    // both "svc1.dom" and "svc1". Because index must be above 0, a name beginning
                    // with "." is added only whole.
                    int index = serviceName.indexOf(".");
                    if ( index > 0) {
                        String serviceNameWithoutDomain = serviceName.substring(0,index);
                        m_allServiceNamesList.add(serviceNameWithoutDomain);
                    }
                }
            }finally
            {
                JDBCUtil.close(cdbConn, pstmt, rs);
            }
        }


        return m_allServiceNamesList;
    }

    /**
     * Opens a connection to a target database using the credential found by dbCredGuid. Being
     * protected, it can be overridden. Every caller here closes the returned connection itself.
     */
    protected Connection  getRemoteConnection (String targetName, String targetType, String dbCredGuid) throws SQLException, TargetException, EMCredentialException
    {
        RemoteDatabaseConnection rconn = new RemoteDatabaseConnectionImpl(targetName, targetType, EMSecurityContext.getCredentialService().getCredentialReference(dbCredGuid));
        return rconn.createConnection();
    }

    private void writeMessage(Writer writer, String msg)
            throws IOException
    {
        writer.write(msg);
        writer.flush();
    }

    /**
     * Determine the placement descriptor list to do a lookup of placement constraints against the user requested and
     * actual resource usage of targets belonging to a pool.
     *
     * @param conn
     * @param requested
     * @return
     */
    public List<PlacementConstraintDescriptor> getPlacementDescriptors (Connection conn, Map<ResourceConstraint, Object> requested)
            throws SQLException
    {
        List<PlacementConstraintDescriptor> placementDescriptors=null;

        // Pool limits come from fetchPoolConstraintValues, which may already have removed CPU and
        // memory or thrown SQLException for invalid values.
        Map<ResourceConstraint, Double> constraints = fetchPoolConstraintValues(conn);
        placementDescriptors = new ArrayList<PlacementConstraintDescriptor>();

        // When the pool has no constraints, or the map is null, an empty list is returned without
        // looking at requested. When constraints exist but requested is null or empty,
        // SQLException is thrown.
        if (constraints != null && !constraints.isEmpty()) {
            if (requested != null && !requested.isEmpty()) {

                // Pluggable database count, CPU and memory descriptors are built only when both
                // the pool limit and the requested value exist. CPU and memory are therefore
                // skipped whenever workload use is disabled for the pool.
                if (constraints.get(ResourceConstraint.NUMBER_OF_PLUGGBLE_DATABASES) != null && requested.get(ResourceConstraint.NUMBER_OF_PLUGGBLE_DATABASES) != null) {
                    placementDescriptors.add(createDescriptor(ResourceConstraint.NUMBER_OF_PLUGGBLE_DATABASES,requested,constraints));
                }                

                if (constraints.get(ResourceConstraint.CPU) != null && requested.get(ResourceConstraint.CPU) != null) {
                    placementDescriptors.add(createDescriptor(ResourceConstraint.CPU,requested,constraints));
                }

                if (constraints.get(ResourceConstraint.MEMORY) != null && requested.get(ResourceConstraint.MEMORY) != null) {
                    placementDescriptors.add(createDescriptor(ResourceConstraint.MEMORY,requested,constraints));
                }

                //Is sessions is requested for the new pdb ?
                if(requested.get(ResourceConstraint.PDB_SESSIONS)!=null)
                {
                    // A sessions descriptor is added whenever sessions are requested, even with no
                    // pool limit. createDescriptor then passes the null limit taken from the
                    // constraints map.
                    placementDescriptors.add(createDescriptor(ResourceConstraint.PDB_SESSIONS,requested,constraints));
                }

                // Storage needs only a requested value. Its descriptor uses the fixed 100.0
                // instead of a pool constraint.
                if(requested.get(ResourceConstraint.STORAGE)!=null)
                {
                    PlacementConstraintDescriptor descriptor = new PlacementConstraintDescriptor(ResourceConstraint.STORAGE,requested.get(ResourceConstraint.STORAGE), 100.0);
                    placementDescriptors.add(descriptor);
                }

            }
            else {
                throw new SQLException("Unable to fetch any placement constraints or requested values is empty.");
            }
        } 
        return placementDescriptors;
    }

    /**
     * Pairs the requested value with the pool limit for resConst, and the limit is null when the
     * pool sets none. The 254.0 limit applies only when the whole constraints map is null.
     */
    private PlacementConstraintDescriptor createDescriptor(ResourceConstraint resConst,Map<ResourceConstraint, Object> requested,
                    Map<ResourceConstraint, Double> constraints)
    {
        PlacementConstraintDescriptor descriptor=null;
        if(constraints!=null)
        {
            Double value = constraints.get(resConst);
            s_logger.fine(resConst.toString()+" specified is: "+value);
            descriptor = new PlacementConstraintDescriptor(resConst, requested.get(resConst), value);
        }
        else
        {
            descriptor = new PlacementConstraintDescriptor(resConst, requested.get(resConst), 254.0);
        }

        return descriptor;
    }

    /**
     * get the CPU, MEMORY, Pdbs usage from in-progress.
     *
     * @param conn
     * @return
     * @throws SQLException
     */
    private Map<String, TargetNodeData> getInProgressData(Connection conn) throws SQLException
    {
        // Reads in-progress attribute rows for this pool and groups them per target into
        // TargetNodeData, summing scalars and concatenating lists across rows with the same target
        // and attribute.
        CallableStatement    cStmt = null;
        ResultSet            rs    = null;
        int                  index = 1;
        Map<String, Double>  resourceDetails = null;
        Map<String, TargetNodeData> targetNodeMap = null;
        TargetNodeData              node          = null;

        try {
            cStmt = conn.prepareCall(FETCH_INPROG_RSC_USED_BY_POOL);
            cStmt.clearParameters();
            // Parameter 1 is the returned cursor, followed by "PDBAAS", pool name and pool type,
            // matching fetch_in_progress(?,?,?).
            cStmt.registerOutParameter(index++, OracleTypes.CURSOR);
            cStmt.setString (index++, "PDBAAS");
            cStmt.setString (index++, m_poolName);
            cStmt.setString (index++, m_poolType);
    
            cStmt.execute();
    
            // A null cursor gives a null map, and getDbTargetsInPool then treats no target as
            // having in-progress usage.
            rs = (ResultSet)cStmt.getObject(1);

            if(rs!=null)
            {
                targetNodeMap = new HashMap<String, TargetNodeData>();
                while(rs.next())
                {
                    resourceDetails = new HashMap<String, Double>();
                    
                    String attrName  = rs.getString("ATTRIBUTE_NAME");
                    // Scalar values arrive as strings and are parsed to Double. A non-numeric
                    // string throws NumberFormatException out of the method. List values come from
                    // the SQL array column instead.
                    String strValue  = rs.getString("ATTR_SCALAR_VALUE");
                    Double attrValue = null;

                    if(strValue !=null)
                    {
                        attrValue = Double.parseDouble(strValue);
                    }

                    Array arrayValue = rs.getArray("ATTR_LIST_VALUE");

                    String targetName = rs.getString("TARGET_NAME");
                    String targetType = rs.getString("TARGET_TYPE");

                    String key = targetName + targetType;

                    // Rows for the same target share one TargetNodeData. A target is added to the
                    // map even when all its rows are skipped below, so it can appear with no
                    // resources.
                    node = targetNodeMap.get(key);
                    if(node==null)
                    {
                        node = new TargetNodeData(targetName, targetType);
                        targetNodeMap.put(key, node);
                    }

                    ResourceConstraint rscConstraint = getResourceConstraintForInternalID(attrName);

                    //if resource constraint is str list and there is already a resource in node merge with the existing list.
                    if(rscConstraint != null && ( arrayValue!=null || attrValue!=null ))
                    {
                        Map<ResourceConstraint,Object>  inprogrsc   = node.getResourceDetails();
                        // When the constraint already has a value, lists are concatenated with the
                        // new row's elements first, and scalars are added: rows with CPU 1.0 and
                        // 0.5 give 1.5. The first occurrence stores the Double, or the array as a
                        // List when the scalar is null.
                        if ( (inprogrsc != null) && (inprogrsc.get(rscConstraint) != null) ) {
                            //add the resource to existing values.
                            if( rscConstraint.getUnits().equals("list")) {
                                List<String> existingList = (List) inprogrsc.get(rscConstraint);
                                List<String> finalList = new ArrayList<String>();
                                finalList.addAll(Arrays.asList((String[])arrayValue.getArray()));
                                finalList.addAll(existingList);
                                node.addResource(getResourceConstraintForInternalID(attrName), finalList );
                            } else {
                                node.addResource(getResourceConstraintForInternalID(attrName),(Double) inprogrsc.get(rscConstraint) + attrValue);
                            }
                        } else {
                            node.addResource(getResourceConstraintForInternalID(attrName),attrValue == null ? 
                                        Arrays.asList((String[])arrayValue.getArray()):attrValue);
                        }
                    }

                    // The SQL array is freed after each row. Its contents were already taken
                    // through getArray into a Java array, which the stored List keeps.
                    if(arrayValue!=null)
                    {
                        arrayValue.free();
                    }
                    
                }
            }

        } finally {
            JDBCUtil.close(cStmt, rs);
        }
        return targetNodeMap;
    }

    /**
     * get the CPU, MEMORY, Pdbs usage details of all the pluggable databases.
     *
     * @param conn
     * @return
     * @throws SQLException
     */
    private Map<String, TargetNodeData> fetchDbResourcesUsedByPool(Connection conn) throws SQLException
    {
        // Reads current per-database usage rows for this pool into TargetNodeData maps keyed by
        // name plus type. Storage rows are replaced by used space measured on the host when
        // storage is enforced.
        CallableStatement    cStmt = null;
        ResultSet            rs    = null;
        Map<String, Double>  resourceDetails = null;
        Map<String, TargetNodeData> targetNodeMap = null;
        QueryEngine queryEngine = null;
        TargetNodeData              node          = null;

        try {
            cStmt = conn.prepareCall(FETCH_DB_SYS_RSC_USED_BY_POOL);
            cStmt.clearParameters();
            cStmt.registerOutParameter(1, OracleTypes.CURSOR);
            cStmt.setString (2, m_poolName);
            cStmt.setString (3, m_poolType);
    
            cStmt.execute();
    
            rs = (ResultSet)cStmt.getObject(1);

            if(rs!=null)
            {
                targetNodeMap = new HashMap<String, TargetNodeData>();
                while(rs.next())
                {
                    resourceDetails = new HashMap<String, Double>();
                    
                    String attrName  = rs.getString("ATTRIBUTE_NAME");
                    // getDouble returns 0 for SQL NULL, so a missing value counts as zero usage.
                    Double attrValue = rs.getDouble("ATTRIBUTE_VALUE");
                    String targetName = rs.getString("db_target_name");
                    String targetType = rs.getString("db_target_type");

                    String key = targetName + targetType;

                    node = targetNodeMap.get(key);
                    if(node==null)
                    {
                        node = new TargetNodeData(targetName, targetType);
                        targetNodeMap.put(key, node);
                    }

                    ResourceConstraint rscConstraint = getResourceConstraintForInternalID(attrName);
                    if(rscConstraint != null)
                    {
                        // The repository's storage value is never used directly. With enforcement
                        // on, used space is measured from the host. With enforcement off, no
                        // storage usage is recorded for the target.
                        if(attrName.equals(ResourceConstraint.STORAGE.getName()))
                        {
                            try {
                                String dbStorageType = m_storageType;
                                String dbDataFileLoc = m_pdbDbFileLoc;
                                if(m_enforceStorage != null && m_enforceStorage.equalsIgnoreCase("true"))
                                {
                                    // An empty configured location makes the method open a remote
                                    // CDB connection with the pool's credential.
                                    // getCdbDataFileLocation returns DB_CREATE_FILE_DEST, or else
                                    // the directory of a SYSTEM data file.
                                    if (m_pdbDbFileLoc == null || m_pdbDbFileLoc.length() <=0 )
                                    {
                                        String databaseCredsGuid = getCredentialGuidFromPool(m_poolName, m_poolType, POOL_DB_CREDENTIAL_GUID_PROP);
                                        Connection targetCdbConnection = getRemoteConnection(targetName, targetType, databaseCredsGuid);
                                        try {
                                            dbDataFileLoc = getCdbDataFileLocation(targetCdbConnection);
                                        } finally {
                                            JDBCUtil.close(targetCdbConnection);
                                        }
                                    }
            
                                    if (dbDataFileLoc != null) {
                                        // The storage type is inferred only when none is
                                        // configured: a location starting with "+" is ASM, and any
                                        // other location is FS.
                                        if (m_storageType == null || m_storageType.length() <=0 )
                                        {
                                            if(dbDataFileLoc.startsWith("+")){
                                                dbStorageType = "ASM";
                                            } else {
                                                dbStorageType = "FS";
                                            }
                                        }
                                        queryEngine = new QueryEngine(m_zoneName, m_requestId.toString(), conn);
                                        String hostName = getHostName(conn,targetName);
                                        if("ASM".equalsIgnoreCase(dbStorageType)){
                                             // Reduces the location to the ASM disk group:
                                             // "+DATA/cdb1/datafile" becomes "DATA/cdb1/datafile"
                                             // and then "DATA". A backslash separator is cut the
                                             // same way.
                                             dbDataFileLoc = dbDataFileLoc.replace("+","");
                                             if(dbDataFileLoc.indexOf("/")>=0)
                                             {
                                                dbDataFileLoc = dbDataFileLoc.substring(0,dbDataFileLoc.indexOf("/"));
                                             }
                                             if(dbDataFileLoc.indexOf("\\")>=0)
                                             {
                                                dbDataFileLoc = dbDataFileLoc.substring(0,dbDataFileLoc.indexOf("\\"));
                                             }
                                             // Used ASM space is divided by 1024 and rounded:
                                             // 10240.4 gives 10.0004, stored as 10.0.
                                             Double totalSize = SsaCommonUtil.getASMDiskSpace(conn, hostName, dbDataFileLoc, "Used");
                                             if (totalSize != null) {
                                                 totalSize = totalSize / 1024;
                                                 node.addResource(getResourceConstraintForInternalID(attrName) ,(double) Math.round(totalSize));
                                             }
                                        } else {
                                            EMCredentialReference credRef=null;
                                            credRef  = SsaCommonUtil.getCredentialReferenceFromZone(m_zoneName);
                                            // Placeholders "{ORACLE_BASE}" and "{ORACLE_HOME}" are
                                            // replaced by the target's AdrBase and OracleHome
                                            // properties: "{ORACLE_BASE}/oradata" with base
                                            // "/u01/app" becomes "/u01/app/oradata". The check
                                            // looks for the bare word, while replaceAll matches
                                            // only the braced form.
                                            if (dbDataFileLoc != null && dbDataFileLoc.indexOf("ORACLE_BASE") >= 0)
                                            {
                                                String dbBaseLoc = getDbProperties(conn,targetName,targetType,"BASE");
                                                if (dbBaseLoc != null) {
                                                    dbDataFileLoc = dbDataFileLoc.replaceAll("\\{ORACLE_BASE\\}",dbBaseLoc);
                                                }
                                            }
                                            if (dbDataFileLoc != null && dbDataFileLoc.indexOf("ORACLE_HOME") >= 0)
                                            {
                                                String dbHomeLoc = getDbProperties(conn,targetName,targetType,"HOME");
                                                if (dbHomeLoc != null) {
                                                    dbDataFileLoc = dbDataFileLoc.replaceAll("\\{ORACLE_HOME\\}",dbHomeLoc);
                                                }
                                            }
                                            // Used space comes back as a string, is divided by
                                            // 1024 and is rounded: "2048" is stored as 2.0.
                                            // Nothing is stored when the host returns null.
                                            String usedSpace = SsaCommonUtil.getHostFileSystemInfo(conn,credRef, hostName, dbDataFileLoc, "Used");
                                            if(usedSpace != null){
                                                node.addResource(getResourceConstraintForInternalID(attrName) ,(double) Math.round(Double.valueOf(usedSpace)/1024));
                                            }
                                        }
                                    }
                               }
                            } catch (Exception e) {
                                // Any failure in the storage lookup is logged at fine level and
                                // the loop continues, including a null m_requestId or an
                                // unreachable CDB. The target then has no storage usage.
                                s_logger.fine("Target :"+targetName+" target type :"+targetType+" Storage Type:"+m_storageType+" DbFile Loc:"+m_pdbDbFileLoc);
                                s_logger.fine("Unable to find the storage details from host machine.");
                                s_logger.fine(e.getMessage());
                            }
                        } else {
                            node.addResource(getResourceConstraintForInternalID(attrName),attrValue);
                        }

                    }

                    // This runs for every row, not once per target. Each row passes its
                    // number_of_services as the pluggable database count and a new empty list as
                    // PDB_NAME_IN_USE to addResource.
                    double numOfServ = rs.getDouble("number_of_services");
                    node.addResource(ResourceConstraint.NUMBER_OF_PLUGGBLE_DATABASES, numOfServ);

                    List<String> pdbList  = new ArrayList<String>();
                    node.addResource(ResourceConstraint.PDB_NAME_IN_USE, pdbList);
                }

            }

        } finally {
            JDBCUtil.close(cStmt, rs);
        }
        return targetNodeMap;
    }

    /**
     * Maps repository attribute names to constraints. "CPU" and "Memory" must match exactly,
     * "Sessions" matches in any case, and the rest match each constraint's getName(). Any other
     * name yields null, which every caller skips.
     */
    private ResourceConstraint getResourceConstraintForInternalID(String rscId) {
        ResourceConstraint rscConstraint = null;

        if (rscId.equals("CPU")) {
            rscConstraint = ResourceConstraint.CPU;
        } else if (rscId.equals("Memory")) {
            rscConstraint = ResourceConstraint.MEMORY;
        } else if (rscId.equals(ResourceConstraint.NUMBER_OF_PLUGGBLE_DATABASES.getName())) {
            rscConstraint = ResourceConstraint.NUMBER_OF_PLUGGBLE_DATABASES;
        } else if(rscId.equals(ResourceConstraint.PDB_NAME_IN_USE.getName())){
            rscConstraint = ResourceConstraint.PDB_NAME_IN_USE;
        } else if(rscId.equalsIgnoreCase("Sessions")){
            rscConstraint = ResourceConstraint.PDB_SESSIONS;
        } else if(rscId.equals(ResourceConstraint.PDB_SERVICE_NAME_IN_USE.getName())){
            rscConstraint = ResourceConstraint.PDB_SERVICE_NAME_IN_USE;
        } else if(rscId.equals(ResourceConstraint.STORAGE.getName())){
            rscConstraint = ResourceConstraint.STORAGE;
        }
        return rscConstraint;

    }


    /**
     * Combines used, in-progress and lineage usage into one map. Scalar values are added, and keys
     * whose relative operator is "stringlist" have their lists concatenated. The result may be
     * null when every input is null or empty.
     */
    private Map<ResourceConstraint, Object> computeTotalUsage(Map<ResourceConstraint,Object> usedRscConst, Map<ResourceConstraint,Object> inProgRscConst,
            List<Map<ResourceConstraint,Object>> inactiveNodeRscConstList) {
        
        Map<ResourceConstraint,Object>  totalUsed = null;
        
        // With both maps present, a new map is built. Scalars are summed (used CPU 2.0 plus
        // in-progress 1.5 gives 3.5), lists are appended into the used map's own List object, and
        // keys found in only one map are copied.
        if((usedRscConst!=null) && (inProgRscConst!=null)) {

            totalUsed = new HashMap<ResourceConstraint, Object>();

            //Merge the in-progress values with the used values
            for(Map.Entry<ResourceConstraint,Object> entry: usedRscConst.entrySet())
            {
                if(inProgRscConst.get(entry.getKey())!=null)
                {
                    if(entry.getKey().getRelativeOperator().equals("stringlist")){
                        List<String> strlist = ((List<String>)entry.getValue());
                        List<String> inProgList = (List<String>)(inProgRscConst.get(entry.getKey()));
                        strlist.addAll(inProgList);
                        totalUsed.put(entry.getKey(), strlist);
                    } 
                    else
                    {
                        Double totalused = (Double)(inProgRscConst.get(entry.getKey())) + (Double)(entry.getValue());
                        totalUsed.put(entry.getKey(), totalused);
                    }
                } else {
                    totalUsed.put(entry.getKey(), entry.getValue());
                }
            }
            for(Map.Entry<ResourceConstraint,Object> entry: inProgRscConst.entrySet())
            {
                if(!totalUsed.containsKey(entry.getKey()))
                {
                    totalUsed.put(entry.getKey(), entry.getValue());
                }
            }
        } else {
            // With one or both maps missing, the other map itself, or null, becomes the total
            // without copying, so the lineage merge below writes into that map.
            totalUsed = (usedRscConst == null ? inProgRscConst : usedRscConst);
        }

        // Each lineage map is merged into the running total, but only keys already in the total
        // change; keys found only in a lineage map are not added. Total {CPU 3.5} with lineage
        // {CPU 1.0, Memory 2.0} gives {CPU 4.5}.
        if ( inactiveNodeRscConstList != null && inactiveNodeRscConstList.size() > 0) {
            
            Map<ResourceConstraint,Object>  inactiveTotalUsed = new HashMap<ResourceConstraint,Object>();

            for(Map<ResourceConstraint,Object> inactiveNodeRscConst:inactiveNodeRscConstList) {
                if((totalUsed!=null) && (totalUsed.size() > 0)){
                    for(Map.Entry<ResourceConstraint,Object> entry: totalUsed.entrySet())
                    {
                        if(inactiveNodeRscConst.get(entry.getKey())!=null)
                        {
                            if(entry.getKey().getRelativeOperator().equals("stringlist")){
                                List<String> strlist = ((List<String>)entry.getValue());
                                List<String> inProgList = (List<String>)(inactiveNodeRscConst.get(entry.getKey()));
                                strlist.addAll(inProgList);
                                totalUsed.put(entry.getKey(), strlist);
                            }
                            else
                            {
                                Double totalused = (Double)(inactiveNodeRscConst.get(entry.getKey())) + (Double)(entry.getValue());
                                totalUsed.put(entry.getKey(), totalused);
                            }
                        } else {
                            // Puts back the existing value. Replacing values of keys already
                            // present does not change the map's structure, so iterating over it
                            // while writing is allowed.
                            totalUsed.put(entry.getKey(), entry.getValue());
                        }
                    }
                } else {
                    // When the total is null or empty, it is replaced by a copy of the current
                    // lineage map, and any later lineage maps are merged into that copy.
                    totalUsed = new HashMap<ResourceConstraint,Object>();
                    totalUsed.putAll(inactiveNodeRscConst);
                }
            }
        }

        return totalUsed;
    }

    /**
     * delete the target from in-progress table as the provisioning has been finished.
     *
     * @param conn
     * @param targetGuid
     * @throws SQLException
     */
    public void delTgtFromInProgress(Connection conn, String targetGuid, long requestId) throws SQLException
    {
        CallableStatement           cstmt = null;

        int                         index = 1;

        try {
            // Removes the in-progress rows keyed by this target GUID and request id, which
            // addTgtToInProgress wrote, so later name generation and usage totals no longer count
            // them.
            cstmt = conn.prepareCall(DEL_TARGET_FROM_IN_PROGRESS);
            cstmt.clearParameters();

            cstmt.setString(index++, targetGuid);
            cstmt.setLong(index++, requestId);

            cstmt.execute();
        }
        finally {
            JDBCUtil.close(cstmt);
        }
    }

    /**
     * Prepare the hash map stored equivalent of system got from the package ssa_pdbaas.fetchDbMemoryCPUInPool (target_name, target_type)
     * as key and resource constraint as the value.
     *
     * @param conn
     * @return Hash map of target and the resources
     * @throws SQLException
     */
    private Map<String, TargetNodeData> getDatabaseSystemResources(Connection conn) throws SQLException
    {
        CallableStatement    cStmt = null;
        ResultSet            rs    = null;
        Map<String, TargetNodeData> nodeDataMap;
        Map<ResourceConstraint, Object> resourceDetails;
        TargetNodeData       node;
        // The pluggable database limit is fetched once, through a separate call to
        // fetchPoolConstraintValues, and copied into every target's capacity. It is null when the
        // pool sets no positive MAX_PDB_SERVICES.
        Double               numOfPdbs = fetchNumberOfPdbs(conn);
        QueryEngine queryEngine = null;

        try {
            cStmt = conn.prepareCall(FETCH_DB_SYS_RSC_IN_POOL);
            cStmt.clearParameters();
            cStmt.registerOutParameter(1, OracleTypes.CURSOR);
            cStmt.setString (2, m_poolName);
            cStmt.setString (3, m_poolType);
    
            cStmt.execute();
    
            rs = (ResultSet)cStmt.getObject(1);
            if(rs!=null)
            {
                nodeDataMap = new HashMap<String, TargetNodeData>();

                while(rs.next())
                {
                    resourceDetails = new HashMap<ResourceConstraint, Object>();
                   
                    // A null db_cpu or a value of 0 falls back
                    // to the host CPU count.
                    String dbCpu = rs.getString("db_cpu");
                    // db_cpu is read as a string and parsed, while host_cpu is read with
                    // getDouble, which gives 0 for SQL NULL. db_cpu "0" with host_cpu 8 gives 8.0.
                    Double cpu_avlbl = (dbCpu == null) ? null : Double.parseDouble(dbCpu);

                    if (cpu_avlbl == null || cpu_avlbl == 0) {
                        cpu_avlbl = rs.getDouble("host_cpu");
                    }

                    resourceDetails.put(ResourceConstraint.CPU, cpu_avlbl);
                    resourceDetails.put(ResourceConstraint.MEMORY, rs.getDouble("db_memory"));
                    // Capacity starts with an empty PDB_NAME_IN_USE list.
                    List<String> pdbList = new ArrayList<String>();
                    resourceDetails.put(ResourceConstraint.PDB_NAME_IN_USE, pdbList);

                    // sessions_value must be a numeric string on every row. A null or non-numeric
                    // value throws out of the method and ends the whole read.
                    resourceDetails.put(ResourceConstraint.PDB_SESSIONS, Double.parseDouble(rs.getString("sessions_value")));

                    if(numOfPdbs!=null)
                    {
                        resourceDetails.put(ResourceConstraint.NUMBER_OF_PLUGGBLE_DATABASES, numOfPdbs);
                    }

                    String dbStorageType = m_storageType;
                    String dbDataFileLoc = m_pdbDbFileLoc;

                    //Find out storage details.
                    if(m_enforceStorage != null && m_enforceStorage.equalsIgnoreCase("true"))
                    {
                        // Total capacity is measured here with "Total", where
                        // fetchDbResourcesUsedByPool uses "Used". The location lookup, type
                        // inference, disk group trimming and placeholder rules are the same.
                        try{
                            if (m_pdbDbFileLoc == null || m_pdbDbFileLoc.length() <=0)
                            {
                                String databaseCredsGuid = getCredentialGuidFromPool(m_poolName, m_poolType, POOL_DB_CREDENTIAL_GUID_PROP);
                                // The row's dbname and dbtype name the CDB to connect to with the
                                // pool's credential.
                                Connection targetCdbConnection = getRemoteConnection(rs.getString("dbname"), rs.getString("dbtype"), databaseCredsGuid);
                                try {
                                    dbDataFileLoc = getCdbDataFileLocation(targetCdbConnection);
                                } finally {
                                    JDBCUtil.close(targetCdbConnection);
                                }
                            }
                
                            if (dbDataFileLoc != null) {

                                if (m_storageType == null || m_storageType.length() <=0 )
                                {
                                    if(dbDataFileLoc.startsWith("+")){
                                        dbStorageType = "ASM";
                                    } else {
                                        dbStorageType = "FS";
                                    }
                                }
                                queryEngine = new QueryEngine(m_zoneName, m_requestId.toString(), conn);
                                String hostName = getHostName(conn,rs.getString("dbname"));
                                if("ASM".equalsIgnoreCase(dbStorageType)){
                                     dbDataFileLoc = dbDataFileLoc.replace("+","");
                                     if(dbDataFileLoc.indexOf("/")>=0)
                                     {
                                        dbDataFileLoc = dbDataFileLoc.substring(0,dbDataFileLoc.indexOf("/"));
                                     }
                                     if(dbDataFileLoc.indexOf("\\")>=0)
                                     {
                                        dbDataFileLoc = dbDataFileLoc.substring(0,dbDataFileLoc.indexOf("\\"));
                                     }
                                     // The total is divided by 1024 and rounded: 512000 gives
                                     // 500.0.
                                     Double totalSize = SsaCommonUtil.getASMDiskSpace(conn, hostName, dbDataFileLoc, "Total");
                                     if (totalSize != null) {
                                         totalSize = totalSize / 1024;
                                         resourceDetails.put(ResourceConstraint.STORAGE,(double) Math.round(totalSize));
                                     }
                                } else {
                                    EMCredentialReference credRef=null;
                                    credRef  = SsaCommonUtil.getCredentialReferenceFromZone(m_zoneName);
                                    if (dbDataFileLoc != null && dbDataFileLoc.indexOf("ORACLE_BASE") >= 0)
                                    {
                                        String dbBaseLoc = getDbProperties(conn,rs.getString("dbname"),rs.getString("dbtype"),"BASE");
                                        if (dbBaseLoc != null) {
                                            dbDataFileLoc = dbDataFileLoc.replaceAll("\\{ORACLE_BASE\\}",dbBaseLoc);
                                        }
                                    }
                                    if (dbDataFileLoc != null && dbDataFileLoc.indexOf("ORACLE_HOME") >= 0)
                                    {
                                        String dbHomeLoc = getDbProperties(conn,rs.getString("dbname"),rs.getString("dbtype"),"HOME");
                                        if (dbHomeLoc != null) {
                                            dbDataFileLoc = dbDataFileLoc.replaceAll("\\{ORACLE_HOME\\}",dbHomeLoc);
                                        }
                                    }
                                    String totalSpace = SsaCommonUtil.getHostFileSystemInfo(conn,credRef, hostName, dbDataFileLoc, "Total");
                                    if(totalSpace != null){
                                        resourceDetails.put(ResourceConstraint.STORAGE,(double) Math.round(Double.valueOf(totalSpace)/1024));
                                    }
                                }
                            }
                        }catch(Exception e) {
                           // Any storage failure is logged at info with the exception. The target
                           // is still added, without a STORAGE capacity.
                           s_logger.fine("Target :"+rs.getString("dbName")+" target type :"+rs.getString("dbtype")+" Storage Type:"+m_storageType+" DbFile Loc:"+m_pdbDbFileLoc);
                           String errorMsg = "Exception happened while getting oracle storage info. skipping.";
                           s_logger.info(errorMsg,e);
                        }
                    }

                    node = new TargetNodeData(rs.getString("dbname"), rs.getString("dbtype"),resourceDetails);
                    // The key uses the same name-plus-type form as the used and in-progress maps,
                    // so getDbTargetsInPool can match them.
                    nodeDataMap.put(rs.getString("dbname")+rs.getString("dbtype"),node);
                }
            } else {
                // A null cursor gives a null map, and getDbTargetsInPool then returns null.
                nodeDataMap = null;
            }
        } finally {
            JDBCUtil.close(cStmt, rs);
        }
        
        return nodeDataMap;
    }

    private Double fetchNumberOfPdbs(Connection conn) throws SQLException {
        Double                             numOfPdbs=null;
        // A SQLException from constraint validation propagates to the caller.
        Map<ResourceConstraint, Double> constraints = fetchPoolConstraintValues(conn);
        if (constraints != null && !constraints.isEmpty()) {
            for (Map.Entry<ResourceConstraint, Double> entry : constraints.entrySet()) {
                // The entry is matched by constraint name. fetchPoolConstraintValues stores this
                // limit only when it is above zero, so null here means the pool sets no limit.
                if (entry.getKey().getName().equals(ResourceConstraint.NUMBER_OF_PLUGGBLE_DATABASES.getName())) {
                    if (entry.getValue() != null) {
                        numOfPdbs = entry.getValue();
                        break;
                    }
                }
            }
        }

        return numOfPdbs;
    }
 

    /**
     * fetch the placement constraints specified by the user during create DB pool, as we need to find out whether a target
     * in pool can be chosen to provision a new pluggable database.
     *
     * @param conn
     * @return placement constraints in a Map to do an easy lookup based on the name of any constraint
     * @throws SQLException
     */
    public Map<ResourceConstraint, Double> fetchPoolConstraintValues(Connection conn) throws SQLException
    {
        // Reads the pool's placement constraints. Rows with a null or empty name or value are
        // skipped, and names are compared ignoring case, with unknown names ignored. Returns null
        // when the cursor is null.
        CallableStatement    cStmt = null;
        ResultSet            rs    = null;

        Boolean                              useWorkload=Boolean.FALSE;
        Map<ResourceConstraint, Double> resourceDetails = null;

        try {
            cStmt = conn.prepareCall(FETCH_DB_PLCMT_CONSTRAINT_IN_POOL);
            cStmt.clearParameters();
            cStmt.registerOutParameter(1, OracleTypes.CURSOR);
            cStmt.setString (2, m_poolName);
            cStmt.setString (3, m_poolType);
    
            cStmt.execute();
    
            rs = (ResultSet)cStmt.getObject(1);

            if(rs!=null)
            {
                resourceDetails = new HashMap<ResourceConstraint, Double>();
                while(rs.next())
                {
                    String rscName = rs.getString ("constraint_name");
                    String rscValue = rs.getString("constraint_value");

                    if (SsaCommonUtil.isNullOrEmpty(rscName) == false && SsaCommonUtil.isNullOrEmpty(rscValue) == false) {
                        if(rscName.equalsIgnoreCase("MAX_CPU_USAGE_BY_PDBS")){
                            resourceDetails.put(ResourceConstraint.CPU, getValue(rscValue));
                        } else if(rscName.equalsIgnoreCase("MAX_MEMORY_USAGE_BY_PDBS")){
                            resourceDetails.put(ResourceConstraint.MEMORY, getValue(rscValue));
                        } else if(rscName.equalsIgnoreCase("Sessions")){
                            resourceDetails.put(ResourceConstraint.PDB_SESSIONS, getValue(rscValue));
                        } else if(rscName.equalsIgnoreCase("MAX_PDB_SERVICES")){
                            // MAX_PDB_SERVICES is kept only when its integer part is above zero:
                            // "0.5" truncates to 0 and means no limit, while "10" stores 10.0.
                            Double maxServices = getValue(rscValue);
                            if ( maxServices != null && maxServices.intValue() > 0) {
                                s_logger.fine("number of pdb services greater than 0. Value is: "+maxServices);
                                resourceDetails.put(ResourceConstraint.NUMBER_OF_PLUGGBLE_DATABASES, maxServices);
                            }
                            else
                            {
                                s_logger.fine("There is no limit specified for pdb services in the pool.");
                            }
                        } else if(rscName.equalsIgnoreCase("PDBS_USE_WORKLOAD")){
                            // Boolean.valueOf returns true only for "true" in any case, and a
                            // later row overrides an earlier one.
                            useWorkload=Boolean.valueOf(rscValue);
                        }
                    }
                }
                // Validation runs before removal. With workload use enabled, a missing CPU or
                // memory limit throws; with it disabled, both are removed so placement ignores
                // them.
                validateRscConstraintValues(resourceDetails, useWorkload);

                if(useWorkload==false)
                {
                    resourceDetails.remove(ResourceConstraint.CPU);
                    resourceDetails.remove(ResourceConstraint.MEMORY);
                }

            }
        } finally {
            JDBCUtil.close(cStmt, rs);
        }
        return resourceDetails;
    }

    /**
     * Converts NumberFormatException into SQLException so callers see a single exception type:
     * "abc" throws SQLException.
     */
    private Double getValue(String rscValue) throws SQLException {
        Double value= null;

        try
        {
            value = Double.parseDouble(rscValue);
        } catch(NumberFormatException nfe)
        {
            throw new SQLException("The constraint value specified is not a numeric data type. ");
        }

        return value;
    }

    private void validateRscConstraintValues(Map<ResourceConstraint, Double> resourceDetails,
            Boolean useWorkload) throws SQLException {
        // Returns without checks for null input. Only an enabled workload flag requires CPU and
        // memory limits.
        if(resourceDetails == null || useWorkload == null)
        {
            return;
        }

        if(useWorkload==true)
        {
            if(resourceDetails.get(ResourceConstraint.CPU)==null)
            {
                throw new SQLException("No value specified for maximum CPU limit of the pool. You must specify a valid value as the workload characteristics are enabled.");
            }
            if(resourceDetails.get(ResourceConstraint.MEMORY)==null)
            {
                throw new SQLException("No value specified for maximum memory limit of the pool. You must specify a valid value as the workload characteristics are enabled.");
            }
        }
    }


    /**
     * Fetch all the DBs from the pool which are to be discarded from pool
     *
     * @param conn
     * @return discardable resources
     * @throws SQLException
     */
    public Map<String, List<PlacementTargetDiscardedReason>>  getDiscardableListOfTargetsfromPool(Connection conn) throws SQLException
    {
        // Groups discard reasons by target name, and each reason keeps its host name and reason
        // code. A target with two cursor rows gets a two-element list in cursor order.
        CallableStatement           cStmt = null;
        ResultSet                   rs    = null;
        int                         reason;
        Map<String, List<PlacementTargetDiscardedReason>>  discardableMap=null;
        try {
            cStmt = conn.prepareCall(FETCH_DISCARDABLE_TARGETS_FROM_POOL);
            cStmt.clearParameters();
            cStmt.registerOutParameter(1, OracleTypes.CURSOR);
            cStmt.setString (2, m_poolName);
            cStmt.setString (3, m_poolType);
    
            cStmt.execute();
    
            rs = (ResultSet)cStmt.getObject(1);
            discardableMap = new HashMap<String, List<PlacementTargetDiscardedReason>>();
            while(rs.next())
            {
                String tgtName=rs.getString("target_name");
                String hostName=rs.getString("host_name");
                reason=rs.getInt("reason");
                PlacementTargetDiscardedReason discardReaon = new PlacementTargetDiscardedReason(reason,tgtName,hostName);
                List<PlacementTargetDiscardedReason> reasoneList = discardableMap.get(tgtName);
                if (reasoneList == null) {
                    reasoneList = new ArrayList<PlacementTargetDiscardedReason>();
                }
                reasoneList.add(discardReaon);
                discardableMap.put(tgtName,reasoneList);
                
            } 
        } finally {
            JDBCUtil.close(cStmt, rs);
        }
        return discardableMap;
    }

    /**
     * Fetch the version properties of the DBaaS placement checks metadata.
     *
     * @param conn
     * @return version properties, or null if they could not be fetched
     */
    public ProvAppVersionProperties getVersionMetadata(Connection conn)
            {
        // Looks up the DBAAS placement-checks metadata and returns the properties for this fixed
        // version string. Null is returned when the metadata has no versions or either exception
        // occurs; exceptions are logged at fine level.
        final String PLUGIN_VERSION = "12.1.0.5.0";
        final String DBAAS_AAP_TYPE = "DBAAS";
        final String PLACEMENT_SUBTYPE = "PLACEMENT_CHECKS";

        ProvAppVersionProperties versionProperties = null;
        try
        {
            ProvAppMetadataHandlerManager metadataMgr = ProvAppAdapterFactory.instance(conn).getMetadataManager();
            ProvAppMetadataDetails metadata = metadataMgr.getApplicationMetadata(DBAAS_AAP_TYPE, PLACEMENT_SUBTYPE);
            if (metadata != null && metadata.getVersions() != null && metadata.getVersions().size() > 0) {

                versionProperties = metadata.getVersion(PLUGIN_VERSION);
            }

        } catch (SQLException sqlEx) {
            s_logger.fine("Unable to fetch the metadata for placement checks :" + sqlEx.getMessage(), sqlEx);
        } catch (ProvAppMetadataNotFoundException pmEx) {
            s_logger.fine("Unable to fetch the metadata for placement checks :" + pmEx.getMessage(), pmEx);
        }

        return versionProperties;
    }

    /**
     * Fetch the names of the database members of the pool which are in ACTIVE state.
     *
     * @param conn
     * @return active members
     * @throws SQLException
     */
    public List<String> getActiveMembers(Connection conn) throws SQLException
    {        
        List<String> activeMembers=null;
        String newHomeGuid = null;
        
        PreparedStatement stmt = null;
        ResultSet rs = null;

        // Matches the pool by name and type and keeps members in ACTIVE status whose type is
        // rac_database or oracle_database.
        stmt = conn.prepareStatement("SELECT B.TARGET_NAME FROM SSA_POOL_MEMBER_STATUS A, MGMT$TARGET B WHERE A.MEMBER_GUID = B.TARGET_GUID AND A.POOL_GUID = (SELECT TARGET_GUID FROM MGMT$TARGET WHERE TARGET_NAME =? AND TARGET_TYPE =?) AND A.STATUS      IN  ('ACTIVE') and B.TARGET_TYPE IN ('rac_database','oracle_database')");
        stmt.clearParameters();
        stmt.setString(1, m_poolName);
        stmt.setString(2, m_poolType);

        rs =  stmt.executeQuery(); 
        while (rs.next()) {
            // The list is created lazily, so a query with no rows returns null, not an empty list.
            if (activeMembers == null) {
                activeMembers = new ArrayList<String>();
            }
            activeMembers.add(rs.getString(1));
        }
        JDBCUtil.close(rs);
        JDBCUtil.close(stmt);
        return activeMembers;
    }

    /**
     * Runs on a connection to the CDB itself and returns one location, or null when neither source
     * has a value.
     */
    public static String getCdbDataFileLocation(Connection targetCDBconn) throws SQLException {
        String location=null;
        String omf=null;

        // Priority 1 is DB_CREATE_FILE_DEST when set, priority 2 is one SYSTEM data file name, and
        // the outer rownum filter keeps the lowest priority present.
        String query = "select  priority, system_dbfile_loc from" + 
                                "(" +
                                "  select * from" + 
                                "(" + 
                                "  SELECT 1 priority, value as system_dbfile_loc FROM V$PARAMETER WHERE upper(NAME) = 'DB_CREATE_FILE_DEST'" + 
                                "  union" + 
                                "  SELECT 2, FILE_name  FROM dba_data_files WHERE tablespace_name='SYSTEM' AND ROWNUM < 2" + 
                                " )" + 
                                "  where system_dbfile_loc is not null" + 
                                "  order by priority asc" + 
                                ")" + 
                                  "  where rownum < 2";


        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            pstmt = targetCDBconn.prepareStatement(query);
            rs = pstmt.executeQuery();
            while (rs.next()) {
                location = rs.getString("system_dbfile_loc");
                omf = rs.getString("priority");
            }
            // A priority-2 value is a file path, so its parent directory is taken. Backslashes
            // become slashes for OiixPathOps.getParentDir and are restored when the path had any,
            // so a Windows path keeps its separators. A priority-1 value is returned unchanged.
            if (location != null && location != "" && omf != null && ("2".equals(omf))) {
                boolean l_windows = (location.contains("\\")) ? true: false;
                location = location.replace("\\","/");
                location = OiixPathOps.getParentDir(location);
                location = (l_windows) ? location.replace("/","\\"): location;
            }
        }
        finally {
            JDBCUtil.close(pstmt,rs);
        }

        return location;

    }

    public static String getDbProperties (Connection conn, String dbName, String targetType, String property) throws SQLException
    {
        String location = null;
        // "BASE" maps to AdrBase and "HOME" maps to OracleHome. Any other value is used as the
        // property name unchanged.
        if ("BASE".equals(property)) {
            property = "AdrBase";
        } else if("HOME".equals(property)) {
            property = "OracleHome";
        }
        // The target is found through GC_MANAGEABLE_ENTITIES by name and type. When several rows
        // match, the last one read wins, and the result is null when none match.
        String query =  "SELECT property_value baseloc FROM MGMT_TARGET_PROPERTIES mtp WHERE target_guid= " + 
                        "(         SELECT ENTITY_GUID FROM GC_MANAGEABLE_ENTITIES gme WHERE ENTITY_NAME = ? " +
                        "        AND entity_type= ? )  AND mtp.PROPERTY_NAME =? ";



        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            pstmt = conn.prepareStatement(query);
            pstmt.setString(1,dbName);
            pstmt.setString(2,targetType);
            pstmt.setString(3,property);
            rs = pstmt.executeQuery();
            while (rs.next()) {
                location = rs.getString("baseloc");
            }

        }
        finally {
            JDBCUtil.close(pstmt,rs);
        }
        return location;
    }

    public static String getHostName(Connection conn, String dbName) throws SQLException
    {
        String hostName=null;

        ResultSet rs = null;
        PreparedStatement stmt = null;
        // The target is matched by name only, not by type. When several targets share the name,
        // the host from the last row read is returned, and the result is null when there is none.
        stmt = conn.prepareStatement("SELECT host_name FROM mgmt$target WHERE target_name = ?");
        stmt.clearParameters();
        stmt.setString(1, dbName);
        rs =  stmt.executeQuery();
         while (rs.next()) {
             hostName = rs.getString("host_name");
         }

        JDBCUtil.close(stmt, rs);
        return hostName;
    }

    public String getCredentialGuidFromPool(String poolName, String poolType, String credPropName) throws TargetException, EMCredentialException
    {
        // Reads a property of the pool target itself. Here it is called with cdb_credential_guid
        // to find the credential for remote CDB connections.
        TargetManager tgtMgr = TargetManager.getInstance();
        TargetInstance tgtInst = tgtMgr.getTargetInstance(poolName, poolType);   
        return tgtInst.getProperties().getValue(credPropName);
    }


    public boolean isTargetStandByDb (Connection conn, String dbName) 
    {
        int count=0;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        boolean flag = false;
        try {
            // Counts targets with this name whose type_qualifier4 contains "Standby". Any count
            // above zero gives true.
            stmt = conn.prepareStatement("SELECT COUNT(*) as total FROM mgmt$target where target_name = ? and type_qualifier4 like '%Standby%'");
            stmt.clearParameters();
            stmt.setString(1, dbName);
            rs =  stmt.executeQuery();
            while (rs.next()) {
                count = rs.getInt("total");
            }
            if (count !=0) {
                flag = true;
            }
        } catch (Exception e) {
            // Any exception is logged at fine level and the method returns false, so callers
            // cannot tell a failed query from a database that is not a standby.
            s_logger.fine("Unable to fetch the standby database details from repository.");
            s_logger.fine(e.getMessage());
        }
        finally {
            JDBCUtil.close(stmt,rs);
        }
        return flag;
    }
}
