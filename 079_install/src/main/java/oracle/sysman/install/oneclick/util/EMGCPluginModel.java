package oracle.sysman.install.oneclick.util;

import java.util.HashMap;

import oracle.sysman.core.common.extensibility.plugin.unziphelper.PluginInfo;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;

/**				   
 * This class stores the plugin related information.
 */
public class EMGCPluginModel 
{
    /**
     * constructor
     */
    public EMGCPluginModel()
    {
    }

    /**
     * constructor.
     * @param isSelected check box value.
     * @param pluginName name of the plugin.
     * @param pluginVersion version of the plugin.
     * @param pluginDescription description of the plugin.
     * @param pluginID ID of the plugin.
     * @param pluginLocation location of the plugin.
     * @param isCoreplugin core plugin info.
     */
    public EMGCPluginModel(boolean isSelected, String pluginName, String pluginVersion,
                       String pluginDescription, String pluginID,
                       String pluginLocation, boolean isCoreplugin)
    {

        this.isSelected = isSelected;
        this.pluginName = pluginName;
        this.pluginVersion = pluginVersion;
        this.pluginDescription = pluginDescription;
        this.pluginID = pluginID;
        this.pluginLocation = pluginLocation;
        this.isCoreplugin = isCoreplugin;
        // Core plugins are never editable; non-core ones start editable.
        this.editable =!isCoreplugin;
        // migratePlugin and oldPluginHome stay null until set, meaning no migration.
        showPlugin =true;
        migratePlugin=null;
        oldPluginHome=null;
    }

    /**
     * constructor
     * @param pluginName name of the plugin.
     * @param pluginVersion version of the plugin.
     * @param pluginDescription description of the plugin.
     * @param pluginID ID of the plugin.
     * @param pluginLocation location of the plugin.
     */
    public EMGCPluginModel(String pluginName, String pluginVersion,
                       String pluginDescription, String pluginID,
                       String pluginLocation)
    {

        // This form leaves isSelected, isCoreplugin and editable at their field defaults (false,
        // false, true).
        this.pluginName = pluginName;
        this.pluginVersion = pluginVersion;
        this.pluginDescription = pluginDescription;
        this.pluginID = pluginID;
        this.pluginLocation = pluginLocation;

    }

    /**
     * returns a string representation of the plugin model.
     */
    public String toString()
    {
        // No space comes before "editable=", so it runs onto the revision value.
        return
               "PluginModel for pluginID=" + pluginID +
               " pluginType=" + pluginType +
               " pluginName=" + pluginName +
               " pluginVersion=" + pluginVersion +
               " pluginDescription=" + pluginDescription +
               " PluginSelection=" +isSelected+
               " pluginLocation=" + pluginLocation +
               " iscoreplugin=" + isCoreplugin +
               " Required CompileTime Plugins=" + compileTimeReqPlugins +
               " RunTime Plugins=" + runTimeReqPlugins +
               " revision is " + revision +
               "editable="+editable+
               " showPlugin="+showPlugin + 
               " migratePlugin="+(migratePlugin==null?"NO_MIGRATE":migratePlugin.getPluginID()) + 
               " oldPluginLoc="+oldPluginHome +
               "  oldVersion="+oldVersion;
 
    }

    /**
     * Returns an object array representation of the plugin model which can be
     * used by a table model to show the data in the table.
     */
    public Object[] toObjectArray()
    {
        // Column order here is the table contract: index 0 is the checkbox, 10 is editable (read
        // by JCheckboxRenderer) and 11 is showPlugin. Reordering breaks renderers that read by
        // index.
        Object[] obj =
            { isSelected,      //checkbox column
              pluginName,      // plugin name displayed in the table
              oldVersion,
              pluginVersion,
              pluginID,                 // plugin id of the plugin
              pluginLocation,           // plugin location
              isCoreplugin, // addition values of the plugin.
              compileTimeReqPlugins,
              runTimeReqPlugins,
              revision,
              editable,
              showPlugin,
              pluginDescription
            };

        return obj;
    }

    /**
	 * True-if the Plugin is selected
	 */
	boolean        isSelected=false;
	
	/**
	 * contains the name of the Plugin.
	 */
	String         pluginName;
	
	/**
	 * contains version of the Plugin.
	 */
	String         pluginVersion;
	
	/**
	 * contains the description of the Plugin.
	 */
	String         pluginDescription;
	
	/**
	 * contains the Id of the Plugin.
	 */
	String         pluginID;
	
	/**
	 * contains the type of the plugin(oms/agent/both).
	 */
	String         pluginType;
	
	/**
	 * contains the location of the plugin.
	 */
	String         pluginLocation;
	
	/**
	 * True - If the Plugin is a Core Plugin
	 */
	boolean        isCoreplugin;
	
	/**
	 * List of compiletime required plugins by this plugin
	 */
	HashMap        compileTimeReqPlugins=null;
	
	/**
	 * List of runtime required plugins by this plugin
	 */
	HashMap        runTimeReqPlugins=null;
	
	/**
	 * contains the revision of the plugin.
	 */
	String         revision;
	
	/**
	 * contains the plugin info.
	 */
	PluginInfo     plugininfo=null;
		
