package oracle.sysman.si.discovery.model.target.exacell;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;

import oracle.sysman.emSDK.core.util.jdk.VersionUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Reads job type metadata to learn which CellSubscription version is installed.
 */
public class ExacellCustomPromotionRepository {
    private static final Logger logger = Logger.getLogger(ExacellCustomPromotionRepository.class);

    private final EntityManager em;

    /**
     * Lists the versions of the job type from the oracle.sysman.xa plugin; the highest is
     * picked by comparing them as versions.
     */
    private static final String QUERY_EXADATA_SNMP_JOB_VERSION = "SELECT version " +
            "FROM mgmt_job_type_info " +
            "WHERE job_type = 'CellSubscription' " +
            "AND plugin_id = 'oracle.sysman.xa'";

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
            String highest = null;
            for (final Object version : query.getResultList()) {
                if (version != null && (highest == null || VersionUtil.compareVersion((String) version, highest) > 0)) {
                    highest = (String) version;
                }
            }
            if (highest == null) {
                throw new NoResultException();
            }
            return highest;
        } catch (final Exception e) {
            logger.log(Level.SEVERE, "Unable to get version for Exadata SNMP Subscription Job.", e);
            return null;
        }
    }
}
