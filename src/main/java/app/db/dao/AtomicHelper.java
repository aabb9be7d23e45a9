package app.db.dao;

import java.net.NetworkInterface;
import java.security.SecureRandom;

/** Helpers for the device's MAC address; the guide's last clicked programme. */
public final class AtomicHelper {

    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** The named interface's hardware address as "aa:bb:cc:dd:ee:ff", or "" when it has none. */
    public static String getInterfaceMac(String interfaceName) {
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName(interfaceName);
            byte[] address = networkInterface != null ? networkInterface.getHardwareAddress() : null;
            if (address == null) return "";
            StringBuilder mac = new StringBuilder();
            for (byte b : address) {
                if (mac.length() > 0) mac.append(':');
                mac.append(String.format("%02x", b & 255));
            }
            return mac.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** A random unicast, locally administered address. */
    public static String generateMac() {
        byte[] bytes = new byte[6];
        new SecureRandom().nextBytes(bytes);
        bytes[0] = (byte) ((bytes[0] & 254) | 2);
        StringBuilder mac = new StringBuilder();
        for (byte b : bytes) {
            if (mac.length() > 0) mac.append(':');
            mac.append(String.format("%02x", b & 255));
        }
        return mac.toString();
    }

    /** The guide's programme that was clicked last. */
    public static app.guide.entity.Program selectedProgram;
}
