/*
 * Works out how much capacity each database in a schema-as-a-service pool has and how much of it
 * is already taken, so that a placement step can choose a database for a new schema request.
 * getDbTargetsInPool calls three stored functions that each return a cursor: one for total CPU and
 * memory per database, one for usage already recorded against the pool, and one for reservations
 * held by requests still in progress. It joins the three per database on the target name
 * concatenated with the target type. Pool limits come from the resource provider's placement
 * constraints and become descriptors that pair each requested amount with its limit. Callers
 * record a request's reservation with addTgtToInProgress and remove it with delTgtFromInProgress,
 * and before provisioning they can probe candidate databases over remote connections for schemas
 * or tablespaces that already exist.
 */
package oracle.sysman.ssa.dbaas.model.sch.placement;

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

import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.core.provapp.ProvAppAdapterFactory;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataDetails;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataHandlerManager;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.PlacementConstraintDescriptor;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.PlacementTargetDiscardedReason;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.ResourceConstraint;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNode;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNodeData;
import oracle.sysman.ssa.dbaas.model.sch.SchaasFactory;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;

/**
 * Holds the pool name and type for its whole lifetime, and every stored call below is scoped by
 * them.
 */
public class SchaasPlacementModel
{
  /**
   * These are the stored calls used below. In each function call the first placeholder is the
   * returned cursor, and the remaining placeholders are bound in order by the method that uses it.
   */
  private static final String                   FETCH_DB_SYS_RSC_IN_POOL           = "{? = call ssa_schaas.fetchDbMemoryCPUInPool(?,?)}";
  private static final String                   FETCH_DB_SYS_RSC_USED_BY_POOL      = "{? = call ssa_schaas.fetchDbResources(?,?)}";
  private static final String                   FETCH_INPROG_RSC_USED_BY_POOL      = "{? = call ssa_dbaas_request.fetch_in_progress(?,?,?)}";
  private static final String                   ADD_TARGET_TO_IN_PROGRESS          = "{call ssa_dbaas_request.add_in_progress(?,?, ?, ?,?)}";
  private static final String                   ADD_LIST_VALUE_TO_IN_PROGRESS      = "{call ssa_dbaas_request.add_list_in_progress(?,?, ?, ?,?)}";
  private static final String                   DEL_TARGET_FROM_IN_PROGRESS        = "{call ssa_dbaas_request.del_in_progress(?,?)}";
  private static final String                   FETCH_DISCARDABLE_TARGETS_FROM_POOL = "{? = call ssa_schaas.fetchDiscardableTgtsFromPool(?,?)}";


  private static final Logger s_logger = Logger.getLogger(SchaasPlacementModel.class);
  private String m_poolName = null;
  private String m_poolType = null;
  /**
   * Resolved once in the constructor from the pool name and type; fetchPoolConstraintValues reads
   * the pool limits from it on every call.
   */
  private ResourceProvider m_resourceProvider; 

  public SchaasPlacementModel(String poolName, String poolType)
  {
    this.m_poolName = poolName;
    this.m_poolType = poolType;
    this.m_resourceProvider = SsaCommonUtil.getResourceProvider(poolName, poolType);
  }
  
  /**
   * Loads capacity, recorded usage and in-progress reservations, each with its own stored call on
   * the given connection, and builds one TargetNode per database found in the capacity cursor.
   * Databases that appear only in the usage or in-progress data are dropped. Returns null, not an
   * empty list, when the capacity cursor is null.
   */
  public List<TargetNode> getDbTargetsInPool(Connection conn) throws SQLException
  {
    List<TargetNode> dbTgts = null;
    TargetNode node = null;
    TargetNodeData dbNode;
    TargetNodeData usedDataNode;
    
    Map<ResourceConstraint, Object> usedRscConst = null;
    Map<ResourceConstraint, Object> inProgRscConst = null;
    
    Map<String, TargetNodeData> dbNodes = getDatabaseSystemResources(conn);
    Map<String, TargetNodeData> dbNodesUsedList = fetchDbResourcesUsedByPool(conn);
    Map<String, TargetNodeData> inProgressData = getInProgressData(conn);
    
    if (dbNodes != null)
    {
      dbTgts = new ArrayList<TargetNode>();
      for (Map.Entry<String, TargetNodeData> entry : dbNodes.entrySet()) 
      {
        dbNode = entry.getValue();
        usedRscConst = null;
        inProgRscConst = null;
        
        // A database with no recorded usage and no reservation ends up with null usage, which
        // computeTotalUsage passes through unchanged.
        if(dbNodesUsedList != null && dbNodesUsedList.get(entry.getKey()) != null)
        {
          usedDataNode = dbNodesUsedList.get(entry.getKey());
          usedRscConst = usedDataNode.getResourceDetails();
        }
        
        if(inProgressData != null && inProgressData.get(entry.getKey()) != null)
        {
          inProgRscConst = inProgressData.get(entry.getKey()).getResourceDetails();
        }
        
        // The usage argument combines recorded usage with reservations, while the in-progress map
        // is also passed on its own so the node keeps both views.
        node = new TargetNode (dbNode.getTargetName(),dbNode.getTargetType(), 
                               computeTotalUsage(usedRscConst, inProgRscConst), 
                               dbNode.getResourceDetails(), inProgRscConst
                               );
        dbTgts.add(node);
      }
    }
    
    return dbTgts;
  }
  
