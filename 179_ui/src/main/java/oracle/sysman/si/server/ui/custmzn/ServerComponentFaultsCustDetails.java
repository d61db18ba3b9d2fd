package oracle.sysman.si.server.ui.custmzn;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;
import java.util.UUID;

import oracle.sysman.emInternalSDK.core.common.events.ReadOnlyEvent;
import oracle.sysman.emInternalSDK.core.common.events.TargetInfo;
import oracle.sysman.emInternalSDK.core.common.events.custmzn.URLLink;
import oracle.sysman.emInternalSDK.core.event.model.console.custmzn.CustomDetailUI;
import oracle.sysman.emInternalSDK.core.event.model.console.custmzn.EventLink;
import oracle.sysman.emInternalSDK.core.event.model.console.custmzn.Label;
import oracle.sysman.emInternalSDK.core.event.model.console.custmzn.NameValueDisplay;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;

public class ServerComponentFaultsCustDetails extends CustomDetailUI{

  private static final String TGT_COMP_SOURCE = "TARGET_COMPONENT";

  public ServerComponentFaultsCustDetails(){
    super();
  }

  /**
   * Declaration order sets the display order of the details, and the count must match the five
   * column placeholders in the query.
   */
  private enum ComponentFaultsDetail {
    PART_NUMBER("ComponentPartNumber"),
    SERIAL_NUMBER("ComponentSerialNumber"),
    DESCRIPTION ("OpenProblemDescription"),
    PROBABILITY("OpenProblemProbability"),
    /**
     * Only the documentation detail renders its value as a link, using a random id for each pair.
     */
    DOCUMENTATION("OpenProblemRefDoc"){
      @Override
      public NameValueDisplay generateNameValuePair(final String value)
      {
        return new NameValueDisplay(new Label(getLabelLocalized()),
            new EventLink(new Label(value),new URLLink(value), UUID.randomUUID().toString()));
      }
    };

    private static final String RES_BUNDLE_KEY_PREFIX = "COMPFAULTS_";

    private final String metricColumnName;

    private ComponentFaultsDetail(final String metricColumnName)
    {
      this.metricColumnName = metricColumnName;
    }

    public String getMetricColumnName()
    {
      return metricColumnName;
    }

    public NameValueDisplay generateNameValuePair(final String value)
    {
      return new NameValueDisplay(new Label(getLabelLocalized()),
          new EventLink(new Label(value),null,null));
    }

    public static ComponentFaultsDetail fromMetricColumnName(final String metricColumnName)
    {
      for (ComponentFaultsDetail detail:values())
      {
        if (detail.getMetricColumnName().equals(metricColumnName))
        {
          return detail;
        }
      }
      // Null marks a column name this enum does not know; callers skip such rows.
      return null;
    }

    /**
     * Falls back to the raw key, e.g. "COMPFAULTS_PROBABILITY", when the bundle lacks it or failed
     * to load.
     */
    protected String getLabelLocalized()
    {
      final String labelNlsId = RES_BUNDLE_KEY_PREFIX+name();
      final ResourceBundle clientBundle = ProxyUtil.getBundle("oracle.sysman.si.server.ui.SiServerUiMsg", NLSUtil.getClientLocale());
      if (clientBundle != null && clientBundle.containsKey(labelNlsId))
      {
        return clientBundle.getString(labelNlsId);
      }
      return labelNlsId;
    }
  }

  /**
   * The target GUID arrives as hex text and is turned into raw here; the five placeholders take
   * the enum column names in declaration order.
   */
  private static final String SQL_GET_INCIDENT_DETAILS =
      "select metric_column_name, value from gc$metric_latest" +
          " where metric_group_name = 'ComponentFaults' " +
          "  and parent_me_guid = hextoraw(?) " +
          "  and entity_name = ? "+
          "  and metric_column_name in (?, ?, ?, ?, ?)";

