/*
 * Keeps a log file for each process under the Oracle home stored by TMClientJsonUtil and appends
 * timestamped lines to it. createProcessLog sets the shared static logFilePath, so writeMsgToLog
 * writes to the file of the most recent createProcessLog call.
 */
package oracle.sysman.nzdt;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Timestamp;
import java.time.Instant;

public class TMClientLogger {

    static String logFilePath = "", CFGLOGS="cfgtoollogs", OMSPATCHER="omspatcher", ADDOMSLOGS="addomslogs";
    static String TMCLIENTREST = "tm_client_rest_", LOGEXT = ".log";
    public static boolean createProcessLog(String processId) throws Exception {
        //Create the log file if not already there.
        String oracleHome = TMClientJsonUtil.getOracleHome();
        // For example, a home of /u01/oms gives /u01/oms/cfgtoollogs/omspatcher/addomslogs.
        String logDir = oracleHome + File.separator + CFGLOGS + File.separator + OMSPATCHER + File.separator + ADDOMSLOGS ;
        // Creates missing parent directories and does not fail when the directory already exists.
        Files.createDirectories(Paths.get(logDir));
        // A process ID of 42 gives a file named tm_client_rest_42.log.
        logFilePath = logDir + File.separator + TMCLIENTREST + processId + LOGEXT;
        File tmcLogFile = new File(logFilePath);
        // An existing file is kept, so later messages are appended to the earlier ones.
        if (!tmcLogFile.exists()) {
            tmcLogFile.createNewFile();
        }
        return true;
    }

    public static synchronized boolean writeMsgToLog(String msg) throws Exception {
        // get current time, and convert to Timestamp
        java.sql.Timestamp instant= Timestamp.from(Instant.now()) ;
        // Opens in append mode with UTF-8 encoding and closes after each message.
        Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(logFilePath,true), "UTF-8"));
        try {
            writer.append(instant + " :: " + msg + "\n");
        } finally {
            // Runs even if append throws, so the stream is not left open.
            writer.close();
        }
        return true;
    }



}
