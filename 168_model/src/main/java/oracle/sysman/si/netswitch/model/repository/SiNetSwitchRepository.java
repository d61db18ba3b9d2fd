/*
 * Looks up network switch entities and runs native and JPQL queries against Enterprise Manager
 * repository views for manageable entities, metric values, configuration snapshots and incidents.
 * Every method uses the `em` EntityManager handed to the superclass constructor, and no method
 * depends on another having run first. Switch lookup can force the `ports` collection to load,
 * re-querying with join-fetch and refresh hints when the first result leaves it unloaded.
 * Child-entity and incident lookups turn raw SQL rows into the nested value classes at the end,
 * which pair a component's identity with its parent's. Timestamp methods return the newest metric
 * or configuration collection time for a target.
 */
package oracle.sysman.si.netswitch.model.repository;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;
import javax.persistence.PersistenceUnitUtil;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import oracle.sysman.emInternalSDK.core.model.target.ManageableEntity;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.si.extension.model.netswitch.XNetSwitch;
import oracle.sysman.si.extension.repository.SiAbstractRepository;

/**
 * A repository class that provides access to cross target ManageableEntities in EM.
 *
 */
public class SiNetSwitchRepository extends SiAbstractRepository
{
    /**
     * Used only for low-level messages when a lookup finds nothing or fails.
     */
    private static final Logger logger = Logger.getLogger(SiNetSwitchRepository.class.getName());

    /**
     * All queries in this class run through the `em` field the superclass keeps from this
     * argument.
     */
    public SiNetSwitchRepository(final EntityManager em)
    {
        super(em);
    }

    /**
     *  Retrieve the netswitch by name.
     * @param targetName the name of the netswitch to retrieve.
     * @return the netswitch or null if none is found.
     */
    public XNetSwitch getNetSwitchByTargetName(final String targetName)
    {
        // Passes false, so the `ports` collection stays in whatever load state the named query and
        // cache give.
        return getNetSwitchByTargetName(targetName, false);
    }

    /**
     * Throws IllegalArgumentException for a null name, returns null when no switch matches and
     * rethrows NonUniqueResultException when several match. With fetchPorts true, the same query
     * object is run a second time with extra hints if the first result's `ports` collection is not
     * loaded.
     */
    public XNetSwitch getNetSwitchByTargetName(final String targetName, boolean fetchPorts)
    {
        if(targetName == null)
        {
            throw new IllegalArgumentException("targetName == null");
        }
        XNetSwitch sw = null;
        try
        {
            TypedQuery<XNetSwitch> q = em.createNamedQuery("XNetSwitch.findByName", XNetSwitch.class);

            if (fetchPorts)
            {
                // The EclipseLink hint lets the first lookup be answered from the cache when the
                // instance is there, so an already loaded switch avoids a database trip.
                q.setHint("eclipselink.cache-usage", "CheckCacheThenDatabase");
            }
            q.setParameter("targetName", targetName);
            sw = q.getSingleResult();
            if (fetchPorts)
            {
                // isLoaded tells whether `ports` has been fetched on this instance without
                // triggering the lazy load itself.
                PersistenceUnitUtil puu = em.getEntityManagerFactory().getPersistenceUnitUtil();
                // if the XNetSwitch ports attribute is loaded, assume all the joined attributes are loaded too
                // if not, we expect only the ports attribute lazy, re-query to get the full ports collection loaded
                if ( puu.isLoaded(sw, "ports") == false )
                {
                    // The alias `o` in this hint must match the alias used in the
                    // XNetSwitch.findByName named query, or the join-fetch cannot apply.
                    q.setHint("eclipselink.join-fetch", "o.ports");
                    // Since one object is found, if this is entity already in the cache, the query will return
                    // object from cache without join-fetch, so we do refresh' again to re-query the entity from
                    // database.
                    q.setHint("eclipselink.refresh", "True");
                    // Same query object, so the targetName parameter and the cache hint still
                    // apply; this result replaces the first one.
                    sw = q.getSingleResult();
                }
            }
        }
        catch(final NoResultException e)
        {
            // A missing switch is not an error here; the method falls through and returns null.
            logger.fine("No Netswitch found: " + targetName);
        }
        catch(final NonUniqueResultException e)
        {
            // Rethrown unchanged so callers see duplicate names instead of a null that would look
            // like "not found".
            throw e;
        }
        return sw;
    }

