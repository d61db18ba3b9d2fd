package oracle.sysman.si.virtplatform.ui.region.service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import javax.faces.model.SelectItem;

import oracle.sysman.si.extension.model.virt.VirtualService;
import oracle.sysman.si.virtplatform.ui.SiVirtPlatformUiConstants;

/**
 * Filter for service networking
 */
public class ServiceFilter implements Serializable {

	private static final long serialVersionUID = 1L;

	// STORAGE
	private String criterias;
	private VirtualService.VirtualServiceType serviceType;
	private String serviceNameBeginning;

	// GETTERS AND SETTERS

	public String getCriterias() {
		return criterias;
	}

	public void setCriterias(String criterias) {
		this.criterias = criterias;
		// Reset
		serviceType = null;
		serviceNameBeginning = null;
		// Decode criteria
		for (String type : SiVirtPlatformUiConstants.VIRTUAL_SERVICE_TYPES.keySet()) {
			String label = SiVirtPlatformUiConstants.VIRTUAL_SERVICE_TYPES.get(type);
			if (label.equals(criterias)) {
				this.serviceType = VirtualService.VirtualServiceType.valueOf(type);
				break;
			}
		}
		// Also reached for null input, which leaves both criteria null so accept lets every
		// service through.
		if (this.serviceType == null) {
			serviceNameBeginning = criterias;
		}
	}

	/**
	 * @param service
	 * @return true if the service is aligned with specified criterias
	 */
	public boolean accept(VirtualService service) {
		Objects.requireNonNull(service, "service == null");
		// Hide the vldc service
		if (VirtualService.VirtualServiceType.LDOM_VLDC.equals(service.getType())) {
			return false;
		}
		// No criterias, accept all
		if (serviceType == null && serviceNameBeginning == null) {
			return true;
		}
		// Service type
		if (serviceType != null && serviceType.equals(service.getType())) {
			return true;
		}
		// Begin by user input
		if (serviceNameBeginning != null) {
			String serviceName = service.getName();
			return serviceName != null ? serviceName.matches("(?i)^" + Pattern.quote(serviceNameBeginning) + ".*")
					: false;
		}
		return false;
	}

	/**
	 * Suggest criteria possible values
	 * 
	 * @param hint     starting characters, case insensitive
	 * @param services the list of all available services in the V-Center
	 */
	public List<SelectItem> suggest(String hint, List<VirtualService> services) {
		Objects.requireNonNull(hint, "hint == null");
		Objects.requireNonNull(services, "services == null");
		List<SelectItem> suggestItems = new ArrayList<>();
		// Begin by types
		for (String label : SiVirtPlatformUiConstants.VIRTUAL_SERVICE_TYPES.values()) {
			if (label.matches("(?i)^" + Pattern.quote(hint) + ".*")) {
				suggestItems.add(new SelectItem(label));
			}
		}
		// Begin by names
		for (VirtualService service : services) {
			String name = service.getName();
			if (name == null) {
				continue;
			}
			if (VirtualService.VirtualServiceType.LDOM_VLDC.equals(service.getType())) {
				continue;
			}
			// Test the name
			if (name.matches("(?i)^" + Pattern.quote(hint) + ".*")) {
				suggestItems.add(new SelectItem(name));
			}
		}
		return suggestItems;
	}
}
