/*
 * Search criteria that limit the hardware manager's target search to suite instance targets,
 * optionally with a view option; clone copies through the copy constructor.
 */
package oracle.sysman.emgc.provision.ui.model.hardware.suiteinst;

import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.ui.model.hardware.ProvisionTargetFilter;
import oracle.sysman.emgc.provision.ui.model.hardware.ProvisionTargetViewOptionType;

/**
 * SuiteInstEditorFilter provides the search criteria for the HardwareManager to filter
 * only suite instance targets.
 */
public class SuiteInstEditorFilter extends ProvisionTargetFilter
{
    SuiteInstEditorFilter()
    {
        super(ProvisionTargetType.SUITE_INSTANCE);
    }

    SuiteInstEditorFilter(ProvisionTargetViewOptionType selectedOption)
    {
        // The selected view option is passed unchanged to the base filter.
        super(ProvisionTargetType.SUITE_INSTANCE, selectedOption);
    }

    SuiteInstEditorFilter(SuiteInstEditorFilter other)
    {
        super(other);
    }

    @Override
    public Object clone()
    {
        return new SuiteInstEditorFilter(this);
    }

}
