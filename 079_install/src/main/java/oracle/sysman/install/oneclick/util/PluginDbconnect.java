/*
 * Finds plugins recorded on the database side that have no match among the plugins available to
 * the installer, and reports all of them in one error. Installer plugins come either from the
 * static pluginsSelectionsModel or from plugin.xml files under a directory (getPluginsFromLoc).
 * Database plugins come from a comma-separated string given to getMissingPlugin, minus the IDs
 * named in the OMS_BUILTIN_PLUGINS property. Entries have the form "id:version", or
 * "id:version:revision" when B_UPGRADE is set and INSTALL_TYPE is 1; both sides are built in the
 * same form so that exact string matches work. dbConnector separately reads plugin IDs from the
 * PRE_UPGC_DEP_PLUGINS table.
 */
package oracle.sysman.install.oneclick.util;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import oracle.sysman.core.common.extensibility.plugin.unziphelper.PluginInfo;
import oracle.sysman.install.oneclick.EMGCInstallStaticVariables;
import oracle.sysman.install.oneclick.EMGCInstaller;
import oracle.sysman.install.oneclick.EMGCUtil;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;

public class PluginDbconnect
{

	/**
	 * Returns null when the location does not exist, and an empty list when it is not a directory.
	 * Each child folder that holds a plugin.xml contributes one entry; entries with any null part
	 * are dropped.
	 */
	public static ArrayList<String> getPluginsFromLoc(String location)
	{
		ArrayList<String> plugins = new ArrayList<String>();
		File dir = new File(location);

		try
		{
			if (dir == null)
			{
				return null;
			}
			else
			{
				if (!dir.exists())
				{
					return null;
				}
			}
			if (dir.isDirectory() && dir.list() != null)
			{
				String child[] = dir.list();
				for (int i = 0; i < child.length; i++)
				{
					File pluginXmlFile = new File(location + File.separator + child[i] + File.separator + "plugin.xml");
					if (pluginXmlFile.exists())
					{
						if (EMGCInstallStaticVariables.B_UPGRADE && EMGCInstallStaticVariables.INSTALL_TYPE == 1)
						{
							// entry format: pluginID:Version:Revision
							String strArray[] = PluginUtil.getPluginNameVersionAndRevision(pluginXmlFile);
							if (strArray != null && strArray[0] != null && strArray[1] != null && strArray[2] != null)
							{
								plugins.add(strArray[0].trim() + ":" + strArray[1].trim() + ":" + strArray[2].trim());
							}
						}
						else
						{
							// entry format: pluginID:Version
							String[] strArray = PluginUtil.getPluginNameAndVersion(pluginXmlFile);
							if (strArray != null && strArray[0] != null && strArray[1] != null)
							{
								plugins.add(strArray[0].trim() + ":" + strArray[1].trim());
							}
						}
					}
				}
			}
			return plugins;
		}
		catch (NullPointerException e)
		{
			// A NullPointerException during the scan is reported as a permission problem and, like
			// a missing directory, yields null.
			System.out.println("Permission Denied Folder");
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Returns the PLUGIN_ID values in row order. The statement and result set are closed by
	 * try-with-resources, and the finally block closes the connection even when the query throws.
	 */
	public static ArrayList<String> dbConnector(String driver, String dburl, String username, String password)
			throws ClassNotFoundException, SQLException
	{
		Class.forName(driver);
		// empty user or sys connects as sysdba
		Properties info = new Properties();

		info.put("password", password);
		if (username.equals("") || username.equals("sys"))
		{
			info.put("user", "sys");
			info.put("internal_logon", "sysdba");
		}
		else
		{
			info.put("user", username);
			// Named users other than sys get internal_logon set to "sys" rather than "sysdba".
			info.put("internal_logon", "sys");
		}
		// SSL settings are merged into the properties and the URL protocol is adjusted before
		// connecting.
		info = EMGCUtil.addSSLInfoIntoPropertyFile(info);
		dburl = EMGCUtil.setDBProtocalValue(dburl);
		Connection c1 = DriverManager.getConnection(dburl, info);
		ArrayList<String> fromdb = new ArrayList<String>();
		try (Statement s = c1.createStatement(); ResultSet r = s.executeQuery("select * from PRE_UPGC_DEP_PLUGINS"))
		{
			while (r.next())
			{
				fromdb.add(r.getString("PLUGIN_ID"));
				System.out.println("Plugin id in db:" + r.getString("PLUGIN_ID"));

			}
		}
		finally
		{
			c1.close();
		}

		return fromdb;
	}

	/**
	 * For each database entry, the installer list is scanned; an exact string match marks the
	 * entry found. In upgrade mode the same scan also decides by PluginInfo compatibility of the
	 * database entry's own version and revision. Returns true only when nothing is missing, which
	 * includes an empty fromdb.
	 */
	public static boolean checkplugin(ArrayList<String> fromdb, ArrayList<String> fromloc)
	{
		boolean found = false;//used to check whether plugin is present or not
		String list = new String();//used to create the string list for plugins which are absent.
		PluginInfo pluginfo = null;

		for (String db : fromdb) //db is the plugin in database
		{
			found = false;
			for (String loc : fromloc) //loc is the plugin in gc_release home
			{
				found = false;

				if (db.equals(loc)) // exact match of the plugin entry
				{
					found = true;
					EMGCLoggingUtil.writeToLog(ResourceBundleManager.getString("OBSOLETE") + ":" + db);
					break;
				}
				else if (EMGCInstallStaticVariables.B_UPGRADE && EMGCInstallStaticVariables.INSTALL_TYPE == 1)
				{
					// in upgrade mode a compatible version and revision is also accepted
					String strDBArray[] = db.split(":");
					String strLocArray[] = loc.split(":");
					// Here the entry must have three colon parts, since strDBArray[2] is read;
					// getMissingPlugin keeps the full id:version:revision in upgrade mode.
					pluginfo = PluginUtil.getPluginInfoForGivenID(strDBArray[0]);
					if (pluginfo == null)
					{
						found = false;
						EMGCLoggingUtil.writeToLog("PluginInfo is Null for :" + db);
						break;
					}
					else
					{
						if (pluginfo.isVersionRevisionCompatible(strDBArray[1], strDBArray[2]) == true)
						{
							found = true;
							EMGCLoggingUtil.writeToLog(ResourceBundleManager.getString("OBSOLETE") + ":" + db);
						}
						else
						{
							EMGCLoggingUtil.writeToLog("Compatibilty check has failed:" + db);
							found = false;
						}
						break;
					}
				}
			}
			// Missing entries are prepended, so the list reads in reverse order. For example,
			// missing A then B gives "B\nA\n".
			if (found == false)
			{
				list = db + '\n' + list;//makes the string of the list of all plugins which are absent.
			}
		}
		if (list.length() != 0)
		{
			// The message key depends on INSTALL_TYPE and, outside type 1, on b_onlyConfig. The
			// same text is both shown in a popup and logged.
			if (EMGCInstallStaticVariables.INSTALL_TYPE == 1)
			{
				EMGCPopupUtil.showError(
								null,
								ResourceBundleManager.getString(EMGCInstaller.b_onlyConfig ? "OBSOLETE" : "OBSOLETE",new String[] { list }));
				EMGCLoggingUtil.writeToLog(ResourceBundleManager.getString(EMGCInstaller.b_onlyConfig ? "OBSOLETE" : "OBSOLETE",new String[] { list }));
			}
			else
			{
				EMGCPopupUtil.showError(
								null,
								ResourceBundleManager.getString(EMGCInstaller.b_onlyConfig ? "cs_Plugin_MissingConfigureGC"
										: "cs_Plugin_Missing", new String[] { list }));
				EMGCLoggingUtil
				.writeToLog(ResourceBundleManager
						.getString(EMGCInstaller.b_onlyConfig ? "cs_Plugin_MissingConfigureGC"
								: "cs_Plugin_Missing", new String[] { list }));

			}
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * When issh is true, the installer side comes from pluginsSelectionsModel; otherwise it comes
	 * from location1. If location1 is null, the installer side stays empty, so every non-built-in
	 * database entry counts as missing. retval must be a comma-separated list of colon-separated
	 * entries.
	 */
	public static boolean getMissingPlugin(String location1, boolean issh, String retval)
	{
		ArrayList<String> pluginsFromInstaller = new ArrayList<String>();
		ArrayList<String> pluginsFromDatabase = new ArrayList<String>();

		if (issh)
		{
			if (EMGCInstallStaticVariables.pluginsSelectionsModel != null)
			{
				for (int index = 0; index < EMGCInstallStaticVariables.pluginsSelectionsModel.length; index++)
				{
					if (EMGCInstallStaticVariables.B_UPGRADE
							&& EMGCInstallStaticVariables.INSTALL_TYPE == 1)
					{
						// The plugin ID and revision are trimmed here, but the version is not.
						pluginsFromInstaller.add(EMGCInstallStaticVariables.pluginsSelectionsModel[index]
								.getPluginID().trim()
								+ ":"
								+ EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginVersion()
								+ ":"
								+ EMGCInstallStaticVariables.pluginsSelectionsModel[index].getRevision().trim());
					}
					else
					{
						pluginsFromInstaller.add(EMGCInstallStaticVariables.pluginsSelectionsModel[index]
								.getPluginID().trim()
								+ ":"
								+ EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginVersion());
					}
				}
			}
		}
		else if (location1 != null)
		{
			// A missing location returns null, which is treated as no plugins found.
			pluginsFromInstaller = getPluginsFromLoc(location1);
			if (pluginsFromInstaller == null)
			{
				pluginsFromInstaller = new ArrayList<String>();
			}
			EMGCLoggingUtil.writeToLog(ResourceBundleManager.getString("OBSOLETE") 
					+ location1 + ":");
			for (String s1 : pluginsFromInstaller)
			{
				EMGCLoggingUtil.writeToLog(s1);
			}
		}

		EMGCLoggingUtil.writeToLog(ResourceBundleManager.getString("OBSOLETE") + "database :");
		String[] pluginsinDBtok;
	
       // The built-in list is compared with exact strings, so a space around a comma in
       // OMS_BUILTIN_PLUGINS prevents a match.
       List OMSBuiltinPlugins= Arrays.asList((EMGCInstallStaticVariables.oneclickProps.getProperty("OMS_BUILTIN_PLUGINS")).split(","));
          
		// Each entry needs at least one colon; otherwise the substring call below throws.
		pluginsinDBtok=retval.split("\\,");
		for(String pluginsinDB:pluginsinDBtok)
		{    if(!OMSBuiltinPlugins.contains(pluginsinDB.substring(0,pluginsinDB.indexOf(":"))))
		     {
		          
			 if (EMGCInstallStaticVariables.B_UPGRADE
						&& EMGCInstallStaticVariables.INSTALL_TYPE == 1)
				{
					pluginsFromDatabase.add(pluginsinDB);
				}
				else
				{
					// Outside upgrade mode the last colon part is dropped to match the installer's
					// id:version form. For example, "p1:13.1:2" becomes "p1:13.1".
					pluginsFromDatabase.add(pluginsinDB.substring(0,pluginsinDB.lastIndexOf(":")));
				}
				EMGCLoggingUtil.writeToLog(pluginsinDB);
		     }
		}
			
	

		return checkplugin(pluginsFromDatabase, pluginsFromInstaller);

	}

	public static void main(String args[]) throws ClassNotFoundException, SQLException
	{
	}

}
