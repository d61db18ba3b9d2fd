package oracle.sysman.pp.common.config.api;

/**
 * This interface extends the BaseElement and ContainerElement 
 * interface and as such implements the required methods of 
 * that interface. The interface for a provisioning Bonding 
 * object.
 */
public interface Bonding extends BaseElement, ContainerElement 
{
	/*
	 * Methods to retrieve the specific bonding settings
	 */
	public String getDefaultGateway();
	/**
	 * All bonding settings, intervals included, are returned as strings; callers parse any numeric
	 * value themselves.
	 */
	public String getDnsServerList();
	public String getMode();
	public String getDomain();
	public String getPrimary();
	public String getArpInterval();
	public String getArpIPTargets();
	public String getMiiInterval();
	public String getMiiIntervalDownDelay();
	public String getMiiIntervalUpDelay();
	public String getNtpServer();
}
