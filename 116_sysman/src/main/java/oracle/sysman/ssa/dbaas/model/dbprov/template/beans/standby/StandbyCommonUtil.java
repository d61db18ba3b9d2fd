/*
 * Converts standby database configurations between flat "key=value;key=value" strings and
 * StandbyDetailsBean objects, one string per bean in each direction. getStandbyDetailsBeanList
 * parses each string into a new bean. It starts from the bean's defaults and overwrites only the
 * keys it recognises. getStandbyParamsInStrings builds strings from beans using the same key names
 * and separators. YES, NO and the RAC One Node target type are also read by the bean's setters to
 * keep its RAC fields consistent.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby;

import java.util.ArrayList;
import java.util.List;

public class StandbyCommonUtil
{

    /**
     * String.split treats the separators as regular expressions; neither "=" nor ";" is special
     * there, so both match literally.
     */
    public static final String KEY_VALUE_SEPARATOR = "=";

    public static final String PARAMETER_SEPARATOR = ";";

    public final static String TARGET_TYPE_RAC_ONE_NODE = "rac_one_node_database";

    public static final String YES = "Y";

    public static final String NO = "N";

    /**
     * Returns an empty list for null or empty input, and otherwise one bean per input string, in
     * input order. A null element in the list throws NullPointerException at the split.
     */
    public static List<StandbyDetailsBean> getStandbyDetailsBeanList(List<String> standbyDetails)
    {
        List<StandbyDetailsBean> standbyList = new ArrayList<StandbyDetailsBean>();

        if (standbyDetails != null && !standbyDetails.isEmpty()) {
            for (String eachConfig : standbyDetails) {
                String[] params = eachConfig.split(PARAMETER_SEPARATOR);
                StandbyDetailsBean bean = new StandbyDetailsBean();
                for (String param : params) {
                    // A value that contains "=" is cut at it, so "pool=a=b" yields "a". A pair
                    // with an empty value such as "pool=" splits to one element, because split
                    // drops trailing empty strings. That pair is skipped and the bean's default
                    // stays.
                    String[] paramArray = param.split(KEY_VALUE_SEPARATOR);
                    if (paramArray.length >= 2) {
                        String key = paramArray[0];
                        String value = paramArray[1];

                        // Keys match ignoring case. Unrecognised keys are skipped without error,
                        // including the "hostName" key that getStandbyParamsInStrings writes.
                        if (key.equalsIgnoreCase("pool")) {
                            bean.setStandbyPool(value);
                        }
                        else if (key.equalsIgnoreCase("databaseSIDPrefix")) {
                            bean.setStandbySIDPrefix(value);
                        }
                        else if (key.equalsIgnoreCase("databaseType")) {
                            // setStandbyTargetType also sets isRACOne and, for the RAC One Node
                            // type, a node count of 1. A later databaseRACInstanceCount pair can
                            // overwrite that count.
                            bean.setStandbyTargetType(value);
                        }
                        else if (key.equalsIgnoreCase("standbyConfigName")) {
                            bean.setStandbyName(value);
                        }
                        else if (key.equalsIgnoreCase("redoMode")) {
                            bean.setStandbyRedoMode(value);
                        }
                        else if (key.equalsIgnoreCase("databaseDelay")) {
                            // Integer.parseInt throws NumberFormatException for a non-numeric
                            // delay, which ends the whole parse.
                            bean.setDelayMins(Integer.parseInt(value));
                        }
                        else if (key.equalsIgnoreCase("realtimeQuery")) {
                            // Boolean.valueOf gives true only for "true" in any case; any other
                            // text gives false.
                            bean.setEnableStandbyRealTimeQuery(Boolean.valueOf(value));
                        }
                        else if (key.equalsIgnoreCase("databaseRACInstanceCount")) {
                            bean.setRacNodeCount(value);
                        }
                        else if (key.equalsIgnoreCase("domainName")) {
                            bean.setStandbyDBDomainName(value);
                        }
                        else if (key.equalsIgnoreCase("databaseUniqueName")) {
                            bean.setStandbySID(value);
                        }
                        else if (key.equalsIgnoreCase("standbyStorageType")) {
                            bean.setStorageType(value);
                        }
                        else if (key.equalsIgnoreCase("standbyStorageLocation")) {
                            bean.setStorageLocation(value);
                        }
                        else if (key.equalsIgnoreCase("standbyFRAType")) {
                            bean.setFraType(value);
                        }
                        else if (key.equalsIgnoreCase("standbyFRALocation")) {
                            bean.setFraLocation(value);
                        }
                        else if (key.equalsIgnoreCase("standbyFRASize")) {
                            bean.setFraSize(value);
                        }
                        else if (key.equalsIgnoreCase("standbyLsnrPort")) {
                            bean.setLsnrPort(value);
                        }
                        else if (key.equalsIgnoreCase("isRACOne")) {
                            // A "Y" flag forces the node count back to 1, undoing counts set by
                            // earlier pairs. For
                            // "databaseType=rac_one_node_database;databaseRACInstanceCount=2;isRACOne=Y"
                            // the count goes 1, then 2, then back to 1 here. A count pair placed
                            // after this one would still overwrite it.
                            bean.setIsRACOne(value);
                            if (YES.equalsIgnoreCase(bean.getIsRACOne())) {
                                bean.setRacNodeCount("1");
                            }
                        }
                    }
                }

                standbyList.add(bean);
            }
        }
        return standbyList;
    }

    /**
     * The list must not be null. Each bean becomes one string with every key in a fixed order, and
     * the last pair has no trailing separator. Null properties are written as the text "null" by
     * string concatenation, so parsing them back gives the string "null", not null. Values holding
     * ";" or "=" are written unchanged and would split differently when parsed.
     */
    public static List<String> getStandbyParamsInStrings(List<StandbyDetailsBean> standbyDetailsBeans)
    {
        List<String> standbyParams = new ArrayList<String>();

        for (StandbyDetailsBean bean : standbyDetailsBeans) {
            StringBuffer eachConfig = new StringBuffer();
            eachConfig.append("pool" + KEY_VALUE_SEPARATOR + bean.getStandbyPool() + PARAMETER_SEPARATOR);
            eachConfig.append("databaseSIDPrefix" + KEY_VALUE_SEPARATOR + bean.getStandbySIDPrefix()
                    + PARAMETER_SEPARATOR);
            String standbyTargetType = bean.getStandbyTargetType();
            String instanceCount = bean.getRacNodeCount();
            eachConfig.append("databaseType" + KEY_VALUE_SEPARATOR + standbyTargetType + PARAMETER_SEPARATOR);
            eachConfig.append("standbyConfigName" + KEY_VALUE_SEPARATOR + bean.getStandbyName() + PARAMETER_SEPARATOR);
            eachConfig.append("redoMode" + KEY_VALUE_SEPARATOR + bean.getStandbyRedoMode()
                    + PARAMETER_SEPARATOR);
            // Written as "true" or "false", which Boolean.valueOf reads back to the same value.
            eachConfig.append("realtimeQuery" + KEY_VALUE_SEPARATOR + bean.isEnableStandbyRealTimeQuery()
                    + PARAMETER_SEPARATOR);
            eachConfig.append("databaseRACInstanceCount" + KEY_VALUE_SEPARATOR + instanceCount + PARAMETER_SEPARATOR);
            eachConfig.append("databaseDelay" + KEY_VALUE_SEPARATOR + bean.getDelayMins() + PARAMETER_SEPARATOR);
            eachConfig.append("databaseUniqueName" + KEY_VALUE_SEPARATOR + bean.getStandbySID() + PARAMETER_SEPARATOR);
            eachConfig.append("standbyStorageType" + KEY_VALUE_SEPARATOR + bean.getStorageType() + PARAMETER_SEPARATOR);
            eachConfig.append("standbyStorageLocation" + KEY_VALUE_SEPARATOR + bean.getStorageLocation()
                    + PARAMETER_SEPARATOR);
            eachConfig.append("standbyFRAType" + KEY_VALUE_SEPARATOR + bean.getFraType() + PARAMETER_SEPARATOR);
            eachConfig.append("standbyFRALocation" + KEY_VALUE_SEPARATOR + bean.getFraLocation() + PARAMETER_SEPARATOR);
            eachConfig.append("standbyFRASize" + KEY_VALUE_SEPARATOR + bean.getFraSize() + PARAMETER_SEPARATOR);
            eachConfig.append("standbyLsnrPort" + KEY_VALUE_SEPARATOR + bean.getLsnrPort() + PARAMETER_SEPARATOR);
            eachConfig.append("domainName" + KEY_VALUE_SEPARATOR + bean.getStandbyDBDomainName()
                + PARAMETER_SEPARATOR);
            eachConfig.append("hostName" + KEY_VALUE_SEPARATOR + bean.getStandbyHost()
                + PARAMETER_SEPARATOR);
            // Written last, so on parsing a "Y" flag resets the node count to 1 after
            // databaseRACInstanceCount has been read.
            eachConfig.append("isRACOne" + KEY_VALUE_SEPARATOR + bean.getIsRACOne());
            standbyParams.add(eachConfig.toString());
        }

        return standbyParams;
    }
}
