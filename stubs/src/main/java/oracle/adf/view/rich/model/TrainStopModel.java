// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the text and outcome it is made with, and does no other work.
package oracle.adf.view.rich.model;

public class TrainStopModel {
    private java.lang.String textAndAccessKey;
    private java.lang.String outcome;
    public TrainStopModel() {}
    public TrainStopModel(java.lang.String textAndAccessKey, java.lang.String outcome) { this.textAndAccessKey = textAndAccessKey; this.outcome = outcome; }
    public java.lang.String getOutcome() { return outcome; }
    public java.lang.String getTextAndAccessKey() { return textAndAccessKey; }
}
