/*
 * Supplies the base URL for REST calls in one of two ways: a per-thread prefix that callers set,
 * or an http URL built from the repository's failover table row for the console application.
 * Repository failures are logged and rethrown, with checked exceptions wrapped in
 * IllegalStateException.
 */
package oracle.sysman.platform.common.rest_client.internal;

import java.sql.ResultSet;

import oracle.sysman.platform.common.jdbc.JdbcTemplate;
import oracle.sysman.platform.common.jdbc.RowMapper;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;

public class LocalURLHelper
{
  private static Logger log = LoggerFactory.getLogger(LocalURLHelper.class);
  /**
   * Each thread sees its own prefix, which is null until setUrlPrefixForCurrentRestApiCall runs on
   * that thread. A value stays on a pooled thread until it is overwritten.
   */
  static ThreadLocal<String> tlUrlPrefixForCurrentRestApiCall = new ThreadLocal<String>()
  {
    @Override
    protected String initialValue()
    {
      return null;
    }
  };

  private static final String CLIENT_ID = "platform_common";
  private static final String MODULE = "platform_common";
  private static final String GET_ACTIVE_CONSOLE_APP = "get_active_console_app";
  /**
   * Picks one row of application type 1 whose UTC timestamp is no older than five minutes; rownum
   * = 1 caps the result at a single row.
   */
  private static final String GET_ACTIVE_CONSOLE_APP_SQL = "SELECT HOST_URL " + " FROM MGMT_FAILOVER_TABLE"
      + " WHERE application_type = 1"
          + "    AND last_time_stamp_utc >= sys_extract_utc(systimestamp) - interval '5' minute"
          + "   AND rownum = 1";

  static String getUrlPrefixForCurrentRestApiCall()
  {
    return tlUrlPrefixForCurrentRestApiCall.get();
  }

  public static void setUrlPrefixForCurrentRestApiCall(String urlPrefixForCurrentRestApiCall)
  {    
    tlUrlPrefixForCurrentRestApiCall.set(urlPrefixForCurrentRestApiCall);
  }

  static String getHostUrlWithProtocolFromRepo()
  {
    try
    {
      log.debug("Enter getHostUrlWithProtocolFromRepo");
      JdbcTemplate jdbcTemplate = new JdbcTemplate(CLIENT_ID, GET_ACTIVE_CONSOLE_APP, MODULE);

      String hostUrl = jdbcTemplate.queryForObject(GET_ACTIVE_CONSOLE_APP_SQL, null, new RowMapper<String>()
      {
        @Override
        public String mapRow(ResultSet rs, int rowNum) throws Exception
        {
          return rs.getString(1);
        }
      });
      
      String omsHost = "UNKNOWN";
      int omsPort = 8080;
      
      // parse omsHost and OMS port from hostUrl
      // format of hostUrl is omsHost:omsPort_<something>
      if(hostUrl != null && !hostUrl.trim().isEmpty())
      {
        int colonIndex = hostUrl.indexOf(":");
        int underScoreIndex = hostUrl.indexOf("_");
        
        // Needs a host before the colon and at least two characters between the colon and the
        // underscore. For example, "oms1:7788_x" has the colon at 4 and the underscore at 9; since
        // 9 > 6, the host is oms1 and the port is 7788. Otherwise the defaults UNKNOWN and 8080
        // stay.
        if(colonIndex > 0 && underScoreIndex > 0 && underScoreIndex > colonIndex + 2)
        {
          omsHost = hostUrl.substring(0, colonIndex);
          String omsPortValue = hostUrl.substring(colonIndex + 1, underScoreIndex);
          // A non-numeric port throws NumberFormatException, a RuntimeException, which the catch
          // below logs and rethrows unchanged.
          omsPort = Integer.valueOf(omsPortValue);
        }
      }

      String hostUrlWithProtocolIFromRepo = "http://" + omsHost + ":" + omsPort;
      log.debug("hostUrl={} omsHost={} omsPort={} hostUrlWithProtocolIFromRepo={}", hostUrl, omsHost, omsPort, hostUrlWithProtocolIFromRepo);
      return hostUrlWithProtocolIFromRepo;
    }
    catch (RuntimeException re)
    {
      log.error("getHostUrlWithProtocolFromRepo: Unable to find EM console url from OMR", re);
      throw re;
    }
    catch (Exception e)
    {
      log.error("getHostUrlWithProtocolFromRepo: Unable to find EM console url from OMR", e);
      throw new IllegalStateException("Unable to find EM console url from OMR", e);
    }
  }
}
