/*
 * Checks whether the volumes that will hold the installation directories have enough free space,
 * using OiipgFileSystem to resolve volume names and read their free space. isValidDirSpace tests a
 * list of paths against one shared requirement and returns the paths that fall short.
 * isFreeDiskSpaceAvailable reads the middleware, instance and agent home paths and their per-home
 * requirements from the two maps given to the constructor, and groups homes that share a volume.
 * It then compares each volume's free space with the summed requirement of the homes on it.
 * Failures come back as a localized message built from resource bundle keys, with sizes rendered
 * by convertToHRFormat.
 */
package oracle.sysman.install.oneclick;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;

/*
* This class is used to check if free disk space is available for the Oracle homes
*/

public class CheckFreeDiskSpace {
    /**
     * Selects which homes are checked: 1 or 3 checks the middleware, instance and agent homes, and
     * 4 checks only the agent home. Any other value makes isFreeDiskSpaceAvailable return "true"
     * without touching the file system.
     */
    private int installType;

    /**
     * Home paths keyed by s_middlewarehomepath, s_instancehomepath and s_agenthomepath; a missing
     * key turns into the text "null" when concatenated with an empty string below.
     */
    private HashMap oracleHomePaths;

    /**
     * Minimum space per home, under the same keys as oracleHomePaths, held as values whose string
     * form must parse as a long. Each is compared directly with free volume space, and
     * convertToHRFormat renders it starting from bytes.
     */
    private HashMap ohMinSpaceReq;

    //Adding  OiipgFileSystem object
    OiipgFileSystem oiipgfilesystem = new OiipgFileSystem();

    //Constructor
    public CheckFreeDiskSpace(int installationType, HashMap ohPathLists, HashMap ohMinSpaceReqList) {
        // Only this constructor fills the three fields; the no-argument constructor leaves both
        // maps null, so isFreeDiskSpaceAvailable needs an object made here, while isValidDirSpace
        // works with either.
        installType = installationType;
        oracleHomePaths = ohPathLists;
        ohMinSpaceReq = ohMinSpaceReqList;
    }

    //Constructor
    public CheckFreeDiskSpace() {
    }

    //returns list of directories without enough disk space
    public List<String> isValidDirSpace(List<String> filePathList, Long requiredSpace) throws IOException {

        EMGCLoggingUtil.writeToLog("CheckFreeDiskSpace: calling isValidDirSpace function");
        List<String> notValidList = new ArrayList<String>();
        long dirSpace = 0;
        // An empty list returns an empty result at once; otherwise each entry is queried, and a
        // duplicated path is queried and reported once per occurrence.
        if (filePathList.isEmpty()) {
            return notValidList;
        }

        // requiredSpace is unboxed in the comparison below, so it must not be null when the list
        // has entries. Example: with 2048 required, a path whose volume reports 1024 free is added
        // to the result, while one reporting exactly 2048 is not, since the test is strictly
        // less-than.
        for (String filePath : filePathList) {
            //iterate through directories and calculate free disk space
            dirSpace = oiipgfilesystem.getVolumeFreeSpace(filePath);

            EMGCLoggingUtil.writeToLog("CheckFreeDiskSpace dirSpace " + dirSpace + " required space " + requiredSpace
                    + " for filePath " + filePath);
            //Check if it has required free disk space
            if (dirSpace < requiredSpace) {
                notValidList.add(filePath);
                EMGCLoggingUtil.writeToLog(filePath + " is not having sufficient space of " + requiredSpace);
            }
        }

        // Paths are returned in the order given; an empty list means every path passed.
        return notValidList;
    }

