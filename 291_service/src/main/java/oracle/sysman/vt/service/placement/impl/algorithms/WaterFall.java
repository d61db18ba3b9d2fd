/*
 * Places each placeable demand on one supply branch in two phases. computeEligiblePlacements maps
 * every demand to the branches that fit its characteristics and associations, sorted by
 * numerosityScore from highest to lowest. computePlacement then works through a shuffled stack of
 * demands. Each demand gets the first candidate that has room for its numerosities and meets the
 * placement's affinity and anti-affinity rules. When a demand has no such candidate, the most
 * recent placement is undone, its supply is struck from that demand's candidates, and both demands
 * go back on the stack. The search ends when every demand is placed, or throws once there is
 * nothing left to undo. feasibility instead checks aggregated resources against the whole supply
 * and then places each demand at random, ignoring affinities.
 */
package oracle.sysman.vt.service.placement.impl.algorithms;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Stack;

import oracle.sysman.emInternalSDK.vt.service.placement.api.Algorithm;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Demand;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Dimension;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Numerosity;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Placement;
import oracle.sysman.emInternalSDK.vt.service.placement.api.PlacementNotFeasibleException;
import oracle.sysman.emInternalSDK.vt.service.placement.api.RequestNotSupportedException;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Supply;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.service.placement.impl.DemandImpl;
import oracle.sysman.vt.service.placement.impl.PlacementImpl;
import oracle.sysman.vt.service.placement.impl.RequestInterpreter;
import oracle.sysman.vt.service.placement.impl.SupplyImpl;

/**
 * 
 * The waterfall algorithm places the demands one at a time on supplies that fit their
 * characteristics, associations, resources and affinity rules. When a demand cannot be
 * placed, it steps back to the previously placed demand and tries again.
 * 
 */

public class WaterFall implements Algorithm {

    /**
     * {@inheritDoc}
     */
    public Placement feasibility(Request request, List<Object> nodesToCheck) throws RequestNotSupportedException,
            VirtualizationException, PlacementNotFeasibleException {
        Demand demand = RequestInterpreter.convertRequestToDemand(request, nodesToCheck);
        Supply supply = RequestInterpreter.convertRequestToSupply(request);

        return feasibility(demand, supply);
    }

    /**
     * {@inheritDoc}
     */
    public Placement feasibility(Demand demand, Supply supply) throws PlacementNotFeasibleException {
        // Feasibility here ignores affinity rules; only characteristics, associations and
        // numerosities are checked.
        return feasibilityWithoutAffinities(demand, supply);
    }

    /**
     * {@inheritDoc}
     */
    public Placement computeBest(Request request, List<Object> nodesToCheck) throws RequestNotSupportedException,
            VirtualizationException, PlacementNotFeasibleException {
        Demand demand = RequestInterpreter.convertRequestToDemand(request, nodesToCheck);
        Supply supply = RequestInterpreter.convertRequestToSupply(request);

        return computeBest(demand, supply);
    }

