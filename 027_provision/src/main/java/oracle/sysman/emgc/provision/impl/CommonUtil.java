package oracle.sysman.emgc.provision.impl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * This is a class with only <b>static</b> methods. It provides various basic
 * utility functionalities.
 */

@Deprecated public class CommonUtil {
    private static int UidCount = 0; // Counter
    private static SimpleDateFormat formatter = null;
    private static Object formatterLock = new Object();
    private static Object countLock = new Object();
    private static Object rdLock = new Object();
    private static Random rd = null;

    /**
     * Seed the static Random object. If you do not want the first entropy of
     * random numbers of the life of this static Random object to depend on
     * time, you should set a non-zero seed. Callers must hold rdLock.
     *
     * @param seed If non-zero, would be used as seed.
     */
    private static void seedRandom(long seed) {
        if (seed != 0) {
            rd = new Random(seed);
        } else if (rd == null) {
            rd = new Random();
        }
    }

    /**
     * Gets a system generated int, from the static Random number generator. This
     * method is always a" synchronized" call.
     *
     * @param seed OPTIONAL. If non zero would be used to crate the static
     *             Random generator if needed. Read the documentation of
     *             seedRandom()
     * @return The system generated random int.
     */
    private static int getNextInt(long seed) {
        int mInt = 0;
        synchronized (rdLock) {
            seedRandom(seed);
            mInt = rd.nextInt();
        }
        return mInt;
    }

    /**
     * Gets a system generated long, from the static Random number generator.
     * This method is always a" synchronized" call.
     *
     * @param seed OPTIONAL. If non zero would be used to crate the static
     *             Random generator if needed. Read the documentation of
     *             seedRandom()
     * @return The system generated random long
     */
    private static long getNextLong(long seed) {
        long mLong = 0;
        synchronized (rdLock) {
            seedRandom(seed);
            mLong = rd.nextLong();
        }
        return mLong;
    }

    /**
     * Gets an auto increment int counter. The counter always goes from 1 to
     * 9999.
     *
     * @return an auto increment int counter.
     */
    private static int getIntCounter() {
        int mCnt;
        synchronized (countLock) {
            UidCount++;
            if (UidCount > 9999) {
                UidCount = 1;
            }
            mCnt = UidCount;
        }
        return mCnt;
    }

    /**
     * Converts an int between 0 and 0XF inclusive to char. <b>You SHALL PROMISE
     * </b> to supply integer between 0 and 0XF inclusive to this method. If you
     * give any other data, it will return just '0'.
     *
     * @param In The integer to be converted
     * @return The char in upper case
     */
    private static char hex2Char(int In) {
        if (In < 0 || In > 0XF) {
            return (char) 0X30; // or 0 in char form
        }
        char Chr;
        if (In < 0XA) {
            // If it is a number
            Chr = (char) (0X30 + In);
        } else {
            // if it is a letter
            Chr = (char) (0X41 + In - 0XA);
        }
        return Chr;
    }

    /**
     * Converts a char into a single byte. If you supply anything other that a
     * linear number 0-9 or a letter A-F, it would return 0.
     *
     * @param ChrIn Input can be either a linear number 0-9 or a letter A-F
     * @return The int value, between 0X0 to 0XF
     */
    private static int hex2Int(char ChrIn) {
        int Result = 0;
        char Chr = ChrIn;
        Chr = Character.toUpperCase(Chr);
        if (Chr >= 0X30 && Chr <= 0X39) {
            //If it is a number
            Result = (Chr - 0X30);
        } else if (Chr >= 0X41 && Chr <= 0X46) {
            //If it is letters
            Result = (Chr - 0X41 + 0XA);
        } else {
            // If it is anything else
            Result = 0;
        }
        return Result;
    }

    /**
     * Converts two hex chars into a single byte <b>You MUST PROMISE </b> that
     * the chars you supply to this method contains only linear numbers 0..9 and
     * letter A..F.
     *
     * @param c1 the first hex char of the two
     * @param c2 the second hex char of the two
     * @return The byte value of the 2 char.
     */
    private static int hex2Int(char c1, char c2) {
        int FirstByte = hex2Int(c1);
        int SecondByte = hex2Int(c2);
        int Result = (FirstByte * 0X10) + SecondByte;
        return Result;
    }

