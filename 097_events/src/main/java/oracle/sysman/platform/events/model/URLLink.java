package oracle.sysman.platform.events.model;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class represents a URL Link.
 */
public class URLLink
{

    private URLLinkType mLinkType = null;
    private String mPageType = null;
    private String mNavigationType = null;
    private HashMap<String, String> mParam = null;
    private String mExternalURL = null;

    public static final String NAV_TYPE_UNBOUNDED_TASKFLOW = "UNBOUNDED_TASKFLOW";
    public static final String NAV_TYPE_BOUNDED_TASKFLOW = "BOUNDED_TASKFLOW";

    private static String NAV_TYPE_EXTERNAL_LINK = "EXTERNAL_LINK";
    private static final String CA_ID_PARAMETER = "CA_ID";
    private static final String CA_NAME_PARAMETER = "CA_NAME";

    /**
     * Creates an external link; page type and parameters stay null until newExternalURL sets the
     * parameters.
     */
    public URLLink(String externalURL) {
        mExternalURL = externalURL;
        mLinkType = URLLinkType.EXTERNAL_LINK;
        mNavigationType = NAV_TYPE_EXTERNAL_LINK;
    }

    /**
     * Constructor
     * @param pageType
     * @param params
     */
    public URLLink(String pageType, HashMap<String, String> params) {
        mPageType = pageType;
        mParam = params;
        mLinkType = URLLinkType.EM_PAGE_LINK;
        mNavigationType = NAV_TYPE_UNBOUNDED_TASKFLOW;
    }

    /**
     * Constructor
     * @param pageType
     * @param params
     * @param navigationType
     */
    public URLLink(String pageType, HashMap<String, String> params, String navigationType) {
        mPageType = pageType;
        mParam = params;
        mLinkType = URLLinkType.EM_PAGE_LINK;

        // Only the exact BOUNDED_TASKFLOW value is kept; null or any other string falls back to an
        // unbounded task flow.
        if (navigationType != null && NAV_TYPE_BOUNDED_TASKFLOW.equals(navigationType)) {
            mNavigationType = navigationType;
        } else {
            mNavigationType = NAV_TYPE_UNBOUNDED_TASKFLOW;
        }
    }

    /**
     * This constructor creates Corrective Action launch URL
     *
     * @param correctiveActionId
     * @param correctiveActionName
     *
     * @return URLLink
     */
    public static URLLink correctiveActionLaunchURL(final String correctiveActionId,
                                                    final String correctiveActionName) {

        // The external-link constructor is reused only to get an instance; the URL and navigation
        // type it sets are cleared next, so a corrective action link reports null for both.
        URLLink url = new URLLink("");
        url.mExternalURL = null;
        url.mNavigationType = null;
        url.mLinkType = URLLinkType.CORRECTIVE_ACTION_LAUNCH;

        HashMap<String, String> params = new HashMap<String, String>();
        // Both entries are stored even when null, so the map always holds the two CA keys.
        params.put(CA_ID_PARAMETER, correctiveActionId);
        params.put(CA_NAME_PARAMETER, correctiveActionName);

        url.mParam = params;

        return url;
    }

    /**
     * This is the creator method for External URLLink
     *
     * @param externalUrl external site url
     * @param params parameters passed to the external site
     *
     * @return URLLink
     */
    public static URLLink newExternalURL(String externalUrl, HashMap<String, String> params) {
        URLLink urlLink = new URLLink(externalUrl);
        urlLink.mParam = params;
        return urlLink;
    }

    /**
     * Creates a new external URLLink with the same URL and a copy of the parameters.
     * @param externalUrl the link to copy
     * @return the copied URLLink
     */
    public static URLLink copyExternalURL(URLLink externalUrl) {
        // The map is copied one level deep: the new link can add or remove entries without
        // touching the source, and a null map stays null.
        HashMap<String, String> params = externalUrl.getParams();
        return newExternalURL(externalUrl.mExternalURL,
                              params != null ? new HashMap<String, String>(params) : null);
    }

    /**
     * Returns the URL Type.
     * @return URLLinkType
     */
    public URLLinkType getURLType() {
        return mLinkType;
    }

    /**
     * Indicates whether the URLLink is a corrective action launch or not.
     * @return
     */
    public boolean isCorrectiveActionLaunch() {
        return URLLinkType.CORRECTIVE_ACTION_LAUNCH == mLinkType;
    }

    /**
     * Returns the Page Type.
     * @return page type
     */
    public String getPageType() {
        return mPageType;
    }

    /**
     * Returns the navigation type for the URL
     * @return navigation type
     */
    public String getNavigationType() {
        return mNavigationType;
    }

    /**
     * Returns the parameters for the url
     * @return parameters
     */
    public HashMap<String, String> getParams() {
        // The live map is returned, so changes made by the caller show up in getExternalURL and
        // toString.
        return mParam;
    }

    /**
     * Returns the external URL to be launched.
     * @return external URL
     */
    public String getExternalURL() {
        // Without parameters the stored URL is returned unchanged, with no trailing '?'.
        if (mExternalURL != null && mParam != null && !mParam.isEmpty()) {
            StringBuilder url = new StringBuilder(mExternalURL).append('?');
            // The length right after '?' marks where the first pair starts, so '&' is written only
            // before the second and later pairs.
            int len = url.length();
            for (Map.Entry<String, String> entry : mParam.entrySet()) {
                if (url.length() > len) {
                    url.append('&');
                }
                try {
                    // Only values are encoded and keys go in as given; for a value "a b", key q,
                    // the result is "url?q=a+b".
                    url.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always supported in Java, so this raw-value fallback should never
                    // run.
                    url.append(entry.getValue());
                }
            }
            return url.toString();
        }
        return mExternalURL;
    }

    /**
     * Utility method to override the default toString() method.
     * @return the string representation
     */
    public String toString() {

        StringBuffer sb = new StringBuffer();

        sb.append("\n\t\tLinkType = ");

        if (mLinkType == URLLinkType.EM_PAGE_LINK) {
            sb.append("http://<host>:<port>/em/redirect?pageType=" + getPageType());

            // A page link built with null parameters lists no parameters here.
            Collection c = getParams() != null ? getParams().keySet() : Collections.emptySet();
            Iterator iter = c.iterator();

            while (iter.hasNext()) {
                String key = iter.next().toString();

                sb.append("&" + key + "=" + mParam.get(key));
            }

            // No separator comes before this label, so it runs straight on after the last
            // parameter.
            sb.append("Navigation type = " + getNavigationType());
        } else {
            // Corrective action links also take this branch and print a null external URL.
            sb.append("External Link = " + getExternalURL());
        }

        return sb.toString();
    }
}
