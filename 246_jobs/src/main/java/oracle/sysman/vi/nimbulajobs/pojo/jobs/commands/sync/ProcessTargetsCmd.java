/*
 * Applies a batch of target changes, passed as parallel string arrays in the command parameters,
 * on behalf of one sync target. It first resolves that target's agent URL, owner and site. It then
 * walks the rows by index: ADDING and RENAMING rows become new ManageableEntity objects with
 * properties and associations, and RENAMING and DELETING rows are looked up by uuid and queued for
 * deletion. After the loop, new cluster and orchestration entities are spread round-robin over the
 * site's agents, all additions go out in one call and are committed, deletions follow, and the
 * targets to refresh are returned as vector params. Availability domain targets are then synced
 * for sites that are not Exalogic.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.sync;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;
import oracle.sysman.vi.service.util.ViServiceUtil;

/**
 * Declares only string constants, so each run works solely on the lists, set and locals that
 * executeViCommand creates and passes down to the helpers.
 */
public class ProcessTargetsCmd extends AbstractViCommand {
  
  /**
   * Row type used by the incoming lists for nodes; addNode and checkAndDeleteTarget map it to both
   * an oracle_si_server and an oracle_si_virtual_platform target.
   */
  static final String NODE = "node";
  
  static final String ILOM = "ilom";
  
  /**
   * Row type used for instances; it maps to the oracle_si_virtual_server target type when adding
   * and deleting.
   */
  static final String INSTANCE = "instance";
  
  /**
   * Separator in property strings such as "SyncEnabled=true"; addTargetProperty splits each string
   * at its first occurrence.
   */
  static final String EQUALS = "=";
  
