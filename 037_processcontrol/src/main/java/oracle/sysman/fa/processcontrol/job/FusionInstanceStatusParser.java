package oracle.sysman.fa.processcontrol.job;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * This class is used for parsing the status log file, and the operation performed ie start/stop
 * And prints out the required output
 */
public class FusionInstanceStatusParser {
    
    private static final String EQUALS_SYMBOL = "=";
    private static final String UNDERSCORE_SYMBOL = "-";
    private static final String HASH_SYMBOL = "#";
    private static final String PIPE_SYMBOL = "|";
    private static final String COLON = ":";
    private static final String NEW_LINE = "\n";
    
    private static final String FINAL_STATUS = "Final Status: ";
    private static final String RETURN_STATUS = "Return Status: ";
    private static final String COMPONENT_IDENTIFIER = "Component identifier";
    private static final String START_STATUS_OF = "Start Status of";
    private static final String END_STATUS_OF = "####### End Status of ";
    private static final String END_OF_STATUS_WEBCHAT = "End of status WEBCHAT";
    private static final String END_OF_OHS_STATUS = "End of OHS status";
    private static final String END_OF_STATUS_BI = "End of status BI";
    private static final String HA_SERVER_FILTERED = "HA_SERVER_FILTERED";
    private static final String STATUS = "status";
    private static final String IS_COLON = " is :";
    private static final String IIR = "IIR";
    private static final String NM = "NM";
    private static final String ALIVE = "Alive";
    private static final String FAILED = "FAILED";
    private static final String SHUTDOWN = "SHUTDOWN";
    private static final String STOPPED = "STOPPED";
    private static final String RUNNING = "RUNNING";
    
    private static final String START = "start";
    private static final String STOP = "stop";
    
    private static final int STATUS_SUCCESS = 0;
    private static final int STATUS_ERROR = -1;
    private static final int NOT_RUNNING = 6;
    private static final int NOT_STOPPED = 7;
    private static final int EMPTY_OUTPUT_OR_STATUS = 8;
    private static final String SOMETHING_WENT_WRONG = "Something went wrong";

    private String logFileLocation = null;
    private String serverLogFileLocation = null;
    private String logicalHost = "";
    private String operation = null;
    private static String targetList = null;
    private static List<String> wlsServersOnHost = null;
    
    /**
     * Parses the status and start/stop logs and exits with the resulting status
     * @param args
     */
    public static void main(String[] args) {
        try {            
            FusionInstanceStatusParser parser = new FusionInstanceStatusParser();
            
            if (args.length < 3) {
                System.err.println("Required parameters are not passed to FusionInstanceStatusParser");
                System.err.println("Usage: ");
                System.err.println("    FusionInstanceStatusParser <start/stop> <StatusLogFile> <StartStopOutputLogFile> <CommaSepararedTargetList>");
                System.exit(STATUS_ERROR);
            }
            int status = STATUS_ERROR;
            
            // The fourth argument, a comma-separated list of domain/server names, is optional.
            // When it is absent, every parsed target is reported.
            if (args.length > 3) {
                targetList = args[3];
                wlsServersOnHost = parser.getWeblogicServersOnCurrentHost(targetList);
            }
            
            parser.operation = args[0];
            status = parser.parseAndPrintStatus(args[1], args[2]);
            
            // The process exit code is 0 for success, 6 when start failed, 7 when stop failed, 8
            // for empty input, and -1 for errors.
            System.exit(status);
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(STATUS_ERROR);
        } 
    }
    
    /**
     * start/stop operation
     * status log file ie output log of the status command
     * output log file of the start/stop command
     * @param statusLogFile
     * @param outputLogFile
     * @throws Exception
     * @throws IOException
     */
    private int parseAndPrintStatus(String statusLogFile, String outputLogFile) throws Exception, IOException {
        StringBuffer stausCommandOutput = getFileContent(statusLogFile);
        StringBuffer startStopCommandOutput = getFileContent(outputLogFile);
        
        // When either file is empty, the program exits with 8 at once and prints no report.
        if (stausCommandOutput.length() == 0 || startStopCommandOutput.length() == 0) {
            System.exit(EMPTY_OUTPUT_OR_STATUS);
        }
        Map<String, String> serverStatusMap = parseStatusLog(stausCommandOutput);
        
        // The start/stop log is scanned for failures only on start. On stop, only the status log
        // decides the result.
        if (operation.equals(START)) {
            parseStartStopCommandLog(startStopCommandOutput, serverStatusMap);
        }
        
        return printStatus(serverStatusMap, operation, startStopCommandOutput);
    }

