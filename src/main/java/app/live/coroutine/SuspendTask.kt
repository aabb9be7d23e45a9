package app.live.coroutine

import android.view.View

import androidx.media3.common.t_2

import core.GuideBuilder

import cb.p_2

import com.google.android.gms.internal.measurement.a4_2
import com.britetro.mobaravip.R
import com.britetro.mobaravip.ui.live.EpgChannelTitle
import com.britetro.mobaravip.ui.live.GuideData
import com.britetro.mobaravip.ui.live.ProgramDetailFragment

import epg.EmptyState
import epg.Timeline
import epg.MessageState
import epg.TimelineListener

import lb.u_2
import lb.w_2

import kotlinx.coroutines.Dispatchers

import schedule.EpgChannel
import schedule.Program
import schedule.TimeSlot

import ua.h_2

/**
 * The guide's coroutine body (`$id` 1); `$id` picks the body in n, so a new case must be added
 * there and in l.
 */
class SuspendTask(val `$data`: Any, continuation: sa.c_2<*>?, val `$id`: Int) : h_2(2, continuation), p_2 {
    /**
     * Position in the state machine: 0 before the first run, 1 once the guide load has been
     * started, so a resume enters the label-1 branch of n; any other value makes n throw.
     */
    var label: Int = 0

    /**
     * Creates a fresh task through l and runs its body with Unit as the starting result, so each
     * call starts at label 0 rather than reusing this instance's label.
     */
    override fun i(o: Any?, o1: Any?): Any? {
        return (l(o as u_2, o1 as sa.c_2<*>) as SuspendTask).n(Unit)
    }

    /**
     * Always builds a task with `$id` 1, whatever this instance's `$id` is; `$data` must be a
     * ProgramDetailFragment or the cast throws.
     */
    override fun l(o: Any?, continuation: sa.c_2<*>): sa.c_2<*> {
        return SuspendTask(`$data` as ProgramDetailFragment, continuation, 1)
    }

