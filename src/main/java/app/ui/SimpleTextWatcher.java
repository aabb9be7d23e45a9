/*
 * Base TextWatcher whose onTextChanged is a final no-op and whose empty beforeTextChanged
 * subclasses may override; afterTextChanged is left to them.
 */
package app.ui;

import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {

	@Override
	public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
	}


	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}
}
