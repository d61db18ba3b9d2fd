/*
 * Holds the message texts for communication-service errors as String constants, one for each
 * numeric code in the constant's name, plus a helper that fills a text's {n} placeholders. Callers
 * pass the code number and the matching text to EMOLVCommunicationServiceException, as the context
 * setters do with 1000 and 1001. Texts with placeholders go through messageFormatWithParams first,
 * with the arguments in placeholder order.
 */
package oracle.sysman.vt.olvintegration.pojo.api;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * Error codes and their corresponding messages for the
 * communication service
 */
public class EMOLVCommunicationErrorCodes
{
	/**
	 * Codes 1000 to 1004 cover building a per-thread context. 1000 is thrown when the URL, user
	 * name or password passed to an agent context setter is null.
	 */
	public static final String ERROR_CODE_1000 = "Error while creating context: The OLV Manager URL, username and password can not be null or empty.";
	public static final String ERROR_CODE_1001 = "Error while creating context: The OLV Manager target GUID can not be null or empty.";
	public static final String ERROR_CODE_1002 = "Error while performing the operation: Could not find an available context.";
	public static final String ERROR_CODE_1003 = "Error while creating context: The OLV Manager target name can not be null or empty.";
	public static final String ERROR_CODE_1004 = "Error while creating context: The OLV manager version is not compatible. ";
	
	/**
	 * Takes one argument: {0} is the manager URL. Codes 1010 to 1020 cover connecting to and
	 * checking the manager.
	 */
	public static final String ERROR_CODE_1010 = "Error while performing the operation: Connection to the remote OLV Manager URL {0} failed. "
			+ "Ensure that the OLV Manager version is 4.2 or greater and the service URL and the credentials are correct."
			+ "Check exception cause and logs for more details.";
	public static final String ERROR_CODE_1011 = "Error while performing the operation: Inappropriate context used for connecting to the manager. Use EM_AGENT_XXX context.";
	public static final String ERROR_CODE_1012 = "Error while performing the operation: Error while logging out of the OLV Manager Connection, check exception cause and error logs for more details.";
	/**
	 * {0} receives the failure detail. The rest is multi-line instructions built with \n, so the
	 * formatted text spans many lines wherever it is shown.
	 */
	public static final String ERROR_CODE_1014 = "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n"
			+ "\nEnsure that OLV Manager certificate is imported to Agent Keystore\n"
			+ "\n1. Steps for exporting OLV Manager certificate:\n"
			+ "\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n"
			+ "  b. Export this Certificate from your browser's list of certificates by going to:\n"
			+ "     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n" + "\n"
			+ "2. Steps for importing OLV Manager certificate to Agent Keystore:\n" + "\n"
			+ "  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n" + "\n";
	/**
	 * Takes two arguments in order: {0} is the expected UUID and {1} the value actually found. For
	 * example, params {"a1", "b2"} give "expected a1 actual value b2".
	 */
	public static final String ERROR_CODE_1015 = "Error while checking Oracle Linux Virtualization Manager UUID, expected {0} actual value {1}. "
			+ "\n\nCheck Oracle Linux Virtualization Manager Properties. \n"
			+ ".Possible actions: \n"

			+ "1. Update the Oracle Linux Virtualization Manager with correct connection URL. \n"
			+ "2. If the OLV Manager has been reinstalled, De-register the Oracle Linux Virtualization Manager and register a new Oracle Linux Virtualization Manager \n\n";
	
	/**
	 * {0} is filled with whatever the caller passes and shows inside the parentheses.
	 */
	public static final String ERROR_CODE_1020 = "Timeout while validating OLV Manager Connection ({0}). Ensure OLV Manager is running and responsive.";

	/**
	 * Codes 1041 to 1049 cover looking up target data. 1043 and 1047 take two arguments joined by
	 * a colon, so params {"n1", "t1"} for 1047 give "Error while getting emd url for n1:t1".
	 */
	public static final String ERROR_CODE_1041 = "Error creating TMClient connection.";
	public static final String ERROR_CODE_1042 = "Unsupported target type {0}.";
	public static final String ERROR_CODE_1043 = "Error extracting OLV Manager target name {0}:{1}.";
	public static final String ERROR_CODE_1044 = "Error extracting OLV Manager URL {0}.";
	public static final String ERROR_CODE_1045 = "Error extracting OLV Manager preferred credentials {0}.";
	public static final String ERROR_CODE_1046 = "Error creating TMPrivilegedClient connection.";
	public static final String ERROR_CODE_1047 = "Error while getting emd url for {0}:{1}";
	public static final String ERROR_CODE_1048 = "Error: Invalid value for parameter {0}";
	public static final String ERROR_CODE_1049 = "Error extracting OLV Manager UUID {0}.";
	
