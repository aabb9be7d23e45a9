/*
 * Runnable started on a new Thread by SeriesResultConsumer: type 0 fetches the
 * "get_series_categories" action and hands it to loadSeriesCategoriesData, and every other type
 * fetches "get_series" for loadSeriesData, all on the thread that runs it.
 */
package com.britetro.mobaravip.ui.series;

import repository.AppRepository;

public final class SeriesLoadTask implements Runnable {
    public final int taskType;
    public final SeriesViewModel viewModel;

    public SeriesLoadTask(SeriesViewModel viewModel, int taskType) {
        this.taskType = taskType;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                SeriesViewModel seriesViewModel = this.viewModel;
                seriesViewModel.loadSeriesCategoriesData(AppRepository.fetchAction("get_series_categories"));
                return;
            }
            default: {
                SeriesViewModel seriesViewModel2 = this.viewModel;
                seriesViewModel2.loadSeriesData(AppRepository.fetchAction("get_series"));
                return;
            }
        }
    }
}
