/*
 * Describes one storage item by name, type, capacity and used amount, and orders instances by
 * their name.
 */
package oracle.sysman.vt.central.ui.target.zone.model;

import java.io.Serializable;

public class StorageBasicInfo implements Comparable, Serializable
{
    private String storageName;
    private String type;
    private int capacity;
    private int usedAmount;

    public void setStorageName(String storageName)
    {
        this.storageName = storageName;
    }

    public String getStorageName()
    {
        return storageName;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
    }

    public void setCapacity(int capacity)
    {
        this.capacity = capacity;
    }

    public int getCapacity()
    {
        return capacity;
    }

    /**
     * Yields name, type and capacity separated by single spaces, e.g. "repoA local 100"; the used
     * amount is left out.
     */
    public String toString()
    {
        return storageName + " " + type + " " + getCapacity();
    }

    /**
     * Any object that is not a StorageBasicInfo, including null, gets -1; otherwise the two
     * storage names are compared with String.compareTo.
     */
    public int compareTo(Object o)
    {
        if (!(o instanceof StorageBasicInfo) || (o == null))
        {
            return -1;
        }
        StorageBasicInfo that = (StorageBasicInfo) o;
        return storageName.compareTo(that.storageName);
    }

	public void setUsedAmount(int usedAmount) {
		this.usedAmount = usedAmount;
	}

	public int getUsedAmount() {
		return usedAmount;
	}

}
