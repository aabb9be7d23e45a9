/*
 * Turns an activity's view tree into lines of text and finds views by the text they show, so tests
 * can compare screens as strings. lines walks depth-first from the window's decor view, drops any
 * view that is not VISIBLE together with everything under it, and writes one line for each field,
 * compound button, non-empty text and clickable leaf. Each line starts with the kind of view and
 * its resource entry name. clickable finds the first visible TextView whose whole text equals the
 * given text, then climbs its parents to the nearest clickable one.
 */
package com.britetro.mobaravip;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** What an activity's screen shows: one line per visible text, field and control. */
public final class Screen {
    public static List<String> lines(Activity activity) {
        List<String> lines = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), lines);
        return lines;
    }

    public static String text(Activity activity) {
        return String.join("\n", lines(activity));
    }

    /** The nearest clickable view that holds the text on screen (null when none shows it). */
    public static View clickable(Activity activity, String text) {
        return clickable(activity.getWindow().getDecorView(), text);
    }

    /** The same within a part of the screen. */
    public static View clickable(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.isClickable()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        return view;
    }

    /** Clicks the nearest clickable view that holds the text in the dialog. */
    public static void clickIn(android.app.Dialog dialog, String text) {
        // When no clickable view holds the text, the null result makes performClick throw
        // NullPointerException.
        clickable(dialog.getWindow().getDecorView(), text).performClick();
    }

    private static View find(View view, String text) {
        // A view that is INVISIBLE or GONE is skipped with its whole subtree, so its children are
        // never matched.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The match is on the whole text and is case-sensitive, and the first match in child order
        // wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Views without an id, or without resources, get an empty name, as do ids whose lookup
        // throws.
        String id = view.getId() != View.NO_ID && view.getResources() != null ? idName(view) : "";
        // EditText and CompoundButton are both TextViews, so they must be tested before the plain
        // TextView branch or they would be written as text.
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            // For example, a field with id code_editText holding demo and a null hint gives field
            // code_editText: "demo" (hint "null").
            lines.add("field " + id + ": \"" + field.getText() + "\" (hint \"" + field.getHint() + "\")");
        } else if (view instanceof CompoundButton) {
            CompoundButton box = (CompoundButton) view;
            lines.add("box " + id + ": " + box.getText() + (box.isChecked() ? " [x]" : " [ ]"));
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // A clickable TextView is written as a button, and an empty one is left out.
            if (text != null && text.length() > 0) lines.add((view.isClickable() ? "button " : "text ") + id + ": " + text);
        } else if (view.isClickable() && !(view instanceof ViewGroup)) {
            lines.add("control " + id);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), lines);
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
