/*
 * Builds a SID of fixed length as the prefix plus the first free suffix drawn from 0-9 and then
 * A-Z. generateSID resets the per-call state and gathers the existing SIDs that could clash. The
 * recursive helper fills storeChar one position per level and stops every level once flag becomes
 * 1. prefix is a static field shared by all instances.
 */
package oracle.sysman.ssa.dbaas.util;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class UniqueSIDGenerator
{

  private int                   maxdepth;
  private int                   flag          = 0;
  private static final String[] ALPHANUMLIST  = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

  private char[]                storeChar;
  private static String         prefix;
  private List<String>          restrictedList = null;
  private String                generatedSID  = null;

  /**
   * Generates a SID of the given length that starts with the prefix and
   * does not clash with any of the existing SIDs.
   * @param prefix
   * @param sidLength
   * @param existingSid
   * @return uniqueSID, an empty string if fewer than two characters remain after the prefix
   */
  public String generateSID(String prefix, int sidLength, List<String> existingSid) {
    UniqueSIDGenerator.prefix = prefix;
    flag = 0;
    generatedSID = null;
    restrictedList = new LinkedList<String>();
    StringBuilder temp = null;
    int len = prefix.length();
    if(sidLength - len < 2) {
      return "";
    }

    // Only SIDs of exactly sidLength whose leading characters equal the prefix, ignoring case, can
    // clash. Example: with prefix DB, length 4, and existing DB00, db01 and DBX, DBX is dropped by
    // length, so DB00 and DB01 are tried and found taken, and DB02 is returned.
    for(int ctr = 0; ctr < existingSid.size(); ctr++) {
      StringBuilder holdExistingSid = new StringBuilder(existingSid.get(ctr).toString());
      if(len <= holdExistingSid.length()) {
        temp = new StringBuilder(holdExistingSid.substring(0, len));
        if((holdExistingSid.length() == sidLength) && (prefix.equalsIgnoreCase(temp.toString()))) {
          restrictedList.add(existingSid.get(ctr));
        }
      }
    }

    maxdepth = sidLength - prefix.length();
    storeChar = new char[maxdepth];
    // If every suffix of maxdepth characters over the 36 symbols is taken, flag stays 0 and null
    // is returned.
    generateUniqueSID(maxdepth);
    return generatedSID;
  }

  /**
   * Unique SID generation helper method
   * @param depth
   */
  private void generateUniqueSID(int depth) {
    String holdString = null;
    StringBuilder generateID = new StringBuilder();
    for(int j = 0; j < ALPHANUMLIST.length && flag == 0; j++) {
      holdString = ALPHANUMLIST[j];
      // Index maxdepth - depth makes the outermost call set the leftmost character, so the
      // rightmost character varies fastest.
      storeChar[maxdepth - depth] = holdString.charAt(0);
      if(depth <= 1) {
        generateID = new StringBuilder(prefix);
        generateID.append(storeChar);
        Iterator it = restrictedList.iterator();
        flag = 1;
        while(it.hasNext()) {
          String temp = (String)it.next();
          if(temp.equalsIgnoreCase(generateID.toString())) {
            flag = 0;
            break;
          } else {
            flag = 1;
          }

        }
        if(flag == 1) {
          generatedSID = generateID.toString();
        }

      } else {
        generateUniqueSID(depth - 1);
      }

    }
  }
}