  /**
   * Every failed check or lookup before the loop writes an error and returns {4, 2}. Failures for
   * a single row inside the loop are only written out, so one bad row does not stop the others.
   */
  @SuppressWarnings("rawtypes")
  @Override
  protected int[] executeViCommand(HashMap cmdParams) {
    
    /* targets ("name:type") to be refreshed after instances are added */
    Set<String> refreshTargetIds = new HashSet<String>();
    
    // targetType and targetName identify the target the sync runs for, not the rows being
    // processed; the rows arrive in the *_list arrays.
    String syncTargetType = (String) cmdParams.get("targetType");
    if (syncTargetType == null || syncTargetType.equals("")) {
      writeError("Sync Target type cannot be null");
      return new int[] {
          4, 2
      };
    }
    
    String syncTargetName = (String) cmdParams.get("targetName");
    if (syncTargetName == null || syncTargetName.equals("")) {
      writeError("Sync Target name cannot be null");
      return new int[] {
          4, 2
      };
    }
    
    String owner = null;
    String emdUrl = null;
    
    try {
      // The sync target's agent URL is the default agent of every new entity, until a later step
      // reassigns it.
      emdUrl = getEmdUrl(syncTargetName, syncTargetType);
      if (emdUrl == null || emdUrl.equals("")) {
        writeError("Emd URL for target " + syncTargetType + ":" + syncTargetName + " cannot be null");
        return new int[] {
            4, 2
        };
      }
    } catch (SQLException sqe) {
      writeError("Error fetching emd_url for " + syncTargetName + ":" + syncTargetType, sqe);
      return new int[] {
          4, 2
      };
    }
    
    try {
      // The owner is used only when the queued additions are submitted through
      // addAccessPointTargets.
      owner = getOwner(syncTargetName, syncTargetType);
      if (owner == null || owner.equals("")) {
        writeError("Owner for target " + syncTargetType + ":" + syncTargetName + " cannot be null");
        return new int[] {
            4, 2
        };
      }
    } catch (SQLException sqe) {
      writeError("Error fetching owner for " + syncTargetName + ":" + syncTargetType, sqe);
      return new int[] {
          4, 2
      };
    }
    
    // A site syncs under its own name, so only a cluster needs its site looked up.
    String siteTargetName = syncTargetName;
    
    if (syncTargetType.equals("oracle_nimbula_cluster")) {
      try {
        siteTargetName = SdkViTargetUtil.getSiteByMemberTarget(syncTargetName, syncTargetType);
      } catch (SQLException sqe) {
        writeError("Error fetch site target name for target " + syncTargetType + ":" + syncTargetName);
        return new int[] {
            4, 2
        };
      }
    }
    // This check also catches the cluster case where the site lookup returns null or an empty
    // name.
    if (siteTargetName == null || siteTargetName.equals("")) {
      writeError("Site target name for target " + syncTargetType + ":" + syncTargetName + " cannot be null");
      return new int[] {
          4, 2
      };
    }
    
    // A missing or empty uuid list ends the run with the same {5, 0} pair as a full pass, and the
    // availability domain sync at the end is skipped.
    String[] targetUuidList = (String[]) cmdParams.get("target_uuid_list");
    if (targetUuidList == null || targetUuidList.length == 0) {
      writeOutput("No targets to process");
      return new int[] {
          5, 0
      };
    }
    
    // Each of these arrays is read at the same index i as targetUuidList, so each must be present
    // and at least as long as the uuid list.
    String[] targetNameList = (String[]) cmdParams.get("target_name_list");
    String[] targetTypeList = (String[]) cmdParams.get("target_type_list");
    String[] targetDisplayNameList = (String[]) cmdParams.get("target_display_name_list");
    String[] targetOperationTypeList = (String[]) cmdParams.get("target_operation_type_list");
    String[] targetProp1List = (String[]) cmdParams.get("target_prop1_list");
    String[] targetProp2List = (String[]) cmdParams.get("target_prop2_list");
    String[] targetProp3List = (String[]) cmdParams.get("target_prop3_list");
    String[] targetParentUuidList = (String[]) cmdParams.get("target_parent_uuid_list");
    
    String[] targetParentTypeList = (String[]) cmdParams.get("target_parent_type_list");
    String[] targetTenantList = (String[]) cmdParams.get("target_tenant_list");
    
    // These lists start empty, so for a sync target that is neither a site nor a cluster the agent
    // assignment after the loop finds nothing to do and every entity keeps its own agent.
    List<String> siteClusterAgentUrls = new ArrayList<String>();
    List<String> siteResourceAgentUrls = new ArrayList<String>();
    
    if (syncTargetType.equals("oracle_nimbula_site") || syncTargetType.equals("oracle_nimbula_cluster")) {
      try {
        siteClusterAgentUrls = getComputeSiteClusterAgents(siteTargetName);
        siteResourceAgentUrls = getComputeSiteResourceAgents(siteTargetName);
      } catch (SQLException sqe) {
        writeError("Error getting site cluster/resource agents");
        return new int[] {
            4, 2
        };
      }
    }
    
    String targetName = null;
    String targetType = null;
    String targetUuid = null;
    String targetDisplayName = null;
    
    String targetProp1 = null;
    String targetProp2 = null;
    String targetProp3 = null;
    String targetOperationType = null;
    String targetParentUuid = null;
    String targetParentType = null;
    String targetTenant = null;
    // This counts ILOM rows that pass validation, not ILOM targets actually queued; the summary
    // after the add step divides by it.
    int ilomTgtsCnt = 0;
    // Entities from all rows are gathered here so they are added in one call and deleted in one
    // call after the loop.
    List<ManageableEntity> addEntities = new ArrayList<ManageableEntity>();
    List<ManageableEntity> deleteEntities = new ArrayList<ManageableEntity>();
    
    writeOutput("Begin Processing Targets (" + targetUuidList.length + ")");
    
    for (int i = 0; i < targetUuidList.length; ++i) {
      targetName = targetNameList[i];
      targetType = targetTypeList[i];
      targetDisplayName = targetDisplayNameList[i];
      targetUuid = targetUuidList[i];
      targetProp1 = targetProp1List[i];
      targetProp2 = targetProp2List[i];
      targetProp3 = targetProp3List[i];
      targetOperationType = targetOperationTypeList[i];
      targetParentUuid = targetParentUuidList[i];
      targetParentType = targetParentTypeList[i];
      targetTenant = targetTenantList[i];
      
      writeOutput("Processing Target (" + (i + 1) + "/" + targetUuidList.length + ") ...");
      writeOutput("Operation Type: " + targetOperationType);
      writeOutput("Target UUID: " + targetUuid);
      writeOutput("Target name: " + targetName);
      writeOutput("Target display name: " + targetDisplayName);
      writeOutput("Target type: " + targetType);
      writeOutput("Target property 1: " + (targetProp1 == null ? "" : targetProp1));
      writeOutput("Target property 2: " + (targetProp2 == null ? "" : targetProp2));
      writeOutput("Target property 3: " + (targetProp3 == null ? "" : targetProp3));
      writeOutput("Parent Target UUID: " + targetParentUuid);
      writeOutput("Parent Target Type: " + targetParentType);
      writeOutput("Tenant: " + targetTenant);
      
      // Rows with a null operation type are echoed and then dropped without any further message.
      if (targetOperationType != null) {
        // ADDING and RENAMING need the same four fields; if any is null or empty, continue skips
        // only this row.
        if ("ADDING".equals(targetOperationType) || "RENAMING".equals(targetOperationType)) {
          writeOutput("Adding...");
          
          if (targetUuid == null || targetUuid.equals("")) {
            writeOutput("Target UUID cannot be null, Skipping");
            continue;
          }
          
          if (targetName == null || targetName.equals("")) {
            writeOutput("Target name cannot be null, Skipping");
            continue;
          }
          
          if (targetType == null || targetType.equals("")) {
            writeOutput("Target type cannot be null, Skipping");
            continue;
          }
          
          if (targetDisplayName == null || targetDisplayName.equals("")) {
            writeOutput("Target display name cannot be null, Skipping");
            continue;
          }
          
          // The count rises before addTarget runs, so ILOM rows that already exist or have no
          // credentials are still counted.
          if (targetType.equals("oracle_si_server_ilom")) {
            ilomTgtsCnt++;
          }
          
          try {
            if ("ADDING".equals(targetOperationType)) {
              addTarget(targetName, targetType, targetDisplayName, targetUuid, targetProp1, targetProp2, targetProp3,
                  targetParentUuid, emdUrl, targetTenant, syncTargetName, siteTargetName, refreshTargetIds,
                  addEntities);
            } else if ("RENAMING".equals(targetOperationType)) {
              // renaming adds the target under its new name and deletes the one found by uuid
              addTarget(targetName, targetType, targetDisplayName, targetUuid, targetProp1, targetProp2, targetProp3,
                  targetParentUuid, emdUrl, targetTenant, syncTargetName, siteTargetName, refreshTargetIds,
                  addEntities);
              // The new entity is only queued at this point; nothing is submitted until after the
              // loop, when additions go first and deletions second.
              checkAndDeleteTarget(targetType, targetUuid, deleteEntities);
            }
            
          } catch (SQLException | EMCredentialException e) {
            // If addTarget fails partway, entities it queued earlier for this row stay queued. For
            // example, addInstance queues its entity before it looks up the orchestration.
            writeOutput("Error adding " + targetName + ":" + targetType, e);
          }
          
        } else if ("DELETING".equals(targetOperationType)) {
          writeOutput("Deleting...");
          
          // A deletion needs only the uuid and the type; the name and display name of the row are
          // ignored.
          if (targetUuid == null || targetUuid.equals("")) {
            writeOutput("Target UUID cannot be null, Skipping");
            continue;
          }
          
          if (targetType == null || targetType.equals("")) {
            writeOutput("Target type cannot be null, Skipping");
            continue;
          }
          
          try {
            checkAndDeleteTarget(targetType, targetUuid, deleteEntities);
          } catch (SQLException e) {
            writeOutput("Error while deleting target of type " + targetType + " with uuid " + targetUuid, e);
          }
          
        } else {
          writeOutput("Invalid Target Operation, Ignoring the same.");
        }
      }
    }
    
    /* round-robin positions for assigning site agents */
    int clusterAgentCount = 0;
    // The counters persist across entities. With two cluster agents and three new clusters, the
    // clusters get agents 0, 1 and then 0 again, because the counter resets to 0 when it reaches
    // the list size.
    int resourceAgentCount = 0;
    
    if (addEntities.size() > 0) {
      writeOutput("Adding targets (" + addEntities.size() + ")");
      
      // Only cluster and orchestration entities are reassigned here. Node, ILOM and instance
      // entities keep the agent set by their add helper.
      if ((siteClusterAgentUrls != null && siteClusterAgentUrls.size() > 0)
          || (siteResourceAgentUrls != null && siteResourceAgentUrls.size() > 0)) {
        for (ManageableEntity entity : addEntities) {
          if (entity.getType().equals("oracle_nimbula_cluster")) {
            if (siteClusterAgentUrls != null && siteClusterAgentUrls.size() > 0) {
              // get next cluster agent to be assigned
              entity.setAgent(siteClusterAgentUrls.get(clusterAgentCount++));
              // if end of list is reached, go back to start
              if (clusterAgentCount == siteClusterAgentUrls.size()) {
                clusterAgentCount = 0;
              }
            }
          } else if (entity.getType().equals("oracle_nimbula_orchestration")) {
            if (siteResourceAgentUrls != null && siteResourceAgentUrls.size() > 0) {
              // get next resource agent to be assigned
              entity.setAgent(siteResourceAgentUrls.get(resourceAgentCount++));
              // if end of list is reached, go back to start
              if (resourceAgentCount == siteResourceAgentUrls.size()) {
                resourceAgentCount = 0;
              }
            }
          }
        }
      }
      try {
        List<String> warnings = new ArrayList<String>();
        // All queued entities are submitted in one call, and warnings collects messages from it.
        // Any exception in this block, including one from commit, is only written out, and the
        // deletion step still runs.
        addAccessPointTargets(addEntities.toArray(new ManageableEntity[0]), owner, warnings);
        getConnection().commit();
        
        if (ilomTgtsCnt > 0) {
          int fail_count = 0;
          // One failure is counted per three warning entries. With 6 warnings and 4 ILOM rows, the
          // summary reads "2/4".
          fail_count = (warnings.size()) / 3;
          // With no warnings, an earlier ILOM sync failure event is cleared; any warning raises a
          // new event that carries the warnings.
          if (warnings.isEmpty())
            checkNclearILOMSyncFailureEvent(syncTargetType, syncTargetName);
          else
            createILOMSyncFailureEvent(warnings, syncTargetType, syncTargetName);
          writeOutput(warnings);
          writeOutput((ilomTgtsCnt - fail_count) + "/" + ilomTgtsCnt
              + " Oracle ILOM Server targets added successfully.");
        }
        
      } catch (Exception e) {
        writeOutput("Error adding targets", e);
      }
    }
    
    // Deletions run after the add step whether or not it succeeded, and a failure here is only
    // written out.
    if (deleteEntities.size() > 0) {
      writeOutput("Deleting targets (" + deleteEntities.size() + ")");
      try {
        deleteEntities(deleteEntities);
      } catch (SQLException e) {
        writeOutput("Error deleting targets", e);
      }
    }
    
    // Each id has the form "name:type". Splitting at the last colon keeps colons in the name, so
    // "a:b:oracle_si_virtual_platform" gives the name "a:b". Names and types are appended in
    // pairs, so position i in both lists describes the same target.
    if (refreshTargetIds.size() > 0) {
      List<String> targetNames = new ArrayList<String>();
      List<String> targetTypes = new ArrayList<String>();
      
      int index = 0;
      for (String targetId : refreshTargetIds) {
        index = targetId.lastIndexOf(":");
        targetNames.add(targetId.substring(0, index));
        targetTypes.add(targetId.substring(index + 1));
      }
      
      try {
        // A failure here returns {4, 2} before the availability domain sync is attempted.
        addVectorParams("refresh_target_names", targetNames);
        addVectorParams("refresh_target_types", targetTypes);
      } catch (SQLException sqe) {
        writeError("Error adding vector params", sqe);
        return new int[] {
            4, 2
        };
      }
    }
    
    // sync Availability Domain targets
    try {
      // This runs on every pass with at least one row, whether or not any row succeeded, and it
      // uses the site name resolved before the loop.
      SiteTarget siteTarget = (SiteTarget) ViEntityManagerUtil.instance().getTarget(getConnection(),
          "oracle_nimbula_site", siteTargetName);
      if (siteTarget == null) {
        writeError("Error fetch site target " + siteTargetName);
        return new int[] {
            4, 2
        };
      }
      // Exalogic sites skip the availability domain sync. For other sites the sync uses the site's
      // own agent URL, not the sync target's.
      if (!siteTarget.isExalogic()) {
        LOGGER.debug("auto sync for avalilablility domain start");
        syncAvailablityDomainTarget(siteTargetName, "oracle_nimbula_site", siteTarget.getAgentUrl());
        LOGGER.debug("auto sync for avalilablility domain complete");
      }
      
    } catch (Exception e) {
      // Any exception from the lookup or the sync returns {4, 2}, even though additions and
      // deletions were already done.
      writeError("Error to sync availability Domain targets for site " + siteTargetName, e);
      return new int[] {
          4, 2
      };
    }
    
    // {5, 0} is returned here and in the earlier case of an empty uuid list.
    writeOutput("Completed successfully!");
    return new int[] {
        5, 0
    };
  }
  
