package oracle.sysman.si.discovery.model.target.exacell;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Reads job type metadata to learn which CellSubscription version is installed.
 */
public class ExacellCustomPromotionRepository {
    private static final Logger logger = Logger.getLogger(ExacellCustomPromotionRepository.class);

    private final EntityManager em;

    /**
     * Picks the highest version of the job type from the oracle.sysman.xa plugin, as text, so
     * ordering is by string.
     */
    private static final String QUERY_EXADATA_SNMP_JOB_VERSION = "SELECT version " +
            "FROM mgmt_job_type_info " +
            "WHERE job_type = 'CellSubscription' " +
            "AND plugin_id = 'oracle.sysman.xa' " +
            "ORDER BY version DESC " +
            "FETCH FIRST 1 ROW ONLY";

    public ExacellCustomPromotionRepository(EntityManager em) {
        this.em = em;
    }

    /**
     * Gets the version of the Exadata CellSubscription job type,
     * currently used to subscribe for Exadata Cell SNMP monitoring
     *
     * @return {@link String} containing Exadata CellSubscription job version
     *         or null if one is not found
     */
    public String getExadataSnmpSubscriptionJobVersion() {
        final Query query = em.createNativeQuery(QUERY_EXADATA_SNMP_JOB_VERSION);
        try {
            // Any failure, including no row (NoResultException), is logged and becomes null.
            // Callers treat null as not installed.
            return (String) query.getSingleResult();
        } catch (final Exception e) {
            logger.log(Level.SEVERE, "Unable to get version for Exadata SNMP Subscription Job.", e);
            return null;
        }
    }
}