    /* Returns "true" if enough free disk space is available for the Oracle homes,
       otherwise an error message
     */
    public String isFreeDiskSpaceAvailable() {
        // Volume names are filled only for the install types that need them; the agent volume name
        // is looked up separately in the 1/3 branch and in the 4 branch.
        String volumeNameMW = null, volumeNameINST = null, volumeNameAGT = null;

        //initially set the validation flag to success
        String retVal = "true";

        long volumeSpace = 0, tempLong = 0, volumeSpaceMW = 0, volumeSpaceINST = 0, volumeSpaceAGT = 0;
        // Concatenating with "" converts each value to its string form, so a missing home path
        // becomes "null" here rather than throwing.
        String ohPathMW = oracleHomePaths.get("s_middlewarehomepath") + "", ohPathINST =
                oracleHomePaths.get("s_instancehomepath") + "", ohPathAGT =
                oracleHomePaths.get("s_agenthomepath") + "";

        //Flag used for message display
        boolean dispFlag = true;
        try {
            // A requirement missing from the map stays at 0, so that home never fails on its own
            // and adds nothing to a shared volume's total.
            if (ohMinSpaceReq.get("s_middlewarehomepath") != null) {
                volumeSpaceMW = Long.parseLong(ohMinSpaceReq.get("s_middlewarehomepath") + "");
            }
            if (ohMinSpaceReq.get("s_instancehomepath") != null) {
                volumeSpaceINST = Long.parseLong(ohMinSpaceReq.get("s_instancehomepath") + "");
            }
            if (ohMinSpaceReq.get("s_agenthomepath") != null) {
                volumeSpaceAGT = Long.parseLong(ohMinSpaceReq.get("s_agenthomepath") + "");
            }
        } catch (NumberFormatException nfe) {
            // A value that does not parse as a long ends the check at once with the exception text
            // instead of "true" or a space message, and no volume is queried.
            retVal = "NumberFormatException: " + nfe.getMessage();
            return retVal;
        }

        // check for available disk space on the Middleware, Instance and Agent volumes
        if (installType == 1 ||
                installType == 3) {
            // Homes are grouped by volume name before any free space is read, so homes on one
            // volume are checked against their combined need rather than each against the whole
            // free space.
            volumeNameMW = oiipgfilesystem.getVolumeName(ohPathMW);
            volumeNameINST = oiipgfilesystem.getVolumeName(ohPathINST);
            volumeNameAGT = oiipgfilesystem.getVolumeName(ohPathAGT);

            //Check whether all OH are on same volume
            if (volumeNameMW.equals(volumeNameINST) && (volumeNameMW.equals(volumeNameAGT))) //Middleware, Instance and Agent on same volume
            {
                volumeSpace = oiipgfilesystem.getVolumeFreeSpace(volumeNameMW);
                // Example: requirements of 10 GB, 20 GB and 5 GB on one volume give 35 GB, so a
                // volume with 30 GB free fails even though each home would fit alone, and the
                // message shows "35.0 GB" against "30.0 GB".
                tempLong = volumeSpaceMW + volumeSpaceINST + volumeSpaceAGT;
                if (volumeSpace < tempLong) {
                    retVal =
                            ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError1")
                                    + ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError2", new String[] {
                                            ohPathMW + " , " + ohPathINST + " , " + ohPathAGT,
                                            convertToHRFormat(tempLong), convertToHRFormat(volumeSpace) });
                }
            } else if (volumeNameMW.equals(volumeNameINST)) //Middleware and Instance location on same volume, Agent on other
            {
                volumeSpace = oiipgfilesystem.getVolumeFreeSpace(volumeNameMW);
                // The agent volume is checked separately below.
                tempLong = volumeSpaceMW + volumeSpaceINST;
                if (volumeSpace < tempLong) {
                    retVal =
                            ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError1")
                                    + ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError2", new String[] {
                                            ohPathMW + " , " + ohPathINST, convertToHRFormat(tempLong),
                                            convertToHRFormat(volumeSpace) });
                    // Clearing dispFlag records that the header from
                    // cs_allHomesFreeDiskSpaceError1 is already in retVal, so a failure on the
                    // other volume appends only its detail line instead of replacing the message.
                    dispFlag = false;
                }
                volumeSpace = oiipgfilesystem.getVolumeFreeSpace(volumeNameAGT);
                if (volumeSpace < volumeSpaceAGT) {
                    // If the shared volume passed, retVal still holds "true" and is replaced
                    // outright; if it failed, the agent detail is appended after the first one.
                    if (dispFlag) {
                        retVal =
                                ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError1")
                                        + ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError2", new String[] {
                                                ohPathAGT, convertToHRFormat(volumeSpaceAGT),
                                                convertToHRFormat(volumeSpace) });
                    } else {
                        retVal +=
                                ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError2", new String[] {
                                        ohPathAGT, convertToHRFormat(volumeSpaceAGT), convertToHRFormat(volumeSpace) });
                    }
                }
            } else if (volumeNameMW.equals(volumeNameAGT)) //Middleware and Agent location on same volume, Instance on other
            {
                volumeSpace = oiipgfilesystem.getVolumeFreeSpace(volumeNameMW);
                // The middleware and agent needs are both counted on this shared volume.
                tempLong = volumeSpaceMW + volumeSpaceAGT;
                if (volumeSpace < tempLong) {
                    retVal =
                            ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError1")
                                    + ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError2", new String[] {
                                            ohPathMW + " , " + ohPathAGT, convertToHRFormat(tempLong), convertToHRFormat(volumeSpace) });
                    dispFlag = false;
                }
                // Same two-volume pattern as the branch above, with the instance home alone on its
                // own volume.
                volumeSpace = oiipgfilesystem.getVolumeFreeSpace(volumeNameINST);
                if (volumeSpace < volumeSpaceINST) {
                    if (dispFlag) {
                        retVal =
                                ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError1")
                                        + ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError2", new String[] {
                                                ohPathINST, convertToHRFormat(volumeSpaceINST),
                                                convertToHRFormat(volumeSpace) });
                    } else {
                        retVal +=
                                ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError2", new String[] {
                                        ohPathINST, convertToHRFormat(volumeSpaceINST), convertToHRFormat(volumeSpace) });
                    }
                }
            } else if (volumeNameINST.equals(volumeNameAGT)) //Instance and Agent location on same volume, Middleware on other
            {
                volumeSpace = oiipgfilesystem.getVolumeFreeSpace(volumeNameINST);
                // The instance and agent needs are both counted on this shared volume.
                tempLong = volumeSpaceINST + volumeSpaceAGT;
                if (volumeSpace < tempLong) {
                    retVal =
                            ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError1")
                                    + ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError2", new String[] {
                                            ohPathINST + " , " + ohPathAGT, convertToHRFormat(tempLong), convertToHRFormat(volumeSpace) });
                    dispFlag = false;
                }
                // Here the middleware home is the one alone on its volume, so only its own
                // requirement is compared.
                volumeSpace = oiipgfilesystem.getVolumeFreeSpace(volumeNameMW);
                if (volumeSpace < volumeSpaceMW) {
                    if (dispFlag) {
                        retVal =
                                ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError1")
                                        + ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError2", new String[] {
                                                ohPathMW, convertToHRFormat(volumeSpaceMW),
                                                convertToHRFormat(volumeSpace) });
                    } else {
                        retVal +=
                                ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError2", new String[] {
                                        ohPathMW, convertToHRFormat(volumeSpaceMW), convertToHRFormat(volumeSpace) });
                    }
                }
            } else //All three on separate volumes
            {
                // Starts from empty so that each failing volume can append to it. If no volume
                // fails, it is set back to "true" at the end.
                retVal = "";
                // Each volume is checked against its own home's requirement. The first failure
                // writes the header plus its detail, and later failures add only their detail, so
                // three failures give one header followed by three detail entries.
                volumeSpace = oiipgfilesystem.getVolumeFreeSpace(volumeNameMW);
                if (volumeSpace < volumeSpaceMW) {
                    retVal +=
                            ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError1")
                                    + ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError2", new String[] {
                                            ohPathMW, convertToHRFormat(volumeSpaceMW), convertToHRFormat(volumeSpace) });

                    dispFlag = false;
                }
                volumeSpace = oiipgfilesystem.getVolumeFreeSpace(volumeNameINST);
                if (volumeSpace < volumeSpaceINST) {
                    if (dispFlag) {
                        retVal +=
                                ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError1")
                                        + ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError2", new String[] {
                                                ohPathINST, convertToHRFormat(volumeSpaceINST),
                                                convertToHRFormat(volumeSpace) });
                        // The flag is set here so any later failure appends without repeating the
                        // header.
                        dispFlag = false;
                    } else {
                        retVal +=
                                ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError2", new String[] {
                                        ohPathINST, convertToHRFormat(volumeSpaceINST), convertToHRFormat(volumeSpace) });
                    }
                }
                volumeSpace = oiipgfilesystem.getVolumeFreeSpace(volumeNameAGT);
                if (volumeSpace < volumeSpaceAGT) {
                    if (dispFlag) {
                        retVal +=
                                ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError1")
                                        + ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError2", new String[] {
                                                ohPathAGT, convertToHRFormat(volumeSpaceAGT),
                                                convertToHRFormat(volumeSpace) });
                    } else {
                        retVal +=
                                ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError2", new String[] {
                                        ohPathAGT, convertToHRFormat(volumeSpaceAGT), convertToHRFormat(volumeSpace) });
                    }
                }
                // Empty text here means none of the three volumes failed.
                if (retVal.length() == 0) {
                    retVal = "true";
                }
            }
        }
        //check for available disk space on the Agent volume only
        if (installType == 4) {
            // For type 4 only the agent home's volume is resolved and checked; the middleware and
            // instance requirements are parsed above but not compared.
            volumeNameAGT = oiipgfilesystem.getVolumeName(ohPathAGT);
            volumeSpace = oiipgfilesystem.getVolumeFreeSpace(volumeNameAGT);
            if (volumeSpace < volumeSpaceAGT) {
                retVal =
                        ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError1")
                                + ResourceBundleManager.getString("cs_allHomesFreeDiskSpaceError2", new String[] { ohPathAGT,
                                        convertToHRFormat(volumeSpaceAGT), convertToHRFormat(volumeSpace) });
            }
        }

        // Returns "true" on success and any other text is the message to show, so callers must
        // compare with "true" rather than test for emptiness.
        return retVal;
    }

    /**
     * Scales a size by dividing by 1024 until it falls below 1024, picks the unit from the number
     * of divisions, and keeps one fractional digit by truncation, not rounding. Example: 1536
     * divides once to 1.5, giving "1.5 KB"; 1126 gives 1.0996…, so "1.0 KB"; 1023 stays "1023.0
     * Bytes".
     */
    public String convertToHRFormat(long num) {
        String retVal = null;
        String metric = "";
        String ConstString = "0123456789";
        double temp = (double) 0;
        int count = 0;
        temp = num;
        // Zero and negative inputs skip the loop and are labelled Bytes; values of 1024 TB or more
        // need five or more divisions, which no case below matches, so metric stays empty.
        while (temp >= 1024.0) {
            temp = temp / 1024;
            count++;
        }
        switch (count) {
            case 0:
                metric = "Bytes";
                break;
            case 1:
                metric = "KB";
                break;
            case 2:
                metric = "MB";
                break;
            case 3:
                metric = "GB";
                break;
            case 4:
                metric = "TB";
                break;
        }
        // split takes a regular expression, so the dot is escaped. Double.toString of the scaled
        // value always contains a dot, so tempS holds the whole part and the fraction, and only
        // the fraction's first character is kept.
        String aString = Double.toString(temp);
        String[] tempS = aString.split("\\.");
        char ch = tempS[1].charAt(0);
        if (ConstString.indexOf(ch) == -1) {
            ch = '0';
        }
        retVal = tempS[0] + "." + ch + " " + metric;
        return retVal;
    }
}
