/*
 * Action bar layout that, once inflated, looks up its icon, title, subtitle, action icon and
 * action text children by id and hands most of them out through getters, inheriting its touch
 * handling from DoubleTapLayout.
 */
package com.lorvaria.switcher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.R;

public class CommonActionBar extends DoubleTapLayout {
	private ImageView icon;
	private TextView title;
	private IconImageView actionIcon;
	private TextView actionText;
	private TextView subtitle;

	public CommonActionBar(Context context) {
		super(context);
	}

	public CommonActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommonActionBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Children exist only after inflation finishes; an id missing from the layout leaves its field
	 * null, and a child of a different view type makes the cast throw.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		icon = (ImageView) findViewById(R.id.icon);
		title = (TextView) findViewById(R.id.title);
		subtitle = (TextView) findViewById(R.id.subtitle);
		actionIcon = (IconImageView) findViewById(R.id.action_icon);
		actionText = (TextView) findViewById(R.id.action_text);
	}

	/**
	 * These getters return null before onFinishInflate has run, and the icon, title and action
	 * text getters also return null after releaseViews.
	 */
	public final ImageView getIcon() {
		return icon;
	}

	public final TextView getTitle() {
		return title;
	}

	public final IconImageView getActionIcon() {
		return actionIcon;
	}

	public final TextView getActionText() {
		return actionText;
	}


	/**
	 * Detaches the icon's click listener before dropping the icon, then drops the title, action
	 * text and subtitle references.
	 */
	public final void releaseViews() {
		if (icon != null) {
			icon.setOnClickListener(null);
			icon = null;
		}

		if (title != null) {
			title = null;
		}

		if (actionText != null) {
			actionText = null;
		}

		if (subtitle != null) {
			subtitle = null;
		}
	}
}
