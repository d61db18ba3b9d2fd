/*
 * Models one node in a tree of supplies that demands are matched against. Each node holds its own
 * characteristics, associations and numerosities. `setParent` links a node both up and down the
 * tree. Characteristics and associations are inherited by walking up the parent chain. Fitting
 * searches walk down through children and stop at the first node in each branch that fits.
 * Numerosity checks compare requirements with either this node's own entries or totals summed over
 * the whole subtree; a discrete entry also needs a single child that can take the requirement, and
 * `adjustNumerosities` applies or undoes a demand's amounts and reservations.
 */
package oracle.sysman.vt.service.placement.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.placement.api.Association;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Characteristic;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Demand;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Numerosity;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Reservable;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Supply;

public class SupplyImpl implements Supply
{
	private boolean placeable = false;
	private Object referencedObject = null;
	private List<Characteristic> ownCharacteristics;
	private List<Association> ownAssociations;
	private List<Numerosity> ownNumerosities;
	/**
	 * A null parent, or a parent equal to this node, marks a root; every upward walk stops at
	 * either one.
	 */
	private SupplyImpl parent = null;
	/**
	 * Filled only through `addChild`, which rejects duplicates (by equals) and this node itself;
	 * all downward searches and aggregations iterate this list in insertion order.
	 */
	private List<SupplyImpl> children;
	/**
	 * Both flags start true, and the skip methods only ever turn them off. Once off, association
	 * or numerosity checks on this node report a fit without looking at any data.
	 */
	private boolean needAssociationFitting = true;
	private boolean needNumerosityFitting = true;

	public SupplyImpl(boolean place, Object referenced)
	{
		placeable = place;
		referencedObject = referenced;
		ownCharacteristics = new ArrayList<Characteristic>();
		ownAssociations = new ArrayList<Association>();
		children = new ArrayList<SupplyImpl>();
		ownNumerosities = new ArrayList<Numerosity>();
	}

	public void setParent(SupplyImpl p)
	{
		// Refusing self-parenting keeps the upward recursions in `getAssociations` and
		// `combineCharacteristics` from looping on this node.
		if (p != this) {
			parent = p;
			// Registering the child here makes the link visible to the downward searches, which
			// read only `children`.
			p.addChild(this);
		}
	}

	/**
	 * Method getParentWithCharacteristicFirst.
	 * @param c Characteristic
	 * @return Supply
	 */
	@Override
	public Supply getParentWithCharacteristicFirst(Characteristic c)
	{
		// At a root the answer is this node if it owns c (matched by equals), otherwise null.
		if (parent == null || parent == this) {
			if (ownCharacteristics.contains(c)) {
				return this;
			}
			return null;
		}
		// Returns the first node going up that owns c while its parent does not. For example, in a
		// chain root(no c) <- mid(c) <- leaf(no c), the leaf recurses, mid owns c and root does
		// not, so mid is returned. If root, mid and leaf all own c, the result is root.
		if (ownCharacteristics.contains(c) && !parent.ownCharacteristics.contains(c)) {
			return this;
		}
		return parent.getParentWithCharacteristicFirst(c);
	}

	public void addChild(SupplyImpl s)
	{
		if (!children.contains(s) && this != s) {
			children.add(s);
		}
	}

	public void setNumerosity(Numerosity n)
	{
		// Replace-or-append keyed by equals, so an entry equal to an existing one takes its slot
		// and list order is kept. `addAssociation` and `addCharacteristic` follow the same rule.
		int i = ownNumerosities.indexOf(n);
		if (i >= 0) {
			ownNumerosities.set(i, n);
		} else {
			ownNumerosities.add(n);
		}
	}

	/**
	 * Returns the square root of the weighted sum of squared usage ratios. For example, amount 2
	 * of 4 at weight 1 gives 0.25, and amount 3 of 3 at weight 1 gives 1, so the result is
	 * sqrt(1.25) ≈ 1.118. An empty list gives 0.
	 */
	public double numerosityScore()
	{
		double sumSquare = 0;
		for (Iterator<Numerosity> it = ownNumerosities.iterator(); it.hasNext(); ) {
			Numerosity n = it.next();
			// Null entries and entries with no allocable amount add nothing, so a node whose
			// entries are all skipped scores 0.
			if (n == null || n.getAllocable() <= 0) {
				continue; // to avoid arithmetic - div by zero error
			}
			double proportion = ((double) 0 + n.getAmount()) / (0 + (double) n.getAllocable());
			sumSquare += n.getWeight() * proportion * proportion;
		}
		return Math.sqrt(sumSquare);
	}

