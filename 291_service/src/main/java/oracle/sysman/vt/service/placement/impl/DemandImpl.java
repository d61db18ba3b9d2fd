package oracle.sysman.vt.service.placement.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.placement.api.Association;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Characteristic;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Demand;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Numerosity;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Reservable;

public class DemandImpl implements Demand {

	private boolean requiredPlaceable = true;

	private Object referencedObject = null;
	private Object secondaryObject = null;
 
	private List<Characteristic> requiredCharacteristics = null;
	private List<Association> requiredOwnAssociations = null;
	private List<DemandImpl> children = null;
	private List<Numerosity> requiredNumerosities = null;

	private Map<Characteristic, List<List<Object>>> affinities = null;
	private Map<Characteristic, List<List<Object>>> antiaffinities = null;
	
	private List<Reservable> reservables = null;
	
	private DemandImpl parent;
	
	private boolean isUniform = false;

	/**
	 * constructor for a demand
	 *
	 * @param place
	 * boolean flag to control if the demand requires itself to be placed or not
	 * @param reference
	 * reference object for the demand: must match the object represented by the supply
	 **/

	public DemandImpl(boolean place, Object reference) {
		requiredPlaceable = place;
		referencedObject = reference;

		requiredCharacteristics = new ArrayList<Characteristic>();
		children = new ArrayList<DemandImpl>();
		requiredOwnAssociations = new ArrayList<Association>();
		requiredNumerosities = new ArrayList<Numerosity>();
		affinities = new HashMap<Characteristic, List<List<Object>>>();
		antiaffinities = new HashMap<Characteristic, List<List<Object>>>();
		reservables = new ArrayList<Reservable>();
	}
	
	/**
	 * Some resources that are part of the demand are tracked for reservation
	 *
	 * @param reservable
	 * Reservable resource to be tracked for the demand
	 **/
	
	public void addReservable(Reservable reservable) {
		if ( ! this.reservables.contains(reservable)) this.reservables.add(reservable);
	}
	
	/**
	 * Some resources that are part of the demand are untracked
	 *
	 * @param reservable
	 * Reservable resource to be untracked for the demand
	 **/
	
	public void removeReservable(Reservable reservable)  {
		this.reservables.remove(reservable);
	}
	
	/**
	 * Removes the reservations of all resources tracked for this demand and its children.
	 **/
	
	@Override
	public void unreserveResources() {
		// An exception from one reservable is swallowed and the remaining reservables and
		// children are still unreserved.
		try {
			// Iterates over a copy because unreserve may call removeReservable on this demand,
			// which would otherwise change the list during iteration.
			List<Reservable> currentReservables = new ArrayList<Reservable>(this.reservables);
			for (Reservable reservable : currentReservables) {
				try {
					reservable.unreserve(this);
				}
				catch (Exception e) {
				}
			}
			// Clearing after the loop also drops reservables whose unreserve did not remove
			// themselves.
			this.reservables.clear();
			for (DemandImpl child : this.children) {
				child.unreserveResources();
			}
		}
		catch (Exception e) {
		}
	}

	/**
	 * method to set whether this demand requires itself to assigned to a supply object
	 *
	 * @param placeable
	 * boolean flag true means it requires to be placed, false means it does not
	 **/

	public void setPlaceable(boolean placeable) {
		this.requiredPlaceable = placeable;
	}

	/**
	 * adds an affinity to the demand
	 *
	 * @param c
	 * Characteristic object that represents this affinity
	 *
	 * @param ros
	 * referenced objects for this affinity demand, which must match the referenced objects for the supplies it is going to be placed on
	 **/

	public void addAffinity(Characteristic c, List<Object> ros) {
		addToAffinityMap(c, ros, this.affinities);
	}

	/**
	 * adds an anti-affinity to the demand
	 *
	 * @param c
	 * Characteristic object that represents this anti-affinity
	 *
	 * @param ros
	 * referenced objects for this anti-affinity demand, which must match the referenced objects for the supplies it is going to be for-bidden to be placed on
	 **/

	public void addAntiAffinity(Characteristic c, List<Object> ros) {
		addToAffinityMap(c, ros, this.antiaffinities);
	}

