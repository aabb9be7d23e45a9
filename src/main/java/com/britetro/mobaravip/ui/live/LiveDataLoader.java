/*
 * Runs one LiveViewModel load on a background thread, chosen by mode. Mode 0 downloads and parses
 * the EPG feed, mode 1 hands the live-streams API URL to loadLiveData, and any other value hands
 * the live-categories URL to loadLiveCategoriesData. The shown callers always start it with new
 * Thread, and mode 0 reports its outcome through isLoading.postValue because it is off the main
 * thread.
 */
package com.britetro.mobaravip.ui.live;

import androidx.lifecycle.MutableLiveData;

import com.britetro.mobaravip.data.model.epg.EpgProgram;
import com.britetro.mobaravip.utils.NativeConfig;

import app.util.EpgParser;
import repository.AppRepository;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public final class LiveDataLoader implements Runnable {
    public final int mode;
    public final LiveViewModel model;

    public LiveDataLoader(LiveViewModel model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public final void run() {
        LiveViewModel model = this.model;
        switch (mode) {
            case 0:
                MutableLiveData isLoading = model.isLoading;
                String url = NativeConfig.getInstance().getEpgUrl();
                AppRepository bindingBase = model.repository;
                // True when the configured EPG URL equals the one saved by the last successful
                // download.
                boolean urlChanged = url.equals(bindingBase.preferences.getSavedEpgUrl());
                boolean epgDataLoaded = bindingBase.preferences.isRefreshDue("all", "epg_data");

                // The database copy is used only when the URL is unchanged, no EPG refresh is due
                // and the stored program list is non-empty. A new URL, a due refresh or an empty
                // cache all lead to a download.
                if (urlChanged && !epgDataLoaded) {
                    List<EpgProgram> cached = bindingBase.database.getAllLiveStreams();
                    if (!cached.isEmpty()) {
                        model.indexEpgPrograms(cached);
                        // In this mode isLoading carries the outcome: true once programs are
                        // indexed, false on any failure.
                        isLoading.postValue(true);
                        return;
                    }
                }

                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    // Allows 15 s to connect and 60 s between reads, which leaves room for a large
                    // guide file.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(60_000);
                    connection.setRequestProperty("Accept-Encoding", "gzip, deflate");

                    connection.connect();
                    if (connection.getResponseCode() != 200) {
                        isLoading.postValue(false);
                        return;
                    }

                    InputStream stream = connection.getInputStream();

                    // Only a response whose Content-Encoding is gzip is wrapped for decompression
                    // before parsing.
                    if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
                        stream = new GZIPInputStream(stream);
                    }
                    ArrayList<EpgProgram> programs = EpgParser.parse(stream);
                    // An empty parse saves nothing and leaves the URL and refresh mark untouched,
                    // so the next run downloads again, and false is posted.
                    if (!programs.isEmpty()) {
                        bindingBase.saveEpgPrograms(programs);
                        bindingBase.saveEpgUrl(url);
                        bindingBase.markUpdated("all", "epg_data");
                        model.indexEpgPrograms(programs);
                    }
                    isLoading.postValue(!programs.isEmpty());
                } catch (Exception e) {
                    isLoading.postValue(false);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                break;
            case 1:
                // The request itself is made by the view model's native method, on this background
                // thread.
                String loadLiveData = AppRepository.buildApiUrl("get_live_streams");
                model.loadLiveData(loadLiveData);
                break;
            default:
                String loadLiveCategoriesData = AppRepository.buildApiUrl("get_live_categories");
                model.loadLiveCategoriesData(loadLiveCategoriesData);
                break;
        }
    }
}