  public List<NameValueDisplay> getEventConsoleDetailDisplay(final ReadOnlyEvent event)
  {
    final TargetInfo tgtInfo = event.getSourceInfo().getRelatedTargetInfo();
    final String targetGuid = tgtInfo != null ? tgtInfo.getTargetGUID() : null;
    final String entityName = event.getSourceInfo().getObjName();
    final String entityType = event.getSourceInfo().getSourceObjType();

    // Return an empty list if not a component fault incident
    if (targetGuid == null || entityName == null || !TGT_COMP_SOURCE.equals(entityType))
    {
      return Collections.emptyList();
    }

    return createDetails(targetGuid, entityName);
  }

  /**
   * Create list of details for a component fault incident.
   *
   * This pulls the relevant details from the metrics, and returns
   * a sorted list of details (by in order of {@link ComponentFaultsDetail} ordinals).
   *
   * @param targetGuid - Target GUID
   * @param entityName - Entity name (Component name)
   *
   * @return An empty list on exception or lack of data, or a sorted list of details if there is data.
   */
  private List<NameValueDisplay> createDetails(final String targetGuid, final String entityName)
  {
    try (Connection connection = EMExecutionContext.getExecutionContext().getConnection();
        PreparedStatement ps = connection.prepareStatement(SQL_GET_INCIDENT_DETAILS)) {
      int paramIndex = 1;

      ps.setString(paramIndex++, targetGuid);
      ps.setString(paramIndex++, entityName);

      // Our metric column names parameters
      for (ComponentFaultsDetail detail:ComponentFaultsDetail.values())
      {
        // Fills placeholders 3 to 7; adding an enum constant without another placeholder makes
        // this binding fail, and the error results in an empty list.
        ps.setString(paramIndex++, detail.getMetricColumnName());
      }

      final List<ResultItem> results = new ArrayList<>();

      try (ResultSet rs = ps.executeQuery()){
        while (rs.next())
        {
          final String metricColumnName = rs.getString(1);
          final String value = rs.getString(2);

          final ComponentFaultsDetail detail = ComponentFaultsDetail.fromMetricColumnName(metricColumnName);

          // Skip unknown metric columns and null values
          if (detail != null && value != null)
          {
            results.add(new ResultItem(detail,value));
          }
        }

        // Sort the list by the declared detail ordering
        Collections.sort(results);
        return convertToNvPairs(results);
      }
    }
    catch (final Exception e) {
      // Failures fall through to an empty list
    }

    return Collections.emptyList();
  }

  /**
   * Convert a list of results to name/value display pairs.
   * This is generic, based on the result item having an implementation
   * of "toNvPair" that can correctly translate from what ever value was read, to what it should be displayed as
   *
   * @param results - Results to convert
   *
   * @return List of name/value pairs ready for console display
   */
  private List<NameValueDisplay> convertToNvPairs(final List<ResultItem> results)
  {
    final List<NameValueDisplay> pairs = new ArrayList<>();

    for (ResultItem result:results)
    {
      pairs.add(result.toNvPair());
    }

    return pairs;
  }



  /**
   * Private base utility to 'hold' the data value, and corresponding {@link ComponentFaultsDetail} that
   * the data is based off of.
   *
   * The order of implementation here is based on the declared ordering of the {@link ComponentFaultsDetail} associated with
   * this instance.
   */
  private static  final class ResultItem implements Comparable<ResultItem>
  {
    private final String value;
    private final ComponentFaultsDetail detail;

    public ResultItem(final ComponentFaultsDetail detail, final String value)
    {
      this.value = value;
      this.detail = detail;
    }

    @Override
    public int compareTo(final ResultItem other)
    {
      // Subtracting ordinals cannot overflow because they are small and non-negative.
      return detail.ordinal() - other.detail.ordinal();
    }

    public NameValueDisplay toNvPair()
    {
      return detail.generateNameValuePair(value);
    }
  }
}
