/*
 * Wraps either a procedure configuration or a running procedure execution and lets callers read
 * and write its named variables as strings, string lists, lock flags or nested ConfigData. Each
 * constructor sets one of the two sources, and every variable accessor tests the configuration
 * first, falling back to the execution data. Scalar, list and lock operations find variables
 * through checkIfVariableIsPresent, which throws ProcedureVariableNotFoundException for an unknown
 * name. At construction, the zones in the procedure's UI metadata are indexed by name so that
 * clearZoneData can blank every variable in a zone. A separate map holds caller attributes that
 * never reach the procedure.
 */
package oracle.sysman.ssa.common.model.stateflow.impl;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.VariableZone;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.core.job.procedure.ui.UIMetadata;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.StateFlowAccessControl;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;

public class StateRuntimeBeanImpl implements StateRuntimeBean
{
    /**
     * Set only by the first constructor; when non-null, the variable accessors read and write
     * configuration data and never consult procedureExecution.
     */
    private ProcedureConfiguration procedureConfiguration = null;
    /**
     * Set only by the second constructor; used whenever procedureConfiguration is null.
     */
    private ProcedureExecution procedureExecution = null;

    /**
     * Caller-supplied attributes kept beside the procedure data; they are never written to the
     * procedure, and adding a name that is already present replaces the earlier value.
     */
    private Map<String, Object> customAttributeMap = null;

    private static final Logger m_logger = Logger.getLogger( StateRuntimeBeanImpl.class );

    /**
     * Zone name to zone, built once from the procedure's UI metadata; it stays null when there is
     * no procedure, metadata or zone, and clearZoneData then rejects every zone id.
     */
    private Map<String, VariableZone> m_zoneMap = null;
    private StateFlowAccessControl m_accessControl;
    private Procedure m_procedure = null;

    /**
     * A null configuration leaves the procedure and the zone map null; the custom map is always
     * created, so attribute calls work either way.
     */
    public StateRuntimeBeanImpl(ProcedureConfiguration procedureConfiguration, StateFlowAccessControl accessControl)
    {
        this.procedureConfiguration = procedureConfiguration;
        m_accessControl = accessControl;
        this.initializeCustomMap();

        if(procedureConfiguration != null) {
            m_procedure = procedureConfiguration.getProcedure();
            this.initializeZone( procedureConfiguration.getProcedure() );
        }

    }

    public StateRuntimeBeanImpl(ProcedureExecution procedureExecution, StateFlowAccessControl accessControl)
    {
        this.procedureExecution = procedureExecution;
        m_accessControl = accessControl;
        this.initializeCustomMap();

        if(procedureExecution != null) {
            m_procedure = procedureExecution.getProcedure();
            initializeZone( procedureExecution.getProcedure() );
        }
    }

    private void initializeZone(Procedure proc)
    {
        m_zoneMap = fetchVariableZones( proc );
    }

    private void initializeCustomMap()
    {
        customAttributeMap = new HashMap<String, Object>() ;
    }

    public Object getCustomAttribute( String fieldName )
    {
        return customAttributeMap.get( fieldName );
    }

    public void addCustomAttribute( String fieldName, Object value )
    {
        customAttributeMap.put( fieldName, value );
    }

    /**
     * @see oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean#getStringValue(java.lang.String)
     */
    public String getStringValue(String fieldName) throws ProcedureVariableNotFoundException
    {
        // Returns null only when the bean was built with a null source; otherwise an unknown name
        // throws.
        if(procedureConfiguration != null){
            return getVariableValueAsString( (ConfigData) procedureConfiguration.getConfigData(), fieldName);
        }
        if(procedureExecution != null){
            return getVariableValueAsString( procedureExecution.getExecutionData(), fieldName );
        }
        return null;
    }

    /**
     * Writes into the configuration, or otherwise into the live execution data; afterwards the
     * variable is locked exactly when lock is true.
     */
    public void setStringValue( String fieldName, String value, boolean lock) throws LockedVariableException, ProcedureVariableNotFoundException
    {
        if(procedureConfiguration != null){
            setStringValueToDPVariable( procedureConfiguration.getConfigData(), fieldName, value, lock);
        } else {
            setStringValueToDPVariable( procedureExecution.getExecutionData(), fieldName, value, lock);
        }
    }

    /**
     * @see oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean#getListValue(java.lang.String)
     */
    public List<String> getListValue( String fieldName ) throws ProcedureVariableNotFoundException
    {
        // The variable's value must be a ListValue of ScalarValue elements. An empty element list
        // yields null rather than an empty list, so callers must check for null.
        Variable<?> variable = checkIfVariableIsPresent( fieldName );
        ListValue<ScalarValue> listenerList = (ListValue<ScalarValue>) variable.getValue();
        List<ScalarValue> scalarValueList = listenerList.getValues();
        List<String> stringValueList = null;
        if( scalarValueList != null && scalarValueList.size() > 0)
        {
            stringValueList = new ArrayList<String>( scalarValueList.size() );
            for ( ScalarValue scalarValue : scalarValueList )
            {
                stringValueList.add( scalarValue.getActualValue() );
            }
        }
        return stringValueList;
    }

