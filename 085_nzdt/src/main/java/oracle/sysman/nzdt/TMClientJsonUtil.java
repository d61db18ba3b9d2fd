package oracle.sysman.nzdt;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps per-rest-call agent statuses in a JSON file under the Oracle home.
 */
public class TMClientJsonUtil {

    static Gson gson = new Gson(); // a reflection based json serializer/deserializer

    /**
     * Example: with Oracle home /u01/oms and "/" as separator this gives
     * /u01/oms/.omspatcher_storage/add_oms_patching.json.
     */
    public static String getJsonFileLoc() {
        StringBuffer fileLoc = new StringBuffer(getOracleHome());
        fileLoc.append(File.separator);
        fileLoc.append(".omspatcher_storage");
        fileLoc.append(File.separator);
        fileLoc.append( "add_oms_patching.json");
        return fileLoc.toString();
    }

    /**
     * Starts empty, so setOracleHome must run first or the path becomes relative to the working
     * directory.
     */
    private static String oracleHome = "";
    public static void setOracleHome(String oh) {
        oracleHome = oh;
    }
    public static String getOracleHome() {
        return oracleHome;
    }

    /* Records the status of an agent under the given rest call ID.
     * The JSON file has the following shape:
     * {
     *   restCallID:
     *   {
     *     agentName1: status,
     *     agentName2: status
     *   }
     * }
     * */
    public synchronized static void writeJson(String restId, String agentName, String stepStatus)
                  throws Exception
    {
        try
        {
            // check if file to be written exists
            //if not exists, build new json object
            File jsonFile = new File(getJsonFileLoc());
            LinkedHashMap<String, Map<String, String>> json = null;
            Map<String, String> j_agentname_status = null;

            //resume call : get JSON object from file
            if(jsonFile.exists())
            {
                // readJson returns null if reading fails; the status is then recorded in a
                // new JSON object.
                json = readJson();
                if (json == null) {
                    json = new LinkedHashMap<String, Map<String, String>>();
                }
                if (json.containsKey(restId)) {
                    j_agentname_status = json.get(restId); //get agent statuses for this rest call
                } else {
                    j_agentname_status = new HashMap<String, String>();
                }
            } else {
                json = new LinkedHashMap<String, Map<String, String>>();
                j_agentname_status = new HashMap<String, String>();
            }

            // A repeated agent name under the same rest call replaces its earlier status.
            j_agentname_status.put(agentName, stepStatus); //add agent status
            json.put(restId,j_agentname_status); //add rest call id

            // write json to file, replacing its contents
            Writer writer = Files.newBufferedWriter(Paths.get(getJsonFileLoc()));
            gson.toJson(json, writer);
            writer.close();
                            
        }  catch (Exception ex) {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
            throw ex;
        }
    }

    public static LinkedHashMap<String, Map<String, String>> readJson() throws Exception {
        // read json from the file to the object
        LinkedHashMap<String, Map<String, String>> json = null;
        try (Reader reader = Files.newBufferedReader(Paths.get(getJsonFileLoc()))) {
            System.out.println ("  getJsonFileLoc()  " + TMClientJsonUtil.getJsonFileLoc() + " -- reader --- " + reader );

            // convert JSON string to Object
            Type type = new TypeToken<Map<String, Map<String, String>>>(){}.getType();
            // An empty file makes fromJson return null and the copy constructor throw; that is
            // caught and null is returned.
            json = new LinkedHashMap<String, Map<String, String>>(gson.fromJson(reader, type));

            for (Map.Entry<String, Map<String, String>> entry : json.entrySet()) {
                System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
            }

        } catch (Exception ex) {
            System.out.println( ex.getMessage());
            ex.printStackTrace();
        }

        return json;
    }

}
