package oracle.sysman.install.prereq.resource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

public class GetSecPortPrereq implements SecConstantsPrereq {
	String sslPortFromOMS = null;
	String servletURL = null;
	String httpRepositoryURL = null;

	private static String LOCAL_OMS = "-localOMS";
	private static String DISPLAY_URL = "-displayURL";

	// Reads the secure port either from the OMS at omsURL or, when no URL
	// is given, through the properties file named by "propertiesFile".
	public GetSecPortPrereq(String omsURL, boolean localOMS) throws Exception {
		String propertyFileName = (String) System.getProperties().get(
				SecConstantsPrereq.PROPERTY_FILE);
		
		if (omsURL != null) {
			// if omsURL is specified, just contact to it
			servletURL = constructServletURL(omsURL);
			sslPortFromOMS = getSecurePort(servletURL);

		} else {

			if (propertyFileName == null || propertyFileName.length() <= 0) {
				throw new Exception("GetSecPortPrereq: missing propertiesFile");
			}

			if (localOMS) {
				// if local OMS, try to get the console properties
				sslPortFromOMS = getSecurePortByConsolePoperties(propertyFileName);
			} else {
				// if not local, remote agent, then call getSecurePortByAgentPoperties
				sslPortFromOMS = getSecurePortByAgentPoperties(propertyFileName);
			}


		}
	}

	/*
	 * without parameter case: reads the secure port through the agent
	 * properties file
	 */
	public GetSecPortPrereq() throws Exception {
		this(null, false);
	}


	/*
     * Construct the talking url if svtURL contain "empbs/",
     * replace with "empbs/genwallet?" with this it constructs URL and send 
     * it to OMS requestServer() method.
     */
	public String getSecurePort(String svtURL) throws IOException {
		String szRes = null;
		int nIndex = svtURL.indexOf(SERVELET_NAME + "/");
		if (nIndex != -1) {
			svtURL = svtURL.substring(0, nIndex + SERVELET_NAME.length() + 1);
			svtURL = constructQueryURL(svtURL);
			szRes = OMSConnectPrereq.requestServer(svtURL);
		}

		return szRes;
	}


	public String getSecurePortByConsolePoperties(String propertiesFile)
			throws IOException {
		
		String ret = null;

		File propfile = new File(propertiesFile);
		FileInputStream fs = new FileInputStream(propfile);
		Properties prop = new Properties();
		try {
			prop.load(fs);
		} finally {
			fs.close();
		}

		ret = (String) prop.get(HTTPS_PORT);

		return ret;

	}

	public String getSecurePortByAgentPoperties(String propertiesFile)
			throws Exception {
		
		String ret = null;

		File propfile = new File(propertiesFile);
		FileInputStream fs = new FileInputStream(propfile);
		Properties prop = new Properties();
		try {
			prop.load(fs);
		} finally {
			fs.close();
		}

		String walletURL = (String) prop.get(SecConstantsPrereq.WALLET_URL);
		servletURL = constructServletURL(walletURL);
		ret = getSecurePort (servletURL);

		return ret;
	}

	public int getSecurePortForReturn() {
		int ret = -1;
		if (sslPortFromOMS != null) {
			ret = Integer.valueOf(sslPortFromOMS).intValue();
		}

		return ret;
	}

	/**
	 * construct the servletURL from input
	 */
	private String constructServletURL(String szBase) {
		String szURL = szBase;
		// NOTE: URL is assumed to be of type
		//       "http://[host]:<port>/empbs/[servlet-name]?name=value&name2=..."
		//       Everything after "empbs/" is stripped off.
		int nIndex = szBase.indexOf(SecConstantsPrereq.SERVELET_NAME + "/");
		if (nIndex != -1) {
			szURL = szURL.substring(0, nIndex
					+ SecConstantsPrereq.SERVELET_NAME.length() + 1);
		}

		return szURL;
	}


	/**
	 * construct the genwallet query URL based on the src URL
	 * 
	 * @return a String containing the query URL
	 */
	private String constructQueryURL(String szBase) {
		String szURL = szBase;
		szURL += SecConstantsPrereq.GEN_WALLET_SERVLET_NAME + "?";

		ArrayList alStrPair = new ArrayList();
		alStrPair.add(new StrPair(SecConstantsPrereq.REQUEST_STATUS_PARAM,
				SecConstantsPrereq.QUERY));

		szURL = OMSConnectPrereq.constructPropURL(szURL, alStrPair);

		return szURL;
	}

}
