/*
 * Wraps a layout whose one mapped view is fragment_container. The private constructor reads only
 * slot 0 of the array from f and gives the superclass null, the view and 0 instead of any view
 * reference. mDirtyFlags is set to 0x2 under the lock before i(), so d() returns true until b()
 * zeroes it. k() only type-checks variable ID 1, and g() always returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.britetro.mobaravip.R;
import youtube.DialogViewModel;

public final class FragmentContainerAltBinding extends FrameBindingBase {

  public static final SparseIntArray sViewIds;

  public long mDirtyFlags = -1L;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.fragment_container, 1);
  }

  public FragmentContainerAltBinding(View view) {
    this(view, f(view, 2, sViewIds));
  }

  private FragmentContainerAltBinding(View view, Object[] bindings) {
    // Slot 1 (fragment_container) is never read here.
    super(null, view, 0);
    ((FrameLayout) bindings[0]).setTag(null);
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
    if (1 == variableId) {
      // nothing in this layout is bound; the value is only type-checked
      DialogViewModel viewModel = (DialogViewModel) variable;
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
