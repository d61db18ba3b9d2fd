/*
 * Mutable holder for one application-module pool's statistics: a pool name, one float average
 * creation time and twenty-three int counters and timings, each with a plain getter and setter.
 * Nothing is computed or checked here, and every value is stored and returned exactly as passed.
 * Ranges, and any consistency between related counters, depend entirely on whoever fills the
 * object. The seven-argument constructor fills only the name and the first six figures; the other
 * counters start at zero and must be set one by one. The text form is just the pool name.
 */
package oracle.sysman.sdkImpl.ai.adf.ui.model;

public class AMPoolInfo 
{
    /**
     * Pool name and the only value toString returns; it stays null under the no-arg constructor
     * until setAmPoolName is called.
     */
    private String amPoolName;
    private int requestCount;
    private int avgResponseTime;
    private int maxResponseTime;
    /**
     * The only non-integer metric. The seven-argument constructor takes it as an int and widens
     * it, so a fractional average can only arrive through setAvgCreationTime.
     */
    private float avgCreationTime;
    private int maxCreationTime;
    private int freeInstancesCount;

    /**
     * Neither constructor touches the fields from here down, so each reads 0 until its own setter
     * is called.
     */
    private int lifetimePoolCheckOuts;
    private int moduleRemovals;
    private int poolCheckIns;
    private int poolCheckOuts;
    private int poolCheckOutFailures;
    private int referencedModulesReused;
    private int referencedModulesRecycled;
    private int unreferencedModulesRecycled;
    /**
     * The last-one, five and ten minute counts come in Ref and plain pairs, but they are
     * independent ints. No relation is kept between them, so used plus not-used is not held to any
     * total.
     */
    private int refInstancesUsedLastMin;
    private int instancesUsedLastMin;
    private int refInstancesNotUsedLastMin;
    private int instancesNotUsedLastMin;
    private int refInstancesNotUsedLastFiveMin;
    private int instancesNotUsedLastFiveMin;
    private int refInstancesNotUsedLastTenMin;
    private int instancesNotUsedLastTenMin;
    private int activations;
    private int passivations;

    /**
     * Leaves amPoolName null and every number at 0; callers fill in what they need through the
     * setters.
     */
    public AMPoolInfo() 
    {
    }

    /**
     * Sets the name and six headline figures in one call, matched by position. Swapping two int
     * arguments still compiles, so argument order must follow the parameter list. An
     * avgCreationTime of 12 is stored as 12.0f.
     */
    public AMPoolInfo(String amPoolName, int requestCount, int avgResponseTime, int maxResponseTime, int avgCreationTime,
                      int maxCreationTime, int freeInstancesCount) 
    {
        this.amPoolName = amPoolName;
        this.requestCount = requestCount;
        this.avgResponseTime = avgResponseTime;
        this.maxResponseTime = maxResponseTime;
        this.avgCreationTime = avgCreationTime;
        this.maxCreationTime = maxCreationTime;
        this.freeInstancesCount = freeInstancesCount;
    }

    /**
     * Like every setter in this class, it stores the value with no range check, so negative or
     * stale counts pass through unchanged.
     */
    public void setRequestCount(int requestCount) 
    {
        this.requestCount = requestCount;
    }

    public int getRequestCount() 
    {
        return requestCount;
    }

    public void setAvgResponseTime(int avgResponseTime) 
    {
        this.avgResponseTime = avgResponseTime;
    }

    public int getAvgResponseTime() 
    {
        return avgResponseTime;
    }

    public void setMaxResponseTime(int maxResponseTime) 
    {
        this.maxResponseTime = maxResponseTime;
    }

    public int getMaxResponseTime() 
    {
        return maxResponseTime;
    }

    /**
     * Unlike the constructor, this accepts a fractional value; 12.5f is stored and later returned
     * as 12.5f.
     */
    public void setAvgCreationTime(float avgCreationTime) 
    {
        this.avgCreationTime = avgCreationTime;
    }

    public float getAvgCreationTime() 
    {
        return avgCreationTime;
    }

    public void setMaxCreationTime(int maxCreationTime) 
    {
        this.maxCreationTime = maxCreationTime;
    }

    public int getMaxCreationTime() 
    {
        return maxCreationTime;
    }

    public void setFreeInstancesCount(int freeInstancesCount) 
    {
        this.freeInstancesCount = freeInstancesCount;
    }

    public int getFreeInstancesCount() 
    {
        return freeInstancesCount;
    }

    /**
     * Null is accepted, and toString will then return null.
     */
    public void setAmPoolName(String amPoolName) 
    {
        this.amPoolName = amPoolName;
    }

    public String getAmPoolName() 
    {
        return amPoolName;
    }

    public void setLifetimePoolCheckOuts(int lifetimePoolCheckOuts) 
    {
        this.lifetimePoolCheckOuts = lifetimePoolCheckOuts;
    }

