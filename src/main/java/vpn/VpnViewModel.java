package vpn;

import app.ui.base.BaseViewModel;

import data.DataRepository;

import repository.AppRepository;

/** The view model of the VPN page. */
public class VpnViewModel extends BaseViewModel {
    /**
     * Adds nothing to BaseViewModel; the VPN page reads the repository through it.
     */
    public VpnViewModel(AppRepository repository, DataRepository scheduler) {
        super(repository, scheduler);
    }
}