  /**
   * Dispatches on the row type. An unknown type queues nothing and raises nothing, so the row is
   * dropped silently. parentTargetName receives the sync target name, and addNode uses it as the
   * cluster name.
   */
  private void addTarget(String targetName, String targetType, String targetDisplayName, String targetUuid,
      String targetProp1, String targetProp2, String targetProp3, String addTargetParentUuid, String emdUrl,
      String tenant, String parentTargetName, String siteTargetName, Set<String> refreshTargetIds,
      List<ManageableEntity> addEntities) throws SQLException, EMCredentialException {
    // For clusters, the row uuid is stored as the Subnet property rather than NimbulaID.
    if (targetType.equals("oracle_nimbula_cluster")) {
      addCluster(targetName, targetDisplayName, targetUuid, targetProp1, targetProp2, targetProp3, siteTargetName,
          emdUrl, addEntities);
    } else if (targetType.equals("oracle_nimbula_orchestration")) {
      addOrchestration(targetName, targetDisplayName, targetUuid, targetProp1, targetProp2, targetProp3, siteTargetName,
          emdUrl, tenant, addEntities);
    } else if (targetType.equals(NODE)) {
      addNode(targetName, targetDisplayName, targetUuid, targetProp1, targetProp2, targetProp3, parentTargetName,
          siteTargetName, emdUrl, addEntities);
    } else if (targetType.equals("oracle_si_server_ilom")) {
      addILOM(targetName, targetDisplayName, targetUuid, siteTargetName, emdUrl, addEntities);
    } else if (targetType.equals(INSTANCE)) {
      addInstance(targetName, targetDisplayName, targetUuid, targetProp1, targetProp2, targetProp3, addTargetParentUuid,
          siteTargetName, emdUrl, tenant, refreshTargetIds, addEntities);
    }
  }
  
