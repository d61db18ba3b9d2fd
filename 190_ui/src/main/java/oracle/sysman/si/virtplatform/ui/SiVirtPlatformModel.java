/*
 * Page model for a virtual platform target. After construction it loads the localized messages,
 * resolves the platform's virtualization type, and from that picks the summary task flow and the
 * dashboard layout. Three getters lazily build guest power, CPU and memory distributions from the
 * "guestsIterator" binding of the current binding container, each cached behind its own computed
 * flag. reset() clears those caches so the next getter call rebuilds from current binding data,
 * and it shows a warning when the target no longer exists. The type and the layout strings survive
 * serialization; the distributions and the bundle are transient.
 */
package oracle.sysman.si.virtplatform.ui;

import java.io.Serializable;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.si.extension.model.virt.XVirtualPlatform;
import oracle.sysman.si.extension.model.virt.XVirtualizationType;
import oracle.sysman.si.uifwk.model.service.SiSF;
import oracle.sysman.si.uiutils.ELUtil;
import oracle.sysman.si.virt.model.service.SiVirtSF;

import org.apache.myfaces.trinidad.model.CollectionModel;

public class SiVirtPlatformModel extends EMObject implements Serializable {
	private static final long serialVersionUID = 1L;


	@PostConstruct
	public void initializeData() {
		// Load the resource bundle
		virtplatRB = ResourceBundle.getBundle(
				"oracle.sysman.si.virtplatform.ui.SiVirtPlatformUiMsg",
				EMExecutionContext.getExecutionContext().getLocale());

		// Fetch the virtual platform
		final XVirtualPlatform platform = new SiVirtSF().findXVirtualPlatformByTargetName(getTargetName());
		// When the platform is missing, type, task flow id and dashboard type all stay unset.
		// getSummaryTaskFlowId then returns null, and the power distribution getter returns null.
		if (platform == null) {
			LOGGER.warning("No platform for: " + getTargetName());
			AdfUtil.showMessageDialog(
					AdfUtil.MESSAGE_TYPE.WARNING,
					virtplatRB.getString("VP_NOT_FOUND"),
					virtplatRB.getString("VP_NOT_FOUND_DETAIL"),
					true);
			return;
		}
		type = platform.getVirtType();

		// Declare the summary task flow regarding the type
		switch (type) {
		case LDOM:
			summaryTaskFlowId = "/WEB-INF/si/virtplatform/si-ldomplatform-summary-task-flow.xml#si-ldomplatform-summary-task-flow";
			dashboardType = "7Dashlets";
			break;
		case ZONE:
			summaryTaskFlowId = "/WEB-INF/si/virtplatform/si-zoneplatform-summary-task-flow.xml#si-zoneplatform-summary-task-flow";
			dashboardType = "6Dashlets";
			break;
		// Any type other than LDOM or ZONE gets no sub task flow and leaves dashboardType
		// untouched, which is null on a fresh instance.
		default:
			LOGGER.warning("No virt type (so no sub-task flow) for: " + getTargetName());
			summaryTaskFlowId = null;
			break;
		}
	}

	public String getSummaryTaskFlowId() {
		return summaryTaskFlowId;
	}

	public String getDashboardType() {
		return dashboardType;
	}

	/**
	 * Compute the LDom guest power distribution.
	 * @return <code>null</code> if no distribution to render.
	 */
	public CollectionModel getGuestPowerDistribution() {
		// The power distribution applies only to LDOM platforms; for ZONE or an unresolved type
		// this returns null without touching the cache.
		if (!XVirtualizationType.LDOM.equals(type))
			return null;

		// The flag, not a null check, marks the cache, so a computed null result is kept and is
		// not rebuilt until reset().
		if (!guestPowerDistributionComputed) {
			LOGGER.fine("Compute the guest power distribution for: " + getTargetName());
			final DCBindingContainer bc = (DCBindingContainer) BindingContext.getCurrent().getCurrentBindingsEntry();

			// Fetch the maximum of power.
			final Double max = ELUtil.getMax(
					bc.findIteratorBinding("guestsIterator"), "powerUsage", -1.0);
			// Build the distribution if any data worth to be displayed
			if (max != null && max > 0) {
				// Unlike the CPU and memory distributions, which use a fixed ceiling of 100, the
				// upper bound here is the largest guest power usage found.
				guestPowerDistribution =
						ELUtil.toDistributionCollectionModelWithMax(
								bc.findIteratorBinding("guestsIterator"),
								"powerUsage",
								virtplatRB.getString("GUEST_POWER_DISTRIBUTION_COUNT_LABEL"),
								5, "#", -1.0, max, false);
			}
			else {
				// A null or non-positive maximum means no power data is shown, and this null is
				// cached as the result.
				guestPowerDistribution = null;
			}

			// Declare as computed
			guestPowerDistributionComputed = true;
		}

		return guestPowerDistribution;
	}


