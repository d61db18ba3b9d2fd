/*
 * A JPA entity that extends Datalink with a read-only link to its DataLinkConfig and with the
 * network data links associated with it. From those links it derives the distinct targets that own
 * them. XFabric reads the config to build fabric tags, and XFabric's findByName batches both the
 * config and the parents of the connected links. The nested customizer sets up the
 * connectedDataLinks association when the descriptor is built.
 */
package oracle.sysman.si.extension.model.fabric;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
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

import oracle.sysman.emInternalSDK.core.model.target.ManageableEntity;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emInternalSDK.si.target.fabric.component.Datalink;
import oracle.sysman.emInternalSDK.si.target.fabric.metrics.DataLinkConfig;
import oracle.sysman.si.extension.model.network.XNetworkDataLink;
import oracle.sysman.si.extension.util.AssociationCustomizer;
import oracle.sysman.si.extension.util.CompositeCustomiser;

@Entity
@org.eclipse.persistence.annotations.Customizer(XFabricDataLink.Customizer.class)
@NamedQueries({
        // Selects every manageable entity of type oracle_si_datalink, not only those belonging to
        // one fabric.
        @NamedQuery(name = "Datalink.findAll", query = "select o from ManageableEntity o where o.entityType='oracle_si_datalink'")
})
public class XFabricDataLink extends Datalink {
    private static final long serialVersionUID = 1L;

    private static final Logger logger = Logger.getLogger(XFabricDataLink.class.getName());

    protected XFabricDataLink() {
        super();
    }

    // The join uses two columns: entity name to DATALINK_ID, and parent GUID to CM_TARGET_GUID. A
    // config therefore matches only the same link on the same parent. Both columns are read-only
    // here, and loading is lazy.
    @OneToOne(fetch=FetchType.LAZY)
    @JoinColumns({
            @JoinColumn(name="ENTITY_NAME", referencedColumnName="DATALINK_ID", insertable = false, updatable = false),
            @JoinColumn(name="PARENT_ME_GUID", referencedColumnName="CM_TARGET_GUID", insertable = false, updatable = false)
    })
    DataLinkConfig dataLinkConfig;

    // Rows in GC_ASSOC_INSTANCES whose destination is this link supply their source entities as
    // the connected data links.
    @OneToMany
    @JoinTable(name = "GC_ASSOC_INSTANCES"
            , joinColumns = @JoinColumn(name = "DEST_ME_GUID", referencedColumnName = "ENTITY_GUID"
            , table = "GC_MANAGEABLE_ENTITIES")
            , inverseJoinColumns = @JoinColumn(name = "SOURCE_ME_GUID", referencedColumnName = "ENTITY_GUID"
            , table = "GC_MANAGEABLE_ENTITIES"))
    List<XNetworkDataLink> connectedDataLinks;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getEntityName()).append('@').append(getEntityType());
        return sb.toString();
    }


    @Override
    public DataLinkConfig getDataLinkConfig() {
        return dataLinkConfig;
    }

    public List<XNetworkDataLink> getConnectedDataLinks() {
        return connectedDataLinks;
    }

    // Returns the distinct Target parents of the connected data links in first-seen order,
    // skipping parents that are null or not Targets.
    public List<Target> getConnectedTargets() {
        List<Target> r = new ArrayList<>();
        Set<ManageableEntity> targets = new HashSet<>();
        List<XNetworkDataLink> dls = getConnectedDataLinks();
        for (XNetworkDataLink dl : dls) {
            ManageableEntity p = dl.getParentMe();
            if (p != null && (p instanceof Target) && !targets.contains(p)) {
                targets.add(p);
                r.add((Target)p);
            }
        }

        return r;
    }

    public static class Customizer extends CompositeCustomiser {

        public Customizer() {
            super(AssociatedFabricDataLinkCustomizer.class);
        }
    }

    // Sets up connectedDataLinks as XNetworkDataLink entities reached through "deployed_on",
    // matching how XFabric sets up its connected ports.
    public static class AssociatedFabricDataLinkCustomizer extends AssociationCustomizer {

        public AssociatedFabricDataLinkCustomizer() {
            super("connectedDataLinks", XNetworkDataLink.class, "deployed_on", "oracle_si_network_data_link_%", false);
        }
    }
}
