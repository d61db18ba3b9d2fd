package oracle.sysman.pp.ec.ui.helper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.pp.common.rac.helper.ProvCommonRACHelper;

import org.apache.log4j.Category;

/**
 * This class is helper class which has various helper methods to help in getting the  DeplProcDataBean
 * data to the required format.
 * 
 */
public class RuntimeDataHelper
{

    private static RuntimeDataHelper instance = null;

    private static final Category LOGGER           = Category.getInstance(RuntimeDataHelper.class);

    private ProvCommonRACHelper   racHelp;

    /**
     * Private Constructor for Singleton
     *
     */
    private RuntimeDataHelper()
    {
        racHelp = ProvCommonRACHelper.getInstance();
    }

    /**
     * It will return the object of RuntimeDataHelper.
     * 
     * @return RuntimeDataHelper object
     */
    public static RuntimeDataHelper getInstance()
    {
        if (instance == null)
        {
            instance = new RuntimeDataHelper();
        }
        return instance;
    }
    
    /**
     * It will return the Comma seperated string appended by the input List object & short host names sans domain.
     * Both will be the list of host names.
     * 
     * @param existNodes -
     *            List object
     * @param newNodes -
     *            List object
     * @return String - String object
     */
    public String getCommaSeperatedListStr(List existNodes, List newNodes)
    {
        String retStr = null;
        List retList = new ArrayList();
        // existNodes must not be null; addAll throws NullPointerException on it, while newNodes
        // may be null or empty.
        retList.addAll(existNodes);
        if (newNodes != null && !newNodes.isEmpty())
        {
            for (Iterator ite = newNodes.iterator(); ite.hasNext();)
            {
                String str = (String) ite.next();
                // Entries of newNodes already present, by exact equals, are skipped, so existing
                // order is kept and new items follow in their own order.
                if (!retList.contains(str))
                {
                    retList.add(str);
                }
            }
        }
        // Domains are stripped only after merging, so "a.x" and "a" both stay in the merge and may
        // yield the same short name twice.
        retStr = OiixFunctionOps.implodeList((String[]) racHelp.getHostNameSansDomain(new ArrayList(retList)).toArray(new String[0]), ",");
        return retStr;
    }
    /**
     * It will return the comma seperated string for the input list.
     * @param existNodes -
     *            List object
     * @return String - String object
     */
    public String getCommaSeperatedIPListStr(List existNodes)
    {
        String retStr = null;
        List retList = new ArrayList();
        retList.addAll(existNodes);
        // Copies into a String array only to feed implodeList; every element must be a String or
        // toArray throws ArrayStoreException.
        retStr = OiixFunctionOps.implodeList((String[]) (new ArrayList(retList)).toArray(new String[0]), ",");
        return retStr;
    }
    /**
     * It will return the Comma seperated string for the list of input IPs.
     * 
     * @param existNodes -
     *            List object
     * @param newNodes -
     *            List object
     * @return String - String object
     */
    public String getCommaSeperatedIPListStr(List existNodes, List newNodes)
    {
        String retStr = null;
        List retList = new ArrayList();
        retList.addAll(existNodes);
        if (newNodes != null && !newNodes.isEmpty())
        {
            for (Iterator ite = newNodes.iterator(); ite.hasNext();)
            {
                String str = (String) ite.next();
                if (!retList.contains(str))
                {
                    retList.add(str);
                }
            }
        }
        retStr = OiixFunctionOps.implodeList((String[]) (new ArrayList(retList)).toArray(new String[0]), ",");
        return retStr;
    }
    /**
     * It will return the prereq entry point for a target host based on
     * the given host lists.
     * @param hostName
     * @param existingRACHostList
     * @param existingCRSHostList
     * @param isASMScenario
     * @param hostsForRACOHList
     * @param hostsForASMOHList
     * @param hostsForCRSOHList 
     * @return String entry point
     */
    public String getTargetSpecificPrereqEntryPoint(String hostName, List existingRACHostList, List existingCRSHostList
    												, boolean isASMScenario, List hostsForRACOHList
    												, List hostsForASMOHList, List hostsForCRSOHList)
    {
        String entryPoint = null;
        boolean crsExists = false;
        boolean asmExists = false;
        boolean racExists = false;
        
        // First set the flags for each component check
        
        // Check if the crs check is needed.
        // If the host is either existing in the CRS Host list or in hostsForCRSOH list then
        // we don't need to run the CRS related checks
        if (existingCRSHostList.contains(hostName) || hostsForCRSOHList.contains(hostName))
        {
            // No need to do the CRS checks because CRS is either already existing or we have 
            // already run for this host earlier. So, a no-op here.
            crsExists = true;
        }
        
        // Check if the rac check is needed.
        // If the host is either existing in the RAC Host list or in hostsForRACOH list then
        // we don't need to run the RAC related checks
        if (existingRACHostList.contains(hostName) || hostsForRACOHList.contains(hostName))
        {
            // No need to do the RAC checks because RAC is either already existing or we have 
            // already run for this host earlier. So, a no-op here.
            racExists = true;
        }
                
        // Check if the asm check is needed.
        // If the host is in hostsForASMOH list then we don't need to run the ASM related checks.
        // However this also applies only for ASM on ASM scenario
        if (!isASMScenario || (isASMScenario && hostsForASMOHList.contains(hostName)))
        {
            // No need to do the ASM checks because either its ASM on non-ASM or its ASM on ASM & we have
            // already run for this host earlier. So, a no-op here.
            asmExists = true;
        }
        
        // The eight branches cover every combination of the three flags, so entryPoint is never
        // left null.
        if (crsExists && asmExists && racExists)
        {
            // CRS, RAC & ASM exists on system & so, the system is setup correctly. Just run the System checks by calling
            // the existing node entry point
            LOGGER.info("RuntimeDataHelper.getTargetSpecificPrereqEntryPoint :  crs 1 asm 1 rac 1" + " : " + "Run Only System Checks");
            entryPoint = "oracle.sysman.extendcluster.existingnode";
        }
        else if (crsExists && asmExists && !racExists)
        {
            // CRS & ASM exists, but RAC doesn't, so just extend RAC by running entry point
            LOGGER.info("RuntimeDataHelper.getTargetSpecificPrereqEntryPoint :  crs 1 asm 1 rac 0");
            entryPoint = "oracle.sysman.extendcluster.rac";
        }
        else if (crsExists && !asmExists && !racExists)
        {
            // CRS exists, but ASM & RAC doesn't, so just extend RAC & ASM by running entry point
            LOGGER.info("RuntimeDataHelper.getTargetSpecificPrereqEntryPoint :  crs 1 asm 0 rac 0");
            entryPoint = "oracle.sysman.extendcluster.racasm";
        }
        else if (!crsExists && !asmExists && !racExists)
        {
            // Neither CRS nor RAC nor ASM exists on system, so just extend the system by running entry point
            LOGGER.info("RuntimeDataHelper.getTargetSpecificPrereqEntryPoint :  crs 0 asm 0 rac 0");
            entryPoint = "oracle.sysman.extendcluster.crsracasm";            
        }
        else if (!crsExists && asmExists && !racExists)
        {
            // ASM exists, but RAC and CRS doesn't, so just extend CRS & RAC by running entry point
            LOGGER.info("RuntimeDataHelper.getTargetSpecificPrereqEntryPoint :  crs 0 asm 1 rac 0");
            entryPoint = "oracle.sysman.extendcluster.crsrac";
        }
        else if (!crsExists && asmExists && racExists)
        {
            // ASM & RAC exists but CRS, so extend CRS by running the entry point
            entryPoint = "oracle.sysman.extendcluster.crs";
            LOGGER.info("RuntimeDataHelper.getTargetSpecificPrereqEntryPoint :  crs 0 asm 1 rac 1");
        }
        else if (!crsExists && !asmExists && racExists)
        {
            // RAC exists but ASM & CRS, so extend CRS & ASM by running the entry point
            LOGGER.info("RuntimeDataHelper.getTargetSpecificPrereqEntryPoint :  crs 0 asm 0 rac 1");
            entryPoint = "oracle.sysman.extendcluster.crsasm";            
        }
        else if (crsExists && !asmExists && racExists)
        {
            // CRS & RAC exists but ASM, so extend ASM by running the entry point
            LOGGER.info("RuntimeDataHelper.getTargetSpecificPrereqEntryPoint :  crs 1 asm 0 rac 1");
            entryPoint = "oracle.sysman.extendcluster.asm";            
        }
        
        LOGGER.info("RuntimeDataHelper.getTargetSpecificPrereqEntryPoint : " + entryPoint);
        return entryPoint;
    }
    