    /**
     * Oracle analytic expression giving a per-second rate: value difference divided by the time
     * difference in days times 86400. Example: 100 then 160, collected 60 seconds apart, gives a
     * day gap of 60/86400, times 86400 is 60, and 60/60 = 1.0 per second. The earliest row has no
     * lag and yields null.
     */
    final String FREQUENCY_FUNC = "( (VALUE-lag(value) over (order by COLLECTION_TIME) ) / ( (COLLECTION_TIME-lag(COLLECTION_TIME) over (order by COLLECTION_TIME)) * 24 * 60 * 60 ) )";

    /**
     * Finds children of one parent type and name with the given entity type. RAWTOHEX turns the
     * GUIDs into strings, and the column order (guid, type, name, parent guid) must match
     * rec[0..3] in getTargetComponentInfo.
     */
    private static final String GET_SI_ENT_TGT_CMP = "SELECT RAWTOHEX(me.ENTITY_GUID), me.ENTITY_TYPE, me.ENTITY_NAME, RAWTOHEX(me.PARENT_ME_GUID) " +
                                                     "FROM MGMT$MANAGEABLE_ENTITIES me " +
                                                     "WHERE me.PARENT_ME_TYPE=? AND me.PARENT_ME_NAME=? AND me.ENTITY_TYPE=?";

    /**
     * Joins current alerts to events and incidents for one incident id, passed as hex and
     * converted by HEXTORAW. It keeps the child entity whose name equals the alert key and whose
     * GUID is the alert target. Only incidents with a null SOURCE_OBJ_TYPE qualify. The ? order is
     * incident, parent type, parent name, entity type, and the entity columns sit at indexes 3 to
     * 6.
     */
    private static final String GET_TGT_COMP_AND_ALERT_FOR_CURRENT_ID = "" +
            "SELECT a.METRIC_NAME, a.METRIC_COLUMN, a.ACTION_MESSAGE_NLSID, "+
            "RAWTOHEX(me.ENTITY_GUID), me.ENTITY_TYPE, me.ENTITY_NAME, RAWTOHEX(me.PARENT_ME_GUID) " +
            "FROM " +
            "MGMT$ALERT_CURRENT       a," +
            "MGMT$EVENTS              e," +
            "MGMT$INCIDENTS           i," +
            "MGMT$MANAGEABLE_ENTITIES me " +
            "WHERE " +
            "a.EVENT_INSTANCE_ID = e.EVENT_ID AND " +
            "e.INCIDENT_ID       = i.INCIDENT_ID AND " +
            "e.INCIDENT_ID       = HEXTORAW(?) AND " +
            "me.PARENT_ME_TYPE   = ? AND " +
            "me.PARENT_ME_NAME   = ? AND " +
            "me.ENTITY_TYPE      = ? AND " +
            "me.ENTITY_NAME      = a.KEY_VALUE AND " +
            "a.TARGET_GUID       = me.ENTITY_GUID AND " +
            "i.SOURCE_OBJ_TYPE IS NULL";

    /**
     * The inner query sorts newest first and rownum<3 keeps the two newest samples. Over those two
     * rows, lag pairs the newer row with the older one, and the outer descending sort puts that
     * newer row's rate first. Returns null with no samples, with only one sample, or when the
     * computed rate is null.
     */
    public Double getFrequencyMetricValue(ManageableEntity e,String metric, String column)
    {
        // rate of change per second between the latest collected values of the metric column
        String select_last = "SELECT {0}  FROM (SELECT value, collection_time FROM gc_metric_values WHERE entity_guid=? AND metric_group_name=?  AND metric_column_name=? ORDER BY collection_time DESC) WHERE rownum<3 ORDER BY collection_time DESC";
        // MessageFormat treats single quotes in the pattern specially; the pattern has none now,
        // so any quote added to this SQL would need doubling.
        MessageFormat sql = new MessageFormat(select_last);
        String s = sql.format(new Object[]{ FREQUENCY_FUNC });
        Query query = em.createNativeQuery(s);
        // Binds by position to entity_guid, metric_group_name and metric_column_name, so `metric`
        // is matched as the metric group name.
        query.setParameter(1, e.getEntityGuid());
        query.setParameter(2, metric);
        query.setParameter(3, column);

        @SuppressWarnings("unchecked")
        List<BigDecimal> results = query.getResultList();
        if (results.isEmpty())
        {
            return null;
        }
        // First row is the newest sample, the one whose lag refers to the older sample.
        BigDecimal value = results.iterator().next();
        return value == null ? null : value.doubleValue();
    }

    /**
     * Matches the target by name and type through the parent entity path; max over no rows yields
     * null.
     */
    public Timestamp getTargetLastMetricCollectionTS1(String targetName,String targetType)
    {
        Query q = em.createQuery("select max (gml.lastCollectionTime) from GcMetricLatest gml where gml.parentManageableEntity.entityName=:targetname AND gml.parentManageableEntity.entityType=:targettype");
        q.setParameter("targetname", targetName);
        q.setParameter("targettype", targetType);

        return (Timestamp) q.getSingleResult();
    }