	/**
	 * contains the location of the older plugin.
	 */
	String oldPluginHome= null;
	
	/**
	 * contains the migration for the particular plugin.
	 */
	EMGCPluginModel migratePlugin=null;
	
	/**
	 * true if the plugin is editable.
	 */
	boolean editable=true;
	
	/**
	 * true if the plugin is shown in the table.
	 */
	boolean showPlugin=true;
	
	/**
	 * contains the version of the older plugin.
	 */
	String oldVersion= ResourceBundleManager.getString("cs_pluginNotDeployed");
	
	/**
	 * True if the Plugin is Obsolete
	 */
	boolean obsoleted=false;
	
	/**
	 * True if the Plugin is Deprecated.
	 */
	boolean deprecated=false;
	
	/**
	 * Hashmap created for the dependent plugin and plugin selected by
	 */
	public static HashMap<String,UniqueArrayList> dependentSelectedlist  = new HashMap<String,UniqueArrayList>();
	/**
	 * These maps are static, so they are shared by every model and kept across the whole run.
	 */
	public static HashMap<String,UniqueArrayList> pluginSelectedByList  = new HashMap<String,UniqueArrayList>();
	
	/**
	 * setIsSelected method to set the plugin as selected for installation.
	 * @param isSelected - set the value to true
	 */
    public void setIsSelected(boolean isSelected)
    {
        this.isSelected = isSelected;
    }

    public boolean isIsSelected()
    {
        return isSelected;
    }

    public void setPluginName(String pluginName)
    {
        this.pluginName = pluginName;
    }

    public String getPluginName()
    {
        return pluginName;
    }

    public void setPluginVersion(String pluginVersion)
    {
        this.pluginVersion = pluginVersion;
    }

    public String getPluginVersion()
    {
        return pluginVersion;
    }

    public void setPluginDescription(String pluginDescription)
    {
        this.pluginDescription = pluginDescription;
    }

    public String getPluginDescription()
    {
        return pluginDescription;
    }

    public void setPluginID(String pluginID)
    {
        this.pluginID = pluginID;
    }

    public String getPluginID()
    {
        return pluginID;
    }

    public void setPluginType(String pluginType)
    {
        this.pluginType = pluginType;
    }

    public String getPluginType()
    {
        return pluginType;
    }

    public void setPluginLocation(String pluginLocation)
    {
        this.pluginLocation = pluginLocation;
    }

    public String getPluginLocation()
    {
        return pluginLocation;
    }

    /**
     * Setting true forces editable off; setting false does not make it editable again.
     */
    public void setIsCoreplugin(boolean isCoreplugin)
    {
        this.isCoreplugin = isCoreplugin;
        if (isCoreplugin)
            editable = false;
    }

    public boolean isIsCoreplugin()
    {
        return isCoreplugin;
    }

    public void setCompileTimeReqPlugins(HashMap compileTimeReqPlugins)
    {
        this.compileTimeReqPlugins = compileTimeReqPlugins;
    }

    public HashMap getCompileTimeReqPlugins()
    {
        return compileTimeReqPlugins;
    }

    public void setRunTimeReqPlugins(HashMap runTimeReqPlugins)
    {
        this.runTimeReqPlugins = runTimeReqPlugins;
    }

    public HashMap getRunTimeReqPlugins()
    {
        return runTimeReqPlugins;
    }

    public void setPlugininfo(PluginInfo plugininfo)
    {
        this.plugininfo = plugininfo;
    }

    public PluginInfo getPlugininfo()
    {
        return plugininfo;
    }

    public void setRevision(String revision)
    {
        this.revision = revision;
    }

    public String getRevision()
    {
        return revision;
    }
	
    public void setOldPluginHome(String oldPluginHome)
    {
        this.oldPluginHome=oldPluginHome;
    }

    public String getOldPluginHome()
    {
        return this.oldPluginHome;
    }

    
    public void setMigratePlugin(EMGCPluginModel migratePlugin)
    {
    	this.migratePlugin=migratePlugin;
    }

    public EMGCPluginModel getMigratePlugin()
    {
        return this.migratePlugin;
    }

   public void setEditable(boolean editable)
    {
    	this.editable=editable;
    }

    public boolean isEditable()
    {
        return this.editable;
    }


   public void setShowPlugin(boolean showPlugin)
    {
    	this.showPlugin=showPlugin;
    }

    public boolean isShowPlugin()
    {
        return this.showPlugin;
    }

   /**
    * The lowercase v differs from the getter getOldVersion.
    */
   public void setOldversion(String oldVersion)
    {
    	this.oldVersion=oldVersion;
    }

    public String getOldVersion()
    {
        return this.oldVersion;
    }
    
    /**
     * Nothing in this class ties obsoleted to deprecated or to editable.
     */
    public void setObsoleted(boolean obsoleted)
    {
    	this.obsoleted=obsoleted;
    }

    public boolean isObsoleted()
    {
        return this.obsoleted;
    }
    
    public void setDeprecated(boolean deprecated)
    {
    	this.deprecated=deprecated;
    }

    public boolean isDeprecated()
    {
        return this.deprecated;
    }
    
}
