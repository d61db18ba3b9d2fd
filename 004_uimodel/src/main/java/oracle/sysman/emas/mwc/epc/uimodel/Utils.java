package oracle.sysman.emas.mwc.epc.uimodel;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.uifwk.pojo.util.SDKUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.Base64;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Utility class to hold static utility methods
 *
 */
public class Utils
{
    private static Logger s_log = Logger.getLogger(Utils.class);

    /**
     * Nimbula Site Target Type
     */
    private static final String NIMBULA_SITE_TARGET_TYPE = "oracle_nimbula_site";

    /**
     * Nimbula site credential set names
     */
    private static final String NIMBULA_ADMIN_CRED_SET_NAME = "NimbulaCredsAdmin";

    /**
     * Nimbula site credential attribute names
     */
    private static final String NIMBULA_CRED_USER_ATTR = "Alias";
    private static final String NIMBULA_CRED_PASS_ATTR = "Password";

    private static final String SITES_QUERY = "SELECT t.rsc_prov_name, p.property_value FROM gp_cfw_rsc_prov t, mgmt_target_properties p "
            + "WHERE t.rsc_prov_type = '" + NIMBULA_SITE_TARGET_TYPE + "' AND p.target_guid = t.rsc_prov_tgt_guid AND p.property_name = 'ServiceManagerEndpointUrl'"
            + "ORDER BY t.rsc_prov_name";

    static String STATUS_RUNNING = "Running";
    static String STATUS_IN_PROGRESS = "In Progress";
    static String STATUS_TERMINATING = "Terminating";
    static String STATUS_MAINTENANCE = "Maintenance";

    /**
     * Return information about all sites on the current connection
     *
     * @param conn database connection
     * @return map of sites
     */
    static Map<String, SiteInfo> getSiteInfos(Connection conn)
    {
        // Insertion order is kept, so the map follows the query's ordering by site name. A
        // repeated site name replaces the earlier entry.
        Map<String, SiteInfo> siteInfos = new LinkedHashMap<String, SiteInfo>();

        // Get the Nimbula site names and their service manager URLs
        OraclePreparedStatement stmt = null;
        OracleResultSet result = null;
        try {
            stmt = (OraclePreparedStatement) conn.prepareStatement(SITES_QUERY);
            result = (OracleResultSet) stmt.executeQuery();

            while (result.next()) {
                // for each site, get the name and URL if available
                String siteTargetName = result.getString(1);
                String smURL = result.getString(2);

                // if the service manager URL is not set as a property of the site, then skip this site
                if (SDKUtil.isEmpty(smURL))
                {
                    continue;
                }

                // look up site credentials
                EMCredentialInfo emCredInfo = getPreferredCredentialInfo(siteTargetName);

                // if no credentials are present, skip this site.  If site credentials are not set up
                // by the user, service manager authorization will fail.  This way, we can show this
                // in the site list only if credentials are present.  Otherwise, we can display an error
                // message anyway notifying users that credentials are not set up.
                if (emCredInfo == null || emCredInfo.getCredentialGuid() == null)
                {
                    continue;
                }

                // Failures for one site are caught here, so one bad credential only drops that
                // site and the loop continues with the rest.
                try {
                    // get Nimbula site credentials
                    EMCredentialReference credRef = EMSecurityContext.getCredentialService().getCredentialReference(
                            emCredInfo.getCredentialGuid());
                    if (credRef != null)
                    {
                        EMCredential nimCred = credRef.getCredential();
                        if (nimCred != null)

                        {
                            String userName = new String(nimCred.getAttributeValue(NIMBULA_CRED_USER_ATTR));
                            String password = new String(nimCred.getAttributeValue(NIMBULA_CRED_PASS_ATTR));

                            // Both the user name and password must be non-empty, or the site is
                            // left out of the result.
                            if (!SDKUtil.isEmpty(userName) && !SDKUtil.isEmpty(password))
                            {
                                String identityDomain = null;
                                boolean isValidSiteCreds = false;
                                // The alias must have exactly three slash-separated parts; the
                                // middle part becomes the identity domain and the last the user
                                // name. For example, "a/dom1/bob" gives domain "dom1" and user
                                // "bob". Any other shape leaves the domain null and keeps the
                                // whole alias as the user name.
                                String[] parsedUserNameArray = userName.split("/");
                                if (parsedUserNameArray.length == 3)
                                {
                                    identityDomain = parsedUserNameArray[1];
                                    userName = parsedUserNameArray[2];
                                    if (!SDKUtil.isEmpty(identityDomain) && !SDKUtil.isEmpty(userName))
                                    {
                                        isValidSiteCreds = true;
                                    }
                                }
                                // A site with a badly shaped alias is still added to the map,
                                // carrying a localized error message, so the UI can show it
                                // instead of silently dropping it.
                                SiteInfo info = new SiteInfo(siteTargetName);
                                if (!isValidSiteCreds)
                                {
                                    ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emas.mwc.epc.ui.MwcEpcUiMsg",
                                            NLSUtil.getClientLocale());
                                    info.setBadSiteUserNameMsg(MessageFormat.format(
                                            bundle.getString("ERROR_BAD_SITE_USERNAME"), userName, siteTargetName));
                                }
                                info.setServiceManagerUrl(smURL);
                                info.setUserName(userName);
                                info.setPassword(password);
                                info.setIdentityDomain(identityDomain);
                                siteInfos.put(siteTargetName, info);
                            }
                        }
                    }
                } catch (Exception e)
                {
                    if (s_log.isFineEnabled())
                    {
                        s_log.fine("Error getting Nimbula site credentials for site: " + siteTargetName, e);
                    }
                }
            }
        } catch (SQLException ex)
        {
            // log error
            if (s_log.isFineEnabled())
            {
                s_log.fine("Error getting Exalogic sites", ex);
            }
        } finally {
            // Closes the statement and result set on every path, including when the query fails.
            JDBCUtil.close(stmt, result);
        }

