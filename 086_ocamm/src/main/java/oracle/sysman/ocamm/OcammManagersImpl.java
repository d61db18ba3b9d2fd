package oracle.sysman.ocamm;

import com.acsera.admin.AuthenticationResponse;
import com.acsera.admin.QueryRequestResponse;
import com.acsera.admin.client.UserInfo;
import com.acsera.admin.commonclient.ServiceCallbackHandler;
import com.acsera.common.Constants;
import com.acsera.common.ServiceStatus;
import com.acsera.rmi.RMISSLProperties;
import com.acsera.service.LocalServiceCallbackIF;
import com.acsera.service.ServiceController;
import com.acsera.service.ServiceData;
import com.acsera.service.ServiceIF;
import com.acsera.service.ServiceLocator;
import com.acsera.util.PropertyFile;
import com.acsera.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.rmi.ConnectException;
import java.rmi.ConnectIOException;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnknownHostException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIClientSocketFactory;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import oracle.sysman.camm.config.OcammApp;
import oracle.sysman.camm.config.OcammManagerProperties;
import oracle.sysman.camm.service.OcammServiceLocator;

public class OcammManagersImpl implements OcammApp, Serializable {
    public static final String CONFIG_DIR = "classes" + File.separator + "config";

    /**
     * Map of managers read from the database, keyed by manager id.
     */
    private static final Map managers = new HashMap();
    
    private static OcammManagersImpl managerInstance = null;
    private static final OcammServiceLocatorManager serviceLocatorManager = OcammServiceLocatorManager.getInstance();

    /**
     * Map that stores managers and their site specific user info; user might be different on each site.
     */
    private static final Map managerUsers = new HashMap();
    /**
     * Map that stores managers and their site specific dataComm object.
     */
    private static final Map managerModels = new HashMap();

    private String storePath; //config class path of the application
    
    private OcammManagersImpl() throws Exception {
        init();
    }

    public synchronized static OcammManagersImpl getInstance() throws Exception {
        if (managerInstance == null) managerInstance = new OcammManagersImpl();
        return managerInstance;
    }

    private void init() throws Exception {
        OcammLog.log("Init Log....", "OCAMM LOG");
        initStorageProperties();
        initManagerConfigurations();
        /** check the keystore files and set up data comm and users for each manager */
        initRMIProperties();
        /** set up service locators (1 for each manager, populated from managers Map), stop those whose service is not up */
        initServiceLocators();

    }
    
	public synchronized void refresh() throws Exception {
		initManagerConfigurations();
        /** set up data comm and users for each manager */
        initDataCommAndUsers();
        /** set up service locators for managers that have none yet, stop those whose service is not up */
        initNewServiceLocators();
	}

