package oracle.sysman.pp.racprov.ui.eleven2.beans;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.sysman.emInternalSDK.core.provcommon.ui.beans.DictionaryData;
import oracle.sysman.emInternalSDK.core.provcommon.ui.beans.ProvCommonBaseBean;
import oracle.sysman.emSDK.core.util.comparator.NamedStringComparator;
import oracle.sysman.emSDK.core.util.table.ColumnInfo;
import oracle.sysman.pp.common.config.api.ConfigurationManager;
import oracle.sysman.pp.common.config.api.ConfigurationManagerFactory;
import oracle.sysman.pp.common.config.api.ConfigurationTemplate;
import oracle.sysman.pp.common.config.api.ConfigurationTemplateMetadata;
import oracle.sysman.pp.common.config.exception.ConfigurationException;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;

import org.apache.log4j.Category;

/**
 * 
 * Bean managing configurations information shown in the configurations table.
 * 
 *
 */
public class ConfigurationBean extends ProvCommonBaseBean 
{ 
   
    //Logger
    private static final Category LOGGER = 
		Category.getInstance(ConfigurationBean.class);

	private static final String TABLE_BINDING_CONFIG_NAME = "CONFIG_NAME";
    private static final String TABLE_BINDING_CONFIG_ARU_ID = "CONFIG_ARU_ID";
	private static final String TABLE_BINDING_CONFIG_DESC = "CONFIG_DESC";
	private static final String TABLE_BINDING_CONFIG_LOC = "CONFIG_LOC";

    //Selected column
    public static final String COL_SELECTED = ":selected";
    public static final String COL_LENGTH = ":length";
    /**
     * The table has two columns, name and description. The ARU ID and location are stored in each
     * row but are not shown as columns.
     */
    private static final int NO_OF_COL = 2;
    private boolean useConfigurationComponent;
    private boolean saveConfiguration;
    private String savedConfigName;
    private String savedConfigDesc;
    private String savedConfigComponentPath;
    private String returnURL;

    //instance
    public ConfigurationBean(HttpServletRequest request)
    {
        super(request);   
    	this.useConfigurationComponent = true; //Initialize to use configuration if available
    	this.saveConfiguration = true;         // Initialize to save
    	savedConfigName = "";
    	savedConfigDesc = "";
    	returnURL = "";
    	this.savedConfigComponentPath = "Components/RAC Provisioning Profiles";
    	//Initializing the Bean
        setTableName("ConfigurationTable");
        m_paRB = RacProvisioningUtil.getResourceBundle(request);
        setColHeaders();
        setData(request);
        LOGGER.debug("ConfigurationBean::Creation");
    }
   
    /**
     * Function to set the Name and Description column V/s field Mapping for the table
     * 
     * @return void
     */   
	public void setColHeaders()
    { 
        LOGGER.debug("ConfigurationBean.setColHeaders : Method entry");
        ColumnInfo[] colInfo = new ColumnInfo[NO_OF_COL];
        //Column 1
        colInfo[0] = new ColumnInfo(m_paRB.getString("NAME"), new NamedStringComparator(TABLE_BINDING_CONFIG_NAME), true); 
        //Column 2
        colInfo[1] = new ColumnInfo(m_paRB.getString("DESCRIPTION"), new NamedStringComparator(TABLE_BINDING_CONFIG_DESC), true);
        m_table.setColumnInfo(colInfo);
        LOGGER.debug("ConfigurationBean.setColHeaders : Method exit");
    }

