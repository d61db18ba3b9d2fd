/*
 * Backs a form that picks either an environment or a test driver for a new instance, together with
 * a master password and its confirmation. initializeData fills in defaults at construction and on
 * reset: the entity type falls back to ENV, required becomes true, and both password fields take
 * the user's stored root password when one exists. Changing the type through setEntityType, or
 * calling preTask, rebuilds entityList from the matching manager and preselects its first entry.
 * getSelectedEnvironment and getSelectedTestDriver then look up the chosen entityId in the manager
 * for the current type.
 */
package oracle.sysman.ssa.taas.ui.common;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.userpreference.TaasUserPreferenceData;
import oracle.sysman.ssa.taas.model.userpreference.TaasUserPreferenceUtil;

public class InstanceCreatorViewModel extends EMObject
{
  private boolean  required    ;
  private String instanceName  ;
  /**
   * Holds the value of the chosen SelectItem. Both refresh methods build Long item values, so this
   * compares equal to them whichever kind is listed.
   */
  private Long entityId = null ;
  private String entityType    ;
  private String masterPassword;
  private String confirmPassword;
  private List<SelectItem> entityList;

  /**
   * These are the only type values refreshSelectItems acts on; any other value clears the
   * selection and leaves the list as it was.
   */
  public static final String ENTITY_TYPE_ENV  = "ENV";
  public static final String ENTITY_TYPE_TD   = "TD";

  final private static Logger _logger = Logger.getLogger(InstanceCreatorViewModel.class);

  public InstanceCreatorViewModel()
  {
    initializeData();
  }

  /**
   * Initialize data variables with default values
   */
  @Override
  public void initializeData()
  {
    // Set default values:
    if( entityType == null )
    {
      entityType = ENTITY_TYPE_ENV;
    }

    setRequired( true );
    
    // fetch the default root user passwords 
    TaasUserPreferenceData prefData = TaasUserPreferenceUtil.getTaasUserPreferenceForUser(EMExecutionContext.getExecutionContext().getEMUser());    
    // When there is no preference or no stored password, the password fields are not touched, so a
    // reset keeps values typed earlier.
    if(prefData != null && prefData.getRootPassword() != null){  
      setMasterPassword(prefData.getRootPassword());
      setConfirmPassword(prefData.getRootPassword());
    }
  }

  /**
   * Resets the data to its default values.
   */
  @Override
  public void reset()
  {
    initializeData()  ;
  }

  /**
   * Refreshes the select items before the task is shown.
   * @return the outcome "display"
   */
  public String preTask()
  {
    refreshSelectItems();
    return "display";
  }

  /**
   * Accessor for the instance name
   * @return the current instance name
   */
  public String getInstanceName()
  {
    return instanceName;
  }

  public void setInstanceName( String name )
  {
    this.instanceName = name;
  }

  public void setEntityType( String entityType )
  {
    this.entityType = entityType;
    // Switching type rebuilds the list and drops the previous id, so an id of one kind is never
    // kept against the other kind's list.
    refreshSelectItems()  ;
  }

  public String getEntityType()
  {
    return entityType;
  }

  public void setEntityId( Long entityId )
  {
    this.entityId = entityId;
  }

  public Long getEntityId()
  {
    return entityId;
  }

  public void setRequired( boolean isRequired )
  {
    this.required = isRequired;
  }

  public boolean isRequired()
  {
    return required;
  }

  public void setMasterPassword( String masterPassword )
  {
    this.masterPassword = masterPassword;
  }

  public String getMasterPassword()
  {
    return masterPassword;
  }

  public void setConfirmPassword( String confirmPassword )
  {
    this.confirmPassword = confirmPassword;
  }

  public String getConfirmPassword()
  {
    return confirmPassword;
  }

  public void setEntityList( List<SelectItem> entityList )
  {
    this.entityList = entityList;
  }

  public List<SelectItem> getEntityList()
  {
    // no entities to choose from, so clear the selected id
    if( (entityList == null) || (entityList.size() == 0) )
    {
      setEntityId( null );
    }
    return entityList;
  }

  /**
   * Determines whether the instance to be associated with either an
   * Environment or Test Driver Deployed to environment...
   * @return true if is an Environment based entity type
   */
  public boolean isEnvironmentEntityType()
  {
    return ENTITY_TYPE_ENV.equals( entityType);
  }

  /**
   * @return the selected environment, or null if the entity type is not an
   * environment or the lookup fails
   */
  public Environment getSelectedEnvironment()
  {
    Environment env = null;
    // For any type other than ENV this returns null without a lookup; a failed lookup is logged
    // and also gives null.
    if( isEnvironmentEntityType() )
    {
      try
      {
        env = EnvironmentManager.getInstance().getEnvByID(entityId.intValue());
      }
      catch( Exception e )
      {
        _logger.severe( e.getLocalizedMessage(), e );
      }
    }
    return env;
  }

  public TestDriver getSelectedTestDriver()
  {
    TestDriver td = null;
    // Every type that is not ENV, including TD, takes this branch; unlike the environment lookup,
    // exceptions from TestDriverManager are not caught here.
    if( !isEnvironmentEntityType() )
    {
      td = TestDriverManager.getInstance().getTestDriver(entityId.longValue());
    }
    return td;
  }

  public void refreshSelectItems()
  {
    // Clearing first lets the refresh below choose the first row as the default, because it only
    // sets an id while getEntityId is null. Example: with environments 7 and 9 listed, entityId
    // ends as 7 whatever it held before.
    setEntityId( null );
    if( ENTITY_TYPE_ENV.equals( entityType ) )
    {
      refreshVisibleEnvironments();
    }
    else if( ENTITY_TYPE_TD.equals( entityType ) )
    {
      refreshVisibleTestDrivers();
    }
  }

  private void refreshVisibleTestDrivers()
  {
    // The existing list object is reused and cleared, so a reference already returned by
    // getEntityList sees the new rows.
    if( entityList == null )
    {
      entityList = new ArrayList<SelectItem>();
    }
    else
    {
      entityList.clear();
    }
    
    List<TestDriver> tdList = TestDriverManager.getInstance().listTestDriver();
    for( int rowIndex = 0; (rowIndex < tdList.size()); rowIndex++)
    {
      // Item values are driver ids and labels are driver names; the first driver's id becomes the
      // default selection.
      SelectItem selectItem1 = new SelectItem( tdList.get(rowIndex).getId(), tdList.get(rowIndex).getName() );
      entityList.add( selectItem1 );
      if( (rowIndex == 0) && (getEntityId() == null) )
      {
        setEntityId ( tdList.get(rowIndex).getId() );
      }
    }
  }

  private void refreshVisibleEnvironments()
  {
    if( entityList == null )
    {
      entityList = new ArrayList<SelectItem>();
    }
    else
    {
      entityList.clear();
    }
    
    // If listing fails, the error is logged and the list keeps whatever rows were added before the
    // failure, possibly none.
    try
    {
      List<Environment> envList = 
          EnvironmentManager.getInstance().listEnvironments();
      
      for( int rowIndex = 0; (rowIndex < envList.size()); rowIndex++)
      {
        SelectItem selectItem1 = 
          new SelectItem( Long.valueOf(envList.get(rowIndex).getID()), envList.get(rowIndex).getName() );
        entityList.add( selectItem1 );
        if( (rowIndex == 0) && (getEntityId() == null) )
        {
          setEntityId ( (long) envList.get(rowIndex).getID() );
        }
      }
    }
    catch( Exception e )
    {
      _logger.severe( e.getLocalizedMessage(), e );
    }
  }
}
