/*
 * Exports the configured partition by running exportPartition.py through WLST into
 * workDir/partition. It passes a properties file it creates first as the data file, then attaches
 * that file and the partition's attributes JSON to the job and prints the JSON.
 */
package oracle.sysman.fmw.provisioning.client.partition;

import java.io.IOException;

public class ExportPartition extends OnlineOperation {

    @Override
    public int execute() throws IOException {
        String exportLoc = workDir + separator + "partition";
        String dataFile = exportLoc + separator + partitionName + ".properties";
        createFile(dataFile);

        prepareCommonParams("exportPartition.py");

        command.add("-e");
        command.add(exportLoc);

        // Add data file
        command.add("-d");
        command.add(dataFile);

        int exit = executeCommand();

        // Print JSON file
        String json = exportLoc + separator + partitionName + "-attributes.json";
        associateLogFilesWithJob(dataFile, json);
        printFile(json);

        return exit;
    }
}
