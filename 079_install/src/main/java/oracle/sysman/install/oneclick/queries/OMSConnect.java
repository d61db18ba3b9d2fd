package oracle.sysman.install.oneclick.queries;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Connection to OMS.
 */
public class OMSConnect implements SecConstants {
    /**
     * Construct URL string from a base URL and List of String Pairs
     *
     * @param aString   base URL String
     * @param alStrPair List of StrPair objects
     * @return a String that is the combined URL
     */
    public static String constructPropURL(String aString, ArrayList alStrPair) {
        String szRes = null;
        StringBuffer szURL = new StringBuffer();

        if (szURL != null) {
            szURL = szURL.append(aString);
            if (alStrPair != null) {
                for (int i = 0; i < alStrPair.size(); i++) {
                    StrPair strPair = (StrPair) alStrPair.get(i);

                    szURL = szURL.append("&");
                    szURL = szURL.append(strPair.getStr1());
                    szURL = szURL.append("=");
                    szURL = szURL.append(strPair.getStr2());
                }//for
            }
            szRes = szURL.toString();
        }
        return (szRes);
    }//constructPropURL

    /**
     * Send a GET http request to OMS servlet
     *
     * @param aURL a String that is the URL
     * @return a String that is the response
     */
    public static String requestServer(String aURL) throws IOException {
        String szRes = null;
        URL omsURL = new URL(aURL);
        URLConnection omsConn = null;

        if (aURL.trim().startsWith("https")) {
            try {
                OMSConnect.ignoreCertificates();
            } catch (Exception e) {
                e.printStackTrace();
            }
            omsConn = (HttpsURLConnection) omsURL.openConnection();
        } else if (aURL.trim().startsWith("http")) {
            omsConn = omsURL.openConnection();
        }

        if (omsConn == null) {
            throw new IOException(aURL);
        } else {
            InputStream is = null;
            try {
                is = omsConn.getInputStream();
                szRes = OMSConnect.getInputStr(is);
                if (szRes == null) {
                    throw new IOException(aURL);
                }
                is.close();
            }
            catch (IOException e_io) {
                throw e_io;
            } finally {
                try {
                    if (is != null) {
                        is.close();
                        is = null;
                    }
                } catch (Exception ex) {}
            }

        }//else
        return (szRes);
    }//requestServer

    /**
     * This routine is responsible for creating a SSL connection that ignores
     * the certificates. We also make sure the the hostname verification is
     * disabled.
     *
     * @throws Exception
     */
    private static void ignoreCertificates() throws Exception {
        // Create a trust manager that does not validate certificate chains
        TrustManager[] trustAllCerts = new TrustManager[] {
            new X509TrustManager() {
            public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                return null;
            }
            public void checkClientTrusted(
                    java.security.cert.X509Certificate[] certs,
                    String authType) {}
            public void checkServerTrusted(
                    java.security.cert.X509Certificate[] certs,
                    String authType) {}
        }
        };

        // Install the all-trusting trust manager
        SSLContext sslContext = SSLContext.getInstance("SSL");

        sslContext.init(null, trustAllCerts, new java.security.SecureRandom());
        HttpsURLConnection.setDefaultSSLSocketFactory(
                sslContext.getSocketFactory());
        // to ignore hostnames

        HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
            public boolean verify(String host, SSLSession session) {
                return true;
            }
        });
    }

    /**
     * Get the content from the response.
     *
     * @param is InputStream of connection
     * @return a String
     */
    private static String getInputStr(InputStream is) {
        BufferedReader bufRead = null;
        String szLine = null;
        StringBuffer szReturn = new StringBuffer();

        try {
            bufRead = new BufferedReader(new InputStreamReader(is));
            if (bufRead == null) {
            } else {
                do {
                    szLine = bufRead.readLine();
                    if (szLine != null) {
                        // append to the returned String
                        szReturn.append(szLine);
                    }
                }
                while (szLine != null);

            }
        } catch (IOException e) {
            System.out.println("getInputStr:" + e.getMessage());
            e.printStackTrace();
            return null;
        } finally {
            //very important to close InputStreamReader
            try {
                if (bufRead != null) {
                    bufRead.close();
                    bufRead = null;
                }
            } catch (Exception e) {}
        }

        return (szReturn.toString());
    }//getInputStr

}//OMSConnect
