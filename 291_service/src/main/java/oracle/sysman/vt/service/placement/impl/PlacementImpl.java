package oracle.sysman.vt.service.placement.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.placement.api.Characteristic;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Demand;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Dimension;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Placement;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Supply;

/**
 * Main implementation class for the Placement interface
 */
public class PlacementImpl implements Placement {
	private Map<Demand, Supply> placement;
	private Map<Object, Demand> roToDemandMap;
	private boolean feasible = true;
	private long lastComputed = 0L;
	private Map<Demand, Dimension.AXIS> demandsNotPlaced;
	private Map<Characteristic, List<List<Object>>> affinities = null;
	private Map<Characteristic, List<List<Object>>> antiaffinities = null;
	private boolean feasibilityOnly = false; 

	private StringBuffer placementDebugLog = new StringBuffer();

	/**
	 * constructor for the placement object
	 */
	public PlacementImpl() {
		placement = new HashMap<Demand, Supply>();
		roToDemandMap = new HashMap<Object, Demand>();
		demandsNotPlaced = new HashMap<Demand, Dimension.AXIS>();
	}

	public void feasibilityOnly() {
		this.feasibilityOnly = true;
	}
	public void setAffinities(Map<Characteristic, List<List<Object>>> aff) {
		affinities = aff;
	}

	public void setAntiAffinities(Map<Characteristic, List<List<Object>>> anti) {
		antiaffinities = anti;
	}
	/**
	 * set to indicate whether the placement found is feasible or not
	 */
	public void setFeasible(boolean f) {
		feasible = f;
	}
	 /**
	 * returns whether or not this this placement is feasible (i.e. can it be done)
	 */
	@Override
		public boolean isFeasible() {
			return feasible;
		}

	/**
	 * adds a demand that could not be placed. This will be added to the list of reasons why the placement is if infeasible
	 *
	 * @param d
	 * the demand that could not be placed - it is added as a key to the hash map with the axis that couldn't be placed as the value
	 * @param axis
	 * the dimension for which this demand could not be placed
	 */
	public void addDemandNotPlaced(Demand d, Dimension.AXIS axis) {
		demandsNotPlaced.put(d, axis);
	}

