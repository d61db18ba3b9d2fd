/*
 * Extends the target snapshot with a rack identifier copied from the existing server and a
 * hostname, which stays null until setHostname is called.
 */
package oracle.sysman.emgc.provision.hardware;

public class HardwareServerState extends ProvisionTargetState
{
	private String _rfId;
	private String _hostname;
	
	public HardwareServerState(HardwareServer existingEntry)
	{
		super(existingEntry);
		
		_rfId = existingEntry.getRFIdentifier();
	}
	
	public String getRFIdentifier() { return _rfId; }
	public String getHostname() { return _hostname; }
	
	public void setRFIdentifier(String rfId) { _rfId = rfId; }
	public void setHostname(String hostname) { _hostname = hostname; }
}
