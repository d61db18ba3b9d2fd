/*
 * Gathers VCPU, memory and storage quota rows for every resource provider whose preferred
 * credential is set and valid. regionPreTask resets the lists and loops over the providers from
 * ResourceProviderService. For each site it loads the top-level quotas, runs the inherited
 * per-region processing, then relabels the resulting rows and appends them to the combined lists.
 * Credential problems are collected as messages and shown as dialogs when the VCPU rows are read.
 * regionPreTask must run before any getter, because the lists are created only there.
 */
package oracle.sysman.vi.iaasconsole.ui.target.resourceprovider;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaas.pojo.Util;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;
import oracle.sysman.vi.modelnmonitor.model.home.applicationModule.ViHomeDataStore;
import oracle.sysman.vi.modelnmonitor.ui.site.model.NimbulaQuotaAllocRegionModel;
import oracle.sysman.vi.modelnmonitor.ui.site.model.QuotaMetric;
import oracle.sysman.vi.modelnmonitor.ui.util.ViModelnmonitorUiUtil;

/**
 * This class collect sites' quota info on VCPU, Memory and Storage 
 */
public class RscProviderListMetricsModel extends NimbulaQuotaAllocRegionModel {

	/**
	 * Each row holds the site display name at index 0 and, at index 1, a label built from the
	 * metric name and the original value.
	 */
	private List<Object[]> sitesVCPUQuotas;
	private List<Object[]> sitesMemoryQuotas;
	private List<Object[]> sitesStorageQuotas;
	/**
	 * One message per site whose credential is missing or rejected, shown by getSitesVCPUQuotas.
	 */
	private List<String> errors;

	private static final Logger logger = Logger
			.getLogger(RscProviderListMetricsModel.class);

	/**
	 * Per-site failures are logged as warnings and skipped, so the remaining sites still load. An
	 * SQLException or CfwException here can only come from the provider lookup and leaves the
	 * lists empty.
	 */
	public void regionPreTask() {

		String unit = ViModelnmonitorUiUtil.getLocalizedMsg("GB");
		String space = " ";

		try {

			// New lists on every call, so rows and errors from an earlier call do not accumulate.
			sitesVCPUQuotas = new ArrayList<Object[]>();
			sitesMemoryQuotas = new ArrayList<Object[]>();
			sitesStorageQuotas = new ArrayList<Object[]>();
			errors = new ArrayList<String>();
			List<IaaSResourceProvider> listProviders = ResourceProviderService
					.getResourceProviders();

			for (IaaSResourceProvider provider : listProviders) {
				// Sites without a usable credential are skipped; the check records the reason in
				// errors.
				if (checkCredentialSetAndValid(provider.getName())) {
					// create table rows of Nimbula sites
					try {
						List<Quota> allQuotas = new ArrayList<Quota>();

						allQuotas = ViHomeDataStore.getAllQuotas(
								provider.getName(), "oracle_nimbula_site");

						// keep only the top-level quotas
						List<Quota> quotas = Collections
								.unmodifiableList(ViModelnmonitorUiUtil
										.getTopLevelQuota(allQuotas));

						// Passes the site's top-level quotas to the inherited overload, whose
						// results are read back through getQuotaForVCPU, getQuotaForMemory and
						// getQuotaForStorage.
						this.regionPreTask(provider.getName(),
								"oracle_nimbula_site", quotas, null);

						// VCPU
						List<Object[]> quotaForVCPU = this.getQuotaForVCPU();
						if (quotaForVCPU != null && quotaForVCPU.size() > 0) {
							for (Object[] obj : quotaForVCPU) {
								// Overwrites index 0 with the site display name and prefixes the
								// value with the metric name, so a value 16 becomes the VCPU name,
								// a space, then 16.
								obj[0] = Util.getTargetDisplayName(provider
										.getName(), "oracle_nimbula_site");
								obj[1] = new StringBuffer(
										QuotaMetric.VCPU.getName()).append(
										space).append(obj[1]).toString();
							}
							sitesVCPUQuotas.addAll(quotaForVCPU);
						}

						// MEMORY
						List<Object[]> quotaForMemory = this
								.getQuotaForMemory();
						if (quotaForMemory != null && quotaForMemory.size() > 0) {
							for (Object[] obj : quotaForMemory) {
								obj[0] = Util.getTargetDisplayName(provider
										.getName(), "oracle_nimbula_site");
								// The localized GB unit is appended with no space, so 32 becomes
								// the MEMORY name, a space, 32 and then the unit.
								obj[1] = new StringBuffer(
										QuotaMetric.MEMORY.getName()).append(
										space).append(obj[1]).append(unit)
										.toString();
							}
							sitesMemoryQuotas.addAll(quotaForMemory);
						}

						// STORAGE
						List<Object[]> quotaForStorage = this
								.getQuotaForStorage();
						if (quotaForStorage != null
								&& quotaForStorage.size() > 0) {
							for (Object[] obj : quotaForStorage) {
								obj[0] = Util.getTargetDisplayName(provider
										.getName(), "oracle_nimbula_site");

								obj[1] = new StringBuffer(
										QuotaMetric.STORAGE.getName()).append(
										space).append(obj[1]).append(unit)
										.toString();
							}
							sitesStorageQuotas.addAll(quotaForStorage);
						}
					} catch (Exception e) {
						logger.warning("quota gather error", e);
					}
				}
			}
		} catch (SQLException e) {
			logger.severe("regionPreTask fail", e);
		} catch (CfwException e) {
			logger.severe("regionPreTask fail", e);
		}
	}

	/**
	 * Returns true only when a preferred credential is found and validation accepts it. A missing
	 * credential, including one whose lookup threw, adds a not-set message, and a rejected one
	 * adds an incorrect message. A ViServiceException during validation is only logged and gives
	 * false with no message.
	 */
	private boolean checkCredentialSetAndValid(String site) {

		boolean credSetAndValid = false;
		ViCredential prefCred = null;

		try {
			prefCred = Util.getNimbulaPreferredCredential(site);

		} catch (Exception e) {
			logger.info("Failed to get preferred credential",
					new Object[] { e });
		}

		if (prefCred == null) {
			errors.add(site + " - "
					+ Utils.getResourceString("NIMBULA_SITE_PREF_CRED_NOTSET"));
		} else {
			try {
				credSetAndValid = Utils.validateCredential(site);
				if (!credSetAndValid) {
					errors.add(site
							+ " - "
							+ Utils
									.getResourceString("NIMBULA_PREF_CRED_INCORRECT"));
				}
			} catch (ViServiceException e) {
				logger.severe("Unable to validate preferred credential", e);
			}
		}
		return credSetAndValid;
	}

	/**
	 * Shows an information dialog for every collected error on each call, then returns the VCPU
	 * rows.
	 */
	public List<Object[]> getSitesVCPUQuotas() {

		for (String error : errors) {
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.INFORMATION, error,
					error, false);
		}
		return sitesVCPUQuotas;
	}

	public List<Object[]> getSitesMemoryQuotas() {
		return sitesMemoryQuotas;
	}

	public List<Object[]> getSitesStorageQuotas() {
		return sitesStorageQuotas;
	}
}
