package oracle.sysman.emgc.provision.ui.model.component.property;

/**
 * ResourceBundle suffixed for locale en
 *
 */
public class PropEditProperties_en extends PropEditProperties {

}
