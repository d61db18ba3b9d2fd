/*
 * Imports a partition archive by running importPartition.py through WLST. Without CUSTOM_JSON, it
 * first rewrites the partition JSON named by PARTITION_JSON_FILE. fetchDataToUpdateJson fills
 * remapVt and dsNames from fmwconfig properties, and updateJson then renames virtual targets and
 * resets data source override credentials in the parsed json. The full file is written back, and a
 * password-masked copy is kept for the job logs. With CUSTOM_JSON, the user's file is only copied
 * to SOURCE_JSON. The three fields are shared state, so they must be filled before updateJson and
 * maskPasswords read them.
 */
package oracle.sysman.fmw.provisioning.client.partition;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class ImportPartition extends OnlineOperation {

    /**
     * Old virtual target name mapped to its new name, built from VIRTUAL_TARGET<i> entries such as
     * "vtA;vtB", which maps vtA to vtB.
     */
    private Map<String, String> remapVt = null;

    /**
     * Data source name mapped to its index i, which selects the DATA_SOURCE_<i>_URL, _USER and
     * _PWD properties; it stays null when DATA_SOURCES is not set.
     */
    private Map<String, Integer> dsNames = null;

    /**
     * Parsed partition JSON, changed in place first by updateJson and then by maskPasswords.
     */
    private JSONObject json = null;

    @Override
    public int execute() throws IOException, InterruptedException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, JSONException {
        String customJson = configProps.getProperty("CUSTOM_JSON");
        if (FmwProvisioningClientUtil.isNullOrEmpty(customJson)) {
            // Loads the Jersey, Jettison and Jackson jars from the client directory before any
            // JSON parsing below.
            loadJsonJars();

            String jsonFile = configProps.getProperty("PARTITION_JSON_FILE");
            String jsonPath = workDir + separator + jsonFile;

            // A .orig copy left by an earlier run is restored first, so renaming starts from the
            // exported names. Remapping an already remapped file would look up the new names in
            // remapVt.
            if (doesFileExist(jsonPath + ".orig")) {
                copyFile(jsonPath + ".orig", jsonPath);
            }

            // Saves the untouched file as the backup for any later run.
            copyFile(jsonPath, jsonPath + ".orig");

            // Reads the file as lines and joins them with newlines into one string for the parser.
            String jsonStr = FmwProvisioningClientUtil.implodeList(readTextFile(jsonPath), "\n");
            json = new JSONObject(jsonStr);

            // Must run before updateJson, which looks names up in remapVt and dsNames.
            fetchDataToUpdateJson();
            updateJson();

            // Write back to file
            delete(jsonPath);
            // Indented by two spaces; not printed, as it holds the schema passwords.
            writeStringToFile(json.toString(2), jsonPath, true);

            // The job logs get a copy with the schema passwords masked.
            String logJsonPath = jsonPath + ".log";
            delete(logJsonPath);
            // Masking changes json itself, so it must come after the full file is written;
            // otherwise the real file would get the masked passwords.
            maskPasswords();
            writeStringToFile(json.toString(2), logJsonPath, false);

            associateLogFilesWithJob(logJsonPath);
        } else {
            // The custom partition json file provided by the user needs to be copied to the source json location
            // expected by the partition operations.
            String sourceJson = configProps.getProperty("SOURCE_JSON");
            output("Copying custom json " + customJson + " to " + sourceJson);
            copyFile(customJson, sourceJson);
        }

        // The partition zip name comes from PARTITION_ZIP_FILE and is resolved under workDir.
        String partitionFile = workDir + separator + configProps.getProperty("PARTITION_ZIP_FILE");

        prepareCommonParams("importPartition.py");

        // Add partition zip
        command.add("-z");
        command.add(partitionFile);

        command.add("-s");
        // "true" when a custom JSON was supplied, otherwise "false".
        command.add(Boolean.toString(!FmwProvisioningClientUtil.isNullOrEmpty(customJson)));

        command.add("-r");
        command.add(configProps.getProperty("RESTART_SERVERS"));

        return executeCommand();
    }

    /**
     * Walks the partition and resource group sections and replaces each virtual-target name with
     * remapVt's value for it. It sets the realm to SECURITY_REALM and puts the indexed data source
     * URL, user and password into each override. default-target, realm and overrides are optional,
     * but available-target must be present, because getJSONArray throws JSONException otherwise.
     */
    private void updateJson() throws JSONException {
        JSONObject partition = json.getJSONObject("partition");

        // Update realm
        if (partition.has("realm")) {
            output("Updating realm " + configProps.getProperty("SECURITY_REALM"));
            partition.getJSONObject("realm").put("name", configProps.getProperty("SECURITY_REALM"));
        }

        // Update default targets
        if (partition.has("default-target")) {
            JSONArray defaultTgt = partition.getJSONArray("default-target");
            JSONObject vt;

            output("Updating default targets");
            for (int i = 0; i < defaultTgt.length(); i++) {
                vt = defaultTgt.getJSONObject(i).getJSONObject("virtual-target");
                output(vt.getString("name") + " --> " + remapVt.get(vt.getString("name")));
                vt.put("name", remapVt.get(vt.getString("name")));
            }
        }

        // Update available targets
        JSONArray avlTgt = partition.getJSONArray("available-target");
        JSONObject vt;

        output("Updating available targets");
        for (int i = 0; i < avlTgt.length(); i++) {
            vt = avlTgt.getJSONObject(i).getJSONObject("virtual-target");
            output(vt.getString("name") + " --> " + remapVt.get(vt.getString("name")));
            vt.put("name", remapVt.get(vt.getString("name")));
        }

        // Update resource groups, if targets are defined
        JSONArray array = null;
        JSONObject object = null;
        int i = 0;

        Object obj;

        output("Updating resource groups");
        // resource-group is read from the top level of json, not from partition. It may be one
        // object or an array, and both cases feed the same loop.
        obj = json.get("resource-group");
        if (obj instanceof JSONArray) {
            array = (JSONArray) obj;
            object = array.getJSONObject(0);
        } else {
            object = (JSONObject) obj;
        }

        while (object != null) {
            String name = object.getString("name");
            if (object.has("target")) {
                output("Updating targets for" + name);
                JSONArray targets = object.getJSONArray("target");
                for (int j = 0; j < targets.length(); j++) {
                    vt = targets.getJSONObject(j).getJSONObject("virtual-target");
                    output(vt.getString("name") + " --> " + remapVt.get(vt.getString("name")));
                    vt.put("name", remapVt.get(vt.getString("name")));
                }
            }

            // Moves to the next array element; for a single object array is null, so the loop runs
            // once. With three groups, i becomes 1, then 2, then 3, which fails the bound and ends
            // the loop.
            if (array != null && ++i < array.length()) {
                object = array.getJSONObject(i);
            } else {
                object = null;
            }
        }

        // Update data source overrides
        array = null;
        object = null;
        i = 0;

        if (partition.has("jdbc-system-resource-override")) {
            output("Updating data source overrides");
            obj = partition.get("jdbc-system-resource-override");
            if (obj instanceof JSONArray) {
                array = (JSONArray) obj;
                object = array.getJSONObject(0);
            } else {
                object = (JSONObject) obj;
            }

            while (object != null) {
                int idx;
                output("Override name: " + object.getString("name"));

                String name = object.getString("data-source-name");
                output("Data source: " + name);

                // The index links the override to its properties: if DATA_SOURCE_1_NAME equals
                // this data-source-name, the values come from DATA_SOURCE_1_URL, _USER and _PWD.
                idx = dsNames.get(name).intValue();
                object.put("url", configProps.getProperty("DATA_SOURCE_" + idx + "_URL"));
                output("Database URL: " + configProps.getProperty("DATA_SOURCE_" + idx + "_URL"));

                object.put("user", configProps.getProperty("DATA_SOURCE_" + idx + "_USER"));
                output("Schema username: " + configProps.getProperty("DATA_SOURCE_" + idx + "_USER"));

                object.put("password", configProps.getProperty("DATA_SOURCE_" + idx + "_PWD"));
                output("Schema password: ******");

                // Drops the old encrypted password so only the plain value set above stays in the
                // override.
                object.remove("password-encrypted");

                if (array != null && ++i < array.length()) {
                    object = array.getJSONObject(i);
                } else {
                    object = null;
                }
            }
        }
    }

    /**
     * Fills remapVt from VIRTUAL_TARGETS and VIRTUAL_TARGET<i> for i from 0 to count minus 1. It
     * fills dsNames from DATA_SOURCES and DATA_SOURCE_<i>_NAME.
     */
    private void fetchDataToUpdateJson() {
        // Populate the target mapping variables
        int vtnum = Integer.parseInt(configProps.getProperty("VIRTUAL_TARGETS"));
        remapVt = new HashMap<String, String>(vtnum);

        for (int i = 0; i < vtnum; i++) {
            String vtInfo = configProps.getProperty("VIRTUAL_TARGET" + i);
            // Splits on ";" into the old name (first) and the new name (second).
            List<String> vtList = FmwProvisioningClientUtil.explodeString(vtInfo, ";");
            remapVt.put(vtList.get(0), vtList.get(1));
        }

        // Data sources are optional; without this property dsNames stays null.
        if (configProps.stringPropertyNames().contains("DATA_SOURCES")) {
            // Populate the data source variables; if any
            int dsnum = Integer.parseInt(configProps.getProperty("DATA_SOURCES"));

            dsNames = new HashMap<String, Integer>(dsnum);

            for (int i = 0; i < dsnum; i++) {
                dsNames.put(configProps.getProperty("DATA_SOURCE_" + i + "_NAME"), i);
            }
        }
    }

    /**
     * Replaces each existing override password with asterisks and adds none where there was none.
     * A single override object is wrapped in a one-element array so one loop covers both shapes.
     * The array holds the same object as json, so edits reach json.
     */
    private void maskPasswords() throws JSONException {
        JSONObject partition = json.getJSONObject("partition");
        if (!partition.has("jdbc-system-resource-override")) {
            return;
        }
        Object obj = partition.get("jdbc-system-resource-override");
        JSONArray array = (obj instanceof JSONArray) ? (JSONArray) obj : new JSONArray().put(obj);
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            if (object.has("password")) {
                object.put("password", "******");
            }
        }
    }

    /**
     * Loads the JSON and REST client jars, all found in the client directory.
     */
    private void loadJsonJars() throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, MalformedURLException {
        output("Loading Json jars");
        String cwd = getClientDirectory();

        loadJars(new String[] { cwd + separator + "asm-3.1.jar", cwd + separator + "jersey-client-1.18.jar", cwd + separator + "jersey-core-1.18.jar", cwd + separator + "jersey-json-1.18.jar",
                cwd + separator + "jersey-multipart-1.18.jar", cwd + separator + "jersey-server-1.18.jar",
                cwd + separator + "jersey-servlet-1.18.jar", cwd + separator + "jettison-1.1.jar", cwd + separator + "jackson-core-asl-1.9.2.jar",
                cwd + separator + "jackson-jaxrs-1.9.2.jar", cwd + separator + "jackson-mapper-asl-1.9.2.jar", cwd + separator + "jackson-xc-1.9.2.jar" });
    }
}