    /**
     * {@inheritDoc}
     */
    public Placement computeBest(Demand demand, Supply supply) throws PlacementNotFeasibleException {

        // The demand is dereferenced here, so a null demand fails before any of the null checks
        // further down.
        List<Demand> placeableDemands = demand.getAllPlaceableDemands();

        PlacementImpl p = new PlacementImpl();
        
        // The debug log accumulates on the placement itself, so it travels with the result or with
        // the exception that carries p.
        p.appendToDebugLog("==== Starting to Compute for Placement");
        p.appendToDebugLog("---> Available Supplies are " + supply.toString());
        p.appendToDebugLog("-------------");
        p.appendToDebugLog("---> Demands to be placed are " + demand.toString());
        p.appendToDebugLog("-------------");
        p.appendToDebugLog("---> Demands that are placeable are");
        
       for(Demand d : placeableDemands) {
           if(d.getReferencedObject() != null) {
               p.appendToDebugLog(d.getReferencedObject().toString());
           }
       }
       
       p.appendToDebugLog("-------------");

        // computeEligiblePlacements sets p infeasible and records the failing axis for any demand
        // with no eligible branch.
        Map<Demand, List<Supply>> demandToSupplyMap = computeEligiblePlacements(placeableDemands, supply, p);

        // Such a demand has no entry in the map; stopping here keeps computePlacement from looking
        // up a missing candidate list.
        if (!p.isFeasible()) {
            p.appendToDebugLog("++++ There are no eligible supply that satisfy demands based on characteristics and/or associations");
            
            PlacementNotFeasibleException pnfe = new PlacementNotFeasibleException();
            pnfe.setSupply(supply);
            pnfe.setPlacement(p);
            
            if(demand != null) 
                demand.unreserveResources();
            
            throw pnfe;
        }

        p.appendToDebugLog("#### Start to organize the demand with list of eligible supplies");
        p.appendToDebugLog("#### Shuffle the demand nodes for non-ordered fitting");
        
        // shuffle the list so that demands will be processed in a random order
        Collections.shuffle(placeableDemands);
        
        p.appendToDebugLog("#### The order of the Demand nodes are");
        
        for(Demand d : placeableDemands) {
            if(d.getReferencedObject() != null) {
                p.appendToDebugLog(d.getReferencedObject().toString());
            }
        }
        
        // stack holds demands still to place; traversed holds placed demands in order, so its top
        // is the placement undone when backtracking.
        Stack<Demand> stack = new Stack<Demand>();
        Stack<Demand> traversed = new Stack<Demand>();     
        
        // Pushing in list order leaves the last demand of the shuffled list on top, so it is
        // placed first.
        for (Demand d : placeableDemands) {
            stack.push(d);
        }

        // Set before the search because satisfyAffinity and satisfyAntiAffinity are checked
        // against these rules and the placements already in p.
        p.setAffinities(demand.getRequiredAffinities());
        p.setAntiAffinities(demand.getRequiredAntiAffinities());
        try {
            // Each call handles one popped demand and then recurses, so every placement and every
            // backtrack step adds one call.
            computePlacement(p, stack, traversed, demandToSupplyMap);
        } catch (PlacementNotFeasibleException exception) {
            p.appendToDebugLog("==== Placement Computation Did not Find Suitable Fitting");

            // Reservations are released on this path, as on the infeasible path above.
            exception.setSupply(supply);
            
            demand.unreserveResources();
            
            throw exception;
        }

        // Success path: computePlacement returned only after emptying the stack and marking p
        // feasible.
        if(demand != null)
          demand.unreserveResources();
        
        p.appendToDebugLog("==== Placement Computation has Ended");

        return p;
    }

    /* This function has side effect of set placement to be false if there are demands that cannot be placed */
    private Map<Demand, List<Supply>> computeEligiblePlacements(List<Demand> demands, Supply supply,
            PlacementImpl placement) {
        
        placement.appendToDebugLog("#### Starting to match demand the supply based on Characteristics and Associations");
        
        // Keyed by the same Demand objects that are later pushed and popped from the stack, so
        // lookups in computePlacement find these entries.
        Map<Demand, List<Supply>> demandToSupplyMap = new HashMap<Demand, List<Supply>>();

        for (Demand demand : demands) {
            
            // The cast requires every placeable demand to be a DemandImpl.
            placement.appendToDebugLog("#### Start Working on a demand to be placed:" + ((DemandImpl)demand).toString(false));

            List<Supply> branches = new ArrayList<Supply>();

            List<Supply> workingBranches = supply.getFittingCharacteristicBranches(demand
                    .getRequiredCharacteristics(true));

            // first make sure this supply could fit the demand based on characteristics
            if (workingBranches.size() == 0) {
                
                placement.appendToDebugLog("#### Could not find any supplies matching the demand characteristics");
                
                placement.setFeasible(false);
                placement.addDemandNotPlaced(demand, Dimension.AXIS.Characteristic);

                continue;
            }

            // Unions the association-fitting sub-branches of all characteristic branches; contains
            // keeps each supply once.
            for (Supply s : workingBranches) {
                List<Supply> branchesByAssociation = s.getFittingAssociationBranches(demand.getRequiredAssociations());
                for (Supply ss : branchesByAssociation) {
                    if (!branches.contains(ss)) {
                        branches.add(ss);
                    }
                }
            }

            if (branches.size() == 0) {
                placement.appendToDebugLog("#### Could not find any supplies matching the demand associations");
                placement.setFeasible(false);
                placement.addDemandNotPlaced(demand, Dimension.AXIS.Association);

                continue;
            } 
            
            placement.appendToDebugLog("#### Found the Following Supply that can fit the demand based on characteristics and associations");
            
            for(Supply s : branches) {
                if(s.getReferencedObject() != null) {
                    placement.appendToDebugLog(s.getReferencedObject().toString());
                }
            }

            // sort the branches by numerosity score, highest first
            ResourceComparator resourceComparator = new ResourceComparator(false);
            Collections.sort(branches, resourceComparator);
            
            placement.appendToDebugLog("#### Sort the eligible supplies based on scoring");
            
            for(Supply s : branches) {
                if(s.getReferencedObject() != null) {
                    // The cast requires every eligible branch with a referenced object to be a
                    // SupplyImpl.
                    placement.appendToDebugLog(((SupplyImpl)s).toString(false));
                }
            }

            // The list stored here is the same one that computePlacement later re-sorts and
            // shrinks while backtracking.
            demandToSupplyMap.put(demand, branches);
        }
        placement.appendToDebugLog("#### End computing fitting placement based on characteristics and associations");
        return demandToSupplyMap;
    }

