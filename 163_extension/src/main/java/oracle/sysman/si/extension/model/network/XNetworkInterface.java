package oracle.sysman.si.extension.model.network;

import java.util.List;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
import oracle.sysman.emInternalSDK.si.target.component.NetworkInterface;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkInterfacePerformance;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkInterfaceTgtComp;
import oracle.sysman.si.extension.util.AssociationCustomizer;
import oracle.sysman.si.extension.util.CompositeCustomiser;

/**
 * Extension of the Network Interface Target Type.
 */
@Entity
@org.eclipse.persistence.annotations.Customizer(XNetworkInterface.Customizer.class)
@NamedQueries({
        // select all network interfaces with entity type like
        // pattern-compatible string
        @NamedQuery(
                name = "XNetworkInterface.findAll",
                query = "SELECT o FROM ManageableEntity o WHERE o.entityType  LIKE "
                        + "'oracle\\_si\\_network\\_interface\\_%' ESCAPE '\\'"),
                        // select all network interfaces having given composite
        // as a parent (using DB join by parent_me_guid)
        @NamedQuery(
                name = "XNetworkInterface.findByParent",
                query = "SELECT p FROM XNetworkInterface p WHERE p.parentMe = :parent AND p.entityType LIKE "
                        + "'oracle\\_si\\_network\\_interface\\_%' ESCAPE '\\'",
                        hints = {
                                @QueryHint(name = "eclipselink.batch", value = "p.networkInterfaceTgtComp"),
                                @QueryHint(name = "eclipselink.batch", value = "p.networks.networkConfig"),
                                @QueryHint(name = "eclipselink.batch", value = "p.networks.connectedInterfaces.parentMe"), }) })
public class XNetworkInterface extends NetworkInterface {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = Logger.getLogger(XNetworkInterface.class.getName());
    /**
     * Interface state values
     */
    public static String IFC_STATE_UP = "UP";
    public static String IFC_STATE_DOWN = "DOWN";
    public static String IFC_STATE_ERROR = "ERROR";

    /**
     * Network interface configuration
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumns({ @JoinColumn(name = "ENTITY_NAME", referencedColumnName = "INTERFACE_NAME",
        insertable = false, updatable = false),
        @JoinColumn(name = "PARENT_ME_GUID", referencedColumnName = "CM_TARGET_GUID", insertable = false,
        updatable = false) })
        NetworkInterfaceTgtComp networkInterfaceTgtComp;

        // Associated networks come from GC_ASSOC_INSTANCES rows whose source is this interface.
        // AssociatedNetworksCustomizer narrows them to "deployed_on".
        @OneToMany
        @JoinTable(
                name = "GC_ASSOC_INSTANCES",
                joinColumns = @JoinColumn(name = "SOURCE_ME_GUID", referencedColumnName = "ENTITY_GUID",
                table = "GC_MANAGEABLE_ENTITIES"),
                inverseJoinColumns = @JoinColumn(name = "DEST_ME_GUID", referencedColumnName = "ENTITY_GUID",
        table = "GC_MANAGEABLE_ENTITIES"))
        List<XNetwork> networks;

        /**
         * Composite customizer for the entity associations
         */
        public static class Customizer extends CompositeCustomiser {
            /**
             * Each association customizer must be listed here for EclipseLink to apply it to this
             * entity.
             */
            public Customizer() {
                super(AssociatedNetworksCustomizer.class);
            }
        }

        /**
         * Customizer for the Entity link to network configuration
         */
        public static class AssociatedNetworksCustomizer extends AssociationCustomizer {
            public AssociatedNetworksCustomizer() {
                // "networks" must match the field name exactly. The cast through Class<?> is
                // needed to pass XNetwork.class as a ManageableEntity class.
                super("networks", (Class<? extends ManageableEntity>)(Class<?>)XNetwork.class,
                        "deployed_on", "oracle_si_network", true);
            }
        }

        // JPA needs a no-argument constructor; it is protected so instances come only from the
        // persistence layer.
        protected XNetworkInterface() {
        }

        /**
         * String representation.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(getEntityName()).append('@').append(getEntityType());
            return sb.toString();
        }

        // util
        /**
         * Returns network interface configuration.
         */
        public NetworkInterfaceTgtComp getNetworkInterfaceTgtComp() {
            return networkInterfaceTgtComp;
        }

        /**
         * Returns associated networks.
         */
        public List<XNetwork> getNetworks() {
            return networks;
        }

        /**
         * Returns suitable interface name.
         * @return String. Returns interface name or null when unknown
         */
        public String getInterfaceName() {
            // The configuration is joined on ENTITY_NAME plus PARENT_ME_GUID. Without a matching
            // row, this and the other getters return null.
            NetworkInterfaceTgtComp comp = getNetworkInterfaceTgtComp();
            return (comp == null ? null : comp.getInterfaceName());
        }

        /**
         * Returns normalized interface name.
         * @return String. Returns normalized interface name or null
         *         when unknown
         */
        public String getNormalizedName() {
            return normalizeName(getInterfaceName());
        }

