/*
 * Builds the name/value rows shown in the event console for an FMA fault metric alert. The fault
 * UUID comes from the event's class-specific attributes and the target GUID from its related
 * target. Both are used to query the latest FMAFaultActivity metric rows, and each row is turned
 * into a localized label and trimmed value. Whenever input is missing, nothing is found or the
 * query fails, a single "not available" row is returned instead.
 */
package oracle.sysman.si.host.view.custmzn;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.core.common.events.AttributeValue;
import oracle.sysman.emInternalSDK.core.common.events.ReadOnlyEvent;
import oracle.sysman.emInternalSDK.core.event.model.console.custmzn.CustomDetailUI;
import oracle.sysman.emInternalSDK.core.event.model.console.custmzn.EventLink;
import oracle.sysman.emInternalSDK.core.event.model.console.custmzn.Label;
import oracle.sysman.emInternalSDK.core.event.model.console.custmzn.NameValueDisplay;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;

/**
 * The <code>FmaMetricAlertCustDetails</code> customizer displays FMA fault details for a metric alert.
 */
public class FmaMetricAlertCustDetails extends CustomDetailUI
{
  private static final ADFLogger logger = ADFLogger.createADFLogger(FmaMetricAlertCustDetails.class);

  private static final String HOST_MSG_BUNDLE = "oracle.sysman.si.host.view.SiHostUiMsg";

  /**
   * Name of the class-specific event attribute whose string value is taken as the fault UUID.
   */
  private static final String FMA_FAULT_UUID_KEY = "key_value";
  
  
  /**
   * The first bind is the target GUID as a hex string, turned into raw bytes by HEXTORAW; the
   * second is the fault UUID matched against KEY_PART_1. Ordering by COLUMN_INDEX fixes the
   * display order of the rows.
   */
  private static String SQL_LOAD_FMA_DETAILS = "SELECT " +
                                                           "METRIC_COLUMN_NAME, " +
                                                           "VALUE, " + 
                                                           "KEY_PART_2 " +
                                                  "FROM GC$METRIC_LATEST " + 
                                                  "WHERE METRIC_GROUP_NAME = 'FMAFaultActivity' " +
                                                  "AND ENTITY_GUID = HEXTORAW(?) AND KEY_PART_1 = ? " + 
                                                  "ORDER BY COLUMN_INDEX ASC";
  
  /**
   * The result is never empty. A missing UUID or target GUID, an empty query result or any
   * exception all give the one-row placeholder list.
   */
  @Override
  public List<NameValueDisplay> getEventConsoleDetailDisplay(ReadOnlyEvent evt)
  {
    String fmaUuid = null;

    Map<String, AttributeValue> attribs = evt.getClassSpecificAttribs();

    if (attribs != null && !attribs.isEmpty())
    {
      AttributeValue uuidValue = attribs.get(FMA_FAULT_UUID_KEY);
      
      if (uuidValue != null)
      {
        fmaUuid = uuidValue.getStringValue();
      }
    }

    // The related target info can be null, in which case the GUID stays null and the guard below
    // returns the placeholder.
    String targetGuid = evt.getSourceInfo().getRelatedTargetInfo() != null ? evt.getSourceInfo().getRelatedTargetInfo().getTargetGUID() : null;

    if (fmaUuid == null || fmaUuid.isEmpty() || targetGuid == null || targetGuid.isEmpty())
    {
      return getNoDetailsAvailable();
    } 

    try
    {
      List<NameValueDisplay> allValueDisplays = loadFmaFaultDetails(targetGuid, fmaUuid);
      
      if (!allValueDisplays.isEmpty())
        return allValueDisplays;
      else
        return getNoDetailsAvailable();
    }
    catch (Exception e)
    {
      logger.severe("Error occured while customizing the alert details", e);
      
      return getNoDetailsAvailable();
    }
  }
  
  /**
   * Builds a fresh one-element list whose row has an empty label and the localized "fault details
   * not available" text as its value.
   */
  private static List<NameValueDisplay> getNoDetailsAvailable()
  {
    List<NameValueDisplay> allValueDisplays = new ArrayList<NameValueDisplay>();
    allValueDisplays.add(createNameValue("", getLocalizedString("FAULT_DETAILS_NOT_AVAILABLE")));
      
    return allValueDisplays;
  }
  
  private static NameValueDisplay createNameValue(String name, String value)
  {
    Label label = new Label(name);
    Label colLbl = new Label(value);
    // The value text is wrapped in an EventLink whose other two arguments are null, because
    // NameValueDisplay takes a link rather than a plain label for its value.
    EventLink link = new EventLink(colLbl, null, null);
    NameValueDisplay nvd = new NameValueDisplay(label, link);
    
    return nvd;
  }

  /**
   * Looks the key up in the host message bundle for the client locale. If the bundle is null or
   * has no entry for the key, the key itself is returned, so an unknown metric column name is
   * shown as-is.
   */
  private static String getLocalizedString(String key)
  {
    try
    {
      ResourceBundle resourceBundle = ProxyUtil.getBundle(HOST_MSG_BUNDLE, NLSUtil.getClientLocale());
      
      if (resourceBundle == null)
        return key;
      
      return resourceBundle.getString(key);
    }
    catch (MissingResourceException ex)
    {
      logger.warning("Missing " + key + ", " + ex.getMessage(), ex);
      return key;
    } 
  }
  
  /**
   * Loads the FMA fault details from the repository (<code>GC$METRIC_LATEST</code>)
   */
  private static List<NameValueDisplay> loadFmaFaultDetails(String eventActualTargetGuid, String evtUuid) throws Exception
  {
    // The statement, result set and connection are all closed in the finally block, whether the
    // loop finishes or throws.
    Connection connection = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    
    try
    {
      connection = EMExecutionContext.getExecutionContext().getConnection();
      
      ps = connection.prepareStatement(SQL_LOAD_FMA_DETAILS);
      ps.setString(1, eventActualTargetGuid);
      ps.setString(2, evtUuid);
      
      rs = ps.executeQuery();
      
      List<NameValueDisplay> allValueDisplays = new ArrayList<NameValueDisplay>();
      
      while (rs.next())
      {
        // If this is the first record add the additional information collected first.
        if (rs.isFirst())
        {
          // Add the fault UUID to top
          allValueDisplays.add(createNameValue(getLocalizedString("FaultUUID"), evtUuid));  
          
          // KEY_PART_2 is read only from the first row and is added as "FaultAffects" only when it
          // is not blank.
          String faultAffects = rs.getString(3);
          if (faultAffects != null && !faultAffects.trim().isEmpty())
            allValueDisplays.add(createNameValue(getLocalizedString("FaultAffects"), faultAffects.trim()));
        }
        
        // Add each metric column that has a value
        
        String key   = rs.getString(1);
        String value = rs.getString(2);
        
        // Rows with a blank key or value are skipped. For example, if a first row has a blank
        // value and a second has key "Severity" and value " major ", the list becomes FaultUUID,
        // FaultAffects (if present) and then Severity=major.
        if (value != null && !value.trim().isEmpty() && (key != null && !key.trim().isEmpty()))
        {
          allValueDisplays.add(createNameValue(getLocalizedString(key.trim()), value.trim()));
        }
      }
      
      return allValueDisplays;
    }
    finally
    {
      // The statement and result set are closed before the connection they came from.
      JDBCUtil.close(ps, rs);
      JDBCUtil.close(connection);
    }
    
  }
}
