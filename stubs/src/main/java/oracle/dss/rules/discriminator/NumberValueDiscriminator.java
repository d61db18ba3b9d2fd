// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.dss.rules.discriminator;

public class NumberValueDiscriminator {
    public NumberValueDiscriminator() {}
    public NumberValueDiscriminator(double ctv, int a1) {}
}
