/*
 * Tests a proposed credential against a target by substituting it into the monitoring credentials
 * of the target's access points and running a connection test on each. A credential set takes the
 * new credential only when its supported credential types include the new type. Access points
 * where no set qualifies are not tested. Error messages from failed tests are cleaned and joined
 * into one result. The static register method names this class as the test class for given target
 * and credential types.
 */
package oracle.sysman.si.discovery.model.creds;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import oracle.sysman.emSDK.core.sec.credstore.EMCredTypeConfig;
import oracle.sysman.emSDK.core.sec.credstore.EMCredTypeMetadataService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMTestContext;
import oracle.sysman.emSDK.core.sec.credstore.EMTestCredentials;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.core.sec.credstore.meta.EMCredSetMetadata;
import oracle.sysman.emSDK.core.sec.credstore.meta.EMCredTypeMetadata;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.si.common.jobs.utils.TargetModelClient;

/**
 * Tests credentials by running a test connection on each access point of the
 * target that uses a credential set supporting the given credential type.
 */
public class EMSITestCredentials implements EMTestCredentials {

	private static final Logger LOGGER = Logger.getLogger(EMSITestCredentials.class.getName());

	@Override
	public EMTestResult testCredential(String targetName, String targetType,
			EMCredential cred, EMTestContext context)
			throws EMCredentialException {
		// The test context is ignored; both overloads behave the same.
		return testCredential(targetName, targetType, cred);
	}

	@Override
	public EMTestResult testCredential(String targetName, String targetType,
			EMCredential cred) throws EMCredentialException {
		try {

			// Stays true unless some tested access point reports errors, so a target with no
			// access points, or with none using a matching set, returns code 0 with an empty
			// message.
			boolean success = true;

			Connection conn = getConnection();

			StringBuilder result = new StringBuilder();

			ManageableEntity mapEntity = new ManageableEntity(targetType,
					targetName);

			List<ManageableEntity> accessPoints = EntityManager.getAccessPoints(conn, mapEntity);

			TargetModelClient tmc = new TargetModelClient(conn);

			String newCredTypeName = cred.getCredTypeName();

			for (ManageableEntity accessPoint : accessPoints) {
				// Keyed by credential set name; values are the credentials the access point
				// currently monitors with.
				Map<String, EMCredential> monCredsMap = tmc.getTargetMonitoringCredentials(accessPoint);
				boolean testConnection = false;
				for (Map.Entry<String, EMCredential> monCredEntry : monCredsMap.entrySet()) {
					String credSetName = monCredEntry.getKey();
					String credTypeName = monCredEntry.getValue().getCredTypeName();
					// Each set is checked on its own, so several sets on one access point may all
					// take the new credential while the others keep their existing one.
					Set<String> supportedTypes = getSupportedCredTypes(targetType, credSetName,
							credTypeName);
					if (supportedTypes.contains(newCredTypeName)) {
						monCredsMap.put(credSetName, cred);
						testConnection = true;
					}
				}

				if (testConnection) {
					// A copy of the edited map is handed to the access point before its properties
					// are loaded and the connection is tested.
					accessPoint.setMonitoringCredentials(new HashMap<String, EMCredential>(
							monCredsMap));
					TargetProperty[] props = tmc.getTargetProperties(accessPoint);
					accessPoint.setProperties(props);
					List<String> errorMessages = EntityManager.testConnection(conn, accessPoint);
					// Any non-null list counts as a failure, even an empty one, which appends only
					// a newline.
					if (errorMessages != null) {
						String apResult = getResultMessage(errorMessages);
						result.append(apResult);
						result.append('\n');
						success = false;
					}
				}
			}

			// Code 0 means every tested access point passed and -1 means at least one failed; the
			// message holds one block of errors per failed access point.
			return new EMTestResult(targetName, targetType, success ? 0 : -1, result.toString(),
					null);
		} catch (Exception ex) {
			// Any exception, including failure to get a connection, becomes a -1 result carrying
			// its message and the exception.
			return new EMTestResult(targetName, targetType, -1, ex.getMessage(), ex);
		}
	}

	/**
	 * Returns the credential types supported by the given credential set, or
	 * only the given credential type if they cannot be determined.
	 */
	protected Set<String> getSupportedCredTypes(String targetType, String credSet,
			String credType) {
		Set<String> result = new HashSet<String>();
		try {
			EMCredSetMetadata meta = EMCredTypeMetadataService.getInstance().getCredSetMetadata(
					targetType, credSet);

			// Looked up by reflection under this exact name; if the lookup or call fails, or the
			// metadata is null, the catch falls back to the single given type.
			Method method = meta.getClass().getMethod("getSupoprtedCredTypes");
			@SuppressWarnings("unchecked")
			List<EMCredTypeMetadata> metadata = (List<EMCredTypeMetadata>) method.invoke(meta);
			// A null list leaves the set empty rather than using the fallback, so no credential
			// type matches that set.
			if (metadata != null) {
				for (EMCredTypeMetadata tdata : metadata) {
					result.add(tdata.getCredType());
				}
			}
		} catch (Exception e) {
			result.add(credType);
		}
		return result;
	}

	protected Connection getConnection() throws SQLException {
		// Protected so the connection source can be replaced by overriding.
		return EMSecurityContext.getConnection();
	}

	protected String getResultMessage(List<String> errorMessages) {
		StringBuilder result = new StringBuilder();
		if (errorMessages != null && !errorMessages.isEmpty()) {
			for (String errorMessage : errorMessages) {
				// Null entries are skipped; each kept message ends with a newline.
				if (errorMessage != null) {
					errorMessage = parseTestConnectionErrorMessage(errorMessage);
					result.append(errorMessage);
					result.append('\n');
				}
			}
		}

		return result.toString();
	}
	
	/**
	 * Strips everything up to and including the last FetchletException prefix
	 * from the message, if any text follows it.
	 * 
	 * @param errorMessage
	 * @return the stripped message
	 */
	public static String parseTestConnectionErrorMessage(String errorMessage) {
		if(errorMessage == null) {
			return null;
		}
		String anchor = "oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException: ";
		int idx = errorMessage.lastIndexOf(anchor);
		// For "x: ...FetchletException: Invalid login" the result is "Invalid login"; if nothing
		// follows the last prefix, the message is returned unchanged.
		if (idx != -1 && errorMessage.length() > idx + anchor.length()) { 
			errorMessage = errorMessage.substring(idx + anchor.length());
		}
		return errorMessage;
	}

	/**
	 * Ties the testClass to credTypes and target types
	 * 
	 * @param targetType
	 * @param credTypes
	 * @throws EMCredentialException
	 */
	public static void registerCredsTestClassFor(String targetType,
			String... credTypes) throws EMCredentialException {
		EMCredTypeMetadataService credsvc = EMCredTypeMetadataService
				.getInstance();
		// Each credential type gets its own config for the same target type; an empty argument
		// list registers nothing.
		for (String credType : credTypes) {
			EMCredTypeConfig ctc = new EMCredTypeConfig(targetType, credType);
			ctc.setTestClassname(EMSITestCredentials.class.getName());

			credsvc.registerCredtypeConfig(ctc);
		}
	}
}