    /**
     * Joins/Concatenates the two comma separated strings, making sure
     * that there is a comma between them. This method does
     * not check what the strings already contain. It's not guaranteed
     * that there will be a comma after each element of the list. The comma
     * is guaranteed only between the two strings.
     * 
     * @param str1
     * @param str2
     * @return the joined string, empty if both inputs are null
     */
    public String joinCommaSeperatedStrings(String str1, String str2)
    {
        String ret = "";
        if (str1 != null)
            ret += str1;
        if (str2 != null)
        {
            // The comma is added only when the first part is non-empty; e.g. ("a,b", "c") gives
            // "a,b,c" and (null, "c") gives "c".
            ret = ret.equals("") ? ret : ret + ",";
            ret += str2;
        }
        return ret;
    }
    
    /**
     * It will return the Comma seperated string for the list of short host names sans domain.
     * 
     * @param list -
     *            List object
     * @return String - String object
     */
    public String getCommaSeperatedListStr(List list)
    {
        String retStr = null;
        List thisList = new ArrayList();
        thisList.addAll(list);
        // Short names are produced as-is, with no removal of duplicates.
        retStr = OiixFunctionOps.implodeList((String[]) racHelp.getHostNameSansDomain(thisList).toArray(new String[0]), ",");
        return retStr;
    }
    

}
