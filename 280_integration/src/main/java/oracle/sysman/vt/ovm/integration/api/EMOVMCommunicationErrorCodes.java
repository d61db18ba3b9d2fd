/*
 * Holds the fixed text of the error messages this integration layer reports, as public static
 * final String constants, plus one helper that fills in their numbered placeholders. Most messages
 * are MessageFormat patterns. A caller picks a constant, builds an Object array with one entry per
 * {n} slot in index order, and passes both to messageFormatWithParams to get the final text.
 * Constants without braces or single quotes come back from the helper exactly as written. No state
 * is kept: each helper call builds its own formatter and shares nothing with other calls, so calls
 * need no ordering.
 */
package oracle.sysman.vt.ovm.integration.api;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * Used only as a holder of constants and one static method; none of its members are instance
 * state, so callers refer to everything through the class name.
 */
public class EMOVMCommunicationErrorCodes {

    /**
     * Has no placeholder, so it can be thrown or logged as it stands. Passing it through
     * messageFormatWithParams with any array returns the same text, because it contains no braces
     * or single quotes.
     */
    public static final String ERROR_CODE_1000  =
        "Error while creating context: The OVM Manager URL, username and password " +
        "can not be null or empty.";
    
    /**
     * Has no placeholder. The wording covers only a null or empty target GUID; the check that
     * raises it lies with the caller.
     */
    public static final String ERROR_CODE_1001  =
        "Error while creating context: The OVM Manager target GUID can not be null or " +
        "empty.";
    
    public static final String ERROR_CODE_1002  =
        "Error while performing the operation: Could not find an available " +
        "context.";
    
    /**
     * Has no placeholder. It pairs with the two codes above as the third input that context
     * creation rejects when null or empty.
     */
    public static final String ERROR_CODE_1003  =
        "Error while creating context: The OVM Manager target name can not be null or " +
        "empty.";
    
    /**
     * Has no placeholder. It reports only that the version is not compatible; the detected version
     * is not part of the text.
     */
    public static final String ERROR_CODE_1004  =
        "Error while creating context: The OVM manager version is not " +
        "compatible. ";
    
    public static final String ERROR_CODE_1005  =
        "Error while creating context: Write operation is not permitted " +
        "on OVM Manager deployed in Exalogic. ";
    
    /**
     * Takes one argument, the manager URL, in slot {0}. For example,
     * messageFormatWithParams(ERROR_CODE_1010, new Object[]{"MGR_URL"}) yields "...Connection to
     * the remote OVM Manager URL MGR_URL failed. Ensure that..." with the rest of the advice
     * unchanged.
     */
    public static final String ERROR_CODE_1010  =
        "Error while performing the operation: Connection to the remote OVM Manager URL {0} failed. " +
        "Ensure that the OVM Manager version is 3.0.2 or greater and the service URL and the credentials are correct." +
        "Check exception cause and logs for more details.";

    /**
     * Takes one argument, the web service address, in slot {0}. Unlike ERROR_CODE_1010, its advice
     * names the console URL and credentials rather than a minimum version.
     */
    public static final String ERROR_CODE_11010  =
            "Error Connecting to the OVM Manager Web Service {0} failed. " +
            "Ensure that the Console URL and the credentials are correct." +
            "Check exception cause and logs for more details.";

    /**
     * Has no placeholder. EM_AGENT_XXX is literal text and passes through the formatter untouched,
     * because only braces and single quotes are special to MessageFormat.
     */
    public static final String ERROR_CODE_1011  =
        "Error while performing the operation: Inappropriate context used for connecting to the manager. Use EM_AGENT_XXX context.";
    /**
     * Takes one argument, the manager being disconnected, in slot {0}. The text tells the reader
     * to look at the exception cause, so callers pass the original exception alongside it.
     */
    public static final String ERROR_CODE_1012  =
        "Error while performing the operation: Error while disconnecting from the manager {0}, check exception cause and error logs for more details.";

    /**
     * Has no placeholder, unlike ERROR_CODE_1012. The client being logged out is not named in the
     * text.
     */
    public static final String ERROR_CODE_11012  =
            "Error while performing the operation: Error while logging out of the Web Services Client, check exception cause and error logs for more details.";

    /**
     * Takes one argument in slot {0}, the manager whose foundry lookup failed.
     */
    public static final String ERROR_CODE_1013  =
        "Error while performing the operation: Unable to find OVM Manager foundry, OVM Manager {0} is not fully initialized.";
    /**
     * Takes one argument, the SSL failure detail, shown inside square brackets in slot {0}. Each
     * "\n\n" yields a blank line, so the export and import steps print as separate paragraphs. The
     * angle-bracket tokens such as <JAVA_HOME> are literal placeholders for the reader to replace;
     * MessageFormat leaves them alone.
     */
    public static final String ERROR_CODE_1014  =
        "Error while performing the operation: Unable to set SSL Context [{0}]\n\n" +
        "Ensure that OVM Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OVM Manager certificate:\n\n" +
        "  a.  <JAVA_HOME>/bin/keytool -keystore <OVM_MANAGER_HOME>/ovmmCoreTcps.ks -exportcert -alias ovmm -file <file_loc_for_certificate>\n\n" +
        "2. Steps for importing OVM Manager certificate to Agent Keystore:\n\n" +
        "  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n";

    /**
     * Same layout as ERROR_CODE_1014, with one argument in slot {0}. The export steps use a
     * browser's certificate viewer instead of a keystore command, and single "\n" breaks keep
     * steps a and b on adjacent lines.
     */
    public static final String ERROR_CODE_11014  =
            "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\n" +
                    "Ensure that OVM Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OVM Manager certificate:\n\n" +
                    "  a. Open a new Browser with the OVMM Console URL. Accept the certificate presented.\n" +
                    "  b. Export this Certificate from your browser's list of certificates by going to:\n" +
                    "     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n"+
                    "\n2. Steps for importing OVM Manager certificate to Agent Keystore:\n\n" +
                    "  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n";

    /**
     * Takes two arguments in a fixed order: slot {0} is the expected UUID and slot {1} the actual
     * one. With new Object[]{"A1","B2"} the first sentence reads "Error while checking Oracle VM
     * Manager UUID, expected A1 actual value B2." and the remedy list follows after a blank line.
     * Swapping the array entries silently swaps the meaning.
     */
    public static final String ERROR_CODE_1015  =
        "Error while checking Oracle VM Manager UUID, expected {0} actual value {1}." +
        " \n\nCheck Oracle VM Manager Properties. " +
        "\n.Possible actions: " +
        "\n1. Update the OVM Manager with correct connection URL. " +
        "\n2. If the OVM Manager has been reinstalled, De-register the Oracle VM Manager and register a new Oracle VM Manager \n\n";

    /**
     * Takes the manager URL in slot {0}. It shares its opening with ERROR_CODE_1010 but limits the
     * advice to credentials.
     */
    public static final String ERROR_CODE_1016 =
        "Error while performing the operation: Connection to the remote OVM Manager URL {0} failed. " + 
        "Ensure that the OVM Manager credentials are correct." +
        "Check exception cause and logs for more details.";

    /**
     * Takes the manager URL in slot {0}. Its advice is limited to the minimum manager version, the
     * other half of ERROR_CODE_1010's advice.
     */
    public static final String ERROR_CODE_1017 =
        "Error while performing the operation: Connection to the remote OVM Manager URL {0} failed. " +
        "Ensure that the OVM Manager version is 3.0.2 or greater." +
        "Check exception cause and logs for more details.";

    /**
     * Slot {0} holds the name of the operation that failed, not a URL. For example, {"createVlan"}
     * gives "Error while performing the operation: createVlan failed. Ensure that..." followed by
     * the version advice.
     */
    public static final String ERROR_CODE_1018 =
        "Error while performing the operation: {0} failed. " +
        "Ensure that the OVM Manager version is 3.1.1 or greater." + 
        "Check exception cause and logs for more details.";

    /**
     * Takes one argument, shown inside parentheses in slot {0}, identifying the connection whose
     * creation timed out.
     */
    public static final String ERROR_CODE_1019 =
        "Timeout while creating OVM Manager Connection ({0}). " +
        "Ensure OVM Manager is running and responsive.";

