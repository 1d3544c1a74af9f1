/*
 * A Preference subclass that adds nothing; its constructor passes context and attributes up.
 */
package com.synedex.horse.ui.setting;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

public class VersionPreference extends Preference {
	
	public VersionPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