  /**
   * The subnet parameter carries the row uuid. A cluster is treated as existing when a target with
   * this name and Subnet value is found.
   */
  private void addCluster(String targetName, String displayName, String subnet, String targetProp1, String targetProp2,
      String targetProp3, String siteTargetName, String emdUrl, List<ManageableEntity> addEntities) throws SQLException {
    if (targetExists(targetName, "oracle_nimbula_cluster", "Subnet", subnet)) {
      writeOutput("Target oracle_nimbula_cluster:" + targetName + " already exists");
      // When the cluster exists, nothing is queued and refresh_config is not set.
      return;
    }
    
    ManageableEntity me = new ManageableEntity("oracle_nimbula_cluster", targetName);
    me.setDisplayName(displayName);
    // Properties are Subnet first, then any of the three row properties in order, then
    // SyncEnabled=true.
    me.setProperties(getTargetProperties("Subnet", subnet, targetProp1, targetProp2, targetProp3, null,
        "SyncEnabled=true"));
    me.setAgent(emdUrl);
    
    // The site contains the cluster, and the managed_by association from getManagedByAssocInstance
    // is added as a second association.
    AssocInstance ai = new AssocInstance();
    ai.setAssocType("app_composite_contains");
    ai.setSource(new ManageableEntity("oracle_nimbula_site", siteTargetName));
    ai.setDestination(me);
    me.setAssociations(new AssocInstance[] {
        ai, getManagedByAssocInstance(me, siteTargetName)
    });
    addEntities.add(me);
    // refresh_config is set whenever a cluster, orchestration or instance is queued; node and ILOM
    // additions do not set it.
    addScalarParam("refresh_config", Boolean.TRUE.toString());
  }
  