    /**
     * Print the final desired output
     * @param serverStatusMap
     * @param operation
     * @param startStopCommandOutput
     * @throws Exception
     * @throws IOException
     */
    private int printStatus(Map<String, String> serverStatusMap, String operation, 
                              StringBuffer startStopCommandOutput) throws Exception, IOException {
        
        // The keys are sorted so that both the check and the printed report run in a stable,
        // alphabetical order.
        SortedSet<String> sortedset = new TreeSet<String>(serverStatusMap.keySet());
        String target;
        // The host name comes from a "+++" line in either log when one exists. The local hostname
        // is used only when neither had one.
        //get the tiem details and also the log file location
        getTimeAndLogDetails(startStopCommandOutput);
        if (logicalHost == null || logicalHost.trim().equals("")) {
            logicalHost = getHostName();
        }
        // The "+" markers are stripped, so "+++ HOST +++" prints as "HOST".
        logicalHost = logicalHost.replaceAll("\\+","").trim();
        Iterator<String> keySetItr;
        String statusStr;
        
        int status = STATUS_SUCCESS;
        
        keySetItr = sortedset.iterator();
        
        //iterate through all the targets and check if all were started/stopped successfully
        while (keySetItr.hasNext()){
            target = keySetItr.next();
            statusStr = serverStatusMap.get(target).trim();

            if (operation.equals(START)) {
                // Start fails if a "Something went wrong" entry was added from the start/stop log,
                // or if any status other than RUNNING, Alive or blank is present. Blank statuses
                // count as success.
                if (target.contains(SOMETHING_WENT_WRONG) ||
                        (!statusStr.equals(RUNNING) && !statusStr.equals(ALIVE) && !statusStr.trim().equals(""))) {
                    System.out.println("Failed to start one or more targets on host " + logicalHost);
                    
                    //force status
                    status = NOT_RUNNING;
                    break;
                }
            }

            else if (operation.equals(STOP))
            { 
                // Stop accepts SHUTDOWN, STOPPED, UNKNOWN (in any case), NOT_RUNNING or a blank
                // status. Node Manager targets are ignored.
                if (!statusStr.equals(SHUTDOWN) && !statusStr.equals(STOPPED) && !statusStr.equalsIgnoreCase("UNKNOWN") &&
                    !statusStr.equals("NOT_RUNNING") && !statusStr.trim().equals("") && 
                    !target.startsWith(NM)) {
                    status = NOT_STOPPED;
                    break;
                }
            }
        }
        
        if (operation.equals(STOP) && status == NOT_STOPPED) {
            Collection<String> values = serverStatusMap.values();
            for (String value : values) {
                // If the status output says the admin/first server was down and no other status
                // could be read, the stop is treated as successful.
                if (value.contains("is not in running state, can not get status for other servers")) {
                    status = 0;
                    break;
                }
            }
            
            if (status == NOT_STOPPED) {
                System.out.println("Failed to shutdown one or more targets on host " + logicalHost);
            }
        }
        
        if (status == STATUS_SUCCESS && operation.equals(START)) {
            System.out.println("Successfully started targets on host " + logicalHost);
        } else if (status == STATUS_SUCCESS) {
            System.out.println("Successfully stopped targets on host " + logicalHost);
        }
        System.out.println();
        
        if (!sortedset.isEmpty()) {
            System.out.println("--------------------------------------------------------------------------");
            if (START.equals(operation)) {
                System.out.println("Status of targets on " + logicalHost + " after completion of start operation");
            } else {
                System.out.println("Status of targets on " + logicalHost + " after completion of stop operation");
            }
            System.out.println("--------------------------------------------------------------------------");
            keySetItr = sortedset.iterator();
            while (keySetItr.hasNext()){
                target = keySetItr.next();
                if (target.contains("Processes in Instance")){
                    continue;
                }
                statusStr = serverStatusMap.get(target).trim();
                if (statusStr.trim().equals("")) {
                    System.out.println(target);
                } else {
                    System.out.println(target + " --> " +  statusStr);
                }
            }
            System.out.println("--------------------------------------------------------------------------\n");
        }
        System.out.println();
        System.out.println("Location of log file for " + operation + " operation on host " + logicalHost + " : " + logFileLocation);
        if (serverLogFileLocation != null) {
            System.out.println("Location of server log file for " + operation + " operation on host " + logicalHost + " : " + serverLogFileLocation);
        }
        System.out.println();
        System.out.println("--------------------------------------------------------------------------");
        System.out.println("Content of log file ");
        System.out.println("--------------------------------------------------------------------------");
        System.out.println(startStopCommandOutput);
        return status;
    }

