/*
 * A persistent network target that lists the network interfaces associated with it and derives
 * from them the distinct targets that own those interfaces. The interface list is a one-to-many
 * mapping through the association instance table. It is adjusted at descriptor set-up by the
 * nested customizers, which give AssociationCustomizer the mapping name, the association type
 * deployed_on and an interface type pattern. Two named queries read network targets filtered by
 * entity type. One of them also matches the name and batches its reads of interfaces and their
 * parents.
 */
package oracle.sysman.si.extension.model.network;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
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
import oracle.sysman.emInternalSDK.si.target.component.NetworkInterface;
import oracle.sysman.emInternalSDK.si.target.network.entity.Network;
import oracle.sysman.si.extension.model.IRealizableTarget;
import oracle.sysman.si.extension.util.AssociationCustomizer;
import oracle.sysman.si.extension.util.CompositeCustomiser;

@Entity
@org.eclipse.persistence.annotations.Customizer(XNetwork.Customizer.class)
@NamedQueries({
	// findAll filters on entity type alone. findByName reads a single object and uses batch hints
	// to load the interfaces' target components and parent entities in bulk rather than one query
	// per interface.
	@NamedQuery(name="XNetwork.findAll", 
	        query="select o from Target o where o.entityType='oracle_si_network'"),

@NamedQuery(name="XNetwork.findByName", 
            query="SELECT o FROM XNetwork o WHERE o.entityName=:targetName AND o.entityType='oracle_si_network'",
            hints={@QueryHint(name="eclipselink.query-type", value="ReadObject"),
                   @QueryHint(name="eclipselink.batch", value="o.connectedInterfaces.networkInterfaceTgtComp.target"),
                   @QueryHint(name="eclipselink.batch", value="o.connectedInterfaces.parentMe")
            })})
public class XNetwork extends Network implements IRealizableTarget {
	
	private static final long serialVersionUID = 1L;
	private static final Logger logger = Logger.getLogger(XNetwork.class.getName());

    protected XNetwork() {
    }
	
	public boolean isRealizable() {
		return true;
	}
	
	// Renders as name@type(realizable), which for a network always ends in (true).
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(getTargetName()).append('@').append(getTargetType());
		sb.append('(').append(isRealizable()).append(')');
		return sb.toString();
	}
	
	// Each join row links this network, as the destination, to an interface, as the source.
	@OneToMany
	@JoinTable(name="GC_ASSOC_INSTANCES", 
	    joinColumns=@JoinColumn(name="DEST_ME_GUID", referencedColumnName="ENTITY_GUID", table="GC_MANAGEABLE_ENTITIES"),
	    inverseJoinColumns=@JoinColumn(name="SOURCE_ME_GUID", referencedColumnName="ENTITY_GUID", table="GC_MANAGEABLE_ENTITIES"))
	List<XNetworkInterface> connectedInterfaces;

	public List<XNetworkInterface> getConnectedInterfaces() {
		return connectedInterfaces;
	}
	
	// Walks the interfaces in order and keeps each distinct parent that is a Target, in first-seen
	// order. Null and non-Target parents are dropped. The set removes repeats, so two interfaces
	// on one host return that host once.
	public List<Target> getNetworkMembers() {
		List<Target> r = new ArrayList<Target>();
		List<XNetworkInterface> ifcs = getConnectedInterfaces();
		Set<ManageableEntity> targets = new HashSet<ManageableEntity>();
		for (NetworkInterface ifc : ifcs) {
			ManageableEntity p = ifc.getParentMe();
			if (p != null && p instanceof Target && !targets.contains(p)) {
				targets.add(p);
				r.add((Target)p);
			}
		}
		return r;
	}

	// Hands ConnectedInterfacesCustomizer to CompositeCustomiser, which is the class named in the
	// @Customizer annotation above.
	public static class Customizer extends CompositeCustomiser {
    	public Customizer() {
    		super(ConnectedInterfacesCustomizer.class);
    	}
	}

	public static class ConnectedInterfacesCustomizer extends AssociationCustomizer {
		public ConnectedInterfacesCustomizer() {
			// The cast through the raw Class turns the class literal into the Class<? extends
			// ManageableEntity> that the superclass constructor takes.
			super("connectedInterfaces", (Class<? extends ManageableEntity>) (Class) XNetworkInterface.class, "deployed_on", "oracle_si_network_interface_%", false);
		}
	}
}
