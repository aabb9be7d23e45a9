/*
 * Describes several widgets to accessibility services from one delegate, with kind choosing the
 * widget and target holding it. Kind 0 reports a CheckableImageButton's checkable and checked
 * state, kind 1 a NavigationMenuItemView's checkable flag, kind 2 adds a click action whose label
 * depends on a view's visibility, kind 3 gives a MaterialButton its position among the visible
 * buttons of its toggle group, and other kinds present the view as a non-scrollable ViewPager. In
 * each node-info branch the original delegate fills the node first, and this class then adds to
 * it.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.datepicker.k_2;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;
import com.britetro.mobaravip.R;

import accessibility.AccessibilityDelegateBase;

import nodeinfo.CollectionItemInfo;
import nodeinfo.NodeAction;
import nodeinfo.NodeInfoWrapper;

public final class ViewAccessibilityDelegate extends AccessibilityDelegateBase {

	public final int kind;
	/**
	 * Cast to the widget type its kind expects; a target of another type makes the cast throw
	 * ClassCastException.
	 */
	public final Object target;

	public ViewAccessibilityDelegate(int kind, Object target) {
		super();
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
		switch (this.kind) {
			case 0:
				super.onInitializeAccessibilityEvent(view, accessibilityEvent);
				// Kind 0 copies the button's v flag into the event's checked state after the base
				// initialises the event.
				accessibilityEvent.setChecked(((CheckableImageButton) this.target).v);
				break;
			case 4:
				super.onInitializeAccessibilityEvent(view, accessibilityEvent);
				accessibilityEvent.setClassName(ViewPager.class.getName());
				accessibilityEvent.setScrollable(false);
				accessibilityEvent.getEventType();
				break;
			default:
				super.onInitializeAccessibilityEvent(view, accessibilityEvent);
		}

	}


	@Override
	public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper wrapper) {
		String string;
		int type = this.kind;
		Object object2 = this.target;
		// Each branch calls this delegate first, so its defaults are in place before the branch
		// adds or replaces fields.
		View.AccessibilityDelegate accessibilityDelegate = this.originalDelegate;
		switch (type) {
			case 0: {
				AccessibilityNodeInfo nodeInfo = wrapper.info;
				accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
				CheckableImageButton button = (CheckableImageButton) object2;
				nodeInfo.setCheckable(button.w);
				nodeInfo.setChecked(button.v);
				break;
			}
			case 1: {
				AccessibilityNodeInfo nodeInfo = wrapper.info;
				accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
				nodeInfo.setCheckable(((NavigationMenuItemView) object2).P);
				break;
			}
			case 2: {
				accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, wrapper.info);
				k_2 picker = (k_2) object2;
				// Visibility 0 is View.VISIBLE; the chosen label goes on action 16, the platform's
				// click action id.
				if (picker.y0.getVisibility() == 0) {
					string = picker.t(R.string.mtrl_picker_toggle_to_year_selection);
				} else {
					string = picker.t(R.string.mtrl_picker_toggle_to_day_selection);
				}
				wrapper.addAction(new NodeAction(16, string));
				break;
			}
			case 3: {
				accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, wrapper.info);
				ViewGroup toggleGroup = (MaterialButtonToggleGroup) object2;
				int groupField = MaterialButtonToggleGroup.I;
				// position of the view among the visible buttons, -1 when it is not found
				int visibleIndex;
				// Counts only MaterialButton children that are not GONE (8) and come before view.
				// For children A, B marked GONE and C, looking up C gives 1: A counts, B is
				// skipped, then C matches.
				if (view instanceof MaterialButton) {
					visibleIndex = 0;
					for (int i = 0; i < toggleGroup.getChildCount(); i++) {
						if (toggleGroup.getChildAt(i) == view) {
							wrapper.setCollectionItemInfo(CollectionItemInfo.obtain(0, 1, visibleIndex, 1, false, ((MaterialButton) view).G));
							return;
						}
						if (toggleGroup.getChildAt(i) instanceof MaterialButton
								&& toggleGroup.getChildAt(i).getVisibility() != 8) {
							visibleIndex++;
						}
					}
				}
				// Reached when view is not a MaterialButton or is not among the group's children;
				// the index is -1, and the cast below throws when view is not a MaterialButton.
				visibleIndex = -1;
				wrapper.setCollectionItemInfo(CollectionItemInfo.obtain(0, 1, visibleIndex, 1, false, ((MaterialButton) view).G));
				break;
			}
			default:
				// Kind 4 and any kind without a case land here.
				accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, wrapper.info);
				wrapper.setClassName(ViewPager.class.getName());
				wrapper.setScrollable(false);
				break;
		}
	}


	@Override
	public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
		switch (this.kind) {
			case 4: {
				ViewPager viewPager = (ViewPager) this.target;
				boolean g;
				// Actions 4096 and 8192 are the platform's scroll forward and scroll backward ids;
				// their branches only call getClass, so kind 4 returns true only when the base
				// class handled the action.
				if (super.performAccessibilityAction(view, i, bundle)) {
					g = true;
				} else {
					if (i != 4096) {
						if (i == 8192) {
							viewPager.getClass();
						}
					} else {
						viewPager.getClass();
					}
					g = false;
				}
				return g;
			}
			default:
				return super.performAccessibilityAction(view, i, bundle);
		}
	}
}
