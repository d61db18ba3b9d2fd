package oracle.sysman.vi.infrastructure.ui.network.pagemodel;

import java.util.List;

/**
 * Plain holder for an IP assignment value and a list of vnet names. Nothing is validated or
 * copied.
 */
public class VNetsPageModel
{
    private String ipAssignment;

    private List<String> vnetsList;

    /**
     * @param ipAssignment
     *            the ipAssignment to set
     */
    public void setIpAssignment(String ipAssignment)
    {
        this.ipAssignment = ipAssignment;
    }

    /**
     * @return the ipAssignment
     */
    public String getIpAssignment()
    {
        return ipAssignment;
    }

    /**
     * @param vnetsList
     *            the vnetsList to set
     */
    public void setVnetsList(List<String> vnetsList)
    {
        this.vnetsList = vnetsList;
    }

    /**
     * @return the vnetsList
     */
    public List<String> getVnetsList()
    {
        return vnetsList;
    }

}