    /**
     * Same result as the name/type variant but compares the parent entity itself; null when no
     * metric rows exist.
     */
    public Timestamp getTargetLastMetricCollectionTS(Target target)
    {
        Query q = em.createQuery("select max (gml.lastCollectionTime) from GcMetricLatest gml where gml.parentManageableEntity=:target");
        q.setParameter("target", target);

        return (Timestamp) q.getSingleResult();
    }

    /**
     * Newest configuration snapshot upload for a target given by name and type; null when it has
     * no snapshots.
     */
    public Timestamp getTargetLastConfigCollectionTS1(String targetName,String targetType)
    {
        Query q = em.createQuery("select max (gml.lastUploadTimestamp) from Snapshot gml where gml.target.entityName=:targetname AND gml.target.entityType=:targettype");
        q.setParameter("targetname", targetName);
        q.setParameter("targettype", targetType);

        return (Timestamp) q.getSingleResult();
    }

    public Timestamp getTargetLastConfigCollectionTS(Target t)
    {
       Query q = em.createQuery("select max (gml.lastUploadTimestamp) from Snapshot gml where gml.target=:target");
       q.setParameter("target", t);

       return (Timestamp) q.getSingleResult();
   }

    /**
     * Returns the later of the two times, or whichever is non-null; null only when both are null.
     * When they are equal, the !after test picks t2, the config time.
     */
    public Timestamp getTargetLastCollectionTS(Target t)
    {
        Timestamp t1 = getTargetLastMetricCollectionTS(t);
        Timestamp t2 = getTargetLastConfigCollectionTS(t);
        if (t1 == null)
        {
            return t2;
        }
        if((t2 != null) && !t1.after(t2))
        {
            return t2;// handles equal
        }
        return t1;
    }

    /**
     * Parent type and name come from the arguments, and each row supplies the child fields plus
     * the parent GUID. An empty result returns the immutable Collections.emptyList(), while a
     * non-empty one returns a mutable ArrayList, so callers cannot count on adding to what they
     * get back.
     */
    public List<TargetComponentInfo> getTargetComponentInfo(String parType,String parName,String _entType)
    {
        List<TargetComponentInfo> retList = new ArrayList<TargetComponentInfo>();

        // looking for the target components only
         Query q = em.createNativeQuery(GET_SI_ENT_TGT_CMP);
         q.setParameter(1, parType);
         q.setParameter(2, parName);
         q.setParameter(3, _entType);

        @SuppressWarnings("unchecked")
        List<Object[]> results = q.getResultList();

        if(results.isEmpty())
        {
            return Collections.emptyList();
        }
        for(Object[] rec : results)
        {
            String entGuid = (String) rec[0];
            String entType = (String) rec[1];
            String entName = (String) rec[2];
            String parGuid = (String) rec[3];
            TargetComponentInfo tci = new TargetComponentInfo(entGuid,entType,entName,parGuid,parType,parName);
            retList.add(tci);
        }

         return retList;
    }

    /**
     * Expects at most one row. When none matches, it logs at info and returns null. Any other
     * exception, including a NonUniqueResultException from several rows, is logged at fine and
     * also yields null.
     */
    public AlertDetailAndTargetComponentInfo getAlertAndTargetComponentInfoForIncident(final String parType, final String parName, final String incGuid, final String entType)
    {
        Query q = em.createNativeQuery(GET_TGT_COMP_AND_ALERT_FOR_CURRENT_ID);
        q.setParameter(1, incGuid);
        q.setParameter(2, parType);
        q.setParameter(3, parName);
        q.setParameter(4, entType);

        AlertDetailAndTargetComponentInfo ret=null;
        try
        {
            Object[] te = (Object[]) q.getSingleResult();
            if (null == te)
            {
                return null;
            }
            // Indexes follow GET_TGT_COMP_AND_ALERT_FOR_CURRENT_ID: 0 and 1 are the alert metric
            // name and column, and 3 to 6 are entity guid, type, name and parent guid.
            ret = new AlertDetailAndTargetComponentInfo(new AlertDetail((String)te[0], (String)te[1]),new TargetComponentInfo((String)te[3], (String)te[4], (String)te[5], (String)te[6], parType, parName));
        }
        catch (NoResultException e)
        {
            logger.info("no result querying for TC for incident "+incGuid+" "+parType+" "+parName);
        }
        catch (Exception e)
        {
            logger.fine("Exception querying for TC for incident "+incGuid+" "+parType+" "+parName+"; "+e.getMessage());
        }
        return ret;
   }

