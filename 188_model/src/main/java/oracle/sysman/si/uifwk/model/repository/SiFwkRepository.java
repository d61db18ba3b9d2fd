/*
 * Reads monitoring data from the repository database and turns it into UI model objects: incident
 * counts and summaries, alert history, artifacts hosted under a container, deployment topologies,
 * storage links and CPU and memory load. Incident methods pass name-and-type Target stubs from
 * getTargetInfo to EventAccessManager over the security context's connection; a failed lookup is
 * logged and yields empty or zero results rather than an exception. The topology, artifact and
 * load methods take a caller-supplied Connection and run the SQL constants at the bottom of the
 * class. Their rows are mapped through the column helper and toState. getVirtualizationTopology
 * produces host nodes, and those nodes can be passed on to getStorageTopology.
 */
package oracle.sysman.si.uifwk.model.repository;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emSDK.events.EventAccessManager;
import oracle.sysman.emSDK.events.IncidentCountList;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.target.AvailState;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.si.extension.repository.SiAbstractRepository;
import oracle.sysman.si.uifwk.model.apps.App;
import oracle.sysman.si.uifwk.model.apps.App2DiskLink;
import oracle.sysman.si.uifwk.model.apps.App2DiskNode;
import oracle.sysman.si.uifwk.model.apps.App2DiskTopology;
import oracle.sysman.si.uifwk.model.apps.Artifact;
import oracle.sysman.si.uifwk.model.apps.Load;
import oracle.sysman.si.uifwk.model.incident.Alert;
import oracle.sysman.si.uifwk.model.incident.IncidentCount;
import oracle.sysman.si.uifwk.model.incident.IncidentSeverity;
import oracle.sysman.si.uifwk.model.incident.IncidentSummary;

/**
 * Shares the EntityManager field em with its superclass; getAlerts queries through it, while
 * getIncidentCountPerComponent uses PersistenceManager's EntityManager instead.
 */
