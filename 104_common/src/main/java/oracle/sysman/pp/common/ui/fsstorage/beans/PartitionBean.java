/*
 * Holds the settings of one partition: mount location and format, size, name, disk and partition
 * numbers, a Windows flag and a return URL. It also supplies page data: a fixed choice of two
 * mount formats, NFS and OCFS, and a partial-page action fired when the mount format is clicked,
 * which names "size" as its target.
 */
package oracle.sysman.pp.common.ui.fsstorage.beans;

import java.util.ArrayList;
import java.util.List;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;

import org.apache.log4j.Category;

/**
 * This bean is used to gather information about a particular partition.
 */

public class PartitionBean
{

	Category LOGGER = Category.getInstance( PartitionBean.class );

	private String mountLocation;
	private String mountFormat;
	private String size;
	private String partitionName;
	private String returnUrl;

	private boolean isWindows = false;
	
	private String diskNumber;
	private String partitionNumber;

	public PartitionBean()
	{
		
	}
	
	public void setMountLocation(String mountLocation)
	{
		this.mountLocation = mountLocation;
	}              

	public String getMountLocation()
	{
		return mountLocation;
	}

	public void setMountFormat(String mountFormat)
	{
		this.mountFormat = mountFormat;
	}
	
	public String getMountFormat()
	{
		return mountFormat;
	}
	
	public String getDiskNumber()
	{
		return diskNumber;
	}

	public void setDiskNumber( String diskNumber )
	{
		this.diskNumber = diskNumber;
	}

	public String getPartitionNumber()
	{
		return partitionNumber;
	}

	public void setPartitionNumber( String partitionNumber )
	{
		this.partitionNumber = partitionNumber;
	}

	public void setWindows(boolean isWindows)
	{
		this.isWindows = isWindows;
	}
	
	public boolean isWindows()
	{
		return isWindows;
	}
	
	/**
	 * The compare is case-insensitive with the constant first, so a null format gives false. For
	 * example, "ocfs" gives true and "NFS" gives false.
	 */
	public boolean isMountFormatOCFS()
	{
		return "OCFS".equalsIgnoreCase( mountFormat );
	}

	public void setPartitionName(String partitionName)
	{
		this.partitionName = partitionName;
	}
	
	public String getPartitionName()
	{
		return partitionName;
	}

	public void setReturnUrl(String returnUrl)
	{
		this.returnUrl = returnUrl;
	}
	
	public String getReturnUrl()
	{
		return returnUrl;
	}

	public void setSize(String size)
	{
		this.size = size;
	}
	
	public String getSize()
	{
		return size;
	}
	
	/**
	 * A new action is built on each call, with the event name "mountFormatClicked" and "size" as
	 * the only partial target.
	 */
	public FirePartialAction getMountFormatClickedEvent()
	{
		return new FirePartialAction("mountFormatClicked", true, new String[]{"size"});
	}
	
	/**
	 * The list is rebuilt on each call in the order NFS, then OCFS. Both keys get the same string,
	 * so the shown option and its submitted value are identical.
	 */
	public ListDataObjectList getMountFormatList()
    {
		ListDataObjectList list = new ListDataObjectList();
		DictionaryData aData = null;
		
		List mountFormats = new ArrayList();
		mountFormats.add("NFS");
		mountFormats.add("OCFS");
		
		String mtFormat = null;

		for(int i=0;i<mountFormats.size();i++)
		{
			mtFormat = (String) mountFormats.get(i);
			
			aData = new DictionaryData();
			aData.put("MOUNT_FORMAT_OPTION", mtFormat);
			aData.put("MOUNT_FORMAT_VALUE", mtFormat);
			
			list.addItem(aData);
		}
		
		return list;
    }
	
}