  private void addOrchestration(String targetName, String displayName, String nimbulaId, String targetProp1,
      String targetProp2, String targetProp3, String siteTargetName, String emdUrl, String tenant,
      List<ManageableEntity> addEntities) throws SQLException {
    // The row uuid is matched as the NimbulaID property; an existing orchestration queues nothing.
    if (targetExists(targetName, "oracle_nimbula_orchestration", "NimbulaID", nimbulaId)) {
      writeOutput("Target oracle_nimbula_orchestration:" + targetName + " already exists");
      return;
    }
    
    ManageableEntity me = new ManageableEntity("oracle_nimbula_orchestration", targetName);
    me.setDisplayName(displayName);
    // The tenant becomes a cost center property. Tenant "t1" gives orcl_gtp_cost_center=t1, and a
    // null tenant adds no property.
    me.setProperties(getTargetProperties("NimbulaID", nimbulaId, targetProp1, targetProp2, targetProp3,
        null, (tenant == null ? null : "orcl_gtp_cost_center=" + tenant)));
    me.setAgent(emdUrl);
    
    // This managed_by association points from the orchestration to the site and sits beside the
    // one from getManagedByAssocInstance, so the array always has two entries.
    AssocInstance ai = new AssocInstance();
    ai.setAssocType("managed_by");
    ai.setDestination(new ManageableEntity("oracle_nimbula_site", siteTargetName));
    ai.setSource(me);
    me.setAssociations(new AssocInstance[] {
        ai, getManagedByAssocInstance(me, siteTargetName)
    });
    addEntities.add(me);
    addScalarParam("refresh_config", Boolean.TRUE.toString());
  }
  
  /**
   * Each node row yields up to two entities with the same name and NimbulaID, an oracle_si_server
   * and an oracle_si_virtual_platform. Each is checked for existence on its own, so one can be
   * queued while the other already exists.
   */
  private void addNode(String targetName, String targetDisplayName, String nimbulaId, String targetProp1,
      String targetProp2, String targetProp3, String clusterTargetName, String siteTargetName, String emdUrl,
      List<ManageableEntity> addEntities) throws SQLException {
    /*
     * pass GraphiteClusterIdentifier to newly added node targets.
     */
    
    String graphiteClusterIdentifier = clusterTargetName;
    String graphiteClusterIdentifierProp = null;
    
    if ((targetProp1 != null && targetProp1.contains("GraphiteClusterIdentifier"))
        || (targetProp2 != null && targetProp2.contains("GraphiteClusterIdentifier"))
        || (targetProp3 != null && targetProp3.contains("GraphiteClusterIdentifier"))) {
      
      // the GraphiteClusterIdentifier property is already given, nothing to derive
      
    } else if (graphiteClusterIdentifier != null) {
      
      // derive the identifier from the second segment of the cluster name; it is
      // only passed for VI plugin 12.1.0.3.0 or later, except 13.1.1.0.0
      
      graphiteClusterIdentifier = graphiteClusterIdentifier.substring(
          graphiteClusterIdentifier.indexOf("/") + 1, graphiteClusterIdentifier.length());
      graphiteClusterIdentifier = graphiteClusterIdentifier.substring(0, graphiteClusterIdentifier.indexOf("/"));
      graphiteClusterIdentifier = graphiteClusterIdentifier.replaceAll("\\.", "_");
      if (graphiteClusterIdentifier != null && graphiteClusterIdentifier.length() > 0) {
        boolean greatOrEqual121030;
        boolean equal131100;
        greatOrEqual121030 = (SdkViServiceUtil.compareAgentViPluginVersion(emdUrl, "12.1.0.3.0") >= 0) ? true : false;
        equal131100 = (SdkViServiceUtil.compareAgentViPluginVersion(emdUrl, "13.1.1.0.0") == 0) ? true : false;
        
        // If either version condition fails, graphiteClusterIdentifierProp stays null and
        // getTargetProperties skips it.
        if (greatOrEqual121030 && !equal131100) {
          graphiteClusterIdentifierProp = "GraphiteClusterIdentifier" + EQUALS
              + graphiteClusterIdentifier;
        }
      }
    }
    
    List<ManageableEntity> meList = new ArrayList<ManageableEntity>();
    // create entity for oracle_si_server within the node
    ManageableEntity me1 = new ManageableEntity("oracle_si_server", targetName);
    me1.setDisplayName(targetDisplayName);
    me1.setProperties(getTargetProperties("NimbulaID", nimbulaId, targetProp1, targetProp2, targetProp3,
        "monMode=Nimbula", graphiteClusterIdentifierProp));
    me1.setAgent(emdUrl);
    
    // create associations
    AssocInstance ai1 = new AssocInstance();
    // The server is contained in the cluster named by clusterTargetName, which is the sync target
    // name passed down from executeViCommand.
    ai1.setAssocType("app_composite_contains");
    ai1.setSource(new ManageableEntity("oracle_nimbula_cluster", clusterTargetName));
    ai1.setDestination(me1);
    
    // virtual platform target of the same node
    ManageableEntity me2 = new ManageableEntity("oracle_si_virtual_platform", targetName);
    me2.setDisplayName(targetDisplayName);
    me2.setProperties(getTargetProperties("NimbulaID", nimbulaId, targetProp1, targetProp2, targetProp3,
        "monMode=Nimbula", graphiteClusterIdentifierProp));
    me2.setAgent(emdUrl);
    
    // the virtual platform is deployed on the server target above
    AssocInstance ai2 = new AssocInstance();
    ai2.setAssocType("deployed_on");
    ai2.setSource(me2);
    ai2.setDestination(me1);
    
    // The same deployed_on instance ai2 appears in the association arrays of both entities, so the
    // link is registered from each side.
    me1.setAssociations(new AssocInstance[] {
        ai1, ai2, getManagedByAssocInstance(me1, siteTargetName)
    });
    me2.setAssociations(new AssocInstance[] {
        ai2, getManagedByAssocInstance(me2, siteTargetName)
    });
    
    // Existence is checked only after both entities are built, so both are built even when neither
    // is queued.
    if (!targetExists(targetName, "oracle_si_server", "NimbulaID", nimbulaId)) {
      meList.add(me1);
    } else {
      writeOutput("Target oracle_si_server:" + targetName + " already exists");
    }
    
    if (!targetExists(targetName, "oracle_si_virtual_platform", "NimbulaID", nimbulaId)) {
      meList.add(me2);
    } else {
      writeOutput("Target oracle_si_virtual_platform:" + targetName + " already exists");
    }
    
    if (meList.size() > 0) {
      addEntities.addAll(meList);
    }
  }
  
