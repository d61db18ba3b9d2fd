/*
 * Looks up sessions through a SOAP session-diagnostics service and returns the first matching
 * session's export as a zip stream. The setters fill in credentials, the date range, the GUID and
 * one dimension level; setRueiUrl also derives the endpoint and WSDL addresses that getPort needs,
 * so it must run before processDownload. processDownload builds a request, calls
 * getSessionsByDimLevels and hands the first session to a SwbRueiDownloadBean, which it keeps in
 * m_downloader. Call cleanupRueiSession once the returned stream has been read, so that bean's
 * HTTPS connection is disconnected.
 */
package oracle.sysman.emfa.swb.ruei;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceRef;

import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emfa.swb.ruei.types.DimLevel;
import oracle.sysman.emfa.swb.ruei.types.GetSessionsRequest;
import oracle.sysman.emfa.swb.ruei.types.GetSessionsResponse;
import oracle.sysman.emfa.swb.ruei.types.SessionInfo;

public class SesdiagSoap12HttpPortClient
{
  @WebServiceRef
  private oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.ruei.SesdiagService sesdiagService;

  private String m_user;
  private String m_password;
  private String m_rueiUrl;
  private String m_endpointUrl;
  private String m_wsdlUrl;
  private String m_dimLevelValue;
  private Date m_fromDate;
  private Date m_toDate;
  private String m_emGuid;
  private String m_dimLevelName;
  private String m_fileName;
  private Locale m_locale;

  /**
   * Replaced on each processDownload call and kept so cleanupRueiSession can disconnect the
   * connection behind the last returned stream.
   */
  private SwbRueiDownloadBean m_downloader = null;
  private final static LoggerWrapper s_log = LoggerWrapper.getLogger(SesdiagSoap12HttpPortClient.class);
  private static final String NEWLINE = "\n";
  //Diagnostic center constants
  private static final String ECID_DISPLAY_NAME = "ECID";

