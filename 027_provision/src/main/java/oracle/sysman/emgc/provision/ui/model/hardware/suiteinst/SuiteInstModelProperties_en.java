/*
 * English-locale bundle that inherits every base entry unchanged.
 */
package oracle.sysman.emgc.provision.ui.model.hardware.suiteinst;

public class SuiteInstModelProperties_en extends SuiteInstModelProperties
{

    public SuiteInstModelProperties_en()
    {
        super();
    }

}
