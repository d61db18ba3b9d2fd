/*
 * Keeps one process-wide registry of OcammServiceLocator objects, keyed by the manager ID that
 * getID builds from host and port. createServiceLocator replaces any locator already stored under
 * that ID: it first stops and removes the old one, then builds a new one with the current polling
 * rate. The new locator is started only when the manager is not disabled. The map is static and
 * the registry methods lock the single instance from getInstance, so calls through it run one at a
 * time.
 */
package oracle.sysman.ocamm;

import com.acsera.service.ServiceIF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.camm.config.OcammManagerProperties;
import oracle.sysman.camm.service.OcammServiceLocator;

/**
 * This class acts as a managerProperties registry, and it allows
 * to obtain remote references to the services.
 * 
 *  
 */
public class OcammServiceLocatorManager
{

	/**
	 * Two property objects with the same host and port share one entry here.
	 */
	private static final Map serviceLocators = new HashMap();
	private static OcammServiceLocatorManager ourInstance = null;
	/**
	 * Copied into each locator only when it is created, so a change does not reach locators that
	 * already exist.
	 */
	private int pollingRate = 15;

	public static synchronized OcammServiceLocatorManager getInstance(){
		if(ourInstance == null)
			ourInstance = new OcammServiceLocatorManager();
		return ourInstance;
	}

	private OcammServiceLocatorManager()
	{
	}

	public synchronized boolean hasServiceLocator(OcammManagerProperties mProp) {
		String mId = mProp.getID();
		return (serviceLocators.get(mId)!=null);
	}

	/**
	 * With no entry for the ID, this returns null; any Throwable from stop, including calling it
	 * on that null, is swallowed so removal still completes.
	 */
	public synchronized OcammServiceLocator removeServiceLocator(OcammManagerProperties mProp) {
		String id = mProp.getID();
		OcammServiceLocator removedObj = (OcammServiceLocator) serviceLocators.remove(id);
		try{
			removedObj.stop();
		}catch(Throwable e){

		}
		return removedObj;
	}

	public synchronized OcammServiceLocator createServiceLocator(OcammManagerProperties mProp) throws Exception {
		String mId = mProp.getID();
		OcammServiceLocator mServiceLocator = (OcammServiceLocator) serviceLocators.get(mId);

		// before reregister we must stop the current service locator if exists.
		if (mServiceLocator != null){
			// Removal uses the stored locator's own properties, which map to the same ID as mId.
			OcammManagerProperties currProp = mServiceLocator.getManagerProperties();
			removeServiceLocator(currProp);
		}

		mServiceLocator = createOcammServiceLocator(mProp);
		// If creation failed, the old entry is already gone, so the ID is left with no locator and
		// null is returned.
		if (mServiceLocator != null){
			serviceLocators.put( mId, mServiceLocator );
		}
		return mServiceLocator;
	}

	public synchronized int getServiceLocatorCount(){
		return serviceLocators.size();
	}

	/**
	 * Returns null rather than an empty list when nothing is registered, so callers must check for
	 * null.
	 */
	public synchronized List<OcammServiceLocator> getServiceLocators()
	{
		ArrayList<OcammServiceLocator> list = null;
		
		for(Iterator keyIter = serviceLocators.keySet().iterator(); keyIter != null && keyIter.hasNext();)
		{
			Object key = keyIter.next();
			OcammServiceLocator mServiceLocator = (OcammServiceLocator) serviceLocators.get( key );
			if (list == null) {
				list = new ArrayList<OcammServiceLocator>();
			}
			list.add(mServiceLocator);
		}

		return list;
	}
	
	public synchronized List<ServiceIF> getRmiServices() throws Exception
	{
		ArrayList<ServiceIF> list = null;
		for(Iterator keyIter = serviceLocators.keySet().iterator(); keyIter != null && keyIter.hasNext();)
		{
			Object key = keyIter.next();
			OcammServiceLocator mServiceLocator = (OcammServiceLocator) serviceLocators.get( key );
			if (list == null) {
				list = new ArrayList<ServiceIF>();
			}
			// An exception from any getRemoteInterface call propagates and discards the partial
			// list.
			list.add(mServiceLocator.getRemoteInterface());
		}

		return list;
	}
	
	public void setPollingRate(int pollingRate){
		this.pollingRate = pollingRate;
	}

	public int getPollingRate(){
		return this.pollingRate;
	}

	/**
	 * A disabled manager still gets a locator object and is registered, but that locator is never
	 * created or started. Any Exception is logged with the manager ID and turned into null.
	 */
	private OcammServiceLocator createOcammServiceLocator(OcammManagerProperties mProp) throws Exception {
		try{
			OcammServiceLocator mServiceLocator = new OcammServiceLocator(mProp);
			mServiceLocator.setPollingRate(getPollingRate());
			boolean disabled = mProp.isManagerDisabled();
			if (!disabled){
				mServiceLocator.createServiceLocator();
				mServiceLocator.start();
			}
			return mServiceLocator;
		}catch(Exception e){
			OcammLog.recordException(e, "CREATE SERVICE LOCATOR (" + mProp.getID() + ")");
			return null;
		}
	}
}
