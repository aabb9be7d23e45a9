/*
 * Holds one activation reply as read from JSON by Gson: each public field is bound to a snake_case
 * key through @SerializedName, and the getters and setters only read and write those same fields.
 * Every field is a boxed or reference type, so a key missing from the reply leaves its field null
 * rather than a default value. The empty constructor lets a reflective mapper create the object
 * before filling it. The full constructor sets all thirteen fields in declaration order.
 */
package com.britetro.mobaravip.data.model.activation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivationResponse {
    /**
     * Integer rather than int, so callers can tell a reply with no status key (null) from a status
     * of 0; unboxing it without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("status")
    public Integer status;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("osd_msg")
    public String osdMsg;
    @Expose
    @SerializedName("osd_msg_global")
    public String osdMsgGlobal;
    /**
     * Expiry is kept as the raw text of the reply; no date parsing happens in this class, so its
     * format is whatever the server sends.
     */
    @Expose
    @SerializedName("expire")
    public String expire;
    @Expose
    @SerializedName("user_agent")
    public String userAgent;
    @Expose
    @SerializedName("username")
    public String username;
    @Expose
    @SerializedName("password")
    public String password;
    @Expose
    @SerializedName("host")
    public String host;
    /**
     * Both API values are stored as plain strings; nothing here checks that they are well-formed
     * URLs.
     */
    @Expose
    @SerializedName("player_api")
    public String playerApi;
    @Expose
    @SerializedName("epg_api")
    public String epgApi;
    @Expose
    @SerializedName("timezone")
    public String timezone;
    @Expose
    @SerializedName("token")
    public String token;

    public ActivationResponse() {
    }

    /**
     * Arguments map to fields by position and most are Strings, so swapping two of them still
     * compiles; check the order against the field list when calling it.
     */
    public ActivationResponse(Integer status, String message, String osdMsg, String osdMsgGlobal, String expire, String userAgent, String username, String password, String host, String playerApi, String epgApi, String timezone, String token) {
        this.status = status;
        this.message = message;
        this.osdMsg = osdMsg;
        this.osdMsgGlobal = osdMsgGlobal;
        this.expire = expire;
        this.userAgent = userAgent;
        this.username = username;
        this.password = password;
        this.host = host;
        this.playerApi = playerApi;
        this.epgApi = epgApi;
        this.timezone = timezone;
        this.token = token;
    }

    public String getEpgApi() {
        return epgApi;
    }

    public String getExpire() {
        return expire;
    }

    public String getHost() {
        return host;
    }

    public String getMessage() {
        return message;
    }

    public String getOsdMsg() {
        return osdMsg;
    }

    public String getOsdMsgGlobal() {
        return osdMsgGlobal;
    }

    public String getPassword() {
        return password;
    }

    public String getPlayerApi() {
        return playerApi;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getToken() {
        return token;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getUsername() {
        return username;
    }

    public void setEpgApi(String epgApi) {
        this.epgApi = epgApi;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOsdMsg(String osdMsg) {
        this.osdMsg = osdMsg;
    }

    public void setOsdMsgGlobal(String osdMsgGlobal) {
        this.osdMsgGlobal = osdMsgGlobal;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlayerApi(String playerApi) {
        this.playerApi = playerApi;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
