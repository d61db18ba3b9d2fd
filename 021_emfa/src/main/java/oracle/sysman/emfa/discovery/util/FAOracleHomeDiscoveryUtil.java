package oracle.sysman.emfa.discovery.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.naming.OperationNotSupportedException;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Util class that reads from the faohlocations.properties file and returns
 * the appropriate (FA) Oracle Home Locations as a set for a given TargetInstance object.
 */
public class FAOracleHomeDiscoveryUtil
{

  public static final String     FA_VOLUME = "FAVOL";
  public static final String FA_OHS_VOLUME = "FAOHSVOL";
  public static final String    IDM_VOLUME = "IDMVOL";
  public static final String IDM_OHS_VOLUME = "IDMOHSVOL";
  
  /**
   * Character used to separate the host from the oracle home location
   * when that is needed for such purposes as bulk adding locations to
   * discovery. 
   */
  public static final String OH_BULK_DISCOVERY_DELIMITER = ":";
  
  /**
   * FA_VOLUMES and NON_FA_VOLUMES together form the only volumes accepted by the filtering
   * overload.
   */
  public static final Set<String> FA_VOLUMES = Collections.unmodifiableSet( new HashSet<String>(Arrays.asList( FA_VOLUME, FA_OHS_VOLUME )) );
  public static final Set<String> NON_FA_VOLUMES = Collections.unmodifiableSet( new HashSet<String>(Arrays.asList( IDM_VOLUME, IDM_OHS_VOLUME )) );
  

  private static Logger                slogger = Logger.getLogger(FAOracleHomeDiscoveryUtil.class);
  private static FAOracleHomeDiscoveryUtil s_instance = null;

  private static final String PROP_FILE = "faohlocations.properties";
  /**
   * Property keys take the form volume##suffix, and the part before the first "##" is the volume.
   */
  private static final String VOLUME_DELIMITER = "##";
  
  private Properties m_faOhProperties = null;

  /**
   * private contructor so that the object cannot be constructed by calling applications
   */
  private FAOracleHomeDiscoveryUtil()
  {
    // A read failure is only logged, leaving an empty property set so later lookups return no
    // homes.
    try(InputStream is = FAOracleHomeDiscoveryUtil.class.getResourceAsStream(PROP_FILE)){
      m_faOhProperties = new Properties();
      m_faOhProperties.load(is);
    }
    catch (IOException iEx){
      slogger.severe("Failed to read from "+PROP_FILE+" file.", iEx);
    }
  }
  
  /**
   * Method to get the single instance of this util  
   * @return FAOracleHomeDiscoveryUtil instance object
   */
  public static synchronized FAOracleHomeDiscoveryUtil getInstance()
  {
    if(s_instance == null)
    {
      s_instance = new FAOracleHomeDiscoveryUtil();
    }
    return s_instance;
  }

  /**
   * Given a fusion apps instance, this method returns a set of all the 
   * FA oracle homes supported by FA
   */
  public Set<FAOracleHome> getFAOracleHomes(TargetInstance fusionInstance)
    throws OperationNotSupportedException
  {
    // Only fusion_apps_instance targets are accepted; anything else raises
    // OperationNotSupportedException.
    if(fusionInstance == null || !"fusion_apps_instance".equals(fusionInstance.getType()))
    {
      throw new OperationNotSupportedException("Target Instance is null or is not a fusion instance object");
    }
    
    Set<FAOracleHome> faOracleHomes = new HashSet<FAOracleHome>();

    String host = fusionInstance.getHost();

    //FusionApps Home will be the top folder where the instances volume is located
    String applicationsHome = fusionInstance.getProperty("OracleHome");

    for(String key : m_faOhProperties.stringPropertyNames())
    {
      // Each property value is appended to the instance's OracleHome and normalized, so a value
      // like "/../x" resolves above that home.
      String location = applicationsHome + m_faOhProperties.getProperty(key);
      Path path = Paths.get(location);
      String faOhLocation = path.normalize().toString();
      
      String volume = key.split(VOLUME_DELIMITER)[0];
      FAOracleHome faOracleHome = new FAOracleHome(host, faOhLocation, volume);
      // Duplicate host, location and volume combinations collapse into one entry in the set.
      faOracleHomes.add(faOracleHome);
    }

    return faOracleHomes;
  }

  /**
   * Returns set of FAOracleHome depending on the volumes passed
   * @param fusionInstance
   * @param volumes
   * @return set of FAOracleHome depending on the volumes passed
   * @throws OperationNotSupportedException 
   */
  public Set<FAOracleHome> getFAOracleHomes(TargetInstance fusionInstance, Set<String> volumes)
    throws OperationNotSupportedException
  {
    if(fusionInstance == null || !"fusion_apps_instance".equals(fusionInstance.getType()))
    {
      throw new OperationNotSupportedException("Target Instance is null or is not a fusion instance object");
    }
    
    Set<String> allVolumes = new HashSet<String>(FA_VOLUMES);
    allVolumes.addAll(NON_FA_VOLUMES);
    
    // A null set or any unknown volume is rejected; an empty set is allowed and yields no homes.
    if(volumes == null || !allVolumes.containsAll(volumes))
    {
      throw new OperationNotSupportedException("Volumes passed is null or not valid volumes");
    }
    
    Set<FAOracleHome> faOracleHomes = getFAOracleHomes(fusionInstance);

    // Removal is collected first and applied afterwards, since removing while iterating the set
    // would fail.
    Set<FAOracleHome> homesToRemove = new HashSet<FAOracleHome>();
    
    for(FAOracleHome faOracleHome : faOracleHomes)
    {
      if(!volumes.contains(faOracleHome.getVolume()))
      {
        homesToRemove.add(faOracleHome);
      }
    }
    
    faOracleHomes.removeAll(homesToRemove);

    return faOracleHomes;
  }
  
  /**
   * Returns FAOracleHome for FA Volumes
   * @param fusionInstance
   * @return FAOracleHome for FA Volumes
   * @throws OperationNotSupportedException
   */
  public Set<FAOracleHome> getFAOracleHomesForFaVolumes(TargetInstance fusionInstance)
    throws OperationNotSupportedException
  {
    return getFAOracleHomes(fusionInstance, FA_VOLUMES);
  }
  
  /**
   * Returns FAOracleHome for non-FA Volumes
   * @param fusionInstance
   * @return FAOracleHome for non-FA Volumes
   * @throws OperationNotSupportedException
   */
  public Set<FAOracleHome> getFAOracleHomesForNonFaVolumes(TargetInstance fusionInstance)
    throws OperationNotSupportedException
  {
    return getFAOracleHomes(fusionInstance, NON_FA_VOLUMES);
  }
  
  /**
   * Given a set of FAOracleHomes this converts it to list of 
   * host:location that is used for bulk discovery
   * @param faOracleHomes
   * @return ArrayList of host:location string
   */
  public static ArrayList<String> convertToOhBulkDiscoveryList(Set<FAOracleHome> faOracleHomes)
  {
    ArrayList<String> faOracleHomeList = new ArrayList<String>(faOracleHomes.size());
    
    for(FAOracleHome faOracleHome : faOracleHomes)
    {
      String host = faOracleHome.getHost();
      String location = faOracleHome.getLocation();
      String faOhString = host + OH_BULK_DISCOVERY_DELIMITER + location;
      
      faOracleHomeList.add(faOhString);
    }
    
    return faOracleHomeList;
  }
  
  
}