  /**
   * Returns null when no session matches or when any step throws; the exception is printed rather
   * than propagated.
   */
  public InputStream processDownload() 
  {
    
    InputStream inputStream = null;
    try {
      Sesdiag sesdiag = getPort(Sesdiag.class);
      m_downloader = new SwbRueiDownloadBean(m_rueiUrl, m_user, m_password);
      // Both bounds go to the service as UTC timestamps truncated to the minute (see
      // dateToCalendar).
      XMLGregorianCalendar periodMax = dateToCalendar(m_toDate, m_locale);          
      XMLGregorianCalendar periodMin = dateToCalendar(m_fromDate, m_locale);
      List<DimLevel> dimLevels = new ArrayList<DimLevel>();
      DimLevel dim = new DimLevel();
      dim.setName(m_dimLevelName);
      dim.setValue(m_dimLevelValue);
      // The single filter always carries the display name ECID, whatever name and value the caller
      // set.
      dim.setDisplayName(ECID_DISPLAY_NAME);
      dimLevels.add(dim);
      List<SessionInfo> sessionList = null;
      
      GetSessionsRequest parameters = new GetSessionsRequest();
      parameters.setEmGuid(m_emGuid);
      parameters.setPeriodFrom(periodMin);
      parameters.setPeriodTo(periodMax);
      // The service is asked for at most 30 sessions, but only the first one is exported.
      parameters.setLimit(new BigInteger("30"));
      parameters.getDimLevels().addAll(dimLevels);
              
      GetSessionsResponse byDimLevels = sesdiag.getSessionsByDimLevels(parameters);
      sessionList = byDimLevels.getReturn();
              
      if (sessionList != null && !sessionList.isEmpty()) 
      {
        s_log.debug("Found session count = " + sessionList.size());
        // If, for example, 5 sessions come back, only index 0 is downloaded and the other 4 are
        // ignored.
        SessionInfo session = sessionList.get(0);
        inputStream = downloadZipFile(session); 

      } 
      else 
      {
        s_log.error("No data found ");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    return inputStream;
  }
  
  private InputStream downloadZipFile(SessionInfo session) throws Exception
  {
      s_log.debug("SwbRueiExportUtil -> SessionID = " + session.getSessionID());
      return m_downloader.exportSessionAsZipFile(session.getSessionID(), session.getPeriodFrom(), session.getPeriodTo());
  }

  /**
   * Builds the port from the WSDL at m_wsdlUrl, then points it at m_endpointUrl and attaches the
   * user and password for HTTP authentication. The returned object is the same proxy, cast back to
   * the requested interface.
   */
  protected <T> T getPort(Class<T> svcproxy) throws WebServiceException, IOException {
    // The namespace and local name must match the service declared in the WSDL, or port creation
    // fails.
    Service svc = Service.create(new URL(m_wsdlUrl), new QName("http://model.apm.sysman.oracle/", "SesdiagService"));
    BindingProvider b = (BindingProvider)svc.getPort(svcproxy);
    b.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, m_endpointUrl);
    Map<String, Object> reqCtx = b.getRequestContext();
    reqCtx.put(BindingProvider.USERNAME_PROPERTY, m_user);
    reqCtx.put(BindingProvider.PASSWORD_PROPERTY, m_password);

    return (T)b;
  }

  /**
   * Converts a Date to an XML calendar in UTC with seconds set to zero and no milliseconds. A null
   * result means DatatypeFactory could not be created.
   */
  private static XMLGregorianCalendar dateToCalendar(Date date, Locale locale)
  {
    DatatypeFactory dtf = null;
    XMLGregorianCalendar XMLCal = null;
    try
    {
      dtf = DatatypeFactory.newInstance();
      Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"), locale);
      cal.setTime(date);
      XMLCal = dtf.newXMLGregorianCalendar();

      XMLCal.setYear(cal.get(Calendar.YEAR));
      // Calendar.MONTH counts from 0, so a March date (2) becomes month 3.
      XMLCal.setMonth(cal.get(Calendar.MONTH) + 1);
      XMLCal.setDay(cal.get(Calendar.DATE));
      // Seconds are dropped: 14:37:52 UTC becomes 14:37:00.
      XMLCal.setTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), 0);
      // An offset of 0 minutes marks the value as UTC, matching the calendar the fields were read
      // from.
      XMLCal.setTimezone(0);
    } catch (DatatypeConfigurationException dce) {
      dce.printStackTrace();
    }
    return XMLCal;
  }
  
  public void setPassword(String password) {
    m_password = password;
  }

  public String getPassword() {
    return m_password;
  }
  
  /**
   * With a base of X, the endpoint becomes X + "/service.php?endPoint=uxSesdiagService" and the
   * WSDL address is that endpoint + "&wsdl".
   */
  public void setRueiUrl(String rueiUrl) {
    m_rueiUrl = rueiUrl;
    m_endpointUrl = m_rueiUrl + "/service.php?endPoint=uxSesdiagService";
    m_wsdlUrl = m_endpointUrl + "&wsdl";
  }

  public String getRueiUrl() {
    return m_rueiUrl;
  }
  
  public void setDimLevelValue(String dimLevelValue) {
    m_dimLevelValue = dimLevelValue;
  }

  public String getDimLevelValue() {
    return m_dimLevelValue;
  }
  
  public void setFromDate(Date fromDate) {
    m_fromDate = fromDate;
  }

  public Date getFromDate() {
    return m_fromDate;
  }
  
  public void setToDate(Date toDate) {
    m_toDate = toDate;
  }

  public Date getToDate() {
    return m_toDate;
  }
  
  public void setEmGuid(String emGuid) {
    m_emGuid = emGuid;
  }

  public String getEmGuid() {
    return m_emGuid;
  }
  
  public void setDimLevelName(String dimLevelName) {
    m_dimLevelName = dimLevelName;
  }

  public String getDimLevelName() {
    return m_dimLevelName;
  }
  
  public void setUser(String user) {
    m_user = user;
  }

  public String getUser() {
    return m_user;
  }
  
  public void setFileName(String fileName) {
    m_fileName = fileName;
  }

  public String getFileName() {
    return m_fileName;
  }
  
  /**
   * Does nothing until processDownload has created a downloader.
   */
  public void cleanupRueiSession() {
    if (m_downloader != null) {
      m_downloader.closeConnection();
    }
  }

  public void setLocale(Locale m_locale) {
    this.m_locale = m_locale;
  }

  public Locale getLocale() {
    return m_locale;
  }

}
