/*
 * Chooser context restricted to image components, carrying the DefaultImageData that the OK
 * handler of the image chooser fills in. The copy constructor, and so clone, shares the same
 * DefaultImageData object rather than duplicating it, so changes made through either context are
 * visible to both.
 */
package oracle.sysman.emgc.provision.ui.model.admin;

import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.component.ChooserContext;

public class ImageChooserContext extends ChooserContext {
	private DefaultImageData _defImageData;
	/**
	 * 
	 * @param callingPage
	 * @param defImageData
	 * @throws ComponentException
	 */
	public ImageChooserContext(CallingPage callingPage,
			DefaultImageData defImageData) 
			throws ComponentException {
		super(callingPage, ComponentType.IMAGE, null);
		_defImageData = defImageData;
	}

	ImageChooserContext(ImageChooserContext other) {
		super(other);
		_defImageData = other._defImageData;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() {
		return new ImageChooserContext(this);
	}

	public DefaultImageData getImageData() {
		return _defImageData;
	}
}
