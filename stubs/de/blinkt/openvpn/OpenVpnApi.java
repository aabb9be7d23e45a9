package de.blinkt.openvpn;

import android.content.Context;
import android.os.RemoteException;

import de.blinkt.openvpn.core.OpenVPNService;

/**
 * Stand-in for ics-openvpn's {@code OpenVpnApi}: starts a connection from an .ovpn profile. There
 * is no VPN to bring up here, so a profile that names a remote server reports the states of a
 * connection that comes up, and one that names none reports that no process could start.
 */
public class OpenVpnApi {
    public static void startVpn(Context context, String ovpnProfile, String name, String username, String password) throws RemoteException {
        if (ovpnProfile == null || !ovpnProfile.contains("remote ")) {
            OpenVPNService.report(context, "NOPROCESS");
            return;
        }
        OpenVPNService.running = new OpenVPNService(context);
        OpenVPNService.report(context, "VPN_GENERATE_CONFIG");
        OpenVPNService.report(context, "CONNECTING");
        OpenVPNService.report(context, "CONNECTED");
    }
}
