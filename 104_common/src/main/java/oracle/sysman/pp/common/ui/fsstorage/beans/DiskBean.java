package oracle.sysman.pp.common.ui.fsstorage.beans;

import java.util.List;

import org.apache.log4j.Category;

/**
 * This bean keeps track of one disk at a time including the partitions of that disk. Data about the disk is stored in the properties of this class
 * and the data about all the partitions of that disk is stored in a list.
 */
public class DiskBean
{

	/**
	 * Holds one disk: the id, the number and the free space are stored as strings as given, with
	 * no parsing or checks.
	 */
	private static final Category LOGGER = Category.getInstance( DiskBean.class );
	private String id;
	private String diskNumber;
	private String freeSpace;
	/**
	 * Stays null until setPartitionList is called; the list is stored by reference, not copied.
	 */
	private List partitionList;
	
	/**
	 * All three values are logged at debug level before they are stored.
	 */
	public void setAttributes(String id,String diskNum,String freeSpace)
	{
		LOGGER.debug("DiskBean.setAttributes : Method Entry");
		
		LOGGER.debug("ID = " + id);
		LOGGER.debug("Number = " + diskNum);
		LOGGER.debug("Free Space = " + freeSpace);

		setDiskNumber(diskNum);
		setFreeSpace(freeSpace);
		setId(id);
		
		LOGGER.debug("DiskBean.setAttributes : Method Exit");
	}
	
	public String getDiskNumber()
	{
		return diskNumber;
	}

	public void setDiskNumber( String diskNumber )
	{
		this.diskNumber = diskNumber;
	}

	public String getFreeSpace()
	{
		return freeSpace;
	}

	public void setFreeSpace( String freeSpace )
	{
		this.freeSpace = freeSpace;
	}

	public String getId()
	{
		return id;
	}

	public void setId( String id )
	{
		this.id = id;
	}

	public List getPartitionList()
	{
		return partitionList;
	}

	public void setPartitionList( List partitionList )
	{
		this.partitionList = partitionList;
	}
}
