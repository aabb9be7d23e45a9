package com.bumptech.glide;

import android.content.Context;
import android.graphics.Typeface;
import android.os.RemoteException;

import com.google.android.material.resources.TextAppearanceFontCallback;

import de.blinkt.openvpn.OpenVpnApi;

/**
 * Stands for Material's {@code TextAppearanceFontCallback} ({@code v} onFontRetrieved, {@code u}
 * onFontRetrievalFailed). Its static {@code B} is the VPN library's entry point (ics-openvpn's
 * {@code OpenVpnApi.startVpn}).
 */
public abstract class e_2 extends TextAppearanceFontCallback {

    public abstract void v(Typeface typeface, boolean synchronous);

    public abstract void u(int reason);

    /**
     * Material calls these two; subclasses implement v and u instead.
     */
    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        v(typeface, fontResolvedSynchronously);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        u(reason);
    }

    /**
     * A RemoteException from starting the VPN goes to the caller and is not handled here. The
     * profile text and credentials pass through unchanged.
     */
    public static void B(Context context, String ovpnProfile, String name, String username, String password) throws RemoteException {
        OpenVpnApi.startVpn(context, ovpnProfile, name, username, password);
    }
}
