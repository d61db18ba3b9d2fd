package oracle.sysman.ssa.cloudapi.servicedata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.List;
import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.webservices.ClientFactory;
import oracle.webservices.ImplType;
import oracle.webservices.WsMetaFactory;

/**
 * Resource that builds RUEI web service proxies and reports failures through attributeToValue
 * instead of throwing, so callers must treat a null port as "see the error attributes".
 */
public class TASSystemService extends CloudResource {

  /**
   * The three error keys below are always written together; ERROR_FETCHING_CUSTOM_METRICS is set
   * to "true" and the level is a CUSTOM_METRICS_ERROR_LEVELS name.
   */
  private static final String                                               ERROR_FETCHING_CUSTOM_METRICS              = TASSystemService.Attr_error_fetching_custom_metrics;

  private static final String                                               CUSTOM_METRICS_ERROR_MESSAGE               = TASSystemService.Attr_custom_metrics_error_message;

  private static final String                                               CUSTOM_METRICS_ERROR_LEVEL                 = TASSystemService.Attr_custom_metrics_error_level;

  /** RUEI user name */
  private String                                                            m_rueiUser                                 = null;

  /** RUEI password */
  private String                                                            m_rueiPwd                                  = null;

  /**
   * Only WARN is written in this class; the value stored is the enum name, e.g. "WARN".
   */
  enum CUSTOM_METRICS_ERROR_LEVELS {
    INFO,
    WARN
  } 

  StringBuilder                                                             logMsg                                     = new StringBuilder();

  /**
   * This method is used to connect to RUEI
   * 
   * @param svcproxy the port interface
   * @return the port proxy, or null on error
   * @throws Exception
   */
  protected <T> T getPort(Class<T> svcproxy) throws Exception {
    // Fetch infrastructure level information from the config manager.
    ConfigManager configManager = ConfigManager.getInstance();
    if (configManager == null) {
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Got null instance for ConfigManager\n");
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
      return (null);
    }

    String rueiURL = ConfigManager.getInstance().getProperty("oracle.sysman.ssa.cloudapi.opc.rueiurl");
    // The disable check comes before the null or empty check so that a deliberately disabled URL
    // returns null without setting any error attributes; only a log message is written.
    if ("ruei_disabled".equalsIgnoreCase(rueiURL)) {
      logMsg("RUEI metrics have been disabled");
      return (null);
    }

    // A missing URL is reported as an error, unlike the "ruei_disabled" value, so the order of
    // these two checks decides whether the caller sees a warning.
    if (rueiURL == null || "".equals(rueiURL)) {
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Empty value for OMS property "
                                                         + "oracle.sysman.ssa.cloudapi.opc.rueiurl in database\n");
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
      return (null);
    }

