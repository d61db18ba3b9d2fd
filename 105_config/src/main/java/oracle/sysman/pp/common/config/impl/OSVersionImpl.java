/*
 * Keeps an operating-system version value and its min and max bounds as strings and converts them
 * to and from the BigDecimal fields of the JAXB version type. marshall parses each non-null string
 * into a BigDecimal. unmarshall turns each non-null BigDecimal back into a string and leaves nulls
 * as null.
 */
package oracle.sysman.pp.common.config.impl;

import java.io.PrintWriter;
import java.math.BigDecimal;

import oracle.sysman.pp.common.config.api.OSVersion;
import oracle.sysman.pp.common.config.xml.JaxbConvertible;
import oracle.sysman.pp.common.config.xml.jaxb.OperatingSystemTypeImpl;

public class OSVersionImpl extends BaseElementImpl implements OSVersion, JaxbConvertible {
	private static final String MAX = "max";
	private static final String MIN = "min";
	private static final String VAL = "value";
	public String getMax() {
		return (String) (getAttributeValue(MAX));
	}
	public String getMin() {
		return (String) (getAttributeValue(MIN));
	}
	public String getValue() {
		return (String) (getAttributeValue(VAL));
	}
	public void setMax(String max) {
		setAttributeValue(MAX, max);
	}
	public void setMin(String min) {
		setAttributeValue(MIN, min);
	}
	public void setValue(String val) {
		setAttributeValue(VAL, val);
	}
	
	public void debug(PrintWriter pw, String ident) {
		
	}
	public Object marshall(Object doc, Object jaxb) {
		OperatingSystemTypeImpl.VersionTypeImpl version = null;
		if(jaxb == null)
			version = (OperatingSystemTypeImpl.VersionTypeImpl)createJaxbObject(OperatingSystemTypeImpl.VersionTypeImpl.class, doc);
		else
			version = (OperatingSystemTypeImpl.VersionTypeImpl)jaxb;
		// Each string must be a decimal number such as "5.10"; other text makes the BigDecimal
		// constructor throw NumberFormatException. That value keeps scale 2, so unmarshall gives
		// back "5.10", not "5.1".
		if(getValue() != null)
			version.setValue(new BigDecimal(getValue()));
		if(getMax() != null)
			version.setMax(new BigDecimal(getMax()));
		if(getMin() != null)
			version.setMin(new BigDecimal(getMin()));
		return super.marshall(doc, version);
	}
	public void unmarshall(Object jaxb) {
		if(jaxb instanceof OperatingSystemTypeImpl.VersionTypeImpl) {
			OperatingSystemTypeImpl.VersionTypeImpl version = (OperatingSystemTypeImpl.VersionTypeImpl)jaxb;
			// The base class gets null name, description and guid.
			super.unmarhsall(null, null, null);
			setMax(version.getMax() != null ? version.getMax().toString() : null);
			setMin(version.getMin() != null ? version.getMin().toString() : null);
			setValue(version.getValue() != null ? version.getValue().toString() : null);
		}
	}
	

}
