package cyneren;

import androidx.fragment.app.Fragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britetro.mobaravip.R;
import com.bumptech.glide.Glide;
import com.egeniq.androidtvprogramguide.CyneRenGridView;
import com.egeniq.androidtvprogramguide.item.CyneRenItemView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.cyneren.CyneRenRowViewHolder;
import app.guide.entity.Channel;
import app.tasks.DispatchRunnable;
import epg.EmptyState;
import epg.Timeline;
import epg.MessageState;
import epg.TimelineListener;
import guidemodel.ProgramDay;
import schedule.Program;

/**
 * Stand-in for the program-guide library (a fork of egeniq's android-tv-program-guide; not served):
 * the guide fragment. It shows one row per channel of its timeline, each programme as wide as it
 * lasts, a day selector and a message in place of the grid while loading, on an error or when
 * empty. Subclasses fill the timeline and hear clicks ({@code g0}) and focus ({@code h0}).
 */
public abstract class CyneRenFragment<T> extends Fragment implements TimelineListener {
    /** The row that the guide focuses when no channel is named. */
    public static int focusIndex;
    /** How often the clock redraws the programmes on air (ms). */
    public static final long N0 = 60_000L;
    private static final float DP_PER_MINUTE = 4f;

    public final Timeline timeline = new Timeline();
    public final Handler I0 = new Handler(Looper.getMainLooper());
    /** The grid is on screen. */
    public boolean r0;
    public boolean restoreFocus;
    public int selectedDay;
    public long now = System.currentTimeMillis();
    private final Runnable clock = new DispatchRunnable(17, this);
    private final List<ProgramDay> days = new ArrayList<>();
    private final RowAdapter rows = new RowAdapter();
    private Object state = m4.e_2.a;
    private CyneRenGridView grid;
    private TextView message;

    public CyneRenFragment() {
        timeline.listeners.add(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cyneren_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        grid = view.findViewById(R.id.cyneren_grid);
        grid.setAdapter(rows);
        message = view.findViewById(R.id.cyneren_message);
        TextView dayFilter = view.findViewById(R.id.cyneren_day_filter);
        dayFilter.setOnClickListener(new com.britetro.mobaravip.ui.home.ActionClickListener(days, this, dayFilter, 4));
        r0 = true;
        j0(state);
        I0.post(clock);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        r0 = false;
        I0.removeCallbacks(clock);
    }

    /** Shows the grid ({@code null}), loading ({@code m4.e_2.a}), a {@link MessageState} or {@link EmptyState}. */
    public void j0(Object state) {
        this.state = state;
        if (message == null) return;
        grid.setVisibility(state == null ? View.VISIBLE : View.GONE);
        message.setVisibility(state == null ? View.GONE : View.VISIBLE);
        if (state == m4.e_2.a) message.setText(R.string.epg_loading);
        else if (state instanceof MessageState) message.setText(((MessageState) state).message);
        else if (state == EmptyState.INSTANCE) message.setText(R.string.epg_no_data);
    }

    public void showState(Object state) {
        j0(state);
    }

    public CyneRenGridView e0() {
        return grid;
    }

    /** Sets the time against which the programmes on air are marked. */
    public void l0(long now) {
        this.now = now;
    }

    /** A programme was clicked. */
    public void g0(n4.c_2 program) {
    }

    /** A programme got the focus. */
    public void h0(n4.c_2 program) {
    }

    /** The guide asks for its data again. */
    public void i0() {
    }

    public void onProgramSelected(app.guide.entity.Program program) {
        g0((n4.c_2) program);
    }

    @Override
    public void onChanged() {
        days.clear();
        SimpleDateFormat format = new SimpleDateFormat("EEE d MMM", Locale.getDefault());
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(timeline.rangeStart);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        selectedDay = 0;
        while (day.getTimeInMillis() < timeline.rangeEnd) {
            long start = Math.max(day.getTimeInMillis(), timeline.rangeStart);
            if (start <= now) selectedDay = days.size();
            days.add(new ProgramDay(format.format(day.getTime()), start));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        j0(null);
        rows.notifyDataSetChanged();
    }

    /** Moves every row to the day, keeping the focused channel. */
    public void showDay(ProgramDay day) {
        timeline.setVisibleRange(day.start, day.start + timeline.visibleEnd - timeline.visibleStart);
        rows.notifyDataSetChanged();
        if (getView() != null) new app.settings.ActionClickListener(getView(), 2, this).onClick(grid);
    }

    /** Selects the row of the channel with the id, or row {@link #focusIndex} without one, and focuses it when asked. */
    public static void selectChannel(CyneRenFragment<?> fragment, String channelId, int focus) {
        int index = Math.max(0, Math.min(focusIndex, fragment.timeline.channels.size() - 1));
        for (int i = 0; i < fragment.timeline.channels.size(); i++) {
            if (((Channel) fragment.timeline.channels.get(i)).getId().equals(channelId)) index = i;
        }
        focusIndex = index;
        if (fragment.grid == null) return;
        fragment.grid.setSelectedPosition(index);
        if (focus != 0 || fragment.restoreFocus) fragment.grid.requestFocus();
        fragment.restoreFocus = false;
    }

    private static StateListDrawable itemBackground() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(Color.rgb(0x3D, 0x7B, 0xD9)));
        background.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(Color.rgb(0x2E, 0x4A, 0x33)));
        background.addState(new int[]{}, new ColorDrawable(Color.rgb(0x26, 0x26, 0x2B)));
        return background;
    }

    private final class RowAdapter extends RecyclerView.Adapter<CyneRenRowViewHolder> {
        @Override
        public int getItemCount() {
            return timeline.channels.size();
        }

        @Override
        public CyneRenRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CyneRenRowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cyneren_row, parent, false));
        }

        @Override
        public void onBindViewHolder(CyneRenRowViewHolder holder, int position) {
            Channel channel = (Channel) timeline.channels.get(position);
            holder.channelName.setText(channel.getName());
            if (channel.getImageUrl() != null) Glide.with(holder.channelLogo).load(channel.getImageUrl()).into(holder.channelLogo);
            holder.channelContainer.setOnClickListener(new app.settings.ActionClickListener(null, 4, channel));
            holder.rowGridView.setChannel(channel);
            List<Program> programs = timeline.programs.getOrDefault(channel.getId(), Collections.emptyList());
            holder.rowGridView.setAdapter(new ItemAdapter(programs));
            int first = 0;
            while (first < programs.size() - 1 && programs.get(first).getEnd() <= timeline.visibleStart) first++;
            holder.rowGridView.setSelectedPosition(first);
        }
    }

    private final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Program> programs;

        ItemAdapter(List<Program> programs) {
            this.programs = programs;
        }

        @Override
        public int getItemCount() {
            return programs.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CyneRenItemView item = new CyneRenItemView(parent.getContext());
            item.setFocusable(true);
            item.setSingleLine(true);
            item.setTextColor(Color.WHITE);
            item.setBackground(itemBackground());
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Program program = programs.get(position);
            CyneRenItemView item = (CyneRenItemView) holder.itemView;
            item.program = program;
            item.setText(program.getDisplayTitle() != null ? program.getDisplayTitle() : "");
            float minutes = (program.getEnd() - program.getStart()) / 60_000f;
            int width = (int) (minutes * DP_PER_MINUTE * item.getResources().getDisplayMetrics().density);
            item.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            item.b(now);
            item.setOnClickListener(program.isClickable()
                    ? new app.settings.ActionClickListener(CyneRenFragment.this, 3, new n4.c_2(program)) : null);
            item.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) h0(new n4.c_2(program));
            });
        }
    }
}
