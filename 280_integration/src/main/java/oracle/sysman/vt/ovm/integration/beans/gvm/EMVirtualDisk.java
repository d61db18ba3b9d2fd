/*
 * Describes one virtual disk of a guest: its name, size, device, sharing and access flags,
 * repository and storage identifiers, clone type and target number. Each value sits in a private
 * field with a plain setter and getter that store and return it unchanged.
 */
package oracle.sysman.vt.ovm.integration.beans.gvm;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;

/** Virtual disk instance representation as used in EM OVM plug-in */
public class EMVirtualDisk extends OVMBean {
	static	final long serialVersionUID = 5079119609919505360L;

	public void	setDiskName(String name) {
		this.diskName = name;
	}

	public String	getDiskName() {
		return this.diskName;
	}

	public void	setDescription(String desc) {
		this.description = desc;
	}

	public String	getDescription() {
		return this.description;
	}

	/**
	 * The size is a long with no range check, so zero or negative values are stored as given.
	 */
	public void	setDiskSize(long size) {
		this.diskSize = size;
	}

	public long	getDiskSize() {
		return this.diskSize;
	}

	public void	setDevice(String dev) {
		this.device = dev;
	}

	public String	getDevice() {
		return this.device;
	}

	public void	setShared(boolean flag) {
		this.shared = flag;
	}

	public boolean isShared() {
		return this.shared;
	}
	
	/**
	 * readOnly and readWrite are separate fields, and neither setter changes the other, so both
	 * can be true or both false; callers must keep them consistent.
	 */
	public void	setReadOnly(boolean flag) {
		this.readOnly = flag;
	}

	public boolean isReadOnly() {
		return this.readOnly;
	}
	
	public void	setReadWrite(boolean readWrite) {
		this.readWrite = readWrite;
	}

	public boolean isReadWrite() {
		return this.readWrite;
	}

	public void	setReposName(String name) {
		this.reposName = name;
	}

	public String getReposName() {
		return this.reposName;
	}

	public void	setReposUuid(String uuid) {
		this.reposUuid = uuid;
	}

	public String getReposUuid() {
		return this.reposUuid;
	}

	public void	setIsoFile(boolean isoFile) {
		this.isoFile = isoFile;
	}

	public boolean isIsoFile() {
		return this.isoFile;
	}

	/**
	 * Starts false, like isoFile, and nothing in this class derives it from other fields.
	 */
	public void	setNewCreated(boolean newFile) {
		this.newCreated = newFile;
	}

	public boolean isNewCreated() {
		return this.newCreated;
	}

	public void	setSaUuid(String uuid) {
		this.saUuid = uuid;
	}

	public String getSaUuid() {
		return this.saUuid;
	}

	public void	setSaName(String name) {
		this.saName = name;
	}

	public String getSaName() {
		return this.saName;
	}
	
	public void setCloneType(String cloneType) {
		this.cloneType = cloneType;
	}
	
	public String getCloneType() {
		return this.cloneType;
	}
	/**
	 * Starts at 0 when never set, which cannot be told apart from an explicit 0.
	 */
	public void setDiskTargetNum(int diskTargetNum) {
		this.diskTargetNum = diskTargetNum;
	}
	
	public int getDiskTargetNum() {
		return this.diskTargetNum;
	}
	
	/**
	 * Reference fields start null and primitives start at zero or false until their setters run.
	 */
	private	String			diskName;
	private	String			description;
	private	long			diskSize;
	private	String			device;
	private boolean			shared;
	private boolean			isoFile;
	private boolean			newCreated;
	private	boolean			readOnly;
	private	String			saUuid;
	private String			saName;
	private	String			reposName;
	private	String			reposUuid;
	private	String			cloneType;
	private	int				diskTargetNum;
	private	boolean			readWrite;
}