    protected void computePlacement(PlacementImpl p, Stack<Demand> stack, Stack<Demand> traversed,
            Map<Demand, List<Supply>> demandToSupplyMap) throws PlacementNotFeasibleException {

        // An empty stack means every demand has been placed, so this is the only point where the
        // search marks p feasible.
        if (stack.size() == 0) {
            p.setFeasible(true);
            return;
        }

        Demand demand = stack.pop();
        
        p.appendToDebugLog("#### Starting to Compute placement based on Resource Fitting and Affinity relationships");
        p.appendToDebugLog("#### Working on demand: " + ((DemandImpl)demand).toString(false));

        // This is the shared list from the map; removals made while backtracking persist for later
        // retries of this demand.
        List<Supply> supplys = demandToSupplyMap.get(demand);
        boolean foundPlacement = false;

        // The first candidate that passes both checks wins, so list order decides. Example: with
        // scores 0.8, 0.5 and 0.2, if 0.8 lacks resources and 0.5 breaks anti-affinity, the 0.2
        // branch is chosen.
        for (Supply supply : supplys) {
            // only if the supply resource availability can also fit this demand do we try to place it
            if (supply.canFitNumerosities(demand.getRequiredNumerosities())) {
                // Both checks compare this demand and supply against the placements already
                // recorded in p.
                if (p.satisfyAffinity(demand, supply) && p.satisfyAntiAffinity(demand, supply)) {
                    p.appendToDebugLog("    $$$$ Found Supply For Demand:" + ((SupplyImpl)supply).toString(false));
                    p.addPlacement(demand, supply);
                    foundPlacement = true;
                    break;
                }
                else {
                    p.appendToDebugLog("    #### This supply does not satisfy affinity/anti-affinity requirement:" + supply.getReferencedObject());
                }
                
            } else {
                p.appendToDebugLog("    #### This supply does not have sufficient resource:" + ((SupplyImpl)supply).toString(false));
            }

        }

        if (foundPlacement) {
            
            // Recorded so that a later failure can undo this placement first.
            traversed.push(demand);
            
            // need to re-organize the supply list for the next element on the stack
            if (!stack.empty()) {
                
                // peek leaves the next demand on the stack; only its candidate list is re-sorted
                // by the current numerosityScore before its turn.
                Demand nextDemand = stack.peek();
                
                List<Supply> nextDemandSupply = demandToSupplyMap.get(nextDemand);
                
                if(nextDemandSupply != null) {
                    ResourceComparator resourceComparator = new ResourceComparator(false);
                    Collections.sort(nextDemandSupply, resourceComparator);
                    
                    demandToSupplyMap.put(nextDemand, nextDemandSupply);
                }
            }
        } else {
            
            p.appendToDebugLog("#### Cloud not Find any Placement for: " + demand.getReferencedObject() + " in current iteration.");
            
            // No placed demand is left to undo, so every alternative has been tried; both
            // starvation flags are set because the search does not track which cause applied.
            if (traversed.size() == 0) {
                
                p.appendToDebugLog("#### The algorithm has traversed through all possible paths, and could not find a feasible match that would satisfy all demands");
                
                p.setFeasible(false);
                p.setLastComputed(System.currentTimeMillis());
                
                PlacementNotFeasibleException pnfe = new PlacementNotFeasibleException();
                pnfe.setPlacement(p);
                pnfe.resourceStarvation();
                pnfe.affinityStarvation();

                throw pnfe;
            }
            
            // Could not continue on going forward (no suitable supply resources for that demand)
            // Need to find the previous possible placement and continue
            
            p.appendToDebugLog("#### Travese back to the previous node to find alternatives");
            
            demandToSupplyMap.put(demand, demandToSupplyMap.get(demand));
            // Example: with A on top of B, A is placed on S1 and B then finds nothing. A is undone
            // and S1 is dropped from A's list. B and then A are pushed, and A is retried on its
            // next candidate. If A's list is empty, A fails with nothing traversed and the
            // exception is thrown.
            Demand lastVisited = traversed.pop();
            
            p.appendToDebugLog("#### Placing the last demand('" + lastVisited.getReferencedObject() + "') back into computation");
            
            // Undoes the last placement so its supply is counted as free when the failed demand is
            // tried again. The failed demand is pushed back onto the stack and lastVisited is pushed
            // on top of it and retried first. The supply it held is dropped from its candidates, so
            // the retry picks another one and the search ends once the candidates run out.
            demandToSupplyMap.get(lastVisited).remove(p.getPlacement().get(lastVisited));
            p.removePlacement(lastVisited);
            stack.push(demand);
            stack.push(lastVisited);
        }

        // Continues with whatever is now on top of the stack, which after a backtrack is the
        // undone demand.
        computePlacement(p, stack, traversed, demandToSupplyMap);
    }

