/*
 * Catalogues the errors this integration reports as enum constants, each holding an int code and a
 * message template that the getters return unchanged. Codes fall into bands by subject. The 9999xx
 * band covers the integration plumbing: context and manager creation, parameter conversion,
 * serialization, remote calls and JSON return objects. Lower bands cover resource kinds such as
 * images, site discovery, users, customers, groups, storage volumes, virtual networks, sync
 * operations and orchestrations. Constants are not declared in numeric order, so ordinal() and
 * values() order do not follow the codes.
 */
package oracle.sysman.vi.nimbulaintegration.pojo.api.exception;

/**
 * Each constant pairs a numeric error code with a message template. {0} and {1} are positional
 * slots that callers fill in, in that order.
 */
public enum IntegrationError
{
    /**
     * Framework-level errors, numbered downward from 999999. The templates here take at most two
     * slots, and several, such as ERROR_999997 and ERROR_999993, take none, so their text is
     * fixed.
     */
    ERROR_999999(999999, 
		"Failed to create EM Nimbula Integration Context in {0} mode. The value of {1} is null."),
    ERROR_999998(999998, 
		"Failed to create Manager {0} instance."),	
    ERROR_999997(999997, 
		"The parameter values passed from the Client integration layer"),
    ERROR_999996(999996, 
		"Error while performing the operation: Received params of types ({0}) are not compatible with the expected param types ({1}).")	,
	/**
	 * ERROR_999995, ERROR_999989, ERROR_999965, ERROR_999964 and ERROR_999963 share one wording
	 * for integer, long, double, float and boolean parsing failures, each with the offending value
	 * as its single slot.
	 */
	ERROR_999995(999995,
		"The input parameter is not an integer. Parameter value='{0}'."),
	ERROR_999994(999994,
		"Error while performing the operation: The requested param_values_arr data is not an instance of String"),
	ERROR_999993(999993,
		"Error while performing the operation: Check the error logs for more details.")	,
	ERROR_999992(999992,
		"Error while performing the operation: The manager being requested by id {0} is not available."),
	ERROR_999991(999991,
		"Error while performing the operation: The requested method {0} is not available for the manager-id {1}."),
	ERROR_999990(999990,
		"Error while performing the operation: The requested operation refers to an unknown class definition [{0}] as method parameters."),
	ERROR_999989(999989,
			"The input parameter is not a long. Parameter value='{0}'."),
	ERROR_999988(999988,
			"Error while preparing the metric response. Check the agent logs for details."),
	ERROR_999987(999987,
			"Error while performing the operation: Could not find an available context."),
	ERROR_999986(999986,
			"Error while performing the operation: One or more params were not found to be serializable ({0})."),
	ERROR_999985(999985,
			"Error while performing the operation: Error occurred while serializing the parameters. Check the error logs for more details."),
	ERROR_999984(999984,
			"Error while getting the emd url for the Nimbula Site target."),
	ERROR_999983(999983,
			"Error while performing the operation: An exception occurred during the remote invocation of operation. Check the exception cause for details. Target Name : {0}. Target Type : {1}."),	
	ERROR_999982(999982,
			"Error creating TMClient connection. Target ID : {0}."),
	ERROR_999981(999981,
			"Error while performing the operation: The remote operation returned a result of type ({0}) while a ({1}) was expected."),
	ERROR_999980(999980,
			"Error while performing the operation: Invalid metric response data received."),
	ERROR_999979(999979,
			"Error while performing the operation: Error occurred while de-serializing the response. Check the error logs for more details."),
	/**
	 * ERROR_999978 and ERROR_999977 both take the interface name in {0}: the first for a
	 * MANAGER_INTERFACE field that is absent, the second for one that is present but not static.
	 */
	ERROR_999978(999978,
			"Field MANAGER_INTERFACE not declared in interface {0}. It is required."),
	ERROR_999977(999977,
			"Field MANAGER_INTERFACE is not static in interface {0}."),
	ERROR_999976(999976,
			"Unable to find class {0}."),
	ERROR_999975(999975,
			"Found NULL EMNimbulaIntegrationContext."),
	ERROR_999974(999974,
			"Found NULL NimbulaSiteUrl, NimbulaUsername or NimbulaPassword in AbstractCoreManager."),
	ERROR_999972(999972,
			"The return type can only be of the type String. Return type {0} found in the Integration Core Manager Response."),
	ERROR_999971(999971,
			"An error occurred while creating JSON Return Object. The input JSON String is empty or NULL."),
	ERROR_999970(999970,
			"An error occurred while creating JSON Return Object. The JSON Object got created as NULL."),
	ERROR_999969(999969,
			"An error occurred while creating JSON Return Object. JSON Sub object 'returnData' not found."),
	ERROR_999968(999968,
			"An error occurred while creating JSON Return Object. Error code specified is Non Numeric."),
	ERROR_999967(999967,
			"Calling method not found inthe Integration Client class."),
	ERROR_999966(999966,
			"Method Return type must be of type String or Void. {0} type found."),
	ERROR_999965(999965,
			"The input parameter is not a double. Parameter value='{0}'."),
	ERROR_999964(999964,
			"The input parameter is not a float. Parameter value='{0}'."),
	ERROR_999963(999963,
			"The input parameter is not a boolean. Parameter value='{0}'."),
	ERROR_999962(999962,
			"Failed to covert JSON Object to Parameters. Received null JSON Object."),
	/**
	 * The template puts a line break before its slot, so the relayed details start on their own
	 * line.
	 */
	ERROR_999961(999961,
			"Received an error from the agent core Integration layer, Details \n {0}."),
	ERROR_999960(999960,
			"Failed to parse the JSON Content of the INtegration error content from agent. Following Content found {0}."),
	ERROR_999959(999959,
			"An error occurred while coverting Parameter objects to JSON String in the Integration Client OMS Utils."),
	ERROR_999958(999958,
			"//handle-metadata file is not properly defined"),
	ERROR_999957(999957,
			"//handle-could not find resource model"),
	ERROR_999956(999956,
			"//handle-couldn't get attribute"),
	ERROR_999955(999955,
			"//handle-couldn't create empty object"),
	ERROR_999954(999954,
			"//handle-couldn't put attribute"),
	ERROR_999953(999953,
			"Error parsing json String. Input String : {0}"),
	ERROR_999952(999952,
			"An Error occurred conversting json to Parameter."),
	ERROR_999951(999951,
			"The Nimbula enpoint type cannot be null in the EM IntegrationContext on the OMS."),
	ERROR_999950(999950,
			"The Nimbula enpoint username/password cannot be null in the EM IntegrationContext on the OMS."),
	ERROR_999949(999949,
			"An error occurred while packing the endpoint username/password for OMS - Agent communication."),
	ERROR_999948(999948,
			"An error occurred while packing the remote call data for OMS - Agent communication. Data = {0}"),
	ERROR_999947(999947,
			"An error occurred while fetching endpoing url {0} from target : {1} {2}."),
	ERROR_999946(999946,
			"Error while performing the operation: An exception occurred during the remote invocation of operation. Check the exception cause for details."),
	ERROR_999945(999945,
			"Received Null Result from the TMClient call from the Integration client layer."),
	ERROR_999944(999944,
			"Expected one row result from the TMClient but {0} number of rows returned."),
	ERROR_999943(999943,
			"Failed to extract the EMD URL for the target {0} of the type {1}."),
	ERROR_999942(999942,
			"The target is currently blacked out."),
	/**
	 * Image, image list, image list entry and machine image failures; this band starts at 100000,
	 * then counts down from 99999 to 99976. The web service call messages put the container or
	 * content in {0} and the user in {1}. The upload messages from ERROR_99987 to ERROR_99977 take
	 * a single slot holding the machine image, image list, URL or output text.
	 */
	ERROR_100000(100000, 
			"Failed to retrieve Image from container {0} for Nimbula Site Target {1}."),	
	ERROR_99999(99999, 
			"Nimbula Image discovery web service call failed for container {0} and user {1}."),
	ERROR_99998(99998, 
			"Nimbula Image list web service call failed for container {0} and user {1}."),
	ERROR_99997(99997, 
			"Null parameter passed in the call."),	
	ERROR_99996(99996, 
			"Nimbula Imagelist Discovery web service call failed for container {0} and user {1}."),
	ERROR_99995(99995, 
			"Nimbula Imagelist List web service call failed for container {0} and user {1}."),
	ERROR_99994(99994, 
			"Nimbula Imagelist Get web service call failed for container {0} and user {1}."),
	ERROR_99993(99993, 
			"Nimbula Imagelist Add web service call failed for imagelist content {0} and user {1}."),
	ERROR_99992(99992, 
			"Nimbula Imagelist Edit web service call failed for imagelist content {0} and user {1}."),
	ERROR_99991(99991, 
			"Nimbula Imagelist Delete web service call failed for imagelist name {0} and user {1}."),
	ERROR_99990(99990, 
			"Nimbula ImageListEntry Add web service call failed for imagelist entry content {0} and user {1}."),
	ERROR_99989(99989, 
			"Nimbula ImageListEntry Delete web service call failed for imagelist entry name {0} and user {1}."),
	ERROR_99988(99988, 
			"Nimbula list all ImageLists for a given user in a Nimbula Site failed for imagelist entry name {0} and user {1}."),
	ERROR_99987(99987, 
			"Integration Client Layer error. Recieved null TMOperationOutput when uploading Nimbula machine image given an inputstream. Machine Image {0}."),
	ERROR_99986(99986, 
			"Integration Client Layer error. An error occurred when reading the inputstream of the TM Operation output. Machine Image {0}."),
	ERROR_99985(99985, 
			"Integration Client Layer error. An erro occurred finding the RESULT_END_MARKER from the TPOperation Output input stream. Output String = {0}."),
	ERROR_99984(99984, 
			"Integration Client Layer error. An erro occurred finding the RESULT_START_MARKER from the TPOperation Output input stream. Output String = {0}."),
	ERROR_99983(99983, 
			"Integration Client Layer error. Recieved empty data from the TMOPerationOutput inputstream. Machine Image {0}."),
	ERROR_99982(99982, 
			"Integration Core Layer error. An error occurred uploading a Nimbula Machine image using an inputstream. Machine Image {0}."),
	ERROR_99981(99981, 
			"Integration Core Layer error. An error occurred while creating image list and entry json. Image List {0}."),
	ERROR_99980(99980, 
			"Integration Core Layer error. The URL of the Nimbula Machine Image is mal formed. URL = {0}."),
	ERROR_99979(99979, 
			"Integration Core Layer error. An IO error occurred uploading a Nimbula Machine image using a HTTP URL. Machine Image {0}."),			
	ERROR_99978(99978, 
			"Integration Core Layer error. An JSON error occurred uploading a Nimbula Machine image using a HTTP URL. Machine Image {0}."),
	ERROR_99977(99977, 
			"Integration Core Layer error. An error occurred uploading a Nimbula Machine image using a HTTP URL. Machine Image {0}."),
	ERROR_99976(99976, 
			"Integration Core Layer error. Nimbula Machine Image add web service call failed for Machine image content {0} and user {1}."),	



