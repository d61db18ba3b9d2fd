/*
 * Fetches per-instance metric values for the bucket graphs defined in
 * BucketGraphUIMetricData.Metrics. getMetricData is the entry point: it forwards the three
 * allocation metrics to getNimbulaInstanceMetricData and returns null for uptime. That method
 * builds a VirtualizationContext from the execution-context connection, the target's pooled
 * credentials and an EMTarget, then asks the CustomerManager for the tenant's instances by the
 * chosen allocation. Memory and storage results are rescaled in place by
 * convertMetricValuesFromMBToGB before they are returned.
 */
package oracle.sysman.sdkImpl.vi.regions.ui.graph.bucketgraph.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.CustomerManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.MetricData;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vi.regions.ui.graph.bucketgraph.model.BucketGraphUIMetricData.Metrics;
import oracle.sysman.sdkImpl.vi.regions.ui.util.SdkviRegionsUtil;
import oracle.sysman.sdkImpl.vi.service.util.SdkviServiceImplTargetUtil;

public class MetricBucketGraphDataStore {

	private static final Logger logger = Logger.getLogger(MetricBucketGraphDataStore.class);

	public MetricBucketGraphDataStore() {
		super();

	}

	public static List<MetricData> getMetricData(String targetName, String targetType, Metrics metricName,
			String tenantName) {
		// Stays null when no allocation case matches, so for NIMBULA_INSTANCE_UPTIME callers
		// receive null rather than an empty list.
		List<MetricData> metricDataList = null;
		switch (metricName) {
		case NIMBULA_INSTANCE_ALLOCATED_VCPU:
			metricDataList = getNimbulaInstanceMetricData(targetName, targetType, metricName, tenantName);

			break;

		case NIMBULA_INSTANCE_ALLOCATED_MEMORY_GB:
			metricDataList = getNimbulaInstanceMetricData(targetName, targetType, metricName, tenantName);

			break;

		case NIMBULA_INSTANCE_ALLOCATED_STORAGE_GB:
			metricDataList = getNimbulaInstanceMetricData(targetName, targetType, metricName, tenantName);

			break;

		case NIMBULA_INSTANCE_UPTIME:
			break;
		default:
			break;
		}

		return metricDataList;
	}

	/**
	 * Loads one tenant's per-instance values for a single allocation graph. A failed connection
	 * or credential lookup is logged and does not stop the method, and if the manager lookup or the
	 * query throws ViServiceException the caller gets the empty list created here.
	 */
	public static List<MetricData> getNimbulaInstanceMetricData(String targetName, String targetType, Metrics metricName,
			String tenantName) {
		List<MetricData> metricDataList = new ArrayList<MetricData>();

		Connection connection = null;
		ViCredential credential = null;

		try {
			connection = EMExecutionContext.getExecutionContext().getConnection();
		} catch (SQLException e) {
			logger.severe("Unable to get connection", e);
		}

		try {
			credential = SdkviServiceImplTargetUtil.getCredentialsFromTargetConnectionPool(targetName,
					targetType);
		} catch (Exception e) {
			logger.severe("Cannot get credentials from target connection pool.", e);
			String message = SdkviRegionsUtil.getSdkviRegionsPublicUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
		}

		EMTarget target = new EMTarget(targetName, targetType);
		// The connection and credential may still be null here if their lookups failed above; they
		// are passed on unchanged.
		VirtualizationContext context = new VirtualizationContext(connection, target, credential);

		TenancyManagerFactory tenancyMgrFactory = TenancyManagerFactory.getInstance();
		CustomerManager customerMgr = null;

		try {
			customerMgr = tenancyMgrFactory.getCustomerManager();
		} catch (ViServiceException e) {
			logger.severe("Unable to get CustomerManager from factory", e);
			// Returns the empty list created at the start, before any query runs.
			return metricDataList;
		}
		try {
			switch (metricName) {
			case NIMBULA_INSTANCE_ALLOCATED_VCPU:

				// The vCPU values are returned as the manager gives them, with no unit conversion.
				metricDataList = customerMgr.getInstancesByVCPUAllocation(context, tenantName, -1);

				break;

			case NIMBULA_INSTANCE_ALLOCATED_MEMORY_GB:
				metricDataList = customerMgr.getInstancesByMemoryAllocation(context, tenantName, -1);
				// Rewrites the values inside the MetricData objects of the list the manager
				// returned, so no copy is made.
				convertMetricValuesFromMBToGB(metricDataList);
				break;

			case NIMBULA_INSTANCE_ALLOCATED_STORAGE_GB:
				metricDataList = customerMgr.getInstancesByStorageAllocation(context, tenantName, -1);
				convertMetricValuesFromMBToGB(metricDataList);
				break;

			case NIMBULA_INSTANCE_UPTIME:
				break;

			default:
				break;

			}
		} catch (ViServiceException e) {
			logger.severe("Error getting metric object list for Customer " + tenantName, e);
		}

		return metricDataList;
	}
	
	/*
	 * Converts the metric values in the list from megabytes to gigabytes;
	 * a missing value counts as 0.
	 */
	public static void convertMetricValuesFromMBToGB(List<MetricData> metricDataList) {
		// An empty list leaves nothing to do, while a null list makes the loop throw
		// NullPointerException.
		for (MetricData metricData : metricDataList) {
			double metricValueInMB = (metricData.getMetricValue() != null) ? Double.parseDouble(metricData
					.getMetricValue()) : 0;
			// For example, "2048" becomes 2048 / 1024 = 2.0 and is stored as "2.0", and "1536"
			// becomes "1.5". A non-numeric string makes Double.parseDouble throw
			// NumberFormatException, which nothing in this class catches.
			double metricValueInGB = metricValueInMB / 1024;

			metricData.setMetricValue(String.valueOf(metricValueInGB));
		}
	}

}