  /**
   * Merges recorded usage with in-progress reservations per resource. A new map is built only when
   * both maps are present; otherwise the non-null map is returned as is, or null when both are
   * null. Numeric values are added, e.g. 2.0 CPU used plus 1.5 in progress gives 3.5.
   */
  private Map<ResourceConstraint, Object> computeTotalUsage(Map<ResourceConstraint, Object> usedRscConst,
                                                            Map<ResourceConstraint, Object> inProgRscConst)
  {
    Map<ResourceConstraint, Object> totalUsed = null;
    if(usedRscConst != null && inProgRscConst != null)
    {
      totalUsed = new HashMap<ResourceConstraint, Object>();
      
      for (Map.Entry<ResourceConstraint, Object> entry : usedRscConst.entrySet()) 
      {
        if(inProgRscConst.get(entry.getKey()) != null)
        {
          // Resources whose relative operator is "stringlist" hold lists of names. The in-progress
          // names are appended to the list object taken from the used map, so that map also sees
          // the longer list.
          if(entry.getKey().getRelativeOperator().equals("stringlist"))
          {
            List<String> strlist =(List<String>) entry.getValue();
            List<String> inProgList =(List<String>) inProgRscConst.get(entry.getKey());
            
            strlist.addAll(inProgList);
            totalUsed.put(entry.getKey(), strlist);

          }
          else
          {
            // Both values must be Doubles here; any other type fails with a ClassCastException.
            Double totalused = ((Double)inProgRscConst.get(entry.getKey())) + ((Double)entry.getValue());
            totalUsed.put(entry.getKey(), totalused);
          }
        }
        else
        {
          // A resource with no in-progress value keeps its used value unchanged. Resources present
          // only in the in-progress map are added after this loop.
          totalUsed.put(entry.getKey(), entry.getValue());
        }
      }
      
      // The second pass adds resources that appear only in the in-progress map; resources already
      // merged above are left as they are.
      for (Map.Entry<ResourceConstraint, Object> entry : inProgRscConst.entrySet())
      {
        if(!totalUsed.containsKey(entry.getKey()))
        {
          totalUsed.put(entry.getKey(), entry.getValue());
        }
      }

      return totalUsed;
    }
    else
    {
      totalUsed = (usedRscConst == null) ? inProgRscConst : usedRscConst;
    }
    
    return totalUsed;
  }
  
 
  /**
   * Reads the in-progress reservations for this pool under the request type "SCHAAS" and folds
   * them into one TargetNodeData per database. The cursor returns one row per attribute, holding
   * either a scalar value as text or a list value as an array, so several rows for the same
   * database and attribute are combined: scalars are summed and lists are concatenated. Returns
   * null when the cursor is null.
   */
  private Map<String, TargetNodeData> getInProgressData(Connection conn) throws SQLException
  {
    CallableStatement cStmt = null;
    ResultSet rs = null;
    int index = 1;
    Map<String, Double> resourceDetails = null;
    Map<String, TargetNodeData> targetNodeMap = null;
    TargetNodeData node = null;

    try
    {
      cStmt = conn.prepareCall(FETCH_INPROG_RSC_USED_BY_POOL);
      cStmt.clearParameters();

      cStmt.registerOutParameter(index++, OracleTypes.CURSOR);
      // This is the same request type that addTgtToInProgress writes, so only reservations
      // recorded by that method are read back here.
      cStmt.setString(index++, "SCHAAS");
      cStmt.setString(index++, m_poolName);
      cStmt.setString(index++, m_poolType);

      cStmt.execute();

      rs = (ResultSet)cStmt.getObject(1);

      if (rs != null)
      {
        targetNodeMap = new HashMap<String, TargetNodeData>();

        while (rs.next())
        {
          resourceDetails = new HashMap<String, Double>();
          String attrName = rs.getString("ATTRIBUTE_NAME");
          String strValue = rs.getString("ATTR_SCALAR_VALUE");
          
          Double attrValue = null;
          if (strValue != null)
          {
            // Scalar text that is not numeric throws a NumberFormatException, which leaves this
            // method uncaught.
            attrValue = Double.parseDouble(strValue);
          }
          
          Array arrayValue = rs.getArray("ATTR_LIST_VALUE");
          String targetName = rs.getString("TARGET_NAME");
          String targetType = rs.getString("TARGET_TYPE");
          // Keys are the plain concatenation of name and type, matching the keys built by the
          // other two loaders so that getDbTargetsInPool can join them.
          String key = targetName+targetType;
          node = targetNodeMap.get(key);
          if (node == null)
          {
            node = new TargetNodeData(targetName, targetType);
            targetNodeMap.put(key, node);
          }

          ResourceConstraint rscConstraint = getResourceConstraintForInternalID(attrName);
          // A row for an unknown attribute, or with neither a scalar nor a list value, still
          // leaves the node in the map, just without that resource.
          if (rscConstraint != null  && (arrayValue != null || attrValue != null))
          {
            Map<ResourceConstraint, Object> inprogrsc = node.getResourceDetails();
            
            if(inprogrsc != null && inprogrsc.get(rscConstraint) != null )
            {
              // Here the list case is chosen by the units "list". The new row's names go ahead of
              // those already collected, e.g. existing [A] and row [B, C] give [B, C, A].
              if(rscConstraint.getUnits().equals("list") )
              {
                List<String> existingList = (List<String>)inprogrsc.get(rscConstraint);
                List<String> finalList = new ArrayList<String>();
                finalList.addAll(Arrays.asList((String[]) arrayValue.getArray()));
                finalList.addAll(existingList);
                node.addResource(getResourceConstraintForInternalID(attrName), finalList );
              }
              else
              {
                // A second scalar row for the same attribute adds to the first, e.g. reservations
                // of 1.0 and 0.5 CPU give 1.5.
                node.addResource(getResourceConstraintForInternalID(attrName),
                                ((Double)inprogrsc.get(rscConstraint)) + attrValue );
              }
            }
            else
            {
              // For the first value of an attribute, the scalar is used when present; otherwise
              // the array is turned into a fixed-size list.
              node.addResource(getResourceConstraintForInternalID(attrName), 
                               (attrValue == null) ? Arrays.asList((String[]) arrayValue.getArray()) : attrValue );
            }
          }
          if(arrayValue != null)
          {
            // The array is freed only after its contents have been copied into a list above.
            arrayValue.free(); // release the memory.       
          }
        }
      }
    }
    finally
    {
      JDBCUtil.close(cStmt, rs);
    }

    return targetNodeMap;
  }
  