    /**
     * Same shape as ERROR_CODE_1019, but for the validation step of an existing connection rather
     * than its creation.
     */
    public static final String ERROR_CODE_1020 =
        "Timeout while validating OVM Manager Connection ({0}). " +
        "Ensure OVM Manager is running and responsive.";

    /**
     * Same shape as ERROR_CODE_1020, with the text naming the web service connection.
     */
    public static final String ERROR_CODE_11020 =
            "Timeout while validating OVM Manager Ws Connection ({0}). " +
            "Ensure OVM Manager is running and responsive.";

    /**
     * Like ERROR_CODE_1018, slot {0} holds the failed operation's name. A period rather than a
     * colon follows the opening phrase, and the version floor in the advice is different.
     */
    public static final String ERROR_CODE_1021  =
        "Error while performing the operation. {0} failed. " + 
        "Ensure that the OVM Manager version is 3.2.1 or greater." + 
        "Check exception cause and logs for more details.";

    /**
     * Has no placeholder. The cause has to travel with the exception, since the text does not
     * carry it.
     */
    public static final String ERROR_CODE_1041  =
        "Error creating TMClient connection.";

    /**
     * Slot {0} holds the target type that was rejected.
     */
    public static final String ERROR_CODE_1042  =
        "Unsupported target type {0}.";

    /**
     * Takes two arguments joined by a literal colon. For example, {"type_x","mgr01"} gives "Error
     * extracting OVM Manager target name type_x:mgr01."
     */
    public static final String ERROR_CODE_1043  =
        "Error extracting OVM Manager target name {0}:{1}.";

    /**
     * Slot {0} identifies the target whose URL could not be read.
     */
    public static final String ERROR_CODE_1044  =
        "Error extracting OVM Manager URL {0}.";

    /**
     * Slot {0} identifies the target whose preferred credentials could not be read.
     */
    public static final String ERROR_CODE_1045  =
        "Error extracting OVM Manager preferred credentials {0}.";

    /**
     * Has no placeholder, like ERROR_CODE_1041, but names the privileged client.
     */
    public static final String ERROR_CODE_1046  =
        "Error creating TMPrivilegedClient connection.";

    /**
     * Takes two arguments joined by a colon, the same shape as ERROR_CODE_1043. The text has no
     * closing period.
     */
    public static final String ERROR_CODE_1047  =
        "Error while getting emd url for {0}:{1}";

    /**
     * Slot {0} is the parameter name, not its value. For example, {"timeout"} gives "Error:
     * Invalid value for parameter timeout".
     */
    public static final String ERROR_CODE_1048  =
        "Error: Invalid value for parameter {0}";

    /**
     * Slot {0} identifies the target whose UUID could not be read.
     */
    public static final String ERROR_CODE_1049  =
        "Error extracting OVM Manager UUID {0}.";

    /**
     * Slot {0} sits inside parentheses and takes whatever description the caller builds of the
     * non-serializable parameters, for example a joined list of class names.
     */
    public static final String ERROR_CODE_1050  =
        "Error while performing the operation: One or more params were not "
        + "found to be serializable ({0}).";

    /**
     * Has no placeholder. The detail is left to the logs.
     */
    public static final String ERROR_CODE_1051  =
        "Error while performing the operation: Error occurred while serializing "
        + "the parameters. Check the error logs for more details.";

    /**
     * Order matters: slot {0} is the type actually returned and slot {1} the expected one.
     * {"String","Integer"} gives "...returned a result of type (String) while a (Integer) was
     * expected."
     */
    public static final String ERROR_CODE_1052  =
        "Error while performing the operation: The remote operation returned a "
        + "result of type ({0}) while a ({1}) was expected.";

    /**
     * Has no placeholder. The remote failure is meant to be attached as the exception cause.
     */
    public static final String ERROR_CODE_1053  =
        "Error while performing the operation: An exception occurred during the "
        + "remote invocation of operation. Check the exception cause for details.";

    /**
     * Has no placeholder. It is the response-side counterpart of ERROR_CODE_1051.
     */
    public static final String ERROR_CODE_1054  =
        "Error while performing the operation: Error occurred while de-serializing "
        + "the response. Check the error logs for more details.";

    /**
     * Has no placeholder. The rejected metric data is not echoed in the text.
     */
    public static final String ERROR_CODE_1055  =
        "Error while performing the operation: Invalid metric response data "
        + "received.";

    public static final String ERROR_CODE_1056  =
        "Error while getting the emd url for the ovm manager target.";

    /**
     * Slot {0} identifies the job whose creation failed. The spelling in the text is output as
     * written.
     */
    public static final String ERROR_CODE_1057  =
        "Error while performing the operation: Createing the ovm job {0} failed.";

    /**
     * Slot {0} identifies the job that could not be started.
     */
    public static final String ERROR_CODE_1058  =
        "Error while performing the operation: Starting the ovm job {0} failed.";

    /**
     * Slot {0} identifies the job that could not be committed.
     */
    public static final String ERROR_CODE_1059  =
        "Error while performing the operation: Commiting the ovm job {0} failed.";

    /**
     * Has no placeholder. The job whose saving failed is not named.
     */
    public static final String ERROR_CODE_11060 =
            "Error while performing the operation: Web Service Error while saving Job information";
    /**
     * Slot {0} takes the guest VM's UUID.
     */
    public static final String ERROR_CODE_1060  =
        "Error while performing the operation: Error while retrieving GVM with UUID {0}.";

    public static final String ERROR_CODE_1061  =
        "Error while performing the operation: Error while close the OVM manager connection.";

    /**
     * Slot {0} names the guest VM. The text fixes the reason as the suspended state, so it only
     * fits that case.
     */
    public static final String ERROR_CODE_1062  =
        "Error while performing the operation: Error while deleting GVM {0}, since it is in suspended state.";

    /**
     * Takes two arguments: slot {0} is the job, slot {1} a free-form reason appended after a
     * colon. For example, {"job7","timeout"} gives "...Failed to execute WS job job7: timeout".
     */
    public static final String ERROR_CODE_1063  =
            "Error while performing the operation: Failed to execute WS job {0}: {1}";

    /**
     * Has no placeholder. It is the most general "performing the operation" message and refers the
     * reader to the logs.
     */
    public static final String ERROR_CODE_1100  =
        "Error while performing the operation: Check the error logs for more details.";

    /**
     * Slot {0} is the manager id that was requested.
     */
    public static final String ERROR_CODE_1101  =
        "Error while performing the operation: The manager being requested by id {0} is not available.";

    /**
     * Order matters: slot {0} is the method name and slot {1} the manager id, for example
     * {"listServers","m1"}.
     */
    public static final String ERROR_CODE_1102  =
        "Error while performing the operation: The requested method {0} is not available for the manager-id {1}.";

    /**
     * Slot {0} sits inside square brackets and takes the class name that could not be resolved.
     */
    public static final String ERROR_CODE_1103  =
        "Error while performing the operation: The requested operation refers to an unknown class definition [{0}] as method parameters.";

    /**
     * Takes two counts: slot {0} for param_types and slot {1} for param_values. {3, 2} gives
     * "Inconsistent param_types(3 values) data and param_values(2 values) data received." Integer
     * arguments are formatted with English digit grouping, so 1500 prints as "1,500".
     */
    public static final String ERROR_CODE_1104  =
        "Error while performing the operation: Inconsistent param_types({0} values) data " 
        + "and param_values({1} values) data received.";

    public static final String ERROR_CODE_1105  =
        "Error while performing the operation: Error occurred while de-serializing "
        + "the parameters. Check the error logs for more details.";

    /**
     * Slot {0} takes the received types and slot {1} the expected ones, each rendered inside
     * parentheses as the caller formats them.
     */
    public static final String ERROR_CODE_1106  =
        "Error while performing the operation: Received params of types ({0}) " 
        + "are not compatible with the expected param types ({1}).";

    /**
     * Has no placeholder. It names the required String[] type directly in the text.
     */
    public static final String ERROR_CODE_1107  =
        "Error while performing the operation: The requested param_types_arr data is not an instance of String[]";

