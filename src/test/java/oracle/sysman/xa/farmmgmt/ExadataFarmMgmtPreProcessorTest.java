package oracle.sysman.xa.farmmgmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.xa.common.restfulapi.pojo.ElasticExadataValidationErrorDetail;

import org.junit.After;
import org.junit.Test;

/** The farm-infrastructure check of the farm management procedure. */
public class ExadataFarmMgmtPreProcessorTest {

    @After
    public void clear() {
        ExadataFarmMgmtPreProcessor.preprocessedInputData = null;
    }

    @Test
    public void anInfrastructureWithoutStorageServerFails() {
        ExadataFarmMgmtPreprocessedInputData input = new ExadataFarmMgmtPreprocessedInputData();
        input.getToAddFarmInfraNames().put("infra1", "infra1");
        input.getToAddFarmInfraInputSiServerData().put("infra1", new ArrayList<String>(Arrays.asList("siserver1")));
        input.getToAddFarmInfraInputCellData().put("infra1", new ArrayList<String>());
        input.getDpInputData().setXaInfraNames(new ArrayList<String>(Arrays.asList("infra1")));
        ExadataFarmMgmtPreProcessor.preprocessedInputData = input;
        ArrayList<ElasticExadataValidationErrorDetail> errors = new ArrayList<ElasticExadataValidationErrorDetail>();

        assertTrue(new ExadataFarmMgmtPreProcessor().validateFarmInfras(new ExecutionContext(), new EMConnection(), input.getDpInputData(), errors));
        assertEquals("MISSING_COMPONENTS", errors.get(0).getCode());
        assertEquals("oracle_exadata", errors.get(0).getAssociatedTargetType());
    }

    @Test
    public void anInfrastructureWithoutActionIsSkipped() throws Exception {
        ExadataFarmMgmtPreprocessedInputData input = new ExadataFarmMgmtPreprocessedInputData();
        input.getDpInputData().setAction("addOrUpdate");
        input.getDpInputData().setDbmachineNames(new ArrayList<String>());
        input.getDpInputData().setSpineSwitchNames(new ArrayList<String>());
        input.getDpInputData().setXaInfraNames(new ArrayList<String>(Arrays.asList("infra1", "infra2")));
        input.getDpInputData().setXaInfraActions(new ArrayList<String>(Arrays.asList("delete")));

        ExadataFarmMgmtDataProcessingUtil.generatePreprocessedInputData(new ExecutionContext(), new EMConnection(), null, input,
                new ExadataFarmMgmtSupportingData());

        assertEquals(Arrays.asList("infra1"), new ArrayList<String>(input.getToDeleteFarmInfraNames().keySet()));
        assertTrue(input.getToRefreshFarmInfraNames().isEmpty());
    }
}