  /**
   * Credentials are found in this order: copied from an existing ILOM target of the site, then the
   * site credential ILOMCredsMonitoring, then NimbulaILOMCredsMonitoring. If none is found,
   * nothing is queued and the row only writes a message.
   */
  private void addILOM(String targetName, String targetDisplayName, String nimbulaId, String siteTargetName,
      String emdUrl, List<ManageableEntity> addEntities) throws SQLException, EMCredentialException {
    // create entity for oracle_si_server_ilom within the node
    EMCredential ilomMonCreds = null;
    EMCredential ilomSshCreds = null;
    EMCredential ilomCreds = null;
    List<ManageableEntity> meILOMList = new ArrayList<ManageableEntity>();
    
    /* Fetching creds from an existing ILOM target of the site */
    String latestILOM = SdkViTargetUtil.getFirstILOMBySite(siteTargetName);
    
    if (latestILOM != null && !latestILOM.isEmpty()) {
      // Any "_ilom" in the name becomes "_ap", the suffix this method gives to the ILOM entity
      // itself further down. For example, "n1_ilom" becomes "n1_ap".
      latestILOM = latestILOM.replaceAll("_ilom", "_ap");
      ManageableEntity ilomME = new ManageableEntity("oracle_si_server_ilom", latestILOM);
      try {
        ilomMonCreds = ViServiceUtil.getMonitoringCredential(getConnection(), ilomME,
            "ilom_creds_set");
        ilomSshCreds = ViServiceUtil.getMonitoringCredential(getConnection(), ilomME, "ssh_creds_set");
      } catch (EMCredentialException ece) {
        // When copying from the existing target fails, the code falls through to the site-level
        // credentials below.
        writeOutput("ILOM targets not exists to fetch the credentials.");
      }
    }
    
    // The site-level fallback runs only when no monitoring credential was copied.
    if (ilomMonCreds == null) {
      // default credential name
      ilomCreds = ViServiceUtil.getCredential(siteTargetName, "oracle_nimbula_site",
          "ILOMCredsMonitoring");
      if (ilomCreds == null) {
        // nimbula credential name as a fallback
        ilomCreds = ViServiceUtil.getCredential(siteTargetName, "oracle_nimbula_site",
            "NimbulaILOMCredsMonitoring");
      }
      
      if (ilomCreds != null) {
        List<EMCredentialAttribute> ilomCredsAtts = new ArrayList<EMCredentialAttribute>();
        List<EMCredentialAttribute> ilomSshCredsAtts = new ArrayList<EMCredentialAttribute>();
        // The site credential's HostUserName and HostPassword feed both new credentials; the ssh
        // credential stores the password under "userpass" rather than "password".
        ilomCredsAtts.add(EMCredentialObjectFactory.createCredentialAttribute("username",
            ilomCreds.getAttributeValue("HostUserName")));
        ilomCredsAtts.add(EMCredentialObjectFactory.createCredentialAttribute("password",
            ilomCreds.getAttributeValue("HostPassword")));
        ilomSshCredsAtts.add(EMCredentialObjectFactory.createCredentialAttribute("username",
            ilomCreds.getAttributeValue("HostUserName")));
        ilomSshCredsAtts
            .add(EMCredentialObjectFactory.createCredentialAttribute("userpass",
                ilomCreds.getAttributeValue("HostPassword")));
        ilomMonCreds = EMCredentialObjectFactory.createCredential("oracle_si_server_ilom",
            "ilom_creds", ilomCredsAtts);
        ilomSshCreds = EMCredentialObjectFactory.createCredential("oracle_si_server_ilom",
            "ssh_creds", ilomSshCredsAtts);
      }
    }
    
    try {
      if (ilomMonCreds != null) {
        ManageableEntity meIlom = new ManageableEntity("oracle_si_server_ilom", targetName + "_ap");
        meIlom.setDisplayName(targetDisplayName + "_ilom");
        meIlom.setAgent(emdUrl);
        meIlom.setProperties(getTargetProperties("dispatch.url", "ilom-ssh://" + nimbulaId, null, null,
            null, null, null));
        HashMap<String, EMCredential> credsMap = new HashMap<String, EMCredential>();
        credsMap.put("ilom_creds_set", ilomMonCreds);
        credsMap.put("ssh_creds_set", ilomSshCreds);
        meIlom.setMonitoringCredentials(credsMap);
        // The parent is an oracle_si_server_map named targetName + "_ilom". The existence check
        // below looks at this map's name and type, not at the ILOM entity.
        ManageableEntity meIlomMap = new ManageableEntity("oracle_si_server_map", targetName + "_ilom");
        meIlomMap.setAgent(emdUrl);
        meIlom.setParentEntity(meIlomMap);
        
        if (!targetExists(targetName + "_ilom", "oracle_si_server_map")) {
          meILOMList.add(meIlom);
        } else {
          writeOutput("Target oracle_si_server_map:" + targetName + "_ilom already exists");
        }
      } else {
        writeOutput("ILOM Credentials not available, skipping ilom target addition");
      }
      
    } catch (Exception ie) {
      writeOutput(ie.getMessage());
    }
    
    if (meILOMList.size() > 0) {
      addEntities.addAll(meILOMList);
    }
  }
  