	/**
	 * Groups referenced-object lists per characteristic; an equal list already present under the
	 * same characteristic is not added twice, so repeated calls are idempotent.
	 */
	protected void addToAffinityMap(Characteristic c, List<Object> referencedObjects, Map<Characteristic, List<List<Object>>> map) {
		List<List<Object>> rof = map.get(c);
		if (rof == null) {
			rof = new ArrayList<List<Object>>();
			map.put(c, rof);
		}

		if (!rof.contains(referencedObjects)) {
			rof.add(referencedObjects);
		}
	}

	/**
	 * sets a numerosity
	 *
	 * @param n
	 * Numerosity object. If another numerosity of the same dimension exists, it is replaced
	 **/

	public void setNumerosity(Numerosity n) {
		// Numerosity equality decides which entry is replaced, so one entry is kept per equal
		// numerosity (per dimension, as the javadoc says).
		int i = requiredNumerosities.indexOf(n);
		if (i >= 0) {
			requiredNumerosities.set(i, n);
		} else {
			requiredNumerosities.add(n);
		}
	}
	/**
	 * adds a numerosity
	 *
	 * @param n
	 * Numerosity object. If another numerosity of the same dimension exists, it is added
	 **/

	public void addNumerosity(Numerosity n) {
		int i = requiredNumerosities.indexOf(n);
		if (i >= 0) {
			// Unlike setNumerosity, an existing equal entry is summed with the new one rather than
			// replaced.
			requiredNumerosities.set(i, Numerosity.add(n, requiredNumerosities.get(i)));
		} else {
			requiredNumerosities.add(n);
		}
	}
	public void setUniform(boolean uniform) {
		this.isUniform = uniform;
	}
	
	public boolean isUniform() {
		return this.isUniform;
	}
	
	/**
	 * sets the parent demand to this demand and adds this demand to tha parent
	 *
	 * @param p
	 * parent demand
	 **/

	public void setParent(DemandImpl p) {
		// A demand cannot be its own parent; self-parenting is silently ignored. The parent link
		// is not removed from any previous parent's children.
		if (p != this) {
			this.parent = p;
			p.addChild(this);
		}
	}

	/*
	 * adds a child to this demand
	 * @param d - child Demand to be added to this demand
	 */
	public void addChild(DemandImpl d) {
		// Duplicates and self are skipped so the recursive tree walks do not visit a child twice
		// through this list or loop on itself.
		if (!children.contains(d) && this != d)
			children.add(d);
	}

	public void setReferencedObject(Object r) {
		this.referencedObject = r;
	}
	
	public void setSecondaryObject(Object r) {
		this.secondaryObject = r;
	}
	
	/*
	 * adds a required Association to this demand
	 * @param : a - Association to be added to this demand
	 */
	public void addRequiredAssociation(Association a) {
		// Replaces an equal association in place so its position is kept while its settings
		// change.
		int i = requiredOwnAssociations.indexOf(a);
		if (i >= 0)
			requiredOwnAssociations.set(i, a);
		else
			requiredOwnAssociations.add(a);
	}
	/**
	 * Required Characteristic : if an equal characteristic already exists, the values are merged into it
	 **/
	public void addRequiredCharacteristic(Characteristic c) {
		int i = requiredCharacteristics.indexOf(c);
		if (i >= 0) {
			// Merges values into the stored characteristic, so the argument itself is not kept
			// when an equal one exists.
			requiredCharacteristics.get(i).addValues(c.getValues());
		} else {
			requiredCharacteristics.add(c);
		}
	}
	/**
	 * get array of all demands (including this) that require being placed
	 **/
	@Override
	public List<Demand> getAllPlaceableDemands() {
		List<Demand> list = new ArrayList<Demand>();
		gatherAllPlaceableDemands(list);
		return list;
	}

	protected void gatherAllPlaceableDemands(List<Demand> list) {
		// The contains check keeps a demand reachable through more than one path from being listed
		// twice.
		if (requiredPlaceable && !list.contains(this)) {
			list.add(this);
		}
		for (DemandImpl t : children) {
			t.gatherAllPlaceableDemands(list);
		}
	}