  /**
   * Reads total CPU and memory per database in the pool. The services limit is fetched before the
   * cursor is opened, and that one figure is stored on every database as its NUMBER_OF_DB_SERVICES
   * capacity; it is left out when the pool sets no positive limit. Each database starts with an
   * empty schema-name list. Returns null when the cursor is null.
   */
  private Map<String, TargetNodeData> getDatabaseSystemResources(Connection conn) throws SQLException
  {
    CallableStatement cStmt = null;
    ResultSet rs = null;
    int index = 1;
    Map<String, TargetNodeData> nodeDataMap = null;
    Map<ResourceConstraint, Object> resourceDetails = null;
    TargetNodeData node = null;
    
    Double numOfServices = fetchNumberOfServices(conn);

    try
    {
      cStmt = conn.prepareCall(FETCH_DB_SYS_RSC_IN_POOL);
      cStmt.clearParameters();

      cStmt.registerOutParameter(index++, OracleTypes.CURSOR);
      cStmt.setString(index++, m_poolName);
      cStmt.setString(index++, m_poolType);

      cStmt.execute();

      rs = (ResultSet)cStmt.getObject(1);

      if (rs != null)
      {
        nodeDataMap = new HashMap<String, TargetNodeData>();

        while (rs.next())
        {
          resourceDetails = new HashMap<ResourceConstraint, Object>();
          // getDouble returns 0.0 for SQL NULL, so the null test never matches and a zero value is
          // what triggers the fallback. For example, db_cpu NULL and host_cpu 4 give a CPU
          // capacity of 4.0.
          Double cpu_avlbl = rs.getDouble("db_cpu");
          
          // fall back to the host CPU when no database CPU value is available
          if (cpu_avlbl == null || cpu_avlbl == 0.0) {
           cpu_avlbl =  rs.getDouble("host_cpu");
          }
          resourceDetails.put(ResourceConstraint.CPU,  cpu_avlbl);
          resourceDetails.put(ResourceConstraint.MEMORY, rs.getDouble("db_memory"));
          
          List<String> schemaList = new ArrayList<String>();
          resourceDetails.put(ResourceConstraint.SCHEMA_NAME_IN_USE, schemaList);
          
          if(numOfServices != null)
          {
            resourceDetails.put(ResourceConstraint.NUMBER_OF_DB_SERVICES, numOfServices);
          }
          node =  new TargetNodeData(rs.getString("dbname"), rs.getString("dbtype"), resourceDetails);
          // Uses the same name-plus-type key as the usage and in-progress maps; a repeated row for
          // the same database replaces the earlier node.
          nodeDataMap.put(rs.getString("dbname")+rs.getString("dbtype"), node);
        }
      }
    }
    finally
    {
      JDBCUtil.close(cStmt, rs);
    }

    return nodeDataMap;
  }