    /**
     * @see oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean#setListValue(java.lang.String, java.util.List, boolean, java.sql.Connection)
     */
    @SuppressWarnings( "unchecked" )
    public void setListValue( String fieldName, List<String> listItems, boolean lock, Connection conn) throws LockedVariableException, ProcedureVariableNotFoundException, SQLException
    {
        Variable variable = null;
        ProcedureManagerFactory procManagerFactory = null;
        ListValue property = null;

        // The connection is used only to get the configuration manager that creates the new
        // ListValue and ScalarValue objects. A null or closed connection throws SQLException
        // before the variable is looked up or changed.
        if(conn != null && !(conn.isClosed()))
        {
            variable = checkIfVariableIsPresent( fieldName );
            procManagerFactory = ProcedureManagerFactory.instance(conn);
            property = procManagerFactory.getConfigurationManager().createListValue();
            // The new list replaces the old value as a whole and keeps the order of listItems, so
            // listItems must not be null; an empty listItems stores an empty list.
            for (String item : listItems) {
                ScalarValue scalarVal = procManagerFactory.getConfigurationManager().createScalarValue();
                scalarVal.setActualValue(item);
                property.add(scalarVal);
            }
            // Unlocked first so the value can be replaced; the variable is then locked if the lock
            // flag is set.
            variable.unlock();
            variable.setValue( property );
            if( lock ) {
                variable.lock();
            }
        } else {
            throw new SQLException( "Connection is either closed or null" );
        }
    }

    /**
     * The variable is looked up by name in the bean's own source, and configData only gates the
     * update. A null configData or name, or a variable with no value, leaves everything unchanged.
     * The value must be a ScalarValue, and its text is changed in place.
     */
    private void setStringValueToDPVariable( ConfigData configData, String variableName, String value, boolean lock) throws LockedVariableException, ProcedureVariableNotFoundException
    {
        if( (null != configData) && (null != variableName) )
        {
            Variable<?> dpVar = checkIfVariableIsPresent( variableName );
            if( (null != dpVar.getValue()) )
            {
              ScalarValue scalarVal = (ScalarValue) dpVar.getValue();
              if( null != scalarVal )
              {
                // Unlocked before editing so that a locked variable can still be overwritten. The
                // lock state then follows the flag: lock=false leaves it unlocked even if it was
                // locked before.
                dpVar.unlock();
                scalarVal.setActualValue( value );

                if( lock ) {
                    dpVar.lock();
                }
                else {
                    dpVar.unlock();
                }
              }
            }
        }
    }

  /**
   * Functions that return values as per the data types required
   */
  public String getVariableValueAsString(ConfigData configData, String variableName ) throws ProcedureVariableNotFoundException
  {
    String retValue = null;

    // A null configData or name, or a variable with no value, gives null. As with the setter, the
    // lookup uses the bean's own source rather than configData.
    if( (null != configData) && (null != variableName) )
    {
        Variable<?> dpVar = checkIfVariableIsPresent( variableName );
        if( (null != dpVar.getValue()) )
        {
          ScalarValue scalarVal = (ScalarValue) dpVar.getValue();
          if( null != scalarVal )
          {
               retValue = scalarVal.getActualValue();
          }
        }
    }
    return retValue;
  }

  public boolean isVariableLocked(String variableName) throws ProcedureVariableNotFoundException
  {
    boolean lock = false;

    // A null name answers false. checkIfVariableIsPresent never returns null, so an unknown name
    // throws instead of answering false.
    if(null != variableName)
    {
        Variable<?> dpVar = checkIfVariableIsPresent( variableName );
        if( null != dpVar )
        {
            lock = dpVar.isLocked();
        }
    }
    return lock;
  }

  public String getVariableValueAsString(ExecutionData execData, String sVarName) throws ProcedureVariableNotFoundException
  {
    if( null != execData )
    {
      // The value is cast directly and must be a ScalarValue. execData only gates the read, and
      // the lookup itself follows the bean's source.
      Variable<?> variable = checkIfVariableIsPresent( sVarName );
      return ((ScalarValue) variable.getValue()).getActualValue();
    }
    return null;
  }

