package oracle.sysman.emgc.provision.ui.model.admin;

import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.component.ChooserContext;

/**
 * This class is used to create the context ( and its hierarchy ) based on the
 * existing network to be used by configure properties framework.
 */
public class NetworkChooserContext extends ChooserContext
{

    private PropertyChooserData _choseData;

    /**
     * Chooser limited to components of the network type.
     */
    public NetworkChooserContext(CallingPage callingPage,
            PropertyChooserData choseData) throws ComponentException
    {
        super(callingPage, ComponentType.NETWORK, null);

        _choseData = choseData;
    }

    /**
     * Copy constructor used by clone. The chooser data is shared rather than copied, so the clone
     * and the original write to the same object.
     */
    NetworkChooserContext(NetworkChooserContext other)
    {
        super(other);

        _choseData = other._choseData;
    }

    @Override
    public Object clone()
    {
        return new NetworkChooserContext(this);
    }

    public PropertyChooserData getChoseData()
    {
        return _choseData;
    }
}
