/*
 * Disk group storage entry that keeps its disk list, disk string and redundancy as strings in the
 * inherited attribute map. It copies them to and from the generated DiskGroupTypeImpl.
 * ConfigurationTemplateImpl creates these entries through addDiskGroup, and its processStorage
 * files DiskGroupTypeImpl results into the diskGroup list.
 */
package oracle.sysman.pp.common.config.impl;

import java.io.PrintWriter;

import oracle.sysman.pp.common.config.api.DiskGroup;
import oracle.sysman.pp.common.config.xml.JaxbConvertible;
import oracle.sysman.pp.common.config.xml.jaxb.DiskGroupTypeImpl;

/**
 * Object representation of a disk group
 */
public class DiskGroupImpl extends StorageBaseImpl implements DiskGroup, JaxbConvertible {
	private static final String DISK_LIST = "diskList";
	private static final String DISK_STR = "diskString";
	private static final String REDUNDANCY = "redundancy";
	
	public DiskGroupImpl() {
		super();
	}
	
	@Override
	public String getDiskList() {
		return (String) getAttributeValue(DISK_LIST);
	}
	
	@Override
	public String getDiskString() {
		return (String) getAttributeValue(DISK_STR);
	}
	
	@Override
	public String getRedundancy() {
		return (String) getAttributeValue(REDUNDANCY);
	}
	
	public void setDiskList(String diskList) {
		setAttributeValue(DISK_LIST, diskList);
	}
	
	public void setDiskString(String diskStr) {
		setAttributeValue(DISK_STR, diskStr);
	}
	
	public void setRedundancy(String red) {
		setAttributeValue(REDUNDANCY, red);
	}
	
	@Override
	public void debug(PrintWriter pw, String ident) {
	}
	
	/**
	 * jaxb implementation - called from superclass when constructing doc
	 */
	@Override
	public Object marshall(Object doc, Object jaxb) {
		
		// A supplied JAXB object is filled in place; otherwise a new one is created for doc. Null
		// attributes are not written, so values already on a supplied object survive.
		DiskGroupTypeImpl impl;
		if (jaxb == null) {
			impl = (DiskGroupTypeImpl) createJaxbObject(DiskGroupTypeImpl.class, doc);
		} else {
			impl = (DiskGroupTypeImpl) jaxb;
		}

		if (getDiskList() != null) {
			impl.setDiskList(getDiskList());
		}
		if (getDiskString() != null) {
			impl.setDiskString(getDiskString());
		}
		if (getRedundancy() != null) {
			impl.setRedundancy(getRedundancy());
		}
		
		// Fields held by the base class are left to the superclass marshall.
		return super.marshall(doc, impl);
	}
	
	/**
	 * jaxb implementation - called from superclass when processing doc
	 */
	@Override
	public void unmarshall(Object jaxb) {
		// Input of any other type is ignored. The name and description go to the superclass with a
		// null GUID, so no GUID is read for a disk group, and null values from the JAXB getters
		// are stored as they come.
		if (jaxb instanceof DiskGroupTypeImpl) {
			DiskGroupTypeImpl impl = (DiskGroupTypeImpl) jaxb;
			
			super.unmarhsall(impl.getName(), impl.getDescription(), null);
			
			setDiskList(impl.getDiskList());
			setDiskString(impl.getDiskString());
			setRedundancy(impl.getRedundancy());
		}
	}
}
