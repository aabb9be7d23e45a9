/*
 * Holds two untyped fields, slots and extra, whose meaning depends on which methods an instance is
 * used with. With ensureCapacity, insertGap, removeGap and clear, slots is an int[] of positions
 * and extra an ArrayList of items. With a and b, slots is a z_2 span holder; with postResult the
 * fields hold a callback and a Handler; and c reads an encoder and an r3.a_2. Every method casts
 * these fields to the type it expects, so calling a method that doesn't match how the instance was
 * filled throws ClassCastException. The position methods keep unused slots at -1 and shift each
 * item's stored position, its s field, to follow insertions and removals.
 */
package app.data.db;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;

import androidx.leanback.widget.d0_2;
import androidx.recyclerview.widget.u1_2;

import i1.w_2;
import i1.x_2;
import i1.z_2;

import com.britetro.mobaravip.data.local.db.AppDatabase_Impl;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class SpanTracker implements i1.o_2, o3.k_2 {
    public Object slots;
    public Object extra;

    @Override
    public int o(o3.h_2 options) {
        return 2;
    }

    @Override
    public boolean a(CharSequence text, int start, int end, w_2 spanned) {
        // When bit mask 4 is set in spanned.c, no span is added, yet true is still returned.
        if ((spanned.c & 4) > 0) {
            return true;
        }
        // The span holder is created on the first span: a Spannable input is wrapped directly, and
        // any other CharSequence is copied into a SpannableString first.
        if (((z_2) slots) == null) {
            slots = new z_2(text instanceof Spannable ? (Spannable) text : new SpannableString(text));
        }
        ((v4.j) extra).getClass();
        ((z_2) slots).setSpan(new x_2(spanned), start, end, 33);
        return true;
    }

    @Override
    public boolean c(Object follower, File file, o3.h_2 options) {
        q3.z_2 resource = (q3.z_2) follower;
        x3.b_2 encoder = (x3.b_2) extra;
        // slots must hold the r3.a_2 and extra the x3.b_2, and the resource must yield a
        // BitmapDrawable or the cast fails.
        return encoder.c(new x3.c_2(((BitmapDrawable) resource.get()).getBitmap(), (r3.a_2) slots), file, options);
    }

    @Override
    public Object b() {
        // null when no span was ever added to an instance built with the no-argument constructor,
        // since the holder is created lazily.
        return ((z_2) slots);
    }

    public SpanTracker(Object first, Object second) {
        this.slots = first;
        this.extra = second;
    }

    public SpanTracker(u4.j owner, AlertDialog alertDialog) {
        this.extra = owner;
        this.slots = alertDialog;
    }

    public SpanTracker() {
    }

    /** The episode watch history DAO: its database and insert adapter. */
    public SpanTracker(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new TableInsertAdapter(1);
    }

    public AppDatabase_Impl database;
    public TableInsertAdapter insertAdapter;

    /**
     * Positions are reset to -1 but the array keeps its length; the item list in extra is dropped
     * entirely.
     */
    public void clear() {
        int[] positions = (int[]) this.slots;
        if (positions != null) {
            Arrays.fill(positions, -1);
        }
        this.extra = null;
    }

    // Grows the slot array (doubling) so that the given position fits; new slots hold -1.
    public void ensureCapacity(int position) {
        int[] current = (int[]) this.slots;
        if (current == null) {
            // The first allocation has at least 11 slots: position 3 gives max(3, 10) + 1 = 11,
            // and position 25 gives 26.
            int[] created = new int[Math.max(position, 10) + 1];
            this.slots = created;
            Arrays.fill(created, -1);
            return;
        }
        if (position >= current.length) {
            int length = current.length;
            // Doubling starts from the current length, so length 11 with position 30 goes 22, then
            // 44, and indexes 11 to 43 of the new array are filled with -1.
            while (length <= position) {
                length *= 2;
            }
            int[] grown = new int[length];
            this.slots = grown;
            System.arraycopy(current, 0, grown, 0, current.length);
            int[] filled = (int[]) this.slots;
            Arrays.fill(filled, current.length, filled.length, -1);
        }
    }

    public void insertGap(int position, int count) {
        int[] current = (int[]) this.slots;
        // No array yet, or a position past its end, makes this a no-op, so gaps beyond the tracked
        // slots are not recorded.
        if (current == null || position >= current.length) {
            return;
        }
        int end = position + count;
        ensureCapacity(end);
        int[] grown = (int[]) this.slots;
        // Everything from position moves up by count and the last count slots fall off the end.
        // For example, length 11 with insertGap(2, 3) copies 6 slots from index 2 to index 5, then
        // fills indexes 2 to 4 with -1.
        System.arraycopy(grown, position, grown, end, (grown.length - position) - count);
        Arrays.fill((int[]) this.slots, position, end, -1);
        ArrayList items = (ArrayList) this.extra;
        if (items != null) {
            for (int index = items.size() - 1; index >= 0; index--) {
                u1_2 item = (u1_2) ((ArrayList) this.extra).get(index);
                int itemPosition = item.s;
                // Items at or after position move up by count: after insertGap(2, 3), an item at 4
                // becomes 7 and an item at 1 stays.
                if (itemPosition >= position) {
                    item.s = itemPosition + count;
                }
            }
        }
    }

    public void removeGap(int position, int count) {
        int[] current = (int[]) this.slots;
        if (current == null || position >= current.length) {
            return;
        }
        int end = position + count;
        ensureCapacity(end);
        int[] grown = (int[]) this.slots;
        // Slots from end onward move down to position, and the last count slots are then reset to
        // -1.
        System.arraycopy(grown, end, grown, position, (grown.length - position) - count);
        int[] shifted = (int[]) this.slots;
        Arrays.fill(shifted, shifted.length - count, shifted.length, -1);
        ArrayList items = (ArrayList) this.extra;
        if (items != null) {
            // Walking backwards keeps earlier indexes valid when an item is removed, so no item is
            // skipped.
            for (int index = items.size() - 1; index >= 0; index--) {
                u1_2 item = (u1_2) ((ArrayList) this.extra).get(index);
                int itemPosition = item.s;
                if (itemPosition >= position) {
                    // Items inside the removed range are dropped and later ones move down: with
                    // removeGap(2, 3), an item at 3 is removed and one at 6 becomes 3.
                    if (itemPosition < end) {
                        ((ArrayList) this.extra).remove(index);
                    } else {
                        item.s = itemPosition - count;
                    }
                }
            }
        }
    }

    public void postResult(n0.e_2 result) {
        Handler handler = (Handler) this.extra;
        g3.c_2 callback = (g3.c_2) this.slots;
        int code = result.b;
        // Code 0 posts a task carrying the typeface from result.a; any other code posts a task
        // carrying that code. Either way the callback work runs on the handler's thread, not the
        // caller's.
        if (code == 0) {
            Typeface typeface = result.a;
            handler.post(new w6.x_2(callback, 22, typeface));
        } else {
            handler.post(new d0_2(code, 3, callback));
        }
    }
}