  /**
   * Returns the pool's positive MAX_SERVICES limit, or null when fetchPoolConstraintValues left it
   * out. It runs the full constraint read, so that method's SQLExceptions for missing workload
   * limits or non-numeric values also surface here.
   */
  private Double fetchNumberOfServices(Connection conn) throws SQLException
  {
    Map<ResourceConstraint, Double> constraints = null;
    Double numOfServices = null;

    constraints = fetchPoolConstraintValues(conn);

    if (constraints != null && !constraints.isEmpty())
    {
      for (Map.Entry<ResourceConstraint, Double> entry : constraints.entrySet())
      {
        // Matches on the constraint name rather than on key identity.
        if (entry.getKey().getName().equals(ResourceConstraint.NUMBER_OF_DB_SERVICES.getName()) && entry.getValue() != null)
        {
          numOfServices = entry.getValue();
          break;
        }
      }
    }
    
    return numOfServices;
  }

  /**
   * Reads what the databases in the pool already use, one row per attribute, into one
   * TargetNodeData per database. Attribute names go through the same mapping as the in-progress
   * loader. Returns null when the cursor is null.
   */
  private Map<String, TargetNodeData> fetchDbResourcesUsedByPool(Connection conn) throws SQLException
  {
    CallableStatement cStmt = null;
    ResultSet rs = null;
    int index = 1;
    Map<String, Double> resourceDetails = null;
    Map<String, TargetNodeData> targetNodeMap = null;
    TargetNodeData node = null;

    try
    {
      cStmt = conn.prepareCall(FETCH_DB_SYS_RSC_USED_BY_POOL);
      cStmt.clearParameters();

      cStmt.registerOutParameter(index++, OracleTypes.CURSOR);
      cStmt.setString(index++, m_poolName);
      cStmt.setString(index++, m_poolType);

      cStmt.execute();

      rs = (ResultSet)cStmt.getObject(1);

      if (rs != null)
      {
        targetNodeMap = new HashMap<String, TargetNodeData>();

        while (rs.next())
        {
          resourceDetails = new HashMap<String, Double>();
          String attrName = rs.getString("ATTRIBUTE_NAME");
          // A SQL NULL value arrives here as 0.0.
          Double attrValue = rs.getDouble("ATTRIBUTE_VALUE");
          String targetName = rs.getString("db_target_name");
          String targetType = rs.getString("db_target_type");
          String key = targetName+targetType;
          node = targetNodeMap.get(key);
          if (node == null)
          {
            node = new TargetNodeData(targetName, targetType);
            targetNodeMap.put(key, node);
          }

          ResourceConstraint rscConstraint = getResourceConstraintForInternalID(attrName);
          if (rscConstraint != null)
          {
            // A row whose attribute does not map to a known constraint still creates the node,
            // just without that resource.
            node.addResource(getResourceConstraintForInternalID(attrName), attrValue);
          }
          
          // the number of database services is added for every row, whatever the attribute
          double numOfServ = rs.getDouble("number_of_services");
          node.addResource(ResourceConstraint.NUMBER_OF_DB_SERVICES, numOfServ);
          
          List<String> schemaList = new ArrayList<String>();
          // Each row also supplies a fresh empty schema-name list, so schema names never come from
          // this cursor; they come only from in-progress reservations.
          node.addResource(ResourceConstraint.SCHEMA_NAME_IN_USE, schemaList);
        }
      }
    }
    finally
    {
      JDBCUtil.close(cStmt, rs);
    }

    return targetNodeMap;
  }

  /**
   * Maps an attribute name from the database to a constraint. "CPU" and "Memory" are matched
   * literally and the other two by the constraint's own name; anything else gives null. A null
   * name throws a NullPointerException.
   */
  private ResourceConstraint getResourceConstraintForInternalID(String rscId)
  {
    ResourceConstraint rscConstraint = null;

    if (rscId.equals("CPU"))
    {
      rscConstraint = ResourceConstraint.CPU;
    }
    else if (rscId.equals("Memory"))
    {
      rscConstraint = ResourceConstraint.MEMORY;
    }
    else if (rscId.equals(ResourceConstraint.NUMBER_OF_DB_SERVICES.getName()))
    {
      rscConstraint = ResourceConstraint.NUMBER_OF_DB_SERVICES;
    }
    else if (rscId.equals(ResourceConstraint.SCHEMA_NAME_IN_USE.getName()))
    {
      rscConstraint = ResourceConstraint.SCHEMA_NAME_IN_USE;
    }
    
    return rscConstraint;
  }

