package oracle.sysman.si.common.jobs.event;

import java.sql.Connection;
import oracle.sysman.si.common.jobs.utils.JobLogger;
import oracle.sysman.si.common.jobs.utils.TargetModelClient;

public class SiEventProcessContext {
    private Connection connection;
    private JobLogger logger;
    private TargetModelClient targetModelClient;

    public Connection getConnection() {
        return connection;
    }

    public JobLogger getLogger() {
        return logger;
    }

    public TargetModelClient getTargetModelClient() {
        return targetModelClient;
    }
}
