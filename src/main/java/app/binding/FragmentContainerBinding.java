/*
 * Same shape as the other single-container binding: fragment_container is mapped to slot 1, but
 * only slot 0 is read, cast to FrameLayout and given a null tag. Dirty state is a lock-guarded
 * bitmask: 0x2 is set before i(), d() tests it for non-zero and b() clears it without touching any
 * view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.britetro.mobaravip.R;
import vod.ContainerViewModel;

public final class FragmentContainerBinding extends FrameBindingBase {

  public static final SparseIntArray sViewIds;

  public long mDirtyFlags = -1L;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.fragment_container, 1);
  }

  public FragmentContainerBinding(View view) {
    this(view, f(view, 2, sViewIds));
  }

  private FragmentContainerBinding(View view, Object[] bindings) {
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
    // A null variable passes the cast and still returns true; a variable of any other type throws
    // ClassCastException.
    if (1 == variableId) {
      // nothing in this layout is bound; the value is only type-checked
      ContainerViewModel viewModel = (ContainerViewModel) variable;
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