    public OcammManagerProperties getManagerProperties(OcammManagerProperties mProp) throws Exception {
        Map replyMap = null;
        ServiceIF rmiHandle = null;
        boolean stopService = false;
        boolean serviceUp = false;
        OcammServiceLocator serviceLocator = null;
       
        
        	// serviceLocator is always null at this point, so every call builds, starts and later
        	// stops its own temporary locator instead of reusing a shared one.
        	if(serviceLocator == null) {
                serviceLocator = new OcammServiceLocator(mProp);                
                serviceLocator.createServiceLocator();
                serviceLocator.start();
                try {
                    // Gives the locator a 5 ms pause after start; start() in the local locator
                    // already connects synchronously, so the result does not depend on this delay.
                    Thread.sleep(5);
                } catch(Throwable t) {
                    OcammLog.log("Thread.sleep() got exception.", "");
                }
                rmiHandle = serviceLocator.getRemoteInterface();      
                // Marks the temporary locator for stopping on both the failed-logon return and the
                // normal return below.
                stopService = true;
            }
            

        // When no remote handle was found, mProp is returned unchanged and the store properties
        // are not filled in.
        if (rmiHandle != null) {
            serviceUp = serviceLocator.isServiceUp();
            ModelDataComm dataComm = new ModelDataComm(mProp);
            UserInfo userInfo = getUserInfo(mProp);
            if (userInfo == null) {
                userInfo = createUserInfo();
            }

            Locale locale = ADFUtil.getCurrentLocale();
            String mId = mProp.getID();
            
            userInfo.setLocale(locale);
            AuthenticationResponse userSession = null;

            try {
                userSession = dataComm.logon(userInfo, serviceLocator);
            } catch (Throwable t) {
                OcammLog.recordException(t, "LOGON");
            }

            // A logon exception is logged and swallowed, so it ends here like a null session: the
            // locator is stopped and null is returned.
            if (userSession == null) {
                if (stopService) serviceLocator.stop();
                OcammLog.log("Could not loging to the manager " + mId, "LOGON");
                return null;
            }
            userInfo.setSessionID(userSession.getSessionID());
            
            Map config = getManagerConfig(rmiHandle,userSession);
            
            // A failed config query is logged inside getManagerConfig and yields null, which skips
            // copying the keystore settings without failing the call.
            if(config != null) {
                String  	home = (String)config.get("InstallHome");
                String    keyStoreFileName =(String)config.get("keyStoreFileName");
                String    keyStorePassword = (String)config.get("keyStorePassword");
                String    trustStoreFileName = (String)config.get("trustStoreFileName");
                String    trustStorePassword = (String)config.get("trustStorePassword");
                String    keyStoreAlias = (String)config.get("keyStoreAlias");
                
                // Only registration properties receive the keystore, truststore, alias and home
                // values; other property types come back unchanged.
                if(mProp instanceof OcammRegistrationProperties) {                     
                	OcammRegistrationProperties m = (OcammRegistrationProperties)mProp;
                	m.setProperty("KS_FILE", keyStoreFileName);
                	m.setProperty("KS_PASSWORD", keyStorePassword);
                	
                	m.setProperty("TS_FILE", trustStoreFileName);
                	m.setProperty("TS_PASSWORD", trustStorePassword);
                	
                	m.setProperty("ALIAS", keyStoreAlias);
                	
                	m.setProperty("OCAMM_HOME", home);                	
                }
            }     
        }
        if (stopService) serviceLocator.stop();
        return mProp;
    }
    /**
     * Queries the manager's properties through the remote service using the logged-on session; any
     * failure is logged and gives null.
     */
    private Map getManagerConfig(ServiceIF service,AuthenticationResponse userSession) {
    	Map config = null;
    	try {
            ServiceData data = new ServiceData("Model");
            data.setSessionID(userSession.getSessionID());
            data.addInputData(new com.acsera.admin.QueryRequestResponse());
    		data.setArgument("InfrastructureID", "Oracle Enterprise Manager");
    		data.setArgument("Model", "InfrastructureModel");
    		data.setArgument("Command", "ManagerProperties.Get");
            
    		ServiceData result = service.executeClientService(data);
    		Object output = result.getOutputData();    		
    		// The result map is read from the first input object echoed back by the service, not
    		// from the output data.
    		QueryRequestResponse queryReqResp = (QueryRequestResponse) result.getInputData(0);
    		config = queryReqResp.getResultMap();
    		
    	} catch(Throwable e) {
    		OcammLog.recordException(e, "");
    	}                    
        return config;
    }
    /**
     * Builds a throwaway locator, checks reachability once and stops it; any exception counts as
     * unreachable and returns false.
     */
    public boolean testConnectToManager(OcammManagerProperties mProp) {
        try {
        	OcammServiceLocator testServiceLocator = new OcammServiceLocator(mProp);
        	testServiceLocator.createServiceLocator();
        	testServiceLocator.start();
            try {
                Thread.sleep(5);
            } catch(Throwable t) {
                OcammLog.log("Thread.sleep() got exception.", "");
            }
            boolean serviceable = testServiceLocator.isServiceUp();
            
            testServiceLocator.stop();
            return serviceable;
        } catch(Throwable t) {
        	OcammLog.recordException(t, "");
        }
        return false;
    }

    /**
     * Returns null rather than an empty list when no managers are loaded, so callers must check
     * for null.
     */
    public synchronized List<OcammManagerProperties> getConfigurations() {
        ArrayList<OcammManagerProperties> list = null;
        Iterator keys = managers.keySet().iterator();
        int i = 0;
        while (keys != null && keys.hasNext()) {
            Object uniqueManagerName = keys.next();
            OcammManagerProperties aManagerConfig = (OcammManagerProperties)managers.get(uniqueManagerName);
            if (list == null) {
                list = new ArrayList<OcammManagerProperties>();
            }
            list.add(aManagerConfig);
            i++;
        }
        return list;
    }

    public synchronized List<ServiceIF> getRemoteInterfaces() {
        try {
            return serviceLocatorManager.getRmiServices();
        } catch(Throwable t) {
            OcammLog.recordException(t, "ERROR");
        }           
        return null;
    }

    public synchronized List<OcammServiceLocator> getServiceLocators() {
        return serviceLocatorManager.getServiceLocators();
    }


    /**
     * Returns 0 when there are no managers, 2 when every manager is disabled, and 1 when at least
     * one is enabled.
     */
    public int getOcammStatus() {
        // definitions:
        // 1. empty list(no managers) = ocamm status can't be determined (0)
        // 2. all managers disabled = down (2)
        // 3. otherwise = up (1)

        // get the list of managers
        List<OcammManagerProperties>  cfgs = getConfigurations(); 
        
        // 1.   empty list(no managers) = ocamm status can't be determined
        if (cfgs == null || cfgs.size() == 0) return 0;
        int disableCount = 0;
        if (cfgs.size() > 0) {
            for (int i=0; i < cfgs.size(); i++) {
                OcammManagerProperties mProp = cfgs.get(i);                
                disableCount += mProp.isManagerDisabled() ? 1 : 0;                
            }
            // 2. All managers disabled
            if (disableCount == cfgs.size()) { 
                return 2;
            }
            // 3. At least one manager enabled
            return 1;
        }               

        // Not reachable: the empty case returned above and the size check before always holds
        // here.
        return 10;
    }

