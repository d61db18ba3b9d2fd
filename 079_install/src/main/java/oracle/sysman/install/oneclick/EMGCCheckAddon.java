/*
 * Detects add-on components installed in Oracle homes by matching each home's inventory component
 * names against a key=value list read from an add-on input file. readComponentsList fills the
 * shared componentsList field from inputFile, and getInstalledAddonComponents can only find names
 * in that list, so checkAddon sets inputFile and reads the list before it queries any home. The
 * default mode reports add-ons in an agent home and an OMS home. The config mode reports add-ons
 * present in an old home but absent from a new one.
 */
package oracle.sysman.install.oneclick;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;

public class EMGCCheckAddon
{

    /**
     * Add-ons found in the OMS home, keyed by component name with the description from
     * componentsList; a null OMS home leaves the map as it was.
     */
    private Map omsMap = null;
    private  Map agentMap = null;
    /**
     * Component name to description, loaded from inputFile; every inventory lookup is filtered
     * through its keys.
     */
    private  HashMap componentsList= null;
    /**
     * Chooses the checkAddon mode: false compares agent and OMS homes using the static input file,
     * true compares an old home with a new one.
     */
    private boolean isConfig = false;
    private File inputFile = null;
	
	
	public EMGCCheckAddon()
	{
		isConfig = false;
		omsMap     = new HashMap();
        agentMap   = new HashMap();
		componentsList = new HashMap();
		
	}

	public EMGCCheckAddon(boolean isconfig)
	{
		isConfig = isconfig;
		omsMap     = new HashMap();
        agentMap   = new HashMap();
		componentsList = new HashMap();
		
	}
	
	
	public void readComponentsList()
	{
        try
		{
			// A missing file returns before the clear below, so whatever list was read before, or
			// an empty one, stays in use.
			if(!(inputFile.exists()))
			  {
				EMGCLoggingUtil.debug("The file" + " "  + inputFile + " "   + "does not exist");

				return;
              } 

               String line = null;
               BufferedReader in = null;
               in = new BufferedReader(new FileReader(inputFile));
               componentsList.clear();
               while ( (line = in.readLine()) != null)
		       {
					if (!(line.trim()).startsWith("#"))
				    {
                        // Only the text before the first '=' and between the first and second '='
                        // is kept, so "a = b=c" stores key "a" with value "b".
                        String[] configParamSet = line.split("=");
                        // Skip lines that carry no key=value pair
                        if (configParamSet.length > 1)
                        {
						componentsList.put(configParamSet[0].trim(), configParamSet[1].trim());
                        }
                    }
			   }
			  in.close();   
         }
		 catch(FileNotFoundException e)
		 {
			e.printStackTrace();
		 }
		 catch(IOException  e)
		 {
			e.printStackTrace();
		 }
   
		
		

	}
	
	
	public String checkAddon(String home_one, String home_two)
	{
        
		// In this branch home_one is the agent home and home_two the OMS home; in the other branch
		// they are the old and new home.
		if(isConfig == false) {
			
			inputFile = new File(EMGCInstallStaticVariables.addonInputFile);
			readComponentsList();
			String agentHome=home_one;
			String omsHome = home_two;
            boolean codeexec = false;
            if(omsHome != null)
            {
               omsMap = getInstalledAddonComponents(omsHome);
			   codeexec = true; 
            }
            if(agentHome != null)
            {
               agentMap = getInstalledAddonComponents(agentHome);
			   codeexec = true; 
            }
            // Both maps empty gives NOADDON when at least one home was examined and null when both
            // homes were null.
            if(omsMap.size() <=0  && agentMap.size() <= 0)
            {
               if(codeexec)
			   {
			     return("NOADDON");
               }
			   else
			   {
				return(null);
			   }
            }
		
		StringBuffer output = new StringBuffer();
		
		if(EMGCInstaller.b_noConfig)
            output.append( ResourceBundleManager.getString( "cs_AddonsFound_noconfig" ));
			else
		  output.append( ResourceBundleManager.getString( "cs_AddonsFound" ));
		output.append("\n");
        
        
		// Each entry becomes a new line "name : description"; the lookup always finds a value
		// because the maps only hold keys taken from componentsList.
		Iterator iterator = omsMap.keySet().iterator();
            while ( iterator.hasNext() )
            {
              String component = (String) iterator.next();
              output.append("\n");
			  output.append(component);
              output.append(" : ");
              output.append(componentsList.get(component));
			  
             }
		Iterator iterator1 = agentMap.keySet().iterator();
            while ( iterator1.hasNext() )
            {
              String component = (String) iterator1.next();
              output.append("\n");
			  output.append(component);
              output.append(" : ");
              output.append(componentsList.get(component));
             }

		return (output.toString());
		}
		else 
		{
		 String oldHome = home_one;
		 String newHome = home_two;
		 HashMap map1 = new HashMap();
		 HashMap map2 = new HashMap();
		 HashMap diffmap = new HashMap();
		 
		 // Both homes are required here; if either is null, a message is printed and null is
		 // returned.
		 if((oldHome == null ) || (newHome == null))
			{
			 System.out.println("\n Pls check the oracle homes passed.");
			 return null;
			}

		// The list is read from the new home, so only add-ons named in that home's file are
		// compared.
		inputFile =  new File(newHome + File.separator + "sysman" + File.separator + "install" + File.separator + "addonInputFile");
		readComponentsList();

		map1 = getInstalledAddonComponents(oldHome);
		map2 = getInstalledAddonComponents(newHome);

		// Collects components installed in the old home that the new home lacks, e.g. old {A, B}
		// and new {B} leave {A}; an empty result returns null.
		Iterator itr = map1.keySet().iterator();
            while ( itr.hasNext() )
            {
              String component = (String) itr.next();
			  if(!map2.containsKey(component))
				  {
				   diffmap.put(component, map1.get(component));
				  }
             }
		 if (diffmap.size() > 0)
               {
		  Iterator itr1 = diffmap.keySet().iterator();
		  String output = new String("The following addons are detected in the old OMS home and not installed in the new home. Install the addons in software only mode and then rerun the ConfigureGC.pl \n");
           
		  while ( itr1.hasNext() )
            {
              String component = (String) itr1.next();
              output += ("\n" + component + " : " + componentsList.get(component));
            }
		  return (output);
               }
              else
             {
			  return null;
             } 


		}
                
	}
	
	
	/**
	 * Intersects the names from getComps with the keys of componentsList and maps each match to
	 * its description, so with no list read the result is empty.
	 */
	public HashMap getInstalledAddonComponents(String OracleHome)
    {
     HashMap tempMap = new HashMap();
	 Vector comps = new Vector();
	 Vector compnamevector = new Vector();
	 comps = getComps(OracleHome);

	 Iterator itr = comps.iterator();
	 while(itr.hasNext())
	 {
		 OiiiInstallCompInvEntry id = ( OiiiInstallCompInvEntry) itr.next();
		 String compname = id.getCompInstallID().getName();
		 compnamevector.add(compname);
	 }

	 Iterator itr1 = componentsList.keySet().iterator();
	 while(itr1.hasNext())
	 {
		 String keyBeingProcessed = ( itr1.next()).toString();
		 if(compnamevector.contains(keyBeingProcessed))
		 {
             tempMap.put(keyBeingProcessed,componentsList.get(keyBeingProcessed));
         }
	 }
     return tempMap;
	}
			
		
		