  /**
   * Builds one descriptor for each constraint that both the pool limits and the request contain,
   * in a fixed order: services, then CPU, then memory. A requested schema-name list is added last.
   * When the pool yields no limits at all, for example with workload off and MAX_SERVICES 0, the
   * result is an empty list and the request is not examined, not even for schema names.
   */
  public List<PlacementConstraintDescriptor> getPlacementDescriptors(Connection conn,
                                                                     Map<ResourceConstraint, Object> requested) throws SQLException
  {
    List<PlacementConstraintDescriptor> placementDescriptors = null;
    Map<ResourceConstraint, Double> constraints = fetchPoolConstraintValues(conn);

    placementDescriptors = new ArrayList<PlacementConstraintDescriptor>();

    if (constraints != null && !constraints.isEmpty())
    {
      if (requested == null || requested.isEmpty())
      {
        // Limits exist but there is nothing to compare them with, so this case is reported as an
        // error rather than returning an empty list.
        throw new SQLException("Unable to fetch any placement constraints or requested values is empty.");
      }
      if(constraints.get(ResourceConstraint.NUMBER_OF_DB_SERVICES) != null &&
         requested.get(ResourceConstraint.NUMBER_OF_DB_SERVICES) != null)
      {  
        placementDescriptors.add(createDescriptor(ResourceConstraint.NUMBER_OF_DB_SERVICES,requested, constraints));
      }
      
      if(constraints.get(ResourceConstraint.CPU) != null &&
         requested.get(ResourceConstraint.CPU) != null)
      {    
        placementDescriptors.add(createDescriptor(ResourceConstraint.CPU,requested, constraints));
      }
      
      if(constraints.get(ResourceConstraint.MEMORY) != null &&
         requested.get(ResourceConstraint.MEMORY) != null)
      {    
        placementDescriptors.add(createDescriptor(ResourceConstraint.MEMORY,requested, constraints));
      }
      
      if(requested.get(ResourceConstraint.SCHEMA_NAME_IN_USE) != null)
      {    
        // No limits map is passed, so createDescriptor uses 0.0 as the limit for schema names.
        placementDescriptors.add(createDescriptor(ResourceConstraint.SCHEMA_NAME_IN_USE,requested, null));
      }
      

    }

    return placementDescriptors;
  }

  /**
   * Pairs the requested amount with the pool limit for one constraint. A null limits map gives a
   * limit of 0.0, while a limits map without that key gives a null limit.
   */
  private PlacementConstraintDescriptor createDescriptor(ResourceConstraint resConst, 
                                                         Map<ResourceConstraint, Object> requested,
                                                         Map<ResourceConstraint, Double> constraints)
  {
    PlacementConstraintDescriptor descriptor = null; 
    if(constraints != null)
    {
      Double value = constraints.get(resConst);
      s_logger.fine( resConst.toString() + " specified is: " + value);
      descriptor = new PlacementConstraintDescriptor(resConst, requested.get(resConst), value);
    } 
    else
    {
      descriptor = new PlacementConstraintDescriptor(resConst, requested.get(resConst), 0.0);
    }
    return descriptor;
  }
  /**
   * Reads the pool limits from the resource provider's placement constraints by name.
   * MAX_CPU_USAGE and MAX_MEMORY_USAGE are kept only when USE_WORKLOAD is true, and then both are
   * required. MAX_SERVICES is kept only when positive, and other names are ignored. Each value
   * must parse as a number or an SQLException is thrown.
   */
  public Map<ResourceConstraint, Double> fetchPoolConstraintValues(Connection conn) throws SQLException
  {
    Boolean useWorkload = Boolean.FALSE;
    Map<ResourceConstraint, Double> resourceDetails = null;
    resourceDetails = new HashMap<ResourceConstraint, Double>();

    List<PlacementConstraint> constraintList = m_resourceProvider.getPlacementConstraints();
    for (PlacementConstraint constraint : constraintList)
    {
      String constraintName = constraint.getValueHolder().getValueDescriptor().getName();
      // Each constraint value is cast to String, so a value of any other type fails with a
      // ClassCastException.
      String constraintValue = (String)constraint.getValueHolder().getValue();
      if("MAX_CPU_USAGE".equals(constraintName))
      {
        resourceDetails.put(ResourceConstraint.CPU, getValue(constraintValue));
      }
      else if("MAX_MEMORY_USAGE".equals(constraintName))
      {
        resourceDetails.put(ResourceConstraint.MEMORY, getValue(constraintValue));
      }
      else if("MAX_SERVICES".equals(constraintName))
      {
        // The test uses the truncated integer, so a fraction such as 0.5 is treated like 0,
        // meaning no limit, while 2.7 passes and is stored as 2.7.
        Double maxServices = getValue(constraintValue);
        // check for 0 is valid. It indicates there is no limit
        // only a positive number indicates that there is a limit for the database services
        if (maxServices != null &&  maxServices.intValue() > 0)
        {
          s_logger.fine("number of db services greater than 0. Value is: " + maxServices);
          resourceDetails.put(ResourceConstraint.NUMBER_OF_DB_SERVICES, maxServices);
        }
        else
        {
          // no need to add the constraint as it indicates there is no limit
          s_logger.fine( "There is no limit for db services."); 
        }
      }
      else if("USE_WORKLOAD".equals(constraintName))
      {
        // Boolean.valueOf gives true only for "true" in any letter case; any other text, including
        // null, leaves workload off. If USE_WORKLOAD appears more than once, the last one wins.
        useWorkload = Boolean.valueOf(constraintValue);
      }
    }

    // perform validation on the fetched values
    validateRscConstraintValues(resourceDetails, useWorkload);
    
    // Removal happens after validation, so with workload off the CPU and memory limits are dropped
    // without complaint. Their values were still parsed above, though, so a non-numeric one has
    // already failed.
    if(!useWorkload)
    {
      // if workload is set as false, then remove the CPU and memory constraints
      resourceDetails.remove(ResourceConstraint.CPU);
      resourceDetails.remove(ResourceConstraint.MEMORY);
    }
    
    return resourceDetails;
  }
  