	/**
	 * Sets the data for configurations table. (Configurations are retrieved from
	 * the configuration manager)
	 * @param request
	 */
    public void setData(HttpServletRequest request)
    {
		LOGGER.debug("ConfigurationBean.setData : Method Entry");
		try 
		{
			Connection conn = RacProvisioningUtil.getConnection(request);
			String emUser = RacProvisioningUtil.getEMUser(conn);
			List<ConfigurationTemplateMetadata> list = null;
			LOGGER.debug("Repository Username: " + emUser);
			ConfigurationManager mgr = ConfigurationManagerFactory.instance().getConfigurationManager(conn, emUser);
		    try {
		        // A lookup failure is only logged at debug level and is treated the same as
		        // finding no configurations.
		        list = mgr.findConfigurations("RAC Provisioning Profiles", null);
		    }
		    catch (ConfigurationException e) {
		        LOGGER.debug("ConfigurationException Exception when trying to get RACPROV_TYPE configurations", e);
		    }
			if ((list != null) && (!list.isEmpty()))
			{
		        Iterator<ConfigurationTemplateMetadata> ite = list.iterator();
		        while (ite.hasNext())
		        {
		        	ConfigurationTemplateMetadata meta = ite.next();
		        	if(meta != null)
		        	{
			        	DictionaryData aData = new DictionaryData();
			        	aData.put(TABLE_BINDING_CONFIG_NAME, meta.getConfigurationName());
			        	aData.put(TABLE_BINDING_CONFIG_DESC, meta.getConfigurationDescription());
			        	aData.put(TABLE_BINDING_CONFIG_LOC, meta.getConfigurationPath());
						aData.put(TABLE_BINDING_CONFIG_ARU_ID, meta.getAruId());
						
			        	LOGGER.debug("Added configuration to dictionary data. Name: "+meta.getConfigurationName()+
			        			" and description: "+meta.getConfigurationDescription() + " and ARU ID: " + meta.getAruId());
			        	m_table.addItem(aData);
		        	}
		        }
			}
			else
			{
	            LOGGER.debug("ConfigurationManager.findConfigurations of type RACPROV_TYPE did not return anything.");
			}
			// After sorting on the first column, row 0 is pre-selected. The sort comes first so
			// that the pre-selected row is the first one shown.
			if (m_table != null)
	        {				
		        m_table.sort(0);
		        setSingleSelectedIndex("0");
	        }
		}
        catch (SQLException e)
        {
            LOGGER.error("ConfigurationBean.setData : Exception Caught", e);
        }
		LOGGER.debug("ConfigurationBean.setData : Method Exit");
	}

	/**
	 * Enables/Disables the usage of configuration
	 * @param useConfigurationComponent
	 */
	public void setUseConfigurationComponent(boolean useConfigurationComponent) {
		this.useConfigurationComponent = useConfigurationComponent;
	}

	/**
	 * Returns whether the configuration should be used
	 * @return
	 */
	public boolean isUseConfigurationComponent() {
		return this.useConfigurationComponent;
	}

	/**
	 * Returns whether configuration should not be used or not
	 * @return
	 */
	public boolean isDoNotUseConfigurationComponent() {
		return ! this.useConfigurationComponent;
	}



	/**
	 * Enables/Disables the saving of configuration
	 * @param saveConfiguration
	 */
	public void setSaveConfiguration(boolean saveConfiguration) {
		this.saveConfiguration = saveConfiguration;
	}

	/**
	 * Returns whether the current configuration should be saved or not
	 * @return
	 */
	public boolean isSaveConfiguration() {
		return this.saveConfiguration;
	}
	
	public boolean isDonotSaveConfiguration() {
		return ! this.saveConfiguration;
	}

	/**
	 * Sets the current configuration name to be saved 
	 * @param savedConfigName
	 */
	public void setSavedConfigName(String savedConfigName) {
		this.savedConfigName = savedConfigName;
	}

	/**
	 * Gets the configuration name to be saved
	 * @return
	 */
	public String getSavedConfigName() {
		return this.savedConfigName;
	}

	/**
	 * Sets the current configuration description to be saved 
	 * @param savedConfigDesc
	 */
	public void setSavedConfigDesc(String savedConfigDesc) {
		this.savedConfigDesc = savedConfigDesc;
	}

	/**
	 * Gets the configuration description to be saved
	 * @return
	 */
	public String getSavedConfigDesc() {
		return this.savedConfigDesc;
	}

	/**
	 * Sets path for configuration component where the configuration should be saved
	 * @param savedConfigComponentPath
	 */
	public void setSavedConfigComponentPath(String savedConfigComponentPath) {
		this.savedConfigComponentPath = savedConfigComponentPath;
	}

	/**
	 * Returns path for configuration component where the configuration should be saved
	 * @return
	 */
	public String getSavedConfigComponentPath() {
		return this.savedConfigComponentPath;
	}

	public void setReturnURL(String returnURL)
	{
		LOGGER.debug("Setting returnURL to " + returnURL);
		this.returnURL = returnURL;
	}
	
	public String getReturnURL()
	{
		return this.returnURL;
	}
	
    /**
     * Returns the FirePartialAction for showing/hiding the table and
     * associtate MessageComment based on the use configuration or not
     * @return FirePartialAction changeConfigurationClickedEvent
     */
	public FirePartialAction getChangeConfigurationClickedEvent()
	{
	    return new FirePartialAction("CHANGE_CONFIGURATION_CLICKED_EVENT", true, new String[] {this.getTableName()});
	}