	public void addAssociation(Association a)
	{
		int i = ownAssociations.indexOf(a);
		if (i >= 0) {
			ownAssociations.set(i, a);
		} else {
			ownAssociations.add(a);
		}
	}

	public void addCharacteristic(Characteristic c)
	{
		int i = ownCharacteristics.indexOf(c);
		if (i >= 0) {
			ownCharacteristics.set(i, c);
		} else {
			ownCharacteristics.add(c);
		}
	}

	public boolean isPlaceable()
	{
		return placeable;
	}

	public void setPlaceable(boolean place)
	{
		placeable = place;
	}

	/**
	 * Method getReferencedObject.
	 * @return Object
	 */
	@Override
	public Object getReferencedObject()
	{
		return referencedObject;
	}

	public List<Characteristic> getCharacteristics(boolean includeInherited)
	{
		// The inherited view is built anew on every call. The own view is the field itself, so
		// changes made to it by a caller change this node.
		if (includeInherited) {
			List<Characteristic> completeList = new ArrayList<Characteristic>();
			combineCharacteristics(completeList, this);
			return completeList;
		} else {
			return ownCharacteristics;
		}
	}

	/**
	 * Collects each requested characteristic that the merged inherited set lacks or does not
	 * satisfy, keeping request order. An empty request gives an empty result.
	 */
	public List<Characteristic> nonfittingCharacteristics(List<Characteristic> list)
	{
		List<Characteristic> nonFitting = new ArrayList<Characteristic>();
		List<Characteristic> completeCharacteristics = getCharacteristics(true);
		for (Iterator<Characteristic> it = list.iterator(); it.hasNext(); ) {
			Characteristic c = it.next();
			int i = completeCharacteristics.indexOf(c);
			if (i < 0) {
				nonFitting.add(c);
				continue;
			}
			Characteristic supplyCharacteristic = completeCharacteristics.get(i);
			if (!supplyCharacteristic.satisfied(c)) {
				nonFitting.add(c);
			}
		}
		return nonFitting;
	}

	public String getSupplyType()
	{
		// Searches only this node's own characteristics, not inherited ones, using a probe built
		// from the name; the first value of the match is returned as a String.
		int i = ownCharacteristics.indexOf(new Characteristic("SUPPLY_TYPE", false));
		if (i >= 0) {
			return (String) ownCharacteristics.get(i).getValues().get(0);
		}
		return null;
	}

	/**
	 * @see oracle.sysman.emInternalSDK.vt.service.placement.api.Supply#getFittingCharacteristicBranches(java.util.List)
	 */
	@Override
	public List<Supply> getFittingCharacteristicBranches(List<Characteristic> clist)
	{
		// The result holds the top-most fitting node of each branch, because the descendants of a
		// node that fits are not visited.
		List<Supply> fittingList = new ArrayList<Supply>();
		recursiveFitting(clist, fittingList);
		return fittingList;
	}

