package oracle.sysman.emgc.provision.ui.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emgc.provision.ui.model.ProvModelRsrc;
import oracle.sysman.emgc.provision.util.Enumerated;

/**
 * Class with static methods for UI infrastructure 
 */
public class UIUtil
{
    /** the path separator */
    public static final String PATH_SEPARATOR = "/";

    /** the request parameter name for the job's execution id */
    public static final String EXEC_ID_PARAM = "execId";

    /**
     * The pattern runs from the most significant field to the least, so job names for the same
     * type and target sort by creation time.
     */
    private final static String DATE_FORMAT = "yyyy/MM/dd HH:mm:ss";

    /** the event key to set on a page to subtab on Provisioning page */
    public static final String EVENT_KEY = "event";

    /** the event value for subtabs on Provisioning page */
    public static final String PROV_SUBTAB_EVENT_KEY = "provSubtabEvent";

    /** the key for Provisioning subtab selected */
    public static final String PROV_SUBTAB_KEY = "provSubtab";

    /**
     * Builds a name such as "deploy_host1_2024/01/31 13:05:09". Two calls with the same arguments
     * within one second give the same name.
     */
    public static String getJobName(String jobType, String jobTarget)
    {
        // SimpleDateFormat is not thread-safe, so a new one is made on every call rather than kept
        // in a shared static.
        DateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
        String dateString = formatter.format(new Date());
        String jobName = jobType + "_" + jobTarget + "_" + dateString;
        return jobName;
    }

    /**
     * Returns a link to the Enterprise Manager job run details page.
     * @param enterpriseManagerRoot - the Enterprise Manager path relative to the web tier,
     *                                e.g. "../console"
     * @param jobName - the job's execution id
     * @return an encoded link to the Enterprise Manager job page
     */
    public static String getLinkToJobPage(final String enterpriseManagerRoot, final String jobName)
    {
        StringBuffer jobLink = new StringBuffer(enterpriseManagerRoot);
        jobLink.append(PATH_SEPARATOR);
        HashMap paramMap = new HashMap();
        paramMap.put(EXEC_ID_PARAM, jobName);
        // URLUtil builds and encodes the relative path and the query. The root is prepended
        // without encoding, so it must already be a valid path.
        jobLink.append(URLUtil.getURL("jobs/runDetails", null, paramMap));
        return jobLink.toString();
    }

    /**
     * Returns a link to the Enterprise Manager Preferred Credentials page for hosts.
     * @param enterpriseManagerRoot - the Enterprise Manager path relative to the web tier,
     *                                e.g. "../console"
     * @return an encoded link to the Enterprise Manager Preferred Credentials page
     */
    public static String getLinkToHostPreferredCredentialsPage(final String enterpriseManagerRoot)
    {
        StringBuffer credsLink = new StringBuffer(enterpriseManagerRoot);
        credsLink.append(PATH_SEPARATOR);
        // The target type follows the page path as a page property, as SoftwareLibContext does.
        // The map is left empty, so the URL carries no query parameters from here.
        HashMap paramMap = new HashMap();
        credsLink.append(URLUtil.getURL("pref/setCredentials$targetType=host", null, paramMap));
        return credsLink.toString();
    }

    /**
     * Returns a link to the Enterprise Manager Provisioning page, Administration subtab.
     * @param enterpriseManagerRoot - the Enterprise Manager path relative to the web tier,
     *                                e.g. "../console"
     * @return an encoded link to the Enterprise Manager Provisioning Administration page
     */
    public static String getLinkToProvisionAdminPage(final String enterpriseManagerRoot)
    {
        StringBuffer path = new StringBuffer(enterpriseManagerRoot);
        path.append(PATH_SEPARATOR);
        HashMap paramMap = new HashMap();
        paramMap.put(EVENT_KEY, PROV_SUBTAB_EVENT_KEY);
        // The subtab value is the localized label in the default locale, so the link depends on
        // the server locale.
        paramMap.put(PROV_SUBTAB_KEY, ProvModelRsrc.LBL_SUBTAB_ADMIN.toString());
        path.append(URLUtil.getURL("provision/admin/admin", null,paramMap ));

        return path.toString();
    }
    
    /**
     * Returns a new array with ANY appended last, and the input array is left as it is. An empty
     * input gives an array holding only ANY. A null input throws NullPointerException from
     * Arrays.asList.
     */
    public static Enumerated[] addAnyType(Enumerated[] baseTypes)
    {
        // Take the given types and add the "ANY" option to the end of the list
        ArrayList baseTypeOptions = new ArrayList(Arrays.asList(baseTypes));
        baseTypeOptions.add(AnyType.getAny());
        // The typed array argument is passed so that the result is an Enumerated[] and not an
        // Object[].
        return (Enumerated[]) baseTypeOptions.toArray(new Enumerated[baseTypeOptions.size()]);
    }

}
