package oracle.sysman.emas.mwc.wlaas.model.handler;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.common.CfwExecutableOperationInfo;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestActionSummary;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emSDK.job.model.Job;

import org.junit.Test;

public class WlaasJobExecutableHandlerTest {

    @Test
    public void aJobExecutableAsksForTheDataSourceToDelete() {
        WlaasJobExecutableHandler handler = (WlaasJobExecutableHandler) new WlaasExecutableFactoryHandler()
            .getExecutableHandler(new Executable(ExecutableType.JOB));
        RequestActionSummary delete = new RequestActionSummary() {
            public String getName() { return "DELETEDATASOURCE"; }
        };

        Map<String, ValueHolder> form = handler.fetchUserConfiguration(new HashMap<String, ValueHolder>(), null, new Job(),
            new CfwExecutableOperationInfo(OperationContext.OPERATION_TYPE.CREATE, CfwEntityType.REQUEST, delete, null));

        assertEquals("[dsName]", form.keySet().toString());
    }
}
