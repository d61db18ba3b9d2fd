/*
 * Bean of ramp-up settings: user and percent values as doubles, an integer option, two descriptive
 * strings for the amount added per step and the step interval, and a default-option flag. Setters
 * store values without validation, and getters return them unchanged.
 */
package oracle.sysman.ssa.taas.model.testconsole.utilities;

/***
 * Setting values for Ramp up settings
 */

public class RampupDetails
{
    double user;
    double percent;
    int option;
    String saddPerStep;
    String sAfterevery;
    boolean defaultOption;

    public void setUser(double user)
    {
        this.user = user;
    }

    public double getUser()
    {
        return user;
    }

    public void setPercent(double percent)
    {
        this.percent = percent;
    }

    public double getPercent()
    {
        return percent;
    }

    /**
     * The AddStepDesc property is stored in field saddPerStep, and the AfterDesc property below is
     * stored in field sAfterevery.
     */
    public void setAddStepDesc(String saddPerStep)
    {
        this.saddPerStep = saddPerStep;
    }

    public String getAddStepDesc()
    {
        return saddPerStep;
    }

    public void setAfterDesc(String sAfterevery)
    {
        this.sAfterevery = sAfterevery;
    }

    public String getAfterDesc()
    {
        return sAfterevery;
    }

    public void setOption(int option)
    {
        this.option = option;
    }

    public int getOption()
    {
        return option;
    }

    public void setDefaultOption(boolean defaultOption)
    {
        this.defaultOption = defaultOption;
    }

    public boolean isDefaultOption()
    {
        return defaultOption;
    }
}