    String namedCredName = ConfigManager.getInstance().getProperty("oracle.sysman.ssa.cloudapi.opc.rueinamedcred");
    if (namedCredName == null || "".equals(namedCredName)) {
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Empty value for OMS property "
                                                         + "oracle.sysman.ssa.cloudapi.opc.rueinamedcred in database\n");
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
      return (null);
    }

    String credOwner = ConfigManager.getInstance().getProperty("oracle.sysman.ssa.cloudapi.opc.rueinamedcredowner");
    if (credOwner == null || "".equals(credOwner)) {
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Empty value for OMS property "
                                                         + "oracle.sysman.ssa.cloudapi.opc.rueinamedcredowner in database\n");
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
      return (null);
    }


    // The named credential is resolved from the owner and name properties; both were checked
    // non-empty above, so a null here means the credential store has no match.
    EMCredentialReferenceForCredName credentialReferenceForCredName = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(credOwner,
                                                                                                                                        namedCredName,
                                                                                                                                        null,
                                                                                                                                        null);
    if (credentialReferenceForCredName == null) {
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE,
                           "got null EMCredentialReferenceForCredName object for Named Credential name " + namedCredName + ".\n");
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
      return (null);
    }
    EMCredential cred = credentialReferenceForCredName.getCredential();
    if (cred == null) {
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "got null EMCredential object for Named Credential name " + namedCredName
                                                         + ".\n");
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
      return (null);
    }
    List<EMCredentialAttribute> attrs = cred.getAttributes();
    // An empty attribute list is reported the same way as a null list.
    if (attrs == null || attrs.size() == 0) {
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE,
                           "got null List<EMCredentialAttribute> for Named Credential name " + namedCredName + ".\n");
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
      return (null);
    }
    StringBuilder sb = new StringBuilder();
    // Null entries are skipped. If several attributes share a name, the last one wins. Matching is
    // case-insensitive, so "alias" and "ALIAS" both set the user.
    for (EMCredentialAttribute attr : attrs) {

      if (attr == null) {
        continue;
      }
      String name = attr.getAttributeName();
      if (name != null && "Alias".equalsIgnoreCase(name)) {
        // String.valueOf turns a null attribute value into the text "null", which passes the empty
        // checks below.
        m_rueiUser = String.valueOf(attr.getAttributeValue());
      }
      if (name != null && "Password".equalsIgnoreCase(name)) {
        m_rueiPwd = String.valueOf(attr.getAttributeValue());
      }

    }

    // The user and password are fields, so values found by an earlier call on this instance
    // survive if the credential now lacks them; the check only fails when neither call ever set
    // them.
    if (m_rueiPwd == null || (m_rueiUser == null) || "".equals(m_rueiPwd) || "".equals(m_rueiUser)) {
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Did not get RUEI username and password\n");
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
      return (null);

    }
    String pathPart = "/ruei/service.php?wsdl&endPoint=";
    String endPointName = "uxFusionProductService";

    // Get the WS proxy
    // jrf code begins
    String wsdlloc = rueiURL + pathPart + endPointName;

    URL wsdlDocumentLocation = null;
    try {
      wsdlDocumentLocation = new URL(wsdlloc);
    } catch (MalformedURLException e) {
      logMsg("Unable to open RUEI WSDL URL");
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Unable to open RUEI WSDL URL \n" + e.getMessage());
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
      return (null);
    }

    // Basic authentication value is Base64 of "user:password". The default charset is used both
    // for the input bytes and for the encoded text, so non-ASCII credentials depend on the
    // platform charset.
    byte[] toenc = (m_rueiUser + ":" + m_rueiPwd).getBytes(Charset.defaultCharset());

    Base64 encBase64 = new Base64();
    byte[] auth = encBase64.encode(toenc).getBytes(Charset.defaultCharset());

    String authStr = "";
    // Each encoded byte is widened to a char; Base64 output is ASCII, so this reproduces the
    // encoded text.
    for (int i = 0; i < auth.length; ++i) {
      char ch = (char) auth[i];

      authStr = authStr + ch;
    }
    URLConnection uc = null;
    try {
      uc = wsdlDocumentLocation.openConnection();
    } catch (IOException e) {
      logMsg("Unable to open URLConnection for RUEI WSDL URL");
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Unable to open URLConnection for RUEI WSDL URL \" + wsdlDocumentLocation.toString()\n"
                                                         + e.getMessage());
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
      return (null);
    }

    // The header must be set before getInputStream is called below, which is when the request is
    // actually sent.
    uc.setRequestProperty("Authorization", "Basic " + authStr);

    URL localwdsl = null;
    String fileSeperator = "/";
    // System.nanoTime in the name keeps concurrent calls from sharing a file, e.g.
    // "/tmp/Ruei_123456789_uxFusionProductService.wsdl".
    File ofile = new File(System.getProperty("java.io.tmpdir") + fileSeperator + "Ruei_" + System.nanoTime() + "_" + endPointName
                          + ".wsdl");
    // A leftover file with the same name is removed so the copy below starts from an empty file.
    if (ofile.exists()) {
      ofile.delete();
    }

    try {
      // The client factory is given a local file URL, so the service is built from the downloaded
      // copy rather than by fetching the remote WSDL again with no credentials.
      localwdsl = new URL("file:" + ofile.getAbsoluteFile());
    } catch (MalformedURLException e) {
      logMsg("Error creating temp file for RUEI WSDL");
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Error creating temp file for RUEI WSDL\n" + e.getMessage());
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
      return (null);
    }

    // Copy WSDL to local file
    FileOutputStream sOut = null;
    InputStream is = null;
    try {
      is = uc.getInputStream();
      int nLen = 0;
      sOut = new FileOutputStream(ofile);
      byte bBuffer[] = new byte[1024];
      // read returns -1 at end of stream; a return of 0 also stops the loop.
      while ((nLen = is.read(bBuffer)) > 0) {
        sOut.write(bBuffer, 0, nLen);
      }
    } catch (IOException e) {
      logMsg("Exception while reading RUEI WSDL");
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE,
                           "Exception while reading RUEI WSDL from \" + wsdlDocumentLocation.toString() " + "\"and writing to "
                                                                                            + ofile.getAbsolutePath() + ".Exception="
                                                                                            + e.getMessage());
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
      return (null);
    } finally {
      // Close errors are ignored; a copy that failed has already returned null from the catch
      // block, and the file is not deleted on that path.
      try {
        if (sOut != null) {
          sOut.flush();
          sOut.close();
        }
        if (is != null) {
          is.close();
        }
      } catch (IOException e) {
      }
    }
    try {
      // The namespace and local name must match the service element in the WSDL served by RUEI, or
      // create fails and the catch below reports it.
      QName svcQName = new QName("http://model.apm.sysman.oracle/", "FusionProductsService");

      WsMetaFactory jrfWsMF = WsMetaFactory.newInstance(ImplType.JRF);

      ClientFactory jrfCF = jrfWsMF.createClientFactory();
      // The WSDL is parsed from the local copy here, so the file must still exist at this point;
      // it is deleted only in the finally block after getPort returns.
      Service svc = jrfCF.create(localwdsl, svcQName);

      // Get port
      return svc.getPort(svcproxy);
      // jrf code ends
    } catch (Exception exception) {
      // Any failure in factory creation or port lookup is turned into the error attributes and a
      // null return, so the caller never receives the exception.
      logMsg("Exception while getting WS port FusionProducts proxy");
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Exception while getting WS port FusionProducts proxy\n"
                                                         + exception.getMessage());
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());

      return null;
    } finally {
      // Runs after the return value is computed, so the temp file is removed on both success and
      // failure of the port lookup.
      if (ofile.exists()) {
        ofile.delete();
      }
    }
  }
  
  /**
   * Same flow as getPort, with emVersion and emSystemID query parameters added to the WSDL URL;
   * validation order, error attributes and temp file handling match getPort, so changes to one
   * usually need the same change in the other.
   */
  protected <T> T getBulkPort(Class<T> svcproxy) throws Exception {
	    // Fetch infrastructure level information from the config manager.
	    ConfigManager configManager = ConfigManager.getInstance();
	    if (configManager == null) {
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Got null instance for ConfigManager\n");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
	      return (null);
	    }

	    String rueiURL = ConfigManager.getInstance().getProperty("oracle.sysman.ssa.cloudapi.opc.rueiurl");
	    // Disabled RUEI returns null with only a log message and no error attributes, as in
	    // getPort.
	    if ("ruei_disabled".equalsIgnoreCase(rueiURL)) {
	      logMsg("RUEI metrics have been disabled");
	      return (null);
	    }

	    if (rueiURL == null || "".equals(rueiURL)) {
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Empty value for OMS property "
	                                                         + "oracle.sysman.ssa.cloudapi.opc.rueiurl in database\n");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
	      return (null);
	    }

	    String namedCredName = ConfigManager.getInstance().getProperty("oracle.sysman.ssa.cloudapi.opc.rueinamedcred");
	    if (namedCredName == null || "".equals(namedCredName)) {
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Empty value for OMS property "
	                                                         + "oracle.sysman.ssa.cloudapi.opc.rueinamedcred in database\n");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
	      return (null);
	    }

	    String credOwner = ConfigManager.getInstance().getProperty("oracle.sysman.ssa.cloudapi.opc.rueinamedcredowner");
	    if (credOwner == null || "".equals(credOwner)) {
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Empty value for OMS property "
	                                                         + "oracle.sysman.ssa.cloudapi.opc.rueinamedcredowner in database\n");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
	      return (null);
	    }


	    EMCredentialReferenceForCredName credentialReferenceForCredName = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(credOwner,
	                                                                                                                                        namedCredName,
	                                                                                                                                        null,
	                                                                                                                                        null);
	    if (credentialReferenceForCredName == null) {
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE,
	                           "got null EMCredentialReferenceForCredName object for Named Credential name " + namedCredName + ".\n");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
	      return (null);
	    }
	    EMCredential cred = credentialReferenceForCredName.getCredential();
	    if (cred == null) {
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "got null EMCredential object for Named Credential name " + namedCredName
	                                                         + ".\n");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
	      return (null);
	    }
	    List<EMCredentialAttribute> attrs = cred.getAttributes();
	    if (attrs == null || attrs.size() == 0) {
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE,
	                           "got null List<EMCredentialAttribute> for Named Credential name " + namedCredName + ".\n");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
	      return (null);
	    }
	    StringBuilder sb = new StringBuilder();
	    for (EMCredentialAttribute attr : attrs) {

	      if (attr == null) {
	        continue;
	      }
	      String name = attr.getAttributeName();
	      if (name != null && "Alias".equalsIgnoreCase(name)) {
	        // Attribute matching, last-match-wins and the "null" text behaviour are as in getPort.
	        m_rueiUser = String.valueOf(attr.getAttributeValue());
	      }
	      if (name != null && "Password".equalsIgnoreCase(name)) {
	        m_rueiPwd = String.valueOf(attr.getAttributeValue());
	      }

	    }

	    // User and password fields are shared with getPort on the same instance, so a value set by
	    // either method satisfies this check.
	    if (m_rueiPwd == null || (m_rueiUser == null) || "".equals(m_rueiPwd) || "".equals(m_rueiUser)) {
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Did not get RUEI username and password\n");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
	      return (null);

	    }
	    // WSDL path with emVersion and emSystemID parameters
	    String pathPart = "/ruei/service.php?wsdl&emVersion=13.1&emSystemID=&endPoint=";
	    String endPointName = "uxFusionProductService";

	    // Get the WS proxy
	    // jrf code begins
	    String wsdlloc = rueiURL + pathPart + endPointName;

	    URL wsdlDocumentLocation = null;
	    try {
	      wsdlDocumentLocation = new URL(wsdlloc);
	    } catch (MalformedURLException e) {
	      logMsg("Unable to open RUEI WSDL URL");
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Unable to open RUEI WSDL URL \n" + e.getMessage());
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
	      return (null);
	    }

	    // Basic authentication value is built as in getPort.
	    byte[] toenc = (m_rueiUser + ":" + m_rueiPwd).getBytes(Charset.defaultCharset());

	    Base64 encBase64 = new Base64();
	    byte[] auth = encBase64.encode(toenc).getBytes(Charset.defaultCharset());

	    String authStr = "";
	    for (int i = 0; i < auth.length; ++i) {
	      char ch = (char) auth[i];

	      authStr = authStr + ch;
	    }
	    URLConnection uc = null;
	    try {
	      uc = wsdlDocumentLocation.openConnection();
	    } catch (IOException e) {
	      logMsg("Unable to open URLConnection for RUEI WSDL URL");
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Unable to open URLConnection for RUEI WSDL URL \" + wsdlDocumentLocation.toString()\n"
	                                                         + e.getMessage());
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
	      return (null);
	    }

	    // Must precede getInputStream, which sends the request.
	    uc.setRequestProperty("Authorization", "Basic " + authStr);

	    URL localwdsl = null;
	    String fileSeperator = "/";
	    // Same nanoTime-based temp name scheme as getPort; both methods write to the same temp
	    // directory.
	    File ofile = new File(System.getProperty("java.io.tmpdir") + fileSeperator + "Ruei_" + System.nanoTime() + "_" + endPointName
	                          + ".wsdl");
	    if (ofile.exists()) {
	      ofile.delete();
	    }

	    try {
	      // The local file URL is used so the client reads the authenticated download instead of
	      // the remote WSDL.
	      localwdsl = new URL("file:" + ofile.getAbsoluteFile());
	    } catch (MalformedURLException e) {
	      logMsg("Error creating temp file for RUEI WSDL");
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Error creating temp file for RUEI WSDL\n" + e.getMessage());
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
	      return (null);
	    }

	    // Copy WSDL to local file
	    FileOutputStream sOut = null;
	    InputStream is = null;
	    try {
	      is = uc.getInputStream();
	      int nLen = 0;
	      sOut = new FileOutputStream(ofile);
	      byte bBuffer[] = new byte[1024];
	      while ((nLen = is.read(bBuffer)) > 0) {
	        sOut.write(bBuffer, 0, nLen);
	      }
	    } catch (IOException e) {
	      logMsg("Exception while reading RUEI WSDL");
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE,
	                           "Exception while reading RUEI WSDL from \" + wsdlDocumentLocation.toString() " + "\"and writing to "
	                                                                                            + ofile.getAbsolutePath() + ".Exception="
	                                                                                            + e.getMessage());
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
	      return (null);
	    } finally {
	      try {
	        if (sOut != null) {
	          sOut.flush();
	          sOut.close();
	        }
	        if (is != null) {
	          is.close();
	        }
	      } catch (IOException e) {
	      }
	    }
	    try {
	      // Same service name as getPort; the WSDL returned for these parameters must declare it.
	      QName svcQName = new QName("http://model.apm.sysman.oracle/", "FusionProductsService");

	      WsMetaFactory jrfWsMF = WsMetaFactory.newInstance(ImplType.JRF);

	      ClientFactory jrfCF = jrfWsMF.createClientFactory();
	      Service svc = jrfCF.create(localwdsl, svcQName);

	      // Get port
	      return svc.getPort(svcproxy);
	      // jrf code ends
	    } catch (Exception exception) {
	      logMsg("Exception while getting WS port FusionProducts proxy");
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Exception while getting WS port FusionProducts proxy\n"
	                                                         + exception.getMessage());
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());

	      return null;
	    } finally {
	      // Removes the temp WSDL after the port lookup, whether it succeeded or not.
	      if (ofile.exists()) {
	        ofile.delete();
	      }
	    }
	  }
}
