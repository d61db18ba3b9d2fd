/*
 * Supplies init-parameter metadata and helpers that reshape a map of saved init parameters.
 * getParameterMetadataMap reads the rows of one parameter type from SSA_DBAAS_INIT_PARAMS_METADATA
 * into ParameterMetadata objects keyed by name. That map then drives the editing methods, which
 * drop keys whose first reserve field says REMOVE or RAC_REMOVE and add "*."-prefixed keys for ADD
 * rows. removeDuplicateInitParams collapses keys that share a display name, and the unit
 * converters turn memory values such as "2G" into bytes or megabytes. Two static flags, read once
 * at class load from application metadata, are exposed through showAllParams and
 * editableAllParams.
 */
package oracle.sysman.ssa.dbaas.model.pdb.template.initparam;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import oracle.sysman.emInternalSDK.core.provapp.ProvAppAdapterFactory;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataDetails;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataHandlerManager;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataProperty;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.template.initparam.handle.ParameterMetadata;
import oracle.sysman.ssa.dbaas.template.initparam.schema.Parameter;

public class PdbInitParamModel {

    /**
     * Selects every column; getParameterMetadataMap reads the ones it needs by column name, so
     * renaming a column breaks the mapping.
     */
    private final static String FETCH_PARAM_METADATA_MAP = "select * from SSA_DBAAS_INIT_PARAMS_METADATA where param_type=?";
    private final static String EDIT_ALL_PARAMS = "EDIT_ALL_PARAMS";
    private final static String SHOW_ALL_PARAMS = "SHOW_ALL_PARAMS";
    private final static String YES = "YES";
    private final static Logger s_log = Logger.getLogger("ssa.dbaas.template.initparam.InitParamModel");
    /**
     * Both flags are shared by all instances and stay false unless the static block below finds
     * the matching metadata properties.
     */
    private static boolean showAllParams;
    private static boolean editAllParams;

    static {
        // Runs once, when the class is first loaded, using the connection of the current execution
        // context; if loading fails, the flags simply keep their defaults.
        synchronized (PdbInitParamModel.class) {
            try {
                ProvAppVersionProperties versionProperties = getVersionMetadata(EMExecutionContext.getExecutionContext().getConnection());
                setBooleanProperties(versionProperties);
            } catch (SQLException e) {
                s_log.fine("Unable to fetch the metadata for DB_INIT :" + e.getMessage(), e);
            }
        }
    }

    /**
     * Builds one ParameterMetadata per row, keyed by PARAM_NAME, so a repeated name keeps the last
     * row read. SHOW and the EDITABLE_FOR_* columns become booleans through getBooleanValue. SQL
     * errors propagate to the caller, but the finally block still closes the statement and result
     * set.
     */
    public Map<String, ParameterMetadata> getParameterMetadataMap(Connection conn, String paramType) throws SQLException{

        ParameterMetadata metadataDetails = null;
        Map<String, ParameterMetadata> metadataDetailsMap = new HashMap<String, ParameterMetadata>(10);
        PreparedStatement stmt = null;
        ResultSet rs = null;
        
        try {
            stmt = conn.prepareStatement(FETCH_PARAM_METADATA_MAP);
            stmt.setString(1, paramType);
            rs = stmt.executeQuery();

            if (rs !=null) {
                while (rs.next()) {
                    metadataDetails = new ParameterMetadata(rs.getString("PARAM_NAME"), getBooleanValue(rs.getString("SHOW")),
                                                            rs.getString("DEFAULT_VALUE"), rs.getString("DESCRIPTION"),
                                                            getBooleanValue(rs.getString("EDITABLE_FOR_RMAN")),
                                                            getBooleanValue(rs.getString("EDITABLE_FOR_TP")),
                                                            getBooleanValue(rs.getString("EDITABLE_FOR_DBCA")),
                                                            getBooleanValue(rs.getString("EDITABLE_FOR_DNFS")),
                                                            rs.getString("PARAM_NAME_NLS_ID"), rs.getString("DESCRIPTION_NLS_ID"),
                                                            rs.getString("FORMAT"), rs.getString("RESERVE_FIELD_1"),
                                                            rs.getString("RESERVE_FIELD_2"), rs.getString("RESERVE_FIELD_3"));
                    metadataDetailsMap.put(rs.getString("PARAM_NAME"), metadataDetails);
                }
            }
        }finally {
            JDBCUtil.close(stmt, rs);
        }        
        return metadataDetailsMap;
    }

