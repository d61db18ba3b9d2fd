/*
 * Implements GuestVMManager by forwarding each call to the remote "guestVM" manager object through
 * EMOVMIntegrationOMSUtil.invokeRemote. Each call sends the remote method name, the declared
 * parameter types, the arguments and the class the result must be an instance of. The class keeps
 * no state. The two guest VM updates and save-as-template go instead through
 * EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync and return a new empty OVMBean at once.
 */
package oracle.sysman.vt.ovm.integration.client;

import java.util.List;
import java.util.Map;

import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.GuestVMManager;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.gvm.EMGuestVM;
import oracle.sysman.vt.ovm.integration.priv.client.pojo.EMOVMIntegrationAsyncOMSUtil;

public class GuestVMManagerImpl implements GuestVMManager
{
	/**
	 * The method-name string, not this Java method's name, selects the remote method, so renaming
	 * one without the other breaks the call. invokeRemote has already checked that the result is
	 * an EMGuestVM, so the cast only ever sees one or null.
	 */
	public EMGuestVM getGuestVMByID( String uuid) throws EMOVMCommunicationServiceException
	{
		return (EMGuestVM)EMOVMIntegrationOMSUtil.invokeRemote("guestVM", "getGuestVMByID",new Class[]{String.class}, new Object[]{uuid}, EMGuestVM.class);
	}
	
	/**
	 * A null comes back only when the remote value deserializes to null. An empty reply while
	 * String is expected raises 1052 instead.
	 */
	public String getServerNameByGVMUUID( String uuid) throws EMOVMCommunicationServiceException
	{
		return (String)EMOVMIntegrationOMSUtil.invokeRemote("guestVM", "getServerNameByGVMUUID",new Class[]{String.class}, new Object[]{uuid}, String.class);
	}

	public String getServerUUIDByGVMUUID( String uuid) throws EMOVMCommunicationServiceException
	{
		return (String)EMOVMIntegrationOMSUtil.invokeRemote("guestVM", "getServerUUIDByGVMUUID",new Class[]{String.class}, new Object[]{uuid}, String.class);
	}
	
	/**
	 * Returns the list of guest VMs.
	 */
	public List<EMGuestVM> getAllVirtualMachines()throws EMOVMCommunicationServiceException
	{		
		// With no parameters, invokeRemote skips its argument handling and sends serialized nulls.
		// Only List itself is checked, not the element type, so the cast to List<EMGuestVM> is
		// unchecked.
		return (List)EMOVMIntegrationOMSUtil.invokeRemote("guestVM", "getAllVirtualMachines",new Class[]{}, new Object[]{}, List.class);
	}
	
	/**
	 * Returns the guest VMs matching the given tags.
	 */
	public List<EMGuestVM> getVirtualMachinesByTags(List<String> tags)throws EMOVMCommunicationServiceException {
		// tags must be Serializable, such as an ArrayList. Otherwise invokeRemote fails with 1050
		// naming java.util.List, the declared type, rather than the list's own class.
		return (List)EMOVMIntegrationOMSUtil.invokeRemote("guestVM", "getVirtualMachinesByTags",new Class[]{List.class}, new Object[]{tags}, List.class);
	}
	
	/**
	 * Submits the update asynchronously and returns an empty OVMBean.
	 */
	public OVMBean updateGuestVM(EMGuestVM gvm)throws EMOVMCommunicationServiceException
	{				
		// The returned bean is freshly constructed and carries nothing from the remote side.
		EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("guestVM", "updateGuestVM",new Class[]{EMGuestVM.class}, new Object[]{gvm});
		return new OVMBean();
	}
	
	/**
	 * Submits the update of the running guest VM asynchronously and returns an empty OVMBean.
	 */
	public OVMBean updateRunningGuestVM(EMGuestVM gvm)throws EMOVMCommunicationServiceException
	{				
		// gvm is sent in serialized form, so every non-transient field it reaches must be
		// serializable too.
		EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("guestVM", "updateRunningGuestVM",new Class[]{EMGuestVM.class}, new Object[]{gvm});
		return new OVMBean();
	}
	
	/**
	 * Updates the start policy of a guest VM.
	 */
	public OVMBean updataGvmStartPolicy(String gvmUUID, String gvmStartPolicy) throws EMOVMCommunicationServiceException {
		// The remote method name is sent spelled exactly as written here, so the spelling has to
		// match the receiving side.
		return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("guestVM", "updataGvmStartPolicy",new Class[]{String.class, String.class}, new Object[]{gvmUUID, gvmStartPolicy}, OVMBean.class);
	}

	/**
	 * Submits the save as template asynchronously and returns an empty OVMBean.
	 */
	public OVMBean saveVMAsTemplate(EMGuestVM gvm,String reposName,String templateName)throws EMOVMCommunicationServiceException {		
		// The three argument types line up by position with the Class array, and the remote
		// method's signature must follow the same order.
		EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("guestVM", "saveVMAsTemplate",new Class[]{EMGuestVM.class,String.class,String.class},new Object[]{gvm,reposName,templateName});
		return new OVMBean();
	}
	
	/*
	 * Get Details of Guest VM associated Repositories
	 */
	public Map getGvmAssociatedRepository(String gvmName) throws EMOVMCommunicationServiceException{
		// Raw Map: only the result's Map type is checked; its entries hold whatever classes the
		// response filter lets through.
		return (Map)EMOVMIntegrationOMSUtil.invokeRemote("guestVM", "getGvmAssociatedRepository",new Class[]{String.class},new Object[]{gvmName},Map.class);
	}
	
