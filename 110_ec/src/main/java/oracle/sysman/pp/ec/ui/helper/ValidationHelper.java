package oracle.sysman.pp.ec.ui.helper;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Category;

/**
 * This class is ValidationHelper class which will have some convinience methods to do 
 * certain validations for the incoming data
 * 
 */
public class ValidationHelper {

    private static ValidationHelper  instance = null;

    private static final Category LOGGER = Category
                                                      .getInstance(ValidationHelper.class);


    /**
     * Private Constructor for Singleton.
     * 
     */
    private ValidationHelper() {
    }


    /**
     * It will return instance of ValidationHelper.
     * 
     * @return ValidationHelper.
     */
    public static ValidationHelper getInstance() {
        // Not synchronized; two first callers may each build an instance, which is harmless
        // because the class holds no instance state.
        if (instance == null)
            instance = new ValidationHelper();
        return instance;
    }


    /**
     * It will verify the string for the input bad characters
     * 
     * @param str -
     *            String to check for bad characters.
     * @param badChars -
     *            String containing all bad characters to check for.
     * @return boolean - True if validation success, false otherwise.
     */
    public boolean validateForBadCharacter(String str, String badChars) {
        LOGGER
              .info("ValidationHelper.validateForBadCharacter :  Method Entry");
        boolean isValSuccess = true;
        // A null, empty or blank string counts as a failure, not a pass.
        if (str != null && str.trim().length() != 0) {
            // badChars must not be null when str is non-blank; it is read with no null check.
            for (int i = 0; i < badChars.length(); i++) {
                if (str.indexOf(badChars.charAt(i)) != -1) {
                    LOGGER
                          .debug("Input String : "
                                 + str + " contains bad char : "
                                 + badChars.charAt(i));
                    isValSuccess = false;
                }
            }
            // Reject any character above 'z', which includes all non-ASCII characters

            for (int i = 0; i < str.length(); i++) {
            	// Characters above 'z' include '{', '|', '}', '~' and all non-ASCII characters, so
            	// those fail even if absent from badChars.
            	if (str.charAt(i) > 'z') {
            		LOGGER.debug("Multibyte char found : " + str.charAt(i));
            		isValSuccess = false;
            	}
            }
        } else {
            LOGGER
                  .debug("Input String is null, validation failure, returning false");
            isValSuccess = false;
        }
        LOGGER.debug("Is Validation success : " + isValSuccess);
        LOGGER
              .info("ValidationHelper.validateForBadCharacter :  Method Exit");
        return isValSuccess;
    }


    /**
     * It will verify the string entries in list for the input bad
     * characters & returns true if the values are valid.
     * 
     * @param strList
     * @param badChars
     * @return boolean - True if validation success, false otherwise.
     */
    public boolean validateForBadCharacter(List strList, String badChars) 
    {
        return validateForBadCharacter(strList, badChars, false);
    }
    
    /**
     * It will verify the string entries in list for the input bad
     * characters & returns true if the values are valid. If the
     * ignoreEmpty flag is set to true, the empty strings are
     * not validated for bad characters.
     * 
     * @param strList
     * @param badChars
     * @param ignoreEmpty
     * @return boolean - True if validation success, false otherwise.
     */
    public boolean validateForBadCharacter(List strList, String badChars, boolean ignoreEmpty) {
        boolean isValSuccess = true;
        int count = 0;
        if (strList == null) {
            isValSuccess = false;
            return isValSuccess;
        }
        while (count < strList.size())
        {
            // Only exactly "" is skipped; a whitespace-only entry is still checked and fails as
            // blank.
            if (ignoreEmpty && ((String)strList.get(count)).equals(""))
            {
                // dont validate empty entries
                count++;
                continue;
            }
            // Stops at the first failing entry; any null entry also fails there.
            if (!validateForBadCharacter((String) strList.get(count), badChars)) {
                isValSuccess = false;
                break;
            }
            count++;
        }
        return isValSuccess;
    }


    /**
     * It will validate the input node name & return true if the input node
     * name is as per the regular naming convention of LINUX node name.
     * 
     * @param nodeName -
     *            Node name to check.
     * @return boolean - True if validation is success & returns false otherwise.
     */
    public boolean validateNodeName(String nodeName) {
        LOGGER.info("ValidationHelper.validateNodeName :  Method Entry");
        boolean isValSuccess = true;

        // nodeName must not be null. Doubled or leading or trailing dots and hyphens fail, but
        // mixed pairs such as ".-" are allowed.
        if (!((nodeName.indexOf("..") == -1)
                && (nodeName.indexOf("--") == -1)
                && (!(nodeName.startsWith(".")))
                && (!(nodeName.endsWith(".")))
                && (!(nodeName.startsWith("-"))) && (!(nodeName
                .endsWith("-")))))
        {
            isValSuccess = false;
        } else if (!(nodeName.matches(".*[a-zA-Z].*"))) 
        {
            LOGGER.debug("No alphabet found");
            isValSuccess = false;
        }
        LOGGER.debug("Is Validation success : " + isValSuccess);
        LOGGER.info("ValidationHelper.validateNodeName :  Method Exit");
        return isValSuccess;

    }


