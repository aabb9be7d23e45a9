package vpn;

/**
 * One VPN server of the config: its name, the URL of its .ovpn profile, and the credentials
 * ({@code title} the username, {@code subtitle} the password).
 */
public class VpnServer {
    public final String name;
    public final String url;
    public final String title;
    public final String subtitle;

    /**
     * The username is kept in title and the password in subtitle.
     */
    public VpnServer(String name, String url, String username, String password) {
        this.name = name;
        this.url = url;
        this.title = username;
        this.subtitle = password;
    }

    /** The server's name, or "Server n" (counted from 1) when it has none. */
    public String displayName(int index) {
        // A null or empty name both fall back; index 0 gives "Server 1".
        return name != null && !name.isEmpty() ? name : "Server " + (index + 1);
    }

    public String formatLabel(int index) {
        return displayName(index);
    }
}
