// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the phase number it is made with and answers it.
package oracle.sysman.emInternalSDK.si.target.pdu.metrics;

public class PduModulePhaseNumber {
    private java.lang.Number number;
    public PduModulePhaseNumber() {}
    public PduModulePhaseNumber(java.lang.Number number) { this.number = number; }
    public int intValue() { return number == null ? 0 : number.intValue(); }
}
