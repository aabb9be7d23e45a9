/*
 * Wraps a layout's views: the public constructor gets an object array from f using sViewIds, and
 * the private one hands four TextViews from it to the base class. mDirtyFlags, written under
 * synchronized(this) in every method here, is read by d() and zeroed by b(). k() accepts variable
 * ID 1 but binds nothing from it, and g() ignores every change notice.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import appinfo.AppInfoViewModel;
import com.britetro.mobaravip.R;

public final class AppInfoBinding extends AppInfoBindingBase {

  public static final SparseIntArray sViewIds;

  /**
   * Starts with all 64 bits set. The constructor replaces it with 0x2 before calling i(), so d()
   * returns true until b() resets it to zero.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.dialog_title, 1);
    sViewIds.put(R.id.linearLayout, 2);
    sViewIds.put(R.id.tv_userCode, 3);
    sViewIds.put(R.id.linearLayout2, 4);
    sViewIds.put(R.id.tv_createDate, 5);
    sViewIds.put(R.id.linearLayout3, 6);
    sViewIds.put(R.id.tv_expireDate, 7);
    sViewIds.put(R.id.linearLayout4, 8);
    sViewIds.put(R.id.tv_isTrial, 9);
    sViewIds.put(R.id.dialog_app, 10);
    sViewIds.put(R.id.linearLayout5, 11);
    sViewIds.put(R.id.tv_macAddress, 12);
    sViewIds.put(R.id.linearLayout6, 13);
    sViewIds.put(R.id.tv_version, 14);
  }

  public AppInfoBinding(View view) {
    this(view, f(view, 15, sViewIds));
  }

  private AppInfoBinding(View view, Object[] bindings) {
    // Slots follow sViewIds: tv_expireDate (7) becomes daysLeft, tv_macAddress (12) becomes
    // deviceId, tv_userCode (3) becomes premiumDate, and tv_version (14) becomes version.
    super(view, (TextView) bindings[7], (TextView) bindings[12], (TextView) bindings[3], (TextView) bindings[14]);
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
    if (1 == variableId) {
      // nothing in this layout is bound; the value is only type-checked
      AppInfoViewModel viewModel = (AppInfoViewModel) variable;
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