	/**
	 * ERROR_99000 to ERROR_98997 name the site target in {0}, one each for site info, clusters,
	 * nodes and instances.
	 */
	ERROR_99000(99000, 
			"Failed to retrieve Site Info for Nimbula Site Target {0}."),	
	ERROR_98999(98999, 
			"Failed to retrieve Clusters for Nimbula Site Target {0}."),
	ERROR_98998(98998, 
			"Failed to retrieve Nodes for Nimbula Site Target {0}."),	
	ERROR_98997(98997, 
			"Failed to retrieve Instances Info for Nimbula Site Target {0}."),
	ERROR_98996(98996, 
			"//handle-could not get resource manager"),		
	ERROR_98995(98995, 
			"//handle - more site info returned:{0}"),
	/**
	 * ERROR_98994 is a bare {0}, so its whole message is the caller's text; a caller passing
	 * "timeout" gets the message "timeout".
	 */
	ERROR_98994(98994, 
			"{0}"),
	/**
	 * Argument checks: ERROR_95001 and ERROR_95003 take the argument's name in {0}. ERROR_95002
	 * takes the value that could not be obtained in {0} and the source argument in {1}.
	 */
	ERROR_95001(95001, 
			"{0} argument passed as Null or Empty."),		
	ERROR_95002(95002, 
			"{0} could not be obtained from the input argument {1}."),	
	ERROR_95003(95003, 
			"{0} cannot be a negative number."),
	ERROR_95004(95004, 
			"Error initializing Resource Manager."),		
	ERROR_95005(95005, 
			"Error retrieving instance info for instance {0}."),
	/**
	 * Slot numbers, not text position, decide where each argument lands. Here {1} appears first,
	 * so arguments ("planA", "userB") render as "...failed for User userB and Launch Plan :
	 * planA."
	 */
	ERROR_95006(95006, 
			"Nimbula ImageList Deployment to create VM instance(s) failed for User {1} and Launch Plan : {0}."),
	/**
	 * ERROR_98000 and ERROR_97999 pair a code in {0} with free detail text in {1}. ERROR_98000 is
	 * worded for an HTTP status, ERROR_97999 for any other error code.
	 */
	ERROR_98000(98000, 
			"Invalid HTTP status code : {0} received. {1}"),	
	ERROR_97999(97999, 
			"Error Code : {0} received. {1}"),
	ERROR_97998(97998, 
			"Failed to get JSON response for resource {0}."),
	/**
	 * User web service failures. ERROR_96990 has the same text as ERROR_40100, so only the numeric
	 * code tells the two apart. ERROR_96986 and ERROR_96985 take a container and a user; the rest
	 * take only the user.
	 */
	ERROR_96990(96990, 
			"Null parameter pass in the call."),		
	ERROR_96989(96989, 
			"Nimbula User add web service call failed for user {0}."),	
	ERROR_96988(96988, 
			"Nimbula User authenticate web service call failed for user {0}."),	
	ERROR_96987(96987, 
			"Nimbula User get web service call failed for user {0}."),	
	ERROR_96986(96986, 
			"Nimbula User list web service call failed for container {0} and user {1}."),	
	ERROR_96985(96985, 
			"Nimbula User discover web service call failed for container {0} and user {1}."),	
	ERROR_96984(96984, 
			"Nimbula User update web service call failed for user {0}."),	
	ERROR_96983(96983, 
			"Nimbula User delete web service call failed for user {0}."),	
		
	
	/**
	 * Customer, quota and permission failures, with the customer, quota, permission or container
	 * in {0} and the user in {1}. ERROR_40100 to ERROR_40102 then cover the Customer Integration
	 * Manager core, with ERROR_40102 naming the failing method in {0}.
	 */
	ERROR_40001(40001,
			"Nimbula Cusomter list web service call failed for container {0} and user {1}.\""),
	ERROR_40002(40002,
			"An error occurred while signing up a  new customer {0} for user {1}.\""),	
	ERROR_40003(40003,
			"An error occurred while updating a customer {0} for user {1}.\""),	
	ERROR_40004(40004,
			"An error occurred while getting a customer {0} for user {1}.\""),	
	ERROR_40005(40005,
			"An error occurred while creating a quota {0} for user {1}.\""),
	ERROR_40006(40006,
			"An error occurred while updating a quota {0} for user {1}.\""),
	/**
	 * ERROR_40010 is declared ahead of ERROR_40007, so the quota constants are out of numeric
	 * order; find a constant by its name or code, not by its position.
	 */
	ERROR_40010(40010,
			"An error occurred while deleting a quota {0} for user {1}.\""),
	ERROR_40007(40007,
			"An error occurred while getting a quota {0} for user {1}.\""),
	ERROR_40008(40008,
			"Nimbula Quota list web service call failed for container {0} and user {1}.\""),
	ERROR_40009(40009,
			"Nimbula Quota discover web service call failed for container {0} and user {1}.\""),							
	ERROR_40011(40011,
			"An error occurred while adding permission {0} for user {1}"),
	ERROR_40012(40012,
			"An error occurred while fetching permission {0} for user {1}"),
	ERROR_40013(40013,
			"An error occurred while deleting permission {0} for user {1}"),
	ERROR_40014(40014,
			"An error occurred while listing permission for container {0} for user {1}"),
	ERROR_40100(40100,
			"Null parameter pass in the call."),
	ERROR_40101(40101,
			"The parameter {0} in the Customer Integration Manager core is NULL or Empty."),
	ERROR_40102(40102,
			"An error occurred executing Core method CustomerIntegrationManagerImpl.{0}."),
	/**
	 * Group failures. ERROR_97000 puts the container in {0} and the site target in {1}, and the
	 * web service messages take the container or group in {0} and the user in {1}.
	 */
	ERROR_97000(97000,
			"Failed to retrieve Group from container {0} for Nimbula Site T arget {1}."),
	ERROR_96999(96999,
			"Nimbula Group discovery web service call failed for container {0} and user {1}."),
	ERROR_96998(96998,
			"Nimbula Group list web service call failed for container {0} an d user {1}."),
	ERROR_96996(96996,
			"Nimbula Group get web service call failed for group {0} and use r {1}."),
	ERROR_96995(96995,
			"Nimbula Group add web service call failed for group {0} and use r {1}."),
	ERROR_96994(96994,
			"Nimbula Group update web service call failed for group {0} and user {1}."),
	ERROR_96993(96993,
			"Nimbula Group delete web service call failed for group {0} and user {1}."),
	/**
	 * ERROR_96997 is declared after ERROR_96993, although its code falls between ERROR_96998 and
	 * ERROR_96996; it takes no slots.
	 */
	ERROR_96997(96997,
			"Null container pass in the call."),		
	/**
	 * Storage volume failures, counting down from 95000. The creation messages put the JSON
	 * content in {0}, the list message the container, and the delete and existence messages the
	 * volume name, which the template wraps in literal double quotes.
	 */
	ERROR_95000(95000, 
			"JSON content specified for creating storage volume should not be null."),
	ERROR_94999(94999,
			"Failed to create storage volume for JSON content: {0}"),
	ERROR_94998(94998,
			"Failed to get storage volume resource after creation for JSON content: {0}"),
	ERROR_94997(94997,
			"Container specified for listing storage volumes should not be null."),
	ERROR_94996(94996,
			"Failed to list storage volumes for container \"{0}\"."),
	ERROR_94994(94994, 
			"Name of storage volume to be deleted should not be null."),
	ERROR_94993(94993,
			"Failed to delete storage volume \"{0}\"."),
	ERROR_94992(94992,
			"Storage volume \"{0}\" does not exist."),
			