	/**
	 * method to check affinity or general preference expressed in the demand, if it is satisfied or not by the supply
	 */
	public boolean satisfyAffinity(Demand d, Supply s) {

		// With no affinities set, every supply satisfies affinity.
		if (affinities == null)
			return true;
		Object o = d.getReferencedObject();
		for (Characteristic c : affinities.keySet()) {

			Supply satisfyParent = s.getParentWithCharacteristicFirst(c);
			if (satisfyParent == null)
				continue;
			for (List<Object> afflist : affinities.get(c)) {
				if (afflist.contains(o)) {
					for (Object ro : afflist) {
						// Identity comparison: the demand's own object is skipped only if it is
						// the same instance, not merely equal.
						if (ro == o)
							continue;
						Demand rDemand = roToDemandMap.get(ro);
						if (rDemand != null) {
							Supply rSupply = placement.get(rDemand);
							if (rSupply != null) {
								// Only the first already-placed peer in each list is checked;
								// equality to that peer's parent with the characteristic is
								// required, then the rest of the list is skipped.
								if (satisfyParent != rSupply.getParentWithCharacteristicFirst(c)) {
									return false;
								} else
									break;

							}
						}
					}
				}
			}
		}
		return true;
	}

/**
	 * method to check anti-affinity expressed in the demand, if it is satisfied or not by the supply
	 */
	public boolean satisfyAntiAffinity(Demand d, Supply s) {

		if (antiaffinities == null)
			return true;
		Object o = d.getReferencedObject();
		for (Characteristic c : antiaffinities.keySet()) {

			Supply satisfyParent = s.getParentWithCharacteristicFirst(c);
			if (satisfyParent == null)
				continue;
			for (List<Object> afflist : antiaffinities.get(c)) {
				if (afflist.contains(o)) {
					for (Object ro : afflist) {
						if (ro == o) {
							continue;
						}
						Demand rDemand = roToDemandMap.get(ro);
						if (rDemand != null) {
							Supply rSupply = placement.get(rDemand);
							if (rSupply != null) {
								// Unlike affinity, every placed peer in the list is checked and
								// sharing the same parent with the characteristic with any of them
								// rejects the supply.
								if (satisfyParent == rSupply.getParentWithCharacteristicFirst(c)) {
									return false;
								}

							}
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * get the map of all demands that were not placed with the reason why they were not placed
	 *
	 * @return map: demands not placed vs. reason why
	 */
	public Map<Demand, Dimension.AXIS> getPlaceableDemandsNotPlaced() {
		return demandsNotPlaced;
	}
 /**
	 * method to set the time this placement was found
	 *
	 * @param time
	 * value to which the lastcomputed time is to be set
	 */
	public void setLastComputed(long time) {
		lastComputed = time;
	}

	/**
	 * returns the time at which this placement was created
	 *
	 * @return the time as long
	 **/
	public long lastComputed() {
		return lastComputed;
	}

	/**
	 * adds a particular demand-supply pair to this placement object
	 *
	 * @param d
	 * demand to be added
	 * @param s
	 * supply to be added against which the demand is placed
	 * @return returns any exceptions thrown while updating the supply with the new numerosities
	 **/
	public List<Exception> addPlacement(Demand d, Supply s) {
		// Removing first returns any earlier supply's numerosities before the new supply is
		// adjusted, so re-placing a demand does not consume capacity twice.
		removePlacement(d);
		List<Exception> exceptionList = null;
		// In feasibility-only mode the last flag is false, which is passed through to the supply's
		// numerosity adjustment.
		exceptionList = ((SupplyImpl)s).adjustNumerosities(d,  false, ! feasibilityOnly);
		// The pair is recorded only when adjustment reports no exceptions; on failure the demand
		// stays unplaced, even if it was placed before.
		if (exceptionList == null || exceptionList.size() == 0) {
			placement.put(d, s);
			roToDemandMap.put(d.getReferencedObject(), d);
		}
		return exceptionList;
	}

	/**
	 * removes a particular demand-supply pair to this placement object
	 *
	 * @param d
	 * demand to be removed
	 **/
	public void removePlacement(Demand d) {
		if (d != null) {
			Supply s = placement.remove(d);
			if (s != null) {
				((SupplyImpl)s).adjustNumerosities(d, true, ! feasibilityOnly);
			}
			// Keyed by referenced object, so two demands with equal referenced objects overwrite
			// each other in this map.
			roToDemandMap.remove(d.getReferencedObject());
		}
	}

	/**
	 * return the map of placed demands vs. the supplies they are placed on
	 *
	 * @return map of demand vs. supply
	 **/
	public Map<Demand, Supply> getPlacement() {
		return placement;
	}

	/**
	 * given a referenced object, this method returns the supply object on which it is placed
	 *
	 * @param o
	 * the referenced object for this demand
	 **/
	public Supply getPlacementGivenDemandRO(Object o) {
		Demand d = roToDemandMap.get(o);
		if (d != null) {
			return placement.get(d);
		} else {
			return null;
		}
	}

	/**
	 * given a referenced object, this method returns the referenced object for the supply object on which it is placed
	 *
	 * @param o
	 * the referenced object for this demand
	 **/
	public Object getPlacementROGivenDemandRO(Object o) {
		Supply s = getPlacementGivenDemandRO(o);
		if (s != null) {
			return s.getReferencedObject();
		} else {
			return null;
		}
	}

	/**
	 * debug method to return string representation of this object
	 **/
	@Override
	public String toString() {
		return "PlacementImpl:" + this.hashCode() + ":" + feasible + ":" + placement + ":" + roToDemandMap + ":" + demandsNotPlaced + ":affinity:"
				+ affinities + ":antiaffinity:" + antiaffinities;
	}

	public String getPlacementDebugLog() {
		return placementDebugLog.toString();
	}

	public void appendToDebugLog(String messageToAppend) {
		placementDebugLog.append(messageToAppend);
		placementDebugLog.append("\n");

	}
	
	
}
