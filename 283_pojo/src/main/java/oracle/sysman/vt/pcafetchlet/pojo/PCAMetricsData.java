/*
 * Reads the operation details, the job name and id, the request type and the target name and UUID
 * from the request, then passes them to PCADataFetchletUtil.executeOperation and returns its rows.
 * Unlike the other fetchlet methods, a failure is logged and printed, and null is returned instead
 * of throwing.
 */
package oracle.sysman.vt.pcafetchlet.pojo;

import java.util.Properties;

import oracle.sysman.emSDK.util.logging.Logger;

public class PCAMetricsData {

	private static final Logger logger = Logger.getLogger(PCAMetricsData.class);

	public static String[][] getData(Properties request) {

		String manager_id = request.getProperty("manager_id");
		String method_name = request.getProperty("method_name");
		String param_types = request.getProperty("param_types");
		String param_values = request.getProperty("param_values");
		String emJobName = request.getProperty("em_job_name");
		String emJobId = request.getProperty("em_job_id");
		String requestType = request.getProperty("request_type");
		String pcaTargetName = request.getProperty("PCATargetName");
		String pcaUuid = request.getProperty("PCAUuid");
		try {
		return  PCADataFetchletUtil.executeOperation(manager_id, method_name, param_types, param_values, pcaUuid, emJobName, emJobId, pcaTargetName,requestType,5);
		}
		catch (Exception e) {
			// The logged warning carries no exception detail; the stack trace goes only to
			// standard error.
			logger.warning("Error in getData for PCA", new Object[0]);
			e.printStackTrace();
			return (String[][]) null;
		}
	}

}
