/*
 * One class implements many callback interfaces, and the int kind selects behaviour in the methods
 * that branch. a() returns a flag value for kinds 21 to 28 and a Long for every other kind. n()
 * pulls a zone or a time out of a temporal object for kinds 13 to 15 and for the rest. The other
 * methods give fixed answers, delegate resource lookups, build view models or write a GIF's buffer
 * to a file. The static constants give one shared instance for each flag kind from 21 to 29.
 */
package app.config;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x0_2;

import com.google.android.gms.internal.measurement.b8_2;
import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.measurement.d8_2;
import com.google.android.gms.internal.measurement.g7_2;
import com.google.android.gms.internal.measurement.i7;
import com.google.android.gms.internal.measurement.m7_2;
import com.google.android.gms.internal.measurement.n7_2;
import com.google.android.gms.internal.measurement.o7_2;
import com.google.android.gms.internal.measurement.t8_2;
import com.google.android.gms.internal.measurement.v8_2;

import app.data.db.DataHolder;

import java.io.File;
import java.io.IOException;
import java.util.List;

// The kind picks which of the implemented callbacks this instance serves.
public class ConfigFlag implements a3.b_2, x0_2, o3.k_2, c5.c_2, c5.e_2, d4.l_2, d4.n_2, fc.o_2, j5.w_2 {
    public static final ConfigFlag BOOLEAN_FLAG_21 = new ConfigFlag(21);
    public static final ConfigFlag BOOLEAN_FLAG_22 = new ConfigFlag(22);
    public static final ConfigFlag BOOLEAN_FLAG_23 = new ConfigFlag(23);
    public static final ConfigFlag STRING_FLAG_24 = new ConfigFlag(24);
    public static final ConfigFlag INT_FLAG_25 = new ConfigFlag(25);
    public static final ConfigFlag INT_FLAG_26 = new ConfigFlag(26);
    public static final ConfigFlag STRING_FLAG_27 = new ConfigFlag(27);
    public static final ConfigFlag LONG_FLAG_28 = new ConfigFlag(28);
    public static final ConfigFlag LONG_FLAG_DEFAULT = new ConfigFlag(29);
    /**
     * volatile makes a write from one thread visible to reads on other threads.
     */
    public static volatile ConfigFlag sharedInstance;
    public static ConfigFlag instanceA;
    public static ConfigFlag instanceB;
    public static ConfigFlag instanceC;
    public final int kind;

    public ConfigFlag(int i) {
        this.kind = i;
    }

    /**
     * Both arguments are ignored; the instance always gets kind 12.
     */
    public ConfigFlag(DataHolder dataHolder, androidx.fragment.app.FragmentManager fragmentManager) {
        this.kind = 12;
    }