public class SiFwkRepository extends SiAbstractRepository {
   private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiFwkRepository.class);
   /**
    * Alert history for one target, with timestamps moved from the target's timezone region into
    * #tz and the #start/#end bounds moved into the target's region. A row matches when it was
    * collected before #end and is either still open (null duration) or lasted past #start.
    * Duration is in hours, so it is divided by 24 before being added to the date. getAlerts
    * appends extra AND filters after the last condition, so the string must keep ending with a
    * complete predicate.
    */
   static final String QUERY_ALERTS_BY_TARGET_NAME_AND_TYPE = "SELECT RAWTOHEX(a.TARGET_GUID),a.VIOLATION_LEVEL, a.METRIC_NAME,a.METRIC_COLUMN,a.KEY_VALUE,MGMT_GLOBAL.ADJUST_TZ(a.COLLECTION_TIMESTAMP,t.timezone_region,#tz),a.ALERT_STATE, a.ALERT_DURATION,a.MESSAGE from MGMT$ALERT_HISTORY a, MGMT_TARGETS t WHERE t.TARGET_NAME=#name AND t.TARGET_TYPE=#type AND a.TARGET_GUID=t.TARGET_GUID AND a.COLLECTION_TIMESTAMP<MGMT_GLOBAL.ADJUST_TZ(#end,#tz,t.timezone_region) AND (a.ALERT_DURATION IS NULL OR a.collection_timestamp + a.alert_duration/24 > MGMT_GLOBAL.ADJUST_TZ(#start,#tz,t.timezone_region))";
   
   /**
    * Used as both the map key and the target guid of the single fallback provider node that
    * getStorageTopology creates for LUNs with no storage server guid.
    */
   private static final String ANY_LUN_PROVIDER_GUID = "123456789";

   public SiFwkRepository(EntityManager em) {
      super(em);
   }

   /**
    * Returns fatal/critical/warning counts keyed by target name; duplicate names collapse to one
    * map entry. If the repository call throws SQLException, the failure is only logged and an
    * empty map comes back, so callers cannot tell a failure apart from having no data.
    */
   public Map<String, IncidentCount> getIncidentCounts(List<String> targetNames, String targetType, boolean includeMembers) {
      if (targetNames == null) {
         throw new IllegalArgumentException("targetNames == null");
      } else if (targetType == null) {
         throw new IllegalArgumentException("targetType == null");
      } 
      
      if (targetNames.isEmpty())
         return Collections.emptyMap();

      Map<String, IncidentCount> result = new HashMap<>(targetNames.size());

      // Scope is passed as 0 when members are included and as 1 otherwise.
      int scope = 1;

      if (includeMembers) {
         scope = 0;
      }

      List<Target> targets = new ArrayList<>(targetNames.size());

      // Every target shares the same targetType; the stubs carry only name and type.
      for (String tName : targetNames) {
         targets.add(getTargetInfo(tName, targetType));
      }

      IncidentCountList iList = null;

      try {
         iList = EventAccessManager.getIncidentCounts(targets, scope, EMSecurityContext.getConnection());
      } catch (SQLException e) {
         LOGGER.fine("Failed to get incidents for (deleted?) target:", e);
      }
      
      if (iList != null) {
         for (Target target : targets) {
            result.put(target.getName(), new IncidentCount(iList.getFatalCount(target), iList.getCriticalCount(target), iList.getWarningCount(target)));
         }
      }
      
      return result;
   }
   
   /**
    * Same lookup for typed target objects, but the result is a list in the same order as ctargets.
    * An element is null when reading that target's counts throws. If the whole query fails, the
    * list is empty rather than the same length as the input.
    */
   public List<IncidentCount> getIncidentCounts(List<oracle.sysman.emInternalSDK.core.model.target.Target> ctargets, boolean includeMembers) {
      
      if (ctargets == null) {
         throw new IllegalArgumentException("ctargets == null");
      } 
      if (ctargets.isEmpty())
         return Collections.emptyList();

      List<IncidentCount> result = new ArrayList<>(ctargets.size());

      int scope = 1;

      if (includeMembers) {
         scope = 0;
      }

      List<Target> targets = new ArrayList<>(ctargets.size());

      for (oracle.sysman.emInternalSDK.core.model.target.Target t: ctargets) {
         // Each model target is reduced to a name-and-type stub built from its entity name and
         // entity type.
         targets.add(getTargetInfo(t.getEntityName(), t.getEntityType()));
      }

      IncidentCountList iList = null;

      try {
         iList = EventAccessManager.getIncidentCounts(targets, scope, EMSecurityContext.getConnection());
      } catch (SQLException e) {
         LOGGER.fine("Failed to get incidents for (deleted?) target:", e);
      }
      
      if (iList != null) {
         for (Target target : targets) {
            IncidentCount ic = null;
            try {
               ic = new IncidentCount(iList.getFatalCount(target), iList.getCriticalCount(target), iList.getWarningCount(target));
            } catch (Exception e) {
               LOGGER.fine("Failed to get incident for: "+target.getName());
            }
            
            // A null is still added, so index i of the result keeps matching index i of ctargets.
            result.add(ic);
         }
      }
      
      return result;
   }

   /**
    * Single-target variant. It never returns null: a failed lookup, or a null result from the
    * repository, gives an IncidentCount of (0, 0, 0).
    */
   public IncidentCount getIncidentCount(String targetName, String targetType, boolean includeMembers) {
      if (LOGGER.isFinest()) {
         LOGGER.finest("Getting incidents count on " + targetName + ", type: " + targetType + ".");
      }

      IncidentCount incidentCount = null;
      oracle.sysman.emSDK.events.IncidentCount repositoryCount = null;

      int scope = 1;

      if (includeMembers) {
         scope = 0;
      }

      try {
         repositoryCount = EventAccessManager.getIncidentCounts(getTargetInfo(targetName, targetType), scope, EMSecurityContext.getConnection());
      } catch (SQLException e) {
         LOGGER.fine("Failed to get incidents for (deleted?) target:", e);
      }
      if (repositoryCount == null) {
         incidentCount = new IncidentCount(0, 0, 0);
      } else {
         incidentCount = new IncidentCount(repositoryCount.getFatalCount(), repositoryCount.getCriticalCount(), repositoryCount.getWarningCount());
      }
      return incidentCount;
   }

   /**
    * Resolves the target to its guid with getTarget and counts incidents per target component,
    * without extra metric rules. An unknown target gives an empty mutable map.
    */
   public Map<String, IncidentCount> getIncidentCountPerComponent(String targetName, String targetType) {
      
      oracle.sysman.emInternalSDK.core.model.target.Target t = getTarget(targetName, targetType);
      
      if (t == null) {
         return new HashMap<>();
      }
      
      String guid = t.getEntityGuid();
      
      return getIncidentCountPerComponent(Arrays.asList(guid), null);
   }

   /**
    * Returns incident counts keyed by component guid, taken from the second column of each row.
    * With a null or empty guid list nothing is queried and an empty map is returned. When
    * extraTcMetrics maps component entity types to metric names, the extended query also counts
    * open incidents that have no source object type, provided their alert's metric and key value
    * match a component of that type.
    */
   public Map<String, IncidentCount>  getIncidentCountPerComponent(List<String> targetGuid, Map<String, List<String>> extraTcMetrics) {
      Map<String, IncidentCount> res = new HashMap<>();

      // Fetching list of target components and their incidents for given targets (DB + metrics indications)
      final String GET_INCIDENT_COUNT_PER_COMPONENT = "select RAWTOHEX(TARGET_GUID),RAWTOHEX(SOURCE_OBJ_ID),SEVERITY,COUNT(*) FROM MGMT$INCIDENTS WHERE SEVERITY IN (''Critical'',''Warning'',''Fatal'') "
            + "AND TARGET_GUID IN ({0}) "
            + " AND SOURCE_OBJ_TYPE=''TARGET_COMPONENT'' "
            + " GROUP BY TARGET_GUID,SOURCE_OBJ_ID,SEVERITY";
      // Both templates go through MessageFormat, where a doubled single quote yields one literal
      // quote and a single quote would start a quoted section. That is why the literals are
      // written as ''Critical''. {0} receives the guid list, and {1} receives the OR-joined metric
      // groups, which the surrounding double parentheses wrap as ((group1) OR (group2)).
      final String GET_INCIDENT_COUNT_PER_COMPONENT_EXT = "SELECT RAWTOHEX(i.target_guid),RAWTOHEX(tc.entity_guid),i.severity,count(*) FROM mgmt$alert_current a, MGMT$EVENTS e, MGMT$INCIDENTS i"
            + " , GC_MANAGEABLE_ENTITIES TC "
            + " WHERE i.open_status=1 AND i.severity IN (''Critical'',''Warning'',''Fatal'') "
            + "AND i.TARGET_GUID IN ({0}) "
            + " AND a.event_instance_id=e.event_id AND e.incident_id=i.incident_id "
            + "AND (tc.PARENT_ME_GUID=i.TARGET_GUID) "
            + " AND ((i.SOURCE_OBJ_TYPE=''TARGET_COMPONENT'' AND tc.ENTITY_GUID=i.SOURCE_OBJ_ID) "
            + "  OR (i.SOURCE_OBJ_TYPE IS NULL AND (({1})))) "
            + "GROUP BY i.target_guid,tc.entity_guid,i.severity";

      // Building query
      if ((targetGuid != null) && !targetGuid.isEmpty()) {
         // Builds a quoted, comma-separated guid list; quotes inside a guid are doubled. For
         // example, AB and CD become 'AB','CD'.
         StringBuilder ids = new StringBuilder();
         for(String id: targetGuid)  {
            ids.append(ids.length()>0?",'":"'");
            ids.append(String.valueOf(id).replace("'", "''")).append("'");
         }
         Query q ;
         if ((extraTcMetrics != null) && !extraTcMetrics.isEmpty()) {

            // Each entity type produces one group: a.metric_name IN ('m1','m2') AND
            // tc.entity_name=a.key_value AND tc.entity_type like 't1'. Groups after the first are
            // preceded by ") OR (" so they close and open correctly inside the template's
            // parentheses. The metric list is read with get from the map, so it must not be null.
            StringBuilder extra = new StringBuilder();
            boolean ftype = true;
            for(String type: extraTcMetrics.keySet()) {
               List<String> metrics = extraTcMetrics.get(type);
               if (!ftype) extra.append(") OR (");
               extra.append("a.metric_name IN ('");
               boolean fmetric = true;
               for(String metric: metrics) {
                  if (!fmetric) extra.append("','");
                  extra.append(String.valueOf(metric).replace("'", "''"));
                  fmetric = false;
               }
               extra.append("') AND tc.entity_name=a.key_value AND tc.entity_type like '");
               extra.append(String.valueOf(type).replace("'", "''")).append("'");
               ftype = false;
            }

            String sql = new MessageFormat(GET_INCIDENT_COUNT_PER_COMPONENT_EXT).format(new Object[]{ids.toString(), extra.toString()});
            q = PersistenceManager.getEntityManager().createNativeQuery(sql);
         } else {
            String sql = new MessageFormat(GET_INCIDENT_COUNT_PER_COMPONENT).format(new Object[]{ids.toString()});
            q = PersistenceManager.getEntityManager().createNativeQuery(sql);
         }
         q.setParameter(1, targetGuid);

         // Processing query result
         for (Object[] e : (List<Object[]>) q.getResultList()) {
            String guid = (String) e[1];
            String severity = (String) e[2];
            Number v = (Number) e[3];
            if ((guid != null) && (v != null)) {
               // Severities arrive capitalized, for example Critical, and are upper-cased to
               // CRITICAL before the enum lookup. Unknown values are logged and skipped.
               IncidentSeverity currentSeverity = IncidentSeverity.fromString(severity.toUpperCase());
               if (currentSeverity == null) {
                  LOGGER.warning("Ignoring incident with unexpected severity " + severity);
                  continue;
               }

               IncidentCount current = res.get(guid);

               // updating incident count row
               int fatal = currentSeverity == IncidentSeverity.FATAL ? v.intValue() : (current == null ? 0 : current.getFatalCount());
               int critical = currentSeverity == IncidentSeverity.CRITICAL ? v.intValue() : (current == null ? 0 : current.getCriticalCount());
               int warning = currentSeverity == IncidentSeverity.WARNING ? v.intValue() : (current == null ? 0 : current.getWarningCount());
               res.put(guid, new IncidentCount(fatal, critical, warning));
            }
         }
         return res;
      } else {
         return res;
      }
   }

   
   /**
    * Converts repository incident summaries into model summaries, with localized text taken from
    * locale. A null or empty severity means no filter. Otherwise the value must be an
    * IncidentSeverity constant name, because valueOf throws IllegalArgumentException for anything
    * else.
    */
   public List<IncidentSummary> getIncidentSummariesForSeverity(String targetName, String targetType, String severity, Locale locale,
         boolean includeMembers) {
      if (LOGGER.isFinest()) {
         LOGGER.finest("Getting incidents on " + targetName + ", type: " + targetType + ", severity: " + severity);
      }

      List<IncidentSummary> incidentSummaries = new ArrayList<IncidentSummary>();
      IncidentSeverity expectedSeverity = null;

      if (severity != null && !severity.isEmpty()) {
         expectedSeverity = IncidentSeverity.valueOf(severity);
      }

      List<oracle.sysman.emSDK.events.IncidentSummary> summaries = null;

      try {
         // On SQLException, summaries stays null and an empty list is returned.
         summaries = EventAccessManager.getIncidents(getTargetInfo(targetName, targetType), includeMembers, EMSecurityContext.getConnection());
      } catch (SQLException e) {
         LOGGER.fine("Failed to get incidents for (deleted?) target:", e);
      }

      if (summaries != null) {
         for (oracle.sysman.emSDK.events.IncidentSummary summary : summaries) {
            // Severity is derived from the summary's icon path, not from a text field. Entries
            // whose icon path maps to no severity are logged and dropped.
            IncidentSeverity currentSeverity = IncidentSeverity.fromIconLocation(summary.getSeverityIconPath());
            if (currentSeverity == null) {
               LOGGER.warning("Ignoring incident with unexpected severity icon path " + summary.getSeverityIconPath());
               continue;
            }
            if (expectedSeverity != null && !expectedSeverity.equals(currentSeverity)) {
               continue;
            }
            IncidentSummary incident = new IncidentSummary(summary.getIncidentId(), summary.getIncidentGuid(), currentSeverity.name(),
                  summary.getMessage(locale), summary.getTargetName(), summary.getTargetType(), summary.getPriority(locale),
                  summary.getResolutionState(locale), summary.getLastUpdatedDate(), summary.getCreationDate(), summary.getOwner(),
                  summary.isAcknowledged(), summary.isEscalated(), summary.getCategory(locale), summary.getTargetCompGuid(),
                  summary.getTargetCompName(), summary.getTargetCompType());
            incidentSummaries.add(incident);
         }
         // The list is returned in the reverse of the order the repository delivered it.
         Collections.reverse(incidentSummaries);
      }

      return incidentSummaries;
   }

   /**
    * Null metricNames or severities mean no filter on that column. Values are quoted into IN
    * lists, with embedded quotes doubled, while name, type, dates and timezone are bound as named
    * parameters. The query runs immediately, but Alert objects are built lazily: the returned list
    * is a read-only view that creates a new Alert on every get call.
    */
   public List<Alert> getAlerts(String targetName, String targetType, Set<String> metricNames, Set<String> severities, Date startDate, Date endDate) {
      // The JVM default timezone decides the timezone in which alert timestamps are returned and
      // in which startDate and endDate are interpreted.
      TimeZone tz = TimeZone.getDefault();
      StringBuilder sb = new StringBuilder(QUERY_ALERTS_BY_TARGET_NAME_AND_TYPE);
      if (metricNames != null) {
         sb.append(" AND (a.METRIC_NAME in (");
         boolean first = true;
         for (String k : metricNames) {
            if (!first) {
               sb.append(",");
            }
            // String.valueOf turns a null element into the text null instead of failing.
            sb.append("'").append(String.valueOf(k).replace("'", "''")).append("'");
            first = false;
         }
         sb.append("))");
      }
      if (severities != null) {
         sb.append(" AND (a.ALERT_STATE in (");
         boolean first = true;
         for (String k : severities) {
            if (!first) {
               sb.append(",");
            }
            sb.append("'").append(String.valueOf(k).replace("'", "''")).append("'");
            first = false;
         }
         sb.append("))");
      }

      Query q = em.createNativeQuery(sb.toString());
      q.setParameter("name", targetName);
      q.setParameter("type", targetType);
      q.setParameter("start", startDate);
      q.setParameter("end", endDate);
      q.setParameter("tz", getDBTimeZoneID(tz));
      final List<Object[]> results = q.getResultList();
      return new AbstractList<Alert>() {

         @Override
         public Alert get(int i) {
            Object[] result = results.get(i);
            return new Alert(targetName, targetType, 
                  (String)result[0], 
                  (result[1] == null) ? null : ((Number) result[1]).longValue(), 
                  (String)result[2], 
                  (String)result[3], 
                  (String)result[4], 
                  (Timestamp)result[5], 
                  (String)result[6], 
                  (result[7] == null) ? null : (long)(((Number) result[7]).doubleValue() * 3600 * 1000), 
            (String)result[8]);
         }

         @Override
         public int size() {
            return results.size();
         }
      };
   }

   /**
    * Creates a stub holding only name and type, which is enough for the EventAccessManager lookups
    * used here.
    */
   private static final Target getTargetInfo(String targetName, String targetType) {
      Target target = new Target();
      target.setName(targetName);
      target.setType(targetType);

      return target;
   }
   
   /**
    * Finds targets of type artifactTT that are hosted_by any host or remote host under the
    * container cTN/cTT, and returns one Artifact per row with its hosting host name and
    * availability. A container of type oracle_si_server_map uses the walk that starts from edges
    * pointing to it; any other type uses the walk that starts from the container's own deployed_on
    * edge. All four arguments must be non-null. SQL errors propagate to the caller.
    */
   public List<Artifact> getHostedArtifacts(Connection conn, String cTN, String cTT, String artifactTT) throws SQLException {
      Objects.requireNonNull(conn);
      Objects.requireNonNull(cTN);
      Objects.requireNonNull(cTT);
      Objects.requireNonNull(artifactTT);

      List<Artifact> artifacts = new ArrayList<>();
      try (PreparedStatement stmt = conn.prepareStatement("oracle_si_server_map".equals(cTT) ? HW_HOSTED_BY_ARTIFACTS_SQL : VIRT_HOSTED_BY_ARTIFACTS_SQL)) {
         // The bind order matches the three ? markers: container name, container type, then
         // artifact type.
         stmt.setString(1, cTN);
         stmt.setString(2, cTT);
         stmt.setString(3, artifactTT);
         try (ResultSet rs = stmt.executeQuery()) {
            while (rs.next()) {
               Artifact.Builder builder = Artifact.Builder.target(__(rs, "APP_GUID"), __(rs, "APP_NAME"), __(rs, "APP_TN"), __(rs, "APP_TT"))
                     .hostedBy(__(rs, "HOST_NAME"))
                     .state(toState(rs, "CURRENT_STATUS", "CURRENT_SUB_STATUS", "BROWNOUT_STATUS"));
               artifacts.add(builder.build());
            }
         }
      }

      return artifacts;
   }
   
   /**
    * Wraps each artifact in its own App, reusing the artifact's guid, name, type and state, with a
    * one-element artifact list. Input order is kept, and a null list throws NullPointerException.
    */
   public List<App> getApps(Connection conn, List<Artifact> artifacts) {
      List<App> apps = new ArrayList<>();
      
      for (Artifact artifact: artifacts) {
         apps.add(App.Builder.target(artifact.targetGuid, artifact.targetName, artifact.targetType)
               .state(artifact.availState)
               .artifacts(Collections.singletonList(artifact))
               .build());
      }

      return apps;
   }
   
   /**
    * Builds a parent/child tree from deployed_on association rows and returns its root, or null
    * when the query returns no rows. When up is true, the query is chosen by container type, as in
    * getHostedArtifacts; when up is false, the upward walk ordered by descending depth is used.
    * Nodes are linked by guid through a map, so each row's parent must already have appeared as a
    * node.
    */
   public App2DiskNode getVirtualizationTopology(Connection conn, String cTN, String cTT, boolean up) throws SQLException {
      Objects.requireNonNull(conn);
      Objects.requireNonNull(cTN);
      Objects.requireNonNull(cTT);
      
      App2DiskNode.Builder root = null;
      Map<String, App2DiskNode.Builder> nodes = new HashMap<>();
      
      try (PreparedStatement stmt = conn.prepareStatement(up?
            ("oracle_si_server_map".equals(cTT)? HW_HOST_APP2DISK_TOPO_SQL:VIRT_HOST_APP2DISK_TOPO_SQL) :
            HW_APP2DISK_TOPO_SQL)) {
         stmt.setString(1, cTN);
         stmt.setString(2, cTT);
         
         try (ResultSet rs = stmt.executeQuery()) {
            if (rs.next()) {
                  // The parent on the first row becomes the root, so the SQL ordering decides
                  // which target is at the top of the tree.
                  root = App2DiskNode.Builder.target(__(rs, "PARENT_GUID"),
                        __(rs, "PARENT_NAME"), __(rs, "PARENT_TN"), __(rs, "PARENT_TT"))
                        .state(toState(rs, "PARENT_CURRENT_STATUS", "PARENT_SUB_STATUS", "PARENT_BROWNOUT_STATUS"));
                  nodes.put(root.targetGuid(), root);
                  String rootSubType = __(rs, "PARENT_SUB_TYPE");
                  // wasNull refers to the last column read, here PARENT_SUB_TYPE, so it must be
                  // checked right after that read.
                  if (!rs.wasNull()) {
                     root.subType(rootSubType);
                  }
                  
                  App2DiskNode.Builder me = App2DiskNode.Builder.target(__(rs, "CHILD_GUID"), __(rs, "CHILD_NAME"),
                        __(rs, "CHILD_TN"), __(rs, "CHILD_TT")).state(toState(rs, "CHILD_CURRENT_STATUS", "CHILD_SUB_STATUS", "CHILD_BROWNOUT_STATUS"));

                  nodes.put(me.targetGuid(), me);
                  root.child(me);

                  while (rs.next()) {
                     String parentGuid =  __(rs, "PARENT_GUID");
                     App2DiskNode.Builder parent = nodes.get(parentGuid);
                     // Rows whose parent has not yet been seen are dropped, not deferred. This is
                     // why each query orders rows so that a parent appears before its children.
                     if (parent == null) {
                        continue;
                     }

                     String parentSubType = __(rs, "PARENT_SUB_TYPE");
                     if (!rs.wasNull()) {
                        parent.subType(parentSubType);
                     }

                     // The parent's state is set again on every row where it appears, so the last
                     // such row wins.
                     parent.state(toState(rs, "PARENT_CURRENT_STATUS", "PARENT_SUB_STATUS", "PARENT_BROWNOUT_STATUS"));

                     App2DiskNode.Builder child = App2DiskNode.Builder.target(__(rs, "CHILD_GUID"), __(rs, "CHILD_NAME"),
                           __(rs, "CHILD_TN"), __(rs, "CHILD_TT")).state(toState(rs, "CHILD_CURRENT_STATUS", "CHILD_SUB_STATUS", "CHILD_BROWNOUT_STATUS"));
                     // A child guid that appears again gets a new builder, which replaces the map
                     // entry; later rows then attach to the newest builder.
                     nodes.put(child.targetGuid(), child);
                     parent.child(child);
                  }
            }
         }
      }
      
      return root!= null? root.build() : null;
   }

   /**
    * Links hosts to their disks. SCSI LUNs link remotely to a storage pool on a storage server, or
    * to the fallback provider when no server guid is present; IDE disks link locally to the host's
    * hardware node. Each link builder is keyed by host guid plus target guid, so all disks of one
    * host on the same pool or hardware node go into one link. An empty host list returns the
    * shared EMPTY topology without querying.
    */
   public App2DiskTopology getStorageTopology(Connection conn, List<App2DiskNode> hosts) throws SQLException {
      Objects.requireNonNull(conn);
      Objects.requireNonNull(hosts);
      
      if (hosts.isEmpty()) {
         return App2DiskTopology.EMPTY;
      }
      
      Map<String, App2DiskNode> lunProvs = new HashMap<>();
      Map<String, App2DiskNode> pools = new HashMap<>();
      Map<String, App2DiskLink.Builder> builders = new HashMap<>();
      
      // The host guids are appended as a parenthesized HEXTORAW list, completing the IN that ends
      // HOST_LUN_ZSFA_SQL.
      try (PreparedStatement stmt = conn.prepareStatement(HOST_LUN_ZSFA_SQL + "(" + toSQLInClause(App2DiskNode.toGuids(hosts, false)) + ")")) {
         try (ResultSet rs = stmt.executeQuery()) {
            while(rs.next()) {
               switch (__(rs, "TYPE")) {
                  case "SCSI-LUN":
                     String zfsaGuid = __(rs, "ZFSA_GUID");
                     if (zfsaGuid != null) {
                        App2DiskNode zfsa = lunProvs.get(zfsaGuid);
                        if (zfsa == null) {
                           // One server node per storage server guid. Its ZFSA_TN column fills
                           // both the name and target name arguments, and the type is fixed.
                           zfsa = App2DiskNode.Builder.target(zfsaGuid, __(rs, "ZFSA_TN"), __(rs, "ZFSA_TN"), "oracle_si_zfssa_storage_server")
                                             .state(toState(rs, "ZFSA_CURRENT_STATUS", "ZFSA_SUB_STATUS", "ZFSA_BROWNOUT_STATUS")).build();
                           lunProvs.put(zfsaGuid, zfsa);
                        }
                        String poolName = __(rs, "POOL_NAME");
                        // Pools are keyed by the pool name's hash code followed by the server
                        // guid, and the same string becomes the pool's guid. For example, pool p1
                        // (hash 3521) on server AB gets 3521AB. Equal pool names on different
                        // servers therefore stay separate.
                        App2DiskNode pool = pools.get(poolName.hashCode() + zfsaGuid);
                        if (pool == null) {
                           pool = App2DiskNode.Builder.target(poolName.hashCode() + zfsaGuid, poolName, poolName, "oracle_si_zfssa_storage_pool").state(AvailState.AVAIL_STATE_NA).build();
                           // The pool is attached to its server node only when it is first
                           // created, which prevents duplicate pool children.
                           zfsa.add(pool);
                           pools.put(poolName.hashCode() + zfsaGuid, pool);
                        }
                        String hostGuid = __(rs, "HOST_GUID");
                        App2DiskLink.Builder builder = builders.get(hostGuid + "_" + pool.targetGuid);
                        if (builder == null) {
                           builder = App2DiskLink.Builder.storeRemotelyOn(hostGuid, pool.targetGuid);
                           builders.put(hostGuid + "_" + pool.targetGuid, builder);
                        }
                        builder.add(App2DiskLink.disk("SCSI-LUN", __(rs, "LUN_GUID")));
                     } else {
                        // no managed storage provider for the LUN, so using the default ANY provider
                        App2DiskNode anyLunProv = lunProvs.get(ANY_LUN_PROVIDER_GUID);
                        if (anyLunProv == null) {
                           // Created once and shared by every LUN without a storage server guid,
                           // with availability set to not applicable.
                           anyLunProv = App2DiskNode.Builder.target(ANY_LUN_PROVIDER_GUID, "Unmanaged LUN provider", "Unmanaged LUN provider", "oracle_si_lun_provider").state(AvailState.AVAIL_STATE_NA).build();
                           lunProvs.put(ANY_LUN_PROVIDER_GUID, anyLunProv);
                        }
                        String hostGuid = __(rs, "HOST_GUID");
                        App2DiskLink.Builder builder = builders.get(hostGuid + "_" + anyLunProv.targetGuid);
                        if (builder == null) {
                           builder = App2DiskLink.Builder.storeRemotelyOn(hostGuid, anyLunProv.targetGuid);
                           builders.put(hostGuid + "_" + anyLunProv.targetGuid, builder);
                        }
                        builder.add(App2DiskLink.disk("SCSI-LUN", __(rs, "LUN_GUID")));
                     }
                     break;
                  case "IDE-Disk":
                     String hostGuid = __(rs, "HOST_GUID");
                     App2DiskNode host = App2DiskNode.find(hosts, hostGuid);
                     if (host == null) {
                        // The continue skips to the next result row. LOCAL disks of hosts missing
                        // from the list, or of hosts without a hardware node, are ignored.
                        continue;
                     }
                     
                     App2DiskNode hw = host.getHW();
                     if (hw == null) {
                        continue;
                     }
                     
                     App2DiskLink.Builder builder = builders.get(hostGuid + "_" + hw.targetGuid);
                     if (builder == null) {
                        builder = App2DiskLink.Builder.storeLocallyOn(hostGuid, hw.targetGuid);
                        builders.put(hostGuid + "_" + hw.targetGuid, builder);
                     }
                     builder.add(App2DiskLink.disk("IDE-Disk", __(rs, "NAME")));
                     break;
                  // Rows of any other TYPE are ignored.
                  default:
               }
            }
         }
      }

      
      // The provider list comes from HashMap values, so its order is not fixed. Pools are reached
      // through their provider nodes, not listed separately.
      return new App2DiskTopology(new ArrayList<App2DiskNode>(lunProvs.values()), App2DiskLink.Builder.build(builders.values()));
   }
   
   
   /**
    * Returns one Load per entity guid, built from the latest CPU and memory metric rows. An empty
    * guid list returns an empty map without querying. Rows are applied in result order, with no
    * ORDER BY.
    */
   public Map<String, Load> getLoads(Connection conn, List<String> guids) throws SQLException {
      Objects.requireNonNull(conn);
      Objects.requireNonNull(guids);
      
      if (guids.isEmpty()) {
         return Collections.emptyMap();
      }
      
      Map<String, Load.Builder> builders = new HashMap<>();
      try (PreparedStatement stmt = conn.prepareStatement(CPU_MEM_SQL + " (" + toSQLInClause(guids) + ")")) {
         try (ResultSet rs = stmt.executeQuery()) {
            while(rs.next()) {
               String guid = __(rs, "ENTITY_GUID");
               Load.Builder builder = builders.get(guid);
               if (builder == null) {
                  builder = new Load.Builder();
                  builders.put(guid, builder);
               }
               
               // The Load group distinguishes CPU from memory by column name. Every CPUUsage row
               // is treated as CPU and every MemoryUsage row as memory, whichever column the SQL
               // matched.
               switch (__(rs, "METRIC_GROUP_NAME")) {
               case "Load":
                  switch (__(rs, "METRIC_COLUMN_NAME")) {
                  case "cpuUtil":
                     builder.cpu(rs.getDouble("VALUE"));
                     break;
                  case "memUsedPct":
                     builder.memory(rs.getDouble("VALUE"));
                     break;
                  default:
                  }
                  break;
               case "CPUUsage":
                  builder.cpu(rs.getDouble("VALUE"));
                  break;
               case "MemoryUsage":
                  builder.memory(rs.getDouble("VALUE"));
                  break;
               default:
               }
            }
         }
      }
      
      return Load.Builder.build(builders);
   }
   
   /**
    * Turns guids into a comma-separated HEXTORAW list without parentheses, with embedded quotes
    * doubled. For example, AB and C'D become HEXTORAW('AB'),HEXTORAW('C''D'). Callers add the
    * surrounding parentheses.
    */
   private static String toSQLInClause(List<String> guids) {
      Objects.requireNonNull(guids);
      StringBuilder in = new StringBuilder();
      for (Iterator<String> iter = guids.iterator(); iter.hasNext();) {
         in.append("HEXTORAW('").append(String.valueOf(iter.next()).replace("'", "''")).append("')");
         if (iter.hasNext()) {
            in.append(',');
         }
      }
      
      return in.toString();
   }
   
   /**
    * Derives availability from up to three integer columns, using as many as are non-null in
    * order. A null status gives AVAIL_STATE_NA. With a status but a null sub-status, only the
    * status is used; with a null brownout, status and sub-status are used. A null status stops the
    * checks, so the later columns are not used even if they hold values.
    */
   private static AvailState toState(ResultSet rs, String CURRENT_STATUS_COLNAME, 
         String CURRENT_SUB_STATUS_COLNAME, 
         String BROWNOUT_STATUS_COLNAME) throws SQLException {
      AvailState state =  null;
      // getInt returns 0 for SQL NULL, so wasNull is what separates a real 0 from a missing value.
      int status = rs.getInt(CURRENT_STATUS_COLNAME);

      if (!rs.wasNull()) {
         int subStatus = rs.getInt(CURRENT_SUB_STATUS_COLNAME);

         if (!rs.wasNull()) {
            int brownoutStatus = rs.getInt(BROWNOUT_STATUS_COLNAME);

            if (!rs.wasNull()) {
               state = AvailState.getAvailState(status, subStatus, brownoutStatus);
            } else {
               state = AvailState.getAvailState(status, subStatus);
            }
         } else {
            state = AvailState.getAvailState(status);
         }

      } else {
         state = AvailState.AVAIL_STATE_NA;
      } 
      
      return state;      
   }
   
   /**
    * Reads a column as a string, returning null for SQL NULL; callers may follow it with wasNull.
    */
   private static String __(ResultSet rs, String colName) throws SQLException {
      return rs.getString(colName);
   }
   
   /**
    * Selects the latest CPU and memory metric values for the guids that the caller appends as a
    * parenthesized list after the trailing in.
    */
   private static String CPU_MEM_SQL = "select ENTITY_GUID, METRIC_GROUP_NAME, METRIC_COLUMN_NAME, VALUE from GC$METRIC_LATEST where " +
         "   ((METRIC_GROUP_NAME = \'Load\' and METRIC_COLUMN_NAME in (\'cpuUtil\', \'memUsedPct\')) or " +
         "   (METRIC_GROUP_NAME = \'CPUUsage\' and METRIC_COLUMN_NAME = \'OverallBusyPercent\') or " +
         "   (METRIC_GROUP_NAME = \'MemoryUsage\' and METRIC_COLUMN_NAME = \'UsedPercent\' and KEY_PART_1 = \'PHYSICAL\') or " +
         "   (METRIC_GROUP_NAME = \'CPUUsage\' and METRIC_COLUMN_NAME = \'CPUUsage\') or " +
         "   (METRIC_GROUP_NAME = \'MemoryUsage\' and METRIC_COLUMN_NAME = \'PhysicalMemory\')) " +
         "   and ENTITY_GUID in ";
   
   /**
    * Lists distinct non-LOGICAL storage volumes of hosts. Each is left-joined to the
    * storage-server volume with the same GUID, together with that server's availability, so ZFSA
    * columns are null when no server reports the volume. The statement ends with in, and the host
    * guid list must be appended.
    */
   private static final String HOST_LUN_ZSFA_SQL = 
         "select distinct host.TYPE, host.name as NAME, host.CM_TARGET_GUID as HOST_GUID, host.CM_TARGET_NAME as HOST_NAME,    host.NAME as LUN_NAME, host.GUID as LUN_GUID,    zfsa.ORIGIN_IDENTIFIER as POOL_NAME, zfsa.CM_TARGET_GUID as ZFSA_GUID, zfsa.CM_TARGET_NAME as ZFSA_TN,    av.CURRENT_STATUS as ZFSA_CURRENT_STATUS, av.CURRENT_SUB_STATUS as ZFSA_SUB_STATUS, av.BROWNOUT_STATUS as ZFSA_BROWNOUT_STATUS    from MGMT$SI_STRG_VOL_CFG host    left join MGMT$SI_STRG_VOL_CFG zfsa on zfsa.CM_TARGET_TYPE = 'oracle_si_zfssa_storage_server' and zfsa.GUID = host.guid    left join EM_CURRENT_AVAILABILITY av on av.TARGET_GUID = zfsa.CM_TARGET_GUID    where host.CM_TARGET_TYPE = 'host' and host.TYPE <> 'LOGICAL'            and host.CM_TARGET_GUID in ";
   
   /**
    * Starts from the named target's own deployed_on edge, then follows edges whose destination is
    * the previous source, ordered by increasing depth. The target's host therefore becomes the
    * root, and the targets deployed on the named target come after it.
    */
   private static final String VIRT_HOST_APP2DISK_TOPO_SQL =
         "select pav.CURRENT_STATUS as PARENT_CURRENT_STATUS, pav.CURRENT_SUB_STATUS as PARENT_SUB_STATUS, pav.BROWNOUT_STATUS as PARENT_BROWNOUT_STATUS, cav.CURRENT_STATUS as CHILD_CURRENT_STATUS, cav.CURRENT_SUB_STATUS as CHILD_SUB_STATUS, cav.BROWNOUT_STATUS as CHILD_BROWNOUT_STATUS, concat(vscfg.VIRTUALIZATION_TYPE, vpcfg.VIRTUALIZATION_TYPE) as PARENT_SUB_TYPE, s.DISPLAY_NAME as CHILD_NAME, s.TARGET_GUID as CHILD_GUID, s.TARGET_NAME as CHILD_TN, s.TARGET_TYPE as CHILD_TT, ASSOC_TYPE, d.DISPLAY_NAME as PARENT_NAME, d.TARGET_GUID as PARENT_GUID, d.TARGET_NAME as PARENT_TN, d.TARGET_TYPE as PARENT_TT, DEPTH from (    select ASSOC_TYPE, DEST_ME_GUID, SOURCE_ME_GUID, LEVEL as DEPTH from GC_ASSOC_INSTANCES        start with SOURCE_ME_GUID = (            select TARGET_GUID from MGMT_TARGETS where TARGET_NAME = ? and TARGET_TYPE = ?            ) and ASSOC_TYPE = 'deployed_on'        connect by prior SOURCE_ME_GUID = DEST_ME_GUID and ASSOC_TYPE = 'deployed_on')    join MGMT_TARGETS s on s.TARGET_GUID in SOURCE_ME_GUID    join MGMT_TARGETS d on d.TARGET_GUID in DEST_ME_GUID    join EM_CURRENT_AVAILABILITY pav on pav.TARGET_GUID = d.TARGET_GUID    join EM_CURRENT_AVAILABILITY cav on cav.TARGET_GUID = s.TARGET_GUID    left join MGMT$SI_VSVR_CONFIG vscfg on vscfg.CM_TARGET_GUID = d.TARGET_GUID    left join MGMT$SI_VPLAT_CONFIG vpcfg on vpcfg.CM_TARGET_GUID = d.TARGET_GUID    order by DEPTH";
   
   /**
    * Starts from the edges whose destination is the named target, then follows edges into those
    * sources. The named target is therefore the root parent, with everything deployed beneath it
    * following in depth order.
    */
   private static final String HW_HOST_APP2DISK_TOPO_SQL =
         "select pav.CURRENT_STATUS as PARENT_CURRENT_STATUS, pav.CURRENT_SUB_STATUS as PARENT_SUB_STATUS, pav.BROWNOUT_STATUS as PARENT_BROWNOUT_STATUS, cav.CURRENT_STATUS as CHILD_CURRENT_STATUS, cav.CURRENT_SUB_STATUS as CHILD_SUB_STATUS, cav.BROWNOUT_STATUS as CHILD_BROWNOUT_STATUS, concat(vscfg.VIRTUALIZATION_TYPE, vpcfg.VIRTUALIZATION_TYPE) as PARENT_SUB_TYPE, s.DISPLAY_NAME as CHILD_NAME, s.TARGET_GUID as CHILD_GUID, s.TARGET_NAME as CHILD_TN, s.TARGET_TYPE as CHILD_TT, ASSOC_TYPE, d.DISPLAY_NAME as PARENT_NAME, d.TARGET_GUID as PARENT_GUID, d.TARGET_NAME as PARENT_TN, d.TARGET_TYPE as PARENT_TT, DEPTH from (    select ASSOC_TYPE, DEST_ME_GUID, SOURCE_ME_GUID, LEVEL as DEPTH from GC_ASSOC_INSTANCES        start with DEST_ME_GUID = (            select TARGET_GUID from MGMT_TARGETS where TARGET_NAME = ? and TARGET_TYPE = ?            ) and ASSOC_TYPE = 'deployed_on'        connect by prior SOURCE_ME_GUID = DEST_ME_GUID and ASSOC_TYPE = 'deployed_on')    join MGMT_TARGETS s on s.TARGET_GUID in SOURCE_ME_GUID    join MGMT_TARGETS d on d.TARGET_GUID in DEST_ME_GUID    join EM_CURRENT_AVAILABILITY pav on pav.TARGET_GUID = d.TARGET_GUID    join EM_CURRENT_AVAILABILITY cav on cav.TARGET_GUID = s.TARGET_GUID    left join MGMT$SI_VSVR_CONFIG vscfg on vscfg.CM_TARGET_GUID = d.TARGET_GUID    left join MGMT$SI_VPLAT_CONFIG vpcfg on vpcfg.CM_TARGET_GUID = d.TARGET_GUID    order by DEPTH";
   
   /**
    * Walks upward from the named target through successive destinations. The descending depth
    * order returns the topmost edge first, which makes the topmost target the root, and each later
    * row's parent is the child of an earlier row.
    */
   private static final String HW_APP2DISK_TOPO_SQL =
         "select pav.CURRENT_STATUS as PARENT_CURRENT_STATUS, pav.CURRENT_SUB_STATUS as PARENT_SUB_STATUS, pav.BROWNOUT_STATUS as PARENT_BROWNOUT_STATUS, cav.CURRENT_STATUS as CHILD_CURRENT_STATUS, cav.CURRENT_SUB_STATUS as CHILD_SUB_STATUS, cav.BROWNOUT_STATUS as CHILD_BROWNOUT_STATUS, concat(vscfg.VIRTUALIZATION_TYPE, vpcfg.VIRTUALIZATION_TYPE) as PARENT_SUB_TYPE, s.DISPLAY_NAME as CHILD_NAME, s.TARGET_GUID as CHILD_GUID, s.TARGET_NAME as CHILD_TN, s.TARGET_TYPE as CHILD_TT, ASSOC_TYPE, d.DISPLAY_NAME as PARENT_NAME, d.TARGET_GUID as PARENT_GUID, d.TARGET_NAME as PARENT_TN, d.TARGET_TYPE as PARENT_TT, DEPTH from (    select ASSOC_TYPE, DEST_ME_GUID, SOURCE_ME_GUID, LEVEL as DEPTH from GC_ASSOC_INSTANCES        start with SOURCE_ME_GUID = (            select TARGET_GUID from MGMT_TARGETS where TARGET_NAME = ? and TARGET_TYPE = ?            ) and ASSOC_TYPE = 'deployed_on'        connect by prior DEST_ME_GUID = SOURCE_ME_GUID and ASSOC_TYPE = 'deployed_on')    join MGMT_TARGETS s on s.TARGET_GUID in SOURCE_ME_GUID    join MGMT_TARGETS d on d.TARGET_GUID in DEST_ME_GUID    join EM_CURRENT_AVAILABILITY pav on pav.TARGET_GUID = d.TARGET_GUID    join EM_CURRENT_AVAILABILITY cav on cav.TARGET_GUID = s.TARGET_GUID    left join MGMT$SI_VSVR_CONFIG vscfg on vscfg.CM_TARGET_GUID = d.TARGET_GUID    left join MGMT$SI_VPLAT_CONFIG vpcfg on vpcfg.CM_TARGET_GUID = d.TARGET_GUID    order by DEPTH DESC";
   
   /**
    * Collects hosts and remote hosts reached by the same walk as VIRT_HOST_APP2DISK_TOPO_SQL. It
    * then returns the targets of the bound type that are hosted_by those hosts, together with
    * their availability and the host's guid and name.
    */
   private static final String VIRT_HOSTED_BY_ARTIFACTS_SQL = 
         "select d.TARGET_GUID as APP_GUID, d.DISPLAY_NAME as APP_NAME, d.TARGET_NAME as APP_TN, d.TARGET_TYPE as APP_TT, av.CURRENT_STATUS, av.CURRENT_SUB_STATUS, av.BROWNOUT_STATUS, t.HOST_GUID, t.HOST_NAME from (         select s.TARGET_GUID as HOST_GUID, s.TARGET_NAME as HOST_NAME from (            select ASSOC_TYPE, DEST_ME_GUID, SOURCE_ME_GUID, LEVEL as DEPTH from GC_ASSOC_INSTANCES                start with SOURCE_ME_GUID = (select TARGET_GUID from MGMT_TARGETS where TARGET_NAME = ? and TARGET_TYPE = ?) and ASSOC_TYPE = 'deployed_on'                connect by prior SOURCE_ME_GUID = DEST_ME_GUID and ASSOC_TYPE = 'deployed_on')            join MGMT_TARGETS s on s.TARGET_GUID in SOURCE_ME_GUID and s.TARGET_TYPE in ('host', 'oracle_si_host_remote')         ) t         join GC_ASSOC_INSTANCES a on a.DEST_ME_GUID = HOST_GUID and a.ASSOC_TYPE = 'hosted_by'         join MGMT_TARGETS d on a.SOURCE_ME_GUID = d.TARGET_GUID and d.TARGET_TYPE = ?         join EM_CURRENT_AVAILABILITY av on av.TARGET_GUID = d.TARGET_GUID";
   
   /**
    * Same as VIRT_HOSTED_BY_ARTIFACTS_SQL, except that the walk starts from the edges whose
    * destination is the named container.
    */
   private static final String HW_HOSTED_BY_ARTIFACTS_SQL = 
         "select d.TARGET_GUID as APP_GUID, d.DISPLAY_NAME as APP_NAME, d.TARGET_NAME as APP_TN, d.TARGET_TYPE as APP_TT, av.CURRENT_STATUS, av.CURRENT_SUB_STATUS, av.BROWNOUT_STATUS, t.HOST_GUID, t.HOST_NAME from (         select s.TARGET_GUID as HOST_GUID, s.TARGET_NAME as HOST_NAME from (            select ASSOC_TYPE, DEST_ME_GUID, SOURCE_ME_GUID, LEVEL as DEPTH from GC_ASSOC_INSTANCES                start with DEST_ME_GUID = (select TARGET_GUID from MGMT_TARGETS where TARGET_NAME = ? and TARGET_TYPE = ?) and ASSOC_TYPE = 'deployed_on'                connect by prior SOURCE_ME_GUID = DEST_ME_GUID and ASSOC_TYPE = 'deployed_on')            join MGMT_TARGETS s on s.TARGET_GUID in SOURCE_ME_GUID and s.TARGET_TYPE in ('host', 'oracle_si_host_remote')         ) t         join GC_ASSOC_INSTANCES a on a.DEST_ME_GUID = HOST_GUID and a.ASSOC_TYPE = 'hosted_by'         join MGMT_TARGETS d on a.SOURCE_ME_GUID = d.TARGET_GUID and d.TARGET_TYPE = ?         join EM_CURRENT_AVAILABILITY av on av.TARGET_GUID = d.TARGET_GUID";
}
