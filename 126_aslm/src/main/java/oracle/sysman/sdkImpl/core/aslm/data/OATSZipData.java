package oracle.sysman.sdkImpl.core.aslm.data;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.sdkImpl.core.aslm.util.OpenScriptUtil;

/**
 * Holds what was read from one OATS zip: its steps and modules, each with a count and a
 * newline-joined display string, plus the version and whether a databank file was present.
 */
public class OATSZipData 
{
    private List<OpenScriptUtil.Step>    steps          = null; 
    private String        stepsDisplay   = null;
    private int           noOfSteps      = 0;
    private List<String>    modules        = null;
    private int           noOfModules    = 0;
    private String        modulesDisplay = null;
    private String        version        = null;
    private boolean       dbfilePresent  = false;
    
    public OATSZipData() {}

    /**
     * Counts and display strings are worked out once here; changing steps or modules through the
     * setters later does not refresh them.
     */
    public OATSZipData(List<OpenScriptUtil.Step> steps, List<String> modules, String version, boolean dbfilePresent)
    {
        this.version        = version ;
        this.dbfilePresent  = dbfilePresent;
        // The steps and modules lists are copied, so later changes to the caller's lists do not
        // show here.
        this.steps          = steps != null ? new ArrayList<OpenScriptUtil.Step>(steps) : null;
        this.modules        = modules != null ? new ArrayList<String>(modules) : null;
        // For a null or empty steps list, noOfSteps stays 0 and stepsDisplay stays null rather
        // than becoming an empty string.
        if(steps != null && steps.size() > 0)
        {
            noOfSteps = steps.size();
            // Every name, the last one included, is followed by the platform line separator, so
            // steps "a" and "b" give "a\nb\n" on Unix.
            StringBuffer buffer = new StringBuffer(steps.get(0).getName()+System.getProperty("line.separator"));
            for(int i = 1; i < steps.size();i++)
            {
                buffer.append(steps.get(i).getName()+System.getProperty("line.separator"));
            }
            stepsDisplay = buffer.toString();
        }
        // For a null or empty modules list, noOfModules stays 0 and modulesDisplay stays null.
        if(modules != null && modules.size() > 0)
        {
            noOfModules = modules.size();
            StringBuffer buffer = new StringBuffer(modules.get(0)+System.getProperty("line.separator"));
            for(int i = 1; i < modules.size();i++)
            {
                buffer.append(modules.get(i)+System.getProperty("line.separator"));
            }
            modulesDisplay = buffer.toString();
        }
        
    }
    /**
     * @param stepsDisplay the stepsDisplay to set
     */
    public void setStepsDisplay(String stepsDisplay)
    {
        this.stepsDisplay = stepsDisplay;
    }
    /**
     * @return the stepsDisplay
     */
    public String getStepsDisplay()
    {
        return stepsDisplay;
    }
    /**
     * @param noOfSteps the noOfSteps to set
     */
    public void setNoOfSteps(int noOfSteps)
    {
        this.noOfSteps = noOfSteps;
    }
    /**
     * @return the noOfSteps
     */
    public int getNoOfSteps()
    {
        return noOfSteps;
    }
    /**
     * @param steps the steps to set
     */
    public void setSteps(List<OpenScriptUtil.Step> steps)
    {
        // Stores the caller's list as given, without copying it and without updating noOfSteps or
        // stepsDisplay.
        this.steps = steps;
    }
    /**
     * @return the steps
     */
    public List<OpenScriptUtil.Step> getSteps()
    {
        return steps;
    }
    /**
     * @param modules the modules to set
     */
    public void setModules(List<String> modules)
    {
        // Stores the list as given; noOfModules and modulesDisplay are left unchanged.
        this.modules = modules;
    }
    /**
     * @return the modules
     */
    public List<String> getModules()
    {
        return modules;
    }
    /**
     * @param modulesDisplay the modulesDisplay to set
     */
    public void setModulesDisplay(String modulesDisplay)
    {
        this.modulesDisplay = modulesDisplay;
    }
    /**
     * @return the modulesDisplay
     */
    public String getModulesDisplay()
    {
        return modulesDisplay;
    }
    /**
     * @param version the version to set
     */
    public void setVersion(String version)
    {
        this.version = version;
    }
    /**
     * @return the version
     */
    public String getVersion()
    {
        return version;
    }
    /**
     * @param noOfModules the noOfModules to set
     */
    public void setNoOfModules(int noOfModules)
    {
        this.noOfModules = noOfModules;
    }
    /**
     * @return the noOfModules
     */
    public int getNoOfModules()
    {
        return noOfModules;
    }
    /**
     * @param dbfilePresent the dbfilePresent to set
     */
    public void setDbfilePresent(boolean dbfilePresent)
    {
        this.dbfilePresent = dbfilePresent;
    }
    /**
     * @return the dbfilePresent
     */
    public boolean isDbfilePresent()
    {
        return dbfilePresent;
    }

}
