/*
 * Gathers a target's network interfaces, data links and ports, and groups the interfaces by IPMP
 * group and the data links by aggregation name. Each list either comes from the constructor or is
 * loaded on first access. Loading uses a named query with a refresh hint when PersistenceManager
 * supplies an entity manager, and otherwise the components the target already holds. Every list
 * passes through a filter-and-sort step governed by the sort flag. The group lists are built once
 * from those lists and cached, so their order depends on that step, and no cached field is ever
 * cleared.
 */
package oracle.sysman.si.extension.model.network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.Id;
import javax.persistence.TypedQuery;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.core.model.target.ManageableEntity;
import oracle.sysman.emInternalSDK.core.model.target.Target;

public class NetworkedTarget {
	@Id
	Target target;
	List<XNetworkInterface> interfaces;
	List<XNetworkDataLink> datalinks;
	List<XNetworkPort> ports;
	List<NetworkInterfaceGroup> interfaceGroups;
	List<NetworkDataLinkGroup> datalinkGroups;
	/**
	 * When true, invalid entries are dropped and the lists are sorted; when false, the lists are
	 * copied as given. The sort helpers read this flag, so it must be set before they run.
	 */
	boolean sort = true;
	

	public NetworkedTarget(Target target) {
		this.target = target;
	}

	public NetworkedTarget(Target target, List<XNetworkInterface> interfaces, List<XNetworkDataLink> datalinks, List<XNetworkPort> ports) {
		this.target = target;
		// A null list leaves its field null, so the matching getter loads it later. This
		// constructor always sorts.
		if (interfaces != null) this.interfaces = sortInterfaces(interfaces);
		if (datalinks != null) this.datalinks = sortDataLinks(datalinks);
		if (ports != null) this.ports = sortPorts(ports);
	}

	public NetworkedTarget(Target target, List<XNetworkInterface> interfaces, List<XNetworkDataLink> datalinks, List<XNetworkPort> ports, boolean sort) {
		this.target = target;
		// Assigned before the sort calls below because they read it.
		this.sort = sort;
		if (interfaces != null) this.interfaces = sortInterfaces(interfaces);
		if (datalinks != null) this.datalinks = sortDataLinks(datalinks);
		if (ports != null) this.ports = sortPorts(ports);
	}

	public Target getTarget() {
		return target;
	}
	public List<XNetworkInterface> getNetworkInterfaces() {
		// Only null triggers loading, so an empty result is cached like any other.
		if (interfaces == null) {
			EntityManager em = PersistenceManager.getEntityManager();
			if (em != null) {
				TypedQuery<XNetworkInterface> query = em.createNamedQuery("XNetworkInterface.findByParent", XNetworkInterface.class);
				query.setParameter("parent", target);
				// Tells EclipseLink to reload rows from the database rather than reuse cached
				// objects.
				query.setHint("eclipselink.refresh", "True");
				interfaces = sortInterfaces(query.getResultList()); 
			} else {
				// Falls back to the interface components already attached to the target.
				interfaces = sortInterfaces(target.getTCListByType(XNetworkInterface.class)); 
			}
		}
		return interfaces;
	}

	private List<XNetworkInterface> sortInterfaces(List<XNetworkInterface> ifcs) {
		// Always copies into a new list, so the caller's list is not changed.
		List<XNetworkInterface> interfaces = new ArrayList<XNetworkInterface>();
		for (XNetworkInterface ifc : ifcs) {
			if (sort && !ifc.isValid()) continue;
			interfaces.add(ifc);
		}
		if (sort) {
			Collections.sort(interfaces,  new Comparator<XNetworkInterface>(){
				public int compare(XNetworkInterface o1, XNetworkInterface o2) {
					String group1 = o1.getIPMPGroup();
					String group2 = o2.getIPMPGroup();
					// An ungrouped interface is compared by its own name against the other's group
					// name, so it sorts among the groups as if it were a group. For example,
					// ungrouped e0 sorts before any member of group ipmp0 because "e0" < "ipmp0".
					if (group1 != null) {
						if (group2 == null) return group1.compareTo(o2.getEntityName());
						int r = group1.compareTo(group2);
						if ( r != 0 ) return r;
						// Within the same group, the main interface sorts ahead of the others.
						if (o1.isIPMPMainInterface()) return -1;
						if (o2.isIPMPMainInterface()) return 1;
					} else {
						if (group2 != null) return o1.getEntityName().compareTo(group2);
					}
					// Reached for two ungrouped interfaces, or for two members of the same group
					// when neither is main.
					return o1.getEntityName().compareTo(o2.getEntityName()); 
				}
			});
		}
		return interfaces;
	}
	
	public List<NetworkInterfaceGroup> getNetworkInterfaceGroups() {
		// Built from getNetworkInterfaces, so this loads the interfaces if needed. Each ungrouped
		// interface becomes a one-element group with a null name, in sorted order, ahead of every
		// named group. Named groups follow in first-seen order, which the LinkedHashMap keeps. For
		// example, e0 (no group), net0 (ipmp0, main) and net1 (ipmp0) give [e0], then ipmp0 with
		// net0 and net1.
		if (interfaceGroups == null) {
			List<XNetworkInterface> interfaces = getNetworkInterfaces();
			List<NetworkInterfaceGroup> groups = new ArrayList<NetworkInterfaceGroup>();
			Map<String, List<XNetworkInterface>> ipmpGroups = new LinkedHashMap<String, List<XNetworkInterface>>();
			for (XNetworkInterface ni: interfaces) {
				String groupName = ni.getIPMPGroup();
				if (groupName != null) {
					List<XNetworkInterface> ig = ipmpGroups.get(groupName);
					if (ig == null) {
						ig = new ArrayList<XNetworkInterface>();
						ipmpGroups.put(groupName, ig);
					}
					ig.add(ni);
				} else {
					groups.add(new NetworkInterfaceGroup(Collections.singletonList(ni), null));
				}
			}
			for (Map.Entry<String, List<XNetworkInterface>> e: ipmpGroups.entrySet()) {
				groups.add(new NetworkInterfaceGroup(e.getValue(), e.getKey()));
			}
			this.interfaceGroups = groups;
		}
		return this.interfaceGroups;
	}

