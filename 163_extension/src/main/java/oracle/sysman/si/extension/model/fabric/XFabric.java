/*
 * A JPA entity that extends Fabric, maps a fabric's connected network ports and data links through
 * association tables, and derives views from them. getSwitchPorts is the central filter: enabled
 * ports and both occupation counts build on it, and it depends on the media type read from
 * getFabricConfig. getFabricMembers collects the distinct owners of the ports, and
 * getSubnetManagerAddress searches those owners. The nested customizers set up both relationships
 * when the descriptor is built.
 */
package oracle.sysman.si.extension.model.fabric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.QueryHint;

import oracle.sysman.emInternalSDK.core.model.target.ManageableEntity;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emInternalSDK.si.target.fabric.component.Datalink;
import oracle.sysman.emInternalSDK.si.target.fabric.entity.Fabric;
import oracle.sysman.emInternalSDK.si.target.fabric.metrics.FabricConfig;
import oracle.sysman.emInternalSDK.si.target.netswitch.metrics.ExtendedIBSwitchConfig;
import oracle.sysman.si.extension.model.IRealizableTarget;
import oracle.sysman.si.extension.model.netswitch.XNetSwitch;
import oracle.sysman.si.extension.model.network.PortsOccupation;
import oracle.sysman.si.extension.model.network.XNetworkPort;
import oracle.sysman.si.extension.util.AssociationCustomizer;
import oracle.sysman.si.extension.util.ComponentCustomizer;
import oracle.sysman.si.extension.util.CompositeCustomiser;

import org.eclipse.persistence.annotations.Noncacheable;

/**
 * findAll filters Target rows by entity type. findByName reads a single fabric by name, and its
 * eclipselink.batch hints load the listed port and data-link paths in batched queries instead of
 * one query per row.
 */
@Entity
@org.eclipse.persistence.annotations.Customizer(XFabric.Customizer.class)
@NamedQueries({
        // FIND EVERYTHING
        @NamedQuery(name = "XFabric.findAll", query = "SELECT o FROM Target o WHERE o.entityType='oracle_si_fabric'"),
        // FIND BY NAME
        @NamedQuery(name = "XFabric.findByName"
                , query = "SELECT o FROM XFabric o WHERE o.entityName=:targetName AND o.entityType='oracle_si_fabric'"
                , hints = {
                        @QueryHint(name = "eclipselink.query-type", value = "ReadObject"),
                        @QueryHint(name = "eclipselink.batch", value = "o.connectedPorts.networkPortPerformance"),
                        @QueryHint(name = "eclipselink.batch", value = "o.connectedPorts.connectFromPorts"),
                        @QueryHint(name = "eclipselink.batch", value = "o.connectedPorts.connectToPorts"),
                        @QueryHint(name = "eclipselink.batch", value = "o.connectedPorts.networkPortsTargetComponent.target"),
                        @QueryHint(name = "eclipselink.batch", value = "o.connectedPorts.parentMe"),
                        @QueryHint(name = "eclipselink.batch", value = "o.dataLinks.dataLinkConfig"),
                        @QueryHint(name = "eclipselink.batch", value = "o.dataLinks.connectedDataLinks.parentMe")
                })
})
public class XFabric extends Fabric implements IRealizableTarget {
    private static final long serialVersionUID = 1L;

    private static final Logger logger = Logger.getLogger(XFabric.class.getName());

    /**
     * Network ports associated with this fabric through 'deployed_on' associations.
     */
    @OneToMany
    @Noncacheable
    @JoinTable(name = "GC_ASSOC_INSTANCES"
            , joinColumns = @JoinColumn(name = "DEST_ME_GUID", referencedColumnName = "ENTITY_GUID"
            , table = "GC_MANAGEABLE_ENTITIES")
            , inverseJoinColumns = @JoinColumn(name = "SOURCE_ME_GUID", referencedColumnName = "ENTITY_GUID"
            , table = "GC_MANAGEABLE_ENTITIES"))
    List<XNetworkPort> connectedPorts;

    // This is the inverse side of XFabricDataLink.parentMe. The list is raw, but targetEntity
    // fixes its element type, and getDataLinks returns it as List<XFabricDataLink>.
    @OneToMany(targetEntity = XFabricDataLink.class, mappedBy = "parentMe")
    @Noncacheable
    private List dataLinks;

    protected XFabric() {
        super();
    }

    // A fabric is realizable only when a FabricConfig exists, which is the same object
    // getMediaType reads.
    @Override
    public boolean isRealizable() {
        return getFabricConfig() != null;
    }

    public List<XNetworkPort> getConnectedPorts() {
        return connectedPorts;
    }

    // Keeps only ports whose admin status is exactly "Enabled"; the check is case-sensitive and a
    // null status simply fails it.
    public List<XNetworkPort> getEnabledSwitchPorts() {
        List<XNetworkPort> ports = getSwitchPorts();
        List<XNetworkPort> r = new ArrayList<>();
        for (XNetworkPort p : ports) {
            if ("Enabled".equals(p.getAdminStatus()))
                r.add(p);
        }

        return r;
    }