        /**
         * Returns suitable state value.
         * @return String. Returns interface state or null when unknown
         */
        public String getState() {
            NetworkInterfaceTgtComp comp = getNetworkInterfaceTgtComp();
            String state = (comp == null ? null : comp.getState());
            // "UP"/"enabled" and "DOWN"/"administratively down" are folded into IFC_STATE_UP or
            // IFC_STATE_DOWN, ignoring case. Any other value, including null, is passed through as
            // is.
            if (IFC_STATE_UP.equalsIgnoreCase(state)
                    || "enabled".equalsIgnoreCase(state))
                state = IFC_STATE_UP;
            else if (IFC_STATE_DOWN.equalsIgnoreCase(state)
                    || "administratively down".equalsIgnoreCase(state))
                state = IFC_STATE_DOWN;
            return state;
        }

        /**
         * Returns inbound throughput (inbound octets rate).
         */
        public Long getInThroughput() {
            NetworkInterfacePerformance nip = getNetworkInterfacePerformance();
            // The octet rate is truncated to a whole number by Number.longValue. Missing
            // performance data or a missing rate gives null.
            return nip == null ? null : longValue(nip.getInOctetsRate());
        }

        /**
         * Returns outbound throughput (outbound octets rate).
         */
        public Long getOutThroughput() {
            NetworkInterfacePerformance nip = getNetworkInterfacePerformance();
            return nip == null ? null : longValue(nip.getOutOctetsRate());
        }

        /**
         * Returns suitable IP address.
         * @return String. Returns IP address or null when unknown
         */
        public String getIPAddress() {
            NetworkInterfaceTgtComp comp = getNetworkInterfaceTgtComp();
            return (comp == null ? null : comp.getIPAddress());
        }

        /**
         * Returns IPMP group name.
         * @return String. Returns IPMP group name or null when unknown
         */
        public String getIPMPGroup() {
            NetworkInterfaceTgtComp comp = getNetworkInterfaceTgtComp();
            return (comp == null ? null : comp.getIPMPGroup());
        }

        /**
         * Returns over segment value.
         * @return String. Returns over segment or null when unknown
         */
        public String getOver() {
            NetworkInterfaceTgtComp comp = getNetworkInterfaceTgtComp();
            return (comp == null ? null : comp.getOver());
        }

        /**
         * Returns interface details (flags).
         * @return String. Returns interface details or null when unknown
         */
        public String getFlags() {
            NetworkInterfaceTgtComp comp = getNetworkInterfaceTgtComp();
            return (comp == null ? null : comp.getFlags());
        }

        /**
         * Returns flag indicating that the element is main IPMP-capable
         * interface
         * (that can host other network objects).
         * @return boolean
         */
        public boolean isIPMPMainInterface() {
            // simple criterion
            String group = getIPMPGroup();
            // An interface counts as the main IPMP interface only if it has a group name and its
            // flags contain "IPMP". The flag test is case-sensitive.
            if (group == null)
                return false;
            String flags = getFlags();
            if (flags == null)
                return false;
            return flags.contains("IPMP");
        }

        /**
         * Returns true when valid (properly filled in) network interface.
         */
        public boolean isValid() {
            return (getNetworkInterfaceTgtComp() != null);
        }

        // toolkit
        /**
         * Fast conversion of any Number into Long
         */
        private static Long longValue(Number v) {
            // The result is autoboxed to Long; a null input stays null.
            return (v == null ? null : v.longValue());
        }

        // patterns for network names normalization
        // for cisco
        private static final String CISCO_IFC_REGEXP = "^(\\S+\\d+/)(\\d+)$";
        // This pattern requires a slash right before the trailing number. Example: "Gi0/1/2" gives
        // group1 "Gi0/1/" and group2 "2".
        public static final Pattern CISCO_IFC_PATT = Pattern
                .compile(CISCO_IFC_REGEXP);

        // default rule(group2 is converted to number)
        private static final String DEFAULT_IFC_REGEXP = "^(.*?)(\\d+)$";
        // This pattern splits the whole name before its trailing digits. Example:
        // "eth1" gives "eth" and "1". "e1000g0" gives "e1000g" and "0", so the full prefix is
        // kept in the result.
        public static final Pattern DEFAULT_IFC_PATT = Pattern
                .compile(DEFAULT_IFC_REGEXP);

        /**
         * Returns normalized network interface name (numeric suffix zero-padded to six digits).
         * @param name input string with interface name
         * @return normalized output string
         */
        public static String normalizeName(String name) {
            if (null == name)
                return null;
            // Apply CISCO-pattern first because the general pattern may match too
            Matcher m = CISCO_IFC_PATT.matcher(name);
            // The Cisco pattern is tried first. The default pattern on "Gi0/1/2" gives the same
            // split, "Gi0/1/" and "2".
            if(!m.find()) {
                m = DEFAULT_IFC_PATT.matcher(name);
                // A name with no trailing digits, such as "lo", is returned unchanged.
                if(!m.find())
                    return name; // not matched by patterns
            }
            // The number is zero-padded to six digits so names sort by text in numeric order.
            // Example: "eth1" becomes "eth000001" and "Gi0/1/2" becomes "Gi0/1/000002". A suffix
            // longer than six digits is kept at full length. A suffix beyond int range makes
            // Integer.valueOf throw NumberFormatException.
            return m.group(1) + String.format("%06d", Integer.valueOf(m.group(2)));
        }
}
