package oracle.sysman.si.rack.ui.action;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.core.hwview.model.service.HwViewTargetMetadataServiceLocal;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;

/**
 * View bean for Edit target dialog
 */
public class SiRackEditTargetViewBean extends TargetPlacementProperties {

	/** The Constant MSG_KEY_WRONG_PLACEMENT. */
	private static final String MSG_KEY_WRONG_PLACEMENT = "ERROR_WRONG_POSITION_AND_OCCUPATION";

	/** The target type. Target type will not be update when the target is edited. */
	private String targetType;

	/**
	 * Edits the target placement (moves it from one position to other one).
	 *
	 * @return the outcome commit
	 */
	public String editTarget() {
		// Validation errors skip the service call; service failures are added to the same list, so
		// the dialog shows both kinds the same way.
		final List<String> messages = validateForm();
		if (messages.isEmpty()) {
			try {
				getAssetsPosService().moveTargetIntoContainer(
						getContext().getTopologyParentTargetName(),
						getContext().getTopologyParentTargetType(),
						getContext().getTargetName(),
						getContext().getTargetType(),
						getContext().getPhysicalClass(), getPositionForModel(),
						ActionUtil.getPositionExt(getOccupation(),
								getFacing(), getHorizontalPosition()));
				// Only set on success so the parent view refreshes after a real move.
				setRefreshActionParent(true);
				return ActionUtil.OUTCOME_COMMIT;
			} catch (RuntimeException ex) {
				ActionUtil.extractErrorMessage(ex, messages);
				ActionUtil.showFacesMessages(messages);
				// A null outcome keeps the dialog open with the errors shown.
				return null;
			}
		} else {
			ActionUtil.showFacesMessages(messages);
			return null;
		}
	}

	/**
	 * Validate form.
	 *
	 * @return the list of error messages (empty if no error)
	 */
	private List<String> validateForm() {
		List<String> messages = new ArrayList<>();
		long modelPosition = getPositionForModel();
		// The model position, not the typed UI position, is checked against the bounds.
		if (modelPosition < getPositionLowerBound()
				|| modelPosition > getPositionUpperBound()) {
			messages.add(ActionUtil.getRackMsg(MSG_KEY_WRONG_PLACEMENT));
		}
		return messages;
	}

	
	@Override
	public void initModel() {
		// Order matters: occupation must be set before setPosition converts the model position to
		// the UI one.
		super.initModel();
		setFacing(extractFacingFromContext());
		setHorizontalPosition(extractHorizontalPositionFromContext());
		setOccupation(extractOccupationFromContext());
		targetType = initTargetType();
		updateSuggestedOccupation();
		// Converts the stored model position into the position shown to the user, which uses the
		// occupation set above.
		setPosition(getPositionForUi()); //Update UI position based on model values
	}

	/**
	 * Initializes the targetType field. Override to return different value in descendants.
	 * @return target type
	 */
	protected String initTargetType(){
		return  TargetMetricUtil.getLocalizedTargetTypeLabel(getContext()
				.getTargetType());
	}
	/**
	 * Queries model for optimal occupation value.
	 */
	private void updateSuggestedOccupation() {
		// The metadata service is queried only when the occupation control is visible.
		if (isOccupationShown()) {
			HwViewTargetMetadataServiceLocal service = getMetadataService();
			setSuggestedOccupation(service.getTargetOccupation(getContext()
					.getTargetName(), getContext().getTargetType()));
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
