/*
 * Holds the test search criteria. Test name and target name start as the wildcard "%", and test
 * type starts as "ALL".
 */
package oracle.sysman.sdkImpl.core.aslm.ui.view.swlib;

public class SwlibSearchCriteriaBean
{
    private String testName;
    private String testType;
    private String targetName;

    public SwlibSearchCriteriaBean()
    {
        testName = "%";
        testType = "ALL";
        targetName = "%";
    }

    /**
     * Trims surrounding spaces, so " web " is stored as "web"; null is stored as null.
     * setTargetName follows the same rule.
     */
    public void setTestName(String testName)
    {
        if(null!=testName)
        {
            testName = testName.trim();
        }
        this.testName = testName;
    }

    public String getTestName()
    {
        return testName;
    }

    public void setTestType(String testType)
    {
        this.testType = testType;
    }

    public String getTestType()
    {
        return testType;
    }

    /**
     * Sets every criterion to null rather than back to the constructor's wildcard defaults.
     */
    public void clear()
    {
        testName = null;
        testType = null;
        targetName = null;
    }

    public void setTargetName(String targetName)
    {
        if(null!=targetName)
        {
            targetName = targetName.trim();
        }
        this.targetName = targetName;
    }

    public String getTargetName()
    {
        return targetName;
    }
}