    public static final String ERROR_CODE_1108  =
        "Error while performing the operation: The requested param_values_arr data is not an instance of String[]";


    /**
     * Slot {0} names the server whose discovery failed. The constants from here through
     * ERROR_CODE_1226 carry server, port, network, VLAN group and VNIC messages.
     */
    public static final String ERROR_CODE_1200  =
        "Error while performing the operation:  Server discovery of server {0}.";

    public static final String ERROR_CODE_1201  =
        "Error while performing the operation:  Could not take ownership of server {0}.";

    public static final String ERROR_CODE_1202  =
        "Error while performing the operation:  Could not release ownership of server {0}.";

    public static final String ERROR_CODE_1203  =
        "Error while performing the operation:  Could not refresh server {0}.";

    public static final String ERROR_CODE_1204  =
        "Error while performing the operation:  Could not find server {0}.";

    /**
     * Order matters: slot {0} is the bond port and slot {1} the server. {"bond1","srv01"} gives
     * "...Could not create bond port bond1 on server srv01."
     */
    public static final String ERROR_CODE_1205  =
        "Error while performing the operation:  Could not create bond port {0} on server {1}.";

    /**
     * Same argument order as ERROR_CODE_1205: port first, then server.
     */
    public static final String ERROR_CODE_1206  =
        "Error while performing the operation:  Could not delete bond port {0} on server {1}.";

    public static final String ERROR_CODE_1207  =
        "Error while performing the operation:  Could not create network {0}.";

    public static final String ERROR_CODE_1208  =
        "Error while performing the operation:  Could not create VLAN Group {0}";
    public static final String ERROR_CODE_1209  =
        "Error while performing the operation:  Could not delete network {0}";

    public static final String ERROR_CODE_1210  =
        "Error while performing the operation:  Could not find network {0}";

    public static final String ERROR_CODE_1211  =
        "Error while performing the operation:  Could not delete VLAN Group {0}";

    public static final String ERROR_CODE_1212  =
        "Error while performing the operation:  Could not find VLAN Group {0}";

    /**
     * Slot {0} is placed before the word VNICs, so the caller passes a count. An Integer such as
     * 1200 prints as "1,200" under the English locale.
     */
    public static final String ERROR_CODE_1213  =
        "Error while performing the operation:  Could not create {0} VNICs";

    /**
     * Slot {0} takes the VNIC's MAC address as plain text. Passing it as a String keeps it from
     * being reformatted.
     */
    public static final String ERROR_CODE_1214  =
        "Error while performing the operation:  Could not find VNIC of MAC address {0}";

    public static final String ERROR_CODE_1215  =
        "Error while performing the operation:  Could not delete VNIC of MAC address {0}";

    public static final String ERROR_CODE_1216  =
        "Error while performing the operation:  Could not update VLAN Group {0}";

    public static final String ERROR_CODE_1217  =
        "Error while performing the operation:  Could not update network {0}";

    public static final String ERROR_CODE_1218  =
        "Error while performing the operation:  Could not find Server Pool {0}";

    public static final String ERROR_CODE_1219  =
        "Error while performing the operation:  Could not update Server Pool {0}";

    /**
     * Has no placeholder. VIRTUAL_MACHINE is literal role text.
     */
    public static final String ERROR_CODE_1220  =
        "Error while performing the operation:  No Ethernet Network which contains VIRTUAL_MACHINE role found.";

    /**
     * Slot {0} names the object whose ports were being updated.
     */
    public static final String ERROR_CODE_1221  =
        "Error while performing the operation: Error updating ports for {0}.";
    
    /**
     * Takes two arguments: slot {0} the virtual machine and slot {1} the server pool searched.
     */
    public static final String ERROR_CODE_1222  =
        "Error while performing the operation:  Could not find Virtual Machine {0} from Server Pool {1}";

    /**
     * Slot {0} is the network id from the setup data that had no matching network.
     */
    public static final String ERROR_CODE_1223  =
        "Error while performing the operation:  Network assignment cannot be done as Network Id {0} in setup has no associated Network.";  

    /**
     * Slot {0} identifies the VNIC for which no network matched.
     */
    public static final String ERROR_CODE_1224  =
        "Error while performing the operation:  Network assignment cannot be done as no suitable network was found for VNIC {0}.";  

    /**
     * Takes two arguments: slot {0} the network and slot {1} the server.
     */
    public static final String ERROR_CODE_1225  =
        "Error while performing the operation:  Getting ethernet port from network {0} for server {1}.";

    /**
     * Order matters: slot {0} is the ethernet port and slot {1} the network it was being added to.
     */
    public static final String ERROR_CODE_1226  =
        "Error while performing the operation:  Could not add ethernet port {0} to network {1}";

    /**
     * Slot {0} names the server. ERROR_CODE_1300 through ERROR_CODE_1305 each take a single server
     * argument.
     */
    public static final String ERROR_CODE_1300  =
        "Error while performing the operation:  Could not take ownership of Server {0}";

    public static final String ERROR_CODE_1301  =
        "Error while performing the operation:  Could not release ownership of Server {0}";

    public static final String ERROR_CODE_1302  =
        "Error while performing the operation:  Could not refresh Server {0}";

    /**
     * Unlike ERROR_CODE_1205, this takes only the server in slot {0}; the bond port is not named.
     */
    public static final String ERROR_CODE_1303  =
        "Error while performing the operation:  Could not create bond port on Server {0}";

    public static final String ERROR_CODE_1304  =
        "Error while performing the operation:  Could not delete bond port on Server {0}";

    public static final String ERROR_CODE_1305  =
        "Error while performing the operation:  Could not find Server {0}";

    /**
     * Slot {0} names the server. This message and the next three leave out the "performing the
     * operation" prefix.
     */
    public static final String ERROR_CODE_1306  =
            "Error while restarting Server {0}";

    public static final String ERROR_CODE_1307  =
            "Error while starting Server {0}";

    public static final String ERROR_CODE_1308  =
            "Error while stopping Server {0}";

    public static final String ERROR_CODE_1309  =
            "Error while deregistering Server {0}";

    /**
     * Slot {0} names the server that could not be updated.
     */
    public static final String ERROR_CODE_1310  =
            "Error while performing the operation:  Could not update Server {0}";

    /**
     * Has no placeholder, like ERROR_CODE_1312 and ERROR_CODE_1313. The server involved is not
     * named.
     */
    public static final String ERROR_CODE_1311  =
            "Error while starting the maintenance mode for virtual server.";
    
    public static final String ERROR_CODE_1312  =
            "Error while stopping the maintenance mode for virtual server.";

    public static final String ERROR_CODE_1313  =
            "Error while starting the Yum update for virtual server.";

    /**
     * Slot {0} names the server. The text fixes the cause as missing IPMI configuration.
     */
    public static final String ERROR_CODE_1314  =
            "Error while starting the server {0}, IPMI is not configured for virtual server.";

    /**
     * Has no placeholder, like the two NTP messages that follow.
     */
    public static final String ERROR_CODE_1315  =
            "Error while updating YUM Repo Configuration.";

    public static final String ERROR_CODE_1316  =
            "Error while updating NTP servers configuration.";

    public static final String ERROR_CODE_1317  =
            "Error while pushing NTP servers configuration to virtual servers.";

    /**
     * Has no placeholder. It points to the agent logs rather than carrying detail.
     */
    public static final String ERROR_CODE_1150  =
        "Error while preparing the metric response. Check the agent logs for details.";

    /**
     * Has no placeholder. Each message from here through ERROR_CODE_1410 names one step of a clone
     * without identifying the objects involved.
     */
    public static final String ERROR_CODE_1400  =
        "Error while performing the operation:  Could not create the clone definition";

    public static final String ERROR_CODE_1401  =
        "Error while performing the operation:  Could not create the clone storage map";

    public static final String ERROR_CODE_1402  =
        "Error while performing the operation:  Could not clone template";
        
    public static final String ERROR_CODE_1403  =
        "Error while performing the operation:  Could not create additional disk";
        