	/**
	 * Sync operation failures. ERROR_94000 names the null or empty parameter in {0}, ERROR_93999
	 * the failing SyncOperationIntegrationManagerImpl method, and the three web service messages
	 * the container in {0} and the model in {1}.
	 */
	ERROR_94000(94000,
			"The parameter {0} in the SyncOperation Integration Manager core is NULL or Empty."),
	ERROR_93999(93999,
			"An error occurred executing Core method SyncOperationIntegrationManagerImpl.{0}."),
	ERROR_93998(93998,
			"Discovery web service call failed for container {0} and model {1}."),
	ERROR_93997(93997,
			"List web service call failed for container {0} and model {1}."),
	ERROR_93996(93996,
			"Recursive discover and list web service call failed for container {0} and model {1}."),
	/**
	 * Virtual network failures, numbered upward from 96001. ERROR_96001 and ERROR_96002 take a
	 * container and a user; the rest take the JSON content or the vEthernet name, or no slot at
	 * all.
	 */
	ERROR_96001(96001, "Nimbula vEthernet list web service call failed for container {0} and user {1}."),
	ERROR_96002(96002, "Nimbula IPoIBVirtualNetwork list web service call failed for container {0} and user {1}."),
	ERROR_96003(96003, "JSON content specified for creating vEthernet should not be null."),
	ERROR_96004(96004, "Failed to create vEthernet for JSON content : {0}"),
	ERROR_96005(96005, "Failed to get vEthernet resource after creation for JSON content: {0}"),
	ERROR_96006(96006, "Name of vEthernet to be deleted should not be null."),
	ERROR_96007(96007, "Failed to delete vEthernet \"{0}\"."),
	ERROR_96008(96008, "vEthernet \"{0}\" does not exist."),
	