    /**
     * Returns the FirePartialAction for showing/hiding the configuration name and
     * description based on the save option selected or not
     * @return FirePartialAction saveConfigurationClickedEvent
     */
	public FirePartialAction getSaveConfigurationClickedEvent()
	{
	    return new FirePartialAction("SAVE_CONFIGURATION_CLICKED_EVENT", true, new String[] {"configName"});
	}

	/**
	 * Does nothing when the request carries no selection. A value that is not a number causes
	 * parseInt to throw.
	 */
	public void updateSingleSelection(HttpServletRequest request)
	{
		String selParam = this.getTableName() + COL_SELECTED;
		String selected = request.getParameter(selParam);
		LOGGER.debug("selParam: "+selParam+"selected: "+selected);
		if (selected != null)
		{
            // The submitted index is 0-based within the visible page, while getCurrentValue
            // appears to be the 1-based start of that page. For example, row 2 on a page starting
            // at 11 gives actual index 12.
            int selIndex = Integer.parseInt(selected) + this.getCurrentValue() - 1;
			DictionaryData aRow = (DictionaryData)m_table.getActualItem(selIndex);
			LOGGER.debug("Updating row no. "+selIndex+" as selected");
			aRow.put("rowSelected", Boolean.TRUE);
			// Every other row is cleared so that at most one row is marked as selected.
			for (int i=0; i < m_table.getMax(); i++)
			{
				if (i != selIndex)
				{
					aRow = (DictionaryData)m_table.getActualItem(i);
					aRow.put("rowSelected", Boolean.FALSE);					
				}
			}
		}
	}
	
	/**
	 * Returns the configuration template of the selected table row
	 * @return
	 */
	public ConfigurationTemplate getSelectedConfiguration(HttpServletRequest request)
	{
        try {
    		Connection conn = RacProvisioningUtil.getConnection(request);
    		String emUser = RacProvisioningUtil.getEMUser(conn);
            String name = "";
            String loc = "";
            DictionaryData dd = null;
			for (int i=0; i < m_table.getMax(); i++)
			{
				dd = (DictionaryData)m_table.getActualItem(i);
				boolean selected = ((Boolean)dd.selectValue(null, "rowSelected")).booleanValue();
				if (selected) {
		            name = (String) dd.selectValue(null, TABLE_BINDING_CONFIG_NAME);
		            loc  = (String) dd.selectValue(null, TABLE_BINDING_CONFIG_LOC); //ConfigPath to be used to get configuration in the next step
		            // The last path segment is dropped to get the parent folder. For example,
		            // "a/b/name" becomes "a/b". A path whose only slash is at index 0 is left
		            // unchanged.
		            if ((loc != null) && (loc.lastIndexOf("/") > 0))
			            loc = loc.substring(0, loc.lastIndexOf("/"));
		            LOGGER.debug("Selected config name, loc: "+name+", "+loc);
		            ConfigurationManager mgr = ConfigurationManagerFactory.instance().getConfigurationManager(conn, emUser);
		            ConfigurationTemplate configTemplate = mgr.getConfiguration(loc, name);
			        // The first selected row's result is returned even when it is null. Null is
			        // also returned when no row is selected or any step fails.
			        if ( configTemplate == null)
			        {
			            LOGGER.debug("Configuration template retrieved is null!!!!!");
			        }
					return configTemplate;
				}
			}
		}
        catch (Exception ce) {
            LOGGER.error("Exception in retrieving selected configuration template", ce);
        }
		return null;
	}

	/**
	 * Returns null, not the initial empty string, when no row is selected or an exception is
	 * caught.
	 */
	public String getSelectedConfigurationARUID()
	{
        String aruId = "";
		try {
            DictionaryData dd = null;
			for (int i=0; i < m_table.getMax(); i++)
			{
				dd = (DictionaryData)m_table.getActualItem(i);
				boolean selected = ((Boolean)dd.selectValue(null, "rowSelected")).booleanValue();
				if (selected) {
					return (String) dd.selectValue(null, TABLE_BINDING_CONFIG_ARU_ID);
				}
			}
		}
        catch (Exception ce) {
            LOGGER.error("Exception in retrieving selected configuration template", ce);
        }
		return null;
	}

    /**
     * Besides reporting state, this getter turns off useConfigurationComponent when the table is
     * missing or has no rows, so reading it changes the bean.
     */
    public boolean isUseConfigCompDisabled()
    {
        if (m_table != null && m_table.getMax() > 0) {
            return false;
        }
        this.useConfigurationComponent = false;
        return true;
    }
	
} // ConfigurationBean ends here