  /**
   * Only checks that the CPU and memory limits are both present when workload is on. With workload
   * off or null, or with a null map, it accepts anything.
   */
  private void validateRscConstraintValues(Map<ResourceConstraint, Double> resourceDetails, Boolean useWorkload) throws SQLException
  {
    if(resourceDetails == null || useWorkload == null)
    {
      return;
    }
    
    if(useWorkload)
    {
      if(resourceDetails.get(ResourceConstraint.CPU) == null)
      {
        throw new SQLException("No value specified for maximum CPU limit of the pool. You must specify a valid value as the workload characteristics are enabled.");
      }
      if(resourceDetails.get(ResourceConstraint.MEMORY) == null)
      {
        throw new SQLException("No value specified for maximum memory limit of the pool. You must specify a valid value as the workload characteristics are enabled.");
      }
    }
  }
  
  /**
   * Parses a limit and turns a NumberFormatException into an SQLException with a fixed message,
   * e.g. "4" gives 4.0 and "four" throws.
   */
  private Double getValue(String rscValue) throws SQLException
  {
    Double value = null;
    try
    {
      value = Double.parseDouble(rscValue);
    }
    catch (NumberFormatException nfe)
    {
      throw new SQLException("The constraint value specified is not a numeric data type. ");
    }
    return value;
  }
  