    /**
     * Converts a byte array to a human readable String. <b>You need to
     * PROMISE</b> us that the data that you pass to this method is a real byte
     * array from this library, (i.e. all your bytes are between 0 to 127).
     * This is only for developers.
     *
     * @param anyByteAr The byte array you want in readable String
     * @return The readable String in human readable form
     */
    public static String toReadableString(byte[] anyByteAr) {

        StringBuffer sb = new StringBuffer();
        sb.append("");
        if (anyByteAr != null) {
            int k = anyByteAr.length;
            for (int h = 0; h < k; h++) {
                int w = anyByteAr[h];
                // NOTE: THE FOLLOWING LINES ARE REDUNDENT, Also can cause
                // big trouble AND MAY BE UNNESSARY. BUT we can not be wrong.
                // SO keeping them for now.
                if (w < 0) {
                    w = (127 - w);
                }
                if ((w >= 32) && (w < 127)) {
                    // probably a character
                    sb.append("" + (char) (w));
                } else {
                    sb.append(" <" + Integer.toString(w) + "> ");
                }
            }
        }
        String s = sb.toString();
        return s;
    }

    /**
     * Prints to standard output, a text line (for yes/no kind of verification
     * of data), that is the human readable form of the byte array. <b>You need
     * to PROMISE </b> us that the data that you pass to this method is a real
     * byte array from this library, (i.e. all your bytes are between 0 to 127).
     * This is only for developers.
     *
     * @param anyByteAr The byte array you want in readable String
     */
    public static void printAsReadableString(byte[] anyByteAr) {
        String s = toReadableString(anyByteAr);
        int k = 0;
        if (anyByteAr != null) {
            k = anyByteAr.length;
        }
        System.out.println("Length of array = " + Integer.toString(k) + "\nArray Data = " + s);
    }

    /**
     * Converts a String that has a series of hexadecimal numbers into an array
     * of bytes. <b>You need to PROMISE </b> that the String you give me
     * contains only hexadecimal numbers ranging from 00 to FF.
     *
     * @param str The hex string
     * @return An array of bytes
     */
    public static byte[] unHex2Bytes(String str) throws LocalizedException {
        byte[] Buffer = null;
        int NormalSizeL = 0;
        if (str == null || str.length() == 0) {
            return null;
        }
        NormalSizeL = str.length() / 2;
        Buffer = new byte[NormalSizeL];
        for (int i = 0; i < NormalSizeL; i++) {
            int j = i * 2;
            char c1 = str.charAt(j);
            char c2 = str.charAt(j + 1);
            int IntChr = hex2Int(c1, c2);
            if (IntChr > 127) {
                IntChr = 127 - IntChr;
            }
            Buffer[i] = (byte) (IntChr);
        }
        return Buffer;

    }

    /**
     * Converts a String that has a series of hexadecimal numbers back into a
     * proper String. <b>You need to PROMISE </b> that the String you give me
     * contains only hexadecimal numbers ranging from 00 to FF.
     *
     * @param str The hex string
     * @return An actual String
     */
    public static String unHex2String(String str) throws LocalizedException {
        if (str == null || str.length() == 0) {
            return "";
        }
        return new String(unHex2Bytes(str));
    }

    /**
     * Converts a String that has a series of hexadecimal numbers into an array
     * of Strings. <b>You need to PROMISE </b> that the String you give me
     * contains only space and hexadecimal numbers ranging from 00 to FF with
     * this space.
     *
     * @param str The hex string
     * @return An array of Strings
     */
    public static String[] unHex2StringArray(String str) throws LocalizedException {
        if (str == null) {
            return null;
        }
        String inS = str.trim();
        String[] inSA = null;

        if (inS.length() == 0) {
            inSA = new String[1];
            inSA[0] = "";
            return inSA;
        }

        StringTokenizer st = new StringTokenizer(inS);
        inSA = new String[st.countTokens()];
        int index = 0;

        while (st.hasMoreTokens()) {
            inSA[index++] = new String(unHex2Bytes(st.nextToken()));
        }
        return inSA;
    }

    /**
     * Encodes a String[] as space separated hex Strings. Does not throw
     * Exception.
     *
     * @param inSA The Array of Strings
     * @return The Hex representation, one hex(String) per element
     */
    public static String hex(String[] inSA) {
        if ((inSA == null) || (inSA.length == 0)) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(hex(inSA[0]));
        for (int i = 1; i < inSA.length; i++) {
            sb.append(" " + hex(inSA[i]));
        }
        return sb.toString();
    }

    /**
     * Encodes any String as hex. Does not throw Exception
     *
     * @param inS The String
     * @return The Hex representation
     */
    public static String hex(String inS) {
        if (inS == null || inS.length() == 0) {
            return "";
        }
        return hex(inS.getBytes());
    }