    /**
     * Parse the log file for start/stop command and extract the time on which it was run and also log details
     * @param content
     * @throws Exception
     */
    private void getTimeAndLogDetails(StringBuffer content) throws Exception {
        
        StringReader lineReader = new StringReader(content.toString());
        BufferedReader bufReader = new BufferedReader(lineReader);
        String previousLine = "";
        String line = bufReader.readLine();
        while (line != null) {
            line = line.trim();
            if (line.equals("")) {
                line = bufReader.readLine();
                continue;
            }
            // A "+++" line here overrides any host name already found in the status log.
            if (line.startsWith("+++")) {
                logicalHost = line;    
            } else if (line.contains("FA CONTROL SCRIPT LOG FILE") ||
                line.contains("IDM CONTROL SCRIPT LOG FILE") ||
                line.contains("LOG_FILE")) {
                line = removeTimeStamp(line);
                if (line.contains("SERVER_LOG_FILE")) {
                    // split(COLON, limit) uses the index of "]" as its limit. After
                    // removeTimeStamp there is usually no "]" left, so the limit is -1 and every
                    // field is kept. Element [1] is the text between the first and second colon,
                    // which can cut off a path that itself contains ':'.
                    serverLogFileLocation = line.split(COLON, line.indexOf("]"))[1];
                } else {
                    logFileLocation = line.split(COLON, line.indexOf("]"))[1];
                }
            }
            previousLine = line;
            line = bufReader.readLine();
        }
        
        bufReader.close();
    }
    
    /**
     * remove the time stamp from messages
     * @param line
     * @return
     */
    private String removeTimeStamp(String line) {
        //Remove Time Stamp at the beginning of the message
        if (line.indexOf("]") > 0) {
            // Only text up to the first "]" is removed, and only when "]" is not the first
            // character.
            line = line.substring(line.indexOf("]") + 1);
        }
        return line;
    }
    
    /**
     * Parse status log output ie output of the status command
     * @param content
     * @return
     * @throws Exception
     */
    private Map<String, String> parseStatusLog(StringBuffer content) throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        String[] vals = null;
        StringReader lineReader = new StringReader(content.toString());
        BufferedReader bufReader = new BufferedReader(lineReader);
        
