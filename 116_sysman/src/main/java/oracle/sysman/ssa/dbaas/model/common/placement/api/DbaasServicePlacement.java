package oracle.sysman.ssa.dbaas.model.common.placement.api;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import oracle.sysman.ssa.dbaas.model.common.placement.beans.PlacementConstraintDescriptor;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.ResourceConstraint;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNode;

/**
 * All placement strategy should implement the below methods
 *
 */
public interface DbaasServicePlacement
{
    /**
     * Keys of the inner map passed to setPlacementDescriptorDetails, one for the unit label and
     * one for the weight.
     */
    public static String DESCRIPTOR_UNIT_DISPLAY_STRING    = "DESCRIPTOR_UNIT_DISPLAY_STRING";
    public static String DESCRIPTOR_WEIGHT                 = "DESCRIPTOR_WEIGHT";

    /**
     * Returns the target on which the service will get placed
     *
     * @param targetList     A list of target nodes on which we are trying to place the service
     * @param serviceRequest Requested service for which we are trying to find a new place
     *
     * @return One/List of targets on which the service request is to be placed
     */
    public List<TargetNode> placeServiceRequest(List<TargetNode> targetList, List<PlacementConstraintDescriptor> serviceRequest) throws IOException;

    /**
     * Set the details for the descriptor
     *
     * @param descriptorDetails Map of constraint to description and weight
     */
    public void setPlacementDescriptorDetails(Map<ResourceConstraint, Map<String, String>> descriptorDetails);


}