    public synchronized OcammManagerProperties getManagerById(String mId) {
        OcammManagerProperties mProp = (OcammManagerProperties)managers.get(mId);
        return mProp;
    }

    /**
     * Replaces any existing entry with the same id, drops its old locator and creates a new one,
     * then resets its data comm and user.
     */
    public synchronized void addManagerConfiguration(OcammManagerProperties mProp) {
    	if(mProp == null) return;
        String id = mProp.getID();
        managers.put(id, mProp);
        
        // if a locator is associated to managerProperties, then remove it
        serviceLocatorManager.removeServiceLocator(mProp);

        // adds service locator here
        OcammServiceLocator mServiceLocator=null;
        
        try {
             mServiceLocator = serviceLocatorManager.createServiceLocator(mProp);
        } catch(Throwable t) {
            OcammLog.recordException(t, "ERROR");
            // A locator creation failure is rethrown unchecked after logging, so the manager stays
            // in the map without a locator, data comm or user.
            throw new RuntimeException(t);
        }

        initDataCommAndUser(mProp);
    }
    
    /**
     * Copies the editable fields into the stored entry; the id must already be present in the map,
     * or currProp is null and the call throws.
     */
    public synchronized void updateManagerConfiguration(OcammManagerProperties mProp) {
    	if(mProp == null) return;
		// updating the config parameters does not update the SL's ... therefore
		// we go through all the config data and remove and create things appropriately
        String id = mProp.getID();        
        OcammManagerProperties currProp = (OcammManagerProperties)managers.get(id);
        
        
        currProp.setManagerName(mProp.getManagerName());
        currProp.setManagerHost(mProp.getManagerHost());
        currProp.setRmiPort(mProp.getRmiPort());
        currProp.setManagerDisabled(mProp.isManagerDisabled());
        
        
		// if a locator is associated to managerProperties, then remove it
        try {
        	// The locator is rebuilt from the passed object rather than the stored one; a failure
        	// here is only logged and the data comm and user are still reset.
        	serviceLocatorManager.removeServiceLocator(mProp);
        	serviceLocatorManager.createServiceLocator(mProp);
        } catch(Throwable t) {
            OcammLog.recordException(t, "ERROR");
        }
        managerUsers.remove(id); 
        managerModels.remove(id);
        initDataCommAndUser(mProp);
    }
    
    /**
     * Returns the removed entry, or null when the id was not present; user and data comm entries
     * are cleared as well.
     */
    public synchronized Object removeManagerConfiguration(OcammManagerProperties mProp) {
    	if(mProp == null) return null;
        String id = mProp.getID();
        Object removedObj = managers.remove(id);
        serviceLocatorManager.removeServiceLocator(mProp);
    	
        managerUsers.remove(id);
        managerModels.remove(id);
        return removedObj;        
    }   

    public synchronized int getManagerCount() { return managers.size(); }

    public synchronized UserInfo getUserInfo(OcammManagerProperties mProp) {
    	if(mProp == null) return null;
    	String mId = mProp.getID();
        UserInfo userInfo = (UserInfo)managerUsers.get(mId);        
        return userInfo;
    }

    public synchronized OcammServiceLocator getServiceLocator(OcammManagerProperties mProp) { 
    	if(mProp == null) return null;
    	
    	String mId = mProp.getID();
    	
    	List<OcammServiceLocator> mServices = serviceLocatorManager.getServiceLocators();    	
    	for(int i=0; mServices != null && i < mServices.size(); i++) {
    		OcammServiceLocator mService = mServices.get(i);
    		OcammManagerProperties p = mService.getManagerProperties();
    		String id = p.getID();
    		// Ids are matched case-insensitively here, while the maps above use exact keys.
    		if(id.equalsIgnoreCase(mId)) return mService;
    	}
    	return null; 
    }

    public synchronized ModelDataComm getDataComm(OcammManagerProperties mProp) {
    	if(mProp == null) return null;
    	
    	String mId = mProp.getID();
    	
        ModelDataComm dataComm = (ModelDataComm)managerModels.get(mId);
        return dataComm; 
    }

    public String getStorePath() {
        return storePath;
    }

    private void initStorageProperties() {
        if (storePath == null) {
            String configClassPath = ADFUtil.getConfigClassPath();
            storePath = configClassPath;
        }
    }