	/**
	 * Codes 1050 to 1056 cover exchanging data with a remote operation. In 1052, {0} is the type
	 * received and {1} the type expected.
	 */
	public static final String ERROR_CODE_1050 = "Error while performing the operation: One or more params were not found to be serializable ({0}).";
	public static final String ERROR_CODE_1051 = "Error while performing the operation: Error occurred while serializing the parameters. Check the error logs for more details.";
	public static final String ERROR_CODE_1052 = "Error while performing the operation: The remote operation returned a result of type ({0}) while a ({1}) was expected.";
	public static final String ERROR_CODE_1053 = "Error while performing the operation: An exception occurred during the remote invocation of operation. Check the exception cause for details.";
	public static final String ERROR_CODE_1054 = "Error while performing the operation: Error occurred while de-serializing the response. Check the error logs for more details.";
	public static final String ERROR_CODE_1055 = "Error while performing the operation: Invalid metric response data received.";
	public static final String ERROR_CODE_1056 = "Error while getting the emd url for the OLV Manager target.";

	/**
	 * Codes 1100 to 1108 cover dispatching a requested method. In 1102, {0} is the method and {1}
	 * the manager id. In 1104 both arguments are counts, so a count of 1500 prints as "1,500"
	 * under the English locale.
	 */
	public static final String ERROR_CODE_1100 = "Error while performing the operation: Check the error logs for more details.";
	public static final String ERROR_CODE_1101 = "Error while performing the operation: The manager being requested by id {0} is not available.";
	public static final String ERROR_CODE_1102 = "Error while performing the operation: The requested method {0} is not available for the manager-id {1}.";
	public static final String ERROR_CODE_1103 = "Error while performing the operation: The requested operation refers to an unknown class definition [{0}] as method parameters.";
	public static final String ERROR_CODE_1104 = "Error while performing the operation: Inconsistent param_types({0} values) data and param_values({1} values) data received.";
	public static final String ERROR_CODE_1105 = "Error while performing the operation: Error occurred while de-serializing the parameters. Check the error logs for more details.";
	public static final String ERROR_CODE_1106 = "Error while performing the operation: Received params of types ({0}) are not compatible with the expected param types ({1}).";
	public static final String ERROR_CODE_1107 = "Error while performing the operation: The requested param_types_arr data is not an instance of String[]";
	public static final String ERROR_CODE_1108 = "Error while performing the operation: The requested param_values_arr data is not an instance of String[]";

	public static final String ERROR_CODE_1150 = "Error while preparing the metric response. Check the agent logs for details.";

	/**
	 * Codes 3000 to 3004 have no placeholders and no quotes, so they can go to the exception as
	 * they are, without formatting.
	 */
	public static final String ERROR_CODE_3000 = "Error while fetching the Server. The specified instance does not exist in OLV Manager.";
	public static final String ERROR_CODE_3001 = "Error while fetching the Guest VM.  The specified instance does not exist in OLV Manager.";
	public static final String ERROR_CODE_3002 = "Unable to get OLV Manager SystemService.";
	public static final String ERROR_CODE_3003 = "Error while fetching the Cluster. The specified instance does not exist in OLV Manager.";
	public static final String ERROR_CODE_3004 = "Error while fetching the DataCenter. The specified instance does not exist in OLV Manager.";
		
	public static final String ERROR_CODE_6001 = "Error getting data from the Oracle VM Manager {0}. Check the logs for more details.";

	/**
	 * {0} is the type of the objects whose snapshot details could not be read.
	 */
	public static final String ERROR_CODE_14033 = "Could not get snapshot details for web service object(s) of type {0}";
	
	/* Returns a formatted message string with the message composed out of the passed message string and substitute parameters */
	public static String messageFormatWithParams (String message, Object[] params) {
		// MessageFormat parses the pattern here, so unbalanced braces throw
		// IllegalArgumentException. A single quote starts literal text, so placeholders after an
		// unpaired quote are not replaced and the quote itself is dropped.
		MessageFormat msgFormat = new MessageFormat(message, Locale.ENGLISH);
		// Each {n} takes params[n]. Number arguments use English grouping (1234 becomes "1,234"),
		// and null elements print as "null". A placeholder with no matching element, or any
		// placeholder when params is null, stays as the literal {n}.
		String errMsg = msgFormat.format(params);
		
		return errMsg;
	}
}
