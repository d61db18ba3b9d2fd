package oracle.sysman.vt.service.provisioning.deployment.common.util;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * This is a utility class for crypto operations.
 */
public class OVABCryptoUtils {
	public final static int  CIPHER_BYTES   = 16;
	private  final static String CIPHER_ALGORITHM = "AES";
	private  final static String digits = "0123456789abcdef";

	/**
	 * Converts byte array to hex.
	 * 
	 * @param data -- byte data
	 * @param len  -- length
	 */
	public  static String toHex(byte[] data, int len) {
		StringBuffer buf = new StringBuffer();

		for (int i=0; i!=len; i++) {
			int v = data[i] & 0xff;

			buf.append(digits.charAt(v >> 4));
			buf.append(digits.charAt(v & 0xf));
		}
		return buf.toString();
	}

	/**
	 * Convert byte array to hex for full array size.
	 */
	public static String toHex(byte[] data) {
		return toHex(data, data.length);
	}

	/**
	 * Convert hex string to byte
	 * 
	 * @param hex -- hex string
	 */
	public  static byte[] fromHex(String hex) {
		byte[] data   = new byte[hex.length()/2];
		int    idx    = 0;
		
		for (int i=0; i<hex.length(); i+=2 ) {
			char hi = hex.charAt(i);
			char lo = hex.charAt(i+1);
			int  vi = Character.digit(hi, 16);
			int  vl = Character.digit(lo, 16);
			int  vh = 16 * vi;
			int  v  = vh + vl;
			data[idx++] = (byte)v;
		}

		return data;
	}

	/**
	 * Generate a key and return as byte array.
	 */
	public  static byte[] generateRandomKey() {
		try {
			SecretKey     key;
			KeyGenerator  kgen;

			kgen = KeyGenerator.getInstance(CIPHER_ALGORITHM);
			key  = kgen.generateKey();

			return key.getEncoded();
		} catch (NoSuchAlgorithmException nsae) {
		 // shouldn't happen
		}
		return null;
	}

	/**
	 * Encrypt a character string.  The character array is converted to a byte
	 * array before encryption.  The byte array is cleared after
	 * encryption by filling it with 0.
	 */
	public static String encryptChar(char[] data, byte[] cipherKey) throws Exception {
		try {
			byte[]  bytes = toBytes("UTF-8", data);
			String  res   = encrypt(bytes, cipherKey);
			Arrays.fill(bytes, (byte)0);
			return res;
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Encrypt a byte array.
	 */
	public static String encrypt(byte[] data, byte[] cipherKey) throws Exception {
		SecretKey   key;
		Cipher      cipher;
		byte[]      encryptedBytes;

		key         = new SecretKeySpec(cipherKey, CIPHER_ALGORITHM);
		cipher      = Cipher.getInstance(CIPHER_ALGORITHM);
		cipher.init(Cipher.ENCRYPT_MODE, key);
		encryptedBytes = cipher.doFinal(data);

		return toHex(encryptedBytes);
	}
	
	/**
	 * Decrypt an encrypted (hex encoded) string.
	 */
	public static byte[] decrypt(String encrypted, byte[] cipherKey) throws Exception {
		SecretKey   key;
		Cipher      cipher;
		byte[]      data;
		byte[]      decryptedBytes;

		key       = new SecretKeySpec(cipherKey, CIPHER_ALGORITHM);
		cipher    = Cipher.getInstance(CIPHER_ALGORITHM);
		cipher.init(Cipher.DECRYPT_MODE, key);

		data           = fromHex(encrypted);
		decryptedBytes = cipher.doFinal(data);
		return decryptedBytes;
	}

	/**
	 * Decrypt a encrypted hex string.  The decrypted text cast to a character
	 * array.  After casting from a byte array, the byte array is cleared by
	 * filling it with 0.
	 */
	public static char[] decryptChar(String encrypted, byte[] cipherKey) throws Exception {
		try {
			byte[]  bytes = decrypt(encrypted, cipherKey);
			char[]  chs   = toChars("UTF-8", bytes);
			Arrays.fill(bytes, (byte)0);
			return chs;
		} catch (Exception e) {
			throw e;
		}
	}

   /* Command-line test program */

	private static void usage() {
		System.out.println("Set $ENCRYPTION_KEY in the environment");
		System.out.println("Usage: CryptoUtils [-e plain-text | -d encrypted-text]");
		System.exit(1);
	}

	public static void main(String[] args) throws Exception {
		String  encrypted;

		byte[] cipherKey = null;
		
		String skey = System.getenv("ENCRYPTION_KEY");
		if (skey == null) {
			usage();
		}
		
		try {
			cipherKey = fromHex(skey); 
		} catch (Exception e) {
			System.out.println("Bad encryption key");
			System.exit(2);
		}

		if (args.length != 2) {
			usage();
		}

		if (args[0].equals("-e")) {
			String plainText = args[1];
			encrypted = encryptChar(plainText.toCharArray(), cipherKey);
			if (encrypted == null) {
				System.out.println("Unable to encrypt.  Bad key");
				System.exit(2);
			}
			System.out.println("Encrypted: "+encrypted);
		} else if (args[0].equals("-d")) {
			encrypted = args[1];
			char[] plainText = decryptChar(encrypted, cipherKey);
			if (plainText == null) {
				System.out.println("Unable to decrypt. Check key and encrypted value");
				System.exit(2);
			}
			System.out.println("Decrypted: "+(new String(plainText)));		
		} else {
			usage();
		}
	}
	

   /**
	* Convert char array to bytes based on character set.
	* The bytes are returned.  The encoder's internal buffer is cleared by filling with 0.
    *
    * @param charsetName character set
    * @param value character array
    * @return bytes
    */
   public static byte[] toBytes(String charsetName, char[] value) {

       byte[] bytes = null;
       try {
           Charset charset = Charset.forName(charsetName);
           CharsetEncoder encoder = charset.newEncoder();
           ByteBuffer bbuf = encoder.encode(CharBuffer.wrap(value));
           bytes = new byte[bbuf.remaining()];
           bbuf.get(bytes);
           if(bbuf.hasArray()){
        	   Arrays.fill(bbuf.array(), (byte)0);
           }
       } catch (Exception ex) {
           throw new RuntimeException("Failed to encode characters using charset: "+charsetName, ex);  
       }
       return bytes;
   }

   /**
    * Convert bytes to char array based on character set.
    * The chars are returned.  The decoder's internal buffer is cleared by setting to ' '.
    * 
    * @param charsetName character set
    * @param bytes bytes to decode
    * @return chars
    */
   public static char[] toChars(String charsetName, byte[] bytes) {

       char[] chars = null;
       try {
           Charset charset = Charset.forName(charsetName);
           CharsetDecoder decoder = charset.newDecoder();
           CharBuffer cbuf = decoder.decode(ByteBuffer.wrap(bytes));
           chars = new char[cbuf.remaining()];
           cbuf.get(chars);
           if(cbuf.hasArray()){
        	   Arrays.fill(cbuf.array(), ' ');
           }
       } catch (Exception ex) {
           throw new RuntimeException("Failed to decode bytes using charset: "+charsetName, ex);  
       }
       return chars;
   }
}
