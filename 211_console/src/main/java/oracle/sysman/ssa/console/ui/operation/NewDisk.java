/*
 * Holds what a user enters for a new virtual disk: a name, a size in MB, a shared flag and a disk
 * mode. The defaults are an empty name, size 0 and ReadWrite. The mode is kept twice, as the
 * string a select list submits and as the matching enum, and setDiskModeString keeps the two in
 * step.
 */
package oracle.sysman.ssa.console.ui.operation;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration;

public class NewDisk
{
	private String name = "";
	private Long sizeInMB = new Long(0);
	private boolean shared;
	private List<SelectItem> diskModes;
	private String diskModeString = VirtualDiskConfiguration.Mode.ReadWrite.getValue();
	private VirtualDiskConfiguration.Mode diskMode = VirtualDiskConfiguration.Mode.ReadWrite;

	/**
	 * Builds the choices on the first call and reuses them after that. Label and value are both
	 * the mode's string, so any submitted value is one that setDiskModeString can match.
	 */
	public List<SelectItem> getDiskModes()
	{
		if (diskModes == null) {
			diskModes = new ArrayList<SelectItem>();
			SelectItem si = null;
			for (VirtualDiskConfiguration.Mode m : VirtualDiskConfiguration.Mode.values()) {
				si = new SelectItem();
				si.setLabel(m.getValue());
				si.setValue(m.getValue());
				diskModes.add(si);
			}
		}
		return diskModes;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void setSizeInMB(Long sizeInMB)
	{
		this.sizeInMB = sizeInMB;
	}

	public Long getSizeInMB()
	{
		return sizeInMB;
	}

	public void setShared(boolean shared)
	{
		this.shared = shared;
	}

	public boolean isShared()
	{
		return shared;
	}

	public String getDiskModeString()
	{
		return diskModeString;
	}

	public void setDiskModeString(String diskModeString)
	{
		this.diskModeString = diskModeString;
		// A string that matches no mode leaves diskMode at its previous value, and a null string
		// throws NullPointerException at equals.
		for(VirtualDiskConfiguration.Mode m : VirtualDiskConfiguration.Mode.values())
		{
			if(diskModeString.equals(m.getValue()))
			{
				this.setDiskMode(m);
			}
		}
	}

	public void setDiskMode(VirtualDiskConfiguration.Mode diskMode)
	{
		this.diskMode = diskMode;
	}

	public VirtualDiskConfiguration.Mode getDiskMode()
	{
		return diskMode;
	}
}