  /**
   * Queues one oracle_si_virtual_server. The parent uuid resolves to a virtual platform name,
   * which leads to the cluster whose agent monitors the instance. The orchestration and platform
   * are then recorded for refresh.
   */
  private void addInstance(String targetName, String targetDisplayName, String nimbulaId, String targetProp1,
      String targetProp2, String targetProp3, String addTargetParentUuid, String siteTargetName, String emdUrl,
      String tenant, Set<String> refreshTargetIds, List<ManageableEntity> addEntities) throws SQLException {
    if (targetExists(targetName, "oracle_si_virtual_server", "NimbulaID", nimbulaId)) {
      writeOutput("Target oracle_si_virtual_server:" + targetName + " already exists");
      return;
    }
    
    // A null result leaves the sync target's agent on the instance and adds no platform to the
    // refresh set.
    String addTargetParentName = getTargetName("oracle_si_virtual_platform", "NimbulaID",
        addTargetParentUuid);
    
    ManageableEntity me = new ManageableEntity("oracle_si_virtual_server", targetName);
    me.setDisplayName(targetDisplayName);
    me.setProperties(getTargetProperties("NimbulaID", nimbulaId, targetProp1, targetProp2, targetProp3,
        "monMode=Nimbula", (tenant == null ? null : "orcl_gtp_cost_center=" + tenant)));
    me.setAgent(emdUrl);
    
    AssocInstance ai = new AssocInstance();
    ai.setAssocType("app_composite_contains");
    ai.setSource(new ManageableEntity("oracle_nimbula_site", siteTargetName));
    ai.setDestination(me);
    me.setAssociations(new AssocInstance[] {
        ai, getManagedByAssocInstance(me, siteTargetName)
    });
    addEntities.add(me);
    
    String clusterTargetName = null;
    
    if (addTargetParentName != null && addTargetParentName.length() > 0) {
      clusterTargetName = SdkViTargetUtil.getClusterTargetForNode(addTargetParentName, getConnection());
    }
    
    if (clusterTargetName != null && clusterTargetName.length() > 0) {
      try {
        // monitor the instance from the agent of the cluster its node belongs to
        emdUrl = getEmdUrl(clusterTargetName, "oracle_nimbula_cluster");
        if (emdUrl != null) {
          // me is already in addEntities, so setting the agent here still changes the queued
          // entity. If the lookup fails, the sync target's agent stays.
          me.setAgent(emdUrl);
        }
      } catch (SQLException sqe) {
        writeError("Error fetching emd_url for " + clusterTargetName + ":" + "oracle_nimbula_cluster", sqe);
      }
    }
    
    addScalarParam("refresh_config", Boolean.TRUE.toString());
    
    // For the instance name "a/b/inst1", the orchestration "a/b" is checked, and if it exists
    // "a/b:oracle_nimbula_orchestration" is added. Because refreshTargetIds is a set, many
    // instances of one orchestration add a single id.
    String orchestrationTargetName = getOrchestrationTargetName(targetName);
    if (orchestrationTargetName != null) {
      refreshTargetIds.add(orchestrationTargetName + ":" + "oracle_nimbula_orchestration");
    }
    if (addTargetParentName != null) {
      refreshTargetIds.add(addTargetParentName + ":" + "oracle_si_virtual_platform");
    }
  }
  
  private String getOrchestrationTargetName(String instanceName) throws SQLException {
    String orchestrationName = null;
    
    // the orchestration name is the instance name without its last '/' segment
    int index = instanceName.lastIndexOf("/");
    
    // A name without '/' returns null without querying for an orchestration.
    if (index >= 0) {
      instanceName = instanceName.substring(0, index);
      
      writeOutput("Checking if orchestration target : " + instanceName + " exists.");
      
      if (isTargetExists(instanceName, "oracle_nimbula_orchestration")) {
        orchestrationName = instanceName;
      }
    }
    
    return orchestrationName;
  }
  
