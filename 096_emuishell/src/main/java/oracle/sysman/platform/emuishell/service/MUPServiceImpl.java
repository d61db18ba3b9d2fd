package oracle.sysman.platform.emuishell.service;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.msg.CommonMsgID;
import oracle.sysman.platform.emuishell.model.util.LRUCache;
import oracle.sysman.platform.emuishell.model.util.LRUMUPNode;
import oracle.sysman.platform.emuishell.msg.HamburgerMsgID;
import oracle.sysman.platform.emuishell.rest.model.MUP;
import oracle.sysman.platform.emuishell.rest.model.MUPModel;

public class MUPServiceImpl implements MUPService, CommonMsgID, HamburgerMsgID {
    private static final Logger log = LoggerFactory.getLogger(MUPServiceImpl.class);
    
    public static final String MUP_REGISTRATION_JSON_PREFIX = "META-INF/mup/";
    public static final String MUP_REGISTRATION_JSON_NAME = "mup_registration.json";
    public static final String MUP_REGISTRATION_METADATA = "oracle.sysman.platform.emuishell.service.mup_registration_metadata";
       
    
    /**
     * Constructs the MUPModel object from the MUP registration metadata on the classpath,
     * using the cached value when present.
     * @return the registered MUPs
     * @throws Exception
     */
    @Override
    public MUPModel getMUPs() throws Exception{
      // The result is cached for the process under one key; later calls return the same instance.
      LRUMUPNode          mupNode = null;
      MUPModel            mupModel = null;
      
      // Whether an entry is still present depends on LRU eviction.
      mupNode = (LRUMUPNode) LRUCache.getInstance().get(MUP_REGISTRATION_METADATA);
      if( mupNode != null ) {
        log.info("Cache hit. Extracted stored value for key: {}", new Object[]{MUP_REGISTRATION_METADATA});
        
        return (MUPModel) mupNode._mup_registration_metadata;
      }
      
      // Retrieve the MUP registration JSON files
      Enumeration<URL> urls = getResources(MUP_REGISTRATION_JSON_NAME);
      // A null list is stored when no registration files are found.
      mupModel = new MUPModel("MUPS_REGISTERED", processResources(urls));
      
      // Save the mup obj to cache
      saveToCache( mupModel );
     
      return mupModel;
    }
    
    /**
     * Reads the MUPs from each registration file; returns null when there are no files.
     */
    private ArrayList<MUP> processResources(Enumeration<URL> urls) {
      ArrayList<MUP> mups = new ArrayList<MUP>();
      ObjectMapper om = new ObjectMapper();
      URL element = null;
      
      // Null input and no files both give null rather than an empty list, and callers must handle
      // it.
      if(urls == null || !urls.hasMoreElements()) {
        return null;
      }
      
      try {
        // One bad file ends the loop, so files after it are skipped; MUPs already read are kept.
        while (urls != null && urls.hasMoreElements()) {
            element = urls.nextElement();  
            MUPModel mupModel = om.readValue(element.openStream(), MUPModel.class);
            // A file with no "mups" key makes addAll throw, which also ends the loop.
            mups.addAll(mupModel.mups);
        }
      } catch (Exception e) {
          e.printStackTrace();
          // If the first nextElement call throws, element is still null and this line throws
          // NullPointerException.
          log.warn("Error in processing file: {}. Skip adding to the main list.", new Object[]{element.toString()});
      }
      return mups;
  }
                
    /**
     * Finds the registration files with the given name under the MUP prefix.
     * @param name
     * @return the resource URLs, or null on error
     */
    private Enumeration<URL> getResources(String name) {
        Enumeration<URL> urls = null;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        try {
           // Gathers every classpath entry named META-INF/mup/mup_registration.json, one per jar
           // or directory that has it.
           urls = cl.getResources(MUP_REGISTRATION_JSON_PREFIX + name);
           return urls;
        } catch (IOException ioe) {
            log.warn("Error in obtaining mup_resgitraton.json files.");
        }
        return null;
    }
    
    
    /**
     * Saves the MUP registration metadata in an LRU cache
     * @param mupModel
    */
    public void saveToCache(MUPModel mupModel) {
      // Overwrites any existing entry under the same key.
      LRUMUPNode node = new LRUMUPNode();
      node._mup_registration_metadata = mupModel ;
      LRUCache.getInstance().put(MUP_REGISTRATION_METADATA, node);
  }
}