    /**
     * validates for all the node names present in the input list & return
     * true if validation success otherwise returns false.
     * 
     * @param nodeList
     * @return boolean - True if all node names are valid, false otherwise.
     */
    public boolean validateNodeName(List nodeList) {
        int count = 0;
        boolean isValSuccess = true;
        if (nodeList == null) {
            isValSuccess = false;
            return isValSuccess;
        }
        while (count < nodeList.size()) {
            if (!validateNodeName((String) nodeList.get(count))) {
                isValSuccess = false;
                break;
            }
            count++;
        }
        return isValSuccess;
    }


    /**
     * It will verify the node names present in the given list for
     * duplicates. Nodes will be compared with only host names, with or
     * without domain will not matter, and case is ignored.
     * 
     * @param nodes
     *            List of node names with or without domain name to verify
     *            for duplicates.
     * @param nodeList
     *            List object to which the short host names sans domain
     *            will be added for each Node Name present in the nodes list.
     * @return boolean True if no duplicates found , otherwise will return
     *         false.
     */
    public boolean verifyDuplicates(List nodes, List nodeList) {

        LOGGER.info("ValidationHelper.verifyDuplicates :  Method Entry");
        boolean isValSuccess = true;

        String listNode = null;
        // Add the short name of each node to the list, flagging any already present
        for (int i = 0; i < nodes.size(); i++) {
            // The domain is cut at the first dot and the name lowered, so "Node1.x.com" and
            // "node1" count as duplicates.
            listNode = ((String) nodes.get(i)).trim();
            String node = ((String) nodes.get(i)).trim();
            if (!node.equals("")) {
                if (listNode.indexOf(".") != -1) {
                    node = listNode.substring(0, listNode.indexOf("."));
                }
                
                // nodeList is both read and filled, so it carries seen names across calls; a
                // caller-passed list is changed.
                if (nodeList.indexOf(node.toLowerCase()) != -1) {
                    // The loop keeps going after a duplicate, so nodeList holds every distinct
                    // short name when it returns.
                    isValSuccess = false;
                } else {
                    nodeList.add(node.toLowerCase());
                }
            }
        }
        LOGGER.debug("Is Validation success : "
                + isValSuccess);
        LOGGER.info("ValidationHelper.verifyDuplicates :  Method Exit");
        return isValSuccess;
    }

    /**
     * It will verify for the validity of node names present in the
     * given list for duplicates. Nodes with & without domain are
     * considered same.
     * 
     * @param nodes -
     *            List of node names to verify for duplicates.
     * @return boolean - True if no duplicates found , otherwise will
     *         return false.
     */
    public boolean checkForDuplicateEntry(List nodes) {
        // Temporary list to store nodes
        List nodeList = new ArrayList();
        return verifyDuplicates(nodes, nodeList);
    }

    
    /**
     * It will verify for the validity of IPs present in the
     * given list for duplicates.
     * 
     * @param ips -
     *            List of IPs to verify for duplicates.
     * @return boolean - True if no duplicates found , otherwise will
     *         return false.
     */
    public boolean checkForDuplicateIPEntry(List ips) {
        // Temporary list to store ips
        List ipList = new ArrayList();
        return verifyDuplicateIPs(ips, ipList);
    }
    
    /**
     * It will verify the IPs present in the given list for duplicates.
     * 
     * @param ips -
     *            List of IPs to verify for duplicates.
     * @param ipList -
     *            List object to which each IP will be added.
     * @return boolean - True if no duplicates found , otherwise will
     *         return false.
     */
    private boolean verifyDuplicateIPs(List ips, List ipList) {
        
        LOGGER.info("ValidationHelper.verifyDuplicateIPs :  Method Entry");
        boolean isValSuccess = true;
        
        String oneIP = null;
        for (int i = 0; i < ips.size(); i++) {
            oneIP = ((String) ips.get(i)).trim();
            if (!oneIP.equalsIgnoreCase("")) {
                // The lookup uses the trimmed IP as typed but stores it lowered; IPs are digits
                // and dots, so this only matters for other text.
                if (ipList.indexOf(oneIP) != -1) {
                    isValSuccess = false;
                } else {
                    ipList.add(oneIP.toLowerCase());
                }
            }
        }
        LOGGER.info("Is Validation success : "
                + isValSuccess);
        LOGGER.info("ValidationHelper.verifyDuplicateIPs :  Method Exit");
        return isValSuccess;
    }

