/*
 * Holds server connection details and the server's clock reading, with each field bound by Gson to
 * a snake_case JSON key. Fields are public and the accessors only pass values through, so any code
 * may change them directly.
 */
package com.britetro.mobaravip.data.model.activation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerInfo {
    @Expose
    @SerializedName("server_protocol")
    public String serverProtocol;
    @Expose
    @SerializedName("url")
    public String url;
    /**
     * Both ports arrive as strings, so a caller that needs a number must parse them and handle a
     * null or non-numeric value.
     */
    @Expose
    @SerializedName("port")
    public String port;
    @Expose
    @SerializedName("https_port")
    public String httpsPort;
    @Expose
    @SerializedName("timezone")
    public String timezone;
    /**
     * A JSON number above 2,147,483,647, for example a count in milliseconds such as
     * 1,700,000,000,000, cannot be read into this Integer and makes Gson fail with a syntax error.
     */
    @Expose
    @SerializedName("timestamp_now")
    public Integer timestampNow;
    /**
     * timeNow is kept as unparsed text beside the numeric timestampNow; nothing here checks that
     * the two agree.
     */
    @Expose
    @SerializedName("time_now")
    public String timeNow;

    public ServerInfo() {
    }

    public ServerInfo(String serverProtocol, String url, String port, String httpsPort, String timezone, Integer timestampNow, String timeNow) {
        this.serverProtocol = serverProtocol;
        this.url = url;
        this.port = port;
        this.httpsPort = httpsPort;
        this.timezone = timezone;
        this.timestampNow = timestampNow;
        this.timeNow = timeNow;
    }

    public String getHttpsPort() {
        return httpsPort;
    }

    public String getPort() {
        return port;
    }

    public String getServerProtocol() {
        return serverProtocol;
    }

    public String getTimeNow() {
        return timeNow;
    }

    public Integer getTimestampNow() {
        return timestampNow;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUrl() {
        return url;
    }

    public void setHttpsPort(String httpsPort) {
        this.httpsPort = httpsPort;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setServerProtocol(String serverProtocol) {
        this.serverProtocol = serverProtocol;
    }

    public void setTimeNow(String timeNow) {
        this.timeNow = timeNow;
    }

    public void setTimestampNow(Integer timestampNow) {
        this.timestampNow = timestampNow;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