        String line = bufReader.readLine();
        while (line != null){
            // The last line containing "+++" sets the logical host name. Because later parsing
            // decisions depend on that name, it has to come before the host's status lines.
            if ((line = line.trim()).contains("+++")){
                logicalHost = line;
            } else if (line.contains(":NM:")) {
                //To parse Node Manager lines
                vals = line.split(":NM:");
                // Node Manager entries get an "NM:" prefix. That prefix lets them pass the
                // target-list filter and lets stop skip them.
                map.put("NM:" + vals[0].trim(), vals[1].trim());
            } else if (line.contains("exiting")) {
                //lines reporting an exit are recorded as they are, without a status
                map.put(line, "");
            } else {
                parseTargetStatus(map, line, bufReader);
            }
            line = bufReader.readLine();
        }
        bufReader.close();
        return map;
    }

    /**
     * parse the output file of the start/stop command and record the first failure
     * reported in it, together with the line following it
     * @param content
     * @param map
     * @throws Exception
     */
    private void parseStartStopCommandLog(StringBuffer content, Map<String, String> map) throws Exception {
        StringReader lineReader = new StringReader(content.toString());
        BufferedReader bufReader = new BufferedReader(lineReader);
        
        String line = bufReader.readLine();
        while (line != null){
            // Only the first failure is recorded. Its key is the failure line joined with the next
            // line, which is "null" when nothing follows.
            if ((line = line.trim()).contains(SOMETHING_WENT_WRONG)){
                line = line + NEW_LINE + bufReader.readLine();
                map.put(line, "");
                break;
            }
            line = bufReader.readLine();
        }
        bufReader.close();
    }
    
    /**
     * For parsing each target's status
     * @param map
     * @param line
     * @param bufReader
     * @throws IOException
     */
    private void parseTargetStatus(Map<String, String> map, String line, 
                                   BufferedReader bufReader) throws IOException {
        // The order matters. A "Start Status of" domain section is handled first whatever the host
        // is, and then hosts are matched by their logical name. "AUTHOHS" is excluded from the OHS
        // branch because it also contains "OHS".
        if (line.contains(START_STATUS_OF)) {
            line = line.split(START_STATUS_OF)[1].trim();
            String domainName = line.split(" ")[0];
            parseServersAndNodeManagers(map, bufReader, domainName);
        } else if (logicalHost.contains("OHS") && !logicalHost.contains("AUTHOHS")) {
            parseOHSHostStatus(map, line, bufReader);
        } else if (line.contains("Processing component : IIR")) {
            parseIIRStatus(map, bufReader);
        }  else if (logicalHost.contains("FA_WEBCHAT_HOST")) {
            parseWebChatStatus(map, line, bufReader);
        }  else if (logicalHost.contains("FA_BI_HOST")) {
            parseBIHostStatus(map, line, bufReader);
        } else if (logicalHost.contains("OIM")) {
            // This check can never be true here, because such lines are already taken by the first
            // branch.
            if (line.contains(START_STATUS_OF)) {
                line = line.split(START_STATUS_OF)[1].trim();
                String domainName = line.split(" ")[0];
                parseServersAndNodeManagers(map, bufReader, domainName);
            } else {
                parseIDMStatus(map, line, bufReader);
            }
        } else if (logicalHost.contains("OID")) {
            if (line.contains("process-type") &&
                line.contains(STATUS)) {
                parseOpmnStatus(map, bufReader);
            } else {
                parseIDMStatus(map, line, bufReader);
            }
        } else if (logicalHost.contains("AUTHOHS")) {
            parseIDMStatus(map, line, bufReader);
        }
    }

    /**
     * parse IIR status
     * @param map
     * @param bufReader
     * @throws IOException
     */
    private void parseIIRStatus(Map<String, String> map, BufferedReader bufReader) throws IOException {
        String line;
        line = bufReader.readLine();
        // The line after the component marker is skipped unread. If the stream ends before a
        // "Return Status: " or "Final Status: " line, no IIR status is recorded.
        do {
            line = bufReader.readLine();
        } while (line != null && line.indexOf(RETURN_STATUS) < 0 && line.indexOf(FINAL_STATUS) < 0);
        if (line == null) {
            return;
        }
        
        // indexOf(...) > 0 needs the text to appear after position 0, so a line that begins with
        // it does not match. For stop, a failed status check is taken to mean IIR is shut down.
        if (!operation.equals(START) && line.indexOf("Checking IIR and UPD Status Failed") > 0) {
            map.put(IIR, SHUTDOWN);
        } else if (line.toUpperCase(Locale.US).indexOf(FAILED) > 0) {
            map.put(IIR, FAILED);
        } else {
            if (operation.equals(START)) {
                map.put(IIR, RUNNING);
            } else {
                map.put(IIR, SHUTDOWN);
            }
        }
    }
    
    /**
     * parse webchat status
     * @param map
     * @param line
     * @param reader
     * @throws IOException
     */
    private void parseWebChatStatus(Map<String, String> map, String line, BufferedReader reader) throws IOException {
        //parse webchat status
        String[] vals;
        if (line.contains(COMPONENT_IDENTIFIER)) {            
            while (line != null && !line.contains(END_OF_STATUS_WEBCHAT)) {
                // Lines holding "-" are skipped as separator rows, so a component whose name or
                // status contains a hyphen is never recorded either.
                if (!line.contains(COMPONENT_IDENTIFIER) && !line.contains(UNDERSCORE_SYMBOL)) {
                    line = line.replace(PIPE_SYMBOL, HASH_SYMBOL);
                    // Pipes are turned into '#' before splitting because String.split takes a
                    // regex, and a bare "|" would split between every character. Only rows with
                    // exactly three fields are kept, as name -> third field.
                    vals = line.split(HASH_SYMBOL);
                    if (vals.length == 3) {
                        map.put(vals[0].trim(), vals[2].trim());
                    }
                }
                line = reader.readLine();
            }
        }
    }
    
    /**
     * Parse ohs host status
     * @param map
     * @param line
     * @param reader
     * @throws IOException
     */
    private void parseOHSHostStatus(Map<String, String> map, String line, BufferedReader reader) throws IOException {
        String[] vals;
        if (line.contains(STATUS)) {
            while (line != null && !line.contains(END_OF_OHS_STATUS)) {
                if (!line.contains(STATUS) && !line.contains(UNDERSCORE_SYMBOL)) {
                    line = line.replace(PIPE_SYMBOL, HASH_SYMBOL);
                    vals = line.split(HASH_SYMBOL);
                    // OHS rows must have exactly four pipe-separated fields; the first is the name
                    // and the fourth is the status. Rows with any other field count are dropped
                    // without notice.
                    if (vals.length == 4) {
                        map.put(vals[0].trim(), vals[3].trim());
                    }
                }
                line = reader.readLine();
            }
        }
    }
    
    /**
     * Parse bi host status
     * @param map
     * @param line
     * @param reader
     * @throws IOException
     */
    private void parseBIHostStatus(Map<String, String> map, String line, BufferedReader reader) throws IOException {
        String[] vals;
        if (line.contains(STATUS)) {
            while (line != null && !line.contains(END_OF_STATUS_BI)) {
                if (!line.contains(STATUS) && !line.contains(UNDERSCORE_SYMBOL)) {
                    line = line.replace(PIPE_SYMBOL, HASH_SYMBOL);
                    vals = line.split(HASH_SYMBOL);
                    // This uses the same four-field rule as OHS: the name is field 0 and the
                    // status is field 3.
                    if (vals.length == 4) {
                        map.put(vals[0].trim(), vals[3].trim());
                    }
                }
                line = reader.readLine();
            }
        }
    }

    /**
     * Parse the output of status command for servers and node manager
     * @param map
     * @param bufReader
     * @param domainName
     * @throws IOException
     */
    private void parseServersAndNodeManagers(Map<String, String> map, BufferedReader bufReader, 
                                             String domainName) throws IOException {
        String line;
        line = bufReader.readLine();
        if (line == null || 
            line.trim().equals("") ||
            line.contains("===") ||
            line.contains("->")) {
            //no server status lines follow, nothing to parse
            return;
        }

        String targetStatus = null;
        String[] vals = null;
        if (line.trim().startsWith("Status of ")) {
            // The value 10 is the length of "Status of ". For example, "Status of D:s1 is :
            // RUNNING" becomes "D:s1 = RUNNING" after the replace, and splitting on "=" gives
            // "D:s1" and " RUNNING".
            targetStatus = line.trim().substring(10);
            targetStatus = targetStatus.replace(IS_COLON, EQUALS_SYMBOL) + NEW_LINE;
            vals = targetStatus.split(EQUALS_SYMBOL);
            
            // When a host list exists, only servers named in it are kept. Without a list, the line
            // is kept only if it split into at least two parts.
            if (wlsServersOnHost != null && !wlsServersOnHost.isEmpty()) {
                if (wlsServersOnHost.contains(vals[0].trim())) {
                    map.put(vals[0].trim(), vals[1].trim());
                }
            } else if (vals != null && vals.length >= 2) {
                map.put(vals[0].trim(), vals[1].trim());
            }
        }

        // targetStatus is only appended to and is never read back. If the header line did not
        // start with "Status of ", it begins as the text "null".
        line = bufReader.readLine();
        while (line != null && !line.contains(END_STATUS_OF)) {
            if (!line.contains(HA_SERVER_FILTERED)) {
                // Every colon in the line becomes " =", so "s1:RUNNING" under domain D gives "D:s1
                // =RUNNING". The name is then "D:s1", matching the "domain:server" form built by
                // getWeblogicServersOnCurrentHost.
                String tempLine = domainName + COLON + line.replace(COLON, " =").trim();
                targetStatus = targetStatus + tempLine + NEW_LINE;
                vals = tempLine.split(EQUALS_SYMBOL);
                String target = vals[0].trim();
                String status = "";
                if (vals.length > 1) {
                   status = vals[1].trim();
                }
                
                //By default , include all. If a target list is passed, check if the targets 
                //on the current host (target) start with 'NM' or are present in the target list
                if (targetList != null && !targetList.trim().equals("")) {
                    if (target.startsWith(NM)) {
                        map.put(target, status);
                    } else if (target.equals("") || status.equals("")) {
                        //if the target name is blank or status is blank, report it as is
                        map.put(target, status);
                    } else if (wlsServersOnHost.contains(target)) {
                        //filter only for wls servers
                        map.put(target, status);
                    }
                } else {
                    //if no target list was passed, add all targets ony current host
                    map.put(target, status);
                }
            }
            line = bufReader.readLine();
        }
    }
    
    /**
     * get file contents for a given filename
     * @param fileName
     * @return
     * @throws Exception
     */
    private StringBuffer getFileContent(String fileName) throws Exception {
        BufferedReader reader =
            new BufferedReader(new InputStreamReader(new FileInputStream(new File(fileName)),
                                                        "UTF-8"));
        StringWriter buf = new StringWriter();
        char[] cbuf = new char[8192];
        
        try {
        int read = reader.read(cbuf);
        // read() returns -1 at end of stream. It never returns 0 for a non-empty buffer, so "> 0"
        // ends the loop correctly.
        while (read > 0) {
            buf.write(cbuf, 0, read);
            
            read = reader.read(cbuf);
        }
        } finally {
            reader.close();
        }
        return buf.getBuffer();
    }
    
    /**
     * get the actual host name, used when the output has no +++ logical host name +++
     * @return
     */
    private String getHostName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            System.err.println("Failed to get Logical host name");
        }

        return "";
    }
    
    /**
     * parse oim/oid/authohs status
     * @param map
     * @param line
     * @param reader
     * @throws IOException
     */
    private void parseIDMStatus(Map<String, String> map, String line, BufferedReader reader) throws IOException{
        // Parsing stops at the first blank line or at end of input. A status line is split on ':'
        // and keyed by the raw first field, which is not trimmed.
        while (line != null && !line.trim().equals("")) {
            if (line.contains(" Status") && line.indexOf("Status Command") < 0) {
                String spl[] = line.split(":");
                if(spl != null && spl.length >= 2)
                    map.put(spl[0], spl[1]);
                else
                    map.put(line,"");
            } else {
                // The key is the text before the marker, with its trailing space kept. A marker at
                // position 0 is ignored.
                int index = line.indexOf("is now in RUNNING mode.");
                if (index > 0) {
                    map.put(line.substring(0, index), RUNNING);
                }
            }
            line = reader.readLine();
        }
    }
    
    /**
     * build the list of weblogic servers on the current host from the passed target list .. ex:       
     * "DefaultDomain/oaf_server2,DefaultDomain/oaf_server1,DefaultDomain/oacore_server3,DefaultDomain/oacore_server2,DefaultDomain/oaf_server3,DefaultDomain/oacore_server1"
     * The status output has parts like 'Status of DefaultDomain:oaf_server2 is : RUNNING"
     *                                   DefaultMedRec:oaf_server2=RUNNING"
     * Parse each of them and match with the DefaultDomain:oaf_server2" names
     * @return
     */
    private List<String> getWeblogicServersOnCurrentHost(String val) {
        String[] targetsArr = val.split(",");
        List<String> targetListOnHost = new ArrayList<String>();
        
        if (targetsArr != null) {
            for (String wlsServerTargetName : targetsArr) {
                //wlServerTargetName is of format "DefaultDomain/oaf_server2"
                if (!wlsServerTargetName.trim().equals("")) {
                    // Only the last two '/' parts are used. An entry with no '/' makes
                    // tokens.length - 2 negative and throws, which main reports as exit -1.
                    String[] tokens = wlsServerTargetName.split("/");
                    String serverName = tokens[tokens.length - 1];
                    String domainName = tokens[tokens.length - 2];
                    
                    targetListOnHost.add(domainName + ":" + serverName);
                }
            }
        }
        
        return targetListOnHost;
    }
    
    /**
     * parse opmn status in case of OID host
     * @param map
     * @param reader
     * @throws IOException
     */
    private void parseOpmnStatus(Map<String, String> map, BufferedReader reader) throws IOException {
        String line;
        String[] vals;
        line = reader.readLine();
        // The OPMN table ends at the first blank line. Header rows (containing "status") and
        // separator rows (containing "-") are skipped.
        while (line != null && !line.trim().equals("")) {
            if (!line.contains(STATUS) && !line.contains(UNDERSCORE_SYMBOL)) {
                line = line.replace(PIPE_SYMBOL, HASH_SYMBOL);
                vals = line.split(HASH_SYMBOL);
                if (vals.length == 4) {
                    map.put(vals[0].trim(), vals[3].trim());
                }
            }
            line = reader.readLine();
        }
    }
}
