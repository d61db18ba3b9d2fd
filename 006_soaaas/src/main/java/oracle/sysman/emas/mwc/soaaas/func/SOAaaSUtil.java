package oracle.sysman.emas.mwc.soaaas.func;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.util.Locale;

import javax.management.MBeanException;

import oracle.security.misc.Checksum;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvcommonSwlibManager;
import oracle.sysman.fmw.provisioning.model.prov.FmwProvisioningContext;
import oracle.sysman.fmw.provisioning.model.prov.FmwProvisioningFactory;
import oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan;

/**
 * SOAaaS Util methods
 */
public class SOAaaSUtil {


  
  public static byte[] convertWalletToByteArray(InputStream is) throws IOException {
    
    ByteArrayOutputStream bos = new ByteArrayOutputStream(512);
    byte[] buffer = new byte[512];
    
    // Read the input stream
    int bytesRead = is.read(buffer);
    while (bytesRead > 0) {
      // Write the bytes to memory (512 bytes max)
      bos.write(buffer, 0, bytesRead);

      bytesRead = is.read(buffer);
    }
    
    is.close();
    
    return bos.toByteArray();
    
  }
  
  public static String getExceptionMessage(Exception e) {
    
    if(e == null)
      return "";
    
    if(e instanceof MBeanException) {
      MBeanException mex = (MBeanException)e;
      
      return mex.getTargetException().getMessage();
    }
    
    if(e.getCause() != null) {
      if(e.getCause() instanceof MBeanException) {
        MBeanException mex = (MBeanException)e.getCause();
        
        return mex.getTargetException().getMessage();
      }
      else
        return e.getCause().getLocalizedMessage();
    }
    
    if(e.getLocalizedMessage() != null)
      return e.getLocalizedMessage();
    
    return e.getMessage();
    
  }

  /**
   * Check if the given array is null or empty
   * 
   * @param value - array to check
   * @return true if null or empty false otherwise
   */
  public static boolean isArrayEmpty(Object[] value) {
    
    // Check if value is null
    if(value == null)
      return true;
    
    // Check if value has any elements
    if(value.length <= 0)
      return true;
    
    return false;
    
  }
  
  /**
   * Converts the given password into a readable form. That is SHA decryption    
   * 
   * @param  password - password contains encrypted tex(char [] array)
   * @return password - converted password (char [] array)
   * 
   * @throws Exception
   */
  public static char[] decypherPassword(char[] password) throws Exception {
    
              if(password != null &&
                !password.equals("")) {
               
                 password = SOAaaSUtil.decypher(String.valueOf(password)).toCharArray(); 
                 
              }
      
             return password;
    
  }
  
  /**
   * This method performs a one-way encryption of a string
   * 
   * @param buf String to cypher
   * 
   * @return cyphered String
   * 
   * @throws Exception
   */
  public static String cypher(String buf) throws Exception
  {
    String ret = null;

    byte[] dbytes = Checksum.MD5(buf.getBytes(), null);
    ret = byteArrayToAsciiString(dbytes).toUpperCase();

    return ret;
  }
  
  /**
   * This method performs a decryption of a string
   * 
   * @param buf String to decypher
   *
   * @return decyphered String
   * 
   * @throws Exception
   */
  public static String decypher(String buf) throws Exception
  {

    byte[] dbytes = asciiStringToByteArray(buf);
    byte[] restored = Checksum.SHA(dbytes, null);

    return new String(restored);
  }
  
  /**
   *  Converts a byte array to an ascii string
   *  
   * @param byteArray byte array to convert
   * @return  byte array converted to ascii string
   */
  public static String byteArrayToAsciiString( byte[] byteArray)
  {
     StringBuffer sb = new StringBuffer( byteArray.length * 2);

     for( int i = 0; i < byteArray.length; i++) {
        sb.append( byteToAsciiHN( byteArray[ i]));
        sb.append( byteToAsciiLN( byteArray[ i]));
     }

     return ( sb.toString());
  }

   /**
   * Converts high nibble of byte to an ascii char
   * 
   * @param b byte to convert
   * @return char which is converted high nibble
   */
  private static char byteToAsciiHN( byte b)
  {
     return( Character.forDigit( ( b >>> 4) & 0x0F, 16)); // >>> means zero filled right shift
  }

   /**
   * Converts low nibble of byte to an ascii char
   * 
   * @param b byte to convert
   * @return char which is converted low nibble
   */
   private static char byteToAsciiLN( byte b)
   {
      return( Character.forDigit( b & 0x0F, 16));
   }

