/*
 * Starts the configured partition by running startPartition.py through WLST with only the common
 * connection arguments, and returns the script's exit code.
 */
package oracle.sysman.fmw.provisioning.client.partition;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.codehaus.jettison.json.JSONException;

public class StartPartition extends OnlineOperation {

    @Override
    public int execute() throws IOException, InterruptedException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, JSONException {
        prepareCommonParams("startPartition.py");
        return executeCommand();
    }
}
