package oracle.sysman.ssa.taas.controller.utils;

import java.util.ArrayList;
import java.util.List;
import oracle.sysman.emSDK.core.job.procedure.execution.StepState;

public class Parent
{
    private List<StepState> children = new ArrayList<>();

    public List<StepState> getChildren()
    {
        return children;
    }
}
