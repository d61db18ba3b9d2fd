/*
 * Pairs a virtual server pool name with its count of virtual servers; instances order by pool
 * name.
 */
package oracle.sysman.vt.central.ui.target.zone.model;

public class VSPBasicInfo implements Comparable
{
    private String vspName;
    private int numOfVS;

    public void setVspName(String vspName)
    {
        this.vspName = vspName;
    }

    public String getVspName()
    {
        return vspName;
    }

    public void setNumOfVS(int numOfVS)
    {
        this.numOfVS = numOfVS;
    }

    public int getNumOfVS()
    {
        return numOfVS;
    }

    public String toString()
    {
        return vspName + " " + numOfVS;
    }

    /**
     * Returns -1 for null or any other type; otherwise only pool names are compared, so equal
     * names with different counts compare as 0.
     */
    public int compareTo(Object o)
    {
        if ((o == null) || !(o instanceof VSPBasicInfo))
        {
            return -1;
        }
        VSPBasicInfo that = (VSPBasicInfo) o;
        return vspName.compareTo(that.vspName);
    }
}
