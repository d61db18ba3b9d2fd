package oracle.sysman.si.rack.ui.action;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;

/**
 *  View bean for Remove target dialog
 */
public class SiRackRemoveTargetViewBean extends TargetPlacementProperties {

    /** The target type. Target type will not be update when the target is edited. */
    private String targetType;

    
    @Override
    public void initModel() {
        super.initModel();
        // The occupation is read from the stored extension for display; a missing value counts
        // as 1, as in the edit dialog.
        String occupationValue = LocationDescriptor.parsePositionExtValue(getContext().getPositionExtension(), LocationDescriptor.PositionExt.OCCUPATION);
        setOccupation(null == occupationValue ? 1 : Integer.parseInt(occupationValue));
        targetType = initTargetType();
    }

    /**
     * Initializes the targetType field. Override to return different value in descendants.
     * @return target type
     */
    protected String initTargetType(){
    	return TargetMetricUtil.getLocalizedTargetTypeLabel(getContext().getTargetType());
    }

    /**
     * Remove target action method
     * 
     * @return the outcome commit
     */
    public String removeTarget() {
        try {
            // Removal needs only the target's name and type; no form validation is done first.
            getAssetsPosService().removeTargetFromContainer(
                    getContext().getTargetName(),
                    getContext().getTargetType());
            setRefreshActionParent(true);
            return ActionUtil.OUTCOME_COMMIT;
        } catch (RuntimeException ex) {
            // A fresh list is used because this dialog has no validation messages to merge with.
            List<String> messages = new ArrayList<>();
            ActionUtil.extractErrorMessage(ex, messages);
            ActionUtil.showFacesMessages(messages);
            return null;
        }
    }

    /**
     * Getter method for selected target type (without possibility to change).
     *
     * @return the targetType
     */
    public String getTargetType() {
        return targetType;
    }
    
    
}
