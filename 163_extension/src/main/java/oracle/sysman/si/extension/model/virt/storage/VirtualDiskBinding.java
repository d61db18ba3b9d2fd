/*
 * Serializable record of how a virtual disk is bound, with read-only and exclusive flags, a
 * position, and an ordered list of path elements.
 */
package oracle.sysman.si.extension.model.virt.storage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VirtualDiskBinding implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private boolean readonly = false;
	
	private boolean exclusive = false;
			
	/**
	 * Defaults to -1 until setPosition is called; no range is checked.
	 */
	private int position = -1;
	
	/**
	 * Stays null until setPath or addPath runs, so getPath may return null.
	 */
	private List<BindingsPathElement> path;
	
	private VirtualDisk virtualDisk;
	
	public void setReadonly(boolean readonly){
		this.readonly =  readonly;
	}
	
	public boolean isReadonly(){
		return this.readonly;
	}
	
	public void setExclusive(boolean exclusive){
		this.exclusive = exclusive;
	}
	
	public boolean isExclusive(){
		return this.exclusive;
	}
	
	public void setPosition(int position){
		this.position = position;
	}
	
	public int getPosition(){
		return this.position;
	}
	
	public void setPath(List<BindingsPathElement> path){
		// Stores the caller's list itself rather than a copy, so later addPath calls append to
		// that same list.
		this.path = path;
	}
	
	public void addPath(BindingsPathElement path){
		// Creates the list on first add, including after setPath(null); elements are appended as
		// given, null included.
		if(this.path == null){
			this.path = new ArrayList<BindingsPathElement>();
		}
		this.path.add(path);
	}
	
	public List<BindingsPathElement> getPath(){
		return this.path;
	}
	
	public void setVirtualDisk(VirtualDisk virtualDisk){
		this.virtualDisk = virtualDisk;
	}
	
	public VirtualDisk getVirtualDisk(){
		return this.virtualDisk;
	}
	
}
