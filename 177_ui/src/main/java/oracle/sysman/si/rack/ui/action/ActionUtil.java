package oracle.sysman.si.rack.ui.action;

import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.persistence.PersistenceException;

import oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor;
import oracle.sysman.emInternalSDK.core.assetspos.model.service.exception.ContainerPositionOccupiedTgtlocException;
import oracle.sysman.emInternalSDK.core.assetspos.model.service.exception.OverlappingPositionsTgtlocException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.error.EMException;
import oracle.sysman.emSDK.core.error.EMLocalizedException;
import oracle.sysman.emSDK.core.error.EMRuntimeException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryMsgUtil;

/**
 * The Class ActionUtil is utility class for handling common actions performed from front-end
 */
public class ActionUtil {

	/** The logger. */
	private static final Logger LOGGER = Logger.getLogger(ActionUtil.class);

	/** The outcome processed by view bean. */
	public static final String OUTCOME_COMMIT = "commit";

	/** The Constant MSG_BUNDLE_RACK. */
	private static final String MSG_BUNDLE_RACK = "oracle.sysman.si.rack.ui.SiRackUiMsg";

	/**
	 * Gets the select items for horizontal position drop down.
	 *
	 * @return the horizontal position drop down items
	 */
	public static List<SelectItem> getHorizontalPositionDropdownItems() {
		// One item per HorizontalPosition constant, in enum declaration order; the enum itself is
		// the submitted value and the label is looked up in the rack bundle.
		List<SelectItem> items = new ArrayList<>();
		for (LocationDescriptor.HorizontalPosition hposition : LocationDescriptor.HorizontalPosition.values()) {
			items.add(new SelectItem(hposition, getRackMsg(hposition
					.getBundleKey())));
		}
		return items;
	}

	/**
	 * Gets the select items for component facing (front, back, full) dropdown.
	 *
	 * @return the facing dropdown items
	 */
	public static List<SelectItem> getFacingDropdownItems() {
		// One item per Facing constant, in enum declaration order; a bundle key missing from the
		// rack bundle fails here rather than showing a raw key.
		List<SelectItem> items = new ArrayList<>();
		for (LocationDescriptor.Facing facing : LocationDescriptor.Facing.values()) {
			items.add(new SelectItem(facing, getRackMsg(facing.getBundleKey())));
		}
		return items;
	}

	/**
	 * Gets the core rack resource bundle message depending on user's locale.
	 *
	 * @param key the key
	 * @return the message in user's locale
	 */
	public static String getRackMsg(String key) {
		// Resolves the bundle for the current execution context's locale on every call, so the
		// same key can return different text for different users.
		return ProxyUtil
				.getBundle(MSG_BUNDLE_RACK,
						EMExecutionContext.getExecutionContext().getLocale())
				.getString(key);
	}

	/**
	 * Gets the core rack resource bundle message depending on user's locale..
	 *
	 * @param key the key
	 * @param params the params
	 * @return the message in user's locale with message parameters
	 */
	public static String getRackMsg(String key, Object... params) {
		// Parameterised variant; the params are substituted into the bundle text, so a key called
		// with the wrong number of params gives a malformed message rather than an error here.
		return SiDiscoveryMsgUtil.getMessage(MSG_BUNDLE_RACK, key, LOGGER,
				params);
	}

	/**
	 * Gets the extension for component in rack.
	 *
	 * @param occupation the occupation
	 * @param facing the facing
	 * @param horizontalPosition the horizontal position
	 * @return the position extension string
	 */
	public static String getPositionExt(int occupation, LocationDescriptor.Facing facing,
			LocationDescriptor.HorizontalPosition horizontalPosition) {
		// Packs occupation, facing and horizontal position into the single extension string stored
		// with the placement; the same format is read back through parsePositionExtValue.
		return new LocationDescriptor.ExtensionAsStringBuilder()
				.setOccupation(occupation).setFacing(facing)
				.setHorizontalPosition(horizontalPosition).toString();
	}

