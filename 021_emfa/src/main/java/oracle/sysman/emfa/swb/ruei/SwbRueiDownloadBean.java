/*
 * Exports one session by sending an HTTPS POST to the monitor's sdexport.php page and returns the
 * response body as a stream. exportSessionAsZipFile URL-encodes the form fields. doExportSession
 * then rebuilds an https address from the host and port of the configured URL, adds Basic
 * authentication, posts the form and opens the body only on status 200. The connection stays in
 * m_conn so closeConnection can disconnect it after the caller reads the stream.
 */
package oracle.sysman.emfa.swb.ruei;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.datatype.XMLGregorianCalendar;

import oracle.sysman.emSDK.util.jdk.Base64;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;

import sun.net.www.protocol.https.Handler;

public class SwbRueiDownloadBean
{
  private String m_rueiUrl;
  private String m_user;
  private String m_password;
  public static final String SESSION_EXPORT_COMMAND_ZIP_FILE = "export_session";
  /**
   * Holds the most recent export's connection; each export overwrites it.
   */
  private HttpsURLConnection m_conn = null;
  private static final LoggerWrapper s_log = LoggerWrapper.getLogger(SwbRueiDownloadBean.class);
  
  public SwbRueiDownloadBean(String rueiUrl, String user, String password) {
    this.m_rueiUrl = rueiUrl;
    this.m_user = user;
    this.m_password = password;
  }

  /**
   * The period bounds are sent in their XML lexical form from toString. Any failure is printed and
   * rethrown wrapped in a new Exception.
   */
  public InputStream exportSessionAsZipFile(String sessionID, XMLGregorianCalendar periodMin,
                                                XMLGregorianCalendar periodMax) throws Exception
  {
    try
    {
      StringBuffer sb = new StringBuffer();
      // Each call prepends "&", so the buffer starts "&command=export_session&session_id=..." and
      // its first character must be dropped.
      buildPostedArgument(sb, "command", SESSION_EXPORT_COMMAND_ZIP_FILE);
      buildPostedArgument(sb, "session_id", sessionID);
      buildPostedArgument(sb, "period_min", periodMin.toString());
      buildPostedArgument(sb, "period_max", periodMax.toString());
      
      // Drop the leading '&'
      String params = sb.subSequence(1, sb.length()).toString();
      return doExportSession(params);
    } catch (Exception e) {
      e.printStackTrace();
      throw new Exception("Error during exporting seesion data", e);
    }
  }

  /**
   * Returns null when the status is anything other than 200.
   */
  private InputStream doExportSession(String params) throws Exception {
    BufferedInputStream is = null;
    OutputStreamWriter wr = null;
    
    try {
      // Extract the host name and port from the user-experience monitor's URL (groups 3 and 4)
      String pattern = "(http[s]*(\\:\\/\\/|\\:\\\\))?([a-zA-Z0-9\\.-]+)(\\:([0-9]+))?";
      Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
      Matcher m = p.matcher(m_rueiUrl);
      String domain = null;
      if (m.find()) {
          domain = m.group(3) + (m.group(4) == null ? "" : m.group(4));
      }

        // The request always uses https, even when the configured URL is plain http.
        String https_url = "https://" + domain + "/ruei/sdexport.php";
        s_log.debug("SSL URL = " + https_url);
      // Passes an explicit https protocol handler rather than the default one looked up for the
      // scheme.
      URL url = new URL(null, https_url, new Handler());

      m_conn = (HttpsURLConnection)url.openConnection();

      // Authorization
      Base64 base64 = new Base64();
      // Basic authentication sends base64 of "user:password" in the header.
      String encodedUsrPwd = base64.encode(m_user+":"+m_password);
      m_conn.setRequestProperty("Authorization", "Basic "+encodedUsrPwd);    
      StringBuffer sb = new StringBuffer();
      sb.append(params);
      s_log.debug("PARAMS = " + sb.toString());
      m_conn.setDoOutput(true); 
      // The body is already percent-encoded ASCII, so the platform encoding chosen here does not
      // change its characters.
      String charset = System.getProperty("file.encoding");//For charset as: "UTF-8", "EUC-KR"
      wr = new OutputStreamWriter(m_conn.getOutputStream(), charset); 
      wr.write(sb.toString());
      wr.flush();
      // Reading the status sends the request and waits for the server's reply.
      int responseCode = m_conn.getResponseCode();
      String message = m_conn.getResponseMessage();
      s_log.debug("RESPONSE_CODE = " + responseCode);
      s_log.debug("RESPONSE_MESSAGE = " + message);
      if( 200 == responseCode) {
        int count = 0;
          byte[] buffer1 = new byte[1024];
          is = new BufferedInputStream(m_conn.getInputStream());
      
      } else {
          s_log.error("Bad response code, do nothing");
      }
      return is;
    } catch (Exception e) {
      e.printStackTrace();
      throw new Exception("Error during exporting session data as zip file ", e);

    }
  }
  
  /**
   * Percent-encodes the key and value as UTF-8, so key "session_id" with value "a b" appends
   * "&session_id=a+b".
   */
  private void buildPostedArgument(StringBuffer sb, String Key, String Value) throws UnsupportedEncodingException {
      sb.append("&").append(URLEncoder.encode(Key, "UTF-8")).append("=").append(URLEncoder.encode(Value, "UTF-8"));
  }
  
  /**
   * Errors are logged, not thrown, and nothing happens when no connection was opened.
   */
  public void closeConnection() 
  {
    try 
    {
      if (m_conn != null) 
      {
        m_conn.disconnect();
      }
    } catch (Exception e) 
    {
      s_log.error("Error during connection close. ", e);
    }
  }
}
