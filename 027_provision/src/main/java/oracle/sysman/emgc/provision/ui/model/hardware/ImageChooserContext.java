/*
 * Chooser page context limited to image components. It carries the ChooserData that
 * ImageChooserCallingPage fills in when the user confirms a choice.
 */
package oracle.sysman.emgc.provision.ui.model.hardware;

import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.component.ChooserContext;

/**
 * Context for a page for choose Image.
 * 
 */

public class ImageChooserContext extends ChooserContext
{
	private ChooserData _choseData;

	public ImageChooserContext(CallingPage callingPage, ChooserData choseData) throws ComponentException
	{
		super(callingPage, ComponentType.IMAGE, null);
		_choseData = choseData;
	}

	ImageChooserContext(ImageChooserContext other)
	{
		super(other);
		// The copy shares the same ChooserData reference, so a clone still writes its selection
		// into the object passed to the original constructor.
		_choseData = other._choseData;
	}

	@Override
	public Object clone()
	{
		return new ImageChooserContext(this);
	}

	public ChooserData getChoseData()
	{
		return _choseData;
	}
}
