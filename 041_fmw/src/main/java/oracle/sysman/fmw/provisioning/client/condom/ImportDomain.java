/*
 * Prepares and launches a WLST import of partitions, driven by the fmwconfig.properties file in
 * the job's work directory. validateInput must run before execute, since it sets workDir and loads
 * configProps, which every later step reads. execute checks that the wlst script can be read and
 * executed, then either edits the domain attributes JSON with updateJson or copies a user-supplied
 * JSON over SOURCE_JSON. updateJson renames virtual targets and every reference to them, resets
 * the realm and the data source overrides from numbered properties, and writes both the real file
 * and a password-masked .log copy. Last, the importPartitions.py command line is assembled and
 * run, with the admin password passed through streamParams instead of as an argument.
 */
package oracle.sysman.fmw.provisioning.client.condom;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class ImportDomain extends BaseFmwProvisioningOperation {

    /**
     * Set by validateInput from the workDir input parameter; execute and updateJson build paths
     * under it, so both depend on validateInput having run first.
     */
    private String workDir            = null;
    /**
     * Comma-separated list handed to explodeString; it holds a single name, so workDir is the only
     * required parameter.
     */
    private final String MANDATORY_PARAMS = "workDir";

    @Override
    public void validateInput() throws Exception {

        checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS, ","));
        workDir = fmwprovInput.getStringParameters().get("workDir");
        // Every later property lookup in execute and in the helpers reads from this file.
        configProps = loadPropertiesFromFile(workDir + separator + "fmwconfig.properties");
    }

    @Override
    public int execute() throws Exception {
        boolean windows = FmwProvisioningClientUtil.isWindows();
        String execExtension = FmwProvisioningClientUtil.getShOrCmd();

        String adminListenAddress = configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS");
        String adminListenPort = configProps.getProperty("ADMIN_SERVER_LISTEN_PORT");
        String adminUsername = configProps.getProperty("WLS_ADMIN_USERNAME");
        String adminPassword = configProps.getProperty("WLS_ADMIN_PASSWORD");
        String adminProtocol = configProps.getProperty("ADMIN_PROTOCOL");

        // Invoke python
        execExtension = FmwProvisioningClientUtil.getShOrCmd();
        String oracleHome = configProps.getProperty("ORACLE_HOME");
        // The value from getShOrCmd is used twice: as the wlst script's file extension here and as
        // the first element of the command that runs it.
        String wlstScript = oracleHome + separator + "oracle_common" + separator +
                "common" + separator + "bin" + separator +
                "wlst." + execExtension;
        error("Checking permissions on " + wlstScript);
        File f = new File(wlstScript);
        // Both read and execute permission are required; without them the job logs the path and
        // fails with an exception instead of returning an exit code.
        if(f.canRead() && f.canExecute()) {
            String customJson = configProps.getProperty("CUSTOM_JSON");
            // With no CUSTOM_JSON the attributes JSON is edited from the mapping properties; with
            // one, that file replaces SOURCE_JSON unchanged and no JSON is parsed.
            if(FmwProvisioningClientUtil.isNullOrEmpty(customJson)) {
                loadJsonJars();
                updateJson();
            } else {
                String sourceJson = configProps.getProperty("SOURCE_JSON");
                output("Copying custom json " + customJson + " to " + sourceJson);
                copyFile(customJson, sourceJson);
            }
            // After the script name, the arguments are flag-then-value pairs for
            // importPartitions.py, so their order must be kept.
            command.add(execExtension);
            if (windows) {
                command.add("/c");
            }
            command.add(wlstScript);
            command.add("importPartitions.py");
            command.add("-t");
            command.add(adminProtocol);
            command.add("-a");
            command.add(adminListenAddress);
            command.add("-p");
            command.add(adminListenPort);
            command.add("-u");
            command.add(adminUsername);
            command.add("-d");
            command.add(workDir);
            command.add("-r");
            command.add(configProps.getProperty("RESTART_SERVERS"));

            // The admin password goes into streamParams, not into the command list, so it is not
            // among the process arguments.
            streamParams.add(adminPassword);

            setCertificates();
            setWlstDebugLog();

            // The process exit code is returned as the operation's result.
            int exit = executeCommand();

            return exit;
        } else {
            error("No r/x permissions on " + wlstScript);
            error("Exiting ...");
            throw new Exception("No r/x permissions on " + wlstScript);
        }
    }

    /**
     * Method which parses and updates the JSON file with target domain information
     * @throws IOException
     * @throws JSONException
     */

    private void updateJson() throws IOException, JSONException{
        // SOURCE_DOMAIN names the file: with SOURCE_DOMAIN=dom1 the path is
        // workDir/dom1-attributes.json.
        String domainName = configProps.getProperty("SOURCE_DOMAIN");
        String partitionName = configProps.getProperty("PARTITION_NAME");
        String realm = configProps.getProperty("SECURITY_REALM");
        Map<String,List<String>> vtMap = fetchVirtualTargets();
        String jsonFile = workDir + separator + domainName + "-attributes.json";

        // A .orig copy from an earlier run is restored first, so each run edits the untouched file
        // and renames are never applied twice; the first run creates the .orig from the current
        // file.
        if(doesFileExist(jsonFile + ".orig")){
            copyFile(jsonFile + ".orig", jsonFile);
        }
        copyFile(jsonFile, jsonFile + ".orig");
        //Loading json file
        String jsonStr = FmwProvisioningClientUtil.implodeList(readTextFile(jsonFile), "\n");
        output("Updating JSON:\n" +
               "Domain Name: " + domainName + ", Partition Name: " + partitionName +
               ", JSON File: " + jsonFile);
        JSONObject json = new JSONObject(jsonStr);
        JSONArray array = null;
        JSONObject object = null;
        int k = 0;

        // Updating virtual targets
        output("Updating virtual targets");
        // virtual-target may be a single object or an array; both feed the same loop, which walks
        // indices 0 to length-1 for an array and runs once for an object. An empty array leaves
        // object null and skips the loop, and a missing key makes get throw JSONException.
        Object obj = json.get("virtual-target");
        if (obj instanceof JSONArray) {
            array = (JSONArray) obj;
            if (!array.isNull( 0 ) ) {
                object = array.getJSONObject( 0 );
            }
        } else {
            object = (JSONObject) obj;
        }

        // Each vtMap entry holds the ';' fields of a VIRTUAL_TARGETn property: field 0 is the name
        // found in the JSON, 1 the new name, 2 the new uri-prefix and 4 the new target. For
        // example VT_A;VT_B;/b;x;cluster2 renames VT_A to VT_B and sets uri-prefix /b and target
        // cluster2. A name with no entry makes vtMap.get return null and the loop throws
        // NullPointerException.
        while( object != null ) {
            // The old name is kept because the target and uri-prefix lookups below must still use
            // the source key after the name field is overwritten.
            String name = object.getString("name");
            //Update name
            object.put("name",vtMap.get(name).get(1));
            //Update target
            if(object.has("target")) {
                output("Updating target for " + name);
                output(object.get("target") + " --> " + vtMap.get(name).get(4));
                object.put("target",vtMap.get(name).get(4));
            }
            //Update URI
            if(object.has("uri-prefix")){
                output("Updating uri-prefix for" + name);
                output(object.get("uri-prefix") + " --> " + vtMap.get(name).get(2));
                object.put("uri-prefix", vtMap.get(name).get(2));
            }
            k++;
            if( array != null && k < array.length() ) {
                object = array.getJSONObject( k );
            } else {
                object = null;
            }
        }

        //Updating realm
        JSONObject partition = json.getJSONObject("partition");
        // getJSONObject above requires a partition key; the realm is replaced only when the
        // partition already has one.
        if(partition.has("realm")){
            output("Updating realm to " + realm);
            partition.put("realm",realm);
        }

        //Updating partition default targets
        if(partition.has("default-target")){
            // default-target is optional; each entry wraps a virtual-target whose name is renamed
            // through field 1 of its vtMap entry.
            JSONArray defaultTgt = partition.getJSONArray("default-target");
            output("Updating default targets");
            for(int i = 0; i < defaultTgt.length(); i++){
                JSONObject vt = defaultTgt.getJSONObject(i).getJSONObject("virtual-target");
                output(vt.getString("name") + " --> " + vtMap.get(vt.getString("name")).get(1));
                vt.put("name", vtMap.get(vt.getString("name")).get(1));
            }
        }

        //Updating partition available targets
        JSONArray avlTgt = partition.getJSONArray("available-target");
        output("Updating available targets");
        // Unlike default-target, available-target is fetched with getJSONArray and must exist, or
        // JSONException is thrown.
        for(int i = 0; i < avlTgt.length(); i++){
            JSONObject vt = avlTgt.getJSONObject(i).getJSONObject("virtual-target");
            output(vt.getString("name") + " --> " + vtMap.get(vt.getString("name")).get(1));
            vt.put("name", vtMap.get(vt.getString("name")).get(1));
        }

        //Updating partition resource groups
        array = null;
        object = null;
        int i = 0;
        output("Updating resource groups");
        // resource-group is read from the top level of the document, not from partition, and uses
        // the same object-or-array walk as virtual-target; each group's target entries are renamed
        // like the partition targets.
        obj = json.get("resource-group");
        if (obj instanceof JSONArray) {
            array = (JSONArray) obj;
            if (!array.isNull( 0 ) ) {
                object = array.getJSONObject( 0 );
            }
        } else {
            object = (JSONObject) obj;
        }

        while( object != null) {
            String name = object.getString("name");
            if(object.has("target")){
                output("Updating targets for" + name);
                JSONArray targets = object.getJSONArray("target");
                for(int j = 0; j < targets.length(); j++){
                    JSONObject vt = targets.getJSONObject(j).getJSONObject("virtual-target");
                    output(vt.getString("name") + " --> " + vtMap.get(vt.getString("name")).get(1));
                    vt.put("name", vtMap.get(vt.getString("name")).get(1));
                }
            }
            i++;
            if( array != null && i < array.length() ) {
                object = array.getJSONObject( i );
            } else {
                object = null;
            }
        }

        //Updating Partition data source overrides
        List<JSONObject> overrides = new ArrayList<JSONObject>();
        array = null;
        object = null;
        i = 0;
        // Overrides are optional. Each override's name is looked up among the DATA_SOURCE_i_NAME
        // properties, and index i selects DATA_SOURCE_i_URL, _USER and _PWD; a name listed as
        // DATA_SOURCE_1_NAME takes DATA_SOURCE_1_URL.
        if(partition.has("jdbc-system-resource-override")) {
            output("Updating data source overrides");
            obj = partition.get("jdbc-system-resource-override");
            if (obj instanceof JSONArray) {
                array = (JSONArray) obj;
                if (!array.isNull( 0 ) ) {
                    object = array.getJSONObject( 0 );
                }
            } else {
                object = (JSONObject) obj;
            }

            while( object != null ) {
                // The name map is rebuilt for each override. It is null when DATA_SOURCES is not
                // set, and unboxing the get below throws NullPointerException when the name is not
                // listed.
                Map<String,Integer> dsNames = fetchDataSources();
                String name = object.getString("name");
                output("Data source: " + name);
                int idx = dsNames.get(name);
                //Update url
                object.put("url", configProps.getProperty("DATA_SOURCE_" + idx + "_URL"));
                output("Database URL: " + configProps.getProperty("DATA_SOURCE_" + idx + "_URL"));
                //Update user
                object.put("user", configProps.getProperty("DATA_SOURCE_" + idx + "_USER"));
                output("Schema username: " + configProps.getProperty("DATA_SOURCE_" + idx + "_USER"));

                //Update password and drop the encrypted one
                object.put("password", configProps.getProperty("DATA_SOURCE_" + idx + "_PWD"));
                // Each edited override is kept so its clear-text password can be masked after the
                // real file is written.
                overrides.add(object);
                output("Schema password: ******");
                // Dropping password-encrypted leaves the clear-text password from the properties
                // as the only password field.
                object.remove("password-encrypted");
                i++;
                if( array != null && i < array.length() ) {
                    object = array.getJSONObject( i );
                } else {
                    object = null;
                }
            }
        }
        //Creating updated json
        delete(jsonFile);
        // The real file, with clear-text passwords, must be written before the masking loop,
        // because that loop edits the same in-memory objects that toString serializes.
        writeStringToFile(json.toString(2), jsonFile, true);
        // The copy attached to the job logs carries masked schema passwords.
        for (JSONObject ds : overrides) {
            ds.put("password", "******");
        }
        delete(jsonFile + ".log");
        writeStringToFile(json.toString(2), jsonFile + ".log", true);
        // Only the .log copy is associated with the job; the file holding real passwords stays in
        // the work directory.
        associateLogFilesWithJob(jsonFile + ".log");
    }

    /**
     * Reads the virtual target mappings from the configuration properties,
     * keyed by the first ';'-separated field of each entry
     */
    private Map<String, List<String>> fetchVirtualTargets() {
        // VIRTUAL_TARGETS gives the count n, and entries are read from VIRTUAL_TARGET0 through
        // VIRTUAL_TARGET(n-1); a missing or non-numeric count makes parseInt throw
        // NumberFormatException, and zero yields an empty map.
        int vtnum = Integer.parseInt(configProps.getProperty("VIRTUAL_TARGETS"));
        Map<String, List<String>> remapVt = new HashMap<String, List<String>>(vtnum);
        output("Fetching VTs");
        //Iterating over virtual targets
        for(int i = 0; i < vtnum; i++){
            String vtInfo = configProps.getProperty("VIRTUAL_TARGET" + i);
            List<String> vtList = FmwProvisioningClientUtil.explodeString(vtInfo, ";");
            // Entries sharing a first field overwrite each other, so the last one wins.
            remapVt.put(vtList.get(0), vtList);
            output(Arrays.toString(vtList.toArray()));
        }
        return remapVt;
    }

    /**
     * Maps data source names from the configuration properties to their index
     */

    private Map<String, Integer> fetchDataSources(){
        Map<String,Integer> dsNames = null;
        // Without DATA_SOURCES the method returns null rather than an empty map.
        if(configProps.stringPropertyNames().contains("DATA_SOURCES")) {
            int dsnum = Integer.parseInt(configProps.getProperty("DATA_SOURCES"));
            dsNames = new HashMap<String, Integer>(dsnum);
            for(int i = 0; i < dsnum; i++){
                // The value is the property index i, which updateJson uses to build the
                // DATA_SOURCE_i keys; a repeated name keeps the higher index.
                dsNames.put(configProps.getProperty("DATA_SOURCE_" + i + "_NAME"), i);
            }
        }
        return dsNames;
    }

    /**
     * Runs only on the branch that calls updateJson, just before it; every jar path is built under
     * getClientDirectory and all are passed together to loadJars.
     */
    private void loadJsonJars() throws NoSuchMethodException, IllegalAccessException,
                                       InvocationTargetException,
                                       MalformedURLException {
        //Loading json jars
        output("Loading Json jars");
        String cwd = getClientDirectory();

        loadJars(cwd + separator + "asm-3.1.jar",
                 cwd + separator + "jersey-client-1.18.jar",
                 cwd + separator + "jersey-core-1.18.jar",
                 cwd + separator + "jersey-json-1.18.jar",
                 cwd + separator + "jersey-multipart-1.18.jar",
                 cwd + separator + "jersey-server-1.18.jar",
                 cwd + separator + "jersey-servlet-1.18.jar",
                 cwd + separator + "jettison-1.1.jar",
                 cwd + separator + "jackson-core-asl-1.9.2.jar",
                 cwd + separator + "jackson-jaxrs-1.9.2.jar",
                 cwd + separator + "jackson-mapper-asl-1.9.2.jar",
                 cwd + separator + "jackson-xc-1.9.2.jar");
    }
}
