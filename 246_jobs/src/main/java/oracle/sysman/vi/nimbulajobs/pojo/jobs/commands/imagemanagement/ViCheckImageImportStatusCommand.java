/*
 * Turns the "ImageUploadStatus" scalar, the name ViCreateNimbulaImageCommand writes with
 * addScalarParam, into a step result. Exactly "SUCCEEDED" returns {5, 0}. A missing value or any
 * other string writes an error to both the job output and the logger and returns {4, 2}.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.imagemanagement;

import java.util.HashMap;

import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

public class ViCheckImageImportStatusCommand extends AbstractViCommand {

    @Override
    protected int[] executeViCommand(HashMap cmdParams) {


        writeOutput("Checking the status of the Machine Image Upload.");

        // fetch the status parameter
        String status = (String) cmdParams.get("ImageUploadStatus");

        if (status == null) {
            writeError("Received null value for the paramater ImageUploadStatus");
            LOGGER.error("Received null value for the paramater ImageUploadStatus");
            return new int[] { 4, 2 };
        }

        // if status is "SUCCEEDED", then proceed else error out the job.
        if (status != null && "SUCCEEDED".equals(status)) {
            writeOutput("Received successful Image Upload Status. Status String = " + status);
            return new int[]{5, 0};
        } else {
            writeError("Did not receive successfull status from the Nimbula machine image upload step. Status String = " + status);
            LOGGER.error("Did not receive successfull status from the Nimbula machine image upload step. Status String = " + status);
            return new int[]{4, 2};
        }

    }
}