        return siteInfos;
    }

    /**
     * Looks up the named credential tied to the admin credential set for this site target. Returns
     * null when the credential service raises an error, and callers treat null as "no
     * credentials".
     */
    private static EMCredentialInfo getPreferredCredentialInfo(String siteTargetName)
    {
        EMCredentialInfo returnCred = null;
        // get preferred credential for site
        String credSetName = NIMBULA_ADMIN_CRED_SET_NAME;
        try {
            // Credential reference for cred set
            EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();
            EMCredentialReferenceForCredSet credRefForCredSet = EMCredentialObjectFactory
                    .createCredentialReferenceUsingSetName(NIMBULA_SITE_TARGET_TYPE, credSetName, null, activity);
            credRefForCredSet.setTargetName(siteTargetName);

            // Get the credential
            returnCred = credRefForCredSet.getAssociatedNamedCredentialReference(siteTargetName, NIMBULA_SITE_TARGET_TYPE)
                    .getCredentialInfo();

        } catch (EMCredentialException e)
        {
            // log error
            if (s_log.isFineEnabled())
            {
                s_log.fine("Error getting credentials for Nimbula site: " + siteTargetName);
            }
        }
        return returnCred;
    }

    /**
     * Open a connection to the given service manager URL using the given credentials and return the input stream
     *
     * @param smUrl
     *            the service manager URL of interest
     * @param userName
     * @param password
     * @param identityDomain
     * @param errorMsg
     *            if the http request fails, this will hold an error message
     * @return an open input stream
     * @throws Exception
     */
    static InputStream getInputStream(String smUrl, String userName, String password, String identityDomain,
            StringBuffer errorMsg) throws Exception {
        // The request goes out with basic authentication, plus the identity domain in a tenant
        // header. Both are needed for the service manager to authorize the call.
        HttpURLConnection connection = (HttpURLConnection) new URL(smUrl).openConnection();
        // set credentials
        String encodedCreds = new Base64().encode(userName + ":" + password);
        connection.setRequestProperty("Authorization", "Basic " + encodedCreds);
        connection.setRequestProperty("X-ID-TENANT-NAME", identityDomain);

        // Reading the response code sends the request; error statuses are read from the error stream.
        int responseCode = connection.getResponseCode();
        InputStream inputStream = responseCode >= HttpURLConnection.HTTP_BAD_REQUEST ? connection.getErrorStream()
                : connection.getInputStream();
        // On a non-OK status, the localized message is appended to errorMsg and the stream is
        // still returned. Callers must check errorMsg before using the stream.
        if (responseCode != HttpURLConnection.HTTP_OK)
        {
            String error = connection.getResponseMessage();
            ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emas.mwc.epc.ui.MwcEpcUiMsg",
                    NLSUtil.getClientLocale());
            errorMsg.append(MessageFormat.format(bundle.getString("ERROR_GETTING_INSTANCES"), error));
            if (s_log.isFineEnabled())
            {
                s_log.fine("Attempt to get instances from Service Manager failed: " + "ServiceManager URL: " + smUrl
                        + " HTTP Status Code: " + connection.getResponseCode());
            }
        }

        return inputStream;
    }

    /**
     * Return a message from an exception.  If the exception does not hold a message, then look at nested exceptions until one is found.
     *
     * @param e
     * @return the exception message
     */
    static String getExceptionMessage(Exception e)
    {
        // get the exception message
        String result = e.getMessage();
        if (SDKUtil.isEmpty(result))
        {
            result = getNestedMessage(e);
        }

        return result;
    }

    /**
     * Walks the cause chain and returns the message of the deepest cause that has one. If none do,
     * it returns e.toString().
     */
    private static String getNestedMessage(Exception e)
    {
        List exceptions = new ArrayList();
        Throwable c = e;
        String nestedMessage = e.toString();

        do {
            exceptions.add(c);
            if (c.getMessage() != null)
            {
                nestedMessage = c.getMessage();
            }
            c = c.getCause();
        } while ((c != null) && !exceptions.contains(c));

        return nestedMessage;
    }
}
