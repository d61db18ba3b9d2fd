package oracle.sysman.ssa.taas.controller.utils;

public class CurrentState
{
    private Iteration iteration;
    private Parent parent;

    public Iteration getIteration()
    {
        return iteration;
    }

    public Parent getParent()
    {
        return parent;
    }
}
