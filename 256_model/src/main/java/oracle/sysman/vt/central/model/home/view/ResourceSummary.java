/*
 * Serializable summary of one target's storage and count figures. Setting the total or the used
 * storage recomputes the used-storage percentage. For that reason the percentage has no setter and
 * always matches the last total and used values. The array, LUN, repository and network counts are
 * plain ints with no checks.
 */
package oracle.sysman.vt.central.model.home.view;

import java.io.Serializable;

public class ResourceSummary implements Serializable
{
	private String m_targetName;
	private String m_targetType;
	private double m_totalStorage;
	private double m_usedStorage;
	private double m_usedStoragePercent;
	private int m_noOfStorageArrays;
	private int m_noOfLUNs;
	private int m_noOfStorageRepos;
	private int m_noOfNetwork;

	/**
	 * Derives the percentage as used * 100 / total. For example, used 25 and total 200 give 12.5.
	 */
	private void calculateStorageUtil()
	{
		// With doubles, dividing by zero gives Infinity or NaN instead of throwing. This test is
		// what keeps the percentage at 0 when the total is 0. A used value of 0 also gives 0
		// directly.
		if (m_totalStorage == 0 || m_usedStorage == 0) {
			m_usedStoragePercent = 0;
		}
		else {
			try {
				// No cap is applied, so used 150 with total 100 gives 150.
				m_usedStoragePercent = (m_usedStorage * 100) / m_totalStorage;
			} catch (Exception e) {
				m_usedStoragePercent = 0;
			}
		}
	}

	public void setTotalStorage(double totalStorage)
	{
		m_totalStorage = totalStorage;
		// Setter order does not matter because each setter recomputes from both fields. For
		// example, setUsedStorage(50) alone gives 0, and a later setTotalStorage(100) then gives
		// 50.
		calculateStorageUtil();
	}

	public double getTotalStorage()
	{
		return m_totalStorage;
	}

	public void setUsedStorage(double usedStorage)
	{
		m_usedStorage = usedStorage;
		calculateStorageUtil();
	}

	public double getUsedStorage()
	{
		return m_usedStorage;
	}

	public double getUsedStoragePercent()
	{
		return m_usedStoragePercent;
	}

	public void setNoOfStorageArrays(int noOfStorageArrays)
	{
		m_noOfStorageArrays = noOfStorageArrays;
	}

	public int getNoOfStorageArrays()
	{
		return m_noOfStorageArrays;
	}

	public void setNoOfLUNs(int noOfLUNs)
	{
		m_noOfLUNs = noOfLUNs;
	}

	public int getNoOfLUNs()
	{
		return m_noOfLUNs;
	}

	public void setNoOfStorageRepos(int noOfStorageRepos)
	{
		m_noOfStorageRepos = noOfStorageRepos;
	}

	public int getNoOfStorageRepos()
	{
		return m_noOfStorageRepos;
	}

	public void setTargetName(String targetName)
	{
		m_targetName = targetName;
	}

	public String getTargetName()
	{
		return m_targetName;
	}

	public void setTargetType(String targetType)
	{
		m_targetType = targetType;
	}

	public String getTargetType()
	{
		return m_targetType;
	}

	public void setNoOfNetwork(int noOfNetwork)
	{
		m_noOfNetwork = noOfNetwork;
	}

	public int getNoOfNetwork()
	{
		return m_noOfNetwork;
	}

}
