/*
 * Base type for the I/O device tree of bus, endpoint, physical function and virtual function. It
 * holds a required name and path, an optional id and parent device name, and the virtual servers
 * that use or own the device. Each subclass defines getChildDeviceCount by the size of its own
 * child list, and toString shows placeholders when no user or owner is set.
 */
package oracle.sysman.si.extension.model.io;

import java.util.Objects;

import oracle.sysman.si.extension.model.virt.XVirtualServer;

public abstract class IODevice {

	/** name */
	private String name;
	/** Device path */
	private String path;
	/**  device id */
	private String id;


	/**
	 * Protected and set without checks; may stay null.
	 */
	protected String parentDeviceName;

	public void setParentDeviceName(String parentDeviceName) {
		this.parentDeviceName = parentDeviceName;
	}
	
	public String getParentDeviceName() {
		return parentDeviceName;
	}

	/**
	 * Device kinds, each with a readable description; getName returns the constant's name.
	 */
	public enum TYPE {

		BUS("I/O device bus"), PCIE("I/O device end point"), PF("I/O device end point physical function"),
		VF("I/O device end point virtual function");

		private String description;

		TYPE(String desc) {
			this.description = desc;
		}
		public String getDescription() {
			return description;
		}
		public String getName() {
			return name();
		}
	}
	
	/**
	 * Constructor - no reason for a IO device without a name or path
	 * 
	 * @param name
	 * @param path
	 */
	protected IODevice(String name, String path) {

		// Both are checked before assignment, so every device has a non-null name and path.
		Objects.requireNonNull(name, "device name cannot be null");
		Objects.requireNonNull(path, "device path cannot be null");
		this.name = name;
		this.path = path;
	}

	public String getName() {
		return name;
	}
	
	public String getPath() {
		return path;
	}

	public String getID() {
		return id;
	}

	public void setID(String deviceId) {
		// The id starts as null, but once set it cannot be cleared with null.
		Objects.requireNonNull(deviceId, "device id cannot be null");
		this.id = deviceId;
	}


	/**
	 * Bus counts endpoints, physical function counts virtual functions, and virtual function
	 * always returns 0.
	 */
	public abstract int getChildDeviceCount();


	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("[name=").append(name)
		.append(", path=").append(path)
		.append(", id=").append(id)
		.append(", user name=");
		// A null user prints "<not used>" and a null owner prints "<not owned>" instead of a name.
		if(deviceUser != null) {
			b.append(deviceUser.getGuestName());
		}	else {
			b.append("<not used>");
		}
		b.append(", owner name=");
		if(deviceOwner != null) {
			b.append(deviceOwner.getGuestName());
		}	else {
			b.append("<not owned>");
		}

		return  b.append(']').toString();
	}
	
	/** Device User */
	private XVirtualServer  deviceUser;
	
	public void setUser(XVirtualServer user){
		this.deviceUser = user;
	}
	
	public XVirtualServer getUser(){
		return deviceUser;
	}
	
	/** Device owner */
	private XVirtualServer  deviceOwner;
	
	public void setOwner(XVirtualServer owner){
		this.deviceOwner = owner;
	}
	
	public XVirtualServer getOwner(){
		return this.deviceOwner;
	}
}
