/*
 * Describes one discovered ExaScale target. It holds the REST endpoint it reaches, the credentials
 * used to monitor it, and the path of a certificate wallet folder so that the folder can be
 * removed later. setInstPropRestURL keeps the raw endpoint value and, when a target instance
 * exists, also writes it as a full https URL into the instance's INSTANCE-scope "RestURL"
 * property. Both credential setters place one credential under the key "ESCredentialSet" and pass
 * that map to the inherited setMonitoringCreds. delExaScaleWalletFolder does something only after
 * setExaScaleWalletFolderLocation has given it a non-empty path.
 */
package oracle.sysman.xa.dbmdiscovery.model.pojo;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialImpl;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.TextUtil;

import org.apache.commons.io.FileUtils;

public class DiscoveredExaScaleTarget extends DiscoveredSimpleTarget {

	// For Exascale targets,
	//  We need to accept -
	//    - Instance Property "RestURL"
	//    - management credentials
	// 
	// Also store one more parameter
	//    - m_exaScaleWalletFolderLocation - location of cert wallet (if created)
	//  so that the wallet can be cleaned up later.
	private String m_instPropRestURL="" ;
	/**
	 * Stays null until setExaScaleWalletFolderLocation is called; while it is null or empty,
	 * delExaScaleWalletFolder deletes nothing.
	 */
	private String m_exaScaleWalletFolderLocation=null;
	
	
    private static final Logger  m_log = Logger.getLogger(DiscoveredExaScaleTarget.class);
	

	    public DiscoveredExaScaleTarget(String targetName, String targetType, Locale locale) {
		super(targetName, targetType, locale);
	
	}
	
	 
	 // Saves Monitoring Credential
	    public void setMonitoringCred(EMCredential cred) throws EMCredentialException 
	    {
	     // A new one-entry map is built on each call, using the same key as the username/key
	     // overload, so both overloads hand setMonitoringCreds a map of the same shape.
	     HashMap<String, EMCredential> credMap = new HashMap<String,  EMCredential>();
	     credMap.put("ESCredentialSet", cred);
	     setMonitoringCreds(credMap);
	    }
	    
	    public void setMonitoringCred(String userId,String privKey) throws EMCredentialException
	    {
	        // The username and private key become two named attributes of a single credential. A
	        // null userId or privKey throws NullPointerException at toCharArray before anything is
	        // stored.
	        Vector<EMCredentialAttribute> atts = new Vector<EMCredentialAttribute>();
	        atts.addElement(EMCredentialObjectFactory.createCredentialAttribute("ES_REST_KEY_CREDS_TYPE_USERNAME", userId.toCharArray()));
	        atts.addElement(EMCredentialObjectFactory.createCredentialAttribute("ES_REST_KEY_CREDS_TYPE_PRIV", privKey.toCharArray()));
	        EMCredentialImpl cred = new EMCredentialImpl("oracle_exascale", "ESRestCredential", atts);
	        HashMap<String, EMCredential> credMap = new HashMap<String,  EMCredential>();
		    credMap.put("ESCredentialSet", cred);
		    setMonitoringCreds(credMap);

	    }
	    
	    // Set instance property "RestURL"
	    public void setInstPropRestURL(String restAPIURL)
	    {
	        // The raw value is stored even when no target instance exists, and getInstPropRestURL
	        // returns this raw form, not the full URL built below.
	        m_instPropRestURL = restAPIURL;
	        TargetInstance tgtInst = this.getTargetInst();
	        if(tgtInst != null )
	        {
	          TargetProperties instProps = tgtInst.getProperties();
	          String restURL = "https://"+ restAPIURL + "/exascaleapi/v1";
	          
	          // The "INSTANCE" scope marks this as an instance property, and any earlier "RestURL"
	          // is overwritten through setProperty.
	          TargetProperty restURLProp = new TargetProperty("RestURL",restURL, "INSTANCE");
		      instProps.setProperty(restURLProp);
		      tgtInst.setProperties(instProps);
	        }
	    }

	    public String getInstPropRestURL()
	    {
	    	return m_instPropRestURL;
	    }
	    
	    /**
	     * <p>Deletes the exascale wallet folder and its contents, if a location was set.</p>
	     * 
	     * 
	     */
		public void delExaScaleWalletFolder() {

			m_log.info("DiscoveredExaScaleTarget: delExaScaleWalletFolder: Begin", new Object[0]);
			
			m_log.info("DiscoveredExaScaleTarget: delExaScaleWalletFolder: exascale wallet folder location:"+ m_exaScaleWalletFolderLocation, new Object[0]);

			// A null or empty location skips deletion entirely; only the Begin and End log lines
			// appear.
			if (!TextUtil.isNullOrEmpty(this.m_exaScaleWalletFolderLocation)) {

				File folder = new File(this.m_exaScaleWalletFolderLocation);

				// A path that does not exist is skipped silently, so calling this twice is
				// harmless.
				if (folder.exists()) {
					try {
						FileUtils.deleteDirectory(folder);
						folder.delete();
					} catch (IOException ioe) {

						// A failed delete is logged and swallowed, so the caller carries on
						// unaware. The stored location is not cleared on success or failure.
						m_log.severe(ioe.getMessage(), ioe);
					}

				}
			}

			
			m_log.info("DiscoveredExaScaleTarget: delExaScaleWalletFolder: End", new Object[0]);
		}
	    
	    
	    public void setExaScaleWalletFolderLocation(String exaScaleWalletFolderLocation)
	    {
	        m_exaScaleWalletFolderLocation = exaScaleWalletFolderLocation;
	         
	    }	    
	    
}
