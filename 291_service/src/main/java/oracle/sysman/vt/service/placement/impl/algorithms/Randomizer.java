/*
 * Converts a request into a demand and a supply through RequestInterpreter and places each
 * placeable demand on one supply branch chosen at random. computeBest narrows the branches for
 * each demand in three stages: by characteristics, then by associations, then by numerosities. It
 * records any demand that drops out at a stage against that dimension axis, and places the rest.
 * feasibility returns a placement marked feasible and timestamped without examining the supply,
 * and compute returns the computeBest result in a list or throws when it is infeasible. Each
 * Demand-based method calls unreserveResources on a non-null demand before it returns or throws.
 */
package oracle.sysman.vt.service.placement.impl.algorithms;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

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
import oracle.sysman.vt.service.placement.impl.PlacementImpl;
import oracle.sysman.vt.service.placement.impl.RequestInterpreter;

/**
 * The randomizer algorithm would randomly return one placement from those possible at the moment
 * 
 */
public class Randomizer implements Algorithm {
    
    /**
     * {@inheritDoc}
     */
    public Placement feasibility(Request request, List<Object> nodesToCheck) throws RequestNotSupportedException,
            VirtualizationException {
        Placement p = null;
        
        // Declared outside the try so the catch can release reservations when demand conversion
        // succeeded but supply conversion then threw; if demand conversion itself throws, demand
        // stays null and nothing is released.
        Demand demand = null;
        
        try {

            demand = RequestInterpreter.convertRequestToDemand(request, nodesToCheck);
            Supply supply = RequestInterpreter.convertRequestToSupply(request);

            p = feasibility(demand, supply);

        } catch (RequestNotSupportedException exception) {
            if(demand != null) {
                demand.unreserveResources();
            }
            throw exception;
        }

        return p;
    }

    /**
     * {@inheritDoc}
     */
    public Placement feasibility(Demand demand, Supply supply) {
        // The result holds no placements and is marked feasible whatever the demand and supply
        // contain.
        PlacementImpl p = new PlacementImpl();

        p.setFeasible(true);
        p.setLastComputed(System.currentTimeMillis());
        
        if(demand != null)
          demand.unreserveResources();
        
        return p;
    }

    /**
     * {@inheritDoc}
     */
    public Placement computeBest(Request request, List<Object> nodesToCheck) throws RequestNotSupportedException,
            VirtualizationException {
        Demand demand = RequestInterpreter.convertRequestToDemand(request, nodesToCheck);
        Supply supply = RequestInterpreter.convertRequestToSupply(request);

        return computeBest(demand, supply);
    }

    /**
     * {@inheritDoc}
     */
    public Placement computeBest(Demand demand, Supply supply) {
        // The demand is dereferenced here, so it must be non-null even though later lines test it
        // for null.
        List<Demand> placeableDemands = demand.getAllPlaceableDemands();

        PlacementImpl p = new PlacementImpl();
        boolean feasible = true;

        for (Demand pDemand : placeableDemands) {

            List<Supply> branches = new ArrayList<Supply>();

            List<Supply> workingBranches = supply.getFittingCharacteristicBranches(pDemand.getRequiredCharacteristics(true));

            // A demand with no matching branch is recorded on the Characteristic axis and skipped,
            // so the loop goes on and reports every failing demand, not just the first.
            if (workingBranches.size() == 0) {
                feasible = false;
                p.addDemandNotPlaced(pDemand, Dimension.AXIS.Characteristic);
                continue;
            }

            // Unions the association-fitting sub-branches of every characteristic branch; contains
            // keeps each supply once when several parents return the same one.
            for (Supply s : workingBranches) {

                List<Supply> branchesByAssociation = s.getFittingAssociationBranches(pDemand.getRequiredAssociations());
                for (Supply ss : branchesByAssociation) {
                    if (!branches.contains(ss)) {
                        branches.add(ss);
                    }
                }
            }

            if (branches.size() == 0) {
                feasible = false;
                p.addDemandNotPlaced(pDemand, Dimension.AXIS.Association);

                continue;
            } else {

                // The association result becomes the working set, and a fresh list collects the
                // branches that pass the numerosity check.
                workingBranches = branches;
                branches = new ArrayList<Supply>();
            }

            List<Numerosity> requiredNumerosities = pDemand.getRequiredNumerosities();

            for (Supply s : workingBranches) {
                if (s.canFitNumerosities(requiredNumerosities)) {
                    if (!branches.contains(s))
                        branches.add(s);
                }
            }

            if (branches.size() == 0) {
                feasible = false;
                p.addDemandNotPlaced(pDemand, Dimension.AXIS.Numerosity);
                continue;
            }

            // Picks uniformly among the branches that passed all three stages: with 3 branches
            // nextInt(3) yields 0, 1 or 2, each equally likely.
            int random = new Random().nextInt(branches.size());
            p.addPlacement(pDemand, branches.get(random));
        }

        if (!feasible && demand != null)
            demand.unreserveResources();
        
        // false if any demand failed at any stage; placements already added for the other demands
        // stay in p.
        p.setFeasible(feasible);
        p.setLastComputed(System.currentTimeMillis());
        
        if(demand != null)
            demand.unreserveResources();
        
        return p;
    }

    /**
     * {@inheritDoc}
     */
    public List<Placement> compute(Request request, int count) throws RequestNotSupportedException,
            PlacementNotFeasibleException, VirtualizationException {
        Demand demand = null;
        
        try {
            demand = RequestInterpreter.convertRequestToDemand(request, null);
            Supply supply = RequestInterpreter.convertRequestToSupply(request);

            return compute(demand, supply, count);
        }
        catch(RequestNotSupportedException exception) {
            if(demand != null)
                demand.unreserveResources();
            
            throw exception;
        }
        catch(PlacementNotFeasibleException exception) {
            if(demand != null)
                demand.unreserveResources();
            
            throw exception;
        }
    }

    /**
     * {@inheritDoc}
     */
    public List<Placement> compute(Demand demand, Supply supply, int count) throws PlacementNotFeasibleException {
        // The list only ever holds the single placement from computeBest, whatever count is.
        List<Placement> l = new ArrayList<Placement>();
        Placement p = computeBest(demand, supply);
        if (!p.isFeasible()) {
            // The exception carries the supply and the partial placement, so a caller can see
            // which demands failed and on which axis.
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
}
