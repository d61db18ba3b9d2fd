package oracle.sysman.ssa.taascloudapi.pojo.util;

import oracle.sysman.ssa.taascloudapi.pojo.common.TaasCloudApiConstants;

/**
 * Class for the text helpers of 220's REST resources: paths of the web service and its entities,
 * checks and number parsing of request values
 */
public class StringUtil
{
  /**
   * @return The root path of the web service within the absolute path of a request, up to and
   *         including "extws/cloudservices/taas/v1/"; null when the path has none
   */
  public static String getWebServiceRootPathV1( final String currentPath )
  {
    if ( currentPath == null )
    {
      return null;
    }
    final int index = currentPath.indexOf( TaasCloudApiConstants.BASE_PATH_V1 );
    if ( index < 0 )
    {
      return null;
    }
    return currentPath.substring( 0, index + TaasCloudApiConstants.BASE_PATH_V1.length() );
  }


  /**
   * @return The path to an entity of a collection of the web service, e.g. root path + "trials/" +
   *         trial GUID
   */
  public static String buildEntityUriV1( final String rootPath, final String collection,
                                         final String entityId )
  {
    String root = rootPath;
    if ( !root.endsWith( TaasCloudApiConstants.PATH_SEPERATOR ) )
    {
      root = root + TaasCloudApiConstants.PATH_SEPERATOR;
    }
    return root + collection + TaasCloudApiConstants.PATH_SEPERATOR + entityId;
  }


  /**
   * @return True for null or a string without characters
   */
  public static boolean isNullOrEmpty( final String value )
  {
    return value == null || value.isEmpty();
  }


  /**
   * @return True for a password that is not blank after trimming, the rule of the instance
   *         creation page
   */
  public static boolean isValidPassword( final String password )
  {
    return password != null && !"".equals( password.trim() );
  }


  /**
   * @return The integer of the value, or null for null, an empty value or a value that is no
   *         number when throwOnError is false (else the parse exception is thrown)
   */
  public static Integer parseInt( final String value, final boolean throwOnError )
  {
    try
    {
      return Integer.valueOf( value.trim() );
    }
    catch ( RuntimeException e )
    {
      if ( throwOnError )
      {
        throw e;
      }
      return null;
    }
  }


  /**
   * @return The long of the value; null, empty and not a number as for parseInt
   */
  public static Long parseLong( final String value, final boolean throwOnError )
  {
    try
    {
      return Long.valueOf( value.trim() );
    }
    catch ( RuntimeException e )
    {
      if ( throwOnError )
      {
        throw e;
      }
      return null;
    }
  }


  /**
   * @return The double of the value; null, empty and not a number as for parseInt
   */
  public static Double parseDouble( final String value, final boolean throwOnError )
  {
    try
    {
      return Double.valueOf( value.trim() );
    }
    catch ( RuntimeException e )
    {
      if ( throwOnError )
      {
        throw e;
      }
      return null;
    }
  }


}
