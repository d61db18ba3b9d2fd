/*
 * Reads patch set component data by loading the EMUtilities class from the jar named in
 * ASPATCHSETENGINEJAR through a new URLClassLoader and driving it by reflection: parseXML on
 * ASPATCHSETEXTLOC, then name, version and additional-component getters on the same instance. Both
 * map builders follow this path and differ only in which getters they call, filling a HashMap
 * through EMGCUtil.processAndAddtoHashMap plus an ADDITIONAL_COMPONENTS entry. Both static paths
 * must be set before either builder runs, and each builder swaps the thread's context class loader
 * for the length of the call.
 */
package oracle.sysman.install.oneclick.util;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;

import oracle.sysman.install.oneclick.EMGCInstallStaticVariables;
import oracle.sysman.install.oneclick.EMGCUtil;

/**
 * This util is used to get the version and additional components of CT and WT versions from engine.jar of the corresponding ASPatchSetLoc's
 *
 */

public class IASPatchSetUtil {

	public static HashMap getOracleCommonPatchsetHashMap()
	{
		HashMap map = new HashMap();
		String commonTopCompName = null;
		String commonTopCompVersion = null;
		String commonAdditionalComponents = null;
		URLClassLoader cl = null;
		// The new loader delegates to this class's loader, and this same loader, not whatever
		// context loader the thread had before, is set as the context loader when the method ends.
		ClassLoader parent = IASPatchSetUtil.class.getClassLoader();
		try
		{
			cl = new URLClassLoader(new URL[] { new File(
					EMGCInstallStaticVariables.ASPATCHSETENGINEJAR).toURI()
					.toURL() }, parent);
			Thread.currentThread().setContextClassLoader(cl);
			Class EMUtilClass = cl.loadClass("oracle.as.install.engine.modules.util.EMUtilities");
			Object obj = EMUtilClass.newInstance();
			// Built as TOPLEVEL_COMPONENT={"name","version"}; a name X and version Y give
			// TOPLEVEL_COMPONENT={"X","Y"}, and a null getter result appears as "null" inside the
			// quotes.
			String currentLine ="TOPLEVEL_COMPONENT={";
			Method emMethod=EMUtilClass.getMethod("parseXML",String.class);
			emMethod.invoke(obj,EMGCInstallStaticVariables.ASPATCHSETEXTLOC);
			emMethod=EMUtilClass.getMethod("getCommonTopCompName");
			commonTopCompName= (String) emMethod.invoke(obj);
			currentLine += "\"" +commonTopCompName + "\"" + ",";
			emMethod=EMUtilClass.getMethod("getCommonTopCompVersion");
			commonTopCompVersion=(String)emMethod.invoke(obj);
			currentLine += "\""+commonTopCompVersion+ "\"" + "}";
			EMGCUtil.processAndAddtoHashMap(currentLine, map, "commonpatchset");
			emMethod=EMUtilClass.getMethod("getCommonAdditionalComponents");
			commonAdditionalComponents=(String)emMethod.invoke(obj);
			map.put("ADDITIONAL_COMPONENTS",commonAdditionalComponents);
		}
		catch(Exception e)
		{
			// Any failure, such as a missing jar, class or method, is only printed; the map is
			// still returned with whatever was put before the failure, so it may be empty.
			e.printStackTrace();
		}
		// Restored unconditionally, even after a failure. The URLClassLoader is closed
		// afterwards.
		Thread.currentThread().setContextClassLoader(parent);
		if (cl != null)
			try { cl.close(); } catch (Exception e) { e.printStackTrace(); }
		return map;
	}
	
	/**
	 * Uses the same jar and parse location as the common variant but calls the plain getters, and
	 * also prints the built line to stdout.
	 */
	public static HashMap getOracleWebTierPatchsetHashMap()
	{
		HashMap map = new HashMap();
		String commonTopCompName = null;
		String commonTopCompVersion = null;
		String commonAdditionalComponents = null;		
		URLClassLoader cl = null;
		ClassLoader parent = IASPatchSetUtil.class.getClassLoader();
		try
		{
			//process WT enginejar 
			cl = new URLClassLoader(new URL[] { new File(
					EMGCInstallStaticVariables.ASPATCHSETENGINEJAR).toURI()
					.toURL() }, parent);
			Thread.currentThread().setContextClassLoader(cl);
			Class EMUtilClass = cl.loadClass("oracle.as.install.engine.modules.util.EMUtilities");
			Object obj = EMUtilClass.newInstance();
			String currentLine ="TOPLEVEL_COMPONENT={";
			Method emMethod=EMUtilClass.getMethod("parseXML",String.class);
			emMethod.invoke(obj,EMGCInstallStaticVariables.ASPATCHSETEXTLOC);
			emMethod=EMUtilClass.getMethod("getTopCompName");
			commonTopCompName= (String) emMethod.invoke(obj);
			currentLine += "\"" +commonTopCompName + "\"" + ",";
			emMethod=EMUtilClass.getMethod("getTopCompVersion");
			commonTopCompVersion=(String)emMethod.invoke(obj);
			currentLine += "\""+commonTopCompVersion+ "\"" + "}";
			System.out.println(currentLine);
			EMGCUtil.processAndAddtoHashMap(currentLine, map, "commonpatchset");
			//process WT enginejar and get "AdditionalComponents"
			emMethod=EMUtilClass.getMethod("getAdditionalComponents");
			commonAdditionalComponents=(String)emMethod.invoke(obj);
			map.put("ADDITIONAL_COMPONENTS",commonAdditionalComponents);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		Thread.currentThread().setContextClassLoader(parent);
		if (cl != null)
			try { cl.close(); } catch (Exception e) { e.printStackTrace(); }
		return map;
	}
	
	public static void main(String args[])
	{
		// Each path is built from the one before, so Disk1Loc must be set first, then the ext
		// location, then the jar path.
		EMGCInstallStaticVariables.Disk1Loc = "/scratch/112SH/Disk1";
		EMGCInstallStaticVariables.ASPATCHSETEXTLOC=EMGCInstallStaticVariables.Disk1Loc+"/webtier_patchset/Disk1/stage/ext/jlib/";
		EMGCInstallStaticVariables.ASPATCHSETENGINEJAR =  EMGCInstallStaticVariables.ASPATCHSETEXTLOC+"/engine.jar";
		EMGCUtil.printMap(getOracleCommonPatchsetHashMap());
	}
	
	
}