    /**
     * Logs whether the JSSE keystore and truststore files are readable, then builds the
     * per-manager data comm and user entries.
     */
    private void initRMIProperties () {

        RMIInitializer rmiInst = RMIInitializer.getInstance(storePath);
        String ksName = rmiInst.getKeyStoreName();
        String tsName = rmiInst.getTrustStoreName();
        String userName = rmiInst.getUser();
        String userPassw = rmiInst.getUserPassword();
 
        String ksLocNow = PropertyFile.getString("javax.net.ssl.keyStore");
        String tsLocNow = PropertyFile.getString("javax.net.ssl.trustStore");
        
        File ksFile = new File(ksLocNow);
        boolean ksExists = ksFile.exists();
        boolean ksExe = ksFile.canExecute();
        boolean ksWrite = ksFile.canWrite();
        boolean ksReadable = ksFile.canRead();
        
        OcammLog.log(ksLocNow, (ksExists && ksReadable ?  "Readable."  : "NOT readable.") );
        
        File tsFile = new File(tsLocNow);
        boolean tsExists = tsFile.exists();
        boolean tsExe = tsFile.canExecute();
        boolean tsWrite = tsFile.canWrite();
        boolean tsReadable = tsFile.canRead();
        
        OcammLog.log(tsLocNow, (tsExists && tsReadable ? "Readable." : "NOT readable.") );
        
        initDataCommAndUsers();
        
    }
    
    
    /**
     * Clears both per-manager maps first so that entries for managers no longer in the database do
     * not survive a refresh.
     */
    private void initDataCommAndUsers() {
    	
    	managerModels.clear();
        managerUsers.clear();
    	List<OcammManagerProperties> mProps = getConfigurations();
        for(int i = 0; mProps != null && i < mProps.size() ; i++) {
            OcammManagerProperties mProp = mProps.get(i);            
            initDataCommAndUser(mProp);
            
        }
    }

    
	/**
	 * Puts a fresh data comm and a fresh user for the id, replacing any existing entries.
	 */
	private void initDataCommAndUser(OcammManagerProperties mProp) {
		Locale locale = ADFUtil.getCurrentLocale();

		ModelDataComm mModel = new ModelDataComm(mProp);
		String mId = mProp.getID();
		managerModels.put(mId, mModel);

		UserInfo mUser = createUserInfo();
		mUser.setLocale(locale);

		managerUsers.put(mId, mUser);
	}

    private UserInfo createUserInfo() {
    	  RMIInitializer rmiInst = RMIInitializer.getInstance(storePath);
          String rmiUser = rmiInst.getUser(); 
          String rmiUserPw = rmiInst.getUserPassword();
          
          Date currTimeMillis = new Date();
          // The client session id is the current time in milliseconds, so two users created in the
          // same millisecond share an id.
          String clientSessionID = String.valueOf(currTimeMillis.getTime());
          InetAddress localHost = null;
          String clientAddress = "localhost";
          // Falls back to "localhost" when the local address cannot be resolved.
          try {            
        	  localHost = InetAddress.getLocalHost();
              clientAddress = localHost.getHostAddress();            
          } catch(Throwable e) {              
          }
          
          UserInfo mUser = new UserInfo(rmiUser, clientSessionID, clientAddress, true);
          mUser.setPassword(rmiUserPw);
          return mUser;
    }
	
    /**
     * Copies a classpath resource into outFile; any failure, including a missing resource, is
     * logged and not rethrown.
     */
    private void saveFromJar(File outFile, String fileInJar) {
    	try {
        	  InputStream is =  this.getClass().getResourceAsStream(fileInJar);
        	  ByteArrayOutputStream out = new ByteArrayOutputStream();
        	  
        	  byte[] buf = new byte[1024*40];
        	  int bytesCount = 0;
        	  while((bytesCount = is.read(buf)) != -1) {
        		  out.write(buf, 0, bytesCount);
        	  }
        	  is.close();
        	  out.flush();
        	  out.close();
        	  byte[] content = out.toByteArray();
        	  FileOutputStream fos = new FileOutputStream(outFile);
        	  fos.write(content);
        	  fos.flush();
        	  fos.close();    
        	  OcammLog.log("Wrote \"" + outFile.getAbsolutePath() + "\" from: \"" + fileInJar + "\"", "");
    	} catch(Throwable t) {
    		OcammLog.recordException(t, "ERROR");
    	}
    }
    /**
     * The map is cleared before reading, so a database failure leaves no managers loaded; the
     * cause is rethrown wrapped in SQLException.
     */
    private void initManagerConfigurations() throws SQLException { 
        managers.clear();
        List<OcammManagerProperties> ocammManagers = null; 
        try {
            ocammManagers = DbUtil.readOcammManagersFromDB();
        } catch(Throwable t) {
            throw new SQLException(t);
        }
        for(int i = 0; ocammManagers != null && i < ocammManagers.size(); i++) {
            OcammManagerProperties mProp = ocammManagers.get(i);
            String mId = mProp.getID();
            managers.put(mId, mProp);
        }
   }       
    
