package oracle.sysman.vt.central.ui.target.zone.model;

import java.io.Serializable;

/**
 * Plain serializable holder for one zone's resource figures; setters accept any value, with no
 * range or unit checks.
 */
public class ZoneResourcesInfo implements Serializable
{
	
	//Average CPU Utilization percentage
	private double averageCPUUtil;
	
	//Average Memory Utilization
	private double averageMemUtil;
		
	//Memory size 
	private int memory; 
			
	//No of CPUs for the zone
	private int numOfCPU;
	
	//Disk Space for the zone
	private int diskSpace;
	
	//Total Disk Space for the zone
	private int totalStorage;
		
	public void setAverageCPUUtil (double averageCPUUtil) 
	{
		this.averageCPUUtil = averageCPUUtil;
	}
	
	public double getAverageCPUUtil()
	{
		return averageCPUUtil;
	}
	
	public void setAverageMemUtil (double averageMemUtil)
	{
		this.averageMemUtil = averageMemUtil;
	}
	
	public double getAverageMemUtil()
	{
		return averageMemUtil;
	}
	
	public void setMemory (int memory)
	{
		this.memory= memory;
	}
	
	public int getMemory ()
	{
		return memory;
	}
	
	public void setNumOfCPU (int numOfCPU)
	{
		this.numOfCPU = numOfCPU;
	}
	
	public int getNumOfCPU ()
	{
		return numOfCPU;
	}
	
	public void setDiskSpace (int diskSpace)
	{
		this.diskSpace = diskSpace;
	}
	
	public void setTotalStorage (int totalStorage)
	{
		this.totalStorage = totalStorage;
	}
	
	public int getDiskSpace()
	{
		return diskSpace;
	}
	
	public int getTotalStorage()
	{
		return totalStorage;
	}
	
	public String getVtZonePercentPattern()
	{
		// DecimalFormat-style pattern: at least one integer digit and exactly one decimal, so
		// 42.567 renders as "42.6".
		return "##0.0";
	}
	
}
