package oracle.sysman.vt.ovm.integration.beans.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import oracle.sysman.emSDK.util.jdk.Base64;

/**
 * This class provides serialization utility methods.  This utility accepts and 
 * returns a string; the underlying serialized object is base 64 encoded.
 * 
 */
public class SerializationUtil 
{
  private static final Base64 base64= new Base64();
  /**
   * Serialize and encode
   * @param object
   * @return string representing serialized object
   * @throws IOException
   */
  public static String serializeAndEncode(Serializable object) throws IOException
  {    
    String retValue = null;
    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
    ObjectOutputStream out= new ObjectOutputStream(byteStream);
    out.writeObject(object);
    retValue = base64.encode(byteStream.toByteArray());
    out.close();
    byteStream.close();
    return(retValue);
  }
    /**
     * decode and deserialize
     * @param serializedObjectStr serialized object string
     * @return Object
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public static Object decodeAndDeserialize(String serializedObjectStr) throws IOException, ClassNotFoundException
    {
      Object retObj = null;
      byte[] decodedStr = base64.decode(serializedObjectStr);
      ByteArrayInputStream byteStream = new ByteArrayInputStream(decodedStr);
      ObjectInputStream in = new ObjectInputStream(byteStream);
      retObj = in.readObject();
      in.close();
      byteStream.close();
      return(retObj);
    }
}
