package oracle.sysman.vt.infrastructure.ui;

/**
 * @description  This class contains the EthernetNetwork object
 */
public class EthernetNetworkBean
{
	private String ethernetNetworkName;

	public EthernetNetworkBean()
	{}

	/**
	 * @param ethernetNetworkName the ethernetNetworkName to set
	 */
	public void setEthernetNetworkName(String ethernetNetworkName)
	{
		this.ethernetNetworkName = ethernetNetworkName;
	}

	/**
	 * @return the ethernetNetworkName
	 */
	public String getEthernetNetworkName()
	{
		return ethernetNetworkName;
	}
}
