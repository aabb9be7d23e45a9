/*
 * Builds the data source factory the players stream through. It uses an HTTP factory that follows
 * redirects between HTTP and HTTPS, wrapped in DefaultDataSource so non-HTTP URIs are handled as
 * well.
 */
package util;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;

import com.britetro.mobaravip.utils.NativeConfig;

/** The players' data sources: HTTP with the config's user agent, following redirects across protocols. */
public final class DataSourceUtils {
    public static DataSource.Factory createFactory(Context context) {
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        String userAgent = NativeConfig.getInstance().getUserAgent();
        // A null or empty user agent from the native config leaves the HTTP factory's default user
        // agent in place.
        if (userAgent != null && !userAgent.isEmpty()) http.setUserAgent(userAgent);
        return new DefaultDataSource.Factory(context, http);
    }
}
