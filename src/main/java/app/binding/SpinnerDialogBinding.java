/*
 * Wraps a dialog layout with four Spinners. The public constructor gets an array from f using
 * sViewIds, and the private one passes slots 3, 5, 7 and 9 to the base class. No values are bound.
 * mDirtyFlags, written under synchronized(this), is set to 0x2 before i() and cleared by b(), and
 * d() reports whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.britetro.mobaravip.R;
import app.ui.settings.SpinnerViewModel;

public final class SpinnerDialogBinding extends SpinnerDialogBindingBase {

  public static final SparseIntArray sViewIds;

  /**
   * -1L sets all 64 bits; the constructor overwrites it with 0x2.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.dialog_title, 1);
    sViewIds.put(R.id.linearLayout, 2);
    sViewIds.put(R.id.spinner_live, 3);
    sViewIds.put(R.id.linearLayout9, 4);
    sViewIds.put(R.id.spinner_movies, 5);
    sViewIds.put(R.id.linearLayout8, 6);
    sViewIds.put(R.id.spinner_series, 7);
    sViewIds.put(R.id.linearLayout7, 8);
    sViewIds.put(R.id.spinner_tv_archive, 9);
  }

  public SpinnerDialogBinding(View view) {
    this(view, f(view, 10, sViewIds));
  }

  private SpinnerDialogBinding(View view, Object[] bindings) {
    // Argument order follows sViewIds: spinner_live, spinner_movies, spinner_series,
    // spinner_tv_archive.
    super(view, (Spinner) bindings[3], (Spinner) bindings[5], (Spinner) bindings[7], (Spinner) bindings[9]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    j(view);
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    i();
  }

  @Override
  public final boolean d() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void b() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean k(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only ID 1 returns true. A null value passes the cast, and a value of any other type throws
    // ClassCastException.
    if (1 == variableId) {
      // nothing in this layout is bound; the value is only type-checked
      SpinnerViewModel viewModel = (SpinnerViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean g(int localFieldId, Object object) {
    return false;
  }
}
