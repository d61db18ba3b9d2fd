package oracle.sysman.vi.nimbulatenancymanagement.ui.customer.beans;

public class CustomerUIBean {
    private String confirmPassword;
    private String description;
    private String email;
    private String name;
    private String password;

    public CustomerUIBean() {
    }

    public CustomerUIBean(String name, String description, String email) {
        this.name = name;
        this.description = description;
        this.email = email;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