    /**
     * Encodes any array of bytes as hex. The original bytes can be retrieved
     * with unHex2Bytes(). <b>YOU need to PROMISE</b> that this byte comes from
     * this library exclusively. Does not throw Exception
     *
     * @param Buffer The array of original bytes
     * @return The hex coded String
     */
    public static String hex(byte[] Buffer) {
        byte[] HexBuffer = (byte[]) null;
        if (Buffer == null || Buffer.length == 0) {
            return "";
        }
        int NormalSizeL = Buffer.length;
        int HexSizeL = 2 * NormalSizeL;
        HexBuffer = new byte[HexSizeL];

        int j = 0;
        for (int i = 0; i < NormalSizeL; i++) {
            int Integ = (int) Buffer[i];
            char Chr;
            if (Integ >= 0) {
                Chr = (char) (Integ);
            } else {
                Chr = (char) (127 - Integ);
            }
            Integ = Chr / 0X10;
            int Mod = Chr - (Integ * 0X10);
            Chr = hex2Char(Integ);
            // Storing, 1st element is high nibble
            HexBuffer[j] = (byte) Chr;
            j++;
            Chr = hex2Char(Mod);
            // Storing, 2nd element is low nibble
            HexBuffer[j] = (byte) Chr;
            j++;
        }
        return new String(HexBuffer);
    }

    /**
     * Generates an Unique value (Number based) It always generate a number with
     * 22 digits: a timestamp, a counter and a random part.
     */
    public static String getNumericUniqueId() {
        String uid;
        synchronized (formatterLock) {
            if (formatter == null) {
                formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            }
            uid = formatter.format(new Date());
        }
        int mCnt = getIntCounter();
        uid = uid + padString(Integer.toString(mCnt));
        int randN = (int) (Math.random() * 9999);
        uid = uid + padString(Integer.toString(randN));
        return uid;
    }

    private static String padString(String s) {
        if (s == null) {
            return ("0000");
        }
        s = s.trim();
        int len = s.length();
        if (len < 1) {
            return ("0000");
        } else if (len < 2) {
            return ("000" + s);
        } else if (len < 3) {
            return ("00" + s);
        } else if (len < 4) {
            return ("0" + s);
        } else if (len == 4) {
            return (s);
        } else {
            return (s.substring(len - 4));
        }
    }

    /**
     * Generates an Unique value (ID based) from the current time in hex, a
     * counter and a random part.
     */
    public static String getUniqueId() {
        long myTime = new Date().getTime();
        String uid = Long.toHexString(myTime).toUpperCase();
        int mCnt = getIntCounter();
        uid = uid + padString(Integer.toString(mCnt));
        int randN = (int) (Math.random() * 9999);
        uid = uid + padString(Integer.toString(randN));
        return uid;
    }