    public static final String ERROR_CODE_1404  =
        "Error while performing the operation:  Could not create vnic";

    public static final String ERROR_CODE_1405  =
        "Error while performing the operation:  Could not set server/pool for guest vm";
        
    public static final String ERROR_CODE_1406  =
        "Error while performing the operation:  Could not set high availability flag";

    public static final String ERROR_CODE_1407  =
        "Error while performing the operation:  Could not set asset information";

    public static final String ERROR_CODE_1408  =
        "Error while performing the operation:  Could not attach shared disk(s)";
        
    public static final String ERROR_CODE_1409  =
        "Error while performing the operation:  Could not attach existed disk(s)";
        
    public static final String ERROR_CODE_1410  =
        "Error while performing the operation:  Could not move vm";
        
    /**
     * Has no placeholder. Its text states the rule that a running guest VM may only be
     * thin-cloned.
     */
    public static final String ERROR_CODE_1411  =
        "Error while performing the operation:  Could not clone the RUNNING GuestVM. For the RUNNING GuestVM, only Thin-Clone is allowed.";

    /**
     * Slot {0} names the disk. This message and the next three differ only in whether the VM is
     * running and whether the disk lives in a repository or on a storage array; callers pick the
     * matching one.
     */
    public static final String ERROR_CODE_1412  =
        "Could not add disk {0} to running GuestVM, the server cannot access the repository that stores the disk";
        
    public static final String ERROR_CODE_1413  =
        "Could not add disk {0} to GuestVM, GuestVM cannot access the repository that stores the disk";
        
    public static final String ERROR_CODE_1414  =
        "Could not add disk {0} to running GuestVM, the server cannot access the storage array that stores the disk";
        
    public static final String ERROR_CODE_1415  =
        "Could not add disk {0} to GuestVM, GuestVM cannot access the storage array that stores the disk";
        
    /**
     * Slot {0} names the disk. It covers the case where the running guest VM's server could not be
     * found.
     */
    public static final String ERROR_CODE_1416  =
        "Could not add disk {0} to GuestVM, could not find the server of the running GuestVM";
        
    /**
     * Has no placeholder.
     */
    public static final String ERROR_CODE_1417  =
        "Error while performing the operation:  Could not set the basic configuration";

    /**
     * Has no placeholder. Each message from here through ERROR_CODE_3004 reports a lookup for a
     * kind of object that does not exist on the manager.
     */
    public static final String ERROR_CODE_3000  =
        "Error while fetching the Server. The specified instance does not exist in OVM Manager.";
        
    public static final String ERROR_CODE_3001  =
        "Error while fetching the Guest VM.  The specified instance does not exist in OVM Manager.";
        
    /**
     * Has no placeholder. It says only that the manager instance could not be obtained.
     */
    public static final String ERROR_CODE_3002  =
        "Unable to get OVM Manager Instance.";
        
    public static final String ERROR_CODE_3003  =
        "Error while fetching the Server Pool. The specified instance does not exist in OVM Manager.";
        
    public static final String ERROR_CODE_3004  =
        "Error while fetching the Zone. The specified instance does not exist in OVM Manager.";
        
    /**
     * Slot {0} names the virtual machine that could not be updated.
     */
    public static final String ERROR_CODE_2100  =
        "Error while performing the operation:  Could not update virtual machine {0}";

    public static final String ERROR_CODE_2101  =
        "Error while performing the operation:  Could not find virtual machine {0}.";

    public static final String ERROR_CODE_2102  =
        "Error while performing the operation:  Failed to Create VirtualMachine Cfg file.";

    /**
     * Slot {0} names the virtual machine being saved as a template.
     */
    public static final String ERROR_CODE_2103  =
        "Error while performing the operation:  Failed to Save Virtual Machine {0} as template.";

    /**
     * Order matters: slot {0} is the property name and slot {1} the virtual machine.
     * {"memory","vm1"} gives "...Failed to Set Property memory for Virtual Machine vm1."
     */
    public static final String ERROR_CODE_2104  =
        "Error while performing the operation:  Failed to Set Property {0} for Virtual Machine {1}.";

    /**
     * Slot {0} names the virtual machine. The next two codes report the same step failing by
     * timeout, split into production and network configuration.
     */
    public static final String ERROR_CODE_2105  =
        "Error while performing the operation:  Failed to apply production/network configuration for Virtual Machine {0}.";

    public static final String ERROR_CODE_2106  =
        "Error while performing the operation:  Failed to apply production configuration for Virtual Machine {0} due to timeout.";

    public static final String ERROR_CODE_2107  =
        "Error while performing the operation:  Failed to apply network configuration for Virtual Machine {0} due to timeout.";
        
    /**
     * Takes three arguments: slot {0} the virtual machine, slot {1} the property read, and slot
     * {2} the value returned for it, for example {"vm1","ip0","bad"}. The message starts and ends
     * with blank lines, so it stands apart when appended to longer output.
     */
    public static final String ERROR_CODE_2108  =
        "\n\nError while performing the operation:  Failed to apply network configuration for Virtual Machine {0} as the format validation for the IPV4 address failed.\n\n" +
        "The value returned by OVM for property {1} is  : {2}.\n" +
        "If the value returned is an error then fix the issue in the environment for successful IP address assignment to VNIC.\n\n" +
        "Other Remedy Action if the IP address returned is not an Error message :\n" +
        "If this IP address was assigned through static configuration then check the IP address format.\n" +
        "If DHCP was used to configure the VNIC then check the Dhcp server configuration viz. dhcpd.conf.\n\n";
    
    /**
     * Order matters: slot {0} is the start policy and slot {1} the virtual machine.
     */
    public static final String ERROR_CODE_2109  = 
        "Error while performing the operation:  Failed to update Start Policy {0} for virtual machine {1} .";
    
    /**
     * Slot {0} names the server pool. The constants from here through ERROR_CODE_2024 cover server
     * pool and anti-affinity group work.
     */
    public static final String ERROR_CODE_2000  =
        "Error Creating Server Pool {0}.";

    public static final String ERROR_CODE_2001  =
        "Error while setting roles for Server {0}.";

    /**
     * Takes two arguments: slot {0} the server and slot {1} the server pool.
     */
    public static final String ERROR_CODE_2002  =
        "Error adding server {0} to server pool {1}.";
        
    public static final String ERROR_CODE_2006  =
        "Error Deleting Server Pool {0}.";
        
    /**
     * Order matters: slot {0} is the anti-affinity group and slot {1} the server pool.
     */
    public static final String ERROR_CODE_2008  =
        "Error Add Anti-Affinity Group {0} to Server Pool {1}";
        
    /**
     * Order matters: slot {0} is the guest VM and slot {1} the anti-affinity group.
     */
    public static final String ERROR_CODE_2009  =
        "Error Add GuestVM {0} to Anti-Affinity Group {1}";
        
    public static final String ERROR_CODE_2013  =
        "Error Delete Anti-Affinity Group {0} from Server Pool {1}";

    /**
     * Takes two arguments: slot {0} the VM being placed and slot {1} the anti-affinity group.
     */
    public static final String ERROR_CODE_2014  =
        "no available server to meet requirement for adding vm {0} to Anti-Affinity Group {1}";

    public static final String ERROR_CODE_2015  =
        "Failed to update name information of Anti-Affinity Group {0} from Server Pool {1}";

    public static final String ERROR_CODE_2016  =
        "Failed to remove Virtual Machine {0} from Anti-Affinity Group {1}";

    /**
     * Slot {0} names the server pool. The text says the change was for all servers in it; the
     * per-server case is ERROR_CODE_14022.
     */
    public static final String ERROR_CODE_2017  =
        "Failed to change Agent Password for all Servers within the Server Pool {0}";

    public static final String ERROR_CODE_2018  =
        "Failed to set Cluster Timeout for Server Pool {0}.";

    /**
     * Slot {0} is the virtual machine and slot {1} the server pool, each written after a colon in
     * the text.
     */
    public static final String ERROR_CODE_2019  =
        "Error assigning Virtual Machine: {0} to Server Pool: {1}.";