    public static ConfigFlag createItemStyle(Context context, int i) {
        // The style resource id must be non-zero; the check and its message are handed to
        // f2.a0_2.e.
        f2.a0_2.e("Cannot create a CalendarItemStyle with a styleResId of 0", i != 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, o5.a_2.n);
        int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
        int dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(2, 0);
        // Attribute indexes 0 and 2 become left and top, and 1 and 3 become right and bottom, so
        // the Rect order differs from index order.
        Rect rect = new Rect(dimensionPixelOffset, dimensionPixelOffset2, obtainStyledAttributes.getDimensionPixelOffset(1, 0), obtainStyledAttributes.getDimensionPixelOffset(3, 0));
        com.bumptech.glide.d_2.n(context, obtainStyledAttributes, 4);
        com.bumptech.glide.d_2.n(context, obtainStyledAttributes, 9);
        com.bumptech.glide.d_2.n(context, obtainStyledAttributes, 7);
        obtainStyledAttributes.getDimensionPixelSize(8, 0);
        int resourceId = obtainStyledAttributes.getResourceId(5, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(6, 0);
        j6.m_2.a(resourceId, resourceId2, context).a();
        // Recycled after the last read; the TypedArray must not be touched after this.
        obtainStyledAttributes.recycle();
        // The returned instance holds only kind 9.
        ConfigFlag configFlag = new ConfigFlag(9);
        f2.a0_2.f(rect.left);
        f2.a0_2.f(rect.top);
        f2.a0_2.f(rect.right);
        f2.a0_2.f(rect.bottom);
        return configFlag;
    }

    @Override
    public float p() {
        return 0.0f;
    }

    @Override
    public boolean h(float f) {
        return false;
    }

    @Override
    public int i(Context context, String str, boolean z) {
        return c5.f_2.d(context, str, z);
    }

    @Override
    public float l() {
        return 1.0f;
    }

    @Override
    public k3.a_2 g() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public int m(Context context, String str) {
        return c5.f_2.a(context, str);
    }

    @Override
    public c5.d_2 e(Context context, String str, c5.c_2 resourceResolver) {
        c5.d_2 resolveResult = new c5.d_2();
        // Two ids are looked up through the passed resolver, not through this instance, so a
        // different resolver changes the result.
        resolveResult.a = resourceResolver.m(context, str);
        int resolveIdentifier = resourceResolver.i(context, str, true);
        resolveResult.b = resolveIdentifier;
        int i = resolveResult.a;
        // c is 0 when both ids are 0, 1 when a < b (3 and 5 give 1), and -1 otherwise, including
        // equal non-zero ids (4 and 4 give -1).
        resolveResult.c = (i == 0 && resolveIdentifier == 0) ? 0 : i < resolveIdentifier ? 1 : -1;
        return resolveResult;
    }

    @Override
    public int o(o3.h_2 options) {
        return 1;
    }

    @Override
    public ViewModel b(Class cls) {
        return f2.a0_2.k(cls);
    }

    @Override
    public ViewModel d(Class cls, u1.c_2 creationExtras) {
        // Creation extras are dropped; this ends in b(), which builds from the class alone.
        return b(cls);
    }

    @Override
    public ViewModel j(db.e_2 classDescriptor, u1.c_2 creationExtras) {
        // The class descriptor is turned into a Class by c5.h_2.l and then passed down through d()
        // and b().
        return d(c5.h_2.l(classDescriptor), creationExtras);
    }

    @Override
    public Object a() {
        // Kinds 21 and 22 return Booleans, 23 a Boolean, 24 and 27 Strings, 25 and 26 ints, and 28
        // and any other kind Longs.
        switch (this.kind) {
            case 21:
                n7_2 flagsProvider = (n7_2) m7_2.t.s.s;
                return Boolean.valueOf(((Boolean) o7_2.a.b()).booleanValue());
            case 22:
                c8_2 flagsProvider2 = (c8_2) b8_2.t.s.s;
                return Boolean.valueOf(((Boolean) d8_2.a.b()).booleanValue());
            case 23:
                List list = j5.f0_2.a;
                t8_2.t.get();
                return (Boolean) v8_2.c.b();
            case 24:
                List list2 = j5.f0_2.a;
                g7_2.t.get();
                return (String) i7.e.b();
            case 25:
                List list3 = j5.f0_2.a;
                g7_2.t.get();
                // The (int) cast keeps only the low 32 bits, so a stored 4294967297L becomes 1.
                return Integer.valueOf((int) ((Long) i7.l0.b()).longValue());
            case 26:
                List list4 = j5.f0_2.a;
                g7_2.t.get();
                return Integer.valueOf((int) ((Long) i7.q0.b()).longValue());
            case 27:
                List list5 = j5.f0_2.a;
                g7_2.t.get();
                return (String) i7.n.b();
            case 28:
                List list6 = j5.f0_2.a;
                g7_2.t.get();
                return (Long) i7.T.b();
            default:
                List list7 = j5.f0_2.a;
                g7_2.t.get();
                return (Long) i7.J.b();
        }
    }

    @Override
    public boolean f(float f) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public boolean c(Object obj, File file, o3.h_2 options) {
        // obj must be a q3.z_2 whose get() yields a b4.c_2; otherwise the casts throw
        // ClassCastException.
        b4.c_2 gifDrawable = (b4.c_2) ((q3.z_2) obj).get();
        try {
            // A read-only view of the buffer is written, so writing cannot change the buffer's
            // contents; true means the write finished without an IOException.
            k4.b_2.d(((b4.i_2) gifDrawable.s.b).a.d.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException unused) {
            Log.isLoggable("GifEncoder", 5);
            return false;
        }
    }

    @Override
    public com.bumptech.glide.r_2 k(com.bumptech.glide.c_2 glide, d4.g_2 lifecycle, d4.n_2 treeNode, Context context) {
        return new r8.f_2(glide, lifecycle, treeNode, context);
    }

    @Override
    public Object n(fc.k_2 temporal) {
        // Each branch returns null when the temporal cannot supply what it is asked for.
        switch (this.kind) {
            case 13:
                // Kind 13 returns the zone unless it is a bc.q_2 instance, in which case it
                // returns null.
                bc.p_2 zone = (bc.p_2) temporal.f(fc.n_2.a);
                if (zone instanceof bc.q_2) {
                    return null;
                }
                return zone;
            case 14:
                // Kind 14 passes this instance itself as the query object.
                return (bc.p_2) temporal.f(this);
            case 15:
                bc.p_2 zone2 = (bc.p_2) temporal.f(fc.n_2.a);
                // Kind 15 tries the fc.n_2.a query first and falls back to fc.n_2.e only when that
                // returns null.
                return zone2 == null ? (bc.p_2) temporal.f(fc.n_2.e) : zone2;
            default:
                fc.a_2 field = fc.a_2.NANO_OF_DAY;
                // Other kinds build a value from NANO_OF_DAY with bc.h_2.U when the temporal
                // supports that field, and otherwise return null.
                if (temporal.h(field)) {
                    return bc.h_2.U(temporal.a(field));
                }
                return null;
        }
    }

    @Override
    public boolean isEmpty() {
        // Always true, whatever the kind.
        return true;
    }
}
