package oracle.sysman.ssa.taas.controller.utils;

public class Iteration
{
    private int index;

    public int getIndex()
    {
        return index;
    }
}
