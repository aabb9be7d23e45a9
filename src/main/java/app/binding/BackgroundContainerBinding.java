/*
 * Wraps a layout with a background image and a fragment container. sViewIds gives their slots in
 * the array that f returns, and only the image goes to the base class. The same lock-guarded
 * mDirtyFlags scheme applies: it is set to 0x2 before i(), read by d() and cleared by b(). No view
 * is updated from the view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import background.BackgroundViewModel;
import com.britetro.mobaravip.R;

public final class BackgroundContainerBinding extends FragmentContainerBindingBase {

  public static final SparseIntArray sViewIds;

  public long mDirtyFlags = -1L;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.background_image, 1);
    sViewIds.put(R.id.fragment_container, 2);
  }

  public BackgroundContainerBinding(View view) {
    this(view, f(view, 3, sViewIds));
  }

  private BackgroundContainerBinding(View view, Object[] bindings) {
    // Slot 2 (fragment_container) is mapped but not passed on; only the ImageView at slot 1 is.
    super(view, (ImageView) bindings[1]);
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
      BackgroundViewModel viewModel = (BackgroundViewModel) variable;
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