	public Vector getComps(String oraclehome)
       {
		Vector comps = new Vector();
		OiicStandardInventorySession session = new OiicStandardInventorySession("printhomes","11.1");
		try 
		{
			// The inventory pointer system property is pointed at this home's oraInst.loc before
			// the session starts and stays set for the rest of the process.
			System.setProperty("oracle.installer.invPtrLoc", oraclehome + File.separator + "oraInst.loc");
			session.initSession(0,false);
			OiiiInstallAreaControl instArea =  session.getInstallAreaControl();
			if(instArea!= null)
			{
			  OiiiInstallInventory inv = session.getInstallAreaControl().getInstallInventory();
			  if(inv != null) 
			   {
                OiiiOracleHomeInfo homeInfo = inv.getHomeWithLocation(oraclehome);
		       	comps = inv.getAllCompsVect(homeInfo.getIndex());
			  }
			  else
			  {
				 System.out.println("inv is null");
			 }
            
			}
			else
			{
				System.out.println("instArea is null");
			}

}
catch(Exception e)
{
// Any exception is printed and the empty vector created at the start is returned; the finally
// block still ends the session.
System.out.println("Exception occurred");
e.printStackTrace();
System.out.println(e.getMessage());
return comps;
}
finally
{
session.endSession();
}
return comps;
}




	
	/**
	 * Runs detection in the default mode for a fixed agent home and OMS home and prints the
	 * message or null.
	 */
	public static void main(String a[])
	{
		System.out.println("\n Performing the addon detection...");
		EMGCCheckAddon addon = new EMGCCheckAddon(false);
		System.out.println(addon.checkAddon("/scratch/exampleuser/OracleHomes/agent10g", "/scratch/exampleuser/OracleHomes/oms10g"));
	}

}
