/*
 * Sets up a settings screen with four spinners (live, VOD, catch-up and VLC) that each list the
 * same three player names. When the view is created, each spinner gets its own adapter over the
 * shared name list and is set to the index read from preferences through the view model's
 * repository. Each spinner then gets a listener that writes later choices back through that
 * repository. createViewModel must have set viewModel3 before onViewCreated reads it.
 */
package app.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.lifecycle.ViewModelProvider;

import com.britetro.mobaravip.R;

import java.util.ArrayList;

import app.binding.PlayerSettingsBinding;
import viewmodel.ViewModelFactory;
import app.ui.base.BaseFragment;
import app.ui.base.BaseViewModel;

public class PlayerSettingsFragment extends BaseFragment<PlayerSettingsBinding, SpinnerViewModel>{

    /**
     * Must be assigned before createViewModel runs, because the provider uses it to build
     * SpinnerViewModel.
     */
    public ViewModelFactory viewModelFactory;
    /**
     * Set in createViewModel; read here and by each SpinnerItemSelectedListener when a selection
     * is made.
     */
    public SpinnerViewModel viewModel3;
    public PlayerSettingsBinding binding3;
    /**
     * One list backs all four adapters, so any change to it shows in every spinner.
     */
    public final ArrayList playerNames = new ArrayList<>();

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding3 = (PlayerSettingsBinding) super.binding;
        // List order defines the stored index: 0 EXOPlayer, 1 MX Player, 2 VLC External Player;
        // reordering changes what saved values mean. A recreated view fills the list again.
        this.playerNames.clear();
        this.playerNames.add("EXOPlayer");
        this.playerNames.add("MX Player");
        this.playerNames.add("VLC External Player");
        ArrayAdapter livePlayerAdapter = new ArrayAdapter(this.getActivity(), R.layout.spinner_item, this.playerNames);
        this.binding3.livePlayerSpinner.setAdapter(livePlayerAdapter);
        ArrayAdapter vodPlayerAdapter = new ArrayAdapter(this.getActivity(), R.layout.spinner_item, this.playerNames);
        this.binding3.vodPlayerSpinner.setAdapter(vodPlayerAdapter);
        ArrayAdapter catchupLivePlayerAdapter = new ArrayAdapter(this.getActivity(), R.layout.spinner_item, this.playerNames);
        this.binding3.catchupLivePlayerSpinner.setAdapter(catchupLivePlayerAdapter);
        ArrayAdapter vlcPlayerAdapter = new ArrayAdapter(this.getActivity(), R.layout.spinner_item, this.playerNames);
        this.binding3.vlcPlayerSpinner.setAdapter(vlcPlayerAdapter);
        // Each stored value is used directly as a spinner index; for example, a stored 1 for live
        // shows "MX Player".
        int livePlayerPositionSaved = this.viewModel3.repository.preferences.getLivePlayer();
        int vodPlayerPositionSaved = this.viewModel3.repository.preferences.getVodPlayer();
        int catchupLivePlayerPositionSaved = this.viewModel3.repository.preferences.getCatchupLivePlayer();
        int vlcPlayerPositionSaved = this.viewModel3.repository.preferences.getVlcPlayer();
        this.binding3.livePlayerSpinner.setSelection(livePlayerPositionSaved);
        this.binding3.vodPlayerSpinner.setSelection(vodPlayerPositionSaved);
        this.binding3.catchupLivePlayerSpinner.setSelection(catchupLivePlayerPositionSaved);
        this.binding3.vlcPlayerSpinner.setSelection(vlcPlayerPositionSaved);
        // Listeners are attached after the saved positions are applied. The second argument picks
        // the preference to write: 0 live, 1 VOD, 2 catch-up, 3 VLC.
        this.binding3.livePlayerSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 0));
        this.binding3.vodPlayerSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 1));
        this.binding3.catchupLivePlayerSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 2));
        this.binding3.vlcPlayerSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 3));
        this.binding3.livePlayerSpinner.requestFocus();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_player;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // The provider is scoped to this fragment, so repeat calls with the same owner return the
        // same SpinnerViewModel.
        this.viewModel3 = new ViewModelProvider(this, this.viewModelFactory).get(SpinnerViewModel.class);
        return this.viewModel3;
    }
}
