/*
 * Backs a page that edits the port and log level of a proxy target. On initialization it reads the
 * configured Port and LogLevel attributes from the target's MBean, over the connection from
 * getMasConn. It also reads the port currently in service from a realtime gop_overview metric
 * query. The page edits the configured values through the setters, and applyActionHandler writes
 * them back with the MBean's setPort and setLogLevel operations. m_intPort, set during the read,
 * decides whether the port goes back as an Integer or a String; read failures are only logged,
 * while a write failure is raised as an EMSystemException.
 */
package oracle.sysman.emfa.model.gop;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.jmx.JMXUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricBatchProvider;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricQueryInput;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricUtil;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkfa.resources.pojo.logging.EMFALogMsg;

/**
 * <p>
 * Model object for a Glassfish OEM Proxy Configure page.
 * </p>
 */
public class GOPConfigureModel extends EMASObject
{
  public static final String BEAN_NAME = "viewScope." +
    "emfa_model_gop_GOPConfigureModel";

  // -- NLS logger -------------------------------------------------------------------------------------------------
  private static final Logger s_log_nls = Logger.getLogger("oracle.sysman.sdkfa", 
                                                           EMFALogMsg.class.getName());
  /**
   * Logs literal English text, while s_log_nls logs by message id against the EMFALogMsg
   * resources.
   */
  private static final Logger s_log_English = Logger.getLogger(GOPConfigureModel.class);


  /**
   * Stays true unless the MBean reported the Port attribute as a String; applyActionHandler uses
   * it to pick the setPort signature.
   */
  private boolean m_intPort = true;
  private Integer m_currentPort;
  /**
   * Starts as the MBean's Port value and then holds the page's edit; null means setPort is not
   * called.
   */
  private Integer m_configurePort;
  /**
   * Null means setLogLevel is not called.
   */
  private String m_log_level;
  
  
  @PostConstruct
	@Override
  public void initializeData()
  {
    super.initializeData();

    // Clearing first means a failed fetch leaves null and m_intPort true, rather than values left
    // from an earlier call on the same instance.
    m_currentPort = null;
    m_configurePort = null;
    m_log_level = null;
    m_intPort = true;
    
  	// The two fetches write disjoint fields: the MBean read sets m_intPort, m_configurePort and
  	// m_log_level, and the metric read sets m_currentPort, so their order does not change the
  	// result.
  	fetchMBeanAttributes();
  	fetchMetrics();
  }

  // Metrics
  private static final String OVERVIEW_METRIC = "gop_overview";
  private static final List<String> s_overview_column_names;
  private static final String SERVER_PORT = "serverPort.value";

  static
  {
    s_overview_column_names = Arrays.asList(new String[] 
                                            { 
                                              SERVER_PORT
                                            });
  }

  
  // MBean attributes
  private static final String JMX_PORT = "Port";
  private static final String JMX_LOGLEVEL = "LogLevel";
  
  private void fetchMetrics()
  {
    MetricBatchProvider mbp = MetricUtil.getMetricBatchProvider(MetricUtil.Duration.REALTIME );
    try
    {
      // overview metrics
      MetricQueryInput mqi = new MetricQueryInput( OVERVIEW_METRIC, s_overview_column_names );
      mqi.addTarget(getTargetName(), getTargetType());
      mbp.addMetricParams(mqi);
      mbp.queryMetrics();
    }
    catch( Exception e )
    {
      // A query failure is logged as warning EM-02803 and not rethrown; rows are still read from
      // the same provider below, and a null or empty result leaves m_currentPort null.
      if (s_log_nls.isLoggable(Level.WARNING))
      {
        s_log_nls.warning("EM-02803", getTargetName(), e);
      }
    }

    List<Map<String, Object>> metricRows;

    // OVERVIEW METRIC
    metricRows = mbp.getMetricRows( OVERVIEW_METRIC );
    // may be null or empty
    if (metricRows != null && metricRows.size() > 0 )
    {
      Map<String, Object> metricRow = metricRows.get(0);
      Object o = metricRow.get(SERVER_PORT);
      // Any Number type is accepted and truncated by intValue, so 7001.0 becomes 7001; a
      // non-numeric value leaves m_currentPort null.
      if (o instanceof Number)
      {
         m_currentPort = new Integer(((Number)o).intValue());
      }
    }
	}

  private static final String[] JMX_ATTRIBUTES = { JMX_PORT, JMX_LOGLEVEL };

