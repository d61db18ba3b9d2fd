package oracle.sysman.sdkImpl.core.lm.model.util;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * The IDs are separate from the ordinals so that valueOfId keeps working if the declaration order
 * changes.
 */
public enum AlertSeverity
{
  /**
   * Adding a new severity type: give each severity a unique ID,
   * starting from 0, and assign the next integer in order.
   */
    CLEAR(0),
    INFO(1),
    INFO_WARNING(2),
    MINOR_WARNING(3),
    WARNING(4),
    OVERDUE(5),
    CRITICAL(6);
  
    private static final long serialVersionUID = 1L;
    private int m_id;

    /**
     * The ID is set explicitly, independent of the declaration order.
     * @param id
     */
    AlertSeverity( int id )
    {
        m_id = id;
    }
    
    public int getId()
    {
        return m_id;
    }
    
    /**
     * Build a static map, so valueOfId is easy access
     */
    private static final Map<Integer, AlertSeverity> ID_TO_ELEMENT_MAP;
    static {
        ID_TO_ELEMENT_MAP = new HashMap<Integer, AlertSeverity>();
        // If two constants share an ID, the one put later replaces the earlier one in the map.
        for ( AlertSeverity e : EnumSet.allOf(AlertSeverity.class) )
        {
            ID_TO_ELEMENT_MAP.put( e.m_id, e );
        }
    }
  
    /**
     * Find enum for the given id
     * @param id
     * @return non-null enum for the given id
     * @throws IllegalArgumentException for unknown element IDs
     */
    public static AlertSeverity valueOfId( int id )
    {
        // The int is boxed for the lookup; any ID not declared gives an exception instead of null.
        AlertSeverity element = ID_TO_ELEMENT_MAP.get(id);
        if (element != null)
            return element;
        else
            throw new IllegalArgumentException("Unknown element ID '" + id + "'");
    } 
    
    public static final String getSeverityIcon(AlertSeverity severity)
    {
       String icon = null;
       // A null severity throws NullPointerException in the switch.
       switch ( severity )
       {
          case CLEAR:
             // CLEAR gives an empty path, not null, so callers can always use the result.
             icon = "";
             break; // blank icon
          case INFO:
             icon = SdkModelConst.SEVERITY_ICON_INFO;
             break;
          // INFO_WARNING has the same icon as INFO.
          case INFO_WARNING:
            icon = SdkModelConst.SEVERITY_ICON_INFO;
            break;           
          case MINOR_WARNING:
            icon = SdkModelConst.SEVERITY_ICON_MINOR_WARNING;
            break;
          case WARNING:
             icon = SdkModelConst.SEVERITY_ICON_WARNING;
            break;
          case OVERDUE:
             icon = SdkModelConst.SEVERITY_ICON_OVERDUE;
             break;
          case CRITICAL:
             icon = SdkModelConst.SEVERITY_ICON_CRITICAL;
            break;
       }
       return icon;
    }
    
    public static final String getSeverityIconDesc(AlertSeverity severity)
    {
       String iconDesc = "";
       switch ( severity )
       {
          case CLEAR:
             iconDesc = SdkModelNLSUtil.getString("CLEAR");
             break;
          case INFO:
             iconDesc = SdkModelNLSUtil.getString("INFO");
             break;
          // INFO_WARNING is described with the INFO text.
          case INFO_WARNING:
            iconDesc = SdkModelNLSUtil.getString("INFO");
            break;
          case MINOR_WARNING:
            iconDesc = SdkModelNLSUtil.getString("MINOR_WARNING");
            break;
          case WARNING:
            iconDesc = SdkModelNLSUtil.getString("WARNING");
            break;
          case OVERDUE:
              iconDesc = SdkModelNLSUtil.getString("OVERDUE");
              break;
          case CRITICAL:
            iconDesc = SdkModelNLSUtil.getString("CRITICAL");
            break;
       }
       return iconDesc;
    }
 }
