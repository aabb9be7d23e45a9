/*
 * Holds the four TextView references a subclass passes in as public final fields, set once after
 * the superclass constructor gets null, the root view and 0.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public abstract class AppInfoBindingBase extends b1.l_2 {
  public final TextView daysLeft;
  public final TextView deviceId;
  public final TextView premiumDate;
  public final TextView version;

  public AppInfoBindingBase(View _root, TextView daysLeft, TextView deviceId, TextView premiumDate, TextView version
  ) {
    super(null, _root, 0);
    this.daysLeft = daysLeft;
    this.deviceId = deviceId;
    this.premiumDate = premiumDate;
    this.version = version;
  }
}