    public static final String ERROR_CODE_2020  =
        "Failed to get unassigned servers for Server Pool {0}.";

    public static final String ERROR_CODE_2021  =
        "Error listing servers in Server Pool {0}.";

    /**
     * Slot {0} is the affinity group and slot {1} the server pool.
     */
    public static final String ERROR_CODE_2022  =
        "Error finding affinity group {0} in Server Pool {1}.";

    public static final String ERROR_CODE_2023  =
        "Error getting available Repositories in Server Pool {0}.";

    /**
     * Slot {0} names the server whose local repositories were requested.
     */
    public static final String ERROR_CODE_2024  =
        "Error getting local Repositories on Server {0}.";
        
    /**
     * Slot {0} takes the guest VM's UUID. ERROR_CODE_2060 through ERROR_CODE_2069 share this
     * single-argument shape and differ only in the action named.
     */
    public static final String ERROR_CODE_2061  =
        "Error while performing the operation: Error while starting GVM with UUID {0}.";

    public static final String ERROR_CODE_2062  =
        "Error while performing the operation: Error while stopping GVM with UUID {0}.";    
        
    public static final String ERROR_CODE_2063  =
        "Error while performing the operation: Error while migrating GVM with UUID {0}.";        
        
    /**
     * Slot {0} takes the guest VM's UUID. The text marks this as the migration that also moves
     * storage, unlike ERROR_CODE_2063.
     */
    public static final String ERROR_CODE_2060  =
        "Error while performing the operation: Error while migrating GVM (with storage) with UUID {0}.";        
        
    public static final String ERROR_CODE_2064  =
        "Error while performing the operation: Error while suspending GVM with UUID {0}.";        
        
    public static final String ERROR_CODE_2065  =
        "Error while performing the operation: Error while resuming GVM with UUID {0}.";        

    public static final String ERROR_CODE_2066  =
        "Error while performing the operation: Error while restarting GVM with UUID {0}.";

    public static final String ERROR_CODE_2067  =
        "Error while performing the operation: Error while stopping and starting GVM with UUID {0}.";

    public static final String ERROR_CODE_2068  =
        "Error while performing the operation: Error while deleting GVM with UUID {0}.";
        
    public static final String ERROR_CODE_2069  =
        "Error while performing the operation: Error while powering off GVM with UUID {0}.";
        
    /**
     * Order matters: slot {0} is the guest VM and slot {1} the disk. ERROR_CODE_2071 uses the same
     * order.
     */
    public static final String ERROR_CODE_2070  =
        "Error while performing the operation: Error while deleting GVM {0} disk {1}.";
        
    public static final String ERROR_CODE_2071  =
        "Error while performing the operation: Error while removing disk mapping for GVM {0} disk {1}.";
        
    /**
     * Slot {0} names the guest VM for which no migration target server was found.
     */
    public static final String ERROR_CODE_2077  =
        "Error while performing the operation: No avaliable Server to migrate for GVM {0}.";
        
    public static final String ERROR_CODE_2078  =
        "Error while performing the operation: The GVM {0} doesn't belong to any server pool.";

    /**
     * Takes two arguments: slot {0} the guest VM and slot {1} a free-form reason appended after ".
     * ". An empty reason leaves the message ending in a trailing space.
     */
    public static final String ERROR_CODE_2079  =
        "Error while performing the operation: No Suitable server found to start the GVM {0}. {1}";

    /**
     * Order matters: slot {0} is the server and slot {1} the guest VM.
     */
    public static final String ERROR_CODE_2080  =
        "Error setting server {0} for Guest VM {1}.";

    public static final String ERROR_CODE_2081  =
        "Error unsetting server for Guest VM {0}.";

    /**
     * The doubled single quote is MessageFormat's escape for one literal apostrophe. Through
     * messageFormatWithParams with {"vm1"} this reads "Error unsetting Vnics' Assets for Guest VM
     * vm1."; used raw, without the helper, both quote marks would show.
     */
    public static final String ERROR_CODE_2082  =
        "Error unsetting Vnics'' Assets for Guest VM {0}.";

    public static final String ERROR_CODE_2083  =
        "Error while performing the operation: Error finding unfit servers for GVM {0}.";   

    /**
     * Has no placeholder.
     */
    public static final String ERROR_CODE_2084  =
        "Error while performing the operation: Create anti-affinity groups";   

    /**
     * Slot {0} names the virtual appliance being exported to.
     */
    public static final String ERROR_CODE_2085  =
        "Error while performing the operation: Export VM(s) to Virtual Appliance {0}.";

    /**
     * Slot {0} takes the reason text and follows the colon directly, with no space.
     */
    public static final String ERROR_CODE_2086  =
        "Some VM(s) are not eligible to be exported to Virtual Appliance due to reason:{0}.";

    /**
     * Has no placeholder.
     */
    public static final String ERROR_CODE_2087  =
        "No applicable repository found for Virtual Machine(s).";
        
        
    /**
     * Takes two arguments: slot {0} the server and slot {1} the server pool whose cluster it was
     * joining.
     */
    public static final String ERROR_CODE_2003  =
        "Error adding server {0} to server pool {1} cluster.";

    /**
     * Slot {0} is the location the pool file system was being created on and slot {1} the server
     * pool.
     */
    public static final String ERROR_CODE_2004  =
        "Error creating pool file system on {0} for ServerPool {1}.";

    /**
     * Has no placeholder. Use ERROR_CODE_2002 when a single server and pool should be named.
     */
    public static final String ERROR_CODE_2005  =
        "Error adding servers to ServerPool.";

    /**
     * Same argument order as ERROR_CODE_2003: server first, then pool.
     */
    public static final String ERROR_CODE_2007  =
        "Error removing server {0} from server pool {1} cluster.";

    public static final String ERROR_CODE_2010  =
        "Error setting master server for server pool {1}.";

    /**
     * Slot {0} names the server pool. ERROR_CODE_2012 uses the same shape for its policy control.
     */
    public static final String ERROR_CODE_2011  =
        "Error updating server pool {0}";
    public static final String ERROR_CODE_2012  =
        "Error updating policy control for server pool {0}";

    /**
     * Slot {0} takes a description of the invalid parameters. The constants from here through
     * ERROR_CODE_4011 cover imports of templates, assemblies, ISOs and virtual disks.
     */
    public static final String ERROR_CODE_4000  =
        "Error while performing the operation:  Parameters not valid {0}.";

    public static final String ERROR_CODE_4001  =
        "Error while performing the operation:  Error importing template.";

    public static final String ERROR_CODE_4002  =
        "Error while performing the operation:  Error importing assembly.";

    /**
     * Order matters: slot {0} is the disk and slot {1} the template.
     */
    public static final String ERROR_CODE_4003  =
        "Error while performing the operation:  Error moving disk {0} for template {1}.";
        
    public static final String ERROR_CODE_4004  =
        "Error while performing the operation:  Error extracting template from assembly {0}.";    

    public static final String ERROR_CODE_4005  =
        "Error while performing the operation:  Error importing iso.";    
        
    public static final String ERROR_CODE_4006  =
        "Error while performing the operation:  Error creating virtual disk.";    

    /**
     * Slot {0} is the template and slot {1} the repository it was imported from. ERROR_CODE_4009
     * has the same arguments but reads "to repository".
     */
    public static final String ERROR_CODE_4007  =
        "Error while performing the operation:  Error importing template {0} from repository {1}.";

    /**
     * Order matters: slot {0} is the assembly and slot {1} the target repository.
     */
    public static final String ERROR_CODE_4008  =
        "Error while performing the operation:  Error importing assembly {0} to repository {1}.";
        
    public static final String ERROR_CODE_4009  =
        "Error while performing the operation:  Error importing template {0} to repository {1}.";
        
    /**
     * Order matters: slot {0} is the template and slot {1} the assembly it was extracted from, the
     * reverse of the order in ERROR_CODE_4004's single argument.
     */
    public static final String ERROR_CODE_4010  =
        "Error while performing the operation:  Error extracting template {0} from assembly {1}.";    