  /**
   * The uuid property always comes first, followed by each non-empty "name=value" string in
   * argument order. For example, ("NimbulaID", "u1", null, "k=v", null, "monMode=Nimbula", null)
   * gives NimbulaID=u1, k=v and monMode=Nimbula.
   */
  private TargetProperty[] getTargetProperties(String uuidPropName, String uuid, String targetProp1,
      String targetProp2, String targetProp3, String targetProp4, String targetProp5) {
    List<TargetProperty> props = new ArrayList<TargetProperty>();
    props.add(new TargetProperty(uuidPropName, uuid));
    addTargetProperty(props, targetProp1);
    addTargetProperty(props, targetProp2);
    addTargetProperty(props, targetProp3);
    addTargetProperty(props, targetProp4);
    addTargetProperty(props, targetProp5);
    return props.toArray(new TargetProperty[0]);
  }
  
  /**
   * The string is split at its first '=', so "a=b=c" gives the name "a" and the value "b=c". Any
   * non-empty string must contain '=', otherwise indexOf returns -1 and substring throws.
   */
  private void addTargetProperty(List<TargetProperty> props, String propString) {
    if (propString != null && !propString.equals("")) {
      int idx = propString.indexOf(EQUALS);
      String propName = propString.substring(0, idx);
      String propValue = propString.substring(idx + 1);
      props.add(new TargetProperty(propName, propValue));
    }
  }
  
  /**
   * Maps the row type to the stored target type and to the property that holds the uuid: Subnet
   * for clusters and NimbulaID for the rest. A node row queues up to two deletions. Targets that
   * are not found are only written out.
   */
  private void checkAndDeleteTarget(String targetType, String targetUuid, List<ManageableEntity> deleteEntities)
      throws SQLException {
    String targetName = null;
    
    if (targetType.equals("oracle_nimbula_cluster")) {
      targetName = getTargetName(targetType, "Subnet", targetUuid);
      if (targetName != null) {
        writeOutput("Deleting target " + targetType + ":" + targetName + " with uuid: " + targetUuid);
        deleteEntities.add(new ManageableEntity(targetType, targetName));
      } else {
        writeOutput("Target of type " + targetType + " with uuid " + targetUuid + " not found");
      }
    } else if (targetType.equals("oracle_si_server_ilom")) {
      targetName = getTargetName(targetType, "NimbulaID", targetUuid);
      if (targetName != null) {
        writeOutput("Deleting target " + targetType + ":" + targetName + " with uuid: " + targetUuid);
        deleteEntities.add(new ManageableEntity(targetType, targetName));
      } else {
        writeOutput("Target of type " + targetType + " with uuid " + targetUuid + " not found");
      }
    } else if (targetType.equals(NODE)) {
      // targetType is reassigned so that both the messages and the queued entity use the stored
      // type rather than the row type "node".
      targetType = "oracle_si_server";
      targetName = getTargetName(targetType, "NimbulaID", targetUuid);
      if (targetName != null) {
        writeOutput("Deleting target " + targetType + ":" + targetName + " with uuid: " + targetUuid);
        deleteEntities.add(new ManageableEntity(targetType, targetName));
      } else {
        writeOutput("Target of type " + targetType + " with uuid " + targetUuid + " not found");
      }
      
      targetType = "oracle_si_virtual_platform";
      targetName = getTargetName(targetType, "NimbulaID", targetUuid);
      if (targetName != null) {
        writeOutput("Deleting target " + targetType + ":" + targetName + " with uuid: " + targetUuid);
        deleteEntities.add(new ManageableEntity(targetType, targetName));
      } else {
        writeOutput("Target of type " + targetType + " with uuid " + targetUuid + " not found");
      }
    } else if (targetType.equals(INSTANCE)) {
      targetType = "oracle_si_virtual_server";
      targetName = getTargetName(targetType, "NimbulaID", targetUuid);
      if (targetName != null) {
        writeOutput("Deleting target " + targetType + ":" + targetName + " with uuid: " + targetUuid);
        deleteEntities.add(new ManageableEntity(targetType, targetName));
      } else {
        writeOutput("Target of type " + targetType + " with uuid " + targetUuid + " not found");
      }
    } else if (targetType.equals("oracle_nimbula_orchestration")) {
      targetName = getTargetName(targetType, "NimbulaID", targetUuid);
      if (targetName != null) {
        writeOutput("Deleting target " + targetType + ":" + targetName + " with uuid: " + targetUuid);
        deleteEntities.add(new ManageableEntity(targetType, targetName));
      } else {
        writeOutput("Target of type " + targetType + " with uuid " + targetUuid + " not found");
      }
    } else {
      writeOutput("Invalid target of type: " + targetType + " uuid: " + targetUuid);
    }
  }
  
  /**
   * Writes msg to the job output with the throwable's message appended in brackets, and logs the
   * plain msg with the full throwable as a warning. For example, "Error deleting targets" with a
   * message "timeout" gives "Error deleting targets[timeout]". A null throwable adds nothing to
   * the output.
   */
  private void writeOutput(String msg, Throwable t) {
    String finalMsg = msg;
    if (t != null) {
      finalMsg += "[" + t.getMessage() + "]";
    }
    
    writeOutput(finalMsg);
    LOGGER.warn(msg, t);
  }
}