    /**
     * True only for "yes" in any letter case; null, empty or any other text gives false.
     */
    private boolean getBooleanValue(String value) {
        if ( value != null && value.equalsIgnoreCase(YES)) {
            return true;
        }
        return false;
    }

    /**
     * Returns null when either argument is null, and returns the value unchanged for parameters
     * that are not size-like. Otherwise it strips a unit suffix and scales to bytes; for example
     * "2G" gives 2 * 1024^3 = 2147483648. A value that is not numeric once the suffix is removed
     * throws NumberFormatException.
     */
    public String getValueInBytes(String paramValue, Parameter param) {
        if (paramValue == null || param == null)
            return null;

        // The "#" pattern prints a whole number with no grouping separators, so a fraction is
        // rounded; for example "1.5K" gives 1536. The symbols come from the client locale.
        DecimalFormat decimalFormat =
                new DecimalFormat("#", DecimalFormatSymbols.getInstance(NLSUtil.getClientLocale()));
        Double doubleValue = null;

        // && binds tighter than ||, so this reads as (the name has none of the four size suffixes)
        // || (the name is db_block_size). Both cases skip conversion, which keeps db_block_size as
        // written even though it ends in _size.
        if (!param.getDisplayName().endsWith("_target") && !param.getDisplayName().endsWith("_size") &&
            !param.getDisplayName().endsWith("_buffer") && !param.getDisplayName().endsWith("_buffers") ||
                param.getDisplayName().equals("db_block_size"))
            return paramValue;

        // Two-letter suffixes are tested before their one-letter forms and before the bare "B", so
        // "2GB" is never read as "2G" plus a stray B. Only the spellings listed here are
        // recognised.
        if (paramValue.endsWith("GB") || paramValue.endsWith("gB")) {
            paramValue = paramValue.substring(0, paramValue.length() - 2);
            doubleValue = Double.valueOf(paramValue) * 1024 * 1024 * 1024;
        }

        else if (paramValue.endsWith("G") || paramValue.endsWith("g")) {
            paramValue = paramValue.substring(0, paramValue.length() - 1);
            doubleValue = Double.valueOf(paramValue) * 1024 * 1024 * 1024;
        }

        else if (paramValue.endsWith("MB") || paramValue.endsWith("mB")) {
            paramValue = paramValue.substring(0, paramValue.length() - 2);
            doubleValue = Double.valueOf(paramValue) * 1024 * 1024;
        }

        else if (paramValue.endsWith("M") || paramValue.endsWith("m")) {
            paramValue = paramValue.substring(0, paramValue.length() - 1);
            doubleValue = Double.valueOf(paramValue) * 1024 * 1024;
        }

        else if (paramValue.endsWith("KB") || paramValue.endsWith("kB")) {
            paramValue = paramValue.substring(0, paramValue.length() - 2);
            doubleValue = Double.valueOf(paramValue) * 1024;
        }

        else if (paramValue.endsWith("K") || paramValue.endsWith("k")) {
            paramValue = paramValue.substring(0, paramValue.length() - 1);
            doubleValue = Double.valueOf(paramValue) * 1024;
        }

        else if (paramValue.endsWith("B")) {
            paramValue = paramValue.substring(0, paramValue.length() - 1);
            doubleValue = Double.valueOf(paramValue);
        }

        else {
            // A plain number is already taken to be bytes.
            doubleValue = Double.valueOf(paramValue);
        }

        return decimalFormat.format(doubleValue);
    }

    /**
     * Uses the same null check and name filter as getValueInBytes. It then formats the numeric
     * overload's result with up to two decimals and appends "MB"; for example "512K" gives 0.5 and
     * prints as "0.5MB", or "0,5MB" in a locale that uses a decimal comma.
     */
    public String getValueInMegaBytes(String paramValue, Parameter param) {
        if (paramValue == null || param == null)
            return null;

        DecimalFormat decimalFormat =
                new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(NLSUtil.getClientLocale()));
        Double doubleValue = null;

        if (!param.getDisplayName().endsWith("_target") && !param.getDisplayName().endsWith("_size") &&
            !param.getDisplayName().endsWith("_buffer") && !param.getDisplayName().endsWith("_buffers") ||
                param.getDisplayName().equals("db_block_size"))
            return paramValue;

        doubleValue = getValueInMegaBytes(paramValue);

