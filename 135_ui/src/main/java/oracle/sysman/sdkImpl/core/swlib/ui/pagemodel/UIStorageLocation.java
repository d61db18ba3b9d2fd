/*
 * Carries a storage location's display data for the UI: name, path URI, status text, host, plugin
 * type, credential reference and space statistics. The credential can be given up front or filled
 * in later by getCredentialReference. That method reads it from the StorageLocation set through
 * setStorageLocation. That object must therefore be set first, and must be of the implementation
 * class matching the plugin type. setSpaceDetails stores the space figures as raw longs, and
 * SWLibUtil turns them into display strings only when they are read.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.swlib.storage.StorageLocation;
import oracle.sysman.emSDK.swlib.storage.StoragePluginType;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibUtil;
import oracle.sysman.swlib.impl.storage.plugin.AGENTStorageLocationImpl;
import oracle.sysman.swlib.impl.storage.plugin.EXAGTStorageLocationImpl;
import oracle.sysman.swlib.impl.storage.plugin.OMSStorageLocationImpl;

public class UIStorageLocation
{
	String 		 m_host  = null;
	String		 m_name  = null;
	String		 m_uri   = null;
	String       m_status;
	StoragePluginType m_stype;
	EMCredentialReference m_credRef;
	long         m_totalSpace;
	long         m_availableSpace;
	long         m_delEntUsedSpace;
	long         m_lastComputed;
	StorageLocation m_sLoc = null;

	public UIStorageLocation(String name, String uri, String status, StoragePluginType stype)
	{
		// No host and no credential; the credential can still be loaded later from the storage
		// location.
		this(name, uri, status, null, null, stype);
	}
	
	public UIStorageLocation(String name, String uri, String status, String host, EMCredentialReference credRef, StoragePluginType stype)
	{
		m_name  = name;
		m_uri   = uri;
		m_status= status;
		m_host  = host;
		m_stype = stype;
		m_credRef= credRef;
	}
		
	public String getName()
	{
		return m_name;
	}
	 
	public String getHostName()
	{
		return m_host;
	}

	public String getPathURI()
	{
		return m_uri ;
	}
	
	public String getStatus()
	{
		return m_status;
	}
	
	public StoragePluginType getStorageType()
	{
		return m_stype;
	}
	public EMCredentialReference getCredentialReference() throws StorageException
	{
		// The lookup runs only while no credential is held; once found it is cached in m_credRef,
		// and later calls return it directly.
		if (null == m_credRef)
		{	
			String errorMessage = null;
			// For EXTAGENT, AGENT and OMS, the stored location is cast to its implementation class
			// and asked for its auth info; any other type, such as NFS, leaves the result null.
			if (m_stype.equals(StoragePluginType.EXTAGENT))
			{
				EXAGTStorageLocationImpl exagl = (EXAGTStorageLocationImpl) m_sLoc;
				try
				{
					m_credRef = exagl.getAuthInfo();
				}
				catch (StorageException se)
				{
					// A failed lookup is handed to SWLibUtil.throwEMException, with the same
					// localized no-credential message in all three branches.
					errorMessage = SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "ERR_NO_USR_CRED_FOR_AGENT_LOC", NLSUtil.getClientLocale());
					SWLibUtil.throwEMException(se, errorMessage );
				}
			} 
			else if (m_stype.equals(StoragePluginType.AGENT))
			{
				AGENTStorageLocationImpl agl = (AGENTStorageLocationImpl) m_sLoc;
				try
				{
					m_credRef = agl.getAuthInfo();
				}
				catch (StorageException se)
				{
					errorMessage = SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "ERR_NO_USR_CRED_FOR_AGENT_LOC", NLSUtil.getClientLocale());
					SWLibUtil.throwEMException(se, errorMessage );
				}
			} 
			else if (m_stype.equals(StoragePluginType.OMS))
			{
				OMSStorageLocationImpl omsl = (OMSStorageLocationImpl) m_sLoc;
				try
				{
					m_credRef = omsl.getAuthInfo();
				}
				catch (StorageException se)
				{
					errorMessage = SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "ERR_NO_USR_CRED_FOR_AGENT_LOC", NLSUtil.getClientLocale());
					SWLibUtil.throwEMException(se, errorMessage );
				}
			}
		}
		return m_credRef;
	}
	
	public void setCredentialReference(EMCredentialReference credRef)
	{
		m_credRef = credRef;
	}
	public void setStorageLocation(StorageLocation sl)
	{
		m_sLoc = sl;
	}
	public StorageLocation getStorageLocation()
	{
		return m_sLoc;
	}

	public void setSpaceDetails(long totalSpace, long availableSpace, long delEntUsedSpace, long lastComputed)
	{
		this.m_totalSpace = totalSpace;
		this.m_availableSpace = availableSpace;
		this.m_delEntUsedSpace = delEntUsedSpace;
		this.m_lastComputed = lastComputed;
	}
	public String getTotalSpace()
	{
		return SWLibUtil.getSpaceDetailStr(m_totalSpace);		
	}
	public String getAvailableSpace()
	{
		return SWLibUtil.getSpaceDetailStr(m_availableSpace);
	}
	public String getDeletedEntitiesUsedSpace()
	{
		// Same formatter as the other space getters, but called with an extra true argument.
		return  SWLibUtil.getSpaceDetailStr(m_delEntUsedSpace, true);	
	}
	public String getLastComputed()
	{
		return SWLibUtil.getFormattedDateTime(m_lastComputed);
	}


}