  /**
   * Records a request's reservation on one target in two stored calls. The first sends the scalar
   * resources as parallel arrays of names and values; the second sends the schema names as a list
   * value under SCHEMA_NAME_IN_USE. Resources in resourceValues whose units are "list" are
   * skipped, so list values reach the database only through schemaNames.
   */
  public void addTgtToInProgress (Connection conn, String targetGuid, long requestId, 
                                  Map<ResourceConstraint, Object> resourceValues, List<String> schemaNames) throws SQLException
  {
    CallableStatement cstmt = null;
    int  index = 1;
    
    List<String> rscKey = new ArrayList<String>();
    List<String> rscValue = new ArrayList<String>();
    
    try 
    {
      cstmt = conn.prepareCall(ADD_TARGET_TO_IN_PROGRESS);
      cstmt.clearParameters();
      
      // list valued resources are added separately below
      for (Map.Entry<ResourceConstraint, Object> entrySet : resourceValues.entrySet())
      {
        if (!entrySet.getKey().getUnits().equals("list"))
        {
          rscKey.add(entrySet.getKey().getName());
          // Names and values are appended together, so position i in one array matches position i
          // in the other. Values are sent as their toString text, e.g. a CPU of 1.5 becomes "1.5".
          rscValue.add(entrySet.getValue().toString());
        }
      }
      
      cstmt.setString(index++, targetGuid);
      cstmt.setLong(index++, requestId);
      // Uses the request type "SCHAAS", the same one getInProgressData reads back.
      cstmt.setString(index++, "SCHAAS");
      cstmt.setArray(index++, JDBCUtil.getArray(conn, "MGMT_MEDIUM_STRING_ARRAY", rscKey.toArray()));
      cstmt.setArray(index++, JDBCUtil.getArray(conn, "MGMT_MEDIUM_STRING_ARRAY", rscValue.toArray()));
      cstmt.execute();
      
      JDBCUtil.close(cstmt); // close it as we are overwriting it with another in the next call, before closing it in the finally block
      
      index = 1;
      // The second call reuses the same guid and request id so that the schema list joins the
      // reservation just written. If it fails, the first call has already executed.
      cstmt = conn.prepareCall(ADD_LIST_VALUE_TO_IN_PROGRESS);
      
      cstmt.setString(index++, targetGuid);
      cstmt.setLong(index++, requestId);
      cstmt.setString(index++, "SCHAAS");
      cstmt.setString(index++, ResourceConstraint.SCHEMA_NAME_IN_USE.getName());
      // schemaNames must not be null, since toArray is called on it.
      cstmt.setArray(index++, JDBCUtil.getArray(conn, "MGMT_MEDIUM_STRING_ARRAY", schemaNames.toArray()));
      cstmt.execute();

    }
    finally
    {
      JDBCUtil.close(cstmt);
    }
  }
  
  
  /**
   * Removes the reservation recorded for this target and request, the counterpart of
   * addTgtToInProgress. The request type is not passed to this call.
   */
  public void delTgtFromInProgress (Connection conn, String targetGuid, long requestId) throws SQLException
  {
    CallableStatement cstmt = null;
    int  index = 1;
    
    try 
    {
      cstmt = conn.prepareCall(DEL_TARGET_FROM_IN_PROGRESS);
   
      cstmt.clearParameters();
      cstmt.setString(index++, targetGuid);
      cstmt.setLong(index++, requestId);
      cstmt.execute();

    }
    finally
    {
      JDBCUtil.close(cstmt);
    }
  }
  
  
  /**
   * Returns the first node where none of the given schemas or tablespaces exist, or null. Nodes
   * that fail to connect are reported and skipped. When no credential is given, each node uses its
   * own associated named credential.
   */
  public TargetNode checkIfSchemasOrTablespacesExist(List<TargetNode> tgtNodes, List<String> schemaList, 
                                                     List<String> tablespaceList, EMCredentialReference dbCredRef, 
                                                     Writer writer) throws 
                                                          TargetException, EMCredentialException, IOException
  {
    TargetNode canidateNode = null;
    Connection conn = null;
    // A null list returns before any header is written.
    if(tgtNodes == null)
    {
      return canidateNode;
    }
    writeMessage(writer, "\n=================================================\n");
    writeMessage(writer, "Schema and Tablespace Existence Check");
    writeMessage(writer, "\n=================================================\n");
    
    for (TargetNode node : tgtNodes)
    {
      EMCredentialReference nodeCredRef = dbCredRef;
      // With no shared credential, each node looks up its own named credential associated under
      // "DBCredsSYSDBA". If that lookup fails, the error is logged and the connection is still
      // attempted with the original empty reference.
      if(SsaCommonUtil.isNullOrEmpty(dbCredRef))
      { 
        // look for associated named credentials
        try
        {
          nodeCredRef = SsaCommonUtil.getAssociatedNamedCreds(node.getTargetName(), node.getTargetType(), "DBCredsSYSDBA");
        }
        catch (SQLException e)
        {
          s_logger.severe( "\nUnable to fetch the asscoiated name creds for the database " + node.getTargetName(), new Object[]{e.getMessage()}); 
        }

      }
      RemoteDatabaseConnection rconn = SchaasFactory.instance().getRemoteDatabaseConnection(node.getTargetName(), node.getTargetType(), nodeCredRef );
      
      try
      {
        conn = rconn.createConnection();
        // Schemas are checked first; tablespaces are queried on the same connection only when no
        // schema clashes.
        boolean schemasExist = checkSchemas(conn, writer, schemaList, node.getTargetName());
        
        if(schemasExist)
        {
          // try the next database in the pool
          continue;
        }
        
        
        // combine checking both table spaces and schemas in a single connection
        boolean tablespaceExist = checkTablespace(conn, writer, tablespaceList, node.getTargetName());   
        // A continue still passes through the finally block, so each connection that was opened is
        // closed before the next node is tried.
        if(tablespaceExist)
        {
          // try the next database in the pool
          continue;
        }
        // found a valid node which will actually be provisioned
        canidateNode = node;
        // Stops at the first node that passes both checks; later nodes are not tried.
        break;
      }
      catch(SQLException e)
      {
        // The descriptor is fetched only to build the message. If that also fails, the failure is
        // logged and the node is still skipped.
        try
        {
          writeMessage(writer, "\nUnable to connect to the database " + node.getTargetName() + " using the connect string " +  
           rconn.getConnectionDescriptor());
          writeMessage(writer, "Reason for failure: " + e.getErrorCode() + ":" + e.getMessage() +"\n");
        }
        catch (SQLException f)
        {
          s_logger.severe( "Unable to fetch the connection descriptor." + e.getMessage(), e ); 
        }
        s_logger.severe( "Unable to connect to the target database and hence skipping the node." + e.getMessage(), e ); 
      }
      finally
      {
        JDBCUtil.close(conn);
      }
    }

    if(canidateNode == null)
    {
      
      // Reached both when every node clashed and when every node failed to connect, so the message
      // does not tell the two cases apart.
      writeMessage(writer, "\nFAILED: One or more schemas(s) or tablespaces(s) specified exists on all the databases in the pool. Unable to process request.");
    }
    
    return canidateNode;
  }
  
  
   /**
    * Lists every user in ALL_USERS and compares each name with the requested schemas using
    * List.contains, which is exact and case-sensitive, so a requested "HR" does not match a user
    * "hr". Stops at the first match. An empty or null list returns false without running the
    * query.
    */
   private boolean checkSchemas(Connection conn, Writer writer, List<String> schemas, String dbName) throws SQLException, IOException
   {
     boolean schemasExist = false;
     final String GET_ALL_SCHEMAS = "SELECT USERNAME FROM ALL_USERS";
     
     PreparedStatement pstmt = null;
     ResultSet rs = null;
     
     if(schemas == null || schemas.isEmpty())
     {
       return schemasExist;
     }
     
     try
     { 
       pstmt = conn.prepareStatement(GET_ALL_SCHEMAS);
       rs = pstmt.executeQuery();
       
       writeMessage(writer,"\nChecking database: " + dbName );
       while(rs.next())
       {
         String sname = rs.getString("USERNAME");
         if(schemas.contains(sname))
         {
           writeMessage(writer, "\nFAILED: The schema '" + sname +"' already exists on the database '" + dbName + "'\n");
           schemasExist = true;
           break;
         }
       }
       
       if(!schemasExist)
       {
         writeMessage(writer,"\nThe schema(s) specified does not exist on the database." );
       }
     }
     finally
     {
       JDBCUtil.close(pstmt, rs);
     }
    
     return schemasExist;
   }
   
