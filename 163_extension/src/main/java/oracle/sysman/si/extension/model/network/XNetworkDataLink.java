package oracle.sysman.si.extension.model.network;

import java.util.List;
import java.util.logging.Logger;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.JoinTable;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.QueryHint;

import oracle.sysman.emInternalSDK.core.model.target.ManageableEntity;
import oracle.sysman.emInternalSDK.si.target.component.NetworkDataLink;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkDataLinkTgtComp;
import oracle.sysman.si.extension.model.fabric.XFabricDataLink;
import oracle.sysman.si.extension.util.AssociationCustomizer;
import oracle.sysman.si.extension.util.CompositeCustomiser;

/**
 * Extension of the network data link entity with association to fabric data links
 * plus basic functions.
 */
@Entity
@org.eclipse.persistence.annotations.Customizer(XNetworkDataLink.Customizer.class)
@NamedQueries({
        // select all network data links with entity type like
        // pattern-compatible string
        @NamedQuery(
                name = "XNetworkDataLink.findAll",
                query = "SELECT o FROM ManageableEntity o WHERE o.entityType LIKE 'oracle\\_si\\_network\\_data\\_link\\_%' ESCAPE '\\'"),

                // select all global-zone network data links having given composite
                // as a parent (using DB join by parent_me_guid)
        @NamedQuery(
                name = "XNetworkDataLink.findByParent",
                query = "SELECT p FROM XNetworkDataLink p WHERE p.parentMe = :parent AND p.entityType LIKE "
                        + "'oracle\\_si\\_network\\_data\\_link\\_%' ESCAPE '\\' AND p.networkDataLinkTgtComp.zoneName IS NULL",
                        hints = {
                                @QueryHint(name = "eclipselink.batch", value = "p.networkDataLinkTgtComp"),
                                @QueryHint(name = "eclipselink.batch", value = "p.fabricDataLinks.dataLinkConfig"),
                                @QueryHint(name = "eclipselink.batch", value = "p.fabricDataLinks.connectedDataLinks.parentMe"),})
        })
public class XNetworkDataLink extends NetworkDataLink {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = Logger.getLogger(XNetworkDataLink.class.getName());
    // datalink status values
    public static final String DL_STATE_UP = "UP";
    public static final String DL_STATE_DOWN = "DOWN";
    public static final String DL_STATE_ERROR = "ERROR";
    // datalink class values
    public static final String DL_CLASS_AGGREG = "aggr";
    // media type values
    public static final String DL_MEDIA_INFINIBAND = "InfiniBand";
    public static final String DL_MEDIA_ETHERNET = "Ethernet";

    /**
     * Data link configuration
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumns({ @JoinColumn(name = "ENTITY_NAME", referencedColumnName = "DATALINK_NAME",
        insertable = false, updatable = false),
        @JoinColumn(name = "PARENT_ME_GUID", referencedColumnName = "CM_TARGET_GUID", insertable = false,
        updatable = false) })
        NetworkDataLinkTgtComp networkDataLinkTgtComp;

        // Associated fabric links are read through the generic GC_ASSOC_INSTANCES table, keyed by
        // this entity's GUID. AssociatedFabricDataLinkCustomizer narrows those rows to the
        // "deployed_on" association.
        @OneToMany
        @JoinTable(name = "GC_ASSOC_INSTANCES", joinColumns = @JoinColumn(name = "SOURCE_ME_GUID",
        referencedColumnName = "ENTITY_GUID", table = "GC_MANAGEABLE_ENTITIES"),
        inverseJoinColumns = @JoinColumn(name = "DEST_ME_GUID", referencedColumnName = "ENTITY_GUID",
        table = "GC_MANAGEABLE_ENTITIES"))
        List<XFabricDataLink> fabricDataLinks;

        /**
         * Composite customizer for the entity associations
         */
        public static class Customizer extends CompositeCustomiser {
            public Customizer() {
                // Each association customizer must be listed here for EclipseLink to apply it to
                // this entity.
                super(AssociatedFabricDataLinkCustomizer.class);
            }
        }

        /**
         * Customizer for the Entity link to fabric data links
         */
        public static class AssociatedFabricDataLinkCustomizer extends AssociationCustomizer {
            public AssociatedFabricDataLinkCustomizer() {
                // The cast goes through Class<?> so the class literal can be passed as Class<?
                // extends ManageableEntity>. "fabricDataLinks" must match the field name exactly,
                // or the customizer will not find the mapping.
                super("fabricDataLinks", (Class<? extends ManageableEntity>)(Class<?>)XFabricDataLink.class,
                        "deployed_on", "oracle_si_datalink", true);
            }
        }