    public int getLifetimePoolCheckOuts() 
    {
        return lifetimePoolCheckOuts;
    }

    public void setModuleRemovals(int moduleRemovals) 
    {
        this.moduleRemovals = moduleRemovals;
    }

    public int getModuleRemovals() 
    {
        return moduleRemovals;
    }

    public void setPoolCheckIns(int poolCheckIns) 
    {
        this.poolCheckIns = poolCheckIns;
    }

    public int getPoolCheckIns() 
    {
        return poolCheckIns;
    }

    public void setPoolCheckOuts(int poolCheckOuts) 
    {
        this.poolCheckOuts = poolCheckOuts;
    }

    public int getPoolCheckOuts() 
    {
        return poolCheckOuts;
    }

    public void setPoolCheckOutFailures(int poolCheckOutFailures) 
    {
        this.poolCheckOutFailures = poolCheckOutFailures;
    }

    public int getPoolCheckOutFailures() 
    {
        return poolCheckOutFailures;
    }

    public void setReferencedModulesReused(int referencedModulesReused) 
    {
        this.referencedModulesReused = referencedModulesReused;
    }

    public int getReferencedModulesReused() 
    {
        return referencedModulesReused;
    }

    public void setReferencedModulesRecycled(int referencedModulesRecycled) 
    {
        this.referencedModulesRecycled = referencedModulesRecycled;
    }

    public int getReferencedModulesRecycled() 
    {
        return referencedModulesRecycled;
    }

    public void setUnreferencedModulesRecycled(int unreferencedModulesRecycled) 
    {
        this.unreferencedModulesRecycled = unreferencedModulesRecycled;
    }

    public int getUnreferencedModulesRecycled() 
    {
        return unreferencedModulesRecycled;
    }

    public void setRefInstancesUsedLastMin(int refInstancesUsedLastMin) 
    {
        this.refInstancesUsedLastMin = refInstancesUsedLastMin;
    }

    public int getRefInstancesUsedLastMin() 
    {
        return refInstancesUsedLastMin;
    }

    public void setInstancesUsedLastMin(int instancesUsedLastMin) 
    {
        this.instancesUsedLastMin = instancesUsedLastMin;
    }

    public int getInstancesUsedLastMin() 
    {
        return instancesUsedLastMin;
    }

    public void setRefInstancesNotUsedLastMin(int refInstancesNotUsedLastMin) 
    {
        this.refInstancesNotUsedLastMin = refInstancesNotUsedLastMin;
    }

    public int getRefInstancesNotUsedLastMin() 
    {
        return refInstancesNotUsedLastMin;
    }

    public void setInstancesNotUsedLastMin(int instancesNotUsedLastMin) 
    {
        this.instancesNotUsedLastMin = instancesNotUsedLastMin;
    }

    public int getInstancesNotUsedLastMin() 
    {
        return instancesNotUsedLastMin;
    }

    public void setRefInstancesNotUsedLastFiveMin(int refInstancesNotUsedLastFiveMin) 
    {
        this.refInstancesNotUsedLastFiveMin = refInstancesNotUsedLastFiveMin;
    }

    public int getRefInstancesNotUsedLastFiveMin() 
    {
        return refInstancesNotUsedLastFiveMin;
    }

    public void setInstancesNotUsedLastFiveMin(int instancesNotUsedLastFiveMin) 
    {
        this.instancesNotUsedLastFiveMin = instancesNotUsedLastFiveMin;
    }

    public int getInstancesNotUsedLastFiveMin() 
    {
        return instancesNotUsedLastFiveMin;
    }

    public void setRefInstancesNotUsedLastTenMin(int refInstancesNotUsedLastTenMin) 
    {
        this.refInstancesNotUsedLastTenMin = refInstancesNotUsedLastTenMin;
    }

    public int getRefInstancesNotUsedLastTenMin() 
    {
        return refInstancesNotUsedLastTenMin;
    }

    public void setInstancesNotUsedLastTenMin(int instancesNotUsedLastTenMin) 
    {
        this.instancesNotUsedLastTenMin = instancesNotUsedLastTenMin;
    }

    public int getInstancesNotUsedLastTenMin() 
    {
        return instancesNotUsedLastTenMin;
    }

    public void setActivations(int activations) 
    {
        this.activations = activations;
    }

    public int getActivations() 
    {
        return activations;
    }

    public void setPassivations(int passivations) 
    {
        this.passivations = passivations;
    }

    public int getPassivations() 
    {
        return passivations;
    }
    
    /**
     * Only the name stands for the object as text, so two pools with the same name print
     * identically. An unnamed pool returns null here, which string concatenation or String.valueOf
     * renders as "null".
     */
    public String toString()
    {
        return amPoolName;
    }
}
