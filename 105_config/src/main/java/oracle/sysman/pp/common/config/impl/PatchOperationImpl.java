/*
 * Converts a patch operation's image id and parameters to and from PatchOperationTypeImpl, using
 * the attribute and parameter storage of OperationImpl; the four script getters return null.
 */
package oracle.sysman.pp.common.config.impl;

import java.io.PrintWriter;

import oracle.sysman.pp.common.config.api.PatchOperation;
import oracle.sysman.pp.common.config.xml.JaxbConvertible;
import oracle.sysman.pp.common.config.xml.jaxb.PatchOperationTypeImpl;

public class PatchOperationImpl extends OperationImpl implements
		PatchOperation, JaxbConvertible {
	public String getPostRootScript() {
		return null;
	}

	public String getPostScript() {
		return null;
	}

	public String getPreRootScript() {
		return null;
	}

	public String getPreScript() {
		return null;
	}

	public void debug(PrintWriter pw, String ident) {
	}

	public Object marshall(Object doc, Object jaxb) {
		PatchOperationTypeImpl patchOperationTypeImpl;
		if (jaxb == null)
			patchOperationTypeImpl = (PatchOperationTypeImpl) createJaxbObject(
					PatchOperationTypeImpl.class, doc);
		else {
			patchOperationTypeImpl = (PatchOperationTypeImpl) jaxb;
		}
		if (getImageId() != null) {
			// The image id must be decimal long text: "42" becomes 42L, while anything else makes
			// Long.parseLong throw NumberFormatException.
			patchOperationTypeImpl.setImageId(Long.parseLong(getImageId()));
		}
		// A fresh parameters element is set first so the next call can fill its list with the
		// stored parameters.
		patchOperationTypeImpl
				.setParameters((PatchOperationTypeImpl.ParametersTypeImpl) createJaxbObject(
						PatchOperationTypeImpl.ParametersTypeImpl.class, doc));
		return super.marshall(doc, patchOperationTypeImpl,
				patchOperationTypeImpl.getParameters().getParameter());
	}

	public void unmarshall(Object jaxb) {
		if ((jaxb instanceof PatchOperationTypeImpl)) {
			PatchOperationTypeImpl patchOperationTypeImpl = (PatchOperationTypeImpl) jaxb;
			super.unmarhsall((String) null, (String) null, (String) null);
			super.setImageId(patchOperationTypeImpl.getImageId() + "");
			// Requires a parameters element on the JAXB object; its entries merge into the
			// existing map.
			super.setParameters(patchOperationTypeImpl.getParameters()
					.getParameter());
		}
	}
}
