package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.util.ArrayList;

import javax.faces.model.SelectItem;

/**
 * Form model for one OS user account. The sudo state is stored only as the string "Enabled" or
 * "Disabled" in sudoOptionSelected.
 */
public class OSUserBean
{
    private String username;
    private String password;
    private String primaryGroup;
    private String additionalGroups;
    private ArrayList <SelectItem> sudoOptions;
    private String sudoOptionSelected;
    private boolean sudoSelected;
    private String confirmPassword;

    /** Instantiates a new OS user bean. */
    
    public OSUserBean()
    {
        this.initializeSudoOptions();
    }

    /** Instantiates a new OS user bean.
     * param cp cp
     **/
    public OSUserBean(final OSUserBean cp)
    {
        // Calls the default constructor so the copy gets its own sudo option list instead of
        // sharing cp's. The sudoSelected flag is not copied; isSudoSelected derives it from
        // sudoOptionSelected.
        this();
        this.username = cp.getUsername();
        this.password = cp.getPassword();
        this.confirmPassword = cp.getConfirmPassword();
        this.primaryGroup = cp.getPrimaryGroup();
        this.additionalGroups = cp.getAdditionalGroups();
        this.sudoOptionSelected = cp.getSudoOptionSelected();
    }

    /**
     * Setting the options of the sudo rights. 
     **/

    private void initializeSudoOptions()
    {
        // These labels must match the literals used in setSudoSelected and isSudoSelected.
        this.sudoOptions = new ArrayList<>();
        this.sudoOptions.add(new SelectItem("Enabled"));
        this.sudoOptions.add(new SelectItem("Disabled"));
    }

    /** Sets the username.
     *  param username username
     */
    public void setUsername(final String username)
    {
        this.username = username;
    }

    /** 
     *  Gets the username.
     *  return the username
     */
    public String getUsername()
    {
        return username;
    }

    /** Sets the password.
     *  param password password
     */
    public void setPassword(final String password)
    {
        this.password = password;
    }

    /**
     *  Gets the password.
     *  return the password
     */
    public String getPassword()
    {
        return password;
    }

    /**  Sets the primary group.
     * param primaryGroup primaryGroup
     *
     */
    public void setPrimaryGroup(final String primaryGroup)
    {
        this.primaryGroup = primaryGroup;
    }

    /** Gets the primary group.
     *  return the primary group
     *
     */
    public String getPrimaryGroup()
    {
        return primaryGroup;
    }

    /** Sets the additional groups.
     *  param additionalGroups additionalGroups
     *
     */
    public void setAdditionalGroups(final String additionalGroups)
    {
        this.additionalGroups = additionalGroups;
    }

    /** Gets the additional groups.
     *  return the additional groups
     *
     */
    public String getAdditionalGroups()
    {
        return additionalGroups;
    }


    /** Sets the sudo options.
     *  param sudoOptions sudoOptions
     *
     */
    public void setSudoOptions(final ArrayList<SelectItem> sudoOptions)
    {
        this.sudoOptions = sudoOptions;
    }

    /** Gets the sudo options.
     *  return the sudo options
     *
     */
    public ArrayList<SelectItem> getSudoOptions()
    {
        return sudoOptions;
    }

    /** Sets the sudo option selected.
     *  param sudoOptionSelected sudoOptionSelected
     *
     */
    public void setSudoOptionSelected(final String sudoOptionSelected)
    {
        this.sudoOptionSelected = sudoOptionSelected;
    }

    /** Gets the sudo option selected.
     *  return the sudo option selected
     *
     */
    public String getSudoOptionSelected()
    {
        return sudoOptionSelected;
    }

    /** Sets the sudo selected.
     *  param sudoSelected sudoSelected
     *
     */
    public void setSudoSelected(final boolean sudoSelected)
    {
        // The boolean is mapped to the option string because that string is what the getter reads
        // back.
        if (sudoSelected)
        {
            this.sudoOptionSelected = "Enabled";
        }
        else
        {
            this.sudoOptionSelected = "Disabled";
        }

        this.sudoSelected = sudoSelected;
    }

    /** Gets the sudo selected.
     *  return the sudo selected
     *
     */
    public boolean isSudoSelected()
    {
        // Derived from the option string rather than the stored field, so
        // setSudoOptionSelected("Enabled") also makes this true. Null or any other value gives
        // false.
        if (sudoOptionSelected != null && sudoOptionSelected.equals("Enabled"))
        {
            return true;
        }

        return false;
    }

    /** Sets the confirm password.
     *  param confirmPassword confirmPassword
     *
     */
    public void setConfirmPassword(final String confirmPassword)
    {
        this.confirmPassword = confirmPassword;
    }

    /** Gets the confirm password.
     *  return the confirm password
     *
     */
    public String getConfirmPassword()
    {
         return confirmPassword;
    }
}