	/*
	 * returns list of valid osTypes
	 */
	public List<String> getGvmOSType() throws EMOVMCommunicationServiceException {
		// Like the other lookup lists below, this takes no arguments and its result is checked
		// only as a List.
		return (List<String>)EMOVMIntegrationOMSUtil.invokeRemote("guestVM", "getGvmOSType",new Class[]{},new Object[]{},List.class);
	}
	
	/*
	 * returns list of valid boot types
	 */
	public List<String> getGvmBootType() throws EMOVMCommunicationServiceException {
		return (List<String>)EMOVMIntegrationOMSUtil.invokeRemote("guestVM", "getGvmBootType",new Class[]{},new Object[]{},List.class);
	}
	
	/*
	 * returns list of valid mouse types
	 */
	public List<String> getGvmMouseType() throws EMOVMCommunicationServiceException {
		return (List<String>)EMOVMIntegrationOMSUtil.invokeRemote("guestVM", "getGvmMouseType",new Class[]{},new Object[]{},List.class);
	}
	
	/*
	 * update the em_name asset of a guest VM
	 */
	public OVMBean setEmNameAsset(String emName, String gvmUuid) throws EMOVMCommunicationServiceException
	{
		// The argument order is name then UUID, the reverse of setIPAssignmentAsset, and the Class
		// array keeps the same order.
		return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("guestVM", "setEmNameAsset",new Class[]{String.class,String.class},new Object[]{emName,gvmUuid},OVMBean.class);
	}
	
	/**
	 * update the em_ip_assignment asset.
	 */
	public OVMBean setIPAssignmentAsset(String vmUUID, String assetValue)throws EMOVMCommunicationServiceException
	{
		return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("guestVM", "setIPAssignmentAsset",new Class[]{String.class,String.class},new Object[]{vmUUID,assetValue},OVMBean.class);		
	}
	
	/*
	 * return the network identities of a guest VM
	 */
	public Map<String, String[]> getNetworkIdentities(String gvmUUID) throws EMOVMCommunicationServiceException
	{
		// String[] values pass the response filter because arrays are checked by their component
		// type, here java.lang.String.
		return (Map<String, String[]>)EMOVMIntegrationOMSUtil.invokeRemote("guestVM", "getNetworkIdentities",new Class[]{String.class},new Object[]{gvmUUID},Map.class);
	}
	
	/**
	 * Returns the network identities of a guest VM that were removed compared to the given list.
	 */
	public Map<String, String[]> getRemovedNetworkIdentities(List<String> vis, String gvmUUID)throws EMOVMCommunicationServiceException
	{
		// vis must be a serializable List, for the same reason as tags in
		// getVirtualMachinesByTags.
		return (Map<String, String[]>)EMOVMIntegrationOMSUtil.invokeRemote("guestVM", "getRemovedNetworkIdentities",new Class[]{List.class,String.class},new Object[]{vis,gvmUUID},Map.class);
	}
	
	/*
	 * get the domain types
	 */
	public List<String>getGvmDomainType() throws EMOVMCommunicationServiceException
	{
		return (List<String>)EMOVMIntegrationOMSUtil.invokeRemote("guestVM", "getGvmDomainType",new Class[]{},new Object[]{},List.class);		
	}
	
	public List<OVMBean> setOVMAssets(String gvmUuid, Map<String, String> assetMap)throws EMOVMCommunicationServiceException
	{
		// assetMap must be serializable; if it isn't, its type is reported as java.util.Map.
		return (List<OVMBean>)EMOVMIntegrationOMSUtil.invokeRemote("guestVM", "setOVMAssets",new Class[]{String.class,Map.class},new Object[]{gvmUuid,assetMap},List.class);			
	}
	
	public Map<String, List<String>> loadOVMConstants(String vmUuid)throws EMOVMCommunicationServiceException
	{
		// Shares the remote name loadOVMConstants with the no-argument overload below. Only the
		// sent type list, here a single java.lang.String, tells the two apart.
		return (Map<String, List<String>>)EMOVMIntegrationOMSUtil.invokeRemote("guestVM", "loadOVMConstants",new Class[]{String.class},new Object[]{vmUuid},Map.class);
	}
	
	/**
	 * Sets the NIC assets of a guest VM and returns the operation results.
	 */
	public List<OVMBean> setOVMNICAssets(String gvmUuid) throws EMOVMCommunicationServiceException
	{
		return (List<OVMBean>)EMOVMIntegrationOMSUtil.invokeRemote("guestVM", "setOVMNICAssets",new Class[]{String.class},new Object[]{gvmUuid},List.class);	
	}

	/**
	 * Sets the server pool of a guest VM.
	 */
	public OVMBean setServerPool(String gvmUuid,String serverPoolUuid) throws EMOVMCommunicationServiceException
	{	
		return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("guestVM", "setServerPool",new Class[]{String.class,String.class},new Object[]{gvmUuid,serverPoolUuid},OVMBean.class);		
	}
	
	public Map<String, List<String>> loadOVMConstants()throws EMOVMCommunicationServiceException
	{
		// Sends no parameter types, which is all that separates this call from the one-argument
		// form above.
		return (Map<String, List<String>>)EMOVMIntegrationOMSUtil.invokeRemote("guestVM", "loadOVMConstants",new Class[]{},new Object[]{},Map.class);
	}
	
	public String getVncUrlForGuestVM( String uuid ) throws EMOVMCommunicationServiceException
	{
		// The result is checked only as a String; its content is whatever the remote side returns.
		return (String)EMOVMIntegrationOMSUtil.invokeRemote("guestVM", "getVncUrlForGuestVM",new Class[]{String.class},new Object[]{uuid},String.class);		
	}
}
