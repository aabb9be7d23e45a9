package app.vpn;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.x_2;

import app.binding.VpnBinding;
import app.binding.VpnBindingBase;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.ui.base.BaseViewModel;

import com.britetro.mobaravip.R;

import viewmodel.ViewModelFactory;
import vpn.VpnViewModel;

/**
 * The VPN page of the settings: the connection state (drawn by MultiTaskRunnable kind 6), the
 * connect/disconnect button and the auto-connect choice.
 */
public class VpnSettingsFragment extends BaseFragment<VpnBinding, VpnViewModel> {
    public ViewModelFactory viewModelFactory;
    public VpnViewModel viewModel2;
    /** The page's binding under its own type; the base class keeps it as a plain binding. */
    public VpnBindingBase binding;
    public VpnConnector vpnConnector;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        binding = (VpnBindingBase) super.binding;
        vpnConnector = new VpnConnector(requireContext());
        vpnConnector.listener = new x_2(30, this);
        vpnConnector.registerStateReceiver();
        binding.autoConnectCheckbox.setChecked(viewModel2.repository.preferences.isVpnAutoConnect());
        binding.autoConnectCheckbox.setOnCheckedChangeListener(
                (button, checked) -> viewModel2.repository.setVpnAutoConnect(checked));
        binding.connectButton.setOnClickListener(button -> vpnConnector.startVpn((BaseActivity) requireActivity()));
    }

    @Override
    public void onDestroyView() {
        vpnConnector.unregisterStateReceiver();
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vpn_settings;
    }

    @Override
    public final BaseViewModel createViewModel() {
        viewModel2 = new ViewModelProvider(this, viewModelFactory).get(VpnViewModel.class);
        return viewModel2;
    }
}
