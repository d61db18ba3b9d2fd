/*
 * Declares an abstract type whose only state is a private request name string.
 */
package oracle.sysman.vt.provisioning.ui.deployment.assembly.scaling.view;

public abstract class ScalingView {
  private String requestName;
}