	/**
	 * Shows the message in Trinidad as error message. Messages are used for validation and error messages.
	 *
	 * @param messages the messages
	 */
	public static void showFacesMessages(List<String> messages) {
		for (String message : messages) {
			// With no current FacesContext (outside a JSF request) the messages are dropped
			// silently. Both summary and detail carry the same text.
			if (FacesContext.getCurrentInstance() != null) {
				FacesContext.getCurrentInstance().addMessage(null,
						new FacesMessage(FacesMessage.SEVERITY_ERROR, message,
								message));
			}
		}
	}

	/**
	 * Extract error message from exception and adds it the message list.
	 *
	 * @param error the error
	 * @param messages the messages
	 */
	public static void extractErrorMessage(Throwable error, List<String> messages) {
		// The two location exceptions are rebuilt with UI-adjusted positions so the message shows
		// the U the user typed, not the model's position.
		if (error instanceof OverlappingPositionsTgtlocException) {
			OverlappingPositionsTgtlocException originalEx = (OverlappingPositionsTgtlocException) error;
			OverlappingPositionsTgtlocException newEx = new OverlappingPositionsTgtlocException(
					originalEx.getTarget1(), originalEx.getTarget2(),
					getLocationDescriptorForUi(originalEx.getLocation1()),
					getLocationDescriptorForUi(originalEx.getLocation2()));// using adapted variant of exception with adjusted position
			messages.add(newEx.getMessage(EMExecutionContext
					.getExecutionContext().getLocale()));
		} else if (error instanceof ContainerPositionOccupiedTgtlocException) {
			ContainerPositionOccupiedTgtlocException originalEx = (ContainerPositionOccupiedTgtlocException) error;
			ContainerPositionOccupiedTgtlocException newEx = new ContainerPositionOccupiedTgtlocException(
					originalEx.getContainerIdentifier(),
					getLocationDescriptorForUi(originalEx.getLocation()),
					originalEx.getOccupiedByName(),
					originalEx.getOccupiedByType(),
					getLocationDescriptorForUi(
							originalEx.getOverlappingLocation()));// using adapted variant of exception with adjusted position
			messages.add(newEx.getMessage(EMExecutionContext
					.getExecutionContext().getLocale()));
		} else if (error instanceof EMRuntimeException
				|| error instanceof EMException) {
			// Both EMRuntimeException and EMException are cast to EMLocalizedException here to get
			// the locale-aware message.
			messages.add(((EMLocalizedException) error)
					.getMessage(EMExecutionContext.getExecutionContext()
							.getLocale()));
		} else if (error instanceof PersistenceException
				&& error.getMessage().contains("SYSMAN.SI_TGT_COMP_LOC_CONF_PK")) {
            messages.add(getRackMsg("PLACE_TARGET_POSITION_ALREADY_OCCUPIED_ERROR"));
        } else {
			// Fallback adds the raw message, which may be null.
			messages.add(error.getMessage());
		}
	}

	/**
	 * Generates LocationDescriptor suitable for display in UI
	 * . The position of exception thrown from model is the position of upper U of the bottom component in specified occupation. The value
	 * passed to exception does not changes the position (e.g. when converting component from 3-position device it moves placement up to U33 the from U31).
	 * This function converts the position to the from the ones presented to user (User specifies physical parent of 1U component 
	 * into U33, but then it is 3U component from 31-33, not 33-35).
	 *
	 * @param originalDesc the original desc
	 * @return the location descriptor for ui, adjusted for exception in model.
	 */
	private static LocationDescriptor getLocationDescriptorForUi(
			LocationDescriptor originalDesc) {
		// A missing occupation in the extension counts as 1, so the position is then left
		// unchanged.
		String occupationString = LocationDescriptor.parsePositionExtValue(originalDesc.getPhysicalParentRelPositionExt(), LocationDescriptor.PositionExt.OCCUPATION);
		int occupation = (occupationString == null) ? 1 : Integer.parseInt(occupationString);
		// Shifts from the model position to the top U shown to the user, e.g. model position 31
		// with occupation 3 gives 31 + 3 - 1 = 33.
		long uiPosition = originalDesc.getPhysicalParentRelPosition()
				+ occupation - 1;
		return new LocationDescriptor(originalDesc.getPhysicalClass(),
				uiPosition, originalDesc.getPhysicalParentRelPositionExt());
	}

}