    protected Placement feasibilityWithoutAffinities(Demand demand, Supply supply) throws PlacementNotFeasibleException {
        PlacementImpl p = new PlacementImpl();
        
        p.appendToDebugLog("==== Starting to Compute for Feasibility without Affinities");
        p.appendToDebugLog("---> Available Supplies are " + supply.toString());
        p.appendToDebugLog("-------------");
        p.appendToDebugLog("---> Demands to be placed are " + demand.toString());
        p.appendToDebugLog("-------------");

        boolean feasible = true;

        // Totals the resource needs of the whole demand so they can be compared with the supply in
        // one step.
        List<Numerosity> demandNumerosities = demand.getAggregatedNumerosities();

        p.appendToDebugLog("#### Total Resource Requirements are");
        p.appendToDebugLog(demandNumerosities.toString());
        
        // A quick whole-supply test: failing it rules out any placement, but passing it does not
        // ensure that each demand fits on a single branch.
        boolean canSupplySupportNumerosities = supply.canFitNumerositiesAggregately(demandNumerosities);

        if (!canSupplySupportNumerosities) {
            
            p.appendToDebugLog("#### The Supply does not have enough aggregated resource to satisfy the aggregated resource requirements from the Demand");
            
            feasible = false;
            p.setFeasible(feasible);
            p.setLastComputed(System.currentTimeMillis());

            // This message path names both referenced objects, unlike the exceptions built without
            // text elsewhere.
            PlacementNotFeasibleException pnfe = new PlacementNotFeasibleException("Supply["
                    + supply.getReferencedObject() + "] does not have sufficient aggregated resources for Demand["
                    + demand.getReferencedObject() + "]");
            
            pnfe.setSupply(supply);
            pnfe.setPlacement(p);
            pnfe.resourceStarvation();

            if(demand != null)
                demand.unreserveResources();
            
            throw pnfe;
        }

        // Records per-demand failures in p without throwing, so feasibility can return a placement
        // whose isFeasible is false.
        placementWithoutAffinities(p, demand, supply);
        
        if(demand != null)
            demand.unreserveResources();
        
        return p;
    }

