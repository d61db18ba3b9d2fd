/*
 * A GenericComponent that also carries the name of the value option it is tied to.
 */
package oracle.sysman.mos.patchauto.bean.model.deploymentOptions;

public class MemberComponent extends GenericComponent {
  private String valueOptionName;
  public MemberComponent() {
    super();
  }

  public void setValueOptionName(String valueOptionName) {
    this.valueOptionName = valueOptionName;
  }

  public String getValueOptionName() {
    return valueOptionName;
  }
}