	/**
	 * Like initServiceLocators, but skips managers that already have a locator, so existing
	 * connections survive a refresh.
	 */
	private void initNewServiceLocators() {
		try {
	        List<OcammManagerProperties> mProps = getConfigurations();	        
	        for(int i = 0; mProps != null && i < mProps.size() ; i++) {
	            OcammManagerProperties mProp = mProps.get(i);
	            if(serviceLocatorManager.hasServiceLocator(mProp)) continue; 

	            OcammServiceLocator serviceLocator = serviceLocatorManager.createServiceLocator(mProp);
	            boolean disabled = mProp.isManagerDisabled();
	            if (!disabled) {
	                boolean running = false;
	                try {
	                    running = serviceLocator.isServiceUp();
	                } catch(Throwable t) {
	                    OcammLog.recordException(t, "SERVER NOT REACHABLE (" + mProp.getID() + ")");
	                }
	                // Stops the polling of enabled managers that are not reachable now; disabled
	                // managers keep their locator and are never checked.
	                if (!running) {
	                    try {
	                        serviceLocator.stop();
	                    } catch(Throwable t) {
	                        OcammLog.recordException(t, "STOP REMOVE SERVICE");
	                    }
	                }
	            }
	        }
		} catch(Throwable t) {
			OcammLog.recordException(t, "ERROR");
		}
    }

    
    /**
     * Creates one locator per loaded manager; any failure ends the loop, is logged and is not
     * rethrown, so later managers get no locator.
     */
    private void initServiceLocators() {
    	try {
	        List<OcammManagerProperties> mProps = getConfigurations();        
	        for(int i = 0; mProps != null && i < mProps.size() ; i++) {
	            OcammManagerProperties mProp = mProps.get(i);
	            
	            OcammServiceLocator serviceLocator = serviceLocatorManager.createServiceLocator(mProp);
	            boolean disabled = mProp.isManagerDisabled();
	            if (!disabled) {
	                boolean running = false;
	                try {
	                    running = serviceLocator.isServiceUp();
	                } catch(Throwable t) {
	                    OcammLog.recordException(t, "SERVER NOT REACHABLE (" + mProp.getID() + ")");
	                }
	                if (!running) {
	                    try {
	                        serviceLocator.stop();
	                    } catch(Throwable t) {
	                        OcammLog.recordException(t, "STOP REMOVE SERVICE");
	                    }
	                }
	            }
	        }
    	} catch(Throwable t) {
    		OcammLog.recordException(t, "ERROR");
    	}
    }

    private String getStringResource(ResourceBundle rb, String resName) {
        String value = rb.getString(resName);
        if (value != null) value = value.trim();
        return value;
    }
	class LocalOcammServiceLocator extends OcammServiceLocator {
		private LocalServiceLocator serviceLocator;		
		
		public LocalOcammServiceLocator(OcammManagerProperties mProp) {
			super(mProp);			
		}
		/**
		 * This is called on the newly created instance of OcammServiceLocator. It still has no connection to the remote agent. This method creates the service locator object that actually connects to the remote agent.
		 */
		public void createServiceLocator() throws Exception {
			OcammManagerProperties mProp = getManagerProperties();
			String rmiHost = mProp.getManagerHost();
		    int rmiRegistryPort = mProp.getRmiPort();
		    int rmiRegistryPollRate = getPollingRate();
		    ServiceCallbackHandler serviceCallbackHandler = new ServiceCallbackHandler();
		    
			serviceLocator = new LocalServiceLocator();
	        serviceLocator.setServiceCallbackHandler(serviceCallbackHandler);
	        serviceLocator.setRegistryInfo(rmiHost, rmiRegistryPort, rmiRegistryPollRate);		       
		}

		
		public void start() throws Exception {
			serviceLocator.start();
		}

		public void stop() throws Exception {
			serviceLocator.stop();
		}
		public boolean isServiceUp() {
			return serviceLocator.isServiceUp();
		}		
	}
	
	class LocalServiceLocator extends ServiceLocator {
	    private ServiceIF remoteServer;
	    private ServiceStatus serviceStatus;
	    Timer timer;
	    boolean localServiceIF = false;
	    LocalServiceCallbackIF localServiceCallbackHandler;	    
	    String host;
	    int port;
	    int pollingRate;
	    LocalRemoteRegistry regInst;

		public LocalServiceLocator() throws RemoteException {

		}
	    public void setServiceCallbackHandler(LocalServiceCallbackIF serviceCallbackHandler) {
	    	localServiceCallbackHandler = serviceCallbackHandler;    	
	    }
	    public void setRegistryInfo(String host, int port, int pollingRate) {
			this.host = host;
			this.port = port;
			this.pollingRate = pollingRate;        	
	    }
	    
