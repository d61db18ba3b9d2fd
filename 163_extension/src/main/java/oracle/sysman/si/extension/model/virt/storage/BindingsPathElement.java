/*
 * Serializable description of one element on a storage path, holding its name, its kind from TYPE
 * and a health flag.
 */
package oracle.sysman.si.extension.model.virt.storage;

import java.io.Serializable;

public class BindingsPathElement implements Serializable{
	
	private static final long serialVersionUID = 1L;

	public enum TYPE {PHYSICAL_DEVICE, VOLUME, MULTI_PATH_GROUP}

	private String elementName;
	
	private TYPE elementType;
	
	/**
	 * Starts true, so an element counts as healthy until setHealthy(false) is called.
	 */
	private boolean healthy = true;
	
	public void setElementName(String name){
		// Only null is rejected; an empty name is still accepted here.
		if(name == null){
			throw new IllegalArgumentException("name == null");
		}
		this.elementName = name;
	}
	
	public String getElementName(){
		return this.elementName;
	}
	
	public void setElementType(TYPE elementType){
		// No null check, so the type can stay or become null.
		this.elementType = elementType;
	}
	
	public TYPE getElementType(){
		return this.elementType;
	}
	
	public void setHealthy(boolean healthy){
		this.healthy = healthy;
	}
	
	public boolean isHealthy(){
		return this.healthy;
	}
	
}
