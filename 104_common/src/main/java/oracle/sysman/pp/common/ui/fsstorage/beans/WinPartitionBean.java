/*
 * Holds one Windows partition's number, size, format type and drive letter as plain strings.
 * setAttributes fills all four in one call and logs each value.
 */
package oracle.sysman.pp.common.ui.fsstorage.beans;

import org.apache.log4j.Category;

public class WinPartitionBean
{
	private static final Category LOGGER = Category.getInstance( WinPartitionBean.class );
	
	private String partNumber;
	private String size;
	private String formatType;
	private String driveLetter;
	
	/**
	 * The parameter order (number, size, type, letter) differs from the order of the setter calls
	 * below. The setters are independent, so their order does not matter.
	 */
	public void setAttributes(String number,String size,String type,String letter)
	{
		
		LOGGER.debug("WinPartitionBean.setAttributes : Method Entry");
		
		LOGGER.debug("Number = " + number);
		LOGGER.debug("Size = " + size);
		LOGGER.debug("Format Type = " + type);
		LOGGER.debug("Drive Letter = " + letter);

		setDriveLetter(letter);
		setFormatType(type);
		setPartNumber(number);
		setSize(size);
		
		LOGGER.debug("WinPartitionBean.setAttributes : Method Exit");
	}
	
	public String getDriveLetter()
	{
		return driveLetter;
	}
	public void setDriveLetter( String driveLetter )
	{
		this.driveLetter = driveLetter;
	}
	public String getFormatType()
	{
		return formatType;
	}
	public void setFormatType( String formatType )
	{
		this.formatType = formatType;
	}
	public String getPartNumber()
	{
		return partNumber;
	}
	public void setPartNumber( String partNumber )
	{
		this.partNumber = partNumber;
	}
	public String getSize()
	{
		return size;
	}
	public void setSize( String size )
	{
		this.size = size;
	}
	
	
}
