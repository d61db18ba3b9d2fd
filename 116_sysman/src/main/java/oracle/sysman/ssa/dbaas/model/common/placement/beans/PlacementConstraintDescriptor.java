/*
 * Pairs a resource constraint with the value requested for it and a numeric upper limit, all fixed
 * by the constructor.
 */
package oracle.sysman.ssa.dbaas.model.common.placement.beans;

/**
 * Holds the resource name and the requested value
 */
public class PlacementConstraintDescriptor
{
    /**
     * Typed as Object, so callers cast it according to the constraint; the ResourceConstraint
     * values include both numeric and list kinds.
     */
    private Object             m_requestedValue = null;
    private ResourceConstraint m_constraint     = null;

    private double m_maxLimit = 0;

    public PlacementConstraintDescriptor(ResourceConstraint constraint, Object requestValue, double maxLimit)
    {
        m_constraint = constraint;
        m_requestedValue = requestValue;
        m_maxLimit = maxLimit;
    }

    public Object getRequestedValue()
    {
        return m_requestedValue;
    }

    public ResourceConstraint getConstraint()
    {
        return m_constraint;
    }

    public double getMaxLimit() {
        return m_maxLimit;
    }
}