    // A port is kept only if its parent type is oracle_si_netswitch, that switch's architecture
    // equals the fabric media type, and the port is hardware. For example, with media type
    // InfiniBand, a hardware port on an InfiniBand switch is kept, but server ports are dropped.
    // With no FabricConfig the media type is null, so no port passes.
    public List<XNetworkPort> getSwitchPorts() {
        List<XNetworkPort> ports = getConnectedPorts();
        List<XNetworkPort> r = new ArrayList<>();
        // Caches the architecture per switch so a switch with many ports is read once. A null
        // architecture is cached too, which is why containsKey decides rather than a null check.
        Map<XNetSwitch, String> switchArch = new HashMap<>();
        String mediaType = getMediaType();
        for (XNetworkPort p : ports) {
            if ("oracle_si_netswitch".equals(p.getParentMeType())) {
                XNetSwitch sw = (XNetSwitch)p.getParentMe();
                String arch = null;
                if (!switchArch.containsKey(sw)) {
                    arch = sw.getArchitecture();
                    switchArch.put(sw, arch);
                } else {
                    arch = switchArch.get(sw);
                }
                if (arch != null && arch.equals(mediaType) && p.isHardware())
                    r.add(p);
            }
        }

        return r;
    }

    // Returns the distinct Target parents of the connected ports in first-seen order. The set
    // catches repeats, so a switch with many ports appears once.
    public List<Target> getFabricMembers() {
        List<Target> r = new ArrayList<>();
        Set<ManageableEntity> targets = new HashSet<>();
        List<XNetworkPort> ports = getConnectedPorts();
        for (XNetworkPort port : ports) {
            ManageableEntity p = port.getParentMe();
            if (p != null && (p instanceof Target) && !targets.contains(p)) {
                targets.add(p);
                r.add((Target)p);
            }
        }

        return r;
    }

    // Both counting methods pass only the filtered switch ports to PortsOccupation, not every
    // connected port.
    public List<PortsOccupation> getConfiguredPortCountPerType() {
        List<XNetworkPort> ports = getSwitchPorts();
        return PortsOccupation.getConfiguredPortCountPerType(ports);
    }

    public List<PortsOccupation> getFabricOccupation() {
        List<XNetworkPort> ports = getSwitchPorts();

        return PortsOccupation.getPortCountPerState(ports);
    }

    public List<XFabricDataLink> getDataLinks() {
        return dataLinks;
    }

    // Joins, with ", ", the fabric tag of each data link that has a config, so tags A and B give
    // "A, B". When no link contributes a tag, the fallback sentence is returned instead of an
    // empty string.
    public String getFabricTagsString() {
        StringBuilder sb = new StringBuilder();
        List<XFabricDataLink> dls = getDataLinks();
        boolean first = true;
        String output = null;
        for (Datalink dl : dls) {
            if (dl.getDataLinkConfig() == null)
                continue;
            if (!first)
                sb.append(", ");
            sb.append(dl.getDataLinkConfig().getFabricTag());
            first = false;
        }
        if (sb.length() == 0)
            sb.append("No FabricTags defined for ports in Fabric");
        return sb.toString();
    }

    public String getMediaType() {
        FabricConfig cfg = getFabricConfig();
        return cfg == null ? null : cfg.getMediaType();
    }

    /**
     * Returns the subnet manager address reported by the first InfiniBand switch
     * member that has one.
     *
     * @return the subnet manager address, or null if none is found.
     */
    public String getSubnetManagerAddress() {
        // The search runs only for InfiniBand fabrics; any other media type, or a missing config,
        // returns null.
        FabricConfig fcfg = getFabricConfig();
        if (fcfg != null && "InfiniBand".equals(fcfg.getMediaType())) {
            List<Target> members = getFabricMembers();
            for (Target m : members) {

                // The entity type check is what makes the XNetSwitch cast hold. Members come in
                // getFabricMembers order, so the first switch with a non-empty address wins.
                if ("oracle_si_netswitch".equals(m.getEntityType())) {
                    XNetSwitch sw = (XNetSwitch)m;
                    ExtendedIBSwitchConfig cfg = sw.getExtendedIBSwitchConfig();
                    String addr = cfg != null ? cfg.getSubnetManagerAddress() : null;
                    if (addr != null && !addr.isEmpty())
                        return addr;
                }
            }
        }

        return null;
    }

    // Renders as name@type(realizable), ending in (false) when the fabric has no config.
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getTargetName()).append('@').append(getTargetType());
        sb.append('(').append(isRealizable()).append(')');
        return sb.toString();
    }

    // Combines the two customizers below so the descriptor gets both the connectedPorts setup and
    // the dataLinks setup.
    public static class Customizer extends CompositeCustomiser {

        public Customizer() {
            super(ConnectedPortsCustomizer.class, DLComponentustomizer.class);
        }
    }

    // Sets up connectedPorts as XNetworkPort entities reached through the "deployed_on"
    // association.
    public static class ConnectedPortsCustomizer extends AssociationCustomizer {

        public ConnectedPortsCustomizer() {
            super("connectedPorts", XNetworkPort.class, "deployed_on", "oracle_si_network_port_%", false);
        }
    }

    // Uses oracle_si_datalink, the same entity type that the Datalink.findAll query filters on.
    public static class DLComponentustomizer extends ComponentCustomizer {

        public DLComponentustomizer() {
            super("dataLinks", "oracle_si_datalink");
        }
    }
}
