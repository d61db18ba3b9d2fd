package oracle.sysman.emfa.view.gop;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emfa.model.gop.GOPHomeModel;

import org.apache.myfaces.trinidad.context.RequestContext;

/**
 * Backing bean for the GOP job distribution page.
 */
public class GOPHomeView
{
  /**
   * Name of the bean in the viewScope
   */
  public static final String BEAN_NAME = "viewScope.emfa_view_gop_GOPHomeView" ;
  
  private static final String GOP_MSG_BUNDLE = "oracle.sysman.emfa.view.rsc.GOP_EMFAViewMsg";
  
  private GOPHomeModel m_homeModel;
  
  
  /**
   * Empty constructor
   */
  public GOPHomeView()
  {
    super();
  }


  /**
   * Setter for the home page model
   * 
   * @param   homeModel   model for this home page
   */
  public void setHomeModel(GOPHomeModel homeModel)
  {
    m_homeModel = homeModel;
  }


  /**
   * Returns the state of this target, in a way that it can be placed in the
   * page. 
   * @return the state
   */
  public String getState()
  {
    Locale locale = NLSUtil.getClientLocale();
    ResourceBundle bundle = ResourceBundle.getBundle(GOP_MSG_BUNDLE ,
                                                     locale);
    // Falls back to the UNAVAILABLE text when there is no model, the target is down, or the
    // numeric state has no bundle entry.
    String key = "UNAVAILABLE";
    Integer i_state = null;
    
    if( null != m_homeModel )
    {
      if( m_homeModel.isTargetUp() )
        i_state = m_homeModel.getState();
    }
    
    if( null != i_state )
    {
      String str_state = i_state.toString();
      
      // Each state code is looked up by its decimal string, so for example state 2 uses the bundle
      // key "2".
      if( bundle.containsKey(str_state) )
        key = str_state;
    }
    
    String answer = bundle.getString(key);
    
    return answer;
  }
  
  /**
   * This method returns the distribution data for this target. It is meant to
   * be used as the data input for the histogram.
   * @return rows of label, period and value
   */
  public List<Object[]> getHistogramData()
  {
    List<Object[]> answer = new ArrayList<Object[]>();
    Map<String,Object> histogramRawData = null;
    
    if( null != m_homeModel )
    {
      histogramRawData = m_homeModel.getHistogramRawData();
    }
    
    if( null != histogramRawData )
    {
      Locale locale = NLSUtil.getClientLocale();
      ResourceBundle bundle = ResourceBundle.getBundle(GOP_MSG_BUNDLE ,
                                                       locale);
      String recent = bundle.getString("RECENT");
      String sinceStartup = bundle.getString("SINCE_STARTUP");
              
      // Columns are named like LABEL_x for recent values; any further underscore part marks
      // since-startup values. For example, "A_B" gives (text of A, recent, value), while "A_B_C"
      // gives (text of A, since startup, value).
      for( String column : GOPHomeModel.s_gop_distribution_column_names )
      {
        Object value = histogramRawData.get(column);
        // Missing or non-Float values are skipped, as are columns without an underscore or with an
        // unknown label key.
        if( value instanceof Float )
        {
          Float number = (Float) value;
          String[] columnSplit = column.split("_");

          if( columnSplit.length > 1 )
          {
            Object[] line = new Object[3];

            if( bundle.containsKey(columnSplit[0]) )
            {
              line[0] = bundle.getString(columnSplit[0]);
              // Check if recent or since startup
              if( columnSplit.length == 2 )
                line[1] = recent;
              else
                line[1] = sinceStartup;

              line[2] = number;

              answer.add(line);
            }
          }
        }
      }
    }
    
    return answer;
  }

    public int getRefreshIntervalInt() {

        // Refresh interval in milliseconds, 15 seconds by default. It is -1 in screen-reader mode,
        // so the page does not update under the reader.
        int answer = 15000;
        if (RequestContext.Accessibility.SCREEN_READER.equals(RequestContext.getCurrentInstance().getAccessibilityMode())) {
            answer = -1;
        }
        return answer;
    }
}