    /**
     * Slot {0} is the virtual disk and slot {1} the target repository.
     */
    public static final String ERROR_CODE_4011  =
        "Error while performing the operation:  Error importing virtual disk {0} to repository {1}.";    
        
    /**
     * Slot {0} takes the detail text. ERROR_CODE_5001 through ERROR_CODE_5012 are short "kind
     * error detail" wrappers; for example, {"timeout"} gives "Repository error timeout".
     */
    public static final String ERROR_CODE_5001  =
        "Repository error {0}";

    public static final String ERROR_CODE_5002  =
        "Uri error {0}";

    public static final String ERROR_CODE_5003  =
        "Storage Server error {0}";

    public static final String ERROR_CODE_5004  =
        "Unknown host error {0}";

    public static final String ERROR_CODE_5005  =
        "File System error {0}";

    public static final String ERROR_CODE_5006  =
        "Plugin error {0}";
        
    public static final String ERROR_CODE_5007  =
        "Refresh error {0}";    
        
    public static final String ERROR_CODE_5008  =
        "VirtualDisk error {0}";    
        
    public static final String ERROR_CODE_5009  =
        "Server error {0}";

    public static final String ERROR_CODE_5010  =
        "Import error {0}";

    public static final String ERROR_CODE_5011  =
        "Attribute error {0}";

    public static final String ERROR_CODE_5012  =
        "Assign error {0}";

    /**
     * Slot {0} names the storage server. The next three codes use the same shape for file servers,
     * storage arrays and edits.
     */
    public static final String ERROR_CODE_5013  =
        "Error while performing the operation:  Could not create Storage Server {0}";
        
    public static final String ERROR_CODE_5072  =
        "Error while performing the operation:  Could not create File Server {0}";
        
    public static final String ERROR_CODE_5073  =
        "Error while performing the operation:  Could not create Storage Array {0}";
        
    public static final String ERROR_CODE_5043  =
        "Error while performing the operation:  Could not edit Storage Server {0}";

    /**
     * Slot {0} takes the detail text, in the same short wrapper shape as ERROR_CODE_5001.
     */
    public static final String ERROR_CODE_5014  =
        "Present error {0}";

    /**
     * Slot {0} names the file system for which no refreshing server was available.
     */
    public static final String ERROR_CODE_5015  =
        "No server available to refresh file system {0}";

    public static final String ERROR_CODE_5016  =
        "Error refreshing the file system {0}";

    public static final String ERROR_CODE_5017  =
        "Error refreshing the storage server {0}";

    /**
     * Has no placeholder, like most of the storage listing messages that follow. Only codes with a
     * {0} in their text take arguments.
     */
    public static final String ERROR_CODE_5018  =
        "Error getting plugin information";

    public static final String ERROR_CODE_5019  =
        "Error getting file system information";

    public static final String ERROR_CODE_5020  =
        "Repository is not presented on server";        

    public static final String ERROR_CODE_5021  =
        "Error while getting Stroage Plugins.";        

    public static final String ERROR_CODE_5022  =
        "Error getting Storage Servers.";        

    public static final String ERROR_CODE_5023  =
        "Error cloning LUN.";        

    public static final String ERROR_CODE_5024  =
        "Error cloning Virtual Disk.";        

    public static final String ERROR_CODE_5025  =
        "Error validating Storage Server.";        

    public static final String ERROR_CODE_5026  =
        "Error resizing Physical Disk.";        

    public static final String ERROR_CODE_5027  =
        "Error setting Storage Element Attributes.";                

    /**
     * Slot {0} takes the detail text, in the same wrapper shape as the codes near ERROR_CODE_5001.
     */
    public static final String ERROR_CODE_5028  =
        "Physical Disk error {0}";        

    public static final String ERROR_CODE_5030  =
        "Volume Group doesnt exist.";                

    /**
     * Slot {0} names the storage element that could not be created.
     */
    public static final String ERROR_CODE_5031  =
        "Error creating Storage Element {0}.";          

    public static final String ERROR_CODE_5032  =
        "Error getting physical disk information";        

    public static final String ERROR_CODE_5042  =
        "Error getting Storage Initiators.";        

    public static final String ERROR_CODE_5033  =
        "Error getting Access Groups.";        
        
    /**
     * Slot {0} names the access group. The update and delete counterparts that follow take no
     * argument.
     */
    public static final String ERROR_CODE_5034  =
        "Error creating Access Group {0}";        

    public static final String ERROR_CODE_5035  =
        "Error updating Access Group";        

    public static final String ERROR_CODE_5036  =
        "Error deleting Access Group";        

    public static final String ERROR_CODE_5037  =
        "Error updating Physical Disk to Access Group.";        

    public static final String ERROR_CODE_5038  =
        "Error removing LUN to Access Group.";        


    public static final String ERROR_CODE_5039  =
        "Error deleting Physical Disk";        

    public static final String ERROR_CODE_5040  =
        "Error rescanning Physical Disks";        

    public static final String ERROR_CODE_5041  =
        "Error creating File System";        

    public static final String ERROR_CODE_5044  =
        "Error updating Admin Servers.";  

    public static final String ERROR_CODE_5045  =
        "Error retrieving Admin Servers.";        

    public static final String ERROR_CODE_5048  =
        "Error updating Volume Group";        

    public static final String ERROR_CODE_5046  =
        "Error updating File System";        

    public static final String ERROR_CODE_5047  =
        "Error Deleting File System";        

    /**
     * Slot {0} names the repository that could not be found.
     */
    public static final String ERROR_CODE_5051  =
        "Error while performing the operation:  Could not find repository {0}.";        

    public static final String ERROR_CODE_5052  =
        "Error refreshing the storage server {0}";        

    /**
     * Slot {0} names the NFS access group. ERROR_CODE_5070 and ERROR_CODE_5071 use the same shape
     * for update and delete.
     */
    public static final String ERROR_CODE_5069  =
        "Error creating Nfs Access Group {0}";        

    public static final String ERROR_CODE_5070  =
        "Error updating Nfs Access Group {0}";        

    public static final String ERROR_CODE_5071  =
        "Error deleting Nfs Access Group {0}";        

    public static final String ERROR_CODE_5074  =
        "Error retrieving Refresh Servers.";        

    public static final String ERROR_CODE_5075  =
        "Error updating Refresh Servers.";

    /**
     * Slot {0} takes the QoS value used as the filter.
     */
    public static final String ERROR_CODE_5076  =
        "Error filtering the Storage Elements by EM QoS {0}";

    /**
     * Slot {0} identifies the target whose storage elements were requested.
     */
    public static final String ERROR_CODE_5077  =
        "Error getting the Storage Elements for given target {0}";


    /**
     * Slot {0} names the repository whose file system was being created. The constants from here
     * through ERROR_CODE_5093 cover repository and repository export work.
     */
    public static final String ERROR_CODE_5053  =
        "Error while performing the operation: Error creating file system for repository {0}";		
    public static final String ERROR_CODE_5054  =
        "Error while performing the operation: Error creating repository {0}";		
    public static final String ERROR_CODE_5055  =
        "Error while performing the operation: Error creating virtual disk {0}";		
    public static final String ERROR_CODE_5056  =
        "Error while performing the operation: Error creating virtual disk {0}";
    public static final String ERROR_CODE_5057  =
        "Error while performing the operation: Error deleting element {0}.";		
    public static final String ERROR_CODE_5058  =
        "Error while performing the operation: Error deleting repository {0}";		
    public static final String ERROR_CODE_5059  =
        "Error while performing the operation: Error setting attributes for element {0}.";		
    public static final String ERROR_CODE_5060  =
        "Error while performing the operation: Error setting attributes for repository {0}";		
    /**
     * Order matters: slot {0} is the repository and slot {1} the server. ERROR_CODE_5062 uses the
     * same order for unpresenting.
     */
    public static final String ERROR_CODE_5061  =
        "Error while performing the operation: Error presenting repository {0} on server {1}.";		
    public static final String ERROR_CODE_5062  =
        "Error while performing the operation: Error unpresenting repository {0} on server {1}.";		
    public static final String ERROR_CODE_5063  =
        "Error while performing the operation: Error refreshing repository {0}";		
    public static final String ERROR_CODE_5064  =
        "Error while performing the operation: Error taking the ownership of repository {0}.";		
    public static final String ERROR_CODE_5065  =
        "Error while performing the operation: Error releasing the ownership of repository {0}.";		
    /**
     * Slot {0} names the server, not the repository, on which the export was being created.
     */
    public static final String ERROR_CODE_5066  =
        "Error while performing the operation: Error creating repository export on server {0}.";		
    public static final String ERROR_CODE_5067  =
        "Error while performing the operation: Error setting attributes for repository export {0}.";		
    public static final String ERROR_CODE_5068  =
        "Error while performing the operation: Error deleting repository export {0}.";		
    /**
     * Takes two arguments: slot {0} the object and slot {1} the detail, separated by a colon. For
     * example, {"repo1","locked"} gives "...Error updating object repo1: locked."
     */
    public static final String ERROR_CODE_5090  =
        "Error while performing the operation: Error updating object {0}: {1}.";		
    /**
     * Slot {0} names the virtual disk used to look up its repository.
     */
    public static final String ERROR_CODE_5091  =
        "Error while performing the operation: Could not find repository via virtual disk {0}.";		
    public static final String ERROR_CODE_5092  =
        "Error while performing the operation: Could not remove repository {0} from cluster.";		
    public static final String ERROR_CODE_5093  =
        "Error while performing the operation: Could not add repository {0} to cluster.";		


