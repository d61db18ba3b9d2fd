/*
 * Holds fixed defaults and variable mappings for library steps in static maps that are filled once
 * when the class loads, then serves lookups from them. The static initializer creates the three
 * maps before calling setDefaultValues and setUnboundMapList, since both put into those maps and
 * would throw a NullPointerException on a null map. Each row of UNBOUND_MAP_LIST becomes a
 * SidbUnboundVarBean keyed by its step name and variable name joined with an underscore.
 */
package oracle.sysman.pp.sidb.ui;

import java.util.HashMap;

import oracle.sysman.pp.sidb.ui.beans.SidbUnboundVarBean;

public class SidbLibStepConstants
{
 

  private static HashMap defaultLibStepValuesMap = null;

  private static HashMap defaultLibStepConditionMap = null;
  
  private static HashMap unboundDPVarMap = null;
  
  private static final String ORACLE_DATA_FILE_LOC_VALUE = "";

  private static final String ORACLE_SID_VALUE = "orcl";
  
  private static final String SIDB_SYSCTL_MODE_VALUE = "append";
  
  private static final String SIDB_SYSCTL_REFERENCE_FILE_VALUE = "sysctl.conf"; // Consider sysctl.conf by default
  
  
  private static final int STEP_NAME_INDEX                                        = 0;

  private static final int UNBND_VAR_NAME_INDEX                                   = 1;

  private static final int DP_LVL_VAR_INDEX                                       = 2;

  private static final int IS_TGT_VAR_INDEX                                       = 3;

  /**
   * Each row is read by position through the index constants above: step name, unbound variable
   * name, the name given to setDpLvlVarName, and a target-level flag written as text.
   */
  private static final String[][] UNBOUND_MAP_LIST           = {
                                        { "COMP_RUN_DB_CONF_TOOLS", "DB_SID", "SIDB_DB_CONFIG_SID", "true" },
                      { "COMP_RUN_DB_CONF_TOOLS", "DBPASSWORD", "SIDB_DB_CONFIG_DB_PASSWORD", "true" },
                      { "COMP_RUN_DB_CONF_TOOLS", "ORADATA_LOC", "SIDB_DB_CONFIG_DATA_FILE_LOC", "true" },
          { "COMP_RUN_DB_CONF_TOOLS", "RESPONSE_FILE", "RESPONSE_FILE_LOC", "true" },
          { "COMP_RUN_DB_CONF_TOOLS", "DOMAIN_NAME", "DOMAIN_NAME", "true" },
          { "COMP_RUN_DB_CONF_TOOLS", "TEMPLATE_NAME", "TEMPLATE_NAME", "true" },
               };
  
  static 
  {
    defaultLibStepValuesMap = new HashMap();

    defaultLibStepConditionMap = new HashMap();

    unboundDPVarMap = new HashMap();
    
    setDefaultValues();
    
    setUnboundMapList();
  }
  
  /**
   * Public and repeatable: calling it again re-puts the same four keys, overwriting them rather
   * than adding duplicates.
   */
  public static void setDefaultValues()
  {
    defaultLibStepValuesMap.put( "DB_SID", ORACLE_SID_VALUE );
    
    defaultLibStepValuesMap.put( "ORADATA_LOC", ORACLE_DATA_FILE_LOC_VALUE );
    
    defaultLibStepValuesMap .put( "MODE", SIDB_SYSCTL_MODE_VALUE);
    
    defaultLibStepValuesMap .put( "REFERENCE_FILE", SIDB_SYSCTL_REFERENCE_FILE_VALUE);


  }

  
  public static void setUnboundMapList()
  {
    
    if ( UNBOUND_MAP_LIST == null ) 
    {
      return;
    }
    
    SidbUnboundVarBean unboundBean =null;
    
    for(int i=0; i<UNBOUND_MAP_LIST.length; i++)
    {
      unboundBean = new SidbUnboundVarBean();
      
      unboundBean.setStepName( UNBOUND_MAP_LIST[i][STEP_NAME_INDEX] );
      
      unboundBean.setUnboundVarName( UNBOUND_MAP_LIST[i][UNBND_VAR_NAME_INDEX] );
      
      unboundBean.setDpLvlVarName( UNBOUND_MAP_LIST[i][DP_LVL_VAR_INDEX] );
      
      // Boolean(String) is true only for "true" ignoring case; any other text, including null,
      // gives false.
      unboundBean.setTgtLevelVar( new Boolean( UNBOUND_MAP_LIST[i][IS_TGT_VAR_INDEX] ) );
      
      // For the first row the key is COMP_RUN_DB_CONF_TOOLS_DB_SID; rows sharing both a step and a
      // variable name would overwrite one another, keeping the last.
      unboundDPVarMap.put( unboundBean.getStepName() + "_" + unboundBean.getUnboundVarName(),unboundBean );
    }
    
  }
  
  public static String getDefaultValue( String ResourceID )
  {
    // Returns null for a key with no default; for example MODE gives "append" but DBPASSWORD gives
    // null.
    return (String) defaultLibStepValuesMap.get( ResourceID ) ;
  }
  
  public static Boolean getConditionAttribute ( String ResourceID )
  {
    return (Boolean) defaultLibStepConditionMap.get( ResourceID );
  }
  
  public static SidbUnboundVarBean getUnboundBean(String key)
  {
    return (SidbUnboundVarBean) unboundDPVarMap.get( key );
  }
  
  /**
   * Returns the shared map itself, so changes a caller makes are seen by every later
   * getUnboundBean lookup.
   */
  public static HashMap getUnboundMap( ) 
  {
    return unboundDPVarMap;
  }

  
}