  /**
   * Converts a pair of ascii chars representing 2 nibbles
   * to one byte.
   * 
   * @param highNibble high nibble
   * @param lowNibble low nibble
   * 
   * @return converted byte
   */
   private static byte nibblesToByte( char highNibble, char lowNibble)
   {
      return ( ( byte)( ( byte) Character.digit( highNibble, 16) << 4 |
                          ( byte) Character.digit( lowNibble, 16) & 0x0F));
   }


   /**
    *  Converts an ascii string with no separating chars between bytes
    *  back to a byte array. <BR>
    *
    * @param asciiString string ascii string to decode
    * @return decoded byte array
    */
   public static byte[] asciiStringToByteArray( String asciiString)
   {
      if ( ( asciiString.length() % 2) != 0) {
         asciiString = "0" + asciiString;
      }

      int length = asciiString.length(),
          lengthByHalf = length / 2;

      byte byteArray[] = new byte[ lengthByHalf];
      char asciiCharArray[] = new char[ length];
      asciiString.getChars( 0, length, asciiCharArray, 0);

      for( int i = 0; i < lengthByHalf; i++) {
         byteArray[ i] = nibblesToByte( asciiCharArray[ i*2],
                                        asciiCharArray[ i*2 +1]);
      }

      return ( byteArray);
   }


  public static boolean validateServerStartUpArguments(String startupArguments) {
    boolean validArg = false;


    if(startupArguments != null &&
     !startupArguments.equals("")) {

      //split the string argument with regex for any no and combination of white spaces
      String[] params = startupArguments.trim().split("\\s+");
      int minHeapSize = 0;
      int maxHeapSize = 0;

      // validation for each of the entry in startupArguments
      for (int i=0;i<params.length; i++  ) {
        String parameter = params[i];

        //-X or -D or -c or -s are valid OracleJRE vm options
        if(parameter.length() > 1 && parameter.charAt(0) == '-' &&
           (parameter.charAt(1) == 'X' || parameter.charAt(1) == 'D' ||
            parameter.charAt(1) == 'c' || parameter.charAt(1) == 's')) {
          validArg = true;

          // for parameter beginning with -Xms, check For valid min heap size
          // [kKmM]
          if(parameter.startsWith("-Xms")) {
            minHeapSize = heapSizeInMb(parameter.substring(4));

            //minHeapSize cant be <=0 and also it cant be greater than maxHeapSize

            if(minHeapSize <= 0 || (maxHeapSize > 0 && minHeapSize > maxHeapSize)) {
              validArg = false;
              break;
            }
            else
              validArg = true;

            // for parameter beginning with -Xmx, check for valid max heap size
            // for format and it should be greater than minheapsize
            // [kKmM]
          } else if(parameter.startsWith("-Xmx")) {
            maxHeapSize = heapSizeInMb(parameter.substring(4));

            if(maxHeapSize <= 0 || maxHeapSize < minHeapSize) {
              validArg = false;
              break;
            }
            else
              validArg = true;
          }
        }
        else{
          validArg = false;
          break;
        }
      }

    } else
      validArg = true;

    return validArg;
  }

  /**
   * Converts a heap size value such as 512m or 2g into megabytes.
   *
   * @param size heap size value with an optional unit
   * @return size in megabytes, or -1 if the value is not a number
   */
  private static int heapSizeInMb(String size) {
    if(size.length() == 0)
      return -1;
    char unit = Character.toLowerCase(size.charAt(size.length()-1));
    try {
      if(Character.isDigit(unit))
        return (int)(Long.parseLong(size)/(1024*1024));
      int value = Integer.parseInt(size.substring(0, size.length()-1));
      if(unit == 'k')
        return value/1024;
      else if(unit == 'm')
        return value;
      return value*1024;
    } catch(NumberFormatException e) {
      return -1;
    }
  }

  
  /**
   * Get ConfigPlan from profile archive
   * 
   * @param profileUrn The entity URN.
   * @return ConfigPlan instance
   * 
   * @throws Exception 
   */
  public static ConfigPlan getConfigPlan(String profileUrn)throws Exception{
    
    EMExecutionContext ec = EMExecutionContext.getExecutionContext();
    Connection conn = ec.getConnection();
    
    // Set the provisioning context on the FmwProvcommonSwlibManager instance
    FmwProvcommonSwlibManager.getInstance().setProvisionContext(conn, ec.getEMUser());
    
    // Get ComponentManager instance
    ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
    
    // Get profile location for profileUrn
    String profileLocation = cmgr.getComponentInternalPath(URN.fromString(profileUrn));
    
    // initialize ProvisioningContext
    FmwProvisioningContext context = FmwProvisioningFactory.instance().initializeContextForClone(profileLocation, conn,Locale.ENGLISH, null);
    
    // get ConfigPlan
    ConfigPlan plan = context.getConfigPlan();
    
    return plan;

  }
  
}
