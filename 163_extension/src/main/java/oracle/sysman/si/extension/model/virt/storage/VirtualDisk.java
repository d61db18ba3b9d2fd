/*
 * Serializable holder for a virtual disk's name, which setName keeps non-null and non-empty.
 */
package oracle.sysman.si.extension.model.virt.storage;

import java.io.Serializable;

public class VirtualDisk implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String name;
	
	public void setName(String name){
		// Null is checked first so isEmpty is never called on null.
		if(name == null){
			throw new IllegalArgumentException("disk name == null");
		}
		if(name.isEmpty()){
			throw new IllegalArgumentException("disk name empty");
		}
		this.name = name;
	}
	
	public String getName(){
		return this.name;
	}

}
