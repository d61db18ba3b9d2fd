package oracle.sysman.si.discovery.model.target.exacell;

import oracle.sysman.emInternalSDK.core.model.persistence.EmCoreEntityManagerFactory;
import oracle.sysman.emSDK.core.util.jdk.VersionUtil;

/**
 * Service function that contains logic for Exadata Cell
 */
public class ExacellCustomPromotionSF {
    private final ExacellCustomPromotionRepository repository;

    public ExacellCustomPromotionSF() {
        this(new ExacellCustomPromotionRepository(EmCoreEntityManagerFactory.getInstance().getEntityManager()));
    }

    public ExacellCustomPromotionSF(final ExacellCustomPromotionRepository repository) {
        this.repository = repository;
    }

    /**
     * Checks if Exadata Storage Cell Target subscription for SNMP monitoring is
     * supported by currently installed Exadata Management Pack (CellSubscription job)
     *
     * @return boolean value (true/false) signaling if the feature is supported
     *         (CellSubscription >= 2.0) or not (< 2.0) or not installed
     */
    public boolean isExadataSnmpSubscriptionSupported() {
        final String version = repository.getExadataSnmpSubscriptionJobVersion();
        if (version == null) {
            return false;
        }
        // Compares as versions, not strings, so for example "10.1" counts as newer than "2.0".
        // Anything at or above "2.0" is supported.
        return VersionUtil.compareVersion(version, "2.0") >= 0;
    }
}
