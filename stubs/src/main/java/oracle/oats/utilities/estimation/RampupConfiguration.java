// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.oats.utilities.estimation;

public class RampupConfiguration {
    public RampupConfiguration() {}
    public void setAddPerStepType(java.lang.Object a0) {}
    public void setAddPerStepValue(java.lang.Object a0) {}
    public void setRampupRate(java.lang.Object a0) {}
    public void setRampupUnit(java.lang.Object a0) {}
    public static class AddPerStepType {
        public static final java.lang.Object PERCENT = null;
        public static final java.lang.Object USERS = null;
        public AddPerStepType() {}
    }
    public static class RampupUnit {
        public static final java.lang.Object ITERATIONS = null;
        public static final java.lang.Object SECONDS = null;
        public RampupUnit() {}
    }
}