	public List<XNetworkPort> getNetworkPorts() {
		// Loaded and cached in the same way as the interfaces.
		if (ports == null) {
			EntityManager em = PersistenceManager.getEntityManager();
			if (em != null) {
				TypedQuery<XNetworkPort> query = em.createNamedQuery("XNetworkPort.findByParent", XNetworkPort.class);
				query.setParameter("parent", target);
				query.setHint("eclipselink.refresh", "True");
				ports = sortPorts(query.getResultList()); 
			} else {
				ports = sortPorts(target.getTCListByType(XNetworkPort.class));
			}
		}
		return ports;
	}
	
	private List<XNetworkPort> sortPorts(List<XNetworkPort> ports) {
		List<XNetworkPort> pts = new ArrayList<XNetworkPort>();
		for (XNetworkPort p: ports) {
			// Ports have no grouping, so with sorting on they are ordered by entity name alone.
			if (sort && !p.isValid()) continue;
			pts.add(p);
		}
		if (sort) {
			// A comparator over the supertype is accepted because Collections.sort takes a
			// Comparator<? super T>.
			Collections.sort(pts,  new Comparator<ManageableEntity>(){
				public int compare(ManageableEntity o1, ManageableEntity o2) {
					return o1.getEntityName().compareTo(o2.getEntityName()); 
				}
			});
		}
		return pts;
	}
	
	public List<XNetworkDataLink> getNetworkDataLinks() {
		// Loaded and cached in the same way as the interfaces.
		if (datalinks == null) {
			EntityManager em = PersistenceManager.getEntityManager();
			if (em != null) {
				TypedQuery<XNetworkDataLink> query = em.createNamedQuery("XNetworkDataLink.findByParent", XNetworkDataLink.class);
				query.setParameter("parent", target);
				query.setHint("eclipselink.refresh", "True");
				datalinks = sortDataLinks(query.getResultList()); 
			} else {
				datalinks = sortDataLinks(target.getTCListByType(XNetworkDataLink.class));
			}
		}
		return datalinks;
	}
	
	/**
	 * Follows the same rules as sortInterfaces, with the aggregation name in place of the IPMP
	 * group and the aggregation main link ahead of the other members.
	 */
	private List<XNetworkDataLink> sortDataLinks(List<XNetworkDataLink> datalinks) {
		List<XNetworkDataLink> dls = new ArrayList<XNetworkDataLink>();
		for (XNetworkDataLink dl : datalinks) {
			if (sort && !dl.isValid()) continue;
			dls.add(dl);
		}
		if (sort) {
			Collections.sort(dls,  new Comparator<XNetworkDataLink>(){
				public int compare(XNetworkDataLink o1, XNetworkDataLink o2) {
					String group1 = o1.getAggregationName();
					String group2 = o2.getAggregationName();
					if (group1 != null) {
						if (group2 == null) return group1.compareTo(o2.getEntityName());
						int r = group1.compareTo(group2);
						if ( r != 0 ) return r;
						if (o1.isAggregationMainLink()) return -1;
						if (o2.isAggregationMainLink()) return 1;
					} else {
						if (group2 != null) return o1.getEntityName().compareTo(group2);
					}
					return o1.getEntityName().compareTo(o2.getEntityName()); 
				}
			});
		}
		return dls;
	}
	
	public List<NetworkDataLinkGroup> getNetworkDataLinkGroups() {
		// Grouped in the same way as the interfaces. NetworkDataLinkGroup treats the first link as
		// main, and this step puts the main link first only when sort is true.
		if (datalinkGroups == null) {
			List<XNetworkDataLink> dls = getNetworkDataLinks();
			List<NetworkDataLinkGroup> groups = new ArrayList<NetworkDataLinkGroup>();
			Map<String, List<XNetworkDataLink>> dlGroups = new LinkedHashMap<String, List<XNetworkDataLink>>();
			for (XNetworkDataLink dl: dls) {
				String groupName = dl.getAggregationName();
				if (groupName != null) {
					List<XNetworkDataLink> ig = dlGroups.get(groupName);
					if (ig == null) {
						ig = new ArrayList<XNetworkDataLink>();
						dlGroups.put(groupName, ig);
					}
					ig.add(dl);
				} else {
					groups.add(new NetworkDataLinkGroup(Collections.singletonList(dl), null));
				}
			}
			for (Map.Entry<String, List<XNetworkDataLink>> e: dlGroups.entrySet()) {
				groups.add(new NetworkDataLinkGroup(e.getValue(), e.getKey()));
			}
			this.datalinkGroups = groups;
		}
		return datalinkGroups;
	}


	public String getName() {
		return target.getEntityName();
	}


	public String getType() {
		return target.getEntityType();
	}

}
