package oracle.sysman.si.virt.model;

import java.util.ListResourceBundle;

/**
 * Error message bundle
 *
 */
public class SiVirtErrMsg extends ListResourceBundle {
	/**
	 * Keys come from the ErrorID values in SiVirtErrMsgID; the %s placeholder takes the instance
	 * name when the message is formatted.
	 */
	private static final Object[][] contents =
		new Object[][]{
			{SiVirtErrMsgID.EMSI1.errorId(),
				"More than one virtual platform/server in EM repository for instance: %s."}};

	/**
	 * Returns the contents of the resource bundle.
	 * @return the contents
	 */
	protected Object[][] getContents() {return contents;}
}
