/*
 * Chooser page context limited to network components. It carries the ChooserData that
 * NetworkChooserCallingPage updates when the user confirms a selection.
 */
package oracle.sysman.emgc.provision.ui.model.hardware;

import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.component.ChooserContext;

/**
 * Context for a page for choose Network.
 * 
 */

public class NetworkChooserContext extends ChooserContext
{
	private ChooserData _choseData;

	public NetworkChooserContext(CallingPage callingPage, ChooserData choseData) throws ComponentException
	{
		super(callingPage, ComponentType.NETWORK, null);
		_choseData = choseData;
	}

	NetworkChooserContext(NetworkChooserContext other)
	{
		super(other);
		// Only the reference is copied, so a cloned context and the original write to one shared
		// ChooserData object.
		_choseData = other._choseData;
	}

	@Override
	public Object clone()
	{
		return new NetworkChooserContext(this);
	}

	public ChooserData getChoseData()
	{
		return _choseData;
	}
}
