/*
 * Maps the login reply into two nested parts, user info and server info, each field read from its
 * own JSON key. UserInfo.isActive joins the numeric auth flag and the status text into one answer
 * that callers can use to decide whether the account may be used.
 */
package com.britetro.mobaravip.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class XtreamAuthResponse {

    @Expose
    @SerializedName("user_info")
    public UserInfo userInfo;

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Expose
    @SerializedName("server_info")
    public ServerInfo serverInfo;

    /**
     * Ports come in as strings, but timestampNow is a long, so the JSON value for "timestamp_now"
     * must be numeric or a numeric string, or Gson fails to parse it.
     */
    public static class ServerInfo {
        @Expose
        @SerializedName("url")
        public String url;
        @Expose
        @SerializedName("port")
        public String port;
        @Expose
        @SerializedName("https_port")
        public String httpsPort;
        @Expose
        @SerializedName("server_protocol")
        public String serverProtocol;
        @Expose
        @SerializedName("rtmp_port")
        public String rtmpPort;
        @Expose
        @SerializedName("timezone")
        public String timezone;
        @Expose
        @SerializedName("timestamp_now")
        public long timestampNow;
        @Expose
        @SerializedName("time_now")
        public String timeNow;
    }

    /**
     * The fields mirror the reply as strings, apart from auth as an int and the output formats as
     * a list.
     */
    public static class UserInfo {
        @Expose
        @SerializedName("username")
        public String username;
        @Expose
        @SerializedName("password")
        public String password;
        @Expose
        @SerializedName("message")
        public String message;
        /**
         * A primitive int, so a reply without "auth" leaves it 0, which isActive treats as not
         * active.
         */
        @Expose
        @SerializedName("auth")
        public int auth;
        @Expose
        @SerializedName("status")
        public String status;
        @Expose
        @SerializedName("exp_date")
        public String expDate;
        @Expose
        @SerializedName("is_trial")
        public String isTrial;
        @Expose
        @SerializedName("active_cons")
        public String activeCons;
        @Expose
        @SerializedName("created_at")
        public String createdAt;
        @Expose
        @SerializedName("max_connections")
        public String maxConnections;
        @Expose
        @SerializedName("allowed_output_formats")
        public List<String> allowedOutputFormats;

        /**
         * Both conditions must hold: auth 1 with status "active" gives true because the case is
         * ignored; auth 0 with "Active", or auth 1 with a null status, gives false. Calling
         * equalsIgnoreCase on the literal means a null status never throws.
         */
        public boolean isActive() {
            return auth == 1 && "Active".equalsIgnoreCase(status);
        }
    }
}