    /**
     * It will verify the input lists of node names for duplicate entries,
     * comparing host names with or without domain.
     * 
     * @param nodes1
     * @param nodes2
     * @return boolean - True if no duplicates found , otherwise false.
     */
    public boolean checkForDuplicateEntry(List nodes1, List nodes2) {
        boolean isValSuccess = true;
        // Temporary list to store nodes
        List nodeList = new ArrayList();
        // The same nodeList is shared by both calls, so a name repeated across the two lists
        // counts as a duplicate; the second list is skipped once the first fails.
        if (!verifyDuplicates(nodes1, nodeList)) {
            isValSuccess = false;
        } else {
            if (!verifyDuplicates(nodes2, nodeList)) {
                isValSuccess = false;
            }
        }
        return isValSuccess;
    }
    
    /**
     * It will verify the input lists of IPs for duplicate entries.
     * 
     * @param ips1
     * @param ips2
     * @return boolean - True if no duplicates found , otherwise false.
     */
    public boolean checkForDuplicateIPEntry(List ips1, List ips2) {
        boolean isValSuccess = true;
        // Temporary list to store ips
        List ipList = new ArrayList();
        if (!verifyDuplicateIPs(ips1, ipList)) {
            isValSuccess = false;
        } else {
            if (!verifyDuplicateIPs(ips2, ipList)) {
                isValSuccess = false;
            }
        }
        return isValSuccess;
    }
    
    public boolean validateIPs(List ipList) {
        boolean isValSuccess = true;
        // ipList must not be null; null or empty entries pass, because validateIP accepts them.
        for(int i =0; i < ipList.size(); i++) {
            if(!validateIP((String)ipList.get(i))) {
                isValSuccess = false;
                break;
            }
        }
        return isValSuccess;
    }
    
    /**
     * It will validate for the input string is a valid IP Address & returns
     * true if the input string is a valid IP address format otherwise  
     * returns false. A null or empty input is treated as valid.
     * 
     * @param ipAddress -
     *            String to validate as IP address format or not.
     * @return boolean - return true if the input string is a valid IP address &
     *         returns false otherwise.
     */
    public boolean validateIP(String ipAddress) {
        boolean isValSuccess = true;
        int ip1, ip2, ip3, ip4;
        int dot1 = 0, dot2 = 0, dot3 = 0;
        // A null or empty address counts as valid, so a required field needs a separate check.
        if (ipAddress == null || ipAddress.equals("")) {
            return isValSuccess;
        }
        String validChars = ".0123456789";
        try {
            int dots = 0;
            for (int i = 0; i < ipAddress.length(); i++) {
                String chr = ipAddress.substring(i, i + 1);
                // Only digits and dots are allowed, so signs, spaces and IPv6 text fail here
                // before any parsing.
                if (validChars.indexOf(chr) == -1) {
                    return false;
                }
                if (chr.equalsIgnoreCase(".")) {
                    dots++;
                }
            }//end of for
            // return false unless there are exactly three periods(.)
            if (dots != 3) {
                return false;
            }
            dot1 = ipAddress.indexOf(".");
            dot2 = ipAddress.indexOf(".", dot1 + 1);
            dot3 = ipAddress.indexOf(".", dot2 + 1);
            // A leading or trailing dot fails here; an empty middle part such as "1..2.3" fails at
            // parseInt and is caught below.
            if (".".equalsIgnoreCase(ipAddress.substring(0, 1)) || ".".equalsIgnoreCase(ipAddress.substring(ipAddress.length()-1, ipAddress.length()))) {
                return false;
            }
            // Octets are only checked for > 255; the character check already rules out negatives,
            // and leading zeros such as "010" parse as 10.
            ip1 = Integer.parseInt(ipAddress.substring(0, dot1));
            if (ip1 > 255) {
                return false;
            }
            ip2 = Integer.parseInt(ipAddress.substring(dot1 + 1, dot2));
            if (ip2 > 255) {
                return false;
            }
            ip3 = Integer.parseInt(ipAddress.substring(dot2 + 1, dot3));
            if (ip3 > 255) {
                return false;
            }
            ip4 = Integer.parseInt(ipAddress.substring(dot3 + 1, ipAddress.length()));
            if (ip4 > 255) {
                return false;
            }
            if(ip1 == 0 && ip2 == 0 && ip3 == 0 && ip4 == 0) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return isValSuccess;
    }

   }