  /**
   * Central lookup for the scalar, list and lock methods: configuration data if present, else
   * execution data. It never returns null. A missing name raises
   * ProcedureVariableNotFoundException, and the doubled apostrophes in the MessageFormat pattern
   * print as single quotes around the name.
   */
  private Variable<?> checkIfVariableIsPresent(String variableName) throws ProcedureVariableNotFoundException
  {
    Variable<?> var = null;
    if( procedureConfiguration == null )
    {
        var = procedureExecution.getExecutionData().getVar( variableName );
    }
    else
    {
        var = procedureConfiguration.getConfigData().getVar( variableName );
    }
    if( var == null ) {
        throw new  ProcedureVariableNotFoundException(MessageFormat.format("The variable ''{0}'' is not present in the procedure.",
            new Object[] { variableName }));
    }
    return var;
  }

  /**
   * @param    zoneId    The zoneId to be cleared.
   * @throws   LockedVariableException
   *
   * This method is used to clear all variables in the specified zone.
   */
  public void clearZoneData( String zoneId ) throws LockedVariableException, ProcedureVariableNotFoundException
  {
      // Each variable defined in the zone is set to the empty string through setStringValue and
      // left unlocked. For example, a zone listing A and B makes two calls, one per variable. An
      // exception stops the loop part-way and leaves the earlier variables already cleared.
      VariableZone zone = ( m_zoneMap != null ) ? m_zoneMap.get( zoneId ) : null;
      if( zone != null ) {
          for ( VariableDef varDef : zone.getVariables() ) {
              setStringValue( varDef.getName(), "", false );
          }

      } else {
          throw new  ProcedureVariableNotFoundException("Zone '" + zoneId + "' not preset in the given procedure.");
      }
  }

  /**
   * Zones with the same name keep the last one in list order. An empty or missing zone list yields
   * null rather than an empty map.
   */
  private Map<String, VariableZone> fetchVariableZones( Procedure proc )
  {
      Map<String, VariableZone> variableZones = null;

      if( proc != null ) {
          if( proc.getUIMetadata() != null ) {
              UIMetadata uiMetadata = proc.getUIMetadata();
              m_logger.fine( "UI metadata is: " + uiMetadata );
              if( uiMetadata != null ) {
                  List<VariableZone> varZoneList = uiMetadata.getVariableZones();
                  m_logger.fine( "List<VariableZone> variableZones is: " + varZoneList );

                  if( varZoneList != null && varZoneList.size() > 0 ) {
                      variableZones = new HashMap<String, VariableZone>();

                      for ( VariableZone zone : varZoneList ) {
                          variableZones.put( zone.getName(), zone );
                      }
                  }
              }
          }
      }
      return variableZones;
  }

    public StateFlowAccessControl getFlowAccessControl() {
        return null;
    }

    /**
     * Taken from whichever source was given at construction; null when that source was null.
     */
    public Procedure getProcedure() {
        return m_procedure;
    }

    /**
     * Only a configuration can be renamed; in execution mode the call does nothing.
     */
    public void setProcedureInstanceName(String instanceName) {
        if(procedureConfiguration != null)
        {
            procedureConfiguration.setName( instanceName );
        }
    }

    /**
     * Like the name, the schedule is applied only in configuration mode.
     */
    public void setProcedureSchedule( Schedule schedule )
    {
        if(procedureConfiguration != null)
        {
            procedureConfiguration.setSchedule( schedule );
        }
    }

    /**
     * Looks the variable up directly rather than through checkIfVariableIsPresent, so the
     * exception text differs. The nested ConfigData replaces the value with no unlock first,
     * unlike the scalar and list setters.
     */
    @Override
    public void setConfigData( String varName, ConfigData configData ) throws LockedVariableException, ProcedureVariableNotFoundException
    {
        Variable configDataVar = null;

        if(procedureConfiguration != null)
        {
            configDataVar = procedureConfiguration.getConfigData().getVar( varName );
        }
        else
        {
            configDataVar = procedureExecution.getExecutionData().getVar( varName );
        }

        if(configDataVar != null)
        {
            configDataVar.setValue( configData );
        }
        else
        {
            throw new ProcedureVariableNotFoundException("Unable to find the variable : "+varName);
        }
    }

    /**
     * The variable must hold nested ConfigData; a variable that exists but has no value returns
     * null.
     */
    @Override
    public ConfigData getConfigData( String varName ) throws ProcedureVariableNotFoundException
    {
        ConfigData configData = null;
        Variable configDataVar =  null;

        if(procedureConfiguration != null)
        {
            configDataVar = procedureConfiguration.getConfigData().getVar( varName );
        }
        else
        {
            configDataVar = procedureExecution.getExecutionData().getVar( varName );
        }

        if(configDataVar != null)
        {
            configData = (ConfigData) configDataVar.getValue();
        }
        else
        {
            throw new ProcedureVariableNotFoundException("Unable to find the variable : "+varName);
        }

        return configData;
    }

    public ProcedureConfiguration getProcedureConfiguration() {
        return procedureConfiguration;
    }
}