	/**
	 * Method canFitCharacteristic.
	 * @param list List<Characteristic>
	 * @return boolean
	 */
	public boolean canFitCharacteristic(List<Characteristic> list)
	{
		//Characteristic Fitting
		//get the List
		List<Characteristic> complete = getCharacteristics(true);

		//the Supply must have at least as many characteristics as the one passed
		if (complete.size() < list.size()) {
			return false;
		}

		//contains all
		if (!complete.containsAll(list)) {
			return false;
		}

		//do the fitting
		for (Iterator<Characteristic> it = list.iterator(); it.hasNext(); ) {
			Characteristic c = it.next();
			int i = complete.indexOf(c);
			if (i < 0) {
				return false;
			}
			// The supply's merged characteristic is the receiver of `satisfied`, and the requested
			// one is its argument.
			Characteristic sC = complete.get(i);
			if (!sC.satisfied(c)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Method canFitAssociation.
	 * @param list List<Association>
	 * @return boolean
	 */
	public boolean canFitAssociation(List<Association> list)
	{
		// With association fitting switched off, this node always fits, so
		// `recursiveFittingAssociation` adds it without looking further down.
		if (!needAssociationFitting) {
			return true;
		}
		//Association Fitting
		//get the List
		List<Association> associations = getAssociations();

		//the Supply must have at least as many associations as the one passed
		if (associations.size() < list.size()) {
			return false;
		}

		//contains all
		if (!associations.containsAll(list)) {
			return false;
		}

		//do the fitting
		for (Iterator<Association> it = list.iterator(); it.hasNext(); ) {
			Association a = it.next();
			int i = associations.indexOf(a);
			if (i < 0) {
				return false;
			}
			// As with characteristics, the supply's own or inherited association is the one asked
			// whether it satisfies the request.
			Association sa = associations.get(i);
			if (!sa.satisfied(a)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Method skipAssociationFitting.
	 */
	public void skipAssociationFitting()
	{
		this.needAssociationFitting = false;
	}

	/**
	 * Method skipNumerosityFitting.
	 */
	public void skipNumerosityFitting()
	{
		this.needNumerosityFitting = false;
	}

	/**
	 * getFittingAssociationBranches.
	 * @param alist List<Association>
	 * @return List<Supply>
	 */
	@Override
	public List<Supply> getFittingAssociationBranches(List<Association> alist)
	{
		List<Supply> fittingList = new ArrayList<Supply>();
		recursiveFittingAssociation(alist, fittingList);
		return fittingList;
	}

	/**
	 * Method getAssociations.
	 * @return List<Association>
	 */
	public List<Association> getAssociations()
	{
		// Own associations come first and a parent's entry is added only if no equal one is
		// present, so a node's association shadows an equal one held by any ancestor. The whole
		// chain is walked up to the root on each call.
		List<Association> combined = new ArrayList<Association>();
		//parent
		if (parent == null || parent == this) {
			combined.addAll(ownAssociations);
		} else {
			List<Association> associationsFromParents = parent.getAssociations();
			combined.addAll(ownAssociations);
			for (Iterator<Association> it = associationsFromParents.iterator(); it.hasNext(); ) {
				Association a = it.next();
				if (!combined.contains(a)) {
					combined.add(a);
				}
			}
		}
		return combined;
	}

	/**
	 * Method recursiveFittingAssociation.
	 * @param aList List<Association>
	 * @param fitting List<Supply>
	 */
	protected void recursiveFittingAssociation(List<Association> aList, List<Supply> fitting)
	{
		// Depth-first and pre-order: children are tried only when this node fails, so a parent
		// that fits hides every descendant.
		if (canFitAssociation(aList)) {
			fitting.add(this);
		} else {
			for (Iterator<SupplyImpl> it2 = children.iterator(); it2.hasNext(); ) {
				SupplyImpl si = it2.next();
				si.recursiveFittingAssociation(aList, fitting);
			}
		}
	}

	/**
	 * Method recursiveFitting.
	 * @param cList List<Characteristic>
	 * @param fitting List<Supply>
	 */
	protected void recursiveFitting(List<Characteristic> cList, List<Supply> fitting)
	{
		//check if can fit:
		if (canFitCharacteristic(cList)) {
			// Same search shape as `recursiveFittingAssociation`, here driven by
			// `canFitCharacteristic`.
			fitting.add(this);
		} else { //go to children
			for (Iterator<SupplyImpl> it2 = children.iterator(); it2.hasNext(); ) {
				SupplyImpl si = it2.next();
				si.recursiveFitting(cList, fitting);
			}
		}
	}

	/**
	 * combineCharacteristics.
	 * @param list List<Characteristic>
	 * @param node SupplyImpl
	 */
	protected void combineCharacteristics(List<Characteristic> list, SupplyImpl node)
	{
		// `node` is the node where the lookup began. Ancestors contribute only their inheritable
		// characteristics, while that starting node contributes all of its own.
		if (parent == null || parent == this) { //top

			for (Iterator<Characteristic> it = ownCharacteristics.iterator(); it.hasNext(); ) {
				Characteristic c = it.next();
				if (c.canBeInherited() || node == this) {
					list.add(Characteristic.copy(c));
				}
			}
		} else {
			// Recursing first puts the root's entries in the list before this level merges over
			// them, so lower levels take precedence.
			parent.combineCharacteristics(list, node);
			for (Iterator<Characteristic> it = ownCharacteristics.iterator(); it.hasNext(); ) {
				Characteristic c = it.next();
				int i = list.indexOf(c);
				// An entry equal to one already in the list is merged even when c itself cannot be
				// inherited. Only new entries are filtered by `canBeInherited`.
				if (i >= 0) {
					Characteristic existingC = list.get(i);
					// The existing entry's flag decides whether it is replaced outright or has c's
					// values appended through `addValues`.
					if (existingC.shouldBeOverwrite()) {
						list.set(i, Characteristic.copy(c));
					} else {
						existingC.addValues(c.getValues());
					}
				} else {
					if (c.canBeInherited() || node == this) {
						list.add(Characteristic.copy(c));
					}
				}
			}
		}

	}

	/**
	 * getNumerosities.
	 * @return List<Numerosity>
	 */
	public List<Numerosity> getNumerosities()
	{
		// Returns the live list; `adjustNumerosities` changes children's amounts through the
		// entries obtained here.
		return ownNumerosities;
	}

	/**
	 * canFitNumerositiesAggregately.
	 * @param list List<Numerosity>
	 * @return boolean
	 */
	@Override
	public boolean canFitNumerositiesAggregately(List<Numerosity> list)
	{
		// Compares the requirements with totals built over this node and all descendants, not just
		// its own entries.
		if (!needNumerosityFitting) {
			return true;
		}
		List<Numerosity> misFits = getMisFitNumerositiesAggregately(list);
		return (misFits.size() == 0);
	}

	@Override
	/**
	 * Method canFitNumerosities.
	 * @param list List<Numerosity>
	 * @return boolean
	 */
	public boolean canFitNumerosities(List<Numerosity> list)
	{
		if (!needNumerosityFitting) {
			return true;
		}

		List<Numerosity> misFits = getMisFitNumerosities(list);
		return (misFits.size() == 0);
	}

	/**
	 * Method canFitNumerosity.
	 * @param n Numerosity
	 * @return boolean
	 */
	protected boolean canFitNumerosity(final Numerosity n)
	{
		// Wraps one requirement in a list. `getMisFitNumerosities` calls this on children, so a
		// discrete check keeps descending the tree.
		final List<Numerosity> requirements = new ArrayList<Numerosity>();
		requirements.add(n);
		return canFitNumerosities(requirements);
	}

	/**
	 * Method adjustNumerosities.
	 * @param demand Demand
	 * @param up boolean
	 * @param reserve boolean
	 * @return List<Exception>
	 */
	public List<Exception> adjustNumerosities(final Demand demand, final boolean up, final boolean reserve)
	{
		// Requirements with no equal own numerosity are ignored. Failures are collected into the
		// returned list instead of being thrown, so every requirement is still processed.
		final List<Numerosity> list = demand.getRequiredNumerosities();

		final List<Exception> errors = new ArrayList<Exception>();

		for (final Iterator<Numerosity> it = list.iterator(); it.hasNext();) {
			final Numerosity n = it.next();
			final int i = ownNumerosities.indexOf(n);

			if (i >= 0) {
				final Numerosity provider = ownNumerosities.get(i);

				// Only flex providers change amounts; up true adds the demand's amount and up
				// false subtracts it. Non-flex providers go straight to the reservation step.
				if (provider.isFlex()) {
					if (!up) {
						provider.setAmount(provider.getAmount() - n.getAmount());
					} else {
						provider.setAmount(provider.getAmount() + n.getAmount());
					}

					// The change is also applied to the first child, in order, whose matching
					// entry can absorb it. A decrease needs the child amount to be at least the
					// demand's; an increase must stay within allocable. For example, a child at 3
					// of 4 cannot take +2, since 5 > 4.
					if (provider.isDiscrete() && children.size() > 0) {
						boolean childAdjusted = false;
						for (final Iterator<SupplyImpl> it1 = children.iterator(); it1.hasNext();) {
							final SupplyImpl child = it1.next();
							final List<Numerosity> childList = child.getNumerosities();
							int j = childList.indexOf(provider);
							if (j >= 0) {
								final Numerosity childN = childList.get(j);
								if (!up) {
									if (childN.getAmount() >= n.getAmount()) {
										childN.setAmount(childN.getAmount() - n.getAmount());
										childAdjusted = true;
									}
								} else {
									if (childN.getAmount() + n.getAmount() <= childN.getAllocable()) {
										childN.setAmount(childN.getAmount() + n.getAmount());
										childAdjusted = true;
									}
								}
							}
							// Stopping at the first adjusted child means exactly one child absorbs
							// the amount.
							if (childAdjusted) {
								break;
							}
						}
						// The error is recorded, but this node's own amount has already been
						// changed above.
						if (!childAdjusted) {
							errors.add(new Exception("Cannot find a Child supply from " + toString()
									+ " to satisfy the demand Numerosity:" + n));
						}
					}
				}

				final Reservable reservable = provider.getReservable();
				// Reservation happens only when `reserve` is true: a decrease (up false) reserves
				// the demand and an increase unreserves it.
				if (reservable != null && reserve) {
					try {
						if (!up) {
							reservable.reserve(demand);
						} else {
							reservable.unreserve(demand);
						}
					} catch (Exception exception) {
						errors.add(exception);
					}
				}
			}
		}
		return errors;
	}

	/**
	 * Method getMisFitNumerosities
	 * @param requirements List<Numerosity>
	 * @param providers List<Numerosity>
	 * @return List<Numerosity>
	 */
	public List<Numerosity> getMisFitNumerosities(final List<Numerosity> requirements, final List<Numerosity> providers)
	{

		//prepare the misfit list
		final List<Numerosity> misFits = new ArrayList<Numerosity>();

		//skip if needNumerosityFitting == false
		if (!needNumerosityFitting) {
			// With numerosity fitting off, every requirement counts as fitting.
			return misFits; // return the empty one
		}

		//do the fitting
		for (final Iterator<Numerosity> it = requirements.iterator(); it.hasNext();) {
			Numerosity n = it.next();
			int i = providers.indexOf(n);
			if (i >= 0) {
				Numerosity provider = providers.get(i);
				// The provider's `canFit` decides the basic fit for each requirement.
				if (!provider.canFit(n)) {
					misFits.add(n);
				} else if (provider.isDiscrete() && children.size() > 0) {
					boolean oneChildrenCanFit = false;
					for (final Iterator<SupplyImpl> it1 = children.iterator(); it1.hasNext();) {
						SupplyImpl child = it1.next();
						boolean canFit = child.canFitNumerosity(n);
						if (canFit) {
							oneChildrenCanFit = true;
							break;
						}
					}
					if (!oneChildrenCanFit) {
						misFits.add(n);
					}
				}
			} else {
				// A requirement with no equal provider is always a misfit.
				misFits.add(n);
			}
		}
		return misFits;
	}

	/**
	 * Method getMisFitNumerosities
	 * @param list List<Numerosity>
	 * @return List<Numerosity>
	 */
	public List<Numerosity> getMisFitNumerosities(final List<Numerosity> list)
	{
		// Checks against this node's own numerosities only, ignoring children's totals except in
		// the discrete-child test.
		return getMisFitNumerosities(list, ownNumerosities);
	}

	/**
	 * Method getMisFitNumerositiesAggregately
	 * @param list List<Numerosity>
	 * @return List<Numerosity>
	 */
	public List<Numerosity> getMisFitNumerositiesAggregately(List<Numerosity> list)
	{

		//Numerosity aggregation
		//prepare the aggregation list
		List<Numerosity> aggregates = new ArrayList<Numerosity>();
		// The aggregate list starts empty on each call and is filled from this node and then every
		// descendant.
		aggregateNumerosities(aggregates);

		return getMisFitNumerosities(list, aggregates);
	}

	/**
	 * Replaces each own discrete numerosity with the sum of the children's matching numerosities.
	 */
	public void aggregateDiscreteNumerosity()
	{
		// Discrete entries are gathered in a first pass before any of them are replaced.
		final List<Numerosity> discretes = new ArrayList<Numerosity>();

		for (final Iterator<Numerosity> it = ownNumerosities.iterator(); it.hasNext();) {
			final Numerosity n = it.next();
			if (n == null) {
				continue;
			}

			if (n.isDiscrete()) {
				discretes.add(n);
			}
		}

		for (final Iterator<Numerosity> it1 = discretes.iterator(); it1.hasNext();) {
			Numerosity n = it1.next();
			Numerosity tempN = null;
			for (final Iterator<SupplyImpl> it = children.iterator(); it.hasNext();) {
				final SupplyImpl s = it.next();
				final int i = s.getNumerosities().indexOf(n);
				if (i >= 0) {
					if (tempN == null) {
						// The total starts as `new Numerosity` of the first match and then adds
						// later matches. Only direct children are summed, not deeper descendants.
						tempN = new Numerosity(s.getNumerosities().get(i));
					} else {
						tempN.add(s.getNumerosities().get(i));
					}
				}
			}
			// If no child has a matching numerosity, tempN stays null and the own numerosity is
			// kept as it is.
			if (tempN != null) {
				// `setNumerosity` puts the total in the slot of the equal own entry.
				setNumerosity(tempN);
			}
		}
	}

	/**
	 * Method aggregateNumerosities
	 * @param aggregates List<Numerosity>
	 */
	protected void aggregateNumerosities(List<Numerosity> aggregates)
	{

		// The tree is walked pre-order. The first occurrence of each numerosity starts an entry,
		// and later equal ones are added only to non-discrete entries. For example, a parent with
		// 4 and a child with 2 of a non-discrete kind give an entry of 4 plus 2. For a discrete
		// kind, the first occurrence found stands alone.
		for (Iterator<Numerosity> it = ownNumerosities.iterator(); it.hasNext();) {
			Numerosity n = it.next();
			int i = aggregates.indexOf(n);
			if (i >= 0) {
				if (!aggregates.get(i).isDiscrete()) {
					aggregates.get(i).add(n);
				}
			} else {
				aggregates.add(new Numerosity(n));
			}
		}

		//recurse down the children
		for (Iterator<SupplyImpl> it3 = children.iterator(); it3.hasNext();) {
			SupplyImpl s = it3.next();
			s.aggregateNumerosities(aggregates);
		}
	}

	@Override
	public String toString()
	{
		return toString(true);
	}

	/**
	 * Method toString.
	 * @param includeChildren boolean
	 * @return String
	 */
	public String toString(boolean includeChildren)
	{
		// The score and the merged inherited lists are recomputed on every call. Children are
		// printed one level deep only, so grandchildren never appear.
		StringBuffer sb = new StringBuffer();
		sb
				.append(" \n\n******************* SUPPLY DETAILS ************************ \n\n");
		sb
				.append("  Referenced=>" + referencedObject
						+ ", Placeable=>" + placeable + "\n");
		sb.append("  Associations=>" + ownAssociations + "\n");
		sb.append("  Numerosities=>" + ownNumerosities + "\n");
		sb.append("  Score=>" + numerosityScore() + "\n");

		sb.append(" ----- ALL CHARACTERISTICS / ASSOCIATIONS ------\n");
		sb.append("  All Characteristics=>  " + getCharacteristics(true)
				+ "\n");
		sb.append("  All Associations=>  " + getAssociations() + "\n");

		if (includeChildren && children.size() > 0) {
			sb.append("\n  SUPPLY CHILDREN => [ ");
			for (Iterator<SupplyImpl> it = children.iterator(); it.hasNext();) {
				SupplyImpl child = it.next();
				sb
						.append("\n ------ SUPPLY CHILD PROPERTIES -------\n");
				sb.append("\n    Referenced=>" + child.referencedObject
						+ "\n");
				sb.append("\n    Associations=>" + child.ownAssociations
						+ "\n");
				sb.append("\n    Numerosities=>" + child.ownNumerosities
						+ "\n");
				sb
						.append("\n ----- SUPPLY CHILD :  ALL CHARACTERISTICS / ASSOCIATIONS ------\n");
				sb.append("\n  All Characteristics=>  "
						+ child.getCharacteristics(true) + "\n");
				sb.append("\n  All Associations=>  " + child.getAssociations()
						+ "\n");
				sb
						.append("\n ------ END : SUPPLY CHILD PROPERTIES -------\n");
				sb.append("\n");
			}
			sb.append("  ]\n");
		}
		sb
				.append(" ******************* END : SUPPLY DETAILS ************************ \n");

		return sb.toString();
	}
}