    /**
     * Converts an Object to an int. If it fails, the first return value is
     * returned. Recommended only when you expect that conversion to an int is
     * ALWAYS feasible.
     *
     * @param obj          the object which should be converted
     * @param defaultValue the returned value, when conversion fails
     * @return int or defaultValue
     */
    public static int getInt(Object obj, int defaultValue) {
        if (obj == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(obj.toString());
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    /**
     * Converts an Object to an Integer. If it fails, the second return value is
     * returned. Recommended only when you allow the convserion to fail.
     *
     * @param obj          the object which should be converted
     * @param defaultValue the returned value, when conversion fails
     * @return Integer or defaultValue|null
     */
    public static Integer getInteger(Object obj, Integer defaultValue) {
        if (obj == null) {
            return defaultValue;
        }
        try {
            return new Integer(obj.toString());
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    /**
     * Converts an Object to a long. If it fails, the first return value is
     * returned. Recommended only when you expect that conversion to a long is
     * ALWAYS feasible.
     *
     * @param obj          the object which should be converted
     * @param defaultValue the returned value, when conversion fails
     * @return long or defaultValue
     */
    public static long getLong(Object obj, long defaultValue) {
        if (obj == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(obj.toString());
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    /**
     * Converts an Object to a Long. If it fails, the second return value is
     * returned. Recommended only when you allow the convserion to fail.
     *
     * @param obj          the object which should be converted
     * @param defaultValue the returned value, when conversion fails
     * @return Long or defaultValue|null
     */
    public static Long getLong(Object obj, Long defaultValue) {
        if (obj == null) {
            return defaultValue;
        }
        try {
            return new Long(obj.toString());
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    /**
     * Converts an Object to an short. If it fails, the first return value is
     * returned. Recommended only when you expect that conversion to an short is
     * ALWAYS feasible.
     *
     * @param obj          the object which should be converted
     * @param defaultValue the returned value, when conversion fails
     * @return short or defaultValue
     */
    public static short getShort(Object obj, short defaultValue) {
        if (obj == null) {
            return defaultValue;
        }
        try {
            return Short.parseShort(obj.toString());
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    /**
     * Converts an Object to a Short. If it fails, the second return value is
     * returned. Recommended only when you allow the convserion to fail.
     *
     * @param obj          the object which should be converted
     * @param defaultValue the returned value, when conversion fails
     * @return Short or defaultValue|null
     */
    public static Short getShort(Object obj, Short defaultValue) {
        if (obj == null) {
            return defaultValue;
        }
        try {
            return new Short(obj.toString());
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    /**
     * Converts an Object to a double. If it fails, the return value is
     * returned. Recommended only when you expect that conversion to a double is
     * ALWAYS feasible.
     *
     * @param obj          the object which should be converted
     * @param defaultValue the returned value, when conversion fails
     * @return double or defaultValue
     */
    public static double getDouble(Object obj, double defaultValue) {
        if (obj == null) {
            return defaultValue;
        }
        try {
            return new Double(obj.toString()).doubleValue();
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    /**
     * Converts an Object to a Double. If it fails, the second return value is
     * returned. Recommended only when you allow the convserion to fail.
     *
     * @param obj          the object which should be converted
     * @param defaultValue the returned value, when conversion fails
     * @return Double or defaultValue|null
     */
    public static Double getDouble(Object obj, Double defaultValue) {
        if (obj == null) {
            return defaultValue;
        }
        try {
            return new Double(obj.toString());
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    /**
     * Converts an Object to a float. If it fails, the return value is returned.
     * Recommended only when you expect that conversion to a float is ALWAYS
     * feasible.
     *
     * @param obj          the object which should be converted
     * @param defaultValue the returned value, when conversion fails
     * @return float or defaultValue
     */
    public static float getFloat(Object obj, float defaultValue) {
        if (obj == null) {
            return defaultValue;
        }
        try {
            return new Float(obj.toString()).floatValue();
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    /**
     * Converts an Object to a Float. If it fails, the second return value is
     * returned. Recommended only when you allow the convserion to fail.
     *
     * @param obj          the object which should be converted
     * @param defaultValue the returned value, when conversion fails
     * @return Float or defaultValue|null
     */
    public static Float getFloat(Object obj, Float defaultValue) {
        if (obj == null) {
            return defaultValue;
        }
        try {
            return new Float(obj.toString());
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    /**
     * Converts an Object to a boolean. If it fails, the return value is
     * returned. Recommended to use when you do not have any plan to validate
     * user input.
     *
     * @param obj          the object which should be converted
     * @param defaultValue the returned value when conversion fails
     * @return boolean or defaultValue
     */
    public static boolean getBoolean(Object obj, boolean defaultValue) {
        if (obj == null) {
            return defaultValue;
        }
        String s = obj.toString().trim();
        // Case-insensitive match
        if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false")) {
            return new Boolean(s).booleanValue();
        } else {
            return defaultValue;
        }
    }

    /**
     * Converts an Object holding "yes" or "no" to a boolean. If it fails, the
     * return value is returned. Recommended to use when you do not have any
     * plan to validate user input.
     *
     * @param obj          the object which should be converted
     * @param defaultValue the returned value when conversion fails
     * @return boolean or defaultValue
     */
    public static boolean getYesNo(Object obj, boolean defaultValue) {
        if (obj == null) {
            return defaultValue;
        }
        String s = obj.toString().trim();
        // Case-insensitive match
        if (s.equalsIgnoreCase("yes")) {
            return new Boolean(true).booleanValue();
        } else if (s.equalsIgnoreCase("no")) {
            return new Boolean(false).booleanValue();
        } else {
            return defaultValue;
        }
    }

    /**
     * Converts an Object to a Boolean. If it fails, the second return value is
     * returned. Recommended only when you allow the convserion to fail.
     *
     * @param obj          the object which should be converted
     * @param defaultValue the returned value when conversion fails
     * @return Boolean or defaultValue|null
     */
    public static Boolean getBoolean(Object obj, Boolean defaultValue) {
        if (obj == null) {
            return defaultValue;
        }
        String s = obj.toString().trim();
        // Case-insensitive match
        if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false")) {
            return new Boolean(s);
        } else {
            return defaultValue;
        }
    }

    /**
     * Serializes a java object (which MUST implement Serializable as an
     * argument), an then converts it into an array of byte. You should always
     * pass an object to this method, that can be back constructable. Else the
     * return array of byte will be useless.
     *
     * @param obj Your object
     * @return The array of byte
     */
    public static byte[] toByteArray(Object obj) throws LocalizedException {
        if (obj == null) {
            return null;
        }
        byte[] byteArray = null;
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            ObjectOutputStream obOut = new ObjectOutputStream(bout);
            obOut.writeObject(obj);
            byteArray = bout.toByteArray();
            obOut.close();
            bout.reset();
            bout.close();
        } catch (IOException ioe) {
            throw new LocalizedException(ioe);
        } catch (Exception ex) {
            throw new LocalizedException(ex);
        }
        return byteArray;
    }

    /**
     * Serializes a java object (which MUST implement Externalizable as
     * an argument), an then converts it into an array of byte. You should
     * always pass an object to this method, that can be back constructable.
     * Else the return array of byte will be useless.
     *
     * @param obj Your object
     * @return The array of byte
     */
    public static byte[] toByteArrayExternalizable(Externalizable obj) throws LocalizedException {
        if (obj == null) {
            return null;
        }
        byte[] byteArray = null;
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            ObjectOutputStream obOut = new ObjectOutputStream(bout);
            obj.writeExternal(obOut);
            obOut.flush();
            byteArray = bout.toByteArray();
            obOut.close();
            bout.reset();
            bout.close();
        } catch (IOException ioe) {
            throw new LocalizedException(ioe);
        } catch (Exception ex) {
            throw new LocalizedException(ex);
        }
        return byteArray;
    }

    /**
     * DeSerializes back to a java object. The classes of the serialized
     * objects must be available in the classpath.
     *
     * @param byteArray The array of byte
     * @return The object
     */
    public static Object toObject(byte[] byteArray) throws LocalizedException {
        if (byteArray == null) {
            return null;
        }
        Object obj = null;
        try {
            ByteArrayInputStream bin = new ByteArrayInputStream(byteArray);
            ObjectInputStream obIn = new ObjectInputStream(bin);
            obj = obIn.readObject();
            obIn.close();
            bin.close();
        } catch (IOException ioe) {
            throw new LocalizedException(ioe);
        } catch (Exception ex) {
            throw new LocalizedException(ex);
        }
        return obj;
    }

    /**
     * DeSerializes back into the given Externalizable object. Returns null if
     * either argument is null.
     *
     * @param byteArray The array of byte
     * @param obj       the object type to fill in
     * @return The object
     */
    public static Object toObject(Externalizable obj, byte[] byteArray) throws LocalizedException {
        if (byteArray == null) {
            return null;
        }
        if (obj == null) {
            return null;
        }
        try {
            ByteArrayInputStream bin = new ByteArrayInputStream(byteArray);
            ObjectInputStream obIn = new ObjectInputStream(bin);
            obj.readExternal(obIn);
            obIn.close();
            bin.close();
        } catch (IOException ioe) {
            throw new LocalizedException(ioe);
        } catch (Exception ex) {
            throw new LocalizedException(ex);
        }
        return obj;
    }

    /**
     * DeSerializes back to a java object, when the package and class name is
     * given. If the class name is not in the classpath, cannot be
     * instantiated, or is not Externalizable, then this method would throw a
     * LocalizedException
     *
     * @param byteArray, The array of byte that was generated by converting a
     *                   java object
     * @param className, The name of the class that you need casted (including
     *                   the package name)
     * @return The object
     */
    public static Object toObject(String className, byte[] byteArray) throws LocalizedException {
        if (byteArray == null) {
            return null;
        }
        Externalizable obj = null;
        try {
            obj = (Externalizable) (Class.forName(className).newInstance());
            return toObject(obj, byteArray);
        } catch (Exception ex) {
            throw new LocalizedException(ex);
        }
    }

    /**
     * Replaces the oldString with newString for all appearance.<br>
     * Search is always case-sensitive
     *
     * @param inputString The input String
     * @param oldString   The string to be replaced. If the string shall be
     *                    empty, its an error condition and the inputString shall
     *                    be returned
     * @param newString   The new string. If shall be empty, then the oldString
     *                    shall be just removed.
     * @return The resulting String after replacements
     */
    public static String replace(String inputString, String oldString, String newString) {
        if (inputString == null || inputString.length() == 0) {
            return inputString;
        }
        if (oldString == null || oldString.length() == 0) {
            return inputString;
        }
        String myPattern;
        if (newString == null) {
            myPattern = "";
        } else {
            myPattern = newString;
        }
        int pos = inputString.indexOf(oldString);
        if (pos == -1) {
            return inputString;
        }
        StringBuffer reply = new StringBuffer();
        String request = inputString;
        while (pos != -1) {
            reply.append(request.substring(0, pos) + myPattern);
            request = request.substring(pos + oldString.length());
            pos = request.indexOf(oldString);
        }
        if (request.length() != 0) {
            reply.append(request);
        }
        return (reply.toString());
    }

    /**
     * Replaces the oldString with newString for all appearance.<br>
     * Search is always case-INsensitive
     *
     * @param inputString The input String
     * @param oldString   The string to be replaced. If the string shall be
     *                    empty, its an error condition and the inputString shall
     *                    be returned
     * @param newString   The new string. If shall be empty, then the oldString
     *                    shall be just removed.
     * @return The resulting String after replacements
     */
    public static String replaceIgnoreCase(String inputString, String oldString, String newString) {
        if (inputString == null || inputString.length() == 0) {
            return inputString;
        }
        if (oldString == null || oldString.length() == 0) {
            return inputString;
        }
        String myPattern;
        if (newString == null) {
            myPattern = "";
        } else {
            myPattern = newString;
        }

        int pos = inputString.toUpperCase().indexOf(oldString.toUpperCase());
        if (pos == -1) {
            return inputString;
        }
        StringBuffer reply = new StringBuffer();
        String request = inputString;
        while (pos != -1) {
            reply.append(request.substring(0, pos) + myPattern);
            request = request.substring(pos + oldString.length());
            pos = request.toUpperCase().indexOf(oldString.toUpperCase());
        }
        if (request.length() != 0) {
            reply.append(request);
        }
        return (reply.toString());
    }

    /**
     * Capitalizes only the first letter of input String
     *
     * @param text The input String
     * @return Output String with first letter capitalized
     */
    public static String capitalize(String text) {
        if (text == null || text.length() == 0) {
            return text;
        }
        return (Character.toUpperCase(text.charAt(0)) + text.substring(1));
    }

    /**
     * Does the MD5-hash. Returns null for a null input; any failure is thrown
     * as a LocalizedException.
     *
     * @param inputString String to be MD5d
     * @return The hex of the MD5
     */
    public static String MD5hash(String inputString) throws LocalizedException {
        if (inputString == null) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            return hex(md.digest(inputString.getBytes()));
        } catch (Exception e) {
            throw new LocalizedException(e);
        }
    }

    /**
     * The length of the prefix
     */
    public static int Z_PREFIX_LEN = 9;

    /**
     * Does the Z compression with the deflate algorithm. This methods supplies
     * a simple prefix to indicate the compression
     *
     * @param source The data to compress
     * @return The compressed data
     */
    public static byte[] compressZ(byte[] source) throws LocalizedException {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeByte('z');
            dos.writeInt(source.length);
            byte[] compressedSource = compress(source, false); // with
            // ZLIB header
            dos.writeInt(compressedSource.length + Z_PREFIX_LEN);
            dos.write(compressedSource, 0, compressedSource.length);
            dos.flush();
            byte[] result = baos.toByteArray();
            return result;
        } catch (IOException e) {
            throw new LocalizedException(e);
        }
    }

    /**
     * Checks if the given array has been compressed by this library
     *
     * @param source The Compressed data
     * @return true if it has been  compressed by this library, false otherwise
     */
    public static boolean isCompressedZ(byte[] source) {
        if (source == null || source.length < Z_PREFIX_LEN) {
            return false;
        }
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(source);
            DataInputStream dis = new DataInputStream(bais);
            // ensure compression flag
            if (dis.readByte() != 'z') {
                return false;
            }
            // robustly go through the prefix info to ensure authentity
            int len = -1;
            if ((len = dis.readInt()) <= 0) {
                return false;
            }
            int trail = -1;
            if ((trail = dis.readInt()) > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UnCompresses byte array this compression algorithm The compression ha
     * been done with the method compressZ(). Returns null if the data has not
     * been compressed by compressZ().
     *
     * @param source The Compressed data
     * @return The Uncompressed raw data
     */
    public static byte[] uncompressZ(byte[] source) throws LocalizedException {
        if (!isCompressedZ(source)) {
            return null;
        }
        byte[] compressed = new byte[source.length - Z_PREFIX_LEN];
        System.arraycopy(source, Z_PREFIX_LEN, compressed, 0, source.length - Z_PREFIX_LEN);
        return decompress(compressed);
    }

    /**
     * Does the compression. The decompression needs to know what method it is.
     *
     * @param data  The Uncompressed raw data
     * @param zipB, if TRUE then raw deflate without ZLIB header, if FALSE
     *              deflate with ZLIB header
     * @return The Compressed data
     */
    public static byte[] compress(byte[] data, boolean zipB) throws LocalizedException {
        if (data == null) {
            throw new LocalizedException(new NullPointerException());
        }
        ByteArrayOutputStream bas = new ByteArrayOutputStream();
        Deflater df = new Deflater(Deflater.BEST_COMPRESSION, zipB);
        df.setInput(data, 0, data.length);
        df.finish();
        byte[] buffer = new byte[2048];
        int ret;
        do {
            ret = df.deflate(buffer);
            if (ret > 0) {
                bas.write(buffer, 0, ret);
            }
        } while (ret >= buffer.length);
        df.end();
        byte[] output = bas.toByteArray();
        bas.reset();
        return output;
    }

    /**
     * Does the uncompression.
     *
     * @param data  The Compressed data
     * @param zipB, if TRUE then it is raw deflate without ZLIB header, if
     *              FALSE deflate with ZLIB header
     * @return The Uncompressed raw data
     * @throws DataFormatException if the 'ZLIB' compression fails
     */
    private static byte[] decompress(byte[] data, boolean zipB) throws LocalizedException, DataFormatException {
        if (data == null) {
            throw new LocalizedException(new NullPointerException());
        }
        ByteArrayOutputStream bas = new ByteArrayOutputStream();
        Inflater df = new Inflater(zipB);
        try {
            df.setInput(data, 0, data.length);
            byte[] buffer = new byte[2048];
            int ret;
            do {
                ret = df.inflate(buffer);
                if (ret > 0) {
                    bas.write(buffer, 0, ret);
                }
            } while (ret >= buffer.length);
        } finally {
            df.end();
        }
        byte[] output = bas.toByteArray();
        bas.reset();
        return output;
    }

    /**
     * Does the uncompression. Both raw deflate and ZLIB formats are accepted:
     * first try one, and if it fails, try the next one.
     *
     * @param data The Compressed data
     * @return The Uncompressed raw data
     */
    public static byte[] decompress(byte[] data) throws LocalizedException {
        byte[] output = null;
        if (data == null) {
            throw new LocalizedException(new NullPointerException());
        }
        try {
            output = decompress(data, true); // try raw deflate first
        } catch (DataFormatException ex) {
            try {
                output = decompress(data, false); // now try ZLIB
            } catch (DataFormatException ex1) {
                throw new LocalizedException(ex1);
            }
        }
        return output;
    }

    /**
     * Gets a random integer. If the seed value is provided zero, then the
     * algorithm provides its own naturally generated seed. The absolute value
     * of the result is below the absolute value of maxValue, and it carries the
     * sign of maxValue.
     *
     * @param seed     Random seed value
     * @param maxValue The upper range
     * @return the next random integer.
     */
    public static int getRandomInt(long seed, int maxValue) {
        if (maxValue == 0) {
            return 0;
        }
        int nextInt = getNextInt(seed);
        int ret = Math.abs(nextInt) % Math.abs(maxValue);
        if (maxValue < 0) {
            // If the caller asks for negative values, then lets entertain him too..
            ret = (-1 * ret);
        }
        return ret;
    }

    /**
     * Gets a random long integer. If the seed value is provided zero, then the
     * algorithm provides its own naturally generated seed. The absolute value
     * of the result is below the absolute value of maxValue, and it carries the
     * sign of maxValue.
     *
     * @param seed     Random seed value
     * @param maxValue The upper range
     * @return the next random long integer.
     */
    public static long getRandomLong(long seed, long maxValue) {
        if (maxValue == 0) {
            return 0;
        }
        long nextLong = getNextLong(seed);
        long ret = Math.abs(nextLong) % Math.abs(maxValue);
        if (maxValue < 0) {
            // If the caller asks for negative values, then lets entertain him too..
            ret = (-1 * ret);
        }
        return ret;
    }

    /**
     * Converts a Throwable.stackTrace() into String. This is more proactice
     * than getMessage() for Exception objects.
     *
     * @param th The Throwable; null gives an empty String
     * @return The String stackTrace. May have length zero if conversion fails
     */
    public static String stackTraceToString(Throwable th) {
        String s = "";
        if (th == null) {
            return (s);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        th.printStackTrace(new PrintStream(bos, true));
        try {
            bos.flush();
            s = bos.toString();
            bos.close();
            bos = null;
        } catch (Exception ex) {
            s = "";
        }
        return s;
    }

    /**
     * Truncates a string before the given length. If length is greated than the
     * supply string length, then the string is returned directly back without
     * truncation.
     *
     * @param src    The String to be truncated
     * @param length The length to which the String would be truncated
     * @return The truncated String
     */
    public static String truncate(String src, int length) {
        if (src == null) {
            return null;
        }
        if (src.length() <= length) {
            return src;
        }
        return src.substring(0, length);
    }

    /**
     * Copies a Vector, even if the destination has Objects in it. None of the
     * objects are cloned, only added to the destination.
     *
     * @param to   The destinatino vector. If its null or empty, a Vector object
     *             needs to be passed as parameter, if its not null even then all
     *             elements in it will be removed before copy
     * @param from The Vector from which the objects will be copied
     */
    public static void vectorCopy(Vector to, Vector from) {
        if (from == null || from.size() == 0) {
            return;
        }
        if (to == null) {
            to = new Vector(from.size());
        } else {
            if (to.size() > 0) {
                to.removeAllElements();
            }
        }
        for (int i = 0; i < from.size(); i++) {
            to.addElement(from.elementAt(i));
        }
        return;
    }

    /**
     * Copies a Vector, even if the destination has Objects in it. None of the
     * objects are cloned, only added to the destination. This method differs
     * from vectorCopy() in the sense that this method does not truncates before
     * the copy.
     *
     * @param to   The destinatino vector. A Vector object needs to be passed
     *             as parameter; its existing elements are kept
     * @param from The Vector from which the objects will be copied
     */
    public static void vectorAppend(Vector to, Vector from) {
        if (from == null || from.size() == 0) {
            return;
        }
        if (to == null) {
            to = new Vector(from.size());
        }
        for (int i = 0; i < from.size(); i++) {
            to.addElement(from.elementAt(i));
        }
        return;
    }

    static final String base264Chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    /**
     * Encodes a binary array to its ASCII BASE64 notation.
     *
     * @param bytes The data to be encoded.
     * @return The encoded String.
     */
    public static String encodeBase64(byte[] bytes) {
        int indexPos;
        StringBuffer charBuffer = new StringBuffer();
        int i;
        int loopCount = bytes.length - (bytes.length % 3);

        for (i = 0; i < loopCount; i += 3) {
            indexPos = (byte) ((bytes[i] >> 2) & 0x3f);
            charBuffer.append(base264Chars.charAt(indexPos));

            indexPos = (byte) (((bytes[i] & 0x03) << 4) + ((bytes[i + 1] >> 4) & 0x0f));
            charBuffer.append(base264Chars.charAt(indexPos));

            indexPos = (byte) (((bytes[i + 1] & 0x0f) << 2) + ((bytes[i + 2] >> 6) & 0x03));
            charBuffer.append(base264Chars.charAt(indexPos));

            indexPos = (byte) (bytes[i + 2] & 0x3f);
            charBuffer.append(base264Chars.charAt(indexPos));
        }

        if ((bytes.length % 3) == 2) {
            indexPos = (byte) ((bytes[i] >> 2) & 0x3f);
            charBuffer.append(base264Chars.charAt(indexPos));

            indexPos = (byte) (((bytes[i] & 0x03) << 4) + ((bytes[i + 1] >> 4) & 0x0f));
            charBuffer.append(base264Chars.charAt(indexPos));

            indexPos = (byte) ((bytes[i + 1] & 0x0f) << 2);
            charBuffer.append(base264Chars.charAt(indexPos));

            charBuffer.append("=");
        } else if ((bytes.length % 3) == 1) {
            indexPos = (byte) ((bytes[i] >> 2) & 0x3f);
            charBuffer.append(base264Chars.charAt(indexPos));

            indexPos = (byte) ((bytes[i] & 0x03) << 4);
            charBuffer.append(base264Chars.charAt(indexPos));

            charBuffer.append("==");
        }

        return charBuffer.toString();
    }

    /**
     * Decodes the ASCII BASE64 notation String into a byte[].
     *
     * @param encodedString The encoded String
     * @return The decoded binary array.
     */
    public static byte[] decodeBase64(String encodedString) throws Exception {
        int byteVal;
        byte[] bytes = null;

        if ((encodedString.length() % 4) != 0) {
            // we must throw an exception here
            throw new Exception("Invalid string passed to decodeBase64. String length must be mod 4");
        }

        bytes = new byte[(3 * (encodedString.length() / 4))];

        int bIndex = 0;
        int noFillChars = 0;

        for (int i = 0; i < encodedString.length(); i += 4) {
            byte byteVal0;
            byteVal = 0;

            for (int j = 0; j < 4; j++) {
                char c = encodedString.charAt(i + j);

                if (c == '=') {
                    byteVal0 = 0;
                    noFillChars++;
                } else {
                    byteVal0 = (byte) base264Chars.indexOf(c);
                }

                byteVal = byteVal * 64 + byteVal0;
            }

            bytes[bIndex++] = (byte) (0xff & (byteVal >> 16));
            bytes[bIndex++] = (byte) (0xff & (byteVal >> 8));
            bytes[bIndex++] = (byte) (0xff & byteVal);
        }

        byte[] newBytes = new byte[bIndex - noFillChars];

        // Copy bytes into a new array, to return.
        for (int i = 0; i < newBytes.length; i++) {
            newBytes[i] = bytes[i];
        }

        return newBytes;
    }
}