		public String getHost() { return host; }
		public int getPort() { return port; }
		public int getPollingRate() { return pollingRate; }
		/**
		 * Connects once synchronously; no timer is scheduled here, so the availability task never
		 * runs and stop has nothing to cancel.
		 */
		public void start() {
			int pollRate = getPollingRate();			
			tryRemoteConnect();
		}
		public void stop() {			
			if (timer != null) timer.cancel();
		}

		class LocalServerAvailabilityTask extends TimerTask {
			public void run() {
				tryRemoteConnect();
			}
		}
	
		/**
		 * Looks up the remote server only when none is cached, then pings; a failed ping clears
		 * the cached server so the next attempt looks it up again.
		 */
		void tryRemoteConnect() {
			if (remoteServer != null) {
		        ping();
			} else {
				remoteServer = lookupRemoteServer();
				ping();
			}
		}
			
		private synchronized ServiceIF lookupRemoteServer() {
			ServiceIF remote = null;		
			if(isLocalServiceIF()) {
				ServiceIF lService = lookupLocalServiceIF();				
				return lService;
			}
			String host = getHost();
			int port = getPort();
			if(regInst == null) {
				regInst = new LocalRemoteRegistry();
			}
			// A null result means the registry or binding was not reachable; ping then does
			// nothing and isServiceUp reports false.
			remote = (ServiceIF)regInst.lookup(host, port, "AcseraServiceController");
			return remote;
		}			
		public void setLocalServiceIF(boolean localServiceIF) {
			this.localServiceIF = localServiceIF;
		}
		public boolean isLocalServiceIF() {
			return localServiceIF;
		}
		private ServiceIF lookupLocalServiceIF() {
			try {
				// Returns null when the in-process controller has not been set up yet; any other
				// failure is rethrown as an unchecked exception.
				if (!ServiceController.isInitialized())
					return null;

				ServiceController controller = ServiceController.getInstance();			
				return controller;
			} catch(Throwable e) {			
				if(e instanceof RuntimeException)
					throw (RuntimeException) e;
				else
					throw new RuntimeException(e);
			}
		}
		private void ping() {
			if (remoteServer != null) {
				try {
					serviceStatus = remoteServer.ping(this);	
				} catch (RemoteException ex) {
					remoteServer = null;
			        serviceStatus = null;
				}
			}
		}
		/**
		 * Up means only that a remote reference is cached; it is cleared after a ping fails with
		 * RemoteException.
		 */
		public boolean isServiceUp() {
			return remoteServer != null;
		}
	}	
	
	class LocalRemoteRegistry  implements Constants {
	    /**
	     * Entries are held weakly by their HostPort key; since callers build a new HostPort per
	     * call and keep no reference, cached registries can be dropped at any garbage collection
	     * and are then fetched again.
	     */
	    private final Map regMap = new WeakHashMap();
	    private final Map errMap = new HashMap();
	   
	    private String _hostName;
	    private int _portNumber;
	    
	    private LocalRemoteRegistry() {	       
	    }

	    /**
	     * Fetch registry at default host/port
	     */
	    public synchronized Registry getRegistry() {
	        return getRegistry(getRMIHost(), getRMIPort());
	    }

	    /**
	     * Fetch registry at given host and default port
	     * @param host
	     */
	    public synchronized Registry getRegistry(String host) {
	        return getRegistry(host, getRMIPort());
	    }
	    
	    /**
	     * Fetch the registry at given host and port
	     * @param host
	     * @param port
	     * @return Registry reference
	     */
	    public synchronized Registry getRegistry(String host, int port) {
	        HostPort hostPort = new HostPort(host, port);
	        Registry reg = getMap(hostPort);
	        // On a cache miss a new registry stub is made, with SSL sockets when SSL is enabled; a
	        // RemoteException leaves reg null and nothing is cached.
	        if(reg == null) {
	            SecurityManager manager = System.getSecurityManager();
	            try {
	                if(RMISSLProperties.isSSLEnabled()) {
	                    reg = LocateRegistry.getRegistry(host, port, new LocalRMIClientSocketFactory());
	                } else {
	                    reg = LocateRegistry.getRegistry(host, port);
	                }
	            } catch(RemoteException e) {
	            }
	            if(reg != null) 
	                addMap(hostPort, reg);
	        }
	        return reg;
	    }
	    
	    /**
	     * Given a name, return a reference to the matching remote object. The
	     * host and port is retrieved from the properties file
	     * @param targetName
	     * @return remote object that was bound in registr using targetName 
	     */
	    public synchronized Remote lookup(String targetName) {
	    	return lookup(getRMIHost(), getRMIPort(), targetName);
	    }

