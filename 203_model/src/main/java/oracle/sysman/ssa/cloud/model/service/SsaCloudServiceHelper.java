package oracle.sysman.ssa.cloud.model.service;

public class SsaCloudServiceHelper {

	private SsaCloudServiceHelper() {
	}

	/** True for null or a string without characters. */
	public static boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}
}