    // Runs or resumes the coroutine body selected by `$id`.
    override fun n(o: Any?): Any? {
        val suspended = ta.a_2.COROUTINE_SUSPENDED
        when (`$id`) {
            1 -> {
                val fragment: ProgramDetailFragment = `$data` as ProgramDetailFragment
                if (this.label == 0) {
                    a4_2.B(o)
                    // The label is set before the load call, so that when w_2.t returns the
                    // suspension marker, the later resume re-enters n at label 1 and not at the
                    // start.
                    this.label = 1
                    // The guide loads through w_2.t on the IO dispatcher; the result is applied here only
                    // when it did not suspend, otherwise the resume path at label 1 applies it.
                    val result: Any? = w_2.t(Dispatchers.IO, GuideBuilder(fragment, null), this)
                    if (result === suspended) {
                        return suspended
                    }
                    return applyGuide(fragment, result as GuideData?)
                }
                // Reached only on a resume; a label other than 1 means the body was resumed
                // without having been started.
                if (this.label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                a4_2.B(o)
                // On resume, o is the value produced by the IO load, a GuideData or null, and it
                // is applied the same way as the direct result at label 0.
                return applyGuide(fragment, o as GuideData?)
            }
        }
        // Any other `$id` has no body here and finishes immediately with Unit.
        return Unit
    }

    // Loads the guide into the timeline, normalising each channel's programs to the guide range.
    private fun applyGuide(fragment: ProgramDetailFragment, guide: GuideData?): Any {
        // With no guide the timeline keeps its previous contents and only the message state is
        // shown.
        if (guide == null) {
            fragment.showState(MessageState(fragment.getString(R.string.epg_no_data)))
            return Unit
        }
        val channels = guide.channels
        val schedules = guide.schedules
        val startMs: Long = guide.startMs
        val endMs: Long = guide.endMs
        val timeline: Timeline = fragment.timeline
        // Clearing before refilling keeps channels and programs from a previous guide out of the
        // new one.
        timeline.channels.clear()
        timeline.programs.clear()
        timeline.channels.addAll(channels)
        timeline.programs.putAll(schedules)
        val minDuration: Long = Timeline.minDuration
        // The width of the visible window is read before the range changes, so that it can be kept
        // when the window is moved to the new range start at the end.
        val visibleSpan: Long = timeline.visibleEnd - timeline.visibleStart
        timeline.rangeStart = startMs
        timeline.rangeEnd = endMs
        // When the range is empty or inverted, the guide's schedules are stored as given, with no
        // clipping or placeholders.
        if (endMs > startMs) {
            for (item in timeline.channels) {
                val channelId = (item as EpgChannelTitle).id
                // A channel with no schedule entry gets one placeholder covering the whole range,
                // through the empty-list branch.
                var list: List<*>? = timeline.programs.get(channelId)
                if (list == null) {
                    list = emptyList<Any>()
                }
                val programs = list.toMutableList() as ArrayList<Program>
                if (!programs.isEmpty()) {
                    // Drop programs outside the range and clip those crossing its edges.
                    val iterator = programs.listIterator()
                    while (iterator.hasNext()) {
                        val program = iterator.next()
                        // Programs that only touch the range edge are dropped, since nothing of them
                        // lies inside it.
                        if (program.end > startMs && program.start < endMs) {
                            // Example with range 100..200: 50..250 becomes 100..200, 50..150
                            // becomes 100..150, and 150..250 becomes 150..200.
                            if (program.start < startMs && program.end > endMs) {
                                iterator.set(program.copy(start = startMs, end = endMs))
                            } else if (program.start < startMs) {
                                iterator.set(program.copy(start = startMs))
                            } else if (program.end > endMs) {
                                iterator.set(program.copy(end = endMs))
                            }
                        } else {
                            iterator.remove()
                        }
                    }
                    // If every program was dropped, last is null and one placeholder fills the
                    // range from its start; the first-program step then finds it at rangeStart and
                    // adds nothing.
                    val last: Program? = if (programs.isEmpty()) null else programs.get(programs.size - 1)
                    if (last != null && timeline.rangeEnd <= last.end) {
                        // An open-ended last program is cut at the range end.
                        if (last.end == Long.MAX_VALUE) {
                            programs.removeAt(programs.size - 1)
                            val start = last.start
                            val end = timeline.rangeEnd
                            // Placeholders use id -1L with false and two nulls, and they fill time
                            // the guide has no program for.
                            programs.add(Program(-1L, start, end, TimeSlot(start, end), false, null, null))
                        }
                    } else {
                        // Fill the gap up to the range end.
                        val start = if (last != null) last.end else timeline.rangeStart
                        val end = timeline.rangeEnd
                        programs.add(Program(-1L, start, end, TimeSlot(start, end), false, null, null))
                    }
                    // This mirrors the end-of-range step: a first program at or before rangeStart
                    // is kept (or replaced from rangeStart when its start is 0 or below), and
                    // otherwise a placeholder covers rangeStart up to the first program.
                    val first = programs.firstOrNull() as Program?
                    if (first != null && timeline.rangeStart >= first.start) {
                        if (first.start <= 0L) {
                            programs.removeAt(0)
                            val start = timeline.rangeStart
                            val end = first.end
                            programs.add(0, Program(-1L, start, end, TimeSlot(start, end), false, null, null))
                        }
                    } else {
                        // Fill the gap from the range start.
                        val start = timeline.rangeStart
                        val end = if (first != null) first.start else timeline.rangeEnd
                        programs.add(0, Program(-1L, start, end, TimeSlot(start, end), false, null, null))
                    }
                    // Close small gaps between programs and fill larger ones with placeholders.
                    val gapIterator = programs.listIterator()
                    while (gapIterator.hasNext()) {
                        val program = gapIterator.next()
                        if (gapIterator.hasNext()) {
                            // The next element is read by index without advancing the iterator.
                            // Overlaps give a negative gap, so the current program's end is pulled
                            // back to the next start.
                            val nextStart: Long = programs.get(gapIterator.nextIndex()).start
                            val end: Long = program.end
                            if (nextStart - end < Timeline.minGap) {
                                gapIterator.set(program.copy(end = nextStart))
                            } else {
                                // ListIterator.add inserts before the element that next returns,
                                // so the loop skips the new placeholder and goes on to the
                                // following real program.
                                gapIterator.add(Program(-1L, end, nextStart, TimeSlot(end, nextStart), false, null, null))
                            }
                        }
                    }
                    // Stretch programs shorter than the minimum duration, shifting the following ones.
                    val durationIterator = programs.listIterator()
                    // Example with minDuration 10: A 0..4 and B 4..30. A becomes 0..10 with shift
                    // 6. B's start moves to 10, its remaining 20 is enough, and it becomes 10..30.
                    // continue@outer then resets shift to 0, so programs after B are left
                    // unchanged.
                    outer@ while (true) {
                        var shift = 0L
                        while (durationIterator.hasNext()) {
                            val program = durationIterator.next()
                            val end: Long = program.end
                            val start: Long = program.start
                            val shiftedStart: Long = start + shift
                            val remaining: Long = end - shiftedStart
                            // The last program gets the shifted start and at least minDuration
                            // from it, so it may run past the range end.
                            if (!durationIterator.hasNext() && (shift > 0L || remaining < minDuration)) {
                                durationIterator.set(
                                    program.copy(
                                        start = shiftedStart,
                                        end = Math.max(shiftedStart + minDuration, end)
                                    )
                                )
                            } else {
                                if (remaining < minDuration) {
                                    val stretched = program.copy(start = shiftedStart, end = shiftedStart + minDuration)
                                    durationIterator.set(stretched)
                                    // Because gaps were closed or filled above, the next program
                                    // starts where this one ended, so its shifted start equals the
                                    // stretched end.
                                    shift = stretched.end - end
                                    continue
                                }
                                if (shift > 0L) {
                                    durationIterator.set(program.copy(start = shiftedStart))
                                    continue@outer
                                }
                            }
                        }
                        // Reached only after the iterator is exhausted; the outer loop repeats
                        // only through continue@outer, which keeps the iterator's position.
                        break
                    }
                } else {
                    val start = timeline.rangeStart
                    val end = timeline.rangeEnd
                    programs.add(Program(-1L, start, end, TimeSlot(start, end), false, null, null))
                }
                // The normalised copy replaces the channel's list; the guide's original list was
                // not modified.
                timeline.programs.put(channelId, programs)
            }
        }
        val rangeStart: Long = timeline.rangeStart
        // The window moves to the new range start and keeps the width it had before the load.
        timeline.setVisibleRange(rangeStart, rangeStart + visibleSpan)
        // Listeners are notified only after every channel has been normalised and the visible
        // range is set, so they see the finished timeline.
        val listeners = timeline.listeners.iterator()
        while (listeners.hasNext()) {
            (listeners.next() as TimelineListener).onChanged()
        }
        val firstChannel = channels.firstOrNull() as EpgChannel?
        val channelId: String? = if (firstChannel != null) (firstChannel as EpgChannelTitle).id else null
        if (channelId != null) {
            val view: View? = fragment.view
            if (view != null) {
                // The posted work is skipped when the fragment has no view; View.post runs it
                // later on the UI thread rather than during this call.
                view.post(t_2(fragment, 9, channelId))
            }
        } else {
            // A guide with no channels shows the empty state instead of posting anything.
            fragment.showState(EmptyState)
        }
        return Unit
    }
}
