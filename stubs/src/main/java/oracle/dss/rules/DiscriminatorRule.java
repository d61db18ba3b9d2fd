// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.dss.rules;

public class DiscriminatorRule {
    public DiscriminatorRule() {}
    public void setDiscriminator(oracle.dss.rules.discriminator.CompositeDiscriminator a0) {}
    public void setFixedMergeable(oracle.dss.graph.managers.GraphStyle gs) {}
}