        // JPA needs a no-argument constructor to build instances; it is protected so other code
        // cannot create unmanaged links.
        protected XNetworkDataLink() {
        }

        /**
         * String representation.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // The result has the form name@type, for example "net0@" followed by the entity type.
            sb.append(getEntityName()).append('@').append(getEntityType());
            return sb.toString();
        }

        // util
        /**
         * Returns data link configuration.
         */
        public NetworkDataLinkTgtComp getNetworkDataLinkTgtComp() {
            return networkDataLinkTgtComp;
        }

        /**
         * Returns suitable data link name.
         * @return String. Returns data link name or null when unknown
         */
        public String getDataLinkName() {
            NetworkDataLinkTgtComp cfg = getNetworkDataLinkTgtComp();
            // The configuration is joined on ENTITY_NAME plus PARENT_ME_GUID. A link with no
            // matching configuration row gets null here, not an exception, and so do the getters
            // below.
            return (cfg == null ? null : cfg.getDatalinkName());
        }

        /**
         * Returns normalized data link name.
         * @return String. Returns normalized data link name or null
         *         when unknown
         */
        public String getNormalizedName() {
            // Normalization is shared with network interfaces so both sort and compare the same
            // way. A null name stays null.
            return XNetworkInterface.normalizeName(getDataLinkName());
        }

        /**
         * Returns suitable physical address.
         * @return String. Returns physical address or null when unknown
         */
        public String getPhysicalAddress() {
            NetworkDataLinkTgtComp cfg = getNetworkDataLinkTgtComp();
            return (cfg == null ? null : cfg.getPhysicalAddress());
        }

        /**
         * Returns suitable media type.
         * @return String. Returns media type or null when unknown
         */
        public String getMediaType() {
            NetworkDataLinkTgtComp cfg = getNetworkDataLinkTgtComp();
            return (cfg == null ? null : cfg.getMediaType());
        }

        /**
         * Returns normalized state value.
         * @return String. Returns data link state or null when unknown
         */
        public String getState() {
            NetworkDataLinkTgtComp cfg = getNetworkDataLinkTgtComp();
            String state = (cfg == null ? null : cfg.getStatus());
            // Different collectors report the status as "UP"/"operational" or
            // "DOWN"/"administratively down", in any case. These are folded into DL_STATE_UP or
            // DL_STATE_DOWN. Any other value, including ERROR or null, is returned unchanged.
            if (DL_STATE_UP.equalsIgnoreCase(state)
                    || "operational".equalsIgnoreCase(state)) {
                state = DL_STATE_UP;
            } else if (DL_STATE_DOWN.equalsIgnoreCase(state)
                    || "administratively down".equalsIgnoreCase(state)) {
                state = DL_STATE_DOWN;
            }
            return state;
        }

        /**
         * Returns network data link class.
         * @return String. Returns data link class or null when unknown
         */
        public String getDataLinkClass() {
            NetworkDataLinkTgtComp cfg = getNetworkDataLinkTgtComp();
            return (cfg == null ? null : cfg.getDataLinkClass());
        }

        /**
         * Returns data link aggregation name.
         * @return String. Returns aggregation name or null when unknown
         */
        public String getAggregationName() {
            NetworkDataLinkTgtComp cfg = getNetworkDataLinkTgtComp();
            return (cfg == null ? null : cfg.getAggrName());
        }

        /**
         * Returns flag indicating that the element is aggregation main link
         * @return boolean
         */
        public boolean isAggregationMainLink() {
            // The check ignores case. A missing configuration gives a null class, so the result is
            // false.
            return (DL_CLASS_AGGREG.equalsIgnoreCase(getDataLinkClass()));
        }

        /**
         * Returns fabric data link associated to the given network data link or null
         */
        public XFabricDataLink getFabricDataLink() {
            // Only the first associated fabric link is used. An empty list gives null.
            return fabricDataLinks.isEmpty() ? null : fabricDataLinks.iterator().next();
        }

        /**
         * Returns true when valid (properly filled in) network data link.
         */
        public boolean isValid() {
            // Links without a configuration row are treated as invalid; callers use this to skip
            // them.
            return (getNetworkDataLinkTgtComp() != null);
        }
        

        // toolkit
        /**
         * Fast conversion of any Number into Long
         */
        private static Long longValue(Number v) {
            return v == null ? null : Long.valueOf(v.longValue());
        }

        /**
         * Fast conversion of any Number into Integer
         */
        private static Integer intValue(Number v) {
            return v == null ? null : Integer.valueOf(v.intValue());
        }

}