	public CollectionModel getGuestCpuDistribution() {

		// The CPU distribution is built for any virtualization type, unlike the power
		// distribution, and uses a ceiling of 100.
		if (!guestCpuDistributionComputed) {
			LOGGER.fine("Compute the guest CPU distribution for: " + getTargetName());
			// This needs an active binding context whose current entry is a DCBindingContainer;
			// otherwise the cast fails.
			final DCBindingContainer bc = (DCBindingContainer) BindingContext.getCurrent().getCurrentBindingsEntry();

			// Build the CPU distribution, up to 100%.
			guestCpuDistribution =
						ELUtil.toDistributionCollectionModelWithMax(
								bc.findIteratorBinding("guestsIterator"),
								"cpuUsage",
								virtplatRB.getString("GUEST_CPU_DISTRIBUTION_COUNT_LABEL"),
								5, "#", -1.0, 100.0, false);

			// Declare as computed
			guestCpuDistributionComputed = true;
		}

		return guestCpuDistribution;
	}

	public CollectionModel getGuestMemoryDistribution() {
		// Same lazy pattern as the CPU distribution, reading the physicalMemoryUsage attribute
		// with the same fixed ceiling of 100.
		if (!guestMemoryDistributionComputed) {
			LOGGER.fine("Compute the guest memory distribution for: " + getTargetName());
			final DCBindingContainer bc = (DCBindingContainer) BindingContext.getCurrent().getCurrentBindingsEntry();

			// Build the memory distribution, up to 100%.
			guestMemoryDistribution =
						ELUtil.toDistributionCollectionModelWithMax(
								bc.findIteratorBinding("guestsIterator"),
								"physicalMemoryUsage",
								virtplatRB.getString("GUEST_MEM_DISTRIBUTION_COUNT_LABEL"),
								5, "#", -1.0, 100.0, false);

			// Declare as computed
			guestMemoryDistributionComputed = true;
		}

		return guestMemoryDistribution;
	}


	/**
	 * Reset all the models computations.
	 */
	public void reset() {

		LOGGER.fine("Reset VP model data: " + this);

		// Check if VP exists
		final Target target = new SiSF().findTargetByNameAndType(getTargetName(), getTargetType());
		// A missing target only triggers a warning dialog; the caches below are cleared either
		// way.
		if (target == null) {
			// The bundle is transient, so it is loaded again after deserialization.
			if (virtplatRB == null) {
				virtplatRB = ResourceBundle.getBundle(
						"oracle.sysman.si.virtplatform.ui.SiVirtPlatformUiMsg",
						EMExecutionContext.getExecutionContext().getLocale());
			}
			AdfUtil.showMessageDialog(
					AdfUtil.MESSAGE_TYPE.WARNING,
					virtplatRB.getString("VP_NOT_FOUND"),
					virtplatRB.getString("VP_NOT_FOUND_DETAIL"),
					true);
		}

		// Reset data
		guestPowerDistributionComputed = false;
		// Clearing both the flag and the model makes each getter rebuild on its next call from the
		// binding's current rows.
		guestPowerDistribution = null;

		guestCpuDistributionComputed = false;
		guestCpuDistribution = null;

		guestMemoryDistributionComputed = false;
		guestMemoryDistribution = null;
	}


	/**
	 * Static, so it is not part of the serialized state.
	 */
	private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiVirtPlatformModel.class);

	private transient CollectionModel guestPowerDistribution;
	private boolean guestPowerDistributionComputed;

	private transient CollectionModel guestCpuDistribution;
	private boolean guestCpuDistributionComputed;

	private transient CollectionModel guestMemoryDistribution;
	private boolean guestMemoryDistributionComputed;

	/**
	 * Set only by initializeData; while it is null, the power distribution getter returns null.
	 */
	private XVirtualizationType type;
	private String summaryTaskFlowId;
	private String dashboardType;
	private transient ResourceBundle virtplatRB;
}