	/**
	 * Orchestration failures, numbered upward from 92001. ERROR_92001 takes the container and
	 * user; the others put the orchestration name or JSON content in {0}, and ERROR_92006 and
	 * ERROR_92007 add the JSON content in {1}.
	 */
	ERROR_92001(92001, "Nimbula orchestration list web service call failed for container {0} and user {1}."),
	ERROR_92002(92002, "Failed to create orchestration for the following JSON content : {0}"),
	ERROR_92003(92003, "Failed to get orchestration JSON content after creating resource for the following JSON content : {0}"),
	ERROR_92004(92004, "Failed to start orchestration : {0}"),
	ERROR_92005(92005, "Failed to stop orchestration : {0}"),
	ERROR_92006(92006, "Failed to update orchestration : {0} with the JSON content : {1}"),
	ERROR_92007(92007, "Failed to get orchestration JSON content for {0} after updating resource for the following JSON content : {1}"),
	ERROR_92008(92008, "Failed to get orchestration : {0}"),
	ERROR_92009(92009, "Failed to get orchestration JSON content after getting resource for : {0}"),
	ERROR_92010(92010, "Failed to delete orchestration : {0}"),
	ERROR_92011(92011, "Failed to get JSON content after validating orchestration : {0}"),
	ERROR_92012(92012, "Failed to get JSON content after starting orchestration : {0}"),
	/**
	 * The semicolon after this constant ends the constant list. A new constant must go before it,
	 * with a comma after the constant that precedes it.
	 */
	ERROR_92013(92013, "Failed to get JSON content after stopping orchestration : {0}");
	
	private static final long serialVersionUID = 1L;

   /**
    * 
    * @param f_iErrorCode
    * @param f_sDescription
    */
    IntegrationError(int f_iErrorCode,String f_sDescription)
    {
    	// Every constant supplies both values here, so the initial values on the fields below are
    	// always replaced. Instance field initializers run before this body even though the fields
    	// are declared after it.
    	this.description = f_sDescription;
    	this.errorCode = f_iErrorCode;
    }

    /**
     * Only the constructor writes this field and there is no setter, so each constant keeps its
     * declared code. In every constant here the code equals the number in its name; for example,
     * ERROR_94992 holds 94992.
     */
    private int errorCode = -1;
    private String description = null;

	/**
	 * This method returns the description of the error.
	 * @return
	 */
    public String getDescription()
    {
		// Returns the template as stored, with its markers still in place. For example,
		// ERROR_94993 yields Failed to delete storage volume "{0}". with the quotes as literal
		// characters.
		return description;
    }

    public int getErrorCode()
    {
		// Returns the int given at construction. For example, ERROR_40010 returns 40010 even
		// though it is declared before ERROR_40007.
		return errorCode;
    }

}// #end of IntegrationError Enum