	/**
	 * get all required associations - automatically collates required associations from parents and dedups (child settings take precedence over parents)
	 **/
	@Override
	public List<Association> getRequiredAssociations() {
		List<Association> list = new ArrayList<Association>();
		recursiveGetRequiredAssociations(list);

		return list;
	}

	/**
	 * Parents are walked first, so the root's associations come first and each descendant's equal
	 * association overwrites the ancestor's entry in place.
	 */
	protected void recursiveGetRequiredAssociations(List<Association> list) {
		if (parent != null && parent != this) {
			parent.recursiveGetRequiredAssociations(list);
			for (Association r : requiredOwnAssociations) {
				int i = list.indexOf(r);
				if (i >= 0) {
					list.set(i, r);
				} else {
					list.add(r);
				}
			}
		} else {
			list.addAll(requiredOwnAssociations);
		}
	}
	/**
	 * get all required characteristics - automatically collates required characteristics from parents and dedups (values are merged unless the parent's characteristic is to be overwritten)
	 **/
	@Override
	public List<Characteristic> getRequiredCharacteristics(boolean collate) {
		if (collate) {
			List<Characteristic> completeList = new ArrayList<Characteristic>();
			combineCharacteristics(completeList, this);
			return completeList;
		} else {
			// Returns the live internal list, not a copy; changes by the caller affect this
			// demand.
			return requiredCharacteristics;
		}

	}

	public boolean isRequiredPlaceable() {
		return requiredPlaceable;
	}

	/**
	 * get the referenced object for the demand - this must match the referenced object for the supply
	 **/
	@Override
	public Object getReferencedObject() {
		return referencedObject;
	}
	
	/**
	 * get the secondary object for the demand
	 **/
	public Object getSecondaryObject() {
		return this.secondaryObject;
	}

	/**
	 * Walks from the root down to this demand. At each level an equal characteristic either
	 * replaces the inherited copy, if that copy says it should be overwritten, or has its values
	 * merged in. Characteristics that cannot be inherited are included only for the demand the
	 * walk started from. Copies are stored so merging never changes the demands' own
	 * characteristics.
	 */
	protected void combineCharacteristics(List<Characteristic> list, DemandImpl initialNode) {
		if (parent != null && parent != this) {
			parent.combineCharacteristics(list, initialNode);
			for (Characteristic r : requiredCharacteristics) {
				int i = list.indexOf(r);
				if (i >= 0) {
					Characteristic thisr = list.get(i);
					if (thisr.shouldBeOverwrite()) {
						list.set(i, Characteristic.copy(r));
					} else {
						thisr.addValues(r.getValues());
					}
				} else if (r.canBeInherited() || initialNode == this) {
					list.add(Characteristic.copy(r));
				}
			}

		} else {
			for (Characteristic r : requiredCharacteristics) {
				if (r.canBeInherited() || initialNode == this) {
					list.add(Characteristic.copy(r));
				}
			}

		}
	}
	/**
	 * get the numerosities directly set to this demand
	 **/
	@Override
	public List<Numerosity> getRequiredNumerosities() {
		// Returns the live internal list, not a copy.
		return requiredNumerosities;
	}
	/**
	 * get the numerosities directly set to this demand combined with all it's children (not the parents in this case)
	*/


	@Override
	public List<Numerosity> getAggregatedNumerosities() {

		List<Numerosity> list = new ArrayList<Numerosity>();
		combineNumerosities(list);
		return list;
	}

	/**
	 * Starts from copies so that adding children's values into the list entries leaves this
	 * demand's own numerosities unchanged. Parents are not included.
	 */
	private void combineNumerosities(List<Numerosity> list) {

		for (Numerosity n : requiredNumerosities) {
			int i = list.indexOf(n);
			if (i >= 0) {
				Numerosity thisn = list.get(i);
				// The result of add is ignored here, so this relies on add changing thisn in
				// place, unlike the static Numerosity.add used in addNumerosity.
				thisn.add(n);
			} else {
				list.add(new Numerosity(n));
			}
		}
		for (DemandImpl d : children) {
			d.combineNumerosities(list);
		}
	}

