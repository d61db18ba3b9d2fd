/*
 * Exadata disk group storage entry that keeps its cell count and disk size as strings in the
 * inherited attribute map. It copies them to and from the generated ExadataDiskGroupTypeImpl, and
 * ConfigurationTemplateImpl files its marshalled form into the exadataDiskGroup list.
 */
package oracle.sysman.pp.common.config.impl;

import java.io.PrintWriter;

import oracle.sysman.pp.common.config.api.ExadataDiskGroup;
import oracle.sysman.pp.common.config.xml.JaxbConvertible;
import oracle.sysman.pp.common.config.xml.jaxb.ExadataDiskGroupTypeImpl;

/**
 * Object representation of an Exadata disk group
 */
public class ExadataDiskGroupImpl extends StorageBaseImpl implements ExadataDiskGroup, JaxbConvertible {
	
	/**
	 * Both values are held as text with no numeric parsing, so any string passes through unchanged
	 * in both directions.
	 */
	private static final String CELL_CNT = "cellCount";
	private static final String DISK_SIZE = "diskSize";
	
	public ExadataDiskGroupImpl() {
		super();
	}
	
	@Override
	public String getCellCount() {
		return (String) getAttributeValue(CELL_CNT);
	}
	
	@Override
	public String getDiskSize() {
		return (String) getAttributeValue(DISK_SIZE);
	}
	
	public void setCellCount(String cnt) {
		setAttributeValue(CELL_CNT, cnt);
	}
	
	public void setDiskSize(String size) {
		setAttributeValue(DISK_SIZE, size);
	}
	
	@Override
	public void debug(PrintWriter pw, String ident) {
	}
	
	/**
	 * jaxb implementation - called from superclass when constructing doc
	 */
	@Override
	public Object marshall(Object doc, Object jaxb) {
		
		// Reuses a supplied JAXB object or creates one; null attributes are skipped so existing
		// values on the supplied object remain.
		ExadataDiskGroupTypeImpl impl;
		if (jaxb == null) {
			impl = (ExadataDiskGroupTypeImpl) createJaxbObject(ExadataDiskGroupTypeImpl.class, doc);
		} else {
			impl = (ExadataDiskGroupTypeImpl) jaxb;
		}

		if (getCellCount() != null) {
			impl.setCellCount(getCellCount());
		}
		if (getDiskSize() != null) {
			impl.setDiskSize(getDiskSize());
		}
		
		return super.marshall(doc, impl);
	}
	
	/**
	 * jaxb implementation - called from superclass when processing doc
	 */
	@Override
	public void unmarshall(Object jaxb) {
		// Input of any other type is ignored. The name and description go to the superclass with a
		// null GUID, and null values are stored as read.
		if (jaxb instanceof ExadataDiskGroupTypeImpl) {
			ExadataDiskGroupTypeImpl impl = (ExadataDiskGroupTypeImpl) jaxb;
			
			super.unmarhsall(impl.getName(), impl.getDescription(), null);
			
			setCellCount(impl.getCellCount());
			setDiskSize(impl.getDiskSize());
		}
	}
}
