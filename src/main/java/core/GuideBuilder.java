package core;

import com.britetro.mobaravip.data.model.LiveStream;
import com.britetro.mobaravip.data.model.epg.EpgProgram;
import com.britetro.mobaravip.ui.live.EpgChannelInfo;
import com.britetro.mobaravip.ui.live.EpgChannelTitle;
import com.britetro.mobaravip.ui.live.GuideData;
import com.britetro.mobaravip.ui.live.LiveViewModel;
import com.britetro.mobaravip.ui.live.ProgramDetailFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import schedule.Program;
import schedule.TimeSlot;

/**
 * Builds the programme guide of the live screen's listed channels (run on the IO dispatcher by
 * {@code SuspendTask} id 1): one row per EPG channel id, its programmes from the loaded EPG
 * (epoch seconds to ms), and the range from the first start to the last end; no programmes give
 * null, which the guide shows as "no data".
 */
public final class GuideBuilder implements Function2<CoroutineScope, Continuation<? super GuideData>, Object> {
    private final ProgramDetailFragment fragment;

    /**
     * The continuation is not kept; invoke finishes without suspending.
     */
    public GuideBuilder(ProgramDetailFragment fragment, Continuation<?> continuation) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super GuideData> continuation) {
        LiveViewModel viewModel = fragment.viewModel;
        // The stream list is read once; a null list ends up returning null.
        List<LiveStream> streams = (List<LiveStream>) viewModel.streams.getValue();
        ArrayList<EpgChannelTitle> channels = new ArrayList<>();
        LinkedHashMap<String, List<Program>> schedules = new LinkedHashMap<>();
        // These are sentinels: with no programmes start stays above end, which the final check
        // catches.
        long start = Long.MAX_VALUE;
        long end = Long.MIN_VALUE;
        if (streams != null) {
            for (LiveStream stream : streams) {
                String epgId = stream.getEpgChannelId();
                // Streams without an EPG id are skipped, and a repeated id keeps only its first
                // stream's name and icon.
                if (epgId == null || epgId.isEmpty() || schedules.containsKey(epgId)) continue;
                List<Program> programs = new ArrayList<>();
                // Programmes keep the order getEpgPrograms gives; nothing is sorted here.
                for (EpgProgram program : (List<EpgProgram>) viewModel.getEpgPrograms(epgId)) {
                    // Seconds to milliseconds: a start of 1000 becomes 1000000.
                    long from = program.startTimestamp * 1000L;
                    long to = program.stopTimestamp * 1000L;
                    programs.add(new Program(program.id, from, to, new TimeSlot(from, to), true, program.title, program));
                    start = Math.min(start, from);
                    end = Math.max(end, to);
                }
                channels.add(new EpgChannelTitle(new EpgChannelInfo(epgId, stream.getStreamDisplayName(), stream.getStreamIcon())));
                schedules.put(epgId, programs);
            }
        }
        // This is also null when every programme has zero length, since start then equals end.
        // Channels with no programmes still get a row when others have some.
        if (start >= end) return null;
        return new GuideData(channels, schedules, start, end);
    }
}