  private void fetchMBeanAttributes()
  {
    Map<String, Object> attributeValues = null;
    try
    {
      MBeanServerConnection mbeanConn = super.getMasConn();

      ObjectName objName = GOPUtil.getObjectName(mbeanConn, super.getTargetName(), super.getTargetType());
      attributeValues = JMXUtil.getAttributeValues(mbeanConn, objName, JMX_ATTRIBUTES );
    }
    catch( Exception ex )
    {
      if (s_log_nls.isLoggable(Level.WARNING))
      {
        s_log_nls.warning("EM-02804", getTargetName(), ex);
      }
      // After a failed read, m_configurePort and m_log_level stay null, so applying would call
      // neither operation.
      return;
    }
    // a String port is written back as a String when applying changes
    Object portObj = attributeValues.get(JMX_PORT);
    // Example: a String "7001" sets m_intPort false, so applyActionHandler later sends "7001" with
    // signature java.lang.String; an Integer 7001 keeps m_intPort true and is sent as
    // java.lang.Integer.
    if (portObj instanceof String)
    {
    	m_intPort = false;
    }
    try
    {
    	// Going through String.valueOf accepts both forms; a missing attribute becomes "null" and,
    	// like any non-numeric text, throws NumberFormatException, which leaves m_configurePort
    	// null.
    	m_configurePort =  Integer.valueOf(String.valueOf(portObj));
    }
    catch (NumberFormatException e)
    {
      if (s_log_English.isLoggable(Level.FINE))
      {
        s_log_English.fine("Encountered non-Integer port number of \"" + portObj + 
                           "\" while rendering configure page for target " + getTargetName(), e);
      }
    }
    Object logObj = attributeValues.get(JMX_LOGLEVEL);
    // A LogLevel that is neither a String nor null leaves m_log_level null, so setLogLevel is
    // skipped; a missing attribute defaults to "FINE" and would be written back as that on apply.
    if (logObj instanceof String)
    {
    	m_log_level = (String)logObj;
    }
    else if (logObj == null)
    {
    	m_log_level = "FINE";
    }
  }

  
  public void applyActionHandler()
  {
    try
    {
      MBeanServerConnection mbeanConn = super.getMasConn();
      ObjectName objName = GOPUtil.getObjectName(mbeanConn, super.getTargetName(), super.getTargetType());
      
      Object response;

      // setPort runs before setLogLevel, so an exception from setPort also skips setLogLevel.
      if( null != m_configurePort )
      {
        Object[] port_params = null;
        String[] port_signatures = null;
        // The params and signature arrays must agree, and both follow how the MBean reported Port.
        if( !m_intPort )
        {
          port_params = new Object[]{ m_configurePort.toString() };
          port_signatures = new String[]{ "java.lang.String" }; 
        }
        else
        {
          port_params = new Object[]{ m_configurePort };
          port_signatures = new String[]{ "java.lang.Integer" };
        }

        response = JMXUtil.invokeOperation( mbeanConn, objName, "setPort", port_params, port_signatures);

        if( s_log_English.isFinestEnabled() )
        { 
          s_log_English.finest("Calling setPort response = " + response);
        }
      }

      if(null != m_log_level)
      {
        Object[] log_params = { m_log_level };
        String[] log_signatures = { "java.lang.String" };
        
        response = JMXUtil.invokeOperation( mbeanConn, objName, "setLogLevel", 
                                            log_params, 
                                            log_signatures);  

        if( s_log_English.isFinestEnabled() )
        { 
          s_log_English.finest("Calling setLogLevel response = " + response);
        }
      }    
    }
    catch( Exception e )
    {
      // Any failure, whether from the lookup in GOPUtil.getObjectName or from either invocation,
      // is wrapped with concise and detailed messages from the GOP view bundle and rethrown
      // unchecked.
      String bundle = "oracle.sysman.emfa.view.rsc.GOP_EMFAViewMsg";
      LocalizedMessage concise = new LocalizedMessage(bundle, "ERROR_SAVING_CONCISE");
      LocalizedMessage detailed = new LocalizedMessage(bundle, "ERROR_SAVING_DETAILED");

      EMSystemException emEX = new EMSystemException(MessageType.ERROR, concise, detailed, e);

      throw emEX;
    }
  }


  public Integer getCurrentPort()
  {
    return m_currentPort;
  }

  public void setConfigurePort(Integer port)
  {
    m_configurePort = port;
  }

  public Integer getConfigurePort()
  {
    return m_configurePort;
  }

  public void setLog_level(String log_level)
  {
    m_log_level = log_level;
  }

  public String getLog_level()
  {
    return m_log_level;
  }


}
