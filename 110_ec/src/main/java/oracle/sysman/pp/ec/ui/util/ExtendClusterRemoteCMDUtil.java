package oracle.sysman.pp.ec.ui.util;

import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.pp.common.util.ProvCommonRemoteCMDUtil;

public class ExtendClusterRemoteCMDUtil {

    /**
     * Method to get the IP for a domain by running a Perl script on the ref target host
     * @param hostRef ref target host
     * @param domain domain for which IP needs to be fetched.
     * @return the IP address, or an empty string if none was resolved
     */
    public static String fetchIPAddressForDomainFromReferHost(String hostRef, String domain) {

        String ip = "";

        StringBuffer perlScript = new StringBuffer();

        // Escape the domain so it cannot break out of the single-quoted Perl string
        String quotedDomain = domain.replace("\\", "\\\\").replace("'", "\\'");

        perlScript.append("use Socket;").append("$SiteName = '").append(quotedDomain).append("';").append("$Address = inet_ntoa(inet_aton($SiteName));").append("print $Address;");

        // The script prints the resolved address as seen from the reference host, not from the
        // local server.
        RemoteOperationResult result = ProvCommonRemoteCMDUtil.executePerlScriptOnHost(hostRef, perlScript.toString());

        if (result != null) {

            String output = result.getOutput();

            String rexp = "[\\d]{1,3}\\.[\\d]{1,3}\\.[\\d]{1,3}\\.[\\d]{1,3}";

            // Only output that is exactly four dot-separated groups of 1–3 digits is accepted;
            // anything else, including trailing text, returns "". A null output would throw here.
            if (output.matches(rexp)) {
                ip = output;
            }

        }

        return ip;

    }

}
