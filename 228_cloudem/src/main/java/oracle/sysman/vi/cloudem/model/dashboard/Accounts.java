package oracle.sysman.vi.cloudem.model.dashboard;

/**
 * This class represents the view model for the accounts view
 */
public class Accounts extends Tab
{
    public Accounts()
    {
    }

    public Accounts(boolean uiTest, boolean jUnit)
    {
        super(uiTest, jUnit);
    }

    @Override
    public int getFirstView()
    {
        return ViewType.SERVICES.ordinal();
    }

    @Override
    public void fetchData()
    {
        // Only UI-test mode loads anything here; otherwise the accounts view fetches nothing at
        // this point.
        if (isUiTest())
        {
            fetchMockData(null);
        }
    }
}