	    /**
	     * Given a name, return a reference to the matching remote object. The
	     * port number is retrieved from the properties file
	     * @param hostName
	     * @param targetName
	     * @return remote object that was bound in registry using targetName 
	     */
	    public synchronized Remote lookup(String hostName,  String targetName) {
	    	return lookup(hostName, getRMIPort(),  targetName);
	    }
	    /**
	     * Given a name, return a reference to the matching remote object
	     * @param hostName
	     * @param port
	     * @param targetName
	     * @return remote object that was bound in registry using targetName 
	     */
	    public synchronized Remote lookup(String hostName,  int port, String targetName) {
	    	Remote remoteObj = null;
	    	try {
	    		 remoteObj = rawLookup(hostName, port, targetName);
	    	} catch(ConnectException ce) {
	            delMap(hostName, port);
	    	} catch(NotBoundException e) {
	    		// Nothing is bound yet
	    	} catch(UnknownHostException e) {
	    		// Ignore   		
	    	} catch(Throwable ex) {
	    		delMap(hostName, port);
	    	}
	    	return remoteObj;
	    }

	    /**
	     * Given a name, return a reference to the matching remote object. A result of
	     * null indicates that the registry, host or remote object named by targetName
	     * is not present.  Rethrow any throwable from underlying implementation
	     * @param targetName
	     * @return remote object that was bound in registry using targetName 
	     */
	    public synchronized Remote rawLookup(String targetName) throws Throwable {
	    	return rawLookup(getRMIHost(), getRMIPort(), targetName);
	    }

	    /**
	     * Given a name, return a reference to the matching remote object. The
	     * port number is retrieved from the properties file
	     * @param hostName
	     * @param targetName
	     * @return remote object that was bound in registry using targetName 
	     */
	    public synchronized Remote rawLookup(String hostName, String targetName) throws Throwable {
	    	return rawLookup(hostName, getRMIPort(),  targetName);
	    }
	    
	    /**
	     * Given a name, return a reference to the matching remote object. A result of
	     * null indicates that the registry, host or remote object named by targetName
	     * is not present. Rethrow any throwable from underlying implementation
	     * name
	     * @param hostName
	     * @param port
	     * @param targetName
	     * @return remote object that was bound in registry using targetName 
	     */
	    public synchronized Remote rawLookup(String hostName,  int port, String targetName) throws Throwable {
	    
	        Remote remoteObj = null;        
	        Registry reg = getRegistry(hostName, port);
	        if(reg == null) return remoteObj; 
	        remoteObj = reg.lookup(targetName);              
	        return remoteObj;
	    }
	    
	    /**
	     * Get message for a remote exception.  Allow message to be overridden by the subclass.
	     * Message will be used to log any remote exception.  The base class simply returns the
	     * OCAMM message based on the RemoteException name.
	     * @param re - remote exception whose name will be used to determine the message to return
	     * @return message string for the remote exception
	     */
	    public String getRMILogMsg(RemoteException re) {
	    	return getRMILogMsg(re, getRMIHost(), getRMIPort());
	    }

	    /**
	     * Get message for a remote exception.  Allow message to be overridden by the subclass.
	     * Message will be used to log any remote exception.  The base class simply returns the
	     * OCAMM message based on the RemoteException name.
	     * @param re - remote exception whose name will be used to determine the message to return
	     * @param host for which remote exception occured
	     * @return message string for the remote exception
	     */
	    public String getRMILogMsg(RemoteException re, String host) {
	    	return getRMILogMsg(re, host, getRMIPort());
	    }
	    
	    /**
	     * Get message for a remote exception.  Allow message to be overridden by the subclass.
	     * Message will be used to log any remote exception.  The base class simply returns the
	     * OCAMM message based on the RemoteException name.
	     * @param rex - remote exception whose name will be used to determine the message to return
	     * @param host for which remote exception occured
	     * @param port for which remote exception occured
	     * @return message string for the remote exception
	     */
	    public String getRMILogMsg(RemoteException rex, String host, int port) {
	        // Rethrows the exception to pick a message by subtype; subclasses are caught before
	        // RemoteException, so the order of the catches matters.
	        String msg = null;
	        try {
	            throw rex;
	        } catch( UnknownHostException uhe ){
	            msg = "Unknown host: " + host;
	        }catch( ConnectIOException cie ){
	            msg = "Unable to connect to host/port " + host + ":" + port;
	        }catch( ConnectException ce ){
	            msg = "No RMI Registry listener for " + host + ":" + port;
	        }catch( RemoteException re ){
	            msg = re.getMessage() + " for " + host + ":" + port;
	        }
	        return msg;
	    }
	    
	    private String getRMIHost() {
	        String logmsg = null;
	        String newHostName = PropertyFile.getString("RMI.Registry.Host");     
	        if(newHostName != null) {
	            logmsg = "host name from properties: ";
	        } else { 
	            newHostName = "localhost";  	               
	            logmsg = "using default host: ";  
	        }
	        if(_hostName != null && !newHostName.equals(_hostName)) {
	        	//TODO: remove - clear the map
	        }
	        _hostName = newHostName;
	        return _hostName;
	    }
	    
