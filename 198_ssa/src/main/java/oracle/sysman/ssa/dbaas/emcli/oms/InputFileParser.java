package oracle.sysman.ssa.dbaas.emcli.oms;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Parser that generates list of key/value pairs 
 * by parsing property content provided by the caller.
 *
 */
public class InputFileParser {

    private String mFileLocation = null;
    private Map<String, Object> mPropertyMap = new HashMap<String, Object>();
    private Map<String, Map<Integer, String>> mListIndexMap = new HashMap<String, Map<Integer, String>>();

    /**
     * The argument is the property content itself, not a path; it is parsed at once, so a bad
     * input fails in the constructor.
     */
    public InputFileParser(String aFileLocation) throws Exception {
        mFileLocation = aFileLocation;
        parse();
    }

    private void parse() throws Exception {
        if (mFileLocation == null || mFileLocation.trim().equals("")) {
            throw new Exception("Property File is not provided or empty.");
        }

        Properties props = new Properties();
        InputStream inStream = null;
        try {

            // The text is read as UTF-8 bytes, and Properties.load then decodes those bytes as UTF-8.
            inStream = new ByteArrayInputStream(mFileLocation.getBytes("UTF-8"));

            props.load(new InputStreamReader(inStream, "UTF-8"));
        } catch (Exception e) {
            throw new Exception("Property File location is invalid.");
        } finally {
            if (inStream != null) {
                inStream.close();
            }
        }

        @SuppressWarnings("unchecked")
        Enumeration<String> propKeys = (Enumeration<String>) props.propertyNames();

        String key;
        String val;
        List<String> keyList = Collections.list(propKeys);
        for (int keyIndex = 0; keyIndex < keyList.size(); keyIndex++) {
            key = keyList.get(keyIndex);
            //Only read valid keys. Any key that starts with "#" is considered a COMMENT
            if (key == null || !isValidKey(key))
                continue;

            //If value is blank, continue
            val = (String) props.get(key);
            // Blank values are dropped, so a key given with an empty value counts as not given.
            if (val == null || val.trim().equals("")) {
                continue;
            }
            //get an appropriate list index for the properties that are list values.
            if (isListKey(key)) {
                // Any key containing a dot is a list entry. Example: "hosts.2=b" stores "b" at
                // index 2 of "hosts". If the part after the dot is not a number, parseInt throws.
                String listKeyTokens[] = key.split("\\.");
                String listKey = listKeyTokens[0];
                int listKeyIndex = Integer.parseInt(listKeyTokens[1]);
                if (mListIndexMap.containsKey(listKey)) {
                    Map<Integer, String> listKeyMap = mListIndexMap.get(listKey);
                    // A repeated index overwrites the earlier value.
                    listKeyMap.put(listKeyIndex, props.getProperty(key));
                } else {
                    Map<Integer, String> listKeyMap = new HashMap<Integer, String>();
                    mListIndexMap.put(listKey, listKeyMap);
                    listKeyMap.put(listKeyIndex, props.getProperty(key));
                }
            } else {
                mPropertyMap.put(key, props.getProperty(key));
            }

        }

        populateListProps();
    }

    private void populateListProps() {
        if (mListIndexMap.isEmpty()) {
            return;//No list values were provided in the input file.
        }

        Set<String> propertyKeySet = mListIndexMap.keySet();
        for (String propertyKey : propertyKeySet) {
            Map<Integer, String> listKeyMap = mListIndexMap.get(propertyKey);

            // The indexes are sorted as numbers, so "x.10" comes after "x.2". Gaps are closed, so
            // indexes 1 and 5 give a list of two.
            List<Integer> listKeyList = new ArrayList<Integer>(listKeyMap.size());
            Collections.addAll(listKeyList, listKeyMap.keySet().toArray(new Integer[listKeyMap.size()]));

            //sort them.
            Collections.sort(listKeyList);

            //Build the list. Add the values of the listIndex to the list.
            List<String> orderedValueList = new ArrayList<String>();
            for (Integer index : listKeyList) {
                orderedValueList.add(listKeyMap.get(index));
            }

            //populate the sorted list to the overall propertyMap.
            mPropertyMap.put(propertyKey, orderedValueList);

        }
    }

    private boolean isListKey(String key) {
        if (key != null && key.trim().indexOf(".") > -1) {
            return true;
        }
        return false;
    }

    private boolean isValidKey(String key) {
        if (key == null || key.length() == 0 || key.trim().startsWith("#")) {
            return false;
        }

        return true;
    }

    public String getFileLocation() {
        return mFileLocation;
    }

    public Map<String, Object> getPropertyMap() {
        return mPropertyMap;
    }

}