    protected void placementWithoutAffinities(PlacementImpl p, Demand demand, Supply supply) {

        // Each placeable demand is handled on its own, so the same supply may be picked for
        // several demands without its capacity being reduced here.
        List<Demand> placeableDemands = demand.getAllPlaceableDemands();

        p.appendToDebugLog("#### Starting to compute Placement without Affinities");

        boolean feasible = true;

        for (Demand pDemand : placeableDemands) {

            p.appendToDebugLog("#### Working on demand:" + ((DemandImpl)pDemand).toString(false));
            
            List<Supply> branches = new ArrayList<Supply>();

            // first make sure this supply could fit the demand based on characteristics
            List<Supply> workingBranches = supply.getFittingCharacteristicBranches(pDemand
                    .getRequiredCharacteristics(true));

            if (workingBranches.size() == 0) {
                
                p.appendToDebugLog("#### Could not find any supply matching characteristics");
                
                feasible = false;
                p.addDemandNotPlaced(pDemand, Dimension.AXIS.Characteristic);
                continue;
            }

            // Unions the association-fitting sub-branches of all characteristic branches, keeping
            // each supply once.
            for (Supply s : workingBranches) {

                List<Supply> branchesByAssociation = s.getFittingAssociationBranches(pDemand.getRequiredAssociations());
                for (Supply ss : branchesByAssociation) {
                    if (!branches.contains(ss)) {
                        branches.add(ss);
                    }
                }
            }
            
            if (branches.size() == 0) {
                
                p.appendToDebugLog("#### Could not find any supply matching associations");
                
                feasible = false;
                p.addDemandNotPlaced(pDemand, Dimension.AXIS.Association);
                continue;
            } else {
                workingBranches = branches;
            }
            
            p.appendToDebugLog("#### Examining Supply for resource fitting");
            for(Supply s : workingBranches) {
                p.appendToDebugLog(((SupplyImpl)s).toString(false));
            }

            branches = new ArrayList<Supply>();

            List<Numerosity> requiredNumerosities = pDemand.getRequiredNumerosities();
            
            for (Supply s : workingBranches) {
                if (s.canFitNumerosities(requiredNumerosities)) {
                    if (!branches.contains(s))
                        branches.add(s);
                }
            }

            // Failing here means branches matched characteristics and associations but none had
            // room; the demand is recorded on the Numerosity axis.
            if (branches.size() == 0) {
                
                p.appendToDebugLog("#### Could not find any supply with sufficient resources");
                
                feasible = false;
                p.addDemandNotPlaced(pDemand, Dimension.AXIS.Numerosity);
                continue;
            }

            // Uniform pick among the branches that fit: with 4 branches nextInt(4) yields 0 to 3,
            // each equally likely.
            int random = new Random().nextInt(branches.size());
            
            p.appendToDebugLog("#### Randomly pick a satisifying supply");
            
            Supply selectedSupply = branches.get(random);
            
            p.appendToDebugLog("    $$$$ The Lucky Supply is " + ((SupplyImpl)selectedSupply).toString(false));
            
            p.addPlacement(pDemand, selectedSupply);
        }

        if (!feasible && demand != null)
            demand.unreserveResources();

        // false if any demand failed at any stage; successful placements for the other demands
        // remain in p.
        p.setFeasible(feasible);
        p.setLastComputed(System.currentTimeMillis());
        
        p.appendToDebugLog("#### Compute Placement without Affinities has completed");
    }
    
    /**
     * {@inheritDoc}
     */
    public List<Placement> compute(Request request, int count) throws RequestNotSupportedException,
            PlacementNotFeasibleException, VirtualizationException {

        Demand demand = RequestInterpreter.convertRequestToDemand(request, null);
        Supply supply = RequestInterpreter.convertRequestToSupply(request);

        return compute(demand, supply, count);
    }

    /**
     * {@inheritDoc}
     */
    public List<Placement> compute(Demand demand, Supply supply, int count) throws PlacementNotFeasibleException {
        // computeBest either throws or returns a placement; this list holds that one placement
        // whatever count is.
        List<Placement> l = new ArrayList<Placement>();

        Placement p = computeBest(demand, supply);

        if (!p.isFeasible()) {
            PlacementNotFeasibleException pnfe = new PlacementNotFeasibleException();
            pnfe.setSupply(supply);
            pnfe.setPlacement(p);
            
            if(demand != null)
                demand.unreserveResources();
            
            throw pnfe;
        }

        l.add(p);
        
        if(demand != null)
          demand.unreserveResources();
        
        return l;
    }
    
    /**
     * Orders SupplyImpl branches by numerosityScore; with ascend false the sign is flipped, so
     * scores 0.3 and 0.9 sort as 0.9 then 0.3.
     */
    private class ResourceComparator implements Comparator {
        private boolean ascend = true;
        public ResourceComparator(boolean ascend) {
            this.ascend = ascend;
        }
        public int compare(Object o1, Object o2) {
            
            if(o1 instanceof SupplyImpl && o2 instanceof SupplyImpl) {
                
                SupplyImpl s1 = (SupplyImpl)o1;
                SupplyImpl s2 = (SupplyImpl)o2;
                
                
                double s1Score = s1.numerosityScore();
                double s2Score = s2.numerosityScore();
                
                int compare = 0;
                
                if(s1Score < s2Score)
                    compare = -1;
                if(s1Score > s2Score)
                    compare = 1;
                
                if(!ascend)
                  compare *= -1;
                
                return compare;
            }
            
            // Any pair that is not two SupplyImpl objects compares as equal, so such entries keep
            // their relative order in the stable sort.
            return 0;
        }
        
        public boolean equals(Object obj) {
            return false;
        }
    }
}