	    private int getRMIPort() {
	        String logmsg = null;
	        int newPortNumber = PropertyFile.getInt("RMI.Registry.Port",-1);
	        // A missing or non-positive port falls back to 51099.
	        if(newPortNumber > 0) {
	            logmsg = "port number from properties: ";
	        } else { 
	            newPortNumber = 51099;                	               
	            logmsg = "using default port: ";  
	        }
	        if(_portNumber != 0 && _portNumber != newPortNumber) {
	        	//TODO: remove - clear the map
	        }
	        _portNumber = newPortNumber;
	        return _portNumber;
	    }

	    
	    /**
	     * Add mapping between hostPort and registry
	     * @param hostPort - hostPort mapping
	     * @param reg - registry mapped
	     */
	     private void addMap(HostPort hostPort, Registry reg){
	         regMap.put(hostPort, reg);
	     }
	     
	     /**
	      * Retrieve registry based on hostPort
	      * @param hostPort - key
	      * @return registry
	      */
	     private Registry getMap(HostPort hostPort){
	         return (Registry)regMap.get(hostPort);
	     }
	      
	     private void delMap(String hostName, int port){
	         HostPort hostPort = new HostPort(hostName, port);
	         delMap(hostPort);	       
	     }
	     
	     private void delMap(HostPort hostPort) {
	         regMap.remove(hostPort);  
	     }
	     
	     /**
	      * Internal class to hold host/port pairs - used by LocalRemoteRegistry
	      */
	     class HostPort {
	         String _host;
	         int    _port;
	         HostPort(String host, int port) {
	             _host = host;
	             _port = port;
	         }
	         public int hashCode() {
	             // Hash combines the host's hash with the port, so both fields must be set and the
	             // host non-null, or hashing a key throws.
	             return _host.hashCode() ^ _port;
	         }
	         public boolean equals(Object obj) {
	             if(obj == null) 
	                 return false;
	             // Casts without a type check, so comparing against any non-HostPort object throws
	             // ClassCastException instead of returning false.
	             HostPort other = (HostPort)obj;
	             if(!this._host.equals(other._host))
	                 return false;
	             return this._port == other._port;
	          }
	    }  	  
	}
	
	/**
	 * LocalRMIClientSocketFactory is used to create the client sockets for the ssl connections. It is passed to LocateRegistry.getRegistry() when SSL is enabled.
	 *
	 */
	class LocalRMIClientSocketFactory implements RMIClientSocketFactory, Serializable {
		private SSLSocketFactory _clientSocketFactory = null;   
	    
	    public LocalRMIClientSocketFactory() {
	        RMISSLProperties.setSSLSystemProperties();            
	    }
	   
	    public Socket createSocket(String host, int port) throws IOException {
	        // Builds the factory once, trying the configured class first and then the platform
	        // default; if neither can be created, socket creation fails with IOException.
	        if(_clientSocketFactory == null) {
	            String sslSocketFactoryClassName = RMISSLProperties.getSSLSocketFactoryClassName();
	            try  {
	                if( !Util.isEmpty(sslSocketFactoryClassName) ) {
	                    ClassLoader loader = getClass().getClassLoader();
	                    _clientSocketFactory = (SSLSocketFactory) Class.forName(sslSocketFactoryClassName, true, loader).newInstance();
	                }
	            } catch(Throwable e) {	                
	            }
	            if(_clientSocketFactory == null) {
	                try  {
	                    _clientSocketFactory = (SSLSocketFactory)SSLSocketFactory.getDefault();
	                } catch(Throwable e) {	                   
	                }
	            }
	            if(_clientSocketFactory == null) 
	                throw new IOException("SSL socket factory not available");
	        }
	        SSLSocket socket = (SSLSocket)_clientSocketFactory.createSocket(host, port);
	        String[] protocols = RMISSLProperties.getProtocols();
	        String[] cipherSuites = RMISSLProperties.getCipherSuites();
	        // Sets protocols through reflection; a missing method is ignored, while other failures
	        // are turned into IOException.
	        if(protocols != null && protocols.length > 0) {
	        	try {
	                    Class cls = Class.forName("javax.net.ssl.SSLSocket");
	                    Class partypes[] = new Class[1];
	                    partypes[0] = protocols.getClass();
	                    Method mth = cls.getMethod("setEnabledProtocols", partypes);
	                    Object arglist[] = new Object[1];
	                    arglist[0] = protocols;
	                    mth.invoke(socket, arglist);
	        	}catch (NoSuchMethodException ne) {		            
		        }catch (Exception ex) {		            
		            throw new IOException(ex.getMessage());
		        }
	        }
	        if(cipherSuites != null && cipherSuites.length > 0) {
	            socket.setEnabledCipherSuites(cipherSuites);
	        }
	        return socket;            
	    }  
	}
 }