  /**
   * Flushes after each message so the caller's writer shows progress while the remote checks run.
   */
  private void writeMessage(Writer writer, String msg) throws IOException
  {
    writer.write(msg);
    writer.flush();
  }
   
   
  /**
   * Reads the pool's discardable targets and groups the reason rows by target name, so a target
   * with two reasons maps to a list of two. Unlike the loaders above, it returns an empty map
   * rather than null when there are no rows.
   */
  public Map<String, List<PlacementTargetDiscardedReason>> getDiscardableListOfTargetsfromPool (Connection conn)throws SQLException
  {
    CallableStatement cStmt = null;
    ResultSet rs = null;
    int index = 1;
    Map<String, List<PlacementTargetDiscardedReason>> discardableMap = null;

    try
    {
      cStmt = conn.prepareCall(FETCH_DISCARDABLE_TARGETS_FROM_POOL);
      cStmt.clearParameters();

      cStmt.registerOutParameter(index++, OracleTypes.CURSOR);
      cStmt.setString(index++, m_poolName);
      cStmt.setString(index++, m_poolType);

      cStmt.execute();

      rs = (ResultSet)cStmt.getObject(1);
      PlacementTargetDiscardedReason discardReaon;

      discardableMap = new HashMap<String, List<PlacementTargetDiscardedReason>>();
      while (rs.next())
      {
        String tgtName = rs.getString("target_name");
        String hostName = rs.getString("host_name");
        int reason =  rs.getInt("reason");
        
        discardReaon = new PlacementTargetDiscardedReason(reason, tgtName, hostName);
        
        List<PlacementTargetDiscardedReason> reasoneList = discardableMap.get(tgtName);
        if(reasoneList == null)
        {
          reasoneList = new ArrayList<PlacementTargetDiscardedReason> ();
         
        }
        
        reasoneList .add(discardReaon);
        // Putting the same list back is harmless; only a newly created list actually needs to be
        // stored.
        discardableMap.put(tgtName, reasoneList);
      }
    }
    finally
    {
      JDBCUtil.close(cStmt, rs);
    }

    return discardableMap;
  }
  
  /**
   * Looks up placement-check metadata of type DBAAS and subtype PLACEMENT_CHECKS, then returns the
   * properties for the fixed plugin version. Returns null when the metadata has no versions or
   * cannot be read, and those errors are only logged at fine level.
   */
  public ProvAppVersionProperties getVersionMetadata(Connection conn)
  {
    String  PLUGIN_VERSION = "12.1.0.5.0";
    String DBAAS_AAP_TYPE = "DBAAS";
    String PLACEMENT_SUBTYPE = "PLACEMENT_CHECKS";
    ProvAppVersionProperties versionProperties = null;
    try 
    {
      ProvAppMetadataHandlerManager metadataMgr = 
          ProvAppAdapterFactory.instance(conn).getMetadataManager();
      ProvAppMetadataDetails metadata = 
          metadataMgr.getApplicationMetadata(DBAAS_AAP_TYPE, PLACEMENT_SUBTYPE);
      if (metadata != null && metadata.getVersions() != null &&
          metadata.getVersions().size() > 0)
      {
        versionProperties = metadata.getVersion(PLUGIN_VERSION);
        
      }
    }
    catch (SQLException sqlEx)
    {
      s_logger.fine( "Unable to fetch the metadata for placement checks :" + sqlEx.getMessage(), sqlEx);
 
    }
    catch (ProvAppMetadataNotFoundException pmEx)
    {
      s_logger.fine( "Unable to fetch the metadata for placement checks :" + pmEx.getMessage(), pmEx); 
    }
    return versionProperties;
  }
  
  
  /**
   * Follows the same pattern as checkSchemas, but against DBA_TABLESPACES. Whether the list counts
   * as empty is decided by SsaCommonUtil.isNullOrEmpty, and the first exact match stops the scan.
   */
  private boolean checkTablespace(Connection conn, Writer writer, List<String> tablespaceList, String dbName) throws SQLException, IOException
  {
    boolean tablespaceExist = false;
    final String GET_ALL_TABLESPACES = "SELECT TABLESPACE_NAME FROM DBA_TABLESPACES";
    
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    
    if(SsaCommonUtil.isNullOrEmpty(tablespaceList))
    {
      return tablespaceExist;
    }
    
    try
    { 
      pstmt = conn.prepareStatement(GET_ALL_TABLESPACES);
      rs = pstmt.executeQuery();
      
      writeMessage(writer,"\nChecking database: " + dbName );
      while(rs.next())
      {
        String tname = rs.getString("TABLESPACE_NAME");
        if(tablespaceList.contains(tname))
        {
          writeMessage(writer, "\nFAILED: The tablespace'" + tname +"' already exists on the database '" + dbName + "'\n");
          tablespaceExist = true;
          break;
        }
      }
      
      if(!tablespaceExist)
      {
        writeMessage(writer,"\nThe tablespace(s) specified does not exist on the database." );
      }
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }
   
    return tablespaceExist;
  }
}