	/**
	 * get the affinities for this demand and its children
	 */
	@Override
	public Map<Characteristic, List<List<Object>>> getRequiredAffinities() {
		Map<Characteristic, List<List<Object>>> retList = new HashMap<Characteristic, List<List<Object>>>();
		aggregateAffinities(retList);
		return retList;
	}

	/**
	 * get the anti-affinities for this demand and its children
	 */
	@Override
	public Map<Characteristic, List<List<Object>>> getRequiredAntiAffinities() {
		Map<Characteristic, List<List<Object>>> retList = new HashMap<Characteristic, List<List<Object>>>();
		aggregateAntiAffinities(retList);
		return retList;
	}

	/**
	 *
	 * This method recursively traverse the demand's requirements of anti-affinity and returns in the output paramter
 	* @param retList - parameter to be passed to include the anti-affinities to be filled up
	 */

	protected void aggregateAntiAffinities(Map<Characteristic, List<List<Object>>> retList) {
		// Collects this demand's entries, then its children's; duplicate lists per characteristic
		// are dropped by addToAffinityMap.
		for (Characteristic c : antiaffinities.keySet()) {
			for (List<Object> rof : antiaffinities.get(c)) {
				addToAffinityMap(c, rof, retList);
			}
		}
		for (DemandImpl d : children) {
			d.aggregateAntiAffinities(retList);
		}
	}

	/**
	 *
	 * This method recursively traverse the demand's requirements of affinity and returns in the output paramter
 	* @param retList - parameter to be passed to include the affinities to be filled up
	 */
	protected void aggregateAffinities(Map<Characteristic, List<List<Object>>> retList) {
		for (Characteristic c : affinities.keySet()) {
			for (List<Object> rof : affinities.get(c)) {
				addToAffinityMap(c, rof, retList);
			}
		}
		for (DemandImpl d : children) {
			d.aggregateAffinities(retList);
		}
	}
	@Override
		public String toString() {
			return toString(true);
		}

	public String toString(boolean checkChildren ) {
		StringBuffer sb = new StringBuffer();
		sb.append("  \n\n******************* DEMAND DETAILS ************************ \n\n");
		sb.append("  Referenced=>" + referencedObject + ", Placeable=>" + requiredPlaceable + "\n");
		sb.append("  Associations=>" + requiredOwnAssociations + "\n");
		sb.append("  Characteristics=>" + requiredCharacteristics + "\n");
		sb.append("  IsUniform=>" + isUniform + "\n");
		sb.append("  Numerosities=>" + requiredNumerosities + "\n");
		sb.append(" ----- ALL CHARACTERISTICS / ASSOCIATIONS ------\n");	
		// Building the string walks all parents and recomputes collated characteristics and
		// associations, so it costs more than a field dump.
		sb.append("  All Characteristics=>  " + this.getRequiredCharacteristics(true) + "\n");
		sb.append("  All Associations=>  " + this.getRequiredAssociations() + "\n");
		if (checkChildren && children.size() > 0) {
			sb.append("\n DEMAND CHILDREN => [ ");
			for (DemandImpl child : children) {
				sb.append("\n ------ DEMAND CHILD PROPERTIES -------\n");
				sb.append("\n    Referenced=>" + child.referencedObject);
				sb.append("\n    Associations=>" + child.requiredOwnAssociations);
				sb.append("\n    Numerosities=>" + child.requiredNumerosities);
				sb.append("\n ----- DEMAND CHILD : ALL CHARACTERISTICS / ASSOCIATIONS ------\n");
				sb.append("\n  All Characteristics=>  " + child.getRequiredCharacteristics(true) + "\n");
				sb.append("\n  All Associations=>  " + child.getRequiredAssociations() + "\n");
				sb.append("\n ------ END : DEMAND CHILD PROPERTIES -------\n");
				sb.append("\n");
			}
			sb.append("  ]\n");
		}
		sb.append(" ******************* END : DEMAND DETAILS ************************ \n");
		return sb.toString();
	}
}