	/**
	 * Slot {0} names the access host. The next three codes share this shape for delete, get and
	 * create.
	 */
	public static final String ERROR_CODE_5078 =
        "Error updating Access Host {0}";

	public static final String ERROR_CODE_5079 =
	    "Error deleting Access Host {0}";

	public static final String ERROR_CODE_5080 =
	    "Error getting Access Host {0}";

	public static final String ERROR_CODE_5081 =
	    "Error creating Access Host {0}";
    
    /**
     * Slot {0} identifies the manager. ERROR_CODE_6002 and ERROR_CODE_6003 use the same shape for
     * events.
     */
    public static final String ERROR_CODE_6001 =
        "Error getting data from the Oracle VM Manager {0}. Check the logs for more details.";

    public static final String ERROR_CODE_6002 =
        "Error getting events from the Oracle VM Manager {0}. Check the logs for more details.";

    public static final String ERROR_CODE_6003 =
        "Error acknowledging events for Oracle VM Manager {0}. Check the logs for more details.";

	/**
	 * Slot {0} names the zone. The update and delete messages that follow share this shape.
	 */
	public static final String ERROR_CODE_7001  =
        "Error while performing the operation: Could not create zone {0}";
        
    public static final String ERROR_CODE_7002  =
        "Error while performing the operation: Could not update zone {0}";

    public static final String ERROR_CODE_7003  =
        "Error while performing the operation: Could not delete zone {0}";    
        
    /**
     * Has no placeholder. The template messages through ERROR_CODE_8004 take no arguments;
     * ERROR_CODE_8005 takes the template in slot {0}.
     */
    public static final String ERROR_CODE_8001  =
        "Error fetching Server templates details";
    
    public static final String ERROR_CODE_8002  =
        "Error fetching Server Pool templates details";    
        
    public static final String ERROR_CODE_8003  =
        "Error fetching Zone templates details";        

    public static final String ERROR_CODE_8004  =
        "Error fetching template details";        
        
    public static final String ERROR_CODE_8005  =
        "Error fetching details for vm template {0}";            
        
    /**
     * Has no placeholder. This set mirrors the template messages above for assemblies, with
     * ERROR_CODE_9005 taking the assembly in slot {0}.
     */
    public static final String ERROR_CODE_9001  =
        "Error fetching Server assemblies details";
    
    public static final String ERROR_CODE_9002  =
        "Error fetching Server Pool assemblies details";    
        
    public static final String ERROR_CODE_9003  =
        "Error fetching Zone assemblies details";        

    public static final String ERROR_CODE_9004  =
        "Error fetching assembly details";        
        
    public static final String ERROR_CODE_9005  =
        "Error fetching details for assembly {0}";            

    /**
     * Has no placeholder. The ISO set mirrors the template and assembly sets above.
     */
    public static final String ERROR_CODE_10001  =
        "Error fetching Server isos details";
    
    public static final String ERROR_CODE_10002  =
        "Error fetching Server Pool isos details";    
        
    public static final String ERROR_CODE_10003  =
        "Error fetching Zone isos details";        

    public static final String ERROR_CODE_10004  =
        "Error fetching iso details";        
        
    /**
     * Slot {0} sits inside parentheses after the word VirtualDisk, so the caller passes the
     * virtual disk's identifier.
     */
    public static final String ERROR_CODE_10005  =
        "Error fetching details for ISO (VirtualDisk {0})";
        
    /**
     * Slot {0} takes the zone's identifier. ERROR_CODE_10007 and ERROR_CODE_10008 have the same
     * shape for server pools and servers.
     */
    public static final String ERROR_CODE_10006  =
        "Error fetching details for zone (Zone {0})";
        
    public static final String ERROR_CODE_10007  =
        "Error fetching details for server pool (ServerPool {0})";
        
    public static final String ERROR_CODE_10008  =
        "Error fetching details for server (Server {0})";
    
    /**
     * Has no placeholder.
     */
    public static final String ERROR_CODE_11001 =
            "Error configuring Anto-Refresh for Storage Repositories";

    /**
     * Slot {0} identifies the manager that returned the asset.
     */
    public static final String ERROR_CODE_1 = "'NULL' EXALOGIC_ID Asset returned from OVM manager {0}.";

    /**
     * Has no placeholder. It is the shortest connection failure message, without URL or advice.
     */
    public static final String ERROR_CODE_2 = "Error connecting to OVM Manager";
    
    /**
     * Has no placeholder. It sends the reader to the events page instead of naming the event.
     */
    public static final String ERROR_CODE_12001 = "Critical event, check the OVM Events page for unacknowledged critical events.";

    public static final String ERROR_CODE_12002 = "Error importing virtual machine";
    
    public static final String ERROR_CODE_12003 = "Error configuring imported virtual machine";
    
    public static final String ERROR_CODE_12004 = "Error importing virtual machine, cannot find available storage repository to do the import.";
    
    /**
     * Slot {0} names the target server that is in maintenance mode. The other import messages near
     * it take no argument.
     */
    public static final String ERROR_CODE_12005 = "Error importing virtual machine, the target server {0} is in maintenance mode.";
    
    public static final String ERROR_CODE_12006 = "The target for the guest vm importing should be server pool or server.";
    
    public static final String ERROR_CODE_12007 = "Error importing virtual machine.Cannot find server to import the guest vm.";
    
    public static final String ERROR_CODE_12008 = "Error importing virtual machine.Cannot find server to hold the guest vm.";
    
    public static final String ERROR_CODE_12009 = "Error importing virtual machine.Cannot find target to import.";

    public static final String ERROR_CODE_13001 = "Error getting exalogic_id from OVM Manager";

