/*
 * Builds OCI REST URLs and maps region codes to display names. getOCIEndpoint asks
 * getOCIServiceUrl for a base URI and then appends the service's API version and a resource path.
 * When the simulation flag in ConfigManager is true, a configured endpoint replaces the real host
 * for every service and region. Region names come from a static map that callers can replace
 * through its setter, with a literal fallback for one development region.
 */
package oracle.sysman.xa.webservice.model.outbound;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.conf.ConfigManager;

public class OCIUrlUtil {

  /**
   * svcName becomes the first label of the host name, and apiVersion becomes the first path
   * segment of every endpoint.
   */
  public enum OCIService {
    DATABASE("database", "20160918"), QUERY("query", "20180409"), IDENTITY("identity", "20160918");

    private final String apiVersion;
    private final String svcName;

    OCIService(String svcName, String apiVersion) {
      this.svcName = svcName;
      this.apiVersion = apiVersion;
    }

    public String getApiVersion() {
      return apiVersion;
    }

    public String getSvcName() {
      return svcName;
    }

  }

  private OCIUrlUtil() {
  }

  public static String getOCIServiceUrl(String regionCode, OCIService svc) {
    boolean isSimulationEnabled = isOciSimulationEnabled();
    String baseUri = "";
    if (isSimulationEnabled) {
      // If the endpoint property is unset this is null, and StringBuilder in getOCIEndpoint
      // appends it as the text "null".
      baseUri = getOciSimulationEndpoint();
    }else {
      if (regionCode.equals("us-seattle-1")) {
        baseUri = MessageFormat.format("https://{0}.r1.oracleiaas.com", svc.getSvcName());
      } else {
        baseUri = MessageFormat.format("https://{0}.{1}.oraclecloud.com", svc.getSvcName(), regionCode); 
      }
    }
    return baseUri;
  }

  public static String getOCIEndpoint(String regionCode, OCIService svc, String resourcePath) {
    StringBuilder sb = new StringBuilder();
    String baseUri = getOCIServiceUrl(regionCode, svc);
    sb.append(baseUri).append("/").append(svc.getApiVersion()).append("/").append(resourcePath);
    return sb.toString();
  }

  public static boolean isOciSimulationEnabled() {

    ConfigManager cm = ConfigManager.getInstance();
    String simulationEnabled = cm.getProperty("oracle.sysman.xa.cloud.simulation.enable");
    // A missing property, or any text other than a case-insensitive "true", gives false.
    return Boolean.valueOf(simulationEnabled);
  }

  public static String getOciSimulationEndpoint() {
    ConfigManager cm = ConfigManager.getInstance();

    return cm.getProperty("oracle.sysman.xa.cloud.simulation.endpoint");
  }
  
  /**
   * The map is checked first, so an entry for "us-seattle-1" would replace the literal fallback.
   * Any unknown code comes back unchanged: "xx-test-1" returns "xx-test-1".
   */
  public static String getRegionName(String regionCode) {
    if(regionCodeToNameMap.containsKey(regionCode)) {
      return regionCodeToNameMap.get(regionCode);
    }
    if("us-seattle-1".equals(regionCode))
      return "US Dev West (Seattle)";
    return regionCode;
    
  }

  /**
   * This map is shared by all callers. The setter swaps in a whole new map, and the getter returns
   * the live map, so changes through either one affect getRegionName.
   */
  static Map<String, String> regionCodeToNameMap = new HashMap<>();

  static {
    regionCodeToNameMap.put("ap-sydney-1", "Australia East (Sydney)");
    regionCodeToNameMap.put("ap-melbourne-1", "Australia Southeast (Melbourne)");
    // This repeats the key from the line above, and HashMap keeps a single entry for it, so the
    // map holds one key fewer than there are put calls.
    regionCodeToNameMap.put("ap-melbourne-1", "Australia Southeast (Melbourne)");
    regionCodeToNameMap.put("ap-seoul-1", "South Korea Central (Seoul)");
    regionCodeToNameMap.put("ap-chuncheon-1", "South Korea North (Chuncheon)");
    regionCodeToNameMap.put("ap-singapore-1", "Singapore (Singapore)");
    regionCodeToNameMap.put("ap-hyderabad-1", "India South (Hyderabad)");
    regionCodeToNameMap.put("ap-mumbai-1", "India West (Mumbai)");
    regionCodeToNameMap.put("ap-osaka-1", "Japan Central (Osaka)");
    regionCodeToNameMap.put("ap-tokyo-1", "Japan East (Tokyo)");
    regionCodeToNameMap.put("af-johannesburg-1", "Johannesburg, South Africa");
    regionCodeToNameMap.put("il-jerusalem-1", "Israel Central (Jerusalem)");
    regionCodeToNameMap.put("me-abudhabi-1", "UAE Central (Abu Dhabi)");
    regionCodeToNameMap.put("me-jeddah-1", "Saudi Arabia West (Jeddah)");
    regionCodeToNameMap.put("me-dubai-1", "UAE East (Dubai)");
    regionCodeToNameMap.put("ca-montreal-1", "Canada Southeast (Montreal)");
    regionCodeToNameMap.put("ca-toronto-1", "Canada Southeast (Toronto)");
    regionCodeToNameMap.put("sa-santiago-1", "Chile (Santiago)");
    regionCodeToNameMap.put("sa-saopaulo-1", "Brazil East (Sao Paulo)");
    regionCodeToNameMap.put("sa-vinhedo-1", "Brazil Southeast (Vinhedo)");
    regionCodeToNameMap.put("eu-frankfurt-1", "Germany Central (Frankfurt)");
    regionCodeToNameMap.put("eu-marseille-1", "France South (Marseille)");
    regionCodeToNameMap.put("eu-paris-1", "France Central (Paris)");
    regionCodeToNameMap.put("eu-milan-1", "Italy Northwest (Milan)");
    regionCodeToNameMap.put("eu-amsterdam-1", "Netherlands Northwest (Amsterdam)");
    regionCodeToNameMap.put("eu-zurich-1", "Switzerland North (Zurich)");
    regionCodeToNameMap.put("eu-madrid-1", "Spain Central (Madrid)");
    regionCodeToNameMap.put("eu-stockholm-1", "Sweden Central (Stockholm)");
    regionCodeToNameMap.put("uk-london-1", "UK South (London)");
    regionCodeToNameMap.put("uk-cardiff-1", "UK West (Newport)");
    regionCodeToNameMap.put("us-ashburn-1", "US East (Ashburn)");
    regionCodeToNameMap.put("us-phoenix-1", "US West (Phoenix)");
    regionCodeToNameMap.put("us-sanjose-1", "US West (San Jose)");
    regionCodeToNameMap.put("mx-queretaro-1", "Mexico Central (Queretaro)");
  }

  /**
   * A null map would make getRegionName throw NullPointerException at containsKey.
   */
  public static void setRegionCodeToNameMap(Map<String, String> regionCodeToNameMap) {
    OCIUrlUtil.regionCodeToNameMap = regionCodeToNameMap;
  }

  public static Map<String, String> getRegionCodeToNameMap() {
    return regionCodeToNameMap;
  }
}