        return decimalFormat.format(doubleValue) + "MB";
    }

    /**
     * Null or blank input gives 0. Otherwise the value is scaled to megabytes by its suffix, and a
     * bare number counts as bytes; for example "2G" gives 2048, "1536K" gives 1.5, and "1048576"
     * gives 1.0.
     */
    public double getValueInMegaBytes(String paramValue) {
        Double doubleValue = null;

        if (paramValue == null || paramValue.trim().isEmpty()) {
            return 0;
        }

        if (paramValue.endsWith("GB") || paramValue.endsWith("gB")) {
            paramValue = paramValue.substring(0, paramValue.length() - 2);
            doubleValue = Double.valueOf(paramValue) * 1024;
        }

        else if (paramValue.endsWith("G") || paramValue.endsWith("g")) {
            paramValue = paramValue.substring(0, paramValue.length() - 1);
            doubleValue = Double.valueOf(paramValue) * 1024;
        }

        else if (paramValue.endsWith("MB") || paramValue.endsWith("mB")) {
            paramValue = paramValue.substring(0, paramValue.length() - 2);
            doubleValue = Double.valueOf(paramValue);
        }

        else if (paramValue.endsWith("M") || paramValue.endsWith("m")) {
            paramValue = paramValue.substring(0, paramValue.length() - 1);
            doubleValue = Double.valueOf(paramValue);
        }

        else if (paramValue.endsWith("KB") || paramValue.endsWith("kB")) {
            paramValue = paramValue.substring(0, paramValue.length() - 2);
            doubleValue = Double.valueOf(paramValue) / 1024;
        }

        else if (paramValue.endsWith("K") || paramValue.endsWith("k")) {
            paramValue = paramValue.substring(0, paramValue.length() - 1);
            doubleValue = Double.valueOf(paramValue) / 1024;
        }

        else if (paramValue.endsWith("B")) {
            paramValue = paramValue.substring(0, paramValue.length() - 1);
            doubleValue = Double.valueOf(paramValue) / (1024 * 1024);
        }

        else {
            // 1024 * 1024 is int arithmetic, giving 1048576, well within int range before the
            // double division.
            doubleValue = Double.valueOf(paramValue) / (1024 * 1024);
        }

        return doubleValue;
    }

    /**
     * Removes every saved key whose lower-cased name ends with a parameter name marked RAC_REMOVE.
     * Looping over a copy lets keys be removed from initSavedMap without a
     * ConcurrentModificationException. Because the match is a suffix match, "a.name" and
     * "a.__name" both go, and so does any longer key that merely ends in that name.
     * metadataDetailsMap must be non-null whenever initSavedMap has entries.
     */
    public void removeRacInitParams(final Map<String, String> initSavedMap,
                                    final Map<String, ParameterMetadata> metadataDetailsMap) {
        if (initSavedMap == null || initSavedMap.isEmpty())
            return;
        Map<String, String> initTempmap = new HashMap<String, String>(initSavedMap);
        List<String> racInitParams = getRACInitParams(metadataDetailsMap);

        for (String paramInMap : initTempmap.keySet()) {
            for (String racParam : racInitParams) {

                if (paramInMap.toLowerCase(Locale.US).endsWith(racParam.toLowerCase(Locale.US))) {
                    initSavedMap.remove(paramInMap);
                }
            }
        }
    }


    /**
     * Same suffix-matching removal as removeRacInitParams, but for parameters whose first reserve
     * field is REMOVE.
     */
    public void removeSkippableInitParams(final Map<String, String> initSavedMap, final Map<String, ParameterMetadata> metadataDetailsMap) {
        if (initSavedMap == null || initSavedMap.isEmpty())
            return;

        Map<String, String> initTempmap = new HashMap<String, String>(initSavedMap);
        List<String> skipInitParams = getSkippableInitParams(metadataDetailsMap);
        for (String paramInMap : initTempmap.keySet()) {
            for (String param : skipInitParams) {

                if (paramInMap.toLowerCase(Locale.US).endsWith(param.toLowerCase(Locale.US))) {
                    initSavedMap.remove(paramInMap);
                }
            }
        }

    }

    /**
     * A key can be prefixed, as in "x.name" or "x.__name". For each key, later keys with the same
     * display name are dropped, keeping the first one found. If any were dropped, the
     * surviving key is renamed to "*.name".
     */
    public void removeDuplicateInitParams(final Map<String, String> initSavedMap) {
        if (initSavedMap == null || initSavedMap.isEmpty())
            return;

        // The outer loop walks a snapshot, while the inner loop walks the live map, so keys
        // dropped on one pass are no longer seen on the next.
        Map<String, String> initTempmap = new HashMap<String, String>(initSavedMap);
        String displayName = null;

        int counter = 0;

        Iterator<String> it = null;
        for (String paramOuter : initTempmap.keySet()) {
            counter = 0;
            String param;

            // Removing through the iterator is the only way to delete from the live map during
            // this loop without a ConcurrentModificationException.
            it = initSavedMap.keySet().iterator();

            while (it.hasNext()) {
                param = it.next();
                displayName = getDisplayName(param);


                // Names are compared case-insensitively. The first match in iteration order is
                // kept and later ones are removed, so which key survives depends on HashMap order
                // and may not be paramOuter.
                if (getDisplayName(paramOuter).toLowerCase(Locale.US).equals(displayName.toLowerCase(Locale.US))) {
                    counter++;
                    if (counter > 1) {
                        it.remove();
                    }
                }
            }

            if (counter > 1) {
                String value = initSavedMap.get(paramOuter);
                String key = paramOuter;
                // If paramOuter itself was dropped above, no rename happens and the surviving key
                // keeps its original prefix. Otherwise, for example, "a.__x" becomes "*.x" with
                // its value kept.
                if (initSavedMap.containsKey(paramOuter)) {
                    initSavedMap.remove(paramOuter);
                    key = refineParamName(key);
                    initSavedMap.put(key, value);
                }
            }
        }
    }

    /**
     * Keeps only the text between the first and second dot, strips up to two leading underscores,
     * and prefixes "*."; for example "a.__x" becomes "*.x", and a name with no dot, such as "_x",
     * becomes "*.x".
     */
    private String refineParamName(String name) {

        String formattedName = name;

        if (formattedName.contains(".")) {
            formattedName = formattedName.split("\\.")[1];
        }
        if (formattedName.charAt(0) == '_') {
            formattedName = formattedName.substring(1, formattedName.length());
        }
        if (formattedName.charAt(0) == '_') {
            formattedName = formattedName.substring(1, formattedName.length());
        }
        formattedName = "*." + formattedName;

        return formattedName;


    }


    /**
     * Unlike refineParamName, leading underscores are stripped only when the name contains a dot,
     * so "a.__x" gives "x" but "__x" stays "__x".
     */
    public String getDisplayName(String name) {

        String formattedName = name;

        if (formattedName.contains(".")) {
            formattedName = formattedName.split("\\.")[1];
            if (formattedName.charAt(0) == '_') {
                formattedName = formattedName.substring(1, formattedName.length());
            }
            if (formattedName.charAt(0) == '_') {
                formattedName = formattedName.substring(1, formattedName.length());
            }
        }
        return formattedName;
    }


    /**
     * For each parameter marked ADD in the metadata, puts "*.name" with its metadata default value
     * into initSavedMap, unless addParamToMap finds that name already present.
     */
    public void addInitParams(final Map<String, String> initSavedMap, final Map<String, ParameterMetadata> metadataDetailsMap) {
        Properties addInitParams = getAddInitParams(metadataDetailsMap);
        if (addInitParams == null || addInitParams.isEmpty())
            return;
        Iterator iter = addInitParams.keySet().iterator();

        while (iter.hasNext()) {
            String key = (String)iter.next();
            addParamToMap(initSavedMap, key, (String)addInitParams.get(key));
        }

    }
    
    /**
     * Both accessors return the static values fixed at class load, which are false when the
     * metadata was unavailable.
     */
    public boolean editableAllParams() {
        return editAllParams;
    }

    public boolean showAllParams() {
        return showAllParams;
    }
    
    /**
     * Collects the names whose first reserve field equals REMOVE, ignoring case.
     */
    private List<String> getSkippableInitParams(final Map<String, ParameterMetadata> metadataDetailsMap) {
        List<String> skippableInitParams = new ArrayList<String>();
        for (String key : metadataDetailsMap.keySet()) {
        
        if ("REMOVE".equalsIgnoreCase(metadataDetailsMap.get(key).getRfield1())) {
                skippableInitParams.add(key);
            }
        }
        return skippableInitParams;
    }

    /**
     * Collects the names whose first reserve field equals RAC_REMOVE, ignoring case.
     */
    private List<String> getRACInitParams(final Map<String, ParameterMetadata> metadataDetailsMap) {
        List<String> racInitParams = new ArrayList<String>();
        for (String key : metadataDetailsMap.keySet()) {
        if ("RAC_REMOVE".equalsIgnoreCase(metadataDetailsMap.get(key).getRfield1())) {
                racInitParams.add(key);
            }
        }
        return racInitParams;
    }

    /**
     * Maps each name whose first reserve field equals ADD, ignoring case, to that row's default
     * value.
     */
    public Properties getAddInitParams(final Map<String, ParameterMetadata> metadataDetailsMap) {
        Properties addInitParams = new Properties();
        for (String key : metadataDetailsMap.keySet()) {
            if ("ADD".equalsIgnoreCase(metadataDetailsMap.get(key).getRfield1())) {
                addInitParams.setProperty(key, metadataDetailsMap.get(key).getDefaultValue());
            }
        }
        return addInitParams;
    }


    /**
     * Adds the parameter to the init map as "*.key" unless a parameter with the same name is already present.
     * @param initSavedMap Map containing the init parameter values.
     * @param tgtKey Name of the parameter to add.
     * @param tgtValue Value of the parameter to add.
     */
    private void addParamToMap(Map<String, String> initSavedMap, String tgtKey, String tgtValue) {
        s_log.finest("\n\tAdding value " + tgtKey + " to list");

        String srcKey = null;
        boolean found = false;

        for (Map.Entry<String, String> entry : initSavedMap.entrySet()) {
            srcKey = entry.getKey();
            // Compares only the part after the first dot, exactly and case-sensitively, unlike the
            // removal methods. Leading underscores are not stripped here, so an existing "a.__x"
            // does not stop "x" from being added, while "*.x" or a plain "x" does.
            if (srcKey.matches(".*\\..*")) {
                srcKey = srcKey.split("\\.")[1];
            }

            if (srcKey != null && !srcKey.isEmpty() && tgtKey != null && !tgtKey.isEmpty() && tgtKey.equals(srcKey)) {
                s_log.finest("\n\tParameter " + tgtKey + " already exist in map. Not adding again.");
                found = true;
                break;
            }
        }

        if (!found) {
            s_log.finest("\n\tParameter " + tgtKey + " not found in list adding new value");
            initSavedMap.put("*." + tgtKey, tgtValue);
        }
    }
    
    /**
     * Looks up the DBAAS / DB_INIT application metadata and returns the properties stored for one
     * fixed plugin version. It returns null when there is no metadata or no versions, and also
     * after a SQL or not-found error, which is only logged at fine level.
     */
    public static  ProvAppVersionProperties getVersionMetadata(Connection conn) {

        final String PLUGIN_VERSION = "12.1.0.5.0";
        final String DBAAS_AAP_TYPE = "DBAAS";
        final String PLACEMENT_SUBTYPE = "DB_INIT";
        ProvAppVersionProperties versionProperties = null;
        try {
            ProvAppMetadataHandlerManager metadataMgr = ProvAppAdapterFactory.instance(conn).getMetadataManager();
            ProvAppMetadataDetails metadata =
                    metadataMgr.getApplicationMetadata(DBAAS_AAP_TYPE, PLACEMENT_SUBTYPE);

            if (metadata != null) {
                if (metadata.getVersions() != null && metadata.getVersions().size() > 0) {
                    versionProperties = metadata.getVersion(PLUGIN_VERSION);
                }
            }
        } catch (SQLException sqlEx) {
            s_log.fine("Unable to fetch the metadata for DB_INIT :" + sqlEx.getMessage(), sqlEx);
        } catch (ProvAppMetadataNotFoundException pmEx) {
            s_log.fine("Unable to fetch the metadata for DB_INIT :" + pmEx.getMessage(), pmEx);
        }
        return versionProperties;
    }
    
    private static void setBooleanProperties(ProvAppVersionProperties versionProperties) {

        // metadata may be unavailable; keep the defaults then
        if (versionProperties == null) {
            return;
        }

        try {

            List<ProvAppMetadataProperty> propertyList = versionProperties.getVersionProperties();

            // Property names other than the two flags are ignored; if a flag appears more than
            // once, the last value wins.
            for (ProvAppMetadataProperty prop : propertyList) {

                if (SHOW_ALL_PARAMS.equals(prop.getPropertyName())) {
                    showAllParams = prop.getPropertyValueAsBoolean();
                    continue;
                }

                if (EDIT_ALL_PARAMS.equals(prop.getPropertyName())) {
                    editAllParams = prop.getPropertyValueAsBoolean();
                    continue;
                }

            }


        } catch (SQLException e) {
            s_log.fine("Unable to fetch metadata properties.", e);
        } catch (ProvAppIllegalDataFormatException e) {
            s_log.fine("Unable to fetch metadata properties.", e);

        }

    }
}
