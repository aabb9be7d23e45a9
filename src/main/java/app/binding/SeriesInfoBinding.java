/*
 * Switches between the shimmer FrameLayout and the ConstraintLayout mboundView0 from the progress
 * ObservableBoolean of a SeriesInfoViewModel. The constructor sets bit 0x4, k() with variable ID 1
 * stores the model and sets 0x2, and g() for local field 0 sets 0x1. b() takes and clears these
 * bits under the lock and, if any is present, sets the visibility of both views again.
 */
package app.binding;

import androidx.databinding.ObservableBoolean;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.base.BaseViewModel;
import com.britetro.mobaravip.ui.series_info.SeriesInfoViewModel;

public final class SeriesInfoBinding extends b1.l_2 {

  /**
   * b() reads this as a BaseViewModel, so only its progress field is used there.
   */
  public SeriesInfoViewModel viewModel;

  public final FrameLayout shimmerRoot;

  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public SeriesInfoBinding(View view) {
    this(view, f(view, 3, null));
  }

  private SeriesInfoBinding(View view, Object[] bindings) {
    super(null, view, 1);
    this.shimmerRoot = (FrameLayout) bindings[1];
    this.shimmerRoot.setTag(null);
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
      // Taking the bits and zeroing them in one synchronized block keeps any bit set later for the
      // next call.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean progressVisible = false;
    BaseViewModel viewModel = this.viewModel;
    int viewModelProgressBooleanViewVisibleViewGone = 0;
    int viewModelProgressBooleanViewGoneViewVisible = 0;
    ObservableBoolean viewModelProgress = null;

    // Any of 0x1, 0x2 or 0x4 forces a full read of the progress flag; there is no narrower update.
    if ((dirtyFlags & 0x7L) != 0) {



      if (viewModel != null) {
        // read viewModel.progress
        viewModelProgress = viewModel.progress;
      }
      // observe the progress flag for changes
      l(viewModelProgress);


      // A null model or a null progress leaves progressVisible false.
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
      viewModelProgressBooleanViewVisibleViewGone = (progressVisible) ? View.VISIBLE : View.GONE;
      // read viewModel.progress.visible ? View.GONE : View.VISIBLE
      viewModelProgressBooleanViewGoneViewVisible = (progressVisible) ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Progress true shows shimmerRoot and hides mboundView0. Progress false, including a null
      // model or flag, hides shimmerRoot and shows mboundView0.
      this.shimmerRoot.setVisibility(viewModelProgressBooleanViewVisibleViewGone);
      this.mboundView0.setVisibility(viewModelProgressBooleanViewGoneViewVisible);
    }
  }

  @Override
  public final boolean k(int variableId, Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      this.viewModel = (SeriesInfoViewModel) variable;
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
    // The cast runs before the switch, so a wrong object type throws for every ID; only ID 0
    // returns true.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelProgress();
    }
    return false;
  }
  /**
   * It only sets bit 0x1 under the lock and changes no view itself.
   */
  private boolean onChangeViewModelProgress() {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }
}