    /**
     * Slot {0} names the VLAN interface. The constants from here to the end cover VLAN interfaces
     * and web service objects.
     */
    public static final String ERROR_CODE_14001 = "Could not create VLAN Interface {0}";
    public static final String ERROR_CODE_14002 = "Could not delete VLAN Interface {0}";
    public static final String ERROR_CODE_14003 = "Could not find VLAN Interface {0}";
    public static final String ERROR_CODE_14004 = "Failed to find Web Service for type {0} with value {1}";
    /**
     * Order matters: slot {0} is the error type and slot {1} the error message reported by the
     * failed job.
     */
    public static final String ERROR_CODE_14005 = "Web Service Job Failure with Error Type {0} and Error Message {1}";
    /**
     * Order matters: slot {0} is the VLAN interface and slot {1} the network. ERROR_CODE_14007 and
     * ERROR_CODE_14008 use the same order.
     */
    public static final String ERROR_CODE_14006 = "Could not add VLAN Interface {0} to Network {1}";
    public static final String ERROR_CODE_14007 = "Could not update VLAN Interface {0} to Network {1}";
    public static final String ERROR_CODE_14008 = "Could not delete VLAN Interface {0} to Network {1}";
    public static final String ERROR_CODE_14009 = "Could not modify VLAN Interface {0}";
    public static final String ERROR_CODE_14010 = "Could not get VLAN Interface List";
    /**
     * Order matters: slot {0} is the server and slot {1} its version. The "\n" splits the message
     * into two lines: the refusal, then the required script.
     */
    public static final String ERROR_CODE_14011 = "Cannot upgrade server: {0}, at version: {1}, using the UI/CLI.\n" +
                                                  "You must use the UpgradeServers.py script. Please see the OVM Installation Manual for details.";
    /**
     * Order matters: slot {0} is the class and slot {1} the name searched for. ERROR_CODE_14013
     * keeps the class first but searches by UUID.
     */
    public static final String ERROR_CODE_14012 = "Could not fetch Web Service object/id of class {0} for name {1}";
    public static final String ERROR_CODE_14013 = "Could not fetch Web Service object/id of class {0} for UUID {1}";
    public static final String ERROR_CODE_14014 = "Could not get list of Web Service objects of class {0}";
    public static final String ERROR_CODE_14015 = "Couldn't access Web Service utilities object";
    public static final String ERROR_CODE_14016 = "Web Services error - couldn't retrieve object(s)";
    public static final String ERROR_CODE_14017 = "Error fetching details for virtual disk {0}";
    public static final String ERROR_CODE_14018 = "Error fetching details for virtual machine {0}";
    public static final String ERROR_CODE_14019 = "Could not find web services server object for hostname {0}";
    public static final String ERROR_CODE_14020 = "Error getting asset for web services object {0}";
    public static final String ERROR_CODE_14021 = "Error setting asset for web services object {0}";
    /**
     * Order matters: slot {0} is the server and slot {1} the server pool.
     */
    public static final String ERROR_CODE_14022 = "Error setting agent password for server {0} in server pool {1}";
    /**
     * The doubled quote becomes one apostrophe once formatted, so {"Foo"} gives "Couldn't find
     * Java class for name Foo".
     */
    public static final String ERROR_CODE_14023 = "Couldn''t find Java class for name {0}";
    public static final String ERROR_CODE_14024 = "No worker server found for class {0}";
    /**
     * Order matters: slot {0} is the template disk and slot {1} the storage array.
     */
    public static final String ERROR_CODE_14025 = "Error getting mapping for template disk {0} on storage array {1}";
    public static final String ERROR_CODE_14026 = "Error moving VM disks {0} to storage array {1}";
    public static final String ERROR_CODE_14027 = "Error getting available storage elements for storage array {0}";
    /**
     * Slot {0} identifies the job that could not be aborted.
     */
    public static final String ERROR_CODE_14028 = "Error aborting Web Services job {0}";
    public static final String ERROR_CODE_14029 = "Operation could not be completed: Web Services operation {0} failed";
    public static final String ERROR_CODE_14030 = "Could not add ethernet port to bond {0}";
    public static final String ERROR_CODE_14031 = "Could not set OVM policy servers for policy {0}";
    /**
     * Slot {0} takes the parameter name and is printed inside "( == null)". For example,
     * {"server"} gives "Could not perform operation due to null input parameter (server == null)".
     */
    public static final String ERROR_CODE_14032 = "Could not perform operation due to null input parameter ({0} == null)";
    public static final String ERROR_CODE_14033 = "Could not get snapshot details for web service object(s) of type {0}";
    /**
     * The doubled quote becomes a single apostrophe when formatted. Slot {0} names the virtual
     * machine; ERROR_CODE_14035 carries the same text.
     */
    public static final String ERROR_CODE_14034 = "Couldn''t not get console URL for virtual machine {0}";
    public static final String ERROR_CODE_14035 = "Couldn''t not get console URL for virtual machine {0}";
    /**
     * Order matters: slot {0} is the resource group name and slot {1} the virtual machine.
     */
    public static final String ERROR_CODE_14036 = "Error adding Resource Group (name {0}) virtual machine {1}";
    public static final String ERROR_CODE_14037 = "Error adding Resource Group (name {0}) virtual machine {1}";
    public static final String ERROR_CODE_14038 = "Error updating details for virtual machine {0}";
    /**
     * Order matters: slot {0} is the asset key and slot {1} the value being set.
     */
    public static final String ERROR_CODE_14039 = "Error setting asset {0} to {1} on BaseObject";
    public static final String ERROR_CODE_14040 = "Error getting asset {0}";
    /**
     * Takes three arguments in order UUID, name, class. For example, {"u1","n1","Server"} gives
     * "Couldn't get object by Id: (UUID: u1, name: n1, class: Server)", since the doubled quote
     * collapses to one.
     */
    public static final String ERROR_CODE_14041 = "Couldn''t get object by Id: (UUID: {0}, name: {1}, class: {2})";
    public static final String ERROR_CODE_14042 = "Web Services object type not expected: {0}";
    public static final String ERROR_CODE_14043 = "Error get all expected associations for storage array {0}";
    public static final String ERROR_CODE_14044 = "Enumerated type {0} not supported for this purpose.";
    /**
     * Order matters: slot {0} is the UUID and slot {1} the expected class types, shown inside
     * parentheses.
     */
    public static final String ERROR_CODE_14045 = "No required/allowed class type could be fetched for UUID {0}. Expected ({1})";
    /**
     * Has no placeholder. It covers only a fetch called with a null id.
     */
    public static final String ERROR_CODE_14046 = "Assertion failed attempting to fetch remote object. Reason: Called with null id";
    /**
     * Takes two arguments: slot {0} the class and slot {1} what the list was requested for,
     * extending ERROR_CODE_14014.
     */
    public static final String ERROR_CODE_14047 = "Could not get list of Web Service objects of class {0} for {1}";
    public static final String ERROR_CODE_14048 = "Could not modify VNIC range";
    public static final String ERROR_CODE_14049 = "Could not get VNIC range";
    /**
     * Has no placeholder. The text marks the error as retryable; the retry itself is left to the
     * caller.
     */
    public static final String ERROR_CODE_14050 = "Retryable web services error occured";
    public static final String ERROR_CODE_14051 = "Timed out waiting for Web Services object during pre-modification sequence";
    public static final String ERROR_CODE_14052 = "Error getting Known Storage names for storage array {0}";
    /**
     * Slot {0} sits between literal double quotes, which MessageFormat leaves untouched. {"a=b"}
     * gives "...Offending asset token: "a=b"".
     */
    public static final String ERROR_CODE_14053 = "Error parsing asset pairs for OVM object. Offending asset token: \"{0}\"";
    /**
     * Slot {0} is the asset token, wrapped in literal double quotes on its own line after the
     * "\n".
     */
    public static final String ERROR_CODE_14054 = "QoS assets corrupted or not migrated properly during OVM Manager update.  Remove and re-add storage component to re-establish proper data.\nOffending asset token: \"{0}\"";

    /**
     * Fills the numbered slots of a constant above with the entries of params, where params[i]
     * replaces {i}. Missing slots appear as literal "{n}": a one-entry array used with a two-slot
     * message leaves "{1}" in the text, and a null array leaves every slot unfilled. Extra entries
     * are ignored, and a null entry prints as "null". Pattern syntax follows MessageFormat: '' is
     * one apostrophe, and text between single quotes is literal.
     */
    public static String messageFormatWithParams(String message, Object[] params){
        // A pattern with unbalanced braces makes this constructor throw IllegalArgumentException.
        // Locale.ENGLISH fixes how numbers are formatted whatever the JVM default is: an Integer
        // 1234567 always prints as "1,234,567", never with another locale's separators.
        MessageFormat msgFormat = new MessageFormat(message,Locale.ENGLISH);
        // The array is handed over as a single Object argument, which MessageFormat reads as its
        // argument array. A String argument is inserted as is, while Number arguments go through
        // the English-locale number format set up above.
        String errMsg = msgFormat.format(params);       
        // Returns a new String; the constant passed in is not changed and can be reused with other
        // params.
        return errMsg;
    }    
}