    /**
     * Immutable identity of one manageable entity; equality and hashing use all three fields and
     * accept nulls.
     */
    public static class EntityInfo
    {
        public final String guid;
        public final String type;
        public final String name;

        protected EntityInfo(String guid, String type, String name)
        {
            this.guid = guid;
            this.type = type;
            this.name = name;
        }

        @Override
        public String toString()
        {
            return "guid:" + guid + ", type:" + type + ", name:" + name;
        }

        @Override
        public boolean equals(Object object)
        {
            if (this == object)
            {
                return true;
            }
            if (!(object instanceof EntityInfo))
            {
                return false;
            }
            EntityInfo other = (EntityInfo) object;
            if (guid == null ? other.guid != null : !guid.equals(other.guid))
            {
                return false;
            }
            if (type == null ? other.type != null : !type.equals(other.type))
            {
                return false;
            }
            if (name == null ? other.name != null : !name.equals(other.name))
            {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            // With all three fields null the hash is ((1*37)*37)*37 = 50653; each non-null field
            // adds its hash at its step before the next multiply.
            final int PRIME = 37;
            int result = 1;
            result = PRIME * result + (guid == null ? 0 : guid.hashCode());
            result = PRIME * result + (type == null ? 0 : type.hashCode());
            result = PRIME * result + (name == null ? 0 : name.hashCode());
            return result;
        }
    }

    /**
     * Pairs a component's identity with its parent's; both halves take part in equals and
     * hashCode.
     */
    public static class TargetComponentInfo
    {

        public final EntityInfo entInfo;
        public final EntityInfo parentInfo;

        TargetComponentInfo(String guid,String type,String name,String pGuid,String pType,String pName)
        {
            // Parent GUID comes from the query row, while parent type and name come from the
            // caller's arguments.
            this(new EntityInfo(guid, type, name),new EntityInfo(pGuid, pType, pName));
        }

        TargetComponentInfo(EntityInfo _entInfo,EntityInfo pEntInfo)
        {
            entInfo = _entInfo;
            parentInfo = pEntInfo;
        }

        @Override
        public String toString()
        {
            // Throws NullPointerException if either half is null, although equals and hashCode
            // accept null halves.
            return "ent:" + entInfo.toString() + "\n  pEnt:" + parentInfo.toString();
        }

        @Override
        public boolean equals(Object object)
        {
            if (this == object)
            {
                return true;
            }
            if (!(object instanceof TargetComponentInfo))
            {
                return false;
            }
            TargetComponentInfo other = (TargetComponentInfo) object;
            if (entInfo == null ? other.entInfo != null : !entInfo.equals(other.entInfo))
            {
                return false;
            }
            if (parentInfo == null ? other.parentInfo != null : !parentInfo.equals(other.parentInfo))
            {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            final int PRIME = 37;
            int result = 1;
            result = PRIME * result + (entInfo == null ? 0 : entInfo.hashCode());
            result = PRIME * result + (parentInfo == null ? 0 : parentInfo.hashCode());
            return result;
        }
    }

    /**
     * Names the metric and column of an alert; the two fields define equality and hashing, both
     * null-tolerant.
     */
    public static class AlertDetail
    {
        private final String metricName;
        private final String metricColumn;

        public AlertDetail(final String metricName, final String metricColumn)
        {
            this.metricName = metricName;
            this.metricColumn = metricColumn;
        }

        @Override
        public boolean equals(Object object)
        {
            if (this == object)
            {
                return true;
            }
            if (!(object instanceof AlertDetail))
            {
                return false;
            }
            AlertDetail other = (AlertDetail) object;
            if (metricName == null ? other.metricName != null : !metricName.equals(other.metricName))
            {
                return false;
            }
            if (metricColumn == null ? other.metricColumn != null : !metricColumn.equals(other.metricColumn))
            {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            final int PRIME = 37;
            int result = 1;
            result = PRIME * result + (metricName == null ? 0 : metricName.hashCode());
            result = PRIME * result + (metricColumn == null ? 0 : metricColumn.hashCode());
            return result;
        }
    }

    /**
     * Its constructor is private, so only code in SiNetSwitchRepository can build one. Without
     * equals or hashCode, two instances compare by identity.
     */
    public static class AlertDetailAndTargetComponentInfo
    {
        public final AlertDetail alert;
        public final TargetComponentInfo tgtComp;

        private AlertDetailAndTargetComponentInfo(AlertDetail alert, TargetComponentInfo tgtComp)
        {
            this.alert = alert;
            this.tgtComp = tgtComp;
        }
    }
}
