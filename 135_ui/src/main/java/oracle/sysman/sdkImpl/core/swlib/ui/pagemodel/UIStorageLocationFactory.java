/*
 * Turns a storage plugin type and its StorageLocation into a UIStorageLocation for display. The
 * plugin type picks a branch. Each branch casts the location to that type's implementation class
 * and copies the name, path URI, localized status and, where the type has one, a host or server
 * name. The AGENT and OMS branches also copy space statistics from the location's additional
 * attributes. AGENT and EXTAGENT fetch the credential right away. Every branch ends by attaching
 * the original location, so the result can load its credential later.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.util.Map;

import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.swlib.storage.StorageLocation;
import oracle.sysman.emSDK.swlib.storage.StoragePluginType;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.swlib.impl.storage.plugin.AGENTStorageLocationImpl;
import oracle.sysman.swlib.impl.storage.plugin.EXAGTStorageLocationImpl;
import oracle.sysman.swlib.impl.storage.plugin.NFSStorageLocationImpl;
import oracle.sysman.swlib.impl.storage.plugin.OMSStorageLocationImpl;

public class UIStorageLocationFactory
{
	private static final Logger s_log = Logger.getLogger("sdkcore.swlib.ui");

	public static UIStorageLocation getUIStorageLocation (StoragePluginType pt, StorageLocation sl) throws StorageException
	{
		// A null location gives a null result without looking at the plugin type.
		if(null == sl)
			return null;
			
		UIStorageLocation usl = null;
		
		if(pt.equals(StoragePluginType.AGENT))
		{
			AGENTStorageLocationImpl agl = (AGENTStorageLocationImpl)sl;
			Map attrMap =  agl.getAdditionalAttributes();
			
			long totalSpace = 0;
			long freeSpace  = 0;
			long lastComputed = 0;
			long delEntUsedSpace = 0;
			
			// Statistics are read only when the total-space key exists; then the free-space, time
			// and deleted-entity keys must also hold numeric strings, or Long.parseLong throws
			// NumberFormatException. Without the key, all four stay 0.
			if(attrMap != null && attrMap.containsKey("LS_LOC_STATS_TOTALSPACE"))
			{
				totalSpace = Long.parseLong((String)attrMap.get("LS_LOC_STATS_TOTALSPACE"));
				freeSpace  = Long.parseLong((String)attrMap.get("LS_LOC_STATS_FREESPACE"));
				lastComputed = Long.parseLong((String)attrMap.get("LS_LOC_STATS_TIME"));
				delEntUsedSpace = Long.parseLong((String)attrMap.get("LS_LOC_STATS_DELENTUSEDSPACE"));
			}
			usl = new UIStorageLocation(agl.getName(), agl.getPathURI().toString(), agl.getStatus().getKey().localize(NLSUtil.getClientLocale()), agl.getHostName(), null, pt);
			try
			{
				usl.setCredentialReference(agl.getAuthInfo());
			}
			catch (StorageException se)
			{
				// A missing credential is only logged; the location is still built, and its null
				// credential can be retried by getCredentialReference.
				s_log.warning("Unable to retrieve credential for the selected location.", se);
			}
			usl.setSpaceDetails(totalSpace, freeSpace, delEntUsedSpace, lastComputed);
		}
		else if(pt.equals(StoragePluginType.OMS))
		{
			OMSStorageLocationImpl omsLoc = (OMSStorageLocationImpl)sl;
			Map attrMap = omsLoc.getAdditionalAttributes();

			long totalSpace = 0;
			long freeSpace  = 0;
			long lastComputed = 0;
			long delEntUsedSpace = 0;

			if(attrMap != null && attrMap.containsKey("LS_LOC_STATS_TOTALSPACE"))
			{
				totalSpace = Long.parseLong((String)attrMap.get("LS_LOC_STATS_TOTALSPACE"));
				freeSpace  = Long.parseLong((String)attrMap.get("LS_LOC_STATS_FREESPACE"));
				lastComputed = Long.parseLong((String)attrMap.get("LS_LOC_STATS_TIME"));
				delEntUsedSpace = Long.parseLong((String)attrMap.get("LS_LOC_STATS_DELENTUSEDSPACE"));
			}
			// OMS locations get no host or credential here; getCredentialReference loads the
			// credential on first use.
			usl = new UIStorageLocation(sl.getName(), sl.getPathURI().toString(), sl.getStatus().getKey().localize(NLSUtil.getClientLocale()), pt);
			usl.setSpaceDetails(totalSpace, freeSpace, delEntUsedSpace, lastComputed);
			
		} 
		else if(pt.equals(StoragePluginType.EXTAGENT))
		{
			EXAGTStorageLocationImpl exagl = (EXAGTStorageLocationImpl)sl;
			usl = new UIStorageLocation(exagl.getName(), exagl.getPathURI().toString(), exagl.getStatus().getKey().localize(NLSUtil.getClientLocale()), exagl.getHostName(), null, pt);
			try
			{
				usl.setCredentialReference(exagl.getAuthInfo());
			}
			catch (StorageException se)
			{
				s_log.warning("Unable to retrieve credential for the selected location.", se);
			}
			
		}
		else if (pt.equals(StoragePluginType.NFS))
		{
			NFSStorageLocationImpl nfsLoc = (NFSStorageLocationImpl)sl;
			// For NFS, the server name fills the host field.
			usl = new UIStorageLocation(nfsLoc.getName(), nfsLoc.getPathURI().toString(), nfsLoc.getStatus().getKey().localize(NLSUtil.getClientLocale()),nfsLoc.getServerName(), null , pt);
		}
		else
		{
			usl = new UIStorageLocation(sl.getName(), sl.getPathURI().toString(), sl.getStatus().getKey().localize(NLSUtil.getClientLocale()),pt);
		}
		
		// Needed in every branch for the lazy credential lookup in UIStorageLocation.
		usl.setStorageLocation(sl);
		
		return usl;
	}
	
}
