/*
 * Toggles between the FrameLayout container and the ConstraintLayout mboundView0 from the view
 * model's progress ObservableBoolean. The constructor sets bit 0x4, k() with variable ID 1 stores
 * a SeriesViewModel and sets 0x2, and g() for local field 0 sets 0x1. b() takes and clears those
 * bits under the lock and, if any is set, reads the flag and gives the two views opposite
 * visibility.
 */
package app.binding;

import androidx.databinding.ObservableBoolean;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.base.BaseViewModel;
import com.britetro.mobaravip.R;
import com.britetro.mobaravip.ui.series.SeriesViewModel;

public final class SeriesBinding extends SeriesBindingBase {
  public static final SparseIntArray sViewIds;

  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.background_image, 3);
  }

  public SeriesBinding(View view) {
    this(view, f(view, 4, sViewIds));
  }

  private SeriesBinding(View view, Object[] bindings) {
    super(view, (ImageView) bindings[3], (FrameLayout) bindings[1]);
    this.container.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[2];
    this.mboundView0.setTag(null);
    j(view);
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing inside one lock means a bit set after this point stays in
      // mDirtyFlags for the next call instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean progressVisible = false;
    BaseViewModel viewModel = this.viewModel;
    int viewModelProgressBooleanViewGoneViewVisible = 0;
    int viewModelProgressBooleanViewVisibleViewGone = 0;
    ObservableBoolean viewModelProgress = null;

    // Mask 0x7 covers all three sources: 0x1 progress changed, 0x2 view model replaced, 0x4 set by
    // the constructor.
    if ((dirtyFlags & 0x7L) != 0) {



      if (viewModel != null) {
        // read viewModel.progress
        viewModelProgress = viewModel.progress;
      }
      // observe the progress flag for changes
      l(viewModelProgress);


      // With no view model or no progress flag, progressVisible stays false, so container is shown
      // and mboundView0 is hidden.
      if (viewModelProgress != null) {
        // read viewModel.progress.visible
        progressVisible = viewModelProgress.get();
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (progressVisible) {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x8L;
        }
      }


      // read viewModel.progress.visible ? View.VISIBLE : View.GONE
      viewModelProgressBooleanViewGoneViewVisible = (progressVisible) ? View.VISIBLE : View.GONE;
      // read viewModel.progress.visible ? View.GONE : View.VISIBLE
      viewModelProgressBooleanViewVisibleViewGone = (progressVisible) ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Example: progress true gives container GONE and mboundView0 VISIBLE; progress false gives
      // the reverse.
      this.container.setVisibility(viewModelProgressBooleanViewVisibleViewGone);
      this.mboundView0.setVisibility(viewModelProgressBooleanViewGoneViewVisible);
    }
  }

  @Override
  public final boolean k(int variableId, Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      this.viewModel = (SeriesViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      // notify the change, then rebind
      a();
      i();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean g(int localFieldId, Object object) {
    // checks the observed object's type
    ObservableBoolean viewModelProgress = (ObservableBoolean) object;
    // The cast above runs for every ID, so a non-ObservableBoolean object throws
    // ClassCastException; only ID 0 sets bit 0x1 and returns true.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelProgress();
    }
    return false;
  }
  private boolean onChangeViewModelProgress() {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }
}
