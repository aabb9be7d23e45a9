/*
 * Routes a click to one of several unrelated actions chosen by an integer code fixed at
 * construction. Two untyped references, target and data, are cast differently for each code. The
 * settings screen uses code 0 for its update button. The other codes act on the home screen, the
 * programme guide or the intro screen. Any code with no case of its own falls through to the intro
 * screen's install step.
 */
package app.settings;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewParent;

import app.util.Toasts;
import com.egeniq.androidtvprogramguide.CyneRenGridView;
import com.egeniq.androidtvprogramguide.item.CyneRenItemView;
import com.egeniq.androidtvprogramguide.row.CyneRenRowGridView;
import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.AppUpdateConfig;
import com.britetro.mobaravip.ui.home.HomeViewModel;
import com.britetro.mobaravip.ui.live.EpgChannelTitle;

import app.check.NullChecks;
import app.db.dao.AtomicHelper;
import app.ui.base.BaseActivity;
import app.guide.EpgGuideFragment;
import app.guide.entity.Channel;
import app.guide.entity.Program;
import app.intro.IntroFragment;
import app.vpn.VpnConnector;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Its type depends on action. If a caller passes an object of the wrong type for its code, the
     * cast inside onClick throws ClassCastException when the click happens, not at construction.
     */
    public final Object target;
    /**
     * The payload for the action, cast per case. For example, code 0 needs an AppUpdateConfig and
     * code 3 needs a Program.
     */
    public final Object data;
    /**
     * Selects the switch branch. Codes 0 to 5 have their own cases. Every other value, including
     * negatives, runs the default install branch.
     */
    public final int action;

    public ActionClickListener(Object target, int action, Object data) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object data = this.data;
        Object target = this.target;
        switch (action) {
            case 0:
                UserSettingsFragment.startAppUpdate((UserSettingsFragment) target, (AppUpdateConfig) data);
                return;
            // Dismisses the dialog and shows a toast first. The home view model then reloads on a
            // new thread, so the click handler returns without waiting for the load.
            case 1:
                com.britetro.mobaravip.ui.home.BaseHomeFragment homeFragment = (com.britetro.mobaravip.ui.home.BaseHomeFragment) target;
                AlertDialog dialog = (AlertDialog) data;
                dialog.dismiss();
                Toasts.show(homeFragment.requireContext(), R.string.refreshing);
                HomeViewModel homeViewModel = homeFragment.viewModel;
                new Thread(new com.britetro.mobaravip.ui.home.HomeLoadTask(homeViewModel, 0)).start();
                return;
            // Here target is a view that holds the guide grid, and data is the guide fragment.
            case 2:
                View view2 = (View) target;
                EpgGuideFragment cyneRenFragment2 = (EpgGuideFragment) data;
                int focusItemToChannelIndex = EpgGuideFragment.focusIndex;
                CyneRenGridView gridView = (CyneRenGridView) view2.findViewById(R.id.cyneren_grid);
                String channelKey = null;
                // The channel key is looked up only while the grid holds focus. Otherwise it stays
                // null, and selectChannel is still called with null.
                if (gridView != null && gridView.hasFocus()) {
                    // Find the channel of the row that holds the focused program item
                    View focusedView = gridView.findFocus();
                    CyneRenItemView itemView = focusedView instanceof CyneRenItemView ? (CyneRenItemView) focusedView : null;
                    ViewParent parent = itemView != null ? itemView.getParent() : null;
                    CyneRenRowGridView rowView = parent instanceof CyneRenRowGridView ? (CyneRenRowGridView) parent : null;
                    Channel focusedChannel = rowView != null ? rowView.getChannel() : null;
                    if (focusedChannel != null) {
                        channelKey = ((EpgChannelTitle) focusedChannel).epgKey;
                    }
                    // Set whenever the grid had focus, even when no channel key was found because
                    // the focused view was not an item inside a row.
                    cyneRenFragment2.restoreFocus = true;
                }
                EpgGuideFragment.selectChannel(cyneRenFragment2, channelKey, 1);
                return;
            case 3:
                Program program = (Program) data;
                EpgGuideFragment guideFragment = (EpgGuideFragment) target;
                // The program is stored in the shared static field before the fragment callback
                // runs, so the field already holds it while onProgramSelected executes.
                AtomicHelper.selectedProgram = program;
                guideFragment.onProgramSelected(program);
                return;
            case 4:
                // Performs only a null check on the channel. This branch takes no further action.
                Channel channel = (Channel) data;
                NullChecks.checkNotNull(channel, "channel");
                return;
            case 5:
                IntroFragment fragment = (IntroFragment) target;
                VpnConnector connector = (VpnConnector) data;
                // A null connector makes the click do nothing. Otherwise the click toggles the
                // connection: it disconnects when connected and starts the VPN through the hosting
                // activity when not.
                if (connector != null) {
                    if (connector.connected) {
                        connector.disconnect();
                    } else {
                        connector.startVpn((BaseActivity) fragment.requireActivity());
                    }
                }
                return;
            default:
                IntroFragment.startInstall((IntroFragment) target, (String) data);
        }
    }
}
